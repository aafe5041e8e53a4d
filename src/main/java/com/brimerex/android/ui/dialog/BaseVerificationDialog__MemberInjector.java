/*
 * Fills BaseVerificationDialog's connectionBucket from the given Toothpick scope, run when the
 * dialog's constructor calls Toothpick.inject.
 */
package com.brimerex.android.ui.dialog;

import com.brimerex.android.bucket.ConnectionBucket;

import toothpick.MemberInjector;
import toothpick.Scope;

// Injector for com.brimerex.android.ui.dialog.BaseVerificationDialog
public final class BaseVerificationDialog__MemberInjector implements MemberInjector<BaseVerificationDialog> {
  @Override public void inject(BaseVerificationDialog target, Scope scope) {
    target.connectionBucket = (com.brimerex.android.bucket.ConnectionBucket) scope.getInstance(com.brimerex.android.bucket.ConnectionBucket.class);
  }
}
