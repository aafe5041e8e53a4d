/*
 * Sends user feedback to the feedback API and reports the outcome on the message bus. sendFeedback
 * builds a user info string and starts an asynchronous Retrofit call. Both callbacks lead into
 * handleFeedback, which always publishes a FeedbackDto on FEEDBACK_SERVER_RESPONSE under the key
 * "feedbackDto" and then logs and records any throwable. Callers get no return value and learn the
 * result only from that published message.
 */
package com.brimerex.android.repository.impl;

import com.brimerex.android.common.exception.FeedbackReportNonFatalException;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.User;
import com.brimerex.android.repository.FeedbackRepository;
import com.brimerex.android.ui.dto.FeedbackDisclaimerDto;
import com.brimerex.android.util.UserUtils;
import com.brimerex.android.ws.dto.FeedbackDto;
import com.brimerex.android.ws.factory.FeedbackApiClientFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.internal.EverythingIsNonNull;

/**
 *  Repository for communication with feedback api.
 */
public class FeedbackRepositoryImpl implements FeedbackRepository {
    private static final String TAG = FeedbackRepositoryImpl.class.getSimpleName();

    private final UserData userData;
    private final FeedbackApiClientFactory feedbackApiClientFactory;

    public FeedbackRepositoryImpl(final FeedbackApiClientFactory feedbackApiClientFactory,
                                  final UserData userData) {
        this.feedbackApiClientFactory = feedbackApiClientFactory;
        this.userData = userData;
    }

    @Override
    public void sendFeedback(final String description, final FeedbackDisclaimerDto disclaimerDto) {
        Logger.i(TAG, "Sending feedback");
        final User user = userData.getValue();
        // Without a user nothing is sent, but an error DTO carrying "User null!" is still
        // published so listeners get a reply.
        if (user == null) {
            handleFeedback(null, new Throwable("User null!"));
            return;
        }
        final String sep = ", ";
        // The disclaimed data comes first, then ", ", then the user info from UserUtils; for
        // example "A" and "B" give "A, B".
        final String userFeedbackInfo =
                disclaimerDto.getDisclaimedData() + sep + UserUtils.getFeedbackUserInfo(user);
        final String authenticationToken = user.getAuthenticationCode();
        feedbackApiClientFactory.create().sendFeedback("YOUR_FEEDBACK_API_KEY",
                authenticationToken, description, userFeedbackInfo)
                .enqueue(new Callback<FeedbackDto>() {
                    @Override
                    @EverythingIsNonNull
                    public void onResponse(final Call<FeedbackDto> call,
                                           final Response<FeedbackDto> response) {
                        // For a non-2xx reply Retrofit leaves body() null, so handleFeedback
                        // publishes an error DTO with an empty message.
                        final FeedbackDto feedbackDto = response.body();
                        handleFeedback(feedbackDto, null);
                        // When permission was granted, the non-fatal report is recorded on any
                        // HTTP reply, but not on a network failure.
                        if (disclaimerDto.permissionGranted()) {
                            Logger.recordToCrashlytics(FeedbackReportNonFatalException.
                                    getInstance(description, userFeedbackInfo));
                        }
                    }

                    @Override
                    @EverythingIsNonNull
                    public void onFailure(final Call<FeedbackDto> call, final Throwable throwable) {
                        handleFeedback(null, throwable);
                    }
                });
    }

    private void handleFeedback(final FeedbackDto responseFeedbackDto, final Throwable throwable) {
        FeedbackDto feedbackThrowableDto = responseFeedbackDto;
        // A null response stands for failure, so a DTO with status "error" is built in its place.
        // It carries the throwable's message, or empty text when there is no throwable.
        if (feedbackThrowableDto == null) {
            feedbackThrowableDto = new FeedbackDto();
            feedbackThrowableDto.setStatus("error");
            final String errorMessage = (throwable == null) ? "" : throwable.getMessage();
            feedbackThrowableDto.setMessage(errorMessage);
        }
        MessageBus.publish(MessageBusChannel.FEEDBACK_SERVER_RESPONSE,
                Message.getInstance().set("feedbackDto", feedbackThrowableDto));
        // With a null throwable this does nothing, so replies with a body are only published.
        handleError(throwable);
    }

    private void handleError(final Throwable throwable) {
        if (throwable != null) {
            String errorMessage =
                    (throwable.getMessage() == null || throwable.getMessage().isEmpty()) ?
                            "Feedback failed" : throwable.getMessage();
            Logger.e(TAG, "Feedback not sent: " + errorMessage);
            Logger.recordToCrashlytics(throwable);
        }
    }
}
