package com.brimerex.android.ws.converter;

import com.brimerex.android.model.User;
import com.brimerex.android.ws.dto.UserAuthenticationDataDto;
import com.brimerex.android.ws.dto.UserDto;
import com.brimerex.android.ws.dto.VpnCredentialsDto;

/**
 * Converts raw user data to objects.
 */
public interface UserDataConverter {

    /**
     * Converts data objects to User object.
     *
     * @param userDto raw user data
     * @param vpnCredentialsDto raw vpn credentials data
     * @param userAuthenticationDataDto raw authentication data
     * @return user object, containing vpn credentials
     */
    User convert(final UserDto userDto, final VpnCredentialsDto vpnCredentialsDto, final UserAuthenticationDataDto userAuthenticationDataDto);
}
