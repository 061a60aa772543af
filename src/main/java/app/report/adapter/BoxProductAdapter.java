/*
 * Lists the products in a box detail as RecyclerView rows showing the name, allot quantity and
 * dispatch quantity. onCreateViewHolder inflates item_row_box_product and its holder caches the
 * TextViews. onBindViewHolder fills them from the product at the bound position, and getItemCount
 * makes the list size the row count.
 */
package app.report.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.talvovia.boxDetail.BoxProduct;

import java.util.List;

public class BoxProductAdapter extends RecyclerView.Adapter<BoxProductAdapter.BoxProductViewHolder> {

    public List<BoxProduct> products;

    public Activity activity;

    public String logTag = "BoxProductList";

    public BoxProductAdapter(Activity activity, List<BoxProduct> productList) {

        this.activity = activity;
        this.products = productList;

    }

    @Override
    public void onBindViewHolder(BoxProductViewHolder indProductViewHolder, int pos) {

        TextView productName = indProductViewHolder.productName;
        TextView allotQty = indProductViewHolder.allotQty;
        TextView dispatchQty = indProductViewHolder.dispatchQty;

        // A failure while binding is printed rather than thrown, so a bad entry leaves its row
        // with stale text from recycling instead of stopping the list.
        try {
            productName.setText(products.get(pos).getName());
            // The quantity is appended to its label by string concatenation, so a value of 5 reads
            // "Allot Qty : 5".
            allotQty.setText("Allot Qty : " + products.get(pos).getAllotQty());
            dispatchQty.setText("Dispatch Qty : " + products.get(pos).getDispatchQty());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BoxProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row_box_product, viewGroup, false);

        return new BoxProductViewHolder(view);
    }

    @Override
    public int getItemCount() {

        return products.size();
    }

    public class BoxProductViewHolder extends RecyclerView.ViewHolder {

        public TextView productName, allotQty, dispatchQty;

        public BoxProductViewHolder(View view) {

            super(view);

            productName = (TextView) view.findViewById(R.id.tv_product_name);
            allotQty = (TextView) view.findViewById(R.id.tv_allot_qty);
            dispatchQty = (TextView) view.findViewById(R.id.tv_dispatch_qty);

        }

    }

}
