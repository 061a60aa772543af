/* Part of the backend stand-in (BackendServer), not the real server: the routes for recharge and LAPU sales. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class Recharges {

    private final JsonObject data;

    private Recharges(BackendServer server) {
        this.data = server.data;
    }

    static void register(BackendServer server) {
        Recharges r = new Recharges(server);
        server.route(false, r::createSale, "rechargeLapuSalesCreate");
        server.route(false, r::rechargeSims, "RECHARGE_SIM_LIST");
        // TEMP: owned by Catalog (called only by the recharge screens)
        server.route(true, r::subCategories, "CATEGORY_LIST", "getCategoriesRows");
        server.route(true, r::subCategoryProducts, "SUB_CATEGORY_LIST", "getProductsBySubCategory");
        // TEMP: owned by Parties
        server.route(true, r::parties, "partiesGetRows");
        server.route(false, r::partyLapus, "partiesGetLapuByParty");
        // TEMP: owned by ServiceSales
        server.route(true, r::serviceProducts, "servicesSalesGetProducts");
        // TEMP: owned by Reports
        server.route(false, r::partyStatement, "partyStatement");
    }

    // ---- recharge / LAPU sale ----

    /**
     * Stores the sale in "recharge_sales", raises the party's outstanding by what is left unpaid of
     * the sale total, and lowers the user's LAPU balance (a LAPU sale) or recharge balance (recharge
     * lines) by the recharge amounts.
     */
    private JsonObject createSale(BackendServer.Call call) {
        JsonObject req = call.json();
        JsonObject party = find("parties", str(req, "party"));
        if (party == null) throw new BackendServer.Fail(400, "Party not found, please select the party again");
        JsonObject products = req.has("products") && req.get("products").isJsonObject() ? req.getAsJsonObject("products") : new JsonObject();
        if (products.size() == 0) throw new BackendServer.Fail(400, "Please add at least one recharge");

        boolean lapu = false;
        double recharge = 0;
        for (Map.Entry<String, JsonElement> e : products.entrySet()) {
            JsonObject line = e.getValue().getAsJsonObject();
            if (!str(line, "party_lapu").isEmpty()) lapu = true;
            recharge += num(str(line, "recharge_amount"));
        }
        String balanceKey = lapu ? "lapu_balance" : "recharge_balance";
        JsonObject balances = call.user.getAsJsonObject("balances");
        double balance = num(str(balances, balanceKey));
        if (recharge > balance) {
            throw new BackendServer.Fail(400, "Insufficient " + (lapu ? "LAPU" : "recharge") + " balance: " + plain(balance));
        }

        long total = Math.round(saleTotal(req, lapu));
        long paid = "1".equals(str(req, "pay_now")) ? Math.round(num(str(req, "pay_amount"))) : 0;
        party.addProperty("outstanding", plain(num(str(party, "outstanding")) + total - paid));
        balances.addProperty(balanceKey, plain(balance - recharge));

        JsonObject record = req.deepCopy();
        record.addProperty("hash_id", "rls-" + UUID.randomUUID());
        record.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        record.addProperty("user", str(call.user, "username"));
        record.addProperty("total_amount", String.valueOf(total));
        records("recharge_sales").add(record);

        JsonObject payload = new JsonObject();
        payload.addProperty("hash_id", str(record, "hash_id"));
        payload.addProperty("total_amount", String.valueOf(total));
        return ok(payload);
    }

    /**
     * The sale total as the screens work it out. A LAPU sale: its net amount plus its tax amount
     * (the tax text starts with the amount, e.g. "17.10(18%)"). Recharge lines: price less discount
     * plus tax amount. Service lines: price x quantity less the line discount (flat per piece for
     * discount type "1", else a percent of the price; reduced to its pre-tax part under inclusive
     * tax), plus tax on the net.
     */
    private double saleTotal(JsonObject req, boolean lapu) {
        if (lapu) return num(str(req, "net_amount")) + leadingNumber(str(req, "tax"));
        double total = 0;
        for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("products").entrySet()) {
            JsonObject line = e.getValue().getAsJsonObject();
            total += num(str(line, "price")) - num(str(line, "discount")) + leadingNumber(str(line, "tax"));
        }
        if (req.has("services") && req.get("services").isJsonObject()) {
            boolean inclusive = "inclusive".equalsIgnoreCase(str(data.getAsJsonObject("settings"), "_sale_tax_setting"));
            for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("services").entrySet()) {
                JsonObject line = e.getValue().getAsJsonObject();
                double qty = num(str(line, "quantity"));
                double price = num(str(line, "price"));
                double tax = num(str(line, "tax"));
                double perPiece = num(str(line, "discount"));
                double discount = "1".equals(str(line, "discount_type")) ? perPiece * qty : price * perPiece / 100 * qty;
                if (inclusive) discount = discount * 100 / (tax + 100);
                double net = price * qty - discount;
                total += net + net * tax / 100;
            }
        }
        return total;
    }

    /** The recharge SIMs of a sub-category. */
    private JsonObject rechargeSims(BackendServer.Call call) {
        String subCategory = str(call.json(), "sub_category");
        JsonArray sims = new JsonArray();
        for (JsonElement e : records("recharge_sims")) {
            JsonObject sim = e.getAsJsonObject();
            if (subCategory.isEmpty() || str(sim, "sub_category").equals(subCategory)) {
                JsonObject row = new JsonObject();
                row.addProperty("hash_id", str(sim, "hash_id"));
                row.addProperty("name", str(sim, "name"));
                row.addProperty("lapu_no", str(sim, "lapu_no"));
                sims.add(row);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("recharge_sim", sims);
        return ok(payload);
    }

    // ---- TEMP: owned by Catalog ----

    /** Every sub-category (a category with a parent), in seed order. */
    private JsonObject subCategories(BackendServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : records("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "parent").isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("hash_id", str(c, "hash_id"));
                row.addProperty("title", str(c, "title"));
                row.addProperty("parent_id", str(c, "parent"));
                row.addProperty("allow_change_price_on_sale", c.has("allow_change_price_on_sale") ? str(c, "allow_change_price_on_sale") : "1");
                list.add(row);
            }
        }
        return ok(list);
    }

    /** The products of a sub-category, with their discount rules per party type. */
    private JsonObject subCategoryProducts(BackendServer.Call call) {
        String subCategory = str(call.json(), "sub_category");
        JsonArray list = new JsonArray();
        for (JsonElement e : records("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!str(p, "category").equals(subCategory)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("hash_id", str(p, "hash_id"));
            row.addProperty("name", str(p, "product_name"));
            row.addProperty("code", str(p, "code"));
            row.addProperty("sub_category_code", str(p, "code"));
            row.addProperty("mrp", str(p, "price"));
            row.addProperty("recharge_amount", p.has("recharge_amount") ? str(p, "recharge_amount") : str(p, "price"));
            row.addProperty("tax", str(p, "tax"));
            row.addProperty("discount", str(p, "discount"));
            row.addProperty("discount_type", p.has("discount_type") ? str(p, "discount_type") : "0");
            row.addProperty("discount_rule", p.has("discount_rule") ? str(p, "discount_rule") : "0");
            JsonArray partyTypes = p.has("party_types") ? p.getAsJsonArray("party_types") : new JsonArray();
            StringBuilder classes = new StringBuilder();
            for (JsonElement t : partyTypes.size() > 0 ? partyTypes : records("party_types")) {
                JsonObject type = t.getAsJsonObject();
                classes.append(type.has("partytype_id") ? str(type, "partytype_id") : str(type, "hash_id")).append(',');
            }
            row.add("party_types", partyTypes);
            row.addProperty("party_type_classes", classes.toString());
            list.add(row);
        }
        return ok(list);
    }

    // ---- TEMP: owned by Parties ----

    private JsonObject parties(BackendServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement e : records("parties")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.remove("lapu_numbers");
            list.add(row);
        }
        return ok(list);
    }

    /** A party's LAPU numbers: payload.lapus = [{hash_id, lapu_name, lapu_no}]. */
    private JsonObject partyLapus(BackendServer.Call call) {
        JsonObject party = find("parties", str(call.json(), "party"));
        if (party == null) throw new BackendServer.Fail(404, "Party not found");
        JsonArray lapus = new JsonArray();
        JsonArray numbers = party.has("lapu_numbers") ? party.getAsJsonArray("lapu_numbers") : new JsonArray();
        for (int i = 0; i < numbers.size(); i++) {
            JsonObject lapu = new JsonObject();
            lapu.addProperty("hash_id", str(party, "hash_id") + "-lapu-" + (i + 1));
            lapu.addProperty("lapu_name", "LAPU " + (i + 1));
            lapu.addProperty("lapu_no", numbers.get(i).getAsString());
            lapus.add(lapu);
        }
        JsonObject payload = new JsonObject();
        payload.add("lapus", lapus);
        return ok(payload);
    }

    // ---- TEMP: owned by ServiceSales ----

    private JsonObject serviceProducts(BackendServer.Call call) {
        return ok(records("service_products").deepCopy());
    }

    // ---- TEMP: owned by Reports ----

    /** A party's latest recharge sales as statement rows (payload.aaData), newest first. */
    private JsonObject partyStatement(BackendServer.Call call) {
        String party = "";
        int length = 10;
        if (call.body.isJsonArray()) {
            for (JsonElement e : call.body.getAsJsonArray()) {
                JsonObject param = e.getAsJsonObject();
                if (str(param, "name").equals("party")) party = str(param, "value");
                if (str(param, "name").equals("iDisplayLength")) length = (int) num(str(param, "value"));
            }
        }
        JsonArray rows = new JsonArray();
        JsonArray sales = records("recharge_sales");
        for (int i = sales.size() - 1; i >= 0 && rows.size() < length; i--) {
            JsonObject sale = sales.get(i).getAsJsonObject();
            if (!str(sale, "party").equals(party)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("sp_date", str(sale, "date"));
            row.addProperty("amount", str(sale, "total_amount"));
            row.addProperty("ref_type", "Recharge Sale");
            row.addProperty("sale_invoice_no", str(sale, "hash_id"));
            row.addProperty("payment_receive_invoice_no", "");
            row.addProperty("status", "Active");
            row.addProperty("source_id", "0");
            row.addProperty("destination_last_balance", "0.00");
            row.addProperty("source_last_balance", "0.00");
            rows.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.add("aaData", rows);
        payload.addProperty("iTotalRecords", rows.size());
        payload.addProperty("iTotalDisplayRecords", rows.size());
        return ok(payload);
    }

    // ---- helpers ----

    private JsonArray records(String key) {
        if (!data.has(key)) data.add(key, new JsonArray());
        return data.getAsJsonArray(key);
    }

    private JsonObject find(String key, String hashId) {
        for (JsonElement e : records(key)) {
            if (str(e.getAsJsonObject(), "hash_id").equals(hashId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static double num(String s) {
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The number a text starts with: "17.10(18%)" gives 17.10. */
    private static double leadingNumber(String s) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*-?[0-9]+(\\.[0-9]+)?").matcher(s);
        return m.find() ? Double.parseDouble(m.group().trim()) : 0;
    }

    /** A number as the seed writes it: "1500", or "1500.5" when it has a fraction. */
    private static String plain(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format("%.2f", d);
    }
}
