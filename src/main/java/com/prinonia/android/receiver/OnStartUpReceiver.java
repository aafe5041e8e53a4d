/*
 * Posts the start-app reminder notification when the base start-up receiver calls its
 * after-Android-10 hook.
 */
package com.prinonia.android.receiver;

import android.content.Context;

import com.prinonia.android.notification.StartAppReminderNotification;
import com.brimerex.android.receiver.BaseOnStartUpReceiver;

public class OnStartUpReceiver extends BaseOnStartUpReceiver {

    @Override
    protected void onStartUpAfterAndroid10(Context context) {
        StartAppReminderNotification.makeAndNotifyNotification(context);
    }

}
