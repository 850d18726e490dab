package com.google.firebase.messaging;

import android.util.Log;

/**
 * Log call of the preload pipeline; o logs a message and returns.
 */
public final class c_2 {
    private static final String TAG = "c_2";

    public static void o(String message) {
        Log.w(TAG, message);
    }
}
