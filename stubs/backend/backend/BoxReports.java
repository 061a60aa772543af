/* Part of the backend stand-in (BackendServer), not the real server: the routes for box reports and defective boxes. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.Fail;
import static backend.BackendServer.byHash;
import static backend.BackendServer.ok;
import static backend.BackendServer.params;
import static backend.BackendServer.str;
import static backend.BackendServer.table;

/**
 * Defective boxes (the user's own in "defective_boxes", dealers' in "dealer_defective_boxes", both
 * keyed by "user"), and the box reports, read from "box_sales" and "box_returns" (records as the
 * app's BoxSaleRequest / ReturnFromDealerRequest send them) and the box area's catalogue
 * ("ncp_products") and single boxes ("boxes", with their "holder"). The box stock is the boxes the
 * user holds ("Unused") and those a box sale of the user gave away ("Used"); a box returned from a
 * dealer is held by the user again.
 */
final class BoxReports {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter PICKED = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final String[] STATUS = {"Pending", "Shipped", "Accepted", "Rejected"};

    private final JsonObject data;

    private BoxReports(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer server) {
        BoxReports r = new BoxReports(server.data);
        server.route(false, r::defectiveList, "defectiveBoxesList");
        server.route(false, c -> r.view(c, "defective_boxes"), "defectiveBoxesViewRequest");
        server.route(false, r::defectiveUpdate, "defectiveBoxesUpdateStatus");
        server.route(false, r::fos, "defectiveBoxesGetFos");
        server.route(false, r::dealerList, "dealerDefectiveBoxesList");
        server.route(false, c -> r.view(c, "dealer_defective_boxes"), "dealerDefectiveBoxesViewRequest");
        server.route(false, r::dealerUpdate, "dealerDefectiveBoxesUpdateStatus");
        server.route(false, r::stockList, "talvoViaList");
        server.route(false, r::stockById, "boxSaleById");
        server.route(false, r::summary, "boxSummaryReportList");
        server.route(false, c -> r.saleList(c, false), "boxSalesList");
        server.route(false, c -> r.saleList(c, true), "employeeSelfSalesList");
        server.route(false, c -> r.recordById(c, "box_sales"), "boxSalesGetById");
        server.route(false, r::returnList, "returnFromDealerList");
        server.route(false, c -> r.recordById(c, "box_returns"), "returnFromDealerGetById");
        server.route(false, r::oduReport, "employeeNcpReportList");
        server.route(false, r::oduAccessoryDetails, "employeeNcpReportAccessoryDetailList");
        server.route(false, c -> r.delete(c, "box_sales"), "boxSalesDelete");
        server.route(false, c -> r.delete(c, "box_returns"), "returnFromDealerDelete");
    }

    // ---- defective boxes ----

    private JsonObject defectiveList(BackendServer.Call call) {
        return ok(page(defectiveRows(call, "defective_boxes", ""), params(call.body)));
    }

    private JsonObject dealerList(BackendServer.Call call) {
        Map<String, String> p = params(call.body);
        return ok(page(defectiveRows(call, "dealer_defective_boxes", p.getOrDefault("party", "")), p));
    }

    /** The user's boxes of the given array, newest last, filtered by status, date range and party. */
    private JsonArray defectiveRows(BackendServer.Call call, String key, String party) {
        Map<String, String> p = params(call.body);
        String status = p.getOrDefault("status", "");
        String range = p.getOrDefault("from_to_date", "");
        JsonArray rows = new JsonArray();
        for (JsonElement e : array(key)) {
            JsonObject box = e.getAsJsonObject();
            if (!mine(call, box) || !status.isEmpty() && !status.equals(str(box, "status"))
                    || !party.isEmpty() && !party.equals(str(box, "party")) || !inRange(str(box, "date"), range)) {
                continue;
            }
            rows.add(defectiveRow(box));
        }
        return rows;
    }

    private JsonObject defectiveRow(JsonObject box) {
        JsonObject row = box.deepCopy();
        row.remove("user");
        LocalDate date = LocalDate.parse(str(box, "date"), DAY);
        row.addProperty("aging_days", String.valueOf(ChronoUnit.DAYS.between(date, LocalDate.now())));
        row.addProperty("status_display", STATUS[Integer.parseInt(str(box, "status"))]);
        if (!str(box, "party").isEmpty()) row.addProperty("party_name", str(find("parties", str(box, "party")), "name"));
        return row;
    }

