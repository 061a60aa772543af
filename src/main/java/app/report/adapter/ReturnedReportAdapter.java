/*
 * Shows returned-stock entries in a RecyclerView, with buttons to open an entry's detail screen
 * and to delete the entry on the server. Null list entries become loading rows, and the others use
 * the returned-list row layout. bindItemRow fills each row and attaches listeners that capture the
 * bound position. The detail listener stores the entry's hash id in StaticUtility before starting
 * ServiceControler. The delete listener calls delete, which posts a keyed request through the
 * shared API client and reports the outcome in a toast.
 */
package app.report.adapter;

import android.app.Activity;
import android.content.Intent;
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

public class ReturnedReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AaDatum> items;

    public Activity activity;
    /**
     * View type ids. getItemViewType returns viewTypeLoad for null entries.
     */
    private final int viewTypeItem = 0;
    private final int viewTypeLoad = 1;

    public String reportName ="IndReturnedReport";
    public int lastPosition=0;

    public ReturnedReportAdapter(Activity activity, List<AaDatum> itemsIN) {
        this.activity = activity;
        this.items = itemsIN ;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? viewTypeLoad : viewTypeItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == viewTypeItem) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_row_returned_list_report, parent, false);
                return new ReturnedViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_load_item_ui, parent, false);
                return new LoadHolder(v);
            }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReturnedViewHolder) {
            bindItemRow((ReturnedViewHolder) holder, position);
        } else if (holder instanceof LoadHolder) {
            bindLoadRow((LoadHolder) holder, position);
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();

    }

    /**
     * Fills one returned-entry row. The listeners read items at the position captured here, so if
     * the list changes before a tap they act on whatever entry then sits at that index.
     */
    private void bindItemRow(ReturnedViewHolder holder, final int position) {


        holder.rowParent.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.report_list_animation));
        // Keeps this holder out of the recycle pool, so it is not reused for another position
        // while these listeners are attached.
        holder.setIsRecyclable(false);
        // A NullPointerException here stops the bind at that point. The views
        // and listeners below it then stay unset.
        try {
             holder.invoiceText.setText(items.get(position).getChallanNo());
            holder.dateText.setText(items.get(position).getDate());
            holder.partyNameText.setText(items.get(position).getPartyName());
            // Status "3" hides the delete icon, and any other status shows it. Both branches set
            // visibility, so the result never depends on an earlier bind.
            if ("3".equalsIgnoreCase(items.get(position).getStatus())) {

                holder.deleteIcon.setVisibility(View.GONE);
            }
            else
            {
                holder.deleteIcon.setVisibility(View.VISIBLE);
            }

            holder.viewDetailButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen opens only when there is a connection; otherwise a toast
                    // is shown and no state changes.
                    if (UtilityService.checkInternetConnection(activity)) {

                        // The hash id is passed through a StaticUtility field set before
                        // startActivity. The intent carries only the "service" extra that names
                        // the screen.
                        StaticUtility.report_hash_id = items.get(position).getHashId();
                        Intent intent = new Intent(activity, ServiceControler.class);
                        intent.putExtra("service", "returnedDetail");
                        activity.startActivity(intent);
                    } else {
                        UtilityService.showToastMsg(activity, "NO INTERNET \nPlease Check Internet Connection & try again...!");
                    }


                }
            });
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes as soon as the icon is tapped, with no connection check or
                    // confirmation here.
                    delete(items.get(position).getHashId());
                }
            });

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Sends a delete for the given hash id and reports the server status in a toast. The list is
     * not changed here, so the row stays until the adapter's data is replaced.
     */
    private void delete(final String delete_id) {

        Calendar cal = Calendar.getInstance();
    SimpleDateFormat steDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // todayDate holds the current epoch milliseconds as text. It is joined with syatem_imei
        // and passed through RequestKeyGenerator.generate to produce the "_csrf" value.
        String todayDate = System.currentTimeMillis()+"";
        String uniqueReqKey = todayDate + StaticUtility.syatem_imei;
        uniqueReqKey = RequestKeyGenerator.generate(uniqueReqKey);
        StaticUtility.logTextFile.append("uniqueReqKey generated");

        JsonObject params = new JsonObject();
        params.addProperty("_csrf", uniqueReqKey);
        params.addProperty("delete_id", delete_id);
        try {

            ApiClientHolder.getInstance(activity).getApiClient().deleteReturned(params,new ResponseListener(){

                @Override
                public void onResponse(ResponseBody response) {
                    // Only status 1 counts as success; every other status shows the failure toast.
                    if (response.getStatus() == 1) {
                        UtilityService.showToastMsg(activity, "Delete Successfully");
                    } else {
                        UtilityService.showToastMsg(activity, "Something went wrong\nFailed to Delete, try again  ...!");
                    }
                }



            });

           } catch (Exception e) {
            // Exceptions raised while building or issuing the call are printed, and the user gets
            // no toast.
            e.printStackTrace();
        }
    }


    public class ReturnedViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rowParent;
        public ImageView  deleteIcon;
        public TextView invoiceText, dateText, partyNameText;
        public Button  viewDetailButton ;



        public ReturnedViewHolder(@NonNull View itemView) {
            super(itemView);

            rowParent = (LinearLayout) itemView.findViewById(R.id.ll_row_parent);
            invoiceText = (TextView) itemView.findViewById(R.id.tv_invoice);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            partyNameText = itemView.findViewById(R.id.tv_party_name);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete);
            viewDetailButton = (Button) itemView.findViewById(R.id.btn_view_detail);



        }
    }

    /**
     * Does no binding, so the loading row keeps its inflated layout.
     */
    private void bindLoadRow(LoadHolder load, int position) {

    }

    public class LoadHolder extends RecyclerView.ViewHolder {



        public ProgressBar progressBar;



        public LoadHolder(@NonNull View loadView) {
            super(loadView);
            progressBar =  loadView.findViewById(R.id.progress_load);



        }
    }
}
