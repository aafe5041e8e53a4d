/*
 * Fills the target's sharedPreferencesRepository and serverRepository fields, each with the
 * instance of that type resolved from the given Toothpick scope; onCreate reads the first of these
 * right after injection.
 */
package com.brimerex.android.ui.fragment;

import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.repository.ServerRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseSettingsFragment__MemberInjector implements MemberInjector<BaseSettingsFragment> {
  @Override
  public void inject(BaseSettingsFragment target, Scope scope) {
    target.sharedPreferencesRepository = scope.getInstance(SharedPreferencesRepository.class);
    target.serverRepository = scope.getInstance(ServerRepository.class);
  }
}
