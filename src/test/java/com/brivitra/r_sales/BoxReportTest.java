/*
 * Drives the report, defective box and dealer defective box screens under Robolectric as a user
 * does, signing in through AppHost.open and reading back what the windows and dialogs show. A few
 * shared helpers carry most tests. row scrolls a RecyclerView position by position until a
 * laid-out row holds a text. detail taps a row's button, follows the started activity and waits
 * for a text there. dialogWith waits for the latest showing dialog that has a given view, and back
 * returns to a host activity by hand. Server answers arrive asynchronously, so each read that
 * depends on them goes through AppHost.waitFor.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.models.ncp.defectivebox.dealerdefectivebox.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.brivitra.r_sales.models.allreports.odulist.Accessory;
import odu.fragments.OduAccessoryDetailsFragment;
import odu.fragments.OduDetails;
import app.report.adapter.IndTalvoViaAdapter;
import app.talvovia.DealerDefectiveTalvoViaFragment;
import app.talvovia.DefectiveTalvoViaFragment;

/**
 * Texts are compared whole, with the screens' own label prefixes and spacing, because
 * AppHost.texts yields each shown TextView's text (or its hint when the text is empty) as one
 * string.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxReportTest {

    /** The row of the list whose texts hold the given one (scrolled to, as the user does), or null. */
    static View row(RecyclerView list, String text) {
        // With no adapter yet the count is 0, so the loop is skipped and null comes back; callers
        // wrap row in waitFor and so simply poll again.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            // Only laid-out rows exist as child views, so a row further down can't be found until
            // the list has scrolled to it and the looper has run a layout pass.
            list.scrollToPosition(position);
            AppHost.idle(20);
            for (int i = 0; i < list.getChildCount(); i++) {
                // contains matches a whole text, not a substring: "BS/0001" must be the entire
                // text of one TextView in the row.
                if (AppHost.texts(list.getChildAt(i)).contains(text)) {
                    // The view returned is whatever child shows that position now; a later scroll
                    // may rebind it, so callers look the row up again rather than keep it.
                    return list.getChildAt(i);
                }
            }
        }
        // Reached only after every position has been visited, which leaves the list scrolled to
        // its end.
        return null;
    }

    static List<String> screenTexts(ServiceControler screen) {
        // The decor view covers the activity's window with its fragments, but not dialogs or
        // sheets, which have windows of their own.
        return AppHost.texts(screen.getWindow().getDecorView());
    }

    /** Opens the row's detail with its view button and waits for the detail to show the given text. */
    static ServiceControler detail(ServiceControler list, String row, int button, String shows) throws Exception {
        // The list screen must have rv_report_list; each report card's screen is read through this
        // same id.
        RecyclerView rows = list.findViewById(R.id.rv_report_list);
        // Rows come from the server later, so the first lookup is polled; the next line looks the
        // row up again because the lambda keeps nothing.
        AppHost.waitFor(() -> row(rows, row) != null);
        row(rows, row).findViewById(button).performClick();
        // follow builds the activity that the list screen started when the button was tapped.
        ServiceControler detail = AppHost.follow(list);
        // The detail loads its own data, so it counts as open only once the expected text has
        // arrived.
        AppHost.waitFor(() -> screenTexts(detail).contains(shows));
        return detail;
    }

    @Test
    public void boxReportsShowTheSalesReturnsAndBoxesHeld() throws Exception {
        // Every test signs in as fse1 through open and starts from the dashboard's Reports entry.
        ServiceControler reports = AppHost.open("Reports");

        // Box sales to parties; the self sale is not among them.
        ServiceControler sales = ReportTest.card(reports, R.id.ll_box_sale);
        // BS/0001 is a box sale to Sharma Mobile Store; its detail lists the serial number and
        // dispatched quantity checked next.
        ServiceControler sale = detail(sales, "BS/0001", R.id.btn_view_detail, "Sharma Mobile Store");
        assertTrue(screenTexts(sale).containsAll(Arrays.asList("Serial No. : HD1-0006", "Dispatch Qty : 2")));
        // row visits every position before giving null, so this proves BS/0002, a self sale, is
        // absent from the whole party sales list.
        assertNull(row(sales.findViewById(R.id.rv_report_list), "BS/0002"));

        ServiceControler selfSales = ReportTest.card(reports, R.id.ll_self_sale);
        ServiceControler selfSale = detail(selfSales, "BS/0002", R.id.btn_view_detail, "Self");
        assertTrue(screenTexts(selfSale).contains("Serial No. : SD1-0004"));

        // The returns card works the same way; BR/0001 came back from City Telecom.
        ServiceControler returns = ReportTest.card(reports, R.id.ll_box_returned);
        ServiceControler returned = detail(returns, "BR/0001", R.id.btn_view_detail, "City Telecom");
        assertTrue(screenTexts(returned).contains("Serial No. : HD1-0005"));

        // The boxes held: the sold one is used, the one back from City Telecom is held again.
        ServiceControler stock = ReportTest.card(reports, R.id.ll_currecnt_box_stock);
        // The stock list is polled for HD1-0006 only; once that row is there, the list is loaded,
        // so HD1-0005 is looked up without waiting.
        RecyclerView stockRows = stock.findViewById(R.id.rv_report_list);
        AppHost.waitFor(() -> row(stockRows, "Serial No. : HD1-0006") != null);
        assertTrue(AppHost.texts(row(stockRows, "Serial No. : HD1-0006")).contains("Used"));
        assertTrue(AppHost.texts(row(stockRows, "Serial No. : HD1-0005")).contains("Unused"));
        // Counted from the adapter's whole list rather than from the views, so rows that are off
        // screen count too. Example: three HD Set-Top Box entries marked Unused give 3, and the
        // summary must then show "QTY : 3".
        int unusedHd = 0;
        for (com.brivitra.r_sales.models.allreports.talvovia.AaDatum item : ((IndTalvoViaAdapter) stockRows.getAdapter()).boxReports) {
            if (item.getProductName().equals("HD Set-Top Box") && item.getUsedDisplay().equals("Unused")) unusedHd++;
        }
        // Here the whole card (cv_parent) opens the challan, not a view button; the challan counts
        // as loaded once it shows its date.
        ServiceControler challan = detail(stock, "Serial No. : HD1-0004", R.id.cv_parent, "2026-11-20");
        assertTrue(screenTexts(challan).contains("Serial No. : HD1-0004"));

        // The summary counts the unused ones.
        ServiceControler summary = ReportTest.card(reports, R.id.ll_box_summery);
        // The summary row for HD Set-Top Box must carry the count taken from the stock list above.
        RecyclerView summaryRows = summary.findViewById(R.id.rv_report_list);
        AppHost.waitFor(() -> row(summaryRows, "HD Set-Top Box") != null);
        assertTrue(AppHost.texts(row(summaryRows, "HD Set-Top Box")).contains("QTY : " + unusedHd));

        // ODU held at the parties: boxes and accessories tabs.
        ServiceControler odu = ReportTest.card(reports, R.id.ll_odu);
        // The tab label "Boxes" shows once the ODU screen has built its tabs; the boxes tab is
        // shown first.
        AppHost.waitFor(() -> screenTexts(odu).contains("Boxes"));
        assertTrue(screenTexts(odu).contains("HD Set-Top Box"));
        ((TabLayout) odu.findViewById(R.id.tl_odu_tab_layout)).getTabAt(1).select();
        // The second tab (index 1) holds the accessories; Coaxial Cable appears once its list is
        // filled.
        AppHost.waitFor(() -> screenTexts(odu).contains("Coaxial Cable"));

        // An accessory opens its movements at the party (KEY oduaccessoryDetail): Sharma Mobile Store
        // got coaxial cables with its boxes (BS/0004), without (BS/0005) and with box sale BS/0001,
        // and gave 1 back with BR/0002.
        List<Accessory> items = OduDetails.accessoryItems;
        // index walks OduDetails.accessoryItems up to the first entry of party pty-1 and product
        // nod-cable. If there is none, get throws out of range and the test fails there.
        int index = 0;
        while (!("pty-1".equals(items.get(index).getPartyId()) && "nod-cable".equals(items.get(index).getProduct_id()))) index++;
        // setSelection scrolls the ListView so that the row is laid out. Its child index is the
        // position minus the first visible position: for index 12 with row 10 first on screen,
        // child 2 is tapped.
        ListView accessories = odu.findViewById(R.id.lv_accessory_list);
        accessories.setSelection(index);
        AppHost.idle(100);
        accessories.getChildAt(index - accessories.getFirstVisiblePosition()).findViewById(R.id.view_container).performClick();
        // The tap starts another activity; follow builds it and screen returns the fragment in its
        // frame.
        OduAccessoryDetailsFragment movements = AppHost.screen(AppHost.follow(odu));
        // The movements list is hidden until its data is in, so visibility marks the load as done.
        AppHost.waitFor(() -> movements.detailList.getVisibility() == View.VISIBLE);
        AppHost.idle(100);
        List<String> moved = StockTest.rows(movements.detailList);
        // The list is the assertion's message, so a failure prints what was shown. containsAll
        // ignores order and pairing: "+2" may come from any row.
        assertTrue(moved.toString(), moved.containsAll(Arrays.asList("BS/0004", "+2", "BS/0005", "+5", "BS/0001", "BR/0002", "-1")));
    }

    @Test
    public void aDeletedBoxSaleStaysListedStruckThrough() throws Exception {
        // Deleting BS/0003 must keep it in the list, marked as deleted, instead of removing it.
        ServiceControler reports = AppHost.open("Reports");
        ServiceControler sales = ReportTest.card(reports, R.id.ll_box_sale);
        RecyclerView rows = sales.findViewById(R.id.rv_report_list);
        AppHost.waitFor(() -> row(rows, "BS/0003") != null);
        row(rows, "BS/0003").findViewById(R.id.iv_delete).performClick();
        // The delete icon asks for confirmation first; dialogWith waits until a showing dialog has
        // the OK button.
        dialogWith(R.id.btn_ok).findViewById(R.id.btn_ok).performClick();
        // The success toast marks the server's answer as handled.
        AppHost.waitFor(() -> "Delete Successfully".equals(ShadowToast.getTextOfLatestToast()));

        // The card is opened again to get a fresh list from the server, not the one the delete
        // acted on.
        ServiceControler again = ReportTest.card(reports, R.id.ll_box_sale);
        RecyclerView shown = again.findViewById(R.id.rv_report_list);
        AppHost.waitFor(() -> row(shown, "BS/0003") != null);
        View deleted = row(shown, "BS/0003");
        TextView invoice = deleted.findViewById(R.id.tv_invoice);
        // STRIKE_THRU_TEXT_FLAG is one bit of the paint flags, so it is tested with a mask rather
        // than by equality.
        assertTrue((invoice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, deleted.findViewById(R.id.iv_delete).getVisibility());
    }

    /** Back from a screen to the one that opened it, which the system resumes. */
    private static void back(ServiceControler from, ServiceControler to) {
        // The back press finishes the detail activity.
        from.getOnBackPressedDispatcher().onBackPressed();
        AppHost.idle(500);
        // Activities built by Robolectric aren't moved through their lifecycle when another one
        // finishes, so the host is paused and resumed here by hand. Pausing first keeps the order
        // an activity expects, and whatever the host does on resume runs now.
        new Instrumentation().callActivityOnPause(to);
        new Instrumentation().callActivityOnResume(to);
        AppHost.idle(300);
    }

    /**
     * The latest dialog must be showing and hold the view; a dialog still open from an earlier
     * step without that view doesn't satisfy the wait.
     */
    private static Dialog dialogWith(int viewId) throws InterruptedException {
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void ownDefectiveBoxIsSentThroughAFosAndTheListShowsIt() throws Exception {
        // The own defective box list opens inside the router activity's frame.
        ServiceControler host = AppHost.open("Defective Boxes");
        DefectiveTalvoViaFragment screen = AppHost.screen(host);
        AppHost.waitFor(() -> screen.recyclerView.getChildCount() > 0);
        // Picks the first laid-out row whose send button is visible, i.e. a box not yet sent. If
        // none is on screen, pending stays null and the test fails below.
        View pending = null;
        for (int i = 0; i < screen.recyclerView.getChildCount() && pending == null; i++) {
            View row = screen.recyclerView.getChildAt(i);
            if (row.findViewById(R.id.iv_send).getVisibility() == View.VISIBLE) {
                pending = row;
            }
        }
        // The label prefix, with its three spaces, is stripped to get the bare box number; it is
        // put back exactly when the row is looked up later.
        String boxNo = ((TextView) pending.findViewById(R.id.tv_old_box_no)).getText().toString().replace("Old Box No.   : ", "");

        // Without a choice the dialog says so and stays; then through the first FOS.
        pending.findViewById(R.id.iv_send).performClick();
        // The send dialog is recognised by its send-through spinner.
        Dialog send = dialogWith(R.id.msp_select_send_through);
        // Submitting with no send-through chosen must only show a toast and leave the dialog open.
        send.findViewById(R.id.ll_submit_request).performClick();
        assertEquals("Select Send Through", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isShowing());
        // Entry 2 of the send-through spinner is chosen, and a remark is typed into the dialog's
        // own window.
        RechargeTest.pick(send.findViewById(R.id.msp_select_send_through), 2);
        AppHost.type(send.getWindow().getDecorView(), R.id.et_remark, "dead on arrival");
        send.findViewById(R.id.ll_submit_request).performClick();
        // The list refreshes after the send, so the row is found again by box number on each poll.
        // It counts as sent once its send button is gone and it names the FOS.
        AppHost.waitFor(() -> {
            View row = row(screen.recyclerView, "Old Box No.   : " + boxNo);
            return row != null && row.findViewById(R.id.iv_send).getVisibility() == View.GONE
                    && AppHost.texts(row).contains("Send Through : Anil Kumar (FOS)");
        });

        // The status icon is checked through the resource id its drawable was created from.
        ImageView icon = row(screen.recyclerView, "Old Box No.   : " + boxNo).findViewById(R.id.iv_status);
        assertEquals(R.drawable.ic_send_request, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Its details show it shipped.
        row(screen.recyclerView, "Old Box No.   : " + boxNo).findViewById(R.id.iv_view_details).performClick();
        // The details activity must show the box number before its status, send-through and remark
        // are read.
        ServiceControler details = AppHost.follow(host);
        AppHost.waitFor(() -> AppHost.texts(details.getWindow().getDecorView()).contains(boxNo));
        assertTrue(AppHost.texts(details.getWindow().getDecorView()).containsAll(
                Arrays.asList("Shipped", "Send Through : Anil Kumar (FOS)", "dead on arrival")));
    }

    @Test
    public void defectiveFilterNeedsBothDatesAndShowsOnlyTheRange() throws Exception {
        // The filter must refuse a from date without a to date, and a full range must narrow the
        // list.
        ServiceControler host = AppHost.open("Defective Boxes");
        DefectiveTalvoViaFragment screen = AppHost.screen(host);
        AppHost.waitFor(() -> screen.recyclerView.getChildCount() > 0);

        // The filter panel is opened before each try; here only the from date is set, which must
        // give the to-date toast.
        screen.filterButton.performClick();
        ReportTest.pickDate(screen.fromDateText, 2026, 11, 15);
        screen.filterListButton.performClick();
        assertEquals("Please Select To Date.", ShadowToast.getTextOfLatestToast());

        screen.filterButton.performClick();
        // Both dates set: 15 to 30 of the same month and year, as passed to ReportTest.pickDate.
        ReportTest.pickDate(screen.fromDateText, 2026, 11, 15);
        ReportTest.pickDate(screen.toDateText, 2026, 11, 30);
        screen.filterListButton.performClick();
        // Both the data and the laid-out rows must come down to one entry, SR-5404, before the row
        // is read.
        AppHost.waitFor(() -> screen.dataList.size() == 1 && screen.recyclerView.getChildCount() == 1);
        assertTrue(AppHost.texts(screen.recyclerView.getChildAt(0)).contains("SR No. : SR-5404"));
    }

    /**
     * Keeps the order of the rows, so two pages can be compared as lists.
     */
    private static List<String> srNos(List<AaDatum> rows) {
        List<String> numbers = new ArrayList<>();
        for (AaDatum row : rows) {
            numbers.add(row.getVendorSrNo());
        }
        return numbers;
    }

    @Test
    public void dealerDefectiveBoxesPageFilterAndGetShipped() throws Exception {
        // The first page must bring exactly five entries; the paging check below rests on that
        // count.
        ServiceControler host = AppHost.open("Dealer Defective Boxes");
        DealerDefectiveTalvoViaFragment screen = AppHost.screen(host);
        AppHost.waitFor(() -> screen.dataList.size() == 5 && screen.recyclerView.getChildCount() > 0);
        List<String> firstPage = srNos(screen.dataList);

        // The end of the list brings the next page; the rows shown keep their order.
        screen.recyclerView.scrollToPosition(4);
        // Scrolling to the fifth row reaches the end of the list, which asks for the next page;
        // the idle lets that run.
        AppHost.idle(2500);
        // Two more entries arrive, 7 in all, and the first five must be unchanged and in the same
        // order.
        AppHost.waitFor(() -> screen.dataList.size() == 7);
        assertEquals(firstPage, srNos(screen.dataList.subList(0, 5)));

        // Only the pending ones of City Telecom.
        screen.filterButton.performClick();
        // The filter dialog is the one with the party name field.
        Dialog filter = dialogWith(R.id.actv_party_name);
        // Status entry 1 is picked; the rows must then carry status "0", which the test takes as
        // pending.
        RechargeTest.pick(filter.findViewById(R.id.sp_status), 1);
        // The dropdown has to be showing before a list selection takes. The index comes from the
        // screen's partyNames, which the test takes as the dropdown's order.
        AutoCompleteTextView party = filter.findViewById(R.id.actv_party_name);
        party.showDropDown();
        AppHost.idle(300);
        assertTrue(party.isPopupShowing());
        party.setListSelection(screen.partyNames.indexOf("City Telecom"));
        AppHost.idle(300);
        // performCompletion puts the selected entry into the field, which must then read City
        // Telecom.
        party.performCompletion();
        assertEquals("City Telecom", party.getText().toString());
        filter.findViewById(R.id.btn_filter).performClick();
        // The result counts as in once there are rows and the loader is hidden; every row must be
        // City Telecom and pending.
        AppHost.waitFor(() -> !screen.dataList.isEmpty() && screen.loaderLayout.getVisibility() == View.GONE);
        for (AaDatum row : screen.dataList) {
            assertEquals("City Telecom", row.getParty_name());
            assertEquals("0", row.getStatus());
        }
        // The first filtered entry is the one opened and then sent.
        String sent = screen.dataList.get(0).getVendorSrNo();

        // Its details; back on the list it is sent on, and leaves the pending ones.
        AppHost.waitFor(() -> row(screen.recyclerView, "SR No. : " + sent) != null);
        // Its details must show its SR number before the test goes back.
        row(screen.recyclerView, "SR No. : " + sent).findViewById(R.id.iv_view_details).performClick();
        ServiceControler details = AppHost.follow(host);
        AppHost.waitFor(() -> AppHost.texts(details.getWindow().getDecorView()).contains("SR No. : " + sent));
        // back resumes the host so its list is usable again for the send.
        back(details, host);

        // The send dialog is submitted as it opens; once sent, the entry must leave the pending
        // list and the loader must be gone.
        row(screen.recyclerView, "SR No. : " + sent).findViewById(R.id.iv_send).performClick();
        Dialog send = dialogWith(R.id.ll_submit_request);
        send.findViewById(R.id.ll_submit_request).performClick();
        AppHost.waitFor(() -> !srNos(screen.dataList).contains(sent) && screen.loaderLayout.getVisibility() == View.GONE);
    }
}
