/*
 * Merges three API responses into one User. Account fields come from the user entry, login and
 * password from the credentials entry, and the authentication code from the authentication entry.
 * Missing current date, email flag and subscription duration fall back to defaults, while missing
 * open and close dates stay null.
 */
package com.brimerex.android.ws.converter.impl;

import com.brimerex.android.db.converter.DateConverter;
import com.brimerex.android.model.TrafficUsage;
import com.brimerex.android.model.User;
import com.brimerex.android.model.VpnCredentials;
import com.brimerex.android.ws.converter.UserDataConverter;
import com.brimerex.android.ws.dto.UserAuthenticationDataDto;
import com.brimerex.android.ws.dto.UserDto;
import com.brimerex.android.ws.dto.VpnCredentialsDto;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Converts raw user data to objects, according to Api data format.
 */
public class ApiUserDataConverter implements UserDataConverter {

    @Override
    public User convert(final UserDto userDto, final VpnCredentialsDto vpnCredentialsDto, final UserAuthenticationDataDto userAuthenticationDataDto) {

        User user = new User();
        user.setAuthenticationCode(userAuthenticationDataDto.getAuthCode());
        user.setEmail(userDto.getEmail());
        user.setDateClose(userDto.getDateClose()!=null?DateConverter.toDate(userDto.getDateClose()):null);
        user.setDateOpen(userDto.getDateOpen()!=null?DateConverter.toDate(userDto.getDateOpen()):null);
        // Used only when the response carries no current date, in which case the moment of
        // conversion is stored.
        final Date defDate = Calendar.getInstance(TimeZone.getTimeZone("CEST")).getTime();
        user.setCurrentDate(userDto.getCurrentDate()!=null?DateConverter.toDate(userDto.getCurrentDate()):defDate);
        user.setStatus(userDto.getStatus());
        // A missing emailVerified flag counts as verified.
        user.setEmailVerified(userDto.getEmailVerified()==null||userDto.getEmailVerified());
        user.setRecurringSubscription(userDto.getRecurringSubscription());
        user.setPasswordChangeUrl(userDto.getPasswordChangeUrl());
        // A null or non-numeric duration becomes 0.
        user.setSubscriptionDuration(NumberUtils.toLong(userDto.getSubscriptionDuration(), 0L));
        user.setExtendUrl("");

        // Only the free-account flag is set here; limit and usage are not taken from this
        // response.
        TrafficUsage trafficUsage = new TrafficUsage();
        trafficUsage.setIsFreeAccount(userDto.getIsFreeAccount());
        user.setTrafficUsage(trafficUsage);

        VpnCredentials vpnCredentials = new VpnCredentials();
        vpnCredentials.setLogin(vpnCredentialsDto.getLogin());
        vpnCredentials.setPassword(vpnCredentialsDto.getPassword());
        user.setVpnCredentials(vpnCredentials);

        return user;
    }
}
