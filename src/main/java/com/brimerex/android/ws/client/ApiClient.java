package com.brimerex.android.ws.client;

import com.brimerex.android.ws.dto.ServerDto;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Servers endpoint declaration of VPN API.
 */
public interface ApiClient {

    /**
     * Returns short list of servers
     *
     * @param xToken access token
     */
    @GET("short-list")
    Call<List<ServerDto>> shortList(@Header("X-Token") final String xToken);

    /**
     * Returns access token
     *
     * @param timestamp timestamp value
     */
    @GET("getToken")
    Call<String> token(@Header("X-Timestamp") final String timestamp);

    /**
     * Returns server timestamp
     */
    @GET("getTimestamp")
    Call<Long> timestamp();

    /**
     * Returns long list of servers
     *
     * @param xToken access token
     */
    @GET("long-list")
    Call<List<ServerDto>> longList(@Header("X-Token") final String xToken);
}
