/*
 * Stand-in for the MyTanita backend REST server, which is not available here. A small working
 * replacement on 127.0.0.1 (JDK com.sun.net.httpserver, Gson for JSON) serving exactly the
 * endpoints that com.synonor.mytanita.data.network.API and SynonorFeedbackAPI declare, with the
 * JSON shapes the app's response models read. It keeps users, tokens, profiles, measurements,
 * targets, FAQs and feedback in memory, checks the client's Basic credential it is started with
 * (the app's config.authHeader) and the user tokens it issues, and puts the mail it would send
 * (account activation, password reset, CSV export) into an outbox served at GET outbox, whose
 * links work. The minimum app version it is started with decides the version check.
 *
 * Start: java -cp <classes and gson> server.BackendServer [--port 8089] [--auth-header <base64>]
 *        [--min-version 4.0] [--api-key <key>] [--faq <file.json>]
 * (each option also as a system property backend.port, backend.authHeader, backend.minVersion,
 * backend.apiKey, backend.faq). Tests: BackendServer.start(0, ...) on a free port, then stop().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** An answer of a handler: status, content type and body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        /** An error in the app's BaseNetworkResponse shape. */
        static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("status", String.valueOf(status));
            o.addProperty("result", message);
            return json(status, o);
        }
    }

    /** A request as the handlers see it. */
    static final class Call {
        final String method;
        final String[] path;
        final Map<String, String> query;
        final JsonElement body;
        final byte[] rawBody;

        Call(String method, String[] path, Map<String, String> query, byte[] rawBody) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.rawBody = rawBody;
            this.body = rawBody.length == 0 ? null : JsonParser.parseString(new String(rawBody, StandardCharsets.UTF_8));
        }

        JsonObject object() {
            if (body == null || !body.isJsonObject()) throw new BadRequest("a JSON object is expected");
            return body.getAsJsonObject();
        }

        JsonArray array() {
            if (body == null || !body.isJsonArray()) throw new BadRequest("a JSON array is expected");
            return body.getAsJsonArray();
        }

        long longQuery(String name) {
            String v = query.get(name);
            if (v == null) throw new BadRequest("missing query parameter " + name);
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw new BadRequest("bad query parameter " + name);
            }
        }
    }

    /** Malformed input: answered 400. */
    static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final String authHeader;
    private final String apiKey;
    final Store store;

    private BackendServer(HttpServer http, String authHeader, String apiKey, Store store) {
        this.http = http;
        this.authHeader = authHeader;
        this.apiKey = apiKey;
        this.store = store;
    }

    /**
     * Starts a server on 127.0.0.1. port 0 takes a free port. minVersion is "major.minor" (the
     * lowest app version the version check accepts); apiKey may be null or empty (not checked).
     */
    public static BackendServer start(int port, String authHeader, String minVersion, String apiKey) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        BackendServer server = new BackendServer(http, authHeader, apiKey, new Store(base, minVersion));
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's config.apiBaseUrl should hold for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds or changes an FAQ entry (question and answer), as the operators of the service do. */
    public int putFaq(int id, String question, String answer) {
        synchronized (store) {
            return store.putFaq(id, question, answer);
        }
    }

    /** The feedback received so far, as the operators of the service read it: a JSON array. */
    public String feedbackReceived() {
        synchronized (store) {
            return new Gson().toJson(store.feedback);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath();
            String[] parts = path.replaceAll("^/+|/+$", "").split("/+");
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] raw = exchange.getRequestBody().readAllBytes();
            Call call = new Call(exchange.getRequestMethod(), parts, query, raw);
            reply = route(exchange, call);
        } catch (BadRequest | com.google.gson.JsonParseException | IllegalStateException | UnsupportedOperationException
                | NumberFormatException | ClassCastException e) {
            reply = Reply.error(400, "bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "internal error");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(HttpExchange exchange, Call call) {
        String[] p = call.path;
        String m = call.method;
        String first = p.length > 0 ? p[0] : "";

        // Mail and the links in it are for the user's browser: no client credential.
        if (first.equals("outbox") && p.length == 1) {
            if (!m.equals("GET")) return Reply.error(405, "method not allowed");
            synchronized (store) {
                return Reply.json(200, store.outbox(call.query.get("to")));
            }
        }
        if (first.equals("auth") && p.length == 2 && (p[1].equals("activate") || p[1].equals("reset-password"))) {
            if (!m.equals("GET")) return Reply.error(405, "method not allowed");
            synchronized (store) {
                String text = p[1].equals("activate")
                        ? store.activate(call.query.get("token"))
                        : store.resetPassword(call.query.get("token"), call.query.get("password"));
                int status = text.startsWith("OK") ? 200 : 404;
                return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            }
        }

        // Everything the app calls carries the client credential (and the API key, when one is set).
        String basic = exchange.getRequestHeaders().getFirst("Authorization");
        if (basic == null || !basic.equals("Basic " + authHeader)) return Reply.error(401, "client not authorised");
        if (apiKey != null && !apiKey.isEmpty() && !apiKey.equals(exchange.getRequestHeaders().getFirst("Api-Key"))) {
            return Reply.error(401, "bad api key");
        }

        synchronized (store) {
            switch (first) {
                case "auth":
                    if (p.length == 2 && m.equals("POST")) {
                        switch (p[1]) {
                            case "login": return store.login(call.object());
                            case "register": return store.register(call.object());
                            case "lost-password": return store.lostPassword(call.object());
                        }
                    }
                    break;
                case "public":
                    if (p.length == 2 && p[1].equals("version-check") && m.equals("POST")) return store.versionCheck(call.object());
                    if (p.length == 2 && p[1].equals("faq") && m.equals("GET")) return store.faq(call.longQuery("timestamp"));
                    break;
                case "feedback":
                    if (p.length == 2 && p[1].equals("index.php") && m.equals("POST")) return store.feedback(call.object());
                    break;
                default:
                    return userRoute(exchange, call);
            }
        }
        return notFoundOrMethod(p);
    }

    /** The endpoints of a signed-in user: they need the token login gave. */
    private Reply userRoute(HttpExchange exchange, Call call) {
        String[] p = call.path;
        String m = call.method;
        if (!isUserPath(p)) return Reply.error(404, "no such endpoint");
        String bearer = exchange.getRequestHeaders().getFirst("Application-Authorization");
        Integer userId = bearer != null && bearer.startsWith("Bearer ") ? store.userForToken(bearer.substring(7)) : null;
        if (userId == null) return Reply.error(401, "user not authorised");
        switch (p[0]) {
            case "user":
                if (m.equals("PUT")) return store.updateUser(userId, call.object());
                if (m.equals("DELETE")) return store.deleteUser(userId, call.object());
                break;
            case "users":
                if (p.length == 3 && p[2].equals("csv") && m.equals("POST")) return store.csv(userId, parseId(p[1]), call.object());
                break;
            case "profiles":
                if (p.length == 1 && m.equals("GET")) return store.getProfiles(userId, call.longQuery("timestamp"));
                if (p.length == 1 && m.equals("POST")) return store.createProfiles(userId, call.array());
                if (p.length == 1 && m.equals("PUT")) return store.updateProfiles(userId, call.array());
                if (p.length == 2 && p[1].equals("delete") && m.equals("POST")) return store.deleteProfiles(userId, call.array());
                if (p.length == 3 && p[2].equals("pdf") && m.equals("POST")) return store.pdf(userId, parseId(p[1]), call.object());
                break;
            case "measurements":
                if (p.length == 1 && m.equals("GET")) return store.getMeasurements(userId, call.longQuery("from"), call.longQuery("to"));
                if (p.length == 1 && m.equals("POST")) return store.createMeasurements(userId, call.array());
                if (p.length == 2 && p[1].equals("delete") && m.equals("POST")) return store.deleteMeasurements(userId, call.array());
                break;
            case "targets":
                if (p.length == 1 && m.equals("GET")) return store.getTargets(userId, call.longQuery("timestamp"));
                if (p.length == 1 && m.equals("POST")) return store.createTargets(userId, call.array());
                if (p.length == 1 && m.equals("PUT")) return store.updateTargets(userId, call.array());
                break;
        }
        return Reply.error(405, "method not allowed");
    }

    private static boolean isUserPath(String[] p) {
        switch (p[0]) {
            case "user": return p.length == 1;
            case "users": return p.length == 3 && p[2].equals("csv");
            case "profiles": return p.length == 1 || (p.length == 2 && p[1].equals("delete")) || (p.length == 3 && p[2].equals("pdf"));
            case "measurements": return p.length == 1 || (p.length == 2 && p[1].equals("delete"));
            case "targets": return p.length == 1;
            default: return false;
        }
    }

    private static Reply notFoundOrMethod(String[] p) {
        String path = String.join("/", p);
        boolean known = path.equals("auth/login") || path.equals("auth/register") || path.equals("auth/lost-password")
                || path.equals("public/version-check") || path.equals("public/faq") || path.equals("feedback/index.php");
        return known ? Reply.error(405, "method not allowed") : Reply.error(404, "no such endpoint");
    }

    private static int parseId(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new BadRequest("bad id " + s);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static String option(String[] args, String name, String property, String fallback) {
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--" + name)) return args[i + 1];
        }
        return System.getProperty(property, fallback);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(option(args, "port", "backend.port", "8089"));
        String authHeader = option(args, "auth-header", "backend.authHeader", "bXl0YW5pdGEtYXBwOmxvY2FsLXNlY3JldA==");
        String minVersion = option(args, "min-version", "backend.minVersion", "4.0");
        String apiKey = option(args, "api-key", "backend.apiKey", "");
        String faq = option(args, "faq", "backend.faq", null);
        BackendServer server = start(port, authHeader, minVersion, apiKey);
        if (faq != null) {
            JsonArray entries = JsonParser.parseString(Files.readString(Paths.get(faq))).getAsJsonArray();
            for (JsonElement e : entries) {
                JsonObject o = e.getAsJsonObject();
                server.putFaq(0, o.get("question").getAsString(), o.get("answer").getAsString());
            }
        }
        System.out.println("Backend stand-in on " + server.baseUrl() + " (minimum app version " + minVersion + ")");
    }
}
