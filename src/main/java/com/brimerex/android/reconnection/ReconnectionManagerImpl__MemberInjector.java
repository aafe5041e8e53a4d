/*
 * Sets both injected fields of ReconnectionManagerImpl from the given scope. The module binds one
 * ConnectionBucket and one SharedPreferencesRepository, so these are the shared instances.
 */
package com.brimerex.android.reconnection;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ReconnectionManagerImpl__MemberInjector implements MemberInjector<ReconnectionManagerImpl> {
  @Override public void inject(ReconnectionManagerImpl target, Scope scope) {
    target.connectionBucket = scope.getInstance(ConnectionBucket.class);
    target.sharedPreferencesRepository = scope.getInstance(SharedPreferencesRepository.class);
  }
}
