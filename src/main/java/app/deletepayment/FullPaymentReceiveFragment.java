/*
 * Loads one received payment from the server, shows its details, and can turn it into a money
 * receipt PDF. onCreateView binds the views, hides the content behind a spinner and calls
 * loadDetail. loadDetail's Retrofit callback stores the response in collectionDetail, fills the
 * text views, writes mode-specific values into StaticUtility.modes and swaps in a cash, cheque or
 * online child fragment. Tapping the receipt image runs MoneyReceiptTask, which copies
 * collectionDetail and StaticUtility.profileData into StaticUtility.receipt before calling
 * ReceiptPdfWriter. On success a Snackbar offers openPdf. A failed or incomplete load sends the
 * user back with onBackPressed.
 */
package app.deletepayment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.ui.report.CashReportFragment;
import app.ui.report.ChequeReportFragment;
import app.ui.report.OnlineReportFragment;
import com.brivitra.r_sales.utility.EnglishNumberToWords;
import receipt.pdf.ReceiptPdfWriter;

import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.accessories.DetailRequest;
import com.brivitra.r_sales.models.allreports.accessories.details.Product;
import com.brivitra.r_sales.models.allreports.collection.details.Collectiondetail;
import com.brivitra.r_sales.models.others.MoneyReceipt;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.List;

/**
 * All fields are public and the view fields are bound in onCreateView. collectionDetail stays null
 * until loadDetail gets a response with a payload, and the receipt click handler checks it before
 * starting a task.
 */
public class FullPaymentReceiveFragment extends Fragment {
    public String logTag = "REPORT DETAILS";
    public int requestState =1;
    public FragmentManager fragmentManager;
    public List<Product> productList;
    /**
     * Set only in loadDetail's success branch. Both the receipt click handler and MoneyReceiptTask
     * read it.
     */
    public Collectiondetail collectionDetail;
    public TextView paymentModeText;
    public ImageView receiptImage;
    public TextView receiptNoText;
    public TextView remarksText;
    public TextView balanceText;
    public TextView amountWordsText;
    public TextView partyText;
    public TextView locationText;
    public TextView numberText;
    public TextView dateText;
    public TextView invoiceText;
    public TextView paymentStatusText;
    public LinearLayout remarkLayout;
    public LinearLayout paymentStatusLayout;
    public ImageView statusIcon, backButton;
    public LinearLayout appBar;
    public AVLoadingIndicatorView loadingIndicator, receiptLoadingIndicator;
    public ConstraintLayout scrollLayout;
    public View rootView;

    public FullPaymentReceiveFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout_ attributes on the layout's root are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_full_payment_receive_report, null, false);
        scrollLayout = rootView.findViewById(R.id.scrool_layout);
        backButton = rootView.findViewById(R.id.back);
        loadingIndicator = rootView.findViewById(R.id.avi);
        appBar = rootView.findViewById(R.id.app_bar);
        remarkLayout = rootView.findViewById(R.id.remarkLayout);
        receiptImage = rootView.findViewById(R.id.iv_money_receipt);
        receiptLoadingIndicator = rootView.findViewById(R.id.downloading_money_receipt_ani);
        receiptNoText = rootView.findViewById(R.id.receipt_no);
        paymentModeText = rootView.findViewById(R.id.paymentmode);
        remarksText = rootView.findViewById(R.id.remarks);
        invoiceText = rootView.findViewById(R.id.invoice);
        paymentStatusText = rootView.findViewById(R.id.payment_status);
        paymentStatusLayout = rootView.findViewById(R.id.payment_status_lay);
        statusIcon = rootView.findViewById(R.id.iv_status_icon);
        receiptImage = rootView.findViewById(R.id.iv_money_receipt);

        balanceText = rootView.findViewById(R.id.pay_balance);
        amountWordsText = rootView.findViewById(R.id.tv_pay_balance_leter);
        partyText = rootView.findViewById(R.id.party);
        numberText = rootView.findViewById(R.id.number);
        dateText = rootView.findViewById(R.id.date);
        locationText = rootView.findViewById(R.id.location);



        // Until the detail response arrives, only the spinner shows. The receipt image stays GONE,
        // so a receipt cannot be requested while collectionDetail is still null.
        loadingIndicator.setVisibility(View.VISIBLE);
        scrollLayout.setVisibility(View.INVISIBLE);
        // This indicator shows only while a MoneyReceiptTask runs. onPostExecute hides it again.
        receiptLoadingIndicator.hide();
        appBar.setVisibility(View.GONE);
        receiptImage.setVisibility(View.GONE);

