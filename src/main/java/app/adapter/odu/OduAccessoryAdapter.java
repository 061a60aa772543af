/*
 * Lists accessories, each showing its name, its calculated quantity, its current stock and the
 * adjustment between the two, in a ListView-style list. Tapping a row stores that accessory's
 * party id and product id in static fields of StaticUtility. It then opens ServiceControler with
 * the service key oduaccessoryDetail.
 */
package app.adapter.odu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.odulist.Accessory;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.List;

public class OduAccessoryAdapter extends BaseAdapter {
    public Activity activity;
    public List<Accessory> accessories;

    /**
     * The no-argument constructor leaves both fields null, so they must be assigned before the
     * adapter is attached, because getCount reads the list.
     */
    public OduAccessoryAdapter() {}

    public OduAccessoryAdapter(Activity activity, List<Accessory> accessories){
        this.activity = activity;
        this.accessories = accessories;
    }

    @Override
    public int getCount() {
        return accessories.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LinearLayout.inflate(activity, R.layout.item_row_odu_accessory, null);
        LinearLayout viewContainer = convertView.findViewById(R.id.view_container);
        TextView tvItemName = convertView.findViewById(R.id.tv_item_name);
        TextView tvAllotedQty = convertView.findViewById(R.id.tv_alloted_qty);
        TextView tvUsedQty = convertView.findViewById(R.id.tv_used_qty);
        TextView tvAdjustQty = convertView.findViewById(R.id.tv_adjust_qty);

        tvItemName.setText(accessories.get(position).getItemName());
        tvAllotedQty.setText("Calculate : "+accessories.get(position).getAlloted_quantity());
        tvUsedQty.setText("Current : "+accessories.get(position).getStock());
        // The adjustment is current stock minus the allotted quantity, with both parsed as
        // integers. Stock "10" with allotted "7" shows "Adjust : 3", and stock "4" with allotted
        // "6" shows "Adjust : -2". If either value is not a whole number, parseInt throws.
        tvAdjustQty.setText("Adjust : "+String.valueOf(Integer.parseInt(accessories.get(position).getStock()) - Integer.parseInt(accessories.get(position).getAlloted_quantity())));

        viewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are written to shared static fields before the activity starts, because
                // the intent carries only the service key. A later tap on another row overwrites
                // them.
                StaticUtility.oduPartyId = accessories.get(position).getPartyId();
                StaticUtility.oduProductId = accessories.get(position).getProduct_id();
                Intent intent = new Intent(activity, ServiceControler.class);
                intent.putExtra("service", "oduaccessoryDetail");
                activity.startActivity(intent);
            }
        });

        return convertView;
    }
}
