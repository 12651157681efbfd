/*
 * Runs an HTTP server on a system-chosen loopback port, with one handler for every path. Each
 * request is logged as a line in requests, and the handler answers with the status and body last
 * set by answer for that exact path, or 404 with no body if none was set. The maps are concurrent
 * because the server's dispatcher thread runs the handler while the caller sets answers and reads
 * requests. url builds the address for a path, and close stops the server without waiting.
 */
package program;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the ad kit's server on loopback: each path answers a fixed status and body, and
 * every request is kept ("METHOD /path content-type body-length").
 */
public final class LoopbackAdServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public LoopbackAdServer() throws IOException {
        // Port 0 makes the system pick a free port, which url reads back from the bound address; a
        // backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The body is read fully before answering so its length can be logged, e.g. a 12-byte
            // JSON post to /x logs "POST /x application/json 12"; a missing Content-Type logs
            // null.
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + path + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body.length);
            Object[] answer = answers.getOrDefault(path, new Object[]{404, new byte[0]});
            byte[] out = (byte[]) answer[1];
            // A length of -1 tells HttpServer there is no response body, as for the default 404;
            // otherwise the exact byte count is sent.
            exchange.sendResponseHeaders((Integer) answer[0], out.length == 0 ? -1 : out.length);
            try (OutputStream stream = exchange.getResponseBody()) {
                stream.write(out);
            }
        });
        server.start();
    }

    /** The path answers the status and body from now on. */
    public void answer(String path, int status, byte[] body) {
        answers.put(path, new Object[]{status, body});
    }

    /** The full URL of the path on this server. */
    public String url(String path) {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
