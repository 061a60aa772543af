/*
 * Binds a list of defective-box records into a RecyclerView and runs the send-through workflow
 * from each row. Non-null entries become record rows, and their status decides the icon and which
 * controls are visible. Null entries become loading rows with a progress bar. Tapping the details
 * icon stores the record's hash id in StaticUtility and opens ServiceControler. Tapping the send
 * icon fetches the FOS list, shows a dialog to pick a destination and submits a status change.
 * Each network call shows a loader that its response branches dismiss, and a successful submit
 * asks the fragment in frame_service to reload its list.
 */
package app.report.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxlist.AaDatum;
import com.brivitra.r_sales.models.ncp.defectivebox.foslist.DefectiveBoxFosListResponce;
import com.brivitra.r_sales.models.ncp.defectivebox.foslist.Fo;
import com.brivitra.r_sales.models.ncp.defectivebox.submitstatus.SubmitDefectiveBoxStatusRequest;
import com.brivitra.r_sales.models.ncp.defectivebox.submitstatus.SubmitDefectiveBoxStatusResponce;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.talvovia.DefectiveTalvoViaFragment;
import app.network.RequestKeyGenerator;
import app.api.ApiClientHolder;
import app.api.ResponseListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Two view types share one list: a null element at any position is drawn as a loading row instead
 * of a record.
 */
