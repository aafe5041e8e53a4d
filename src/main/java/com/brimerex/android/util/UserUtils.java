/*
 * Derives account figures from a User for display: expiry, days left, the share of the data limit
 * used, traffic in GB and a one-line summary for feedback. Day counts measure from the user's
 * stored current date, which UpdateTrafficUsageTask refreshes from the server, not from the device
 * clock.
 */
package com.brimerex.android.util;

import android.util.Pair;

import com.brimerex.android.model.TrafficUsage;
import com.brimerex.android.model.User;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class UserUtils {

    /**
     * A free account at this share of its data limit or above is about to reach it.
     */
    private static final int DATA_ABOUT_TO_REACH_LIMIT_PERCENT = 80;

    /**
     * 1024 cubed bytes, held as a double so the division keeps fractions.
     */
    private static final double BYTES_IN_GB = 1024d * 1024d * 1024d;

    private UserUtils() {
    }

    /**
     * Status 0 is an expired subscription; a missing user is not expired.
     */
    public static boolean isStatusExpired(final User user) {
        // Comparing from the constant side also returns false for a null status.
        return user != null && Integer.valueOf(0).equals(user.getStatus());
    }

    /**
     * Whole days from the user's current date to the close date; negative once it has passed.
     */
    public static int getSubscriptionLeftInDays(final User user) {
        return daysBetween(user.getCurrentDate(), user.getDateClose());
    }

    /**
     * Share of the data limit used, in percent; 0 when no limit is set.
     */
    public static Integer percentOfDataUsed(final User user) {
        final TrafficUsage trafficUsage = user.getTrafficUsage();
        if (trafficUsage.getTrafficLimit() <= 0) {
            return 0;
        }
        // Multiplying before dividing keeps whole-number precision: usage 850 of limit 1000 gives
        // 85000 / 1000 = 85, whereas 850 / 1000 * 100 would give 0. Fractions are truncated.
        return (int) (trafficUsage.getTrafficUsage() * 100 / trafficUsage.getTrafficLimit());
    }

    public static boolean isDataAboutToReachLimit(final User user) {
        // Truncation matters here: 79.9 percent counts as 79 and stays below 80.
        return percentOfDataUsed(user) >= DATA_ABOUT_TO_REACH_LIMIT_PERCENT;
    }

    public static long getFreeUserTrafficLeft(final User user) {
        // The result is not clamped, so it is negative once usage passes the limit.
        return user.getTrafficUsage().getTrafficLimit() - user.getTrafficUsage().getTrafficUsage();
    }

    /**
     * The used and the total traffic in GB, e.g. "1.5 GB" and "10 GB".
     */
    public static Pair<String, String> getHumanReadableTrafficGB(final User user) {
        return new Pair<>(toGB(user.getTrafficUsage().getTrafficUsage()), toGB(user.getTrafficUsage().getTrafficLimit()));
    }

    /**
     * Whole days left until the free data period ends, never below 0; -1 when the period has no
     * end date (the epoch).
     */
    public static int getFreeUserDaysLeft(final User user) {
        final Date endDate = user.getTrafficUsage().getTrafficUsageEndDate();
        // Date.equals compares milliseconds, so any end date exactly at the epoch means no end.
        if (new Date(0).equals(endDate)) {
            return -1;
        }
        return Math.max(0, daysBetween(user.getCurrentDate(), endDate));
    }

    public static String getFeedbackUserInfo(final User user) {
        // A new formatter is made per call because SimpleDateFormat keeps mutable state and must
        // not be shared between threads.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return "Email: " + user.getEmail()
                + ", Status: " + user.getStatus()
                + ", Free account: " + user.getTrafficUsage().getIsFreeAccount()
                + ", Subscription valid through: " + dateFormat.format(user.getDateClose());
    }

    private static int daysBetween(final Date from, final Date to) {
        // floorDiv rounds toward negative infinity: 36 hours gives 1, and 1 ms in the past gives
        // -1 rather than 0.
        return (int) Math.floorDiv(to.getTime() - from.getTime(), TimeUnit.DAYS.toMillis(1));
    }

    private static String toGB(final long bytes) {
        // The pattern "0.##" keeps at most two decimals and drops trailing zeros, so 1610612736
        // bytes gives "1.5 GB".
        return new DecimalFormat("0.##").format(bytes / BYTES_IN_GB) + " GB";
    }
}
