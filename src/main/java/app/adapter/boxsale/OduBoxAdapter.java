/*
 * Displays a read-only two-column list of boxes, showing each box's name and its stock, using the
 * same item_row layout as the accessory list. The list is read at bind time and never changed
 * here.
 */
package app.adapter.boxsale;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.ncp.partyodudetails.Box;

import java.util.List;

public class OduBoxAdapter extends RecyclerView.Adapter<OduBoxAdapter.OduBoxViewHolder> {
    public Activity activity;
    public List<Box> boxes;
    public String tag = "ItemOduBox";

    public OduBoxAdapter(Activity activity, List<Box> boxes) {
        this.activity = activity;
        this.boxes = boxes;
    }

    @Override
    public OduBoxViewHolder onCreateViewHolder(ViewGroup vg, int vt) {
        View view = LayoutInflater.from(vg.getContext())
                .inflate(R.layout.item_row,vg,false);
        return new OduBoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OduBoxViewHolder vh, int i) {
        vh.itemNameText.setText(boxes.get(i).getBoxName());
        // Stock is shown in the quantity column.
        vh.itemQtyText.setText(boxes.get(i).getStock());
    }

    @Override
    public int getItemCount() {
        return boxes.size();
    }

    /**
     * Looks up both TextViews once per inflated row for reuse across binds.
     */
    public class OduBoxViewHolder extends RecyclerView.ViewHolder {
        public TextView itemNameText, itemQtyText;

        public OduBoxViewHolder(View view) {
            super(view);
            itemNameText = view.findViewById(R.id.tv_item_name);
            itemQtyText = view.findViewById(R.id.tv_item_qty);
        }
    }
}
