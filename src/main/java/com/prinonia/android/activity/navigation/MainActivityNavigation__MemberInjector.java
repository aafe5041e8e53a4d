/*
 * Fills the injected members of MainActivityNavigation from a Toothpick scope. The base class
 * injector runs first for the inherited fields. Then connectionBucket is looked up in the scope
 * and assigned directly, which its package-private visibility allows.
 */
package com.prinonia.android.activity.navigation;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.ui.activity.navigation.AbstractActivityNavigation;
import com.brimerex.android.ui.activity.navigation.AbstractActivityNavigation__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MainActivityNavigation__MemberInjector implements MemberInjector<MainActivityNavigation> {
  private MemberInjector<AbstractActivityNavigation> superMemberInjector = new AbstractActivityNavigation__MemberInjector();

  @Override 
  public void inject(MainActivityNavigation target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.connectionBucket = scope.getInstance(com.brimerex.android.bucket.ConnectionBucket.class);
  }

}
