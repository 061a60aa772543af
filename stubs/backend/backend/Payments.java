/* Part of the backend stand-in (BackendServer), not the real server: the routes for payment collections. */
package backend;

import com.google.gson.JsonArray;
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

final class Payments {

    private Payments() {
    }

    static void register(BackendServer server) {
        server.route(false, call -> create(server.data, call), "paymentReceiveCreate");
    }

    /**
     * A payment collection (CreatePaymentReceive): checks the party, amount, receipt number and the
     * mode's details (cash: the counted notes make the amount; cheque: number, date, a known bank;
     * online: an own account, transaction id, date), refuses a receipt number already used and an
     * amount over the party's outstanding, stores the record in "payments" and lowers the
     * party's outstanding by the amount.
     */
    private static JsonObject create(JsonObject data, BackendServer.Call call) {
        JsonObject req = call.json();
        JsonObject party = Parties.party(data, str(req, "party"));
        if (party == null) throw new BackendServer.Fail(400, "Select a party");
        double amount = number(str(req, "pay_amount"));
        if (amount <= 0) throw new BackendServer.Fail(400, "Enter the amount");
        String receiptNo = str(req, "manual_money_receipt_no").trim();
        if (receiptNo.isEmpty()) throw new BackendServer.Fail(400, "Enter the money receipt number");
        for (JsonElement e : array(data, "payments")) {
            if (str(e.getAsJsonObject(), "manual_money_receipt_no").trim().equals(receiptNo)) {
                throw new BackendServer.Fail(400, "Money receipt number " + receiptNo + " is already used");
            }
        }
        if (amount > Parties.outstanding(party)) {
            throw new BackendServer.Fail(400, "Amount is more than the outstanding of " + str(party, "name")
                    + " (" + str(party, "outstanding") + ")");
        }
        switch (str(req, "payment_mode")) {
            case "cash":
                if (counted(req) != amount) throw new BackendServer.Fail(400, "The notes counted do not make the amount");
                break;
            case "cheque":
                if (str(req, "cheque_no").trim().isEmpty() || str(req, "cheque_date").isEmpty()) {
                    throw new BackendServer.Fail(400, "Enter the cheque number and date");
                }
                if (!known(data.getAsJsonArray("banks"), str(req, "cheque_bank"))) throw new BackendServer.Fail(400, "Select the bank");
                if (number(str(req, "cheque_amount")) != amount) throw new BackendServer.Fail(400, "Cheque amount does not match");
                break;
            case "online":
                if (str(req, "bank_txn_id").trim().isEmpty() || str(req, "bank_date").isEmpty()) {
                    throw new BackendServer.Fail(400, "Enter the transaction id and date");
                }
                if (!known(data.getAsJsonArray("self_bank_accounts"), str(req, "bank"))) throw new BackendServer.Fail(400, "Select the bank account");
                if (number(str(req, "bank_amount")) != amount) throw new BackendServer.Fail(400, "Bank amount does not match");
                break;
            default:
                throw new BackendServer.Fail(400, "Choose the payment mode");
        }
        JsonObject record = req.deepCopy();
        String hash = UUID.randomUUID().toString();
        record.addProperty("hash_id", hash);
        record.addProperty("invoice_no", String.format("PR-%04d", data.getAsJsonArray("payments").size() + 1));
        record.addProperty("created_at", now());
        record.addProperty("user", str(call.user, "username"));
        data.getAsJsonArray("payments").add(record);
        Parties.addOutstanding(party, -amount);
        JsonObject payload = new JsonObject();
        payload.addProperty("hash_id", hash);
        payload.addProperty("outstanding", str(party, "outstanding"));
        return ok(payload);
    }

    /** The sum of the denominations' amount x qty (an empty qty counts 0). */
    private static double counted(JsonObject req) {
        double sum = 0;
        if (req.has("denominations") && req.get("denominations").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : req.getAsJsonObject("denominations").entrySet()) {
                JsonObject d = e.getValue().getAsJsonObject();
                sum += number(str(d, "amount")) * number(str(d, "qty"));
            }
        }
        return sum;
    }

    private static boolean known(JsonArray list, String hashId) {
        return byHash(list, hashId.trim()) != null;
    }
}
