/*
 * Fills a FeedbackFragment's injected fields from a Toothpick scope. It runs the base feedback
 * fragment's injector first, then looks up the network connection service and the user repository
 * in the same scope and assigns them to the fields this class declares.
 */
package com.prinonia.android.fragment;

import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.ui.fragment.BaseFeedbackFragment;
import com.brimerex.android.ui.fragment.BaseFeedbackFragment__MemberInjector;
import com.brimerex.android.ui.service.NetworkConnectionService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class FeedbackFragment__MemberInjector implements MemberInjector<FeedbackFragment> {

  private MemberInjector<BaseFeedbackFragment> superMemberInjector = new BaseFeedbackFragment__MemberInjector();

  @Override
  public void inject(FeedbackFragment target, Scope scope) {
    // The parent's fields are injected first; the two assignments after it set this class's own
    // fields.
    this.superMemberInjector.inject(target, scope);
    target.networkConnectionService = scope.getInstance(NetworkConnectionService.class);
    target.userRepository = scope.getInstance(UserRepository.class);
  }

}
