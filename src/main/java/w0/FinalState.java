/*
 * Terminal State whose version is Integer.MAX_VALUE, so no other version compares higher.
 */
package w0;

/**
 * The closed state; it outranks every version, and nothing replaces it.
 */
public final class FinalState extends State {
    public FinalState() {
        super(Integer.MAX_VALUE);
    }
}
