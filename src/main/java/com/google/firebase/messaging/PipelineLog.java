/*
 * Writes a message to the Android log at warning level, always under the fixed tag PipelineLog.
 */
package com.google.firebase.messaging;

import android.util.Log;

/**
 * Log call of the preload pipeline: warn logs a message and returns.
 */
public final class PipelineLog {
    private static final String TAG = "PipelineLog";

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
