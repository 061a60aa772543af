/*
 * Shows the full record of one cash transfer. onCreateView binds every view, shows a loader
 * dialog, hides the scroll view and then calls loadCashTransferDetails. That method sends a
 * request keyed by StaticUtility.cashTransferDetailsId, so that shared field must be set before
 * the fragment creates its view. On a status-1 response the callback fills the text fields,
 * colours the status area by status code, writes the amount in words and a line per denomination,
 * then reveals the details and dismisses the loader. On any other status it dismisses the loader
 * and toasts the server message, leaving the details hidden.
 */
package app.cashtransfer.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.cashreceived.cashreceiveddetails.Denomination;
import com.brivitra.r_sales.models.cashtransfer.cashtransferdetails.CashTransferDetailsResponce;
import com.brivitra.r_sales.models.cashtransfer.cashtransferdetails.Payload;
import com.brivitra.r_sales.utility.EnglishNumberToWords;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClientHolder;
import app.api.ResponseListener;

public class CashTransferDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Set to the host activity in onCreateView and passed to ApiClientHolder when the request is
     * sent.
     */
    public Context context;
    public ImageView backButton,cashIcon,statusIcon;
    public TextView firmUserText, dateText, invoiceText, amountText, transferToText, remarkText, denominationsText, amountWordsText, totalDenominationAmountText, statusText;
    public LinearLayout statusBackground;
    public NestedScrollView detailsScrollView;
    /**
     * Created and shown in onCreateView; both response branches dismiss it.
     */
    public Dialog loaderDialog;
    public View rootView;

    /**
     * Builds a one-field JSON body and hands the result-handling callback to the API client; the
     * views must already be bound, because the callback writes to them.
     */
    private void loadCashTransferDetails(){
        JsonObject params = new JsonObject();
        // The id is read from a static shared field at send time, not from fragment arguments.
        params.addProperty("edit_id", StaticUtility.cashTransferDetailsId);
        try {
            ApiClientHolder.getInstance(this.context).getApiClient().sendRequest(params, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody resBody) {
                    // The response can arrive after the fragment has detached; returning here
                    // keeps the getActivity() calls below from running with no activity.
                    if (getActivity() == null) {
                        return;
                    }
                    if (resBody.getStatus() == 1) {
                        Gson jsonParser = new Gson();
                        // Gson first turns whatever getObject returns into a JSON tree and then
                        // binds that tree to CashTransferDetailsResponce; only its payload is
                        // used.
                        Payload payload = jsonParser.fromJson(jsonParser.toJsonTree(resBody.getObject()), CashTransferDetailsResponce.class).getPayload();
                        CashTransferDetailsFragment.this.dateText.setText(payload.getDate());
                        CashTransferDetailsFragment.this.invoiceText.setText(payload.getChallanNo());
                        CashTransferDetailsFragment.this.firmUserText.setText(payload.getAddedByDisplay());
                        CashTransferDetailsFragment.this.amountText.setText(payload.getAmount());
                        CashTransferDetailsFragment.this.transferToText.setText(payload.getTransferToName());
                        CashTransferDetailsFragment.this.remarkText.setText(payload.getRemark());
                        CashTransferDetailsFragment.this.statusText.setText(payload.getStatusDisplay());

                        // "1" is shown as success, "2" as rejected, any other status as pending
                        switch (payload.getStatus()) {
                            // The position of default does not matter: "1" and "2" are still
                            // matched first. A null status throws NullPointerException, because a
                            // String switch calls hashCode on its value.
                            default:
                                statusText.setTextColor(getActivity().getResources().getColor(R.color.status_pending));
                                statusIcon.setImageDrawable(getActivity().getDrawable(R.drawable.pending));
                                statusBackground.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.status_pending_light));
                                break;
                            case "1":
                                statusText.setTextColor(getActivity().getResources().getColor(R.color.status_success));
                                statusIcon.setImageDrawable(getActivity().getDrawable(R.drawable.sucesses));
                                statusBackground.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.status_success_light));
                                break;
                            case "2":
                                statusText.setTextColor(getActivity().getResources().getColor(R.color.status_fail));
                                statusIcon.setImageDrawable(getActivity().getDrawable(R.drawable.rejected));
                                statusBackground.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.status_fail_light));
                                break;
                        }

                        totalDenominationAmountText.setText(payload.getAmount());
                        // The amount string is parsed as a float before conversion, so "1500"
                        // becomes 1500.0 and then its words followed by " Only". A non-numeric
                        // amount throws NumberFormatException here, and the steps after it
                        // (revealing details, dismissing the loader) do not run.
                        amountWordsText.setText(String.format("%s Only", EnglishNumberToWords.convert(Float.parseFloat(payload.getAmount()))));

                        // Each denomination adds a line that starts with a newline, so the text
                        // begins with an empty line; an empty list leaves the text empty.
                        String denominatiosString = "";

                        for (int i = 0; i < payload.getDenominations().size(); i++) {
                            // A row whose qty or amount is not an integer is printed and skipped,
                            // and the remaining rows are still listed.
                            try {
                                // For amount "500" and qty "3" the product is 1500, and the row
                                // reads "500  x  3   = 1500".
                                int amount = Integer.parseInt(((Denomination) payload.getDenominations().get(i)).getQty()) * Integer.parseInt(((Denomination) payload.getDenominations().get(i)).getAmount());
                                denominatiosString +="\n"+ ((Denomination) payload.getDenominations().get(i)).getAmount()+"  x  " + ((Denomination) payload.getDenominations().get(i)).getQty()+"   = "+amount;
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        denominationsText.setText(denominatiosString);
                        // The details become visible only after every field is filled, so a
                        // half-filled screen is never shown.
                        detailsScrollView.setVisibility(View.VISIBLE);
                        loaderDialog.dismiss();

                    } else {
                        // The scroll view stays GONE here, so only the loader disappears and the
                        // toast explains why.
                        loaderDialog.dismiss();
                        Toast.makeText(CashTransferDetailsFragment.this.getActivity(), resBody.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while sending are only printed, and the loader and the hidden
            // details stay as they are.
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the fragment system attaches the returned view itself.
        rootView=inflater.inflate(R.layout.fragment_cash_transfer_details, null, false);
        context = getActivity();

        backButton = rootView.findViewById(R.id.iv_navigation_back);
        detailsScrollView = rootView.findViewById(R.id.details_scrool);

        cashIcon=rootView.findViewById(R.id.iv_cash_icon);

        firmUserText=rootView.findViewById(R.id.tv_firm_user);
        dateText=rootView.findViewById(R.id.tv_date);
        invoiceText=rootView.findViewById(R.id.tv_invoice);
        transferToText=rootView.findViewById(R.id.tv_transfer_to);
        amountText=rootView.findViewById(R.id.tv_amount);
        remarkText=rootView.findViewById(R.id.tv_remark);

        denominationsText=rootView.findViewById(R.id.deno);
        amountWordsText=rootView.findViewById(R.id.tv_amount_word);
        totalDenominationAmountText=rootView.findViewById(R.id.tv_total_deno_amount);

        statusBackground=rootView.findViewById(R.id.bg_status);
        statusIcon=rootView.findViewById(R.id.iv_status);
        statusText=rootView.findViewById(R.id.tv_status);

        backButton.setOnClickListener(this);

        // The loader is shown and the details are hidden before the request goes out, so nothing
        // shows until a response arrives.
        loaderDialog= UtilityService.showLoader(getContext());
        loaderDialog.show();
        detailsScrollView.setVisibility(View.GONE);

        loadCashTransferDetails();

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon has this listener, so any other id is ignored.
        if(v.getId()==R.id.iv_navigation_back){
            getActivity().onBackPressed();
        }
    }
}
