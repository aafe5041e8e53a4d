/*
 * Schedules an in-app rating prompt for users with a verified email, driven by a next-due
 * timestamp kept in shared preferences. The constructor reads that timestamp: -1 seeds it to now
 * plus the snooze days, 0 does nothing, and a positive value that has passed starts a thread. That
 * thread sleeps for the configured delay, then publishes on the display channel, whose
 * lifecycle-bound subscriber calls the subclass's showDialog. For any positive value, the
 * remind-me channel afterwards stores either a new snooze date or 0. onStop and onLogOut dismiss
 * the dialog and interrupt the waiting thread.
 */
package com.brimerex.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.brimerex.android.BuildConfig;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.SingleEventObserver;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.User;
import com.brimerex.android.ui.util.DialogUtils;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import toothpick.Toothpick;

public abstract class AbstractRatingDialogJob implements RatingDialogJobActions {

    private static final String TAG = "AbstractRatingDialogJob";

    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;

    @Inject
    UserData userData;

    private Dialog ratingDialog;
    /**
     * One thread per job; an interrupt during the sleep lands in the catch and is only logged, so
     * nothing gets published.
     */
    private final Thread jobThread = new Thread() {
        @Override
        public void run() {
            try {
                sleep( getPopUpDelayTime());
                MessageBus.publish( MessageBusChannel.DISPLAY_RATE_DIALOG, Message.getInstance());
            } catch (Exception e) {
                Logger.e( TAG, "Exception while waiting to show rate dialog. ", e);
            }
        }
    };

    /**
     * Subclasses build and show the rating dialog; the returned dialog is kept so onStop can
     * dismiss it.
     */
    abstract protected Dialog showDialog(final Context context);

    protected Observer<Message> remindMeObserver() {
        return message -> {
            long nextDate;
            // Remind-me-later stores now plus the snooze days; any other answer stores 0, which
            // ends prompting because the constructor acts only on -1 or on positive values.
            if (message.getBoolean( "isRemindMeLater")) {
                nextDate = saveNextRateDate( getNextDate( new Date().getTime()));
            } else {
                nextDate = 0;
            }

            saveNextRateDate( nextDate);
        };
    }

    public AbstractRatingDialogJob(final Context context) {
        // Must run first, since it fills the two fields read on the next lines from the
        // application scope.
        Toothpick.inject( this, Toothpick.openScope( ApplicationContextHolder.getContext()));
        long nextRateDate = sharedPreferencesRepository.getLong( SharedPreferencesKey.RATE_NEXT_DATE);
        User user = userData.getValue();
        if (null != user && user.isEmailVerified()) {
            // Context must be a LifecycleOwner for the subscriptions below; -1 is treated as not
            // yet scheduled.
            if (nextRateDate == -1) {
                saveNextRateDate( getNextDate( new Date().getTime()));
            } else if (nextRateDate > 0) {
                // E.g. with a stored date of yesterday the check passes, the thread starts, and
                // after the delay the single-event observer shows the dialog.
                if (new Date().after( new Date( nextRateDate))) {
                    jobThread.start();
                    MessageBus.subscribe(MessageBusChannel.DISPLAY_RATE_DIALOG, (LifecycleOwner) context, SingleEventObserver.getInstance((message, observer) -> ratingDialog = showDialog(context)));
                }

                MessageBus.subscribe( MessageBusChannel.RATING_REMIND_ME_LATER, (LifecycleOwner) context, remindMeObserver());
            }
        }
    }

    protected long saveNextRateDate(long millis) {
        sharedPreferencesRepository.put( SharedPreferencesKey.RATE_NEXT_DATE, millis);
        return millis;
    }

    /**
     * 0 is returned unchanged and -1 is replaced by now; otherwise the snooze is added in calendar
     * days, e.g. 5 snooze days from noon gives noon five days later in local time.
     */
    protected long getNextDate(Long lastDate) {
        if (lastDate == 0) {
            return 0;
        }

        if (lastDate == -1) {
            lastDate = new Date().getTime();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastDate);
        calendar.add(Calendar.DATE, getPopUpSnoozeTime());

        return calendar.getTimeInMillis();
    }

    /**
     * Converts the build-time seconds into milliseconds for Thread.sleep; e.g. 30 seconds gives
     * 30000.
     */
    protected int getPopUpDelayTime() {
        return BuildConfig.RATE_DISPLAY_DELAY_SEC * 1000;
    }

    protected int getPopUpSnoozeTime() {
        return BuildConfig.RATE_SNOOZE_DAYS;
    }

    private void removeCallbacks() {
        jobThread.interrupt();
    }

    /**
     * Removes the stored date so no schedule carries over to the next user, then does the same
     * teardown as onStop.
     */
    @Override
    public void onLogOut() {
        sharedPreferencesRepository.remove( SharedPreferencesKey.RATE_NEXT_DATE);
        onStop();
    }

    @Override
    public void onStop() {
        DialogUtils.dismissDialog( ratingDialog);
        removeCallbacks();
    }
}
