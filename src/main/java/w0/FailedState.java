/*
 * State subclass marking a failed read at a given version.
 */
package w0;

/**
 * A read that failed; the next state replaces it.
 */
public final class FailedState extends State {
    public FailedState(int version) {
        super(version);
    }
}
