/*
 * Lists top-up categories by title as single-line item_ind_item rows in a RecyclerView. A tap
 * reports the chosen Payload to the RechargeWithServiceSaleFragment in frame_service through
 * onSubCategorySelected. It then asks that same fragment to load recharge SIMs for the entry's
 * hash id. The Payload here is the category model, which is a different type from the subcategory
 * Payload used by IndProductAdapter.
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
import com.brivitra.r_sales.models.topup.category.Payload;
import com.brivitra.r_sales.utility.StaticUtility;

import app.party.lists.RechargeWithServiceSaleFragment;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {

    public List<Payload> categories;
    public Activity activity;
    public String tag = "IndSubCategory";







    public SubCategoryAdapter(Activity activity, List<Payload> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, final int position) {
        holder.titleView.setText(categories.get(position).getTitle());
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment is looked up through the shared StaticUtility.holderFmg manager on
                // every tap. It must be a RechargeWithServiceSaleFragment for the cast to succeed.
                RechargeWithServiceSaleFragment topUpSalesFragment = (RechargeWithServiceSaleFragment) StaticUtility.holderFmg.findFragmentById(R.id.frame_service);
                // The selection is reported before the SIM load is requested, and both calls use
                // the same row, so the fragment learns which subcategory was chosen before loading
                // SIMs for its hash id.
                topUpSalesFragment.onSubCategorySelected(categories.get(position));
                topUpSalesFragment.loadRechargeSims(categories.get(position).getHashId());
            }
        });


    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ind_item, parent, false);
        return new SubCategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout parentLayout;
        public TextView titleView;

        public SubCategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_name);
            parentLayout = itemView.findViewById(R.id.ll_parent_view);
        }
    }
}
