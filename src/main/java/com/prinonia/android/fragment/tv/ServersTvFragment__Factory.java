/*
 * Toothpick factory for the server list fragment: createInstance calls the no-argument
 * constructor, then injects its field from the given scope. The target scope is returned
 * unchanged, and each annotation query answers false, so instances are never scoped, singleton or
 * releasable.
 */
package com.prinonia.android.fragment.tv;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ServersTvFragment__Factory implements Factory<ServersTvFragment> {
  private MemberInjector<ServersTvFragment> memberInjector = new ServersTvFragment__MemberInjector();

  @Override
  public ServersTvFragment createInstance(Scope scope) {
    scope = getTargetScope(scope);
    ServersTvFragment serversTvFragment = new ServersTvFragment();
    memberInjector.inject(serversTvFragment, scope);
    return serversTvFragment;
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
