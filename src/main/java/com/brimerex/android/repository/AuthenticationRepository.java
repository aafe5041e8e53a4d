/*
 * Declares how to get a backend authorization token, with null when authorization fails.
 */
package com.brimerex.android.repository;

public interface AuthenticationRepository {

    /**
     * Get the appropriate authorization token
     *
     * @return token if it was possible to authorize with in backend
     * null if was not possible to authorize with the backend
     */
    String getToken();
}
