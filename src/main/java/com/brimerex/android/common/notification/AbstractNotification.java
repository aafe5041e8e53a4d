/*
 * Holds the shared steps for building app notifications. Subclasses supply resource ids and
 * channel settings through abstract hooks. getDefaultBuilderAndCreateChannel first registers the
 * channel, then returns a builder filled with default content and, when one can be built, a tap
 * intent. That intent opens the app either through its package launch intent or through an
 * explicit main-activity intent, and always carries START_FROM_NOTIFICATION_EXTRA_KEY so the
 * opened screen can tell it came from a notification.
 */
package com.brimerex.android.common.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.notification.util.PendingIntentUtils;

public abstract class AbstractNotification {
    private static final String TAG = AbstractNotification.class.getSimpleName();

    public static final String START_FROM_NOTIFICATION_EXTRA_KEY = "startFromNotificationExtraKey";
    protected abstract int getDefaultIconResId();
    protected abstract int getDefaultTitleResId();
    protected abstract int getDefaultTextResId();
    protected abstract int getDefaultColorResId();
    protected abstract int getNotificationPriority();

    // Notification channels
    protected abstract String getChannelId();
    protected abstract int getChannelNameResId();
    protected abstract int getChannelDescriptionResId();
    protected abstract int getChannelImportance();
    protected abstract int getChannelLockscreenVisibility();
    protected abstract boolean getChannelShowBadge();

    protected void createChannel() {
        // Channels exist only from Android 8.0. On older versions this does nothing and the
        // builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getChannelId(), ApplicationContextHolder.getString(getChannelNameResId()), getChannelImportance());
            channel.setDescription(ApplicationContextHolder.getString(getChannelDescriptionResId()));
            channel.setLockscreenVisibility(getChannelLockscreenVisibility());
            channel.setShowBadge(getChannelShowBadge());
            // Creating a channel that already exists does not replace its importance, so this can
            // run before every build.
            NotificationManager notificationManager = ApplicationContextHolder.getContext().getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * The channel is created before the builder so a notification posted from it has a channel to
     * go to. The default text is resolved with the app name and may be overridden later.
     */
    protected NotificationCompat.Builder getDefaultBuilderAndCreateChannel(Context context) {
        createChannel();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getChannelId())
                .setSmallIcon(getDefaultIconResId())
                .setContentTitle(ApplicationContextHolder.getStringWithAppName(getDefaultTitleResId()))
                .setContentText(ApplicationContextHolder.getStringWithAppName(getDefaultTextResId()))
                .setColor(getColor(getDefaultColorResId()));

        PendingIntent pendingIntent = getContentIntent(context);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }

        return builder;
    }

    /**
     * Both paths use request code 12 with the shared flags. Each tap therefore resolves to the
     * same PendingIntent slot, and an unlocked notification's tap intent matches its public
     * version's.
     */
    protected PendingIntent getContentIntent(Context context) {
        PendingIntent pendingIntent = null;
        Intent intent = null;
        // This path assumes the package has a launcher activity, because getLaunchIntentForPackage
        // dereferences the intent it gets back.
        if (useLaunchIntentForPackage()) {
            intent = getLaunchIntentForPackage(context);
            intent.putExtra(START_FROM_NOTIFICATION_EXTRA_KEY, true);
        } else {
            try {
                intent = new Intent(ApplicationContextHolder.getContext(), ApplicationContextHolder.getMainActivityClass());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra(START_FROM_NOTIFICATION_EXTRA_KEY, true);
            } catch (NullPointerException ex) {
                Logger.e(TAG, "NPE: ", ex);
            }
        }
        if (intent != null) {
            pendingIntent = PendingIntent.getActivity(ApplicationContextHolder.getContext(), 12, intent, PendingIntentUtils.commonPendingIntentFlags());
        }
        return pendingIntent;
    }

    /**
     * Subclasses override this to open the app through its package launch intent instead of the
     * explicit main activity.
     */
    protected Boolean useLaunchIntentForPackage() {
        return false;
    }

    protected final Intent getLaunchIntentForPackage(Context context) {
        // NEW_TASK with CLEAR_TASK starts the launch activity in a fresh task, dropping any
        // activities already on the app's stack.
        Intent uiIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        uiIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return uiIntent;
    }

    /**
     * Colors resolve through the application context, not the caller's, so they come from the
     * app-wide resources.
     */
    protected final int getColor(int id) {
        return ContextCompat.getColor(ApplicationContextHolder.getContext(), id);
    }
}
