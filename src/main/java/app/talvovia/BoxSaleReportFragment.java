/*
 * Shows one box sale report in detail. The report id comes from the shared static
 * StaticUtility.report_hash_id, and the fragment sends it as "edit_id" through the shared API
 * client, then fills the header text views and two RecyclerView lists from the reply. While a
 * request is pending, the loader layout is visible and the scroll content is hidden; success swaps
 * the two, and the error paths hide both and open a blocking dialog whose retry calls fetchDetails
 * again. The static id is read only when the view is created, so it must be set before that. The
 * back key and the toolbar back button both call the host activity's onBackPressed.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.talvovia.boxDetail.Box;
import com.brivitra.r_sales.models.allreports.talvovia.boxDetail.BoxProduct;
import com.brivitra.r_sales.models.allreports.talvovia.boxDetail.CurrentBoxDetailResponce;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;
import com.brivitra.r_sales.utility.WrapContentLinearLayoutManager;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.report.adapter.BoxAdapter;
import app.report.adapter.BoxProductAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself so the toolbar back button can register the fragment as
 * its handler; onClick then routes by view id.
 */
public class BoxSaleReportFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity, assigned in onCreateView; null before the view is created.
     */
    public Context context;
    public String screenTag = "TalvoViaDetails";
    /**
     * Id of the report on screen, copied from the static holder in onCreateView and reused by the
     * retry button, so a retry requests the same report even if the static value has changed
     * since.
     */
    public String reportHashId = "";

    public View rootView;
    public LinearLayout loaderLayout, boxListLayout, productListLayout;
    public ScrollView contentScrollView;
    /**
     * headerInvoiceText and invoiceNoText are both filled with the challan number from the
     * payload.
     */
    public TextView headerInvoiceText, invoiceNoText, partyNameText, dateText, officeNoText, addressText;
    public TextView boxCountText, productCountText;
    public RecyclerView boxesRecyclerView, productsRecyclerView;
    public ImageButton backButton;

    /**
     * Replaces the loader with a modal error dialog that shows msg. Both screen states are hidden
     * first, so the page behind the dialog is blank. The dialog cannot be cancelled, so the user
     * has to choose either go back or try again.
     */
    public void showErrorDialog(String msg) {
        loaderLayout.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.GONE);

        final Dialog error_dialog = new Dialog(getActivity());
        error_dialog.setContentView(R.layout.dialog_api_exception);
        // Clears the default window background so only the inflated dialog layout is drawn.
        error_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        error_dialog.setCancelable(false);

        Button btn_go_back = error_dialog.findViewById(R.id.btn_go_back);
        Button btn_try_again = error_dialog.findViewById(R.id.btn_try_again);
        TextView tv_error_status = error_dialog.findViewById(R.id.tv_error_status);
        TextView tv_error_message = error_dialog.findViewById(R.id.tv_error_message);

        tv_error_message.setText(msg);

        error_dialog.show();

        btn_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                error_dialog.dismiss();
                // Dismissing before navigating away keeps the dialog window from outliving the
                // activity it belongs to.
                getActivity().onBackPressed();
            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                error_dialog.dismiss();

                // Retries with the stored field rather than rereading the static id; fetchDetails
                // shows the loader again before it sends.
                fetchDetails(reportHashId);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_box_sale_report_details, null, false);
        context = getActivity();

        loaderLayout = rootView.findViewById(R.id.ll_loader);
        contentScrollView = rootView.findViewById(R.id.sv_view_container);

        headerInvoiceText = rootView.findViewById(R.id.tv_header_invoice);
        invoiceNoText = rootView.findViewById(R.id.tv_invoice_no);

        partyNameText = rootView.findViewById(R.id.tv_name);
        dateText = rootView.findViewById(R.id.tv_date);
        officeNoText = rootView.findViewById(R.id.tv_office_no);
        addressText = rootView.findViewById(R.id.tv_address);

        boxCountText = rootView.findViewById(R.id.tv_no_of_boxes);
        productCountText = rootView.findViewById(R.id.tv_no_of_product);

        boxesRecyclerView = rootView.findViewById(R.id.rv_boxes_list);
        productsRecyclerView = rootView.findViewById(R.id.rv_product_list);

        boxListLayout = rootView.findViewById(R.id.ll_rv_box_list);
        productListLayout = rootView.findViewById(R.id.ll_rv_product_list);

        backButton = rootView.findViewById(R.id.ib_navigation_back);

        // The root needs focus in touch mode, or its OnKeyListener would not receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both key-down and key-up of BACK are consumed by returning true, but
                // onBackPressed fires only on ACTION_UP, so one press navigates back once rather
                // than twice.
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        getActivity().onBackPressed();
                    }
                    return true;
                }

                return false;
            }
        } );

        backButton.setOnClickListener(this);

        // StaticUtility.report_hash_id is global state that the opener must set before this view
        // is created; it is read only here.
        reportHashId = StaticUtility.report_hash_id;

        fetchDetails(reportHashId);

        return rootView;
    }

    /**
     * Sends reportID as the "edit_id" property and fills the screen inside the response callback.
     * The loader is shown here and stays visible until the success branch or showErrorDialog hides
     * it.
     */
    private void fetchDetails(String reportID) {
        loaderLayout.setVisibility(View.VISIBLE);
        contentScrollView.setVisibility(View.GONE);

        try {
            JsonObject params = new JsonObject();

            params.addProperty("edit_id", reportID);

            ApiClientHolder.getInstance(getActivity()).getApiClient().getBoxSaleReportDetails(params, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody matchResponse) {
                    // The reply can arrive after the fragment is detached; getActivity() is then
                    // null, and using views or creating a dialog would fail, so the reply is
                    // dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    if (matchResponse.getStatus() == 1) {
                        Gson jsonParser = new Gson();

                        // Round trip: the untyped object is serialized back to JSON and parsed
                        // into CurrentBoxDetailResponce, which turns whatever structure the client
                        // produced into typed getters.
                        CurrentBoxDetailResponce responce = jsonParser.fromJson(jsonParser.toJson(matchResponse.getObject()), CurrentBoxDetailResponce.class);

                        try {
                            if (responce.getPayload() != null) {
                                // Checked before the code. A null message throws
                                // NullPointerException, which the catch below turns into the
                                // generic error. On expiry only a toast appears: the loader stays
                                // visible, the content stays hidden and no retry dialog is
                                // offered.
                                if (responce.getMessage().equalsIgnoreCase("Session Expired")) {
                                    UtilityService.showToastMsg(getActivity(), "Your Session is expired..!");
                                    return;
                                }
                                // A present payload with any code other than 200 leads to the
                                // generic error dialog, not to partial content.
                                if (responce.getCode() == 200) {
                                    headerInvoiceText.setText(responce.getPayload().getChallanNo());
                                    invoiceNoText.setText(responce.getPayload().getChallanNo());

                                    partyNameText.setText(responce.getPayload().getPartyName());
                                    addressText.setText(responce.getPayload().getAddress());

                                    dateText.setText(responce.getPayload().getDate());
                                    officeNoText.setText(responce.getPayload().getOfficeNo());

                                    /**
                                     * BoxList
                                     */
                                    if (responce.getPayload().getBoxes() != null) {
                                        // The boxes section is hidden when the value is null, when
                                        // its toString() is empty, or when its JSON form has no
                                        // brackets; only the remaining case is parsed.
                                        if (!responce.getPayload().getBoxes().toString().equalsIgnoreCase("")) {
                                            /**
                                             * Only parse when the JSON form is an array
                                             */
                                            String boxes = jsonParser.toJson(responce.getPayload().getBoxes());

                                            // Substring test on the serialized text. For example,
                                            // if boxes serializes to [{...},{...}], Gson yields a
                                            // two-entry list and the count reads "2 items".
                                            if (boxes.contains("[") && boxes.contains("]")) {
                                                List<Box> boxList = new ArrayList<>();

                                                boxList = jsonParser.fromJson(boxes,
                                                        new TypeToken<List<Box>>() {
                                                        }.getType());

                                                // The count is the number of parsed entries; an
                                                // empty array gives "0 items" and the section still
                                                // becomes visible.
                                                boxCountText.setText(boxList.size() + " items");
                                                boxesRecyclerView.setAdapter(new BoxAdapter(getActivity(), boxList));
                                                // WrapContentLinearLayoutManager is a project class;
                                                // this sets a vertical, non-reversed list.
                                                boxesRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

                                                boxListLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                boxListLayout.setVisibility(View.GONE);
                                            }
                                        } else {
                                            boxListLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        boxListLayout.setVisibility(View.GONE);
                                    }

                                    /**
                                     * BoxProductList
                                     */
                                    if (responce.getPayload().getBoxProducts() != null) {
                                        if (!responce.getPayload().getBoxProducts().toString().equalsIgnoreCase("")) {
                                            /**
                                             * Only parse when the value looks like an array
                                             */
                                            String boxProducts = jsonParser.toJson(responce.getPayload().getBoxProducts());

                                            // Unlike the box test, this looks for brackets in the
                                            // payload object's own toString(), not in the
                                            // serialized boxProducts text; that text is used only
                                            // for parsing.
                                            if (responce.getPayload().getBoxProducts().toString().contains("[") && responce.getPayload().getBoxProducts().toString().contains("]")) {
                                                List<BoxProduct> boxProductList = new ArrayList<>();

                                                boxProductList = jsonParser.fromJson(boxProducts,
                                                        new TypeToken<List<BoxProduct>>() {
                                                        }.getType());

                                                // Same counting rule as for boxes: three parsed
                                                // products read "3 items".
                                                productCountText.setText(boxProductList.size() + " items");
                                                productsRecyclerView.setAdapter(new BoxProductAdapter(getActivity(), boxProductList));
                                                productsRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

                                                productListLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                productListLayout.setVisibility(View.GONE);
                                            }
                                        } else {
                                            productListLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        productListLayout.setVisibility(View.GONE);
                                    }

                                    // Reached only when the code is 200; the loader is swapped for
                                    // content after both list sections have been shown or hidden.
                                    loaderLayout.setVisibility(View.GONE);
                                    contentScrollView.setVisibility(View.VISIBLE);
                                } else {
                                    showErrorDialog("Something went wrong...!");
                                }
                            } else {
                                showErrorDialog("Not Get Any Response from Server, Please try again..!");
                            }
                        } catch (NullPointerException e) {
                            showErrorDialog("Something went wrong...!");
                            e.printStackTrace();
                        }
                    } else {
                        // Status other than 1: the client's own message is shown in the dialog as
                        // it is.
                        showErrorDialog(matchResponse.getMessage());
                    }
                }
            });
        } catch (Exception exception) {
            // Covers exceptions raised while building the params or issuing the call; it only logs
            // them, so the loader would remain on screen.
            exception.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button registers this fragment as its click listener; any other id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.ib_navigation_back:
                getActivity().onBackPressed();
                break;
        }
    }
}
