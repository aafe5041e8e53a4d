/*
 * Posts and cancels system notifications by integer id through NotificationManagerCompat, using
 * the application context held by ApplicationContextHolder.
 */
package com.brimerex.android.common.notification.util;

import android.app.Notification;

import androidx.core.app.NotificationManagerCompat;

import com.brimerex.android.common.context.ApplicationContextHolder;

public final class NotificationUtil {

    public static void cancelNotification(int identifier) {
        NotificationManagerCompat.from(ApplicationContextHolder.getContext()).cancel(identifier);
    }

    /**
     * Posting again under an id that is already shown replaces that notification.
     */
    public static void publishNotification(int identifier, Notification notification) {
        NotificationManagerCompat.from(ApplicationContextHolder.getContext()).notify(identifier, notification);
    }
}
