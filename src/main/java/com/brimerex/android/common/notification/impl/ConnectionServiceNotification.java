/*
 * Supplies the drawable, string and color resource ids that AbstractConnectionServiceNotification
 * uses to build the connection notification. There is one set for each VPN state (the default
 * disabled state, error, security unknown, connecting, connected and disconnecting) and an icon
 * and label for each action button. The two static factories create a fresh instance on every call
 * and pass their inputs to the base class builders. The two setters write static fields inherited
 * from the base class, so their values are shared by every instance and stay until they are set
 * again.
 */
package com.brimerex.android.common.notification.impl;

import android.app.Notification;
import android.content.Context;

import com.brimerex.android.common.R;
import com.brimerex.android.common.notification.AbstractConnectionServiceNotification;
import com.brimerex.android.common.state.VpnErrorState;
import com.brimerex.android.common.state.VpnState;

public class ConnectionServiceNotification extends AbstractConnectionServiceNotification {

    /**
     * The default set stands for the disabled state: the base notification icon, the disabled
     * title and text, and the warning color.
     */
    protected int getDefaultIconResId() {
        return R.drawable.ic_notification;
    }

    protected int getDefaultTitleResId() {
        return R.string.state_disabled;
    }

    protected int getDefaultTextResId() {
        return R.string.state_disabled_text;
    }

    protected int getDefaultColorResId() {
        return R.color.warning_text;
    }

    /**
     * The error, security unknown and connecting states all use the warning icon; error uses the
     * error color and the other two use the warning color.
     */
    protected int getVpnErrorStateIconId() {
        return R.drawable.ic_notification_warning;
    }

    protected int getVpnErrorStateTitleId() {
        return R.string.state_error;
    }

    protected int getVpnErrorStateTextId() {
        return R.string.state_error_text;
    }

    protected int getVpnErrorStateColorId() {
        return R.color.error_text;
    }

    protected int getVpnSecurityUnknownIconId() {
        return R.drawable.ic_notification_warning;
    }

    protected int getVpnSecurityUnknownTitleId() {
        return R.string.state_vpn_security_unknown;
    }

    protected int getVpnSecurityUnknownTextId() {
        return R.string.state_vpn_security_unknown_text;
    }

    protected int getVpnSecurityUnknownColorId() {
        return R.color.warning_text;
    }

    protected int getVpnConnectingIconId() {
        return R.drawable.ic_notification_warning;
    }

    protected int getVpnConnectingTitleId() {
        return R.string.state_connecting;
    }

    /**
     * This is the only getter whose result depends on input. Null or empty quick connect info
     * gives the plain connecting string, so "" returns state_connecting and any non-empty value
     * returns state_connecting_text.
     */
    protected int getVpnConnectingTextId(String quickConnectServerInfo) {
        return quickConnectServerInfo == null || quickConnectServerInfo.isEmpty() ? R.string.state_connecting : R.string.state_connecting_text;
    }

    protected int getVpnConnectingColorId() {
        return R.color.warning_text;
    }

    protected int getVpnConnectedIconId() {
        return R.drawable.ic_notification;
    }

    protected int getVpnConnectedTitleId() {
        return R.string.state_connected;
    }

    protected int getVpnConnectedTextId() {
        return R.string.state_connected_text;
    }

    protected int getVpnConnectedColorId() {
        return R.color.success_text;
    }

    /**
     * Disconnecting has its own disconnected icon and the error color, while connected goes back
     * to the base icon with the success color.
     */
    protected int getVpnDisconnectingIconId() {
        return R.drawable.ic_notification_disconnected;
    }

    protected int getVpnDisconnectingTitleId() {
        return R.string.state_disconnecting;
    }

    protected int getVpnDisconnectingTextId() {
        return R.string.state_disconnecting_text;
    }

    protected int getVpnDisconnectingColorId() {
        return R.color.error_text;
    }

    /**
     * Action resources come in icon and label pairs for disconnect, cancel, turn off, connect and
     * keep connected.
     */
    protected int getActionDisconnectingIconId() {
        return R.drawable.ic_notification_disconnect;
    }

    protected int getActionDisconnectingTextId() {
        return R.string.action_disconnect;
    }

    protected int getActionCancelIconId() {
        return R.drawable.ic_cancel;
    }

    protected int getActionCancelTextId() {
        return R.string.action_cancel;
    }

    protected int getActionTurnOffIconId() {
        return R.drawable.ic_turn_off;
    }

    protected int getActionTurnOffTextId() {
        return R.string.action_turn_off;
    }

    protected int getActionConnectIconId() {
        return R.drawable.ic_connect;
    }

    protected int getActionConnectTextId() {
        return R.string.action_connect;
    }

    protected int getActionKeepConnectedIconId() {
        return R.drawable.ic_check_circle;
    }

    protected int getActionKeepConnectedTextId() {
        return R.string.action_keep_connected;
    }

    /**
     * Builds through the base buildNotification on a new instance, so nothing is cached between
     * calls.
     */
    public static Notification getNotification(Boolean useDefaultIcon, Context context, VpnState vpnState, VpnErrorState vpnErrorState, boolean isOnBoardingRequested) {
        return new ConnectionServiceNotification().buildNotification(useDefaultIcon, context, vpnState, vpnErrorState, isOnBoardingRequested);
    }

    /**
     * Takes the same inputs as getNotification but sends them to buildVpnServiceNotification
     * instead.
     */
    public static Notification getVpnServiceNotification(Boolean useDefaultIcon, Context context, VpnState vpnState, VpnErrorState vpnErrorState, boolean isOnBoardingRequested) {
        return new ConnectionServiceNotification().buildVpnServiceNotification(useDefaultIcon, context, vpnState, vpnErrorState, isOnBoardingRequested);
    }

    public static void setServerInfo(String serverInfoValue) {
        serverInfo = serverInfoValue;
    }

    public static void setQuickServerInfo(String quickServerInfo) {
        quickConnectServerInfo = quickServerInfo;
    }
}
