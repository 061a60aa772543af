/* Part of the backend stand-in (BackendServer), not the real server: the routes for box (NCP/ODU) sales, returns and service requests. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.array;
import static backend.BackendServer.byHash;
import static backend.BackendServer.now;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

/**
 * Seed keys: "ncp_categories"; "ncp_products" (type "box": a box model with its accessories
 * "products" [{hash_id, qty}] and the service types it takes; type "odu": an ODU product or
 * accessory with "stock" {holder: qty}); "boxes" (one unit each: box_id, serial_no, vc_no and
 * "holder", the username of the user or the party's hash_id that holds it); "ncp_party_limits"
 * {party: most boxes it may hold}; "box_service_types"; "box_services" (an earlier request).
 * Creates store the app's request in "box_sales", "box_returns" and "box_services" (plus hash_id,
 * created_at and user); a sale moves the boxes and quantities from the user to the party, a return
 * moves them back.
 */
final class Boxes {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter FILTER = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final JsonObject data;

    private Boxes(BackendServer server) {
        this.data = server.data;
    }

    static void register(BackendServer server) {
        Boxes boxes = new Boxes(server);
        server.route(true, boxes::categories, "ncpCategoriesGetRows");
        server.route(false, boxes::allOdu, "ncpProductsGetAllOdu");
        server.route(false, boxes::partyOdu, "ncpProductsGetAllOduByParty");
        server.route(false, boxes::userBoxes, "ncpProductsGetByBarcodes");
        server.route(false, boxes::partyBoxes, "ncpProductsGetByParty");
        server.route(false, boxes::partyOduDetails, "boxSalesGetPartyOduDetails");
        server.route(false, boxes::createSale, "boxSalesCreate");
        server.route(false, boxes::createReturn, "returnFromDealerCreate");
        server.route(false, boxes::serviceBoxes, "boxServicesGetBoxes");
        server.route(false, boxes::serviceBoxProducts, "boxServicesGetBoxProducts");
        server.route(false, boxes::serviceTypes, "boxServicesGetServiceTypes");
        server.route(false, boxes::serviceList, "boxServicesList");
        server.route(false, boxes::saveService, "boxServicesSave");
        server.route(false, boxes::service, "boxServicesGetService");
    }

    // ---- lists ----

