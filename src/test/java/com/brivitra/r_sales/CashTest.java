/*
 * Robolectric tests for the cash deposit, cash transfer and cash received flows. Each test opens a
 * list screen by its dashboard label and follows the activity that each tap starts. It fills in
 * forms and checks toasts, dialogs, list rows and detail screens. Spinner picks, typing and row
 * binding come from helpers in sibling test classes. pickReceipt plays the system gallery by
 * answering the browse request with a JPEG that the content resolver serves. The static user token
 * is shared by every test, so the session test changes it only inside try and restores it in
 * finally.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.ui.activity.MainActivity;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

import android.os.Environment;

@RunWith(RobolectricTestRunner.class)
public class CashTest {

    @Test
    public void depositWithReceiptShowsInListAndDetailsAndDownloads() throws Exception {
        ServiceControler list = AppHost.open("Cash Deposit");
        Fragment deposits = AppHost.screen(list);
        deposits.getView().findViewById(R.id.iv_add_cash_deposit).performClick();
        ServiceControler adding = AppHost.follow(list);
        View form = AppHost.screen(adding).getView();
        // Both spinners report no items until their lists are filled. Waiting until both have them
        // keeps the picks below from running against empty spinners.
        AppHost.waitFor(() -> ((com.jaredrummler.materialspinner.MaterialSpinner) form.findViewById(R.id.msp_bank)).getItems() != null
                && ((com.jaredrummler.materialspinner.MaterialSpinner) form.findViewById(R.id.msp_bit)).getItems() != null);

        BoxTest.pick(form.findViewById(R.id.msp_bit), "North Bit");
        BoxTest.pick(form.findViewById(R.id.msp_bank), "Demo Distributors Current A/c 001122334455");
        AppHost.type(form, R.id.et_amount, "2700");
        AppHost.type(form, R.id.et_confirm_amount, "2700");
        AppHost.type(form, R.id.c_500, "5");
        AppHost.type(form, R.id.c_200, "1");
        AppHost.type(form, R.id.et_remark, "Evening deposit");
        // The denominations add up to 5 × 500 + 1 × 200 = 2500 + 200 = 2700. The total field shows
        // this sum as a decimal, so "2700.0" is expected.
        assertEquals("2700.0", text(form, R.id.total_amo));
        // The picked Uri ends in the given file name, and the form is expected to show that last
        // segment as the receipt name.
        pickReceipt(adding, form, "receipt_16_12.jpg");
        assertEquals("receipt_16_12.jpg", text(form, R.id.tv_receipt_img_name));

        form.findViewById(R.id.submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("2700.0", ((android.widget.TextView) confirm.findViewById(R.id.deposit_amount_text)).getText().toString());
        confirm.findViewById(R.id.proceed_button).performClick();
        // Uses peek rather than get, so the started activity stays queued and follow below can
        // still take it.
        AppHost.waitFor(() -> shadowOf(adding).peekNextStartedActivity() != null);
        assertEquals("Cash Deposit Successful", ShadowToast.getTextOfLatestToast());
        ServiceControler listed = AppHost.follow(adding);
        RecyclerView rows = AppHost.screen(listed).getView().findViewById(R.id.rv_cash_deposit_list);
        AppHost.waitFor(() -> rows.isShown());
        List<String> shown = StockTest.rows(rows);
        // The row shows the bank account joined by a hyphen, while the spinner entry uses a space.
        // A new deposit is listed as Pending.
        assertTrue(shown.toString(), shown.containsAll(List.of("Rs. 2700", "North Bit", "Demo Distributors Current A/c-001122334455", "Pending")));

        tapRow(rows, "Rs. 2700", R.id.iv_view_details);
        ServiceControler details = AppHost.follow(listed);
        View detail = AppHost.screen(details).getView();
        AppHost.waitFor(() -> detail.findViewById(R.id.details_scrool).isShown());
        assertEquals("2700", text(detail, R.id.tv_amount));
        assertEquals("A/C No. - 001122334455", text(detail, R.id.tv_ac_no));
        assertEquals("Evening deposit", text(detail, R.id.tv_remark));
        // Each denomination line begins with a newline and has the form note × count = subtotal.
        // Only the 500 and 200 notes that were typed appear.
        assertEquals("\n500  x  5   = 2500\n200  x  1   = 200", text(detail, R.id.deno));
        AppHost.waitFor(() -> detail.findViewById(R.id.view_receipt).isShown());

        detail.findViewById(R.id.btn_download_receipt).performClick();
        // String.valueOf turns a missing toast into the text "null", so the wait keeps polling
        // instead of failing on a null value.
        AppHost.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Download"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download Successful"));
        // The saved receipt is looked up under external storage, named from the date shown on the
        // detail screen with a .jpeg ending. A nonzero length shows that bytes were written.
        File saved = new File(Environment.getExternalStorageDirectory(), "ExampleCo/Receipts/" + text(detail, R.id.tv_date) + ".jpeg");
        assertTrue(saved.length() > 0);
    }

    @Test
    public void depositFormChecksAmountsDenominationsAndReceipt() throws Exception {
        ServiceControler list = AppHost.open("Cash Deposit");
        AppHost.screen(list).getView().findViewById(R.id.iv_add_cash_deposit).performClick();
        ServiceControler adding = AppHost.follow(list);
        View form = AppHost.screen(adding).getView();
        AppHost.waitFor(() -> ((com.jaredrummler.materialspinner.MaterialSpinner) form.findViewById(R.id.msp_bank)).getItems() != null
                && ((com.jaredrummler.materialspinner.MaterialSpinner) form.findViewById(R.id.msp_bit)).getItems() != null);
        View submit = form.findViewById(R.id.submit);

        submit.performClick();
        assertEquals("Please Select Bit", ShadowToast.getTextOfLatestToast());
        BoxTest.pick(form.findViewById(R.id.msp_bit), "South Bit");
        BoxTest.pick(form.findViewById(R.id.msp_bank), "Demo Distributors Current A/c 001122334455");
        AppHost.type(form, R.id.et_amount, "1000");
        AppHost.type(form, R.id.et_confirm_amount, "100");
        submit.performClick();
        assertEquals("Amount Mismatch, Amount & Confirm Amount must be same", ShadowToast.getTextOfLatestToast());
        AppHost.type(form, R.id.et_confirm_amount, "1000");
        submit.performClick();
        assertEquals("Please Browse Receipt Image", ShadowToast.getTextOfLatestToast());
        pickReceipt(adding, form, "slip.jpg");
        submit.performClick();
        assertEquals("Please Add Denomination", ShadowToast.getTextOfLatestToast());
        AppHost.type(form, R.id.c_500, "1");
        AppHost.type(form, R.id.c_100, "4");
        submit.performClick();
        // The denominations so far add up to 1 × 500 + 4 × 100 = 900, which differs from the
        // entered 1000.
        assertEquals("Amount Mismatch, Enter Amount & Total Amount must be same", ShadowToast.getTextOfLatestToast());
        // Dialogs from earlier in the run stay counted, so the test records the current count and
        // expects exactly one more.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // The total is now 1 × 500 + 5 × 100 = 1000, equal to the amount, so submit opens the
        // confirmation dialog.
        AppHost.type(form, R.id.c_100, "5");
        submit.performClick();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cashHandedToAColleagueShowsInTransfersAndDetails() throws Exception {
        ServiceControler list = AppHost.open("Cash Transfer");
        AppHost.screen(list).getView().findViewById(R.id.iv_add_cash_transfer).performClick();
        ServiceControler adding = AppHost.follow(list);
        View form = AppHost.screen(adding).getView();
        com.jaredrummler.materialspinner.MaterialSpinner colleagues = form.findViewById(R.id.msp_fse_dse);
        AppHost.waitFor(() -> colleagues.getItems() != null);
        // The first entry is a prompt and is not a colleague, so leaving it selected counts as no
        // selection.
        assertEquals(List.of("Select Fse/Dse", "Meena Shah", "Arjun Nair"), colleagues.getItems());

        AppHost.type(form, R.id.et_amount, "1500");
        AppHost.type(form, R.id.et_confirm_amount, "1500");
        AppHost.type(form, R.id.c_500, "3");
        form.findViewById(R.id.submit).performClick();
        // Amount, confirm amount and denominations (3 × 500 = 1500) already agree, so the missing
        // colleague is the only check left to fail.
        assertEquals("Please Select FSE/DSE", ShadowToast.getTextOfLatestToast());
        BoxTest.pick(colleagues, "Meena Shah");
        form.findViewById(R.id.submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.proceed_button).performClick();
        AppHost.waitFor(() -> shadowOf(adding).peekNextStartedActivity() != null);
        assertEquals("Cash Transfer Successful", ShadowToast.getTextOfLatestToast());

        ServiceControler listed = AppHost.follow(adding);
        RecyclerView rows = AppHost.screen(listed).getView().findViewById(R.id.rv_cash_transfer_list);
        AppHost.waitFor(() -> rows.isShown());
        // The transfer just made is expected at position 0, the top of the list.
        View newest = ReportTest.boundRow(rows, 0);
        assertTrue(StockTest.textsOf(newest).containsAll(List.of("Meena Shah", "Rs. 1500", "Pending")));
        newest.findViewById(R.id.linearLayout48).performClick();
        ServiceControler details = AppHost.follow(listed);
        View detail = AppHost.screen(details).getView();
        AppHost.waitFor(() -> detail.findViewById(R.id.details_scrool).isShown());
        assertEquals("Meena Shah", text(detail, R.id.tv_transfer_to));
        assertEquals("1500", text(detail, R.id.tv_amount));
        assertEquals("Pending", text(detail, R.id.tv_status));
        assertEquals("\n500  x  3   = 1500", text(detail, R.id.deno));
    }

    @Test
    public void cashReceivedIsAcceptedOrRejected() throws Exception {
        // Each call takes the first row still marked Pending. After the approval that row no
        // longer shows Pending, so the reject call lands on a different row.
        String accepted = decide(R.id.btn_approve, "Counted, all good");
        String rejected = decide(R.id.btn_reject, "Short by 100");

        // Opens the list again so both rows are bound with the statuses that the two decisions
        // produced.
        ServiceControler list = AppHost.open("Cash Received");
        RecyclerView rows = AppHost.screen(list).getView().findViewById(R.id.rv_cash_received_list);
        AppHost.waitFor(() -> rows.isShown());
        assertEquals("Approved", status(rows, accepted));
        assertEquals("Rejected", status(rows, rejected));
    }

    /** An expired session on the cash received list ends the loading and shows the error state. */
    @Test
    public void anExpiredSessionOnCashReceivedShowsTheError() throws Exception {
        MainActivity main = SignInTest.signIn("fse1", "fse1pass", false);
        // USER_TOKEN is a static field read by every later test. The real value is kept so the
        // finally block can put it back even if an assertion fails.
        String token = StaticUtility.USER_TOKEN;
        StaticUtility.USER_TOKEN = "expired";
        try {
            // Enters from the already signed-in main screen, so the swapped token is the one the
            // list request sends.
            View list = AppHost.screen(AppHost.enter(main, "Cash Received")).getView();
            AppHost.waitFor(() -> "Your Session Expired\nPlease login again ...!".equals(ShadowToast.getTextOfLatestToast()));
            // After the session toast, the error view must be visible and the loading view hidden.
            assertTrue(list.findViewById(R.id.ll_error).isShown());
            assertFalse(list.findViewById(R.id.ll_load_data).isShown());
        } finally {
            StaticUtility.USER_TOKEN = token;
        }
    }

    /** Opens the first pending cash received, taps accept or reject; returns its challan number. */
    private static String decide(int button, String note) throws Exception {
        ServiceControler list = AppHost.open("Cash Received");
        RecyclerView rows = AppHost.screen(list).getView().findViewById(R.id.rv_cash_received_list);
        AppHost.waitFor(() -> rows.isShown());
        // -1 means no pending row has been found yet. The loop condition stops the scan at the
        // first match.
        int pending = -1;
        for (int i = 0; i < rows.getAdapter().getItemCount() && pending < 0; i++) {
            if (StockTest.textsOf(ReportTest.boundRow(rows, i)).contains("Pending")) pending = i;
        }
        View row = ReportTest.boundRow(rows, pending);
        // The challan number identifies the row for the later status lookup, since row positions
        // can change between list loads.
        String challan = text(row, R.id.tv_invoice);
        row.findViewById(R.id.linearLayout48).performClick();
        ServiceControler details = AppHost.follow(list);
        View detail = AppHost.screen(details).getView();
        // Typing starts only once the status-change section is shown, which is when the note field
        // and buttons can be used.
        AppHost.waitFor(() -> detail.findViewById(R.id.change_status_ll).isShown());
        assertEquals(challan, text(detail, R.id.tv_invoice));
        AppHost.type(detail, R.id.et_status_note, note);
        detail.findViewById(button).performClick();
        // Accepting or rejecting ends by starting another activity. Waiting for that start marks
        // the request as finished before the next list load.
        AppHost.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        return challan;
    }

    /**
     * Finds the row by challan number and returns its status text. It throws an AssertionError
     * naming the challan when no row matches.
     */
    private static String status(RecyclerView rows, String challan) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = ReportTest.boundRow(rows, i);
            if (challan.equals(text(row, R.id.tv_invoice))) return text(row, R.id.tv_status);
        }
        throw new AssertionError("no row " + challan);
    }

    // ---- as the user and the system do it ----

    /**
     * Taps "browse": the app asks the system gallery for an image; the user picks one, which the
     * system hands back to the activity as its result.
     */
    private static void pickReceipt(Activity activity, View form, String name) {
        form.findViewById(R.id.btn_browse_receipt).performClick();
        AppHost.idle(100);
        // Takes the pick request that the browse tap started for a result. Its intent is needed
        // later to deliver the answer.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Also removes the next plain started activity, so the later waits that peek at that queue
        // see the screen opened after submit instead of this pick request.
        shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        // A 40 × 30 blue bitmap compressed as JPEG at quality 90 gives real image bytes that a
        // bitmap decoder accepts.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The Uri's last path segment is the file name that the form shows after the pick.
        Uri picked = Uri.parse("content://media/external/images/media/" + name);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        // Delivers RESULT_OK with the picked Uri as data, matched to the original request intent,
        // as the gallery would.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picked));
        AppHost.idle(100);
    }

    /**
     * Clicks the given child view in the first bound row whose texts include the text, then idles
     * so the click's work runs. It throws an AssertionError if no row matches.
     */
    private static void tapRow(RecyclerView rows, String text, int id) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = ReportTest.boundRow(rows, i);
            if (StockTest.textsOf(row).contains(text)) {
                row.findViewById(id).performClick();
                AppHost.idle(100);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Reads a TextView's text by id. The view under that id must be a TextView, or the cast fails.
     */
    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
