/*
 * IKEv2 bridge that builds an IPSecVpnServiceManager from the VPN login and password held in the
 * injected UserData.
 */
package com.brimerex.android.bridge.impl;

import android.content.Context;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.ipsec.manager.IPSecVpnServiceManager;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.RoleType;
import com.brimerex.android.model.VpnCredentials;
import com.brimerex.android.repository.UserRepository;

import javax.inject.Inject;

import toothpick.Toothpick;

public class IPSecManagerBridge extends AbstractVpnServiceManagerBridge {

    @Inject
    UserRepository userRepository;

    @Inject
    UserData userData;

    public IPSecManagerBridge(final Context context) {
        // Injection comes before the credentials read on the next line, which needs userData.
        Toothpick.inject(this, Toothpick.openScope(ApplicationContextHolder.getContext()));

        // UserData must already hold a value when this bridge is constructed; a null value throws
        // a NullPointerException here.
        final VpnCredentials credentials = this.userData.getValue().getVpnCredentials();

        this.manager = new IPSecVpnServiceManager(context, credentials.getLogin(), credentials.getPassword());
    }

    @Override
    public RoleType appliesTo() {
        return RoleType.IKEV2;
    }

}
