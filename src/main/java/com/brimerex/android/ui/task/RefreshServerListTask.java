/*
 * Enqueues a one-time short server list worker and then reposts itself on the Handler, repeating
 * at a fixed interval. The interval is scaled by a factor chosen by the factory method.
 */
package com.brimerex.android.ui.task;

import android.os.Handler;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brimerex.android.BuildConfig;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.worker.ServerShortListWorker;

public class RefreshServerListTask implements Runnable {

    private final Handler handler;
    /**
     * Multiplier on the refresh period: with a period of P seconds, the delay is P*1000 ms for the
     * fragment instance and 30*P*1000 ms for the service instance.
     */
    private final int coefficient;

    private RefreshServerListTask(final Handler handler, final int coefficient) {
        this.handler = handler;
        this.coefficient = coefficient;
    }

    @Override
    public void run() {
        OneTimeWorkRequest serverRefreshWorkRequest = new OneTimeWorkRequest.Builder(ServerShortListWorker.class).build();
        WorkManager.getInstance(ApplicationContextHolder.getContext()).enqueue(serverRefreshWorkRequest);
        // Reposting after enqueueing keeps the cycle going until the handler's callbacks for this
        // task are removed.
        handler.postDelayed(this, coefficient * (BuildConfig.SERVER_REFRESH_PERIOD * 1000));
    }

    public static RefreshServerListTask getInstanceFragment(final Handler handler) {
        return new RefreshServerListTask(handler, 1);
    }

    public static RefreshServerListTask getInstanceService(final Handler handler) {
        return new RefreshServerListTask(handler, 30);
    }
}
