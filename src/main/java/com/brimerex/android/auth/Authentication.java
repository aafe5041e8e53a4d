/*
 * Immutable holder for one AuthenticationState. getInstance builds a new wrapper on every call, so
 * each update is a distinct object.
 */
package com.brimerex.android.auth;

public final class Authentication {

    private final AuthenticationState state;

    public AuthenticationState getState() {
        return state;
    }

    private Authentication(final AuthenticationState state) {
        this.state = state;
    }

    public static Authentication getInstance(final AuthenticationState state) {
        return new Authentication(state);
    }
}
