package a2;

/**
 * Thrown when a state cell holds a state of no known kind.
 */
public final class UnknownStateException extends IllegalStateException {
}
