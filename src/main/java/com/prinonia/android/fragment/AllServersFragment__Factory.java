/*
 * Toothpick factory for AllServersFragment. createInstance builds a new fragment and injects its
 * fields from the scope. All annotation queries return false and getTargetScope returns the given
 * scope, so each call gives a new instance.
 */
package com.prinonia.android.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AllServersFragment__Factory implements Factory<AllServersFragment> {
  private MemberInjector<AllServersFragment> memberInjector =
      new AllServersFragment__MemberInjector();

  @Override
  public AllServersFragment createInstance(Scope scope) {
    Scope toothpickparentScope = getTargetScope(scope);
    AllServersFragment allServersFragment = new AllServersFragment();
    memberInjector.inject(allServersFragment, toothpickparentScope);
    return allServersFragment;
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
