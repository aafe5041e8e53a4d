/*
 * Orders notification urgency by an integer, where a lower value means a higher priority.
 */
package com.brimerex.android.ui.model;

public enum TopNotificationPriority {

    HIGHEST(0), HIGH(1), MEDIUM(2), LOW(3);

    private final int value;

    TopNotificationPriority(final int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

}
