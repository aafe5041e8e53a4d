/*
 * Fills AbstractRatingDialogJob's two injected fields by asking the given Toothpick scope for a
 * SharedPreferencesRepository and a UserData instance; the Toothpick.inject call in the job's
 * constructor runs this before either field is read.
 */
package com.brimerex.android.ui.dialog;

import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.livedata.UserData;

import toothpick.MemberInjector;
import toothpick.Scope;

// Injector for com.brimerex.android.ui.dialog.AbstractRatingDialogJob
public final class AbstractRatingDialogJob__MemberInjector implements MemberInjector<AbstractRatingDialogJob> {
  @Override public void inject(AbstractRatingDialogJob target, Scope scope) {
    target.sharedPreferencesRepository = (com.brimerex.android.common.preferences.repository.SharedPreferencesRepository) scope.getInstance(com.brimerex.android.common.preferences.repository.SharedPreferencesRepository.class);
    target.userData = (com.brimerex.android.livedata.UserData) scope.getInstance(com.brimerex.android.livedata.UserData.class);
  }
}
