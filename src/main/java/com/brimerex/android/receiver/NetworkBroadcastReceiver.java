/*
 * Turns every broadcast it receives into an empty VALIDATE_INTERNET_CONNECTION message on the
 * message bus, so that channel's subscribers are notified. The intent's contents are ignored.
 */
package com.brimerex.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;

public final class NetworkBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MessageBus.publish(MessageBusChannel.VALIDATE_INTERNET_CONNECTION, Message.getInstance());
    }
}
