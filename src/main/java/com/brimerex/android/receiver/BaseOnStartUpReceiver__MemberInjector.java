/*
 * Sets BaseOnStartUpReceiver's preferences field from the scope's SharedPreferencesRepository; the
 * module binds one shared instance of it.
 */
package com.brimerex.android.receiver;

import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseOnStartUpReceiver__MemberInjector implements MemberInjector<BaseOnStartUpReceiver> {
  @Override public void inject(BaseOnStartUpReceiver target, Scope scope) {
    target.sharedPreferencesRepository = scope.getInstance(SharedPreferencesRepository.class);
  }
}
