/*
 * Shows a blocking prompt built from the mandatory-update strings; its positive button shows the
 * spinner and passes this dialog to the update manager's checkAppUpdate.
 */
package com.prinonia.android.dialog;

import android.content.Context;
import android.view.View;

import com.prinonia.android.R;
import com.brimerex.android.controller.AbstractInAppUpdateManager;

public class MandatoryUpdateDialog extends BaseChoiceDialog {
    /**
     * Supplied through the constructor and used only by the positive button.
     */
    private final AbstractInAppUpdateManager inAppUpdateManager;

    protected MandatoryUpdateDialog(Context context, AbstractInAppUpdateManager inAppUpdateManager) {
        super(context);

        this.inAppUpdateManager = inAppUpdateManager;
        // Not cancelable, so back or an outside touch cannot close it, and nothing in this class
        // dismisses it.
        setCancelable(false);
        setDialogIconImage(R.drawable.ic_update)
                .setDialogTitle(R.string.mandatory_update_dialog_title)
                .setDialogMessage(R.string.mandatory_update_dialog_message)
                .setPositiveButtonTitle(R.string.error_dialog_positive_btn)
                .setSpinnerMessage(R.string.loading_dialog_login);
    }
    @Override
    protected View.OnClickListener positiveButtonClickListener() {
        // The spinner is shown before the check starts, so progress is visible while it runs.
        return view -> {
            showSpinner();
            inAppUpdateManager.checkAppUpdate(this);
        };
    }

    public static MandatoryUpdateDialog getInstance(Context context, AbstractInAppUpdateManager inAppUpdateManager) {
        MandatoryUpdateDialog dialog = new MandatoryUpdateDialog(context, inAppUpdateManager);
        dialog.show();
        return dialog;
    }
}
