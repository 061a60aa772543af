/*
 * Binds a list of accessory product lines to report rows for a ListView. getCount sizes the list
 * from the product list, and getView inflates one item_ind_itrm_report row per call and copies
 * name, price, quantity, tax, subtotal, total and discount text from the product at that position.
 * The activity serves only as the inflation context.
 */
package app.report.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.accessories.details.Product;

import java.util.List;

public class AccessoriesDetailAdapter extends BaseAdapter {

    public Activity activity;
    public List<Product> products;

    /**
     * The list is stored by reference, so its size when the ListView asks decides how many rows
     * are drawn.
     */
    public AccessoriesDetailAdapter(Activity activity, List<Product> products){
        this.activity = activity;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view =  LinearLayout.inflate(activity, R.layout.item_ind_itrm_report,null);
        TextView product_name = (TextView)view.findViewById(R.id.product_name);
        TextView gst = (TextView)view.findViewById(R.id.gst);
        TextView product_price = (TextView)view.findViewById(R.id.product_price);
        TextView net = (TextView)view.findViewById(R.id.net);
        TextView total = (TextView)view.findViewById(R.id.total);
        TextView discount = (TextView)view.findViewById(R.id.discount);
        TextView qty = (TextView)view.findViewById(R.id.qty);

        product_name.setText(products.get(position).getProductName());
        // Tax is shown as the amount followed by the rate in brackets, so a tax amount of "36" and
        // a rate of "18" read "36 (18 %)".
        gst.setText(products.get(position).getTaxAmount()+" ("+products.get(position).getTax()+" %)");
        qty.setText(products.get(position).getQuantity());
        product_price.setText(products.get(position).getPrice());
        net.setText(products.get(position).getSubTotal());
        total.setText(products.get(position).getTotalAmount());
        // Discount is copied as-is, unlike the ledger list, which multiplies it by quantity.
        discount.setText(products.get(position).getDiscount());

        return view;
    }
}
