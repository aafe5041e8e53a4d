package com.brimerex.android.common.manager;

import com.brimerex.android.common.state.VpnErrorState;
import com.brimerex.android.common.state.VpnState;

import java.util.Properties;

/**
 * Handles the VPN service calls.
 *
 */

public interface VpnServiceManager {

    /**
     * Connects to the server with the specified properties.
     * @param properties The properties for the VPN connection
     */
    void connect(Properties properties);

    /**
     * Disconnects the current VPN connection.
     */
    void disconnect();

    /**
     * Releases the service context.
     * <p>
     * Must be called before the context is being destroyed.
     */
    void handleContextDestroy();

    /**
     * Changes the VPN state publicly.
     *
     * @param state The new VPN state.
     */
    void changeVpnState(VpnState state);

    /**
     * Sets the VPN state, synchronously when called on the main thread.
     * @param state The new VPN state.
     */
    void setVpnState(VpnState state);

    /**
     * Changes the VPN error state publicly.
     *
     * @param state The new VPN error state.
     */
    void changeVpnErrorState(VpnErrorState state);

}
