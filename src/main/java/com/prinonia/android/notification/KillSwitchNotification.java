/*
 * Builds the ongoing notification shown while the kill switch is active. makeNotification creates
 * a throwaway instance to get the shared builder, marks it ongoing, and adds a disable action
 * whose broadcast carries the kill-switch disable action, while tapping the body opens
 * MainActivity. One id serves as notification id, broadcast request code and channel-id suffix,
 * and getNotificationId exposes it so the service can start and cancel the same notification.
 */
package com.prinonia.android.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.prinonia.android.R;
import com.prinonia.android.activity.MainActivity;
import com.brimerex.android.common.action.KillSwitchActionType;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.notification.util.PendingIntentUtils;

public class KillSwitchNotification extends AbstractCommonNotification {

    private final static int NOTIFICATION_ID = 313131;
    private final static String CHANNEL_ID = CHANNEL_ID_PREFIX + String.valueOf(NOTIFICATION_ID);

    public static Notification makeNotification(final Context context) {
        // The instance only supplies overrides; the builder picks up the texts, color and channel
        // defined below.
        NotificationCompat.Builder builder = new KillSwitchNotification().getDefaultBuilderAndCreateChannel(context);
        builder.setOngoing(true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE);
        Intent toggleIntent = new Intent(KillSwitchActionType.DISABLE_KILL_SWITCH.action());
        // The notification id doubles as request code, keeping this PendingIntent separate from
        // the content intent, which uses 12.
        PendingIntent pToggleIntent = PendingIntent.getBroadcast(context, NOTIFICATION_ID, toggleIntent, PendingIntentUtils.commonPendingIntentFlags());

        builder.addAction(R.drawable.ic_kill_switch_action_cancel, ApplicationContextHolder.getString(R.string.kill_switch_notification_disable), pToggleIntent);

        return builder.build();
    }

    @Override
    protected NotificationCompat.Builder getDefaultBuilderAndCreateChannel(Context context) {
        NotificationCompat.Builder builder = super.getDefaultBuilderAndCreateChannel(context);
        // Runs after the common builder has set auto-cancel on, so a tap leaves the notification
        // up; BigTextStyle lets the full text, with the app name inserted, expand past one line.
        builder.setAutoCancel(false)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(ApplicationContextHolder.getStringWithAppName(getDefaultTextResId())));
        return builder;
    }

    @Override
    protected PendingIntent getContentIntent(Context context) {
        Intent notificationIntent = new Intent(context, MainActivity.class);
        // Clear-top drops any activities above an existing MainActivity in its task instead of
        // stacking another copy on top.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return PendingIntent.getActivity(
                ApplicationContextHolder.getContext(),
                12, notificationIntent, PendingIntentUtils.commonPendingIntentFlags()
        );
    }

    @Override
    protected int getDefaultColorResId() {
        return R.color.kill_switch_notification_color;
    }

    @Override
    protected int getChannelNameResId() {
        return R.string.kill_switch_notification_channel_name;
    }

    @Override
    protected int getChannelDescriptionResId() {
        return R.string.kill_switch_notification_channel_description;
    }

    @Override
    protected int getDefaultTextResId() {
        return R.string.kill_switch_notification_content_text;
    }

    @Override
    protected int getDefaultTitleResId() {
        return R.string.kill_switch_notification_content_title;
    }

    @Override
    protected String getChannelId() {
        return CHANNEL_ID;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }
}
