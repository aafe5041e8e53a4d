/*
 * Chooses and caches the VPN protocol bridge, either IKEv2 or WireGuard, from the stored protocol
 * setting. While a connection is up, the current bridge can be pinned with
 * setConnectedVpnServiceManager, and getManagerBridge then returns it unchanged until
 * removeConnectedVpnServiceManager is called. A one-shot flag makes the next lookup alternate
 * protocols when the setting is AUTOMATIC. A bridge being replaced gets handleContextDestroy
 * before its successor is built. The constructor runs a lookup so that a current bridge exists
 * from the start.
 */
package com.brimerex.android.bridge;

import android.content.Context;

import com.brimerex.android.bridge.impl.IPSecManagerBridge;
import com.brimerex.android.bridge.impl.WireguardBridge;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.model.RoleType;

import javax.inject.Inject;

import toothpick.Toothpick;

public class BridgeManagerResolver {
    private final Context context;

    private static final String TAG = BridgeManagerResolver.class.getSimpleName();

    private Boolean shouldChangeAutomatically = false;

    /**
     * When non-null, this short-circuits getManagerBridge, so protocol changes are ignored while
     * connected.
     */
    private VpnServiceManagerBridge connectedVpnServiceBridge;
    private VpnServiceManagerBridge currentVpnServiceBridge;

    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;

    public BridgeManagerResolver(final Context context) {
        // Injection must come first because getManagerBridge, called below, reads
        // sharedPreferencesRepository.
        Toothpick.inject(this, Toothpick.openScope(ApplicationContextHolder.getContext()));
        this.context = context;
        getManagerBridge();
    }

    /**
     * Arms a single protocol switch for the next getManagerBridge call that is not short-circuited
     * by a pinned bridge.
     */
    public void setShouldChangeAutomatically() {
        shouldChangeAutomatically = true;
    }

    public void setConnectedVpnServiceManager() {
        // Pins the current bridge; later lookups return it even if the protocol setting changes.
        connectedVpnServiceBridge = currentVpnServiceBridge;
    }

    /**
     * Unpins the bridge, so the next lookup again follows the setting and may replace the bridge.
     */
    public void removeConnectedVpnServiceManager() {
        this.connectedVpnServiceBridge = null;
    }

    public VpnServiceManagerBridge getManagerBridge() {
        RoleType roleType = RoleType.byValueProtocol(sharedPreferencesRepository.getString(SharedPreferencesKey.SETTINGS_PROTOCOL));

        // If we are connected, don't change the bridge
        if (this.connectedVpnServiceBridge != null) {
            return this.connectedVpnServiceBridge;
        }

        if (shouldChangeAutomatically) {
            Logger.i(TAG, "Changing bridge for reconnection");
            // This dereferences currentVpnServiceBridge, so the flag relies on a bridge already
            // existing, which the constructor's lookup provides.
            Logger.d(TAG, "Reconnection - Changing bridge from: " + this.currentVpnServiceBridge.appliesTo());

            // The flag is consumed here, so the switch happens once per
            // setShouldChangeAutomatically call.
            shouldChangeAutomatically = false;

            RoleType automaticRoleType = RoleType.byValue(sharedPreferencesRepository.getString(SharedPreferencesKey.SETTINGS_PROTOCOL));

            // Alternation applies only under AUTOMATIC. For example, a current WIREGUARD bridge
            // switches to IKEV2, and any other current bridge switches to WIREGUARD. Otherwise
            // roleType stays as read from the setting.
            if(RoleType.AUTOMATIC.equals(automaticRoleType)) {
                if(RoleType.WIREGUARD.equals(this.currentVpnServiceBridge.appliesTo())) {
                    roleType = RoleType.IKEV2;
                } else {
                    roleType = RoleType.WIREGUARD;
                }
            }

            Logger.d(TAG, "Reconnection - Changing bridge to: " + roleType);

        }

        // A bridge is built only when none exists or its protocol differs from roleType; a
        // matching bridge is reused as is.
        if (this.currentVpnServiceBridge == null || !roleType.equals(this.currentVpnServiceBridge.appliesTo())) {

            if (this.currentVpnServiceBridge != null) {
                // Releases the old bridge's manager before a replacement is created.
                this.currentVpnServiceBridge.handleContextDestroy();
            }

            // Only IKEV2 and WIREGUARD construct a bridge here; other role types construct
            // nothing.
            if (roleType.equals(RoleType.IKEV2)) {
                currentVpnServiceBridge = new IPSecManagerBridge(context);
            } else if (roleType.equals(RoleType.WIREGUARD)) {
                currentVpnServiceBridge = new WireguardBridge(context);
            }
        }

        Logger.d(TAG, "Got bridge for: " + currentVpnServiceBridge.appliesTo());

        return currentVpnServiceBridge;
    }
}
