/*
 * Displays a read-only two-column list of accessories, showing each accessory's name and its
 * adjust value in the item_row layout. The list is read at bind time and never changed here.
 */
package app.adapter.boxsale;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.ncp.partyodudetails.Accessory;

import java.util.List;

public class OduAccessoryAdapter extends RecyclerView.Adapter<OduAccessoryAdapter.OduAccessoryViewHolder> {
    public Activity activity;
    public List<Accessory> accessories;
    public String tag = "ItemOduAccessory";

    public OduAccessoryAdapter(Activity activity, List<Accessory> accessories) {
        this.activity = activity;
        this.accessories = accessories;
    }

    @Override
    public OduAccessoryViewHolder onCreateViewHolder(ViewGroup vg, int vt) {
        View view = LayoutInflater.from(vg.getContext())
                .inflate(R.layout.item_row,vg,false);
        return new OduAccessoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OduAccessoryViewHolder vh, int i) {
        vh.itemNameText.setText(accessories.get(i).getName());
        // The adjust value fills the quantity column.
        vh.itemQtyText.setText(accessories.get(i).getAdjust());
    }

    @Override
    public int getItemCount() {
        return accessories.size();
    }

    /**
     * Looks up the two TextViews once per inflated row, so each bind only sets their text.
     */
    public class OduAccessoryViewHolder extends RecyclerView.ViewHolder {
        public TextView itemNameText, itemQtyText;

        public OduAccessoryViewHolder(View view) {
            super(view);
            itemNameText = view.findViewById(R.id.tv_item_name);
            itemQtyText = view.findViewById(R.id.tv_item_qty);
        }
    }
}
