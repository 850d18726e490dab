/*
 * Abstract parent that only records an int kind for its subclasses.
 */
package taskbase;

/** Common base of the app's task executors; kind says which one (both pass 0). */
public abstract class TaskExecutorBase {
    public final int kind;

    public TaskExecutorBase(int kind) {
        this.kind = kind;
    }
}