    /** One request {edit_id}; the details screens read payload.request, its status as "Status". */
    private JsonObject view(BackendServer.Call call, String key) {
        JsonObject request = defectiveRow(mineById(call, key, str(call.json(), "edit_id")));
        request.add("Status", request.get("status"));
        JsonObject payload = new JsonObject();
        payload.add("request", request);
        return ok(payload);
    }

    /** Sends a pending box on: directly to the firm (send_through "0") or through one of the FOS. */
    private JsonObject defectiveUpdate(BackendServer.Call call) {
        JsonObject req = call.json();
        JsonObject box = pending(call, "defective_boxes", str(req, "service_id"));
        String through = str(req, "send_through");
        if (through.equals("0")) {
            box.addProperty("send_through", "Direct to Firm");
            box.addProperty("send_through_type", "firm");
        } else {
            JsonObject fo = null;
            for (JsonElement e : array("defective_box_fos")) {
                if (str(e.getAsJsonObject(), "firmuser_id").equals(through)) fo = e.getAsJsonObject();
            }
            if (fo == null) throw new Fail(422, "Select Send Through");
            box.addProperty("send_through", str(fo, "name"));
            box.addProperty("send_through_type", "fos");
        }
        return setStatus(box, req);
    }

    private JsonObject dealerUpdate(BackendServer.Call call) {
        JsonObject req = call.json();
        return setStatus(pending(call, "dealer_defective_boxes", str(req, "service_id")), req);
    }

    private JsonObject setStatus(JsonObject box, JsonObject req) {
        String status = str(req, "status");
        if (!status.matches("[1-3]")) throw new Fail(422, "Invalid status");
        box.addProperty("status", status);
        box.addProperty("remark", str(req, "remark"));
        box.addProperty("modified_on", LocalDate.now().format(DAY));
        return ok(defectiveRow(box));
    }

    private JsonObject pending(BackendServer.Call call, String key, String id) {
        JsonObject box = mineById(call, key, id);
        if (!str(box, "status").equals("0")) throw new Fail(422, "This box is already " + STATUS[Integer.parseInt(str(box, "status"))]);
        return box;
    }

    private JsonObject fos(BackendServer.Call call) {
        JsonObject payload = new JsonObject();
        payload.add("fos", array("defective_box_fos").deepCopy());
        return ok(payload);
    }

    // ---- box stock, sales and returns ----

    /** The boxes the user holds, and those a box sale of the user gave away. */
    private JsonArray stockRows(BackendServer.Call call) {
        JsonArray rows = new JsonArray();
        for (JsonObject unit : units()) {
            if (inStock(call, unit)) rows.add(stockRow(call, unit));
        }
        return rows;
    }

    /** The box area's single boxes ("boxes": box_id, serial_no, vc_no, holder). */
    private List<JsonObject> units() {
        List<JsonObject> units = new ArrayList<>();
        if (data.has("boxes")) for (JsonElement e : data.getAsJsonArray("boxes")) units.add(e.getAsJsonObject());
        return units;
    }

    private static boolean held(BackendServer.Call call, JsonObject unit) {
        return str(unit, "holder").equals(str(call.user, "username"));
    }

    private boolean inStock(BackendServer.Call call, JsonObject unit) {
        return held(call, unit) || sold(call, str(unit, "serial_no"));
    }

    private JsonObject stockRow(BackendServer.Call call, JsonObject unit) {
        JsonObject row = new JsonObject();
        row.addProperty("box_stock_hash_id", str(unit, "hash_id"));
        row.addProperty("challan_no", str(unit, "received_on"));
        row.addProperty("product_name", name(str(unit, "box_id")));
        row.addProperty("serial_no", str(unit, "serial_no"));
        row.addProperty("recv_type", "box_odu");
        row.addProperty("recv_type_display", recvDisplay("box_odu"));
        row.addProperty("used_display", held(call, unit) ? "Unused" : "Used");
        row.addProperty("status", "1");
        return row;
    }

