package com.prinonia.android.fragment;

import com.brimerex.android.bucket.ConnectionBucket;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Member injector for [com.prinonia.android.fragment.RecommendedFragment].
 *
 * DO NOT MODIFY THIS FILE, IT HAS BEEN GENERATED
 */
public final class RecommendedFragment__MemberInjector implements MemberInjector<RecommendedFragment> {
  @Override
  public void inject(RecommendedFragment target, Scope scope) {
    // Only ConnectionBucket is injected; there is no base class injector in this chain.
    target.connectionBucket = scope.getInstance(ConnectionBucket.class);
  }
}
