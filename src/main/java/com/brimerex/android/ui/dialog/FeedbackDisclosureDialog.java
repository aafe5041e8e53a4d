/*
 * Feedback disclosure dialog with its own content and button labels. Both buttons publish on the
 * send-feedback channel under the key dto, holding either the positive or the negative
 * FeedbackDisclaimerDto, and then close. Listeners therefore learn the user's answer from the
 * payload, not from the channel.
 */
package com.brimerex.android.ui.dialog;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.brimerex.android.R;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.ui.dto.FeedbackDisclaimerDto;

public class FeedbackDisclosureDialog extends BaseSimpleDisclosureDialog {

    @Override
    protected View.OnClickListener getPositiveButtonClickListener() {
        return view -> {
            // Publishes before dismissing; only the dto instance differs from the negative button.
            MessageBus.publish( MessageBusChannel.SEND_FEEDBACK, Message.getInstance().set( "dto", FeedbackDisclaimerDto.getPositiveInstance()));
            dismiss();
        };
    }

    @Override
    protected View.OnClickListener getNegativeButtonClickListener() {
        return view -> {
            MessageBus.publish( MessageBusChannel.SEND_FEEDBACK, Message.getInstance().set( "dto", FeedbackDisclaimerDto.getNegativeInstance()));
            dismiss();
        };
    }

    /**
     * Shows at once under a fixed tag; the show is dropped if another disclosure dialog is open.
     */
    public static FeedbackDisclosureDialog getInstance(final FragmentManager manager) {
        FeedbackDisclosureDialog dialog = new FeedbackDisclosureDialog();
        dialog.show( manager, "FeedbackDisclosureDialog");
        return dialog;
    }

    @Override
    protected int getContentResId() {
        return R.string.feedback_disclosure_dialog_content;
    }

    @Override
    protected int getPositiveButtonTextResId() {
        return R.string.feedback_disclosure_dialog_positive_button;
    }

    @Override
    protected int getNegativeButtonTextResId() {
        return R.string.feedback_disclosure_dialog_negative_button;
    }
}
