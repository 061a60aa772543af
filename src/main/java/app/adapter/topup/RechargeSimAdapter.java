/*
 * Lists the recharge SIMs as single-line item_ind_item rows in a RecyclerView. A tap passes the
 * chosen RechargeSim to onRechargeSimSelected on the RechargeWithServiceSaleFragment found in
 * frame_service. That fragment is looked up through the shared StaticUtility.holderFmg manager on
 * every tap and is never stored.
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
import com.brivitra.r_sales.models.topup.rechargesim.RechargeSim;
import com.brivitra.r_sales.utility.StaticUtility;

import app.party.lists.RechargeWithServiceSaleFragment;

import java.util.List;

public class RechargeSimAdapter extends RecyclerView.Adapter<RechargeSimAdapter.RechargeSimViewHolder> {

    public List<RechargeSim> simList;
    public Activity activity;
    public String tag = "IndRechargeSim";


    public RechargeSimAdapter(Activity activity, List<RechargeSim> simList) {
        this.activity = activity;
        this.simList = simList;
    }

    @Override
    public void onBindViewHolder(RechargeSimViewHolder holder, final int position) {
        // Each label is the name, then " : ", then the value of getLapuNo, so name "Main" with
        // number "9000" shows as "Main : 9000".
        holder.itemNameView.setText(simList.get(position).getName()+" : "+simList.get(position).getLapuNo());
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast holds only while a RechargeWithServiceSaleFragment occupies
                // frame_service. The position passed on is the one captured when this row was
                // bound.
                RechargeWithServiceSaleFragment topUpSalesFragment = (RechargeWithServiceSaleFragment) StaticUtility.holderFmg.findFragmentById(R.id.frame_service);
                topUpSalesFragment.onRechargeSimSelected(simList.get(position));
            }
        });


    }

    @Override
    public RechargeSimViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same item_ind_item layout as the product and subcategory adapters, so all three
        // selector lists share one row look and the same view ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ind_item, parent, false);
        return new RechargeSimViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return simList.size();
    }

    public class RechargeSimViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout parentLayout;
        public TextView itemNameView;

        public RechargeSimViewHolder(View itemView) {
            super(itemView);
            itemNameView = itemView.findViewById(R.id.tv_item_name);
            parentLayout = itemView.findViewById(R.id.ll_parent_view);
        }
    }
}
