// Part of the stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), written from this project's callers.
// Stand-in for the library's GoBackend, which runs the tunnel through the OS's VPN device and a
// native engine that cannot run here: setState only records each tunnel's state and reports it
// back to the tunnel at once. No traffic flows.
package com.wireguard.android.backend;

import android.content.Context;

import com.wireguard.config.Config;

import java.util.HashMap;
import java.util.Map;

public final class GoBackend implements Backend {

    private static AlwaysOnCallback alwaysOnCallback;

    private final Map<Tunnel, Tunnel.State> states = new HashMap<>();

    public GoBackend(final Context context) {
        // The context would reach the OS's VPN service; the stand-in needs none.
    }

    /**
     * Sets the callback for the system starting the tunnel as always-on; the stand-in never does.
     */
    public static void setAlwaysOnCallback(final AlwaysOnCallback callback) {
        alwaysOnCallback = callback;
    }

    @Override
    public synchronized Tunnel.State setState(final Tunnel tunnel, final Tunnel.State state, final Config config) {
        // Config is ignored and each tunnel has its own state, so several can be UP; the library's
        // GoBackend keeps one tunnel up and requires a config.
        final Tunnel.State current = states.getOrDefault(tunnel, Tunnel.State.DOWN);
        Tunnel.State newState = state;
        if (state == Tunnel.State.TOGGLE) {
            newState = current == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        }
        states.put(tunnel, newState);
        tunnel.onStateChange(newState);
        return newState;
    }

    public interface AlwaysOnCallback {

        void alwaysOnTriggered();
    }
}
