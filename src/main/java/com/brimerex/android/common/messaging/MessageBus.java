/*
 * Static publish-subscribe hub keyed by channel: each channel gets one MessageLiveData, created
 * lazily on first use by any method and kept in a shared map. Publishers post or set messages,
 * subscribers observe with a lifecycle owner, and the last value stays readable through
 * getMessageFromChannel.
 */
package com.brimerex.android.common.messaging;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.brimerex.android.common.messaging.message.Message;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MessageBus {

    /**
     * Insertion-ordered map of live channels; an entry stays until unregister removes it.
     */
    private static final Map<MessageBusChannel, MessageLiveData> CHANNELS = new LinkedHashMap<>();

    private MessageBus() {}

    private static MessageLiveData getLiveData(MessageBusChannel channel) {
        MessageLiveData liveData = CHANNELS.get(channel);
        if (liveData == null) {
            liveData = new MessageLiveData(channel, () -> unregister(channel));
            CHANNELS.put(channel, liveData);
        }
        return liveData;
    }

    public static void subscribe(MessageBusChannel channel, LifecycleOwner lifecycleOwner, Observer<Message> observer) {
        MessageLiveData liveData = getLiveData(channel);
        liveData.observe(lifecycleOwner, observer);
    }

    /**
     * After removal, the next call on this channel creates a fresh MessageLiveData with no value
     * and no observers, so old subscribers stop getting its messages.
     */
    public static void unregister(MessageBusChannel channel) {
        CHANNELS.remove(channel);
    }

    public static void publish(MessageBusChannel channel, Message message) {
        MessageLiveData liveData = getLiveData(channel);
        liveData.update(message);
    }

    public static void publish(MessageBusChannel channel) {
        MessageLiveData liveData = getLiveData(channel);
        liveData.update(Message.getInstance());
    }

    public static void set(MessageBusChannel channel, Message message) {
        MessageLiveData liveData = getLiveData(channel);
        liveData.set(message);
    }

    public static void unsubscribe(MessageBusChannel channel, Observer<Message> observer) {
        // Even unsubscribing creates the channel if it is absent.
        getLiveData(channel).removeObserver(observer);
    }

    public static Message getMessageFromChannel(MessageBusChannel channel) {
        MessageLiveData liveData = getLiveData(channel);
        return liveData.getValue();
    }
}
