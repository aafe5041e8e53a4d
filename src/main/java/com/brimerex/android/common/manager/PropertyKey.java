/*
 * Enumerates the property keys for a VPN connection: credentials, gateway and WireGuard settings;
 * each constant's value string is identical to its own name.
 */
package com.brimerex.android.common.manager;

public enum PropertyKey {
    USERNAME("USERNAME"),
    PASSWORD("PASSWORD"),
    GATEWAY("GATEWAY"),
    WIREGUARD_SERVER_PUBLIC_KEY("WIREGUARD_SERVER_PUBLIC_KEY"),
    WIREGUARD_USER_PRIVATE_KEY("WIREGUARD_USER_PRIVATE_KEY"),
    WIREGUARD_INTERFACE_IP_ADDRESS("WIREGUARD_INTERFACE_IP_ADDRESS");

    private String value;

    PropertyKey(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
