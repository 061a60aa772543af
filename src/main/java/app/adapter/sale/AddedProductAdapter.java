/*
 * RecyclerView adapter listing the accessory products added to a service sale, with price, tax,
 * quantity, discount, per-piece discount, net and total amounts taken as ready-made strings from
 * each AddedProduct. Deleting a row removes the product and its price entry from
 * StaticUtility.singlrProductPrices. It then refreshes ServiceSaleFragment's static addedAdapter
 * and asks the fragment in frame_service to recompute its totals. The products list is the
 * caller's own reference, so removals are seen by the caller.
 */
package app.adapter.sale;

import android.app.Activity;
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

import java.util.Iterator;
import java.util.List;

public class AddedProductAdapter extends RecyclerView.Adapter<AddedProductAdapter.AddedProductViewHolder> {

    public Activity activity;
    public List<AddedProduct> products;

    public AddedProductAdapter(Activity activity, List<AddedProduct> products){
        this.activity = activity;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(@NonNull AddedProductViewHolder holder, int position) {

        holder.productNameText.setText(products.get(position).getProductName());
        holder.priceText.setText(products.get(position).getPrice());
        holder.taxText.setText(products.get(position).getTax());
        holder.quantityText.setText(products.get(position).getQuantity());
        holder.discountText.setText(products.get(position).getDiscount());
        // Wraps the value in a label, so a per-piece discount of "5" shows as "(Per Piece Dis.
        // 5)".
        holder.perPieceDisText.setText("(Per Piece Dis. "+products.get(position).getPerPieceDis()+")");
        holder.netAmountText.setText(products.get(position).getNetAmount());
        holder.totalAmountText.setText(products.get(position).getTotalAmount());

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (products.size() > 0){

                    // Added products and their prices are walked side by side
                    Iterator<AddedProduct> productIterator = products.iterator();
                    // The price list is advanced once for every product, so it must hold at least
                    // as many entries as products, in the same order, or next() throws
                    // NoSuchElementException.
                    Iterator<SinglrProductPrice> single_prodIterator = StaticUtility.singlrProductPrices.iterator();
                    AddedProduct selectedProduct = null;
                    SinglrProductPrice single_prod = null;

                    while (productIterator.hasNext()){

                        AddedProduct addedProduct = productIterator.next();
                        SinglrProductPrice singlrProduct = single_prodIterator.next();
                        // Matching is by product id, case-insensitively, and the scan runs to the
                        // end, so with duplicate ids the last match is taken.
                        if (addedProduct.getProductId().equalsIgnoreCase(products.get(position).getProductId())){

                            // A price entry is taken only when the one at the same position as the
                            // matched product also carries that id; otherwise the product is
                            // removed and its price entry is left in place.
                            if (singlrProduct.getProduct_id().equalsIgnoreCase(products.get(position).getProductId())){

                                single_prod = singlrProduct;
                            }

                            selectedProduct = addedProduct;
                        }
                    }

                    // The two removals are guarded separately, so either can happen without the
                    // other.
                    if (selectedProduct != null){
                        products.remove(selectedProduct);
                    }

                    if (single_prod != null){
                        StaticUtility.singlrProductPrices.remove(single_prod);
                    }

                    // The totals are recomputed after both lists shrink, so the fragment sees the
                    // updated prices; the cast requires a ServiceSaleFragment in frame_service.
                    ServiceSaleFragment.addedAdapter.notifyDataSetChanged();
                    ServiceSaleFragment serviceSaleFragment = ((ServiceSaleFragment) StaticUtility.holderFmg.findFragmentById(R.id.frame_service));
                    serviceSaleFragment.updateTotals();
                }
            }
        });
    }

    @NonNull
    @Override
    public AddedProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_added_accessories_product, parent, false);
        return new AddedProductViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class AddedProductViewHolder extends RecyclerView.ViewHolder{

        public ImageView deleteIcon;
        public TextView productNameText, priceText, taxText, quantityText, discountText, perPieceDisText, netAmountText, totalAmountText;

        public AddedProductViewHolder(View itemView) {
            super(itemView);

            deleteIcon = itemView.findViewById(R.id.iv_delete);
            productNameText = itemView.findViewById(R.id.tv_product_name);
            quantityText = itemView.findViewById(R.id.tv_quantity);
            priceText = itemView.findViewById(R.id.tv_price);
            taxText = itemView.findViewById(R.id.tv_tax);
            discountText = itemView.findViewById(R.id.tv_discount);
            perPieceDisText = itemView.findViewById(R.id.tv_per_piece_dis);
            netAmountText = itemView.findViewById(R.id.tv_net_amount);
            totalAmountText = itemView.findViewById(R.id.tv_total_amount);
        }
    }
}
