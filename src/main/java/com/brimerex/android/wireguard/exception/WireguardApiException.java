/*
 * Unchecked exception for WireGuard operations that carries one of the numeric error codes below
 * alongside the message and the cause.
 */
package com.brimerex.android.wireguard.exception;

public class WireguardApiException extends RuntimeException {
    public static final int GENERIC_ERROR = 0;
    public static final int AUTH_FAILED = 1;
    public static final int API_ERROR = 2;

    private final int error;

    public int getError() {
        return error;
    }

    public WireguardApiException(String errorMessage, Throwable err, int error) {
        super(errorMessage, err);
        this.error = error;
    }
}
