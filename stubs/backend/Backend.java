/*
 * Stand-in for the app's backend servers (the host app's /app/api/... and the payment SDK's API): one small
 * HTTP server on this machine (JDK com.sun.net.httpserver only). Each area registers the paths its code calls
 * in Routes; answers are computed from the requests and from the state kept here, seeded from seed.json.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class Backend {

    /** The port the app's host strings name (src/main/res/values/hosts.xml). */
    public static final int PORT = 18080;

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, Map<String, String> query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
            this.form = body.startsWith("{") || body.startsWith("[") || body.startsWith("--") ? new LinkedHashMap<>() : parse(body);
        }

        /** A parameter from the query, the form body or a JSON body. */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (form.containsKey(name)) {
                return form.get(name);
            }
            JSONObject json = json();
            return json != null && json.has(name) ? json.optString(name) : null;
        }

        public JSONObject json() {
            try {
                return body.startsWith("{") ? new JSONObject(body) : null;
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, String body) {
            this(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(Object json) {
            return new Response(200, "application/json; charset=utf-8", String.valueOf(json));
        }

        public static Response html(String html) {
            return new Response(200, "text/html; charset=utf-8", html);
        }

        public static Response status(int status, Object json) {
            return new Response(status, "application/json; charset=utf-8", String.valueOf(json));
        }
    }

    private static Backend running;

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Requests seen, newest last: tests read them to see what the app sent. */
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    /** State shared by the routes, seeded from seed.json. */
    public final JSONObject state;

    private Backend() throws Exception {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            state = in == null ? new JSONObject() : new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Routes.registerAll(this);
    }

    /** The running backend, or null. */
    public static synchronized Backend get() {
        return running;
    }

    /**
     * Starts a backend with fresh state, seeded from seed.json. The server itself is made once per process and kept
     * in the system properties, so that another class loader of this class (a new Robolectric sandbox) reuses it; it
     * serves the newest backend. While another process holds the port, this waits for it.
     */
    public static synchronized Backend start() throws Exception {
        HttpServer server = (HttpServer) System.getProperties().get(Backend.class.getName());
        for (int tries = 0; server == null; tries++) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                server.setExecutor(Executors.newCachedThreadPool());
                server.start();
                System.getProperties().put(Backend.class.getName(), server);
            } catch (BindException e) {
                if (tries > 600) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
        running = new Backend();
        try {
            server.removeContext("/");
        } catch (IllegalArgumentException first) {
            // the first backend on this server
        }
        server.createContext("/", running::serve);
        return running;
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The last request to the given path, or null. */
    public Request last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            String path = exchange.getRequestURI().getPath();
            Request request = new Request(exchange.getRequestMethod(), path, parse(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders(), body.toString(StandardCharsets.UTF_8));
            requests.add(request);
            Handler handler = routes.get(path);
            response = handler == null ? Response.status(404, new JSONObject().put("error", "no route " + path)) : handler.handle(request);
        } catch (Exception e) {
            response = new Response(500, "text/plain", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // a repeated key keeps all its values, comma-joined, as the server binds them
            map.merge(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8), (a, b) -> a + "," + b);
        }
        return map;
    }
}
