/*
 * Builds dialogs from a layout resource and returns both the dialog and its inflated root view, so
 * callers can find and wire child views after creation. Each builder inflates the layout through
 * the activity's layout inflater with no parent. It then either hands the view to an AlertDialog
 * builder or sets it as a plain Dialog's content. The pair comes back in DialogFactoryDto, a
 * holder that compares by value.
 */
package com.brimerex.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public abstract class AbstractDialogFactory {

    /**
     * Immutable pair of a dialog and the view inflated for it; equality and hash code go field by
     * field, and a null field is equal only to null.
     */
    protected static class DialogFactoryDto<D> {
        private final D dialog;
        private final View dialogView;

        public DialogFactoryDto(final D dialog, final View dialogView) {
            this.dialog = dialog;
            this.dialogView = dialogView;
        }

        /**
         * Lets subclasses refuse equality; equals asks the other object as well, so both sides
         * must accept before any field is compared.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof DialogFactoryDto;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof DialogFactoryDto)) return false;
            final DialogFactoryDto<?> other = ( DialogFactoryDto<?>) o;
            if (!other.canEqual( this)) return false;
            final Object this$dialog = this.getDialog();
            final Object other$dialog = other.getDialog();
            if (null == this$dialog ? other$dialog != null : !this$dialog.equals(other$dialog)) return false;
            final Object this$dialogView = this.getDialogView();
            final Object other$dialogView = other.getDialogView();
            if (null == this$dialogView ? other$dialogView != null : !this$dialogView.equals(other$dialogView)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Hash starts at 1, and for each field it multiplies by 59 and adds that field's hash,
            // or 43 when the field is null; e.g. two null fields give (1*59+43)*59+43 = 6061.
            final int PRIME = 59;
            int result = 1;
            final Object $dialog = this.getDialog();
            result = result * PRIME + ($dialog == null ? 43 : $dialog.hashCode());
            final Object $dialogView = this.getDialogView();
            result = result * PRIME + ($dialogView == null ? 43 : $dialogView.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "AbstractDialogFactory.DialogFactoryDto(dialog=" + this.getDialog() + ", dialogView=" + this.getDialogView() + ")";
        }

        public D getDialog() {
            return this.dialog;
        }

        public View getDialogView() {
            return this.dialogView;
        }
    }

    /**
     * Context must be an AppCompatActivity because it is cast to reach the layout inflater, and
     * cancelable must not be null because setCancelable takes a primitive.
     */
    protected static DialogFactoryDto<AlertDialog> makeAlertDialog(final Context context, @LayoutRes final int dialogLayoutResId, final Boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = ((AppCompatActivity) context).getLayoutInflater().inflate(dialogLayoutResId, null);
        builder.setView(dialogView);
        builder.setCancelable(cancelable);
        return new DialogFactoryDto<>(builder.create(), dialogView);
    }

    /**
     * Entry point for plain dialogs, which here are always non-cancelable and fullscreen.
     */
    protected static DialogFactoryDto<Dialog> makeDialog(final Context context, @LayoutRes final int dialogLayoutResId) {
        return makeDialog(context, dialogLayoutResId, false, true);
    }

    private static DialogFactoryDto<Dialog> makeDialog(final Context context, @LayoutRes final int dialogLayoutResId, final Boolean cancelable, final Boolean fullscreen) {
        Dialog dialog = new Dialog(context);
        View dialogView = ((AppCompatActivity) context).getLayoutInflater().inflate(dialogLayoutResId, null);
        // The title feature has to be requested before setContentView, which is why the content is
        // set inside each branch rather than once before it.
        if (fullscreen) {
            dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
            dialog.setContentView( dialogView);
            Window window = dialog.getWindow();
            // -1 for width and height means match parent, so the window fills the screen; clearing
            // the dim flag and setting a transparent background leave only the layout visible.
            window.setLayout(-1, -1);
            window.clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
        } else {
            dialog.setContentView( dialogView);
        }
        dialog.setCancelable( cancelable);
        return new DialogFactoryDto<>( dialog, dialogView);
    }
}
