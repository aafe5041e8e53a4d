/*
 * Builds BaseLandingActivity instances for Toothpick. createInstance constructs the activity with
 * its no-argument constructor and passes it to BaseLandingActivity__MemberInjector, which fills
 * the injected fields from the scope. The flag methods all report false, and getTargetScope
 * returns the scope it is given, unchanged.
 */
package com.brimerex.android.ui.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class BaseLandingActivity__Factory implements Factory<BaseLandingActivity> {
  private MemberInjector<BaseLandingActivity> memberInjector = new BaseLandingActivity__MemberInjector();

  /**
   * Injection runs right after construction, so the returned instance already has its fields set.
   */
  @Override public BaseLandingActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseLandingActivity baseLandingActivity = new BaseLandingActivity();
    memberInjector.inject(baseLandingActivity, targetScope);
    return baseLandingActivity;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
