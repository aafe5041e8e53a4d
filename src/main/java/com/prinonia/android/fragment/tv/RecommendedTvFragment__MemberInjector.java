/*
 * Fills the recommended fragment's connection bucket field with the instance the Toothpick scope
 * returns, assigning the field directly, so it must stay non-private.
 */
package com.prinonia.android.fragment.tv;

import com.brimerex.android.bucket.ConnectionBucket;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class RecommendedTvFragment__MemberInjector implements MemberInjector<RecommendedTvFragment> {
  @Override
  public void inject(RecommendedTvFragment target, Scope scope) {
    target.connectionBucket = (ConnectionBucket) scope.getInstance(ConnectionBucket.class);
  }
}
