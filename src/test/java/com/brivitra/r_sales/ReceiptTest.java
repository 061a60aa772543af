/*
 * Opens report details from the reports grid and checks the payment panels, totals and money
 * receipts they show, including the PDF each receipt button writes. detail() finds a report row by
 * its text, taps a chosen view in it and returns the screen that opens. receiptPdf() taps the
 * receipt icon, waits until the file is completely written, follows the viewer intent and returns
 * the first page's text; read() serves both that wait and the final read. The cancellation test
 * adds its own payment to the backend data, cancels it through the form and cash screens, then
 * checks the stored status and the party outstanding.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.ui.fragment.report.ReportListFragment;
import com.brivitra.r_sales.utility.StaticUtility;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.deletepayment.DeletePaymentFragment;
import app.deletepayment.FullPaymentReceiveFragment;
import app.sale.accessory.AccessoriesSaleFragment2;
import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    /** Opens a report of the grid and the detail of the row whose texts hold the given one. */
    static Fragment detail(ServiceControler grid, int card, String rowText, int tap) throws Exception {
        // The list is opened from the grid card, and its adapter is set only once the data has
        // loaded, hence the wait before rows are read.
        ServiceControler list = ReportTest.card(grid, card);
        ReportListFragment report = AppHost.screen(list);
        AppHost.waitFor(() -> report.reportList.getAdapter() != null);
        ListView rows = report.reportList;
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = ReportTest.row(rows, i);
            // The first row whose shown text contains rowText wins, so a text that appears in
            // several rows picks the earliest; tap is the id of the view inside that row to click.
            if (ReportTest.shown(row).contains(rowText)) {
                row.findViewById(tap).performClick();
                return AppHost.screen(AppHost.follow(list));
            }
        }
        // Reached only when no row matched, so the failure names the text that was looked for.
        throw new AssertionError("no row " + rowText);
    }

    /** Taps the money receipt icon and returns the text of the PDF it wrote (a real PDF). */
    static String receiptPdf(Fragment screen) throws Exception {
        // The name from before the tap tells an earlier receipt's file apart from the one this tap
        // writes.
        String before = StaticUtility.pdf_name;
        screen.getView().findViewById(R.id.iv_money_receipt).performClick();
        File dir = new File(Environment.getExternalStorageDirectory(), "Acme Reports/Receipts");
        // Waits for a new name and for the file to end with the %%EOF marker, so a half-written
        // file is never taken; read gives no bytes while the file is missing, which keeps the wait
        // polling instead of throwing.
        AppHost.waitFor(() -> !StaticUtility.pdf_name.equals(before)
                && new String(read(new File(dir, StaticUtility.pdf_name + ".pdf"))).trim().endsWith("%%EOF"));
        byte[] pdf = read(new File(dir, StaticUtility.pdf_name + ".pdf"));
        // The file must begin with the %PDF header.
        assertEquals("%PDF", new String(pdf, 0, 4));
        // The message's Open shows that file in a PDF viewer.
        AppHost.waitFor(() -> screen.getActivity().getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action) != null);
        screen.getActivity().getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // The action's tap must start a view intent typed as a PDF.
        android.content.Intent view = org.robolectric.Shadows.shadowOf(screen.getActivity()).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        // A content Uri (a file Uri may not leave the app) that the viewer may read: the same file.
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Querying the content Uri must give the same display name and a size equal to the bytes
        // read from disk, which ties the Uri to that file.
        try (android.database.Cursor file = screen.getActivity().getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(StaticUtility.pdf_name + ".pdf", file.getString(file.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME)));
            assertEquals(pdf.length, file.getLong(file.getColumnIndex(android.provider.OpenableColumns.SIZE)));
        }
        // Only page 1 is extracted, so every word a caller checks must be on the first page.
        PdfReader reader = new PdfReader(pdf);
        return PdfTextExtractor.getTextFromPage(reader, 1);
    }

    static byte[] read(File file) {
        try {
            // A missing file or any read error yields an empty array rather than an exception, so
            // a caller's wait can keep polling.
            return file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0];
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /** The sales reports (accessory, service, recharge) open their details: payment panel, totals, money receipt. */
    @Test
    public void saleDetailsShowTheirPaymentAndWriteTheMoneyReceipt() throws Exception {
        ServiceControler grid = AppHost.open("Reports");
        // Accessory sale paid in cash: the notes, the totals and the receipt with the amount in words.
        Fragment sale = detail(grid, R.id.acc_report, "ACC-0001", R.id.party_card);
        assertEquals("FullAccessoriesReportFragment", sale.getClass().getSimpleName());
        // The notes panel lists each note as value x count = amount: one 500 and two 200s make the
        // 900 total.
        AppHost.waitFor(() -> ReportTest.shown(sale.getView()).contains("500  x  1   = 500"));
        String shown = ReportTest.shown(sale.getView());
        assertTrue(shown, shown.contains("200  x  2   = 400") && shown.contains("₹ 900.00") && shown.contains("1 items"));
        String receipt = receiptPdf(sale);
        // The receipt must spell the 900 out in words.
        assertTrue(receipt, receipt.contains("Nine Hundred Only") && receipt.contains("501"));
        // Service sale paid online, recharge sale paid by cheque.
        Fragment service = detail(grid, R.id.ll_service_report, "SRV-0001", R.id.party_card);
        // Service sales open the same detail screen as accessory sales, while the recharge sale
        // below opens a different one.
        assertEquals("FullAccessoriesReportFragment", service.getClass().getSimpleName());
        AppHost.waitFor(() -> ReportTest.shown(service.getView()).contains("UTR2026120101"));
        assertTrue(receiptPdf(service).contains("Three Hundred Fifty Four Only"));
        Fragment recharge = detail(grid, R.id.rec_lapu_report, "RL-0001", R.id.party_card);
        assertEquals("ReportDetailFragment", recharge.getClass().getSimpleName());
        AppHost.waitFor(() -> ReportTest.shown(recharge.getView()).contains("004512"));
        assertTrue(ReportTest.shown(recharge.getView()).contains("State Bank"));
        // It stays open, its line naming the party's LAPU the sale was made on.
        assertFalse(recharge.getActivity().isFinishing());
        // The first line of the item list must name the party and the LAPU number the sale was
        // made on.
        String line = ReportTest.shown(ReportTest.row(recharge.getView().findViewById(R.id.item_list), 0));
        assertTrue(line, line.contains("City Telecom") && line.contains("9100000002"));
        assertTrue(receiptPdf(recharge).contains("One Thousand Only"));
        // A sale paid later has no receipt to write. 3 cables at 127.12 (without tax) less 10 %:
        // net 343.22 + GST 18 % 61.78 = 405.
        Fragment later = detail(grid, R.id.acc_report, "ACC-0002", R.id.party_card);
        AppHost.waitFor(() -> ReportTest.shown(later.getView()).contains("Pay Later"));
        // With nothing paid, the receipt icon is gone, not just invisible.
        assertEquals(View.GONE, later.getView().findViewById(R.id.iv_money_receipt).getVisibility());
        String totals = ReportTest.shown(later.getView());
        // 3 x 127.12 = 381.36; 10 % of that is 38.136, shown as 38.14, leaving 343.22; 18 % GST on
        // it is 61.78; 343.22 + 61.78 = 405.00 exactly, so the round-off is zero.
        assertTrue(totals, totals.contains("USB-C Cable 1m") && totals.contains("Total Net|\u20B9 343.22") && totals.contains("Total GST|\u20B9 61.78")
                && totals.contains("Total Discount|\u20B9 38.14") && totals.contains("Final Sale Amount|\u20B9 405.00")
                && totals.contains("Round Off|     0.00"));
        // 749.75 is stored as the 750 the party was charged: nothing left to round.
        Fragment rounded = detail(grid, R.id.rec_lapu_report, "RL-0003", R.id.party_card);
        AppHost.waitFor(() -> ReportTest.shown(rounded.getView()).contains("RL-0003"));
        // The round field keeps its padded text, leading spaces included.
        assertEquals("     0.00", ((android.widget.TextView) rounded.getView().findViewById(R.id.round)).getText().toString());
        assertTrue(ReportTest.shown(rounded.getView()).contains("Pay Later"));
    }

    @Test
    public void collectionReceiptShowsTheNotesAndWritesTheReceipt() throws Exception {
        ServiceControler grid = AppHost.open("Reports");
        // Collection rows open their detail through show_detail rather than a party card.
        FullPaymentReceiveFragment receipt = (FullPaymentReceiveFragment) detail(grid, R.id.ll_payment_receive_report, "PR-0001", R.id.show_detail);
        AppHost.waitFor(() -> ReportTest.shown(receipt.getView()).contains("Two Thousand Five Hundred Only"));
        assertTrue(ReportTest.shown(receipt.getView()).contains("2000  x  1   = 2000"));
        String pdf = receiptPdf(receipt);
        // The PDF must carry the amount in words and the party's name.
        assertTrue(pdf, pdf.contains("Two Thousand Five Hundred Only") && pdf.contains("Gupta Electronics"));
    }

    @Test
    public void cancellingAReceiptTakesItOutOfTheReportsAndRaisesTheOutstanding() throws Exception {
        BackendServer backend = AppHost.backend();
        // A cash payment of 600 in three 200 notes, added directly to the backend data so the test
        // owns the receipt it cancels.
        JsonObject pay = JsonParser.parseString("{\"hash_id\":\"pay-test-cancel\",\"created_at\":\"2026-12-05 09:00:00\","
                + "\"user\":\"fse1\",\"party\":\"pty-2\",\"pay_amount\":600,\"payment_mode\":\"cash\","
                + "\"manual_money_receipt_no\":\"777\",\"remark\":\"\",\"denominations\":{\"2\":{\"amount\":200,\"qty\":\"3\"}}}").getAsJsonObject();
        backend.data.getAsJsonArray("payments").add(pay);
        // The invoice text is PR- plus the payment's position in the list, padded to four digits:
        // with 5 payments after the add, it is PR-0005.
        String invoice = String.format("PR-%04d", backend.data.getAsJsonArray("payments").size());
        // The second party entry is read as the payment's party, and its outstanding is kept to
        // compare after the cancel.
        JsonObject party = backend.data.getAsJsonArray("parties").get(1).getAsJsonObject();
        double before = Double.parseDouble(party.get("outstanding").getAsString());

        ServiceControler grid = AppHost.open("Reports");
        // iv_cancel_receive in the row opens the cancel form instead of the detail.
        DeletePaymentFragment cancel = (DeletePaymentFragment) detail(grid, R.id.ll_payment_receive_report, invoice, R.id.iv_cancel_receive);
        View form = cancel.getView();
        // The form must show this invoice and its notes, 3 x 200 = 600, before it is filled.
        AppHost.waitFor(() -> ReportTest.shown(form).contains(invoice) && ReportTest.shown(form).contains("200  x  3   = 600"));
        // The code's own checks: the receipt number, then the refund mode.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Money Receive Number Required!", ShadowToast.getTextOfLatestToast());
        // Once the receipt number is given, the next check, the refund mode, is the one reported.
        AppHost.type(form, R.id.et_money_receive_no, "9001");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Choose Payment Return Mode!", ShadowToast.getTextOfLatestToast());
        AppHost.type(form, R.id.et_cancel_reason, "Wrong party");
        // Choosing cash and submitting leads, after the confirm step, to the cash screen for the
        // refund.
        form.findViewById(R.id.cash).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        PaymentTest.confirm();
        ServiceControler cashActivity = AppHost.follow(cancel.getActivity());
        Fragment cash = AppHost.screen(cashActivity);
        // Refunds the 600 as one 500 note and one 100 note.
        AppHost.type(cash.getView(), R.id.c_500, "1");
        AppHost.type(cash.getView(), R.id.c_100, "1");
        cash.getView().findViewById(R.id.submit).performClick();
        PaymentTest.fix();
        PaymentTest.confirm();
        ServiceControler status = AppHost.follow(cashActivity);
        // The cancel is complete once the result screen is up, and only then is the backend data
        // checked.
        AppHost.waitFor(() -> AppHost.screen(status) instanceof app.cheque.PaymentResultFragment);

        // The payment object added above is read again here, so the backend must have set its
        // status in place.
        assertEquals("Cancelled", pay.get("status").getAsString());
        // Cancelling adds the 600 back onto the party's outstanding.
        assertEquals(before + 600, Double.parseDouble(party.get("outstanding").getAsString()), 0.001);
        ServiceControler list = ReportTest.card(grid, R.id.ll_payment_receive_report);
        ReportListFragment report = AppHost.screen(list);
        AppHost.waitFor(() -> report.reportList.getAdapter() != null);
        // A fresh report list must no longer show the cancelled invoice in any row.
        for (int i = 0; i < report.reportList.getAdapter().getCount(); i++) {
            assertFalse(ReportTest.shown(ReportTest.row(report.reportList, i)).contains(invoice));
        }
    }
}
