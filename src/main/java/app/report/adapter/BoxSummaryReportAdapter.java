/*
 * Lists box summary rows, each a product name with its stock quantity, in a RecyclerView, where
 * null entries in the list become loading rows with a progress bar. Rows are display-only, with no
 * listeners and no network calls. The list is used as the caller passes it, and no method here
 * replaces it, so the caller must notify the adapter after changing it.
 */
package app.report.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.boxsummery.AaDatum;

import java.util.List;

public class BoxSummaryReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder tests the literal 0, so viewTypeItem has to stay 0.
     */
    private final int viewTypeItem=0;
    private final int viewTypeLoading=1;
    public String reportTag="IndBoxSummaryReport";
    public Activity activity;
    public List<AaDatum> items;
    public int selectedIndex=0;

    public BoxSummaryReportAdapter(Activity activity, List<AaDatum> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * We have two item view types viewTypeItem and viewTypeLoading;
     * a null item at position is shown as loading.
     * **/

    @Override
    public int getItemViewType(int position) {
        // For example, [item, null] gives types 0 and 1, so a trailing null shows the spinner.
        return items.get(position) == null ? viewTypeLoading:viewTypeItem;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which matches the view type because only type 0 builds a
        // BoxSummaryViewHolder.
        if(holder instanceof BoxSummaryViewHolder) {
            BoxSummaryViewHolder viewHolder = (BoxSummaryViewHolder) holder;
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
            View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_box_summary,parent,false);
            return new BoxSummaryViewHolder(view);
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

    private void bindItem(BoxSummaryViewHolder holder, int position){
        holder.container.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.report_list_animation));
        // With recycling off, each holder stays with the row it was first bound to.
        holder.setIsRecyclable(false);
        // Only non-null items reach here, since null entries get the loading view type and a
        // LoadingViewHolder.
        holder.boxNameText.setText(items.get(position).getProductName());
        // String concatenation turns a quantity of 12 into "QTY : 12", and a null quantity into
        // "QTY : null".
        holder.qtyText.setText("QTY : "+items.get(position).getStockQty());
    }

    /**
     * Looks up the name, quantity and animated container views once per inflated row.
     */
    public class BoxSummaryViewHolder extends RecyclerView.ViewHolder {

        public TextView boxNameText, qtyText;
        public LinearLayout container;

        public BoxSummaryViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.view_conatainer);
            boxNameText=itemView.findViewById(R.id.tv_box_name);
            qtyText=itemView.findViewById(R.id.tv_box_qty);
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder{

        public ProgressBar progressBar;
        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar=itemView.findViewById(R.id.progress_load);
        }
    }
}
