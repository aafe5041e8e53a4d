/*
 * Base class for the WorkManager workers that refresh the server list. At construction it fills
 * the server repository, API repository and converter from the Toothpick scope opened on the given
 * context. It also gives subclasses one helper that asks the app to check connectivity.
 */
package com.brimerex.android.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.repository.ServerApiRepository;
import com.brimerex.android.repository.ServerRepository;
import com.brimerex.android.ws.converter.ServerDataConverter;

import javax.inject.Inject;

import toothpick.Toothpick;

public abstract class BaseServerListWorker extends Worker {

    @Inject
    public ServerRepository serverRepository;
    @Inject
    public ServerApiRepository serverApiRepository;
    @Inject
    public ServerDataConverter serverDataConverter;

    public BaseServerListWorker(@NonNull final Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // Injection runs in the constructor, so the fields are set before doWork uses them.
        Toothpick.inject(this, Toothpick.openScope(context));
    }

    /**
     * Publishes isInternetConnected=false on the validation channel. Whatever subscribes there
     * does the actual check.
     */
    protected void validateInternetConnection() {
        MessageBus.publish(MessageBusChannel.VALIDATE_INTERNET_CONNECTION,
                Message.getInstance().set("isInternetConnected", false));
    }
}
