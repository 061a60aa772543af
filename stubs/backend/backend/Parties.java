/* Part of the backend stand-in (BackendServer), not the real server: the routes for parties, banks and the firm's own bank accounts. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.byHash;
import static backend.BackendServer.number;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class Parties {

    private Parties() {
    }

    static void register(BackendServer server) {
        route(server, true, Parties::rows, "partiesGetRows");
        route(server, true, Parties::rowsAlt, "partiesGetRowsAlt");
        route(server, false, Parties::list, "partiesList");
        route(server, false, Parties::record, "partiesGetRecord");
        route(server, false, Parties::lapuByParty, "partiesGetLapuByParty");
        route(server, true, (data, call) -> ok(pick(data.getAsJsonArray("banks"), "hash_id", "name")), "banksGetRows");
        route(server, true, (data, call) -> ok(pick(data.getAsJsonArray("self_bank_accounts"), "hash_id", "name", "account_no")),
                "selfBankAccountsGetRows", "selfBankAccountsGetRowsAlt", "selfBankAccountsGetRowsAlt2");
    }

    private interface DataHandler {
        JsonObject handle(JsonObject data, BackendServer.Call call);
    }

    private static void route(BackendServer server, boolean listPayload, DataHandler handler, String... paths) {
        server.route(listPayload, call -> handler.handle(server.data, call), paths);
    }

    // ---- lookups shared with the other areas ----

    /** The party with this hash id (ids may come with a trailing space), or null. */
    static JsonObject party(JsonObject data, String hashId) {
        return byHash(data.getAsJsonArray("parties"), hashId.trim());
    }

    /** A party's outstanding as a number. */
    static double outstanding(JsonObject party) {
        return number(str(party, "outstanding"));
    }

    /** Adds delta to a party's outstanding (a sale raises it, a payment lowers it). */
    static void addOutstanding(JsonObject party, double delta) {
        party.addProperty("outstanding", plain(outstanding(party) + delta));
    }

    /** 1500.0 -> "1500", 12.5 -> "12.5". */
    static String plain(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    // ---- party lists ----

    /**
     * Parties for the pickers (RequestParty): system-defined ones only with include_system_defined=1,
     * type and outstanding/limit only when asked; "search" (optional) filters by name.
     */
    private static JsonObject rows(JsonObject data, BackendServer.Call call) {
        return ok(select(data, call.json(), false));
    }

    /** As rows, in the shape of the report filters' PartyListRequest/PartyListResponce. */
    private static JsonObject rowsAlt(JsonObject data, BackendServer.Call call) {
        return ok(select(data, call.json(), true));
    }

    private static JsonArray select(JsonObject data, JsonObject req, boolean withShop) {
        boolean systemDefined = str(req, "include_system_defined").equals("1");
        boolean type = str(req, "include_partytype").equals("1");
        boolean limits = str(req, "include_outstanding_limit").equals("1");
        JsonArray list = new JsonArray();
        for (JsonObject p : matching(data, str(req, "search"))) {
            if (!systemDefined && str(p, "is_systemdefined").equals("1")) continue;
            JsonObject row = copy(p, "hash_id", "name", "address", "bit_name", "enable_lapu", "is_systemdefined");
            if (withShop) row.addProperty("shop_name", str(p, "name"));
            if (type) {
                row.addProperty("party_type", str(p, "party_type"));
                row.addProperty("party_type_name", str(p, "party_type_name"));
            }
            if (limits) {
                row.addProperty("outstanding", str(p, "outstanding"));
                row.addProperty("over_limit", str(p, "over_limit"));
            }
            list.add(row);
        }
        return list;
    }

    /** The party report's list: payload.aaData of every party with its details ("search" optional). */
    private static JsonObject list(JsonObject data, BackendServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : matching(data, str(call.json(), "search"))) {
            JsonObject row = details(p);
            row.addProperty("outstanding", str(p, "outstanding"));
            row.addProperty("is_systemdefined", str(p, "is_systemdefined"));
            row.addProperty("last_txn_date", lastTxnDate(data, str(p, "hash_id")));
            row.addProperty("is_active", "1");
            row.addProperty("Status", "Active");
            rows.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("sEcho", "1");
        payload.addProperty("iTotalRecords", String.valueOf(rows.size()));
        payload.addProperty("iTotalDisplayRecords", String.valueOf(rows.size()));
        payload.add("aaData", rows);
        return ok(payload);
    }

    /** The day ("dd-MM-yyyy") of the party's latest sale or receipt, "" when it has none. */
    private static String lastTxnDate(JsonObject data, String partyId) {
        String last = "";
        for (String kind : new String[]{"accessory_sales", "service_sales", "recharge_sales", "payments"}) {
            for (JsonElement e : BackendServer.array(data, kind)) {
                String at = str(e.getAsJsonObject(), "created_at");
                if (str(e.getAsJsonObject(), "party").equals(partyId) && at.compareTo(last) > 0) last = at;
            }
        }
        return last.length() < 10 ? "" : last.substring(8, 10) + "-" + last.substring(5, 7) + "-" + last.substring(0, 4);
    }

    /** One party's profile with its LAPU numbers. */
    private static JsonObject record(JsonObject data, BackendServer.Call call) {
        JsonObject p = party(data, str(call.json(), "hash_id"));
        if (p == null) throw new BackendServer.Fail(404, "Party not found");
        JsonObject payload = details(p);
        JsonArray lapus = new JsonArray();
        for (JsonObject lapu : lapus(p)) {
            JsonObject row = copy(lapu, "lapu_name", "lapu_no");
            row.addProperty("fos_name", "");
            row.addProperty("fos_lapu_no", "");
            lapus.add(row);
        }
        payload.add("lapus", lapus);
        return ok(payload);
    }

    /** The LAPU numbers of request.party; the text "No Lapu Found" when it has none, as the app reads it. */
    private static JsonObject lapuByParty(JsonObject data, BackendServer.Call call) {
        JsonObject p = party(data, str(call.json(), "party"));
        if (p == null) throw new BackendServer.Fail(404, "Party not found");
        JsonObject payload = new JsonObject();
        List<JsonObject> lapus = lapus(p);
        if (lapus.isEmpty()) {
            payload.addProperty("lapus", "No Lapu Found");
        } else {
            JsonArray list = new JsonArray();
            for (JsonObject lapu : lapus) list.add(lapu);
            payload.add("lapus", list);
        }
        return ok(payload);
    }

    private static List<JsonObject> lapus(JsonObject p) {
        List<JsonObject> list = new ArrayList<>();
        if (!p.has("lapu_numbers")) return list;
        int i = 0;
        for (JsonElement no : p.getAsJsonArray("lapu_numbers")) {
            JsonObject lapu = new JsonObject();
            lapu.addProperty("hash_id", "lapu-" + str(p, "hash_id") + "-" + (++i));
            lapu.addProperty("lapu_name", str(p, "name"));
            lapu.addProperty("lapu_no", no.getAsString());
            list.add(lapu);
        }
        return list;
    }

    private static List<JsonObject> matching(JsonObject data, String search) {
        List<JsonObject> list = new ArrayList<>();
        String needle = search.trim().toLowerCase(Locale.ROOT);
        for (JsonElement e : data.getAsJsonArray("parties")) {
            JsonObject p = e.getAsJsonObject();
            if (needle.isEmpty() || str(p, "name").toLowerCase(Locale.ROOT).contains(needle)) list.add(p);
        }
        return list;
    }

    private static JsonObject details(JsonObject p) {
        JsonObject row = copy(p, "hash_id", "name", "address", "bit_name", "enable_lapu", "over_limit");
        row.addProperty("category_name", str(p, "party_type_name"));
        row.addProperty("phone_no", str(p, "mobile"));
        row.addProperty("whatsapp_no", str(p, "mobile"));
        row.addProperty("office_no", "");
        row.addProperty("email", str(p, "email"));
        row.addProperty("serial_no", str(p, "hash_id"));
        row.addProperty("username", str(p, "mobile"));
        row.addProperty("send_digital_mr", "0");
        row.addProperty("ncp_qty_limit", str(p, "ncp_qty_limit").isEmpty() ? "0" : str(p, "ncp_qty_limit"));
        row.addProperty("want_to_be_dealer", "0");
        row.addProperty("want_to_be_engineer", "0");
        row.addProperty("added_by_display", "");
        row.addProperty("added_on", "");
        row.addProperty("modified_by_display", "");
        row.addProperty("modified_on", "");
        return row;
    }

    // ---- helpers ----

    private static JsonArray pick(JsonArray from, String... keys) {
        JsonArray list = new JsonArray();
        for (JsonElement e : from) list.add(copy(e.getAsJsonObject(), keys));
        return list;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) row.addProperty(key, str(from, key));
        return row;
    }
}
