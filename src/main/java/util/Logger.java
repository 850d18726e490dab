/*
 * Writes to the Android log under one tag: values as warnings after their message, and throwables
 * as errors with their stack trace.
 */
package util;

import android.util.Log;

/**
 * Log calls of the preload pipeline.
 */
public final class Logger {
    private static final String TAG = "Logger";

    public static void logValue(Object value, String message) {
        Log.w(TAG, message + value);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
