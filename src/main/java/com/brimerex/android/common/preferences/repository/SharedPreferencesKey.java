/*
 * Each constant bundles a string key, the type of its value and the fallback for a missing entry.
 * All three are fixed when the class loads and are read through the three accessors.
 */
package com.brimerex.android.common.preferences.repository;

/**
 * Every stored preference: its key, the class of its value and the value read when nothing is
 * stored. Keys shared with PreferencesData keep the names given there.
 */
public enum SharedPreferencesKey {
    AUTH_CODE("AUTH_CODE", String.class, ""),
    /**
     * A positive value is the connection start time, a negative one the elapsed time to resume.
     */
    CHRONOMETER_START_TIME("chronometer_start_time", Long.class, 0L),
    CREATE_ACCOUNT_UUID("create_account_uuid", String.class, ""),
    /**
     * -1 means no date is stored yet and 0 disables the rating prompt.
     */
    RATE_NEXT_DATE("rate_next_date", Long.class, -1L),
    /**
     * A null default means a missing entry reads as null rather than as a typed value.
     */
    SETTINGS_ABI("account_details_abi", String.class, null),
    SETTINGS_APP_BEHAVIOUR_ON_START("settings_app_behaviour_on_start", String.class, "BEST_LOCATION"),
    SETTINGS_CPU("account_details_cpu", String.class, null),
    SETTINGS_KILL_SWITCH("settings_kill_switch", Boolean.class, false),
    SETTINGS_OS("account_details_os", String.class, null),
    SETTINGS_PROTOCOL("settings_protocol", String.class, "automatic"),
    SETTINGS_RECOMMENDED_SERVER_ID("dashboard_recommended_server_id", String.class, null),
    SETTINGS_START_ON_STARTUP("settings_start_on_startup", Boolean.class, false),
    /**
     * 0 means no reminder is pending.
     */
    UPDATE_REMINDER_NEXT_DATE("update_reminder_next_date", Long.class, 0L);

    /**
     * The key string, not the constant name, is what gets stored. Renaming a constant is harmless,
     * but changing a key string leaves values saved under the old key unreachable.
     */
    private final String key;
    /**
     * Nothing checks that defaultValue is an instance of valueClass; each entry above keeps them
     * matching, for example by writing Long defaults as 0L and -1L.
     */
    private final Class<?> valueClass;
    private final Object defaultValue;

    SharedPreferencesKey(final String key, final Class<?> valueClass, final Object defaultValue) {
        this.key = key;
        this.valueClass = valueClass;
        this.defaultValue = defaultValue;
    }

    public String key() {
        return key;
    }

    public Class<?> valueClass() {
        return valueClass;
    }

    public Object defaultValue() {
        return defaultValue;
    }
}
