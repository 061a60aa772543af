/*
 * Shows each box item's name and "Stock : " followed by its stock value, using one newly inflated
 * item_row_odu_box row per position. The row count comes from the list given to the constructor.
 */
package app.adapter.odu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.odulist.Box;

import java.util.List;

public class OduBoxAdapter extends BaseAdapter {

    public Activity activity;
    public List<Box> boxes;

    /**
     * The no-argument constructor leaves activity and boxes null; both must be set first, because
     * getCount and getView read them.
     */
    public OduBoxAdapter() {}

    public OduBoxAdapter(Activity activity, List<Box> boxes) {
        this.activity = activity;
        this.boxes = boxes;
    }

    @Override
    public int getCount() {
        return boxes.size();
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
        convertView = LinearLayout.inflate(activity, R.layout.item_row_odu_box, null);
        LinearLayout viewContainer = convertView.findViewById(R.id.view_container);
        TextView tvItemName = convertView.findViewById(R.id.tv_item_name);
        TextView tvStock = convertView.findViewById(R.id.tv_stock);

        tvItemName.setText(boxes.get(position).getItemName());
        tvStock.setText("Stock : "+boxes.get(position).getStock());
        return convertView;
    }
}
