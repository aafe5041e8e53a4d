/*
 * Fetches the full server list from the API, converts it to Server models and stores it with
 * updateAll. On an API failure it returns failure, posts requestFailed on the reconnection channel
 * and asks for a connectivity check. In every case it then reloads the stored list through getAll.
 */
package com.brimerex.android.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.exception.ApiOperationException;
import com.brimerex.android.model.Server;
import com.brimerex.android.ws.dto.ServerDto;

import java.util.List;

public class ServerLongListWorker extends BaseServerListWorker {

    private static final String TAG = "ServerLongListWorker";

    public ServerLongListWorker(@NonNull final Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger.i(TAG, "Fetching server data...");
        Result result = Result.success();

        // Defaults to true when the input data has no such key.
        boolean calculateRecommended = getInputData().getBoolean("calculateRecommended", true);
        try {
            List<ServerDto> longServerList = serverApiRepository.getLongList();
            List<Server> servers = serverDataConverter.convert(longServerList);

            // An empty result is treated as a failed request, so the stored list is not replaced
            // with nothing. The exception thrown here goes straight to the catch below.
            if (servers.isEmpty()) {
                Logger.w(TAG, "Long list empty");
                throw new ApiOperationException("Long list empty", null);
            }
            serverRepository.updateAll(servers);
        } catch (ApiOperationException e) {
            Logger.w(TAG, "Unable to load long server list");
            result = Result.failure();

            MessageBus.publish(MessageBusChannel.RECONNECTION_SERVERS,
                    Message.getInstance().set("requestFailed", true));
            validateInternetConnection();
        } finally {
            // Runs after both success and failure. Only ApiOperationException is caught, so any
            // other exception still propagates after this reload.
            serverRepository.getAll(calculateRecommended);
        }
        // Success unless the catch block replaced it.
        return result;
    }
}
