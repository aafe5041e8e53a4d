/*
 * Toothpick member injector for AccountDetailsFragment: it sets userData and
 * sharedPreferencesRepository from the scope and calls no base-class injector.
 */
package com.prinonia.android.fragment;

import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.livedata.UserData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountDetailsFragment__MemberInjector implements MemberInjector<AccountDetailsFragment> {
  @Override
  public void inject(AccountDetailsFragment target, Scope scope) {
    target.userData = scope.getInstance(UserData.class);
    target.sharedPreferencesRepository = scope.getInstance(SharedPreferencesRepository.class);
  }
}
