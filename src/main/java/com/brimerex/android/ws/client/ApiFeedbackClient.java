package com.brimerex.android.ws.client;

import com.brimerex.android.ws.dto.FeedbackDto;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Feedback endpoint declaration of VPN API.
 */
public interface ApiFeedbackClient {

    /**
     * Sends user feedback.
     *
     * @param secretKey secret key
     * @param activationCode activation code
     * @param description user's feedback message
     * @param userInfo user's information
     * @return informative response object
     */
    @FormUrlEncoded
    @POST(".")
    Call<FeedbackDto> sendFeedback(
            @Field("secret_key") final String secretKey,
            @Field("activation_code") final String activationCode,
            @Field("description") final String description,
            @Field("user_info") final String userInfo);
}
