/*
 * Robolectric tests that drive the Reports grid the way a user does. Each test opens the grid
 * through AppHost, taps a card with card() to reach the next ServiceControler, and takes its
 * fragment with AppHost.screen. It then checks toasts, the text of list rows, started intents, or
 * the PDF written to external storage. Rows are read either after a forced layout (rvRow) or by
 * binding them off screen (row, boundRow), and their text is flattened by shown(). Some tests
 * change AppHost.backend().data, the shared JSON store the screens load from: the party-error
 * tests put the original entry back in a finally block, and the cash-ledger test appends payments.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.ui.fragment.report.PartyStatementFragment;
import com.brivitra.r_sales.ui.fragment.report.ReportListFragment;
import com.brivitra.r_sales.ui.fragment.report.bitcredit.BitCreditFragment;
import com.brivitra.r_sales.utility.StaticUtility;

import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.TextView;

import app.accessories.ledger.AccessoriesLedgerFragment;
import app.evbeto.list.EvbeToListFragment;
import app.partydetails.PartyDetailFragment;
import app.partydetails.PartyReportListFragment;
import app.paymentcollection.ui.PaymentCollectionFragment;

import org.robolectric.Robolectric;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Robolectric runner runs each test on a simulated Android framework, so toasts, dialogs and
 * started activities can be read back through shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** Taps a card of the report grid and returns the router that it opened. */
    static ServiceControler card(ServiceControler grid, int card) throws Exception {
        grid.findViewById(card).performClick();
        // Idling first lets the work the click posted run before follow looks for the router that
        // the tap started.
        AppHost.idle(100);
        return AppHost.follow(grid);
    }

    /** The text of every view under root, joined (shown or not: list rows are not attached). */
    static String shown(View root) {
        StringBuilder all = new StringBuilder();
        // A TextView's text is followed by '|', so callers can match whole values between
        // separators. For example, ServiceSaleTest looks for "Sharma Mobile Store|" and
        // "|575.00|". Buttons and EditTexts are TextViews, so their text is included too.
        if (root instanceof android.widget.TextView) {
            all.append(((android.widget.TextView) root).getText()).append('|');
        }
        // Recurses depth-first in child order, so the text comes out in layout order.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                all.append(shown(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Asks the adapter for a new row (no convertView) bound to position, so the row is built fresh
     * and not attached to the list.
     */
    static View row(ListView list, int position) {
        // Idling first lets pending adapter updates land before the row is built.
        AppHost.idle(100);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void theGridOpensEachReport() throws Exception {
        ServiceControler grid = AppHost.open("Reports");
        // A LinkedHashMap keeps insertion order, so the opened names can be compared with values()
        // position by position. Keys are distinct ids, while names repeat: four cards open
        // ReportListFragment.
        Map<Integer, String> cards = new LinkedHashMap<>();
        cards.put(R.id.acc_report, "ReportListFragment");
        cards.put(R.id.rec_lapu_report, "ReportListFragment");
        cards.put(R.id.ll_payment_receive_report, "ReportListFragment");
        cards.put(R.id.ll_service_report, "ReportListFragment");
        cards.put(R.id.parties, "PartyReportListFragment");
        cards.put(R.id.party_report, "PartyStatementFragment");
        cards.put(R.id.bitcredit, "BitCreditFragment");
        cards.put(R.id.ll_payment_collection, "PaymentCollectionFragment");
        cards.put(R.id.ll_accessories_ledger, "AccessoriesLedgerFragment");
        cards.put(R.id.ll_cash_ledger, "EvbeToListFragment");
        cards.put(R.id.ll_available_stoke, "AvailableStokeListFragment");
        cards.put(R.id.ll_stoke_received, "ReceivedStokeFragment");
        cards.put(R.id.ll_currecnt_box_stock, "CurrentBoxStockFragment");
        cards.put(R.id.ll_self_sale, "SelfSaleListFragment");
        cards.put(R.id.ll_box_returned, "ReturnedListFragment");
        cards.put(R.id.ll_box_sale, "BoxSaleListFragment");
        cards.put(R.id.ll_box_summery, "BoxSummaryFragment");
        cards.put(R.id.ll_odu, "OduDetails");
        List<String> opened = new ArrayList<>();
        for (Map.Entry<Integer, String> c : cards.entrySet()) {
            // Every card is tapped on the same grid. When no fragment is found, "none" is recorded
            // instead of failing with a NullPointerException, so the final comparison shows every
            // wrong card in one failure message.
            Fragment screen = AppHost.screen(card(grid, c.getKey()));
            opened.add(screen == null ? "none" : screen.getClass().getSimpleName());
        }
        assertEquals(new ArrayList<>(cards.values()), opened);
        // This card has no report behind it; the expected toast is matched exactly, spelling
        // included.
        grid.findViewById(R.id.ll_more).performClick();
        AppHost.idle(100);
        assertEquals("Comming Soon!...", ShadowToast.getTextOfLatestToast());
    }

    /** The laid-out row of a RecyclerView (as shown on the screen). */
    static View rvRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        // A RecyclerView creates view holders only after measure and layout, so the list is forced
        // to 1080 by 4000 pixels. findViewHolderForAdapterPosition returns null for a position
        // that was not laid out, so the row asked for must fall within that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        AppHost.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A RecyclerView row bound off screen, to read what it shows. */
    static View boundRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Creates a holder and binds it directly, without layout, so any position can be read. Row
        // 59 of the cash ledger, which lies beyond the laid-out area, is read this way.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = list.getAdapter();
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Picks a date in the date picker that the tap opened, as the user does. */
    static void pickDate(View field, int year, int month, int day) {
        // The field's click must leave a DatePickerDialog as the latest dialog, otherwise the cast
        // below fails.
        field.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month - 1 is passed: pickDate(field, 2026, 12, 3)
        // sets month 11, which is December.
        picker.updateDate(year, month - 1, day);
        // Pressing the positive button makes the dialog deliver the chosen date to its listener,
        // just as a user's confirm would.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
    }

    static File pdf(String folder) {
        // Resolves to the external storage root, then folder, then StaticUtility.pdf_name plus
        // ".pdf", for example "BitPay Reports/Statements/<pdf_name>.pdf". Reports share the name
        // and differ only by folder.
        return new File(android.os.Environment.getExternalStorageDirectory(), folder + "/" + StaticUtility.pdf_name + ".pdf");
    }

    static void assertPdf(File file) throws Exception {
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        // The first four bytes must be the PDF header "%PDF".
        assertEquals("%PDF", new String(bytes, 0, 4));
        // After trimming whitespace, the whole content decoded as text must end with the trailer
        // marker "%%EOF".
        assertTrue(new String(bytes).trim().endsWith("%%EOF"));
    }

    /** A server error on the party report's list (no body) ends the spinner with a message. */
    @Test
    public void partyReportTellsOfAServerError() throws Exception {
        ServiceControler grid = AppHost.open("Reports");
        // remove() returns the original parties element, which is kept so the finally block can
        // put it back for the tests that run after this one.
        com.google.gson.JsonElement parties = AppHost.backend().data.remove("parties");
        // A plain string now stands where the party list was. The test expects the list to fail
        // and show its error toast.
        AppHost.backend().data.addProperty("parties", "unreadable");
        try {
            PartyReportListFragment list = AppHost.screen(card(grid, R.id.parties));
            AppHost.waitFor(() -> "No Party Found, Please Try Again..".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure the spinner view avi must be GONE, not left spinning.
            assertEquals(View.GONE, list.getView().findViewById(R.id.avi).getVisibility());
        } finally {
            AppHost.backend().data.add("parties", parties);
        }
    }

    /** The party report's list left before its answer (a server error) comes: the answer is let go. */
    @Test
    public void anAnswerAfterThePartyReportIsLeftIsLetGo() throws Exception {
        ServiceControler grid = AppHost.open("Reports");
        com.google.gson.JsonElement parties = AppHost.backend().data.remove("parties");
        AppHost.backend().data.addProperty("parties", "unreadable");
        try {
            // The card is clicked directly instead of through card(), so nothing follows the new
            // router before leaving.
            grid.findViewById(R.id.parties).performClick();
            AppHost.idle(100);
            AppHost.leaveAtOnce(grid);
            // assertFalse on equality is used rather than expecting no toast, because a toast from
            // earlier steps may still be the latest one.
            assertFalse("No Party Found, Please Try Again..".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppHost.backend().data.add("parties", parties);
        }
    }

    @Test
    public void partyReportSearchesAndOpensThePartyWithCallSmsAndContacts() throws Exception {
        ServiceControler grid = AppHost.open("Reports");
        ServiceControler listScreen = card(grid, R.id.parties);
        PartyReportListFragment parties = AppHost.screen(listScreen);
        // Waits until at least three parties are loaded, so the search filters a full list rather
        // than an empty one.
        AppHost.waitFor(() -> parties.partyList.getAdapter() != null && parties.partyList.getAdapter().getCount() >= 3);
        AppHost.type(parties.getView(), R.id.search, "city");
        AppHost.idle(100);
        // "city" matches a single party, City Telecom, the one the detail screen shows below.
        assertEquals(1, parties.partyList.getAdapter().getCount());
        // populateItems makes the ListView create its child views, without which getChildAt(0)
        // would be null.
        shadowOf(parties.partyList).populateItems();
        parties.partyList.getChildAt(0).findViewById(R.id.party_card).performClick();
        AppHost.idle(1000);
        ServiceControler detailScreen = AppHost.follow(listScreen);
        PartyDetailFragment detail = AppHost.screen(detailScreen);
        AppHost.waitFor(() -> "City Telecom".equals(detail.partyName.getText().toString()));
        // Its two LAPU numbers.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) detail.getView().findViewById(R.id.item_list)).getAdapter().getItemCount());

        detail.getView().findViewById(R.id.call).performClick();
        AppHost.idle(1000);
        // Started intents are read from the detail router's shadow in the order they were started.
        // The call button starts a dial intent, not a direct call.
        Intent call = shadowOf(detailScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:9000000002", call.getDataString());
        detail.getView().findViewById(R.id.message).performClick();
        AppHost.idle(1000);
        Intent sms = shadowOf(detailScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:9000000002", sms.getDataString());

        // WhatsApp needs the number in the contacts (the user allowed contacts at the start).
        Robolectric.setupContentProvider(NoContacts.class, ContactsContract.AUTHORITY);
        detail.getView().findViewById(R.id.whats_up).performClick();
        AppHost.idle(1000);
        assertEquals("Add Contact first.", ShadowToast.getTextOfLatestToast());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.add).performClick();
        // The add-contact button starts an activity for a result, which is why the intent is read
        // from getNextStartedActivityForResult.
        Intent add = shadowOf(detailScreen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_INSERT, add.getAction());
        assertEquals("9000000002", add.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    /** The phone's contacts, with none saved. */
    public static class NoContacts extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // A MatrixCursor with the requested columns and no rows. Every query finds nothing;
            // insert, delete and update do nothing and return null or 0.
            return new android.database.MatrixCursor(projection);
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void partyStatementFiltersByPartyAndDateAndWritesItsPdf() throws Exception {
        ServiceControler grid = AppHost.open("Reports");
        PartyStatementFragment statement = AppHost.screen(card(grid, R.id.party_report));
        View root = statement.getView();
        // Apply without a party: the screen's own message.
        root.findViewById(R.id.apply).performClick();
        assertEquals("Please select a party", ShadowToast.getTextOfLatestToast());
        // Waits for the parties to load before typing, so the search has rows to filter.
        AppHost.waitFor(() -> !statement.parties.isEmpty());
        AppHost.type(root, R.id.et_searchparty, "Sharma");
        // partyList is a RecyclerView, so the first matching row is laid out with rvRow before its
        // ll_parent view is tapped.
        rvRow(statement.partyList, 0).findViewById(R.id.ll_parent).performClick();
        assertEquals("Sharma Mobile Store", ((android.widget.EditText) root.findViewById(R.id.et_searchparty)).getText().toString());
        root.findViewById(R.id.apply).performClick();
        AppHost.waitFor(() -> statement.statementList.getAdapter() != null);
        // Sale ACC-0001 (debit 900) and its payment, service sale SRV-0002, recharge RL-0002, receipt PR-0002.
        String all = "";
        for (int i = 0; i < statement.statementList.getAdapter().getCount(); i++) all += shown(row(statement.statementList, i));
        assertTrue(all, all.contains("Sale-ACC-0001") && all.contains("Payment Receive-PR-0002") && all.contains("Sale-RL-0002"));
        // The unfiltered count is kept so the date filter can be shown to shrink the list.
        int whole = statement.statementList.getAdapter().getCount();
        // The newest entry's closing balance is what the party owes now.
        String owed = String.valueOf(AppHost.backend().data.getAsJsonArray("parties").get(0).getAsJsonObject().get("outstanding").getAsString());
        // The outstanding of the first party in the backend data, formatted to two decimals (for
        // example "1250" becomes "1250.00"), must appear in the statement's first row.
        assertTrue(shown(row(statement.statementList, 0)), shown(row(statement.statementList, 0)).contains(String.format("%.2f", Double.parseDouble(owed))));

        pickDate(root.findViewById(R.id.tv_fromDate), 2026, 12, 3);
        root.findViewById(R.id.apply).performClick();
        // With only the from-date chosen, apply refuses to run and shows this toast.
        assertEquals("Please select both dates", ShadowToast.getTextOfLatestToast());
        pickDate(root.findViewById(R.id.tv_toDate), 2026, 12, 3);
        root.findViewById(R.id.apply).performClick();
        // Waits for the list to become shorter than the whole statement, that is, until the filter
        // has applied.
        AppHost.waitFor(() -> statement.statementList.getAdapter().getCount() < whole);
        for (int i = 0; i < statement.statementList.getAdapter().getCount(); i++) {
            // Each remaining row must show the chosen day in dd-MM-yyyy form.
            assertTrue(shown(row(statement.statementList, i)).contains("03-12-2026"));
        }

        root.findViewById(R.id.iv_pdf).performClick();
        // The file is read right after the click with no idle, so the click itself must have
        // written it.
        assertPdf(pdf("BitPay Reports/Statements"));
        // iText pulls the text of the PDF's first page, which the checks below search.
        String text = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(
                new com.itextpdf.text.pdf.PdfReader(pdf("BitPay Reports/Statements").getAbsolutePath()), 1);
        // The party, the entries of the chosen day and the firm's name in the footer.
        assertTrue(text, text.contains("Sharma Mobile Store") && text.contains("Sale-RL-0002") && text.contains("Demo Distributors"));
    }

    @Test
    public void bitCreditListsThePartiesAndWritesItsPdf() throws Exception {
        ServiceControler grid = AppHost.open("Reports");
        BitCreditFragment bitCredit = AppHost.screen(card(grid, R.id.bitcredit));
        AppHost.waitFor(() -> bitCredit.bitCreditList.getAdapter() != null);
        String all = "";
        // Concatenates each item's string form. The check expects an item's text to hold the party
        // name, a newline, then the bit name.
        for (int i = 0; i < bitCredit.bitCreditList.getAdapter().getCount(); i++) all += bitCredit.bitCreditList.getAdapter().getItem(i);
        assertTrue(all, all.contains("Gupta Electronics\nNorth Bit") && all.contains("Limit 8000"));
        bitCredit.getView().findViewById(R.id.iv_pdf).performClick();
        assertPdf(pdf("BitPay Reports/Bit Credit"));
        String text = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(
                new com.itextpdf.text.pdf.PdfReader(pdf("BitPay Reports/Bit Credit").getAbsolutePath()), 1);
        assertTrue(text, text.contains("City Telecom") && text.contains("South Bit") && text.contains("Ravi Verma"));
        // Each party's row starts with its last transaction's date.
        assertTrue(text, java.util.regex.Pattern.compile("\\d\\d-\\d\\d-20\\d\\d pty-3 Gupta").matcher(text).find());
    }

    @Test
    public void paymentCollectionListsWhatWasCollectedAndOpensIt() throws Exception {
        ServiceControler grid = AppHost.open("Reports");
        ServiceControler screen = card(grid, R.id.ll_payment_collection);
        PaymentCollectionFragment collection = AppHost.screen(screen);
        AppHost.waitFor(() -> collection.recyclerView.getAdapter() != null);
        TextView pending = collection.getView().findViewById(R.id.tv_pendding_amount);
        // 900 + 354 + 1000 + 2500 + 700 = 5454. The check uses >= so amounts other data adds do
        // not break it.
        assertTrue(Double.parseDouble(pending.getText().toString()) >= 900 + 354 + 1000 + 2500 + 700);
        int rows = collection.recyclerView.getAdapter().getItemCount();
        for (int i = 0; i < rows; i++) {
            // rvRow lays the list out for every row, so each row checked must fit in the
            // 4000-pixel layout height.
            View row = rvRow(collection.recyclerView, i);
            if (shown(row).contains("PR-0001")) {
                row.findViewById(R.id.ll_item).performClick();
                AppHost.idle(500);
                assertEquals("FullPaymentReceiveFragment", AppHost.screen(AppHost.follow(screen)).getClass().getSimpleName());
                // Returns as soon as PR-0001 is found; the throw below fires only if no row shows
                // it, and reports how many rows were searched.
                return;
            }
        }
        throw new AssertionError("no receipt PR-0001 among " + rows);
    }

    @Test
    public void accessoriesLedgerFiltersAndOpensTheSale() throws Exception {
        ServiceControler grid = AppHost.open("Reports");
        ServiceControler screen = card(grid, R.id.ll_accessories_ledger);
        AccessoriesLedgerFragment ledger = AppHost.screen(screen);
        // Waits for at least two rows, enough for the stock-in and stock-out entries checked next.
        AppHost.waitFor(() -> ledger.ledgerList.getAdapter() != null && ledger.ledgerList.getAdapter().getItemCount() >= 2);
        // Stock received comes in, stock transferred goes out.
        String all = "";
        for (int i = 0; i < ledger.ledgerList.getAdapter().getItemCount(); i++) all += shown(boundRow(ledger.ledgerList, i)) + "\n";
        // The trailing '|' pins the exact quantity: "STOKE IN : 20|" does not match 200.
        assertTrue(all, all.contains("RCV-0001|STOKE IN : 20|") && all.contains("STK-0001|STOKE OUT : 5|"));
        // Filter by party: only Gupta Electronics' sale ACC-0002 stays.
        ledger.getView().findViewById(R.id.iv_filter).performClick();
        AppHost.idle(500);
        ((android.widget.EditText) ledger.filterDialog.findViewById(R.id.et_searchparty)).setText("Gupta");
        // Idling lets the text change filter the dialog's party list before its first row is
        // tapped.
        AppHost.idle(200);
        rvRow(ledger.partyList, 0).findViewById(R.id.ll_parent).performClick();
        ledger.filterDialog.findViewById(R.id.apply).performClick();
        // The filter is applied once exactly one ledger row remains.
        AppHost.waitFor(() -> ledger.ledgerList.getAdapter().getItemCount() == 1);
        View row = rvRow(ledger.ledgerList, 0);
        assertTrue(shown(row), shown(row).contains("ACC-0002") && shown(row).contains("STOKE OUT : 3"));
        row.findViewById(R.id.ll_parent_view).performClick();
        AppHost.idle(500);
        Fragment sale = AppHost.screen(AppHost.follow(screen));
        assertEquals("ViewAccessoriesLedgerFragment", sale.getClass().getSimpleName());
        // The sale screen loads its details after opening, so the test waits for the party name
        // before checking the item.
        AppHost.waitFor(() -> shown(sale.getView()).contains("Gupta Electronics"));
        assertTrue(shown(sale.getView()).contains("USB-C Cable 1m"));
    }

    @Test
    public void cashLedgerTotalsItsDateFilterAndTheNextPage() throws Exception {
        // 60 cash receipts on one day: the ledger shows 50 a page.
        com.google.gson.JsonArray payments = AppHost.backend().data.getAsJsonArray("payments");
        for (int i = 0; i < 60; i++) {
            // Minutes run from 00 to 59 through %02d, so the 60 receipts of 10 each have distinct
            // times on the same day and total 600.
            payments.add(com.google.gson.JsonParser.parseString(String.format("{\"hash_id\":\"pay-page-%d\",\"created_at\":"
                    + "\"2026-11-20 10:%02d:00\",\"user\":\"fse1\",\"party\":\"pty-2\",\"pay_amount\":10,\"payment_mode\":\"cash\"}", i, i)));
        }
        // The grid is opened after the payments are added, so the ledger's load includes them.
        ServiceControler grid = AppHost.open("Reports");
        EvbeToListFragment ledger = AppHost.screen(card(grid, R.id.ll_cash_ledger));
        AppHost.waitFor(() -> ledger.recyclerView.getAdapter() != null);
        View root = ledger.getView();
        // Cash in: sale ACC-0001 (900) and receipt PR-0001 (2500).
        double credit = Double.parseDouble(((TextView) root.findViewById(R.id.tv_total_credit)).getText().toString());
        // 3400 is 900 + 2500, the two cash-in entries named above; other cash may push the total
        // higher.
        assertTrue(credit >= 3400);
        // The filter wants both dates.
        root.findViewById(R.id.ib_filter_list).performClick();
        pickDate(root.findViewById(R.id.tv_from), 2026, 11, 20);
        root.findViewById(R.id.btn_filter_list).performClick();
        // With the to-date missing, the filter refuses and shows this toast; the panel is reopened
        // before trying again.
        assertEquals("Please Select To Date.", ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.ib_filter_list).performClick();
        pickDate(root.findViewById(R.id.tv_from), 2026, 11, 20);
        pickDate(root.findViewById(R.id.tv_to), 2026, 11, 20);
        root.findViewById(R.id.btn_filter_list).performClick();
        TextView filtered = root.findViewById(R.id.tv_total_credit);
        // 600.00 is 60 x 10, so on that day the credit total must count only the added receipts.
        AppHost.waitFor(() -> filtered.getText().toString().equals("600.00"));
        // The first page stops at 50 of the 60 receipts.
        assertEquals(50, ledger.recyclerView.getAdapter().getItemCount());
        // The user scrolls to the last row: after the loading row, the other 10 arrive.
        rvRow(ledger.recyclerView, 0);
        // A very large scroll distance reaches the end of the list, where the next page is asked
        // for.
        ledger.recyclerView.scrollBy(0, 1000000);
        AppHost.idle(2100);
        AppHost.waitFor(() -> ledger.recyclerView.getAdapter().getItemCount() == 60);
        // Row 59 lies beyond the laid-out area, so it is bound off screen rather than found after
        // layout.
        View last = boundRow(ledger.recyclerView, 59);
        assertTrue(shown(last), shown(last).contains("Payment Receive from City Telecom"));
        // Cash received from a colleague names the colleague.
        root.findViewById(R.id.ib_filter_list).performClick();
        pickDate(root.findViewById(R.id.tv_from), 2026, 12, 13);
        pickDate(root.findViewById(R.id.tv_to), 2026, 12, 13);
        root.findViewById(R.id.btn_filter_list).performClick();
        // The 13 December filter must total 300.00 before its first row is read.
        AppHost.waitFor(() -> filtered.getText().toString().equals("300.00"));
        // The first row of that day must name the colleague the cash came from.
        assertTrue(shown(boundRow(ledger.recyclerView, 0)), shown(boundRow(ledger.recyclerView, 0)).contains("Cash Received by Arjun Nair"));
    }
}
