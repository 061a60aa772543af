/*
 * Lists available stock items in an AdapterView, one item_available_stoke row per AaDatum. Each
 * row shows the item's subcategory title, display name and remaining quantity.
 */
package app.adapter.stoke;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.stoke.availablestoke.AaDatum;

import java.util.List;

public class AvailableStokeAdapter extends BaseAdapter {
  public String tag = "IndAvailableStoke";
  public Activity activity;
  public List<AaDatum> items;

  public AvailableStokeAdapter(Activity activity, List<AaDatum> items) {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public int getCount() {
    // The row count equals the number of items in the list passed to the constructor.
    return items.size();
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
    // A new row is built on each call with View.inflate and the activity as its context. The
    // recycled convertView is not reused.
    View view = LinearLayout.inflate(activity, R.layout.item_available_stoke, null);
    TextView subCategory = (TextView) view.findViewById(R.id.tv_product_sub_category);
    TextView productName = (TextView) view.findViewById(R.id.tv_product_name);
    TextView stokeView = (TextView) view.findViewById(R.id.tv_stoke);
    subCategory.setText(items.get(position).getSubCategoryTitle());
    productName.setText(items.get(position).getProductDisplayName());
    // The remaining quantity gets a fixed label, so 12 reads "Stoke : 12".
    stokeView.setText("Stoke : " + items.get(position).getRemainingQty());

    return view;
  }
}
