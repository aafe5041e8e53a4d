package com.brimerex.android.ws.client;

import com.brimerex.android.ws.body.AuthenticationApiBody;
import com.brimerex.android.ws.dto.AuthenticationApiDto;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Authentication endpoint declaration of VPN API.
 */
public interface AuthenticationApiClient {

    /**
     * Validates VPN credentials against VPN API.
     *
     * @param obj VPN credentials object
     * @return authentication response object
     */
    @POST("auth")
    Call<AuthenticationApiDto> auth(@Body final AuthenticationApiBody obj);

}
