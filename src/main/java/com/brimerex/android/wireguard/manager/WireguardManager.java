/*
 * Drives a WireGuard tunnel through the GoBackend and reports connection state on the message bus.
 * connect tears down any current tunnel, builds a new one from the configuration properties and
 * brings it up; disconnect brings the tunnel down. Each backend call is retried once, and a second
 * failure becomes a WireguardApiException with GENERIC_ERROR. Tunnel state changes come back
 * through onStateChanged, which posts DISABLED when the current tunnel goes down. The tunnel field
 * is shared by all of these paths and is null when no tunnel is held.
 */
package com.brimerex.android.wireguard.manager;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.brimerex.android.common.action.Actions;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.manager.impl.AbstractVpnServiceManager;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.reconnection.ReconnectionFlags;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.wireguard.exception.WireguardApiException;
import com.brimerex.android.wireguard.model.WireguardTunnel;
import com.wireguard.android.backend.Backend;
import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.BadConfigException;
import com.wireguard.crypto.KeyFormatException;
import com.wireguard.crypto.KeyPair;

import java.util.Properties;

public final class WireguardManager extends AbstractVpnServiceManager implements WireguardTunnel.OnStateChangedListener {

    private static final String TAG = "WireguardManager";
    private final Backend wgBackend;
    /**
     * The tunnel last prepared; it is cleared after a successful bring-down or a failed connect.
     */
    private WireguardTunnel tunnel;

    public WireguardManager(final Context context) {
        super(context);
        // Seeds DISABLED only when no state has been published yet, so an existing state survives
        // re-creating the manager.
        if (MessageBus.getMessageFromChannel(MessageBusChannel.VPN_STATE_CHANGED) == null) {
            changeVpnState(VpnState.DISABLED);
        }

        wgBackend = new GoBackend(context);
        // The backend's always-on callback starts the connection service in the foreground with
        // the start action.
        GoBackend.setAlwaysOnCallback(() -> {
            Logger.i(TAG, "Starting ConnectionController");
            final Intent connectionService = new Intent(context, ApplicationContextHolder.getConnectionServiceClass());
            connectionService.setAction(Actions.START_CONNECTION_SERVICE);
            ContextCompat.startForegroundService(context, connectionService);
        });
    }

    @Override
    public void connect(final Properties configurationProperties) throws WireguardApiException {
        Logger.i(TAG, "Wireguard connect");
        try {
            if (tunnel != null) {
                // Remove listener from current tunnel to ensure that it won't notify the manager
                // on Tunnel.State.DOWN which will trigger a DISABLED VPN state
                tunnel.setOnStateChangeListener(null);

                disconnect();
            }

            prepareTunnel(configurationProperties);
            tryConnection();
        } catch (final Exception ex) {
            // The retry repeats only tryConnection, not prepareTunnel, so it acts on whatever
            // tunnel the field holds at that point.
            try {
                // Try it again
                tryConnection();
            } catch (final Exception err) {
                Logger.w(TAG, String.valueOf(err.getMessage()));
                // Clearing the field leaves the manager with no tunnel before the error is thrown.
                tunnel = null;
                throw new WireguardApiException(String.valueOf(err.getMessage()), err, WireguardApiException.GENERIC_ERROR);
            }
        }
    }

    private void tryConnection() throws Exception {
        Logger.i(TAG, "Wireguard tryConnection");
        // Brings the tunnel up using its own configuration.
        wgBackend.setState(tunnel, Tunnel.State.UP, tunnel.getConfig());

    }

    private void prepareTunnel(final Properties accountProperties) throws KeyFormatException, BadConfigException {
        Logger.i(TAG, "Preparing wg tunnel");
        final WireguardTunnel newTunnel = WireguardTunnel.getInstance(accountProperties, this);
        if (!newTunnel.equals(tunnel)) {
            tunnel = newTunnel;
        }
    }

    @Override
    public void disconnect() throws WireguardApiException {
        Logger.d(TAG, "Wireguard disconnect");
        try {
            tryDisconnect();
        } catch (final Exception err) {
            try {
                // Try it again
                tryDisconnect();
            } catch (final Exception e) {
                Logger.w(TAG, String.valueOf(e.getMessage()));
                // The message can name the tunnel because a failing setState throws before the
                // field is cleared.
                throw new WireguardApiException("Unable to disconnect tunnel: " + tunnel + " [exception: " + e.getMessage() + "]", e, WireguardApiException.GENERIC_ERROR);
            }
        }
    }

    private void tryDisconnect() throws Exception {
        Logger.i(TAG, "Wireguard tryDisconnect");
        // A tunnel that is already DOWN is not brought down again and stays in the field.
        if (tunnel != null && !Tunnel.State.DOWN.equals(tunnel.getState())) {
            Logger.d(TAG, "Wireguard tryDisconnect IF-THEN");
            wgBackend.setState(tunnel, Tunnel.State.DOWN, tunnel.getConfig());
            // Cleared only after setState succeeds, so the retry in disconnect still targets the
            // same tunnel.
            tunnel = null;
        } else if (VpnState.DISCONNECTING.equals(getCurrentVpnState())) {
            Logger.i(TAG, "tryDisconnect: Posting DISABLED state");
            changeVpnState(VpnState.DISABLED);
        } else {
            Logger.i(TAG, "Not setting DISABLED state, current: " + getCurrentVpnState());
        }
    }

    @Override
    public void onStateChanged(final Tunnel.State state, final WireguardTunnel wgTunnel) {
        // The tunnel can be null if the OnStateChangeListener of the tunnel being disconnected
        // is not set to null
        // This prevents the wireguard tunnel from changing the current VPN state
        if (tunnel == null || wgTunnel.equals(tunnel)) {
            if (Tunnel.State.DOWN.equals(state)) {
                // A DOWN that arrives outside a disconnect clears the reconnect flag; in both
                // cases the state then becomes DISABLED.
                if (!VpnState.DISCONNECTING.equals(getCurrentVpnState())) {
                    ReconnectionFlags.setShouldReconnect(false);
                }
                Logger.i(TAG, "onStateChanged listener : Posting DISABLED state");
                changeVpnState(VpnState.DISABLED);
            }
        }

    }

    @Override
    public void handleContextDestroy() {
        Logger.i(TAG, "Wireguard context destroy");
        super.handleContextDestroy();
    }

    /**
     * Returns a freshly generated pair as Base64 strings, with the private key first and the
     * public key second.
     */
    public static Pair<String, String> generateKeyPair() {
        final KeyPair keyPair = new KeyPair();
        return new Pair<>(keyPair.getPrivateKey().toBase64(), keyPair.getPublicKey().toBase64());
    }

    private VpnState getCurrentVpnState() {
        // Null when nothing has been published on the VPN state channel yet.
        final Message message = MessageBus.getMessageFromChannel(MessageBusChannel.VPN_STATE_CHANGED);
        return message == null ? null : message.getVpnState();
    }

}
