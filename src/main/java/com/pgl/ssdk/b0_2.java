package com.pgl.ssdk;

import android.util.Log;

/**
 * Shared log calls: r and o log a message, k logs a Throwable; none of them throws.
 */
public final class b0_2 {
    private static final String TAG = "b0_2";

    public static void r(String message) {
        Log.w(TAG, message);
    }

    public static void o(String message) {
        Log.e(TAG, message);
    }

    public static void k(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
