/*
 * Base class giving every cell state an immutable int version.
 */
package w0;

/**
 * A value cell's state; a newer state has a higher version.
 */
public class State {
    public final int version;

    public State(int version) {
        this.version = version;
    }
}
