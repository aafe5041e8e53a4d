/*
 * Immutable values for one traffic usage request; UpdateTrafficUsageTask reads them by getter and
 * reorders them into the request body.
 */
package com.brimerex.android.ws.params;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The values of a traffic usage request. The constructor order (access, command, code, hash)
 * differs from UserApiRequestBody's.
 */
@Getter
@AllArgsConstructor
public final class TrafficUsageParams {

    private final String access;
    private final String command;
    private final String authenticationCode;
    private final String hash;
}
