/*
 * A volatile value changed atomically through a field updater, so threads can swap state without
 * locks.
 */
package d7;

import e7.Sentinel;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * An atomic cell; null is kept as Sentinel.NULL so that compareAndSet always sees a real object.
 */
public final class StateRef {
    /**
     * The updater finds the field named value by reflection, so that field must stay volatile,
     * non-static and named value.
     */
    public static final AtomicReferenceFieldUpdater<StateRef, Object> updater =
        AtomicReferenceFieldUpdater.newUpdater(StateRef.class, Object.class, "value");
    public volatile Object value;

    public StateRef(Object value) {
        this.value = value == null ? Sentinel.NULL : value;
    }

    /**
     * Compares by reference (==), not equals, so a null state must be expected as Sentinel.NULL.
     */
    public final boolean compareAndSet(Object expect, Object update) {
        return updater.compareAndSet(this, expect, update);
    }
}
