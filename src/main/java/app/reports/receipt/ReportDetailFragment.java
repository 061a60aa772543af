/*
 * Shows the details of one recharge sales report. onCreateView binds the views, hides the content
 * behind a spinner and calls loadReportDetail. Its Retrofit callback fills in the totals, party
 * data, product list and a child fragment for the payment mode, and keeps the response in
 * reportDetail. Tapping the receipt icon, which is shown only when the report has a payment mode,
 * runs ReceiptSaveTask. That task copies reportDetail and the profile data into the shared
 * StaticUtility.receipt, writes a PDF, and offers to open it through openReceiptPdf. Payment
 * details reach the child fragments only through the shared StaticUtility.modes object.
 */
package app.reports.receipt;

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
import com.brivitra.r_sales.models.allreports.reclapu.details.RecLapudetail;
import com.brivitra.r_sales.models.others.MoneyReceipt;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.report.adapter.ReclapuProductAdapter;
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

public class ReportDetailFragment extends Fragment {

    /**
     * Kept so that code running after onCreateView (callbacks, the background task) can reach the
     * inflated layout and compare it with getView().
     */
    public View rootView;
    public TextView receiptNoText, paymentModeText, remarksText, subTotalText, discountText, taxText,
            netText, finalAmountText, finalSaleAmountText, invoiceText, totalAmountText, partyNameText,
            officeNoText, dateText, paymentStatusText, roundOffText, addressText;
    public LinearLayout remarkLayout, paymentInfoLayout, listLayout, contentLayout;
    public String logTag = "REPORT DETAILS";
    public AVLoadingIndicatorView loadingIndicator, receiptLoadingIndicator;
    public ListView itemListView;
    /**
     * Null until the first successful response; the receipt click and ReceiptSaveTask both read
     * it, and the click does nothing while it is null.
     */
    public RecLapudetail reportDetail;
    public int defaultCount = 1;
    public List<Product> productList;
    public ConstraintLayout scrollLayout;
    public ImageView receiptImage;

    public ImageView backButton;

    public FragmentManager fragmentManager;


