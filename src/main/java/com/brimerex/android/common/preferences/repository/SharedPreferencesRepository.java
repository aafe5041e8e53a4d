/*
 * Contract for storing and reading typed values by key, removing single entries and clearing
 * entries at log out.
 */
package com.brimerex.android.common.preferences.repository;

public interface SharedPreferencesRepository {
    void put(SharedPreferencesKey key, Object value);

    Boolean getBoolean(SharedPreferencesKey key);

    String getString(SharedPreferencesKey key);

    Long getLong(SharedPreferencesKey key);

    void remove(SharedPreferencesKey key);

    void onLogOut();
}
