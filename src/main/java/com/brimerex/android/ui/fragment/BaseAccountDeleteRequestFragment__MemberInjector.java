/*
 * Assigns the fragment's package-visible feedbackRepository from the scope, looked up by class;
 * the delete handler in onViewCreated uses it to send the request.
 */
package com.brimerex.android.ui.fragment;

import com.brimerex.android.repository.FeedbackRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseAccountDeleteRequestFragment__MemberInjector implements MemberInjector<BaseAccountDeleteRequestFragment> {
  @Override
  public void inject(BaseAccountDeleteRequestFragment target , Scope scope) {
    target.feedbackRepository = scope.getInstance(FeedbackRepository.class);
  }
}
