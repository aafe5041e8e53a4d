/*
 * Posts a one-off reminder notification under a fixed id through NotificationManagerCompat, using
 * the shared builder plus the reminder channel and texts defined here.
 */
package com.prinonia.android.notification;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.prinonia.android.R;

public class StartAppReminderNotification extends AbstractCommonNotification {

    /**
     * Package-visible, and combined with the shared prefix to give this channel's id.
     */
    final static int NOTIFICATION_ID = 212121;
    final static String CHANNEL_ID = CHANNEL_ID_PREFIX + String.valueOf(NOTIFICATION_ID);

    public static void makeAndNotifyNotification(Context context) {
        StartAppReminderNotification startAppReminderNotification = new StartAppReminderNotification();
        Notification notification = startAppReminderNotification.getDefaultBuilderAndCreateChannel(context)
                .build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Posting again under the same id replaces the earlier reminder rather than adding a
        // second one.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    @Override
    protected Boolean useLaunchIntentForPackage() {
        return true;
    }

    @Override
    protected String getChannelId() {
        return CHANNEL_ID;
    }

    @Override
    protected int getChannelDescriptionResId() {
        return R.string.reminder_notification_channel_description;
    }

    @Override
    protected int getChannelNameResId() {
        return R.string.reminder_notification_channel_name;
    }

    @Override
    protected int getDefaultTextResId() {
        return R.string.reminder_notification_channel_description;
    }

    @Override
    protected int getDefaultTitleResId() {
        return R.string.reminder_notification_content_title;
    }
}
