/*
 * Toothpick factory for BaseDashboardFragment: it constructs the fragment with its no-argument
 * constructor and then passes it, with the given scope, to the member injector that sets its five
 * injected fields. All annotation flags are false, so no scope or singleton binding applies, and
 * createInstance returns a new fragment on every call.
 */
package com.brimerex.android.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseDashboardFragment__Factory implements Factory<BaseDashboardFragment> {
  private MemberInjector<BaseDashboardFragment> memberInjector = new BaseDashboardFragment__MemberInjector();

  @Override
  public BaseDashboardFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseDashboardFragment baseDashboardFragment = new BaseDashboardFragment();
    memberInjector.inject(baseDashboardFragment, targetScope);
    return baseDashboardFragment;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
