/*
 * Toothpick member injector that fills IPSecManagerBridge's userRepository and userData fields
 * from the scope when the bridge constructor calls Toothpick.inject.
 */
package com.brimerex.android.bridge.impl;

import com.brimerex.android.livedata.UserData;
import com.brimerex.android.repository.UserRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "CheckStyle"})
public final class IPSecManagerBridge__MemberInjector implements MemberInjector<IPSecManagerBridge> {
  @Override
  public void inject(IPSecManagerBridge target, Scope scope) {
    target.userRepository = scope.getInstance(UserRepository.class);
    target.userData = scope.getInstance(UserData.class);
  }
}
