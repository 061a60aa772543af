/* Part of the backend stand-in (BackendServer), not the real server: the routes for recharge and LAPU sales. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import static backend.BackendServer.array;
import static backend.BackendServer.byHash;
import static backend.BackendServer.now;
import static backend.BackendServer.number;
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
    }

    // ---- recharge / LAPU sale ----

    /**
     * Stores the sale in "recharge_sales", raises the party's outstanding by what is left unpaid of
     * the sale total, and lowers the user's LAPU balance (a LAPU sale) or recharge balance (recharge
     * lines) by the recharge amounts.
     */
    private JsonObject createSale(BackendServer.Call call) {
        JsonObject req = call.json();
        JsonObject party = byHash(data.getAsJsonArray("parties"), str(req, "party"));
        if (party == null) throw new BackendServer.Fail(400, "Party not found, please select the party again");
        JsonObject products = req.has("products") && req.get("products").isJsonObject() ? req.getAsJsonObject("products") : new JsonObject();
        if (products.size() == 0) throw new BackendServer.Fail(400, "Please add at least one recharge");

        boolean lapu = false;
        double recharge = 0;
        for (Map.Entry<String, JsonElement> e : products.entrySet()) {
            JsonObject line = e.getValue().getAsJsonObject();
            if (!str(line, "party_lapu").isEmpty()) lapu = true;
            recharge += number(str(line, "recharge_amount"));
        }
        String balanceKey = lapu ? "lapu_balance" : "recharge_balance";
        JsonObject balances = call.user.getAsJsonObject("balances");
        double balance = number(str(balances, balanceKey));
        if (recharge > balance) {
            throw new BackendServer.Fail(400, "Insufficient " + (lapu ? "LAPU" : "recharge") + " balance: " + plain(balance));
        }

        long total = Math.round(saleTotal(req));
        long paid = "1".equals(str(req, "pay_now")) ? Math.round(number(str(req, "pay_amount"))) : 0;
        party.addProperty("outstanding", plain(number(str(party, "outstanding")) + total - paid));
        balances.addProperty(balanceKey, plain(balance - recharge));

        JsonObject record = req.deepCopy();
        record.addProperty("hash_id", "rls-" + UUID.randomUUID());
        record.addProperty("created_at", now());
        record.addProperty("user", str(call.user, "username"));
        record.addProperty("total_amount", String.valueOf(total));
        array(data, "recharge_sales").add(record);

        JsonObject payload = new JsonObject();
        payload.addProperty("hash_id", str(record, "hash_id"));
        payload.addProperty("total_amount", String.valueOf(total));
        return ok(payload);
    }

    /**
     * The sale total as the screens work it out: its recharge / LAPU lines (rechargeLine) and its
     * service lines (AccessorySales.line, the discount without tax under inclusive tax).
     */
    private double saleTotal(JsonObject req) {
        double total = 0;
        for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("products").entrySet()) {
            double[] line = rechargeLine(req, e.getValue().getAsJsonObject());
            total += line[1] + line[2];
        }
        if (req.has("services") && req.get("services").isJsonObject()) {
            boolean inclusive = "inclusive".equalsIgnoreCase(str(data.getAsJsonObject("settings"), "_sale_tax_setting"));
            for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("services").entrySet()) {
                double[] line = AccessorySales.line(e.getValue().getAsJsonObject(), inclusive);
                total += line[1] + line[2];
            }
        }
        return total;
    }

    /**
     * A recharge / LAPU line of the sale as {discount, net, tax}. A LAPU line (party_lapu set; a LAPU
     * sale has this one line): the sale's net amount and its tax amount (the tax text starts with the
     * amount, e.g. "17.10(18%)"). A recharge line: price less discount, and its tax amount.
     */
    static double[] rechargeLine(JsonObject sale, JsonObject line) {
        if (!str(line, "party_lapu").isEmpty()) return new double[]{0, number(str(sale, "net_amount")), leadingNumber(str(sale, "tax"))};
        double discount = number(str(line, "discount"));
        return new double[]{discount, number(str(line, "price")) - discount, leadingNumber(str(line, "tax"))};
    }

    // ---- helpers ----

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
