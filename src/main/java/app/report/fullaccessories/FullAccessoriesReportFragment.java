/*
 * Loads one accessory sale report from the server and shows it as a detail screen with the party,
 * invoice, payment details, product list and totals, and offers a money receipt PDF for paid
 * sales. onCreateView binds every view, hides the content behind a spinner and calls
 * loadReportDetails, whose Retrofit callback fills the views, attaches a payment detail child
 * fragment and reveals the content. The response is kept in reportResponse, which the receipt
 * icon's click handler checks before starting ReceiptPdfTask. That task builds the shared
 * StaticUtility.receipt in the background, writes the PDF and posts a Snackbar whose action calls
 * openReceiptPdf. State is shared with other screens through static StaticUtility fields:
 * report_hash_id is read, and modes and receipt are written.
 */
package app.report.fullaccessories;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.accessories.DetailRequest;
import com.brivitra.r_sales.models.allreports.accessories.details.Product;
import com.brivitra.r_sales.models.allreports.accessories.details.ReportDetailResponce;
import com.brivitra.r_sales.models.others.MoneyReceipt;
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

/**
 * View references are public fields bound once in onCreateView, before loadReportDetails is
 * called, so the response callback and the receipt task always find them set.
 */
public class FullAccessoriesReportFragment extends Fragment {
    public View rootView;

    public LinearLayout listLayout, remarkLayout,paymentDetailsLayout, contentLayout;
    public TextView totalPrice,totalDiscount, totalNet, totalGst, finalAmount, roundOff,finalSaleAmount,
            paymentMode, receiptNo, date,  partyName,officeNo, remarks, invoiceNo,paymentStatus,
            noOfProducts,totalAmount;
    public ImageView backButton;
    public ListView itemList;
    public List<Product> products;
    /**
     * Set to the child fragment manager, so the payment detail fragment placed in
     * payment_detail_frame lives and dies with this fragment.
     */
    public FragmentManager fragmentManager;
    public ConstraintLayout scrollLayout;
    public AVLoadingIndicatorView loadingIndicator,receiptLoadingIndicator;
    public int defaultIndex = 1;
    public String logTag="REPORT DETAILS";
    public ImageView moneyReceiptImage;
    /**
     * Stays null until a response with a body arrives. The receipt click tests it for null, and
     * ReceiptPdfTask reads it unchecked because the task is only started behind that test.
     */
    public ReportDetailResponce reportResponse;
    /**
     * Sizes the ListView so it shows every row without scrolling. Each row's view is built and
     * measured, and the total is the sum of their heights.
     */
    public  static void setListViewHeightToContent(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter the list keeps its current height. With an empty adapter and divider
        // height 0, the computed height is 0.
        if (listAdapter == null)
            return;

        // Mode 0 is MeasureSpec.UNSPECIFIED, so rows are measured without being held to the list's
        // width. The height spec passed to measure is also 0, so each row reports its full content
        // height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), 0);
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // A null convertView makes the adapter build a new view for every row, so the cost of
            // this pass grows with the row count.
            View view = listAdapter.getView(i, null, listView);
            view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.measure(desiredWidth, 0);
            totalHeight += view.getMeasuredHeightAndState();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers only sit between rows, so there are count - 1 of them. For example, 3 rows of
        // 120px with 2px dividers give 360 + 4 = 364. After setDivider(null) in onCreateView the divider
        // height is 0, so only the row heights count.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root is not given layout params from a
        // container. The fragment system attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_full_accessories_report, null, false);

        scrollLayout = rootView.findViewById(R.id.scroll_lay);
        backButton = rootView.findViewById(R.id.back);
        remarkLayout=rootView.findViewById(R.id.remarkLayout);
        paymentDetailsLayout=rootView.findViewById(R.id.linearLayout19);
        contentLayout=rootView.findViewById(R.id.linearLayout7);
        receiptNo=rootView.findViewById(R.id.receipt_no);
        paymentMode=rootView.findViewById(R.id.paymentmode);
        remarks=rootView.findViewById(R.id.remarks);
        totalPrice=rootView.findViewById(R.id.total_price);
        totalDiscount=rootView.findViewById(R.id.total_discount);
        totalNet=rootView.findViewById(R.id.total_net);
        totalGst=rootView.findViewById(R.id.total_gst);
        finalAmount=rootView.findViewById(R.id.final_amount);
        roundOff=rootView.findViewById(R.id.round);
        finalSaleAmount=rootView.findViewById(R.id.final_sale_amount);
        invoiceNo=rootView.findViewById(R.id.invoice);
        totalAmount=rootView.findViewById(R.id.total_amo);
        partyName=rootView.findViewById(R.id.party_name);
        officeNo=rootView.findViewById(R.id.number);
        date=rootView.findViewById(R.id.date);
        paymentStatus=rootView.findViewById(R.id.payment_status);

        listLayout = rootView.findViewById(R.id.list);
        noOfProducts=rootView.findViewById(R.id.no_of_product);
        itemList = rootView.findViewById(R.id.item_list);
        moneyReceiptImage = rootView.findViewById(R.id.iv_money_receipt);
        receiptLoadingIndicator = rootView.findViewById(R.id.downloading_money_receipt_ani);

        loadingIndicator = rootView.findViewById(R.id.avi);
        // The spinner stays up and the content stays hidden until the response has filled the
        // views. Only the success callback reveals the content.
        loadingIndicator.setVisibility(View.VISIBLE);
        scrollLayout.setVisibility(View.INVISIBLE);
        moneyReceiptImage.setVisibility(View.GONE);
        receiptLoadingIndicator.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);


