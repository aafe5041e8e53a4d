// Part of the stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), written from this project's callers.
package com.wireguard.crypto;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;

import javax.crypto.KeyAgreement;

/**
 * An X25519 private key and the public key derived from it.
 */
public class KeyPair {

    private final Key privateKey;
    private final Key publicKey;

    /**
     * Makes a pair from a new random, clamped private key.
     */
    public KeyPair() {
        this(generatePrivateKey());
    }

    public KeyPair(final Key privateKey) {
        this.privateKey = privateKey;
        this.publicKey = derivePublicKey(privateKey);
    }

    public Key getPrivateKey() {
        return privateKey;
    }

    public Key getPublicKey() {
        return publicKey;
    }

    private static Key generatePrivateKey() {
        final byte[] k = new byte[Key.LENGTH];
        new SecureRandom().nextBytes(k);
        k[0] &= (byte) 248;
        k[31] &= 127;
        k[31] |= 64;
        return new Key(k);
    }

    /**
     * Computes X25519(privateKey, 9), the scalar times the base point; the JDK clamps the scalar.
     */
    private static Key derivePublicKey(final Key privateKey) {
        try {
            final KeyFactory factory = KeyFactory.getInstance("XDH");
            final KeyAgreement agreement = KeyAgreement.getInstance("XDH");
            agreement.init(factory.generatePrivate(
                    new XECPrivateKeySpec(NamedParameterSpec.X25519, privateKey.getBytes())));
            agreement.doPhase(factory.generatePublic(
                    new XECPublicKeySpec(NamedParameterSpec.X25519, BigInteger.valueOf(9))), true);
            return new Key(agreement.generateSecret());
        } catch (final GeneralSecurityException e) {
            // The library computes X25519 in its own code and needs no provider; this stub fails
            // here when the runtime has no XDH.
            throw new IllegalStateException("X25519 is not available", e);
        }
    }
}
