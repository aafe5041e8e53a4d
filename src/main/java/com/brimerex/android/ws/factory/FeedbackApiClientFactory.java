/*
 * Builds a Retrofit client for the feedback relay on the current domain, creating a new one on
 * every create call.
 */
package com.brimerex.android.ws.factory;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.ws.client.ApiFeedbackClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class FeedbackApiClientFactory {

    public ApiFeedbackClient create() {
        return new Retrofit.Builder()
                .baseUrl(ApplicationContextHolder.getDomain() + "/feedback_relay/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(ApiFeedbackClient.class);
    }
}
