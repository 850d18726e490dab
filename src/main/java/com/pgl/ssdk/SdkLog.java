/*
 * Static helpers that write to the Android log under one shared tag: warn at warning level, and
 * both error forms at error level.
 */
package com.pgl.ssdk;

import android.util.Log;

/**
 * Shared log calls: warn and error log a message, or error a Throwable; none of them throws.
 */
public final class SdkLog {
    private static final String TAG = "SdkLog";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(Throwable throwable) {
        // The throwable's string form is the message, and its stack trace is logged with it; a
        // null throwable prints as "null".
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
