/*
 * Base VPN service manager that keeps a Context and turns state changes into message bus messages
 * under the key "state": VPN states go on one channel and error states on another, and null states
 * are dropped.
 */
package com.brimerex.android.common.manager.impl;

import android.content.Context;

import com.brimerex.android.common.manager.VpnServiceManager;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.state.VpnErrorState;
import com.brimerex.android.common.state.VpnState;

public abstract class AbstractVpnServiceManager implements VpnServiceManager {

    private Context context;
    public AbstractVpnServiceManager(Context context) {
        this.context = context;
    }

    /**
     * Returns null once handleContextDestroy has run.
     */
    public Context getContext() {
        return context;
    }

    @Override
    public void handleContextDestroy() {
        /* Releases the context to prevent a memory leak */
        this.context = null;
    }

    @Override
    public void changeVpnState(VpnState state) {
        if (state != null) {
            // publish posts the value, so observers see it later on the main thread, unlike
            // setVpnState.
            MessageBus.publish(MessageBusChannel.VPN_STATE_CHANGED, Message.getInstance().set("state", state));
        }
    }

    @Override
    public void setVpnState(VpnState state) {
        if (state != null) {
            // On the main thread the value is stored at once, so a read right after this call sees
            // it.
            MessageBus.set(MessageBusChannel.VPN_STATE_CHANGED, Message.getInstance().set("state", state));
        }
    }

    @Override
    public void changeVpnErrorState(VpnErrorState state) {
        if (state != null) {
            MessageBus.publish(MessageBusChannel.VPN_ERROR_STATE_CHANGE, Message.getInstance().set("state", state));
        }
    }
}
