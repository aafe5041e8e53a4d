/*
 * Builds a Retrofit client for the free registration endpoints. Each create call makes a new
 * client and caches nothing.
 */
package com.brimerex.android.ws.factory;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.ws.client.ApiPaymentClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiPaymentClientFactory {

    public ApiPaymentClient create() {
        return new Retrofit.Builder()
                .baseUrl(ApplicationContextHolder.getDomain() + "/api/v1.0/registration/free/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(ApiPaymentClient.class);
    }
}
