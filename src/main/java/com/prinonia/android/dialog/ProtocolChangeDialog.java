/*
 * Two-button prompt built from the protocol-change strings. Confirming publishes an
 * ABORT_VPN_CONNECTION message with useReconnection set to true and then closes the dialog;
 * declining only closes it. Both buttons close through DialogUtils.dismissDialog.
 */
package com.prinonia.android.dialog;

import android.content.Context;
import android.view.View;

import com.prinonia.android.R;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.ui.util.DialogUtils;

public class ProtocolChangeDialog extends BaseChoiceDialog {

    protected ProtocolChangeDialog(Context context) {
        super(context);

        setDialogIconImage(R.drawable.ic_question_mark).setDialogTitle(R.string.protocol_change_dialog_title).setDialogMessage(R.string.protocol_change_dialog_message).setPositiveButtonTitle(R.string.protocol_change_positive_btn).setNegativeButtonTitle(R.string.protocol_change_negative_btn).setSpinnerMessage(R.string.disconnect_dialog_spinner_message);
    }

    @Override
    protected View.OnClickListener positiveButtonClickListener() {
        // The abort request, with useReconnection true, goes out on the message bus first, and the
        // dialog is closed only afterwards.
        return view -> {
            MessageBus.publish(MessageBusChannel.ABORT_VPN_CONNECTION, Message.getInstance().set("useReconnection", true));
            DialogUtils.dismissDialog(ProtocolChangeDialog.this);
        };
    }

    @Override
    protected View.OnClickListener negativeButtonClickListener() {
        return view -> DialogUtils.dismissDialog(ProtocolChangeDialog.this);
    }

    /**
     * The dialog is shown before it is returned, so callers always get a visible instance.
     */
    public static ProtocolChangeDialog getInstance(Context context) {
        ProtocolChangeDialog dialog = new ProtocolChangeDialog(context);
        dialog.show();

        return dialog;
    }
}
