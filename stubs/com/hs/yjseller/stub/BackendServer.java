// Local stand-in of the app's backend server (the real one can't be had): a JDK HTTP server on 127.0.0.1
// whose state is loaded from seed.json beside this file and kept in memory; each route computes its reply
// from that state and the request, in the envelopes the app parses.
package com.hs.yjseller.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes are tables from path to a handler over (server state, request): V2 paths answer
 * {code:0,message,data}, V3 "/service/bean" paths {returnCode:"000000",returnMessage,responseVo},
 * IM sub-routes arrive through /user/tourl(newport) with the real path in "tourl", and the
 * pegasus library's /PegasusService/* paths get their body from "data". A handler returns the
 * payload or throws Fail(code, message[, data]); unknown paths get HTTP 404. Pages (page()) answer
 * the HTML their handler returns, for outside partners' pages that the app shows in a web view.
 * Start: new BackendServer(0).start(), then point the app at url() (system property base_url).
 */
public class BackendServer {

    /** A route handler: the payload of the reply, or Fail for a failure reply. */
    public interface Route {
        Object handle(BackendServer server, Request request) throws Fail;
    }

    /** A failure reply with the server's code, message and optional data. */
    public static class Fail extends Exception {
        final String code;
        final Object data;

        public Fail(String code, String message) {
            this(code, message, null);
        }

