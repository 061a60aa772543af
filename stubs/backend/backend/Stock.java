/*
 * Part of the backend stand-in (BackendServer), not the real server: the routes for stock on hand,
 * received and transferred. Each user holds their own stock (Catalog.held); a transfer moves it from
 * the sender to the receiving user (or the firm).
 */
package backend;

import static backend.BackendServer.array;
import static backend.BackendServer.byHash;
import static backend.BackendServer.money;
import static backend.BackendServer.now;
import static backend.BackendServer.number;
import static backend.BackendServer.ok;
import static backend.BackendServer.params;
import static backend.BackendServer.str;
import static backend.BackendServer.table;
import static backend.Catalog.stockType;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class Stock {

    private static final DateTimeFormatter DAY_LOOSE = DateTimeFormatter.ofPattern("d-M-yyyy");
    private static final DateTimeFormatter FILTER_DAY = DateTimeFormatter.ofPattern("d/M/yyyy");

    private Stock() {
    }

    static void register(BackendServer server) {
        JsonObject data = server.data;
        server.route(false, call -> stockOnHand(data, call), "reportsAccessoryStockSummaryReport");
        server.route(false, call -> receivedList(data, call), "stockReceivedList");
        server.route(false, call -> receivedById(data, call), "stockReceivedGetById");
        server.route(false, call -> transferList(data, call), "stockTransferList");
        server.route(false, call -> transferById(data, call), "stockTransferGetById");
        server.route(false, call -> createTransfer(data, call), "stockTransferCreate");
        server.route(false, call -> updateTransfer(data, call), "stockTransferUpdate");
    }

    // ---- stock on hand ----

    /** The user's products with their remaining quantity, narrowed by sub_category and product. */
    private static JsonObject stockOnHand(JsonObject data, BackendServer.Call call) {
        Map<String, String> req = params(call.body);
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject category = byHash(data.getAsJsonArray("categories"), str(p, "category"));
            if (category == null || !"cat-accessory".equals(str(category, "parent"))) continue;
            if (!req.getOrDefault("sub_category", "").isEmpty() && !req.get("sub_category").equals(str(p, "category"))) continue;
            if (!req.getOrDefault("product", "").isEmpty() && !req.get("product").equals(str(p, "hash_id"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("hash_id", str(p, "hash_id"));
            row.addProperty("code", str(p, "code"));
            row.addProperty("product_name", str(p, "product_name"));
            row.addProperty("product_display_name", displayName(data, p));
            row.addProperty("sub_category_title", str(category, "title"));
            row.addProperty("remaining_qty", String.valueOf(Catalog.held(p, str(call.user, "username"))));
            row.addProperty("stock_type", stockType(p));
            rows.add(row);
        }
        return ok(table(rows));
    }

    // ---- received ----

    /**
     * Stock the user received: the seeded "stock_received" entries and the transfers colleagues
     * made to this user; filtered by source_type (employee/firm), employee and from_to_date.
     */
    private static JsonObject receivedList(JsonObject data, BackendServer.Call call) {
        Map<String, String> req = params(call.body);
        String me = str(call.user, "username");
        JsonArray rows = new JsonArray();
        for (JsonElement e : array(data, "stock_received")) {
            JsonObject r = e.getAsJsonObject();
            if (!me.equals(str(r, "user"))) continue;
            rows.add(receivedRow(r, str(r, "source_type"), str(r, "employee_id"), str(r, "employee_name"),
                    str(r, "stock_date"), total(r.getAsJsonArray("products"))));
        }
        for (JsonElement e : array(data, "stock_transfers")) {
            JsonObject t = e.getAsJsonObject();
            if (!"employee".equals(str(t, "transfer_to")) || !str(call.user, "hash_id").equals(str(t, "employee"))) continue;
            JsonObject from = userByName(data, str(t, "user"));
            rows.add(receivedRow(t, "employee", str(from, "hash_id"), str(from.getAsJsonObject("profile"), "name"),
                    str(t, "date"), transferTotal(t)));
        }
        JsonArray shown = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            if (!req.getOrDefault("source_type", "").isEmpty() && !req.get("source_type").equalsIgnoreCase(str(r, "source_type"))) continue;
            if (!req.getOrDefault("employee", "").isEmpty() && !req.get("employee").equals(str(r, "employee_id"))) continue;
            if (!inRange(str(r, "stock_date"), req.getOrDefault("from_to_date", ""))) continue;
            shown.add(r);
        }
        return ok(table(shown));
    }

    private static JsonObject receivedRow(JsonObject r, String source, String employeeId, String employeeName, String date, double total) {
        JsonObject row = new JsonObject();
        row.addProperty("hash_id", str(r, "hash_id"));
        row.addProperty("stktrans_no", str(r, "stktrans_no"));
        row.addProperty("stock_date", date);
        row.addProperty("source_type", source);
        row.addProperty("employee_id", employeeId);
        row.addProperty("employee_name", "firm".equals(source) ? "Firm" : employeeName);
        row.addProperty("added_by_display", "firm".equals(source) ? "Firm" : employeeName);
        row.addProperty("status", "1");
        row.addProperty("status_display", "Received");
        row.addProperty("auth_status", "1");
        row.addProperty("auth_status_display", "Authorized");
        row.addProperty("total_amount", money(total));
        row.addProperty("remark", str(r, "remark"));
        row.addProperty("added_on", str(r, "created_at"));
        return row;
    }

    /** One received entry, or one transfer (the transfers list opens its rows here too). */
    private static JsonObject receivedById(JsonObject data, BackendServer.Call call) {
        String id = str(call.json(), "edit_id");
        JsonObject payload = new JsonObject();
        JsonArray products = new JsonArray();
        JsonObject received = byHash(array(data, "stock_received"), id);
        JsonObject transfer = byHash(array(data, "stock_transfers"), id);
        if (received != null) {
            payload.addProperty("stktrans_no", str(received, "stktrans_no"));
            payload.addProperty("employee_name", "firm".equals(str(received, "source_type")) ? "Firm" : str(received, "employee_name"));
            payload.addProperty("remark", str(received, "remark"));
            payload.addProperty("transfer_date_display", str(received, "stock_date"));
            for (JsonElement e : received.getAsJsonArray("products")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject p = byHash(data.getAsJsonArray("products"), str(line, "product"));
                products.add(productLine(data, p, str(line, "quantity"), str(line, "price"),
                        Double.parseDouble(str(line, "quantity")) * Double.parseDouble(str(line, "price"))));
            }
            payload.addProperty("total", money(total(received.getAsJsonArray("products"))));
        } else if (transfer != null) {
            payload.addProperty("stktrans_no", str(transfer, "stktrans_no"));
            // The receiver's detail names the sender, the sender's the receiver.
            payload.addProperty("employee_name", receiver(data, transfer).equals(str(call.user, "username"))
                    ? str(userByName(data, str(transfer, "user")).getAsJsonObject("profile"), "name") : recipientName(data, transfer));
            payload.addProperty("remark", str(transfer, "remark"));
            payload.addProperty("transfer_date_display", str(transfer, "date"));
            for (Map.Entry<String, JsonElement> e : transfer.getAsJsonObject("products").entrySet()) {
                JsonObject line = e.getValue().getAsJsonObject();
                JsonObject p = byHash(data.getAsJsonArray("products"), str(line, "product"));
                products.add(productLine(data, p, str(line, "qty"), str(line, "price"), number(str(line, "total"))));
            }
            payload.addProperty("total", money(transferTotal(transfer)));
        } else {
            throw new BackendServer.Fail(404, "No stock entry found");
        }
        payload.addProperty("status_display", received != null || receiver(data, transfer).equals(str(call.user, "username"))
                ? "Received" : "Transferred");
        payload.add("products", products);
        return ok(payload);
    }

    private static JsonObject productLine(JsonObject data, JsonObject p, String qty, String price, double total) {
        JsonObject row = new JsonObject();
        row.addProperty("product_name", displayName(data, p));
        JsonObject category = byHash(data.getAsJsonArray("categories"), str(p, "category"));
        row.addProperty("sub_category_name", category == null ? "" : str(category, "title"));
        row.addProperty("quantity", qty);
        row.addProperty("price", price);
        row.addProperty("tax_rate", str(p, "tax"));
        row.addProperty("total", money(total));
        return row;
    }

    // ---- transfers ----

    /** The user's own transfers, oldest first (the screen reverses them). */
    private static JsonObject transferList(JsonObject data, BackendServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : array(data, "stock_transfers")) {
            JsonObject t = e.getAsJsonObject();
            if (!str(call.user, "username").equals(str(t, "user"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("hash_id", str(t, "hash_id"));
            row.addProperty("stktrans_no", str(t, "stktrans_no"));
            row.addProperty("stock_date", str(t, "date"));
            row.addProperty("added_by_display", recipientName(data, t));
            row.addProperty("status", "1");
            row.addProperty("status_display", "Transferred");
            row.addProperty("auth_status", "0");
            row.addProperty("auth_status_display", "Pending Approval");
            row.addProperty("total_amount", money(transferTotal(t)));
            rows.add(row);
        }
        return ok(table(rows));
    }

    /** One transfer in the shape the edit form loads. */
    private static JsonObject transferById(JsonObject data, BackendServer.Call call) {
        JsonObject t = byHash(array(data, "stock_transfers"), str(call.json(), "edit_id"));
        if (t == null || !str(call.user, "username").equals(str(t, "user"))) {
            throw new BackendServer.Fail(404, "No stock transfer found");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("hash_id", str(t, "hash_id"));
        payload.addProperty("stktrans_no", str(t, "stktrans_no"));
        payload.addProperty("transfer_date", str(t, "date"));
        payload.addProperty("transfer_date_display", str(t, "date"));
        payload.addProperty("transfer_to", str(t, "transfer_to"));
        payload.addProperty("transfer_to_text", str(t, "transfer_to"));
        payload.addProperty("firmuser_id", str(t, "employee"));
        payload.addProperty("employee_name", recipientName(data, t));
        payload.addProperty("remark", str(t, "remark"));
        payload.addProperty("status", "1");
        payload.addProperty("status_display", "Transferred");
        payload.addProperty("auth_status", "0");
        payload.addProperty("auth_status_display", "Pending Approval");
        payload.addProperty("total", money(transferTotal(t)));
        JsonArray products = new JsonArray();
        for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("products").entrySet()) {
            JsonObject line = e.getValue().getAsJsonObject();
            JsonObject p = byHash(data.getAsJsonArray("products"), str(line, "product"));
            JsonObject category = byHash(data.getAsJsonArray("categories"), str(p, "category"));
            JsonObject row = new JsonObject();
            row.addProperty("hash_id", str(line, "hash_id"));
            row.addProperty("product_id", str(p, "hash_id"));
            row.addProperty("product_name", displayName(data, p));
            row.addProperty("price", str(line, "price"));
            row.addProperty("quantity", str(line, "qty"));
            row.addProperty("stock_type", stockType(p));
            row.addProperty("sub_category_id", str(p, "category"));
            row.addProperty("sub_category_name", category == null ? "" : str(category, "title"));
            row.addProperty("tax_rate", str(p, "tax"));
            row.addProperty("total", str(line, "total"));
            products.add(row);
        }
        payload.add("products", products);
        return ok(payload);
    }

    /** Stores the transfer the app sent and moves its quantities and serial numbers to the receiver. */
    private static JsonObject createTransfer(JsonObject data, BackendServer.Call call) {
        JsonObject t = call.json().deepCopy();
        checkHead(data, t);
        JsonObject lines = t.has("products") && t.get("products").isJsonObject() ? t.getAsJsonObject("products") : new JsonObject();
        if (lines.size() == 0) throw new BackendServer.Fail(400, "Please add at least one product");
        String from = str(call.user, "username");
        String to = receiver(data, t);
        JsonArray taken = new JsonArray();
        try {
            for (Map.Entry<String, JsonElement> e : lines.entrySet()) {
                JsonObject line = e.getValue().getAsJsonObject();
                take(data, line, str(line, "serial_nos"), from, to);
                line.addProperty("hash_id", "stl-" + UUID.randomUUID());
                taken.add(line);
            }
        } catch (BackendServer.Fail fail) {
            for (JsonElement line : taken) give(data, line.getAsJsonObject(), from, to);
            throw fail;
        }
        JsonArray transfers = array(data, "stock_transfers");
        t.addProperty("hash_id", "stt-" + UUID.randomUUID());
        t.addProperty("stktrans_no", String.format("STK-%04d", transfers.size() + 1));
        t.addProperty("created_at", now());
        t.addProperty("user", str(call.user, "username"));
        transfers.add(t);
        JsonObject payload = new JsonObject();
        payload.addProperty("hash_id", str(t, "hash_id"));
        payload.addProperty("stktrans_no", str(t, "stktrans_no"));
        return ok(payload);
    }

    /**
     * Replaces a transfer's lines with the ones sent: lines sent with their edit_id keep their
     * serial numbers and move only the quantity difference, dropped lines go back from the receiver
     * to the sender, new lines move from the sender to the receiver.
     */
    private static JsonObject updateTransfer(JsonObject data, BackendServer.Call call) {
        JsonObject req = call.json();
        JsonObject t = byHash(array(data, "stock_transfers"), str(req, "edit_id"));
        if (t == null || !str(call.user, "username").equals(str(t, "user"))) {
            throw new BackendServer.Fail(404, "No stock transfer found");
        }
        checkHead(data, req);
        JsonObject sent = req.has("products") && req.get("products").isJsonObject() ? req.getAsJsonObject("products") : new JsonObject();
        if (sent.size() == 0) throw new BackendServer.Fail(400, "Please add at least one product");
        JsonObject old = t.getAsJsonObject("products");
        Map<String, JsonObject> oldById = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : old.entrySet()) {
            oldById.put(str(e.getValue().getAsJsonObject(), "hash_id"), e.getValue().getAsJsonObject());
        }
        String from = str(t, "user");
        String to = receiver(data, t);
        // Back to stock first, so a line may be edited within what it held plus what is left.
        for (JsonObject line : oldById.values()) give(data, line, from, to);
        JsonObject lines = new JsonObject();
        try {
            for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                JsonObject line = e.getValue().getAsJsonObject().deepCopy();
                JsonObject before = oldById.get(str(line, "edit_id"));
                String serials = before != null ? str(before, "serial_nos")
                        : str(line, "serial_nos").isEmpty() ? str(req, "serial_no_ids") : str(line, "serial_nos");
                if (!"1".equals(str(line, "stock_type"))) serials = "";
                take(data, line, serials, from, to);
                line.addProperty("serial_nos", serials);
                line.addProperty("hash_id", before != null ? str(before, "hash_id") : "stl-" + UUID.randomUUID());
                line.remove("edit_id");
                lines.add(String.valueOf(lines.size()), line);
            }
        } catch (BackendServer.Fail fail) {
            for (Map.Entry<String, JsonElement> e : lines.entrySet()) give(data, e.getValue().getAsJsonObject(), from, to);
            for (JsonObject line : oldById.values()) take(data, line, str(line, "serial_nos"), from, to);
            throw fail;
        }
        t.addProperty("remark", str(req, "remark"));
        t.addProperty("modified_at", now());
        t.add("products", lines);
        JsonObject payload = new JsonObject();
        payload.addProperty("hash_id", str(t, "hash_id"));
        payload.addProperty("stktrans_no", str(t, "stktrans_no"));
        return ok(payload);
    }

    private static void checkHead(JsonObject data, JsonObject t) {
        String to = str(t, "transfer_to");
        if ("employee".equalsIgnoreCase(to)) {
            if (userByHash(data, str(t, "employee")) == null) throw new BackendServer.Fail(400, "Please Select Employee");
        } else if (!"firm".equalsIgnoreCase(to)) {
            throw new BackendServer.Fail(400, "Please select whom to transfer to");
        }
    }

    /** Moves one line from the sender's stock to the receiver's; serials is the comma-joined serial hash ids. */
    private static void take(JsonObject data, JsonObject line, String serials, String from, String to) {
        JsonObject p = byHash(data.getAsJsonArray("products"), str(line, "product"));
        if (p == null) throw new BackendServer.Fail(400, "Unknown product");
        int qty;
        try {
            qty = Integer.parseInt(str(line, "qty"));
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail(400, "Please enter the Total Quantity");
        }
        int left = Catalog.held(p, from);
        if (qty < 1) throw new BackendServer.Fail(400, "Please enter the Total Quantity");
        if (qty > left) throw new BackendServer.Fail(400, "Max Stoke is " + left);
        if ("1".equals(stockType(p))) {
            String[] ids = serials.isEmpty() ? new String[0] : serials.split(",");
            if (ids.length != qty) throw new BackendServer.Fail(400, "Please add the Serial numbers.");
            JsonArray moved = new JsonArray();
            for (String id : ids) {
                JsonObject sn = byHash(p.getAsJsonArray("serial_nos"), id.trim());
                if (sn != null && (sn.has("sold") && sn.get("sold").getAsBoolean() || !from.equals(str(sn, "holder")))) sn = null;
                if (sn == null || moved.contains(sn)) throw new BackendServer.Fail(400, "Serial number not in stock");
                moved.add(sn);
            }
            for (JsonElement sn : moved) sn.getAsJsonObject().addProperty("holder", to);
        }
        Catalog.hold(p, from, -qty);
        Catalog.hold(p, to, qty);
    }

    /** Moves one stored line back from the receiver's stock to the sender's. */
    private static void give(JsonObject data, JsonObject line, String from, String to) {
        JsonObject p = byHash(data.getAsJsonArray("products"), str(line, "product"));
        int qty = Integer.parseInt(str(line, "qty"));
        Catalog.hold(p, to, -qty);
        Catalog.hold(p, from, qty);
        if ("1".equals(stockType(p))) {
            for (String id : str(line, "serial_nos").split(",")) {
                JsonObject sn = byHash(p.getAsJsonArray("serial_nos"), id.trim());
                if (sn != null) sn.addProperty("holder", from);
            }
        }
    }

    // ---- helpers ----

    /** A product as the stock screens name it: its sub-category's code, "_", its name. */
    private static String displayName(JsonObject data, JsonObject product) {
        JsonObject category = byHash(data.getAsJsonArray("categories"), str(product, "category"));
        return (category == null ? "" : str(category, "slug")) + "_" + str(product, "product_name");
    }

    static JsonObject userByHash(JsonObject data, String hash) {
        return byHash(data.getAsJsonArray("users"), hash);
    }

    static JsonObject userByName(JsonObject data, String username) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "username").equals(username)) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** The username of the transfer's receiving user, or "firm". */
    private static String receiver(JsonObject data, JsonObject transfer) {
        JsonObject user = "employee".equalsIgnoreCase(str(transfer, "transfer_to")) ? userByHash(data, str(transfer, "employee")) : null;
        return user == null ? "firm" : str(user, "username");
    }

    static String recipientName(JsonObject data, JsonObject transfer) {
        JsonObject user = "employee".equalsIgnoreCase(str(transfer, "transfer_to")) ? userByHash(data, str(transfer, "employee")) : null;
        return user == null ? "Firm" : str(user.getAsJsonObject("profile"), "name");
    }

    private static double total(JsonArray lines) {
        double sum = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            sum += number(str(line, "quantity")) * number(str(line, "price"));
        }
        return sum;
    }

    private static double transferTotal(JsonObject t) {
        double sum = 0;
        for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("products").entrySet()) {
            sum += number(str(e.getValue().getAsJsonObject(), "total"));
        }
        return sum;
    }

    /** Whether a dd-MM-yyyy day lies in "d/M/yyyy - d/M/yyyy" (an empty range holds every day). */
    static boolean inRange(String day, String range) {
        if (range.isEmpty()) return true;
        try {
            String[] ends = range.split(" - ");
            LocalDate d = LocalDate.parse(day, DAY_LOOSE);
            return !d.isBefore(LocalDate.parse(ends[0].trim(), FILTER_DAY)) && !d.isAfter(LocalDate.parse(ends[1].trim(), FILTER_DAY));
        } catch (DateTimeParseException | ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }
}
