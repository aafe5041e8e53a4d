/*
 * Toothpick factory for BaseOnStartUpReceiver. createInstance builds the receiver with its
 * no-argument constructor and fills its field from the given scope, since getTargetScope returns
 * that scope unchanged. Every annotation flag is false, so Toothpick applies no scoping, singleton
 * reuse or release handling.
 */
package com.brimerex.android.receiver;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseOnStartUpReceiver__Factory implements Factory<BaseOnStartUpReceiver> {
  private MemberInjector<BaseOnStartUpReceiver> memberInjector = new BaseOnStartUpReceiver__MemberInjector();

  @Override public BaseOnStartUpReceiver createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    BaseOnStartUpReceiver baseOnStartUpReceiver = new BaseOnStartUpReceiver();
    memberInjector.inject(baseOnStartUpReceiver, targetScope);
    return baseOnStartUpReceiver;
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
