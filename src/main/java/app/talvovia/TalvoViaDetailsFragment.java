/*
 * Shows the details of one report through the fragment_returned_report_details layout, using the
 * same response model and adapters as the box sale screen. onCreateView binds the header, both
 * list sections and back handling, copies the id from StaticUtility.report_hash_id and starts
 * loadDetails. loadDetails shows the loader, posts the id as "edit_id" to getTalvoViaDetails and,
 * when the response is good, fills the header text and the box and product lists before showing
 * the scroll view. Errors route to showErrorDialog, whose retry calls loadDetails with the same
 * stored id.
 */
package app.talvovia;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.report.adapter.BoxAdapter;
import app.report.adapter.BoxProductAdapter;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.talvovia.boxDetail.Box;
import com.brivitra.r_sales.models.allreports.talvovia.boxDetail.BoxProduct;
import com.brivitra.r_sales.models.allreports.talvovia.boxDetail.CurrentBoxDetailResponce;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;
import com.brivitra.r_sales.utility.WrapContentLinearLayoutManager;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener so the navigation back button is handled by this fragment's onClick.
 */
public class TalvoViaDetailsFragment extends Fragment implements View.OnClickListener {

    /* View Variable */
    public View rootView;
    public Context context;
    /**
     * loaderLayout covers the screen during a request; the two list wrappers are hidden whenever
     * their data fails the checks in loadDetails.
     */
    public LinearLayout loaderLayout, boxListLayout,productListLayout;
    public ScrollView scrollView;
    public RecyclerView boxRecyclerView, productRecyclerView;
    public ImageButton backButton;

    /**
     * The challan number is written to both headerInvoiceText and invoiceNoText.
     */
    public TextView headerInvoiceText, invoiceNoText, nameText, dateText, officeNoText, addressText, boxCountText, productCountText;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null parent means no layout params come from the container; the fragment manager
        // attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_returned_report_details, null, false);
        context = getActivity();

