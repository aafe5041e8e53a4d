/*
 * Toothpick factory that creates SettingsFragment with its no-argument constructor and immediately
 * injects it in the scope passed in, which is used unchanged. Every annotation query returns
 * false, so no scoping, singleton or releasable handling applies to the instances it creates.
 */
package com.prinonia.android.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for [com.prinonia.android.fragment.SettingsFragment].
 *
 * DO NOT MODIFY THIS FILE, IT HAS BEEN GENERATED
 */
public final class SettingsFragment__Factory implements Factory<SettingsFragment> {
  private MemberInjector<SettingsFragment> memberInjector =
      new SettingsFragment__MemberInjector();

  @Override
  public SettingsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SettingsFragment settingsFragment = new SettingsFragment();
    // Injected fields stay null until this call, including during the constructor.
    memberInjector.inject(settingsFragment, targetScope);
    return settingsFragment;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
