/*
 * Shows the full detail of one service sale and lets the user save its money receipt as a PDF.
 * onCreateView binds the views, hides the content behind a spinner and calls loadReportDetails,
 * which sends a DetailRequest and fills the labels, totals, item list and payment panel from the
 * response. The response is kept in saleResponse, and the money-receipt icon's click handler reads
 * it to start ReceiptGenerationTask. That task fills StaticUtility.receipt, calls
 * ReceiptPdfWriter, and offers a snackbar whose action calls openReceiptPdf. Payment details are
 * stored on StaticUtility.modes just before a matching nested fragment is placed in
 * payment_detail_frame through the child fragment manager.
 */
package app.report.fullaccessories2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.accessories.DetailRequest;
import com.brivitra.r_sales.models.allreports.accessories.details.Product;
import com.brivitra.r_sales.models.others.MoneyReceipt;
import com.brivitra.r_sales.models.service.viewservice.ViewServiceSaleResponce;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.report.adapter.AccessoriesDetailAdapter;
import app.ui.report.CashReportFragment;
import app.ui.report.ChequeReportFragment;
import app.ui.report.OnlineReportFragment;
import receipt.pdf.ReceiptPdfWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullAccessoriesReportFragment extends Fragment {

    public View rootView;

    public ImageView backButton;

    /**
     * remark holds the remark row, payment the payment section and totals the totals block. The
     * response callback shows or hides each of them.
     */
    public LinearLayout remark, payment, totals;

    public ConstraintLayout scroll_lay;

    public TextView receipt_no, payment_mode, remarks,
            total_price, total_discount, total_net, total_gst, final_amount, round, final_sale_amount,
    invoice, totalAmount, party, number, date, payment_status, no_of_product;

    public ListView item_list;

    public LinearLayout list;

    /**
     * avi is the page-loading spinner, shown until the details arrive. ani is the spinner shown
     * while a money receipt is being written.
     */
    public AVLoadingIndicatorView avi, ani;

    /**
     * Set in onCreateView to the child fragment manager before loadReportDetails runs, because the
     * response callback uses it to swap the payment-detail fragment.
     */
    public FragmentManager fragmentManager;

    public List<Product> products;

    public String logTag = "REPORT DETAILS";

    public int pageIndex = 1;

    public ImageView iv_money_receipt;

    /**
     * Null until a response with a non-null body arrives. The receipt click handler does nothing
     * while it is null.
     */
    public ViewServiceSaleResponce saleResponse;

    // Sizes the list to the height of its items so it can sit inside the scrolling layout.
    public static void fitListViewHeight(ListView listView) {

        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }

        // The list's current width is passed with UNSPECIFIED mode, so each row is measured
        // without a width limit.
        int widthMS = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        // Each row's view is built and measured, and the total is the sum of their heights.
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, listView);
            view.setLayoutParams(new ViewGroup.LayoutParams(widthMS, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(widthMS, View.MeasureSpec.UNSPECIFIED);

            totalHeight += view.getMeasuredHeightAndState();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so the divider height is added count minus one times.
        // For example, three rows of 100 px with a 2 px divider give 304 px.
        params.height = totalHeight + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    private void openReceiptPdf() {

        // The directory is the external storage root plus a fixed folder, and the file name comes
        // from StaticUtility.pdf_name.
        String dirpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Acme Reports/Receipts";
        File file1 = new File(dirpath);
        File file = new File(file1, StaticUtility.pdf_name + ".pdf");
        // A content Uri for the file named by pdf_name is handed to whatever app handles PDFs.
        Uri path = UtilityService.getFileUri(getActivity(), file);
        Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW);
        pdfOpenIntent.setDataAndType(path, "application/pdf");
        // The read-permission flag lets the receiving viewer open the content Uri without holding
        // storage access itself.
        pdfOpenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // With no app able to show PDFs, startActivity throws ActivityNotFoundException, and a
        // toast is shown instead.
        try {
            getActivity().startActivity(pdfOpenIntent);
        } catch (ActivityNotFoundException e) {

            Toast.makeText(getActivity(), "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by the null-body case and the network-failure case. It hides only the spinner, so the
     * content views stay in their hidden start state.
     */
    private void showLoadError() {
        avi.setVisibility(View.INVISIBLE);
        Toast.makeText(avi.getContext(), "Could not load report details", Toast.LENGTH_LONG).show();
    }

    public void loadReportDetails() {

        DetailRequest request = new DetailRequest();
        // The edit id is set only when StaticUtility.report_hash_id is non-empty. The request is
        // sent either way.
        if (!StaticUtility.report_hash_id.matches("")) {
            request.setEditId(StaticUtility.report_hash_id);
        }

        // This catch covers only building and enqueuing the call. Exceptions inside the callbacks
        // are thrown later, outside this block.
        try {

            Log.d(logTag, "retriveParty");
            Call<ViewServiceSaleResponce> call = ApiClient.getService().call(request, ApiEndpoints.servicesSalesGetById);
            call.enqueue(new Callback<ViewServiceSaleResponce>() {

                @Override
                public void onResponse(Call<ViewServiceSaleResponce> call, Response<ViewServiceSaleResponce> response) {
                    // If the fragment's view has been destroyed by the time the reply arrives, the
                    // callback returns without touching the views.
                    if (getView() == null) {
                        return;
                    }
                    if (response.body() == null) {
                        showLoadError();
                        return;
                    }

                    saleResponse = response.body();

                    // An empty payment mode means the sale is unpaid. The status reads "Pay
                    // Later", the remark and payment sections are hidden, and the receipt icon and
                    // its spinner are removed.
                    if (response.body().getPayload().getPaymentMode().matches("")){

                        payment_status.setText("Pay Later");
                        remark.setVisibility(LinearLayout.INVISIBLE);
                        payment.setVisibility(LinearLayout.INVISIBLE);

                        iv_money_receipt.setVisibility(View.GONE);
                        ani.setVisibility(View.GONE);
                    }else {

                        iv_money_receipt.setVisibility(View.VISIBLE);
                        payment_mode.setText(response.body().getPayload().getPaymentMode());
                        receipt_no.setText(response.body().getPayload().getMoneyReceiptNo());
                        // An empty remark hides the remark row completely. A non-empty remark is
                        // shown in the row.
                        if (response.body().getPayload().getRemark().matches("")){
                            remarks.setText("No Remarks");
                            remark.setVisibility(LinearLayout.GONE);
                        }else {
                            remarks.setText(response.body().getPayload().getRemark());
                            remark.setVisibility(LinearLayout.VISIBLE);
                        }

                        // Mode names are matched without regard to case. Any other non-empty mode
                        // places no nested fragment, but the status still becomes "Paid".
                        if (response.body().getPayload().getPaymentMode().equalsIgnoreCase("cash")){
                            String s = "";
                            for (int i = 0; i < response.body().getPayload().getDenominations().size(); i++){
                                // Each denomination's remark holds the note value and qty holds
                                // the count, both parsed from strings. For example, remark "500"
                                // with qty "3" gives 1500 and appends the line "500  x  3   =
                                // 1500" after a newline.
                                int ii = (int) Math.round(Float.parseFloat(response.body().getPayload().getDenominations().get(i).getRemark()) * Float.parseFloat(response.body().getPayload().getDenominations().get(i).getQty()));
                                s = s + "\n" + response.body().getPayload().getDenominations().get(i).getRemark() + "  x  " + response.body().getPayload().getDenominations().get(i).getQty() + "   = " + ii;
                            }
                            // The denomination text and the paid amount are stored on the shared
                            // modes object before CashReportFragment replaces the frame's content.
                            StaticUtility.modes.setDeno(s);
                            StaticUtility.modes.setTotal_deno_amo(response.body().getPayload().getPayAmount());
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.payment_detail_frame, new CashReportFragment());
                            // commitAllowingStateLoss lets the transaction go through even if the
                            // reply arrives after the activity has saved its state.
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                        else if (response.body().getPayload().getPaymentMode().equalsIgnoreCase("cheque")){
                            // Cheque amount, bank, date and number are copied to
                            // StaticUtility.modes before ChequeReportFragment is placed.
                            StaticUtility.modes.setChequeAmo(response.body().getPayload().getChequeDetail().getAmount());
                            StaticUtility.modes.setChequeBank(response.body().getPayload().getChequeDetail().getBankName());
                            StaticUtility.modes.setChequeDate(response.body().getPayload().getChequeDetail().getDate());
                            StaticUtility.modes.setChequeNo(response.body().getPayload().getChequeDetail().getChequeNo());
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.payment_detail_frame, new ChequeReportFragment());
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                        else if (response.body().getPayload().getPaymentMode().equalsIgnoreCase("online")){
                            // The online transaction id, amount, bank and date are copied to
                            // StaticUtility.modes before OnlineReportFragment is placed.
                            StaticUtility.modes.setOnline_tran_id(response.body().getPayload().getOnlineDetail().getBankTxnId());
                            StaticUtility.modes.setOnlineAmo(response.body().getPayload().getOnlineDetail().getAmount());
                            StaticUtility.modes.setOnlineBank(response.body().getPayload().getOnlineDetail().getBankName());
                            StaticUtility.modes.setOnlineDate(response.body().getPayload().getOnlineDetail().getDate());
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.payment_detail_frame, new OnlineReportFragment());
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                        payment_status.setText("Paid");
                    }

                    // fp sums the product prices, fd sums the subtotals and fa sums the line total
                    // amounts. Each value is parsed from a string. For example, prices "100" and
                    // "200.5" give fp = 300.5, shown as "₹ 300.5".
                    float fp = 0f;
                    float fd = 0;
                    float fa = 0;

                    for (int i = 0; i < response.body().getPayload().getProducts().size(); i++){
                        fp = fp + Float.parseFloat(response.body().getPayload().getProducts().get(i).getPrice());
                        fd = fd + Float.parseFloat(response.body().getPayload().getProducts().get(i).getSubTotal());
                        fa = fa + Float.parseFloat(response.body().getPayload().getProducts().get(i).getTotalAmount());
                    }

                    // The round-off is worked out from the summed line totals. The final sale
                    // amount fields show the server's own total instead.
                    showRoundOff(fa);


                    total_price.setText("\u20B9 " + fp);
                    total_discount.setText("\u20B9 " + response.body().getPayload().getDiscount());
                    total_gst.setText("\u20B9 " + response.body().getPayload().getTax());
                    total_net.setText("\u20B9 " + fd);
                    final_amount.setText("\u20B9 " + fa);
                    final_sale_amount.setText("\u20B9 "  +response.body().getPayload().getTotalAmount());
                    totalAmount.setText("\u20B9 "  +response.body().getPayload().getTotalAmount());
                    party.setText(response.body().getPayload().getPartyName());
                    number.setText(response.body().getPayload().getOfficeNo());
                    date.setText(response.body().getPayload().getDate());
                    invoice.setText(response.body().getPayload().getInvoiceNo());
                    // The item count is the size of the products list, for example "4 items".
                    no_of_product.setText(response.body().getPayload().getProducts().size() + " items");

                    AccessoriesDetailAdapter adapter = new AccessoriesDetailAdapter(getActivity(), response.body().getPayload().getProducts());
                    // The adapter must be set before fitListViewHeight, which returns early when
                    // the list has no adapter.
                    item_list.setAdapter(adapter);
                    fitListViewHeight(item_list);
                    // The content is revealed only on a successful response. On failure the
                    // spinner is hidden, a message is shown, and the content stays hidden.
                    avi.setVisibility(View.INVISIBLE);

                    scroll_lay.setVisibility(View.VISIBLE);
                    totals.setVisibility(View.VISIBLE);

                }
                @Override
                public void onFailure(Call<ViewServiceSaleResponce> call, Throwable t) {
                    Log.d(logTag, "" + t.getMessage());
                    showLoadError();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Shows the difference between the total rounded to whole units and the exact total.
    public void showRoundOff(Float amo) {
        // Locale.US forces a dot as the decimal separator, so the split below always separates the
        // whole part from the two-digit fraction, for example "12.57" into "12" and "57".
        String roundOff = String.format(Locale.US, "%.2f", amo);

        String s = roundOff;
        String[] splitString = s.split("\\.", 5);
        // The last piece of the split is treated as the two fraction digits.
        if (splitString.length != 0) {
            Log.d(logTag, "DECEMAL" + s);
            Log.d(logTag, "DECEMAL" + splitString[splitString.length - 1]);
            if (!splitString[splitString.length - 1].toString().matches("")) {
                // The fraction is compared as a number, so values of 50 and above get the "+"
                // sign. For example, 12.57 rounds to 13 and shows "  + 0.43". 12.30 rounds to 12
                // and shows "     -0.30". 12.50 rounds up under "%.0f" and shows "  + 0.50".
                if (Float.parseFloat(splitString[splitString.length - 1].toString()) >= 50) {

                    // The amount is rounded to a whole number, parsed back to an int, and the
                    // exact amount is subtracted from it. The result is positive when rounding up
                    // and negative when rounding down.
                    String rs11 = String.format("%.0f", amo);
                    int in = Integer.parseInt(rs11);
                    float diff = in - amo;

                    round.setText("  + " + String.format("%.2f", diff));

                } else {

                    String rs11 = String.format("%.0f", amo);
                    int in = Integer.parseInt(rs11);
                    float diff = in - amo;
                    round.setText("     " + String.format("%.2f", diff));

                }
            } else {
                // An empty fraction piece shows a plain zero round-off.
                round.setText("     0" );
            }

        } else {
            // The else branch computes the round-off the same way but without the "+" prefix.
            String rs11 = String.format("%.0f", amo);
            int in = Integer.parseInt(rs11);
            float diff = in - amo;
            round.setText("     " + String.format("%.2f", diff));
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle bn) {

        // The layout is inflated without attaching it to a parent. Every view lookup below depends
        // on the ids in this layout.
        rootView = inflater.inflate(R.layout.fragment_full_accessories_report, null, false);

        scroll_lay = rootView.findViewById(R.id.scroll_lay);

        backButton = rootView.findViewById(R.id.back);

        remark = rootView.findViewById(R.id.remarkLayout);
        payment = rootView.findViewById(R.id.linearLayout19);
        totals = rootView.findViewById(R.id.linearLayout7);

        receipt_no = rootView.findViewById(R.id.receipt_no);
        payment_mode = rootView.findViewById(R.id.paymentmode);
        remarks = rootView.findViewById(R.id.remarks);

        total_price = rootView.findViewById(R.id.total_price);
        total_discount = rootView.findViewById(R.id.total_discount);
        total_net= rootView.findViewById(R.id.total_net);
        total_gst = rootView.findViewById(R.id.total_gst);
        final_amount = rootView.findViewById(R.id.final_amount);
        round = rootView.findViewById(R.id.round);
        final_sale_amount = rootView.findViewById(R.id.final_sale_amount);
        invoice = rootView.findViewById(R.id.invoice);
        totalAmount = rootView.findViewById(R.id.total_amo);
        party = rootView.findViewById(R.id.party_name);
        number = rootView.findViewById(R.id.number);
        date = rootView.findViewById(R.id.date);
        payment_status = rootView.findViewById(R.id.payment_status);

        list = rootView.findViewById(R.id.list);
        no_of_product = rootView.findViewById(R.id.no_of_product);
        item_list = rootView.findViewById(R.id.item_list);
        iv_money_receipt = rootView.findViewById(R.id.iv_money_receipt);
        ani = rootView.findViewById(R.id.downloading_money_receipt_ani);

        avi = rootView.findViewById(R.id.avi);
        // Start state: the spinner is visible while the content, totals, receipt icon and receipt
        // spinner are hidden until the response callback reveals them.
        avi.setVisibility(View.VISIBLE);

        scroll_lay.setVisibility(View.INVISIBLE);

        iv_money_receipt.setVisibility(View.GONE);
        ani.setVisibility(View.GONE);

        totals.setVisibility(View.GONE);

        fragmentManager = getChildFragmentManager();

        // Removing the divider sets the divider height that fitListViewHeight adds between rows.
        item_list.setDivider(null);
        products = new ArrayList<>();

        // Called only after every view field and fragmentManager are assigned, because the
        // asynchronous callback writes to all of them.
        loadReportDetails();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back delegates to the hosting activity's back handling.
                getActivity().onBackPressed();
            }
        });

        iv_money_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon plays a bounce animation, and the receipt work starts in
                // onAnimationStart, so it begins together with the animation rather than after it.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                iv_money_receipt.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (saleResponse != null) {
                            // A receipt is generated only when the loaded sale has a non-null,
                            // non-empty money receipt number. Otherwise a toast reports the empty
                            // number.
                            if (saleResponse.getPayload().getMoneyReceiptNo() != null && !saleResponse.getPayload().getMoneyReceiptNo().equalsIgnoreCase("")) {
                                new ReceiptGenerationTask().execute();
                                ani.setVisibility(View.VISIBLE);
                                ani.show();

                            } else
                                Toast.makeText(getActivity(), "Money Receipt Number is Empty.", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        return rootView;
    }

    /**
     * Builds the money receipt on a background thread, writes it as a PDF and hides the receipt
     * spinner when finished.
     */
    public class ReceiptGenerationTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] objects) {

            // A fresh MoneyReceipt replaces the shared static one on each run. Firm name, logo and
            // receiver come from the profile data, and the sale fields come from saleResponse.
            StaticUtility.receipt = new MoneyReceipt();

            StaticUtility.receipt.setCompanyName(StaticUtility.profileData.getFirmName());
            StaticUtility.receipt.setCompanyImg(StaticUtility.profileData.getLogoUrl());

            StaticUtility.receipt.setInvoice(saleResponse.getPayload().getInvoiceNo() );
            StaticUtility.receipt.setMrDate(saleResponse.getPayload().getDate());
            StaticUtility.receipt.setMrNo(saleResponse.getPayload().getMoneyReceiptNo());
            StaticUtility.receipt.setReceiveFrom(saleResponse.getPayload().getPartyName());
            StaticUtility.receipt.setReceiver(StaticUtility.profileData.getName());
            // The paid amount string is parsed and rounded to whole units. For example, "1499.6"
            // becomes "1500".
            StaticUtility.receipt.setAmount(String.format("%.0f", Float.parseFloat(saleResponse.getPayload().getPayAmount())));
            StaticUtility.receipt.setContact(saleResponse.getPayload().getOfficeNo() + "");


            // Cash sets only the mode. Cheque and online also set the pay date, a reference number
            // and the bank: the cheque number for a cheque, the bank transaction id for online.
            if (saleResponse.getPayload().getPaymentMode().equalsIgnoreCase("cash")){
                StaticUtility.receipt.setPaymentMode("cash");
            }
            else if (saleResponse.getPayload().getPaymentMode().equalsIgnoreCase("cheque")){
                StaticUtility.receipt.setPaymentMode("cheque");
                StaticUtility.receipt.setPayDate(saleResponse .getPayload().getChequeDetail().getDate());
                StaticUtility.receipt.setRefNo(saleResponse.getPayload().getChequeDetail().getChequeNo());
                StaticUtility.receipt.setBank(saleResponse.getPayload().getChequeDetail().getBankName());
            }
            else if (saleResponse.getPayload().getPaymentMode().equalsIgnoreCase("online")){
                StaticUtility.receipt.setPaymentMode("online");
                StaticUtility.receipt.setPayDate(saleResponse .getPayload().getOnlineDetail().getDate());
                StaticUtility.receipt.setRefNo(saleResponse.getPayload().getOnlineDetail().getBankTxnId());
                StaticUtility.receipt.setBank(saleResponse.getPayload().getOnlineDetail().getBankName());
            }

            ReceiptPdfWriter pdfWriter = new ReceiptPdfWriter();

            int b;

            // createReceipt receives the activity, and its int result decides whether the snackbar
            // is offered.
            b = pdfWriter.createReceipt(getActivity());

            // The snackbar is shown only when the writer returns 1 and the getView check matches
            // rootView.
            if (b == 1) {
                // Snackbar work is posted to rootView so that it runs on the UI thread, since this
                // method runs on a worker thread.
                if (getView() == rootView)
                    rootView.post(() -> Snackbar.make(rootView, "Check Money Receipt\n/storage/emulated/0/Acme Reports/Receipts", Snackbar.LENGTH_LONG)
                            .setAction("Open", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    openReceiptPdf();
                                }
                            }).show());

            }

            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            ani.hide();
        }
    }
}
