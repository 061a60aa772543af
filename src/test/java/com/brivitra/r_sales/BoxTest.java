/*
 * Drives the box sale, box return and box service screens under Robolectric as a user does, and
 * checks their effect in the BackendServer's JSON data as well as on screen. Static helpers carry
 * the steps. pick opens a MaterialSpinner and taps the first entry that starts with a text. choose
 * and clickText tap a row in the latest bottom sheet. addBox chains category, box and first free
 * serial. submit confirms a sale and reads the result activity's message. count, stock and
 * holderOf read backend.data directly. Waits go through AppHost.waitFor, since server answers
 * reach the main thread only while it runs.
 */
package com.brivitra.r_sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.ui.activity.MainActivity;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ralraria.BoxReturnFragment;
import app.ralraria.BoxSaleFragment;
import app.ralraria.BoxServiceListFragment;
import app.ralraria.RalraRiaFragment;
import backend.BackendServer;

/**
 * Counts and stock are read from backend.data before acting, so the assertions check a change (one
 * more sale, two more remotes) rather than fixed totals.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxTest {

    /** Box sale: two boxes with their accessories to a party; the boxes and accessories move to the party. */
    @Test
    public void sellBoxesWithAccessoriesToParty() throws Exception {
        // Baselines are taken before any action: the number of box sales and City Telecom's
        // (pty-2) remote stock.
        BackendServer backend = AppHost.backend();
        int sales = count(backend, "box_sales");
        int remotes = stock(backend, "nod-remote", "pty-2");
        ServiceControler router = AppHost.open("Box Sale");
        BoxSaleFragment sale = AppHost.screen(router);
        // ready waits for the sale screen's three loads, so the spinners have their entries before
        // they are picked.
        AppHost.waitFor(() -> ready(sale));
        View root = sale.getView();

        // Receive type comes first; BOX & ODU lets boxes and their accessories go in one sale.
        pick(root.findViewById(R.id.msp_select_receive_type), "BOX & ODU");
        choose(root, "City Telecom");
        // The ODU details link shows once a party is chosen; its sheet lists what the party holds.
        AppHost.waitFor(() -> root.findViewById(R.id.tv_party_odu_details).getVisibility() == View.VISIBLE);
        root.findViewById(R.id.tv_party_odu_details).performClick();
        AppHost.idle(300);
        assertTrue(AppHost.texts(StockTest.sheet()).contains("HD Set-Top Box"));
        // The sheet is dismissed so that the next sheet opened is the latest dialog again.
        ShadowDialog.getLatestDialog().dismiss();

        // Each call returns the serial it added, so the sold boxes can be traced in the backend.
        String first = addBox(root, "HD Box", "HD Set-Top Box");
        String second = addBox(root, "SD Box", "SD Set-Top Box");
        AppHost.idle(300);
        assertTrue(AppHost.texts(root).containsAll(Arrays.asList(first, second)));
        // Two boxes allot 2 of each accessory. The first accessory row gets a dispatch of 2; the
        // remote check below takes it to be the remote control.
        RecyclerView accessories = root.findViewById(R.id.rv_accessory_list);
        assertTrue(AppHost.texts(accessories).containsAll(Arrays.asList("Remote Control", "Coaxial Cable", "Allotted Qty : 2")));
        ((EditText) accessories.getChildAt(0).findViewById(R.id.et_dispatch_qty)).setText("2");
        // One of the 2 cables allotted goes out.
        for (int i = 0; i < accessories.getChildCount(); i++) {
            // Only the row that shows Coaxial Cable is set to 1, so it goes out below its allotted
            // 2.
            if (AppHost.texts(accessories.getChildAt(i)).contains("Coaxial Cable")) {
                ((EditText) accessories.getChildAt(i).findViewById(R.id.et_dispatch_qty)).setText("1");
            }
        }

        // submit returns the result screen's message; the server's success text means the sale
        // went through.
        assertEquals("Your request was successfully submitted", submit(router, root));
        assertEquals(sales + 1, count(backend, "box_sales"));
        // Both sold boxes must now be held by pty-2, City Telecom.
        assertEquals("pty-2", holderOf(backend, first));
        assertEquals("pty-2", holderOf(backend, second));
        // The dispatch of 2 moves two remotes into pty-2's stock.
        assertEquals(remotes + 2, stock(backend, "nod-remote", "pty-2"));

        // The box sale report shows it, and the box stock its boxes as used.
        String challan = String.format("BS/%04d", count(backend, "box_sales"));
        // The challan number comes from the new sale count, formatted as BS/%04d: with 5 sales it
        // is BS/0005.
        ServiceControler reports = AppHost.open("Reports");
        // The report detail must show both items, the cable with its allotted 2 and dispatched 1,
        // and no allotted 1.
        ServiceControler sold = BoxReportTest.detail(ReportTest.card(reports, R.id.ll_box_sale), challan, R.id.btn_view_detail, "City Telecom");
        assertTrue(BoxReportTest.screenTexts(sold).toString(), BoxReportTest.screenTexts(sold).containsAll(Arrays.asList("2 items", "Serial No. : " + first,
                "Coaxial Cable", "Allot Qty : 2", "Dispatch Qty : 1")));
        assertFalse(BoxReportTest.screenTexts(sold).contains("Allot Qty : 1"));
        // In the stock report the sold box is now marked Used.
        RecyclerView stock = ReportTest.card(reports, R.id.ll_currecnt_box_stock).findViewById(R.id.rv_report_list);
        AppHost.waitFor(() -> BoxReportTest.row(stock, "Serial No. : " + first) != null);
        assertTrue(AppHost.texts(BoxReportTest.row(stock, "Serial No. : " + first)).contains("Used"));
    }

    /** Box return: two boxes back from a dealer, each with its own serial; they return to the user. */
    @Test
    public void takeBoxesBackFromDealer() throws Exception {
        // Only the return count is kept as baseline; the boxes' holders are checked after.
        BackendServer backend = AppHost.backend();
        int returns = count(backend, "box_returns");
        ServiceControler router = AppHost.open("Box Return");
        BoxReturnFragment ret = AppHost.screen(router);
        // The return screen is loaded once its details scroll view shows.
        AppHost.waitFor(() -> ret.detailsScroll.getVisibility() == View.VISIBLE);
        View root = ret.getView();

        pick(root.findViewById(R.id.msp_select_receive_type), "BOX & ODU");
        choose(root, "Sharma Mobile Store");
        MaterialSpinner boxes = root.findViewById(R.id.msp_select_box);
        // Polls until the server's boxes of the party fill the spinner past its placeholder.
        AppHost.waitFor(() -> loaded(boxes));
        // Picking another box after a serial asks for that box's own serial.
        pick(boxes, boxes.getListView().getAdapter().getItem(0).toString());
        // Picks the first box and its first serial, then switches to the second box without a
        // serial.
        MaterialSpinner firstSerials = root.findViewById(R.id.msp_select_serial_no);
        String serial = firstSerials.getListView().getAdapter().getItem(0).toString();
        pick(firstSerials, serial);
        pick(boxes, boxes.getListView().getAdapter().getItem(1).toString());
        // Adding now must fail with the serial toast, and the first box's serial must not enter
        // the list: a serial picked for one box doesn't carry to another.
        root.findViewById(R.id.btn_add_box).performClick();
        assertFalse(StockTest.rows(ret.addedListView).toString(), StockTest.rows(ret.addedListView).contains(serial));
        assertEquals("Please Select Serial No.", ShadowToast.getTextOfLatestToast());

        List<String> returned = new ArrayList<>();
        // Each pass picks box i and the first serial the serial spinner then offers for it; the
        // spinner is looked up again on each pass.
        for (int i = 0; i < 2; i++) {
            pick(boxes, boxes.getListView().getAdapter().getItem(i).toString());
            MaterialSpinner serials = root.findViewById(R.id.msp_select_serial_no);
            returned.add(serials.getListView().getAdapter().getItem(0).toString());
            pick(serials, returned.get(i));
            root.findViewById(R.id.btn_add_box).performClick();
        }
        AppHost.idle(300);
        // The message prints what was picked and what the screen shows when the two serials are
        // missing.
        assertTrue(returned + " " + AppHost.texts(root), AppHost.texts(root).containsAll(returned));

        assertEquals("Your request was successfully submitted", submit(router, root));
        assertEquals(returns + 1, count(backend, "box_returns"));
        // Returned boxes are held by the user, fse1, again.
        assertEquals("fse1", holderOf(backend, returned.get(0)));
        assertEquals("fse1", holderOf(backend, returned.get(1)));
    }

    /** Box service: a new request with a photo of the old box, then the list and its filters show it. */
    @Test
    public void requestBoxServiceAndFindItInList() throws Exception {
        // The form is reached from the service list's add icon, which starts the router activity
        // with the form.
        ServiceControler list = AppHost.open("Box Service Requests");
        BoxServiceListFragment services = AppHost.screen(list);
        AppHost.waitFor(() -> services.loaderLayout.getVisibility() == View.GONE);
        services.getView().findViewById(R.id.iv_add_box).performClick();
        ServiceControler router = AppHost.follow(list);
        RalraRiaFragment form = AppHost.screen(router);
        AppHost.waitFor(() -> form.scrollView.getVisibility() == View.VISIBLE);
        View root = form.getView();

        // nanoTime makes the old box number new on every run, so the list checks below find this
        // request and no other.
        String oldBox = "OLD-" + System.nanoTime();
        AppHost.type(root, R.id.et_cust_id, "CUST-77");
        AppHost.type(root, R.id.et_sr_no, "SR-9");
        AppHost.type(root, R.id.et_old_box_no, oldBox);
        pick(root.findViewById(R.id.sp_service_type), "Replacement");
        pick(root.findViewById(R.id.sp_old_box_type), "HD Set-Top Box");
        pick(root.findViewById(R.id.sp_warranty_type), "In Warranty");
        root.findViewById(R.id.btn_select_box).performClick();
        AppHost.idle(300);
        // The new box is the first sheet row starting with "Serial No. : "; its number is read
        // back from the form rather than from the sheet.
        clickText(StockTest.sheet(), "Serial No. : ");
        String newBox = ((TextView) root.findViewById(R.id.tv_new_box_no)).getText().toString();

        root.findViewById(R.id.btn_browse_old_img).performClick();
        // Browse starts a picker for a result; the test answers it with a 40 x 30 PNG registered
        // under a content Uri on the shadow resolver.
        ShadowActivity.IntentForResult picker = shadowOf(router).getNextStartedActivityForResult();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://com.brivitra.r_sales.test.photos/old_box.png");
        shadowOf(router.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        // The result carries the photo's Uri as its data, as a picker does, and the idle lets the
        // form read it.
        shadowOf(router).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        AppHost.idle(500);

        // Add asks for confirmation; once submitted, the form's activity finishes.
        root.findViewById(R.id.btn_add_box).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(router::isFinishing);

        // The list is opened again so that it loads with the new request in it.
        ServiceControler again = AppHost.open("Box Service Requests");
        BoxServiceListFragment shown = AppHost.screen(again);
        AppHost.waitFor(() -> shown.loaderLayout.getVisibility() == View.GONE);
        AppHost.idle(300);
        assertTrue(AppHost.texts(shown.getView()).containsAll(Arrays.asList(oldBox, newBox, "Requested")));
        // all is the unfiltered number of rows, which the date filter below must cut by one.
        int all = shown.serviceList.getAdapter().getItemCount();

        // Filter: status "Rejected" finds none; "Requested" over today's dates finds the new one only.
        View filters = shown.getView();
        // Rejected matches none, so the no-record view shows.
        filters.findViewById(R.id.iv_filter_list).performClick();
        pick(filters.findViewById(R.id.sp_status), "Rejected");
        filters.findViewById(R.id.btn_filter_list).performClick();
        AppHost.waitFor(() -> filters.findViewById(R.id.ll_no_record).getVisibility() == View.VISIBLE);
        filters.findViewById(R.id.iv_filter_list).performClick();
        pick(filters.findViewById(R.id.sp_status), "Requested");
        // PaymentTest.pickDate sets the from and to fields on the same screen; the comment below
        // puts them at today.
        PaymentTest.pickDate(filters, R.id.tv_from);
        PaymentTest.pickDate(filters, R.id.tv_to);
        filters.findViewById(R.id.btn_filter_list).performClick();
        AppHost.waitFor(() -> shown.serviceList.getVisibility() == View.VISIBLE);
        AppHost.idle(300);
        // The new request must survive the Requested status and date filter.
        assertTrue(AppHost.texts(shown.getView()).contains(oldBox));
        // The seed's request of November is outside today's dates.
        assertEquals(all - 1, shown.serviceList.getAdapter().getItemCount());

        // Its row opens its details (KEY viewboxservice).
        BoxReportTest.row(shown.serviceList, oldBox).findViewById(R.id.view_container).performClick();
        // The row opens another activity with the details fragment, which shows once its container
        // is visible.
        app.ralraria.BoxServiceDetailsFragment detail = AppHost.screen(AppHost.follow(again));
        AppHost.waitFor(() -> detail.viewContainer.getVisibility() == View.VISIBLE);
        assertTrue(AppHost.texts(detail.getView()).toString(), AppHost.texts(detail.getView()).containsAll(Arrays.asList("Requested",
                "Cust. Id  : CUST-77", "SR No. : SR-9", "Replacement", "In Warranty", oldBox, newBox, "HD Set-Top Box")));
    }

    /**
     * The sale screen's own checks (no party, no box, empty cart, one box per self sale) and the
     * server's NCP box limit of the party, shown on the result screen.
     */
    @Test
    public void boxSaleChecks() throws Exception {
        // The checks come in the order the screen tests them: party, cart, box, self sale, then
        // the server's limit.
        ServiceControler router = AppHost.open("Box Sale");
        BoxSaleFragment sale = AppHost.screen(router);
        AppHost.waitFor(() -> ready(sale));
        View root = sale.getView();
        pick(root.findViewById(R.id.msp_select_receive_type), "BOX & ODU");

        // Add with no party and Sale with an empty cart each stop with their own toast.
        root.findViewById(R.id.btn_add_box).performClick();
        assertEquals("Please Select Party", ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.btn_sale).performClick();
        assertEquals("Please add box to list", ShadowToast.getTextOfLatestToast());

        // The Self party allows one box per invoice.
        choose(root, "Self");
        AppHost.waitFor(() -> root.findViewById(R.id.tv_party_odu_details).getVisibility() == View.VISIBLE);
        // A category without a box is refused with its own toast.
        pick(root.findViewById(R.id.msp_select_category), "HD Box");
        root.findViewById(R.id.btn_add_box).performClick();
        assertEquals("Please Select Box", ShadowToast.getTextOfLatestToast());
        // The first box is accepted; a second, set up by hand, must be refused with the self sale
        // toast.
        addBox(root, "SD Box", "SD Set-Top Box");
        pick(root.findViewById(R.id.msp_select_category), "HD Box");
        pick(root.findViewById(R.id.msp_select_box), "HD Set-Top Box");
        MaterialSpinner serials = root.findViewById(R.id.msp_select_serial_no);
        pick(serials, serials.getListView().getAdapter().getItem(0).toString());
        root.findViewById(R.id.btn_add_box).performClick();
        assertEquals("You can not add more then 1 items per invoice in self sale!", ShadowToast.getTextOfLatestToast());

        // Gupta Electronics may hold one box and holds one already.
        choose(root, "Gupta Electronics");
        // The party's id shows that the choice is in before the box is added.
        AppHost.waitFor(() -> sale.partyId.equals("pty-3"));
        String serial = addBox(root, "SD Box", "SD Set-Top Box");
        // The screen accepts the box; it is the server that refuses it, and its message reaches
        // the result screen.
        assertEquals("NCP qty limit of Gupta Electronics is 1 boxes, it holds 1", submit(router, root));
        // The refused sale moves nothing: the box is still held by fse1.
        assertEquals("fse1", holderOf(AppHost.backend(), serial));
    }

    /** Only ODU products: no more than the user holds; the result screen shows the server's message. */
    @Test
    public void oduSaleOverStock() throws Exception {
        // Only ODU sells accessories by quantity, without boxes.
        ServiceControler router = AppHost.open("Box Sale");
        BoxSaleFragment sale = AppHost.screen(router);
        AppHost.waitFor(() -> ready(sale));
        View root = sale.getView();
        pick(root.findViewById(R.id.msp_select_receive_type), "Only ODU");
        choose(root, "City Telecom");
        AppHost.waitFor(() -> sale.partyId.equals("pty-2"));
        root.findViewById(R.id.ll_add_accessory).performClick();
        // Add needs a product, then a quantity; each missing one has its own toast.
        assertEquals("Please Select Product", ShadowToast.getTextOfLatestToast());
        pick(root.findViewById(R.id.msp_select_accessory_product), "Dish Antenna 60cm");
        root.findViewById(R.id.ll_add_accessory).performClick();
        assertEquals("Please Enter Qty", ShadowToast.getTextOfLatestToast());
        // 500 is accepted by the screen and listed, so the stock check is the server's.
        AppHost.type(root, R.id.et_dispatch_qty, "500");
        root.findViewById(R.id.ll_add_accessory).performClick();
        AppHost.idle(300);
        assertTrue(AppHost.texts(root).contains("Qty : 500"));
        // The expected message carries the user's dish stock as read from the backend.
        int dishes = stock(AppHost.backend(), "nod-dish", "fse1");
        assertEquals("Qty of Dish Antenna 60cm is more than your stock (" + dishes + ")", submit(router, root));
    }

    /** The return screen's checks: receive type before party, then party, box and serial number. */
    @Test
    public void boxReturnChecks() throws Exception {
        // The return screen checks the receive type even before the party sheet opens.
        ServiceControler router = AppHost.open("Box Return");
        BoxReturnFragment ret = AppHost.screen(router);
        AppHost.waitFor(() -> ret.detailsScroll.getVisibility() == View.VISIBLE);
        View root = ret.getView();
        root.findViewById(R.id.tv_party_name).performClick();
        assertEquals("Please Select Receive Type!", ShadowToast.getTextOfLatestToast());
        pick(root.findViewById(R.id.msp_select_receive_type), "BOX & ODU");
        // With the receive type set, add asks for a party, then a box, then a serial.
        root.findViewById(R.id.btn_add_box).performClick();
        assertEquals("Please Select Party", ShadowToast.getTextOfLatestToast());
        choose(root, "City Telecom");
        AppHost.waitFor(() -> loaded(root.findViewById(R.id.msp_select_box)));
        root.findViewById(R.id.btn_add_box).performClick();
        assertEquals("Please Select Box", ShadowToast.getTextOfLatestToast());
        MaterialSpinner boxes = root.findViewById(R.id.msp_select_box);
        pick(boxes, boxes.getListView().getAdapter().getItem(0).toString());
        root.findViewById(R.id.btn_add_box).performClick();
        assertEquals("Please Select Serial No.", ShadowToast.getTextOfLatestToast());

        // Only ODU: another party empties the cart, as what it holds came from the first party.
        pick(root.findViewById(R.id.msp_select_receive_type), "Only ODU");
        // Under Only ODU one dish antenna from Sharma Mobile Store is added, so the static cart
        // holds one entry.
        choose(root, "Sharma Mobile Store");
        MaterialSpinner products = root.findViewById(R.id.msp_select_accessory_product);
        AppHost.waitFor(() -> loaded(products));
        pick(products, "Dish Antenna 60cm");
        AppHost.type(root, R.id.et_dispatch_qty, "1");
        root.findViewById(R.id.ll_add_accessory).performClick();
        assertEquals(1, BoxReturnFragment.addedBoxes.size());
        // Choosing City Telecom must empty that cart.
        choose(root, "City Telecom");
        assertTrue(BoxReturnFragment.addedBoxes.isEmpty());
        // The dealer's products show what it holds; no more than that can come back.
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // City Telecom's LNB stock is read from the backend; its product entry is labelled with
        // that count, as in LNB(4).
        int lnbs = stock(AppHost.backend(), "nod-lnb", "pty-2");
        pick(products, "LNB(" + lnbs + ")");
        // One more than the party holds passes the screen and is refused by the server.
        AppHost.type(root, R.id.et_dispatch_qty, String.valueOf(lnbs + 1));
        root.findViewById(R.id.ll_add_accessory).performClick();
        assertEquals("Qty of LNB is more than the party's stock (" + lnbs + ")", submit(router, root));
    }

    /** The service list left before its first page (an expired session) arrives: the answer is let go. */
    @Test
    public void anAnswerAfterTheServiceListIsLeftIsLetGo() throws Exception {
        // Signs in, then sets a token that the app's requests are to meet as expired.
        MainActivity main = SignInTest.signIn("fse1", "fse1pass", false);
        StaticUtility.USER_TOKEN = "expired";
        // The list is left before its first answer; the main thread then runs for about a second.
        AppHost.leaveAtOnce(main, "Box Service Requests");
        // The answer comes in after the screen is gone, so it must not show the session expired
        // toast.
        assertFalse("Your Session is expired..!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The service request form's checks, in the order of its fields. */
    @Test
    public void boxServiceChecks() throws Exception {
        // Each missing field gives its own toast, checked from the top of the form down.
        ServiceControler list = AppHost.open("Box Service Requests");
        BoxServiceListFragment services = AppHost.screen(list);
        services.getView().findViewById(R.id.iv_add_box).performClick();
        ServiceControler router = AppHost.follow(list);
        RalraRiaFragment form = AppHost.screen(router);
        AppHost.waitFor(() -> form.scrollView.getVisibility() == View.VISIBLE);
        View root = form.getView();
        View add = root.findViewById(R.id.btn_add_box);
        add.performClick();
        assertEquals("Enter Customer ID", ShadowToast.getTextOfLatestToast());
        AppHost.type(root, R.id.et_cust_id, "CUST-1");
        add.performClick();
        assertEquals("Select Service Type", ShadowToast.getTextOfLatestToast());
        // Choosing a new box before a service type is refused with a toast of its own.
        root.findViewById(R.id.btn_select_box).performClick();
        assertEquals("Please Select Service Type", ShadowToast.getTextOfLatestToast());
        pick(root.findViewById(R.id.sp_service_type), "Repair");
        add.performClick();
        assertEquals("Enter Old Box Number", ShadowToast.getTextOfLatestToast());
        AppHost.type(root, R.id.et_old_box_no, "OLD-1");
        add.performClick();
        assertEquals("Select Old Box Type", ShadowToast.getTextOfLatestToast());
        pick(root.findViewById(R.id.sp_old_box_type), "SD Set-Top Box");
        add.performClick();
        assertEquals("Select Warranty Type", ShadowToast.getTextOfLatestToast());
        pick(root.findViewById(R.id.sp_warranty_type), "Out Of Warranty");
        add.performClick();
        assertEquals("Select New Box", ShadowToast.getTextOfLatestToast());
        root.findViewById(R.id.btn_select_box).performClick();
        AppHost.idle(300);
        // The list is scrolled to its last row so that SD1-0003 is laid out and can be tapped.
        ListView boxes = StockTest.sheet().findViewById(R.id.lv_box_list);
        boxes.setSelection(boxes.getCount() - 1);
        AppHost.idle(300);
        clickText(StockTest.sheet(), "Serial No. : SD1-0003");
        // SD1-0003 is refused as already requested; the first free serial is taken instead.
        assertEquals("This Box Already Requested!", ShadowToast.getTextOfLatestToast());
        clickText(StockTest.sheet(), "Serial No. : ");
        add.performClick();
        // All fields set but no photo yet, so the image toast comes last.
        assertEquals("Browse Old Box Image", ShadowToast.getTextOfLatestToast());
    }

    /** Without the camera permission, Browse asks for it; once allowed the image picker opens. */
    @Test
    public void browseAsksForCamera() throws Exception {
        ServiceControler list = AppHost.open("Box Service Requests");
        BoxServiceListFragment services = AppHost.screen(list);
        services.getView().findViewById(R.id.iv_add_box).performClick();
        ServiceControler router = AppHost.follow(list);
        RalraRiaFragment form = AppHost.screen(router);
        AppHost.waitFor(() -> form.scrollView.getVisibility() == View.VISIBLE);
        // The camera permission is denied before Browse is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);

        form.getView().findViewById(R.id.btn_browse_old_img).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(router).getLastRequestedPermission();
        // Browse must ask for the camera permission alone.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Once granted, the result is delivered to the activity as the system does.
        router.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppHost.idle(300);
        // After the grant, the content picker starts.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(router).getNextStartedActivityForResult().intent.getAction());
    }

    /** Taps the party name and picks the party from the sheet. */
    static void choose(View root, String party) {
        // The name field opens a sheet of parties; the idle lets it show before the row is tapped.
        root.findViewById(R.id.tv_party_name).performClick();
        AppHost.idle(300);
        clickText(StockTest.sheet(), party);
    }

    /** Taps Sale, confirms, and returns the message of the result screen. */
    static String submit(ServiceControler router, View root) throws Exception {
        // Sale asks for confirmation; OK sends the request, and the result opens in a new
        // activity.
        root.findViewById(R.id.btn_sale).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        ServiceControler status = AppHost.follow(router);
        // The message view may be absent or empty until the answer comes, so both are polled.
        AppHost.waitFor(() -> status.findViewById(R.id.status_msg) != null
                && ((TextView) status.findViewById(R.id.status_msg)).getText().length() > 0);
        return ((TextView) status.findViewById(R.id.status_msg)).getText().toString();
    }

    /** Picks category, box and the first free serial number, adds the box; returns its serial number. */
    static String addBox(View root, String category, String box) {
        // Each pick fills the next spinner, so the serial list holds the chosen box's serials.
        pick(root.findViewById(R.id.msp_select_category), category);
        pick(root.findViewById(R.id.msp_select_box), box);
        MaterialSpinner serials = root.findViewById(R.id.msp_select_serial_no);
        // The first entry is taken as free; it is read before the pick so it can be returned.
        String serial = serials.getListView().getAdapter().getItem(0).toString();
        pick(serials, serial);
        root.findViewById(R.id.btn_add_box).performClick();
        return serial;
    }

    /** The sale screen's three loads are in: its boxes (the screen shows), categories and ODU products. */
    static boolean ready(BoxSaleFragment sale) {
        // The details scroll view shows once the boxes are in; the two spinners are checked for
        // their own loads.
        return sale.detailsScrollView.getVisibility() == View.VISIBLE && loaded(sale.getView().findViewById(R.id.msp_select_category))
                && loaded(sale.getView().findViewById(R.id.msp_select_accessory_product));
    }

    /**
     * Whether the server's entries have come into the spinner: more than its placeholder. (Its list
     * count is no sign, as the spinner lists a lone placeholder instead of hiding it.)
     */
    private static boolean loaded(MaterialSpinner spinner) {
        // A size of 1 means only the placeholder is in.
        return spinner.getItems().size() > 1;
    }

    /** Opens the spinner and taps the entry that starts with the text, as the user does. */
    static void pick(MaterialSpinner spinner, String text) {
        // The first entry whose text starts with the given text wins, so "HD Box" may match a
        // longer label.
        ListView list = spinner.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith(text)) {
                // The spinner is expanded first so the tap goes through its own item listener.
                spinner.expand();
                // The view is null; the position is also passed as the id.
                list.performItemClick(null, i, i);
                AppHost.idle(100);
                return;
            }
        }
        // A failure lists the spinner's items.
        throw new AssertionError("no " + text + " in " + spinner.getItems());
    }

    /** Taps the clickable row that shows the text. */
    private static void clickText(View root, String text) {
        // find gives the first shown TextView whose text starts with the given text.
        View view = find(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + AppHost.texts(root));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppHost.idle(300);
    }

    /**
     * Depth first, parent before children, so a match higher in the tree wins.
     */
    private static View find(View view, String text) {
        // Hidden views are skipped, so rows in a closed sheet don't match.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int count(BackendServer backend, String key) {
        // 0 when the key is missing, as in data with no sales yet.
        return backend.data.has(key) ? backend.data.getAsJsonArray(key).size() : 0;
    }

    private static int stock(BackendServer backend, String product, String holder) {
        // Finds the product by hash id; its stock object holds a count per holder.
        for (JsonElement e : backend.data.getAsJsonArray("ncp_products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("hash_id").getAsString().equals(product)) {
                // 0 when the holder has no entry or when the product isn't listed.
                return p.getAsJsonObject("stock").has(holder) ? p.getAsJsonObject("stock").get(holder).getAsInt() : 0;
            }
        }
        return 0;
    }

    /**
     * The first box with the serial gives its holder; null when none has it.
     */
    private static String holderOf(BackendServer backend, String serial) {
        for (JsonElement e : backend.data.getAsJsonArray("boxes")) {
            JsonObject unit = e.getAsJsonObject();
            if (unit.get("serial_no").getAsString().equals(serial)) return unit.get("holder").getAsString();
        }
        return null;
    }
}
