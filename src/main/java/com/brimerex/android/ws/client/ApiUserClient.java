package com.brimerex.android.ws.client;

import com.brimerex.android.ws.body.UserApiRequestBody;
import com.brimerex.android.ws.dto.TrafficUsageDto;
import com.brimerex.android.ws.dto.UserDto;
import com.brimerex.android.ws.dto.VpnCredentialsDto;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * User endpoint declaration of VPN API.
 */
public interface ApiUserClient {

    /**
     * Executes any command on VPN API
     *
     * @param obj data for execution
     * @return has one user object
     */
    @Multipart
    @POST(".")
    Call<UserDto> executeCommand(@PartMap UserApiRequestBody obj);

    /**
     * Returns traffic usage data.
     *
     * @param obj data for execution
     * @return has traffic usage object
     */
    @Multipart
    @POST(".")
    Call<TrafficUsageDto> getTrafficUsage(@PartMap UserApiRequestBody obj);


    /**
     * Returns vpn credentials.
     *
     * @param obj data for execution
     * @return has vpn credentials object
     */
    @Multipart
    @POST(".")
    Call<VpnCredentialsDto> getVpnCredentials(@PartMap UserApiRequestBody obj);

}
