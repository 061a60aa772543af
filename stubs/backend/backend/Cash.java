/* Part of the backend stand-in (BackendServer), not the real server: the routes for cash deposits, transfers and cash received. */
package backend;

import static backend.BackendServer.array;
import static backend.BackendServer.byHash;
import static backend.BackendServer.now;
import static backend.BackendServer.number;
import static backend.BackendServer.ok;
import static backend.BackendServer.params;
import static backend.BackendServer.str;
import static backend.BackendServer.table;
import static backend.Stock.userByHash;
import static backend.Stock.userByName;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.UUID;

final class Cash {

    private Cash() {
    }

    static void register(BackendServer server) {
        JsonObject data = server.data;
        server.route(true, call -> bits(data), "cashDepositGetBits");
        server.route(false, call -> createDeposit(server, call), "cashDepositCreate");
        server.route(false, call -> depositList(data, call), "cashDepositList");
        server.route(false, call -> depositById(server, call), "cashDepositGetById");
        server.route(false, call -> deleteDeposit(data, call), "cashDepositDelete");
        server.route(false, call -> colleagues(data, call), "cashTransferGetDsefse");
        server.route(false, call -> createTransfer(data, call), "cashTransferCreate");
        server.route(false, call -> transferList(data, call), "cashTransferList");
        server.route(false, call -> transferById(data, call, false), "cashTransferGetById");
        server.route(false, call -> receivedList(data, call), "cashReceivedList");
        server.route(false, call -> transferById(data, call, true), "cashTransferGetByIdAlt");
        server.route(false, call -> changeStatus(data, call), "cashReceivedChangeStatus");
        server.route(true, call -> firmUsers(data, call), "firmUsersGetRows");
    }

    // ---- deposits ----

    private static JsonObject bits(JsonObject data) {
        return ok(array(data, "bits").deepCopy());
    }

    /**
     * Checks and stores a deposit: bit, bank, amount = confirm amount = the denominations' sum,
     * receipt image (a data URI keyed by its file name). The image is kept for download at
     * receipts/<hash>.jpeg on the server.
     */
    private static JsonObject createDeposit(BackendServer server, BackendServer.Call call) {
        JsonObject data = server.data;
        JsonObject d = call.json().deepCopy();
        if (str(d, "date").isEmpty()) throw new BackendServer.Fail(400, "Please Select Date");
        if (byHash(array(data, "bits"), str(d, "bit")) == null) throw new BackendServer.Fail(400, "Please Select Bit");
        if (byHash(data.getAsJsonArray("self_bank_accounts"), str(d, "self_bank").trim()) == null) {
            throw new BackendServer.Fail(400, "Please Select Bank");
        }
        checkAmounts(d);
        JsonObject image = d.has("receipt_image") && d.get("receipt_image").isJsonObject() ? d.getAsJsonObject("receipt_image") : null;
        if (image == null || image.size() == 0) throw new BackendServer.Fail(400, "Please Browse Receipt Image");
        String hash = "cdp-" + UUID.randomUUID();
        String uri = image.entrySet().iterator().next().getValue().getAsString();
        try {
            server.files.put("receipts/" + hash + ".jpeg", Base64.getDecoder().decode(uri.substring(uri.indexOf(',') + 1)));
        } catch (IllegalArgumentException e) {
            throw new BackendServer.Fail(400, "Receipt image is not a base64 image");
        }
        d.addProperty("receipt_file", hash + ".jpeg");
        d.addProperty("status", "pending");
        stamp(d, hash, call);
        array(data, "cash_deposits").add(d);
        JsonObject payload = new JsonObject();
        payload.addProperty("hash_id", hash);
        return ok(payload);
    }

