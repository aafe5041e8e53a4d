/*
 * Reads the last VPN state stored on the state channel, or null when nothing has been published or
 * set yet.
 */
package com.brimerex.android.common.messaging;

import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.state.VpnState;

public final class MessageBusUtils {

    public static VpnState getCurrentVpnState() {
        Message vpnStateMessage = MessageBus.getMessageFromChannel(MessageBusChannel.VPN_STATE_CHANGED);
        return vpnStateMessage == null ? null : vpnStateMessage.getVpnState("state");
    }

}
