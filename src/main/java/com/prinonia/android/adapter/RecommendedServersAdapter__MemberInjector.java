/*
 * Implements Toothpick's MemberInjector for RecommendedServersAdapter. It first runs the injector
 * for VpnBaseExpandableAdapter so inherited fields are filled, then sets connectionBucket from the
 * same scope.
 */
package com.prinonia.android.adapter;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.ui.adapter.VpnBaseExpandableAdapter;
import com.brimerex.android.ui.adapter.VpnBaseExpandableAdapter__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RecommendedServersAdapter__MemberInjector implements MemberInjector<RecommendedServersAdapter> {
  private MemberInjector<VpnBaseExpandableAdapter> superMemberInjector = new VpnBaseExpandableAdapter__MemberInjector();

  @Override
  public void inject(RecommendedServersAdapter target, Scope scope) {
    superMemberInjector.inject(target, scope);

    // The adapter receives whatever ConnectionBucket instance the scope provides for that class.
    target.connectionBucket = scope.getInstance(ConnectionBucket.class);
  }
}
