/*
 * Toothpick member injector for BridgeManagerResolver. It fills the package-private
 * sharedPreferencesRepository field from the scope when the constructor calls Toothpick.inject.
 */
package com.brimerex.android.bridge;

import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings({"unchecked", "CheckStyle"})
public final class BridgeManagerResolver__MemberInjector implements MemberInjector<BridgeManagerResolver> {
  @Override
  public void inject(BridgeManagerResolver target, Scope scope) {
    target.sharedPreferencesRepository = scope.getInstance(SharedPreferencesRepository.class);
  }
}
