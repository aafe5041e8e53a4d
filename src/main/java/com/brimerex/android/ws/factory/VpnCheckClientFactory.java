/*
 * Builds a Retrofit client for the VPN check endpoint on the current domain, using its own OkHttp
 * client with short timeouts so that a check fails quickly.
 */
package com.brimerex.android.ws.factory;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.ws.client.VpnCheckClient;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class VpnCheckClientFactory {

    public VpnCheckClient create() {
        // Each limit applies to its own phase. For example, a 3 second connect followed by a 3.9
        // second read still succeeds after about 7 seconds, while an unreachable host fails after
        // 4 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(4, TimeUnit.SECONDS)
                .readTimeout(4, TimeUnit.SECONDS)
                .writeTimeout(4, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(ApplicationContextHolder.getDomain() + "/vpn/check/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(client)
                .build()
                .create(VpnCheckClient.class);
    }
}
