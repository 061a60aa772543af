/*
 * Lists the products of a chosen subcategory as single-line rows in a RecyclerView. A tap hands
 * the product's Payload to onProductSelected on the RechargeWithServiceSaleFragment shown in
 * frame_service. The adapter keeps no selection state of its own. The fragment is looked up again
 * on each tap through the shared StaticUtility.holderFmg fragment manager rather than stored.
 */
package app.adapter.topup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.topup.subcategory.Payload;
import com.brivitra.r_sales.utility.StaticUtility;

import app.party.lists.RechargeWithServiceSaleFragment;

import java.util.List;

public class IndProductAdapter extends RecyclerView.Adapter<IndProductAdapter.IndProductViewHolder> {

    public List<Payload> payloads;
    public Activity activity;
    public String tag = "IndProduct";


    public IndProductAdapter(Activity activity, List<Payload> payloads) {
        this.activity = activity;
        this.payloads = payloads;
    }

    @Override
    public void onBindViewHolder(IndProductViewHolder holder, final int position) {
        // The label joins the subcategory code and the name with an underscore, so code "A1" with
        // name "Plan" shows as "A1_Plan".
        holder.itemNameView.setText(payloads.get(position).getSubCategoryCode()+"_"+payloads.get(position).getName());
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast needs the fragment in frame_service to be a
                // RechargeWithServiceSaleFragment at the moment of the tap. The position used is
                // the one captured when this row was bound.
                RechargeWithServiceSaleFragment topUpSalesFragment = (RechargeWithServiceSaleFragment) StaticUtility.holderFmg.findFragmentById(R.id.frame_service);
                topUpSalesFragment.onProductSelected(payloads.get(position));
            }
        });


    }

    @Override
    public IndProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ind_item, parent, false);
        return new IndProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return payloads.size();
    }

    public class IndProductViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout parentLayout;
        public TextView itemNameView;

        public IndProductViewHolder(View itemView) {
            super(itemView);
            itemNameView = itemView.findViewById(R.id.tv_item_name);
            parentLayout = itemView.findViewById(R.id.ll_parent_view);
        }
    }
}
