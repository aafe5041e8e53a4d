/*
 * Builds the WireGuard API Retrofit client on an OkHttp client with no time limits, against the
 * same host setting as ApiClientFactory.
 */
package com.brimerex.android.ws.factory;

import com.brimerex.android.ws.client.WireguardApiClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class WireguardApiClientFactory {

    /**
     * Each call builds a new OkHttp client and Retrofit client, so callers that want to share
     * connections must keep the result.
     */
    public WireguardApiClient create() {
        // A timeout of 0 disables the limit
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(0, TimeUnit.SECONDS)
                .readTimeout(0, TimeUnit.SECONDS)
                .writeTimeout(0, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(System.getProperty("prinonia.domain", "https://new-api.vpn-provider.example") + "/wireguardapi/")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(WireguardApiClient.class);
    }
}
