/*
 * Toothpick member injector for AllServersFragment: it sets connectionBucket from the given scope.
 */
package com.prinonia.android.fragment;

import com.brimerex.android.bucket.ConnectionBucket;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AllServersFragment__MemberInjector implements MemberInjector<AllServersFragment> {
  @Override
  public void inject(AllServersFragment target, Scope scope) {
    target.connectionBucket = scope.getInstance(ConnectionBucket.class);
  }
}
