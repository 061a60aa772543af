package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.party.lists.LapuRechargeFragment;
import app.party.lists.LapuSaleFragment;
import app.party.lists.PaymentPartyFragment;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /** The party row with the given name in a party list, and taps its go button. */
    static ServiceControler goToParty(ServiceControler list, ListView parties, String name) throws Exception {
        AppHost.waitFor(() -> parties.getAdapter() != null);
        for (int i = 0; i < parties.getAdapter().getCount(); i++) {
            View row = parties.getAdapter().getView(i, null, parties);
            if (((TextView) row.findViewById(R.id.party_name)).getText().toString().equals(name)) {
                row.findViewById(R.id.go).performClick();
                return AppHost.follow(list);
            }
        }
        throw new AssertionError("no party " + name);
    }

    /** Picks an entry of a MaterialSpinner from its drop-down list, as a tap does. */
    static void pick(MaterialSpinner spinner, int index) {
        int row = index > spinner.getSelectedIndex() ? index - 1 : index;
        spinner.getListView().performItemClick(null, row, row);
    }

    static JsonObject party(String hashId) throws Exception {
        for (JsonElement e : AppHost.backend().data.getAsJsonArray("parties")) {
            if (e.getAsJsonObject().get("hash_id").getAsString().equals(hashId)) return e.getAsJsonObject();
        }
        throw new AssertionError(hashId);
    }

    static double outstanding(String hashId) throws Exception {
        return Double.parseDouble(party(hashId).get("outstanding").getAsString());
    }

    static double balance(String key) throws Exception {
        JsonObject user = AppHost.backend().data.getAsJsonArray("users").get(0).getAsJsonObject();
        return Double.parseDouble(user.getAsJsonObject("balances").get(key).getAsString());
    }

    static JsonObject lastSale() throws Exception {
        JsonArray sales = AppHost.backend().data.getAsJsonArray("recharge_sales");
        return sales.get(sales.size() - 1).getAsJsonObject();
    }

    @Test
    public void lapuRechargeSaleNowStoresTheSaleAndRaisesTheOutstanding() throws Exception {
        ServiceControler list = AppHost.open("LAPU Recharge");
        PaymentPartyFragment parties = AppHost.screen(list);
        double before = outstanding("pty-2");
        double lapuBefore = balance("lapu_balance");

        ServiceControler form = goToParty(list, parties.partyList, "City Telecom");
        LapuRechargeFragment lapu = AppHost.screen(form);
        AppHost.waitFor(() -> lapu.goButton.getVisibility() == View.VISIBLE);
        assertEquals("Lapu", lapu.categoryText.getText().toString());
        assertEquals("Commission", lapu.comDisText.getText().toString());
        lapu.amountInput.setText("500");
        lapu.discountInput.setText("2");
        assertEquals("510.0", lapu.rechAmountText.getText().toString());
        lapu.goButton.performClick();

        ServiceControler summary = AppHost.follow(form);
        LapuSaleFragment sale = AppHost.screen(summary);
        AppHost.waitFor(() -> sale.saleLayout.getVisibility() == View.VISIBLE);
        assertEquals("500", sale.totalAmountText.getText().toString());
        pick(sale.lapuSpinner, 2);
        pick(sale.operationSpinner, 1);
        sale.saleButton.performClick();
        AppHost.idle(300);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();

        ServiceControler result = AppHost.follow(summary);
        AppHost.waitFor(() -> AppHost.texts(result.getWindow().getDecorView()).contains("Successful"));
        JsonObject record = lastSale();
        assertEquals("pty-2", record.get("party").getAsString());
        assertEquals("9100000003", record.getAsJsonObject("products").getAsJsonObject("0").get("party_lapu_no").getAsString());
        assertEquals(before + 500, outstanding("pty-2"), 0.001);
        assertEquals(lapuBefore - 510, balance("lapu_balance"), 0.001);
    }
}
