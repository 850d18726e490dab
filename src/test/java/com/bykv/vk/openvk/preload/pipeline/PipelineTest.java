/*
 * Exercises the interceptor pipeline. InterceptorChain.chainOf turns a list of InterceptorHolders
 * into a chain, and each interceptor gets the current input and calls proceed to pass a changed
 * value on. The value returned by the end of the chain comes back out through every interceptor.
 * Tests record setArguments calls and listener events in the shared log to check call order.
 * Branch interceptors pick a sub-chain by key, fallback branches try another key after a failure,
 * and ParallelInterceptor runs the rest of the chain on each list element.
 */
package com.bykv.vk.openvk.preload.pipeline;

import static org.junit.Assert.*;

import com.bykv.vk.openvk.preload.pipeline.exception.InterceptorException;
import com.bykv.vk.openvk.preload.pipeline.listener.InterceptorListener;
import java.io.IOException;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest {
    static final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public static class A extends Interceptor<String, String> {
        @Override public void setArguments(Object... args) { log.add("args" + Arrays.toString(args)); }
        @Override public Object intercept(Chain<String> c, String in) { return c.proceed(in + "a"); }
    }

    public static class B extends Interceptor<String, String> {
        @Override public Object intercept(Chain<String> c, String in) throws IOException {
            // Any input containing ! fails here, which drives the error, fallback and
            // parallel-failure cases; otherwise it logs what the chain recorded for A, such as
            // A:s>sa.
            if (in.contains("!")) throw new IOException(in);
            log.add("A:" + c.getInput(A.class) + ">" + c.getOutput(A.class));
            return c.proceed(in + "b");
        }
    }

    public static class Br extends BranchInterceptor<String, String> {
        @Override public String selectBranch(String in) { return in; }
    }

    public static class Fb extends FallbackBranchInterceptor<String, String> {
        @Override public String selectBranch(String in) { return "bad"; }
        /**
         * Called after a branch fails: after bad it tries the input minus its first character (!ok
         * gives ok), after any other key it returns none, which has no branch.
         */
        @Override public String selectFallbackBranch(String in, Throwable t, String last) {
            log.add(last + ":" + t);
            return last.equals("bad") ? in.substring(1) : "none";
        }
    }

    static final InterceptorListener L = new InterceptorListener() {
        public void onStart(Chain c, Interceptor i) { log.add("start " + i.getClass().getSimpleName()); }
        public void onFinish(Chain c, Interceptor i) { log.add("finish " + i.getClass().getSimpleName()); }
        public void onError(Chain c, Interceptor i, Throwable t) { log.add("error " + i.getClass().getSimpleName()); }
        public void onWarning(Chain c, Interceptor i, Throwable t) {}
        public void onCancel(Chain c, Interceptor i) {}
        public void onCancelError(Chain c, Interceptor i, Throwable t) {}
    };

    static InterceptorHolder h(Class<? extends Interceptor> c, Object... args) {
        return InterceptorHolder.InterceptorHolderBuilder.newBuilder().setInterceptorClass(c).setListener(L).setArguments(args).build();
    }

    static Object run(Object in, InterceptorHolder... hs) {
        log.clear();
        return InterceptorChain.chainOf(Arrays.asList(hs), null).proceed(in);
    }

    @Test
    public void chainRunsInOrderWithListener() {
        // s goes through A (sa) and then B (sab). args[x] is logged before start A, so arguments
        // are set before the chain runs, and finish events come back in reverse order.
        assertEquals("sab", run("s", h(A.class, "x"), h(B.class)));
        assertEquals("[args[x], start A, start B, A:s>sa, finish B, finish A]", log.toString());
        // B throws on !a, the chain wraps the IOException in a ChainException, and both
        // interceptors report error, innermost first.
        RealChain.ChainException e = assertThrows(RealChain.ChainException.class, () -> run("!", h(A.class), h(B.class)));
        assertEquals("!a", e.getCause().getMessage());
        assertEquals("[args[], start A, start B, error B, error A]", log.toString());
        assertNull(InterceptorChain.chainOf(null, null));
    }

    @Test
    public void branchesRoute() {
        BranchInterceptorBase.BranchBuilder b = new BranchInterceptorBase.BranchBuilder();
        b.branch("t").addInterceptor(h(A.class)).addInterceptor(h(TerminalInterceptor.class));
        b.branch("n").addInterceptor(h(A.class));
        InterceptorHolder br = b.interceptorFor(Br.class);
        // A branch ending in TerminalInterceptor goes on into the interceptors after the branch
        // holder (t, ta, tab). Branch n stops at its end (na, B skipped), and key x has no branch,
        // so it gives null.
        assertEquals("tab", run("t", br, h(B.class)));
        assertEquals("na", run("n", br, h(B.class)));
        assertNull(run("x", br, h(B.class)));

        b = new BranchInterceptorBase.BranchBuilder();
        b.branch("bad").addInterceptor(h(B.class));
        b.branch("ok").addInterceptor(h(A.class)).addInterceptor(h(TerminalInterceptor.class));
        b.branch("ko").addInterceptor(h(B.class));
        // Fb picks bad, whose B throws on !ok. The fallback then picks ok, where A gives !oka and
        // the terminal step hands on to the outer A, giving !okaa.
        assertEquals("!okaa", run("!ok", b.interceptorFor(Fb.class), h(A.class)));
        assertTrue(log.contains("bad:java.io.IOException: !ok"));
        // bad fails, then ko fails as well, and the next fallback key, none, has no branch, so the
        // result is null.
        assertNull(run("!ko", b.interceptorFor(Fb.class)));
        assertTrue(log.contains("ko:java.io.IOException: !ko"));
    }

    @Test
    public void parallelRunsRestOnEachElement() {
        Object out = run(Arrays.asList("x", "y"), h(ParallelInterceptor.class), h(B.class));
        assertEquals(new HashSet<>(Arrays.asList("xb", "yb")), new HashSet<>((List) out));
        RealChain.ChainException e = assertThrows(RealChain.ChainException.class,
            () -> run(Arrays.asList("!1", "y", "!2"), h(ParallelInterceptor.class), h(B.class)));
        // Both failing elements are collected in one InterceptorException rather than only the
        // first.
        assertEquals(2, ((InterceptorException) e.getCause()).errors.size());
    }
}