        // This is the activity's manager, not the fragment's child manager. loadDetail uses it to
        // put the mode fragment into payment_detail_frame.
        fragmentManager = getActivity().getSupportFragmentManager();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        receiptImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The work starts in onAnimationStart rather than onAnimationEnd, so the PDF task
                // begins together with the bounce.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
                receiptImage.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        if(collectionDetail!=null) {
                            // A null or empty receipt number produces a toast and no PDF. Any
                            // other value, even "0", starts the task.
                            if (collectionDetail.getPayload().getMoneyReceiptNo()!=null && !collectionDetail.getPayload().getMoneyReceiptNo().equalsIgnoreCase("")) {
                                // Each tap creates a new task. With plain execute(), repeated taps
                                // queue on AsyncTask's serial executor and each run rebuilds
                                // StaticUtility.receipt.
                                new MoneyReceiptTask().execute();
                                receiptLoadingIndicator.show();
                                receiptLoadingIndicator.setVisibility(View.VISIBLE);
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
        loadDetail();
        return rootView;
    }

    /**
     * Builds the file as external storage root, then the receipts folder, then
     * StaticUtility.pdf_name plus ".pdf". The name is read when the Snackbar action is tapped, not
     * when the task ran. UtilityService.getFileUri turns the file into a Uri for the viewer
     * intent.
     */
    private void openPdf() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/Acme Reports/Receipts";
        File file = new File(path);
        File fileName = new File(file, StaticUtility.pdf_name + ".pdf");
        Uri path2 = UtilityService.getFileUri(getActivity(), fileName);
        Intent objIntent = new Intent(Intent.ACTION_VIEW);
        objIntent.setDataAndType(path2, "application/pdf");
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving PDF app read the Uri. If no installed
        // app handles application/pdf, the catch below shows a toast instead of crashing.
        objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            getActivity().startActivity(objIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Raw AsyncTask whose doInBackground runs on a worker thread and onPostExecute on the main
     * thread. As an inner class it keeps a reference to this fragment for the whole run.
     */
    public class MoneyReceiptTask extends AsyncTask {

        @Override
        public Object doInBackground(Object[] objects) {
            // Each run replaces the shared StaticUtility.receipt with a fresh object.
            // ReceiptPdfWriter.createReceipt below receives only the activity, so every receipt
            // field is set here before that call.
            StaticUtility.receipt = new MoneyReceipt();
            StaticUtility.receipt.setCompanyName(StaticUtility.profileData.getFirmName());
            StaticUtility.receipt.setCompanyImg(StaticUtility.profileData.getLogoUrl());
            StaticUtility.receipt.setInvoice(collectionDetail.getPayload().getInvoiceNo());
            StaticUtility.receipt.setMrDate(collectionDetail.getPayload().getDate());
            StaticUtility.receipt.setMrNo(collectionDetail.getPayload().getMoneyReceiptNo());
            StaticUtility.receipt.setReceiveFrom(collectionDetail.getPayload().getPartyName());
            StaticUtility.receipt.setReceiver(StaticUtility.profileData.getName());
            // Concatenating with "" yields a String. A null amount or office number becomes the
            // text "null".
            StaticUtility.receipt.setAmount(collectionDetail.getPayload().getAmount()+"");
            StaticUtility.receipt.setContact(collectionDetail.getPayload().getOfficeNo()+"");

            // Pay type is matched case-insensitively, so "Cash" and "CASH" both match. A type
            // other than cash, cheque or online leaves payment mode, pay date, ref no and bank
            // unset on the new receipt.
            if(collectionDetail.getPayload().getPayType().equalsIgnoreCase("cash")){
                StaticUtility.receipt.setPaymentMode("cash");
            }

            else if(collectionDetail.getPayload().getPayType().equalsIgnoreCase("cheque")){
                StaticUtility.receipt.setPaymentMode("cheque");
                // For cheques, the cheque date, cheque number and bank fill the shared pay date,
                // ref no and bank fields. Online payments fill the same fields, with the bank
                // transaction id as ref no.
                StaticUtility.receipt.setPayDate(collectionDetail.getPayload().getChequeDetail().getDate());
                StaticUtility.receipt.setRefNo(collectionDetail.getPayload().getChequeDetail().getChequeNo());
                StaticUtility.receipt.setBank(collectionDetail.getPayload().getChequeDetail().getBankName());
            }

            else if(collectionDetail.getPayload().getPayType().equalsIgnoreCase("online")){
                StaticUtility.receipt.setPaymentMode("online");
                StaticUtility.receipt.setPayDate(collectionDetail.getPayload().getOnlineDetail().getDate());
                StaticUtility.receipt.setRefNo(collectionDetail.getPayload().getOnlineDetail().getBankTxnId());
                StaticUtility.receipt.setBank(collectionDetail.getPayload().getOnlineDetail().getBankName());
            }

            // Only a return value of 1 leads to the Snackbar. Any other value shows nothing; the
            // indicator is still hidden in onPostExecute.
            if(new ReceiptPdfWriter().createReceipt(getActivity())==1){
                // Only report the result while the fragment still shows the inflated view
                if(FullPaymentReceiveFragment.this.getView() == rootView){
                    // Posted to rootView because doInBackground runs off the main thread and the
                    // Snackbar must be built and shown on the UI thread. The path in the message
                    // is fixed text, not taken from openPdf.
                    rootView.post(() -> Snackbar.make(rootView,"Check Money Receipt\n/storage/emulated/0/Acme Reports/Receipts",Snackbar.LENGTH_LONG)
                            .setAction("Open", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the file named by StaticUtility.pdf_name at the moment
                                    // of the tap.
                                    openPdf();
                                }
                            }).show());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs on the main thread after doInBackground returns, whether or not the PDF was
            // written.
            receiptLoadingIndicator.hide();
        }
    }

    /**
     * Sends the detail request asynchronously, and the Retrofit callbacks below do all UI updates.
     * The outer try only covers building and enqueuing the call, not the callbacks.
     */
    public void loadDetail() {
        DetailRequest detailModel = new DetailRequest();
        // matches("") is true only for the empty string. In that case the request goes out with no
        // edit id set.
        if (!StaticUtility.report_hash_id.matches(""))
            detailModel.setEditId(StaticUtility.report_hash_id);
        try {
            Log.d(logTag, "retriveDetail");
            Call<Collectiondetail> call = ApiClient.getService().getCollectionDetail(detailModel, ApiEndpoints.paymentReceiveGetById);
            call.enqueue(new Callback<Collectiondetail>() {
                @Override
                public void onFailure(Call<Collectiondetail> call, Throwable t) {
                    Log.d(logTag, t.getMessage() + "");
                    // The callback can arrive after the fragment has detached, when getActivity()
                    // returns null. The check prevents a crash there.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }

                @Override
                public void onResponse(Call<Collectiondetail> call, Response<Collectiondetail> response) {
                    try {
                        // A response without a payload leaves the screen. A null body throws here
                        // and is handled by the NullPointerException catch below.
                        if (response.body().getPayload() == null) {
                            getActivity().onBackPressed();
                        } else {
                            // Stored before the views are filled, so it is set even if a later
                            // line throws.
                            collectionDetail = response.body();
                            paymentModeText.setText(response.body().getPayload().getPayType());
                            receiptNoText.setText(response.body().getPayload().getMoneyReceiptNo());

                            // An empty remark hides the whole remark row. The "No Remarks" text is
                            // set but is not visible.
                            if (response.body().getPayload().getRemark().matches("")) {
                                remarksText.setText("No Remarks");
                                remarkLayout.setVisibility(View.GONE);
                            } else {
                                remarksText.setText(response.body().getPayload().getRemark());
                                remarkLayout.setVisibility(View.VISIBLE);
                            }

                            if (response.body().getPayload().getPayType().equalsIgnoreCase("cash")) {
                                String myDeno = "";
                                for (int i = 0; i < response.body().getPayload().getDenominations().size(); i++) {
                                    // Each denomination adds a line with its value, count and
                                    // rounded product. For example, remark "500" with qty "3"
                                    // appends "\n500  x  3   = 1500".
                                    myDeno += "\n" + response.body().getPayload().getDenominations().get(i).getRemark() + "  x  " + response.body().getPayload().getDenominations().get(i).getQty()+"   = "+ Math.round(Float.parseFloat(response.body().getPayload().getDenominations().get(i).getRemark())*Float.parseFloat(response.body().getPayload().getDenominations().get(i).getQty()));
                                }
                                // The mode fragments are created without arguments, so the values
                                // for them go into StaticUtility.modes before the transaction.
                                StaticUtility.modes.setDeno(myDeno);
                                StaticUtility.modes.setTotal_deno_amo(response.body().getPayload().getAmount());
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                CashReportFragment cashModeFragment = new CashReportFragment();
                                fragmentTransaction.replace(R.id.payment_detail_frame, cashModeFragment);
                                // commitAllowingStateLoss lets the commit go through even if the
                                // activity already saved its state before the response arrived.
                                // Such a transaction is not restored after recreation.
                                fragmentTransaction.commitAllowingStateLoss();

                            } else if (response.body().getPayload().getPayType().equalsIgnoreCase("cheque")) {
                                // Cheque details come from getChequeDetail(). A null cheque detail
                                // throws and sends the user back through the catch below.
                                StaticUtility.modes.setChequeAmo(response.body().getPayload().getChequeDetail().getAmount());
                                StaticUtility.modes.setChequeBank(response.body().getPayload().getChequeDetail().getBankName());
                                StaticUtility.modes.setChequeDate(response.body().getPayload().getChequeDetail().getDate());
                                StaticUtility.modes.setChequeNo(response.body().getPayload().getChequeDetail().getChequeNo());

                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                ChequeReportFragment chequeModeFragment = new ChequeReportFragment();
                                fragmentTransaction.replace(R.id.payment_detail_frame, chequeModeFragment);
                                fragmentTransaction.commitAllowingStateLoss();

                            } else if (response.body().getPayload().getPayType().equalsIgnoreCase("online")) {
                                // The online branch maps the bank transaction id, amount, bank and
                                // date. A pay type matching none of the three branches commits no
                                // child fragment.
                                StaticUtility.modes.setOnline_tran_id(response.body().getPayload().getOnlineDetail().getBankTxnId());
                                StaticUtility.modes.setOnlineAmo(response.body().getPayload().getOnlineDetail().getAmount());
                                StaticUtility.modes.setOnlineBank(response.body().getPayload().getOnlineDetail().getBankName());
                                StaticUtility.modes.setOnlineDate(response.body().getPayload().getOnlineDetail().getDate());

                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                OnlineReportFragment onlineModeFragment = new OnlineReportFragment();
                                fragmentTransaction.replace(R.id.payment_detail_frame, onlineModeFragment);
                                fragmentTransaction.commitAllowingStateLoss();
                            }

                            // The amount string is shown exactly as received. The spelled-out
                            // version below uses only its whole part.
                            balanceText.setText(response.body().getPayload().getAmount());
                            // The amount is parsed as a number and only its whole part is spelled out.
                            // "1500" gives the EnglishNumberToWords.convert text for 1500 followed by "
                            // Only".
                            amountWordsText.setText(EnglishNumberToWords.convert((int) Double.parseDouble(collectionDetail.getPayload().getAmount()))+" Only");
                            partyText.setText(response.body().getPayload().getPartyName());
                            locationText.setText(response.body().getPayload().getAddress());
                            numberText.setText(response.body().getPayload().getOfficeNo());
                            dateText.setText(response.body().getPayload().getDate());
                            invoiceText.setText(response.body().getPayload().getInvoiceNo());

                            // "Approved" and "Rejected" are matched case-insensitively and shown
                            // in a fixed spelling. Every other status, including null-safe empty
                            // text, falls into the last branch.
                            if (response.body().getPayload().getPaymentStatusDisplay().equalsIgnoreCase("Approved")) {
                                paymentStatusText.setText("Approved");
                            }
                            else if (response.body().getPayload().getPaymentStatusDisplay().equalsIgnoreCase("Rejected")) {
                                paymentStatusText.setText("Rejected");
                            }
                            else {
                                Log.d(logTag, "Pendding");
                                paymentStatusText.setText("Pendding");
                            }

                            // The content is revealed only after every field is filled, which also
                            // makes the receipt image tappable for the first time.
                            loadingIndicator.setVisibility(View.INVISIBLE);
                            scrollLayout.setVisibility(View.VISIBLE);
                            appBar.setVisibility(View.VISIBLE);
                            receiptImage.setVisibility(View.VISIBLE);

                        }
                    }
                    catch (NullPointerException e){
                        // Reached when any needed value is null, such as a missing body, remark,
                        // pay type or mode detail. Only NullPointerException is caught here. The
                        // activity check covers a detached fragment.
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Reached only if building or enqueuing the call throws. Here getActivity() is
            // expected to be attached, since this runs synchronously from onCreateView.
            getActivity().onBackPressed();
        }
    }

    /**
     * Shows a full-window dialog on a transparent background, since ColorDrawable(0) has zero
     * alpha. Its button dismisses the dialog and starts ServiceControler with the extra "service"
     * set to "login".
     */
    public void showSessionExpiredDialog() {    //If Login Session Expired
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_session_expire_re_login);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Not cancelable, so back and outside touches do not close it. The login button is the
        // only way out.
        dialog.setCancelable(false);
        LinearLayout linearLayout = dialog.findViewById(R.id.btn_go_to_login_screen);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), ServiceControler.class);
                intent.putExtra("service", "login");
                startActivity(intent);
            }
        });
        dialog.show();
    }
}
