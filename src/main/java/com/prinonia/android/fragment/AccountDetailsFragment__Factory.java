/*
 * Toothpick factory for AccountDetailsFragment. createInstance builds a new fragment and has the
 * member injector fill its @Inject fields from the scope. All annotation queries return false and
 * getTargetScope returns the given scope, so each call gives a new instance injected from the
 * caller's scope.
 */
package com.prinonia.android.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AccountDetailsFragment__Factory implements Factory<AccountDetailsFragment> {
  private MemberInjector<AccountDetailsFragment> memberInjector =
      new AccountDetailsFragment__MemberInjector();

  @Override
  public AccountDetailsFragment createInstance(Scope scope) {
    Scope toothpickparentScope = getTargetScope(scope);
    AccountDetailsFragment accountDetailsFragment = new AccountDetailsFragment();
    memberInjector.inject(accountDetailsFragment, toothpickparentScope);
    return accountDetailsFragment;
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
