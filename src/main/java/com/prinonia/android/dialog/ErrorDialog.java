package com.prinonia.android.dialog;

import android.content.Context;
import android.view.View;

import com.prinonia.android.R;

/**
 * Simple error-information dialog, to show when something goes wrong.
 */
public class ErrorDialog extends BaseChoiceDialog {

    /**
     * Uses the error positive button title, when isErrorPositive is set.
     */
    private ErrorDialog(final Context context, final int titleId, final int messageId, final Boolean isErrorPositive) {
        // Throws NullPointerException when isErrorPositive is a null Boolean.
        super(context);

        setDialogIconImage(R.drawable.ic_alert)
                .setDialogTitle(titleId)
                .setDialogMessage(messageId)
                .setPositiveButtonTitle(isErrorPositive ? R.string.error_dialog_positive_btn : R.string.choice_dialog_positive_btn);
    }

    private ErrorDialog(final Context context, final String title, final String message) {
        super(context);

        setDialogIconImage(R.drawable.ic_alert)
                .setDialogTitle(title)
                .setDialogMessage(message)
                .setPositiveButtonTitle(R.string.choice_dialog_positive_btn);
    }


    /**
     * The app-closing variant offers only a negative close button.
     */
    private ErrorDialog(final Context context, final int titleId, final int messageId) {
        super(context);

        setDialogIconImage(R.drawable.ic_alert)
                .setDialogTitle(titleId)
                .setDialogMessage(messageId)
                .hidePositiveButton()
                .setNegativeButtonTitle(R.string.error_dialog_close_app_negative_button);
    }

    @Override
    protected View.OnClickListener positiveButtonClickListener() {
        return view -> dismiss();
    }

    @Override
    protected View.OnClickListener negativeButtonClickListener() {
        // Closing only dismisses the dialog; any app shutdown happens elsewhere.
        return view -> dismiss();

    }

    /**
     * Creates and shows app closing error dialog with negative button only.
     *
     * @param context app context, to provide translations.
     */
    public static ErrorDialog getInstanceForAppClosing(final Context context) {
        ErrorDialog dialog = new ErrorDialog(context, R.string.error_dialog_close_app_title, R.string.error_dialog_close_app_content);
        dialog.show();
        return dialog;
    }

    /**
     * Creates and shows dialog instance.
     *
     * @param context app context, to provide translations.
     */
    public static ErrorDialog getInstance(final Context context, final Boolean isErrorPositive) {
        ErrorDialog dialog = new ErrorDialog(context, R.string.error_dialog_title, R.string.error_dialog_message, isErrorPositive);
        dialog.show();
        return dialog;
    }

    /**
     * Creates and shows dialog instance with string resource messages.
     *
     * @param context context to provide translations.
     */
    public static ErrorDialog getInstance(final Context context, final int titleId, final int messageId) {
        // The false value gives this variant the default positive title.
        ErrorDialog dialog = new ErrorDialog(context, titleId, messageId, false);
        dialog.show();
        return dialog;
    }

    /**
     * Creates and shows dialog instance with provided message.
     *
     * @param context context to provide translations.
     */
    public static ErrorDialog getInstance(final Context context, final String title, final String message) {
        ErrorDialog dialog = new ErrorDialog(context, title, message);
        dialog.show();
        return dialog;
    }
}
