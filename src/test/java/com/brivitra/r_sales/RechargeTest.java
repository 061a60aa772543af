/*
 * Runs LAPU recharge and recharge-with-service sales end to end under Robolectric. Afterwards it
 * reads the backend's JSON data to check what each sale stored and how the party outstanding and
 * the user's balances moved. Helpers at the bottom do the tapping: goToParty opens a party from a
 * list, pick and tapItem choose entries in spinners and bottom sheets, and addRecharge and
 * addService each fill one cart line. summary() sets the StaticUtility fields that the LAPU sale
 * screen reads, then builds that screen directly. Those static values must therefore be in place
 * before the activity is set up.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.models.topup.recharge.RechargePojo;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.party.lists.LapuRechargeFragment;
import app.party.lists.LapuSaleFragment;
import app.party.lists.PaymentPartyFragment;
import app.party.lists.RechargePartyFragment;
import app.party.lists.RechargeWithServiceSaleFragment;

/**
 * LAPU recharge and recharge with service sale, from the dashboard through the party list, the sale
 * screens and (for pay now) the payment screens to the result; the checks and the amount rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    /**
     * LAPU recharge: party list -> party -> amount and commission -> summary -> LAPU number, operation
     * -> sale -> result; the sale is stored, the outstanding rises by the total, the LAPU balance falls
     * by the recharge.
     */
    @Test
    public void lapuRechargeSaleNowStoresTheSaleAndRaisesTheOutstanding() throws Exception {
        ServiceControler list = AppHost.open("LAPU Recharge");
        PaymentPartyFragment parties = AppHost.screen(list);
        // The outstanding and the LAPU balance are read before the sale, so the final checks
        // compare differences rather than fixed fixture values.
        double before = PaymentTest.outstanding("pty-2");
        double lapuBefore = balance("lapu_balance");

        ServiceControler form = goToParty(list, parties.partyList, "City Telecom");
        LapuRechargeFragment lapu = AppHost.screen(form);
        AppHost.waitFor(() -> lapu.goButton.getVisibility() == View.VISIBLE);
        assertEquals("Lapu", lapu.categoryText.getText().toString());
        assertEquals("Commission", lapu.comDisText.getText().toString());
        lapu.amountInput.setText("500");
        lapu.discountInput.setText("2");
        // The recharge amount adds the commission to the amount: 500 + 2 % of 500 = 510.0. The
        // LAPU balance later falls by this figure, while the party is charged only the 500.
        assertEquals("510.0", lapu.rechAmountText.getText().toString());
        lapu.goButton.performClick();

        ServiceControler summary = AppHost.follow(form);
        LapuSaleFragment sale = AppHost.screen(summary);
        AppHost.waitFor(() -> sale.saleLayout.getVisibility() == View.VISIBLE);
        assertEquals("500", sale.totalAmountText.getText().toString());
        // The LAPU picked here is the one the stored sale must name in party_lapu_no.
        pick(sale.lapuSpinner, 2);
        pick(sale.operationSpinner, 1);
        sale.saleButton.performClick();
        PaymentTest.fix();
        PaymentTest.confirm();

        ServiceControler result = AppHost.follow(summary);
        AppHost.waitFor(() -> AppHost.texts(result.getWindow().getDecorView()).contains("Successful"));
        // lastSale is the newest entry of recharge_sales, so it is read only after the result
        // screen shows the sale went through.
        JsonObject record = lastSale();
        assertEquals("pty-2", record.get("party").getAsString());
        assertEquals("9100000003", record.getAsJsonObject("products").getAsJsonObject("0").get("party_lapu_no").getAsString());
        assertEquals(before + 500, PaymentTest.outstanding("pty-2"), 0.001);
        assertEquals(lapuBefore - 510, balance("lapu_balance"), 0.001);
    }

    /** LAPU recharge paid now in cash (payment screens): the sale carries the payment, the outstanding stays. */
    @Test
    public void lapuRechargePayNowInCashStoresThePaymentWithTheSale() throws Exception {
        ServiceControler list = AppHost.open("LAPU Recharge");
        PaymentPartyFragment parties = AppHost.screen(list);
        double before = PaymentTest.outstanding("pty-1");
        ServiceControler form = goToParty(list, parties.partyList, "Sharma Mobile Store");
        LapuRechargeFragment lapu = AppHost.screen(form);
        AppHost.waitFor(() -> lapu.goButton.getVisibility() == View.VISIBLE);
        lapu.amountInput.setText("600");
        lapu.goButton.performClick();

        ServiceControler summary = AppHost.follow(form);
        LapuSaleFragment sale = AppHost.screen(summary);
        AppHost.waitFor(() -> sale.saleLayout.getVisibility() == View.VISIBLE);
        pick(sale.lapuSpinner, 1);
        pick(sale.operationSpinner, 1);
        sale.payNowButton.performClick();
        PaymentTest.fix();
        PaymentTest.confirm();

        // The notes, one 500 and one 100, add up to the 600 sale.
        ServiceControler result = PaymentTest.payCash(AppHost.follow(summary), null, "R-101", R.id.c_500, 1, R.id.c_100, 1);
        AppHost.waitFor(() -> AppHost.texts(result.getWindow().getDecorView()).contains("Successful"));
        JsonObject record = lastSale();
        assertEquals("1", record.get("pay_now").getAsString());
        assertEquals("cash", record.get("payment_mode").getAsString());
        assertEquals("600", record.get("pay_amount").getAsString());
        // Paid in full, so the outstanding must end where it started.
        assertEquals(before, PaymentTest.outstanding("pty-1"), 0.001);
    }

    /**
     * Recharge with service sale: a recharge line and a service line (decimal discounts), the totals
     * sheet with round-off, sale -> result.
     */
    @Test
    public void rechargeWithServiceSaleNowStoresBothLinesAndRaisesTheOutstanding() throws Exception {
        double before = PaymentTest.outstanding("pty-1");
        double rechargeBefore = balance("recharge_balance");
        RechargeWithServiceSaleFragment sale = openRechargeSale("Sharma Mobile Store");
        assertEquals("Recharge", sale.categoryNameText.getText().toString());

        // Both mobile id fields get the same value, so the line is accepted; a mismatch is refused
        // in the cart test.
        addRecharge(sale, "Prepaid Recharge", "prepaid_Talktime 100", "2.5", "Prepaid SIM A : 9200000011", "9876500001", "9876500001");
        addService(sale, "Screen Guard Fitting", "2", "2.5");
        assertEquals(2, sale.addedProductsList.getAdapter().getItemCount());
        // Recharge: 100 less 2.5 % = 97.50 + 18 % tax = 115.05.
        assertEquals("115.05", rowText(sale.addedProductsList, 0, R.id.tv_total_amount));

        sale.rechargeProceedButton.performClick();
        // finalAmountDialog is the totals sheet; its root view is taken from one of its fields so
        // the other labels can be looked up by id.
        View sheet = sale.finalAmountDialog.findViewById(R.id.tv_total_amount).getRootView();
        // Service: 118 with tax is 100 a piece; the flat 2.5 a piece, inclusive, is 5 x 100 / 118 = 4.24
        // off 200 = 195.76 + 18 % = 231.00.
        assertEquals("Rs. 346.05", ((TextView) sheet.findViewById(R.id.tv_total_amount)).getText().toString());
        // 115.05 + 231.00 = 346.05, rounded to 346 with a round-off of -0.05; the rounded figure
        // is what the confirm dialog asks the party to pay.
        assertEquals("Rs. 346", ((TextView) sheet.findViewById(R.id.tv_round_off_amount)).getText().toString());
        assertEquals("-0.05", ((TextView) sheet.findViewById(R.id.tv_round_off)).getText().toString().trim());
        // The recharge amount is the product's face value of 100, before discount and tax, and it
        // is what the recharge balance falls by at the end.
        assertEquals("100.0", ((TextView) sheet.findViewById(R.id.tv_recharge_amount)).getText().toString());
        sheet.findViewById(R.id.btn_sale).performClick();
        PaymentTest.fix();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Rs 346", ((TextView) confirm.findViewById(R.id.tv_pay_amount)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();

        ServiceControler result = AppHost.follow(sale.getActivity());
        AppHost.waitFor(() -> AppHost.texts(result.getWindow().getDecorView()).contains("Successful"));
        JsonObject record = lastSale();
        assertEquals("9876500001", record.getAsJsonObject("products").getAsJsonObject("0").get("mob_id").getAsString());
        assertEquals("svc-1", record.getAsJsonObject("services").getAsJsonObject("1").get("product_id").getAsString());
        // The outstanding rises by the rounded 346, not by 346.05.
        assertEquals(before + 346, PaymentTest.outstanding("pty-1"), 0.001);
        assertEquals(rechargeBefore - 100, balance("recharge_balance"), 0.001);
    }

    /** Pay now, part of it: a dealer's party-type discount; the unpaid rest is added to the outstanding. */
    @Test
    public void rechargeWithServicePayNowPartPaymentLeavesTheRestOutstanding() throws Exception {
        double before = PaymentTest.outstanding("pty-2");
        RechargeWithServiceSaleFragment sale = openRechargeSale("City Telecom");
        // A dealer gets the party-type discount of Data Pack 249: 3 %, so 249 - 7.47 = 241.53 + 18 % = 285.01.
        addRecharge(sale, "Prepaid Recharge", "prepaid_Data Pack 249", "3", "Prepaid SIM B : 9200000012", "9876500003", "9876500003");
        // For a dealer the cap shown is the party-type discount, so the 3 % typed sits exactly at
        // the cap.
        assertEquals("Max. Disc. is: 3.0 %", sale.maxDiscountText.getText().toString());
        assertEquals("285.01", rowText(sale.addedProductsList, 0, R.id.tv_total_amount));
        sale.rechargeProceedButton.performClick();
        sale.finalAmountDialog.findViewById(R.id.btn_pay_now).performClick();
        PaymentTest.fix();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        // Pays 200 of the rounded 285 as two 100 notes; the unpaid 285 - 200 = 85 is what the
        // outstanding must rise by.
        ServiceControler result = PaymentTest.payCash(AppHost.follow(sale.getActivity()), "200", "R-102", R.id.c_100, 2);
        AppHost.waitFor(() -> AppHost.texts(result.getWindow().getDecorView()).contains("Successful"));
        JsonObject record = lastSale();
        assertEquals("1", record.get("pay_now").getAsString());
        assertEquals("200", record.get("pay_amount").getAsString());
        assertEquals(before + 85, PaymentTest.outstanding("pty-2"), 0.001);
    }

    /** LAPU form: empty amount, commission over its cap, the last transactions sheet, a party without LAPU. */
    @Test
    public void lapuFormChecksCommissionCapEmptyAmountNoLapuAndShowsLastTransactions() throws Exception {
        ServiceControler list = AppHost.open("LAPU Recharge");
        PaymentPartyFragment parties = AppHost.screen(list);
        ServiceControler form = goToParty(list, parties.partyList, "Sharma Mobile Store");
        LapuRechargeFragment lapu = AppHost.screen(form);
        AppHost.waitFor(() -> lapu.goButton.getVisibility() == View.VISIBLE);

        // An empty amount is refused with a message instead of opening the summary.
        lapu.amountInput.setText("");
        lapu.goButton.performClick();
        shows(form, "Please Enter Amount");
        lapu.amountInput.setText("1000");
        lapu.discountInput.setText("5");
        // A commission above the cap shows the cap and turns the field red as soon as it is typed,
        // before go is tapped.
        assertEquals("Max. Commission is: 4.2 %", lapu.maxDiscountText.getText().toString());
        assertEquals(Color.RED, lapu.discountInput.getCurrentTextColor());
        lapu.goButton.performClick();
        shows(form, "Max. Commission is: 4.2");
        // No activity may start after the refused go tap, so the form stays in place.
        assertNull(shadowOf(form).getNextStartedActivity());

        lapu.lastTranButton.performClick();
        // The sheet field stays null until the button opens it, hence the null check inside the
        // wait.
        AppHost.waitFor(() -> lapu.lastTranSheet != null && lapu.lastTranSheet.isShowing());
        assertEquals("Sharma Mobile Store", lapu.partyTitleText.getText().toString());
        assertTrue(lapu.transactionList.getAdapter().getCount() > 0);

        // A party without a LAPU SIM gets the no-SIM layout, and its go button is invisible, not
        // gone.
        ServiceControler noLapu = goToParty(list, parties.partyList, "Gupta Electronics");
        LapuRechargeFragment none = AppHost.screen(noLapu);
        assertEquals(View.VISIBLE, none.noSimLayout.getVisibility());
        assertEquals(View.INVISIBLE, none.goButton.getVisibility());
    }

    /** Recharge cart: empty cart, products offered by party type, no recharge line, mobile id mismatch, party limit. */
    @Test
    public void rechargeCartChecksEmptyCartMobileIdAndPartyLimit() throws Exception {
        JsonObject gupta = PaymentTest.party("pty-3");
        // Headroom is the party's over_limit minus its current outstanding; the service lines
        // below are sized to pass it.
        double headroom = Double.parseDouble(gupta.get("over_limit").getAsString()) - PaymentTest.outstanding("pty-3");
        RechargeWithServiceSaleFragment sale = openRechargeSale("Gupta Electronics");

        // With an empty cart, the proceed tap must not open the totals sheet.
        sale.rechargeProceedButton.performClick();
        assertFalse(sale.finalAmountDialog.isShowing());

        // DTH packs are sold to dealers only, at a fixed price.
        sale.selectSubCategoryLayout.performClick();
        tapItem(sale.itemListDialog, "DTH Recharge");
        AppHost.waitFor(() -> sale.selectProductLayout.getVisibility() == View.VISIBLE);
        // For DTH the MRP field is locked to the fixed price, and tapping the product picker here
        // gives only the toast asking for the sub-category again.
        assertFalse(sale.mrpInput.isEnabled());
        sale.selectProductLayout.performClick();
        assertEquals("Products are not loaded properly, Please select Sub Category Again...", ShadowToast.getTextOfLatestToast());

        // Screen Guard Fitting is 118 a piece with tax: enough pieces to pass the party's limit.
        addService(sale, "Screen Guard Fitting", String.valueOf((int) (headroom / 118) + 1), "0");
        // A cart that holds only service lines is refused at sale time, because a recharge line is
        // needed.
        sale.rechargeProceedButton.performClick();
        sale.finalAmountDialog.findViewById(R.id.btn_sale).performClick();
        shows(sale.getActivity(), "Please Add Product");

        // The two mobile ids differ, so the line is refused and the cart keeps only the service
        // line.
        addRecharge(sale, "Prepaid Recharge", "prepaid_Data Pack 249", "10", "Prepaid SIM B : 9200000012", "9876500002", "9876500009");
        shows(sale.getActivity(), "Mob Id and Confirm Mob Id most be same...");
        assertEquals(1, sale.addedProducts.size());
        // Correcting the confirmation and tapping add again accepts the recharge line from the
        // values still in the form.
        sale.confirmMobileIdField.setText("9876500002");
        sale.addRechargeButton.performClick();
        assertEquals(2, sale.addedProducts.size());

        // With both kinds of line in the cart, the limit check is reached; it refuses the sale and
        // starts no activity.
        sale.rechargeProceedButton.performClick();
        sale.finalAmountDialog.findViewById(R.id.btn_sale).performClick();
        shows(sale.getActivity(), "Limit Crossed , please check the Party limit.");
        assertNull(shadowOf(sale.getActivity()).getNextStartedActivity());
    }

    /** Deleting one of two lines of the same recharge product removes the tapped line. */
    @Test
    public void deletingARechargeLineRemovesTheTappedOne() throws Exception {
        RechargeWithServiceSaleFragment sale = openRechargeSale("Sharma Mobile Store");
        addRecharge(sale, "Prepaid Recharge", "prepaid_Talktime 100", "0", "Prepaid SIM A : 9200000011", "9876500001", "9876500001");
        addRecharge(sale, "Prepaid Recharge", "prepaid_Talktime 100", "0", "Prepaid SIM A : 9200000011", "9876500002", "9876500002");
        assertEquals(2, sale.addedProductsList.getAdapter().getItemCount());
        // The idles let the RecyclerView lay out its rows, since getChildAt only sees laid-out
        // children, and then apply the removal.
        AppHost.idle(100);
        sale.addedProductsList.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        AppHost.idle(100);
        assertEquals(1, sale.addedProductsList.getAdapter().getItemCount());
        // The line left is the second one added, so the tap removed its own row and not another
        // line of the same product.
        assertEquals("9876500002", rowText(sale.addedProductsList, 0, R.id.tv_mob_id));
    }

    /** The LAPU summary's amounts for commission and discount (percent, flat) under inclusive and exclusive tax. */
    @Test
    public void lapuSummaryCommissionAndDiscountRules() throws Exception {
        // Each summary string below is MRP, commission, net, tax and total, in that order and
        // joined by spaces.
        SignInTest.signIn("fse1", "fse1pass", false);
        // Commission is shown but not taken off; inclusive MRP holds the tax.
        assertEquals("100.00 2.00(2%) 100.00 18.00(18%) 118", summary("Commission", "inclusive", "118", "2", "0"));
        // Inclusive 118 is 100 before tax, and exclusive 100 is already pre-tax, so both give the
        // same row: the commission is shown but the net stays 100.
        assertEquals("100.00 2.00(2%) 100.00 18.00(18%) 118", summary("Commission", "exclusive", "100", "2", "0"));
        // Discount: "0" a percent of the pre-tax price, else flat; tax on what is left.
        assertEquals("100.00 2.00(2%) 98.00 17.64(18%) 116", summary("Discount", "inclusive", "118", "2", "0"));
        // A flat 5 off: net 95.00, tax 17.10, total 112.10 shown as 112.
        assertEquals("100.00 5 flat 95.00 17.10(18%) 112", summary("Discount", "inclusive", "118", "5", "1"));
        // An exclusive MRP is shown as typed (100, not 100.00): 3 % gives 97.00 + 17.46 = 114.46,
        // shown as 114.
        assertEquals("100 3.00(3%) 97.00 17.46(18%) 114", summary("Discount", "exclusive", "100", "3", "0"));
        // Flat exclusive gives 95.00 + 17.10 = 112. In the next case, 3 % of 100.40 is 3.012,
        // shown as 3.01; the net 97.388 shows as 97.39, the tax is 17.53, and the total 114.92
        // shows as 115.
        assertEquals("100 5 flat 95.00 17.10(18%) 112", summary("Discount", "exclusive", "100", "5", "1"));
        // An MRP with paise under a percent discount.
        assertEquals("100.40 3.01(3%) 97.39 17.53(18%) 115", summary("Discount", "exclusive", "100.40", "3", "0"));
        // In a comma locale the MRP stays dot-decimal, as the sale request reads it back.
        Locale locale = Locale.getDefault();
        // A comma-decimal default is set and then restored in finally, so a failing check cannot
        // leave later tests formatting numbers that way.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertTrue(summary("Discount", "inclusive", "118", "2", "0").startsWith("100.00 "));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** The LAPU sale summary for the values the LAPU form leaves, opened by the router as "lapuSale". */
    static String summary(String mode, String taxSetting, String mrp, String comm, String discountType) {
        // One MRP string fills MRP, net and recharge amount, and the tax is fixed at 18 %, so
        // every case above is computed at 18 %.
        RechargePojo pojo = new RechargePojo();
        pojo.setMrp(mrp);
        pojo.setNetAmount(mrp);
        pojo.setRechargeAmount(mrp);
        pojo.setComm(comm);
        pojo.setTax("18");
        // "0" means a percent discount and "1" a flat one, as the cases above use them.
        pojo.setDecountType(discountType);
        // These static fields are what the sale screen reads, so they are set before the activity
        // below is built.
        StaticUtility.rechargeRequestPojo = pojo;
        StaticUtility.LapuHasDiscountOrCommission = mode;
        StaticUtility.taxSetting = taxSetting;
        StaticUtility.partyid = "pty-2";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceControler.class).putExtra("service", "lapuSale");
        // setup() takes the activity through start and resume, so the fragment's texts are already
        // filled when they are read.
        LapuSaleFragment sale = AppHost.screen(Robolectric.buildActivity(ServiceControler.class, intent).setup().get());
        return sale.mrpText.getText() + " " + sale.commissionText.getText() + " " + sale.netAmountText.getText()
                + " " + sale.taxText.getText() + " " + sale.totalAmountText.getText();
    }

    /** Taps the go button of the party with that name in a party list; returns the screen it opens. */
    static ServiceControler goToParty(ServiceControler list, ListView parties, String name) throws Exception {
        // The party list sets its adapter only after loading, so the row lookup waits for it.
        AppHost.waitFor(() -> parties.getAdapter() != null);
        ServiceSaleTest.row(parties, R.id.party_name, name).findViewById(R.id.go).performClick();
        return AppHost.follow(list);
    }

    /** Picks an entry of a MaterialSpinner from its drop-down list, as a tap does. */
    static void pick(MaterialSpinner spinner, int index) {
        // Picking the entry already selected returns at once; this also keeps the row arithmetic
        // below from dealing with index equal to the selection.
        if (index == spinner.getSelectedIndex()) return;
        spinner.expand();
        ListView entries = spinner.getListView();
        // The drop-down leaves out the selected entry, so entries after it sit one row higher:
        // with entry 0 selected, index 2 is row 1.
        int row = index > spinner.getSelectedIndex() ? index - 1 : index;
        entries.performItemClick(entries.getAdapter().getView(row, null, entries), row, row);
        AppHost.idle(300);
        // The check afterwards confirms the row arithmetic reached the intended entry.
        assertEquals(index, spinner.getSelectedIndex());
    }

    /** Opens the recharge-with-service screen for a party and waits until it has loaded. */
    static RechargeWithServiceSaleFragment openRechargeSale(String partyName) throws Exception {
        ServiceControler list = AppHost.open("Recharge with Service Sale");
        RechargePartyFragment parties = AppHost.screen(list);
        ServiceControler screen = goToParty(list, parties.partyList, partyName);
        RechargeWithServiceSaleFragment sale = AppHost.screen(screen);
        // Lines can be added only once the details show and the service products have loaded, so
        // the wait needs both.
        AppHost.waitFor(() -> sale.detailsScrollView.getVisibility() == View.VISIBLE && sale.serviceProducts != null);
        return sale;
    }

    /** Adds a recharge line: sub-category, product, discount, SIM, mobile id twice, operation. */
    static void addRecharge(RechargeWithServiceSaleFragment sale, String subCategory, String product,
                            String discount, String sim, String mobId, String confirmMobId) throws Exception {
        sale.selectSubCategoryLayout.performClick();
        tapItem(sale.itemListDialog, subCategory);
        // The product and SIM pickers depend on the sub-category's products and the recharge SIMs,
        // so the next taps wait until both lists are non-empty.
        AppHost.waitFor(() -> !sale.subCategoryProducts.isEmpty() && !sale.rechargeSims.isEmpty());
        sale.selectProductLayout.performClick();
        tapItem(sale.itemListDialog, product);
        sale.discountInput.setText(discount);
        sale.selectRechargeSimLayout.performClick();
        tapItem(sale.itemListDialog, sim);
        sale.mobileIdField.setText(mobId);
        sale.confirmMobileIdField.setText(confirmMobId);
        // Every recharge line added through this helper uses operation index 2.
        pick(sale.operationSpinner, 2);
        sale.addRechargeButton.performClick();
    }

    static void addService(RechargeWithServiceSaleFragment sale, String service, String qty, String discount) {
        sale.selectServiceLayout.performClick();
        // The service is found by its name in the service dialog's product list, and that row's
        // parent view takes the tap.
        ServiceSaleTest.row(sale.serviceProductListDialog.findViewById(R.id.lv_product_list), R.id.tv_product_name, service)
                .findViewById(R.id.ll_parent_view).performClick();
        sale.serviceQuantityField.setText(qty);
        sale.serviceDiscountField.setText(discount);
        sale.addServiceLayout.performClick();
    }

    /** Taps the row of a bottom-sheet list (RecyclerView of item_ind_item rows) that shows the text. */
    static void tapItem(android.app.Dialog sheet, String text) {
        RecyclerView rows = sheet.findViewById(R.id.rv_item_list);
        // Rows are matched by exact text and the first match is tapped; with no match, the test
        // fails naming the text.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = ReportTest.boundRow(rows, i);
            if (((TextView) row.findViewById(R.id.tv_item_name)).getText().toString().equals(text)) {
                row.findViewById(R.id.ll_parent_view).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static String rowText(RecyclerView rows, int position, int id) {
        // Reads one text view of the row bound at that position, so positions count from the
        // adapter, not from the visible children.
        return ((TextView) ReportTest.boundRow(rows, position).findViewById(id)).getText().toString();
    }

    /** Waits until the screen shows the text (a snackbar's message, say), then lets a snackbar time out. */
    static void shows(android.app.Activity screen, String text) throws InterruptedException {
        AppHost.waitFor(() -> AppHost.texts(screen.getWindow().getDecorView()).contains(text));
        // The 3.5 s idle outlasts a snackbar's long duration, so a later check does not match this
        // message while it is still on screen.
        AppHost.idle(3500);
    }

    static double balance(String key) throws Exception {
        // Balances come from the first user in the backend data, where they are stored as strings
        // under balances.
        JsonObject user = AppHost.backend().data.getAsJsonArray("users").get(0).getAsJsonObject();
        return Double.parseDouble(user.getAsJsonObject("balances").get(key).getAsString());
    }

    static JsonArray sales() throws Exception {
        JsonArray sales = AppHost.backend().data.getAsJsonArray("recharge_sales");
        // Before any recharge sale the key can be absent, which gives an empty array instead of
        // null.
        return sales == null ? new JsonArray() : sales;
    }

    static JsonObject lastSale() throws Exception {
        // The newest sale is the last one appended; with no sales the index is -1 and the get
        // throws.
        return sales().get(sales().size() - 1).getAsJsonObject();
    }
}
