/*
 * Shows one cash-received record, fetched by the id in StaticUtility.cashReceivedDetailsId, and
 * lets the user approve or reject it while its status is "0". onCreateView binds the views, hides
 * the content behind a loader and starts loadCashReceivedDetails. That method's callback parses
 * the response into detailsResponse, fills the text views, picks the status colours and builds the
 * denomination breakdown. The approve and reject buttons read the hash id from detailsResponse,
 * which only a successful load sets. Both a successful status change and the back icon restart
 * ServiceControler with the "cashReceived" service extra.
 */
package app.ui.cashreceived;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.cashreceived.cashreceiveddetails.CashReceivedDetailsResponce;
import com.brivitra.r_sales.models.cashreceived.cashreceiveddetails.Payload;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.EnglishNumberToWords;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.api.ApiClientHolder;
import app.api.ResponseListener;

public class CashReceivedDetailsFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public Context context;

    public ImageView backIcon;
    public NestedScrollView detailsScrollView;
    public ImageView cashIcon, statusIcon;

    public TextView firmUserText, dateText, invoiceText, amountText,
            transferToText, remarkText, denominationsText, amountWordsText,
            totalAmountText, statusText;

    public Button approveButton, rejectButton;
    public LinearLayout statusBackground, changeStatusLayout;

    public EditText statusNoteEdit;

    /**
     * Loader created and shown in onCreateView and dismissed in both branches of the details
     * response; updateCashReceivedStatus uses its own local dialog instead.
     */
    public Dialog loaderDialog;

    /**
     * Assigned only in the success branch of loadCashReceivedDetails; onClick reads its payload
     * hash id to address the status change.
     */
    public CashReceivedDetailsResponce detailsResponse;

    /**
     * Keeps its last non-empty note, because an empty field never overwrites it; with no note ever
     * typed, the empty string is sent.
     */
    public String statusNote = "";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_cash_received_details, null, false);

        // Kept for the response callbacks, which use it for colours, drawables and the failure
        // toast.
        context = getActivity();

        backIcon = rootView.findViewById(R.id.iv_navigation_back);
        detailsScrollView = rootView.findViewById(R.id.details_scrool);
        cashIcon = rootView.findViewById(R.id.iv_cash_icon);

        firmUserText = rootView.findViewById(R.id.tv_firm_user);
        dateText = rootView.findViewById(R.id.tv_date);
        invoiceText = rootView.findViewById(R.id.tv_invoice);
        transferToText = rootView.findViewById(R.id.tv_transfer_to);
        amountText = rootView.findViewById(R.id.tv_amount);
        remarkText = rootView.findViewById(R.id.tv_remark);
        denominationsText = rootView.findViewById(R.id.deno);
        amountWordsText = rootView.findViewById(R.id.tv_amount_word);
        totalAmountText = rootView.findViewById(R.id.tv_total_deno_amount);
        statusBackground = rootView.findViewById(R.id.bg_status);
        statusIcon = rootView.findViewById(R.id.iv_status);
        statusText = rootView.findViewById(R.id.tv_status);

        changeStatusLayout = rootView.findViewById(R.id.change_status_ll);
        statusNoteEdit = rootView.findViewById(R.id.et_status_note);
        approveButton = rootView.findViewById(R.id.btn_approve);
        rejectButton = rootView.findViewById(R.id.btn_reject);

        backIcon.setOnClickListener(this);
        approveButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);

        // Shown before the request starts, so the user sees a loader until the details callback
        // dismisses it.
        loaderDialog = UtilityService.showLoader(getContext());
        loaderDialog.show();

        // Content stays hidden until the record is filled in, and the change-status controls stay
        // hidden unless the loaded status is "0".
        detailsScrollView.setVisibility(View.GONE);
        changeStatusLayout.setVisibility(View.GONE);

        loadCashReceivedDetails();

        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_back:
                openCashReceivedList();
                break;

            case R.id.btn_approve:
                // Only a non-empty note replaces statusNote, so a blank field keeps whatever was
                // stored before.
                if (!statusNoteEdit.getText().toString().isEmpty())
                    statusNote = statusNoteEdit.getText().toString();
                // Approve sends status "1" and reject sends "2", the same codes the details switch
                // shows as success and fail.
                updateCashReceivedStatus(detailsResponse.getPayload().getHashId(), "1", statusNote);
                break;

            case R.id.btn_reject:
                if (!statusNoteEdit.getText().toString().isEmpty())
                    statusNote = statusNoteEdit.getText().toString();
                updateCashReceivedStatus(detailsResponse.getPayload().getHashId(), "2", statusNote);
                break;

            default:
                break;
        }
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing ServiceControler in the task has the activities
     * above it cleared and receives this intent along with the "service" extra.
     */
    private void openCashReceivedList() {
        Intent intent = new Intent(getActivity(), ServiceControler.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("service", "cashReceived");
        startActivity(intent);
    }

    private void updateCashReceivedStatus(String hashId, String status, String note) {
        // This local dialog shadows the loaderDialog field, so the details loader and the
        // status-change loader are separate.
        Dialog loaderDialog = UtilityService.showLoaderWithMsg(getActivity());
        loaderDialog.show();

        // Request body: edit_id is the record's hash id, status is "1" or "2", and status_note is
        // the possibly empty note.
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("edit_id", hashId);
        requestParams.addProperty("status", status);
        requestParams.addProperty("status_note", note);

        try {
            ApiClientHolder.getInstance(context).getApiClient().changeCashReceivedStatus(requestParams, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responce) {
                    // Success needs both status 1 and a non-null object; only then does the screen
                    // go back to the list. Code 403 shows a fixed pending message, while 101 and
                    // every other code show the server's message.
                    if (responce.getStatus() == 1) {
                        if (responce.getObject() != null) {
                            openCashReceivedList();
                        } else {
                            UtilityService.showToastMsg(getActivity(), "API is not Sending proper Response, Please Try Again..!");
                        }
                    } else {
                        switch (responce.getCode()) {
                            case 101:
                                UtilityService.showToastMsg(getActivity(), responce.getMessage());
                                break;
                            case 403:
                                UtilityService.showToastMsg(getActivity(), "Your Request is Pending..!");
                                break;
                            default:
                                UtilityService.showToastMsg(getActivity(), responce.getMessage());
                                break;
                        }
                    }
                    // Reached on every response path, so the status loader is dismissed whether or
                    // not the change succeeded.
                    loaderDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCashReceivedDetails() {
        JsonObject requestParams = new JsonObject();
        // The record to show is taken from a shared static field rather than from the fragment's
        // arguments.
        requestParams.addProperty("edit_id", StaticUtility.cashReceivedDetailsId);

        try {
            ApiClientHolder.getInstance(context).getApiClient().getCashReceivedDetails(requestParams, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responce) {

                    if (responce.getStatus() == 1) {
                        // The untyped response object is serialised back to JSON with Gson and
                        // parsed again into the typed response class.
                        Gson jsonParser = new Gson();
                        String dataString = jsonParser.toJson(responce.getObject());
                        detailsResponse = jsonParser.fromJson(dataString, CashReceivedDetailsResponce.class);

                        Payload details = detailsResponse.getPayload();

                        dateText.setText(details.getDate());
                        invoiceText.setText(details.getChallanNo());
                        firmUserText.setText(details.getAddedByDisplay());
                        amountText.setText(details.getAmount());
                        transferToText.setText(details.getTransferToName());
                        remarkText.setText(details.getRemark());
                        statusText.setText(details.getStatusDisplay());

                        // Only status "0" reveals the approve/reject controls; any other value
                        // leaves them hidden.
                        if (details.getStatus().equalsIgnoreCase("0"))
                            changeStatusLayout.setVisibility(View.VISIBLE);

                        // Any status other than approved or rejected is shown as pending
                        switch (details.getStatus()) {
                            // Putting default first does not change matching, because "1" and "2"
                            // still go to their own cases. Each branch ends in break, so there is
                            // no fallthrough.
                            default:
                                statusText.setTextColor(context.getResources().getColor(R.color.status_pending));
                                statusIcon.setImageDrawable(context.getDrawable(R.drawable.pending));
                                statusBackground.setBackgroundTintList(context.getResources().getColorStateList(R.color.status_pending_light));
                                break;

                            case "2":
                                statusText.setTextColor(context.getResources().getColor(R.color.status_fail));
                                statusIcon.setImageDrawable(context.getDrawable(R.drawable.rejected));
                                statusBackground.setBackgroundTintList(context.getResources().getColorStateList(R.color.status_fail_light));
                                break;

                            case "1":
                                statusText.setTextColor(context.getResources().getColor(R.color.status_success));
                                statusIcon.setImageDrawable(context.getDrawable(R.drawable.sucesses));
                                statusBackground.setBackgroundTintList(context.getResources().getColorStateList(R.color.status_success_light));
                                break;
                        }

                        // The total under the breakdown is the record amount itself, not the sum
                        // of the denomination lines.
                        totalAmountText.setText(details.getAmount());

                        // The amount is parsed as a float before conversion, for example "1500"
                        // becomes 1500.0f, and " Only" is added to the words. A non-numeric amount
                        // makes parseFloat throw here.
                        amountWordsText.setText(String.format("%s Only", EnglishNumberToWords.convert(Float.parseFloat(details.getAmount()))));


                        // One line per denomination: note value x count = subtotal
                        String denoString = "";
                        // Each entry gives one line of amount, count and integer product. For
                        // amount "500" and qty "3", the line is "500  x  3   = 1500". Every line
                        // starts with "\n", so the text opens with a blank line. An entry whose
                        // fields are not integers is skipped through the catch, and the remaining
                        // lines are still built.
                        for (int i = 0; i < details.getDenominations().size(); i++) {
                            try {
                                int denoAmount = Integer.parseInt(details.getDenominations().get(i).getQty()) *
                                        Integer.parseInt(details.getDenominations().get(i).getAmount());

                                denoString = denoString + "\n" + details.getDenominations().get(i).getAmount() + "  x  " + details.getDenominations().get(i).getQty() + "   = " + denoAmount;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        denominationsText.setText(denoString);


                        // The content becomes visible and the loader is dismissed only after every
                        // field has been set.
                        detailsScrollView.setVisibility(View.VISIBLE);
                        loaderDialog.dismiss();
                    } else {
                        // On a non-1 status the loader is dismissed and the server's message is
                        // shown as a long toast; the content stays hidden.
                        loaderDialog.dismiss();
                        Toast.makeText(context, responce.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
