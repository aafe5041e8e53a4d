/*
 * Builds a loading dialog, with or without a message resource id.
 */
package com.prinonia.android.dialog;

import android.content.Context;

public class LoadingDialog extends BaseLoadingDialog {

    protected LoadingDialog(Context context) {
        super(context);
    }

    /**
     * Unlike the other factories in this package, neither overload calls show, so the caller must
     * show the dialog itself.
     */
    public static LoadingDialog getInstance(Context context) {
        return new LoadingDialog(context);
    }

    public static LoadingDialog getInstance(Context context, int loadingMessage) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setLoadingMessage(loadingMessage);

        return dialog;
    }
}
