/*
 * Fetches and caches a backend authorization token for the current user. getToken reads the user
 * from the shared UserData and builds an auth request body from the VPN login, the password and a
 * brand string made by getBrand. It then runs the call synchronously on the calling thread. The
 * first successful token is kept in a field and returned on later calls without another request.
 */
package com.brimerex.android.repository.impl;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.User;
import com.brimerex.android.repository.AuthenticationRepository;
import com.brimerex.android.ws.body.AuthenticationApiBody;
import com.brimerex.android.ws.dto.AuthenticationApiDto;
import com.brimerex.android.ws.factory.AuthenticationApiFactory;

import retrofit2.Response;

/**
 * Repository for obtaining valid token
 */
public class AuthenticationRepositoryImpl implements AuthenticationRepository{

    private static final String TAG = AuthenticationRepositoryImpl.class.getSimpleName();
    private final AuthenticationApiFactory factory;
    private final UserData userData;
    /**
     * Cached result; stays null until a call succeeds, and nothing in this class clears it.
     */
    private String token = null;

    public AuthenticationRepositoryImpl(final AuthenticationApiFactory factory,
                                        final UserData userData) {
        this.factory = factory;
        this.userData = userData;
    }

    @Override
    public String getToken() {
        final User user = userData.getValue();
        // With no user, or with a token already cached, no request is made and the cached value,
        // possibly null, is returned.
        if (user != null && token == null) {
            // getBrand runs before the try block, so its IllegalArgumentException reaches the
            // caller instead of being logged.
            final AuthenticationApiBody authenticationApiBody =
                new AuthenticationApiBody(user.getVpnCredentials().getLogin(),
                                          user.getVpnCredentials().getPassword(),
                                          getBrand()
            );
            try {
                final Response<AuthenticationApiDto> authResponse =
                        factory.create().auth(authenticationApiBody).execute();
                if (authResponse.isSuccessful()) {
                    token = authResponse.body() == null ? null : authResponse.body().getToken();
                } else {
                    Logger.w(TAG, "Something went wrong with getting auth token: " +
                        (authResponse.body() != null ? authResponse.body().toString() :
                            authResponse.errorBody() != null ? authResponse.errorBody().string() :
                                    "cannot get message from response!"));
                }

            } catch (final Exception exception) {
                Logger.w(TAG, "Failed to get token", exception);
            }
        }
        return token;
    }

    /**
     * Turns a two-part dotted brand such as "example.com" into "dc=example,dc=com"; any other
     * number of parts throws.
     */
    private String getBrand() {
        final String brand = ApplicationContextHolder.getWireguardBrandApi();
        if (brand.split("\\.").length != 2) {
            throw new IllegalArgumentException("Brand name bigger than 2 parts");
        }
        return String.format("dc=%s,dc=%s", brand.split("\\.")[0], brand.split("\\.")[1]);
    }
}
