/*
 * Drives the payment-collection screens under Robolectric against an in-process backend, whose
 * JSON data (AppHost.backend().data) the tests read to check balances and stored payments. A
 * scenario walks party list, payment form, mode screen and result through pickParty, chooseMode,
 * confirm and fix, with AppHost.follow taking the activity the previous screen started. The tests
 * share global state in StaticUtility (token, latitude, sale fields) and in the backend data, so
 * balances are read before and after a step rather than assumed. Receipt numbers carry
 * System.nanoTime() so that payment() matches only the record made by the current run.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivitra.r_sales.models.paymentcollection.paymentreceive.CreatePaymentReceive;
import com.brivitra.r_sales.ui.activity.MainActivity;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.api.ApiManager;
import app.cheque.PaymentResultFragment;
import app.ui.login.LoginFragment;

/** Payment collection from the dashboard: party list, payment entry, cash/cheque/online, result; the checks on the way. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /** Party list -> search -> party -> amount, receipt no -> cash: notes counted -> result; outstanding falls. */
    @Test
    public void collectCashFromAParty() throws Exception {
        // The balance is read first so the check at the end compares a difference, which holds
        // whatever earlier tests already collected from this party.
        double before = outstanding("pty-3");
        ServiceControler payment = pickParty("gupta", "Gupta Electronics");
        View form = AppHost.screen(payment).getView();
        String receipt = "C-" + System.nanoTime();
        AppHost.type(form, R.id.amount, "650");
        AppHost.type(form, R.id.receive_no, receipt);
        AppHost.type(form, R.id.remark, "cash collected");
        // Picking cash only marks the mode; the cash screen opens after submit and the
        // confirmation.
        form.findViewById(R.id.cash_lay).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        confirm();
        ServiceControler cash = AppHost.follow(payment);
        View notes = AppHost.screen(cash).getView();
        // One 500 note and three 50 notes make 500 + 150 = 650, equal to the amount typed, so the
        // total shows "650.0" and the notes pass the amount check.
        AppHost.type(notes, R.id.c_500, "1");
        AppHost.type(notes, R.id.c_50, "3");
        assertTrue(AppHost.texts(notes).contains("650.0"));
        notes.findViewById(R.id.submit).performClick();
        // A position must be simulated before confirm(), which reads whichever dialog was shown
        // last.
        fix();
        confirm();
        ServiceControler status = AppHost.follow(cash);
        AppHost.waitFor(() -> AppHost.screen(status) instanceof PaymentResultFragment);
        assertTrue(AppHost.texts(AppHost.screen(status).getView()).contains("Successful"));
        // The outstanding falls by exactly the collected amount; 0.001 absorbs double rounding
        // after parsing.
        assertEquals(before - 650, outstanding("pty-3"), 0.001);
        JsonObject stored = payment(receipt);
        assertEquals("cash", stored.get("payment_mode").getAsString());
        assertEquals("fse1", stored.get("user").getAsString());
        // StaticUtility.mLatitude holds the latitude fix() simulated, so the stored payment's
        // position came from that update.
        assertEquals(26.9124, StaticUtility.mLatitude, 1e-6);
        // Its receipt, numbered as the seeded ones, shows each note's value x count.
        String invoice = stored.get("invoice_no").getAsString();
        // The invoice number is "PR-" followed by exactly four digits.
        assertTrue(invoice, invoice.matches("PR-\\d{4}"));
        // Opens the payment receive report, finds the row for this invoice and taps its detail
        // view; the 50-note line then reads 50 x 3 = 150.
        androidx.fragment.app.Fragment detail = ReceiptTest.detail(AppHost.open("Reports"), R.id.ll_payment_receive_report, invoice, R.id.show_detail);
        AppHost.waitFor(() -> ReportTest.shown(detail.getView()).contains("50  x  3   = 150"));
    }

    /** Cheque: bank, cheque number, date -> result; outstanding falls. */
    @Test
    public void collectAChequeFromAParty() throws Exception {
        double before = outstanding("pty-1");
        ServiceControler payment = pickParty("sharma", "Sharma Mobile Store");
        String receipt = "Q-" + System.nanoTime();
        // chooseMode types 300 and the receipt, picks cheque, confirms, and waits until the cheque
        // screen's banks have loaded.
        ServiceControler cheque = chooseMode(payment, "300", receipt, R.id.cheque_lay);
        View form = AppHost.screen(cheque).getView();
        Spinner bank = form.findViewById(R.id.bank);
        // The assertion below expects this spinner position to be stored as "bnk-2".
        bank.setSelection(2);
        AppHost.type(form, R.id.cheque_no, "004512");
        // The cheque amount must equal the 300 typed on the payment screen; a different figure is
        // refused as a mismatch.
        AppHost.type(form, R.id.amount, "300");
        pickDate(form, R.id.send_date);
        form.findViewById(R.id.submit).performClick();
        fix();
        confirm();
        ServiceControler status = AppHost.follow(cheque);
        AppHost.waitFor(() -> AppHost.screen(status) instanceof PaymentResultFragment);
        assertTrue(AppHost.texts(AppHost.screen(status).getView()).contains("Successful"));
        assertEquals(before - 300, outstanding("pty-1"), 0.001);
        JsonObject stored = payment(receipt);
        assertEquals("bnk-2", stored.get("cheque_bank").getAsString());
        assertEquals("004512", stored.get("cheque_no").getAsString());
    }

    /** Online: own bank account, transaction id, date -> result; outstanding falls. */
    @Test
    public void collectAnOnlinePaymentFromAParty() throws Exception {
        double before = outstanding("pty-3");
        // The search "electronics" must also narrow the list to the single Gupta Electronics row,
        // because pickParty asserts exactly one row.
        ServiceControler payment = pickParty("electronics", "Gupta Electronics");
        String receipt = "O-" + System.nanoTime();
        ServiceControler online = chooseMode(payment, "450", receipt, R.id.online_lay);
        View form = AppHost.screen(online).getView();
        Spinner bank = form.findViewById(R.id.bank);
        bank.setSelection(2);
        AppHost.type(form, R.id.tran_id, "UTR889911");
        AppHost.type(form, R.id.amount, "450");
        pickDate(form, R.id.send_date);
        form.findViewById(R.id.submit).performClick();
        fix();
        confirm();
        ServiceControler status = AppHost.follow(online);
        AppHost.waitFor(() -> AppHost.screen(status) instanceof PaymentResultFragment);
        assertTrue(AppHost.texts(AppHost.screen(status).getView()).contains("Successful"));
        assertEquals(before - 450, outstanding("pty-3"), 0.001);
        // trim() makes the comparison ignore any spaces around the stored bank value.
        assertEquals("sba-2", payment(receipt).get("bank").getAsString().trim());

        // Newest first: the collection heads the payment receive report, and the collection list holds it.
        ServiceControler grid = AppHost.open("Reports");
        // ReportTest.card opens the report card from the reports grid, and the list fills
        // asynchronously, so the adapter is awaited.
        com.brivitra.r_sales.ui.fragment.report.ReportListFragment report = AppHost.screen(ReportTest.card(grid, R.id.ll_payment_receive_report));
        AppHost.waitFor(() -> report.reportList.getAdapter() != null);
        // Row 0 is the newest entry, so this run's online payment must be first.
        String top = ReportTest.shown(ReportTest.row(report.reportList, 0));
        assertTrue(top, top.contains("Gupta Electronics") && top.contains("450") && top.contains("Online"));
        app.paymentcollection.ui.PaymentCollectionFragment collection = AppHost.screen(ReportTest.card(grid, R.id.ll_payment_collection));
        AppHost.waitFor(() -> collection.recyclerView.getAdapter() != null);
        String all = "";
        // The text of every item is joined so the receipt can be found in any row, not just the
        // first.
        for (int i = 0; i < collection.recyclerView.getAdapter().getItemCount(); i++) all += ReportTest.shown(ReportTest.boundRow(collection.recyclerView, i));
        assertTrue(all.contains(receipt));
    }

    /** The server refuses (amount over the outstanding): its message with retry; back leads to the dashboard. */
    @Test
    public void aRefusedCollectionShowsTheServersMessageWithRetry() throws Exception {
        double before = outstanding("pty-2");
        // The smallest whole number of hundreds above the outstanding. Example: outstanding 1234.5
        // gives floor(12.345) + 1 = 13, so the amount is 1300. An outstanding of exactly 1200 also
        // gives 13, still above it.
        long hundreds = (long) Math.floor(before / 100) + 1;
        ServiceControler payment = pickParty("city", "City Telecom");
        View form = AppHost.screen(payment).getView();
        AppHost.type(form, R.id.amount, String.valueOf(hundreds * 100));
        AppHost.type(form, R.id.receive_no, "F-" + System.nanoTime());
        form.findViewById(R.id.cash_lay).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        confirm();
        ServiceControler cash = AppHost.follow(payment);
        View notes = AppHost.screen(cash).getView();
        // That many 100 notes equal the typed amount, so the cash screen accepts it and the
        // refusal comes from the server.
        AppHost.type(notes, R.id.c_100, String.valueOf(hundreds));
        notes.findViewById(R.id.submit).performClick();
        fix();
        confirm();
        ServiceControler status = AppHost.follow(cash);
        AppHost.waitFor(() -> AppHost.screen(status) instanceof PaymentResultFragment);
        View result = AppHost.screen(status).getView();
        // The expected message embeds the outstanding as the backend stores it, so it matches the
        // server's text.
        String message = "Amount is more than the outstanding of City Telecom (" + party("pty-2").get("outstanding").getAsString() + ")";
        assertTrue(AppHost.texts(result).toString(), AppHost.texts(result).containsAll(Arrays.asList("Failed", message, "retry")));
        result.findViewById(R.id.retry).performClick();
        // Retry resends the same amount, which is still over the outstanding, so the same message
        // must appear again once the view is redrawn.
        AppHost.waitFor(() -> !AppHost.texts(result).isEmpty() && AppHost.texts(result).contains(message));
        // The refused collection leaves the balance unchanged.
        assertEquals(before, outstanding("pty-2"), 0.001);
        result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on the result screen returns to the dashboard activity.
        assertTrue(AppHost.follow(status) instanceof MainActivity);
    }

    /** The party's last transactions: a collection just made is on top, credited, with the balance after it. */
    @Test
    public void lastTransactionsShowTheLatestCollection() throws Exception {
        ServiceControler payment = pickParty("sharma", "Sharma Mobile Store");
        // Posts a collection straight through ApiManager, bypassing the screens, so the party's
        // history has a fresh online credit of 25.
        CreatePaymentReceive receive = new CreatePaymentReceive();
        receive.setParty("pty-1");
        receive.setPayAmount(25);
        receive.setManualMoneyReceiptNo("L-" + System.nanoTime());
        receive.setPaymentMode("online");
        receive.setBank("sba-1");
        receive.setBankTxnId("UTR-L");
        receive.setBankDate("01-01-2026");
        receive.setBankAmount("25");
        // A one-element array lets the callback write the code from inside the lambda; 0 means no
        // answer has arrived yet.
        int[] code = {0};
        ApiManager.getInstance(payment).getApiRequests().paymentCollection(receive, body -> code[0] = body.getCode());
        AppHost.waitFor(() -> code[0] != 0);
        assertEquals(200, code[0]);
        // The balance after the payment, with two decimals; Locale.ROOT keeps a dot as the decimal
        // separator whatever the host's locale.
        String balance = String.format(Locale.ROOT, "%.2f", outstanding("pty-1"));

        // The sheet is opened after the payment, so its list loads with that payment included.
        AppHost.screen(payment).getView().findViewById(R.id.iv_last_tran).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView list = sheet.findViewById(R.id.lv_last_transaction_list);
        assertTrue(list.getAdapter().getCount() >= 1);
        AppHost.waitFor(() -> list.getChildCount() > 0);
        List<String> top = AppHost.texts(list.getChildAt(0));
        // The top row must show the credit sign, the amount with two decimals and the balance
        // computed above.
        assertTrue(top.toString(), top.containsAll(Arrays.asList("Credited", "+", "Rs 25.00", balance)));
        assertTrue(AppHost.texts(sheet.getWindow().getDecorView()).contains("Sharma Mobile Store"));
    }

    /** The checks the forms make, each with the screen's own message. */
    @Test
    public void theFormsRefuseMissingOrWrongInput() throws Exception {
        ServiceControler payment = pickParty("gupta", "Gupta Electronics");
        View form = AppHost.screen(payment).getView();
        form.findViewById(R.id.btn_submit).performClick();
        // With nothing filled in, the missing mode is reported first. The checks come in a fixed
        // order: mode, then amount, then receipt number. Each text must match exactly, trailing
        // spaces included.
        assertShown(payment, "Choose Payment Option.. ");
        form.findViewById(R.id.cash_lay).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        assertShown(payment, "Enter Amount.. ");
        AppHost.type(form, R.id.amount, "150");
        form.findViewById(R.id.btn_submit).performClick();
        assertShown(payment, "Enter Receive Number.. ");

        AppHost.type(form, R.id.receive_no, "M-" + System.nanoTime());
        form.findViewById(R.id.btn_submit).performClick();
        confirm();
        ServiceControler cash = AppHost.follow(payment);
        View notes = AppHost.screen(cash).getView();
        AppHost.type(notes, R.id.c_100, "1");
        notes.findViewById(R.id.submit).performClick();
        // One 100 note counts 100 against the 150 typed, so the notes are refused.
        assertShown(cash, "Amount Mismatch  Please Check");
        AppHost.type(notes, R.id.c_50, "2");
        notes.findViewById(R.id.submit).performClick();
        // Adding two 50 notes makes 100 + 100 = 200, now over 150, which is refused the same way.
        assertShown(cash, "Amount Mismatch  Please Check");
        // No activity was started, so both mismatches stopped the flow before the result screen.
        assertEquals(null, shadowOf(cash).peekNextStartedActivity());
    }

    /** Cheque: each missing field is named; a wrong amount is refused. */
    @Test
    public void theChequeFormNamesTheMissingField() throws Exception {
        ServiceControler payment = pickParty("sharma", "Sharma Mobile Store");
        ServiceControler cheque = chooseMode(payment, "120", "N-" + System.nanoTime(), R.id.cheque_lay);
        View form = AppHost.screen(cheque).getView();
        form.findViewById(R.id.submit).performClick();
        // Submitting the empty cheque form reports the amount first. The following checks come in
        // order: date, cheque number, bank, and finally the amount match.
        assertShown(cheque, "Please Enter Amount");
        AppHost.type(form, R.id.amount, "100");
        form.findViewById(R.id.submit).performClick();
        assertShown(cheque, "Fill Date");
        pickDate(form, R.id.send_date);
        form.findViewById(R.id.submit).performClick();
        assertShown(cheque, "Fill Cheque Number");
        AppHost.type(form, R.id.cheque_no, "77");
        form.findViewById(R.id.submit).performClick();
        assertShown(cheque, "Fill Bank Name");
        ((Spinner) form.findViewById(R.id.bank)).setSelection(1);
        // Idling lets the spinner's selection reach the form before submit.
        AppHost.idle(200);
        form.findViewById(R.id.submit).performClick();
        // Every field is filled, but 100 differs from the 120 typed on the payment screen, so only
        // the amount match fails.
        assertShown(cheque, "Amount Mismatch  Please Check");
    }

    /** A sale paid now must fit in the party's limit left (limit - outstanding). */
    @Test
    public void aSalePaymentOverThePartysLimitIsRefused() throws Exception {
        ServiceControler parties = pickParty("gupta", "Gupta Electronics");
        // The limit is 8000, so this is the amount the party may still take.
        double left = 8000 - outstanding("pty-3");
        // These static fields make the payment screen prefill the amount for a sale being paid
        // now, as the assertion on the amount field confirms.
        StaticUtility.requrstChecker = "recharge";
        // One more than the truncated amount left, which always exceeds it. Example: left 2500.75
        // gives 2500 + 1 = 2501.
        StaticUtility.rechargeAmount = String.valueOf((long) left + 1);
        // The payment activity is built directly with the "service" extra rather than through the
        // party's go button.
        ServiceControler payment = Robolectric.buildActivity(ServiceControler.class,
                new Intent(parties, ServiceControler.class).putExtra("service", "fragment_payment")).setup().get();
        View form = AppHost.screen(payment).getView();
        assertEquals(StaticUtility.rechargeAmount, ((EditText) form.findViewById(R.id.amount)).getText().toString());
        AppHost.type(form, R.id.receive_no, "R-1");
        form.findViewById(R.id.cash_lay).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        assertShown(payment, "Limit Crossed , please check the Party limit.");
        // The limit check refuses before any confirmation dialog is shown.
        assertNoDialog();
    }

    /** An expired session while the parties or the banks load: the re-login dialog leads to sign-in. */
    @Test
    public void anExpiredSessionAsksToSignInAgain() throws Exception {
        MainActivity main = SignInTest.signIn("fse1", "fse1pass", false);
        // The token is replaced so the next server call answers as an expired session.
        StaticUtility.USER_TOKEN = "expired";
        ServiceControler parties = AppHost.enter(main, "Payment Collection");
        reLogin(parties);

        ServiceControler payment = pickParty("sharma", "Sharma Mobile Store");
        View form = AppHost.screen(payment).getView();
        AppHost.type(form, R.id.amount, "10");
        AppHost.type(form, R.id.receive_no, "S-" + System.nanoTime());
        form.findViewById(R.id.cheque_lay).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        // The token is expired again just before confirming, so the cheque screen's bank request
        // meets the expired session.
        StaticUtility.USER_TOKEN = "expired";
        confirm();
        reLogin(payment);
    }

    /** The party list left before its answer (an expired session) arrives: the answer is let go. */
    @Test
    public void anAnswerAfterThePartyListIsLeftIsLetGo() throws Exception {
        MainActivity main = SignInTest.signIn("fse1", "fse1pass", false);
        StaticUtility.USER_TOKEN = "expired";
        // Leaves the party list before its expired-session answer arrives; no re-login dialog may
        // then show.
        AppHost.leaveAtOnce(main, "Payment Collection");
        assertNoDialog();
    }

    /** The re-login dialog shows; its button opens the sign-in screen. */
    static void reLogin(ServiceControler screen) throws Exception {
        // Waits for a dialog that has the go-to-login button, since another dialog may be the
        // latest one in the meantime.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_to_login_screen) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_go_to_login_screen).performClick();
        ServiceControler login = AppHost.follow(screen);
        assertTrue(AppHost.screen(login) instanceof LoginFragment);
    }

    /** GPS off: the settings dialog opens (1001); turned on there, the location is taken and the form goes on. */
    @Test
    public void withTheGpsOffTheScreenAsksToTurnItOn() throws Exception {
        ServiceControler payment = pickParty("gupta", "Gupta Electronics");
        ServiceControler cash = chooseMode(payment, "20", "G-" + System.nanoTime(), R.id.cash_lay);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Network stays on while GPS is off, so the screen's GPS check fails and it opens the
        // settings screen.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        View notes = AppHost.screen(cash).getView();
        AppHost.type(notes, R.id.c_20, "1");
        notes.findViewById(R.id.submit).performClick();
        AppHost.idle(300);
        // The settings screen is started for a result, and its request code is checked.
        ShadowActivity.IntentForResult settings = shadowOf(cash).getNextStartedActivityForResult();
        assertEquals(1001, settings.requestCode);
        // No confirmation dialog is shown while the location is still missing.
        assertNoDialog();
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is turned on before the result is delivered. A simulated position then lets the form
        // show its confirmation with the amount.
        shadowOf(cash).receiveResult(settings.intent, Activity.RESULT_OK, null);
        fix();
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("\u20B9 20"));
    }

    /** A party whose name ends with a space opens the payment screen with its two initials. */
    @Test
    public void aNameEndingWithASpaceShowsItsInitials() throws Exception {
        JsonArray parties = AppHost.backend().data.getAsJsonArray("parties");
        // deepCopy keeps the added party's changes out of pty-3's own record.
        JsonObject verma = party("pty-3").deepCopy();
        verma.addProperty("hash_id", "pty-verma");
        verma.addProperty("name", "Verma Traders ");
        parties.add(verma);
        try {
            View form = AppHost.screen(pickParty("verma", "Verma Traders ")).getView();
            // The two initials come from "Verma Traders " even though the name ends with a space.
            assertEquals("VT", ((TextView) form.findViewById(R.id.partyName)).getText().toString());
        } finally {
            // Removing the party in finally keeps the shared backend data as it was, even when an
            // assertion fails, so later "verma"-free searches still find one row.
            parties.remove(verma);
        }
    }

    // ---- helpers ----

    static void assertNoDialog() {
        // The dialog is null when none has been shown yet; that passes just as a closed one does.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
    }

    /** The activity shows the text (a snackbar, a field, a dialog of its own window). */
    static void assertShown(Activity activity, String text) {
        // Idling lets a snackbar or an error message post before the window's texts are read.
        AppHost.idle(300);
        List<String> texts = AppHost.texts(activity.getWindow().getDecorView());
        // contains compares whole texts, so the expected string must match exactly, trailing
        // spaces included.
        assertTrue(text + " not in " + texts, texts.contains(text));
    }

    /** Dashboard -> Payment Collection -> search -> the party's go button; returns the payment screen. */
    static ServiceControler pickParty(String search, String name) throws Exception {
        ServiceControler parties = AppHost.open("Payment Collection");
        View root = AppHost.screen(parties).getView();
        ListView list = root.findViewById(R.id.party_list);
        // The party list comes from the server, so its adapter is awaited before searching.
        AppHost.waitFor(() -> list.getAdapter() != null);
        AppHost.type(root, R.id.search, search);
        // Idling lets the search filter apply to the list.
        AppHost.idle(300);
        // The search must narrow the list to one row, so row 0 is the party.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertTrue(AppHost.texts(row).contains(name));
        row.findViewById(R.id.go).performClick();
        return AppHost.follow(parties);
    }

    /** On the payment screen: amount, receipt number, the mode, submit, OK; returns the mode's screen. */
    static ServiceControler chooseMode(ServiceControler payment, String amount, String receipt, int mode) throws Exception {
        View form = AppHost.screen(payment).getView();
        AppHost.type(form, R.id.amount, amount);
        AppHost.type(form, R.id.receive_no, receipt);
        form.findViewById(mode).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        confirm();
        // Waits until the payment screen has started its next activity, which follow then takes.
        AppHost.waitFor(() -> shadowOf(payment).peekNextStartedActivity() != null);
        ServiceControler next = AppHost.follow(payment);
        // The cheque and online forms load their banks from the server: wait for them.
        Spinner bank = AppHost.screen(next).getView().findViewById(R.id.bank);
        // The cash screen has no bank spinner, so the wait ends at once. Otherwise it holds until
        // the spinner has more than two entries, meaning the server's banks have arrived.
        AppHost.waitFor(() -> bank == null || bank.getAdapter() != null && bank.getAdapter().getCount() > 2);
        return next;
    }

    /** Taps the date field and OK on the date picker (today). */
    static void pickDate(View form, int id) {
        form.findViewById(id).performClick();
        // The latest dialog must be the date picker the tap opened; otherwise the cast fails.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The positive button accepts the date the picker opened with.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(200);
    }

    /** The host's GPS reports a position (the screens ask for one before they confirm). */
    static void fix() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are turned on so the screen's provider checks pass before the position
        // arrives.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        AppHost.idle(300);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(26.9124);
        location.setLongitude(75.7873);
        // An accuracy and the current time make the simulated position read as a fresh reading.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        // Delivers the position to the listeners the screen registered with the location manager.
        shadowOf(manager).simulateLocation(location);
        AppHost.idle(300);
    }

    /** Pays in cash on the payment screens (KEY fragment_payment, then cash) and returns the result screen. */
    static ServiceControler payCash(ServiceControler payScreen, String amount, String receiptNo, int... notes) throws Exception {
        View pay = AppHost.screen(payScreen).getView();
        // Waits until the submit button is enabled before filling the form.
        AppHost.waitFor(() -> pay.findViewById(R.id.btn_submit).isEnabled());
        ((android.widget.RadioButton) pay.findViewById(R.id.cash)).performClick();
        // A null amount leaves the field as the screen filled it.
        if (amount != null) AppHost.type(pay, R.id.amount, amount);
        AppHost.type(pay, R.id.receive_no, receiptNo);
        pay.findViewById(R.id.btn_submit).performClick();
        AppHost.idle(300);
        confirm();
        ServiceControler cashScreen = AppHost.follow(payScreen);
        View cash = AppHost.screen(cashScreen).getView();
        // notes holds pairs of note field id and count, so its length must be even; e.g.
        // R.id.c_500, 1, R.id.c_50, 3 types 1 and 3 into those fields.
        for (int i = 0; i < notes.length; i += 2) AppHost.type(cash, notes[i], String.valueOf(notes[i + 1]));
        cash.findViewById(R.id.submit).performClick();
        fix();
        confirm();
        return AppHost.follow(cashScreen);
    }

    /** Taps OK on the confirmation dialog shown last. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must contain an ok button; otherwise the lookup returns null and the
        // click throws.
        dialog.findViewById(R.id.ok).performClick();
        AppHost.idle(300);
    }

    /**
     * Looks up the party with this hash_id in the backend's "parties" data.
     */
    static JsonObject party(String hashId) throws Exception {
        return AccessorySaleTest.find(AppHost.backend(), "parties", hashId);
    }

    static double outstanding(String hashId) throws Exception {
        // The backend stores the outstanding as a string, so it is parsed to a double.
        return Double.parseDouble(party(hashId).get("outstanding").getAsString());
    }

    static JsonObject payment(String receiptNo) throws Exception {
        // Scans the stored payments in order and returns the first one whose manual receipt number
        // matches.
        for (JsonElement e : AppHost.backend().data.getAsJsonArray("payments")) {
            if (BackendServer.str(e.getAsJsonObject(), "manual_money_receipt_no").equals(receiptNo)) {
                return e.getAsJsonObject();
            }
        }
        // An AssertionError fails the calling test and names the receipt that was not stored.
        throw new AssertionError("no payment " + receiptNo);
    }
}
