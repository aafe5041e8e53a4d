/*
 * Failure reasons for a VPN connection attempt, with NO_ERROR meaning success.
 */
package com.brimerex.android.common.state;

public enum VpnErrorState {
    NO_ERROR, AUTH_FAILED, PEER_AUTH_FAILED, LOOKUP_FAILED, UNREACHABLE, API_ERROR, CONNECTION_SECURITY_UNKNOWN, GENERIC_ERROR;
}
