/*
 * Static helpers that dismiss or cancel a dialog only while it is showing and log a failure
 * instead of throwing, plus a lookup for strings that take the app name.
 */
package com.brimerex.android.ui.util;

import android.app.Dialog;

import androidx.annotation.StringRes;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.logger.Logger;

/**
 * Null-safe dialog helpers, also safe to call from onDestroy when the window is already gone.
 */
public final class DialogUtils {

    private static final String TAG = "DialogUtils";

    private DialogUtils() {
    }

    public static void dismissDialog(final Dialog dialog) {
        try {
            // A null or hidden dialog is skipped, so a second call does nothing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (final IllegalArgumentException e) {
            Logger.w(TAG, "Unable to dismiss dialog", e);
        }
    }

    /**
     * Unlike dismissDialog, this runs the dialog's cancel listener.
     */
    public static void cancelDialog(final Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        } catch (final IllegalArgumentException e) {
            Logger.w(TAG, "Unable to cancel dialog", e);
        }
    }

    /**
     * The string's single format argument is filled with the app name.
     */
    public static String getFormattedText(@StringRes final int id) {
        return ApplicationContextHolder.getStringWithAppName(id);
    }
}
