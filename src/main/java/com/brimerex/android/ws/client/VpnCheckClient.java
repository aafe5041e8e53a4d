package com.brimerex.android.ws.client;

import com.brimerex.android.ws.dto.VpnCheckDto;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * VPN check endpoint declaration of VPN API.
 */
public interface VpnCheckClient {

    /**
     * Requests VPN check status.
     *
     * @return VPN check response object
     */
    @GET(".")
    Call<VpnCheckDto> getVpnCheck();
}
