/*
 * Supplies the reconnection service with this app's expiry notification and main activity. Showing
 * and clearing use the same id from SubscriptionExpiredNotification, so a clear removes exactly
 * the notice that was posted.
 */
package com.prinonia.android.service;

import android.content.Context;

import com.prinonia.android.activity.MainActivity;
import com.prinonia.android.notification.SubscriptionExpiredNotification;
import com.brimerex.android.common.notification.util.NotificationUtil;
import com.brimerex.android.service.AbstractReconnectionService;

public class ConnectionService extends AbstractReconnectionService {

    @Override
    protected void showSubscriptionExpiredNotification(Context context, String subscriptionExtensionUrl) {
        SubscriptionExpiredNotification.makeAndNotifyNotification(context, subscriptionExtensionUrl);
    }

    @Override
    protected void clearSubscriptionExpiredNotification() {
        NotificationUtil.cancelNotification(SubscriptionExpiredNotification.getNotificationId());
    }

    @Override
    protected Class<?> getMainActivityClass() {
        // Returned as a class literal so the base service can target this app's activity.
        return MainActivity.class;
    }
}
