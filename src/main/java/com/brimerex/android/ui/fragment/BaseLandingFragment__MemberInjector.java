/*
 * Fills the target's networkConnectionService and userRepository fields, each with the instance of
 * that type resolved from the given Toothpick scope, one lookup per field.
 */
package com.brimerex.android.ui.fragment;

import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.ui.service.NetworkConnectionService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseLandingFragment__MemberInjector implements MemberInjector<BaseLandingFragment> {
  @Override
  public void inject(BaseLandingFragment target, Scope scope) {
    target.networkConnectionService = scope.getInstance(NetworkConnectionService.class);
    target.userRepository = scope.getInstance(UserRepository.class);
  }
}
