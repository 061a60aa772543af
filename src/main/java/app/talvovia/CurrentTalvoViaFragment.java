/*
 * Shows the details of one current box sale. The id comes from the shared static
 * StaticUtility.report_hash_id, and the fragment sends it as "sale_id" through the shared API
 * client's current-details call, then fills the header views and the box and product lists from
 * the reply. A pending request shows the loader and hides the scroll content; success reverses
 * that, and the error paths hide both behind a blocking dialog whose retry calls fetchDetails with
 * the stored id. Because the id is read only at view creation, the opener has to set the static
 * value first. The back key and the toolbar back button both call the activity's onBackPressed.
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
 * Acts as its own click listener so the toolbar back button can hand clicks to onClick, which
 * picks the action by view id.
 */
public class CurrentTalvoViaFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity, set in onCreateView; null before that.
     */
    public Context context;

    public String screenTag = "TalvoViaDetails";
    /**
     * Copy of the static id taken in onCreateView. The retry button reuses it, so a retry asks for
     * the same sale even if the static field has changed in the meantime.
     */
    public String reportHashId = "";

    public View rootView;
    public LinearLayout loaderLayout;
    public ScrollView contentScrollView;
    public LinearLayout boxListLayout, productListLayout;
    /**
     * The challan number from the payload goes into both headerInvoiceText and invoiceNoText.
     */
    public TextView headerInvoiceText, invoiceNoText, partyNameText, dateText, officeNoText, addressText;
    public TextView boxCountText, productCountText;
    public RecyclerView boxesRecyclerView, productsRecyclerView;
    public ImageButton backButton;

    /**
     * Hides both the loader and the content, then shows a non-cancellable dialog carrying msg. The
     * only ways out are go back, which leaves the screen, or try again, which repeats the request.
     */
    public void showErrorDialog(String msg) {
        loaderLayout.setVisibility(View.GONE);
        contentScrollView.setVisibility(View.GONE);

        final Dialog error_dialog = new Dialog(getActivity());
        error_dialog.setContentView(R.layout.dialog_api_exception);
        // Removes the default window background so only the dialog layout itself is drawn.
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
                // The dialog is dismissed first so its window is not left attached to an activity
                // that is finishing.
                getActivity().onBackPressed();
            }
        });

        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                error_dialog.dismiss();

                // Uses the stored id, not the static field; fetchDetails puts the loader back up
                // before sending.
                fetchDetails(reportHashId);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_current_box_report_details, null, false);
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
        backButton = rootView.findViewById(R.id.ib_navigation_back);
        boxListLayout = rootView.findViewById(R.id.ll_rv_box_list);
        productListLayout = rootView.findViewById(R.id.ll_rv_product_list);

        // Without focus in touch mode the root would not get key events, and the OnKeyListener
        // would never see BACK.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // BACK is consumed on both down and up, but onBackPressed runs only on ACTION_UP,
                // so one key press leads to one back navigation.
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

        // The static id is global state read only at this point; the opener must set it before
        // this view is created.
        reportHashId = StaticUtility.report_hash_id;

        fetchDetails(reportHashId);

        return rootView;
    }

    /**
     * Posts reportID under "sale_id" and renders the reply in the callback. The loader turned on
     * here stays up until the success branch or showErrorDialog replaces it.
     */
    private void fetchDetails(String reportID) {
        loaderLayout.setVisibility(View.VISIBLE);
        contentScrollView.setVisibility(View.GONE);

        try {
            JsonObject params = new JsonObject();

            params.addProperty("sale_id", reportID);

            ApiClientHolder.getInstance(getActivity()).getApiClient().getCurrentTalvoViaDetails(params, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody matchResponse) {
                    // A reply that arrives after the fragment has detached finds getActivity()
                    // null; views and dialogs cannot be used then, so it is ignored.
                    if (getActivity() == null) {
                        return;
                    }
                    if (matchResponse.getStatus() == 1) {
                        Gson jsonParser = new Gson();

                        // The untyped object from the client is written back to JSON and read into
                        // CurrentBoxDetailResponce to get typed access to code, message and
                        // payload.
                        CurrentBoxDetailResponce responce = jsonParser.fromJson(jsonParser.toJson(matchResponse.getObject()), CurrentBoxDetailResponce.class);

                        try {
                            if (responce.getPayload() != null) {
                                // This test runs before the code test. If the message is null, the
                                // resulting NullPointerException ends in the generic error dialog.
                                // An expired session only raises a toast, which leaves the loader
                                // showing and offers no retry.
                                if (responce.getMessage().equalsIgnoreCase("Session Expired")) {
                                    UtilityService.showToastMsg(getActivity(), "Your Session is expired..!");
                                    return;
                                }
                                // With a payload present, any code other than 200 shows the
                                // generic error instead of filling the screen.
                                if (responce.getCode() == 200) {
                                    headerInvoiceText.setText(responce.getPayload().getChallanNo());
                                    invoiceNoText.setText(responce.getPayload().getChallanNo());

                                    partyNameText.setText(responce.getPayload().getPartyName());
                                    addressText.setText(responce.getPayload().getAddress());

                                    dateText.setText(responce.getPayload().getDate());
                                    officeNoText.setText(responce.getPayload().getOfficeNo());

                                    if (responce.getPayload().getBoxes() != null) {
                                        // A null boxes value, one whose toString() is empty, or
                                        // one whose JSON has no brackets hides the box section;
                                        // only the remaining case is parsed into Box entries.
                                        if (!responce.getPayload().getBoxes().toString().equalsIgnoreCase("")) {
                                            /**
                                             * Only parse when the JSON form is an array
                                             */
                                            String boxes = jsonParser.toJson(responce.getPayload().getBoxes());

                                            // Plain substring check on the JSON text. For
                                            // instance, [{...},{...},{...}] parses to three boxes
                                            // and the count shows "3 items".
                                            if (boxes.contains("[") && boxes.contains("]")) {
                                                List<Box> boxList = new ArrayList<>();

                                                boxList = jsonParser.fromJson(boxes,
                                                        new TypeToken<List<Box>>() {
                                                        }.getType());

                                                // The label counts parsed entries, so an empty array
                                                // shows "0 items" while the section is still made
                                                // visible.
                                                boxCountText.setText(boxList.size() + " items");
                                                boxesRecyclerView.setAdapter(new BoxAdapter(getActivity(), boxList));
                                                // Vertical, non-reversed layout using the project's
                                                // WrapContentLinearLayoutManager.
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

                                            // This bracket test reads the payload object's own
                                            // toString(), while the boxes test reads the
                                            // serialized JSON; the serialized boxProducts text is
                                            // used only to parse.
                                            if (responce.getPayload().getBoxProducts().toString().contains("[") && responce.getPayload().getBoxProducts().toString().contains("]")) {
                                                List<BoxProduct> boxProductList = new ArrayList<>();

                                                boxProductList = jsonParser.fromJson(boxProducts,
                                                        new TypeToken<List<BoxProduct>>() {
                                                        }.getType());

                                                // A reply with two product entries labels the
                                                // section "2 items".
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

                                    // Only the 200 path gets here; content replaces the loader
                                    // after both list sections have been settled.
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
                        // When status is not 1, the message supplied by the client is shown in the
                        // dialog unchanged.
                        showErrorDialog(matchResponse.getMessage());
                    }
                }
            });
        } catch (Exception exception) {
            // Catches failures while building params or starting the call, and only prints them,
            // so the loader is left visible in that case.
            exception.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The back button is the only view wired to this listener; unmatched ids do nothing.
        switch (view.getId()) {
            case R.id.ib_navigation_back:
                getActivity().onBackPressed();
                break;
        }
    }
}
