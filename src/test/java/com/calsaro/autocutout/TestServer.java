/*
 * Starts an HTTP server on a free loopback port that serves files from stubs/server, resolved
 * against the working directory, and logs each requested path in requests. The constructor puts
 * the server's URL in the autocutout.server system property, and close stops the server and clears
 * that property.
 */
package com.calsaro.autocutout;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves the server stand-in's files (stubs/server) on a free loopback port, points the app at it
 * through the autocutout.server setting, and records the paths asked for.
 */
public class TestServer implements AutoCloseable {
    /**
     * The handler fills this list on the server's thread while the test reads it, so the list must
     * be thread-safe.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public TestServer() throws IOException {
        Path root = Paths.get("stubs/server").toAbsolutePath();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // Drops the leading slash so the path resolves under root, e.g. /a/b.json becomes
            // a/b.json.
            String path = exchange.getRequestURI().getPath().substring(1);
            requests.add(path);
            Path file = root.resolve(path).normalize();
            // A path that normalizes to somewhere outside root, or that is not a regular file,
            // gets a 404; length -1 sends no body.
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        System.setProperty("autocutout.server", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("autocutout.server");
    }
}
