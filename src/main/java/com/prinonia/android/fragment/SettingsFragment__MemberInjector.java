/*
 * Fills SettingsFragment's injected fields: BaseSettingsFragment's own fields first through its
 * generated injector, then sharedPreferencesRepository from the same scope.
 */
package com.prinonia.android.fragment;

import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.ui.fragment.BaseSettingsFragment;
import com.brimerex.android.ui.fragment.BaseSettingsFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for [com.prinonia.android.fragment.SettingsFragment].
 *
 * DO NOT MODIFY THIS FILE, IT HAS BEEN GENERATED
 */
public final class SettingsFragment__MemberInjector implements MemberInjector<SettingsFragment> {
  private MemberInjector<BaseSettingsFragment> superMemberInjector =
      new BaseSettingsFragment__MemberInjector();

  @Override
  public void inject(SettingsFragment target, Scope scope) {
    // Superclass fields are injected before the subclass field, in the same scope.
    superMemberInjector.inject(target, scope);
    target.sharedPreferencesRepository = scope.getInstance(SharedPreferencesRepository.class);
  }
}
