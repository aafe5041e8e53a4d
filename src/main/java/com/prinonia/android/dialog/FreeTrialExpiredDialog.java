/*
 * Shows a one-button notice that the free trial has expired; getInstance builds and shows it in
 * one call, and the positive button only dismisses it.
 */
package com.prinonia.android.dialog;

import android.content.Context;
import android.view.View;

import com.prinonia.android.R;

public class FreeTrialExpiredDialog extends BaseChoiceDialog {

    /**
     * Private, so getInstance is the only way to create one.
     */
    private FreeTrialExpiredDialog(Context context) {
        super(context);

        setDialogIconImage(R.drawable.ic_access_time).setDialogTitle(R.string.free_trial_expired_dialog_title).setDialogMessage(R.string.free_trial_expired_dialog_message).setPositiveButtonTitle(R.string.choice_dialog_positive_btn);
    }

    @Override
    protected View.OnClickListener positiveButtonClickListener() {
        return v -> dismiss();
    }

    public static FreeTrialExpiredDialog getInstance(Context context) {
        FreeTrialExpiredDialog dialog = new FreeTrialExpiredDialog(context);
        dialog.show();
        return dialog;
    }
}
