/*
 * Base bridge that forwards connect, disconnect and context teardown to a VpnServiceManager that
 * each subclass assigns in its constructor.
 */
package com.brimerex.android.bridge.impl;

import com.brimerex.android.bridge.VpnServiceManagerBridge;
import com.brimerex.android.common.manager.VpnServiceManager;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.validator.VpnSecurityValidatorStatus;

import java.util.Properties;

public abstract class AbstractVpnServiceManagerBridge implements VpnServiceManagerBridge {

    /**
     * Assigned by subclass constructors. The forwarding methods below dereference it without a
     * null check.
     */
    protected VpnServiceManager manager;

    @Override
    public void connect(Properties properties) {
        manager.connect(properties);
    }

    @Override
    public void disconnect() {
        manager.disconnect();
    }

    @Override
    public void handleContextDestroy() {
        manager.handleContextDestroy();
    }

    @Override
    public void handleServiceDestroy() {
        // Unlike the other methods, service teardown tolerates a missing manager; it marks the VPN
        // DISABLED.
        if(manager != null) {
            manager.changeVpnState(VpnState.DISABLED);
        }
    }

    @Override
    public void postConnection(final String hostname, final VpnSecurityValidatorStatus.State validatorStatus) {
        // no-op
    }
}
