package com.brimerex.android.common.logger;

import android.util.Log;

import com.brimerex.android.common.crashlytics.Crashlytics;

import java.util.Arrays;
import java.util.List;

public final class Logger {

    /**
     * Level letters used as the prefix of each recorded line, for example "W/Tag: msg".
     */
    private static final String I = "I";
    private static final String D = "D";
    private static final String W = "W";
    private static final String E = "E";
    private static final String V = "V";

    /**
     * Only these levels are written to the system log.
     */
    private static final List<String> productionLogging = Arrays.asList(W, E);

    /**
     * Static helpers only, so no instances are made.
     */
    private Logger() {}

    /**
     * Send a {@link Log#VERBOSE} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void v(String tag, String msg) {
        // V and D are not in productionLogging, so verbose and debug messages never reach the
        // system log.
        if(shouldLog(V)) {
            Log.v(tag,msg);
        }
    }

    /**
     * Send a {@link Log#VERBOSE} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static void v(String tag, String msg, Throwable tr) {
        if(shouldLog(V)) {
            Log.v(tag, msg, tr);
        }
    }

    /**
     * Send a {@link Log#DEBUG} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     */
    public static void d(String tag, String msg) {
        // Debug messages, like verbose ones, are neither written to the system log nor recorded to
        // Crashlytics.
        if(shouldLog(D)) {
            Log.d(tag,msg);
        }
    }

    /**
     * Send a {@link Log#DEBUG} log message.
     *
     * @param tag Used to identify the source of a log message.  It usually identifies
     *        the class or activity where the log call occurs.
     * @param msg The message you would like logged.
     * @param tr An exception to log
     */
    public static void d(String tag, String msg, Throwable tr) {
        if(shouldLog(D)) {
            Log.d(tag, msg, tr);
        }
    }

    /**
     * Record a log in a repeatingly call way.
     */
    public static void i(String tag, String msg) {
        crashlyticsLog(I, tag, msg);
        if(shouldLog(I)) {
            Log.i(tag, msg);
        }
    }

    /**
     * Record a log in a repeatingly call way.
     */
    public static void i(String tag, String msg, Throwable tr) {
        crashlyticsLog(I, tag, msg, tr);
        if(shouldLog(I)) {
            Log.i(tag, msg, tr);
        }
    }

    /**
     * Record a log in a repeatingly call way.
     */
    public static void w(String tag, String msg) {
        crashlyticsLog(W, tag, msg);
        if(shouldLog(W)) {
            Log.w(tag, msg);
        }
    }

    /**
     * Record a log in a repeatingly call way.
     */
    public static void w(String tag, String msg, Throwable tr) {
        crashlyticsLog(W, tag, msg, tr);
        if(shouldLog(W)) {
            Log.w(tag, msg, tr);
        }
    }

    /**
     * Record a log in a repeatingly call way.
     */
    public static void w(String tag, Throwable tr) {
        // Only the stack trace text is recorded here, since this overload has no message.
        crashlyticsLog(W, tag, Log.getStackTraceString(tr));
        if(shouldLog(W)) {
            Log.w(tag, tr);
        }
    }

    /**
     * Record a log in a repeatingly call way.
     */
    public static void e(String tag, String msg) {
        crashlyticsLog(E, tag, msg);
        if(shouldLog(E)) {
            Log.e(tag, msg);
        }
    }

    /**
     * Record a log in a repeatingly call way.
     */
    public static void e(String tag, String msg, Throwable tr) {
        crashlyticsLog(E, tag, msg, tr);
        if(shouldLog(E)) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * Record a crash event
     *
     * @param tr The throwable to record
     */
    public static void recordToCrashlytics(Throwable tr) {
        // Records the throwable as an event, unlike the log methods, which only add lines to the
        // Crashlytics log.
        Crashlytics.recordException(tr);
    }

    /**
     * Returns true only for W and E.
     */
    private static boolean shouldLog(String logLevel) {
        return productionLogging.contains(logLevel);
    }

    /**
     * Record a log in a repeatingly call way.
     */
    private static void crashlyticsLog(String logLevel, String tag, String msg, Throwable tr) {
        // The stack trace text follows the message on a new line.
        Crashlytics.log(logLevel + "/" + tag + ": " + msg + "\n" + Log.getStackTraceString(tr));
    }

    /**
     * Record a log in a repeatingly call way.
     */
    private static void crashlyticsLog(String logLevel, String tag, String msg) {
        Crashlytics.log(logLevel + "/" + tag + ": " + msg);
    }

}
