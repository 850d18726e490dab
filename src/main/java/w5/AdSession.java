/*
 * Pairs a session flag with a StateHandler that stores enabled flags as bits of a BitSet, so
 * several sessions can share one handler.
 */
package w5;

import java.util.BitSet;

/**
 * An ad session: flag is its slot in the shared stateHandler, which keeps which slots are enabled.
 */
public final class AdSession {
    public final StateHandler stateHandler;
    public final int flag;

    public AdSession(StateHandler stateHandler, int flag) {
        this.stateHandler = stateHandler;
        this.flag = flag;
    }

    public static final class StateHandler {
        public final BitSet enabled = new BitSet();

        public final void setEnabled(int flag, boolean enabled) {
            // BitSet grows as needed; a negative flag throws IndexOutOfBoundsException.
            this.enabled.set(flag, enabled);
        }
    }
}
