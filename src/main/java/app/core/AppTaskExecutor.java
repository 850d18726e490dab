/*
 * Lazily creates one process-wide AppTaskExecutor. It owns the four-thread pool that the static
 * ioExecutor sends its tasks to.
 */
package app.core;

import taskbase.TaskExecutorBase;

public final class AppTaskExecutor extends TaskExecutorBase {
    public static volatile AppTaskExecutor instance;
    public static final DelegatingExecutor ioExecutor = new DelegatingExecutor(0);
    public final ThreadPoolTaskExecutor taskExecutor = new ThreadPoolTaskExecutor();

    public AppTaskExecutor() {
        super(0);
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first read skip the lock once
     * the instance exists. The second check inside the lock stops two racing threads from each
     * creating one.
     */
    public static AppTaskExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppTaskExecutor.class) {
            if (instance == null) {
                instance = new AppTaskExecutor();
            }
        }
        return instance;
    }
}
