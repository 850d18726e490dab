/*
 * Wraps a Runnable as a Task that starts it on a new thread named TaskRunner.
 */
package runner;

import task.Task;

/**
 * Runs its work on a thread of its own; start() after the first does nothing.
 */
public final class TaskRunner implements Task {
    private final Runnable work;
    private Thread thread;

    public TaskRunner(Runnable work) {
        this.work = work;
    }

    /**
     * The check and the start run together under the lock, so concurrent first calls still create
     * only one thread.
     */
    public synchronized void start() {
        if (thread == null) {
            thread = new Thread(work, "TaskRunner");
            thread.start();
        }
    }
}
