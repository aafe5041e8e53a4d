/*
 * Shows a star-rating dialog with its own data-bound layout. Moving the rating bar shows or hides
 * the positive button, rewrites its text and the message, and rebinds its click listener: ratings
 * of 3 or less lead to the feedback screen over the message bus, higher ones to the store listing.
 * The negative button either just dismisses or, when lowRating is false, opens the nested
 * ExitDialog, whose buttons publish a remind-me-later choice and close both dialogs. Feedback and
 * a successful store launch both publish RATING_REMIND_ME_LATER with isRemindMeLater false.
 */
package com.prinonia.android.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.prinonia.android.R;
import com.prinonia.android.databinding.RatingDialogBinding;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;

public class RatingDialog extends AlertDialog {
    private static final String TAG = "RatingDialog";

    /**
     * Scale of either button while it has focus, 1.2 times its normal size.
     */
    private static final float FOCUS_SCALE = 1.2f;

    private View dialogView;
    private RatingDialogBinding binding;

    /**
     * The context must be an AppCompatActivity, since it is cast for the layout inflater and set
     * as owner activity; any other context throws ClassCastException. lowRating decides only what
     * the negative button does.
     */
    private RatingDialog(Context context, Boolean lowRating) {
        super(context);

        setCancelable(false);
        binding = DataBindingUtil.inflate(((AppCompatActivity) context).getLayoutInflater(), R.layout.rating_dialog, null, false);
        dialogView = binding.getRoot();

        setView(dialogView);
        setOwnerActivity((Activity) context);

        // Transparent window background, so the default dialog frame is not drawn behind the
        // layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RatingBar ratingBar = dialogView.findViewById(R.id.rating_dialog_rating_bar);

        // A rating of 0 hides the positive button; any other value shows it and replaces its click
        // listener. With rating 4 the text is the high variant, the message is the four-star one
        // and the listener opens the store; with rating 2 the text is the low variant, the message
        // is the shared one for 1 to 3 and the listener opens feedback.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating == 0) {
                hidePositiveButtonAndSetMessage();
            } else {
                showPositiveButtonAndSetMessage((int) rating);
                getPositiveButton().setOnClickListener(positiveButtonClickListener(rating <= 3));
            }
        });

        // Once the message view loses focus it also turns non-focusable.
        dialogView.findViewById(R.id.rating_dialog_message).setOnFocusChangeListener((v, hasFocus) -> v.setFocusable(hasFocus));

        getNegativeButton().setOnClickListener(negativeButtonClickListener(lowRating));

        setEnlargementOnFocus();
    }

    /**
     * rating arrives already cut to an int; executePendingBindings applies the visibility change
     * at once, before the text is set.
     */
    private void showPositiveButtonAndSetMessage(int rating) {
        binding.setShowPositiveButton(true);
        binding.executePendingBindings();

        int positiveBtnResId = (rating <= 3) ? (R.string.rating_dialog_positive_btn_low) : (R.string.rating_dialog_positive_btn_high);
        getPositiveButton().setText(positiveBtnResId);

        setMessage(rating);
    }

    private void hidePositiveButtonAndSetMessage() {
        binding.setShowPositiveButton(false);
        binding.executePendingBindings();

        setMessage(0);
    }

    private View.OnClickListener positiveButtonClickListener(Boolean isLowRating) {
        return isLowRating ? feedbackClickListener() : googlePlayStoreClickListener();
    }

    private View.OnClickListener feedbackClickListener() {
        return view -> {
            dismiss();
            MessageBus.publish(MessageBusChannel.RATING_REMIND_ME_LATER, Message.getInstance().set("isRemindMeLater", false));
            MessageBus.publish(MessageBusChannel.GO_TO_FEEDBACK, Message.getInstance());
        };
    }

    /**
     * Tries the market URI first; if no activity handles it, falls back to the web store page, and
     * if that also fails it logs and shows an ErrorDialog. RATING_REMIND_ME_LATER is published
     * only when an activity starts, while the rating dialog is dismissed in every case.
     */
    private View.OnClickListener googlePlayStoreClickListener() {
        return v -> {
            Uri marketUri = Uri.parse("market://details?id=" + getContext().getPackageName());
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);

            // NO_HISTORY keeps the store activity out of the history stack once the user leaves
            // it; NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
            int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
            marketIntent.addFlags(flags);

            try {
                getContext().startActivity(marketIntent);
                MessageBus.publish(MessageBusChannel.RATING_REMIND_ME_LATER, Message.getInstance().set("isRemindMeLater", false));
            } catch (ActivityNotFoundException e) {
                Logger.w(TAG, "Market activity not found! ", e);

                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                    MessageBus.publish(MessageBusChannel.RATING_REMIND_ME_LATER, Message.getInstance().set("isRemindMeLater", false));
                } catch (ActivityNotFoundException webException) {
                    Logger.e(TAG, "Unable to start web view for rating! ", webException);
                    // Uses the owner activity set in the constructor as the error dialog's
                    // context.
                    ErrorDialog.getInstance(getOwnerActivity(), R.string.error_dialog_title, R.string.rating_dialog_error_message);
                }
            }

            dismiss();
        };
    }

    private View.OnClickListener negativeButtonClickListener(Boolean isLowRating) {
        // With lowRating false the negative button opens ExitDialog instead of closing, and the
        // rating dialog stays open beneath it.
        return isLowRating ? v -> dismiss() : v -> new ExitDialog(getOwnerActivity(), RatingDialog.this);
    }

    /**
     * Looked up in the inflated view on each call rather than cached.
     */
    private Button getPositiveButton() {
        return dialogView.findViewById(R.id.rating_dialog_positive_btn);
    }

    private Button getNegativeButton() {
        return dialogView.findViewById(R.id.rating_dialog_negative_btn);
    }

    /**
     * Maps 5 and 4 to their own messages, 1 to 3 to a shared one, and anything else, 0 included,
     * to the zero-star message.
     */
    private void setMessage(int rating) {
        TextView messageTextView = dialogView.findViewById(R.id.rating_dialog_message);
        int messageResId;

        switch (rating) {
            case 5:
                messageResId = R.string.rating_dialog_message_five;
                break;

            case 4:
                messageResId = R.string.rating_dialog_message_four;
                break;

            case 3:
            case 2:
            case 1:
                messageResId = R.string.rating_dialog_message_three_below;
                break;

            default:
                messageResId = R.string.rating_dialog_message_zero_stars;
                break;
        }

        messageTextView.setText(messageResId);
    }

    /**
     * One listener serves both buttons: scale 1.2 on focus, back to 1 when focus leaves.
     */
    private void setEnlargementOnFocus() {
        View.OnFocusChangeListener ratingBtnFocusChangeListener = (v, hasFocus) -> {
            float scale = hasFocus ? FOCUS_SCALE : 1;

            v.setScaleX(scale);
            v.setScaleY(scale);
        };

        getPositiveButton().setOnFocusChangeListener(ratingBtnFocusChangeListener);
        getNegativeButton().setOnFocusChangeListener(ratingBtnFocusChangeListener);
    }

    /**
     * Defaults lowRating to false, so the negative button opens ExitDialog.
     */
    public static RatingDialog getInstance(Context context) {
        return getInstance(context, false);
    }

    public static RatingDialog getInstance(Context context, Boolean lowRating) {
        RatingDialog dialog = new RatingDialog(context, lowRating);
        dialog.show();

        return dialog;
    }

    /**
     * Follow-up prompt over the rating dialog. It shows itself from its constructor, and either
     * button publishes the remind-me-later choice (true for the positive one, false for the
     * negative), then closes itself and the parent.
     */
    private static class ExitDialog extends BaseChoiceDialog {

        private final RatingDialog parentDialog;

        ExitDialog(Context context, RatingDialog parentDialog) {
            super(context);

            setDialogIconImage(R.drawable.ic_access_time).setDialogTitle(R.string.rating_dialog_title).setPositiveButtonTitle(R.string.rating_dialog_remind_me_btn).setNegativeButtonTitle(R.string.rating_dialog_do_not_remind_me_btn);

            this.parentDialog = parentDialog;
            show();
        }

        @Override
        protected View.OnClickListener positiveButtonClickListener() {
            return view -> {
                MessageBus.publish(MessageBusChannel.RATING_REMIND_ME_LATER, Message.getInstance().set("isRemindMeLater", true));
                dismiss();
                parentDialog.dismiss();
            };
        }

        @Override
        protected View.OnClickListener negativeButtonClickListener() {
            return view -> {
                MessageBus.publish(MessageBusChannel.RATING_REMIND_ME_LATER, Message.getInstance().set("isRemindMeLater", false));
                dismiss();
                parentDialog.dismiss();
            };
        }
    }
}
