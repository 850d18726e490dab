package executor;

/**
 * An executor a builder hands to the engine (source, disk cache, animation).
 */
public final class TaskExecutor {
}
