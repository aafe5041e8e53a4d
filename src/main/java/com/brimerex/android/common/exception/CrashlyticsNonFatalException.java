package com.brimerex.android.common.exception;

/**
 * Use it to trigger generation of non-fatal events
 */

public class CrashlyticsNonFatalException extends RuntimeException {

    public CrashlyticsNonFatalException(String message) {
        super (message);
    }

    /**
     * The cause is kept, so the recorded event carries both this message and the original stack
     * trace.
     */
    public CrashlyticsNonFatalException(String message, Throwable reason) {
        super(message, reason);
    }
}
