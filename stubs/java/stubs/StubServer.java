/*
 * Stand-in for the app's web services (the calls of fr.ixneria.it.metier AppelHTTP, RequestThread,
 * ServiceCalls, ServiceCnam and network.RequestDispatcher), for tests and the start command. A small
 * HTTP/1.1 server on 127.0.0.1 with a free port (url() reports it; point the app at it with the system
 * property ixneria.api_url), one exchange per connection. It reads the request target as sent: the
 * app writes the JSON of a GET raw in its query, which a strict parser (the JDK's HttpServer) refuses. It keeps one insured account in memory (Account) and computes every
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

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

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

    private final ServerSocket socket;
    private final ExecutorService executor;
    final Account account = new Account();
    private final SignIn signIn = new SignIn(account);
    final Compte compte = new Compte(this, account);
    private final Operations operations = new Operations(this, account);

    private StubServer(ServerSocket socket, ExecutorService executor) {
        this.socket = socket;
        this.executor = executor;
    }

    /**
     * Port of the first server started here: the app keeps the first base URL it reads
     * (HttpClientConfig, RequestDispatcher), so later servers of the same run listen on it too.
     */
    private static int port;

    /** Starts a server on 127.0.0.1 with a free port, the same one as the run's first server. */
    public static StubServer start() throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        port = socket.getLocalPort();
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        StubServer server = new StubServer(socket, executor);
        executor.execute(server::accept);
        return server;
    }

    /** The base URL of the server, without a trailing slash, as the app's api_url is. */
    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort();
    }

    /**
     * Opens the chat assistant to the account's next sign-in. While it is open, the message list's
     * new-message button points to it instead of the message form (as the app's code decides).
     */
    public void offerChatbot() {
        account.chatbot = true;
    }

    /** The second parent of the children is insured by the same fund: the double attachment is then asked online. */
    public void secondParentSameFund() {
        account.secondParentMemeCaisse = true;
    }

    /** The token service answers 503 to each refresh, as while it is down; the rest keeps answering. */
    public void tokenServiceDown() {
        account.tokenServiceDown = true;
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
        executor.shutdownNow();
    }

    /** Runs the server alone: prints its URL and serves until the process is stopped. */
    public static void main(String[] args) throws IOException {
        StubServer server = start();
        System.out.println("stubs: web services at " + server.url() + "  (sign in with " + Account.NIR + " / " + Account.PASSWORD + ")");
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket connection = socket.accept();
                try {
                    executor.execute(() -> handle(connection));
                } catch (RejectedExecutionException stopped) {
                    // Accepted while stop() ran (the socket closes once accept returns): it is
                    // closed unanswered, so the app sees the server gone instead of waiting.
                    connection.close();
                    return;
                }
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the request line, the headers and a Content-Length body, answers, and closes the connection. */
    private void handle(Socket connection) {
        try (Socket c = connection; InputStream in = new BufferedInputStream(c.getInputStream()); OutputStream out = c.getOutputStream()) {
            String line = readLine(in);
            int first = line.indexOf(' ');
            int last = line.lastIndexOf(' ');
            if (first <= 0 || last <= first) {
                return;
            }
            String target = line.substring(first + 1, last);
            int length = 0;
            for (String header; !(header = readLine(in)).isEmpty(); ) {
                if (header.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                    length = Integer.parseInt(header.substring(15).trim());
                }
            }
            byte[] body = new byte[length];
            for (int read = 0, n; read < length && (n = in.read(body, read, length - read)) > 0; read += n) {
                // reads the whole body
            }
            Reply reply;
            try {
                Map<String, String> params = new HashMap<>();
                int query = target.indexOf('?');
                readFields(query < 0 ? null : target.substring(query + 1), params, false);
                readFields(new String(body, StandardCharsets.UTF_8), params, true);
                reply = route(new Call(line.substring(0, first), query < 0 ? target : target.substring(0, query), params));
            } catch (RuntimeException e) {
                reply = Reply.error(500, String.valueOf(e));
            }
            byte[] bytes = reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(reply.status)
                    .append(reply.status == 302 ? " Found" : reply.status < 400 ? " OK" : " Error")
                    .append("\r\nContent-Type: application/json; charset=UTF-8\r\nContent-Length: ").append(bytes.length)
                    .append("\r\nConnection: close\r\n");
            if (reply.location != null) {
                head.append("Location: ").append(reply.location).append("\r\n");
            }
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.flush();
        } catch (IOException ignored) {
            // the app closed the connection
        }
    }

    private Reply route(Call call) {
        String path = call.path;
        if (path.startsWith("/oauth/")) {
            return signIn.handle(call);
        }
        if (path.startsWith("/briritra/")) {
            return operations.connexion.briritra(call, signIn);
        }
        if (path.startsWith("/adresse/search")) {
            return operations.searchAddresses(call);
        }
        if (path.equals("/geo/communes")) {
            return operations.communes(call);
        }
        if (path.startsWith("/delais/")) {
            return compte.delaisPage(call);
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

    /** One line of the request head, without its CR LF (empty at the end of the stream). */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0 && b != '\n'; ) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }
}
