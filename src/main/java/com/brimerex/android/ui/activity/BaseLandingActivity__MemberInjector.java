/*
 * Fills the injected fields of a BaseLandingActivity. The BaseActivity injector runs first for the
 * inherited members, then sharedPreferencesRepository is looked up in the same scope and assigned
 * directly.
 */
package com.brimerex.android.ui.activity;

import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class BaseLandingActivity__MemberInjector implements MemberInjector<BaseLandingActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(BaseLandingActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.sharedPreferencesRepository = scope.getInstance(com.brimerex.android.common.preferences.repository.SharedPreferencesRepository.class);
  }
}
