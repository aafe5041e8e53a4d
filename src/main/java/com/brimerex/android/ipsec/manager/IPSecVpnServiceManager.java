/*
 * Drives an IKEv2 connection and keeps the published VPN state in step with what the daemon
 * reports. connect builds a profile Bundle from the gateway property and the stored credentials,
 * marks CONNECTING and starts the daemon; disconnect marks DISCONNECTING and stops it. The daemon
 * answers through onStateChanged, which drops repeated states and, after a disconnect, late
 * connect progress. Every entry point is synchronized on the instance, so a callback never
 * interleaves with a request, and vpnState and isDisconnecting are only touched under that one
 * lock.
 */
package com.brimerex.android.ipsec.manager;

import android.content.Context;
import android.os.Bundle;

import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.manager.PropertyKey;
import com.brimerex.android.common.manager.impl.AbstractVpnServiceManager;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.state.VpnErrorState;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.ipsec.data.VpnProfileKeys;
import com.brimerex.android.ipsec.logic.CharonVpnService;

import java.util.Properties;

/**
 * IKEv2 (EAP user and password) manager: hands the profile to the IKEv2 daemon and publishes the
 * states the daemon reports. Requests return at once; the daemon works on its own thread.
 */
public final class IPSecVpnServiceManager extends AbstractVpnServiceManager implements CharonVpnService.StateListener {

    private static final String TAG = "IPSecVpnServiceManager";
    private static final String VPN_TYPE = "ikev2-eap";

    private final String login;
    private final String password;
    private final CharonVpnService charonVpnService;

    /**
     * The last state published, so each change reaches the bus once.
     */
    private VpnState vpnState;
    /**
     * Set by a disconnect, cleared by a connect, so a connect still in flight cannot report
     * CONNECTED after the user asked to disconnect.
     */
    private boolean isDisconnecting;

    public IPSecVpnServiceManager(final Context context, final String login, final String password) {
        super(context);
        this.login = login;
        this.password = password;
        // Publishes DISABLED only when no VPN state has been posted yet, like WireguardManager.
        if (MessageBus.getMessageFromChannel(MessageBusChannel.VPN_STATE_CHANGED) == null) {
            // This runs before the service that calls back is created, so no daemon callback can
            // arrive ahead of this first state.
            changeVpnState(VpnState.DISABLED);
        }
        charonVpnService = new CharonVpnService(this);
    }

    @Override
    public synchronized void connect(final Properties properties) {
        Logger.i(TAG, "IKEv2 connect");
        final String gateway = properties.getProperty(PropertyKey.GATEWAY.value());

        final Bundle profile = new Bundle();
        profile.putString(VpnProfileKeys.VPN_TYPE_KEY, VPN_TYPE);
        // The gateway doubles as the profile name; a missing property leaves both entries null.
        profile.putString(VpnProfileKeys.VPN_PROFILE_NAME_KEY, gateway);
        profile.putString(VpnProfileKeys.GATEWAY_KEY, gateway);
        profile.putString(VpnProfileKeys.USERNAME_KEY, login);
        profile.putString(VpnProfileKeys.PASSWORD_KEY, password);

        isDisconnecting = false;
        // Recorded before the daemon starts, so when the daemon reports CONNECTING itself,
        // onStateChanged sees an equal state and drops the repeat.
        vpnState = VpnState.CONNECTING;
        setVpnState(VpnState.CONNECTING);
        charonVpnService.startConnection(profile);
    }

    @Override
    public synchronized void disconnect() {
        Logger.i(TAG, "IKEv2 disconnect");
        isDisconnecting = true;
        // As in connect, the daemon's own DISCONNECTING report then counts as a repeat.
        vpnState = VpnState.DISCONNECTING;
        setVpnState(VpnState.DISCONNECTING);
        charonVpnService.stopConnection();
    }

    /**
     * Called on the daemon's thread. An error is published before its state, so the error
     * observers still see the state the failure happened in.
     */
    @Override
    public synchronized void onStateChanged(final VpnState state, final VpnErrorState errorState) {
        // Once the context is released this manager no longer speaks for the tunnel.
        if (getContext() == null || state.equals(vpnState)) {
            // A repeated state is dropped together with any error it carries, so an error reported
            // with an unchanged state is not published.
            return;
        }
        // Example: after disconnect, vpnState is DISCONNECTING, so a late CONNECTED is dropped
        // here and vpnState stays DISCONNECTING, while DISABLED still passes.
        if (isDisconnecting && (VpnState.CONNECTING.equals(state) || VpnState.CONNECTED.equals(state))) {
            return;
        }
        if (!VpnErrorState.NO_ERROR.equals(errorState)) {
            Logger.w(TAG, "IKEv2 error: " + errorState);
            changeVpnErrorState(errorState);
        }
        vpnState = state;
        changeVpnState(state);
    }

    @Override
    public synchronized void handleContextDestroy() {
        Logger.i(TAG, "IKEv2 context destroy");
        // Because this method is synchronized, it waits for any state callback in progress to
        // finish first.
        super.handleContextDestroy();
    }
}
