/*
 * Shows accessory product lines in the same item_ind_itrm_report row layout as the detail list,
 * inflating one new row per getView call. Every column is copied from the product at that position
 * except discount, which is turned from a per-piece figure into a line total.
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

public class AccessoriesLedgerAdapter2 extends BaseAdapter {

    public Activity activity;
    public List<Product> products;

    public AccessoriesLedgerAdapter2(Activity activity, List<Product> products){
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
        // Tax reads as amount then rate, for example "36 (18 %)".
        gst.setText(products.get(position).getTaxAmount()+" ("+products.get(position).getTax()+" %)");
        qty.setText(products.get(position).getQuantity());
        product_price.setText(products.get(position).getPrice());
        net.setText(products.get(position).getSubTotal());
        total.setText(products.get(position).getTotalAmount());
        // Discount and quantity are parsed as floats and multiplied, then the per-piece value is
        // appended: a discount of "5" and a quantity of "3" give "15.0 (per piece 5)". A value
        // that is not a number makes parseFloat throw NumberFormatException, which this method
        // does not catch.
        discount.setText((Float.parseFloat(products.get(position).getDiscount())*Float.parseFloat(products.get(position).getQuantity()))+" (per piece "+products.get(position).getDiscount()+")");

        return view;
    }
}
