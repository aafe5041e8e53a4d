// Stand-in for the native IKEv2 daemon: the missing ipsec module's CharonVpnService, a VpnService
// around a native IKEv2 engine, is not served, and the engine needs the OS's VPN device. This plain
// class brings no tunnel up and moves no traffic: it checks the profile (a Bundle with the
// ipsec.data.VpnProfileKeys) and reports, on its own thread, the states the daemon would reach.
package com.brimerex.android.ipsec.logic;

import android.os.Bundle;
import android.text.TextUtils;

import com.brimerex.android.common.state.VpnErrorState;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.ipsec.data.VpnProfileKeys;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CharonVpnService {

    public interface StateListener {
        void onStateChanged(VpnState state, VpnErrorState errorState);
    }

    /**
     * One daemon thread for all requests, so they are handled in the order they were made.
     */
    private static final ExecutorService DAEMON = Executors.newSingleThreadExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "CharonVpnService");
        thread.setDaemon(true);
        return thread;
    });

    private final StateListener listener;

    public CharonVpnService(final StateListener listener) {
        this.listener = listener;
    }

    /**
     * A missing gateway fails as a lookup error, missing credentials as an authentication error.
     */
    public void startConnection(final Bundle profile) {
        DAEMON.execute(() -> {
            listener.onStateChanged(VpnState.CONNECTING, VpnErrorState.NO_ERROR);
            if (TextUtils.isEmpty(profile.getString(VpnProfileKeys.GATEWAY_KEY))) {
                listener.onStateChanged(VpnState.DISABLED, VpnErrorState.LOOKUP_FAILED);
            } else if (TextUtils.isEmpty(profile.getString(VpnProfileKeys.USERNAME_KEY))
                    || TextUtils.isEmpty(profile.getString(VpnProfileKeys.PASSWORD_KEY))) {
                listener.onStateChanged(VpnState.DISABLED, VpnErrorState.AUTH_FAILED);
            } else {
                listener.onStateChanged(VpnState.CONNECTED, VpnErrorState.NO_ERROR);
            }
        });
    }

    public void stopConnection() {
        DAEMON.execute(() -> {
            listener.onStateChanged(VpnState.DISCONNECTING, VpnErrorState.NO_ERROR);
            listener.onStateChanged(VpnState.DISABLED, VpnErrorState.NO_ERROR);
        });
    }
}
