/*
 * Builds BaseSettingsFragment instances for a Toothpick scope: it calls the no-argument
 * constructor, then has BaseSettingsFragment__MemberInjector fill the @Inject fields from the
 * target scope. Every annotation query returns false and getTargetScope returns the scope it is
 * given, so dependencies are resolved from the scope passed to createInstance.
 */
package com.brimerex.android.ui.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseSettingsFragment__Factory implements Factory<BaseSettingsFragment> {
  private MemberInjector<BaseSettingsFragment> memberInjector =
      new BaseSettingsFragment__MemberInjector();

  /**
   * Construction comes first and injection second, so injected fields are still null while the
   * constructor runs.
   */
  @Override public BaseSettingsFragment createInstance(Scope scope) {
    Scope toothpick_injectTargetScope = getTargetScope(scope);
    BaseSettingsFragment baseSettingsFragment = new BaseSettingsFragment();
    memberInjector.inject(baseSettingsFragment, toothpick_injectTargetScope);
    return baseSettingsFragment;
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
