/*
 * Wraps a GracefulExitException in a Message so it can be sent along the same path as other
 * messages. Two factories build the exception from a text, with or without a cause. A third
 * factory narrows a received Message back to this type.
 */
package com.brimerex.android.common.messaging.message;

import com.brimerex.android.common.exception.GracefulExitException;

public final class GracefulExitMessage extends Message {
    private final GracefulExitException exception;

    private GracefulExitMessage(GracefulExitException exception) {
        this.exception = exception;
    }

    public GracefulExitException getException() {
        return exception;
    }

    public static GracefulExitMessage getInstance(String message, Throwable cause) {
        return new GracefulExitMessage(new GracefulExitException(message, cause));
    }
    public static GracefulExitMessage getInstance(String message) {
        return new GracefulExitMessage(new GracefulExitException(message));
    }

    /**
     * Returns null instead of throwing when the message is any other type, so callers can test the
     * result before using it.
     */
    public static GracefulExitMessage getInstance(Message message) {
        return message instanceof GracefulExitMessage ? (GracefulExitMessage) message : null;
    }
}