    /** Whether a box sale of the user (not deleted) holds this serial number. */
    private boolean sold(BackendServer.Call call, String serial) {
        for (JsonElement e : array("box_sales")) {
            JsonObject sale = e.getAsJsonObject();
            if (!mine(call, sale) || deleted(sale) || !sale.has("products")) continue;
            for (Map.Entry<String, JsonElement> p : sale.getAsJsonObject("products").entrySet()) {
                if (str(p.getValue().getAsJsonObject(), "serial_no").equals(serial)) return true;
            }
        }
        return false;
    }

    private JsonObject stockList(BackendServer.Call call) {
        return ok(page(stockRows(call), params(call.body)));
    }

    /** The challan a box of the stock came on, by its box_stock_hash_id ({sale_id}). */
    private JsonObject stockById(BackendServer.Call call) {
        String id = str(call.json(), "sale_id");
        for (JsonObject box : units()) {
            if (inStock(call, box) && str(box, "hash_id").equals(id)) {
                JsonObject payload = new JsonObject();
                payload.addProperty("hash_id", id);
                payload.addProperty("challan_no", str(box, "received_on"));
                payload.addProperty("date", str(box, "received_on"));
                payload.addProperty("party_name", str(call.user.getAsJsonObject("profile"), "firm_name"));
                payload.addProperty("address", "");
                payload.addProperty("office_no", "");
                payload.addProperty("recv_type", "box_odu");
                payload.addProperty("recv_type_display", recvDisplay("box_odu"));
                payload.addProperty("status", "1");
                JsonArray boxes = new JsonArray();
                boxes.add(boxOf(box));
                payload.add("boxes", boxes);
                payload.add("box_products", new JsonArray());
                return ok(payload);
            }
        }
        throw new Fail(404, "Record not found");
    }

