/*
 * Builds CreateAccountFragment objects for the Toothpick dependency injection library.
 * createInstance calls the no-argument constructor, then passes the fragment to the member
 * injector, which fills its @Inject fields from the scope. The scope given is used as is, and
 * every annotation check reports false. Each call returns a new fragment.
 */
package com.prinonia.android.fragment;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class CreateAccountFragment__Factory implements Factory<CreateAccountFragment> {

  private MemberInjector<CreateAccountFragment> memberInjector = new com.prinonia.android.fragment.CreateAccountFragment__MemberInjector();

  @Override
  @SuppressWarnings("unchecked")
  public CreateAccountFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CreateAccountFragment fragment =  new CreateAccountFragment();
    // Injection runs after construction, so injected fields are still null inside the constructor.
    memberInjector.inject(fragment, targetScope);
    return fragment;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

}
