/*
 * Lists stock categories in an AdapterView, showing each Payload's title in an
 * item_ind_stock_category row. Tapping a row hands that category to the AddStokeTransferFragment
 * currently shown in frame_service, through its onCategorySelected.
 */
package app.adapter.stoke;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.stoke.stokecategory.Payload;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import app.stock.available.AddStokeTransferFragment;

import java.util.List;

public class StockCategoryAdapter extends BaseAdapter {

  public String tag = "IndStockCategory";
  public Activity activity;
  public List<Payload> categories;

  public StockCategoryAdapter(Activity activity, List<Payload> categories) {
    this.activity = activity;
    this.categories = categories;
  }


  @Override
  public int getCount() {
    return categories.size();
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
  public View getView(final int position, View convertView, ViewGroup parent) {
    // Each call inflates a new row and does not reuse convertView, so the click listener below is
    // attached to a fresh view every time.
    View view = LinearLayout.inflate(activity, R.layout.item_ind_stock_category, null);
    LinearLayout parentView = (LinearLayout) view.findViewById(R.id.ll_parent_view);
    TextView categoryName = (TextView) view.findViewById(R.id.tv_category_name);
    categoryName.setText(categories.get(position).getTitle());

    parentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The cast requires frame_service to hold an AddStokeTransferFragment when the row is
        // tapped. Position is final, so the listener reads the category bound to this row.
        AddStokeTransferFragment fragment = (AddStokeTransferFragment) ServiceControler.fragmentManager.findFragmentById(R.id.frame_service);
        fragment.onCategorySelected(categories.get(position));
      }
    });

    return view;
  }
}