    /** NCP categories, with the number of boxes the user holds in each. */
    private JsonObject categories(BackendServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("ncp_categories")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            int total = 0;
            for (JsonObject unit : unitsOf(user(call))) {
                if (str(model(str(unit, "box_id")), "category_id").equals(str(row, "hash_id"))) total++;
            }
            row.addProperty("total_boxes", String.valueOf(total));
            list.add(row);
        }
        return ok(list);
    }

    /** Every ODU product, for a sale of ODU products only. */
    private JsonObject allOdu(BackendServer.Call call) {
        JsonArray products = new JsonArray();
        for (JsonObject product : products("odu")) {
            JsonObject row = new JsonObject();
            row.addProperty("product_id", str(product, "hash_id"));
            row.addProperty("product_name", str(product, "name"));
            products.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.add("products", products);
        return ok(payload);
    }

    /** The ODU products the party (from_party) holds, with how many. */
    private JsonObject partyOdu(BackendServer.Call call) {
        String party = party(str(call.json(), "from_party"));
        JsonArray products = new JsonArray();
        for (JsonObject product : products("odu")) {
            int qty = stock(product, party);
            if (qty > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("product_id", str(product, "hash_id"));
                row.addProperty("product_name", str(product, "name"));
                row.addProperty("remaining_qty", String.valueOf(qty));
                products.add(row);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("products", products);
        return ok(payload);
    }

    /** The box models the user holds, each with its accessories and the user's serial numbers. */
    private JsonObject userBoxes(BackendServer.Call call) {
        return ok(boxesHeldBy(user(call)));
    }

    /** The box models the party (from_party) holds, with its serial numbers. */
    private JsonObject partyBoxes(BackendServer.Call call) {
        return ok(boxesHeldBy(party(str(call.json(), "from_party"))));
    }

    private JsonObject boxesHeldBy(String holder) {
        JsonArray boxes = new JsonArray();
        for (JsonObject model : products("box")) {
            JsonArray serials = new JsonArray();
            for (JsonObject unit : unitsOf(holder)) {
                if (str(unit, "box_id").equals(str(model, "hash_id"))) {
                    JsonObject serial = new JsonObject();
                    serial.addProperty("hash_id", str(unit, "hash_id"));
                    serial.addProperty("serial_no", str(unit, "serial_no"));
                    serial.addProperty("vc_no", str(unit, "vc_no"));
                    serial.addProperty("name", str(model, "name"));
                    serials.add(serial);
                }
            }
            if (serials.size() == 0) continue;
            JsonObject box = new JsonObject();
            box.addProperty("hash_id", str(model, "hash_id"));
            box.addProperty("name", str(model, "name"));
            box.addProperty("code", str(model, "code"));
            box.addProperty("category_id", str(model, "category_id"));
            JsonArray accessories = new JsonArray();
            for (JsonElement e : model.getAsJsonArray("products")) {
                JsonObject product = product(str(e.getAsJsonObject(), "hash_id"));
                JsonObject accessory = new JsonObject();
                accessory.addProperty("hash_id", str(product, "hash_id"));
                accessory.addProperty("product_name", str(product, "name"));
                accessory.addProperty("display_name", str(product, "name"));
                accessory.addProperty("qty", str(e.getAsJsonObject(), "qty"));
                accessories.add(accessory);
            }
            box.add("products", accessories);
            box.add("serial_nos", serials);
            boxes.add(box);
        }
        JsonObject payload = new JsonObject();
        payload.add("boxes", boxes);
        return payload;
    }

    /**
     * What the party holds: its NCP box limit, its boxes by model and its accessories (allotted
     * with its boxes, held, and the difference). "self_sale" shows the user's own.
     */
    private JsonObject partyOduDetails(BackendServer.Call call) {
        String partyId = str(call.json(), "party_id");
        String holder = partyId.equals("self_sale") ? user(call) : party(partyId);
        JsonArray boxes = new JsonArray();
        Map<String, Integer> allotted = new LinkedHashMap<>();
        for (JsonObject model : products("box")) {
            int count = 0;
            for (JsonObject unit : unitsOf(holder)) {
                if (str(unit, "box_id").equals(str(model, "hash_id"))) count++;
            }
            if (count == 0) continue;
            for (JsonElement e : model.getAsJsonArray("products")) {
                String id = str(e.getAsJsonObject(), "hash_id");
                allotted.merge(id, count * number(str(e.getAsJsonObject(), "qty")), Integer::sum);
            }
            JsonObject box = new JsonObject();
            box.addProperty("box_id", str(model, "hash_id"));
            box.addProperty("box_name", str(model, "name"));
            box.addProperty("products_cat", str(category(str(model, "category_id")), "title"));
            box.addProperty("stock", String.valueOf(count));
            box.addProperty("used", "0");
            boxes.add(box);
        }
        JsonArray accessories = new JsonArray();
        for (JsonObject product : products("odu")) {
            int held = stock(product, holder);
            int allot = allotted.getOrDefault(str(product, "hash_id"), 0);
            if (held == 0 && allot == 0) continue;
            JsonObject accessory = new JsonObject();
            accessory.addProperty("name", str(product, "name"));
            accessory.addProperty("alloted_quantity", String.valueOf(allot));
            accessory.addProperty("used_quantity", String.valueOf(held));
            accessory.addProperty("adjust", String.valueOf(held - allot));
            accessories.add(accessory);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("ncp_qty_limit", partyId.equals("self_sale") ? "" : limitOf(holder));
        payload.add("boxes", boxes);
        payload.add("accessory", accessories);
        return ok(payload);
    }

    // ---- box sale and return ----

    /** Sells the boxes (with their accessories) or ODU products to a party or to "self_sale". */
    private JsonObject createSale(BackendServer.Call call) {
        JsonObject req = call.json();
        String partyId = str(req, "party");
        if (partyId.isEmpty()) throw new BackendServer.Fail(400, "Please Select Party");
        boolean self = partyId.equals("self_sale");
        String from = user(call);
        String to = self ? "sold:" + from : party(partyId);
        List<JsonObject> units = heldUnits(req, from, "is not in your stock");
        if (!self && units.size() > 0) {
            int limit = number(limitOf(to));
            int held = unitsOf(to).size();
            if (held + units.size() > limit) {
                throw new BackendServer.Fail(400, "NCP qty limit of " + str(partyRecord(to), "name") + " is " + limit
                        + " boxes, it holds " + held);
            }
        }
        Map<String, Integer> quantities = quantities(req, units, from, "your stock");
        apply(req, units, quantities, from, to);
        return ok(store("box_sales", req, call));
    }

    /** Takes boxes (with their accessories) or ODU products back from the party (from_party). */
    private JsonObject createReturn(BackendServer.Call call) {
        JsonObject req = call.json();
        if (str(req, "from_party").isEmpty()) throw new BackendServer.Fail(400, "Please Select Party");
        String from = party(str(req, "from_party"));
        String to = user(call);
        List<JsonObject> units = heldUnits(req, from, "is not with the party");
        Map<String, Integer> quantities = quantities(req, units, from, "the party's stock");
        apply(req, units, quantities, from, to);
        return ok(store("box_returns", req, call));
    }

    /** The units named in "products" (box_odu), each checked to be held by from. */
    private List<JsonObject> heldUnits(JsonObject req, String from, String notHeld) {
        String type = str(req, "recv_type");
        if (!type.equals("box_odu") && !type.equals("only_odu") && !type.equals("warranty_nrc")) {
            throw new BackendServer.Fail(400, "Please Select Receive Type");
        }
        List<JsonObject> units = new ArrayList<>();
        if (!type.equals("box_odu")) return units;
        if (!req.has("products") || !req.get("products").isJsonObject() || req.getAsJsonObject("products").size() == 0) {
            throw new BackendServer.Fail(400, "Please add box to list");
        }
        for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("products").entrySet()) {
            JsonObject line = e.getValue().getAsJsonObject();
            JsonObject unit = unit(str(line, "serial_id"));
            if (unit == null || !str(unit, "holder").equals(from) || !str(unit, "box_id").equals(str(line, "box_id"))) {
                throw new BackendServer.Fail(400, "Box serial no. " + str(line, "serial_no") + " " + notHeld);
            }
            if (units.contains(unit)) throw new BackendServer.Fail(400, "Box serial no. " + str(line, "serial_no") + " is added twice");
            units.add(unit);
        }
        return units;
    }

    /**
     * The dispatch quantities of "box_products" by product. With boxes a product may go out up to
     * the quantity allotted with those boxes; always up to what the giver holds.
     */
    private Map<String, Integer> quantities(JsonObject req, List<JsonObject> units, String from, String whose) {
        Map<String, Integer> allotted = new LinkedHashMap<>();
        for (JsonObject unit : units) {
            for (JsonElement e : model(str(unit, "box_id")).getAsJsonArray("products")) {
                allotted.merge(str(e.getAsJsonObject(), "hash_id"), number(str(e.getAsJsonObject(), "qty")), Integer::sum);
            }
        }
        Map<String, Integer> quantities = new LinkedHashMap<>();
        if (req.has("box_products") && req.get("box_products").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("box_products").entrySet()) {
                JsonObject line = e.getValue().getAsJsonObject();
                JsonObject product = product(str(line, "product_id"));
                String text = str(line, "dispatch_qty").trim();
                if (product == null) throw new BackendServer.Fail(400, "Unknown product " + str(line, "product_id"));
                if (!text.isEmpty() && !text.matches("\\d+")) {
                    throw new BackendServer.Fail(400, "Invalid qty " + text + " for " + str(product, "name"));
                }
                quantities.merge(str(product, "hash_id"), number(text), Integer::sum);
            }
        }
        int total = 0;
        for (Map.Entry<String, Integer> e : quantities.entrySet()) {
            JsonObject product = product(e.getKey());
            int qty = e.getValue();
            total += qty;
            if (units.size() > 0 && qty > allotted.getOrDefault(e.getKey(), 0)) {
                throw new BackendServer.Fail(400, "Qty of " + str(product, "name") + " is more than the allotted qty "
                        + allotted.getOrDefault(e.getKey(), 0));
            }
            if (qty > stock(product, from)) {
                throw new BackendServer.Fail(400, "Qty of " + str(product, "name") + " is more than " + whose + " ("
                        + stock(product, from) + ")");
            }
        }
        if (units.isEmpty() && total == 0) throw new BackendServer.Fail(400, "Please add product to list");
        return quantities;
    }

    private void apply(JsonObject req, List<JsonObject> units, Map<String, Integer> quantities, String from, String to) {
        if (req.has("products") && req.get("products").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("products").entrySet()) {
                JsonObject line = e.getValue().getAsJsonObject();
                JsonObject unit = unit(str(line, "serial_id"));
                if (units.contains(unit) && !str(line, "vc_no").isEmpty()) unit.addProperty("vc_no", str(line, "vc_no"));
            }
        }
        for (JsonObject unit : units) unit.addProperty("holder", to);
        for (Map.Entry<String, Integer> e : quantities.entrySet()) {
            JsonObject stock = product(e.getKey()).getAsJsonObject("stock");
            stock.addProperty(from, number(str(stock, from)) - e.getValue());
            stock.addProperty(to, number(str(stock, to)) + e.getValue());
        }
    }

    // ---- box service requests ----

    /** The user's boxes that can go out as a new box, with the status of a request already made for each. */
    private JsonObject serviceBoxes(BackendServer.Call call) {
        JsonArray boxes = new JsonArray();
        for (JsonObject unit : unitsOf(user(call))) {
            JsonObject model = model(str(unit, "box_id"));
            LocalDate received = LocalDate.parse(str(unit, "received_on"));
            JsonObject box = new JsonObject();
            box.addProperty("hash_id", str(unit, "hash_id"));
            box.addProperty("box_product_id", str(model, "hash_id"));
            box.addProperty("name", str(model, "name"));
            box.addProperty("category", str(category(str(model, "category_id")), "title"));
            box.addProperty("category_id", str(model, "category_id"));
            box.addProperty("serial_no", str(unit, "serial_no"));
            box.addProperty("max_age", String.valueOf(ChronoUnit.DAYS.between(received, LocalDate.now())));
            box.addProperty("max_age_date", received.toString());
            box.addProperty("max_age_date_display", received.format(SHOWN));
            JsonObject request = requestFor(str(unit, "hash_id"));
            box.addProperty("already_request_status", request == null ? "" : status(request));
            box.addProperty("request_id", request == null ? "" : str(request, "hash_id"));
            box.add("services", servicesOf(model));
            box.add("services_ids", model.getAsJsonArray("services_ids").deepCopy());
            boxes.add(box);
        }
        JsonObject payload = new JsonObject();
        payload.add("boxes", boxes);
        return ok(payload);
    }

    /** Box models (the old box's type), keyed by their hash_id. */
    private JsonObject serviceBoxProducts(BackendServer.Call call) {
        JsonObject boxes = new JsonObject();
        for (JsonObject model : products("box")) {
            JsonObject box = new JsonObject();
            box.addProperty("hash_id", str(model, "hash_id"));
            box.addProperty("name", str(model, "name"));
            box.addProperty("category_id", str(model, "category_id"));
            box.add("services", servicesOf(model));
            box.add("services_ids", model.getAsJsonArray("services_ids").deepCopy());
            boxes.add(str(model, "hash_id"), box);
        }
        JsonObject payload = new JsonObject();
        payload.add("boxes", boxes);
        return ok(payload);
    }

    private JsonObject serviceTypes(BackendServer.Call call) {
        JsonObject payload = new JsonObject();
        payload.add("services", data.getAsJsonArray("box_service_types").deepCopy());
        return ok(payload);
    }

    /** The user's requests, newest first, filtered by from_to_date (dd/MM/yyyy - dd/MM/yyyy) and status, paged. */
    private JsonObject serviceList(BackendServer.Call call) {
        Map<String, String> params = new LinkedHashMap<>();
        if (call.body.isJsonArray()) {
            for (JsonElement e : call.body.getAsJsonArray()) params.put(str(e.getAsJsonObject(), "name"), str(e.getAsJsonObject(), "value"));
        }
        LocalDate fromDate = null, toDate = null;
        String range = params.getOrDefault("from_to_date", "").trim();
        if (!range.isEmpty()) {
            String[] ends = range.split(" - ");
            fromDate = LocalDate.parse(ends[0].trim(), FILTER);
            toDate = LocalDate.parse(ends[1].trim(), FILTER);
        }
        String status = params.getOrDefault("status", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : records("box_services")) {
            if (!str(record, "user").equals(user(call))) continue;
            LocalDate day = LocalDateTime.parse(str(record, "created_at"), STAMP).toLocalDate();
            if (fromDate != null && (day.isBefore(fromDate) || day.isAfter(toDate))) continue;
            if (!status.isEmpty() && !status.equals(status(record))) continue;
            rows.add(0, row(record));
        }
        int start = number(params.getOrDefault("iDisplayStart", "0"));
        int length = params.containsKey("iDisplayLength") ? number(params.get("iDisplayLength")) : rows.size();
        JsonArray page = new JsonArray();
        for (int i = start; i < Math.min(rows.size(), start + length); i++) page.add(rows.get(i));
        JsonObject payload = new JsonObject();
        payload.addProperty("sEcho", params.getOrDefault("sEcho", "1"));
        payload.addProperty("iTotalRecords", String.valueOf(rows.size()));
        payload.addProperty("iTotalDisplayRecords", String.valueOf(rows.size()));
        payload.add("aaData", page);
        return ok(payload);
    }

    /** Files a request to replace the old box with one of the user's boxes. */
    private JsonObject saveService(BackendServer.Call call) {
        JsonObject req = call.json();
        String[][] required = {{"customer_id", "Enter Customer ID"}, {"box_service_type", "Select Service Type"},
                {"old_box_no", "Enter Old Box Number"}, {"old_box_category", "Select Old Box Type"},
                {"warranty", "Select Warranty Type"}, {"new_box_id", "Select New Box"}};
        for (String[] field : required) {
            if (str(req, field[0]).trim().isEmpty()) throw new BackendServer.Fail(400, field[1]);
        }
        if (!req.has("old_box_image") || !req.get("old_box_image").isJsonObject() || req.getAsJsonObject("old_box_image").size() == 0) {
            throw new BackendServer.Fail(400, "Browse Old Box Image");
        }
        JsonObject unit = unit(str(req, "new_box_id"));
        if (unit == null || !str(unit, "holder").equals(user(call))) throw new BackendServer.Fail(400, "The new box is not in your stock");
        JsonObject request = requestFor(str(unit, "hash_id"));
        if (request != null && status(request).equals("0")) throw new BackendServer.Fail(400, "This Box Already Requested!");
        return ok(store("box_services", req, call));
    }

    /** One request (edit_id or hash_id) in the list's shape; the detail reads its status as "status". */
    private JsonObject service(BackendServer.Call call) {
        String id = str(call.json(), "edit_id").isEmpty() ? str(call.json(), "hash_id") : str(call.json(), "edit_id");
        for (JsonObject record : records("box_services")) {
            if (str(record, "hash_id").equals(id) && str(record, "user").equals(user(call))) {
                JsonObject service = row(record);
                service.addProperty("status", status(record));
                service.addProperty("warranty", str(record, "warranty"));
                JsonObject payload = new JsonObject();
                payload.add("service", service);
                return ok(payload);
            }
        }
        throw new BackendServer.Fail(404, "Box service request not found");
    }

    private JsonObject row(JsonObject record) {
        JsonObject model = product(str(record, "old_box_category"));
        JsonObject type = null;
        for (JsonElement e : data.getAsJsonArray("box_service_types")) {
            if (str(e.getAsJsonObject(), "hash_id").equals(str(record, "box_service_type"))) type = e.getAsJsonObject();
        }
        JsonObject unit = unit(str(record, "new_box_id"));
        LocalDateTime created = LocalDateTime.parse(str(record, "created_at"), STAMP);
        JsonObject row = new JsonObject();
        row.addProperty("hash_id", str(record, "hash_id"));
        row.addProperty("service_no", "BSR-" + (records("box_services").indexOf(record) + 1));
        row.addProperty("customer_id", str(record, "customer_id"));
        row.addProperty("vendor_sr_no", str(record, "vendor_sr_no"));
        row.addProperty("service_type", type == null ? "" : str(type, "title"));
        row.addProperty("date", created.format(SHOWN));
        row.addProperty("old_box_no", str(record, "old_box_no"));
        row.addProperty("old_box_type", model == null ? "" : str(model, "name"));
        row.addProperty("new_box_no", str(record, "new_box_no"));
        row.addProperty("new_box_type", str(record, "new_box_type"));
        row.addProperty("vc_no", unit == null ? "" : str(unit, "vc_no"));
        row.addProperty("Status", status(record));
        row.addProperty("status_display", new String[]{"Requested", "Submitted", "Accepted", "Rejected"}[number(status(record))]);
        row.addProperty("warranty_display", str(record, "warranty").equals("1") ? "In Warranty" : "Out Of Warranty");
        row.addProperty("added_on", str(record, "created_at"));
        row.addProperty("modified_on", str(record, "created_at"));
        return row;
    }

    // ---- state ----

    /** Stores the request as the app sent it, with hash_id, created_at and user. */
    private JsonObject store(String key, JsonObject req, BackendServer.Call call) {
        JsonObject record = req.deepCopy();
        record.addProperty("hash_id", key.replace("_", "-") + "-" + UUID.randomUUID().toString().substring(0, 8));
        record.addProperty("created_at", now());
        record.addProperty("user", user(call));
        array(data, key).add(record);
        JsonObject payload = new JsonObject();
        payload.addProperty("hash_id", str(record, "hash_id"));
        return payload;
    }

    private List<JsonObject> records(String key) {
        List<JsonObject> list = new ArrayList<>();
        if (data.has(key)) for (JsonElement e : data.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    /** A request's status: "0" requested (none is changed here), then "1".."3". */
    private static String status(JsonObject record) {
        return str(record, "status").isEmpty() ? "0" : str(record, "status");
    }

    /** The latest request that names this unit as the new box. */
    private JsonObject requestFor(String unitId) {
        JsonObject found = null;
        for (JsonObject record : records("box_services")) {
            if (str(record, "new_box_id").equals(unitId)) found = record;
        }
        return found;
    }

    private static String user(BackendServer.Call call) {
        return str(call.user, "username");
    }

    /** The party's hash_id, checked. */
    private String party(String id) {
        if (partyRecord(id) == null) throw new BackendServer.Fail(400, "Please Select Party");
        return id;
    }

    private JsonObject partyRecord(String id) {
        return byHash(data.getAsJsonArray("parties"), id);
    }

    private String limitOf(String party) {
        return str(data.getAsJsonObject("ncp_party_limits"), party).isEmpty() ? "0" : str(data.getAsJsonObject("ncp_party_limits"), party);
    }

    private List<JsonObject> products(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("ncp_products")) {
            if (str(e.getAsJsonObject(), "type").equals(type)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject product(String id) {
        return byHash(data.getAsJsonArray("ncp_products"), id);
    }

    private JsonObject model(String id) {
        JsonObject model = product(id);
        return model == null ? new JsonObject() : model;
    }

    private JsonObject category(String id) {
        JsonObject category = byHash(data.getAsJsonArray("ncp_categories"), id);
        return category == null ? new JsonObject() : category;
    }

    private JsonArray servicesOf(JsonObject model) {
        JsonArray services = new JsonArray();
        for (JsonElement id : model.getAsJsonArray("services_ids")) {
            for (JsonElement e : data.getAsJsonArray("box_service_types")) {
                if (str(e.getAsJsonObject(), "hash_id").equals(id.getAsString())) services.add(e.deepCopy());
            }
        }
        return services;
    }

    private List<JsonObject> unitsOf(String holder) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("boxes")) {
            if (str(e.getAsJsonObject(), "holder").equals(holder)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject unit(String id) {
        return byHash(data.getAsJsonArray("boxes"), id);
    }

    private static int stock(JsonObject product, String holder) {
        return product.has("stock") ? number(str(product.getAsJsonObject("stock"), holder)) : 0;
    }

    private static int number(String text) {
        return text == null || text.trim().isEmpty() ? 0 : Integer.parseInt(text.trim());
    }
}
