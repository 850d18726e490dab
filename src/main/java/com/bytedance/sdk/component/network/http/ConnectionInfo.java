/*
 * Unchangeable wrapper of one Request.Trace, which is null when the request is not traced.
 */
package com.bytedance.sdk.component.network.http;

/**
 * What is known of a traced response's connection: the trace it reports to.
 */
public final class ConnectionInfo {

    public final Request.Trace trace;

    public ConnectionInfo(Request.Trace trace) {
        this.trace = trace;
    }
}
