// Stand-in for the Pangle SDK: com.bytedance.sdk.openadsdk.api.init.PAGSdk.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK start-up. The Pangle SDK is not part of this build, so init fails, told on the main thread.
 */
public final class PAGSdk {
    // The config of the last init, as the SDK keeps what it was started with.
    public static PAGConfig config;

    /**
     * The context is ignored here; the real SDK initializes with it.
     */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        PAGSdk.config = config;
        new Handler(Looper.getMainLooper()).post(() -> callback.fail(-1, "Pangle SDK is not available in this build."));
    }

    public interface PAGInitCallback {
        void fail(int code, String message);

        void success();
    }
}
