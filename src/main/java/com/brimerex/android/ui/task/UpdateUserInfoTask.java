/*
 * Enqueues a one-time traffic usage update worker and then reposts itself on the Handler. It
 * repeats every USER_UPDATE_PERIOD seconds until its callbacks are removed.
 */
package com.brimerex.android.ui.task;

import android.os.Handler;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brimerex.android.BuildConfig;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.worker.UpdateTrafficUsageWorker;

public class UpdateUserInfoTask implements Runnable {

    private final Handler handler;

    private UpdateUserInfoTask(final Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        OneTimeWorkRequest updateTrafficUsageRequest = new OneTimeWorkRequest.Builder(UpdateTrafficUsageWorker.class).build();
        WorkManager.getInstance(ApplicationContextHolder.getContext()).enqueue(updateTrafficUsageRequest);
        // The period is in seconds, converted to milliseconds for postDelayed.
        handler.postDelayed(this, BuildConfig.USER_UPDATE_PERIOD * 1000);
    }

    public static UpdateUserInfoTask getInstance(final Handler handler) {
        return new UpdateUserInfoTask(handler);
    }
}
