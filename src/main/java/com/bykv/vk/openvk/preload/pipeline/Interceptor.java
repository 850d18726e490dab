/*
 * Base class for one pipeline step. start binds the step to a chain, a parent, an input, a
 * listener and arguments before intercept runs, and the notify methods forward lifecycle events to
 * the listener when one is set. Steps nested under a parent share the parent's pipeline ID, while
 * top-level steps draw a new ID from a counter shared by all interceptors.
 */
package com.bykv.vk.openvk.preload.pipeline;

import com.bykv.vk.openvk.preload.pipeline.exception.InterceptorException;
import com.bykv.vk.openvk.preload.pipeline.listener.InterceptorListener;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Interceptor<IN, OUT> {

    private Chain chain;
    Interceptor parentInterceptor;
    IN input;
    OUT output;

    private InterceptorListener listener;

    private long pipelineId;

    private static AtomicLong idCounter = new AtomicLong();

    public final void start(Chain chain, Interceptor parentInterceptor, IN input,
                            InterceptorListener listener,
                            Object[] arguments) {
        // Wrapped so the stored chain, which is passed to listener callbacks, can be queried but
        // not advanced.
        this.chain = new ChainWrapper<>(chain);
        this.parentInterceptor = parentInterceptor;
        this.input = input;
        this.listener = listener;
        if (parentInterceptor != null) {
            pipelineId = parentInterceptor.pipelineId;
        } else {
            // getAndIncrement wraps to a negative value after Long.MAX_VALUE; start then returns
            // early, and setArguments is never called.
            if ((pipelineId = idCounter.getAndIncrement()) < 0) {
                com.google.firebase.messaging.PipelineLog.warn("Pipeline ID use up!");
                return;
            }
        }
        setArguments(arguments);
    }

    /**
     * The default ignores its arguments; subclasses override it to read holder arguments.
     */
    public void setArguments(Object... arguments) {
    }

    public abstract Object intercept(Chain<OUT> chain, IN input) throws InterceptorException, IOException, InterruptedException;

    public final OUT getOutput() {
        return output;
    }

    public final long getPipelineId() {
        return pipelineId;
    }

    /**
     * Each notify method does nothing when start was given no listener.
     */
    public final void notifyStart() {
        if (listener == null) {
            return;
        }
        listener.onStart(chain, this);
    }

    public final void notifyError(Throwable t) {
        if (listener == null) {
            return;
        }
        listener.onError(chain, this, t);
    }

    public final void notifyWarning(Throwable t) {
        if (listener == null) {
            return;
        }
        listener.onWarning(chain, this, t);
    }

    public final void notifyFinish() {
        if (listener == null) {
            return;
        }
        listener.onFinish(chain, this);
    }

    public final void notifyCancel() {
        if (listener == null) {
            return;
        }
        listener.onCancel(chain, this);
    }

    public final void notifyCancelError(Throwable t) {
        if (listener == null) {
            return;
        }
        listener.onCancelError(chain, this, t);
    }

}
