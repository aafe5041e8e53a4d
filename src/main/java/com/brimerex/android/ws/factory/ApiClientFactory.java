/*
 * Builds the server-list Retrofit client and keeps one shared instance. The instance is built on
 * first access and dropped by dispose, so the next access rebuilds it.
 */
package com.brimerex.android.ws.factory;

import com.brimerex.android.ws.client.ApiClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApiClientFactory {

    private ApiClient apiClientInstance;

    public ApiClient create() {
        return new Retrofit.Builder()
            .baseUrl(System.getProperty("prinonia.domain", "https://new-api.vpn-provider.example") + "/server-list/v2/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create())
            .build()
            .create(ApiClient.class);
    }

    public ApiClient getApiClientInstance() {
        if (null == apiClientInstance) {
            apiClientInstance = create();
        }

        return apiClientInstance;
    }

    public void dispose() {
        // The next getApiClientInstance call then builds a new client, picking up any changed
        // prinonia.domain value.
        apiClientInstance = null;
    }
}
