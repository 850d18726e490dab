/*
 * Checks the app's task executors: AppTaskExecutor's lazily created singleton,
 * DelegatingExecutor's choice between a background pool and the calling thread, and the
 * asynchronous handler ThreadPoolTaskExecutor creates. freshInstance clears the static instance
 * before each test, so the race test really starts with none.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorsTest {

    @Before
    public void freshInstance() {
        AppTaskExecutor.instance = null;
    }

    @Test
    public void getInstanceIsOneInstanceUnderRacingThreads() throws Exception {
        // All eight threads wait at the barrier and then call getInstance together, so the lazy
        // creation is actually contended. Every result must be the same object that a later call
        // returns.
        CyclicBarrier start = new CyclicBarrier(8);
        ExecutorService callers = Executors.newFixedThreadPool(8);
        List<Future<AppTaskExecutor>> got = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            got.add(callers.submit(() -> { start.await(); return AppTaskExecutor.getInstance(); }));
        }
        for (Future<AppTaskExecutor> f : got) assertSame(AppTaskExecutor.getInstance(), f.get());
        callers.shutdown();
    }

    @Test
    public void modeZeroRunsOnTheFourThreadPoolOtherModesOnTheCaller() throws Exception {
        // Five tasks run on mode 0. Exactly four distinct thread names, all with the arch_disk_io_
        // prefix, show a pool of four threads with one reused.
        CountDownLatch ran = new CountDownLatch(5);
        Set<String> threads = ConcurrentHashMap.newKeySet();
        for (int i = 0; i < 5; i++) {
            new DelegatingExecutor(0).execute(() -> {
                threads.add(Thread.currentThread().getName());
                ran.countDown();
            });
        }
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals(4, threads.size());
        for (String t : threads) assertTrue(t, t.startsWith("arch_disk_io_"));
        String[] on = new String[1];
        // Mode 1 runs the task inline, so it has finished on the test thread before execute
        // returns.
        new DelegatingExecutor(1).execute(() -> on[0] = Thread.currentThread().getName());
        assertEquals(Thread.currentThread().getName(), on[0]);
    }

    @Test
    public void createHandlerIsAsynchronousOnTheLooper() {
        // The handler must use the given looper and mark its messages asynchronous, so Android's
        // synchronization barriers on that looper do not hold them back.
        Handler h = ThreadPoolTaskExecutor.createHandler(Looper.getMainLooper());
        Message m = Message.obtain(h, () -> { });
        h.sendMessage(m);
        assertSame(Looper.getMainLooper(), h.getLooper());
        assertTrue(m.isAsynchronous());
    }
}
