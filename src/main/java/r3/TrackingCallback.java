package r3;

/**
 * Supplies a value on demand.
 */
public interface TrackingCallback {
    Object get();
}
