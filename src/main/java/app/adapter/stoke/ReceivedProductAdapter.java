/*
 * Binds the products of a received stock entry to RecyclerView rows built from
 * item_party_received_product. Each row shows the product's subcategory and name, its labelled
 * price, quantity and tax, and its total. The view holder looks up the six text views once, so
 * binding only sets text.
 */
package app.adapter.stoke;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.stoke.edit.Product;

import java.util.List;

public class ReceivedProductAdapter extends RecyclerView.Adapter<ReceivedProductAdapter.ReceivedProductViewHolder> {

  public Activity activity;
  public List<Product> products;

  public ReceivedProductAdapter(Activity activity, List<Product> products) {
    this.activity = activity;
    this.products = products;
  }

  @Override
  public void onBindViewHolder(@NonNull ReceivedProductViewHolder holder, int position) {
    // The product is fetched once and reused for every field of this row.
    Product currentProduct = products.get(position);
    holder.subCategoryView.setText(currentProduct.getSubCategoryName());
    holder.productNameView.setText(currentProduct.getProductName());
    // Price, quantity and tax get fixed labels, and tax also gets a percent sign, so a tax rate of
    // 5 reads "Tax : 5%".
    holder.priceView.setText("Price : " + currentProduct.getPrice());
    holder.qtyView.setText("Qty : " + currentProduct.getQuantity());
    holder.taxView.setText("Tax : " + currentProduct.getTaxRate() + "%");
    // The total is set exactly as returned, with no label or currency prefix.
    holder.totalView.setText(currentProduct.getTotal());
  }


  @NonNull
  @Override
  public ReceivedProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies the
    // layout params.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_party_received_product, parent, false);
    return new ReceivedProductViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return products.size();
  }

  public class ReceivedProductViewHolder extends RecyclerView.ViewHolder {

    public TextView productNameView, subCategoryView, totalView, priceView, qtyView, taxView;

    public ReceivedProductViewHolder(View itemView) {
      super(itemView);

      subCategoryView = (TextView) itemView.findViewById(R.id.tv_product_sub_category);
      productNameView = (TextView) itemView.findViewById(R.id.tv_product_name);
      priceView = (TextView) itemView.findViewById(R.id.tv_price);
      qtyView = (TextView) itemView.findViewById(R.id.tv_qty);
      taxView = (TextView) itemView.findViewById(R.id.tv_tax);
      totalView = (TextView) itemView.findViewById(R.id.tv_total_amount);
    }
  }
}
