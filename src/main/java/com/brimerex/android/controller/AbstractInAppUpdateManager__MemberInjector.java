/*
 * Fills the sharedPreferencesRepository field of an AbstractInAppUpdateManager from the given
 * Toothpick scope; the manager's constructor reaches this through Toothpick.inject.
 */
package com.brimerex.android.controller;

import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AbstractInAppUpdateManager__MemberInjector implements MemberInjector<AbstractInAppUpdateManager> {
    @Override
    
    public  void inject(AbstractInAppUpdateManager target, Scope scope) {
    target.sharedPreferencesRepository = scope.getInstance(SharedPreferencesRepository.class);
  }
}
