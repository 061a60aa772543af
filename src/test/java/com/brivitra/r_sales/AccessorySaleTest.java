/*
 * Drives the accessory sale screens end to end against the in-process backend, checking both what
 * the screens show and what the backend stores. Helpers find list and cart rows by their visible
 * text, open the sale screen for a party and pick a product from the bottom sheet. The tests enter
 * quantities and discounts, check each line's and the cart's amounts, confirm a sale on credit or
 * pay now in cash, and follow it into the reports. One test calls SaleTotalCalculator directly on
 * cart lines set in StaticUtility.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.models.accessoriessale.cartsale.SinglrProductPrice;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.ui.fragment.report.ReportListFragment;
import com.brivitra.r_sales.utility.StaticUtility;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import app.cheque.PaymentResultFragment;
import app.sale.accessory.AccessoriesSaleFragment2;
import app.sale.accessory.SaleTotalCalculator;
import app.sale.accessory.SaleTotals;
import backend.BackendServer;

/** Accessory sale: party -> products with serial numbers -> cart -> sale now or pay now. */
@RunWith(RobolectricTestRunner.class)
public class AccessorySaleTest {

    // ---- helpers: what the user sees and taps ----

    /** The row of a list (ListView) that shows the given text. */
    static View row(ListView list, String text) {
        // A ListView has no child rows until laid out; populateItems creates them so getChildAt
        // can be searched.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every text the list shows, to see what was there instead.
        throw new AssertionError("no row " + text + " in " + AppHost.texts(list));
    }

    /**
     * The object returned is the one held in backend.data. Reading it again after a sale shows the
     * backend's update, as the outstanding check does.
     */
    static JsonObject find(BackendServer backend, String array, String hashId) {
        for (JsonElement e : backend.data.getAsJsonArray(array)) {
            if (BackendServer.str(e.getAsJsonObject(), "hash_id").equals(hashId)) return e.getAsJsonObject();
        }
        throw new AssertionError(hashId);
    }

    /** Dashboard -> Accessories Sale -> the party's go button: the sale screen. */
    static ServiceControler saleScreenFor(String party) throws Exception {
        ServiceControler parties = AppHost.open("Accessories Sale");
        // The party is reached from the Accessories Sale list the same way as in the recharge
        // tests.
        ServiceControler sale = RechargeTest.goToParty(parties, parties.findViewById(R.id.party_list), party);
        AccessoriesSaleFragment2 screen = AppHost.screen(sale);
        // Waits until the details scroll view is shown, so the tests start on a ready screen.
        AppHost.waitFor(() -> screen.detailsScrollView.getVisibility() == View.VISIBLE);
        return sale;
    }

    /** The product picker: search, then tap the product. */
    static void pickProduct(AccessoriesSaleFragment2 screen, String search, String product) {
        screen.rootView.findViewById(R.id.ll_select_product).performClick();
        View sheet = StockTest.sheet();
        ((EditText) sheet.findViewById(R.id.et_search)).setText(search);
        // Narrowed by the search, the product's row is found by its name and its inner view
        // tapped.
        row(sheet.findViewById(R.id.lv_product_list), product).findViewById(R.id.ll_parent_view).performClick();
        // A short idle lets the pick's effects on the screen settle before the caller reads them.
        AppHost.idle(100);
    }

