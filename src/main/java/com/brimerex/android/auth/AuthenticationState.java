/*
 * Lists the authentication, login and request-outcome states carried by Authentication values.
 */
package com.brimerex.android.auth;

public enum AuthenticationState {
    UNAUTHENTICATED,
    AUTHENTICATED,
    INVALID_AUTHENTICATION,

    LOGIN_STARTED,
    LOGGED_IN,

    LOGGED_OUT,

    REQUEST_FAILED
}
