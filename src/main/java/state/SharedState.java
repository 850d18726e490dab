/*
 * Global slot for one pending Task. volatile makes a task set on one thread visible to the others.
 */
package state;

import task.Task;

/**
 * State shared across the preload parts: the task to start once a request is registered.
 */
public final class SharedState {
    public static volatile Task pendingTask;
}
