/*
 * Checks Segment, a byte-array slice with pos and limit linked into a circular list. share makes a
 * second view of the same array that is shared but not owner, push inserts after this segment, and
 * pop unlinks it.
 */
package com.bytedance.sdk.component.network.buffer;

import static org.junit.Assert.*;

import org.junit.Test;

public class SegmentTest {
    @Test
    public void shareKeepsBytesAndOwnership() {
        Segment s = new Segment(new byte[4], 1, 3, false, true);
        Segment c = s.share();
        assertTrue(s.shared && s.owner && c.shared && !c.owner);
        assertSame(s.data, c.data);
        assertEquals(1, c.pos);
        assertEquals(3, c.limit);
    }

    @Test
    public void pushAndPopKeepCircularList() {
        Segment a = new Segment(), b = new Segment(), c = new Segment();
        a.next = a.prev = a;
        // push inserts right after this segment and returns it, so pushing c after b gives a, c,
        // b. pop returns the next segment, or null when the segment was alone.
        assertSame(b, a.push(b));
        a.push(c);
        assertTrue(a.next == c && c.next == b && b.next == a && a.prev == b && b.prev == c && c.prev == a);
        assertSame(b, c.pop());
        assertTrue(c.next == null && c.prev == null && a.next == b && b.prev == a);
        assertSame(a, b.pop());
        assertTrue(a.next == a && a.prev == a);
        assertNull(a.pop());
    }
}