    /**
     * Gives the list a fixed height equal to the total height of its rows, so every row shows at
     * once instead of scrolling inside the list's own bounds.
     */
    public static void setListViewHeightToContent(ListView listView) {
        ListAdapter mAdapter = listView.getAdapter();

        if (null == mAdapter) {
            // when adapter is null
            return;
        }
        int height = 0;
        // The width is measured as UNSPECIFIED, so each row reports the height it wants at its
        // natural width rather than one fitted to the list.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        // Each row's view is made for its own position and measured, and the heights are summed.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);

            // Only the first row view gets explicit layout params before it is measured; the later
            // rows are measured with whatever params getView gave them.
            if (i == 0) {
                mView.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mView.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            height += mView.getMeasuredHeightAndState();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Rows plus one divider between each pair; for example 3 rows of 40 px and a 2 px divider
        // give 120 + 2 * 2 = 124. In this fragment the divider is set to null, which makes
        // getDividerHeight 0, so the height is just the sum of the rows.
        params.height = height + (listView.getDividerHeight() * (mAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Inflated with a null parent, so the view is not attached here; the fragment manager adds
        // the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_full_rec_lapu_report, null, false);
        scrollLayout = (ConstraintLayout) rootView.findViewById(R.id.scrool_layout);
        backButton = (ImageView) rootView.findViewById(R.id.back);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout7);
        receiptImage = (ImageView) rootView.findViewById(R.id.iv_money_receipt);
        receiptLoadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(R.id.downloading_money_receipt_ani);
        remarkLayout = (LinearLayout) rootView.findViewById(R.id.remarkLayout);
        paymentInfoLayout = (LinearLayout) rootView.findViewById(R.id.linearLayout19);
        loadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(R.id.avi);
        receiptNoText = (TextView) rootView.findViewById(R.id.receipt_no);
        paymentModeText = (TextView) rootView.findViewById(R.id.paymentmode);
        remarksText = (TextView) rootView.findViewById(R.id.remarks);
        subTotalText = (TextView) rootView.findViewById(R.id.total_price);
        discountText = (TextView) rootView.findViewById(R.id.total_discount);
        netText = (TextView) rootView.findViewById(R.id.total_net);
        taxText = (TextView) rootView.findViewById(R.id.total_gst);
        finalAmountText = (TextView) rootView.findViewById(R.id.final_amount);
        roundOffText = (TextView) rootView.findViewById(R.id.round);
        finalSaleAmountText = (TextView) rootView.findViewById(R.id.final_sale_amount);
        invoiceText = (TextView) rootView.findViewById(R.id.invoice);
        totalAmountText = (TextView) rootView.findViewById(R.id.total_amo);
        partyNameText = (TextView) rootView.findViewById(R.id.party_name);
        officeNoText = (TextView) rootView.findViewById(R.id.number);
        dateText = (TextView) rootView.findViewById(R.id.date);
        paymentStatusText = (TextView) rootView.findViewById(R.id.payment_status);
        listLayout = (LinearLayout) rootView.findViewById(R.id.list);
        itemListView = (ListView) rootView.findViewById(R.id.item_list);

        // The spinner stays visible and the content stays hidden until a successful response fills
        // the screen.
        loadingIndicator.setVisibility(View.VISIBLE);
        scrollLayout.setVisibility(View.INVISIBLE);
        // The receipt icon stays hidden until the response shows a payment mode, so a report still
        // to be paid offers no receipt.
        receiptImage.setVisibility(View.GONE);
        receiptLoadingIndicator.setVisibility(View.GONE);

        contentLayout.setVisibility(View.GONE);

        // Removing the divider makes its height 0, which setListViewHeightToContent relies on.
        itemListView.setDivider(null);

        // The child manager places the payment-mode fragments inside this fragment's own layout.
        fragmentManager = getChildFragmentManager();
        /******************************************REPORTS INITIALIZER*************************************************************/
        productList = new ArrayList<>();
        /******************************************HIT REPORT API******************************************************************/
        loadReportDetail();
        /******************************************BUTTON CLICK********************************************************************/
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        receiptImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receipt work starts from onAnimationStart, not from the click itself. The
                // listener is attached after startAnimation, but it still hears the start, because
                // the start is reported only when the animation first runs during drawing.
                final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);

                receiptImage.startAnimation(animation);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        if (reportDetail != null) {
                            // A null or empty receipt number stops the PDF from being made.
                            if (reportDetail.getPayload().getMoneyReceiptNo() == null ||
                                    reportDetail.getPayload().getMoneyReceiptNo().equalsIgnoreCase("")) {
                                Toast.makeText(getActivity(), "Money Receipt Number is Empty.",
                                        Toast.LENGTH_LONG).show();
                            } else {
                                // Each accepted tap starts its own task; the indicator is hidden
                                // again in onPostExecute.
                                new ReceiptSaveTask().execute();
                                receiptLoadingIndicator.setVisibility(View.VISIBLE);
                                receiptLoadingIndicator.show();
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

    /**********************************************EXTRA FUNCTIONS**************************************************************/
    // Shows the difference between the whole-number total and the exact amount
    public void showRoundOff(Float amount) {
        // Formatted with Locale.US so that the decimal separator is always a dot for the split
        // below.
        String floatString = "" + String.format(Locale.US, "%.2f", amount);
        String[] x = floatString.split("\\.", 5);
        if (x.length != 0) {
            Log.d(logTag, "DECEMAL" + floatString);
            Log.d(logTag, "DECEMAL" + x[x.length - 1]);
            // matches("") is true only for an empty string, so this branch shows 0 only when
            // nothing follows the dot.
            if (x[x.length - 1].toString().matches("")) {
                roundOffText.setText("     0");
            } else {
                // The two decimal digits choose the sign prefix. Amount 123.75 gives "75", which
                // is at least 50, so %.0f rounds up to 124 and the text is "  + 0.25". Amount
                // 123.456 gives "46", so %.0f gives 123 and the text is "     -0.46".
                if (Float.parseFloat(x[x.length - 1].toString()) >= 50) {
                    roundOffText.setText("  + " + String.format("%.2f", (float) Integer.parseInt("" + String.format("%.0f", amount)) - amount));
                } else {
                    roundOffText.setText("     " + String.format("%.2f", (float) Integer.parseInt("" + String.format("%.0f", amount)) - amount));
                }
            }
        } else {
            // Shows the same rounded-minus-exact difference, without a plus prefix.
            roundOffText.setText("     " + String.format("%.2f", (float) Integer.parseInt("" + String.format("%.0f", amount)) - amount));
        }
    }

    /**
     * Fetches one report by its id and fills the screen from the callback. It is called from
     * onCreateView and again from the Retry action, each time as a new call.
     */
    public void loadReportDetail() {
        DetailRequest request = new DetailRequest();
        // The edit id is set only when StaticUtility.report_hash_id is not the empty string;
        // otherwise the request goes out without one.
        if(!StaticUtility.report_hash_id.matches("")) {
            request.setEditId(StaticUtility.report_hash_id);
        }
        /******************************************FETCH REPORT***********************************************************************/
        try {
            Log.d(logTag, "retriveDetail");
            Call<RecLapudetail> retriveDetail = ApiClient.getService().getRecLapuDetail(request,
                    ApiEndpoints.rechargeLapuSalesGetById);
            // enqueue runs the request in the background, and Retrofit on Android delivers the
            // callback on the main thread, so the callback can change views directly.
            retriveDetail.enqueue(new Callback<RecLapudetail>() {

                @Override
                public void onFailure(Call<RecLapudetail> call, Throwable t) {
                    // A failure is logged, the spinner is hidden and a message offers a retry.
                    Log.d(logTag, "" + t.getMessage());
                    loadingIndicator.setVisibility(View.INVISIBLE);
                    // The fragment's view may already be destroyed when the callback arrives, so
                    // no Snackbar is made then.
                    if (getView() != null) {
                        // The Snackbar stays until it is dismissed or Retry is pressed. Retry
                        // shows the spinner again and starts a new request.
                        Snackbar.make(rootView, "Unable to load report.", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Retry", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        loadingIndicator.setVisibility(View.VISIBLE);
                                        loadReportDetail();
                                    }
                                })
                                .show();
                    }
                }

                @Override
                public void onResponse(Call<RecLapudetail> call, Response<RecLapudetail> response) {
                    // Stops here once the fragment's view is gone, so no destroyed views are
                    // written to.
                    if (getView() == null) {
                        return;
                    }
                    // Only code 200 fills in the screen. A reply without a body is handled as a
                    // failure; any other code is logged, and the spinner keeps showing.
                    if (response.body() != null && response.body().getCode() == 200) {

                        // Stored before the views are filled, so a receipt tap made after this
                        // point sees the loaded report.
                        reportDetail = response.body();

                        // An empty payment mode means the report is shown as Pay Later, without
                        // payment info, remarks or receipt icon.
                        if (response.body().getPayload().getPaymentMode().matches("")) {
                            paymentStatusText.setText("Pay Later");
                            remarkLayout.setVisibility(View.INVISIBLE);
                            paymentInfoLayout.setVisibility(View.INVISIBLE);
                            receiptImage.setVisibility(View.GONE);
                            receiptLoadingIndicator.setVisibility(View.GONE);
                        } else {
                            receiptImage.setVisibility(View.VISIBLE);
                            paymentModeText.setText(response.body().getPayload().getPaymentMode());
                            receiptNoText.setText(response.body().getPayload().getMoneyReceiptNo());
                            // An empty remark hides the remark row; the "No Remarks" text is set
                            // but is not visible.
                            if (response.body().getPayload().getRemark().matches("")) {
                                remarksText.setText("No Remarks");
                                remarkLayout.setVisibility(View.GONE);
                            } else {
                                remarksText.setText(response.body().getPayload().getRemark());
                                remarkLayout.setVisibility(View.VISIBLE);
                            }

                            // Modes are compared without case. A mode other than cash, cheque or
                            // online still ends up as Paid, but no detail fragment is placed.
                            if (response.body().getPayload().getPaymentMode().equalsIgnoreCase("cash")) {
                                String deno = "";
                                for (int i = 0; i < response.body().getPayload().getDenominations().size(); i++) {
                                    // Builds one line per denomination as remark x qty = rounded
                                    // product. Remark "500" with qty "3" adds "\n500  x  3   =
                                    // 1500". Each line starts with a newline, so the text begins
                                    // with a line break.
                                    deno =
                                            deno + "\n" + response.body().getPayload().getDenominations().get(i).
                                                    getRemark() + "  x  " + response.body().getPayload().getDenominations().get(i).
                                                    getQty() + "   = " + Math.round(Float.parseFloat(response.body().getPayload().getDenominations().get(i).getRemark()) * Float.parseFloat(
                                                    response.body().getPayload().getDenominations().get(i).
                                                            getQty()));
                                }
                                // The text and the paid amount go into the shared
                                // StaticUtility.modes before the transaction that adds
                                // CashReportFragment is committed.
                                StaticUtility.modes.setDeno(deno);
                                StaticUtility.modes.setTotal_deno_amo(response.body().getPayload().getPayAmount());
                                FragmentTransaction fr = fragmentManager.beginTransaction();
                                fr.replace(R.id.payment_detail_frame, new CashReportFragment());
                                // commitAllowingStateLoss commits even after the state has been
                                // saved instead of throwing, at the cost of losing this change if
                                // the state is later restored.
                                fr.commitAllowingStateLoss();
                            } else if (response.body().getPayload().getPaymentMode().equalsIgnoreCase("cheque")) {
                                // The cheque amount, bank, date and number are copied into
                                // StaticUtility.modes before the transaction that adds
                                // ChequeReportFragment.
                                StaticUtility.modes.setChequeAmo(response.body().getPayload().getChequeDetail().getAmount());
                                StaticUtility.modes.setChequeBank(response.body().getPayload().getChequeDetail().getBankName());
                                StaticUtility.modes.setChequeDate(response.body().getPayload().getChequeDetail().getDate());
                                StaticUtility.modes.setChequeNo(response.body().getPayload().getChequeDetail().getChequeNo());
                                FragmentTransaction fr = fragmentManager.beginTransaction();

                                fr.replace(R.id.payment_detail_frame, new ChequeReportFragment());
                                fr.commitAllowingStateLoss();

                            } else if (response.body().getPayload().getPaymentMode().equalsIgnoreCase("online")) {
                                // The online transaction id, amount, bank and date are copied into
                                // StaticUtility.modes before the transaction that adds
                                // OnlineReportFragment.
                                StaticUtility.modes.setOnline_tran_id(response.body().getPayload().getOnlineDetail().getBankTxnId());
                                StaticUtility.modes.setOnlineAmo(response.body().getPayload().getOnlineDetail().getAmount());
                                StaticUtility.modes.setOnlineBank(response.body().getPayload().getOnlineDetail().getBankName());
                                StaticUtility.modes.setOnlineDate(response.body().getPayload().getOnlineDetail().getDate());
                                FragmentTransaction fr = fragmentManager.beginTransaction();

                                fr.replace(R.id.payment_detail_frame, new OnlineReportFragment());
                                fr.commitAllowingStateLoss();
                            }
                            paymentStatusText.setText("Paid");
                        }


                        // Amounts are shown as the strings the server sent, after a rupee sign,
                        // with no formatting of their own.
                        subTotalText.setText("\u20b9 " + response.body().getPayload().getSubTotal());
                        discountText.setText("\u20b9 " + response.body().getPayload().getDiscount());
                        taxText.setText("\u20b9 " + response.body().getPayload().getTax());
                        netText.setText("\u20b9 " + response.body().getPayload().getSubTotal());
                        finalAmountText.setText("\u20b9 " + response.body().getPayload().getTotalAmount());
                        // The total is parsed as a float so showRoundOff can split its decimals.
                        showRoundOff(Float.parseFloat(response.body().getPayload().getTotalAmount()));
                        finalSaleAmountText.setText("\u20b9 " + response.body().getPayload().getTotalAmount());
                        totalAmountText.setText("\u20b9 " + response.body().getPayload().getTotalAmount());
                        partyNameText.setText(response.body().getPayload().getPartyName());
                        officeNoText.setText(response.body().getPayload().getOfficeNo());
                        dateText.setText(response.body().getPayload().getDate());
                        invoiceText.setText(response.body().getPayload().getInvoiceNo());
                        ReclapuProductAdapter productAdapter = new ReclapuProductAdapter(getActivity(), response.body().getPayload().getProducts());
                        itemListView.setAdapter(productAdapter);
                        // Must follow setAdapter, because the height is measured from the
                        // adapter's rows.
                        setListViewHeightToContent(itemListView);
                        loadingIndicator.setVisibility(View.INVISIBLE);
                        scrollLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.VISIBLE);
                    } else {
                        Log.d(logTag, "BAD REQUEST");
                        if (response.body() == null) {
                            // Only an empty body is sent to onFailure, which gives a Retry prompt;
                            // a body with any code other than 200 is just logged.
                            onFailure(call, new Throwable("HTTP " + response.code()));
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches only what is thrown while building or queuing the call; errors during the
            // request come back through onFailure.
            e.printStackTrace();
        }
    }

    // Fills the shared money receipt from the loaded report and writes it out as a PDF
    public class ReceiptSaveTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] params) {

            // A new MoneyReceipt replaces the shared one on each run, so values from an earlier
            // receipt do not carry over.
            StaticUtility.receipt = new MoneyReceipt();

            StaticUtility.receipt.setCompanyName(StaticUtility.profileData.getFirmName());
            StaticUtility.receipt.setCompanyImg(StaticUtility.profileData.getLogoUrl());
            StaticUtility.receipt.setInvoice(reportDetail.getPayload().getInvoiceNo());
            StaticUtility.receipt.setMrDate(reportDetail.getPayload().getDate());
            StaticUtility.receipt.setMrNo(reportDetail.getPayload().getMoneyReceiptNo());
            StaticUtility.receipt.setReceiveFrom(reportDetail.getPayload().getPartyName());
            StaticUtility.receipt.setReceiver(StaticUtility.profileData.getName());
            // The paid amount is rounded to a whole number; "1499.5" becomes "1500".
            StaticUtility.receipt.setAmount(String.format("%.0f", Float.parseFloat(reportDetail.getPayload().getPayAmount())));
            StaticUtility.receipt.setContact("" + reportDetail.getPayload().getOfficeNo());

            // Cash sets only the mode. Cheque and online also copy the pay date, reference number
            // and bank from their own detail objects.
            if (reportDetail.getPayload().getPaymentMode().equalsIgnoreCase("cash")) {
                StaticUtility.receipt.setPaymentMode("cash");
            } else if (reportDetail.getPayload().getPaymentMode().equalsIgnoreCase("cheque")) {
                StaticUtility.receipt.setPaymentMode("cheque");
                StaticUtility.receipt.setPayDate(reportDetail.getPayload().getChequeDetail().getDate());
                StaticUtility.receipt.setRefNo(reportDetail.getPayload().getChequeDetail().getChequeNo());
                StaticUtility.receipt.setBank(reportDetail.getPayload().getChequeDetail().getBankName());
            } else if (reportDetail.getPayload().getPaymentMode().equalsIgnoreCase("online")) {
                StaticUtility.receipt.setPaymentMode("online");
                StaticUtility.receipt.setPayDate(reportDetail.getPayload().getOnlineDetail().getDate());
                StaticUtility.receipt.setRefNo(reportDetail.getPayload().getOnlineDetail().getBankTxnId());
                StaticUtility.receipt.setBank(reportDetail.getPayload().getOnlineDetail().getBankName());
            }


            // The Snackbar is offered only when createReceipt returns 1.
            if (new ReceiptPdfWriter().createReceipt(getActivity()) == 1) {
                View currentView = getView();
                // Checks that the fragment still holds the same view this task was started with
                // before it shows anything on that view.
                if (currentView == rootView) {
                    // The Snackbar is posted to rootView because views may be touched only on the
                    // main thread, and this code runs in the background.
                    rootView.post(() -> Snackbar.make(rootView, "Check Money Receipt\n/storage/emulated/0/Acme Reports/Receipts", Snackbar.LENGTH_LONG)
                            .setAction("Open", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openReceiptPdf();
                                }
                            })
                            .show());
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs whether or not the PDF was written, so the download indicator never stays on.
            receiptLoadingIndicator.hide();
        }
    }

    /**
     * Opens the receipt PDF with any app that can view PDFs. The directory and file name must
     * match where the receipt was written: the Receipts folder on external storage, plus
     * StaticUtility.pdf_name with ".pdf".
     */
    private void openReceiptPdf() {

        String path_dir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Acme Reports/Receipts";
        File directory = new File(path_dir);

        // The file is passed as the Uri returned by UtilityService.getFileUri, and the read flag
        // below lets the viewing app open that Uri.
        Uri path = UtilityService.getFileUri(getActivity(), new File(directory, StaticUtility.pdf_name + ".pdf"));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/pdf");
        // setFlags replaces any earlier flags, so both are given together here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }
}
