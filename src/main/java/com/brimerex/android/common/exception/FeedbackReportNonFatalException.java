/*
 * Packs user feedback and user info into one non-fatal exception message, built through the static
 * factory.
 */
package com.brimerex.android.common.exception;

/**
 * To report feedback description and user info
 */

public class FeedbackReportNonFatalException extends CrashlyticsNonFatalException {

    public FeedbackReportNonFatalException(String message) {
        super(message);
    }

    public static FeedbackReportNonFatalException getInstance(String description, String userInfo) {
        // The description and the user info each sit on their own lines, split by a dashed
        // separator line.
        String message = "Feedback description: " +  "\n" + description + "\n --------- \n User info: " + "\n" + userInfo;
        return new FeedbackReportNonFatalException(message);
    }
}
