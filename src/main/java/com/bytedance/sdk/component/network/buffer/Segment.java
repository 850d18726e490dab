package com.bytedance.sdk.component.network.buffer;

/**
 * A slice of a byte array, held in a doubly linked list of segments.
 */
final class Segment {
    /**
     * The data of this segment.
     */
    final byte[] data;
    int pos;
    int limit;
    /**
     * True if other segments use the same byte array.
     */
    boolean shared;
    /**
     * True if this segment owns the byte array.
     */
    boolean owner;
    /**
     * Next segment in a linked or circularly-linked list.
     */
    Segment next;
    /**
     * Previous segment in a circularly-linked list.
     */
    Segment prev;

    public Segment() {
        // Fresh segments hold 8192 bytes and own their array.
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Marks this segment as shared and returns a new, non-owning segment over
     * the same byte array.
     */
    public final Segment share() {
        shared = true;
        // The copy keeps the current pos and limit, and both segments then view the same bytes.
        return new Segment(data, pos, limit, true, false);
    }

    /**
     * Removes this segment from its list and returns its successor.
     * Returns null if this segment was linked only to itself.
     */
    public final Segment pop() {
        // A segment whose next is itself was the only element, so no successor is returned.
        Segment result = next != this ? next : null;
        if (prev != null) {
            prev.next = next;
        }
        if (next != null) {
            next.prev = prev;
        }
        next = null;
        prev = null;
        return result;
    }

    /**
     * Appends {@code segment} after this segment in the circularly-linked list.
     * Returns the pushed segment.
     */
    public final Segment push(Segment segment) {
        segment.prev = this;
        segment.next = next;
        // Requires this segment to be linked already. A lone segment must point to itself, or next
        // is null here.
        next.prev = segment;
        next = segment;
        return segment;
    }

}
