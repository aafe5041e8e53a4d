/*
 * Toothpick factory for AccountDeleteRequestFragment. createInstance builds a new fragment with
 * the no-argument constructor and has the member injector fill its @Inject fields from the scope.
 * All annotation queries return false, and getTargetScope returns the given scope unchanged. Each
 * call therefore gives a new instance, injected from the caller's own scope.
 */
package com.prinonia.android.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountDeleteRequestFragment__Factory implements Factory<AccountDeleteRequestFragment> {
  private MemberInjector<AccountDeleteRequestFragment> memberInjector =
      new AccountDeleteRequestFragment__MemberInjector();

  @Override
  public AccountDeleteRequestFragment createInstance(Scope scope) {
    Scope toothpickparentScope = getTargetScope(scope);
    AccountDeleteRequestFragment accountDeleteRequestFragment = new AccountDeleteRequestFragment();
    memberInjector.inject(accountDeleteRequestFragment, toothpickparentScope);
    return accountDeleteRequestFragment;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
