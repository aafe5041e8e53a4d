/*
 * Builds BaseLandingFragment instances for a Toothpick scope: it calls the no-argument
 * constructor, then has BaseLandingFragment__MemberInjector fill the @Inject fields from the
 * target scope. Every annotation query returns false and getTargetScope returns the scope it is
 * given, so dependencies are resolved from the scope passed to createInstance.
 */
package com.brimerex.android.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseLandingFragment__Factory implements Factory<BaseLandingFragment> {
  private MemberInjector<BaseLandingFragment> memberInjector =
      new BaseLandingFragment__MemberInjector();

  /**
   * Construction comes first and injection second, so injected fields are still null while the
   * constructor runs.
   */
  @Override public BaseLandingFragment createInstance(Scope scope) {
    Scope toothpick_injectTargetScope = getTargetScope(scope);
    BaseLandingFragment baseLandingFragment = new BaseLandingFragment();
    memberInjector.inject(baseLandingFragment, toothpick_injectTargetScope);
    return baseLandingFragment;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope toothpick_scope) {
    return toothpick_scope;
  }
}
