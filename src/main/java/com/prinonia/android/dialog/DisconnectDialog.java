/*
 * Asks the user to confirm a VPN disconnect. The positive button cancels the dialog, and the
 * cancel listener then calls resendConnected on the injected ConnectionBucket. The negative button
 * logs the action, publishes DISCONNECT_VPN_CONNECTION and dismisses without resending. The
 * constructor only sets the icon and texts, so DisconnectAndExitDialog inherits this content and
 * replaces the listeners.
 */
package com.prinonia.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.prinonia.android.R;
import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;

import javax.inject.Inject;

/**
 * Dialog, which is shown at disconnect attempt.
 * Asks user for confirmation.
 */
public class DisconnectDialog extends BaseChoiceDialog {

    private static final String TAG = "DisconnectDialog";

    /**
     * Toothpick fills this at the end of the base constructor. It is protected so that
     * DisconnectAndExitDialog can call resendConnected too.
     */
    @Inject
    protected ConnectionBucket connectionBucket;

    protected DisconnectDialog(final Context context) {
        super(context);
        setDialogIconImage(R.drawable.ic_warning)
                .setDialogTitle(R.string.disconnect_dialog_title)
                .setDialogMessage(R.string.disconnect_dialog_message)
                .setPositiveButtonTitle(R.string.disconnect_dialog_positive_btn)
                .setNegativeButtonTitle(R.string.disconnect_dialog_negative_btn)
                .setSpinnerMessage(R.string.disconnect_dialog_spinner_message);
    }

    @Override
    protected View.OnClickListener positiveButtonClickListener() {
        return view -> cancel();
    }

    @Override
    protected View.OnClickListener negativeButtonClickListener() {
        return view -> {
            Logger.i(TAG, "Disconnecting, user initiated!");
            MessageBus.publish(MessageBusChannel.DISCONNECT_VPN_CONNECTION, Message.getInstance());
            dismiss();
        };
    }

    @Override
    protected DialogInterface.OnCancelListener dialogCancelListener() {
        // This also runs when the user presses back, because this dialog stays cancelable.
        return dialogInterface -> {
            connectionBucket.resendConnected();
        };
    }

    /**
     * Creates and shows this dialog instance.
     *
     * @param context context to provide resources.
     */
    public static DisconnectDialog getInstance(final Context context) {
        DisconnectDialog dialog = new DisconnectDialog(context);
        dialog.show();
        return dialog;
    }
}
