/*
 * Toothpick factory for ReconnectionManagerImpl. createInstance calls the no-argument constructor,
 * which already injects both fields from the application scope. memberInjector then sets them
 * again from the given scope, since getTargetScope returns that scope unchanged. All annotation
 * flags are false, so Toothpick neither caches nor scopes the instance.
 */
package com.brimerex.android.reconnection;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReconnectionManagerImpl__Factory implements Factory<ReconnectionManagerImpl> {
  private MemberInjector<ReconnectionManagerImpl> memberInjector = new ReconnectionManagerImpl__MemberInjector();

  @Override public ReconnectionManagerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ReconnectionManagerImpl reconnectionManagerImpl = new ReconnectionManagerImpl();
    memberInjector.inject(reconnectionManagerImpl, targetScope);
    return reconnectionManagerImpl;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public Scope getTargetScope(final Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
