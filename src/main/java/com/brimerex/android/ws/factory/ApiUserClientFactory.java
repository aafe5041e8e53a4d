/*
 * Builds the application API Retrofit client from the current domain and caches one instance. The
 * getter creates it lazily, and dispose clears it so it can be rebuilt.
 */
package com.brimerex.android.ws.factory;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.ws.client.ApiUserClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiUserClientFactory {

    private ApiUserClient apiUserClientInstance;

    public ApiUserClient create() {

        return new Retrofit.Builder()
                .baseUrl(ApplicationContextHolder.getDomain() + "/application-api/v2/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(ApiUserClient.class);
    }

    public ApiUserClient getApiUserClientInstance() {
        // A direct create call bypasses this cache and returns a separate client.
        if (null == apiUserClientInstance) {
            apiUserClientInstance = create();
        }

        return apiUserClientInstance;
    }

    public void dispose() {
        // Call this after the domain changes, so the next getter call uses the new host.
        apiUserClientInstance = null;
    }
}
