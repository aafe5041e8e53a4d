// Part of the stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), written from this project's callers.
package com.wireguard.crypto;

import java.util.Arrays;
import java.util.Base64;

/**
 * A 32-byte WireGuard key, written as 44 characters of standard Base64.
 */
public final class Key {

    static final int LENGTH = 32;

    /**
     * Key does not override equals or hashCode here, so two keys with the same bytes are unequal;
     * the library's Key compares by content.
     */
    private final byte[] bytes;

    Key(final byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, LENGTH);
    }

    public static Key fromBase64(final String base64) throws KeyFormatException {
        if (base64 == null || base64.length() != 44 || base64.charAt(43) != '=') {
            throw new KeyFormatException("Key must be 44 characters of Base64");
        }
        final byte[] decoded;
        try {
            decoded = Base64.getDecoder().decode(base64);
        } catch (final IllegalArgumentException e) {
            throw new KeyFormatException("Key is not valid Base64");
        }
        final Key key = new Key(decoded);
        // Only the one canonical spelling of the 32 bytes is taken, so the text round-trips.
        if (decoded.length != LENGTH || !key.toBase64().equals(base64)) {
            throw new KeyFormatException("Key is not 32 bytes in canonical Base64");
        }
        return key;
    }

    byte[] getBytes() {
        return bytes.clone();
    }

    public String toBase64() {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
