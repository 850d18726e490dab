/*
 * Hands out one shared cached thread pool whose threads are all named gecko and run as daemons.
 */
package com.bykv.vk.openvk.preload.geckox;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GeckoExecutors {

    // Parallel steps block until their tasks end, so the pool grows instead of queueing; daemon
    // threads do not keep the process alive.
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "gecko");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Returns the same pool every time, and the Executor type gives callers no way to shut it
     * down.
     */
    public static Executor getExecutor() {
        return executor;
    }
}
