/*
 * Creates VpnLocationsFragment instances for Toothpick. createInstance builds the fragment with
 * its no-argument constructor, then has VpnLocationsFragment__MemberInjector fill its injected
 * fields from the scope. getTargetScope returns the scope it is given, and every annotation query
 * answers false. So the fragment is built in whichever scope asks for it, and no instance is kept
 * as a singleton or marked releasable.
 */
package com.prinonia.android.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class VpnLocationsFragment__Factory implements Factory<VpnLocationsFragment> {
  private MemberInjector<VpnLocationsFragment> memberInjector = new VpnLocationsFragment__MemberInjector();

  @Override public VpnLocationsFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    VpnLocationsFragment vpnLocationsFragment = new VpnLocationsFragment();
    memberInjector.inject(vpnLocationsFragment, targetScope);
    return vpnLocationsFragment;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasScopeAnnotation() {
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

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }
}
