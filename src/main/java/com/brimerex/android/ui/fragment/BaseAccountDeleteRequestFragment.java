/*
 * Turns an account-delete request arriving on the message bus into a feedback message and a chain
 * of dialogs that ends on the dashboard. onViewCreated subscribes for the view's lifecycle. Each
 * event shows the loading dialog, sends the request text through the injected repository, and
 * hangs the confirmation dialog and the navigation on the dialogs' cancel and dismiss callbacks.
 * Dialogs, navigation and the user's text come from protected hooks that throw unless a subclass
 * overrides them.
 */
package com.brimerex.android.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.SingleEventObserver;
import com.brimerex.android.repository.FeedbackRepository;
import com.brimerex.android.ui.dto.FeedbackDisclaimerDto;

import java.text.MessageFormat;
import java.util.Objects;

import javax.inject.Inject;

public class BaseAccountDeleteRequestFragment extends BaseFragment {

    @Inject
    FeedbackRepository feedbackRepository;
    protected EditText descriptionEditTextField;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MessageBus.subscribe(MessageBusChannel.REQUEST_ACCOUNT_DELETE, getViewLifecycleOwner(), SingleEventObserver.getInstance((message, observer) -> {
            // 1) show loading indicator
            // 2) send feedback with the delete request
            // 3) after loading indicator is cancelled, redirect to delete confirmation
            // 4) once delete confirmation is dismissed, redirect back to dashboard screen
            final Dialog loadingDialog = getLoadingDialog(getActivity());
            final String messageBase = "User wants to delete his/her account.";
            // Objects.toString turns a null feedback text into an empty string, so the message is
            // the base sentence plus two newlines, never the word null.
            final String feedbackMessage = MessageFormat.format(
                    "{0}\n\n{1}",
                    messageBase,
                    Objects.toString(getFeedbackText(), "")
            );
            // Negative disclaimer: no manufacturer, model, device or OS version is attached to the
            // delete request.
            feedbackRepository.sendFeedback(feedbackMessage, FeedbackDisclaimerDto.getNegativeInstance());

            // Navigation waits first for the loading dialog to be cancelled, then for the
            // confirmation dialog to be dismissed; setOnCancelListener replaces any cancel
            // listener set on that dialog before.
            loadingDialog.setOnCancelListener(dialog -> {
                getDeleteConfirmationDialog(getActivity()).setOnDismissListener(confirmationDialog -> {
                    getNavigationController().navigate(getDirectionToDashboard());
                });
            });
        }));
    }

    /**
     * Each hook below throws UnsupportedOperationException unless overridden; all except isTvView
     * are called by the delete handler above.
     */
    protected NavDirections getDirectionToDashboard() {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    protected NavController getNavigationController() {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    protected Dialog getDeleteConfirmationDialog(Context context) {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    protected Dialog getLoadingDialog(Context context) {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    protected boolean isTvView() {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    protected String getFeedbackText() {
        throw new UnsupportedOperationException("Method not implemented!");
    }
}