    private static JsonObject depositList(JsonObject data, BackendServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : array(data, "cash_deposits")) {
            JsonObject d = e.getAsJsonObject();
            if (!str(call.user, "username").equals(str(d, "user"))) continue;
            JsonObject bank = byHash(data.getAsJsonArray("self_bank_accounts"), str(d, "self_bank").trim());
            JsonObject row = new JsonObject();
            row.addProperty("hash_id", str(d, "hash_id"));
            row.addProperty("date", str(d, "date"));
            row.addProperty("bit_name", str(byHash(array(data, "bits"), str(d, "bit")), "name"));
            row.addProperty("bank_name", str(bank, "name"));
            row.addProperty("account_no", str(bank, "account_no"));
            row.addProperty("amount", str(d, "amount"));
            row.addProperty("statuss", capital(str(d, "status")));
            rows.add(row);
        }
        return ok(table(rows));
    }

    private static JsonObject depositById(BackendServer server, BackendServer.Call call) {
        JsonObject data = server.data;
        JsonObject d = mine(array(data, "cash_deposits"), call, "No cash deposit found");
        JsonObject bank = byHash(data.getAsJsonArray("self_bank_accounts"), str(d, "self_bank").trim());
        JsonObject payload = new JsonObject();
        payload.addProperty("date", str(d, "date"));
        payload.addProperty("added_by_display", str(userByName(data, str(d, "user")).getAsJsonObject("profile"), "name"));
        payload.addProperty("bit_name", str(byHash(array(data, "bits"), str(d, "bit")), "name"));
        payload.addProperty("bank_name", str(bank, "name"));
        payload.addProperty("account_no", str(bank, "account_no"));
        payload.addProperty("amount", str(d, "amount"));
        payload.addProperty("remark", str(d, "order_remark"));
        payload.addProperty("receipt_image", server.url("receipts/" + str(d, "receipt_file")));
        payload.add("denominations", denominationRows(d));
        return ok(payload);
    }

    private static JsonObject deleteDeposit(JsonObject data, BackendServer.Call call) {
        JsonArray deposits = array(data, "cash_deposits");
        JsonObject d = byHash(deposits, str(call.json(), "delete_id"));
        if (d == null || !str(call.user, "username").equals(str(d, "user"))) throw new BackendServer.Fail(404, "No cash deposit found");
        if (!"pending".equals(str(d, "status"))) throw new BackendServer.Fail(400, "Only a pending deposit can be deleted");
        deposits.remove(d);
        return ok(new JsonObject());
    }

    // ---- transfers and cash received ----

    /** The colleagues cash can be handed to: every other user. */
    private static JsonObject colleagues(JsonObject data, BackendServer.Call call) {
        JsonArray users = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "hash_id").equals(str(call.user, "hash_id"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("hash_id", str(u, "hash_id"));
            row.addProperty("name", str(u.getAsJsonObject("profile"), "name"));
            users.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.add("users", users);
        return ok(payload);
    }

    private static JsonObject createTransfer(JsonObject data, BackendServer.Call call) {
        JsonObject t = call.json().deepCopy();
        if (str(t, "date").isEmpty()) throw new BackendServer.Fail(400, "Please Select Date");
        JsonObject to = userByHash(data, str(t, "transfer_to"));
        if (to == null || str(to, "hash_id").equals(str(call.user, "hash_id"))) throw new BackendServer.Fail(400, "Please Select FSE/DSE");
        checkAmounts(t);
        JsonArray transfers = array(data, "cash_transfers");
        String hash = "ctr-" + UUID.randomUUID();
        t.addProperty("challan_no", String.format("CT-%04d", transfers.size() + 1));
        t.addProperty("status", "0");
        t.addProperty("status_note", "");
        stamp(t, hash, call);
        transfers.add(t);
        JsonObject payload = new JsonObject();
        payload.addProperty("hash_id", hash);
        payload.addProperty("challan_no", str(t, "challan_no"));
        return ok(payload);
    }

    private static JsonObject transferList(JsonObject data, BackendServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : array(data, "cash_transfers")) {
            JsonObject t = e.getAsJsonObject();
            if (str(call.user, "username").equals(str(t, "user"))) rows.add(transferRow(data, t));
        }
        return ok(table(rows));
    }

    private static JsonObject receivedList(JsonObject data, BackendServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : array(data, "cash_transfers")) {
            JsonObject t = e.getAsJsonObject();
            if (str(call.user, "hash_id").equals(str(t, "transfer_to"))) rows.add(transferRow(data, t));
        }
        return ok(table(rows));
    }

    private static JsonObject transferRow(JsonObject data, JsonObject t) {
        JsonObject row = new JsonObject();
        row.addProperty("hash_id", str(t, "hash_id"));
        row.addProperty("date", str(t, "date"));
        row.addProperty("challan_no", str(t, "challan_no"));
        row.addProperty("amount", str(t, "amount"));
        row.addProperty("remark", str(t, "order_remark"));
        row.addProperty("transfer_to_hash_id", str(t, "transfer_to"));
        row.addProperty("transfer_to_name", str(userByHash(data, str(t, "transfer_to")).getAsJsonObject("profile"), "name"));
        String from = str(userByName(data, str(t, "user")).getAsJsonObject("profile"), "name");
        row.addProperty("received_from_name", from);
        row.addProperty("added_by_display", from);
        row.addProperty("added_on", str(t, "created_at"));
        row.addProperty("statuss", statusText(str(t, "status")));
        return row;
    }

    /** One transfer: the sender's own (sent) or one handed to the user (received). */
    private static JsonObject transferById(JsonObject data, BackendServer.Call call, boolean received) {
        JsonObject t = byHash(array(data, "cash_transfers"), str(call.json(), "edit_id"));
        boolean allowed = t != null && (received ? str(call.user, "hash_id").equals(str(t, "transfer_to"))
                : str(call.user, "username").equals(str(t, "user")));
        if (!allowed) throw new BackendServer.Fail(404, "No cash transfer found");
        JsonObject payload = transferRow(data, t);
        payload.addProperty("status", str(t, "status"));
        payload.addProperty("status_display", statusText(str(t, "status")));
        payload.addProperty("status_note", str(t, "status_note"));
        payload.add("denominations", denominationRows(t));
        return ok(payload);
    }

    /** Accepts (status 1) or rejects (status 2) a pending transfer handed to the user. */
    private static JsonObject changeStatus(JsonObject data, BackendServer.Call call) {
        JsonObject req = call.json();
        JsonObject t = byHash(array(data, "cash_transfers"), str(req, "edit_id"));
        if (t == null || !str(call.user, "hash_id").equals(str(t, "transfer_to"))) throw new BackendServer.Fail(404, "No cash transfer found");
        if (!"0".equals(str(t, "status"))) throw new BackendServer.Fail(400, "This transfer is already " + statusText(str(t, "status")));
        String status = str(req, "status");
        if (!"1".equals(status) && !"2".equals(status)) throw new BackendServer.Fail(400, "Unknown status");
        t.addProperty("status", status);
        t.addProperty("status_note", str(req, "status_note"));
        JsonObject payload = new JsonObject();
        payload.addProperty("hash_id", str(t, "hash_id"));
        payload.addProperty("status", status);
        return ok(payload);
    }

    /** FSE/DSE users of the firm (exclude_me leaves the caller out). Read: firmuser_id, name. */
    private static JsonObject firmUsers(JsonObject data, BackendServer.Call call) {
        boolean excludeMe = "1".equals(params(call.body).get("exclude_me"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (excludeMe && str(u, "hash_id").equals(str(call.user, "hash_id"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("firmuser_id", str(u, "hash_id"));
            row.addProperty("name", str(u.getAsJsonObject("profile"), "name"));
            row.addProperty("is_systemdefined", "0");
            rows.add(row);
        }
        return ok(rows);
    }

    // ---- helpers ----

    /** amount = confirm_amount = sum of the denominations {"0": {amount, qty, denomination}, ...}. */
    private static void checkAmounts(JsonObject o) {
        double amount = number(str(o, "amount"));
        if (amount <= 0) throw new BackendServer.Fail(400, "Please Enter Amount");
        if (!str(o, "amount").equals(str(o, "confirm_amount"))) {
            throw new BackendServer.Fail(400, "Amount Mismatch, Amount & Confirm Amount must be same");
        }
        double sum = 0;
        JsonObject denominations = o.has("denominations") && o.get("denominations").isJsonObject() ? o.getAsJsonObject("denominations") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : denominations.entrySet()) {
            JsonObject line = e.getValue().getAsJsonObject();
            sum += number(str(line, "amount")) * number(str(line, "qty"));
        }
        if (sum != amount) throw new BackendServer.Fail(400, "Amount Mismatch, Enter Amount & Total Amount must be same");
    }

    /** The denominations with a count, as the details screens read them. */
    private static JsonArray denominationRows(JsonObject o) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("denominations").entrySet()) {
            JsonObject line = e.getValue().getAsJsonObject();
            if (number(str(line, "qty")) <= 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("denomination_id", str(line, "denomination"));
            row.addProperty("amount", str(line, "amount"));
            row.addProperty("qty", str(line, "qty"));
            rows.add(row);
        }
        return rows;
    }

    private static void stamp(JsonObject record, String hash, BackendServer.Call call) {
        record.addProperty("hash_id", hash);
        record.addProperty("created_at", now());
        record.addProperty("user", str(call.user, "username"));
    }

    private static JsonObject mine(JsonArray list, BackendServer.Call call, String missing) {
        JsonObject o = byHash(list, str(call.json(), "edit_id"));
        if (o == null || !str(call.user, "username").equals(str(o, "user"))) throw new BackendServer.Fail(404, missing);
        return o;
    }

    private static String statusText(String status) {
        return "1".equals(status) ? "Approved" : "2".equals(status) ? "Rejected" : "Pending";
    }

    private static String capital(String s) {
        return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
