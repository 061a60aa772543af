package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cheque.PaymentResultFragment;
import com.brivitra.r_sales.ui.fragment.report.ReportListFragment;
import app.dorbebex.party.PartySearchFragment;
import app.dorbebex.party.ServiceSaleFragment;

@RunWith(RobolectricTestRunner.class)
public class ServiceSaleTest {

    /** Dashboard -> party search -> the party's "go" -> the service sale screen. */
    static ServiceControler openSale(String partyName) throws Exception {
        ServiceControler search = AppHost.open("Service Sale");
        PartySearchFragment parties = AppHost.screen(search);
        AppHost.waitFor(() -> parties.partyList.getAdapter() != null);
        // The search keeps the parties whose name holds the text, in any case.
        AppHost.type(parties.rootView, R.id.search, partyName.substring(2, 6).toUpperCase());
        assertEquals(1, parties.partyList.getAdapter().getCount());
        ServiceControler sale = RechargeTest.goToParty(search, parties.partyList, partyName);
        ServiceSaleFragment screen = AppHost.screen(sale);
        AppHost.waitFor(() -> screen.productDetailLayout.getVisibility() == View.VISIBLE);
        return sale;
    }

    /** The list row whose text view (id) shows the text. */
    static View row(ListView list, int id, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (((TextView) row.findViewById(id)).getText().toString().equals(text)) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Picks the service from the product sheet, types quantity and discount, and adds it. */
    static void addService(ServiceSaleFragment screen, String title, String qty, String disc) {
        screen.selectProductLayout.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView products = sheet.findViewById(R.id.lv_product_list);
        row(products, R.id.tv_product_name, title).findViewById(R.id.ll_parent_view).performClick();
        AppHost.idle(100);
        AppHost.type(screen.rootView, R.id.et_qty, qty);
        AppHost.type(screen.rootView, R.id.et_disc, disc);
        screen.addProductLayout.performClick();
        AppHost.idle(100);
    }

    /** The outstanding the party search list shows for the party (a fresh sign-in). */
    static int shownOutstanding(String partyName) throws Exception {
        ServiceControler search = AppHost.open("Service Sale");
        PartySearchFragment parties = AppHost.screen(search);
        AppHost.waitFor(() -> parties.partyList.getAdapter() != null);
        View row = row(parties.partyList, R.id.party_name, partyName);
        return Integer.parseInt(((TextView) row.findViewById(R.id.outstanding)).getText().toString());
    }

    @Test
    public void sellServicesToAPartyOnCredit() throws Exception {
        int before = shownOutstanding("Sharma Mobile Store");
        ServiceControler sale = openSale("Sharma Mobile Store");
        ServiceSaleFragment screen = AppHost.screen(sale);
        // Inclusive tax: 118 is 100 + 18 %; Rs 5 off per piece on 3 pieces, less its tax, is 12.71.
        addService(screen, "Screen Guard Fitting", "3", "5");
        addService(screen, "Software Update", "1", "0");
        assertEquals("Rs. 575", screen.finalSaleAmountText.getText().toString());
        screen.saleButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Rs 575", ((TextView) confirm.findViewById(R.id.tv_pay_amount)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();

        ServiceControler status = AppHost.follow(sale);
        AppHost.waitFor(() -> AppHost.screen(status) instanceof PaymentResultFragment);
        assertTrue(AppHost.texts(AppHost.screen(status).getView()).contains("Successful"));
        assertEquals(before + 575, shownOutstanding("Sharma Mobile Store"));

        // The service sale report lists it, to be paid later.
        ReportListFragment report = AppHost.screen(ReportTest.card(AppHost.open("Reports"), R.id.ll_service_report));
        AppHost.waitFor(() -> report.reportList.getAdapter() != null);
        String newest = ReportTest.shown(ReportTest.row(report.reportList, 0));
        assertTrue(newest, newest.startsWith("Sharma Mobile Store|") && newest.contains("|575.00|") && newest.contains("Pay Later"));

        // The party's last transactions list the sale.
        ServiceSaleFragment again = AppHost.screen(openSale("Sharma Mobile Store"));
        again.lastTransactionButton.performClick();
        AppHost.waitFor(() -> again.lastTransactionSheet != null && again.lastTransactionSheet.isShowing());
        View first = again.lastTransactionList.getAdapter().getView(0, null, again.lastTransactionList);
        assertEquals("Rs 575.00", ((TextView) first.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(String.valueOf(before + 575) + ".00",
                ((TextView) first.findViewById(R.id.tv_closing_balance)).getText().toString());
    }

    /** Counter Cash Sale (system-defined, pay now only) buys within its limit and pays in full. */
    @Test
    public void payNowInCash() throws Exception {
        double before = PaymentTest.outstanding("pty-cash");
        ServiceControler sale = openSale("Counter Cash Sale");
        ServiceSaleFragment screen = AppHost.screen(sale);
        addService(screen, "Data Transfer", "2", "0");
        screen.payNowButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        // The payment screen offers the sale's total, paid in cash.
        ServiceControler payment = AppHost.follow(sale);
        View form = AppHost.screen(payment).getView();
        assertEquals("118", ((TextView) form.findViewById(R.id.amount)).getText().toString());
        String receipt = "S-" + System.nanoTime();
        ServiceControler status = PaymentTest.payCash(payment, null, receipt, R.id.c_100, 1, R.id.c_10, 1, R.id.c_5, 1, R.id.c_2, 1, R.id.c_1, 1);
        AppHost.waitFor(() -> AppHost.screen(status) instanceof PaymentResultFragment);
        assertTrue(AppHost.texts(AppHost.screen(status).getView()).contains("Successful"));
        assertEquals(before, PaymentTest.outstanding("pty-cash"), 0.001);
        JsonArray sales = AppHost.backend().data.getAsJsonArray("service_sales");
        JsonObject stored = sales.get(sales.size() - 1).getAsJsonObject();
        assertEquals(receipt, stored.get("manual_money_receipt_no").getAsString());
        assertEquals("cash", stored.get("payment_mode").getAsString());
        assertEquals(1, stored.get("pay_now").getAsInt());
    }

    @Test
    public void theCartsChecksAndTotals() throws Exception {
        ServiceControler sale = openSale("Gupta Electronics");
        ServiceSaleFragment screen = AppHost.screen(sale);

        // A discount above the service's maximum, or no quantity, is refused: the cart stays empty.
        addService(screen, "Screen Guard Fitting", "2", "12");
        assertEquals("Max Discount is 10.0", ShadowToast.getTextOfLatestToast());
        addService(screen, "Screen Guard Fitting", "", "1");
        assertEquals("Quantity field must not be empty or zero", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.emptyCartLayout.getVisibility());

        // A 2 % discount on 40 x 200 is 160, less its tax 135.59: 7864.41 + 18 % = 9280, with 59 for the other.
        addService(screen, "Software Update", "40", "2");
        addService(screen, "Data Transfer", "1", "0");
        assertEquals("Rs. 9339", screen.finalSaleAmountText.getText().toString());

        // The party's limit is 8000: a sale of 9339 crosses it, whatever the party owes, and goes nowhere.
        screen.saleButton.performClick();
        AppHost.idle(200);
        assertTrue(AppHost.texts(sale.getWindow().getDecorView()).contains("Limit Crossed , please check the Party limit."));
        assertNull(shadowOf(sale).getNextStartedActivity());

        // Removing a line takes it off the totals; removing the last one empties the cart.
        screen.addedProductsList.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        AppHost.idle(200);
        assertEquals("Rs. 59", screen.finalSaleAmountText.getText().toString());
        screen.addedProductsList.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        AppHost.idle(200);
        assertEquals(View.VISIBLE, screen.emptyCartLayout.getVisibility());
        assertFalse(screen.saleButton.isShown());
    }

    /** A service added with the discount left empty counts as no discount. */
    @Test
    public void anEmptyDiscountCountsAsNone() throws Exception {
        ServiceControler sale = openSale("Gupta Electronics");
        ServiceSaleFragment screen = AppHost.screen(sale);
        addService(screen, "Screen Guard Fitting", "1", "");
        assertEquals(1, screen.addedProductsList.getAdapter().getItemCount());
        assertEquals("Rs. 118", screen.finalSaleAmountText.getText().toString());
    }
}
