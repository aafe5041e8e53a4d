/*
 * Two-button sign-out prompt. The positive button cancels the dialog; the negative one blocks
 * cancelling, shows the spinner and calls logOut on the owner activity, which must implement
 * BaseVpnServiceActions or the cast throws ClassCastException.
 */
package com.prinonia.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.prinonia.android.R;
import com.brimerex.android.ui.activity.BaseVpnServiceActions;

public class SignOutDialog extends BaseChoiceDialog {

    private SignOutDialog(Context context) {
        super(context);

        setDialogIconImage(R.drawable.ic_info).setDialogTitle(R.string.sign_out_dialog_title).setPositiveButtonTitle(R.string.sign_out_dialog_positive_btn).setNegativeButtonTitle(R.string.sign_out_dialog_negative_btn).setSpinnerMessage(R.string.sign_out_dialog_spinner_message);
    }

    @Override
    protected View.OnClickListener positiveButtonClickListener() {
        return view -> cancel();
    }

    @Override
    protected View.OnClickListener negativeButtonClickListener() {
        return view -> {
            // Made non-cancelable first, so back cannot close the dialog while logOut runs.
            setCancelable(false);
            showSpinner();
            ((BaseVpnServiceActions) getOwnerActivity()).logOut();
        };
    }

    /**
     * Returns the base listener unchanged, as does the dismiss listener override below.
     */
    @Override
    protected DialogInterface.OnCancelListener dialogCancelListener() {
        return super.dialogCancelListener();
    }

    @Override
    protected DialogInterface.OnDismissListener dialogDismissListener() {
        return super.dialogDismissListener();
    }

    public static SignOutDialog getInstance(Context context) {
        SignOutDialog dialog = new SignOutDialog(context);
        dialog.show();

        return dialog;
    }
}
