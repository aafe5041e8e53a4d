// Part of the stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), written from this project's callers.
package com.wireguard.config;

public class BadConfigException extends Exception {

    public BadConfigException(final String message) {
        super(message);
    }

    public BadConfigException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
