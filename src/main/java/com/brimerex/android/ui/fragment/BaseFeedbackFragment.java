/*
 * Runs the feedback send flow: for the life of the view it listens on the SEND_FEEDBACK channel,
 * and each message shows a loading dialog, sends the text from getFeedbackText with the message's
 * "dto" disclaimer through the injected FeedbackRepository, then sets what cancelling that dialog
 * does. On a phone view, cancelling navigates to the dashboard; on a TV view it clears the
 * description field and publishes a focus request for the dashboard connection button. The five
 * protected hooks throw in this class, so a subclass must override every one that the handler
 * reaches.
 */
package com.brimerex.android.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.SingleEventObserver;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.repository.FeedbackRepository;
import com.brimerex.android.ui.dto.FeedbackDisclaimerDto;

import javax.inject.Inject;

public class BaseFeedbackFragment extends BaseFragment {
    @Inject
    FeedbackRepository feedbackRepository;
    /**
     * Set by subclasses and may stay null; the TV cancel path checks for null before clearing it.
     */
    protected EditText descriptionEditTextField;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getViewLifecycleOwner is only valid once the view exists, which is why the subscription
        // is made here and not in onCreate.
        MessageBus.subscribe(MessageBusChannel.SEND_FEEDBACK, getViewLifecycleOwner(), SingleEventObserver.getInstance(
                (message, observer) -> {
                    // The dialog is obtained before sending, and its cancel listener is attached
                    // after sending, so the listener is in place for the rest of the dialog's
                    // life.
                    Dialog dialog = getFeedbackLoadingDialog(getActivity());

                    // A "dto" entry of another type throws ClassCastException here; a missing or
                    // null entry is passed on as null.
                    FeedbackDisclaimerDto feedbackDisclaimerDto = (FeedbackDisclaimerDto) message.get("dto");
                    feedbackRepository.sendFeedback(getFeedbackText(), feedbackDisclaimerDto);

                    // Only cancellation is handled; a dialog dismissed without being cancelled
                    // triggers neither branch.
                    if (!isTvView()) {
                        dialog.setOnCancelListener(dialogInterface -> {
                            getFeedbackNavController().navigate(getGoToDashboardNavDirection());
                        });
                    } else {
                        dialog.setOnCancelListener(dialogInterface -> {
                            if (descriptionEditTextField != null) {
                                descriptionEditTextField.setText("");
                            }
                            MessageBus.publish(MessageBusChannel.FOCUS_REQUEST_DASHBOARD_CONNECTION_DISCONNECTION_BUTTON,
                                    Message.getInstance());
                        });

                    }
                }
        ));
    }

    protected Dialog getFeedbackLoadingDialog(final Context context) {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    protected NavController getFeedbackNavController() {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    protected NavDirections getGoToDashboardNavDirection() {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    protected boolean isTvView() {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    protected String getFeedbackText() {
        throw new UnsupportedOperationException("Method not implemented!");
    }
}
