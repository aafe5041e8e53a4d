/*
 * Shared notification settings for this app's notifications: default channel importance and
 * priority, a badge, no content on the lock screen, and a common color and icon. Subclasses reuse
 * the builder from getDefaultBuilderAndCreateChannel and add their own ids, channels and texts.
 */
package com.prinonia.android.notification;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.prinonia.android.R;
import com.brimerex.android.common.notification.AbstractNotification;

public abstract class AbstractCommonNotification extends AbstractNotification {

    /**
     * Subclasses append their numeric notification id to this to form a channel id, e.g. the
     * prefix followed by 313131 for the kill switch.
     */
    protected static String CHANNEL_ID_PREFIX = "5_Euro_Vpn_";

    @Override
    protected int getChannelImportance() {
        return NotificationManager.IMPORTANCE_DEFAULT;
    }

    @Override
    protected int getChannelLockscreenVisibility() {
        return NotificationCompat.VISIBILITY_SECRET;
    }

    @Override
    protected boolean getChannelShowBadge() {
        return true;
    }

    @Override
    protected int getDefaultColorResId() {
        return R.color.color_connected;
    }

    @Override
    protected int getDefaultIconResId() {
        return R.drawable.ic_notification;
    }

    @Override
    protected int getNotificationPriority() {
        return NotificationCompat.PRIORITY_DEFAULT;
    }

    @Override
    protected NotificationCompat.Builder getDefaultBuilderAndCreateChannel(Context context) {
        NotificationCompat.Builder builder = super.getDefaultBuilderAndCreateChannel(context);
        // Only-alert-once keeps a repost under the same id from sounding again, and auto-cancel
        // removes the notification on tap; overriders call super first and then adjust, as the
        // kill switch does by turning auto-cancel back off.
        builder.setOnlyAlertOnce(true)
                .setAutoCancel(true);
        return builder;
    }
}
