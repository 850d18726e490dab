/*
 * Tests two continuations that, on their first resume, call a two-argument block with the receiver
 * and themselves and pass the block's result on to the completion. A shared helper checks the same
 * resume rules for both classes. The rules cover repeated resumes after completion, a failure
 * arriving before the block runs, and a block that returns the suspended marker. The scoped
 * variant must also report its own context.
 */
package app.coroutine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

@RunWith(RobolectricTestRunner.class)
public class BlockContinuationTest {
    /**
     * Collects every result the continuations pass on to the completion, in order.
     */
    final List<Object> handed = new ArrayList<>();
    /**
     * Records the block's arguments in pairs, so its size divided by two counts how many times the
     * block ran.
     */
    final List<Object> blockArgs = new ArrayList<>();
    Object blockReturns = "block";
    final Continuation<Object> completion = new Continuation<Object>() {
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object result) { handed.add(result); }
    };
    final Continuation<Object> receiver = new Continuation<Object>() {
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object result) { }
    };
    final Function2<Object, Continuation<Object>, Object> block = (r, c) -> {
        blockArgs.add(r);
        blockArgs.add(c);
        return blockReturns;
    };

    void resumedAsKotlinResumes(Supplier<Continuation<Object>> make) {
        Continuation<Object> c = make.get();
        // The first resume runs the block with (receiver, c), and the block's "block" result goes
        // to the completion.
        c.resumeWith(Unit.INSTANCE);
        assertEquals(Arrays.asList(receiver, c), blockArgs);
        c.resumeWith("second");
        // Resuming after completion is logged as already completed rather than thrown.
        c.resumeWith("third");
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("This coroutine had already completed")));
        Object failure = ResultKt.createFailure(new IllegalStateException());
        // A fresh continuation resumed with a failure passes it to the completion without running
        // the block; blockArgs stays at four entries to the end.
        make.get().resumeWith(failure);
        blockReturns = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        c = make.get();
        // When the block returns the suspended marker, the completion has received four results in
        // all at this point. The following failure resume goes straight to the completion without
        // calling the block again.
        c.resumeWith(Unit.INSTANCE);
        assertEquals(4, handed.size());
        c.resumeWith(failure);
        assertEquals(Arrays.asList("block", "second", null, failure, failure), handed);
        assertEquals(4, blockArgs.size());
    }

    @Test
    public void blockContinuation() {
        resumedAsKotlinResumes(() -> new BlockContinuation(completion, receiver, block));
    }

    @Test
    public void scopedBlockContinuationInItsOwnContext() {
        CoroutineContext context = new AbstractCoroutineContextElement(new CoroutineContext.Key<AbstractCoroutineContextElement>() { }) { };
        // The scoped continuation reports the context given to its constructor, not the
        // completion's empty context.
        assertSame(context, new ScopedBlockContinuation(completion, context, block, receiver).getContext());
        resumedAsKotlinResumes(() -> new ScopedBlockContinuation(completion, context, block, receiver));
    }
}
