/*
 * Gives the kill-switch service its session name and notification: showing starts the service in
 * the foreground with the kill-switch notification, and cancelling removes it by the same id.
 */
package com.prinonia.android.service;

import android.app.Notification;

import com.prinonia.android.R;
import com.prinonia.android.notification.KillSwitchNotification;
import com.brimerex.android.common.notification.util.NotificationUtil;
import com.brimerex.android.service.AbstractKillSwitchService;

public class KillSwitchService extends AbstractKillSwitchService {

    @Override
    protected String getSessionName() {
        return getString(R.string.app_name);
    }

    @Override
    protected void showKillSwitchNotification(long vpnConnectionId) {
        Notification notification = KillSwitchNotification.makeNotification(this);
        // Passing the shared id lets cancelNotification later remove this same foreground
        // notification.
        startForeground(KillSwitchNotification.getNotificationId(), notification);
    }

    @Override
    protected void cancelNotification() {
        NotificationUtil.cancelNotification(KillSwitchNotification.getNotificationId());
    }

}