    /** Unused boxes held, per box. */
    private JsonObject summary(BackendServer.Call call) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : stockRows(call)) {
            JsonObject row = e.getAsJsonObject();
            int add = str(row, "used_display").equals("Used") ? 0 : 1;
            counts.merge(str(row, "product_name"), add, Integer::sum);
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("product_name", c.getKey());
            row.addProperty("stock_qty", String.valueOf(c.getValue()));
            rows.add(row);
        }
        return ok(page(rows, params(call.body)));
    }

    private JsonObject saleList(BackendServer.Call call, boolean self) {
        JsonArray sales = array("box_sales");
        JsonArray rows = new JsonArray();
        for (int i = 0; i < sales.size(); i++) {
            JsonObject sale = sales.get(i).getAsJsonObject();
            if (mine(call, sale) && self == str(sale, "party").equals("self_sale")) rows.add(listRow(call, sale, challan("BS", i), str(sale, "party")));
        }
        return ok(page(rows, params(call.body)));
    }

    private JsonObject returnList(BackendServer.Call call) {
        JsonArray returns = array("box_returns");
        JsonArray rows = new JsonArray();
        for (int i = 0; i < returns.size(); i++) {
            JsonObject record = returns.get(i).getAsJsonObject();
            if (mine(call, record)) rows.add(listRow(call, record, challan("BR", i), str(record, "from_party")));
        }
        return ok(page(rows, params(call.body)));
    }

    private JsonObject listRow(BackendServer.Call call, JsonObject record, String challan, String party) {
        JsonObject row = new JsonObject();
        row.addProperty("hash_id", str(record, "hash_id"));
        row.addProperty("challan_no", challan);
        row.addProperty("date", str(record, "date"));
        row.addProperty("party_name", partyName(call, party));
        row.addProperty("recv_type", str(record, "recv_type"));
        row.addProperty("recv_type_display", recvDisplay(str(record, "recv_type")));
        row.addProperty("added_on", str(record, "created_at"));
        row.addProperty("added_by_display", str(call.user.getAsJsonObject("profile"), "name"));
        String status = record.has("status") ? str(record, "status") : "1";
        row.addProperty("status", status);
        row.addProperty("Status", status);
        return row;
    }

    /** A deleted sale or return stays listed, struck through (status "3"), and no longer counts. */
    private JsonObject delete(BackendServer.Call call, String key) {
        JsonObject record = mineById(call, key, str(call.json(), "delete_id"));
        if (deleted(record)) throw new Fail(422, "Already deleted");
        record.addProperty("status", "3");
        return ok(new JsonObject());
    }

    private static boolean deleted(JsonObject record) {
        return str(record, "status").equals("3");
    }

    private JsonObject recordById(BackendServer.Call call, String key) {
        return recordPayload(call, key, str(call.json(), "edit_id"));
    }

    /** One sale or return as the box detail screens read it: challan, party, boxes, box products. */
    private JsonObject recordPayload(BackendServer.Call call, String key, String id) {
        JsonArray records = array(key);
        for (int i = 0; i < records.size(); i++) {
            JsonObject record = records.get(i).getAsJsonObject();
            if (!mine(call, record) || !str(record, "hash_id").equals(id)) continue;
            String partyId = key.equals("box_sales") ? str(record, "party") : str(record, "from_party");
            JsonObject party = partyId.equals("self_sale") ? new JsonObject() : find("parties", partyId);
            JsonObject payload = new JsonObject();
            payload.addProperty("hash_id", id);
            payload.addProperty("challan_no", challan(key.equals("box_sales") ? "BS" : "BR", i));
            payload.addProperty("date", str(record, "date"));
            payload.addProperty("party_id", partyId);
            payload.addProperty("party_name", partyName(call, partyId));
            payload.addProperty("address", str(party, "address"));
            payload.addProperty("office_no", str(party, "mobile"));
            payload.addProperty("recv_type", str(record, "recv_type"));
            payload.addProperty("recv_type_display", recvDisplay(str(record, "recv_type")));
            payload.addProperty("status", record.has("status") ? str(record, "status") : "1");
            JsonArray boxes = new JsonArray();
            if (record.has("products") && record.get("products").isJsonObject()) {
                for (Map.Entry<String, JsonElement> p : record.getAsJsonObject("products").entrySet()) {
                    boxes.add(boxOf(p.getValue().getAsJsonObject()));
                }
            }
            JsonArray products = new JsonArray();
            if (record.has("box_products") && record.get("box_products").isJsonObject()) {
                for (Map.Entry<String, JsonElement> p : record.getAsJsonObject("box_products").entrySet()) {
                    JsonObject item = p.getValue().getAsJsonObject();
                    if (qty(item) == 0) continue;
                    JsonObject product = new JsonObject();
                    product.addProperty("name", name(str(item, "product_id")));
                    product.addProperty("allot_qty", String.valueOf(allotted(record, item)));
                    product.addProperty("dispatch_qty", str(item, "dispatch_qty"));
                    products.add(product);
                }
            }
            payload.add("boxes", boxes);
            payload.add("box_products", products);
            return ok(payload);
        }
        throw new Fail(404, "Record not found");
    }

    private JsonObject boxOf(JsonObject item) {
        JsonObject box = new JsonObject();
        box.addProperty("name", name(str(item, "box_id")));
        box.addProperty("vc_no", str(item, "vc_no"));
        box.addProperty("serial_no", str(item, "serial_no"));
        return box;
    }

    /**
     * The ODU report: per party, the boxes sold to it less those it returned, and the ODU items it
     * holds (stock: dispatched less returned; allotted: those that came with boxes).
     */
    private JsonObject oduReport(BackendServer.Call call) {
        Map<String, Map<String, Integer>> boxes = new LinkedHashMap<>();
        Map<String, Map<String, Integer>> stock = new LinkedHashMap<>();
        Map<String, Map<String, Integer>> allotted = new LinkedHashMap<>();
        for (String key : new String[]{"box_sales", "box_returns"}) {
            int sign = key.equals("box_sales") ? 1 : -1;
            for (JsonElement e : array(key)) {
                JsonObject record = e.getAsJsonObject();
                String party = (sign > 0 ? str(record, "party") : str(record, "from_party")).trim();
                if (!mine(call, record) || deleted(record) || party.isEmpty() || party.equals("self_sale")) continue;
                if (record.has("products") && record.get("products").isJsonObject()) {
                    for (Map.Entry<String, JsonElement> p : record.getAsJsonObject("products").entrySet()) {
                        add(boxes, party, str(p.getValue().getAsJsonObject(), "box_id"), sign);
                    }
                }
                if (record.has("box_products") && record.get("box_products").isJsonObject()) {
                    for (Map.Entry<String, JsonElement> p : record.getAsJsonObject("box_products").entrySet()) {
                        JsonObject item = p.getValue().getAsJsonObject();
                        add(stock, party, str(item, "product_id"), sign * qty(item));
                        if (str(record, "recv_type").equals("box_odu")) add(allotted, party, str(item, "product_id"), sign * allotted(record, item));
                    }
                }
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : array("parties")) {
            String party = str(e.getAsJsonObject(), "hash_id");
            if (!boxes.containsKey(party) && !stock.containsKey(party)) continue;
            JsonArray boxList = new JsonArray();
            for (Map.Entry<String, Integer> b : boxes.getOrDefault(party, new LinkedHashMap<>()).entrySet()) {
                JsonObject box = new JsonObject();
                box.addProperty("item_name", name(b.getKey()));
                box.addProperty("stock", String.valueOf(b.getValue()));
                boxList.add(box);
            }
            JsonArray accessories = new JsonArray();
            for (Map.Entry<String, Integer> a : stock.getOrDefault(party, new LinkedHashMap<>()).entrySet()) {
                int allot = allotted.getOrDefault(party, new LinkedHashMap<>()).getOrDefault(a.getKey(), 0);
                JsonObject item = new JsonObject();
                item.addProperty("product_id", a.getKey());
                item.addProperty("itemName", name(a.getKey()));
                item.addProperty("stock", String.valueOf(a.getValue()));
                item.addProperty("alloted_quantity", String.valueOf(allot));
                item.addProperty("used_quantity", String.valueOf(allot - a.getValue()));
                item.addProperty("type", "odu");
                accessories.add(item);
            }
            JsonObject held = new JsonObject();
            held.add("boxes", boxList);
            held.add("accessories", accessories);
            JsonObject row = new JsonObject();
            row.addProperty("hash_id", party);
            row.addProperty("party_name", str(e.getAsJsonObject(), "name"));
            row.add("boxes", held);
            rows.add(row);
        }
        return ok(page(rows, params(call.body)));
    }

    /**
     * One ODU item at one party ({party_id, product_id}): each box sale that gave it ("cr") and each
     * return that took it back ("db"), oldest first, with the challan as reference.
     */
    private JsonObject oduAccessoryDetails(BackendServer.Call call) {
        Map<String, String> p = params(call.body);
        String party = p.getOrDefault("party_id", "");
        String product = p.getOrDefault("product_id", "");
        List<JsonObject> rows = new ArrayList<>();
        for (String key : new String[]{"box_sales", "box_returns"}) {
            boolean sale = key.equals("box_sales");
            JsonArray records = array(key);
            for (int i = 0; i < records.size(); i++) {
                JsonObject record = records.get(i).getAsJsonObject();
                String of = (sale ? str(record, "party") : str(record, "from_party")).trim();
                if (!mine(call, record) || deleted(record) || !of.equals(party) || !record.has("box_products")
                        || !record.get("box_products").isJsonObject()) continue;
                for (Map.Entry<String, JsonElement> e : record.getAsJsonObject("box_products").entrySet()) {
                    JsonObject item = e.getValue().getAsJsonObject();
                    if (!str(item, "product_id").equals(product) || qty(item) == 0) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("added_on", str(record, "created_at"));
                    row.addProperty("modified_on", str(record, "created_at"));
                    row.addProperty("added_by_display", str(call.user.getAsJsonObject("profile"), "name"));
                    row.addProperty("reference", challan(sale ? "BS" : "BR", i));
                    row.addProperty("ref_type", sale ? "Box Sale" : "Box Return");
                    row.addProperty("crdb", sale ? "cr" : "db");
                    row.addProperty("allot_qty", String.valueOf(allotted(record, item)));
                    row.addProperty("dispatch_qty", String.valueOf(qty(item)));
                    rows.add(row);
                }
            }
        }
        rows.sort((a, b) -> str(a, "added_on").compareTo(str(b, "added_on")));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(row);
        JsonObject table = page(list, p);
        JsonObject partyRow = new JsonObject();
        partyRow.addProperty("hash_id", party);
        partyRow.addProperty("name", str(find("parties", party), "name"));
        JsonObject productRow = new JsonObject();
        productRow.addProperty("hash_id", product);
        productRow.addProperty("name", name(product));
        table.add("party", partyRow);
        table.add("product", productRow);
        return ok(table);
    }

    private static void add(Map<String, Map<String, Integer>> totals, String party, String item, int qty) {
        totals.computeIfAbsent(party, k -> new LinkedHashMap<>()).merge(item, qty, Integer::sum);
    }

    // ---- helpers ----

    /** A page of rows (iDisplayStart, iDisplayLength) in the table shape the report models read. */
    private static JsonObject page(JsonArray rows, Map<String, String> p) {
        String startText = p.getOrDefault("iDisplayStart", "");
        int start = startText.isEmpty() ? 0 : Integer.parseInt(startText);
        String lengthText = p.getOrDefault("iDisplayLength", "");
        int length = lengthText.isEmpty() ? rows.size() : Integer.parseInt(lengthText);
        JsonArray slice = new JsonArray();
        for (int i = start; i < rows.size() && (length < 0 || i < start + length); i++) slice.add(rows.get(i));
        JsonObject table = table(slice);
        table.addProperty("iTotalRecords", String.valueOf(rows.size()));
        table.addProperty("iTotalDisplayRecords", String.valueOf(rows.size()));
        return table;
    }

    /** A date "dd-MM-yyyy" within "dd/MM/yyyy - dd/MM/yyyy" (an empty range holds every date). */
    private static boolean inRange(String date, String range) {
        if (range.isEmpty()) return true;
        String[] ends = range.split(" - ");
        LocalDate day = LocalDate.parse(date, DAY);
        return !day.isBefore(LocalDate.parse(ends[0].trim(), PICKED)) && !day.isAfter(LocalDate.parse(ends[1].trim(), PICKED));
    }

    private JsonArray array(String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    private static boolean mine(BackendServer.Call call, JsonObject record) {
        return str(record, "user").equals(str(call.user, "username"));
    }

    private JsonObject mineById(BackendServer.Call call, String key, String id) {
        for (JsonElement e : array(key)) {
            if (mine(call, e.getAsJsonObject()) && str(e.getAsJsonObject(), "hash_id").equals(id)) return e.getAsJsonObject();
        }
        throw new Fail(404, "Request not found");
    }

    private JsonObject find(String key, String id) {
        JsonObject o = byHash(array(key), id.trim());
        return o == null ? new JsonObject() : o;
    }

    private String partyName(BackendServer.Call call, String party) {
        return party.equals("self_sale") ? "Self" : str(find("parties", party), "name");
    }

    /** The name of the box or ODU product of the box area's catalogue with this hash_id (the id itself if none). */
    private String name(String id) {
        for (JsonElement item : array("ncp_products")) {
            if (str(item.getAsJsonObject(), "hash_id").equals(id)) return str(item.getAsJsonObject(), "name");
        }
        return id;
    }

    /**
     * The quantity of a box product allotted with the record's boxes (each box model's "products"
     * qty); a record without boxes (only ODU) allots what it dispatched.
     */
    private int allotted(JsonObject record, JsonObject item) {
        if (!str(record, "recv_type").equals("box_odu")) return qty(item);
        int allot = 0;
        for (Map.Entry<String, JsonElement> b : record.getAsJsonObject("products").entrySet()) {
            JsonObject model = find("ncp_products", str(b.getValue().getAsJsonObject(), "box_id"));
            if (!model.has("products")) continue;
            for (JsonElement p : model.getAsJsonArray("products")) {
                if (str(p.getAsJsonObject(), "hash_id").equals(str(item, "product_id"))) {
                    allot += Integer.parseInt(str(p.getAsJsonObject(), "qty"));
                }
            }
        }
        return allot;
    }

    private static int qty(JsonObject item) {
        String q = str(item, "dispatch_qty");
        return q.matches("-?\\d+") ? Integer.parseInt(q) : 0;
    }

    private static String challan(String prefix, int index) {
        return prefix + "/" + String.format("%04d", index + 1);
    }

    private static String recvDisplay(String recvType) {
        switch (recvType) {
            case "box_odu":
                return "BOX & ODU";
            case "only_odu":
                return "Only ODU";
            case "warranty_nrc":
                return "Warranty NRC";
            default:
                return recvType;
        }
    }
}