        /* View Binding */
        loaderLayout = (LinearLayout) rootView.findViewById(R.id.ll_loader);
        scrollView = (ScrollView) rootView.findViewById(R.id.sv_view_container);
        headerInvoiceText = (TextView) rootView.findViewById(R.id.tv_header_invoice);
        invoiceNoText = (TextView) rootView.findViewById(R.id.tv_invoice_no);
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        dateText = (TextView) rootView.findViewById(R.id.tv_date);
        officeNoText = (TextView) rootView.findViewById(R.id.tv_office_no);
        addressText = (TextView) rootView.findViewById(R.id.tv_address);
        boxCountText = (TextView) rootView.findViewById(R.id.tv_no_of_boxes);
        productCountText = (TextView) rootView.findViewById(R.id.tv_no_of_product);
        boxRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_boxes_list);
        productRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_product_list);
        backButton = (ImageButton) rootView.findViewById(R.id.ib_navigation_back);
        boxListLayout=(LinearLayout) rootView.findViewById(R.id.ll_rv_box_list);
        productListLayout=(LinearLayout) rootView.findViewById(R.id.ll_rv_product_list);

        // Focus in touch mode is needed for the root to receive key events, which the back-key
        // listener depends on.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View rootView, int keyCode, KeyEvent event) {

                // Back is consumed for both key events but handled only on ACTION_UP, giving one
                // onBackPressed call per press.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        getActivity().onBackPressed();
                    }
                    return true;
                }
                return false;
            }
        });

        /* Click action */
        backButton.setOnClickListener(this);

        /* Load Details */
        reportHashId = StaticUtility.report_hash_id;
        // The static id must be set by the caller before this view is created; it is copied once,
        // so later changes to the static field do not affect retries.
        loadDetails(reportHashId);

        return rootView;
    }

    public String reportTag = "TalvoViaDetails";
    /**
     * Stays "" until onCreateView fills it; showErrorDialog's retry reads this value.
     */
    public String reportHashId = "";

    @Override
    public void onClick(View v) {
        // Only the back button uses this listener; other ids do nothing.
        switch (v.getId()) {
            case R.id.ib_navigation_back:
                getActivity().onBackPressed();
                break;


        }
    }

    /**
     * Called at creation and on every retry; each call puts the screen back into the loading state
     * before sending.
     */
    private void loadDetails(String reportHashId) {

        // Loader up, content hidden, so an earlier result is not shown while the new request is
        // pending.
        loaderLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        try {
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("edit_id", reportHashId);

            // Only onResponse of the listener is implemented; it runs once the call returns.
            ApiClientHolder.getInstance(getActivity()).getApiClient().getTalvoViaDetails(requestParams, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    // A status of 1 means there is a body to parse; any other value shows the
                    // server's message in the error dialog.
                    if (responseBody.getStatus() == 1) {
                        Gson gson = new Gson();
                        // Serialising the untyped object and parsing it again yields a typed
                        // CurrentBoxDetailResponce.
                        String responseJson = gson.toJson(responseBody.getObject());
                        CurrentBoxDetailResponce talvoViaResponse = gson.fromJson(responseJson, CurrentBoxDetailResponce.class);
                        try {
                            if (talvoViaResponse.getPayload() != null) {
                                // Reached only with a non-null payload; a null message throws
                                // NullPointerException and lands in the catch below. Session
                                // expiry shows a toast and leaves the loader visible.
                                if (talvoViaResponse.getMessage().equalsIgnoreCase("Session Expired")) {
                                    UtilityService.showToastMsg(getActivity(), "Your Session is expired..!");
                                } else {
                                    // The body's own code must be 200 for the screen to fill;
                                    // other codes show the generic error dialog.
                                    if (talvoViaResponse.getCode() == 200) {
                                        headerInvoiceText.setText(talvoViaResponse.getPayload().getChallanNo());
                                        invoiceNoText.setText(talvoViaResponse.getPayload().getChallanNo());
                                        nameText.setText(talvoViaResponse.getPayload().getPartyName());
                                        addressText.setText(talvoViaResponse.getPayload().getAddress());
                                        dateText.setText(talvoViaResponse.getPayload().getDate());
                                        officeNoText.setText(talvoViaResponse.getPayload().getOfficeNo());
                                        // The boxes list needs a non-null value, a non-empty
                                        // toString and brackets in its JSON; failing any check
                                        // hides the section.
                                        if(talvoViaResponse.getPayload().getBoxes()!=null) {
                                            if (!talvoViaResponse.getPayload().getBoxes().toString().equalsIgnoreCase("")) {
                                                String data = gson.toJson(talvoViaResponse.getPayload().getBoxes());
                                                // An empty array passes: "[]" yields size 0, so the
                                                // text reads "0 items" and the section stays
                                                // visible; five boxes would read "5 items".
                                                if (data.contains("[") && data.contains("]")) {
                                                    List<Box> boxList = new ArrayList<>();
                                                    // getType() from TypeToken carries the List<Box>
                                                    // element type so Gson produces Box instances, not
                                                    // generic maps.
                                                    boxList = gson.fromJson(data, new TypeToken<List<Box>>() {
                                                    }.getType());
                                                    boxCountText.setText(boxList.size() + " items");
                                                    boxRecyclerView.setAdapter(new BoxAdapter(getActivity(), boxList));
                                                    boxRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

                                                    boxListLayout.setVisibility(View.VISIBLE);
                                                } else {
                                                    boxListLayout.setVisibility(View.GONE);
                                                }
                                            } else {
                                                boxListLayout.setVisibility(View.GONE);
                                            }
                                        }else {
                                            boxListLayout.setVisibility(View.GONE);
                                        }
                                        // Mirrors the boxes section for getBoxProducts, with rows
                                        // drawn by BoxProductAdapter and the count shown as "N
                                        // items".
                                        if (talvoViaResponse.getPayload().getBoxProducts() != null) {
                                            if (!talvoViaResponse.getPayload().getBoxProducts().toString().equalsIgnoreCase("")) {
                                                String productData = gson.toJson(talvoViaResponse.getPayload().getBoxProducts());
                                                if (talvoViaResponse.getPayload().getBoxProducts().toString().contains("[") && talvoViaResponse.getPayload().getBoxProducts().toString().contains("]")) {
                                                    List<BoxProduct> productList = new ArrayList<>();
                                                    productList = gson.fromJson(productData, new TypeToken<List<BoxProduct>>() {
                                                    }.getType());
                                                    productCountText.setText(productList.size() + " items");
                                                    productRecyclerView.setAdapter(new BoxProductAdapter(getActivity(), productList));
                                                    productRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                                                    productListLayout.setVisibility(View.VISIBLE);
                                                } else {
                                                    productListLayout.setVisibility(View.GONE);
                                                }
                                            }
                                            else {
                                                productListLayout.setVisibility(View.GONE);
                                            }
                                        }
                                        else {
                                            productListLayout.setVisibility(View.GONE);
                                        }
                                        // Shown only after both sections are settled, so the
                                        // content appears complete.
                                        loaderLayout.setVisibility(View.GONE);
                                        scrollView.setVisibility(View.VISIBLE);
                                    } else {
                                        showErrorDialog("Something went wrong...!");
                                    }
                                }
                            } else {
                                showErrorDialog("Not Get Any Response from Server, Please try again..!");
                            }
                        } catch (NullPointerException e) {
                            showErrorDialog("Something went wrong...!");
                            e.printStackTrace();
                        }
                    } else {
                        showErrorDialog(responseBody.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are printed only, leaving
            // the loader on screen with no dialog.
            e.printStackTrace();
        }
    }

    /**
     * Shows a modal error dialog carrying the message and hides both loader and content. Returns
     * early when detached, since the Dialog needs an activity context.
     */
    public void showErrorDialog(String message) {
        if (getActivity() == null) {
            return;
        }
        // With both views gone, the dialog is the only visible state.
        loaderLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        /* Create Dialog */
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_api_exception);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back key and outside taps are ignored; one of the two buttons must be chosen.
        dialog.setCancelable(false);

        /* Variable Binding */
        Button backButton = (Button) dialog.findViewById(R.id.btn_go_back);
        Button tryAgainButton = (Button) dialog.findViewById(R.id.btn_try_again);
        TextView errorTypeText = (TextView) dialog.findViewById(R.id.tv_error_status);
        TextView errorMsgText = (TextView) dialog.findViewById(R.id.tv_error_message);

        errorMsgText.setText(message);
        dialog.show();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first so its window does not outlive the screen being
                // left.
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reads the stored reportHashId and starts again from the loading state; a
                // further failure builds a new dialog.
                dialog.dismiss();
                loadDetails(reportHashId);
            }
        });

    }


}
