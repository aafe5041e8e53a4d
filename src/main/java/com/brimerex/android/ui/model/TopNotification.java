/*
 * Lists the top banner notifications, each paired with a priority and a string resource for its
 * message, and lets callers compare the urgency of two of them.
 */
package com.brimerex.android.ui.model;

import com.brimerex.android.R;

public enum TopNotification {

    NO_INTERNET(TopNotificationPriority.HIGHEST, R.string.top_notification_no_internet),
    EMAIL_NOT_VERIFIED(TopNotificationPriority.HIGH, R.string.top_notification_email_not_verified),
    SUB_EXPIRED(TopNotificationPriority.HIGH, R.string.top_notification_payed_user_expired),
    DATA_REACH_LIMIT(TopNotificationPriority.HIGH, R.string.top_notification_free_user_all_data_used),
    SUB_ABOUT_TO_EXPIRE(TopNotificationPriority.MEDIUM, R.string.top_notification_payed_user_about_to_expire),
    DATA_ABOUT_TO_REACH_LIMIT(TopNotificationPriority.MEDIUM, R.string.top_notification_free_user_data_about_to_reach_limit);

    private final TopNotificationPriority priority;
    private final int messageResId;

    TopNotification(final TopNotificationPriority priority, final int messageResId) {
        this.priority = priority;
        this.messageResId = messageResId;
    }

    public Boolean isHigherPriority(final TopNotification topNotification) {
        // A smaller priority value means more urgent, so NO_INTERNET (0) beats SUB_EXPIRED (1).
        // Two notifications of equal priority both return false.
        return this.priority.value() < topNotification.priority.value();
    }

    public int getMessageResId() {
        return messageResId;
    }
}
