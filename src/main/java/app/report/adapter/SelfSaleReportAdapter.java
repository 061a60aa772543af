/*
 * Shows self-sale entries in a RecyclerView with their challan number, date, party and receive
 * type, and opens a detail screen on request. Null list entries become loading rows, and the rest
 * use the box-sale row layout. bindItemRow fills each row, strikes through the challan number of
 * entries with status "3" and hides their delete icon, and its listeners capture the bound
 * position. The detail button stores the entry's hash id in StaticUtility and starts
 * ServiceControler, while the delete icon calls delete with the same hash id.
 */
package app.report.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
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
import com.brivitra.r_sales.models.allreports.selfsale.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.network.RequestKeyGenerator;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class SelfSaleReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AaDatum> items;

    public Activity activity;
    /**
     * View type ids. getItemViewType returns viewTypeLoad for null entries, and onCreateViewHolder
     * inflates the loading row for any type other than viewTypeItem.
     */
    private final int viewTypeItem = 0;
    private final int viewTypeLoad = 1;

    public String reportName ="IndSelfSaleReport";
    public int lastPosition=0;

    public SelfSaleReportAdapter(Activity activity, List<AaDatum> itemsIN) {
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
                        .inflate(R.layout.item_row_box_sale_list_report, parent, false);
                return new SelfSaleViewHolder(v);
            } else {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_load_item_ui, parent, false);
                return new LoadHolder(v);
            }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelfSaleViewHolder) {
            bindItemRow((SelfSaleViewHolder) holder, position);
        } else if (holder instanceof LoadHolder) {
            bindLoadRow((LoadHolder) holder, position);
        }

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();

    }

    /**
     * Fills one self-sale row. The listeners look up items by the position captured here, so after
     * a list change they read whichever entry then occupies that index.
     */
    private void bindItemRow(SelfSaleViewHolder holder, final int position) {


        holder.rowParent.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.report_list_animation));
        // The holder is kept out of the recycle pool, so it is not handed to another position with
        // these listeners still attached.
        holder.setIsRecyclable(false);
        // A NullPointerException here stops the bind at that point; later views and listeners then stay unset.
        try {
             holder.invoiceText.setText(items.get(position).getChallanNo());
            holder.dateText.setText(items.get(position).getDate());
            holder.partyNameText.setText(items.get(position).getPartyName());
            holder.receiveTypeText.setText(items.get(position).getRecvTypeDisplay());
            // Status "3" adds the strike-through flag to the challan number and hides delete;
            // other statuses show delete. The flag is ORed into the existing paint flags, so the
            // other flags are kept.
            if ("3".equalsIgnoreCase(items.get(position).getStatus())) {
                holder.invoiceText.setPaintFlags(holder.invoiceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.deleteIcon.setVisibility(View.GONE);
            }
            else
            {
                holder.deleteIcon.setVisibility(View.VISIBLE);
            }

            holder.viewDetailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening the detail needs a connection; without one, only a toast is
                        // shown.
                        if (UtilityService.checkInternetConnection(activity)) {

                            // The hash id reaches the next screen through this StaticUtility
                            // field. The intent carries only the "service" extra.
                            StaticUtility.report_hash_id = items.get(position).getHashId();
                            Intent intent = new Intent(activity, ServiceControler.class);
                            intent.putExtra("service", "viewselfsale");
                            activity.startActivity(intent);
                        } else {
                            UtilityService.showToastMsg(activity, "NO INTERNET \nPlease Check Internet Connection & try again...!");
                        }


                    }
                });
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the captured entry's hash id to delete on tap, with no confirmation
                    // step.
                    delete(items.get(position).getHashId());
                }
            });

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    // Builds the delete request parameters; no request is sent from here.
    private void delete(final String delete_id) {

        Calendar cal = Calendar.getInstance();
    SimpleDateFormat steDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // The key source is the current epoch milliseconds as text plus syatem_imei, passed
        // through RequestKeyGenerator.generate. The result becomes the "_csrf" property next to
        // "delete_id".
        String todayDate = System.currentTimeMillis()+"";
        String uniqueReqKey = todayDate + StaticUtility.syatem_imei;
        uniqueReqKey = RequestKeyGenerator.generate(uniqueReqKey);
        // Logs only that a key was made, not its value.
        StaticUtility.logTextFile.append("uniqueReqKey generated");

        JsonObject params = new JsonObject();
        params.addProperty("_csrf", uniqueReqKey);
        params.addProperty("delete_id", delete_id);
    }


    /**
     * Holds the views of one self-sale row, looked up once when the holder is created.
     */
    public class SelfSaleViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rowParent;
        public ImageView  deleteIcon;
        public TextView invoiceText, dateText, partyNameText , receiveTypeText;

        public Button  viewDetailButton ;



        public SelfSaleViewHolder(@NonNull View itemView) {
            super(itemView);

            rowParent = (LinearLayout) itemView.findViewById(R.id.ll_row_parent);
            invoiceText = (TextView) itemView.findViewById(R.id.tv_invoice);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            partyNameText = itemView.findViewById(R.id.tv_party_name);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete);
            receiveTypeText = (TextView) itemView.findViewById(R.id.tv_receive_type);
            viewDetailButton = (Button) itemView.findViewById(R.id.btn_view_detail);



        }
    }

    /**
     * Does no binding, so the loading row shows its inflated layout unchanged.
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
