/*
 * Resolves a top notification's message from its string resource, and returns an empty string when
 * no notification is given.
 */
package com.brimerex.android.ui.helper;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.ui.model.TopNotification;

public class TopNotificationViewHelper {

    public static String getNotificationText(final TopNotification topNotification) {
        return topNotification == null ? "" : ApplicationContextHolder.getString(topNotification.getMessageResId());
    }

}
