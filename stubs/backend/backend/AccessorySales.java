/* Part of the backend stand-in (BackendServer), not the real server: the routes for accessory sales. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.array;
import static backend.BackendServer.byHash;
import static backend.BackendServer.now;
import static backend.BackendServer.number;
import static backend.BackendServer.ok;
import static backend.BackendServer.str;

final class AccessorySales {

    private AccessorySales() {
    }

    static void register(BackendServer server) {
        server.route(false, call -> create(server, call), "accessorySalesCreate");
    }

    /**
     * Stores the sale (CartObject) in "accessory_sales": checks the party, each product's stock and
     * serial numbers, lowers the seller's stock, marks the serial numbers sold, and raises the
     * party's outstanding by what is left unpaid of the sale's total (all of it for a sale on credit).
     * The total is the sale screen's: product lines' discount without tax under
     * tax_reverse_in_discount, service lines' under inclusive tax (as ServiceSales); a product under
     * its party type's rule is stored with the party type's discount type, which the screen applied.
     */
    private static JsonObject create(BackendServer server, BackendServer.Call call) {
        JsonObject sale = call.json().deepCopy();
        JsonObject party = Parties.party(server.data, str(sale, "party"));
        if (party == null) throw new BackendServer.Fail(422, "Please select a party");
        JsonObject products = sale.has("products") && sale.get("products").isJsonObject()
                ? sale.getAsJsonObject("products") : new JsonObject();
        JsonObject services = sale.has("services") && sale.get("services").isJsonObject()
                ? sale.getAsJsonObject("services") : new JsonObject();
        if (products.size() == 0) throw new BackendServer.Fail(422, "Please add a product");

        // Check every line before changing anything.
        List<JsonObject> stock = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : products.entrySet()) {
            JsonObject line = e.getValue().getAsJsonObject();
            JsonObject product = Catalog.product(server, str(line, "product_id"));
            if (product == null) throw new BackendServer.Fail(422, "Product not found");
            int qty = (int) number(str(line, "quantity"));
            if (qty <= 0) throw new BackendServer.Fail(422, "Quantity must be more than 0 for " + str(product, "product_name"));
            if (qty > Catalog.held(product, str(call.user, "username"))) {
                throw new BackendServer.Fail(422, "Only " + Catalog.held(product, str(call.user, "username")) + " in stock for " + str(product, "product_name"));
            }
            if (Catalog.stockType(product).equals("1")) {
                List<JsonObject> serials = serials(product, str(line, "serial_no_ids"));
                if (serials.size() != qty) throw new BackendServer.Fail(422, "Select " + qty + " serial numbers for " + str(product, "product_name"));
                for (JsonObject s : serials) {
                    if (s.has("sold") && s.get("sold").getAsBoolean()) {
                        throw new BackendServer.Fail(422, "Serial number " + str(s, "serial_no") + " is already sold");
                    }
                }
            }
            stock.add(product);
            // Under the party type's rule the sale screen took the party type's discount type, not the line's.
            if (str(product, "discount_rule").equals("1")) {
                line.addProperty("discount_type", str(Catalog.partyTypeTerms(product, str(party, "party_type")), "discount_type"));
            }
        }

        JsonObject settings = server.data.getAsJsonObject("settings");
        boolean taxReverse = str(settings, "tax_reverse_in_discount").equals("1");
        boolean inclusive = str(settings, "_sale_tax_setting").equalsIgnoreCase("inclusive");
        double total = lineTotals(products, taxReverse) + lineTotals(services, inclusive);
        int i = 0;
        for (Map.Entry<String, JsonElement> e : products.entrySet()) {
            JsonObject line = e.getValue().getAsJsonObject();
            JsonObject product = stock.get(i++);
            int qty = (int) number(str(line, "quantity"));
            Catalog.hold(product, str(call.user, "username"), -qty);
            if (Catalog.stockType(product).equals("1")) {
                for (JsonObject s : serials(product, str(line, "serial_no_ids"))) s.addProperty("sold", true);
            }
        }
        double saleTotal = Math.round(total);
        double paid = str(sale, "pay_now").equals("1") ? number(str(sale, "pay_amount")) : 0;
        Parties.addOutstanding(party, saleTotal - paid);

        String hashId = "acs-" + UUID.randomUUID().toString().substring(0, 8);
        sale.addProperty("hash_id", hashId);
        sale.addProperty("created_at", now());
        sale.addProperty("user", str(call.user, "username"));
        sale.addProperty("total_amount", Parties.plain(saleTotal));
        array(server.data, "accessory_sales").add(sale);

        JsonObject payload = new JsonObject();
        payload.addProperty("hash_id", hashId);
        return ok(payload);
    }

    /** Sum of the lines' totals (see line). */
    private static double lineTotals(JsonObject lines, boolean taxReverse) {
        double sum = 0;
        for (Map.Entry<String, JsonElement> e : lines.entrySet()) {
            double[] line = line(e.getValue().getAsJsonObject(), taxReverse);
            sum += line[1] + line[2];
        }
        return sum;
    }

    /**
     * One sale line as the sale routes (accessory, service, recharge's service lines) and the sale
     * details read it: price is without tax; "discount" is per piece, flat when discount_type is "1",
     * else a percent of the price, reduced to its pre-tax part when preTax; tax is added on the net.
     * Gives {discount, net, tax} of the line, each to the paisa.
     */
    static double[] line(JsonObject line, boolean preTax) {
        double price = number(str(line, "price"));
        double qty = number(str(line, "quantity"));
        double tax = number(str(line, "tax"));
        double perPiece = number(str(line, "discount"));
        if (!str(line, "discount_type").equals("1")) perPiece = price * perPiece / 100;
        if (preTax) perPiece = perPiece * 100 / (100 + tax);
        double discount = paise(perPiece * qty);
        double net = paise(price * qty - discount);
        return new double[]{discount, net, paise(net * tax / 100)};
    }

    private static double paise(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static List<JsonObject> serials(JsonObject product, String ids) {
        List<JsonObject> list = new ArrayList<>();
        if (!product.has("serial_nos")) return list;
        for (String id : ids.split(",")) {
            JsonObject s = byHash(product.getAsJsonArray("serial_nos"), id.trim());
            if (s != null) list.add(s);
        }
        return list;
    }
}
