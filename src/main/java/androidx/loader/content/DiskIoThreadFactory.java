/*
 * Makes plain threads named arch_disk_io_ plus a counter starting at 0, so the pool's threads read
 * arch_disk_io_0, arch_disk_io_1 and so on.
 */
package androidx.loader.content;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ThreadFactory of the app's four-thread pool (kind 1): numbers each thread it makes so the pool's
 * threads can be told apart.
 */
public final class DiskIoThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger count = new AtomicInteger(0);

    public DiskIoThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        // getAndIncrement is atomic, so two threads made at once never get the same number; the
        // third thread made gets suffix 2.
        thread.setName("arch_disk_io_" + this.count.getAndIncrement());
        return thread;
    }
}
