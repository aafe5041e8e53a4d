/*
 * Runs on a Handler and posts itself again after each run, so it repeats until its callbacks are
 * removed. Most runs check network state and count the connected results. Once the count reaches
 * the threshold, the next run enqueues a one-time short server list worker instead and resets the
 * count.
 */
package com.brimerex.android.ui.task;

import android.os.Handler;
import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brimerex.android.BuildConfig;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.ui.service.NetworkConnectionService;
import com.brimerex.android.worker.ServerShortListWorker;

public class ConnectionServiceCheckTask implements Runnable {

    private static final String TAG = ConnectionServiceCheckTask.class.getSimpleName();
    /**
     * Number of connected checks before a short list refresh; the refresh happens on the run after
     * the 30th.
     */
    private static final int SHORT_LIST_CHECK_PERIOD = 30;

    private final Handler handler;
    private final NetworkConnectionService networkConnectionService;

    private ConnectionServiceCheckTask(final Handler handler, final NetworkConnectionService networkConnectionService) {
        this.handler = handler;
        this.counter = 0;
        this.networkConnectionService = networkConnectionService;
    }

    /**
     * Increases only on successful network checks, so disconnected periods delay the refresh.
     */
    private int counter;

    @Override
    public void run() {
        if (counter >= SHORT_LIST_CHECK_PERIOD) {
            Log.d(TAG, "Checking short server list!");
            counter = 0;
            OneTimeWorkRequest shortListWorkRequest = new OneTimeWorkRequest.Builder(ServerShortListWorker.class).build();
            WorkManager.getInstance(ApplicationContextHolder.getContext()).enqueue(shortListWorkRequest);
        } else {
            Log.d(TAG, "Checking internet connection!");
            Boolean isNetworkConnected = networkConnectionService.checkNetworkState();
            counter += isNetworkConnected ? 1 : 0;
        }
        // The period is in seconds, converted to milliseconds; the task reposts itself on both
        // branches.
        handler.postDelayed(this, BuildConfig.CONNECTION_SERVICE_CHECK_TASK_PERIOD * 1000L);
    }

    public static ConnectionServiceCheckTask getInstance(final Handler handler, final NetworkConnectionService networkConnectionService) {
        return new ConnectionServiceCheckTask(handler, networkConnectionService);
    }
}
