/*
 * Stand-in for the app's web services (the calls of fr.ixneria.it.metier AppelHTTP, RequestThread,
 * ServiceCalls, ServiceCnam and network.RequestDispatcher), for tests and the start command. A small
 * HTTP server on 127.0.0.1 with a free port (url() reports it; point the app at it with the system
 * property ixneria.api_url). It keeps one insured account in memory (Account) and computes every
 * answer from the request and that state: the service bouquet and settings, the sign-in stand-in
 * (SignIn), the account's operations (Operations) and the address search and commune lookup that the
 * settings name.
 *
 * Requests come as the app builds them: form fields (POST body, or raw query for GET), the JSON of
 * the request object in the field contexteMetier (URL-encoded once more in the ISO/UTF8 modes), and
 * operation paths /compteas/[public/]{serviceId}/{serviceVersion}/{operationId}/{operationVersion}/
 * built from the services that the bouquet lists.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request: its method, path, form or query fields, and the parsed contexteMetier JSON. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> params;
        final JsonObject body;

        Call(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = parseBody(params.get("contexteMetier"));
        }

        String param(String name) {
            return params.get(name);
        }

        String text(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        JsonObject object(String name) {
            JsonElement e = body.get(name);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** An answer: status, body, and the Location header of a redirect. */
    static final class Reply {
        final int status;
        final String body;
        final String location;

        Reply(int status, String body, String location) {
            this.status = status;
            this.body = body;
            this.location = location;
        }

        static Reply json(Object value) {
            return new Reply(200, value instanceof String ? (String) value : GSON.toJson(value), null);
        }

        /** The error body that ParseJson.parseJsonToErreur reads (code, description.message). */
        static Reply error(int status, String message) {
            Map<String, Object> description = new HashMap<>();
            description.put("message", message);
            Map<String, Object> erreur = new HashMap<>();
            erreur.put("code", String.valueOf(status));
            erreur.put("description", description);
            return new Reply(status, GSON.toJson(erreur), null);
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    final Account account = new Account();
    private final SignIn signIn = new SignIn(account);
    private final Operations operations = new Operations(this, account);

    private StubServer(HttpServer http, ExecutorService executor) {
        this.http = http;
        this.executor = executor;
    }

    /** Starts a server on 127.0.0.1 with a free port. */
    public static StubServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(http, executor);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    /** The base URL of the server, without a trailing slash, as the app's api_url is. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server alone: prints its URL and serves until the process is stopped. */
    public static void main(String[] args) throws IOException {
        StubServer server = start();
        System.out.println("stubs: web services at " + server.url() + "  (sign in with " + Account.NIR + " / " + Account.PASSWORD + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Map<String, String> params = new HashMap<>();
            readFields(exchange.getRequestURI().getRawQuery(), params, false);
            readFields(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params, true);
            reply = route(new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), params));
        } catch (RuntimeException e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(Call call) {
        String path = call.path;
        if (path.startsWith("/oauth/")) {
            return signIn.handle(call);
        }
        if (path.startsWith("/adresse/search")) {
            return operations.searchAddresses(call);
        }
        if (path.equals("/geo/communes")) {
            return operations.communes(call);
        }
        if (path.equals("/compteas/bouquet")) {
            return Reply.json(operations.bouquet());
        }
        if (path.equals("/compteas/popup")) {
            return Reply.json(account.popups);
        }
        if (path.startsWith("/compteas/")) {
            String[] segments = path.replaceAll("/+$", "").split("/");
            String operationId = path.equals("/compteas/connexion-notifications") ? "connexion-notifications"
                    : segments.length >= 6 ? segments[segments.length - 2] : null;
            if (operationId == null || !operations.serves(operationId)) {
                return Reply.error(404, "operation inconnue : " + path);
            }
            if (!Operations.isPublic(operationId) && !signIn.isValidToken(call.param("access_token"))) {
                return Reply.error(401, "jeton d'acces invalide");
            }
            return operations.call(operationId, call);
        }
        return Reply.error(404, "inconnu : " + path);
    }

    /**
     * Reads k=v pairs. Form bodies are URL-encoded; the query of a GET is written raw by
     * Ressources.completeUriWithArgs, so a raw JSON value is kept as it is.
     */
    private static void readFields(String text, Map<String, String> into, boolean encoded) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            if (encoded || !(value.startsWith("{") || value.startsWith("["))) {
                value = decode(value, StandardCharsets.UTF_8.name());
            }
            into.put(pair.substring(0, eq), value);
        }
    }

    /** The contexteMetier JSON; in the ISO and UTF8 modes the app URL-encodes it before the form does. */
    private static JsonObject parseBody(String json) {
        if (json == null || json.isEmpty() || "null".equals(json)) {
            return new JsonObject();
        }
        if (!json.startsWith("{") && !json.startsWith("[")) {
            String utf8 = decode(json, StandardCharsets.UTF_8.name());
            json = utf8.indexOf('\uFFFD') >= 0 ? decode(json, StandardCharsets.ISO_8859_1.name()) : utf8;
        }
        JsonElement element = JsonParser.parseString(json);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String decode(String value, String charset) {
        try {
            return URLDecoder.decode(value, charset);
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return value;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
