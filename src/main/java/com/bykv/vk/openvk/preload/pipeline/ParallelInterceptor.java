/*
 * Fans a list out to an executor: each element is passed separately into the rest of the chain on
 * its own task, and intercept blocks until every task has ended. Results are gathered in
 * completion order, so they need not match input order, and any failures are reported together.
 */
package com.bykv.vk.openvk.preload.pipeline;

import com.bykv.vk.openvk.preload.geckox.GeckoExecutors;
import com.bykv.vk.openvk.preload.pipeline.exception.InterceptorException;

import com.pgl.ssdk.SdkLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * 并行任务容器，对List数据进行并行执行，任务数据不能存在关联
 */
public class ParallelInterceptor<T> extends Interceptor<List<T>, List<T>> {

    @Override
    public final Object intercept(Chain<List<T>> chain, List<T> input) throws InterceptorException, InterruptedException {

        // One count per element; with an empty list the latch starts at zero, await returns at
        // once, and an empty result is returned.
        CountDownLatch downLatch = new CountDownLatch(input.size());

        CopyOnWriteArrayList<T> result = new CopyOnWriteArrayList<>();

        CopyOnWriteArrayList<Throwable> errResult = new CopyOnWriteArrayList<>();

        for (T t : input) {
            GeckoExecutors.getExecutor().execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        result.add((T) ((Chain) chain).proceed(t));
                    } catch (Throwable e) {
                        errResult.add(e);
                    } finally {
                        // Counting down in finally lets await return even when a task throws.
                        downLatch.countDown();
                    }
                }
            });
        }

        downLatch.await();

        if (!errResult.isEmpty()) {
            // Results from the successful tasks are discarded; the exception carries every
            // collected error.
            throw new InterceptorException(errResult);
        }

        return result;
    }

    @Override
    public final void setArguments(Object... arguments) {
        super.setArguments(arguments);
        // Null arguments pass silently; otherwise only a single Executor is accepted, and any
        // other shape is just logged.
        if (arguments != null) {
            if (arguments.length == 1) {
                if (!(arguments[0] instanceof Executor)) {
                    SdkLog.error("ParallelInterceptor args must be instance of Executor");
                    return;
                }
            } else {
                SdkLog.error("ParallelInterceptor only need one param");
                return;
            }
        }
    }

}
