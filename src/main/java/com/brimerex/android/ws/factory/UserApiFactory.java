/*
 * Builds and caches a user API Retrofit client against a fixed staging host. The getter builds it
 * lazily, and dispose clears the cache.
 */
package com.brimerex.android.ws.factory;

import com.brimerex.android.ws.client.UserApiClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class UserApiFactory {

    private UserApiClient apiUserClientInstance;

    public UserApiClient create() {

        return new Retrofit.Builder()
                .baseUrl("https://staging.vpn-portal.example/application-api/v2/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build()
                .create(UserApiClient.class);
    }

    public UserApiClient getApiUserClientInstance() {
        // The cached client is reused until dispose, since its fixed URL never changes.
        if (null == apiUserClientInstance) {
            apiUserClientInstance = create();
        }

        return apiUserClientInstance;
    }

    public void dispose() {
        apiUserClientInstance = null;
    }
}
