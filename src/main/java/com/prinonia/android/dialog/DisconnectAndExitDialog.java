/*
 * Confirms disconnecting and exiting while a VPN connection is up, reusing the texts and the
 * injected ConnectionBucket of DisconnectDialog. The positive button only dismisses, which
 * triggers resendConnected. The negative button publishes ABORT_VPN_CONNECTION, sets the spinner
 * flag and cancels. The cancel listener then subscribes to VPN_STATE_CHANGED and kills the app
 * process once the state reaches DISABLED.
 */
package com.prinonia.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.state.VpnState;

/**
 * Dialog, which is shown, if VPN connection is established, on attempt to exit an application.
 * Asks user for confirmation of actual app / VPN connection finishing.
 */
public class DisconnectAndExitDialog extends DisconnectDialog {

    private DisconnectAndExitDialog(final Context context) {
        super(context);
        // With cancelling turned off, the back key cannot reach the cancel listener; only the
        // negative button's cancel() call does.
        setCancelable(false);
        setOnDismissListener(dialogInterface -> connectionBucket.resendConnected());
    }

    @Override
    protected View.OnClickListener positiveButtonClickListener() {
        return view -> dismiss();
    }

    @Override
    protected View.OnClickListener negativeButtonClickListener() {
        return view -> {
            MessageBus.publish(MessageBusChannel.ABORT_VPN_CONNECTION, Message.getInstance());
            // Only the binding flag is set here, unlike showSpinner, so the spinner's rotation
            // animations are not started.
            binding.setShowSpinner(true);
            // Android's cancel() also dismisses the dialog, so resendConnected runs on this path
            // too.
            cancel();
        };
    }

    @Override
    protected DialogInterface.OnCancelListener dialogCancelListener() {
        return dialogInterface -> MessageBus.subscribe(MessageBusChannel.VPN_STATE_CHANGED, (LifecycleOwner) getOwnerActivity(), message -> {
            VpnState currentState = message.getVpnState("state");
            if (VpnState.DISABLED.equals(currentState)) {
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                getOwnerActivity().finish();
            }
        });
    }

    @Override
    protected DialogInterface.OnDismissListener dialogDismissListener() {
        return dialogInterface -> connectionBucket.resendConnected();
    }

    /**
     * Creates and shows this dialog instance.
     *
     * @param context context to provide resources.
     */
    public static DisconnectAndExitDialog getInstance(Context context) {
        DisconnectAndExitDialog dialog = new DisconnectAndExitDialog(context);
        dialog.show();
        return dialog;
    }
}
