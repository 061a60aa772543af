/*
 * Lists dealer defective box records in a RecyclerView, where null entries show as loading rows,
 * and lets the user send a pending record onward. Each row's status picks an icon: status "0"
 * shows the send icon, while "1" to "3" show the send details section instead. The send icon opens
 * a dialog for a remark. Submitting builds a SubmitDealerDefectiveBoxStatusRequest with status "1"
 * and the row's hash id, and sendStatusRequest posts it while a loader dialog is shown. On code
 * 200 it resets the DealerDefectiveTalvoViaFragment in frame_service and calls its refresh method,
 * rather than editing this adapter's list. setItems swaps the list and redraws every row.
 */
package app.report.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.ncp.defectivebox.dealerdefectivebox.AaDatum;
import com.brivitra.r_sales.models.ncp.defectivebox.submitstatus.SubmitDealerDefectiveBoxStatusRequest;
import com.brivitra.r_sales.models.ncp.defectivebox.submitstatus.SubmitDefectiveBoxStatusResponce;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.talvovia.DealerDefectiveTalvoViaFragment;
import app.network.RequestKeyGenerator;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class DealerDefectiveBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder tests the literal 0, so viewTypeItem has to stay 0.
     */
    private final int viewTypeItem=0;
    private final int viewTypeLoading=1;
    public String reportTag="IndDealerDefectiveBox";
    public Activity activity;
    public List<AaDatum> items;


    public DealerDefectiveBoxAdapter(Activity activity, List<AaDatum> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Replaces the list reference and redraws all rows; passing null shows an empty list, because
     * getItemCount treats null as zero.
     */
    public void setItems(List<AaDatum> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    /**
     * We have two item view types viewTypeItem and viewTypeLoading;
     * a null item at position is shown as loading.
     * **/

    @Override
    public int getItemViewType(int position) {
        // For example, [record, null] gives types 0 and 1, so a trailing null shows the spinner.
        return items.get(position) == null ? viewTypeLoading:viewTypeItem;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which matches the view type because only type 0 builds a
        // DefectiveBoxViewHolder.
        if(holder instanceof DefectiveBoxViewHolder) {
            DefectiveBoxViewHolder viewHolder = (DefectiveBoxViewHolder) holder;
            bindItem(viewHolder, position);
        }else if(holder instanceof LoadingViewHolder){
            LoadingViewHolder viewHolder=(LoadingViewHolder)holder;
            bindLoading(viewHolder,position);
        }
    }
    /**
     * Inflates the item layout for view type 0, otherwise the loading layout.
     * **/

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType==0){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_dealer_defective_box,parent,false);
            return new DefectiveBoxViewHolder(view);
        }else{
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_item_ui,parent,false);
            return new LoadingViewHolder(view);
        }
    }

    /**
     * Nothing to bind: the loading row shows its progress bar as inflated.
     */
    private void bindLoading(LoadingViewHolder holder, int position) {
    }

    /**
     * We bind the item view holder with its data in bindItem method,
     * called from onBindViewHolder.
     * **/

    private void bindItem(DefectiveBoxViewHolder holder, int position){
        // A null field that is dereferenced here throws and is only printed.
        // The row then keeps whatever its views already showed, and its listeners are not set.
        try {
            // The only caller passes a holder that has passed an instanceof check, so holder is
            // non-null there.
            if (holder != null) {
                // The animation is set on every bind, so a row animates each time it is bound.
                holder.container.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.report_list_animation));
                // Status icon per status; only status "0" can still be sent
                switch (String.valueOf(items.get(position).getStatus()).toLowerCase())
                {
                    // Pending: the send icon is visible and the details section hidden, which
                    // makes this the only status that can be submitted from the list.
                    case "0":
                        holder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.pending));
                        holder.sendDetails.setVisibility(View.GONE);
                        holder.sendIcon.setVisibility(View.VISIBLE);
                        break;
                    // Statuses "1", "2" and "3" differ only in their icon; each hides the send
                    // icon and shows the send details section.
                    case "1":
                        holder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_send_request));
                        holder.sendDetails.setVisibility(View.VISIBLE);
                        holder.sendIcon.setVisibility(View.GONE);
                        break;
                    case "2":
                        holder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.sucesses));
                        holder.sendDetails.setVisibility(View.VISIBLE);
                        holder.sendIcon.setVisibility(View.GONE);
                        break;
                    case "3":
                        holder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.rejected));
                        holder.sendDetails.setVisibility(View.VISIBLE);
                        holder.sendIcon.setVisibility(View.GONE);
                        break;
                }
                holder.dateText.setText(items.get(position).getDate());
                holder.partyNameText.setText(items.get(position).getParty_name());
                // The labels are concatenated, so a null field prints as text rather than
                // throwing; a missing SR number shows "SR No. : null".
                holder.srNoText.setText("SR No. : "+items.get(position).getVendorSrNo());
                holder.custIdText.setText("Cust. Id  : "+items.get(position).getCustomerId());
                holder.oldBoxNoText.setText("Old Box No.   : "+items.get(position).getOldBoxNo());
                holder.oldBoxTypeText.setText("Old Box Type : "+items.get(position).getOldBoxType());
                holder.aggingText.setText("Agging : "+items.get(position).getAgingDays());
                holder.sendThroughText.setText("Send Through : "+items.get(position).getSendThrough());

                // The details icon hands the row's hash id to ServiceControler through
                // StaticUtility.report_hash_id, and the intent carries only the service name
                // "dealerdefectiveboxdetails".
                holder.detailsIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(UtilityService.checkInternetConnection(activity)){
                            StaticUtility.report_hash_id=items.get(position).getHashId();
                            Intent detailIntent=new Intent(activity, ServiceControler.class);
                            detailIntent.putExtra("service", "dealerdefectiveboxdetails");
                            activity.startActivity(detailIntent);
                        } else {
                            UtilityService.showToastMsg(activity, "NO INTERNET \nPlease Check Internet Connection & try again...!");
                        }
                    }
                });

                // Connectivity is checked before the dialog even opens, since submitting needs the
                // network.
                holder.sendIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UtilityService.checkInternetConnection(activity)) {
                            // Passes the item object itself, read at click time from the list at
                            // the captured position.
                            openSendDialog(DealerDefectiveBoxAdapter.this,items.get(position));
                        } else {
                            UtilityService.showToastMsg(activity, "NO INTERNET \nPlease Check Internet Connection & try again...!");
                        }
                    }
                });
            }
        }catch (IndexOutOfBoundsException | NullPointerException e){
            // IndexOutOfBoundsException from items.get is caught here too, and it also leaves the
            // row only partly bound.
            e.printStackTrace();
        }
    }

    /**
     * Holds the views of one item_row_dealer_defective_box row.
     */
    public class DefectiveBoxViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container, sendDetails;
        public TextView partyNameText, dateText, srNoText, custIdText,oldBoxNoText, oldBoxTypeText,
                aggingText, sendThroughText;
        public ImageView detailsIcon, statusIcon,sendIcon;
        public DefectiveBoxViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null for an id that is not in the layout rather than throwing,
            // so a missing view shows up later as a null field in bindItem.
            try{
            container = itemView.findViewById(R.id.view_container);
            sendDetails = itemView.findViewById(R.id.view_send_details);
            statusIcon = itemView.findViewById(R.id.iv_status);
            partyNameText = itemView.findViewById(R.id.tv_party_name);
            sendIcon = itemView.findViewById(R.id.iv_send);
            dateText = itemView.findViewById(R.id.tv_date);
            srNoText = itemView.findViewById(R.id.tv_sr_no);
            custIdText = itemView.findViewById(R.id.tv_cust_id);
            oldBoxNoText = itemView.findViewById(R.id.tv_old_box_no);
            oldBoxTypeText = itemView.findViewById(R.id.tv_old_box_type);
            aggingText = itemView.findViewById(R.id.tv_agging);
            sendThroughText = itemView.findViewById(R.id.tv_send_through);
            detailsIcon = itemView.findViewById(R.id.iv_view_details);

        }  catch (IndexOutOfBoundsException | NullPointerException e){
        e.printStackTrace();
            }
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder{

        public ProgressBar progressBar;
        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar=itemView.findViewById(R.id.progress_load);
        }
    }

    /**
     * Static entry that forwards to the given adapter's send dialog.
     */
    public static void openSendDialog(DealerDefectiveBoxAdapter adapter, AaDatum aaDatum)
    {
        adapter.showSendDialog(aaDatum);
    }

    private void showSendDialog(AaDatum aaDatum) {

        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_send_dealer_defective_box);
        // Applies the popup animation style to the dialog window before the dialog is shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so only the cancel and submit areas close it; back and outside taps do
        // nothing.
        dialog.setCancelable(false);

        TextView tv_old_box_no = dialog.findViewById(R.id.tv_old_box_no);
        EditText et_remarks = dialog.findViewById(R.id.et_remark);

        LinearLayout ll_cancel_dialog = dialog.findViewById(R.id.ll_cancel_dialog);
        LinearLayout ll_submit_request = dialog.findViewById(R.id.ll_submit_request);

        // Shows the old box number of the record being sent, so the user can check which box the
        // request is for.
        tv_old_box_no.setText(aaDatum.getOldBoxNo());

        dialog.show();

        ll_cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ll_submit_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // As in the box sale delete, the request key comes from the current time joined
                // with StaticUtility.syatem_imei and is logged to the shared buffer.
                long stCurrentTimeMillis = System.currentTimeMillis();
                String uniqueReqKey = RequestKeyGenerator.generate(stCurrentTimeMillis + StaticUtility.syatem_imei);
                StaticUtility.logTextFile.append("uniqueReqKey : "+uniqueReqKey);

                SubmitDealerDefectiveBoxStatusRequest submitRequest = new SubmitDealerDefectiveBoxStatusRequest();
                submitRequest.setCsrf(uniqueReqKey);
                submitRequest.setServiceId(aaDatum.getHashId());
                // "1" is the only status sent. A row with that status is drawn with the send
                // request icon once the list reloads.
                submitRequest.setStatus("1");

                // isEmpty does not trim, so a remark made only of spaces is sent as typed.
                if(et_remarks.getText().toString().isEmpty())
                {
                    submitRequest.setRemark("");
                }else
                {
                    submitRequest.setRemark(et_remarks.getText().toString());
                }

                // The request is sent before the dialog closes; the remark text has already been
                // copied into the request, so closing the dialog does not affect it.
                submitRequest(DealerDefectiveBoxAdapter.this,submitRequest);
                dialog.dismiss();
            }
        });
    }

    /**
     * Static entry that forwards the request to the adapter's network method.
     */
    public static void submitRequest(DealerDefectiveBoxAdapter adapter, SubmitDealerDefectiveBoxStatusRequest submitRequest)
    {
        adapter.sendStatusRequest(submitRequest);
    }

    private void sendStatusRequest(SubmitDealerDefectiveBoxStatusRequest submitRequest)
    {
        // The loader covers the screen while the call runs. It is dismissed on both response
        // branches and when starting the call throws.
        final Dialog loader = UtilityService.showLoader(activity);
        loader.show();
        try {
            JsonObject params = new JsonObject();

            ApiClientHolder.getInstance(activity).getApiClient().submitDealerDefectiveBoxStatus(submitRequest, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody response) {
                    // Status 1 is success at the envelope level. The payload is then converted by
                    // serializing response.getObject() with Gson and parsing the result back as
                    // SubmitDefectiveBoxStatusResponce.
                    if(response.getStatus()==1)
                    {
                        Gson jsonParser = new Gson();
                        String jsonObjSubmitStatus = jsonParser.toJson(response.getObject());
                        SubmitDefectiveBoxStatusResponce submitStatusResponse = jsonParser.fromJson(jsonObjSubmitStatus,SubmitDefectiveBoxStatusResponce.class);

                        // The loader closes before the payload is checked, so the toasts below
                        // appear without it.
                        loader.dismiss();

                       try {
                            // Success needs a non-null payload and code 200; a null code throws at
                            // intValue and ends in the generic toast below.
                            if (submitStatusResponse.getPayload() != null) {
                                if (submitStatusResponse.getCode().intValue() == 200) {

                                    DealerDefectiveTalvoViaFragment dealerDefectiveTalvoViaFragment;
                                    // The result is cast to DealerDefectiveTalvoViaFragment and
                                    // refresh() is called on it. This adapter's items are never
                                    // edited after a submit.
                                    dealerDefectiveTalvoViaFragment = (DealerDefectiveTalvoViaFragment) StaticUtility.holderFmg.findFragmentById(R.id.frame_service);
                                    // Sets the fragment's displayStart to 0 before calling
                                    // refresh, so the reload begins from that value.
                                    dealerDefectiveTalvoViaFragment.displayStart = 0;
                                    dealerDefectiveTalvoViaFragment.refresh();

                                } else {
                                    UtilityService.showToastMsg(activity, "Something went wrong...!");
                                }

                            } else {
                                UtilityService.showToastMsg(activity, "Not Get Any Response from Server, Please try again..!");
                            }
                        }catch (NullPointerException e)
                        {
                            // Any NullPointerException in this block ends in the generic toast.
                            // For example, when no fragment sits in frame_service, the null result
                            // fails at the displayStart assignment.
                            UtilityService.showToastMsg(activity, "Something went wrong...!");
                        }
                    }else
                    {
                        loader.dismiss();
                        UtilityService.showToastMsg(activity, "Something went wrong...!");
                    }
                }
            });
        }catch (Exception e)
        {
            // Exceptions while starting the call are printed and the loader is closed, without a
            // toast.
            e.printStackTrace();
            loader.dismiss();
        }
    }
}
