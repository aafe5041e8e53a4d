/*
 * Toothpick injector that sets both @Inject fields of SubscriptionExpiredDialog from the given
 * scope, looking each one up by class.
 */
package com.prinonia.android.dialog;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.livedata.UserData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SubscriptionExpiredDialog__MemberInjector implements MemberInjector<SubscriptionExpiredDialog> {
    @Override public void inject(SubscriptionExpiredDialog target, Scope scope) {
        target.connectionBucket = scope.getInstance(ConnectionBucket.class);
        target.userData = scope.getInstance(UserData.class);
    }
}