    @Test
    public void sellAccessoriesOnCredit() throws Exception {
        BackendServer backend = AppHost.backend();
        JsonObject party = find(backend, "parties", "pty-2");
        double outstandingBefore = Double.parseDouble(party.get("outstanding").getAsString());
        int cablesBefore = StockTest.held("prd-2", "fse1");
        int earphonesBefore = StockTest.held("prd-3", "fse1");
        // The sales array may not exist yet on a fresh backend, which counts as zero sales.
        int salesBefore = backend.data.has("accessory_sales") ? backend.data.getAsJsonArray("accessory_sales").size() : 0;

        ServiceControler sale = saleScreenFor("City Telecom");
        AccessoriesSaleFragment2 screen = AppHost.screen(sale);

        // 2 cables at 10 % off: the price shown is without tax (settings: inclusive).
        pickProduct(screen, "cable", "USB-C Cable 1m");
        // 150 with tax is 127.12 without it: 150 / 1.18 = 127.118.
        assertEquals("127.12", screen.priceText.getText().toString());
        screen.qtyEdit.setText("2");
        screen.discountEdit.setText("10");
        // 2 × 127.12 = 254.24, less 10 % = 228.816, shown as 228.82.
        assertEquals("228.82", screen.netAmountText.getText().toString());
        screen.rootView.findViewById(R.id.ll_add_product).performClick();

        // 2 earphones by serial number, at the dealer's terms: 279 with tax (236.44), 5 % off.
        pickProduct(screen, "ear", "Wired Earphones");
        // The earphones are sold by serial number, chosen in their own sheet.
        screen.rootView.findViewById(R.id.ll_serial_no).performClick();
        View serialSheet = StockTest.sheet();
        ListView serialList = serialSheet.findViewById(R.id.lv_serial_no);
        // The first two serial numbers are read from the adapter rather than written in, so the
        // test works with whatever serials the stock holds.
        String first = ((TextView) serialList.getAdapter().getView(0, null, serialList).findViewById(R.id.tv_serial_no)).getText().toString();
        String second = ((TextView) serialList.getAdapter().getView(1, null, serialList).findViewById(R.id.tv_serial_no)).getText().toString();
        row(serialList, first).findViewById(R.id.ll_parent).performClick();
        row(serialList, second).findViewById(R.id.ll_parent).performClick();
        serialSheet.findViewById(R.id.ll_add_serial_no).performClick();
        // Each serial picked counts one piece, so two set the quantity to 2.
        assertEquals("2", screen.qtyEdit.getText().toString());
        screen.discountEdit.setText("5");
        // 2 × 236.44 = 472.88, less 5 % = 449.236, shown as 449.24.
        assertEquals("449.24", screen.netAmountText.getText().toString());
        screen.rootView.findViewById(R.id.ll_add_product).performClick();

        assertEquals(2, screen.addedProductList.getAdapter().getItemCount());
        // With 18 % tax the lines are 228.82 + 41.19 = 270.01 and 449.24 + 80.86 = 530.10.
        // Together they make 800.11, rounded to 800 for the sale.
        assertEquals("Rs. 800.11", screen.finalAmountText.getText().toString());
        assertEquals("Rs. 800", screen.finalSaleAmountText.getText().toString());

        screen.saleButton.performClick();
        PaymentTest.fix();
        View confirm = StockTest.sheet();
        // The confirmation asks for the rounded amount.
        assertEquals("Rs 800", ((TextView) confirm.findViewById(R.id.tv_pay_amount)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();
        ServiceControler status = AppHost.follow(sale);
        AppHost.waitFor(() -> AppHost.screen(status) instanceof PaymentResultFragment);
        assertTrue(AppHost.texts(AppHost.screen(status).getView()).toString(),
                AppHost.texts(AppHost.screen(status).getView()).contains("Your request was successfully submitted"));

        JsonArray sales = backend.data.getAsJsonArray("accessory_sales");
        // Exactly one sale is stored by the confirmation.
        assertEquals(salesBefore + 1, sales.size());
        JsonObject stored = sales.get(sales.size() - 1).getAsJsonObject();
        assertEquals("pty-2", stored.get("party").getAsString());
        assertEquals("fse1", stored.get("user").getAsString());
        // Stock held by fse1 drops by the 2 pieces of each product sold.
        assertEquals(cablesBefore - 2, StockTest.held("prd-2", "fse1"));
        assertEquals(earphonesBefore - 2, StockTest.held("prd-3", "fse1"));
        assertEquals("800", stored.get("total_amount").getAsString());
        // A sale on credit adds its whole rounded total to what the party owes.
        assertEquals(outstandingBefore + 800, Double.parseDouble(party.get("outstanding").getAsString()), 0.001);
        // The request log, which holds the sale's request body, stays in the app's own storage.
        assertTrue(new File(sale.getFilesDir(), "Logs/log.txt").exists());
        // The log must not also appear in shared external storage.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Logs").exists());

        // The accessory sales report lists it first; its detail shows the sale screen's line and grand totals.
        ServiceControler list = ReportTest.card(AppHost.open("Reports"), R.id.acc_report);
        ReportListFragment report = AppHost.screen(list);
        AppHost.waitFor(() -> report.reportList.getAdapter() != null);
        View newest = ReportTest.row(report.reportList, 0);
        String row = ReportTest.shown(newest);
        // The newest row's number is expected to be "ACC-" and the stored sale count in four
        // digits, for example ACC-0003 for the third sale.
        assertTrue(row, row.contains(String.format("ACC-%04d", sales.size())) && row.contains("City Telecom"));
        newest.findViewById(R.id.party_card).performClick();
        Fragment detail = AppHost.screen(AppHost.follow(list));
        AppHost.waitFor(() -> ReportTest.shown(detail.getView()).contains("USB-C Cable 1m"));
        ListView items = detail.getView().findViewById(R.id.item_list);
        // Each line's total matches the sale screen's: 270.01 for the cables, 530.10 for the
        // earphones.
        assertEquals("270.01", ((TextView) items.getAdapter().getView(0, null, items).findViewById(R.id.total)).getText().toString());
        assertEquals("530.10", ((TextView) items.getAdapter().getView(1, null, items).findViewById(R.id.total)).getText().toString());
        // The lines' sum (shown as a Float) and the sale's stored total.
        assertEquals("\u20B9 800.11", ((TextView) detail.getView().findViewById(R.id.final_amount)).getText().toString());
        assertEquals("\u20B9 800.00", ((TextView) detail.getView().findViewById(R.id.final_sale_amount)).getText().toString());
    }

    /** The cart row (RecyclerView) that shows the product. */
    static View cartRow(RecyclerView list, String product) {
        // A RecyclerView creates no child rows until measured and laid out. Laying it out 1080
        // wide and up to 4000 high makes the cart's rows its children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(product)) return list.getChildAt(i);
        }
        throw new AssertionError("no cart row " + product);
    }

    @Test
    public void cartRowsAreCheckedChangedAndRemoved() throws Exception {
        ServiceControler sale = saleScreenFor("City Telecom");
        AccessoriesSaleFragment2 screen = AppHost.screen(sale);
        View emptyCart = screen.rootView.findViewById(R.id.ll_empty_cart);

        // Flat discount, at most 20 a piece.
        pickProduct(screen, "charger", "Fast Charger 18W");
        // 25 is above the charger's flat maximum of 20, which the screen states.
        screen.discountEdit.setText("25");
        assertTrue(AppHost.texts(screen.rootView).contains("Max Discount is : 20.0 flat"));
        screen.rootView.findViewById(R.id.ll_add_product).performClick();
        assertEquals("Max Discount is 20.0 flat", ShadowToast.getTextOfLatestToast());
        // The rejected line leaves the cart empty.
        assertEquals(View.VISIBLE, emptyCart.getVisibility());

        // More than the stock shown.
        int stock = Integer.parseInt(screen.stockText.getText().toString());
        screen.discountEdit.setText("20");
        // One piece more than the shown stock must be refused.
        screen.qtyEdit.setText(String.valueOf(stock + 1));
        screen.rootView.findViewById(R.id.ll_add_product).performClick();
        // The refusal names the stock, and the cart stays empty.
        assertEquals("Max Stoke is " + stock, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, emptyCart.getVisibility());

        screen.qtyEdit.setText("1");
        screen.rootView.findViewById(R.id.ll_add_product).performClick();
        pickProduct(screen, "cable", "USB-C Cable 1m");
        screen.rootView.findViewById(R.id.ll_add_product).performClick();
        // The charger at 20 off and the cable, one each.
        assertEquals(2, screen.addedProductList.getAdapter().getItemCount());
        // 381.36 - 20 = 361.36 + 18 % and 127.12 + 18 %
        assertEquals("Rs. 576.40", screen.finalAmountText.getText().toString());

        // A row is changed by removing it and adding the product again.
        cartRow(screen.addedProductList, "Fast Charger 18W").findViewById(R.id.iv_delete).performClick();
        // Deleting removes the whole row, whatever its quantity.
        assertEquals(1, screen.addedProductList.getAdapter().getItemCount());
        // Only the cable is left: 127.12 + 18 % = 150.00.
        assertEquals("Rs. 150.00", screen.finalAmountText.getText().toString());
        pickProduct(screen, "charger", "Fast Charger 18W");
        screen.qtyEdit.setText("2");
        screen.rootView.findViewById(R.id.ll_add_product).performClick();
        // No discount is entered this time: 2 × 381.36 = 762.72, + 18 % = 900.01, plus the cable's
        // 150.00.
        assertEquals("Rs. 1050.01", screen.finalAmountText.getText().toString());

        cartRow(screen.addedProductList, "Fast Charger 18W").findViewById(R.id.iv_delete).performClick();
        cartRow(screen.addedProductList, "USB-C Cable 1m").findViewById(R.id.iv_delete).performClick();
        assertEquals(0, screen.addedProductList.getAdapter().getItemCount());
        // Removing the last row brings back the empty-cart view.
        assertEquals(View.VISIBLE, emptyCart.getVisibility());
        assertTrue(AppHost.texts(screen.rootView).contains("Cart is empty"));

        screen.saleButton.performClick();
        AppHost.idle(500);
        // The message is looked for across the whole window rather than just the screen's view.
        assertTrue(AppHost.texts(sale.getWindow().getDecorView()).toString(), AppHost.texts(sale.getWindow().getDecorView()).contains("Please Add Product"));
    }

    @Test
    public void payNowInCashFromTheCart() throws Exception {
        BackendServer backend = AppHost.backend();
        JsonObject party = find(backend, "parties", "pty-2");
        // Read before the sale to check the owed amount afterwards.
        double outstandingBefore = Double.parseDouble(party.get("outstanding").getAsString());

        ServiceControler sale = saleScreenFor("City Telecom");
        AccessoriesSaleFragment2 screen = AppHost.screen(sale);
        pickProduct(screen, "cable", "USB-C Cable 1m");
        screen.qtyEdit.setText("4");
        screen.rootView.findViewById(R.id.ll_add_product).performClick();
        // 4 × 127.12 = 508.48, + 18 % = 600.01, rounded to 600.
        assertEquals("Rs. 600", screen.finalSaleAmountText.getText().toString());
        // 2 screen guards at Rs 10 off each, less its tax (inclusive): 183.05 + 18 % = 216.
        AppHost.waitFor(() -> screen.services != null);
        screen.rootView.findViewById(R.id.ll_select_service).performClick();
        row(StockTest.sheet().findViewById(R.id.lv_product_list), "Screen Guard Fitting").findViewById(R.id.ll_parent_view).performClick();
        screen.serviceQtyText.setText("2");
        screen.serviceDiscountText.setText("10");
        screen.rootView.findViewById(R.id.ll_add_service).performClick();
        // 600 for the cables plus 216 for the service.
        assertEquals("Rs. 816", screen.finalSaleAmountText.getText().toString());
        screen.payNowButton.performClick();
        PaymentTest.fix();
        StockTest.sheet().findViewById(R.id.btn_ok).performClick();

        // The payment screen: the amount is the sale's, paid in cash.
        ServiceControler payment = AppHost.follow(sale);
        View form = AppHost.screen(payment).getView();
        assertEquals("816", ((EditText) form.findViewById(R.id.amount)).getText().toString());
        // nanoTime makes the receipt number unique, so the stored sale can be matched to this
        // payment.
        String receipt = "A-" + System.nanoTime();
        // Cash of 600 in notes: 200 × 2 + 100 × 2.
        ServiceControler status = PaymentTest.payCash(payment, "600", receipt, R.id.c_200, 2, R.id.c_100, 2);
        AppHost.waitFor(() -> AppHost.screen(status) instanceof PaymentResultFragment);
        assertTrue(AppHost.texts(AppHost.screen(status).getView()).toString(),
                AppHost.texts(AppHost.screen(status).getView()).contains("Your request was successfully submitted"));

        JsonArray sales = backend.data.getAsJsonArray("accessory_sales");
        JsonObject stored = sales.get(sales.size() - 1).getAsJsonObject();
        // The newest stored sale carries this payment's receipt, mode and pay-now flag.
        assertEquals(receipt, stored.get("manual_money_receipt_no").getAsString());
        assertEquals("cash", stored.get("payment_mode").getAsString());
        assertEquals(1, stored.get("pay_now").getAsInt());
        // 816 confirmed, 600 paid now: 216 more is owed.
        assertEquals("816", stored.get("total_amount").getAsString());
        assertEquals(outstandingBefore + 216, Double.parseDouble(party.get("outstanding").getAsString()), 0.001);
        // The sale's detail: the notes paid and the amount confirmed.
        Fragment detail = ReceiptTest.detail(AppHost.open("Reports"), R.id.acc_report, String.format("ACC-%04d", sales.size()), R.id.party_card);
        // The detail lists the notes paid, one denomination per line.
        AppHost.waitFor(() -> ReportTest.shown(detail.getView()).contains("200  x  2   = 400"));
        assertEquals("\u20B9 816.00", ((TextView) detail.getView().findViewById(R.id.final_sale_amount)).getText().toString());
    }

    /** Picking a service in between keeps the product's own quantity for the product's cart line. */
    @Test
    public void aProductLineKeepsItsQuantityAfterAServiceIsPicked() throws Exception {
        AccessoriesSaleFragment2 screen = AppHost.screen(saleScreenFor("City Telecom"));
        pickProduct(screen, "cable", "USB-C Cable 1m");
        screen.qtyEdit.setText("3");
        AppHost.waitFor(() -> screen.services != null);
        screen.rootView.findViewById(R.id.ll_select_service).performClick();
        row(StockTest.sheet().findViewById(R.id.lv_product_list), "Screen Guard Fitting").findViewById(R.id.ll_parent_view).performClick();
        // The product is added after the service pick; its line must still show 3, not the
        // service's quantity.
        screen.rootView.findViewById(R.id.ll_add_product).performClick();
        View line = cartRow(screen.addedProductList, "USB-C Cable 1m");
        assertEquals("3", ((TextView) line.findViewById(R.id.tv_quantity)).getText().toString());
        // 3 x 127.12 + 18 %
        assertEquals("Rs. 450.00", screen.finalAmountText.getText().toString());
    }

    /** Tax exclusive, discounts entered with tax (tax reverse), the party type's terms; round-off; the party limit. */
    @Test
    public void lineAndCartTotalsFollowTheSettings() throws Exception {
        // These settings are changed on the live backend data and put back in finally, so later
        // tests see inclusive tax without reverse.
        JsonObject settings = AppHost.backend().data.getAsJsonObject("settings");
        settings.addProperty("_sale_tax_setting", "exclusive");
        settings.addProperty("tax_reverse_in_discount", "1");
        try {
            // A party whose limit the cart below goes over.
            ServiceControler sale = saleScreenFor("Gupta Electronics");
            AccessoriesSaleFragment2 screen = AppHost.screen(sale);

            // Percent: 10 % entered with tax is 8.47 % of 150, on 3 pieces.
            pickProduct(screen, "cable", "USB-C Cable 1m");
            // With tax exclusive the price is shown as stored, 150.
            assertEquals("150", screen.priceText.getText().toString());
            screen.qtyEdit.setText("3");
            screen.discountEdit.setText("10");
            // 3 × 150 = 450; 10 % / 1.18 = 8.47 %, so 38.14 off leaves 411.86.
            assertEquals("411.86", screen.netAmountText.getText().toString());
            screen.rootView.findViewById(R.id.ll_add_product).performClick();

            // The retailer's terms for the earphones: flat, at most 15; 15 with tax is 12.71.
            pickProduct(screen, "ear", "Wired Earphones");
            assertTrue(AppHost.texts(screen.rootView).contains("Max Discount is : 15.0 flat"));
            screen.discountEdit.setText("15");
            // 15 / 1.18 = 12.71 off one piece priced 299 leaves 286.29. This line is never added,
            // so the cart below holds only the cables and chargers.
            assertEquals("286.29", screen.netAmountText.getText().toString());

            // Flat: 20 with tax is 16.95 off each of 10.
            pickProduct(screen, "charger", "Fast Charger 18W");
            screen.qtyEdit.setText("10");
            screen.discountEdit.setText("20");
            // 10 × 450 = 4500, less 10 × 16.95 = 169.49, leaves 4330.51.
            assertEquals("4330.51", screen.netAmountText.getText().toString());
            screen.rootView.findViewById(R.id.ll_add_product).performClick();

            // Net is 411.86 + 4330.51 = 4742.37. Tax is 18 % on each line, 74.13 + 779.49 =
            // 853.62. Together they make 5595.99, rounded up by 0.01 to 5596.
            assertEquals("Rs. 4742.37", screen.totalNetAmountText.getText().toString());
            assertEquals("Rs. 853.62", screen.totalGstText.getText().toString());
            assertEquals("Rs. 5595.99", screen.finalAmountText.getText().toString());
            assertEquals("  + 0.01", screen.roundOffText.getText().toString());
            assertEquals("Rs. 5596", screen.finalSaleAmountText.getText().toString());

            // More than the party's limit leaves.
            screen.saleButton.performClick();
            AppHost.idle(500);
            // The sale is refused because the 5596 cart goes over the party's limit.
            assertTrue(AppHost.texts(sale.getWindow().getDecorView()).contains("Limit Crossed , please check the Party limit."));
        } finally {
            // Restored even when an assertion fails.
            settings.addProperty("_sale_tax_setting", "inclusive");
            settings.addProperty("tax_reverse_in_discount", "0");
        }
    }

    /**
     * Builds a cart line from the five strings the totals test fills in.
     */
    static SinglrProductPrice line(String price, String discount, String net, String gst, String total) {
        SinglrProductPrice line = new SinglrProductPrice();
        line.setPrice(price);
        line.setEnter_dis(discount);
        line.setNet_amount(net);
        line.setGst(gst);
        line.setTotal_amount(total);
        return line;
    }

    @Test
    public void saleTotalsSumTheCartLines() {
        // calculateTotals sums the lines in this static list, so it is replaced first; an empty
        // one gives "0.0" totals.
        StaticUtility.singlrProductPrices = new ArrayList<>();
        SaleTotals empty = new SaleTotalCalculator().calculateTotals();
        assertEquals("0.0", empty.getFinalAmount());
        assertEquals("0.0", empty.getGst());

        // The first is the cable line of sellAccessoriesOnCredit; the GST strings carry the rate
        // in brackets after the amount.
        StaticUtility.singlrProductPrices.add(line("127.12", "25.42", "228.82", "41.19 (18% )", "270.01"));
        StaticUtility.singlrProductPrices.add(line("253.39", "0.00", "506.78", "91.22 (18% )", "598.00"));
        SaleTotals totals = new SaleTotalCalculator().calculateTotals();
        // Unit prices are summed as they stand, not times quantity: 127.12 + 253.39 = 380.51.
        assertEquals(380.51, Double.parseDouble(totals.getTotalPrice()), 0.001);
        assertEquals(25.42, Double.parseDouble(totals.getDiscount()), 0.001);
        assertEquals(735.60, Double.parseDouble(totals.getNet()), 0.001);
        // Only the amount before the bracket counts: 41.19 + 91.22 = 132.41.
        assertEquals(132.41, Double.parseDouble(totals.getGst()), 0.001);
        // 270.01 + 598.00 = 868.01.
        assertEquals(868.01, Double.parseDouble(totals.getFinalAmount()), 0.001);
    }
}
