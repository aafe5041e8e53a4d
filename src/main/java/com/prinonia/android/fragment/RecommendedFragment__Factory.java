/*
 * Toothpick factory that constructs RecommendedFragment with its no-argument constructor and
 * injects its fields, using the passed scope unchanged as the target scope. Every annotation query
 * returns false, so each call yields a fresh instance that is neither scoped, singleton nor
 * releasable.
 */
package com.prinonia.android.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for [com.prinonia.android.fragment.RecommendedFragment].
 *
 * DO NOT MODIFY THIS FILE, IT HAS BEEN GENERATED
 */
public final class RecommendedFragment__Factory implements Factory<RecommendedFragment> {
  private MemberInjector<RecommendedFragment> memberInjector =
      new RecommendedFragment__MemberInjector();

  @Override
  public RecommendedFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RecommendedFragment recommendedFragment = new RecommendedFragment();
    // Injection follows construction, so the injected connectionBucket is still null inside the
    // constructor.
    memberInjector.inject(recommendedFragment, targetScope);
    return recommendedFragment;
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
