package com.brimerex.android.common.notification.util;

import android.os.Build;

/**
 * Holds the PendingIntent flag set shared by notification actions.
 */
public final class PendingIntentUtils {

    private PendingIntentUtils() { }

    // FLAG_UPDATE_CURRENT, combined with FLAG_IMMUTABLE from API 23 on
    public static int commonPendingIntentFlags() {
        return Build.VERSION.SDK_INT >= 23 ? 201326592 : 134217728;
    }
}
