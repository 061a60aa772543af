/*
 * Shows a payment collection report. When the view is created it inflates the layout, shows a
 * loading indicator and sends one asynchronous report request with the shared API token. On
 * success, the callback merges the payload's sale records and payment receives into one list of
 * CommonPaymentCollection rows, each tagged by kind, and binds that list to a RecyclerView with
 * the total pending amount. A zero total, a missing payload or a non-2xx status switch the screen
 * to the empty layout, and a transport failure shows a Snackbar. The callback uses the view
 * fields, so they must be assigned before the request is sent.
 */
package app.paymentcollection.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.paymentcollection.CommonPaymentCollection;
import com.brivitra.r_sales.models.allreports.paymentcollection.PaymentCollectionRequest;
import com.brivitra.r_sales.models.allreports.paymentcollection.PaymentCollectionResponce;
import com.brivitra.r_sales.models.allreports.paymentcollection.PaymentReceive;
import com.brivitra.r_sales.models.allreports.paymentcollection.Record;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.report.adapter.PaymentCollectionAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * Screen that lists pending payment collections; all of its state lives in public fields filled in
 * by onCreateView.
 */
public class PaymentCollectionFragment extends Fragment {

    /**
     * Inflated layout; the failure callback also reads it to find the Snackbar's anchor view.
     */
    public View rootView;
    public AVLoadingIndicatorView loadingIndicator;
    public ImageView backButton;
    public RecyclerView recyclerView;
    /**
     * contentLayout and emptyLayout are switched so that at most one is visible once a response
     * arrives; pendingLayout is looked up but not otherwise used here.
     */
    public LinearLayout pendingLayout, contentLayout, emptyLayout;
    public TextView pendingAmountText, errorText;
    public PaymentCollectionAdapter adapter;
    /**
     * Rows shown by the adapter; the adapter gets this same list object rather than a copy made
     * here.
     */
    public List<CommonPaymentCollection> collections;
    public String logTag = "PaymentCollectionLists";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false; the fragment machinery attaches the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_payment_collection_reports, null, false);
        loadingIndicator = rootView.findViewById(R.id.avi);
        backButton = rootView.findViewById(R.id.iv_back_to_list);
        contentLayout = rootView.findViewById(R.id.ll_parent);
        // the back arrow view replaces the back-to-list view looked up above
        backButton = rootView.findViewById(R.id.iv_back);
        recyclerView = rootView.findViewById(R.id.rv_payment_collection_reports);
        pendingLayout = rootView.findViewById(R.id.ll_pendding_view);
        pendingAmountText = rootView.findViewById(R.id.tv_pendding_amount);
        emptyLayout = rootView.findViewById(R.id.ll_empty_list);
        errorText = rootView.findViewById(R.id.tv_error_message);

        // Starting state: spinner running, and both result layouts INVISIBLE so they keep their
        // layout space while hidden.
        loadingIndicator.show();
        contentLayout.setVisibility(View.INVISIBLE);
        emptyLayout.setVisibility(View.INVISIBLE);
        // A new empty list on each view creation, so rows from an earlier view are not appended to
        // again.
        collections = new ArrayList<>();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the host activity's back handling.
                getActivity().onBackPressed();
            }
        });

        // The request starts only after every view field is assigned, because the callback writes
        // to those views.
        loadCollReports();
        return rootView;
    }

    public void loadCollReports() {
        Log.d(logTag, "getCollReports");
        // The request object is sent exactly as constructed; no fields are set on it here.
        PaymentCollectionRequest paymentCollectionRequest = new PaymentCollectionRequest();

        ApiClient.getService().getPaymentCollectionReports(paymentCollectionRequest, ApiEndpoints.token).enqueue(new Callback<PaymentCollectionResponce>() {
            @Override
            public void onResponse(Call<PaymentCollectionResponce> call, Response<PaymentCollectionResponce> response) {
                // Success is decided by the HTTP status code being in the 2xx range.
                // Any other status goes to the error branch.
                if (response.isSuccessful()) {
                    // A 2xx response with no payload is treated the same as an empty report.
                    if (response.body().getPayload() != null) {
                        Log.d(logTag, "getCollReports SUCCESS " + response.body().getPayload().getTotalPending());
                        Log.d(logTag, "getCollReports RECORDS SIZE " + response.body().getPayload().getRecords().size());
                        Log.d(logTag, "getCollReports PAYMENT RECEIVES SIZE " + response.body().getPayload().getPaymentReceive().size());

                        // The total is compared as text: "0" or a differently-cased "0" shows the
                        // empty layout even if records exist, while "0.00" does not match and goes
                        // on to build the list.
                        if(response.body().getPayload().getTotalPending().equalsIgnoreCase("0")){
                            Log.d(logTag,"getCollReports SUCCESS No Pending amount available");

                            loadingIndicator.hide();
                            emptyLayout.setVisibility(View.VISIBLE);
                            contentLayout.setVisibility(View.INVISIBLE);

                        }else {
                            // Sale records are added first, so the list shows all sales before any
                            // payment receives.
                            for (Record record : response.body().getPayload().getRecords()) {
                                CommonPaymentCollection commonPaymentCollection = new CommonPaymentCollection();
                                // Only sale rows carry total amount, display mode and sale type;
                                // payment receive rows leave these unset.
                                commonPaymentCollection.setCollType("sale");
                                commonPaymentCollection.setInvoiceNo(record.getInvoiceNo());
                                commonPaymentCollection.setDate(record.getDate());
                                commonPaymentCollection.setPayAmount(record.getPayAmount());
                                commonPaymentCollection.setTotalAmount(record.getTotalAmount());
                                commonPaymentCollection.setPartyName(record.getPartyName());
                                commonPaymentCollection.setOutstanding(record.getOutstanding());
                                commonPaymentCollection.setPaymentModeDisplay(record.getPaymentModeDisplay());
                                commonPaymentCollection.setPaymentMode(record.getPaymentMode());
                                // The mode is lower-cased before matching, so "Cheque" and
                                // "CHEQUE" both take the cheque case.
                                switch (record.getPaymentMode().toLowerCase()) {
                                    case "cheque":
                                        // Only the field that matches the mode is copied: a cheque
                                        // row gets a cheque number and no bank transaction id.
                                        commonPaymentCollection.setChequeNo(record.getChequeNo());
                                        break;
                                    case "online":
                                        commonPaymentCollection.setBankTxnId(record.getBankTxnId());
                                        // Any other mode, for example "cash", matches no case, so
                                        // neither reference field is set.
                                        break;
                                }
                                commonPaymentCollection.setMoneyReceiptNo(record.getMoneyReceiptNo());
                                commonPaymentCollection.setHashId(record.getHashId());
                                commonPaymentCollection.setSaleType(record.getSaleType());
                                collections.add(commonPaymentCollection);

                            }

                            // Payment receives are appended after the sales, using the same field
                            // mapping minus the sale-only fields.
                            for (PaymentReceive paymentReceive : response.body().getPayload().getPaymentReceive()) {
                                CommonPaymentCollection commonPaymentCollection = new CommonPaymentCollection();
                                // This tag string is what tells these rows apart from the "sale"
                                // rows in the merged list.
                                commonPaymentCollection.setCollType("Payment Receive");
                                commonPaymentCollection.setInvoiceNo(paymentReceive.getInvoiceNo());
                                commonPaymentCollection.setDate(paymentReceive.getDate());
                                commonPaymentCollection.setPayAmount(paymentReceive.getPayAmount());
                                commonPaymentCollection.setPartyName(paymentReceive.getPartyName());
                                commonPaymentCollection.setOutstanding(paymentReceive.getOutstanding());
                                commonPaymentCollection.setPaymentMode(paymentReceive.getPaymentMode());
                                Log.d(logTag, "MODE " + paymentReceive.getPaymentMode());
                                switch (paymentReceive.getPaymentMode().toLowerCase()) {
                                    case "cheque":
                                        commonPaymentCollection.setChequeNo(paymentReceive.getChequeNo());
                                        break;
                                    case "online":
                                        commonPaymentCollection.setBankTxnId(paymentReceive.getBankTxnId());
                                        break;
                                }
                                commonPaymentCollection.setMoneyReceiptNo(paymentReceive.getMoneyReceiptNo());
                                commonPaymentCollection.setHashId(paymentReceive.getHashId());
                                collections.add(commonPaymentCollection);
                            }

                            // A new adapter is built on every successful load and wraps the shared
                            // collections list.
                            adapter = new PaymentCollectionAdapter(getActivity(), collections);
                            recyclerView.setAdapter(adapter);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                            // The pending total is shown as the exact string from the payload,
                            // with no number formatting.
                            pendingAmountText.setText(response.body().getPayload().getTotalPending());

                            // Switch to the content state only after the adapter and total are
                            // set, so the list never appears half-filled.
                            loadingIndicator.hide();
                            contentLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.INVISIBLE);
                        }


                    }else{
                        // Missing payload: stop the spinner and show the empty layout.
                        loadingIndicator.hide();
                        contentLayout.setVisibility(View.INVISIBLE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Log.d(logTag, "getCollReports ERROR");
                    // The error text comes from the "message" field of a JSON error body. The
                    // views switch to the empty state after that field has been read. If
                    // reading or parsing throws, the exception is printed and the empty state shown.
                    try {
                        // The error body is read once into a string and then parsed as JSON.
                        String error = response.errorBody().string();
                        JSONObject jsonObject1 = new JSONObject(error);
                        Log.d(logTag, "Responce   " + jsonObject1.getString("message"));

                        // If "message" is absent, getString throws and control jumps to the catch
                        // block, so the error text is not updated.
                        errorText.setText(jsonObject1.getString("message"));

                        loadingIndicator.hide();
                        contentLayout.setVisibility(View.INVISIBLE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        // Whatever step fails, the screen still leaves the loading state for the
                        // empty layout.
                        e.printStackTrace();
                        loadingIndicator.hide();
                        contentLayout.setVisibility(View.INVISIBLE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }

                }
            }

            // Called when no HTTP response was received, for example a network error, or when the
            // response could not be converted.
            @Override
            public void onFailure(Call<PaymentCollectionResponce> call, Throwable t) {
                Log.d(logTag, "getCollReports FAILED");
                t.printStackTrace();
                // The Snackbar is anchored to the parent layout found in the inflated view.
                View parentLayout = rootView.findViewById(R.id.parent_layout);
                // Concatenating with "" turns a null message into the text "null" instead of
                // passing null to Snackbar.make.
                String msg = "" + t.getMessage();
                Snackbar snackbar = Snackbar.make(parentLayout, msg, Snackbar.LENGTH_LONG);
                snackbar.show();

            }
        });
    }
}