        // A child manager ties the cash, cheque or online fragment to this fragment rather than to
        // the activity.
        fragmentManager=getChildFragmentManager();
        // With no divider, getDividerHeight returns 0 when the list height is computed.
        itemList.setDivider(null);
        products = new ArrayList<>();
        // The request is sent before the click listeners are set. Its callback runs later on the
        // main thread, after onCreateView has returned and the listeners are in place.
        loadReportDetails();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        moneyReceiptImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The PDF work is started from onAnimationStart, so it runs while the bounce plays
                // and does not wait for the animation to end.
                Animation animation = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.bounce);
                moneyReceiptImage.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // A tap before the report has loaded does nothing, with no message.
                        if (reportResponse!=null){
                            // Each tap that passes this test starts another ReceiptPdfTask, and
                            // each task rebuilds the shared receipt.
                            if (reportResponse.getPayload().getMoneyReceiptNo()!=null && !reportResponse.getPayload().getMoneyReceiptNo().equalsIgnoreCase("")){
                                new ReceiptPdfTask().execute();
                                receiptLoadingIndicator.setVisibility(View.VISIBLE);
                                receiptLoadingIndicator.show();
                            }
                            else {
                                Toast.makeText(getActivity(), "Money Receipt Number is Empty.", Toast.LENGTH_LONG).show();
                            }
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
     * Only the spinner is hidden. The content views stay hidden, so the screen shows just the
     * message. The toast takes its context from the indicator view, not from getActivity.
     */
    private void showLoadError() {
        loadingIndicator.setVisibility(View.INVISIBLE);
        Toast.makeText(loadingIndicator.getContext(), "Could not load report details", Toast.LENGTH_LONG).show();
    }
    /**
     * Sends the detail request and fills the whole screen from the reply. Views are touched only
     * inside the callback.
     */
    public void loadReportDetails() {
        DetailRequest request=new DetailRequest();
        // The edit id is set only when report_hash_id is not the empty string, because matches("")
        // is true for an empty string alone.
        if(!StaticUtility.report_hash_id.matches("")){
            request.setEditId(StaticUtility.report_hash_id);
        }



        try {
            Log.d(logTag, "retriveParty");
            // enqueue returns at once. On Android, Retrofit delivers onResponse and onFailure on
            // the main thread, so the callbacks may update views directly.
            ApiClient.getService().getAccessoryReportDetail(request,ApiEndpoints.accessorySalesGetByIdAlt).enqueue(new Callback<ReportDetailResponce>() {
                @Override
                public void onFailure(Call<ReportDetailResponce> call, Throwable throwable) {


                    // A failed request is logged, the spinner is hidden and a message is shown.
                    // The content stays hidden.
                    Log.d(logTag, "" + throwable.getMessage());
                    showLoadError();
                }

                @Override
                public void onResponse(Call<ReportDetailResponce> call, Response<ReportDetailResponce> response) {
                    // If the fragment's view was destroyed while the request was running, the
                    // reply is dropped so no detached view is updated.
                    if (getView() == null) {
                        return;
                    }
                    // Retrofit gives a null body for unsuccessful HTTP codes, and such replies are
                    // treated like a network failure.
                    if (response.body() == null) {
                        showLoadError();
                        return;
                    }
                    // Stored before any view is filled, so the receipt icon can use it even if a
                    // later step in this callback throws.
                    reportResponse=response.body();
                    String mode=response.body().getPayload().getPaymentMode();
                    // An empty payment mode marks a pay-later sale, so the payment blocks and the
                    // receipt icon are hidden.
                    if (mode.matches("")){
                        paymentStatus.setText("Pay Later");
                        // INVISIBLE keeps the layout space for these blocks, unlike the GONE used
                        // for the receipt views.
                        remarkLayout.setVisibility(View.INVISIBLE);
                        paymentDetailsLayout.setVisibility(View.INVISIBLE);
                        moneyReceiptImage.setVisibility(View.GONE);
                        receiptLoadingIndicator.setVisibility(View.GONE);
                    }
                    else {
                        // Any non-empty mode shows the receipt icon and the Paid status, including
                        // a mode that matches none of the three branches below. Such a mode
                        // attaches no payment fragment.
                        moneyReceiptImage.setVisibility(View.VISIBLE);
                        paymentMode.setText(response.body().getPayload().getPaymentMode());
                        receiptNo.setText(response.body().getPayload().getMoneyReceiptNo());
                        if (response.body().getPayload().getRemark().matches("")){
                            remarks.setText("No Remarks");
                            remarkLayout.setVisibility(View.GONE);
                        }
                        else {
                            remarks.setText(response.body().getPayload().getRemark());
                            remarkLayout.setVisibility(View.VISIBLE);
                        }
                        if (response.body().getPayload().getPaymentMode().equalsIgnoreCase("cash")){
                            String temp="";
                            // Each denomination adds one line with the value, the count and their
                            // rounded product. For example, remark "500" with qty "3" adds "\n500
                            // x  3   = 1500". The remark must be a numeric face value for
                            // parseFloat to work. Because every line starts with a newline, the
                            // text begins with a blank line.
                            for (int i=0;i<response.body().getPayload().getDenominations().size();i++){
                                temp=temp+"\n"+ response.body().getPayload().getDenominations().get(i).getRemark()+"  x  "+response.body().getPayload().getDenominations().get(i).getQty() + "   = "+
                                        Math.round(Float.parseFloat(response.body().getPayload().getDenominations().get(i).getRemark())*Float.parseFloat(response.body().getPayload().getDenominations().get(i).getQty()));

                            }
                            // The values go into the shared StaticUtility.modes before the child
                            // fragment is created and committed.
                            StaticUtility.modes.setDeno(temp);
                            StaticUtility.modes.setTotal_deno_amo(response.body().getPayload().getPayAmount());
                            FragmentTransaction fragmentTransition=fragmentManager.beginTransaction();
                            fragmentTransition.replace(R.id.payment_detail_frame,new CashReportFragment());
                            // commitAllowingStateLoss does not throw if the callback arrives after
                            // the activity saved its state. The transaction may then be lost on
                            // restore.
                            fragmentTransition.commitAllowingStateLoss();
                        }
                        else if (response.body().getPayload().getPaymentMode().equalsIgnoreCase("cheque")){
                            // The cheque branch copies the amount, bank, date and number into the
                            // shared modes before it attaches ChequeReportFragment.
                            StaticUtility.modes.setChequeAmo(response.body().getPayload().getChequeDetail().getAmount());
                            StaticUtility.modes.setChequeBank(response.body().getPayload().getChequeDetail().getBankName());
                            StaticUtility.modes.setChequeDate(response.body().getPayload().getChequeDetail().getDate());
                            StaticUtility.modes.setChequeNo(response.body().getPayload().getChequeDetail().getChequeNo());
                            FragmentTransaction fragmentTransition=fragmentManager.beginTransaction();
                            fragmentTransition.replace(R.id.payment_detail_frame,new ChequeReportFragment());
                            fragmentTransition.commitAllowingStateLoss();
                        }
                        else if (response.body().getPayload().getPaymentMode().equalsIgnoreCase("online")){
                            // The online branch copies the transaction id, amount, bank and date
                            // the same way before it attaches OnlineReportFragment.
                            StaticUtility.modes.setOnline_tran_id(response.body().getPayload().getOnlineDetail().getBankTxnId());
                            StaticUtility.modes.setOnlineAmo(response.body().getPayload().getOnlineDetail().getAmount());
                            StaticUtility.modes.setOnlineBank(response.body().getPayload().getOnlineDetail().getBankName());
                            StaticUtility.modes.setOnlineDate(response.body().getPayload().getOnlineDetail().getDate());
                            FragmentTransaction fragmentTransition=fragmentManager.beginTransaction();
                            fragmentTransition.replace(R.id.payment_detail_frame,new OnlineReportFragment());
                            fragmentTransition.commitAllowingStateLoss();
                        }
                        paymentStatus.setText("Paid");

                    }
                    // The product strings are summed as floats. For example, totals "100.50" and
                    // "200.25" give totalAmo 300.75. A product field that is not numeric throws
                    // here before any total is shown.
                    Float totalPrices = 0.0f,totalNets=0.0f,totalAmo=0.0f;
                    for (int i=0;i<response.body().getPayload().getProducts().size();i++){
                        totalPrices=totalPrices+Float.parseFloat(response.body().getPayload().getProducts().get(i).getPrice());
                        totalNets=totalNets+Float.parseFloat(response.body().getPayload().getProducts().get(i).getSubTotal());
                        totalAmo=totalAmo+Float.parseFloat(response.body().getPayload().getProducts().get(i).getTotalAmount());

                    }

                    // The round-off is worked out from the summed product totals, not from the
                    // payload's totalAmount.
                    setRoundOff(totalAmo);
                    // Concatenating a Float uses Float.toString, so 300.0 shows as "₹ 300.0" and
                    // 300.75 as "₹ 300.75", not a fixed two decimals.
                    totalPrice.setText("₹ "+totalPrices);
                    totalDiscount.setText("₹ "+response.body().getPayload().getDiscount());
                    totalGst.setText("₹ "+response.body().getPayload().getTax());
                    totalNet.setText("₹ "+totalNets);
                    finalAmount.setText("₹ "+totalAmo);
                    // finalSaleAmount and totalAmount both show the payload's own total as sent,
                    // which can differ from finalAmount computed above.
                    finalSaleAmount.setText("₹ "+response.body().getPayload().getTotalAmount());
                    totalAmount.setText("₹ "+response.body().getPayload().getTotalAmount());
                    partyName.setText(response.body().getPayload().getPartyName());
                    officeNo.setText(response.body().getPayload().getOfficeNo());
                    date.setText(response.body().getPayload().getDate());
                    invoiceNo.setText(response.body().getPayload().getInvoiceNo());
                    noOfProducts.setText(response.body().getPayload().getProducts().size()+" items");


                    AccessoriesDetailAdapter adapter=new AccessoriesDetailAdapter(getActivity(),
                            response.body().getPayload().getProducts());
                    itemList.setAdapter(adapter);
                    // The list is sized right after the adapter is set, so every product row shows
                    // inside the scroll layout instead of the list scrolling by itself.
                    setListViewHeightToContent(itemList);
                    // The content is shown only at the end, so if an exception interrupts this
                    // method the spinner stays up.
                    loadingIndicator.setVisibility(View.INVISIBLE);
                    scrollLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.VISIBLE);

                }
            });
        }catch (Exception ex){
            // Only exceptions thrown while the call is being built and enqueued are caught here.
            // The spinner is left showing.
            ex.printStackTrace();
        }
    }
    // Shows the difference between the rounded and the exact total.
    public void setRoundOff(Float finalAmount) {
        // Locale.US makes the decimal separator a dot, which the split on "\\." below relies on.
        // For example, 1234.555f formats as "1234.56".
        String f = ("" + String.format(Locale.US, "%.2f", finalAmount));
        // For "1234.56" the array is ["1234", "56"], so the last element is the two-digit fraction
        // that is compared with 50.
        String[] arr = f.split("\\.",5);

        if(arr.length!=0){
            Log.d(logTag, "DECEMAL" + f);
            Log.d(logTag, "DECEMAL" + arr[arr.length - 1]);
            if (!arr[arr.length-1].toString().matches("")){
                // A fraction of 50 or above rounds up, so the difference is shown with a plus
                // sign. For example, 1235 - 1234.56 gives "  + 0.44". Otherwise, 1234.30 gives
                // 1234 - 1234.30 = "     -0.30".
                if (Float.parseFloat(arr[arr.length-1].toString())>= 50){
                    // "%.0f" rounds half up, so 1234.50 becomes 1235 and shows "  + 0.50".
                    // Integer.parseInt limits the total to the int range.
                    roundOff.setText("  + "+String.format("%.2f",Integer.parseInt(""+String.format("%.0f",finalAmount))-finalAmount ));

                } else roundOff.setText("     "+String.format("%.2f",Integer.parseInt(""+String.format("%.0f",finalAmount))-finalAmount));

            }
            else {
                // An empty text after the dot shows a zero round-off.
                roundOff.setText("     0");

            }

        }

        else {
            // When there is no dot, the whole string is the last element, and this branch shows
            // the plain difference with no sign prefix.
            roundOff.setText("     "+String.format("%.2f",Integer.parseInt(""+String.format("%.0f",finalAmount))-finalAmount));


        }

    }

    /**
     * Looks for StaticUtility.pdf_name plus ".pdf" in the fixed receipts folder under external
     * storage and opens it with an app that can view PDFs.
     */
    private void openReceiptPdf() {
        String targetPdf = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Acme Reports/Receipts";
        File filePath = new File(targetPdf);

        File file = new File(filePath, StaticUtility.pdf_name + ".pdf");
        // UtilityService.getFileUri turns the file into the Uri given to the viewer.
        // FLAG_GRANT_READ_URI_PERMISSION lets the viewer read it through that Uri.
        Uri path = UtilityService.getFileUri(getActivity(), file);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            getActivity().startActivity(pdfIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

    // Fills the money receipt from the report and writes it as a PDF.
    public class ReceiptPdfTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] objects) {
            // A new MoneyReceipt replaces the shared static one on every run. createReceipt is
            // called with the activity alone, so the receipt built here sits in shared static
            // state rather than being passed to it.
            StaticUtility.receipt=new MoneyReceipt();

            StaticUtility.receipt.setCompanyName(StaticUtility.profileData.getFirmName());
            StaticUtility.receipt.setCompanyImg(StaticUtility.profileData.getLogoUrl());
            StaticUtility.receipt.setInvoice(reportResponse.getPayload().getInvoiceNo());
            StaticUtility.receipt.setMrDate(reportResponse.getPayload().getDate());
            StaticUtility.receipt.setMrNo(reportResponse.getPayload().getMoneyReceiptNo());
            StaticUtility.receipt.setReceiveFrom(reportResponse.getPayload().getPartyName());
            StaticUtility.receipt.setReceiver(StaticUtility.profileData.getName());
            // The paid amount is rounded to a whole number. For example, "1234.56" becomes "1235".
            StaticUtility.receipt.setAmount(String.format("%.0f",Float.parseFloat(reportResponse.getPayload().getPayAmount())));
            StaticUtility.receipt.setContact(""+reportResponse.getPayload().getOfficeNo());
            // Cash sets only the mode. Pay date, reference and bank are left as a new MoneyReceipt
            // holds them.
            if (reportResponse.getPayload().getPaymentMode().equalsIgnoreCase("cash")){
                StaticUtility.receipt.setPaymentMode("cash");


            }
            else if (reportResponse.getPayload().getPaymentMode().equalsIgnoreCase("cheque")){
                StaticUtility.receipt.setPaymentMode("cheque");
                StaticUtility.receipt.setPayDate(reportResponse.getPayload().getChequeDetail().getDate());
                StaticUtility.receipt.setRefNo(reportResponse.getPayload().getChequeDetail().getChequeNo());
                StaticUtility.receipt.setBank(reportResponse.getPayload().getChequeDetail().getBankName());



            }
            else if (reportResponse.getPayload().getPaymentMode().equalsIgnoreCase("online")){
                StaticUtility.receipt.setPaymentMode("online");
                StaticUtility.receipt.setPayDate(reportResponse.getPayload().getOnlineDetail().getDate());
                StaticUtility.receipt.setRefNo(reportResponse.getPayload().getOnlineDetail().getBankTxnId());
                StaticUtility.receipt.setBank(reportResponse.getPayload().getOnlineDetail().getBankName());



            }
            ReceiptPdfWriter receiptPdfWriter=new ReceiptPdfWriter();

            // The write counts as a success only when createReceipt returns exactly 1.
            boolean status= (receiptPdfWriter.createReceipt(getActivity())==1);
            // The Snackbar is offered only while the fragment still shows the same root view.
            // Because this runs on a background thread, it is posted to the view's UI thread.
            if (status && getView()==rootView){
                rootView.post(() -> Snackbar.make(rootView,"Check Money Receipt\n" +
                                "/storage/emulated/0/Acme Reports/Receipts", Snackbar.LENGTH_LONG).
                        setAction("Open", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openReceiptPdf();
                            }
                        }).show());


            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);

            // This runs on the main thread after every run, so the receipt spinner is hidden
            // whether or not the PDF was written.
            receiptLoadingIndicator.hide();


        }
    }
}
