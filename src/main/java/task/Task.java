package task;

/**
 * Work waiting to run (see state.SharedState.pendingTask).
 */
public interface Task {
}
