/*
 * Provides an Executor that posts each Runnable to a Handler on the main looper.
 */
package taskexecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors of the work constraint code: trackers hand their state changes to the main thread. */
public final class WorkTaskExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posting always runs the task later on the main thread, even when execute is called from that
     * thread.
     */
    public final Executor mainThreadExecutor = this.mainHandler::post;
}
