/*
 * Holds app-wide constants: two int codes and intent action strings that are scoped to the
 * installed package name.
 */
package com.brimerex.android.common.action;

import com.brimerex.android.common.context.ApplicationContextHolder;

public final class Actions {

    /**
     * Plain int codes, separate from the string actions below.
     */
    public static final int PREPARE_VPN_SERVICE = 0;
    public static final int VPN_PROFILE_ID = 1;

    /**
     * Built once, when the class first loads, from ApplicationContextHolder's context. The context
     * must be set before the class is first used, or static initialisation fails with a
     * NullPointerException. For package "com.example.app" the result is
     * "com.example.app.common.action.START_CONNECTION_SERVICE".
     */
    public static final String START_CONNECTION_SERVICE = ApplicationContextHolder.getContext().getPackageName() + ".common.action.START_CONNECTION_SERVICE";
    public static final String START_ALWAYS_ON_SERVICE = ApplicationContextHolder.getContext().getPackageName() + ".common.action.START_ALWAYS_ON_SERVICE";
    public static final String TURN_OFF = ApplicationContextHolder.getContext().getPackageName() + ".common.action.TURN_OFF";
    public static final String DISCONNECT = ApplicationContextHolder.getContext().getPackageName() + ".common.action.DISCONNECT";
    public static final String KEEP_CONNECTED = ApplicationContextHolder.getContext().getPackageName() + ".common.action.KEEP_CONNECTED";
    public static final String IDLE_TIMER_CHECK = ApplicationContextHolder.getContext().getPackageName() + ".common.action.IDLE_TIMER_CHECK";
    public static final String QUICK_CONNECT = ApplicationContextHolder.getContext().getPackageName() + ".common.action.QUICK_CONNECT";
    /**
     * These three use a ".common.profile." segment, not ".common.action.".
     */
    public static final String PROFILE_REQUIRES_PASSWORD = ApplicationContextHolder.getContext().getPackageName() + ".common.profile.REQUIRES_PASSWORD";
    public static final String PROFILE_RECONNECT = ApplicationContextHolder.getContext().getPackageName() + ".common.profile.RECONNECT";
    public static final String PROFILE_FOREGROUND = ApplicationContextHolder.getContext().getPackageName() + ".common.profile.PROFILE_FOREGROUND";


    // cannot instantiate
    private Actions() {
    }
}
