/*
 * Toothpick member injector that fills WireguardBridge's wireguardRepository and
 * networkConnectionService from the scope. It runs when the bridge constructor calls
 * Toothpick.inject, after the manager has been created.
 */
package com.brimerex.android.bridge.impl;

import com.brimerex.android.repository.WireguardRepository;
import com.brimerex.android.ui.service.NetworkConnectionService;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "CheckStyle"})
public final class WireguardBridge__MemberInjector implements MemberInjector<WireguardBridge> {
  @Override
  public void inject(WireguardBridge target, Scope scope) {
    target.wireguardRepository = scope.getInstance(WireguardRepository.class);
    target.networkConnectionService = scope.getInstance(NetworkConnectionService.class);
  }
}
