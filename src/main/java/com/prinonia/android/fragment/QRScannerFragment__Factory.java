/*
 * Toothpick factory that builds QRScannerFragment with its no-argument constructor and then runs
 * the member injector on it, using the scope it was given unchanged. Every annotation query
 * returns false, so instances are neither scoped, singleton nor releasable.
 */
package com.prinonia.android.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory for [com.prinonia.android.fragment.QRScannerFragment].
 *
 * DO NOT MODIFY THIS FILE, IT HAS BEEN GENERATED
 */
public final class QRScannerFragment__Factory implements Factory<QRScannerFragment> {
  private MemberInjector<QRScannerFragment> memberInjector =
      new QRScannerFragment__MemberInjector();

  @Override
  public QRScannerFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    QRScannerFragment qRScannerFragment = new QRScannerFragment();
    // Injection runs after construction, so injected fields are still null inside the constructor.
    memberInjector.inject(qRScannerFragment, targetScope);
    return qRScannerFragment;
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
