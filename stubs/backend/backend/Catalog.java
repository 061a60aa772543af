/* Part of the backend stand-in (BackendServer), not the real server: the routes for categories, products and their serial numbers. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.byHash;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

/**
 * Categories are the seed "categories" (a top-level one has an empty "parent"); products are the
 * seed "products" (their "category" is a sub-category). A product's optional seed fields:
 * "discount" (the most a sale may take off, default "0"), "discount_type" ("1" flat, "0" percent,
 * default "1"), "discount_rule" ("1": the party type's discount applies, default "0"),
 * "party_types" (party type id -> {discount, discount_type, price}; a type missing there gets the
 * product's own), "party_types_ids" (the party types it is sold to, default all),
 * "serial_nos" (a serial number marked "sold" is no longer offered; each has the "holder" whose stock
 * it is in). Stock is each user's own: "stock" {username: quantity}.
 */
final class Catalog {

    private Catalog() {
    }

    static void register(BackendServer server) {
        server.route(true, call -> ok(subCategories(server, null)), "CATEGORY_LIST", "getCategoriesRows");
        server.route(true, call -> categoriesOrProducts(server, call.json(), str(call.user, "username")),
                "categoriesGetRowsAlt", "productsGetBySubcategoryAlt");
        server.route(true, call -> ok(rechargeProducts(server, str(call.json(), "sub_category"), str(call.user, "username"))),
                "SUB_CATEGORY_LIST", "getProductsBySubCategory");
        server.route(false, call -> productsByParent(server, str(call.json(), "parent_slug")), "productsGetByParent");
        server.route(false, call -> accessoryProducts(server, call.json(), str(call.user, "username")), "productsGetWithSerialnos");
        server.route(false, call -> rechargeSims(server, str(call.json(), "sub_category")), "RECHARGE_SIM_LIST");
    }

    // ---- lookups other areas may use ----

    static JsonObject category(BackendServer server, String hashId) {
        return byHash(server.data.getAsJsonArray("categories"), hashId);
    }

    static JsonObject product(BackendServer server, String hashId) {
        return byHash(server.data.getAsJsonArray("products"), hashId);
    }

    /** The slug of the top-level category a product's sub-category belongs to. */
    static String parentSlug(BackendServer server, JsonObject product) {
        JsonObject sub = category(server, str(product, "category"));
        if (sub == null) return "";
        JsonObject parent = category(server, str(sub, "parent"));
        return parent == null ? str(sub, "slug") : str(parent, "slug");
    }

    /** The app's stock type: "1" for a product sold by serial number, "0" otherwise. */
    static String stockType(JsonObject product) {
        return str(product, "stock_type").equals("serial") ? "1" : "0";
    }

    /** The quantity of a product the user holds. */
    static int held(JsonObject product, String user) {
        JsonObject stock = product.getAsJsonObject("stock");
        return stock != null && stock.has(user) ? stock.get(user).getAsInt() : 0;
    }

    /** Changes the quantity of a product the user (or "firm") holds by change. */
    static void hold(JsonObject product, String user, int change) {
        if (!product.has("stock")) product.add("stock", new JsonObject());
        product.getAsJsonObject("stock").addProperty(user, held(product, user) + change);
    }

