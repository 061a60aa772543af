/*
 * Loads one box service request and fills its detail fields. onViewCreated binds the views, copies
 * the id into serviceHashId and calls fetchDetails. fetchDetails shows the loader and sends
 * requestSalesOrder with an edit_id. Its callback checks, in this order, the status, a null
 * payload, a session-expired message and code 200 before it fills the texts. Every failure goes to
 * showErrorDialog, whose retry button calls fetchDetails again with the stored id.
 */
package app.ralraria;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.ncp.boxservice.viewdetails.Service;
import com.brivitra.r_sales.models.ncp.boxservice.viewdetails.ViewAddedBoxDetailsResponce;
import com.brivitra.r_sales.utility.StaticUtility;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.api.ApiClientHolder;
import app.api.ResponseListener;

/**
 * Shows one box service request (KEY "viewboxservice"). The request's id comes from
 * StaticUtility.serviceHashId, which the list row sets before opening this screen.
 */
public class BoxServiceDetailsFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public Context context;
    public ScrollView viewContainer;
    public LinearLayout loaderLayout;
    public ImageButton backButton;
    public TextView serviceNoText, statusText, customerIdText, srNoText, serviceTypeText, warrantyText,
            oldBoxNoText, oldBoxTypeText, newBoxNoText, newBoxTypeText, vcNoText;

    /**
     * Holds the id captured at view creation; the retry button reuses this copy, so a later change
     * to StaticUtility.serviceHashId does not affect it.
     */
    public String serviceHashId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so only the view is built here; all lookups happen in
        // onViewCreated.
        rootView = inflater.inflate(R.layout.fragment_box_service_details, null, false);
        context = getActivity();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views are bound before fetchDetails runs, because it hides and shows loaderLayout
        // and viewContainer at once.
        viewContainer = view.findViewById(R.id.view_container);
        loaderLayout = view.findViewById(R.id.ll_loader);
        backButton = view.findViewById(R.id.ib_navigation_back);
        serviceNoText = view.findViewById(R.id.tv_service_no);
        statusText = view.findViewById(R.id.tv_status);
        customerIdText = view.findViewById(R.id.tv_cust_id);
        srNoText = view.findViewById(R.id.tv_sr_no);
        serviceTypeText = view.findViewById(R.id.tv_service_type);
        warrantyText = view.findViewById(R.id.tv_warranty_status);
        oldBoxNoText = view.findViewById(R.id.tv_old_box_no);
        oldBoxTypeText = view.findViewById(R.id.tv_old_box_type);
        newBoxNoText = view.findViewById(R.id.tv_new_box_no);
        newBoxTypeText = view.findViewById(R.id.tv_new_box_type);
        vcNoText = view.findViewById(R.id.tv_vc_no);

        backButton.setOnClickListener(this);
        // Read once per view creation; the value in StaticUtility at that moment decides which
        // service is loaded.
        serviceHashId = StaticUtility.serviceHashId;
        fetchDetails(serviceHashId);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.ib_navigation_back:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Each call, including each retry, shows the loader and removes the content with GONE until a
     * reply decides what to show.
     */
    private void fetchDetails(String serviceHashId) {
        loaderLayout.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        try {
            JsonObject params = new JsonObject();
            // Unlike the list screens, this request sends a JsonObject with one edit_id property
            // instead of name/value pairs.
            params.addProperty("edit_id", serviceHashId);
            ApiClientHolder.getInstance(getActivity()).getApiClient().requestSalesOrder(params, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    if (responseBody.getStatus() == 1) {
                        Gson gson = new Gson();
                        // The untyped reply object goes to JSON text and back into
                        // ViewAddedBoxDetailsResponce so that its payload, message and code are
                        // typed.
                        ViewAddedBoxDetailsResponce response = gson.fromJson(gson.toJson(responseBody.getObject()), ViewAddedBoxDetailsResponce.class);
                        try {
                            // The null-payload check comes first, so a session-expired reply that
                            // has no payload shows "Not Get Any Response" instead of "Session
                            // Expired!".
                            if (response.getPayload() != null) {
                                if (response.getMessage().equalsIgnoreCase("Session Expired")) {
                                    showErrorDialog("Session Expired!");
                                } else if (response.getCode() == 200) {
                                    Service service = response.getPayload().getService();
                                    serviceNoText.setText(service.getServiceNo());
                                    statusText.setText(service.getStatusDisplay());
                                    // Labels are added in code, e.g. a customer id of 1045 shows
                                    // as "Cust. Id  : 1045".
                                    customerIdText.setText("Cust. Id  : " + service.getCustomerId());
                                    srNoText.setText("SR No. : " + service.getVendorSrNo());
                                    serviceTypeText.setText(service.getServiceType());
                                    warrantyText.setText(service.getWarrantyDisplay());
                                    oldBoxNoText.setText(service.getOldBoxNo());
                                    oldBoxTypeText.setText(service.getOldBoxType());
                                    newBoxNoText.setText(service.getNewBoxNo());
                                    newBoxTypeText.setText(service.getNewBoxType());
                                    vcNoText.setText("VC No. : " + service.getVcNo());
                                    // The content appears only after every text is set; no other
                                    // path makes viewContainer visible.
                                    loaderLayout.setVisibility(View.GONE);
                                    viewContainer.setVisibility(View.VISIBLE);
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
                        // A status other than 1 shows the server's own message in the dialog.
                        showErrorDialog(responseBody.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // A failure while sending is only printed; the loader stays visible and no dialog
            // opens.
            e.printStackTrace();
        }
    }

    /**
     * Hides both the loader and the content so that only the dialog shows. It cannot be cancelled,
     * so the user must pick go back or try again.
     */
    public void showErrorDialog(String errorMessage) {
        loaderLayout.setVisibility(View.GONE);
        viewContainer.setVisibility(View.GONE);
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_api_exception);
        // A transparent window background lets only the dialog layout's own drawing show around
        // its content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        Button goBackButton = dialog.findViewById(R.id.btn_go_back);
        Button tryAgainButton = dialog.findViewById(R.id.btn_try_again);
        TextView messageText = dialog.findViewById(R.id.tv_error_message);
        messageText.setText(errorMessage);
        dialog.show();
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismisses first, then leaves the screen through the activity's back handling.
                getActivity().onBackPressed();
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Each retry dismisses this dialog; a new failure builds a new one.
                fetchDetails(serviceHashId);
            }
        });
    }
}
