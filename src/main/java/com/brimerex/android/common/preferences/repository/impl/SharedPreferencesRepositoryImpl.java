/*
 * Stores typed values by key in the default SharedPreferences. Each write first checks the value
 * against the key's declared class, then writes through a setter chosen by that class, and then
 * publishes the change on the MessageBus. Turning the kill switch on or off also logs an analytics
 * event. Reads fall back to the key's default value. Construction fills in device info and a
 * random account UUID only when those keys are not yet stored, and log out removes every key
 * except those on the ignore list.
 */
package com.brimerex.android.common.preferences.repository.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.brimerex.android.common.analytics.Analytics;
import com.brimerex.android.common.analytics.AnalyticsDto;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class SharedPreferencesRepositoryImpl implements SharedPreferencesRepository {
    private final SharedPreferences sharedPreferences;

    /**
     * Created lazily and reused by initPreferences, onLogOut and remove, while put writes through
     * a fresh editor from each setter.
     */
    private SharedPreferences.Editor editor;

    /**
     * Keys that are kept when the user logs out.
     */
    private final List<SharedPreferencesKey> ignoreListOnLogout = Arrays.asList(SharedPreferencesKey.UPDATE_REMINDER_NEXT_DATE);

    /**
     * This static map is filled again by every constructor. HashMap.put replaces the old entries,
     * so the setter lambdas write to the preferences of the most recently built instance.
     */
    private static final Map<Class, SharedPreferencesSetter> PREFERENCES_SETTERS = new HashMap<>();

    public SharedPreferencesRepositoryImpl(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The setters are registered first and then the defaults are seeded.
        initPrefSetters();
        initPreferences();
    }

    private void initPrefSetters() {
        // Each setter opens a new editor and calls apply, which updates memory at once and writes
        // to disk in the background.
        PREFERENCES_SETTERS.put(Boolean.class, (SharedPreferencesKey key, Object value) -> sharedPreferences.edit().putBoolean(key.key(), (Boolean) value).apply());
        PREFERENCES_SETTERS.put(String.class, (SharedPreferencesKey key, Object value) -> sharedPreferences.edit().putString(key.key(), (String) value).apply());
        PREFERENCES_SETTERS.put(Long.class, (SharedPreferencesKey key, Object value) -> sharedPreferences.edit().putLong(key.key(), (Long) value).apply());
    }

    @Override
    public void put(SharedPreferencesKey key, Object value) {
        // isInstance returns false for null, so a null value is rejected here; for example, a
        // Boolean key given "true" throws.
        if (!key.valueClass().isInstance(value)) {
            throw new IllegalArgumentException("Unable to put value in shared preference, class doesn't match for key " + key + " and value " + value);
        }
        sharedPreferenceSetter(key).setValue(key, value);
        // The event records the new state as the string true or false.
        if (key.equals(SharedPreferencesKey.SETTINGS_KILL_SWITCH)) {
            boolean killSwitchOn = (Boolean) value;
            AnalyticsDto<String> killSwitchAction = new AnalyticsDto<>("kill_switch_turned_on", killSwitchOn ? "true" : "false");
            Analytics.logStringEvent(Analytics.Event.KILL_SWITCH, killSwitchAction);
        }

        // Listeners get both key and value, while remove publishes only the key.
        MessageBus.publish(MessageBusChannel.ON_SHARED_PREFERENCES_REPOSITORY_CHANGE, Message.getInstance().set("key", key).set("value", value));
    }

    private SharedPreferencesSetter sharedPreferenceSetter(SharedPreferencesKey key) {
        // The lookup uses the exact value class, so a key whose class is not Boolean, String or
        // Long fails here even after passing the instance check.
        final SharedPreferencesSetter putMethod = PREFERENCES_SETTERS.get(key.valueClass());
        if (putMethod == null) {
            throw new IllegalArgumentException("Unable to get shared preferences PUT method for key: " + key);
        }
        return putMethod;
    }

    @Override
    public Boolean getBoolean(SharedPreferencesKey key) {
        // The default is unboxed to a primitive, so the key needs a non-null Boolean default.
        return sharedPreferences.getBoolean(key.key(), (Boolean) key.defaultValue());
    }

    @Override
    public String getString(SharedPreferencesKey key) {
        return sharedPreferences.getString(key.key(), (String) key.defaultValue());
    }

    @Override
    public Long getLong(SharedPreferencesKey key) {
        // As with getBoolean, the key needs a non-null Long default.
        return sharedPreferences.getLong(key.key(), (Long) key.defaultValue());
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = sharedPreferences.edit();
        }
        return editor;
    }

    private void initPreferences() {
        putDefaultString(SharedPreferencesKey.SETTINGS_OS.key(), "Android " + Build.VERSION.RELEASE);
        putDefaultString(SharedPreferencesKey.SETTINGS_CPU.key(), System.getProperty("os.arch"));
        // The first entry in SUPPORTED_ABIS is the device's preferred ABI.
        putDefaultString(SharedPreferencesKey.SETTINGS_ABI.key(), Build.SUPPORTED_ABIS[0]);
        // A new UUID is generated on each construction but stored only on the first, so the stored
        // id stays fixed until it is removed.
        putDefaultString(SharedPreferencesKey.CREATE_ACCOUNT_UUID.key(), UUID.randomUUID().toString());
        // commit writes synchronously, so the seeded values are saved before the constructor
        // returns.
        editor().commit();
    }

    private void putDefaultString(String key, String value) {
        if (!sharedPreferences.contains(key)) {
            editor().putString(key, value);
        }
    }

    @Override
    public void onLogOut() {
        // Goes over every key in the enum; no change message is published here.
        for (SharedPreferencesKey key : SharedPreferencesKey.values()) {
            if (!ignoreListOnLogout.contains(key)) {
                editor().remove(key.key());
            }
        }
        editor().apply();
    }

    @Override
    public void remove(SharedPreferencesKey key) {
        // apply on the shared editor also saves any other edits still pending on it.
        editor().remove(key.key()).apply();
        MessageBus.publish(MessageBusChannel.ON_SHARED_PREFERENCES_REPOSITORY_CHANGE, Message.getInstance().set("key", key));
    }

    /**
     * The map stores this interface as a raw type, so values reach setValue as Object and each
     * lambda casts them.
     */
    private interface SharedPreferencesSetter<T> {
        void setValue(SharedPreferencesKey key, T value);
    }
}