        public Fail(String code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** One request: its path, the parameters (body, V3 parameterInput, tourl data or query) and the caller's envelope fields. */
    public static class Request {
        public final String path;
        public final JsonObject params;
        public final JsonObject envelope;

        Request(String path, JsonObject params, JsonObject envelope) {
            this.path = path;
            this.params = params;
            this.envelope = envelope;
        }

        public String param(String name) {
            JsonElement value = params.get(name);
            return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
    }

    public static final String CODE_WRONG_PASSWORD = "101002";
    public static final String CODE_NO_ACCOUNT = "101001";
    public static final String CODE_WRONG_SMS_CODE = "101003";
    public static final String CODE_TOKEN_INVALID = "103004";

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Route> v2 = new HashMap<String, Route>();
    private final Map<String, Route> soa = new HashMap<String, Route>();
    private final Map<String, Route> im = new HashMap<String, Route>();
    private final Map<String, Route> pages = new HashMap<String, Route>();
    private final Random random = new Random();
    private final HttpServer http;
    public final JsonObject state;

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // goods pictures (the shop's, the suppliers' and Taobao's) and refund vouchers are handed out as addresses of this host, as a real server's are; the seed names them by path
        state = JsonParser.parseString(loadSeed().toString().replaceAll("\"/img/(goods|supplier|taobao|refund)/", "\"" + url() + "/img/$1/")).getAsJsonObject();
        http.createContext("/", this::serve);
        Routes.register(this);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("backend stand-in on " + server.url());
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app is pointed at, e.g. http://127.0.0.1:34567 */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void v2(String path, Route route) {
        v2.put(path, route);
    }

    public void soa(String service, String bean, Route route) {
        soa.put("/" + service + "/" + bean, route);
    }

    /** A plain web page: its handler gets the query and form fields and returns the page's HTML (a Fail shows its message). */
    public void page(String path, Route route) {
        pages.put(path, route);
    }

    public void im(String path, Route route) {
        im.put(path.startsWith("/") ? path : "/" + path, route);
    }

    // ---- state helpers for routes and tests ----

    public JsonArray list(String name) {
        return state.getAsJsonArray(name);
    }

    public JsonObject find(String list, String key, String value) {
        for (JsonElement element : list(list)) {
            JsonElement field = element.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The signed-in caller of a request (its _token_/_wid_ match a login), else Fail 103004. */
    public JsonObject user(Request request) throws Fail {
        String token = string(request.envelope, "_token_");
        JsonObject user = token == null ? null : find("users", "token", token);
        if (user == null || !user.get("wid").getAsString().equals(string(request.envelope, "_wid_"))) {
            throw new Fail(CODE_TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The signed-in caller, null for a guest (no token), else Fail 103004 as user() does. */
    public JsonObject userOrNull(Request request) throws Fail {
        return string(request.envelope, "_token_") == null ? null : user(request);
    }

    /** The next id of a kind (goods, cart, order...), counted in state "ids". */
    synchronized String nextId(String kind) {
        JsonObject ids = state.getAsJsonObject("ids");
        long id = ids.get(kind).getAsLong() + 1;
        ids.addProperty(kind, id);
        return String.valueOf(id);
    }

    /** The SMS code last sent to a phone, or null. */
    public synchronized String smsCode(String mobile) {
        return string(state.getAsJsonObject("smsCodes"), mobile);
    }

    synchronized String newSmsCode(String mobile) {
        return newSmsCode(mobile, 6);
    }

    /** A new code of that many digits, kept as the phone's SMS code. */
    synchronized String newSmsCode(String mobile, int digits) {
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        state.getAsJsonObject("smsCodes").addProperty(mobile, code);
        return code;
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject body = parseBody(exchange);
        if (pages.containsKey(path)) {
            String html;
            try {
                synchronized (this) {
                    html = String.valueOf(pages.get(path).handle(this, new Request(path, body, body)));
                }
            } catch (Fail fail) {
                html = "<p>" + fail.getMessage() + "</p>";
            }
            send(exchange, 200, "text/html; charset=utf-8", html);
            return;
        }
        JsonObject reply;
        int status = 200;
        try {
            synchronized (this) {
                reply = dispatch(path, body);
            }
            if (reply == null) {
                status = 404;
                reply = v2Envelope("404", "no route " + path, null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = v2Envelope("500", String.valueOf(e), null);
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(reply));
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private JsonObject dispatch(String path, JsonObject body) {
        if (path.startsWith("/user/tourl")) {
            String sub = string(body, "tourl");
            String data = string(body, "data");
            JsonObject params = data == null ? new JsonObject() : JsonParser.parseString(data).getAsJsonObject();
            Route route = sub == null ? null : im.get(sub.startsWith("/") ? sub : "/" + sub);
            return route == null ? null : run(route, new Request(sub, params, body), false);
        }
        if (path.startsWith("/PegasusService/")) {
            Route route = v2.get(path);
            JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
            JsonObject session = body.getAsJsonObject("session");
            return route == null ? null : run(route, new Request(path, data, session == null ? new JsonObject() : session), false);
        }
        Route route = v2.get(path);
        if (route != null) {
            JsonObject params = body.has("parameterInput") && body.get("parameterInput").isJsonObject() ? body.getAsJsonObject("parameterInput") : body;
            return run(route, new Request(path, params, body), false);
        }
        route = soa.get(path);
        if (route != null) {
            JsonObject params = body.has("parameterInput") && body.get("parameterInput").isJsonObject() ? body.getAsJsonObject("parameterInput") : new JsonObject();
            return run(route, new Request(path, params, body), true);
        }
        return null;
    }

    private JsonObject run(Route route, Request request, boolean soaEnvelope) {
        Object data;
        try {
            data = route.handle(this, request);
        } catch (Fail fail) {
            return soaEnvelope ? soaEnvelope(fail.code, fail.getMessage(), fail.data) : v2Envelope(fail.code, fail.getMessage(), fail.data);
        }
        return soaEnvelope ? soaEnvelope("000000", "", data) : v2Envelope("0", "", data);
    }

    private JsonObject v2Envelope(String code, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", Long.parseLong(code));
        reply.addProperty("message", message);
        reply.add("data", toJson(data));
        return reply;
    }

    private JsonObject soaEnvelope(String code, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("returnCode", code);
        reply.addProperty("returnMessage", message);
        reply.add("responseVo", toJson(data));
        return reply;
    }

    private JsonElement toJson(Object data) {
        return data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data);
    }

    private JsonObject parseBody(HttpExchange exchange) throws IOException {
        JsonObject body = new JsonObject();
        addFields(body, exchange.getRequestURI().getRawQuery());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        String text = bytes.toString("UTF-8").trim();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            addParts(body, bytes.toString("ISO-8859-1"), type.substring(type.indexOf("boundary=") + 9));
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                body.add(entry.getKey(), entry.getValue());
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            addFields(body, text); // a web form's fields (a web view's postUrl)
        }
        return body;
    }

    /** Adds the name=value fields of a query string or form body. */
    private static void addFields(JsonObject body, String fields) throws IOException {
        if (fields != null) {
            for (String pair : fields.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    /** Adds the fields of a multipart form body; a file part adds its file name, in order, to a list under its part name. */
    private static void addParts(JsonObject body, String text, String boundary) {
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher header = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (end > 0 && header.find() && header.start() < end) {
                String name = header.group(1);
                if (header.group(3) == null) {
                    body.addProperty(name, new String(part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                } else {
                    if (!body.has(name)) {
                        body.add(name, new JsonArray());
                    }
                    body.getAsJsonArray(name).add(header.group(3));
                }
            }
        }
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream resource = BackendServer.class.getResourceAsStream("seed.json");
        if (resource == null) {
            resource = Files.newInputStream(new File("stubs/com/hs/yjseller/stub/seed.json").toPath());
        }
        try (Reader reader = new InputStreamReader(resource, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
