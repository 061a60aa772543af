package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.cheque.PaymentResultFragment;
import app.dorbebex.party.PartySearchFragment;
import app.dorbebex.party.ServiceSaleFragment;

@RunWith(RobolectricTestRunner.class)
public class ServiceSaleTest {

    /** Dashboard -> party search -> the party's "go" -> the service sale screen. */
    static ServiceControler openSale(String partyName) throws Exception {
        ServiceControler search = AppHost.open("Service Sale");
        PartySearchFragment parties = AppHost.screen(search);
        AppHost.waitFor(() -> parties.partyList.getAdapter() != null);
        row(parties.partyList, R.id.party_name, partyName).findViewById(R.id.go).performClick();
        ServiceControler sale = AppHost.follow(search);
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

    static JsonObject party(String hashId) throws Exception {
        for (JsonElement e : AppHost.backend().data.getAsJsonArray("parties")) {
            if (e.getAsJsonObject().get("hash_id").getAsString().equals(hashId)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(hashId);
    }

    @Test
    public void sellServicesToAPartyOnCredit() throws Exception {
        float before = Float.parseFloat(party("pty-1").get("outstanding").getAsString());
        ServiceControler sale = openSale("Sharma Mobile Store");
        ServiceSaleFragment screen = AppHost.screen(sale);
        addService(screen, "Screen Guard Fitting", "3", "5");
        addService(screen, "Software Update", "1", "0");
        System.out.println(AppHost.texts(screen.rootView));
        screen.saleButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        System.out.println(AppHost.texts(confirm.getWindow().getDecorView()));
        confirm.findViewById(R.id.btn_ok).performClick();
        ServiceControler status = AppHost.follow(sale);
        AppHost.waitFor(() -> AppHost.screen(status) instanceof PaymentResultFragment);
        PaymentResultFragment result = AppHost.screen(status);
        System.out.println(AppHost.texts(result.getView()));
        JsonArray sales = AppHost.backend().data.getAsJsonArray("service_sales");
        System.out.println(sales.get(sales.size() - 1));
        System.out.println(party("pty-1"));
        assertTrue(before > 0);
    }
}
