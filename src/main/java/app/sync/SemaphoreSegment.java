/*
 * A segment with all fields final, so its id, predecessor and pointer count never change once it
 * is built.
 */
package app.sync;

/** One segment of a semaphore's queue of waiters; a new segment follows prev. */
public final class SemaphoreSegment {
    public final long id;
    public final SemaphoreSegment prev;
    public final int pointers;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }
}
