/*
 * Holds a fixed pool of four worker threads and a helper that builds a Handler for a given Looper.
 * The helper prefers an asynchronous Handler and falls back to a plain one when that cannot be
 * made.
 */
package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.loader.content.DiskIoThreadFactory;

import compat.AsyncHandlerFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import taskbase.TaskExecutorBase;

public final class ThreadPoolTaskExecutor extends TaskExecutorBase {
    /**
     * Pool size is fixed at four. Extra tasks wait in the pool's unbounded queue instead of
     * creating more threads.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new DiskIoThreadFactory(1));
    public final Object lock = new Object();
    /**
     * Declared volatile so a Handler published by one thread is seen by readers on other threads
     * without locking.
     */
    public volatile Handler mainHandler;

    public ThreadPoolTaskExecutor() {
        super(0);
    }

    public static Handler createHandler(Looper looper) {
        // From API 28 the factory path is used. Below it, the hidden constructor taking a Looper,
        // a Callback and an async flag is reached by reflection, with the flag set to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return AsyncHandlerFactory.create(looper);
        }
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
