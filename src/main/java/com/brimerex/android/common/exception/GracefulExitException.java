package com.brimerex.android.common.exception;

/**
 * Thrown for a graceful exit of the application.
 */
public final class GracefulExitException extends RuntimeException {

    /**
     * Only a message is kept, with no title, unlike VpnServiceException.
     */
    public GracefulExitException(String message) {
        super(message);
    }

    public GracefulExitException(String message, Throwable reason) {
        super(message, reason);
    }

}
