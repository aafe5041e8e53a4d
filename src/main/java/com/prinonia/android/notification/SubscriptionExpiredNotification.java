/*
 * Shows a notice that the subscription has expired, posted through NotificationUtil under a fixed
 * id, whose tap opens the main activity class from ApplicationContextHolder. Unlike the other
 * notifications, its channel id is a fixed literal rather than the prefix plus id. Both ids are
 * exposed statically so a service can clear the notice later.
 */
package com.prinonia.android.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.prinonia.android.R;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.notification.util.NotificationUtil;
import com.brimerex.android.common.notification.util.PendingIntentUtils;

public class SubscriptionExpiredNotification extends AbstractCommonNotification {

    private static final int NOTIFICATION_ID = 424242;
    private static final String CHANNEL_ID = "5 Euro VPN";
    private final String subscriptionExtensionUrl;

    /**
     * Private; instances come only from makeAndNotifyNotification.
     */
    private SubscriptionExpiredNotification(final String subscriptionExtensionUrl) {
        this.subscriptionExtensionUrl = subscriptionExtensionUrl;
    }

    public static void makeAndNotifyNotification(final Context context, final String subscriptionExtensionUrl) {
        SubscriptionExpiredNotification subscriptionExpiredNotification = new SubscriptionExpiredNotification(subscriptionExtensionUrl);
        Notification notification = subscriptionExpiredNotification.getDefaultBuilderAndCreateChannel(context)
                .build();

        // Reposting under NOTIFICATION_ID replaces any earlier expiry notice, and
        // ConnectionService cancels it by the same id.
        NotificationUtil.publishNotification(NOTIFICATION_ID, notification);
    }

    @Override
    protected PendingIntent getContentIntent(Context context) {
        // The main activity class is looked up at runtime instead of referencing MainActivity
        // directly.
        Intent notificationIntent = new Intent(
                ApplicationContextHolder.getContext(),
                ApplicationContextHolder.getMainActivityClass()
        );
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 12987 differs from the kill-switch content intent's 12, keeping the two
        // activity PendingIntents distinct.
        return PendingIntent.getActivity(
                ApplicationContextHolder.getContext(),
                12987, notificationIntent, PendingIntentUtils.commonPendingIntentFlags()
        );
    }


    /**
     * Public copy of the channel id for callers outside this class.
     */
    public static String getNotificationChannelId() {
        return CHANNEL_ID;
    }

    @Override
    protected String getChannelId() {
        return CHANNEL_ID;
    }

    @Override
    protected int getChannelNameResId() {
        return R.string.subscription_expired_notification_channel_name;
    }

    @Override
    protected int getChannelDescriptionResId() {
        return R.string.subscription_expired_notification_channel_description;
    }

    @Override
    protected int getDefaultTitleResId() {
        return R.string.subscription_expired_notification_content_title;
    }

    @Override
    protected int getDefaultTextResId() {
        return R.string.subscription_expired_notification_content_text;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

}
