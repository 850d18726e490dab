/*
 * Shared uninitialized State at version -1, below every non-negative version.
 */
package w0;

/**
 * The state before the first read.
 */
public final class StateObjects {
    public static final State uninitialized = new State(-1);
}
