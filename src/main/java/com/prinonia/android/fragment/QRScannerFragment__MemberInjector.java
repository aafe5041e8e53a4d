/*
 * Fills QRScannerFragment's injected fields: first those of BaseLandingFragment through its own
 * injector, then userRepository from the given scope.
 */
package com.prinonia.android.fragment;

import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.ui.fragment.BaseLandingFragment;
import com.brimerex.android.ui.fragment.BaseLandingFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for [com.prinonia.android.fragment.QRScannerFragment].
 *
 * DO NOT MODIFY THIS FILE, IT HAS BEEN GENERATED
 */
public final class QRScannerFragment__MemberInjector implements MemberInjector<QRScannerFragment> {
  private MemberInjector<BaseLandingFragment> superMemberInjector =
      new BaseLandingFragment__MemberInjector();

  @Override
  public void inject(QRScannerFragment target, Scope scope) {
    // Base class fields are injected before the subclass field.
    superMemberInjector.inject(target, scope);
    target.userRepository = scope.getInstance(UserRepository.class);
  }
}
