/*
 * Adapts an HttpURLConnection, or a fixed code and message when there is no connection, to the
 * Response API. The status code, message, headers and body are read from the connection on each
 * call, and the stored fallback code is used whenever the connection cannot give a code. Body
 * creation is bracketed by the request trace's onBodyStart and onBodyEnd callbacks when a trace is
 * present.
 */
package com.bytedance.sdk.component.network.http.response;

import android.text.TextUtils;

import com.bytedance.sdk.component.network.http.ConnectionInfo;
import com.bytedance.sdk.component.network.http.Headers;
import com.bytedance.sdk.component.network.http.Request;
import com.bytedance.sdk.component.network.http.Response;
import com.bytedance.sdk.component.network.http.ResponseBody;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpUrlResponse extends Response {

    Request request;

    HttpURLConnection connection;
    String message;
    /**
     * Starts at -1 and stays there for the connection-based constructor, so a failed status read
     * on such a response reports -1.
     */
    int fallbackCode = unsetCode;
    public static int unsetCode = -1;

    public HttpUrlResponse(HttpURLConnection connection, Request request) {
        this.connection = connection;
        this.request = request;
    }

    public HttpUrlResponse(int code, String message, Request request) {
        this.message = message;
        this.request = request;
        this.fallbackCode = code;
    }

    @Override
    public void close() {
        try {
            // body() builds a new body on every call, so closing builds one, firing the trace
            // callbacks, and then closes it; a null body's NullPointerException is swallowed here.
            body().close();
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public boolean isSuccessful() {
        // Each call queries the connection again; for example, 204 gives true, while 304 or a
        // fallback of -1 gives false.
        return getStatusCode() >= 200 && getStatusCode() < 300;
    }

    @Override
    public String statusMessage() {
        // An explicit message takes precedence over the one the connection reports; without a
        // connection it is the message given, even empty.
        if (!TextUtils.isEmpty(message) || connection == null) {
            return message;
        }
        try {
            return connection.getResponseMessage();
        } catch (IOException e) {
            // rethrown unchecked, without wrapping
            throw sneakyThrow(e);
        }
    }

    @Override
    public int getStatusCode() {
        try {
            // With a null connection this throws NullPointerException, which is caught, so the
            // code-and-message constructor reports its given code.
            return connection.getResponseCode();
        } catch (Exception e) {
        }
        return fallbackCode;
    }

    public Request getRequest() {
        return request;
    }

    @Override
    public Headers headers() {
        if (connection == null) {
            return new Headers(new String[]{});
        }
        List<String> list = new ArrayList<>();
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
            List<String> vals = entry.getValue();
            for (String val : vals) {
                // Content-Range is left out of partial (206) responses
                if ("Content-Range".equalsIgnoreCase(entry.getKey()) && getStatusCode() == HttpURLConnection.HTTP_PARTIAL)
                    continue;
                list.add(entry.getKey());
                list.add(val);
            }
        }
        return new Headers(list.toArray(new String[list.size()]));
    }

    @Override
    public ResponseBody body() {
        if (request != null && request.trace != null) {
            request.trace.onBodyStart();
        }
        HttpResponseBody body;
        try {
            // If building from the connection throws, it retries with the connection's error
            // stream; if that also fails, the result is null, so callers must allow for a null
            // body.
            body = new HttpResponseBody(connection);
        } catch (Exception e) {
            try {
                body = new HttpResponseBody(connection, connection.getErrorStream());
            } catch (Throwable throwable) {
                throwable.getMessage();
                body = null;
            }
        }
        if (request != null && request.trace != null) {
            request.trace.onBodyEnd();
        }
        return body;
    }

    /**
     * Both length methods return 0 whatever the response headers say.
     */
    @Override
    public long contentLength() {
        return 0;
    }

    @Override
    public long getRawContentLength() {
        return 0;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public ConnectionInfo getConnectionInfo() {
        // Connection details exist only when the request carries a trace; otherwise callers get
        // null.
        if (getRequest() != null && getRequest().trace != null) {
            return new ConnectionInfo(getRequest().trace);
        }
        return null;
    }

    /**
     * The cast to T is erased and unchecked, so a checked exception escapes without being
     * declared; the return type lets callers write "throw sneakyThrow(e)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
