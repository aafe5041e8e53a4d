/*
 * Lifecycle phases of the VPN tunnel: disabled, connecting, connected and disconnecting.
 */
package com.brimerex.android.common.state;

public enum VpnState {
    DISABLED, CONNECTING, CONNECTED, DISCONNECTING;
}
