/*
 * Assigns both @Inject fields of AbstractActivityNavigation from the given Toothpick scope by
 * writing them directly, so those fields cannot be private.
 */
package com.brimerex.android.ui.activity.navigation;

import com.brimerex.android.livedata.UserData;
import com.brimerex.android.repository.UserRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AbstractActivityNavigation__MemberInjector implements MemberInjector<AbstractActivityNavigation> {
  @Override public void inject(AbstractActivityNavigation target, Scope scope) {
    target.userRepository = scope.getInstance(UserRepository.class);
    target.userData = scope.getInstance(UserData.class);
  }
}
