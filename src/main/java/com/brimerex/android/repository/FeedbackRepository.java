/*
 * Declares sending a feedback description together with the user's disclaimer choices.
 */
package com.brimerex.android.repository;

import com.brimerex.android.ui.dto.FeedbackDisclaimerDto;

public interface FeedbackRepository {
    void sendFeedback(final String description, final FeedbackDisclaimerDto disclaimerDto);
}
