/*
 * Runs one traffic usage refresh on an AsyncTask background thread. doInBackground builds the
 * request body from the params, calls the API synchronously, merges the answer into the stored
 * user and posts the stored result to the shared LiveData. An AsyncTask can run only once, so
 * getInstance builds a new task for every refresh.
 */
package com.brimerex.android.ws.task;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.dao.UserDao;
import com.brimerex.android.db.converter.DateConverter;
import com.brimerex.android.model.User;
import com.brimerex.android.ws.body.UserApiRequestBody;
import com.brimerex.android.ws.client.ApiUserClient;
import com.brimerex.android.ws.converter.TrafficUsageConverter;
import com.brimerex.android.ws.dto.TrafficUsageDto;
import com.brimerex.android.ws.params.TrafficUsageParams;

import java.io.IOException;

/**
 * Fetches the traffic usage off the main thread, stores it on the saved user and posts the updated
 * user. A failed request leaves the user unchanged.
 */
public final class UpdateTrafficUsageTask extends AsyncTask<Void, Void, Void> {

    private static final String TAG = UpdateTrafficUsageTask.class.getSimpleName();

    private final UserDao userDao;
    private final ApiUserClient apiUserClient;
    private final TrafficUsageConverter trafficUsageConverter;
    private final MutableLiveData<User> userLiveData;
    private final TrafficUsageParams params;

    private UpdateTrafficUsageTask(final UserDao userDao,
                                   final ApiUserClient apiUserClient,
                                   final TrafficUsageConverter trafficUsageConverter,
                                   final MutableLiveData<User> userLiveData,
                                   final TrafficUsageParams params) {
        this.userDao = userDao;
        this.apiUserClient = apiUserClient;
        this.trafficUsageConverter = trafficUsageConverter;
        this.userLiveData = userLiveData;
        this.params = params;
    }

    @Override
    protected Void doInBackground(final Void... voids) {
        // The argument order here is access, code, command, hash, unlike the params; swapping them
        // would send the code as the command.
        final UserApiRequestBody requestBody = new UserApiRequestBody(
                params.getAccess(),
                params.getAuthenticationCode(),
                params.getCommand(),
                params.getHash()
        );
        try {
            // execute blocks, which is allowed only because this runs off the main thread.
            final TrafficUsageDto trafficUsageDto = apiUserClient.getTrafficUsage(requestBody).execute().body();
            if (trafficUsageDto == null) {
                Logger.e(TAG, "Updating traffic usage failure!");
                return null;
            }
            // The stored user is read again and only the traffic usage, and possibly the current
            // date, are replaced, so its other fields keep their stored values.
            final User user = userDao.get();
            user.setTrafficUsage(trafficUsageConverter.convert(trafficUsageDto));
            // Without a date in the response the stored current date stays, so the UserUtils day
            // counts keep measuring from it.
            if (trafficUsageDto.getCurrentDate() != null) {
                user.setCurrentDate(DateConverter.toDate(trafficUsageDto.getCurrentDate()));
            }
            userDao.update(user);
            // postValue is used because this is a background thread; the user is reread so
            // observers get exactly what was stored.
            userLiveData.postValue(userDao.get());
        } catch (IOException | RuntimeException e) {
            // A runtime failure covers a user logged out meanwhile and a malformed response.
            Logger.e(TAG, "Updating traffic usage failed: " + e.getMessage());
        }
        // The task has no result; all output goes through the DAO and the LiveData.
        return null;
    }

    public static UpdateTrafficUsageTask getInstance(final UserDao userDao,
                                                     final ApiUserClient apiUserClient,
                                                     final TrafficUsageConverter trafficUsageConverter,
                                                     final MutableLiveData<User> userLiveData,
                                                     final TrafficUsageParams params) {
        return new UpdateTrafficUsageTask(userDao, apiUserClient, trafficUsageConverter, userLiveData, params);
    }
}
