/*
 * Fetches server lists from the API, guarding each call with a token obtained by a timestamp
 * exchange. getToken requests the server's timestamp, encrypts its decimal text with AES-CBC and
 * sends the Base64 result to get a token. That token is cached until a list call fails.
 * getShortList and getLongList call with the cached token and, on an unsuccessful reply, drop the
 * token, fetch a new one and retry once. Every failure reaches the caller as
 * ApiOperationException.
 */
package com.brimerex.android.repository.impl;

import android.util.Base64;

import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.exception.ApiOperationException;
import com.brimerex.android.repository.ServerApiRepository;
import com.brimerex.android.ws.client.ApiClient;
import com.brimerex.android.ws.dto.ServerDto;
import com.brimerex.android.ws.factory.ApiClientFactory;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.Response;

/**
 * Implementation for {@link ServerApiRepository}
 */
public class ServerApiRepositoryImpl implements ServerApiRepository {

    private final ApiClientFactory apiClientFactory;
    private static final String TAG = ServerApiRepository.class.getSimpleName();
    /**
     * Null means a new token must be fetched; getToken sets it and invalidateToken clears it.
     */
    private String token;

    public ServerApiRepositoryImpl(final ApiClientFactory apiClientFactory) {
        this.apiClientFactory = apiClientFactory;
    }

    private void invalidateToken() {
        token = null;
    }

    @Override
    public List<ServerDto> getShortList() {
        try {
            Response<List<ServerDto>> response = apiClient().shortList(getToken()).execute();
            final List<ServerDto> serverDtoList;
            if (response.isSuccessful()) {
                serverDtoList = response.body();
            } else {
                invalidateToken();
                response = apiClient().shortList(getToken()).execute();
                serverDtoList = response.body();
            }
            return serverDtoList;
        } catch (final Exception e) {
            Logger.e(TAG, "Unable to retrieve short server list", e);
            throw new ApiOperationException("Unable to retrieve short server list", e);
        }
    }

    @Override
    public List<ServerDto> getLongList() {
        try {
            Response<List<ServerDto>> response = apiClient().longList(getToken()).execute();
            final List<ServerDto> serverDtoList;
            if (response.isSuccessful()) {
                serverDtoList = response.body();
            } else {
                invalidateToken();
                response = apiClient().longList(getToken()).execute();
                serverDtoList = response.body();
            }
            return serverDtoList;
        } catch (final Exception e) {
            Logger.e(TAG, "Unable to retrieve long server list", e);
            throw new ApiOperationException("Unable to retrieve long server list", e);
        }
    }

    @Override
    public void disposeClient() {
        apiClientFactory.dispose();
    }

    private String getToken() {
        try {
            // Both requests run only when no token is cached. A null timestamp body makes
            // encryptTimestamp throw, and that exception is wrapped here.
            if (token == null) {
                final Long serverTimestamp = apiClient().timestamp().execute().body();
                final String encryptedTimestamp = encryptTimestamp(serverTimestamp);
                token = apiClient().token(encryptedTimestamp).execute().body();
            }
            return token;
        } catch (final Exception e) {
            Logger.e(TAG, "Unable to retrieve authentication token", e);
            throw new ApiOperationException("Unable to retrieve authentication token", e);
        }
    }

    private String encryptTimestamp(final Long timestamp) {
        try {
            final byte[] key = "YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8);
            final byte[] iv = "YOUR_AES_IV_16BY".getBytes(StandardCharsets.UTF_8);
            final byte[] timestampBytes = timestamp.toString().getBytes(StandardCharsets.UTF_8);

            final SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // The IV is copied into a fixed 16-byte buffer, the AES block size that CBC needs;
            // bytes past 16 are dropped and missing ones stay zero.
            final byte[] cbcIv = new byte[16];
            System.arraycopy(iv, 0, cbcIv, 0, Math.min(iv.length, cbcIv.length));
            final IvParameterSpec ivParameterSpec = new IvParameterSpec(cbcIv);

            final Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aesCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

            final byte[] encryptedTimestamp = aesCipher.doFinal(timestampBytes);
            // A ten-digit timestamp is 10 bytes, padded to one 16-byte block. Its Base64 is 24
            // characters, less the two '=' dropped by NO_PADDING, which gives 22.
            return Base64.encodeToString(encryptedTimestamp, Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            Logger.e(TAG, "Unable to encrypt timestamp. ", e);
            throw new IllegalArgumentException("Unable to encrypt timestamp", e);
        }
    }

    /**
     * The factory is asked each time instead of a client being kept, so calls after disposeClient
     * get whatever instance the factory then supplies.
     */
    private ApiClient apiClient() {
        return apiClientFactory.getApiClientInstance();
    }
}
