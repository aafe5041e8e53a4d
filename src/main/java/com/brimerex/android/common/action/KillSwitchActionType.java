/*
 * Maps kill switch intent action strings to enum constants, in both directions. Each string is
 * prefixed with the package name when the enum first loads, so the application context must
 * already be set.
 */
package com.brimerex.android.common.action;

import com.brimerex.android.common.context.ApplicationContextHolder;

public enum KillSwitchActionType {
    START_KILL_SWITCH(ApplicationContextHolder.getContext().getPackageName() + ".killswitch.action.START_KILL_SWITCH"),
    DISABLE_KILL_SWITCH(ApplicationContextHolder.getContext().getPackageName() + ".killswitch.action.DISABLE_KILL_SWITCH");

    private final String action;

    KillSwitchActionType(final String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }

    /**
     * Linear search by exact string match. An unknown or null action throws
     * IllegalArgumentException, because equals(null) is false for every constant.
     */
    public static KillSwitchActionType forValue(final String action) {
        for (final KillSwitchActionType killSwitchActionType : values()) {
            if (killSwitchActionType.action().equals(action)) {
                return killSwitchActionType;
            }
        }
        throw new IllegalArgumentException("Unable to find kill switch action type for " + action);
    }

}
