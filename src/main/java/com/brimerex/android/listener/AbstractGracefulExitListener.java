/*
 * Subscribes an activity to the graceful-exit channel of the message bus and reacts to each
 * graceful-exit message. It records the message's exception to Crashlytics, then asks the subclass
 * for an error dialog. Once that dialog is dismissed, it broadcasts the turn-off action locally.
 * Messages that do not resolve to a graceful-exit message are ignored.
 */
package com.brimerex.android.listener;

import android.app.Dialog;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimerex.android.common.action.Actions;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.GracefulExitMessage;
import com.brimerex.android.ui.activity.BaseActivity;

public abstract class AbstractGracefulExitListener {

  protected AbstractGracefulExitListener(final BaseActivity activity) {
    MessageBus.subscribe(MessageBusChannel.GRACEFUL_EXIT_CHANNEL, activity, message -> {
      // getInstance returns null for messages that are not graceful exits, so the null check
      // filters those out.
      var gracefulExitMessage = GracefulExitMessage.getInstance(message);
      if (gracefulExitMessage != null) {
        Logger.recordToCrashlytics(gracefulExitMessage.getException());
        // The turn-off broadcast fires only on dismissal, so makeErrorDialog must return a
        // non-null dialog.
        makeErrorDialog(activity).setOnDismissListener(
            dialog -> LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(new Intent().setAction(Actions.TURN_OFF)));
      }
    });
  }

  protected abstract Dialog makeErrorDialog(final BaseActivity activity);
}
