/*
 * Toothpick factory that builds a BaseAccountDeleteRequestFragment with its no-argument
 * constructor and then sets its injected field through the paired member injector, resolving
 * dependencies in the scope it is given. Every annotation query returns false, so the class
 * carries no scope, singleton or releasable marking. createInstance returns a new fragment on
 * every call.
 */
package com.brimerex.android.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseAccountDeleteRequestFragment__Factory implements Factory<BaseAccountDeleteRequestFragment> {
  private MemberInjector<BaseAccountDeleteRequestFragment> memberInjector = new BaseAccountDeleteRequestFragment__MemberInjector();

  @Override
  public BaseAccountDeleteRequestFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseAccountDeleteRequestFragment baseAccountDeleteRequestFragment = new BaseAccountDeleteRequestFragment();
    memberInjector.inject(baseAccountDeleteRequestFragment, targetScope);
    return baseAccountDeleteRequestFragment;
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
