/*
 * Lists the products added to a service or accessories sale and removes one when its delete icon
 * is tapped. Each row only displays text from its AddedProduct. A delete keeps two lists in step:
 * this adapter's products and the shared StaticUtility.singlrProductPrices, which are walked side
 * by side. After removal, sourceType decides whether the adapter held statically by
 * ServiceSaleFragment or by AccessoriesSaleFragment2 is notified, and that fragment's totals are
 * recomputed.
 */
package app.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.accessoriessale.AddedProduct;
import com.brivitra.r_sales.models.accessoriessale.cartsale.SinglrProductPrice;
import com.brivitra.r_sales.utility.StaticUtility;

import app.dorbebex.party.ServiceSaleFragment;
import app.sale.accessory.AccessoriesSaleFragment2;

import java.util.Iterator;
import java.util.List;

public class AddedProductAdapter extends RecyclerView.Adapter<AddedProductAdapter.AddedProductViewHolder> {

    private List<AddedProduct> products;
    private Activity activity;
    private String logTag = "IndAddedProducts";
    /**
     * Compared case-insensitively with "service" on delete; any other value, including the empty
     * default, sends the refresh to the accessories fragment.
     */
    String sourceType = "";

    /**
     * @param sourceType - service or acessories
     **/
    public AddedProductAdapter(Activity activity, String sourceType, List<AddedProduct> products) {
        this.activity = activity;
        this.sourceType = sourceType;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(@NonNull AddedProductViewHolder holder, int position) {
        holder.productName.setText(products.get(position).getProductName());
        holder.price.setText(products.get(position).getPrice());
        holder.tax.setText(products.get(position).getTax());
        holder.quantity.setText(products.get(position).getQuantity());
        holder.discount.setText(products.get(position).getDiscount());
        // Only the per-piece discount gets a label, so a value of 5 shows as "(Per Piece Dis. 5)";
        // the other fields are shown as returned.
        holder.perPieceDiscount.setText("(Per Piece Dis. " + products.get(position).getPerPieceDis() + ")");
        holder.netAmount.setText(products.get(position).getNetAmount());
        holder.totalAmount.setText(products.get(position).getTotalAmount());


        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing happens on an empty list. The id to remove is read from
                // products.get(position) at tap time, where position is the value captured when
                // this row was last bound.
                if (products.size() > 0) {
                    AddedProduct addedProduct = null;
                    SinglrProductPrice singlrProductPrice = null;

                    // The price iterator advances once per product, so the price list must be in
                    // the same order as products and at least as long, or next() throws
                    // NoSuchElementException.
                    Iterator<AddedProduct> iterator_products = products.iterator();
                    Iterator<SinglrProductPrice> iterator_singlrProductPrice = StaticUtility.singlrProductPrices.iterator();

                    // products and their prices are walked side by side
                    while (iterator_products.hasNext()) {
                        AddedProduct product = iterator_products.next();
                        SinglrProductPrice singlrProPri = iterator_singlrProductPrice.next();

                        // A price is taken only when the entry at the same index carries the same
                        // id. For example, a product at index 2 with id "P7" removes price index 2
                        // only if that entry is also "P7". With duplicate ids, the last match
                        // wins.
                        if (product.getProductId().equalsIgnoreCase(products.get(position).getProductId())) {
                            if (singlrProPri.getProduct_id().equalsIgnoreCase(products.get(position).getProductId())) {
                                singlrProductPrice = singlrProPri;
                            }
                            addedProduct = product;
                        }
                    }

                    // Removal waits until after the loop, so neither list is changed while its
                    // iterator is in use.
                    if (addedProduct != null)
                        products.remove(addedProduct);
                    if (singlrProductPrice != null)
                        StaticUtility.singlrProductPrices.remove(singlrProductPrice);

                    Log.d(logTag, products.size() + "  " + position);

                    // Both branches look up the fragment in the shared fragment manager under
                    // R.id.frame_service and cast it, so the fragment shown there must match
                    // sourceType.
                    if (sourceType.equalsIgnoreCase("service")) {
                        ServiceSaleFragment.addedAdapter.notifyDataSetChanged();
                        ((ServiceSaleFragment) StaticUtility.holderFmg.findFragmentById(R.id.frame_service)).updateTotals();
                    } else {
                        AccessoriesSaleFragment2.addedProductAdapter.notifyDataSetChanged();
                        ((AccessoriesSaleFragment2) StaticUtility.holderFmg.findFragmentById(R.id.frame_service)).updateTotals();
                    }

                }
            }
        });
    }

    @NonNull
    @Override
    public AddedProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_added_accessories_product, parent, false);

        return new AddedProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class AddedProductViewHolder extends RecyclerView.ViewHolder {

        private TextView productName, price, tax, quantity, discount, netAmount, totalAmount,
                perPieceDiscount;
        private ImageView deleteButton;

        public AddedProductViewHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            productName = itemView.findViewById(R.id.tv_product_name);
            quantity = itemView.findViewById(R.id.tv_quantity);
            price = itemView.findViewById(R.id.tv_price);
            tax = itemView.findViewById(R.id.tv_tax);
            discount = itemView.findViewById(R.id.tv_discount);
            perPieceDiscount = itemView.findViewById(R.id.tv_per_piece_dis);
            netAmount = itemView.findViewById(R.id.tv_net_amount);
            totalAmount = itemView.findViewById(R.id.tv_total_amount);

        }
    }
}
