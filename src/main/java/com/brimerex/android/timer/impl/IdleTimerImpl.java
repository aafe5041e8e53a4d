/*
 * Tracks whether an activity of the app is in the foreground through onActivityStart() and
 * onActivityStop(), which isApplicationActive() reports; startTimer() and stopTimer() only write a
 * log entry.
 */
package com.brimerex.android.timer.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.brimerex.android.BuildConfig;
import com.brimerex.android.common.action.Actions;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.notification.util.PendingIntentUtils;
import com.brimerex.android.timer.IdleTimer;

public class IdleTimerImpl implements IdleTimer {
    private static final String TAG = IdleTimerImpl.class.getSimpleName();
    /**
     * Starts true, so the app counts as active until the first onActivityStop().
     */
    private Boolean appActive = true;
    /**
     * Resolved when the object is constructed, so ApplicationContextHolder must already hold a
     * context at that point.
     */
    private final AlarmManager alarmManager = (AlarmManager) ApplicationContextHolder.getContext()
            .getSystemService(Context.ALARM_SERVICE);

    /**
     * Builds a broadcast PendingIntent for Actions.IDLE_TIMER_CHECK with a fixed request code and
     * the app's common flags.
     */
    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(Actions.IDLE_TIMER_CHECK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent result = PendingIntent.getBroadcast(
            ApplicationContextHolder.getContext(),
            212223,
            intent,
                PendingIntentUtils.commonPendingIntentFlags()
        );

        return result;
    }

    @Override
    public void startTimer() {
        Logger.i(TAG, "startTimer method, timer disabled!");
    }

    private int getDelayTimeInMin() {
        return BuildConfig.IDLE_TURN_OFF_MINS;
    }

    @Override
    public void stopTimer() {
        Logger.i(TAG, "stopTimer method, timer disabled!");
    }

    @Override
    public void onActivityStart() {
        appActive = true;
    }

    @Override
    public void onActivityStop() {
        appActive = false;
    }

    @Override
    public Boolean isApplicationActive() {
        return appActive;
    }
}
