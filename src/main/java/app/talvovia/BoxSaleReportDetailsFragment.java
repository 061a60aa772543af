/*
 * Shows the details of one box sale report. onCreateView binds the header fields, the two list
 * sections and back handling, then copies the report id from StaticUtility.report_hash_id and
 * calls loadDetails. loadDetails hides the content behind a loader and posts the id as "edit_id"
 * to getBoxSaleReportDetails. On a good response it fills the header text and the box and product
 * RecyclerViews, then swaps the loader for the scroll view. Failure paths end in showErrorDialog,
 * whose retry button calls loadDetails again with the same id, so the screen can move between
 * loading, content and error states without being recreated.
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
 * Implements OnClickListener itself so the toolbar back button can be handled by the fragment's
 * own onClick.
 */
public class BoxSaleReportDetailsFragment extends Fragment implements View.OnClickListener {

    /* View Variable */
    public View rootView;
    public Context context;
    /**
     * loaderLayout is visible while a request is pending. boxListLayout and productListLayout wrap
     * each list and are hidden when the response has no usable data for that list.
     */
    public LinearLayout loaderLayout, boxListLayout,productListLayout;
    public ScrollView scrollView;
    public RecyclerView boxRecyclerView, productRecyclerView;
    public ImageButton backButton;

    /**
     * Header fields; headerInvoiceText and invoiceNoText both receive the same getChallanNo value.
     */
    public TextView headerInvoiceText, invoiceNoText, nameText, dateText, officeNoText, addressText, boxCountText, productCountText;
    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root view takes no layout params from the container;
        // the returned view is attached by the fragment manager afterwards.
        rootView = inflater.inflate(R.layout.fragment_box_sale_report_details, null, false);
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

        // The root must be focusable in touch mode and hold focus, otherwise the key listener
        // below would not receive the hardware back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back is consumed on both the down and up events but acted on only at ACTION_UP,
                // so one press calls onBackPressed once and neither event reaches other handlers.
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
        // The id comes from a static shared field, so whoever opens this screen must set
        // StaticUtility.report_hash_id before the view is created; it is copied into reportHashId
        // once and reused by every retry.
        loadDetails(reportHashId);

        return rootView;
    }

    public String reportTag = "ViewSelfSaleReport";
    /**
     * Holds "" until onCreateView copies the shared id; the retry button in showErrorDialog reads
     * this field rather than the static one.
     */
    public String reportHashId = "";

    @Override
    public void onClick(View v) {
        // Only the toolbar back button is registered with this listener, so any other id falls
        // through and does nothing.
        switch (v.getId()) {
            case R.id.ib_navigation_back:
                getActivity().onBackPressed();
                break;

        }
    }

    /**
     * Runs from onCreateView and again from each retry in showErrorDialog; each run first resets
     * the screen to the loading state, then renders whatever the response holds.
     */
    private void loadDetails(String reportHashId) {
        // Loader shown and content hidden before sending, so data from an earlier attempt is not
        // visible while waiting.
        loaderLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        try {
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("edit_id", reportHashId);
            ApiClientHolder.getInstance(getActivity()).getApiClient().getBoxSaleReportDetails(requestParams, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    // The fragment may have been detached by the time the response arrives;
                    // without an activity the views and dialogs cannot be used, so the result is
                    // dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    // getStatus() decides whether there is a body to parse: 1 continues, any other
                    // value shows the server's message in the error dialog.
                    if (responseBody.getStatus() == 1) {
                        Gson gson = new Gson();
                        // Round trip through JSON turns the untyped response object into a
                        // CurrentBoxDetailResponce model, since Gson maps fields from JSON text.
                        String responseJson = gson.toJson(responseBody.getObject());
                        CurrentBoxDetailResponce boxSaleResponse = gson.fromJson(responseJson, CurrentBoxDetailResponce.class);
                        try {
                            if (boxSaleResponse.getPayload() != null) {
                                // Checked only when a payload exists; a null message throws
                                // NullPointerException, which the catch below turns into the
                                // generic error dialog. On session expiry only a toast appears and
                                // the loader stays on screen.
                                if (boxSaleResponse.getMessage().equalsIgnoreCase("Session Expired")) {
                                    UtilityService.showToastMsg(getActivity(), "Your Session is expired..!");
                                } else {
                                    // getCode() is the result inside the body; anything other than
                                    // 200 goes to the error dialog even though getStatus() was 1.
                                    if (boxSaleResponse.getCode() == 200) {
                                        headerInvoiceText.setText(boxSaleResponse.getPayload().getChallanNo());
                                        invoiceNoText.setText(boxSaleResponse.getPayload().getChallanNo());
                                        nameText.setText(boxSaleResponse.getPayload().getPartyName());
                                        addressText.setText(boxSaleResponse.getPayload().getAddress());
                                        dateText.setText(boxSaleResponse.getPayload().getDate());
                                        officeNoText.setText(boxSaleResponse.getPayload().getOfficeNo());
                                        // The boxes section is shown only when the value is
                                        // non-null, its toString is not empty and its JSON
                                        // contains both brackets; each failed test hides the
                                        // section so no rows from an earlier load stay visible.
                                        if(boxSaleResponse.getPayload().getBoxes()!=null) {
                                            if (!boxSaleResponse.getPayload().getBoxes().toString().equalsIgnoreCase("")) {
                                                String data = gson.toJson(boxSaleResponse.getPayload().getBoxes());
                                                // Any JSON array passes this test, including an
                                                // empty one: "[]" gives a list of size 0, so the
                                                // count reads "0 items" and the section is still
                                                // shown. Three boxes give "3 items".
                                                if (data.contains("[") && data.contains("]")) {
                                                    List<Box> boxList = new ArrayList<>();
                                                    // TypeToken's getType() keeps the List<Box> element
                                                    // type at runtime, so Gson builds Box objects rather
                                                    // than generic maps.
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
                                        // Same three-step check as the boxes section, applied to
                                        // getBoxProducts and feeding BoxProductAdapter, with the
                                        // count in the same "N items" form.
                                        if (boxSaleResponse.getPayload().getBoxProducts() != null) {
                                            if (!boxSaleResponse.getPayload().getBoxProducts().toString().equalsIgnoreCase("")) {
                                                String productData = gson.toJson(boxSaleResponse.getPayload().getBoxProducts());
                                                if (boxSaleResponse.getPayload().getBoxProducts().toString().contains("[") && boxSaleResponse.getPayload().getBoxProducts().toString().contains("]")) {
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
                                        // Content is revealed only after both lists are set, so on
                                        // success the screen never appears half filled.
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
            // Exceptions thrown while building or sending the request are only printed; the loader
            // stays visible and no dialog appears.
            e.printStackTrace();
        }
    }

    /**
     * Replaces the loading and content views with a modal error dialog showing the given message.
     * Returns early without an activity, since the Dialog needs one as its context.
     */
    public void showErrorDialog(String message) {
        if (getActivity() == null) {
            return;
        }
        // Both loader and content are hidden so the dialog alone reflects the state.
        loaderLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        /* Create Dialog */
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_api_exception);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the back key and outside taps do not close it; the user must choose
        // go back or try again.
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
                // Dismissed before leaving, so the dialog window does not outlive the screen that
                // owns it.
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses the id stored in reportHashId and restarts from the loading state;
                // if it fails again a new dialog is built.
                dialog.dismiss();
                loadDetails(reportHashId);
            }
        });

    }


}
