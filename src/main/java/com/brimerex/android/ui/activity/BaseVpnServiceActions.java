package com.brimerex.android.ui.activity;

import com.brimerex.android.model.Server;

/**
 * Connection and disconnection requests that a VPN screen must handle.
 */
public interface BaseVpnServiceActions {
    /**
     * Request a VPN connection.
     * Will not show popup dialog before connection if network available.
     *
     * @param server Vpn server for connection.
     */
    void requestVpnConnection(final Server server);

    /**
     * Request a VPN disconnection.
     * Can use a popup dialog before disconnection if specified.
     *
     * @param usePopup If popup dialog should be used.
     */
    void requestVpnDisconnection(final Boolean usePopup);

    /**
     * Log out the user.
     */
    void logOut();
}
