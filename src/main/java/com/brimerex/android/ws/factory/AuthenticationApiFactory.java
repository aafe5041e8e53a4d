/*
 * Builds a Retrofit implementation of AuthenticationApiClient for a fixed HTTPS base URL, making a
 * new Retrofit instance on each create() call.
 */
package com.brimerex.android.ws.factory;

import com.brimerex.android.ws.client.AuthenticationApiClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AuthenticationApiFactory {

    public AuthenticationApiClient create() {
        // Retrofit tries converters in the order added, so strings and primitives go to the
        // scalars converter before Jackson, which would otherwise claim every type.
        return new Retrofit.Builder()
                .baseUrl("https://203.0.113.10:9081/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(AuthenticationApiClient.class);
    }
}
