/* Part of the backend stand-in (BackendServer), not the real server: the routes for service sales. */
package backend;

import static backend.BackendServer.array;
import static backend.BackendServer.byHash;
import static backend.BackendServer.now;
import static backend.BackendServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.UUID;

final class ServiceSales {

    private ServiceSales() {
    }

    static void register(BackendServer server) {
        server.route(true, call -> products(server), "servicesSalesGetProducts");
        server.route(false, call -> create(server, call), "servicesSalesCreate");
    }

    /** The services a user may sell (seed "services"). */
    private static JsonObject products(BackendServer server) {
        return BackendServer.ok(server.data.getAsJsonArray("services").deepCopy());
    }

    /**
     * Stores the sale in "service_sales" as the app sent it and raises the party's outstanding by
     * the sale's total less what was paid now.
     */
    private static JsonObject create(BackendServer server, BackendServer.Call call) {
        JsonObject sale = call.json().deepCopy();
        JsonObject party = Parties.party(server.data, str(sale, "party"));
        if (party == null) throw new BackendServer.Fail(400, "Party not found");
        if (!sale.has("products") || !sale.get("products").isJsonObject() || sale.getAsJsonObject("products").size() == 0) {
            throw new BackendServer.Fail(400, "Please add at least one service");
        }
        for (Map.Entry<String, JsonElement> line : sale.getAsJsonObject("products").entrySet()) {
            if (byHash(server.data.getAsJsonArray("services"), str(line.getValue().getAsJsonObject(), "product_id")) == null) {
                throw new BackendServer.Fail(400, "Service not found");
            }
        }
        BigDecimal total = total(server, sale);
        Parties.addOutstanding(party, total.subtract(number(str(sale, "pay_amount"))).doubleValue());

        // The total the party was charged, under the names the statement and the reports read.
        sale.addProperty("net_total", total.toPlainString());
        sale.addProperty("total_amount", total.toPlainString());
        sale.addProperty("hash_id", UUID.randomUUID().toString());
        sale.addProperty("created_at", now());
        sale.addProperty("user", str(call.user, "username"));
        array(server.data, "service_sales").add(sale);
        JsonObject payload = new JsonObject();
        payload.add("hash_id", sale.get("hash_id"));
        return BackendServer.ok(payload);
    }

    /**
     * The sale's total in whole rupees, worked out as the sale screen does (AccessorySales.line),
     * the discount without tax when the sale tax setting is inclusive.
     */
    private static BigDecimal total(BackendServer server, JsonObject sale) {
        boolean inclusive = str(server.data.getAsJsonObject("settings"), "_sale_tax_setting").equalsIgnoreCase("inclusive");
        double total = 0;
        for (Map.Entry<String, JsonElement> e : sale.getAsJsonObject("products").entrySet()) {
            double[] line = AccessorySales.line(e.getValue().getAsJsonObject(), inclusive);
            total += line[1] + line[2];
        }
        return BigDecimal.valueOf(total).setScale(2, RoundingMode.HALF_UP).setScale(0, RoundingMode.HALF_UP);
    }

    private static BigDecimal number(String text) {
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }
}
