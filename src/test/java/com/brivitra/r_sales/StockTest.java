/*
 * Exercises the stock screens end to end: stock on hand and received stock under Reports, and the
 * stock transfer list with its add and edit form. Each test reaches a screen through AppHost and
 * acts on views as a user would. Shown quantities are compared with the backend's JSON, read
 * through held and serialsInStock, so the expectations follow whatever counts the data starts
 * with. The helpers find rows in ListView and RecyclerView adapters, return the latest dialog's
 * view tree and read the snackbar text. Several of them idle the looper briefly first so the UI
 * can settle.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.stock.available.AddStokeTransferFragment;
import app.stock.available.AvailableStokeListFragment;
import app.stock.available.ReceivedStokeFragment;
import app.stock.available.StokeTransferFragment;
import app.stock.available.ViewReceivedStokeFragment;

@RunWith(RobolectricTestRunner.class)
public class StockTest {

    @Test
    public void stockOnHandFiltersBySubCategoryAndProduct() throws Exception {
        // Opens Reports, then its available-stock card. AppHost.screen yields the fragment that
        // the resulting activity hosts.
        ServiceControler stock = ReportTest.card(AppHost.open("Reports"), R.id.ll_available_stoke);
        AvailableStokeListFragment screen = AppHost.screen(stock);
        AppHost.waitFor(() -> screen.stockListView.isShown());
        List<String> all = rows(screen.stockListView);
        // Product names show with a lower-case sub-category prefix and an underscore.
        // all.toString() serves as the failure message, so a miss prints every row's text.
        assertTrue(all.toString(), all.contains("chargers_Fast Charger 18W") && all.contains("earphones_Wired Earphones"));
        // The expected quantity comes from the backend's count for fse1, not from a fixed number.
        assertTrue(all.contains("Stoke : " + remaining("prd-2")));

        screen.filterButton.performClick();
        // The filter opens as a dialog, so its spinners are found in the decor view that sheet()
        // returns.
        View sheet = sheet();
        BoxTest.pick(sheet.findViewById(R.id.msp_sub_category), "Earphones");
        MaterialSpinner products = sheet.findViewById(R.id.msp_product);
        // The product spinner only fills after the sub-category pick has loaded its products,
        // hence the poll for the item.
        AppHost.waitFor(() -> products.isShown() && products.getItems().contains("Wired Earphones"));
        BoxTest.pick(sheet.findViewById(R.id.msp_product), "Wired Earphones");
        sheet.findViewById(R.id.btn_apply).performClick();
        AppHost.waitFor(() -> screen.stockListView.isShown());
        // Filtering by both sub-category and product leaves one row, showing the sub-category, the
        // prefixed name and that product's count.
        assertEquals(1, screen.stockListView.getAdapter().getCount());
        List<String> shown = rows(screen.stockListView);
        assertTrue(shown.toString(), shown.containsAll(List.of("Earphones", "earphones_Wired Earphones", "Stoke : " + remaining("prd-3"))));
    }

    @Test
    public void receivedStockFiltersBySourceAndOpensDetails() throws Exception {
        ServiceControler received = ReportTest.card(AppHost.open("Reports"), R.id.ll_stoke_received);
        ReceivedStokeFragment screen = AppHost.screen(received);
        AppHost.waitFor(() -> screen.recyclerView.isShown());
        List<String> all = rows(screen.recyclerView);
        assertTrue(all.toString(), all.contains("RCV-0001") && all.contains("RCV-0002"));

        screen.filterButton.performClick();
        View sheet = sheet();
        // With the source set to FIRM, RCV-0002 must drop out while RCV-0001 stays. The wait polls
        // on the removal because the filtered list reloads asynchronously.
        BoxTest.pick(sheet.findViewById(R.id.msp_received_from), "FIRM");
        sheet.findViewById(R.id.btn_apply).performClick();
        AppHost.waitFor(() -> screen.recyclerView.isShown() && !rows(screen.recyclerView).contains("RCV-0002"));
        assertTrue(rows(screen.recyclerView).contains("RCV-0001"));

        // The first laid-out row is expected to be RCV-0001 after filtering. Its ll_parent_view
        // click starts the details screen.
        screen.recyclerView.getChildAt(0).findViewById(R.id.ll_parent_view).performClick();
        ServiceControler details = AppHost.follow(received);
        ViewReceivedStokeFragment detail = AppHost.screen(details);
        AppHost.waitFor(() -> detail.detailsScrollView.isShown());
        List<String> texts = AppHost.texts(detail.detailsScrollView);
        assertTrue(texts.toString(), texts.contains("RCV-0001") && texts.contains("Opening stock")
                && texts.contains("chargers_Fast Charger 18W") && texts.contains("earphones_Wired Earphones"));
        // The final amount is shown with two decimals, unlike the transfer form's one-decimal
        // totals.
        assertEquals("9897.00", detail.finalAmountText.getText().toString());
    }

    /** fse1 transfers to dse1 (Meena Shah): the stock leaves fse1 and dse1 receives it. */
    @Test
    public void transferMovesStockAndCanBeEdited() throws Exception {
        // Counts are read from the backend before the transfer, so the later checks compare
        // differences: fse1 loses what it sends and dse1 gains it.
        int cables = remaining("prd-2");
        int earphones = remaining("prd-3");
        int dseEarphones = held("prd-3", "dse1");
        ServiceControler list = AppHost.open("Stock Transfer");
        StokeTransferFragment transfers = AppHost.screen(list);
        AppHost.waitFor(() -> !transfers.loadingLayout.isShown());
        transfers.addButton.performClick();
        ServiceControler adding = AppHost.follow(list);
        AddStokeTransferFragment form = AppHost.screen(adding);
        // The form is ready once its scroll view shows and more than one employee name has loaded.
        AppHost.waitFor(() -> form.contentScrollView.isShown() && form.employeeNames.size() > 1);

        BoxTest.pick(form.employeeSpinner, "Meena Shah");
        pickProduct(form, "Chargers", "chargers_USB-C Cable 1m");
        form.qtyEdit.setText("3");
        // Quantity 3 gives a line total of 450.00, so the cable is priced at 150 each in the data.
        assertEquals("450.00", form.totalText.getText().toString());
        form.addToCartLayout.performClick();
        pickProduct(form, "Earphones", "earphones_Wired Earphones");
        // Earphones are serial-numbered, so their quantity comes from the ticked serials: two
        // ticks set qty to 2.
        List<String> serials = tickSerials(form, 2);
        form.addToCartLayout.performClick();
        // The cart total is 1048.0, made of 450 for the cables plus 598 for the two earphones. The
        // edit below confirms this by leaving 598.0.
        assertEquals("1048.0", form.finalAmountText.getText().toString());

        form.addStockButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Rs 1048.0", ((TextView) confirm.findViewById(R.id.tv_pay_amount)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();
        // Submitting starts the transfer list again. The local follow waits for that start, which
        // happens only after the save answers.
        ServiceControler after = follow(adding);
        StokeTransferFragment updated = AppHost.screen(after);
        AppHost.waitFor(() -> updated.recyclerView.isShown());
        View top = updated.recyclerView.getChildAt(0);
        // The challan number identifies this transfer after the edit and again in dse1's received
        // list. The top row is expected to be the new transfer.
        String challan = ((TextView) top.findViewById(R.id.tv_challan_no)).getText().toString();
        assertTrue(AppHost.texts(top).toString(), AppHost.texts(top).containsAll(List.of("Meena Shah", "Rs. 1048.00")));
        assertEquals(cables - 3, remaining("prd-2"));
        assertEquals(earphones - 2, remaining("prd-3"));
        // Besides the counts, none of the ticked serial hash ids may still be held by fse1.
        assertTrue(serialsInStock().stream().noneMatch(serials::contains));

        // Edit: drop the cables line and send the transfer again.
        top.findViewById(R.id.iv_edit).performClick();
        ServiceControler editing = AppHost.follow(after);
        AddStokeTransferFragment edit = AppHost.screen(editing);
        AppHost.waitFor(() -> edit.addedStokes.size() == 2 && edit.contentScrollView.isShown());
        // In edit mode the same form's submit button reads UPDATE.
        assertEquals("UPDATE", edit.addStockButton.getText().toString());
        View cableLine = rowWith(edit.addedStokeList, "chargers_USB-C Cable 1m");
        cableLine.findViewById(R.id.iv_delete).performClick();
        // Dropping the cable line leaves 1048.0 minus 450 = 598.0.
        assertEquals("598.0", edit.finalAmountText.getText().toString());
        edit.addStockButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        ServiceControler afterEdit = follow(editing);
        StokeTransferFragment relisted = AppHost.screen(afterEdit);
        AppHost.waitFor(() -> relisted.recyclerView.isShown());
        View row = rowWith(relisted.recyclerView, challan);
        assertTrue(AppHost.texts(row).contains("Rs. 598.00"));
        // After the edit, the 3 cables are back with fse1, while the 2 earphones stay transferred.
        assertEquals(cables, remaining("prd-2"));
        assertEquals(earphones - 2, remaining("prd-3"));

        // dse1 holds the 2 earphones; the received stock names fse1 with the row's status.
        ServiceControler reports = AppHost.open("dse1", "dse1pass", "Reports");
        AvailableStokeListFragment onHand = AppHost.screen(ReportTest.card(reports, R.id.ll_available_stoke));
        AppHost.waitFor(() -> onHand.stockListView.isShown());
        List<String> earphoneRow = null;
        // Every adapter row is built and scanned. earphoneRow stays null if no row matches, and
        // String.valueOf keeps the failure message printable.
        for (int i = 0; i < onHand.stockListView.getAdapter().getCount(); i++) {
            List<String> texts = textsOf(onHand.stockListView.getAdapter().getView(i, null, onHand.stockListView));
            if (texts.contains("earphones_Wired Earphones")) earphoneRow = texts;
        }
        // dse1 now holds its starting count plus the 2 earphones sent.
        assertTrue(String.valueOf(earphoneRow), earphoneRow.contains("Stoke : " + (dseEarphones + 2)));
        ServiceControler received = ReportTest.card(reports, R.id.ll_stoke_received);
        ReceivedStokeFragment inbox = AppHost.screen(received);
        AppHost.waitFor(() -> inbox.recyclerView.isShown());
        View receivedRow = rowWith(inbox.recyclerView, challan);
        // The received row names the sender by fse1's display name and carries the status
        // Received. The detail screen opened from it must agree.
        assertTrue(AppHost.texts(receivedRow).toString(), AppHost.texts(receivedRow).containsAll(List.of("Ravi Verma", "Received")));
        receivedRow.findViewById(R.id.ll_parent_view).performClick();
        ViewReceivedStokeFragment detail = AppHost.screen(AppHost.follow(received));
        AppHost.waitFor(() -> detail.detailsScrollView.isShown());
        assertEquals("Ravi Verma", detail.employeeNameText.getText().toString());
        assertEquals("Received", detail.statusText.getText().toString());
    }

    @Test
    public void addToListChecksEmployeeSerialsAndStock() throws Exception {
        ServiceControler list = AppHost.open("Stock Transfer");
        StokeTransferFragment transfers = AppHost.screen(list);
        AppHost.waitFor(() -> !transfers.loadingLayout.isShown());
        transfers.addButton.performClick();
        ServiceControler adding = AppHost.follow(list);
        AddStokeTransferFragment form = AppHost.screen(adding);
        AppHost.waitFor(() -> form.contentScrollView.isShown() && form.employeeNames.size() > 1);

        // Nothing in the list yet: submitting asks for stock and opens no confirmation.
        int dialogs = ShadowDialog.getShownDialogs().size();
        form.addStockButton.performClick();
        assertEquals("Please add Stokes to the list", snackbar(adding));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // No party: an FSE/DSE transfer needs the employee.
        pickProduct(form, "Chargers", "chargers_Fast Charger 18W");
        form.addToCartLayout.performClick();
        assertEquals("Please Select Employee", snackbar(adding));

        // More than the stock on hand.
        BoxTest.pick(form.employeeSpinner, "Arjun Nair");
        // One above fse1's remaining count of prd-1 is refused, and the message quotes the
        // remaining count.
        form.qtyEdit.setText(String.valueOf(remaining("prd-1") + 1));
        form.addToCartLayout.performClick();
        assertEquals("Max Stoke is " + remaining("prd-1"), snackbar(adding));

        // A serial-numbered product with no serial picked.
        pickProduct(form, "Earphones", "earphones_Wired Earphones");
        form.addToCartLayout.performClick();
        assertEquals("Please add the Serial numbers.", snackbar(adding));
        // None of the refused adds reached the cart.
        assertEquals(0, form.addedStokes.size());

        // To the firm no employee is needed.
        BoxTest.pick(form.transferToSpinner, "FIRM");
        pickProduct(form, "Chargers", "chargers_USB-C Cable 1m");
        form.addToCartLayout.performClick();
        assertEquals(snackbar(adding), 1, form.addedStokes.size());
    }

    // ---- as the user does it ----

    /** After a CLEAR_TOP start the system hands the intent on; the new screen is what shows. */
    private static ServiceControler follow(ServiceControler from) throws Exception {
        // peekNextStartedActivity leaves the intent queued, so AppHost.follow can still take it.
        // The wait is needed because the start only comes after the submit request answers.
        AppHost.waitFor(() -> org.robolectric.Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return AppHost.follow(from);
    }

    /** Opens the sub-category sheet, taps the sub-category, then picks the product once loaded. */
    private static void pickProduct(AddStokeTransferFragment form, String subCategory, String product) throws Exception {
        // The category list sits in a dialog. Tapping a row loads that sub-category's products,
        // and the wait makes sure the wanted product is in productNames before the spinner pick.
        form.subCategoryText.performClick();
        ListView categories = sheet().findViewById(R.id.lv_category_list);
        tap(categories, subCategory, R.id.ll_parent_view);
        AppHost.waitFor(() -> form.selectProductLayout.isShown() && form.productNames.contains(product));
        BoxTest.pick(form.productSpinner, product);
    }

    /** Ticks the first serial numbers in the serial sheet and adds them; returns their hash ids. */
    private static List<String> tickSerials(AddStokeTransferFragment form, int count) throws Exception {
        form.selectSerialNoText.performClick();
        View sheet = sheet();
        ListView serials = sheet.findViewById(R.id.lv_serial_no);
        List<String> ids = new java.util.ArrayList<>();
        // The first count entries of the form's serialNumbers are ticked in order, and their hash
        // ids are kept for the later holder check. The form must offer at least count serials.
        // ll_add_serial_no then copies the tick count into the quantity field.
        for (int i = 0; i < count; i++) {
            tap(serials, form.serialNumbers.get(i).getSerialNo(), R.id.ll_parent);
            ids.add(form.serialNumbers.get(i).getHashId());
        }
        sheet.findViewById(R.id.ll_add_serial_no).performClick();
        assertEquals(String.valueOf(count), form.qtyEdit.getText().toString());
        return ids;
    }

    /** Taps the row of a list whose texts include the given one. */
    private static void tap(ListView list, String text, int clickable) {
        // Rows are built by the adapter with no convertView, so rows outside the layout are found
        // too. The click goes to the child with the id clickable, not to the row itself.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (textsOf(row).contains(text)) {
                row.findViewById(clickable).performClick();
                AppHost.idle(100);
                return;
            }
        }
        // The loop returns on the first match, so reaching this point means no row had the text.
        throw new AssertionError("no row " + text);
    }

    static View sheet() {
        // Idles 200 ms so a dialog that was just opened is the latest one. The result is its decor
        // view, for findViewById. It fails if no dialog has been shown.
        AppHost.idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    static View rowWith(RecyclerView list, String text) {
        // Unlike rows(), only children already laid out are searched, so the text must be on a row
        // the RecyclerView has placed.
        AppHost.idle(200);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    static String snackbar(ServiceControler activity) {
        AppHost.idle(300);
        View decor = activity.getWindow().getDecorView();
        List<View> found = new java.util.ArrayList<>();
        collect(decor, found);
        // Views with snackbar_text are collected depth first, and the last one found is the one
        // read. The result is null when none is present.
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    /** The texts of every row a list's adapter makes, on screen or not. */
    static List<String> rows(ListView list) {
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) texts.addAll(textsOf(list.getAdapter().getView(i, null, list)));
        return texts;
    }

    static List<String> rows(RecyclerView list) {
        List<String> texts = new java.util.ArrayList<>();
        // The adapter is checked for null on each pass, so a list with no adapter yields an empty
        // list. Each position is bound through ReportTest.boundRow rather than read from laid-out
        // children.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) texts.addAll(textsOf(ReportTest.boundRow(list, i)));
        return texts;
    }

    /** The texts under a view that is not on screen (a list row made by its adapter). */
    static List<String> textsOf(View view) {
        List<String> texts = new java.util.ArrayList<>();
        // Reads depth first, parent before children, so TextView subclasses such as buttons add
        // their text too.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(textsOf(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static void collect(View view, List<View> found) {
        // Every match is kept, not just the first, so the caller can take the last one in tree
        // order.
        if (view.getId() == R.id.snackbar_text) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    // ---- the stand-in's state ----

    /** fse1's stock of the product. */
    private static int remaining(String product) throws Exception {
        return held(product, "fse1");
    }

    static int held(String product, String user) throws Exception {
        // The stock of a product is a JSON object keyed by user id, and a user with no key counts
        // as 0.
        JsonObject stock = AccessorySaleTest.find(AppHost.backend(), "products", product).getAsJsonObject("stock");
        return stock.has(user) ? stock.get(user).getAsInt() : 0;
    }

    /** The serial numbers fse1 holds. */
    private static List<String> serialsInStock() throws Exception {
        List<String> ids = new java.util.ArrayList<>();
        // Walks every product that has serial_nos and keeps the hash ids whose holder is fse1.
        // Products without serials are skipped.
        for (JsonElement e : AppHost.backend().data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("serial_nos")) {
                for (JsonElement s : p.getAsJsonArray("serial_nos")) {
                    if (s.getAsJsonObject().get("holder").getAsString().equals("fse1")) ids.add(s.getAsJsonObject().get("hash_id").getAsString());
                }
            }
        }
        return ids;
    }
}
