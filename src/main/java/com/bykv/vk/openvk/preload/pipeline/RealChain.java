/*
 * Runs a list of interceptor holders in order by recursion: each proceed builds the interceptor at
 * its index, records it in a list shared by all links, and calls intercept with a new link for
 * index + 1. The value an interceptor hands to proceed is stored as its output before the next one
 * runs, and each result returns back up through the same calls. A failure is reported to every
 * interceptor on the way up and wrapped only once, in ChainException.
 */
package com.bykv.vk.openvk.preload.pipeline;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One link of a pipeline: proceed runs the holder at index, giving it the next link as its chain.
 * Past the last holder, proceed returns its input, so a chain returns the last output.
 */
public final class RealChain<IN> implements Chain<IN> {

    private final List<InterceptorHolder> holders;
    private final int index;
    final InstanceFactory instanceFactory;
    private final Interceptor parent;
    // The interceptor this link was given to; what it hands to proceed is its output.
    private final Interceptor previous;
    // Every interceptor started in this pipeline, in start order; shared by all its links, which
    // ParallelInterceptor may run on several threads.
    private final List<Interceptor> started;

    /**
     * Starts a pipeline with no previous interceptor and a fresh, empty started list.
     */
    RealChain(List<InterceptorHolder> holders, int index, InstanceFactory instanceFactory, Interceptor parent) {
        this(holders, index, instanceFactory, parent, null, new CopyOnWriteArrayList<>());
    }

    private RealChain(List<InterceptorHolder> holders, int index, InstanceFactory instanceFactory, Interceptor parent, Interceptor previous, List<Interceptor> started) {
        this.holders = holders;
        this.index = index;
        this.instanceFactory = instanceFactory;
        this.parent = parent;
        this.previous = previous;
        this.started = started;
    }

    @Override
    public final Object proceed(IN input) {
        if (previous != null) {
            previous.output = input;
        }
        // Example: with two holders, the link at index 2 returns its input, which becomes the
        // second interceptor's result unless that interceptor changes it.
        if (index >= holders.size()) {
            return input;
        }
        InterceptorHolder holder = holders.get(index);
        Interceptor interceptor = instanceFactory.newInstance(holder.interceptorClass);
        interceptor.start(this, parent, input, holder.getListener(), holder.getArguments());
        // Added before intercept runs, so lookups made later, even by interceptors further down,
        // can find it.
        started.add(interceptor);
        interceptor.notifyStart();
        try {
            // A new link for each call keeps index and previous fixed per interceptor; calling
            // proceed on it more than once runs the rest of the chain again with new instances.
            Object result = interceptor.intercept(new RealChain<>(holders, index + 1, instanceFactory, parent, interceptor, started), input);
            interceptor.notifyFinish();
            return result;
        } catch (ChainException e) {
            // Failed further down: every interceptor it passes through is told the first cause.
            interceptor.notifyError(e.getCause());
            throw e;
        } catch (Throwable t) {
            interceptor.notifyError(t);
            throw new ChainException(t);
        }
    }

    @Override
    public final <I> I getInput(Class<? extends Interceptor<I, ?>> clazz) {
        Interceptor interceptor = find(clazz);
        return interceptor == null ? null : (I) interceptor.input;
    }

    @Override
    public final <O> O getOutput(Class<? extends Interceptor<?, O>> clazz) {
        Interceptor interceptor = find(clazz);
        return interceptor == null ? null : (O) interceptor.getOutput();
    }

    // The latest interceptor of that exact class, or null.
    private Interceptor find(Class clazz) {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (started.get(i).getClass() == clazz) {
                return started.get(i);
            }
        }
        return null;
    }

    /**
     * Carries what an interceptor threw out of proceed, which declares no checked exceptions.
     */
    public static final class ChainException extends RuntimeException {

        ChainException(Throwable cause) {
            super(cause);
        }
    }
}
