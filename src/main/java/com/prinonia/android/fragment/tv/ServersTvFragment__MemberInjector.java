/*
 * Sets the server list fragment's connection bucket field from the Toothpick scope by direct
 * assignment, which needs the field to be non-private.
 */
package com.prinonia.android.fragment.tv;

import com.brimerex.android.bucket.ConnectionBucket;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class ServersTvFragment__MemberInjector implements MemberInjector<ServersTvFragment> {
  @Override
  public void inject(ServersTvFragment target, Scope scope) {
    target.connectionBucket = (ConnectionBucket) scope.getInstance(ConnectionBucket.class);
  }
}
