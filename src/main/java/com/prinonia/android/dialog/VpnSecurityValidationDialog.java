/*
 * Reuses DisconnectDialog with its own title and message and turns its actions into broadcasts:
 * cancelling or the positive button sends KEEP_CONNECTED, and the negative button sends
 * DISCONNECT, then dismisses.
 */
package com.prinonia.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.prinonia.android.R;
import com.brimerex.android.common.action.Actions;

public class VpnSecurityValidationDialog extends DisconnectDialog {

    protected VpnSecurityValidationDialog(Context context) {
        super(context);

        setDialogTitle(R.string.vpn_security_validation_dialog_title).setDialogMessage(R.string.vpn_security_validation_dialog_message);
    }

    @Override
    protected DialogInterface.OnCancelListener dialogCancelListener() {
        return dialog -> sendBroadcast(Actions.KEEP_CONNECTED);
    }

    @Override
    protected View.OnClickListener positiveButtonClickListener() {
        // Only broadcasts; nothing in this class dismisses the dialog on this path.
        return view -> sendBroadcast(Actions.KEEP_CONNECTED);
    }

    @Override
    protected View.OnClickListener negativeButtonClickListener() {
        return view -> {
            sendBroadcast(Actions.DISCONNECT);
            dismiss();
        };
    }

    /**
     * Builds an intent carrying only the action, with no extras, and sends it from the dialog's
     * context.
     */
    private void sendBroadcast(String action) {
        Intent broadcastIntent = new Intent(action);
        getContext().sendBroadcast(broadcastIntent);
    }

    public static VpnSecurityValidationDialog getInstance(Context context) {
        VpnSecurityValidationDialog dialog = new VpnSecurityValidationDialog(context);
        dialog.show();

        return dialog;
    }
}
