/*
 * Declares the two operations every response body supplies: a byte stream to read, and a close
 * that releases it.
 */
package com.bytedance.sdk.component.network.http;

import java.io.IOException;
import java.io.InputStream;

/**
 * The bytes of a response, read once from byteStream.
 */
public abstract class ResponseBody {

    public abstract InputStream byteStream();

    public abstract void close() throws IOException;
}
