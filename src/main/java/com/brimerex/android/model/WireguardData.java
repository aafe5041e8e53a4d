/*
 * Holds a WireGuard key pair, address and server details; isValid and getValidity report which
 * fields are set, and equality depends only on the server hostname.
 */
package com.brimerex.android.model;

import com.brimerex.android.common.logger.Logger;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class WireguardData {
    private long id;
    private String privateKey;
    private String publicKey;
    private String ipAddress;
    private String serverPublicKey;
    /**
     * Only the hostname drives equals and hashCode, so entries for the same server compare equal.
     */
    @EqualsAndHashCode.Include
    private String serverHostname;
    private Boolean dirtyBit;
    private Boolean isCreated = false;

    public Boolean isValid() {
        boolean valid = false;
        try {
            // A null field throws here instead of failing the check; the catch logs it and leaves
            // valid false.
            if (!privateKey.isEmpty() &&
                    !publicKey.isEmpty() &&
                    !ipAddress.isEmpty() &&
                    !serverPublicKey.isEmpty() &&
                    !serverHostname.isEmpty()
            ) {
                valid = true;
            }
        } catch (NullPointerException e) {
            Logger.e(this.getClass().getSimpleName(), "Data is not valid: ", e);
        }

        return valid;
    }

    public String getValidity() {
        // Unlike isValid, only the hostname counts as missing when empty; other fields report yes
        // only when null.
        String validity = "What is null?\n";
        validity = validity + "private key: " + (privateKey == null ? "yes" : "no") + "\n";
        validity = validity + "public key: " + (publicKey == null ? "yes" : "no") + "\n";
        validity = validity + "ipAddress key: " + (ipAddress == null ? "yes" : "no") + "\n";
        validity = validity + "server public key: " + (serverPublicKey == null ? "yes" : "no") + "\n";
        validity = validity + "server hostname: " + (serverHostname == null || serverHostname.isEmpty() ? "yes" : "no") + "\n";

        return validity;
    }
}
