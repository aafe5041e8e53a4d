/*
 * Process-wide reconnection flags held in static AtomicBooleans, so a value written on one thread
 * is seen by reads on any other; both start false.
 */
package com.brimerex.android.common.reconnection;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ReconnectionFlags {

    private static final AtomicBoolean IS_RECONNECTING = new AtomicBoolean(false);
    private static final AtomicBoolean SHOULD_RECONNECT = new AtomicBoolean(false);

    public static Boolean isReconnecting() {
        return IS_RECONNECTING.get();
    }

    /**
     * A null argument fails on unboxing with a NullPointerException.
     */
    public static void setIsReconnecting(Boolean value) {
        IS_RECONNECTING.set(value);
    }

    public static Boolean shouldReconnect() {
        return SHOULD_RECONNECT.get();
    }

    public static void setShouldReconnect(Boolean value) {
        SHOULD_RECONNECT.set(value);
    }
}
