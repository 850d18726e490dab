/*
 * Exposes an HttpURLConnection's response as a ResponseBody. The stream is chosen once, at
 * construction. byteStream hands out that same stream on every call, and close closes it.
 */
package com.bytedance.sdk.component.network.http.response;

import com.bytedance.sdk.component.network.http.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * A connection's body: its input stream, or the stream given (HttpUrlResponse gives the error
 * stream of an error status).
 */
public final class HttpResponseBody extends ResponseBody {

    final HttpURLConnection connection;
    /**
     * The same object comes back from every byteStream call, so what one reader consumes is gone
     * for the next.
     */
    final InputStream stream;

    /**
     * Opens the input stream now, so an error status throws here.
     */
    public HttpResponseBody(HttpURLConnection connection) throws IOException {
        this(connection, connection.getInputStream());
    }

    /**
     * Takes the stream as given, so a caller can pass another stream, such as the connection's
     * error stream. Nothing is opened or checked here.
     */
    public HttpResponseBody(HttpURLConnection connection, InputStream stream) {
        this.connection = connection;
        this.stream = stream;
    }

    @Override
    public InputStream byteStream() {
        return stream;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
