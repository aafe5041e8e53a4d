/*
 * Toothpick factory that creates a BaseActivity with its no-argument constructor and fills its
 * @Inject fields in the given scope through BaseActivity__MemberInjector.
 */
package com.brimerex.android.ui.activity;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseActivity__Factory implements Factory<BaseActivity> {
  private MemberInjector<BaseActivity> memberInjector = new BaseActivity__MemberInjector();

  @SuppressWarnings("unchecked")
  @Override
  public BaseActivity createInstance(Scope scope) {
    scope = getTargetScope(scope);
    BaseActivity baseActivity = new BaseActivity();
    memberInjector.inject(baseActivity, scope);
    return baseActivity;
  }

  /**
   * Returns the scope unchanged because no scope annotation is present; every flag below is false,
   * so created instances are neither singletons nor releasable.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
