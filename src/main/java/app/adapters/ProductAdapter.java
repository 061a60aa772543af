/*
 * Lists accessory products by name for a ListView-style widget. Tapping a row passes that product
 * to selectProduct on the AccessoriesSaleFragment2 in frame_service.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.accessoriessale.accerquest.Product;
import com.brivitra.r_sales.utility.StaticUtility;

import app.sale.accessory.AccessoriesSaleFragment2;

import java.util.List;

public class ProductAdapter extends BaseAdapter {
    public List<Product> products;
    public Activity activity;
    public String productTag = "IndProduct";

    public ProductAdapter(Activity activity, List<Product> products){
        this.activity = activity;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    /**
     * Every row reports a null item and an id of 0, so callers must go to products directly.
     */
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
        // A fresh row is inflated on every call, without using convertView. A null root means the
        // parent's layout params are not applied while inflating.
        View view = LinearLayout.inflate(activity, R.layout.item_ind_product, null);

        final LinearLayout parentLayout = view.findViewById(R.id.ll_parent_view);
        final TextView productName = view.findViewById(R.id.tv_product_name);

        productName.setText(products.get(position).getProductName());

        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires frame_service in StaticUtility.holderFmg to hold
                // AccessoriesSaleFragment2 when the tap happens.
                AccessoriesSaleFragment2 saleFragment = (AccessoriesSaleFragment2) StaticUtility.holderFmg.findFragmentById(R.id.frame_service);
                saleFragment.selectProduct(products.get(position));
            }
        });

        return view;
    }

}
