/*
 * Fills a ServersGroupAdapter's injected fields from a Toothpick scope, running the parent
 * adapter's injector first and then setting the adapter's own ConnectionBucket.
 */
package com.prinonia.android.adapter;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.ui.adapter.VpnBaseExpandableAdapter;
import com.brimerex.android.ui.adapter.VpnBaseExpandableAdapter__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ServersGroupAdapter__MemberInjector implements MemberInjector<ServersGroupAdapter> {
  private MemberInjector<VpnBaseExpandableAdapter> superMemberInjector = new VpnBaseExpandableAdapter__MemberInjector();

  @Override
  public void inject(ServersGroupAdapter target, Scope scope) {
    // Inherited fields are filled before the subclass's field, so the base adapter's members are
    // ready by the time connectionBucket is set.
    superMemberInjector.inject(target, scope);
    target.connectionBucket = scope.getInstance(ConnectionBucket.class);
  }
}
