/*
 * Creates Handlers whose messages are asynchronous. Handler.createAsync exists only from API 28,
 * so callers must check the SDK level first.
 */
package compat;

import android.os.Handler;
import android.os.Looper;

/** API 28+: the public factory for a Handler whose messages skip sync barriers. */
public final class AsyncHandlerFactory {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
