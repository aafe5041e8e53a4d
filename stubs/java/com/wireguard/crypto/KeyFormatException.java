// Part of the stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), written from this project's callers.
package com.wireguard.crypto;

public class KeyFormatException extends Exception {

    public KeyFormatException(final String message) {
        super(message);
    }
}