    /** Serial numbers the user holds, not yet sold. */
    static JsonArray freeSerials(JsonObject product, String user) {
        JsonArray list = new JsonArray();
        if (!product.has("serial_nos")) return list;
        for (JsonElement e : product.getAsJsonArray("serial_nos")) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("sold") && s.get("sold").getAsBoolean() || !str(s, "holder").equals(user)) continue;
            JsonObject row = new JsonObject();
            row.add("hash_id", s.get("hash_id"));
            row.add("serial_no", s.get("serial_no"));
            list.add(row);
        }
        return list;
    }

    // ---- categories ----

    private static JsonObject categoryRow(JsonObject c) {
        JsonObject row = new JsonObject();
        row.add("hash_id", c.get("hash_id"));
        row.add("title", c.get("title"));
        row.add("slug", c.get("slug"));
        row.addProperty("code", str(c, "slug"));
        row.addProperty("parent_id", str(c, "parent"));
        row.addProperty("is_system_defined", "0");
        row.addProperty("allow_change_price_on_sale", c.has("allow_change_price_on_sale") ? str(c, "allow_change_price_on_sale") : "1");
        return row;
    }

    /** Sub-categories (of the parent with that slug, or of all parents in their order). */
    private static JsonArray subCategories(BackendServer server, String parentSlug) {
        JsonArray list = new JsonArray();
        for (JsonElement p : server.data.getAsJsonArray("categories")) {
            JsonObject parent = p.getAsJsonObject();
            if (!str(parent, "parent").isEmpty()) continue;
            if (parentSlug != null && !str(parent, "slug").equals(parentSlug)) continue;
            for (JsonElement e : server.data.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "parent").equals(str(parent, "hash_id"))) list.add(categoryRow(c));
            }
        }
        return list;
    }

    /** With "sub_category": the products in it (stock screens); else the sub-categories of "parent_cat_slug". */
    private static JsonObject categoriesOrProducts(BackendServer server, JsonObject req, String user) {
        if (!str(req, "sub_category").isEmpty()) {
            boolean inStockOnly = str(req, "allow_stock").equals("1");
            JsonArray list = new JsonArray();
            for (JsonObject p : productsIn(server, str(req, "sub_category"))) {
                if (inStockOnly && held(p, user) <= 0) continue;
                JsonObject row = productRow(server, p, user);
                row.addProperty("name", str(p, "product_name"));
                row.addProperty("mrp", str(p, "price"));
                list.add(row);
            }
            return ok(list);
        }
        return ok(subCategories(server, str(req, "parent_cat_slug")));
    }

    // ---- products ----

    private static List<JsonObject> productsIn(BackendServer server, String subCategory) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "category").equals(subCategory)) list.add(p);
        }
        return list;
    }

    private static String orDefault(JsonObject o, String key, String value) {
        String s = str(o, key);
        return s.isEmpty() ? value : s;
    }

    private static List<String> partyTypeIds(BackendServer server, JsonObject product) {
        List<String> ids = new ArrayList<>();
        JsonArray source = product.has("party_types_ids") ? product.getAsJsonArray("party_types_ids") : null;
        if (source != null) {
            for (JsonElement e : source) ids.add(e.getAsString());
        } else {
            for (JsonElement e : server.data.getAsJsonArray("party_types")) ids.add(str(e.getAsJsonObject(), "hash_id"));
        }
        return ids;
    }

    /** The product's terms for one party type: its own entry in "party_types", else the product's. */
    static JsonObject partyTypeTerms(JsonObject product, String partyType) {
        JsonObject own = product.has("party_types") && product.getAsJsonObject("party_types").has(partyType)
                ? product.getAsJsonObject("party_types").getAsJsonObject(partyType) : new JsonObject();
        JsonObject terms = new JsonObject();
        terms.addProperty("party_type_id", partyType);
        terms.addProperty("partytype_id", partyType);
        terms.addProperty("party_type_class", partyType);
        terms.addProperty("discount", orDefault(own, "discount", orDefault(product, "discount", "0")));
        terms.addProperty("discount_type", orDefault(own, "discount_type", orDefault(product, "discount_type", "1")));
        terms.addProperty("price", orDefault(own, "price", str(product, "price")));
        return terms;
    }

    /** The fields every product list shares, with the user's stock. */
    private static JsonObject productRow(BackendServer server, JsonObject p, String user) {
        JsonObject row = new JsonObject();
        row.add("hash_id", p.get("hash_id"));
        row.add("product_id", p.get("hash_id"));
        row.add("product_name", p.get("product_name"));
        row.add("code", p.get("code"));
        row.addProperty("sub_category_id", str(p, "category"));
        JsonObject sub = category(server, str(p, "category"));
        row.addProperty("sub_category_code", sub == null ? "" : str(sub, "slug"));
        row.addProperty("stock_type", stockType(p));
        row.addProperty("remaining_qty", String.valueOf(held(p, user)));
        row.addProperty("tax", str(p, "tax"));
        row.addProperty("discount", orDefault(p, "discount", "0"));
        row.addProperty("discount_type", orDefault(p, "discount_type", "1"));
        row.addProperty("discount_rule", orDefault(p, "discount_rule", "0"));
        row.addProperty("is_applicable_for_ncp", orDefault(p, "is_applicable_for_ncp", "0"));
        row.addProperty("recharge_amount", str(p, "price"));
        row.add("serial_nos", freeSerials(p, user));
        return row;
    }

    /** Recharge screens: products of a sub-category with party types as a list. */
    private static JsonArray rechargeProducts(BackendServer server, String subCategory, String user) {
        JsonArray list = new JsonArray();
        for (JsonObject p : productsIn(server, subCategory)) {
            JsonObject row = productRow(server, p, user);
            row.addProperty("name", str(p, "product_name"));
            row.addProperty("mrp", str(p, "price"));
            List<String> ids = partyTypeIds(server, p);
            JsonArray types = new JsonArray();
            for (String id : ids) types.add(partyTypeTerms(p, id));
            row.add("party_types", types);
            row.addProperty("party_type_classes", String.join(",", ids));
            list.add(row);
        }
        return list;
    }

    /** Report filters: products whose sub-category sits under the parent with that slug. */
    private static JsonObject productsByParent(BackendServer server, String parentSlug) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!parentSlug.isEmpty() && !parentSlug(server, p).equals(parentSlug)) continue;
            JsonObject row = new JsonObject();
            row.add("hash_id", p.get("hash_id"));
            row.add("product_name", p.get("product_name"));
            row.addProperty("display_name", str(p, "product_name") + " (" + str(p, "code") + ")");
            row.addProperty("sub_category_id", str(p, "category"));
            list.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.add("products", list);
        return ok(payload);
    }

    /** Accessory sale: accessories with free serial numbers and the terms per party type (an object keyed by type id). */
    private static JsonObject accessoryProducts(BackendServer server, JsonObject req, String user) {
        boolean ncp = str(req, "allow_ncp").equals("1");
        JsonArray list = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (!parentSlug(server, p).equals("accessory")) continue;
            if (!ncp && str(p, "is_applicable_for_ncp").equals("1")) continue;
            JsonObject row = productRow(server, p, user);
            List<String> ids = partyTypeIds(server, p);
            JsonObject types = new JsonObject();
            JsonArray idList = new JsonArray();
            for (String id : ids) {
                types.add(id, partyTypeTerms(p, id));
                idList.add(id);
            }
            row.add("party_types", types);
            row.add("party_types_ids", idList);
            row.addProperty("party_type_classes", String.join(",", ids));
            list.add(row);
        }
        JsonObject payload = new JsonObject();
        payload.add("products", list);
        return ok(payload);
    }

    /** The SIMs recharges are made from, seed "recharge_sims", for a sub-category (all without one). */
    private static JsonObject rechargeSims(BackendServer server, String subCategory) {
        JsonArray list = new JsonArray();
        if (server.data.has("recharge_sims")) {
            for (JsonElement e : server.data.getAsJsonArray("recharge_sims")) {
                JsonObject s = e.getAsJsonObject();
                if (!subCategory.isEmpty() && !str(s, "sub_category").isEmpty() && !str(s, "sub_category").equals(subCategory)) continue;
                JsonObject row = new JsonObject();
                row.add("hash_id", s.get("hash_id"));
                row.add("name", s.get("name"));
                row.add("lapu_no", s.get("lapu_no"));
                list.add(row);
            }
        }
        JsonObject payload = new JsonObject();
        payload.add("recharge_sim", list);
        return ok(payload);
    }
}
