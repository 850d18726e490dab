/*
 * Carries only a settable Trace, null until assigned; ConnectionInfo passes the same trace on to a
 * response.
 */
package com.bytedance.sdk.component.network.http;

/**
 * What a response needs of its request: the trace, null when nobody traces it.
 */
public final class Request {

    public Trace trace;

    /**
     * Told when a response starts and ends making its body.
     */
    public interface Trace {

        void onBodyStart();

        void onBodyEnd();
    }
}
