// Part of the stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), written from this project's callers.
package com.wireguard.android.backend;

/**
 * A named tunnel that a backend brings up and down, told of each state it reaches.
 */
public interface Tunnel {

    String getName();

    void onStateChange(State newState);

    enum State {
        DOWN,
        TOGGLE,
        UP
    }
}
