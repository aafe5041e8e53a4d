/*
 * One-button notice built from the offline strings; getInstance shows it right away.
 */
package com.prinonia.android.dialog;

import android.content.Context;
import android.view.View;

import com.prinonia.android.R;

public class OfflineDialog extends BaseChoiceDialog {

    private OfflineDialog(Context context) {
        super(context);

        setDialogIconImage(R.drawable.ic_offline).setDialogTitle(R.string.offline_dialog_title).setDialogMessage(R.string.offline_dialog_message).setPositiveButtonTitle(R.string.choice_dialog_positive_btn);
    }

    @Override
    protected View.OnClickListener positiveButtonClickListener() {
        // cancel, rather than dismiss, also fires any registered cancel listener before
        // dismissing; the isShowing check skips the call when the dialog is already gone.
        return view -> {
            if (isShowing()) {
                cancel();
            }
        };
    }

    public static OfflineDialog getInstance(Context context) {
        OfflineDialog offlineDialog = new OfflineDialog(context);
        offlineDialog.show();

        return offlineDialog;
    }
}
