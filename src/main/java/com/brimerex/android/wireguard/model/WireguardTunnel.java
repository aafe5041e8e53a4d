/*
 * Describes one WireGuard tunnel for the backend. The two getInstance factories build a Config
 * with one interface and one peer from connection strings, set the tunnel name and store an
 * optional listener. The backend then reports states through onStateChange, which records the new
 * state and notifies the listener only when the state really changes. The private constructor
 * leaves getInstance as the only way to create a tunnel.
 */
package com.brimerex.android.wireguard.model;

import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.manager.PropertyKey;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.BadConfigException;
import com.wireguard.config.Config;
import com.wireguard.config.Interface;
import com.wireguard.config.Peer;
import com.wireguard.crypto.Key;
import com.wireguard.crypto.KeyFormatException;
import com.wireguard.crypto.KeyPair;
import com.wireguard.util.NonNullForAll;

import java.util.Properties;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class WireguardTunnel implements Tunnel {

    private static final String TAG = "WireguardTunnel";

    /**
     * equals and hashCode use only this name, so two tunnels whose gateways have the same digits
     * compare equal whatever their config or state.
     */
    @EqualsAndHashCode.Include
    private String name;
    private Config config;
    /**
     * Starts as DOWN, so a first report of DOWN changes nothing and does not notify.
     */
    private State state = State.DOWN;
    private OnStateChangedListener listener;

    private WireguardTunnel() {
        // Empty
    }

    @Override
    @NonNullForAll
    public String getName() {
        return name;
    }

    @Override
    @NonNullForAll
    public void onStateChange(final State newState) {
        // Repeated states are ignored: UP, UP, DOWN gives two notifications, not three.
        if (!state.equals(newState)) {
            state = newState;
            // The state is updated even when no listener is set.
            if (listener != null) {
                listener.onStateChanged(newState, this);
            }
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications.
     */
    public void setOnStateChangeListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the gateway, interface address, server public key and user private key by their
     * PropertyKey names, then delegates. A missing gateway gives null, and the delegate then
     * throws NullPointerException at replaceAll.
     */
    public static WireguardTunnel getInstance(Properties properties, OnStateChangedListener listener)
            throws BadConfigException, KeyFormatException {
        Logger.i(TAG, "Making WireguardTunnel instance using: CONNECTION PROPERTIES");

        String gateway = properties.getProperty(PropertyKey.GATEWAY.value());
        String interfaceIpAddress = properties.getProperty(
                PropertyKey.WIREGUARD_INTERFACE_IP_ADDRESS.value());
        String serverPublicKey = properties.getProperty(PropertyKey.WIREGUARD_SERVER_PUBLIC_KEY.value());
        String privateKey = properties.getProperty(PropertyKey.WIREGUARD_USER_PRIVATE_KEY.value());
        Logger.d(TAG, "Making tunnel.\nGateway: " + gateway +
                "\nInterface ip: " + interfaceIpAddress +
                "\nServerPublicKey: " + serverPublicKey);

        return getInstance(gateway, interfaceIpAddress, serverPublicKey, privateKey, listener);
    }

    public static WireguardTunnel getInstance(String gateway, String interfaceIpAddress, String serverPublicKey,
                                              String privateKey, OnStateChangedListener listener)
            throws BadConfigException, KeyFormatException {
        Logger.i(TAG, "Making WireguardTunnel instance using: PARAMETERS");

        WireguardTunnel wireguardTunnel = new WireguardTunnel();
        wireguardTunnel.name = "Tunnel" + gateway.replaceAll("[^0-9]", "");
        // fromBase64 throws KeyFormatException on a malformed key. KeyPair then derives the public
        // half from the private key.
        KeyPair keyPair = new KeyPair(Key.fromBase64(privateKey));
        // An unparseable interface address raises BadConfigException. The DNS server is a fixed
        // string, not read from the input.
        Interface.Builder interfaceBuilder = new Interface.Builder()
                .setKeyPair(keyPair)
                .parseAddresses(interfaceIpAddress)
                .parseDnsServers("192.168.0.1");
        Peer.Builder peerBuilder = new Peer.Builder()
                .parsePublicKey(serverPublicKey)
                .parseAllowedIPs("0.0.0.0/0,::/0")
                .parseEndpoint(gateway + ":80");
        wireguardTunnel.config = new Config.Builder()
                .setInterface(interfaceBuilder.build())
                .addPeer(peerBuilder.build())
                .build();
        wireguardTunnel.listener = listener;

        return wireguardTunnel;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The last state passed to onStateChange, or DOWN if none has been reported yet.
     */
    public State getState() {
        return state;
    }

    public OnStateChangedListener getListener() {
        return listener;
    }

    /**
     * On wireguard tunnel state changed listener.
     */
    public interface OnStateChangedListener {

        /**
         * Called after the tunnel's state has already been set to newState.
         */
        void onStateChanged(State newState, WireguardTunnel tunnel);
    }
}
