/*
 * Builds the flag set used when creating PendingIntents, chosen by the SDK level the app runs on.
 */
package com.brimerex.android.common.notification.util;

import android.app.PendingIntent;
import android.os.Build;

public final class PendingIntentUtils {

    /**
     * The class holds only static helpers; the private constructor stops it from being
     * instantiated.
     */
    private PendingIntentUtils() { }

    // FLAG_UPDATE_CURRENT, combined with FLAG_IMMUTABLE from API 23 on
    public static int commonPendingIntentFlags() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
