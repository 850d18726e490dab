/*
 * Makes a segment that follows prev, with its pointer count starting at 0.
 */
package app.sync;

/** Owner of createSegment, the function CreateSegmentRef and CreateSegmentRefCopy refer to. */
public final class SemaphoreKt {
    public static SemaphoreSegment createSegment(long id, SemaphoreSegment prev) {
        return new SemaphoreSegment(id, prev, 0);
    }
}
