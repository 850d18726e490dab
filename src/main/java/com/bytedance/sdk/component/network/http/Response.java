/*
 * Abstract HTTP response that concrete clients fill in; callers read the status, headers and body
 * through it and call close when done, and getConnectionInfo leads to the request's trace.
 */
package com.bytedance.sdk.component.network.http;

/**
 * The answer to a request: status, headers and body.
 */
public abstract class Response {

    public abstract void close();

    public abstract boolean isSuccessful();

    public abstract String statusMessage();

    public abstract int getStatusCode();

    public abstract Headers headers();

    public abstract ResponseBody body();

    public abstract long contentLength();

    public abstract long getRawContentLength();

    public abstract ConnectionInfo getConnectionInfo();
}
