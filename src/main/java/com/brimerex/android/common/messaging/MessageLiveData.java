/*
 * LiveData holding one channel's latest Message, with a posting path and a thread-aware setting
 * path.
 */
package com.brimerex.android.common.messaging;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.brimerex.android.common.messaging.message.Message;

public class MessageLiveData extends LiveData<Message> {

    private final MessageBusChannel channel;
    private RemoveObserverListener removeObserverListener;

    public MessageLiveData(MessageBusChannel channel, RemoveObserverListener removeObserverListener) {
        super();
        this.channel = channel;
        this.removeObserverListener = removeObserverListener;
    }

    public void update(Message message) {
        // postValue hands the value to the main thread; several posts before it runs deliver only
        // the last.
        this.postValue(message);
    }

    public void set(Message message) {
        // setValue is allowed only on the main thread, so other threads post instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(message);
        } else {
            postValue(message);
        }
    }

    @Override
    public void removeObserver(Observer<? super Message> observer) {
        super.removeObserver(observer);
    }
}
