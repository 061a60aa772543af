/*
 * Shows a paged list of box sale report rows in a RecyclerView, where a null entry in the list
 * stands for a loading row with a progress bar. Each real row shows the challan number, date,
 * party name and receive type. Status "3" strikes through the number and hides the delete icon.
 * The detail button stores the row's hash id in StaticUtility.report_hash_id and then starts
 * ServiceControler, whose intent carries only the service name. The delete icon runs a chain:
 * confirmDelete opens a confirmation dialog, its OK button calls deleteById, and that posts the
 * hash id with a fresh request key to the deleteBoxSale API and shows a toast with the outcome.
 */
package app.report.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.ncp.boxsale.boxsalereport.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.network.RequestKeyGenerator;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Keeps the caller's list by reference and has no method that changes or refreshes it, so whoever
 * edits the list must notify this adapter.
 */
public class BoxSaleReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder tests the literal 0, so viewTypeItem has to stay 0 for real rows to get
     * the item layout.
     */
    private final int viewTypeItem=0;
    private final int viewTypeLoading=1;
    public String reportTag="IndBoxSaleReport";
    public Activity activity;
    public List<AaDatum> items;
    public int selectedIndex=0;

    public BoxSaleReportAdapter(Activity activity, List<AaDatum> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView asks for no positions and getItemViewType
        // is not reached with a null list.
        return items == null ? 0 : items.size();
    }

    /**
     * We have two item view types viewTypeItem and viewTypeLoading;
     * a null item at position is shown as loading.
     * **/

    @Override
    public int getItemViewType(int position) {
        // For example, a list of [row, row, null] yields types 0, 0 and 1, so the last cell is
        // drawn as a spinner.
        return items.get(position) == null ? viewTypeLoading:viewTypeItem;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by view type; the two agree because
        // onCreateViewHolder builds a BoxSaleViewHolder only for type 0.
        if(holder instanceof BoxSaleViewHolder) {
            BoxSaleViewHolder viewHolder = (BoxSaleViewHolder) holder;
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
        // Any type other than 0 falls to the loading layout, so an unexpected view type still gets
        // a holder.
        if(viewType==0){
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_box_sale_list_report,parent,false);
            return new BoxSaleViewHolder(view);
        }else{
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_item_ui,parent,false);
            return new LoadingViewHolder(view);
        }
    }

    /**
     * Nothing to bind: the loading row only shows its progress bar as inflated.
     */
    private void bindLoading(LoadingViewHolder holder, int position) {
    }

    /**
     * We bind the item view holder with its data in bindItem method,
     * called from onBindViewHolder.
     * **/

    private void bindItem(BoxSaleViewHolder holder, int position){
        // The animation is set on every bind, so a row animates each time it is bound.
        holder.container.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.report_list_animation));
        // With recycling turned off, each holder serves one row, so state set below, such as the
        // strike-through paint flag, stays with that row.
        holder.setIsRecyclable(false);
        // A null field that is dereferenced throws inside this block. The exception is only
        // printed, and the rest of the row, including its click listeners, stays unbound.
        try {
            holder.invoiceText.setText(items.get(position).getChallanNo());
            holder.dateText.setText(items.get(position).getDate());
            holder.partyNameText.setText(items.get(position).getPartyName());
            holder.receiveTypeText.setText(items.get(position).getRecvTypeDisplay());
            // The literal is the receiver, so a null status simply fails the test. Any status
            // other than "3", null included, shows the delete icon.
            if("3".equalsIgnoreCase(items.get(position).getStatus()))
            {
                // OR-ing in the flag keeps the view's other paint flags, such as font settings.
                holder.invoiceText.setPaintFlags(holder.invoiceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.deleteIcon.setVisibility(View.GONE);
            }else{
                holder.deleteIcon.setVisibility(View.VISIBLE);
            }

            // The listener captures position and reads the item at that index from the list at
            // click time.
            holder.detailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a connection nothing is started, and only a toast is shown.
                    if (UtilityService.checkInternetConnection(activity)) {
                        // The hash id is passed to the next screen through this static field; the
                        // intent carries only "boxsaleDetail".
                        StaticUtility.report_hash_id = items.get(position).getHashId();
                        Intent boxsaleDetail = new Intent(activity, ServiceControler.class);
                        boxsaleDetail.putExtra("service", "boxsaleDetail");
                        activity.startActivity(boxsaleDetail);
                    } else {
                        UtilityService.showToastMsg(activity, "NO INTERNET \nPlease Check Internet Connection & try again...!");
                    }
                }
            });

            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through confirmDelete so that the user confirms before any request is
                    // sent.
                    confirmDelete(BoxSaleReportAdapter.this,items.get(position).getHashId());
                }
            });
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Looks up the row views once from item_row_box_sale_list_report when the holder is created.
     */
    public class BoxSaleViewHolder extends RecyclerView.ViewHolder {

        public TextView  invoiceText,dateText,partyNameText,receiveTypeText;
        public LinearLayout container;
        public ImageView deleteIcon;
        public Button detailButton;

        public BoxSaleViewHolder(@NonNull View itemView) {
            super(itemView);
            container=itemView.findViewById(R.id.ll_row_parent);
            deleteIcon=itemView.findViewById(R.id.iv_delete);
            invoiceText =itemView.findViewById(R.id.tv_invoice);
            dateText =itemView.findViewById(R.id.tv_date);
            partyNameText =itemView.findViewById(R.id.tv_party_name);
            receiveTypeText =itemView.findViewById(R.id.tv_receive_type);
            detailButton=itemView.findViewById(R.id.btn_view_detail);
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
     * Static entry that forwards to the given adapter's confirmation dialog, so code holding an
     * adapter can start the confirm-then-delete flow.
     */
    public static void confirmDelete(BoxSaleReportAdapter adapter,String delete_id)
    {
        adapter.showConfirmDialog(delete_id);
    }

    private void showConfirmDialog(String deleteId)
    {
        // The dialog is built on the adapter's activity, so that activity must still be showing
        // when a delete icon is clicked.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_confirmation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so pressing back or tapping outside closes it without deleting, just like
        // the cancel button.
        dialog.setCancelable(true);

        TextView tv_desc = dialog.findViewById(R.id.tv_desc);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = dialog.findViewById(R.id.btn_ok);

        tv_desc.setText("Are You Sure!\n Do You Want to Delete This Item?");

        // Listeners are attached after show; they only handle later taps, so this order changes
        // nothing.
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first and then the request is sent; the list is not touched
                // here.
                dialog.dismiss();
                deleteById(BoxSaleReportAdapter.this,deleteId);
            }
        });

    }

    /**
     * Static entry that forwards the id to the adapter's request method.
     */
    public static void deleteById(BoxSaleReportAdapter adapter,String delete_id)
    {
        adapter.sendDeleteRequest(delete_id);
    }

    private void sendDeleteRequest(String deleteId)
    {
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat cdf = new SimpleDateFormat("dd-MM-yyyy");
        long stCurrentTimeMillis = System.currentTimeMillis();
        // The request key is generated from the current time in milliseconds joined with
        // StaticUtility.syatem_imei as text, and it is sent as _csrf.
        String uniqueReqKey = RequestKeyGenerator.generate(stCurrentTimeMillis + StaticUtility.syatem_imei);
        // Appended to the shared StaticUtility.logTextFile buffer.
        StaticUtility.logTextFile.append("uniqueReqKey : "+uniqueReqKey);

        JsonObject params = new JsonObject();
        params.addProperty("_csrf",uniqueReqKey);
        // delete_id is the row's hash id, handed down from the delete icon through the dialog.
        params.addProperty("delete_id",deleteId);

        try {
            ApiClientHolder.getInstance(activity).getApiClient().deleteBoxSale(params, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody response) {
                    // Status 1 is success; any other status shows the failure toast. In both cases
                    // the list stays as it is, so the row remains until the caller reloads it.
                    if(response.getStatus()==1)
                    {
                        UtilityService.showToastMsg(activity,"Delete Successfully");
                    }else
                    {
                        UtilityService.showToastMsg(activity,"Something went wrong\nFailed to Delete, try again  ...!");
                    }
                }
            });
        }catch (Exception e)
        {
            // Exceptions while building or queuing the call are only printed, and no toast is
            // shown.
            e.printStackTrace();
        }
    }
}
