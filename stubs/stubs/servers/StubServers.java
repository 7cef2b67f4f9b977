// Stands in for nothing outside by itself: starts the three local stand-in servers for the AI
// screens (PromptFilterServer, TextToImageServer, SketchServer) and points the app at them.
package stubs.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * start() binds each server to 127.0.0.1 on a free port, sets the system properties the app reads
 * (com.example.sketchpro.ui.fragment.createsketch.ApiSettings) and returns them, property name to
 * base URL. It starts the servers once per class loader; later calls return the same URLs.
 * A request waits sketchpro.stubs.delayMs milliseconds first (default 0), so tests can make
 * requests slow enough to cancel.
 */
public final class StubServers {
    public static final String FILTER_URL = "sketchpro.filterUrl";
    public static final String STABILITY_URL = "sketchpro.stabilityUrl";
    public static final String SKETCH_URL = "sketchpro.sketchUrl";

    private static final List<HttpServer> servers = new ArrayList<>();
    private static final Map<String, String> urls = new LinkedHashMap<>();

    private StubServers() {
    }

    public static synchronized Map<String, String> start() throws IOException {
        System.setProperty("java.awt.headless", "true");
        if (urls.isEmpty()) {
            urls.put(FILTER_URL, serve("/textfilter", new PromptFilterServer()));
            urls.put(STABILITY_URL, serve(TextToImageServer.PATH, new TextToImageServer()));
            urls.put(SKETCH_URL, serve("/sketch", new SketchServer()));
        }
        urls.forEach(System::setProperty);
        return new LinkedHashMap<>(urls);
    }

    public static synchronized void stop() {
        servers.forEach(server -> server.stop(0));
        servers.clear();
        urls.clear();
    }

    /** Runs the servers until the process is stopped, printing their base URLs. */
    public static void main(String[] args) throws IOException {
        start().forEach((name, url) -> System.out.println(name + "=" + url));
    }

    private static String serve(String path, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, exchange -> {
            try {
                delay();
                handler.handle(exchange);
            } catch (IOException | RuntimeException e) {
                // A client that canceled has gone away; nothing is left to answer.
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        servers.add(server);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void delay() {
        long millis = Long.getLong("sketchpro.stubs.delayMs", 0L);
        if (millis > 0) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    static void send(HttpExchange exchange, int code, String contentType, byte[] bytes)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void sendJson(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Only POST is served; anything else gets 405 and false. */
    static boolean isPost(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            return true;
        }
        sendJson(exchange, 405, "{\"message\":\"POST only\"}");
        return false;
    }
}
