/*
 * Shows a loading overlay while a feedback submission is processed and closes it when the server
 * response arrives on FEEDBACK_SERVER_RESPONSE. The constructor stores the toast flag in a static
 * field and subscribes a single-event observer tied to the context's lifecycle; getInstance then
 * sets the loading text and shows the dialog. The observer builds a success or error toast and
 * triggers an internet check on failure. It then closes the dialog and unsubscribes itself.
 */
package com.prinonia.android.dialog;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;

import com.prinonia.android.R;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.SingleEventObserver;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.ws.dto.FeedbackDto;

/**
 * Dialog, which appears for Feedback processing.
 */
public class FeedbackLoadingDialog extends BaseLoadingDialog {

    /**
     * This field is static, so all instances share it: an observer reads the flag set by the most
     * recently built dialog, which is not necessarily its own.
     */
    private static Boolean showToastMessage;

    /**
     * @param context       needed for rendering and animation.
     * @param showToastFlag flag, determines - whether to show the result toast message or not.
     */
    private FeedbackLoadingDialog(final Context context, final Boolean showToastFlag) {
        super(context);

        showToastMessage = showToastFlag;

        setFeedbackServerResponseObserver(context, this);
    }

    private static void setFeedbackServerResponseObserver(final Context context, final FeedbackLoadingDialog feedbackLoadingDialog) {
        MessageBus.subscribe(
                MessageBusChannel.FEEDBACK_SERVER_RESPONSE,
                (LifecycleOwner) context,
                SingleEventObserver.getInstance((message, observer) -> {
                            FeedbackDto feedbackDto = (FeedbackDto) message.get("feedbackDto");

                            // Comparing from the literal side makes a null status count as a
                            // failure instead of throwing; any status other than "success" is
                            // treated as an error.
                            boolean isToastSuccess = "success".equals(feedbackDto.getStatus());
                            String toastMessage;
                            if (isToastSuccess) {
                                toastMessage = context.getString(R.string.feedback_fragment_successful_message);
                            } else {
                                toastMessage = context.getString(R.string.feedback_fragment_error_message);
                                MessageBus.publish(MessageBusChannel.VALIDATE_INTERNET_CONNECTION, Message.getInstance());
                            }

                            if (showToastMessage) {
                                // A success shows a short toast and a failure a long one.
                                Toast.makeText(context, toastMessage, isToastSuccess ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
                            }

                            // A failure dismisses and a success cancels. Both close the dialog,
                            // since cancel() also dismisses, but only cancel fires a cancel
                            // listener.
                            if (feedbackLoadingDialog != null && feedbackLoadingDialog.isShowing()) {
                                if (!isToastSuccess) {
                                    feedbackLoadingDialog.dismiss();
                                } else {
                                    feedbackLoadingDialog.cancel();
                                }
                            }

                            // Unsubscribing after handling means each dialog reacts to only one
                            // response.
                            MessageBus.unsubscribe(MessageBusChannel.FEEDBACK_SERVER_RESPONSE, observer);
                        }
                )
        );
    }

    /**
     * Creates dialog instance, renders it and returns to caller.
     *
     * @param mainActivity  main VPN Activity, to provide resources for Dialog and animations.
     * @param showToastFlag flag, determines, whether to show the result toast message or not.
     * @return dialog instance.
     */
    public static FeedbackLoadingDialog getInstance(final Context mainActivity, final Boolean showToastFlag) {
        FeedbackLoadingDialog dialog = new FeedbackLoadingDialog(mainActivity, showToastFlag);
        dialog.setLoadingMessage(R.string.feedback_dialog_message);
        dialog.show();
        return dialog;
    }
}
