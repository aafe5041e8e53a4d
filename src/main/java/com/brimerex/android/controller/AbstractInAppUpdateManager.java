/*
 * Asks Google Play whether a newer build exists and decides from the version-code gap whether it
 * is mandatory. It publishes that flag on the message bus and launches the immediate in-app update
 * flow when allowed. The flow's outcome comes back through onActivityResult, which clears the
 * stored reminder date, shows the subclass's mandatory-update dialog, or pushes the reminder
 * forward by a configured number of days. Subclasses supply the current version code and the
 * dialog, and the hosting activity must forward its create, result and destroy events.
 */
package com.brimerex.android.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.brimerex.android.BuildConfig;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.ui.activity.BaseActivity;
import com.brimerex.android.ui.util.DialogUtils;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import toothpick.Scope;
import toothpick.Toothpick;

public abstract class AbstractInAppUpdateManager {
    private static final String TAG = AbstractInAppUpdateManager.class.getSimpleName();

    /**
     * Marks the update flow's result in onActivityResult; results with any other request code are
     * ignored there.
     */
    private static final int REQUEST_CODE = 8558;

    protected BaseActivity activity;

    /**
     * Set on each successful check and read when the flow's result arrives, so it reflects the
     * most recent check.
     */
    private boolean isUpdateMandatory;

    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;

    private Dialog mandatoryUpdateDialog;

    protected AbstractInAppUpdateManager(final BaseActivity activity) {
        this.activity = activity;
        Scope scope = Toothpick.openScope(
                activity.getApplicationContext()
        );

        // Fills the repository field from the application-context scope before any check can run.
        Toothpick.inject(this, scope);
    }

    public void onActivityCreate() {
        checkAppUpdate(null);
    }

    public void checkAppUpdate(final Dialog mandatoryUpdateDialog) {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity);

        // The listener runs asynchronously. By then onActivityDestroy may have cleared activity,
        // which is why the activity is checked for null before the flow starts.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // An update can start only if one is available, or an earlier immediate flow is still
            // in progress, and the immediate type is permitted.
            boolean canTriggerUpdate = (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                    &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE);

            if (canTriggerUpdate) {
                try {
                    isUpdateMandatory = isUpdateMandatory(appUpdateInfo.availableVersionCode());
                    MessageBus.publish(MessageBusChannel.MANDATORY_UPDATE_AVAILABLE,
                            Message.getInstance().set("isUpdateMandatory", isUpdateMandatory));
                    // A mandatory update always launches, but an optional one launches only once
                    // the reminder date allows it.
                    if (activity != null && shouldTriggerUpdate()) {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                activity,
                                REQUEST_CODE);
                    }
                } catch (IntentSender.SendIntentException e) {
                    Logger.w(TAG, "Unable to start update flow!", e);
                }
            } else {
                MessageBus.publish(MessageBusChannel.MANDATORY_UPDATE_AVAILABLE,
                        Message.getInstance().set("isUpdateMandatory", false));
            }

            // Dismisses the dialog the caller passed in, on both branches; the field of the same
            // name is left untouched here.
            DialogUtils.dismissDialog(mandatoryUpdateDialog);
        });
    }

    private boolean shouldTriggerUpdate() {
        Long nextReminderDateMillis = sharedPreferencesRepository.getLong(SharedPreferencesKey.UPDATE_REMINDER_NEXT_DATE);
        Date nextReminderDate = new Date(nextReminderDateMillis);

        // A stored 0, written after a successful update, counts as no pending reminder, so the
        // flow starts.
        return isUpdateMandatory || new Date(0).equals(nextReminderDate) || new Date().after(nextReminderDate);
    }

    private void updateNextUpdateRemindingDate() {
        Long nextReminderDateMillis = sharedPreferencesRepository.getLong(SharedPreferencesKey.UPDATE_REMINDER_NEXT_DATE);
        // With no reminder stored, or one already past, the delay counts from now; otherwise it
        // is added to the previous reminder date.
        if (nextReminderDateMillis < new Date().getTime()) {
            nextReminderDateMillis = new Date().getTime();
        }

        Calendar nextReminderDate = Calendar.getInstance();
        nextReminderDate.setTimeInMillis(nextReminderDateMillis);
        // For example, with a three-day delay, a reminder already past becomes now plus three
        // days, while a reminder still ahead moves three days further out.
        nextReminderDate.add(Calendar.DATE, BuildConfig.UPDATE_REMINDER_DELAY_IN_DAYS);
        sharedPreferencesRepository.put(SharedPreferencesKey.UPDATE_REMINDER_NEXT_DATE, nextReminderDate.getTimeInMillis());
    }

    public void onActivityResult(final int requestCode, final int resultCode) {
        if (requestCode == REQUEST_CODE) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // Clearing the reminder to 0 lets the next optional update prompt at once.
                    sharedPreferencesRepository.put(SharedPreferencesKey.UPDATE_REMINDER_NEXT_DATE,
                            0L);
                    break;
                case Activity.RESULT_CANCELED:
                case ActivityResult.RESULT_IN_APP_UPDATE_FAILED:
                    // A cancelled or failed mandatory update shows the blocking dialog, kept in
                    // the field so onActivityDestroy can dismiss it. An optional update only
                    // postpones the next prompt.
                    if (isUpdateMandatory) {
                        mandatoryUpdateDialog = getMandatoryUpdateDialog();
                    } else {
                        updateNextUpdateRemindingDate();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private boolean isUpdateMandatory(final int availableUpdateVersionCode) {
        // With a threshold of 5, an available code of 120 against a current 115 gives 5 and is
        // mandatory; 119 would not be.
        return (availableUpdateVersionCode - getCurrentCodeVersion()) >= BuildConfig.MANDATORY_UPDATE_CODE_DIFFERENCE;
    }

    protected abstract int getCurrentCodeVersion();

    protected abstract Dialog getMandatoryUpdateDialog();

    /**
     * Dropping the activity keeps a pending update-info callback from launching the flow on a
     * destroyed screen.
     */
    public void onActivityDestroy() {
        activity = null;
        DialogUtils.dismissDialog(mandatoryUpdateDialog);
    }
}
