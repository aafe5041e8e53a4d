/*
 * Shows an informational dialog once an account deletion request has been accepted. Its message
 * comes from a format string filled with the app's name. The positive button only closes the
 * dialog. The negative button locks the dialog open, shows the loading spinner and asks the owner
 * activity to log out, so the owner activity must implement BaseVpnServiceActions.
 */
package com.prinonia.android.dialog;

import android.content.Context;
import android.view.View;

import com.prinonia.android.R;
import com.brimerex.android.ui.activity.BaseVpnServiceActions;

/**
 * The dialog shows, that the account deletion request is confirmed.
 * Offers to sign out.
 */
public class AccountDeleteConfirmationDialog extends BaseChoiceDialog {
    private static final String TAG = "AccountDeleteConfirmationDialog";

    private AccountDeleteConfirmationDialog(final Context context) {
        super(context);

        setDialogIconImage(R.drawable.ic_info)
                .setDialogTitle(R.string.delete_request_confirmed_dialog_title)
                .setDialogMessage(context.getResources().getString(R.string.delete_request_confirmed_dialog_message, context.getResources().getString(R.string.app_name)))
                .setPositiveButtonTitle(R.string.sign_out_dialog_positive_btn)
                .setNegativeButtonTitle(R.string.sign_out_dialog_negative_btn)
                .setSpinnerMessage(R.string.sign_out_dialog_spinner_message);
    }

    @Override
    protected View.OnClickListener positiveButtonClickListener() {
        return view -> dismiss();
    }

    @Override
    protected View.OnClickListener negativeButtonClickListener() {
        return view -> {
            // Cancelling is turned off first, so the back key cannot close the dialog while the
            // logout runs behind the spinner.
            setCancelable(false);
            showSpinner();
            ((BaseVpnServiceActions) getOwnerActivity()).logOut();
        };
    }

    /**
     * Creates and shows this dialog instance.
     *
     * @param context context to provide resources.
     */
    public static AccountDeleteConfirmationDialog getInstance(final Context context) {
        AccountDeleteConfirmationDialog dialog = new AccountDeleteConfirmationDialog(context);
        dialog.show();
        return dialog;
    }
}