public class DefectiveBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the Context for drawables, toasts, loaders, dialogs and started activities,
     * including inside network callbacks that arrive after binding.
     */
    public Activity activity;
    /**
     * Held by reference, not copied, so the adapter shows whatever the owner's list holds when
     * RecyclerView next asks for rows.
     */
    public List<AaDatum> defectiveBoxes;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any value
     * other than itemViewType produces a loading row.
     */
    private final int itemViewType = 0;
    private final int loadingViewType = 1;
    public String pageTag="IndDefectiveBox";
    public int currentPage = 0;


    public DefectiveBoxAdapter(Activity activity, List<AaDatum> defectiveBoxes) {
        this.activity = activity;
        this.defectiveBoxes = defectiveBoxes;

    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from whether the entry is null: for a list [a, b, null] the types are 0,
        // 0 and 1.
        AaDatum data = defectiveBoxes.get(position);
        if (data!=null) {
            return itemViewType;
        } else {
            return loadingViewType;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never asks getItemViewType or
        // onBindViewHolder for a position in that case.
        if (defectiveBoxes==null)
            return 0;
        else
            return defectiveBoxes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class built in onCreateViewHolder rather than on the view type;
        // loading rows carry no data.
        if (holder instanceof DefectiveBoxViewHolder) {
            bindDefectiveBox((DefectiveBoxViewHolder) holder,position);
        }else if(holder instanceof LoadingViewHolder){
            bindLoadingRow((LoadingViewHolder) holder,position);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only itemViewType inflates the record layout; every other type falls through to the
        // loading layout.
        if (viewType == itemViewType) {
            View itemView= LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_row_defective_box,parent,false);
            return new DefectiveBoxViewHolder(itemView);
        } else {
            View itemView= LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.view_load_item_ui, parent, false);
            return new LoadingViewHolder(itemView);
        }
    }

    /**
     * Loading rows have nothing to bind, so the progress bar shows exactly as the layout defines
     * it.
     */
    private void bindLoadingRow(LoadingViewHolder holder, int position) {
    }

    /**
     * Row for a null entry, holding only the progress bar from view_load_item_ui.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder{
        public ProgressBar progressBar;
        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress_load);
        }
    }

    public class DefectiveBoxViewHolder extends RecyclerView.ViewHolder{

        /**
         * Views from item_row_defective_box; sendDetailsLayout and sendIcon are shown against each
         * other according to the record's status.
         */
        public LinearLayout containerLayout;
        public LinearLayout sendDetailsLayout;
        public ImageView statusIcon;
        public TextView dateText;
        public TextView srNoText;
        public TextView custIdText;
        public TextView oldBoxNoText;
        public TextView oldBoxTypeText;
        public TextView agingText;
        public TextView  sendThroughText;
        public ImageView viewDetailsIcon;
        public ImageView sendIcon;

        public DefectiveBoxViewHolder(@NonNull View itemView) {
            super(itemView);
            try {

                containerLayout = (LinearLayout) itemView.findViewById(R.id.view_container);
                sendDetailsLayout = (LinearLayout) itemView.findViewById(R.id.view_send_details);
                statusIcon = (ImageView) itemView.findViewById(R.id.iv_status);
                sendIcon = (ImageView) itemView.findViewById(R.id.iv_send);
                dateText = (TextView) itemView.findViewById(R.id.tv_date);
                srNoText = (TextView) itemView.findViewById(R.id.tv_sr_no);
                custIdText = (TextView) itemView.findViewById(R.id.tv_cust_id);
                oldBoxNoText = (TextView) itemView.findViewById(R.id.tv_old_box_no);
                oldBoxTypeText = (TextView) itemView.findViewById(R.id.tv_old_box_type);
                agingText = (TextView) itemView.findViewById(R.id.tv_agging);
                sendThroughText = (TextView) itemView.findViewById(R.id.tv_send_through);
                viewDetailsIcon = (ImageView) itemView.findViewById(R.id.iv_view_details);


            }catch (IndexOutOfBoundsException | NullPointerException e){
                e.printStackTrace();
            }
        }
    }



    /**
     * A missing view or an out-of-range position throws inside the try. Binding of that row stops
     * at that step and the exception is only logged.
     */
    private void bindDefectiveBox(DefectiveBoxViewHolder holder, int position) {

        if(holder!=null){
            try{
                // The list animation is reloaded and set on every bind, including when a recycled
                // row is bound to a new record.
                holder.containerLayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.report_list_animation));

                // Only status "0" hides the send details and offers the send button
                switch (String.valueOf(defectiveBoxes.get(position).getStatus()).toLowerCase()){
                    // String.valueOf turns a null status into "null", which matches no case; an
                    // unmatched status leaves the icon and visibility that the recycled view had
                    // from its last binding.
                    case "1":
                        holder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_send_request));
                        holder.sendDetailsLayout.setVisibility(View.VISIBLE);
                        holder.sendIcon.setVisibility(View.GONE);
                        break;
                    case "2":
                        holder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.sucesses));
                        holder.sendDetailsLayout.setVisibility(View.VISIBLE);
                        holder.sendIcon.setVisibility(View.GONE);
                        break;
                    case "3":
                        holder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.rejected));
                        holder.sendDetailsLayout.setVisibility(View.VISIBLE);
                        holder.sendIcon.setVisibility(View.GONE);
                        break;
                    case "0":
                        holder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.pending));
                        holder.sendDetailsLayout.setVisibility(View.GONE);
                        holder.sendIcon.setVisibility(View.VISIBLE);
                        break;
                }

                // Labels are built by string concatenation, so a null field shows as the text
                // "null" after its prefix; only the date is set without a prefix.
                holder.dateText.setText(defectiveBoxes.get(position).getDate());
                holder.srNoText.setText("SR No. : "+defectiveBoxes.get(position).getVendorSrNo());
                holder.custIdText.setText("Cust. Id  : "+defectiveBoxes.get(position).getCustomerId());
                holder.oldBoxNoText.setText("Old Box No.   : "+defectiveBoxes.get(position).getOldBoxNo());
                holder.oldBoxTypeText.setText("Old Box Type : "+defectiveBoxes.get(position).getOldBoxType());
                holder.agingText.setText("Agging : "+defectiveBoxes.get(position).getAgingDays());
                holder.sendThroughText.setText("Send Through : "+defectiveBoxes.get(position).getSendThrough());

                // The listener captures this bind's position and reads the list when it is
                // clicked, so it uses whatever element is stored at that index at click time.
                holder.viewDetailsIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UtilityService.checkInternetConnection(activity)) {

                            // The record is handed to the details screen through the shared
                            // StaticUtility field; the intent itself carries only the service
                            // name.
                            StaticUtility.report_hash_id = defectiveBoxes.get(position).getHashId();

                            Intent intent = new Intent(activity, ServiceControler.class);
                            intent.putExtra("service", "defectiveboxdetails");
                            activity.startActivity(intent);

                        } else {
                            UtilityService.showToastMsg(activity, "NO INTERNET \nPlease Check Internet Connection & try again...!");
                        }
                    }
                });

                holder.sendIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UtilityService.checkInternetConnection(activity)) {
                            // Passes the whole record, whose old box number and hash id the dialog
                            // and the submit request both use.
                            loadFosAndShowDialog(defectiveBoxes.get(position));
                        } else {
                            UtilityService.showToastMsg(activity, "NO INTERNET \nPlease Check Internet Connection & try again...!");
                        }
                    }
                });


            }catch (IndexOutOfBoundsException | NullPointerException e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Its only caller is the send icon's listener, after the connectivity check. The loader shows
     * before the request is issued, each branch of the callback dismisses it, and the outer catch
     * dismisses it if issuing the request throws.
     */
    private void loadFosAndShowDialog(final AaDatum data){

        Dialog progress = UtilityService.showLoader(activity);
        progress.show();
        try{
            // The FOS list request is sent with an empty JSON object.
            JsonObject params=new JsonObject();
            ApiClientHolder.getInstance(activity).getApiClient()
                    .getDefectiveBoxFosList(params, new ResponseListener() {
                        @Override
                        public void onResponse(ResponseBody response) {
                            if (response.getStatus()==1){
                                // Status 1 means a body is present; it becomes the typed response
                                // by turning the object into a Gson JSON tree and reading that
                                // tree back as DefectiveBoxFosListResponce.
                                Gson parser=new Gson();
                                DefectiveBoxFosListResponce defectiveBoxFosListResponce=
                                        parser.fromJson(parser.toJsonTree(response.getObject()),DefectiveBoxFosListResponce.class);
                                try {
                                    if (defectiveBoxFosListResponce.getPayload()!=null) {

                                        // Session expiry is checked by message before the code,
                                        // and only when a payload exists; a null message throws
                                        // NullPointerException and ends in the generic toast
                                        // below.
                                        if (defectiveBoxFosListResponce.getMessage().equalsIgnoreCase("Session Expired")) {
                                            progress.dismiss();
                                            UtilityService.showToastMsg(activity, "Session Expired!");
                                        } else {

                                            if (defectiveBoxFosListResponce.getCode() == 200) {

                                                progress.dismiss();
                                                // The loader is dismissed before the dialog opens,
                                                // so the two never show together.
                                                showSendThroughDialog(defectiveBoxFosListResponce.getPayload().getFos(), data);

                                            } else {

                                                progress.dismiss();
                                                UtilityService.showToastMsg(activity, "Something went wrong...!");
                                            }
                                        }
                                    }else {

                                        progress.dismiss();
                                        UtilityService.showToastMsg(activity,"Not Get Any Response from Server, Please try again..!");
                                    }
                                }catch (NullPointerException e){

                                    progress.dismiss();
                                    UtilityService.showToastMsg(activity, "Something went wrong...!");
                                }
                            }else {

                                progress.dismiss();
                                UtilityService.showToastMsg(activity, "Something went wrong...!");
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
            progress.dismiss();
        }

    }

    /**
     * The spinner gets two fixed entries ahead of the FOS names, so spinner index i maps to
     * fos.get(i - 2). For FOS [A, B] the entries are the hint, "Direct to Firm", A and B, and
     * choosing B (index 3) sends the firm-user id of fos.get(1).
     */
    private void showSendThroughDialog(final List<Fo> fos,
                                       final AaDatum data){

        List<String> sendThroughList = new ArrayList<>();
        sendThroughList.add("select send through");
        sendThroughList.add("Direct to Firm");
        for (Fo fo:fos){
            sendThroughList.add(fo.getName());
        }

        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_send_defective_box);

        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.popupdialogAnimation;
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Not cancelable, so back presses and outside touches leave it open; only the cancel
        // button or a valid submit dismisses it.
        dialog.setCancelable(false);

        MaterialSpinner spinner = dialog.findViewById(R.id.msp_select_send_through);
        TextView oldBoxNoText = dialog.findViewById(R.id.tv_old_box_no);
        EditText remarkEdit = dialog.findViewById(R.id.et_remark);


        LinearLayout cancelLayout = dialog.findViewById(R.id.ll_cancel_dialog);
        LinearLayout submitLayout = dialog.findViewById(R.id.ll_submit_request);

        // Shows the old box number of the record the dialog was opened for.
        oldBoxNoText.setText(data.getOldBoxNo());

        spinner.setAdapter(new ArrayAdapter<String>(activity,R.layout.support_simple_spinner_dropdown_item,sendThroughList));

        dialog.show();

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The hint entry is rejected with a toast and the dialog stays open for another
                // choice.
                if (spinner.getSelectedIndex()==0)UtilityService.showToastMsg(activity,"Select Send Through");
                else {

                    // The key is generated from the current time in milliseconds concatenated with
                    // StaticUtility.syatem_imei, sent as the csrf value and appended to the shared
                    // log buffer.
                    String key= RequestKeyGenerator.generate(System.currentTimeMillis()+StaticUtility.syatem_imei);
                    StaticUtility.logTextFile.append("uniqueReqKey : "+key);

                    SubmitDefectiveBoxStatusRequest request = new SubmitDefectiveBoxStatusRequest();
                    request.setCsrf(key);
                    // Index 0 is the hint, 1 is "Direct to Firm", FOS entries start at 2
                    if (spinner.getSelectedIndex()==1)request.setSendThrough("0");
                    else request.setSendThrough(fos.get(spinner.getSelectedIndex()-2).getFirmuserId());
                    request.setServiceId(data.getHashId());
                    // The submitted status is always "1", the value whose rows show the
                    // send-request icon and hide the send button.
                    request.setStatus("1");
                    // An empty remark is sent as an empty string, and any other text is sent as
                    // typed.
                    if (remarkEdit.getText().toString().isEmpty())request.setRemark("");
                    else request.setRemark(remarkEdit.getText().toString());

                    submitStatus(request);

                    // The dialog closes as soon as submitStatus returns, before the server
                    // answers; the outcome appears later as a toast or a list reload.
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Uses the same loader and Gson conversion as the FOS request. On status 1 the loader is
     * dismissed before the payload is inspected, so the later branches only show a toast or reload
     * the list.
     */
    private void submitStatus(SubmitDefectiveBoxStatusRequest request){

        Dialog progress = UtilityService.showLoader(activity);
        progress.show();
        try{
            JsonObject params=new JsonObject();
            ApiClientHolder.getInstance(activity).getApiClient()
                    .submitDefectiveBoxStatus(request, new ResponseListener() {
                        @Override
                        public void onResponse(ResponseBody response) {
                            if (response.getStatus()==1){
                                Gson parser=new Gson();
                                SubmitDefectiveBoxStatusResponce submitDefectiveBoxStatusResponce=
                                        parser.fromJson(parser.toJsonTree(response.getObject()),SubmitDefectiveBoxStatusResponce.class);

                                progress.dismiss();
                                try {
                                    // A null payload gets the no-response toast, and a payload
                                    // with any code other than 200 gets the generic toast.
                                    if (submitDefectiveBoxStatusResponce.getPayload()!=null) {

                                        if (submitDefectiveBoxStatusResponce.getCode() == 200) {

                                            // The fragment in frame_service is cast to
                                            // DefectiveTalvoViaFragment. If none is found,
                                            // reloadList throws NullPointerException and the
                                            // generic toast is shown.
                                            DefectiveTalvoViaFragment fragment=
                                                    (DefectiveTalvoViaFragment)StaticUtility.holderFmg.findFragmentById(R.id.frame_service);
                                            fragment.reloadList();

                                        } else {

                                            UtilityService.showToastMsg(activity, "Something went wrong...!");
                                        }
                                    }else {

                                        UtilityService.showToastMsg(activity,"Not Get Any Response from Server, Please try again..!");
                                    }
                                }catch (NullPointerException e){

                                    UtilityService.showToastMsg(activity, "Something went wrong...!");
                                }
                            }else {

                                progress.dismiss();
                                UtilityService.showToastMsg(activity, "Something went wrong...!");
                            }
                        }
                    });
        }catch (Exception e){
            // Reached only if issuing the request throws; the loader is dismissed so it does not
            // stay on screen.
            e.printStackTrace();
            progress.dismiss();
        }

    }



}
