/*
 * Checks HttpUrlResponse against a local HttpServer started once for the class. HttpUrlResponse
 * wraps an opened HttpURLConnection and an optional Request as status, flattened headers, a body
 * stream and connection info. The server sends 206 for /part, 404 for paths starting with /err and
 * 200 otherwise. Every reply carries two Set-Cookie headers, a Content-Range header and a
 * four-byte body.
 */
package com.bytedance.sdk.component.network.http.response;

import static org.junit.Assert.*;

import com.bytedance.sdk.component.network.http.Request;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.*;
import java.util.*;
import org.junit.*;

public class HttpUrlResponseTest {
    static HttpServer server;
    final List<String> log = new ArrayList<>();

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port, which get reads back from the server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            String p = x.getRequestURI().getPath();
            int code = p.equals("/part") ? 206 : p.startsWith("/err") ? 404 : 200;
            x.getResponseHeaders().add("Set-Cookie", "a");
            x.getResponseHeaders().add("Set-Cookie", "b");
            x.getResponseHeaders().add("Content-Range", "bytes 0-3/9");
            x.sendResponseHeaders(code, 4);
            // The body is path characters 1 to 4, so /okay gives okay and /err/ gives err/; every
            // path used must be at least five characters long.
            try (OutputStream o = x.getResponseBody()) { o.write(p.substring(1, 5).getBytes()); }
        });
        server.start();
    }

    @AfterClass
    public static void stop() { server.stop(0); }

    HttpUrlResponse get(String path, Request req) throws Exception {
        URL u = new URL("http://127.0.0.1:" + server.getAddress().getPort() + path);
        // NO_PROXY keeps any system proxy out of the loopback call.
        return new HttpUrlResponse((HttpURLConnection) u.openConnection(Proxy.NO_PROXY), req);
    }

    static List<String> pairs(HttpUrlResponse r) {
        String[] h = r.headers().namesAndValues;
        List<String> l = new ArrayList<>();
        for (int i = 0; i < h.length; i += 2) l.add(h[i] + "=" + h[i + 1]);
        return l;
    }

    String read(HttpUrlResponse r) throws Exception {
        return new String(r.body().byteStream().readAllBytes());
    }

    @Test
    public void wrapsLiveConnection() throws Exception {
        Request req = new Request();
        req.trace = new Request.Trace() {
            public void onBodyStart() { log.add("start"); }
            public void onBodyEnd() { log.add("end"); }
        };
        HttpUrlResponse r = get("/okay", req);
        assertEquals(200, r.getStatusCode());
        assertTrue(r.isSuccessful());
        assertEquals("OK", r.statusMessage());
        // The JDK server sends header names with only the first letter in upper case, and the two
        // Set-Cookie values stay separate pairs.
        assertTrue(pairs(r).containsAll(Arrays.asList("Set-cookie=a", "Set-cookie=b", "Content-range=bytes 0-3/9")));
        assertEquals("okay", read(r));
        // Reading the body calls the request's trace: start, then end.
        assertEquals(Arrays.asList("start", "end"), log);
        assertSame(req.trace, r.getConnectionInfo().trace);
        r.close();
    }

    @Test
    public void partialErrorAndFixedResponses() throws Exception {
        HttpUrlResponse r = get("/part", null);
        assertTrue(r.isSuccessful());
        assertTrue(pairs(r).contains("Set-cookie=a"));
        // On the 206 response Content-Range is left out of the headers, while the other headers
        // are kept.
        assertFalse(pairs(r).toString().contains("Content-range"));
        // With no Request, or one with no trace set, getConnectionInfo gives null.
        assertNull(r.getConnectionInfo());
        r = get("/err/", new Request());
        assertEquals(404, r.getStatusCode());
        assertFalse(r.isSuccessful());
        assertEquals("err/", read(r));
        assertNull(r.getConnectionInfo());
        // A response built from a status and message alone has no headers, and 300 does not count
        // as successful.
        r = new HttpUrlResponse(300, "moved", null);
        assertEquals(300, r.getStatusCode());
        assertEquals("moved", r.statusMessage());
        assertFalse(r.isSuccessful());
        assertEquals(0, r.headers().namesAndValues.length);
        assertEquals("", new HttpUrlResponse(204, "", null).statusMessage());
    }
}
