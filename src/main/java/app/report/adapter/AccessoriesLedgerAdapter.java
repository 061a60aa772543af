/*
 * Shows accessory stock ledger entries in a RecyclerView and opens a detail screen when a row is
 * tapped. A null entry in the list becomes a loading row with a progress bar, and any other entry
 * gets the ledger row layout. onBindViewHolder sends each data holder to bindItemRow, which fills
 * the text fields and the stock-direction tint and attaches a click listener that calls
 * openLedgerDetail. That method stores the entry's ref hash id in a StaticUtility field and starts
 * ServiceControler with a "service" extra that names the screen.
 */
package app.report.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.accessoriesledger.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.List;

public class AccessoriesLedgerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final String tag = AccessoriesLedgerAdapter.class.getName();
    /**
     * Entries to display, held by reference to the caller's list. A null element marks a loading
     * placeholder row (see getItemViewType).
     */
    public List<AaDatum> items;
    public Activity activity;
    /**
     * View type for data rows. The loading row uses the literal 1 in getItemViewType.
     */
    private final int viewTypeItem = 0;

    public AccessoriesLedgerAdapter(Activity activity, List<AaDatum> itemsIN) {
        this.activity = activity;
        this.items = itemsIN ;
    }

    /**
     * Picks the detail screen from the entry's ref type, compared without regard to case: "sale"
     * or "SALE" opens the accessory ledger view, and any other value opens received-stock details.
     * The id travels in a StaticUtility field that is set before startActivity; the intent carries
     * only the "service" extra. The v parameter is not read.
     */
    private void openLedgerDetail(AaDatum item , View  v){

            if (item.getRefType().equalsIgnoreCase("sale")) {
                StaticUtility.selectedAccLedgerReport = item.getRefHashId();
                Intent intent = new Intent(activity, ServiceControler.class);
                intent.putExtra("service", "viewaccessoryledger");
                activity.startActivity(intent);
            } else {
                StaticUtility.selectedReceivedStokeId = item.getRefHashId();
                Intent intent = new Intent(activity, ServiceControler.class);
                intent.putExtra("service", "recievedstokedetails");
                activity.startActivity(intent);
            }
    }
    private void bindItemRow(AccessoryViewHolder holder, final int position) {

        // The entry is captured here, so the click listener later acts on this entry and not on
        // whatever sits at position when the row is tapped.
        final AaDatum item = items.get(position);

        holder.dateText.setText(item.getDate());
        holder.challanText.setText(item.getChallanInvoice());
        holder.sourceDestinationText.setText(item.getSourceDestination());
        // Appends " | " after the sub-category as a separator ahead of the product name.
        holder.subCategoryText.setText(item.getSubCategory()+" | ");
        holder.productNameText.setText(item.getProductName());
        // A null or "-" stock-in counts as stock out. Example: stockIn "5" shows "STOKE IN : 5"
        // with the status_fail tint; stockIn "-" with stockOut "3" shows "STOKE OUT : 3" with
        // status_success.
        if (item.getStockIn() != null && !item.getStockIn().equalsIgnoreCase("-")){
            holder.stockInOutText.setText("STOKE IN : "+ item.getStockIn());
            holder.stockStatusBackground.setBackgroundTintList(activity.getResources().getColorStateList(R.color.status_fail));
        } else {
            holder.stockInOutText.setText("STOKE OUT : "+ item.getStockOut());
            holder.stockStatusBackground.setBackgroundTintList(activity.getResources().getColorStateList(R.color.status_success));
        }


        holder.rowParent.setOnClickListener(v -> {

                        openLedgerDetail(item,v);
                    });

    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to view type 1, and onCreateViewHolder turns any type other than
        // viewTypeItem into a LoadHolder.
        return items.get(position)== null? 1: viewTypeItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == viewTypeItem) {
            View v =  LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_accessories_ledger_report, parent, false);
            return new AccessoryViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_load_item_ui, parent, false);
            return new LoadHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, which onCreateViewHolder chose from the same
        // getItemViewType result.
        if (holder instanceof AccessoryViewHolder) {
            bindItemRow((AccessoryViewHolder) holder, position);
        } else if (holder instanceof LoadHolder) {
            bindLoadRow((LoadHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so RecyclerView then asks for no view types and binds
        // nothing.
        return items == null ? 0 : items.size();

    }


    public static class AccessoryViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rowParent;
        public TextView challanText, stockInOutText, dateText, sourceDestinationText, subCategoryText, productNameText;
        public LinearLayout stockStatusBackground;

        public AccessoryViewHolder(@NonNull View itemView) {
            super(itemView);

            rowParent = itemView.findViewById(R.id.ll_parent_view);
            challanText = itemView.findViewById(R.id.tv_challan_no);
            stockInOutText = itemView.findViewById(R.id.tv_stoke_in_out);
            dateText = itemView.findViewById(R.id.tv_date);
            sourceDestinationText = itemView.findViewById(R.id.tv_sourse_destination);
            subCategoryText = itemView.findViewById(R.id.tv_sub_category);
            productNameText = itemView.findViewById(R.id.tv_product_name);
            stockStatusBackground = itemView.findViewById(R.id.bg_stock_status);



        }
    }

    /**
     * Does no binding, so the loading row shows its inflated layout unchanged.
     */
    private void bindLoadRow(LoadHolder load, int position) {

    }

    public static class LoadHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;



        public LoadHolder(@NonNull View loadView) {
            super(loadView);
            progressBar =  loadView.findViewById(R.id.progress_load);

        }
    }
}
