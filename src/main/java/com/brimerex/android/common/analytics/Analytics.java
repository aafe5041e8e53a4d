/*
 * Static wrapper around FirebaseAnalytics. After init supplies an instance, each logEvent overload
 * ends in a call that forwards the event's string name and an optional Bundle. Before init, events
 * are dropped silently. The typed helpers wrap one AnalyticsDto into a one-entry Bundle.
 */
package com.brimerex.android.common.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {

    private static FirebaseAnalytics mFirebaseAnalytics;

    public static void logEvent(final Event event, final Bundle params) {
        if (mFirebaseAnalytics != null) {
            mFirebaseAnalytics.logEvent(event.value(), params);
        }
    }

    public static void logEvent(final Event event) {
        logEvent(event, null);
    }

    public static void logStringEvent(final Event event, final AnalyticsDto<String> data) {
        final Bundle bundle = new Bundle();
        // Puts one key/value pair; data must be non-null.
        bundle.putString(data.getValueName(), data.getValue());
        logEvent(event, bundle);
    }

    public static void logLongEvent(final Event event, final AnalyticsDto<Long> data) {
        final Bundle bundle = new Bundle();
        // putLong takes a primitive, so a null Long value throws NullPointerException on unboxing.
        bundle.putLong(data.getValueName(), data.getValue());
        logEvent(event, bundle);
    }

    /**
     * @param context : activity or application instance
     */
    public static void init(final Context context) {
        // Only the first call creates the instance. Later calls, even with another context, do
        // nothing.
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    public enum Event {
        SIGN_UP("sign_up"),
        LOGIN("login"),
        LOGOUT("logout"),
        KILL_SWITCH("kill_switch"),
        /**
         * Firebase receives value(), not the constant name.
         */
        TIME_CONNECTED("time_connected");

        private final String value;

        Event(final String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }

    }
}
