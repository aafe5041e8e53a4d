/*
 * Immutable view holder pairing a User with the text patterns, message and platform strings (os,
 * cpu, abi) a view shows; Lombok supplies an all-fields constructor, getters, equals, hashCode and
 * toString.
 */
package com.brimerex.android.ui.dto;

import com.brimerex.android.model.User;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Wraps the {@link User} information in
 * a view specific class.
 */
@AllArgsConstructor
@EqualsAndHashCode
@ToString
@Getter
public class BaseAccountDetailsViewDto {
    protected final User user;
    protected final String subscriptionExpiresPattern;
    protected final String subscriptionExpiredMessage;
    protected final String subscriptionValidPattern;
    protected final String os;
    protected final String cpu;
    protected final String abi;
}
