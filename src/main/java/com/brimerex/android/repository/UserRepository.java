/*
 * Declares user account operations: token-based login, account creation and info fetch, local
 * save, logout, and refreshes of user info and traffic usage.
 */
package com.brimerex.android.repository;

import com.brimerex.android.auth.AuthenticationLiveData;
import com.brimerex.android.model.User;

public interface UserRepository {
    AuthenticationLiveData getAuthenticationLiveData();
    void logIn(final String token);
    void getUserInfo(final String token);
    void createAccount(final String token);
    void saveOrUpdate(final User user);
    void logOut();
    Boolean updateUserInfo();
    void updateTrafficUsage();
}
