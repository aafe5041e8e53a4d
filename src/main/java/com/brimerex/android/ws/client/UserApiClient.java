package com.brimerex.android.ws.client;

import com.brimerex.android.ws.body.UserApiRequestBody;
import com.brimerex.android.ws.dto.TrafficUsageDto;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * User endpoint declaration of VPN API.
 */
public interface UserApiClient {

    /**
     * Executes any command on VPN API
     *
     * @param obj data for execution
     * @return has traffic usage object
     */
    @Multipart
    @POST(".")
    Call<TrafficUsageDto> executeCommand(@PartMap UserApiRequestBody obj);
}
