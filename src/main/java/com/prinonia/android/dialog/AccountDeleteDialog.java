/*
 * Asks the user to confirm an account deletion request before anything is sent. The back key and
 * outside touches cannot cancel it. The positive button cancels it with no side effect, because
 * the base cancel listener does nothing. The negative button publishes REQUEST_ACCOUNT_DELETE on
 * the message bus and then dismisses the dialog.
 */
package com.prinonia.android.dialog;

import android.content.Context;
import android.view.View;

import com.prinonia.android.R;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;

/**
 * The dialog asks the user to confirm the account deletion request.
 */
public class AccountDeleteDialog extends BaseChoiceDialog {
    private static final String TAG = "AccountDeleteDialog";

    private AccountDeleteDialog(final Context context) {
        super(context);

        setCancelable(false);

        // No message text is set, so the message view stays hidden, as the base class sets it by
        // default.
        setDialogIconImage(R.drawable.ic_info)
                .setDialogTitle(R.string.delete_request_dialog_title)
                .setPositiveButtonTitle(R.string.delete_request_dialog_positive_btn)
                .setNegativeButtonTitle(R.string.delete_request_negative_btn);
    }

    @Override
    protected View.OnClickListener positiveButtonClickListener() {
        return view -> cancel();
    }

    @Override
    protected View.OnClickListener negativeButtonClickListener() {
        return view -> {
            MessageBus.publish(MessageBusChannel.REQUEST_ACCOUNT_DELETE);

            dismiss();
        };
    }

    /**
     * Creates and shows this dialog instance.
     *
     * @param context context to provide resources.
     */
    public static AccountDeleteDialog getInstance(final Context context) {
        AccountDeleteDialog dialog = new AccountDeleteDialog(context);
        dialog.show();
        return dialog;
    }
}
