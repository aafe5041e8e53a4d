// Part of the stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), written from this project's callers.
package com.wireguard.android.backend;

import com.wireguard.config.Config;

/**
 * Brings tunnels up and down.
 */
public interface Backend {

    /**
     * Moves the tunnel to the state asked for (TOGGLE flips it) and returns the state reached.
     */
    Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception;
}
