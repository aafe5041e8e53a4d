/*
 * Toothpick factory for the recommended fragment: createInstance builds it with the no-argument
 * constructor and runs the member injector to fill its injected field from the scope it is given.
 * The target scope is the passed scope unchanged, and every annotation query answers false, so no
 * instance is scoped, singleton or releasable.
 */
package com.prinonia.android.fragment.tv;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RecommendedTvFragment__Factory implements Factory<RecommendedTvFragment> {
  private MemberInjector<RecommendedTvFragment> memberInjector = new RecommendedTvFragment__MemberInjector();

  @Override
  public RecommendedTvFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    RecommendedTvFragment recommendedTvFragment = new RecommendedTvFragment();
    memberInjector.inject(recommendedTvFragment, scope);
    return recommendedTvFragment;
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
