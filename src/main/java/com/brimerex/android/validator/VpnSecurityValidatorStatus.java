/*
 * Immutable value that pairs a check state with the hostname of the server it concerns; instances
 * are built only through the of factory.
 */
package com.brimerex.android.validator;

public class VpnSecurityValidatorStatus {

    public enum State {CHECKING, PROTECTED, UNPROTECTED, UNKNOWN, CANCELED}

    private final State state;
    private final String hostname;

    private VpnSecurityValidatorStatus(final State state, final String hostname) {
        this.state = state;
        this.hostname = hostname;
    }

    public State getState() {
        return state;
    }

    public String getHostname() {
        return hostname;
    }

    /**
     * Takes the hostname first and the state second, which is the reverse of the private
     * constructor's order.
     */
    public static VpnSecurityValidatorStatus of(final String hostname, final State state) {
        return new VpnSecurityValidatorStatus(state, hostname);
    }
}
