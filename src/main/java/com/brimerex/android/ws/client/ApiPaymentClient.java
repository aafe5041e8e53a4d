package com.brimerex.android.ws.client;

import com.brimerex.android.ws.body.CreateAccountApiRequestBody;
import com.brimerex.android.ws.dto.PaymentDto;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * Payment endpoint declaration of VPN API.
 */
public interface ApiPaymentClient {

    /**
     * Creates free trial account.
     *
     * @param obj create account request object
     * @return createFreeTrial response object
     */
    @Multipart
    @POST(".")
    Call<PaymentDto> createFreeTrial(@PartMap final CreateAccountApiRequestBody obj);
}
