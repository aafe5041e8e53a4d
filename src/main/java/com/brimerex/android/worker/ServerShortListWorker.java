/*
 * Fetches the short server list, converts it and passes it to refreshAll. On an API failure, or
 * when the converted list is empty, it returns failure and asks for a connectivity check. Unlike
 * the long-list worker, it posts no reconnection message and does no reload afterwards.
 */
package com.brimerex.android.worker;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.exception.ApiOperationException;
import com.brimerex.android.model.Server;
import com.brimerex.android.ws.dto.ServerDto;

import java.util.List;

public class ServerShortListWorker extends BaseServerListWorker {

    private static final String TAG = "ServerShortListWorker";

    public ServerShortListWorker(@NonNull final Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger.d(TAG, "Refreshing server data...");
        Result result = Result.success();

        try {
            List<ServerDto> shortListServers = serverApiRepository.getShortList();
            List<Server> servers = serverDataConverter.convert(shortListServers);

            // An empty list takes the failure path, so refreshAll is never called with an empty
            // list.
            if (servers.isEmpty()) {
                Log.w(TAG, "Short list empty");
                throw new ApiOperationException("Short list empty", null);
            }
            serverRepository.refreshAll(servers);
        } catch (ApiOperationException e) {
            Logger.w(TAG, "Unable to load short server list");
            result = Result.failure();
            // The only failure side effect is the connectivity check. The repository keeps its
            // current data.
            validateInternetConnection();
        }
        return result;
    }
}
