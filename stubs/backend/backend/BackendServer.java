/*
 * Stand-in for the sales backend, not the real server. A loopback HTTP server whose state lives in
 * memory, seeded from seed.json (on the test class path). It answers the app's ApiEndpoints paths
 * with the JSON the app's models read. Each path maps to one handler method; screens add theirs
 * with route(..) in the constructor.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** The header HttpClientFactory puts the login token in. */
    public static final String TOKEN_HEADER = "Auth-Token";

    /** One request: its JSON body and the signed-in user (null only for login). */
    public static class Call {
        public final JsonElement body;
        public final JsonObject user;

        Call(JsonElement body, JsonObject user) {
            this.body = body;
            this.user = user;
        }

        public JsonObject json() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    public interface Handler {
        JsonObject handle(Call call);
    }

    /** Thrown by a handler to answer with a non-200 HTTP code and a JSON message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The in-memory state, a copy of seed.json that handlers read and change. */
    public final JsonObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> listPayloads = new HashSet<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Raw bytes served as they are at their path (e.g. "receipts/x.jpeg"), no session needed. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        open.add("login");
        route(false, this::login, "login");
        route(false, this::settings, "LAPU_SETTING", "getSettingsGetAlt");
        route(true, this::parentList, "PARENT_LIST", "getCategoriesParentList");
        route(false, this::rechargeLapuBalance, "rechargeLapuBalance");
        route(false, this::accessoryBalance, "accessoryBalance");
        Parties.register(this);
        Catalog.register(this);
        Payments.register(this);
        AccessorySales.register(this);
        Recharges.register(this);
        ServiceSales.register(this);
        Boxes.register(this);
        BoxReports.register(this);
        Stock.register(this);
        Cash.register(this);
        Reports.register(this);
        Profile.register(this);
    }

    /** Maps paths to a handler; listPayload says whether its payload is a JSON array. */
    public void route(boolean listPayload, Handler handler, String... paths) {
        for (String path : paths) {
            routes.put(path, handler);
            if (listPayload) listPayloads.add(path);
        }
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. Returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The full URL of a path on this server. */
    public String url(String path) {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/" + path;
    }

    // One dispatcher thread serves the requests one at a time, so handlers need no locking.
    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] file = files.get(path);
        if (file != null) {
            send(exchange, 200, URLConnection.guessContentTypeFromName(path), file);
            return;
        }
        int http = 200;
        JsonObject reply;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            JsonObject user = sessions.get(exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
            Handler handler = routes.get(path);
            if (handler == null) throw new Fail(404, "Not Found: " + path);
            if (user == null && !open.contains(path)) {
                // What the app checks for: a 200 reply whose message is "Session Expired".
                reply = envelope(401, "error", "Session Expired",
                        listPayloads.contains(path) ? new JsonArray() : new JsonObject());
            } else {
                reply = handler.handle(new Call(body, user));
            }
        } catch (Fail fail) {
            http = fail.code;
            reply = envelope(fail.code, "error", fail.getMessage(), null);
        } catch (RuntimeException e) {
            http = 500;
            reply = envelope(500, "error", e.toString(), null);
        }
        send(exchange, http, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int http, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(http, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    public static JsonObject envelope(int code, String status, String message, JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        if (payload != null) reply.add("payload", payload);
        return reply;
    }

    public static JsonObject ok(JsonElement payload) {
        return envelope(200, "success", "Success", payload);
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    // ---- helpers the area files share ----

    /** A number text as a double (surrounding blanks allowed); empty or not a number gives 0. */
    public static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An amount with two decimals, "1500.00". */
    public static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** "yyyy-MM-dd HH:mm:ss" now, as records carry it. */
    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The top-level array data[key], added empty when missing. */
    public static JsonArray array(JsonObject data, String key) {
        if (!data.has(key) || data.get(key) instanceof JsonNull) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    /** The object of the list with this hash_id, or null. */
    public static JsonObject byHash(JsonArray list, String hash) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), "hash_id").equals(hash)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A list request's [{name, value}] pairs (or a plain object's fields) as a map. */
    public static Map<String, String> params(JsonElement body) {
        Map<String, String> map = new HashMap<>();
        if (body != null && body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                map.put(str(o, "name"), str(o, "value"));
            }
        } else if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                map.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "");
            }
        }
        return map;
    }

    /** Rows in the table shape (sEcho, iTotalRecords, iTotalDisplayRecords, aaData) the list models read. */
    public static JsonObject table(JsonArray rows) {
        JsonObject payload = new JsonObject();
        payload.addProperty("sEcho", "1");
        payload.addProperty("iTotalRecords", String.valueOf(rows.size()));
        payload.addProperty("iTotalDisplayRecords", String.valueOf(rows.size()));
        payload.add("aaData", rows);
        return payload;
    }

    // ---- sign-in ----

    /** Checks the password and issues the token later calls carry in Auth-Token. */
    private JsonObject login(Call call) {
        JsonObject req = call.json();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (str(user, "username").equals(str(req, "username")) && str(user, "password").equals(str(req, "password"))) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                JsonObject payload = user.getAsJsonObject("profile").deepCopy();
                JsonObject authUser = new JsonObject();
                authUser.addProperty("user_token", token);
                payload.add("auth_user", authUser);
                return ok(payload);
            }
        }
        throw new Fail(401, "Invalid username or password");
    }

    // ---- dashboard ----

    /** The firm's settings named in setting_key (all when none), with today's date. */
    private JsonObject settings(Call call) {
        JsonObject req = call.json();
        Set<String> keys = new HashSet<>();
        if (req.has("setting_key")) for (JsonElement k : req.getAsJsonArray("setting_key")) keys.add(k.getAsString());
        JsonObject settings = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("settings").entrySet()) {
            if (keys.isEmpty() || keys.contains(e.getKey())) settings.add(e.getKey(), e.getValue());
        }
        LocalDate today = LocalDate.now();
        if (keys.isEmpty() || keys.contains("_current_day")) {
            settings.addProperty("_current_day", today.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        }
        if (str(req, "_current_day_system_format").equals("1")) settings.addProperty("_current_day_system_format", today.toString());
        JsonObject payload = new JsonObject();
        payload.add("settings", settings);
        return ok(payload);
    }

    /** Top-level product categories. */
    private JsonObject parentList(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "parent").isEmpty()) {
                JsonObject row = new JsonObject();
                row.add("hash_id", c.get("hash_id"));
                row.add("title", c.get("title"));
                row.add("slug", c.get("slug"));
                list.add(row);
            }
        }
        return ok(list);
    }

    private JsonObject rechargeLapuBalance(Call call) {
        JsonObject balances = call.user.getAsJsonObject("balances");
        JsonObject payload = new JsonObject();
        payload.addProperty("recharge_balance", str(balances, "recharge_balance"));
        payload.addProperty("lapu_balance", str(balances, "lapu_balance"));
        return ok(payload);
    }

    private JsonObject accessoryBalance(Call call) {
        JsonObject payload = new JsonObject();
        payload.addProperty("accessory_balance", str(call.user.getAsJsonObject("balances"), "accessory_balance"));
        return ok(payload);
    }
}
