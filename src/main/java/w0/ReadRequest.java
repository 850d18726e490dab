/*
 * Immutable pair of a lookup key and its fallback value, passed to StateSubscriber.read.
 */
package w0;

/**
 * Asks for the value stored under key, or defaultValue when there is none.
 */
public final class ReadRequest {
    public final Object key;
    public final Object defaultValue;

    public ReadRequest(Object key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
