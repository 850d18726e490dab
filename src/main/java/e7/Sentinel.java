/*
 * The private constructor keeps NULL the only instance, so == can spot it.
 */
package e7;

/**
 * Stored in place of null where null can't be stored.
 */
public final class Sentinel {
    public static final Sentinel NULL = new Sentinel();

    private Sentinel() {
    }
}
