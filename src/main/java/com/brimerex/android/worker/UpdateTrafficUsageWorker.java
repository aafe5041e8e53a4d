/*
 * Worker that asks the injected UserRepository to update traffic usage. Dependencies come from the
 * Toothpick scope opened on the context in the constructor.
 */
package com.brimerex.android.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.repository.UserRepository;

import javax.inject.Inject;

import toothpick.Toothpick;

public class UpdateTrafficUsageWorker extends Worker {

    private static final String TAG = "UpdateTrafficUsageWorker";

    @Inject
    UserRepository userRepository;

    public UpdateTrafficUsageWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        Toothpick.inject(this, Toothpick.openScope(context));
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger.d(TAG, "Update TrafficUsage task...");
        // Nothing is caught here. If this call throws, the exception leaves doWork and no success
        // is returned.
        userRepository.updateTrafficUsage();

        return Result.success();
    }
}
