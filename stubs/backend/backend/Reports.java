/* Part of the backend stand-in (BackendServer), not the real server: the routes for reports, sale details and receipts. */
package backend;

import static backend.BackendServer.byHash;
import static backend.BackendServer.money;
import static backend.BackendServer.number;
import static backend.BackendServer.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Reports read the records that the sale and payment routes store ("accessory_sales", "service_sales",
 * "recharge_sales", "payments": the app's request model + hash_id, created_at, user) and map them to the
 * shapes the report screens read. Only the signed-in user's records are listed.
 */
final class Reports {

    private static final String[] KINDS = {"accessory_sales", "service_sales", "recharge_sales"};

    private final JsonObject data;

    private Reports(JsonObject data) {
        this.data = data;
    }

    static void register(BackendServer server) {
        Reports r = new Reports(server.data);
        server.route(false, c -> r.saleList(c, "accessory_sales"), "accessorySalesList");
        server.route(false, c -> r.saleList(c, "service_sales"), "servicesSalesList");
        server.route(false, c -> r.saleList(c, "recharge_sales"), "rechargeLapuSalesList");
        server.route(false, c -> r.saleDetail(c, "accessory_sales"), "accessorySalesGetById", "accessorySalesGetByIdAlt");
        server.route(false, c -> r.saleDetail(c, "service_sales"), "servicesSalesGetById");
        server.route(false, c -> r.saleDetail(c, "recharge_sales"), "rechargeLapuSalesGetById");
        server.route(false, r::receiptList, "paymentReceiveList");
        server.route(false, r::receiptDetail, "paymentReceiveGetById");
        server.route(false, r::receiptToCancel, "paymentReceiveDelete");
        server.route(false, r::cancelReceipt, "paymentReceiveDeleteAlt");
        server.route(false, r::collections, "token");
        server.route(false, r::cashLedger, "reportsEvbeTo");
        server.route(false, r::partyStatement, "partyStatement");
        server.route(false, r::accessoryLedger, "reportsAccessoryStockSaleReport");
    }

    // ---- reading records ----

    private JsonArray array(String key) {
        return BackendServer.array(data, key);
    }

    private List<JsonObject> mine(BackendServer.Call call, String kind) {
        List<JsonObject> rows = new ArrayList<>();
        String user = BackendServer.str(call.user, "username");
        for (JsonElement e : array(kind)) {
            JsonObject o = e.getAsJsonObject();
            if (BackendServer.str(o, "user").isEmpty() || BackendServer.str(o, "user").equals(user)) rows.add(o);
        }
        return rows;
    }

    private JsonObject record(String kind, String hashId) {
        JsonObject o = byHash(array(kind), hashId);
        if (o == null) throw new BackendServer.Fail(404, "Record not found");
        return o;
    }

    private JsonObject party(String hashId) {
        JsonObject p = byHash(array("parties"), hashId);
        return p == null ? new JsonObject() : p;
    }

    private String nameOf(String list, String hashId, String field) {
        JsonObject o = byHash(array(list), hashId == null ? "" : hashId.trim());
        return o == null ? "" : BackendServer.str(o, field);
    }

    static double num(JsonObject o, String key) {
        return number(BackendServer.str(o, key));
    }

    /** The value of a name/value filter list ([{name, value}]) or of a plain object. */
    private static String filter(BackendServer.Call call, String name) {
        if (call.body.isJsonArray()) {
            for (JsonElement e : call.body.getAsJsonArray()) {
                if (e.isJsonObject() && BackendServer.str(e.getAsJsonObject(), "name").equals(name)) {
                    return BackendServer.str(e.getAsJsonObject(), "value");
                }
            }
            return "";
        }
        return BackendServer.str(call.json(), name);
    }

    private static String id(BackendServer.Call call) {
        JsonObject req = call.json();
        for (String key : new String[]{"edit_id", "delete_id", "hash_id", "id"}) {
            if (!BackendServer.str(req, key).isEmpty()) return BackendServer.str(req, key);
        }
        throw new BackendServer.Fail(400, "Record id is required");
    }

    private static LocalDate day(JsonObject record) {
        String at = BackendServer.str(record, "created_at");
        return at.length() >= 10 ? LocalDate.parse(at.substring(0, 10)) : LocalDate.now();
    }

    private static String display(JsonObject record) {
        return day(record).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** "dd/MM/yyyy - dd/MM/yyyy" (or with '-' in the dates); empty lets every date through. */
    private static boolean inRange(JsonObject record, String range) {
        if (range == null || range.trim().isEmpty()) return true;
        String[] ends = range.split(" - ");
        if (ends.length != 2) return true;
        LocalDate d = day(record);
        return !d.isBefore(date(ends[0])) && !d.isAfter(date(ends[1]));
    }

    private static LocalDate date(String text) {
        return LocalDate.parse(text.trim().replace('/', '-'), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    private static String prefix(String kind) {
        switch (kind) {
            case "accessory_sales": return "ACC";
            case "service_sales": return "SRV";
            case "recharge_sales": return "RL";
            default: return "PR";
        }
    }

    private String invoice(String kind, JsonObject record) {
        if (!BackendServer.str(record, "invoice_no").isEmpty()) return BackendServer.str(record, "invoice_no");
        JsonArray list = array(kind);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == record || list.get(i).equals(record)) return String.format(Locale.US, "%s-%04d", prefix(kind), i + 1);
        }
        return prefix(kind);
    }

    private String receiptNo(String kind, JsonObject record) {
        String manual = BackendServer.str(record, "manual_money_receipt_no");
        return manual.isEmpty() || manual.equals("0") ? "MR-" + invoice(kind, record) : manual;
    }

    private static boolean cancelled(JsonObject record) {
        return BackendServer.str(record, "status").equalsIgnoreCase("Cancelled");
    }

    // ---- sales ----

    /** The sale's payment mode, "" when it is paid later. */
    private static String mode(JsonObject sale) {
        if (sale.has("pay_now") && num(sale, "pay_now") == 0) return "";
        return BackendServer.str(sale, "payment_mode").toLowerCase(Locale.US);
    }

    private double payAmount(JsonObject record) {
        return mode(record).isEmpty() ? 0 : num(record, "pay_amount");
    }

    /**
     * The sale's product rows with their sums, worked out as its sale route did: recharge / LAPU lines
     * by Recharges.rechargeLine, the others by AccessorySales.line (the discount without tax when
     * tax_reverse_in_discount is on for accessory sales' products, under inclusive tax for the others).
     */
    private JsonArray lines(String kind, JsonObject sale) {
        JsonObject settings = data.getAsJsonObject("settings");
        boolean taxReverse = BackendServer.str(settings, "tax_reverse_in_discount").equals("1");
        boolean inclusive = BackendServer.str(settings, "_sale_tax_setting").equalsIgnoreCase("inclusive");
        JsonArray out = new JsonArray();
        for (String group : new String[]{"products", "services"}) {
            if (!sale.has(group) || !sale.get(group).isJsonObject()) continue;
            boolean preTax = kind.equals("accessory_sales") && group.equals("products") ? taxReverse : inclusive;
            for (java.util.Map.Entry<String, JsonElement> e : sale.getAsJsonObject(group).entrySet()) {
                if (!e.getValue().isJsonObject()) continue;
                JsonObject in = e.getValue().getAsJsonObject();
                double qty = num(in, "quantity") == 0 ? 1 : num(in, "quantity");
                double price = num(in, "price");
                double[] sums = kind.equals("recharge_sales") && group.equals("products")
                        ? Recharges.rechargeLine(sale, in) : AccessorySales.line(in, preTax);
                double discount = sums[0] / qty;
                double sub = sums[1];
                double total = sums[1] + sums[2];
                String productId = BackendServer.str(in, "product_id");
                String name = nameOf("products", productId, "product_name");
                if (name.isEmpty()) name = nameOf("services", productId, "title");
                if (name.isEmpty()) name = BackendServer.str(in, "product_name");
                if (name.isEmpty()) name = productId;
                JsonObject row = new JsonObject();
                row.addProperty("hash_id", e.getKey());
                row.addProperty("product_id", productId);
                row.addProperty("product_name", name);
                row.addProperty("code", nameOf("products", productId, "code"));
                row.addProperty("quantity", String.valueOf((long) qty));
                row.addProperty("price", money(price * qty));
                row.addProperty("discount", money(discount * qty));
                row.addProperty("product_discount", money(discount));
                row.addProperty("discount_type", BackendServer.str(in, "discount_type"));
                row.addProperty("tax", BackendServer.str(in, "tax"));
                row.addProperty("sub_total", money(sub));
                row.addProperty("tax_amount", money(total - sub));
                row.addProperty("total_amount", money(total));
                row.addProperty("serial_no", BackendServer.str(in, "serial_nos"));
                row.addProperty("recharge_amount", BackendServer.str(in, "recharge_amount"));
                row.addProperty("party_lapu_no", BackendServer.str(in, "party_lapu_no"));
                row.addProperty("txn_id", BackendServer.str(in, "txn_id"));
                row.addProperty("operation", BackendServer.str(in, "operation"));
                row.addProperty("commission", BackendServer.str(in, "commission"));
                // Recharge / LAPU rows: a "Recharge" category shows the recharge SIM and MOB/ID, any
                // other the party's LAPU (named after the party) and its number.
                row.addProperty("category_name", group.equals("services") ? "Service"
                        : nameOf("categories", BackendServer.str(sale, "category"), "title"));
                row.addProperty("recharge_sim_name", nameOf("recharge_sims", BackendServer.str(in, "recharge_sim"), "name"));
                row.addProperty("recharge_sim_lapu", nameOf("recharge_sims", BackendServer.str(in, "recharge_sim"), "lapu_no"));
                row.addProperty("mob_id", BackendServer.str(in, "mob_id"));
                row.addProperty("party_lapu_name", BackendServer.str(in, "party_lapu_no").isEmpty() ? ""
                        : BackendServer.str(party(BackendServer.str(sale, "party")), "name"));
                row.addProperty("status", "1");
                out.add(row);
            }
        }
        return out;
    }

    /** Sum of one money field over rows. */
    private static double sum(JsonArray rows, String key) {
        double s = 0;
        for (JsonElement e : rows) s += num(e.getAsJsonObject(), key);
        return s;
    }

    /** The fields every sale row and detail shares. */
    private JsonObject saleRow(String kind, JsonObject sale) {
        JsonArray lines = lines(kind, sale);
        JsonObject party = party(BackendServer.str(sale, "party"));
        String mode = mode(sale);
        boolean approved = mode.isEmpty() || mode.equals("cash");
        JsonObject row = new JsonObject();
        row.addProperty("hash_id", BackendServer.str(sale, "hash_id"));
        row.addProperty("invoice_no", invoice(kind, sale));
        row.addProperty("invoice_counter", invoice(kind, sale).replaceAll("\\D", ""));
        row.addProperty("date", display(sale));
        row.addProperty("added_on", BackendServer.str(sale, "created_at"));
        row.addProperty("party_id", BackendServer.str(sale, "party"));
        row.addProperty("party_name", BackendServer.str(party, "name"));
        row.addProperty("employee_name", BackendServer.str(sale, "user"));
        row.addProperty("added_by_display", BackendServer.str(sale, "user"));
        row.addProperty("sub_total", money(sum(lines, "sub_total")));
        row.addProperty("discount", money(sum(lines, "discount")));
        row.addProperty("tax", money(sum(lines, "tax_amount")));
        // The total the sale route stored (what the party was charged), else the products' sum.
        double total = BackendServer.str(sale, "total_amount").isEmpty() ? sum(lines, "total_amount") : num(sale, "total_amount");
        row.addProperty("total_amount", money(total));
        row.addProperty("pay_amount", money(payAmount(sale)));
        row.addProperty("payment_mode", mode);
        row.addProperty("money_receipt_no", mode.isEmpty() ? "" : receiptNo(kind, sale));
        row.addProperty("remark", BackendServer.str(sale, "remark"));
        row.addProperty("order_remark", BackendServer.str(sale, "order_remark"));
        row.addProperty("source", "app");
        row.addProperty("status", approved ? "1" : "0");
        row.addProperty("Status", approved ? "Approved" : "Pending");
        row.addProperty("payment_status", approved ? "1" : "0");
        row.addProperty("payment_status_display", approved ? "Approved" : "Pending");
        return row;
    }

    private JsonObject saleList(BackendServer.Call call, String kind) {
        String range = filter(call, "from_to_date");
        String partyId = filter(call, "party");
        JsonArray rows = new JsonArray();
        List<JsonObject> sales = mine(call, kind);
        for (int i = sales.size() - 1; i >= 0; i--) {
            JsonObject sale = sales.get(i);
            if (!inRange(sale, range) || (!partyId.isEmpty() && !partyId.equals(BackendServer.str(sale, "party")))) continue;
            rows.add(saleRow(kind, sale));
        }
        return BackendServer.ok(table(rows));
    }

    /** The payment part of a sale or receipt: cash notes (face value in amount, with its qty, as the app sends them), cheque or online detail. */
    private void payment(JsonObject out, JsonObject record, double amount) {
        JsonArray notes = new JsonArray();
        if (record.has("denominations") && record.get("denominations").isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> e : record.getAsJsonObject("denominations").entrySet()) {
                if (!e.getValue().isJsonObject()) continue;
                JsonObject d = e.getValue().getAsJsonObject();
                double qty = num(d, "qty");
                if (qty <= 0) continue;
                JsonObject note = new JsonObject();
                note.addProperty("denomination_id", BackendServer.str(d, "denomination"));
                note.addProperty("qty", String.valueOf((long) qty));
                note.addProperty("remark", String.valueOf(Math.round(num(d, "amount"))));
                note.addProperty("amount", money(num(d, "amount")));
                notes.add(note);
            }
        }
        out.add("denominations", notes);
        JsonObject cheque = new JsonObject();
        cheque.addProperty("amount", money(amount));
        cheque.addProperty("bank", BackendServer.str(record, "cheque_bank"));
        cheque.addProperty("bank_name", nameOf("banks", BackendServer.str(record, "cheque_bank"), "name"));
        cheque.addProperty("cheque_no", BackendServer.str(record, "cheque_no"));
        cheque.addProperty("date", BackendServer.str(record, "cheque_date"));
        cheque.addProperty("status", "0");
        out.add("cheque_detail", cheque);
        JsonObject online = new JsonObject();
        online.addProperty("amount", money(amount));
        online.addProperty("bank", BackendServer.str(record, "bank"));
        online.addProperty("bank_id", BackendServer.str(record, "bank").trim());
        online.addProperty("bank_name", nameOf("self_bank_accounts", BackendServer.str(record, "bank"), "name"));
        online.addProperty("account_no", nameOf("self_bank_accounts", BackendServer.str(record, "bank"), "account_no"));
        online.addProperty("bank_txn_id", BackendServer.str(record, "bank_txn_id"));
        online.addProperty("date", BackendServer.str(record, "bank_date"));
        online.addProperty("status", "0");
        out.add("online_detail", online);
    }

    private void partyFields(JsonObject out, JsonObject party) {
        out.addProperty("address", BackendServer.str(party, "address"));
        out.addProperty("office_no", BackendServer.str(party, "mobile"));
        out.addProperty("phone_no", BackendServer.str(party, "mobile"));
        out.addProperty("whatsapp_no", BackendServer.str(party, "mobile"));
        out.addProperty("email", BackendServer.str(party, "email"));
        out.addProperty("over_limit", BackendServer.str(party, "over_limit"));
        out.addProperty("outstanding", BackendServer.str(party, "outstanding"));
    }

    private JsonObject saleDetail(BackendServer.Call call, String kind) {
        JsonObject sale = record(kind, id(call));
        JsonObject payload = saleRow(kind, sale);
        partyFields(payload, party(BackendServer.str(sale, "party")));
        payload.add("products", lines(kind, sale));
        payment(payload, sale, payAmount(sale));
        return BackendServer.ok(payload);
    }

    // ---- payment receipts ----

    private JsonObject receiptRow(JsonObject pay) {
        JsonObject party = party(BackendServer.str(pay, "party"));
        String mode = BackendServer.str(pay, "payment_mode").toLowerCase(Locale.US);
        boolean approved = mode.equals("cash");
        JsonObject row = new JsonObject();
        row.addProperty("hash_id", BackendServer.str(pay, "hash_id"));
        row.addProperty("invoice_no", invoice("payments", pay));
        row.addProperty("date", display(pay));
        row.addProperty("party_name", BackendServer.str(party, "name"));
        // Receipts are whole rupees (the app sends pay_amount as an Integer and parses it back so).
        row.addProperty("amount", String.valueOf(Math.round(num(pay, "pay_amount"))));
        row.addProperty("pay_amount", String.valueOf(Math.round(num(pay, "pay_amount"))));
        row.addProperty("pay_type", mode.isEmpty() ? "" : Character.toUpperCase(mode.charAt(0)) + mode.substring(1));
        row.addProperty("payment_mode", mode);
        row.addProperty("payment_mode_display", row.get("pay_type").getAsString());
        row.addProperty("money_receipt_no", receiptNo("payments", pay));
        row.addProperty("remark", BackendServer.str(pay, "remark"));
        row.addProperty("cheque_no", BackendServer.str(pay, "cheque_no"));
        row.addProperty("bank_txn_id", BackendServer.str(pay, "bank_txn_id"));
        row.addProperty("outstanding", BackendServer.str(party, "outstanding"));
        row.addProperty("payment_status_display", approved ? "Approved" : "Pending");
        return row;
    }

    /** Payment receipts, newest first; cancelled ones have left the report. */
    private JsonObject receiptList(BackendServer.Call call) {
        String range = filter(call, "from_to_date");
        JsonArray rows = new JsonArray();
        List<JsonObject> pays = mine(call, "payments");
        for (int i = pays.size() - 1; i >= 0; i--) {
            if (!cancelled(pays.get(i)) && inRange(pays.get(i), range)) rows.add(receiptRow(pays.get(i)));
        }
        return BackendServer.ok(table(rows));
    }

    private JsonObject receiptDetail(BackendServer.Call call) {
        JsonObject pay = record("payments", id(call));
        JsonObject payload = receiptRow(pay);
        partyFields(payload, party(BackendServer.str(pay, "party")));
        payment(payload, pay, num(pay, "pay_amount"));
        return BackendServer.ok(payload);
    }

    /** The receipt that is about to be cancelled. */
    private JsonObject receiptToCancel(BackendServer.Call call) {
        JsonObject pay = record("payments", id(call));
        if (cancelled(pay)) throw new BackendServer.Fail(400, "Payment receipt is already cancelled");
        JsonObject record = receiptRow(pay);
        payment(record, pay, num(pay, "pay_amount"));
        JsonObject payload = new JsonObject();
        payload.add("record", record);
        return BackendServer.ok(payload);
    }

    /** Cancels a receipt: it leaves the collection reports and the party owes its amount again. */
    private JsonObject cancelReceipt(BackendServer.Call call) {
        JsonObject req = call.json();
        JsonObject pay = record("payments", id(call));
        if (cancelled(pay)) throw new BackendServer.Fail(400, "Payment receipt is already cancelled");
        pay.addProperty("status", "Cancelled");
        pay.add("cancellation", req.deepCopy());
        JsonObject party = party(BackendServer.str(pay, "party"));
        if (party.has("outstanding")) Parties.addOutstanding(party, num(pay, "pay_amount"));
        JsonObject payload = new JsonObject();
        payload.addProperty("hash_id", BackendServer.str(pay, "hash_id"));
        return BackendServer.envelope(200, "success", "Payment receipt cancelled", payload);
    }

    // ---- collections, cash ledger ----

    /** What the user has collected and not yet handed over: paid sales and payment receipts. */
    private JsonObject collections(BackendServer.Call call) {
        double pending = 0;
        JsonArray records = new JsonArray();
        for (String kind : new String[]{"accessory_sales", "recharge_sales"}) {
            for (JsonObject sale : mine(call, kind)) {
                if (mode(sale).isEmpty()) continue;
                JsonObject row = saleRow(kind, sale);
                row.addProperty("outstanding", BackendServer.str(party(BackendServer.str(sale, "party")), "outstanding"));
                row.addProperty("payment_mode_display", mode(sale));
                row.addProperty("cheque_no", BackendServer.str(sale, "cheque_no"));
                row.addProperty("bank_txn_id", BackendServer.str(sale, "bank_txn_id"));
                row.addProperty("sale_type", kind.equals("accessory_sales") ? "accessory" : "recharge");
                records.add(row);
                pending += payAmount(sale);
            }
        }
        JsonArray receipts = new JsonArray();
        for (JsonObject pay : mine(call, "payments")) {
            if (cancelled(pay)) continue;
            receipts.add(receiptRow(pay));
            pending += num(pay, "pay_amount");
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("total_pending", pending == 0 ? "0" : money(pending));
        payload.add("records", records);
        payload.add("payment_receive", receipts);
        return BackendServer.ok(payload);
    }

    /** Cash in (cash sales and receipts) and out (deposits, transfers), with the running balance. */
    private JsonObject cashLedger(BackendServer.Call call) {
        JsonObject req = call.json();
        String range = BackendServer.str(req, "from_to_date");
        List<JsonObject> moves = new ArrayList<>();
        for (String kind : KINDS) {
            for (JsonObject sale : mine(call, kind)) {
                if (!mode(sale).equals("cash")) continue;
                JsonObject row = move(sale, "sale", "Sale", payAmount(sale), true);
                row.addProperty("sale_invoice_no", invoice(kind, sale));
                row.addProperty("party_name", BackendServer.str(party(BackendServer.str(sale, "party")), "name"));
                moves.add(row);
            }
        }
        for (JsonObject pay : mine(call, "payments")) {
            if (cancelled(pay) || !BackendServer.str(pay, "payment_mode").equalsIgnoreCase("cash")) continue;
            JsonObject row = move(pay, "payment_receive", "Payment Receive", num(pay, "pay_amount"), true);
            row.addProperty("sale_invoice_no", invoice("payments", pay));
            row.addProperty("party_name", BackendServer.str(party(BackendServer.str(pay, "party")), "name"));
            moves.add(row);
        }
        for (JsonObject dep : mine(call, "cash_deposits")) {
            String bank = BackendServer.str(dep, "self_bank");
            JsonObject row = move(dep, "fos_cash_deposit", "Cash Deposit", num(dep, "amount"), false);
            row.addProperty("sale_invoice_no", BackendServer.str(dep, "hash_id"));
            row.addProperty("fos_cash_deposit_bank", nameOf("self_bank_accounts", bank, "name"));
            row.addProperty("fos_cash_deposit_bank_account", nameOf("self_bank_accounts", bank, "account_no"));
            moves.add(row);
        }
        // Cash handed over to another FSE/DSE leaves the hand unless it was rejected; cash handed
        // to this user counts once accepted (status 1).
        String me = BackendServer.str(call.user, "hash_id");
        for (JsonElement e : array("cash_transfers")) {
            JsonObject tr = e.getAsJsonObject();
            String status = BackendServer.str(tr, "status");
            boolean out = BackendServer.str(tr, "user").equals(BackendServer.str(call.user, "username"));
            boolean in = BackendServer.str(tr, "transfer_to").trim().equals(me);
            if ((out && status.equals("2")) || (in && !status.equals("1")) || (!out && !in)) continue;
            JsonObject row = move(tr, in ? "fos_cash_receive" : "fos_cash_transfer", in ? "Cash Received" : "Cash Transfer",
                    num(tr, "amount"), in);
            row.addProperty("sale_invoice_no", BackendServer.str(tr, "challan_no"));
            row.addProperty("added_by_display", BackendServer.str(Stock.userByName(data, BackendServer.str(tr, "user")).getAsJsonObject("profile"), "name"));
            moves.add(row);
        }
        moves.sort(Comparator.comparing(o -> BackendServer.str(o, "added_on")));
        double balance = 0, credit = 0, debit = 0;
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject row : moves) {
            boolean in = BackendServer.str(row, "destination_type").equals("fos");
            balance += in ? num(row, "amount_record") : -num(row, "amount_record");
            row.addProperty("source_payment_type_last_balance", money(balance));
            row.addProperty("destination_payment_type_last_balance", money(balance));
            if (!inRange(row, range)) continue;
            if (in) credit += num(row, "amount_record"); else debit += num(row, "amount_record");
            shown.add(row);
        }
        int limit = (int) Math.max(1, num(req, "limit") == 0 ? 50 : num(req, "limit"));
        int page = (int) Math.max(1, num(req, "page"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(shown.size(), page * limit); i++) rows.add(shown.get(i));
        JsonObject payload = new JsonObject();
        payload.add("aaData", rows);
        payload.addProperty("total_credit_balance", money(credit));
        payload.addProperty("total_debit_balance", money(debit));
        payload.addProperty("total_balance", money(credit - debit));
        return BackendServer.ok(payload);
    }

    private static JsonObject move(JsonObject record, String type, String display, double amount, boolean in) {
        JsonObject row = new JsonObject();
        row.addProperty("created_at", BackendServer.str(record, "created_at"));
        row.addProperty("added_on", BackendServer.str(record, "created_at"));
        row.addProperty("sp_date", display(record));
        row.addProperty("ref_type", type);
        row.addProperty("ref_type_display", display);
        row.addProperty("amount_record", money(amount));
        row.addProperty("destination_type", in ? "fos" : "firm");
        row.addProperty("added_by_display", BackendServer.str(record, "user"));
        row.addProperty("party_name", "");
        return row;
    }

    // ---- party statement ----

    /** A party's sales (debits) and payments (credits) with the balance after each, newest first. */
    private JsonObject partyStatement(BackendServer.Call call) {
        String partyId = filter(call, "party");
        if (partyId.isEmpty()) throw new BackendServer.Fail(400, "Please select a party");
        JsonObject party = party(partyId);
        String range = filter(call, "from_to_date");
        List<JsonObject> rows = new ArrayList<>();
        for (String kind : KINDS) {
            for (JsonElement e : array(kind)) {
                JsonObject sale = e.getAsJsonObject();
                if (!partyId.equals(BackendServer.str(sale, "party"))) continue;
                JsonObject row = entry(sale, party, "Sale", num(saleRow(kind, sale), "total_amount"), false);
                row.addProperty("sale_invoice_no", invoice(kind, sale));
                row.addProperty("sale_hash_id", BackendServer.str(sale, "hash_id"));
                row.addProperty("ref_sale_type", kind);
                rows.add(row);
                if (payAmount(sale) > 0) {
                    JsonObject paid = entry(sale, party, "Sale Payment", payAmount(sale), true);
                    paid.addProperty("sale_invoice_no", invoice(kind, sale));
                    rows.add(paid);
                }
            }
        }
        for (JsonElement e : array("payments")) {
            JsonObject pay = e.getAsJsonObject();
            if (!partyId.equals(BackendServer.str(pay, "party"))) continue;
            JsonObject row = entry(pay, party, "Payment Receive", num(pay, "pay_amount"), true);
            row.addProperty("payment_receive_invoice_no", invoice("payments", pay));
            row.addProperty("payment_receive_hash_id", BackendServer.str(pay, "hash_id"));
            if (cancelled(pay)) row.addProperty("status", "Cancelled");
            rows.add(row);
        }
        rows.sort(Comparator.comparing(o -> BackendServer.str(o, "added_on")));
        // The opening balance is what the party owes now less what these entries added.
        double effect = 0;
        for (JsonObject row : rows) effect += live(row);
        double balance = num(party, "outstanding") - effect;
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            balance += live(row);
            String owed = money(-balance);
            row.addProperty("source_last_balance", owed);
            row.addProperty("destination_last_balance", owed);
            if (inRange(row, range)) out.add(row);
        }
        JsonArray newest = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) newest.add(out.get(i));
        int start = (int) Math.max(0, number(filter(call, "iDisplayStart")));
        int length = (int) number(filter(call, "iDisplayLength"));
        JsonArray page = new JsonArray();
        for (int i = start; i < newest.size() && (length <= 0 || i < start + length); i++) page.add(newest.get(i));
        JsonObject payload = table(page);
        payload.addProperty("iTotalRecords", String.valueOf(newest.size()));
        return BackendServer.ok(payload);
    }

    /** What an entry adds to the party's outstanding (cancelled receipts add nothing). */
    private static double live(JsonObject row) {
        if (BackendServer.str(row, "status").equalsIgnoreCase("Cancelled")) return 0;
        double amount = num(row, "amount");
        return BackendServer.str(row, "crdb").equals("cr") ? -amount : amount;
    }

    private static JsonObject entry(JsonObject record, JsonObject party, String type, double amount, boolean credit) {
        JsonObject row = new JsonObject();
        String partyId = BackendServer.str(party, "hash_id");
        row.addProperty("ref_id", BackendServer.str(record, "hash_id"));
        row.addProperty("ref_type", type);
        row.addProperty("amount", money(amount));
        row.addProperty("amount_record", money(amount));
        row.addProperty("crdb", credit ? "cr" : "db");
        row.addProperty("sp_date", display(record));
        row.addProperty("created_at", BackendServer.str(record, "created_at"));
        row.addProperty("added_on", BackendServer.str(record, "created_at"));
        row.addProperty("modified_on", BackendServer.str(record, "created_at"));
        row.addProperty("added_by_display", BackendServer.str(record, "user"));
        row.addProperty("remark", BackendServer.str(record, "remark"));
        row.addProperty("status", "Active");
        row.addProperty("sale_invoice_no", "");
        row.addProperty("sale_hash_id", "");
        row.addProperty("sale_bounce_cheque_no", "");
        row.addProperty("payment_receive_invoice_no", "");
        row.addProperty("payment_receive_hash_id", "");
        row.addProperty("payment_receive_bounce_cheque_no", "");
        row.addProperty("ref_sale_type", "");
        row.addProperty("source_id", credit ? partyId : "0");
        row.addProperty("source_type", credit ? "party" : "firm");
        row.addProperty("source_name", credit ? BackendServer.str(party, "name") : "");
        row.addProperty("source_party_name", credit ? BackendServer.str(party, "name") : "");
        row.addProperty("source_bit_name", BackendServer.str(party, "bit_name"));
        row.addProperty("destination_id", credit ? "0" : partyId);
        row.addProperty("destination_type", credit ? "firm" : "party");
        row.addProperty("destination_name", credit ? "" : BackendServer.str(party, "name"));
        row.addProperty("destination_party_name", credit ? "" : BackendServer.str(party, "name"));
        row.addProperty("destination_bit_name", BackendServer.str(party, "bit_name"));
        return row;
    }

    // ---- accessory ledger ----

    /**
     * Accessory stock going out through sales and transfers the user made, and coming in as stock
     * received and transfers to the user; newest first, 25 a page, with its filters.
     */
    private JsonObject accessoryLedger(BackendServer.Call call) {
        String range = filter(call, "from_to_date");
        String partyId = filter(call, "party");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sale : mine(call, "accessory_sales")) {
            if (!inRange(sale, range) || (!partyId.isEmpty() && !partyId.equals(BackendServer.str(sale, "party")))) continue;
            if (!sale.has("products") || !sale.get("products").isJsonObject()) continue;
            for (java.util.Map.Entry<String, JsonElement> e : sale.getAsJsonObject("products").entrySet()) {
                JsonObject in = e.getValue().getAsJsonObject();
                String productId = BackendServer.str(in, "product_id");
                if (productId.isEmpty()) productId = BackendServer.str(in, "stock_id");
                ledgerRow(call, rows, sale, e.getKey(), "sale", productId, num(in, "quantity"), false,
                        invoice("accessory_sales", sale), BackendServer.str(party(BackendServer.str(sale, "party")), "name"));
            }
        }
        // Stock received and transfers have no party.
        String me = BackendServer.str(call.user, "username");
        for (JsonElement e : array("stock_received")) {
            JsonObject r = e.getAsJsonObject();
            if (!partyId.isEmpty() || !me.equals(BackendServer.str(r, "user")) || !inRange(r, range)) continue;
            String from = "firm".equals(BackendServer.str(r, "source_type")) ? "Firm" : BackendServer.str(r, "employee_name");
            JsonArray lines = r.getAsJsonArray("products");
            for (int i = 0; i < lines.size(); i++) {
                JsonObject line = lines.get(i).getAsJsonObject();
                ledgerRow(call, rows, r, String.valueOf(i), "stock_received", BackendServer.str(line, "product"), num(line, "quantity"),
                        true, BackendServer.str(r, "stktrans_no"), from);
            }
        }
        for (JsonElement e : array("stock_transfers")) {
            JsonObject t = e.getAsJsonObject();
            boolean out = me.equals(BackendServer.str(t, "user"));
            boolean in = "employee".equalsIgnoreCase(BackendServer.str(t, "transfer_to"))
                    && BackendServer.str(call.user, "hash_id").equals(BackendServer.str(t, "employee"));
            if (!partyId.isEmpty() || !(out || in) || !inRange(t, range)) continue;
            String other = in ? BackendServer.str(Stock.userByName(data, BackendServer.str(t, "user")).getAsJsonObject("profile"), "name")
                    : Stock.recipientName(data, t);
            for (java.util.Map.Entry<String, JsonElement> l : t.getAsJsonObject("products").entrySet()) {
                JsonObject line = l.getValue().getAsJsonObject();
                ledgerRow(call, rows, t, l.getKey(), "stock_transfer", BackendServer.str(line, "product"), num(line, "qty"), in,
                        BackendServer.str(t, "stktrans_no"), other);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> BackendServer.str(o, "added_on")).reversed());
        int start = (int) Math.max(0, number(filter(call, "iDisplayStart")));
        int length = (int) number(filter(call, "iDisplayLength"));
        JsonArray page = new JsonArray();
        for (int i = start; i < rows.size() && (length <= 0 || i < start + length); i++) page.add(rows.get(i));
        JsonObject payload = table(page);
        payload.addProperty("iTotalRecords", String.valueOf(rows.size()));
        return BackendServer.ok(payload);
    }

    /** Adds one product of a record to the ledger rows (stock in or out), unless the filters leave it out. */
    private void ledgerRow(BackendServer.Call call, List<JsonObject> rows, JsonObject record, String key, String refType,
                           String productId, double qty, boolean in, String challan, String sourceDestination) {
        String subCategory = filter(call, "sub_category");
        String product = filter(call, "product");
        JsonObject prod = byHash(array("products"), productId);
        String category = prod == null ? "" : BackendServer.str(prod, "category");
        if (!product.isEmpty() && !product.equals(productId)) return;
        if (!subCategory.isEmpty() && !subCategory.equals(category)) return;
        String count = String.valueOf((long) qty);
        JsonObject row = new JsonObject();
        row.addProperty("hash_id", BackendServer.str(record, "hash_id") + "-" + key);
        row.addProperty("ref_hash_id", BackendServer.str(record, "hash_id"));
        row.addProperty("ref_type", refType);
        row.addProperty("crdb", in ? "cr" : "db");
        row.addProperty("date", display(record));
        row.addProperty("added_on", BackendServer.str(record, "created_at"));
        row.addProperty("modified_on", BackendServer.str(record, "created_at"));
        row.addProperty("added_by_display", BackendServer.str(record, "user"));
        row.addProperty("challan_invoice", challan);
        row.addProperty("product_name", prod == null ? productId : BackendServer.str(prod, "product_name"));
        row.addProperty("sub_category", nameOf("categories", category, "title"));
        row.addProperty("qty", count);
        // As the ledger reads a row: "-" on the side it did not move.
        row.addProperty("stock_in", in ? count : "-");
        row.addProperty("stock_out", in ? "-" : count);
        row.addProperty("source_destination", sourceDestination);
        rows.add(row);
    }
}
