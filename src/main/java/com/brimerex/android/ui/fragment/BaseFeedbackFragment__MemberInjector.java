/*
 * Sets the target's package-private feedbackRepository field to the FeedbackRepository that the
 * given Toothpick scope resolves.
 */
package com.brimerex.android.ui.fragment;

import com.brimerex.android.repository.FeedbackRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseFeedbackFragment__MemberInjector implements MemberInjector<BaseFeedbackFragment> {
  @Override
  public void inject(BaseFeedbackFragment target, Scope scope) {
    target.feedbackRepository = scope.getInstance(FeedbackRepository.class);
  }
}
