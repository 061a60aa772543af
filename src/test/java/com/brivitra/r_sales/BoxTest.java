package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ralraria.BoxSaleFragment;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BoxTest {

    /** Box sale: two boxes with their accessories to a party; the boxes move to the party. */
    @Test
    public void sellBoxesWithAccessoriesToParty() throws Exception {
        BackendServer backend = AppHost.backend();
        int sales = count(backend, "box_sales");
        ServiceControler router = AppHost.open("Box Sale");
        BoxSaleFragment sale = AppHost.screen(router);
        AppHost.waitFor(() -> sale.detailsScrollView.getVisibility() == View.VISIBLE);
        View root = sale.getView();

        pick(root.findViewById(R.id.msp_select_receive_type), "BOX & ODU");
        root.findViewById(R.id.tv_party_name).performClick();
        AppHost.idle(300);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "City Telecom");
        AppHost.waitFor(() -> root.findViewById(R.id.tv_party_odu_details).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.tv_party_odu_details).performClick();
        AppHost.idle(300);
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppHost.texts(details).toString(), AppHost.texts(details).contains("HD Set-Top Box"));
        ShadowDialog.getLatestDialog().dismiss();

        String first = addBox(root, "HD Box", "HD Set-Top Box");
        String second = addBox(root, "SD Box", "SD Set-Top Box");
        AppHost.idle(300);
        assertTrue(AppHost.texts(root).containsAll(java.util.Arrays.asList(first, second)));

        root.findViewById(R.id.btn_sale).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        ServiceControler status = AppHost.follow(router);
        AppHost.waitFor(() -> status.findViewById(R.id.status_msg) != null
                && ((TextView) status.findViewById(R.id.status_msg)).getText().length() > 0);
        assertEquals("Your request was successfully submitted", ((TextView) status.findViewById(R.id.status_msg)).getText().toString());
        assertEquals(sales + 1, count(backend, "box_sales"));
        assertEquals("pty-2", holderOf(backend, first));
        assertEquals("pty-2", holderOf(backend, second));
    }

    /** Picks category, box and the first free serial number, adds the box; returns its serial number. */
    private static String addBox(View root, String category, String box) {
        pick(root.findViewById(R.id.msp_select_category), category);
        pick(root.findViewById(R.id.msp_select_box), box);
        MaterialSpinner serials = root.findViewById(R.id.msp_select_serial_no);
        String serial = serials.getListView().getAdapter().getItem(0).toString();
        pick(serials, serial);
        root.findViewById(R.id.btn_add_box).performClick();
        return serial;
    }

    /** Opens the spinner and taps the entry that starts with the text, as the user does. */
    static void pick(MaterialSpinner spinner, String text) {
        ListView list = spinner.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith(text)) {
                spinner.expand();
                list.performItemClick(null, i, i);
                AppHost.idle(100);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + spinner.getItems());
    }

    /** Taps the clickable row that shows the text. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + AppHost.texts(root));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppHost.idle(300);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int count(BackendServer backend, String key) {
        return backend.data.has(key) ? backend.data.getAsJsonArray(key).size() : 0;
    }

    private static String holderOf(BackendServer backend, String serial) {
        for (JsonElement e : backend.data.getAsJsonArray("boxes")) {
            JsonObject unit = e.getAsJsonObject();
            if (unit.get("serial_no").getAsString().equals(serial)) return unit.get("holder").getAsString();
        }
        return null;
    }
}
