/*
 * Process-wide static registry of the application context and app-level settings: the domain,
 * name, version, API strings and the classes of the main activity, connection service and kill
 * switch. Startup code fills it through the setters, and other code reads it through the getters.
 * Nothing has a default, so every getter returns null until its setter runs, and there is no
 * synchronization. Actions and KillSwitchActionType read the context during their static
 * initialisation, so setContext must run before either is first touched. The two string helpers
 * resolve resources through the stored context.
 */
package com.brimerex.android.common.context;

import android.content.Context;

import androidx.annotation.StringRes;

public final class ApplicationContextHolder {

    /**
     * Read by getString and getStringWithAppName; both throw NullPointerException if setContext
     * has not run.
     */
    private static Context CONTEXT;
    private static String DOMAIN;
    private static String APP_NAME;
    private static String VERSION_NAME;
    private static String API_SECRET;
    /**
     * Stored as Class objects, so callers can refer to app classes without depending on them
     * directly.
     */
    private static Class<?> MAIN_ACTIVITY_CLASS;
    private static String API_REGISTRATION_SECRET;
    private static Class<?> CONNECTION_SERVICE_CLASS;
    private static Class<?> KILL_SWITCH_CLASS;

    private static String WIREGUARD_BRAND_API;

    /**
     * Setters overwrite without validation; null is accepted and simply stored.
     */
    public static void setWireguardBrandApi(final String wireguardBrandApi) {
        WIREGUARD_BRAND_API = wireguardBrandApi;
    }

    public static String getWireguardBrandApi() {
        return WIREGUARD_BRAND_API;
    }

    public static void setKillSwitchClass(final Class<?> killSwitchClass) {
        KILL_SWITCH_CLASS = killSwitchClass;
    }

    public static Class<?> getKillSwitchClass() {
        return KILL_SWITCH_CLASS;
    }

    public static void setConnectionServiceClass(final Class<?> connectionServiceClass) {
        CONNECTION_SERVICE_CLASS = connectionServiceClass;
    }

    public static Class<?> getConnectionServiceClass() {
        return CONNECTION_SERVICE_CLASS;
    }

    public static void setAppName(final String appName) {
        APP_NAME = appName;
    }

    public static String getAppName() {
        return APP_NAME;
    }

    public static void setApiRegistrationSecret(final String ars) {
        API_REGISTRATION_SECRET = ars;
    }

    public static String getApiRegistrationSecret() {
        return API_REGISTRATION_SECRET;
    }

    public static void setApiSecret(final String apiSecret) {
        API_SECRET = apiSecret;
    }

    public static String getApiSecret() {
        return API_SECRET;
    }

    public static void setContext(final Context context) {
        CONTEXT = context;
    }

    public static Context getContext() {
        return CONTEXT;
    }

    public static void setMainActivityClass(final Class<?> clazz) {
        MAIN_ACTIVITY_CLASS = clazz;
    }

    public static Class<?> getMainActivityClass() {
        return MAIN_ACTIVITY_CLASS;
    }

    public static void setApplicationDomain(final String domain) {
        DOMAIN = domain;
    }

    public static String getDomain() {
        return DOMAIN;
    }

    public static void setVersionName(final String version) {
        VERSION_NAME = version;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    public static String getString(@StringRes final int id) {
        return CONTEXT.getString(id);
    }

    /**
     * The app name fills the resource's format argument: "Welcome to %1$s" with app name "Acme"
     * gives "Welcome to Acme". An unset name is formatted as "null".
     */
    public static String getStringWithAppName(@StringRes final int id) {
        return CONTEXT.getString(id, getAppName());
    }
}
