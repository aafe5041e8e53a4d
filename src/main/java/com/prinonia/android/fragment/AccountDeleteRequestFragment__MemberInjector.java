/*
 * Toothpick member injector for AccountDeleteRequestFragment: it runs the base class's injector
 * first, then sets networkConnectionService from the scope.
 */
package com.prinonia.android.fragment;

import com.brimerex.android.ui.fragment.BaseAccountDeleteRequestFragment;
import com.brimerex.android.ui.fragment.BaseAccountDeleteRequestFragment__MemberInjector;
import com.brimerex.android.ui.service.NetworkConnectionService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountDeleteRequestFragment__MemberInjector implements MemberInjector<AccountDeleteRequestFragment> {
  private MemberInjector<BaseAccountDeleteRequestFragment> superMemberInjector =
      new BaseAccountDeleteRequestFragment__MemberInjector();

  @Override
  public void inject(AccountDeleteRequestFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // Only field declared with @Inject in the subclass itself.
    target.networkConnectionService = scope.getInstance(NetworkConnectionService.class);
  }
}
