/*
 * Lists the start-up choices for the app. Each choice pairs a stored string value with an
 * auto-connect flag and a string resource for display. The static lookups map a stored value back
 * to its constant or to its position in declaration order.
 */
package com.brimerex.android.common.type;

import com.brimerex.android.common.R;

public enum OnAppStartBehaviourType {
    BEST_LOCATION("BEST_LOCATION", false, R.string.on_app_start_best_location),
    LAST_USED_LOCATION("LAST_USED_LOCATION", false, R.string.on_app_start_last_used_location),
    BEST_LOCATION_AUTO_CONNECT("BEST_LOCATION_AUTO_CONNECT", true, R.string.on_app_start_best_location_auto_connect),
    /**
     * The stored value here differs from the constant name, so persist and parse with value() and
     * byValue, not name() and valueOf.
     */
    LAST_USED_LOCATION_AUTO_CONNECT("LAST_USED_LOCATION_WITH_AUTO_CONNECT", true, R.string.on_app_start_last_used_location_auto_connect),
    ;

    private final String value;
    private final Boolean autoConnect;
    private final int resId;

    OnAppStartBehaviourType(String value, Boolean autoConnect, int resId) {
        this.value = value;
        this.autoConnect = autoConnect;
        this.resId = resId;
    }

    public String value() {
        return value;
    }

    public Boolean autoConnect() {
        return autoConnect;
    }

    public int resId() {
        return resId;
    }

    public static OnAppStartBehaviourType byValue(String value) {
        for (OnAppStartBehaviourType type : values()) {
            if (type.value().equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unable to resolve OnAppStartBehaviourType for value " + value);
    }

    /**
     * Returns the position in values() order, so LAST_USED_LOCATION gives 1. Like byValue, it
     * throws on an unknown or null value instead of returning -1.
     */
    public static int indexByValue(String value) {
        for (int i = 0; i < values().length; i++) {
            if (values()[i].value().equals(value)) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unable to resolve index for value " + value);
    }

    /**
     * Null input gives false, because equals is called on the constants.
     */
    public static boolean isBestServerUsage(OnAppStartBehaviourType type) {
        return BEST_LOCATION.equals(type) || BEST_LOCATION_AUTO_CONNECT.equals(type);
    }
}
