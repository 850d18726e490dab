package callback;

/**
 * Told about a preload; a Loader keeps every callback added for its request.
 */
public interface LoadCallback {
}
