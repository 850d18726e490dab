/*
 * Checks that CreateSegmentRef and CreateSegmentRefCopy, two function-reference singletons, both
 * build a SemaphoreSegment with the given id linked after prev. Both must report the name
 * createSegment, have SemaphoreKt as owner and compare equal to each other.
 */
package app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.FunctionReferenceImpl;

public class CreateSegmentRefTest {

    @Test
    public void refsCreateTheSegmentLinkedAfterPrevAndNameCreateSegment() {
        SemaphoreSegment prev = new SemaphoreSegment(0, null, 0);
        for (FunctionReferenceImpl ref : new FunctionReferenceImpl[]{CreateSegmentRef.instance, CreateSegmentRefCopy.instance}) {
            // The cast passes through Object because FunctionReferenceImpl is not declared as a
            // Function2. invoke takes the id 1L and the previous segment.
            SemaphoreSegment s = (SemaphoreSegment) ((Function2<Object, Object, Object>) (Object) ref).invoke(1L, prev);
            assertEquals(1L, s.id);
            assertSame(prev, s.prev);
            assertEquals("createSegment", ref.getName());
            assertSame(SemaphoreKt.class, ((ClassBasedDeclarationContainer) ref.getOwner()).getJClass());
        }
        assertEquals(CreateSegmentRef.instance, CreateSegmentRefCopy.instance);
    }
}
