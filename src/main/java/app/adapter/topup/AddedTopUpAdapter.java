/*
 * Shows the cart of top-up and service products added to a recharge sale in a RecyclerView, and
 * lets the user delete entries. Binding fills each row from AddedTopUpProducts and shows the
 * recharge details block only for non-service products. A delete removes the product from this
 * adapter's list. When it lines up, it also removes the matching price entry from the shared
 * StaticUtility.singlrProductPrices list, which is walked in step with the products. After that it
 * refreshes the adapter held statically by RechargeWithServiceSaleFragment and asks the fragment
 * in frame_service to update its empty-cart state.
 */
package app.adapter.topup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.accessoriessale.cartsale.SinglrProductPrice;
import com.brivitra.r_sales.models.topup.AddedTopUpProducts;
import com.brivitra.r_sales.utility.StaticUtility;

import app.party.lists.RechargeWithServiceSaleFragment;

import java.util.Iterator;
import java.util.List;

public class AddedTopUpAdapter extends RecyclerView.Adapter<AddedTopUpAdapter.AddedProductViewHolder> {

    /**
     * The constructor stores the caller's list reference, so removals made by the delete button
     * are visible to whoever built the adapter.
     */
    public List<AddedTopUpProducts> products;
    public Activity activity;
    public String title = "", tag = "IndAddedRechargeProducts";


    public AddedTopUpAdapter(Activity activity, String title, List<AddedTopUpProducts> products){
        this.activity = activity;
        this.title = title;
        this.products = products;
    }

    @Override
    public void onBindViewHolder(@NonNull AddedProductViewHolder holder, final int position) {
        holder.productNameView.setText(products.get(position).getProductName());
        holder.priceView.setText(products.get(position).getPrice());
        holder.taxView.setText(products.get(position).getTax());
        holder.quantityView.setText(products.get(position).getQuantity());
        holder.discountView.setText(products.get(position).getDiscount());
        holder.perPieceDiscView.setText("(Per Piece Dis. "+products.get(position).getPerPieceDis()+")");
        holder.netAmountView.setText(products.get(position).getNetAmount());
        holder.totalAmountView.setText(products.get(position).getTotalAmount());
        // Only a product type equal to "service", ignoring case, hides the recharge block; any
        // other type fills it and shows it.
        if(products.get(position).getProductType().equalsIgnoreCase("service")){
            holder.rechargeDetailsLayout.setVisibility(View.GONE);
        } else {
            holder.rechargeAmountView.setText(products.get(position).getRecharge_amount());
            holder.simView.setText(products.get(position).getSimName());
            holder.mobIdView.setText(products.get(position).getMob_id());
            holder.operationView.setText(products.get(position).getOperation());
            // VISIBLE must be set here because holders are recycled: a holder last bound to a
            // service row would otherwise keep the block hidden.
            holder.rechargeDetailsLayout.setVisibility(View.VISIBLE);
        }
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens when the cart is already empty.
                if(products.size() > 0) {
                    AddedTopUpProducts addedProduct = null;
                    SinglrProductPrice productPrice = null;
                    Iterator<AddedTopUpProducts> productIterator = products.iterator();
                    Iterator<SinglrProductPrice> productPriceIterator = StaticUtility.singlrProductPrices.iterator();
                    // Both lists are walked in step; the price list is expected to match the product list
                    while (productIterator.hasNext()) {
                        // Example: for products [A, B, C] with prices [pA, pB, pC], tapping B at
                        // position 1 skips A and pA, then stops at B holding pB. pB is also
                        // removed only if its product id equals B's; otherwise only B is removed.
                        AddedTopUpProducts temp1 = productIterator.next();
                        SinglrProductPrice temp2 = productPriceIterator.next();
                        // A price entry is taken only when the entry at the same index has the
                        // same product id. Only the tapped row itself matches, even with duplicate ids.
                        if (temp1 == products.get(position)) {
                            if (temp2.getProduct_id().equalsIgnoreCase(products.get(position).getProduct_id())) {
                                productPrice = temp2;
                            }
                            addedProduct = temp1;
                            break;
                        }
                    }
                    // Removal by object happens after the loop has broken out, so neither iterator
                    // is advanced over a list that has just changed.
                    if (addedProduct != null)
                      products.remove(addedProduct);
                    if (productPrice != null)
                        StaticUtility.singlrProductPrices.remove(productPrice);
                    // The refresh goes through the static adapter reference on the fragment class.
                    // The fragment in frame_service is then found through the shared
                    // StaticUtility.holderFmg manager and told to update its empty-cart display.
                    // That fragment must be a RechargeWithServiceSaleFragment for the cast to
                    // succeed.
                    RechargeWithServiceSaleFragment.addedProductAdapter.notifyDataSetChanged();
                    RechargeWithServiceSaleFragment topUpSalesFragment = (RechargeWithServiceSaleFragment) StaticUtility
                            .holderFmg.findFragmentById(R.id.frame_service);
                    topUpSalesFragment.showEmptyCartIfNeeded();
                }
            }
        });
    }

    @NonNull
    @Override
    public AddedProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView but leaves attaching it to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_added_recharge_product, parent, false);
        return new AddedProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Finds every row view once, when the holder is created, so that binding only sets text,
     * visibility and the delete listener.
     */
    public class AddedProductViewHolder extends RecyclerView.ViewHolder {

        public ImageView deleteButton;
        public TextView productNameView, quantityView, priceView, taxView, discountView, perPieceDiscView,
                netAmountView, totalAmountView, rechargeAmountView, simView, mobIdView, operationView;
        public LinearLayout rechargeDetailsLayout;

        public AddedProductViewHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            productNameView = itemView.findViewById(R.id.tv_product_name);
            quantityView = itemView.findViewById(R.id.tv_quantity);
            priceView = itemView.findViewById(R.id.tv_price);
            taxView = itemView.findViewById(R.id.tv_tax);
            discountView = itemView.findViewById(R.id.tv_discount);
            perPieceDiscView = itemView.findViewById(R.id.tv_per_piece_dis);
            netAmountView = itemView.findViewById(R.id.tv_net_amount);
            totalAmountView = itemView.findViewById(R.id.tv_total_amount);

            rechargeAmountView = itemView.findViewById(R.id.tv_recharge_amount);
            simView = itemView.findViewById(R.id.tv_recharge_sim);
            mobIdView = itemView.findViewById(R.id.tv_mob_id);
            operationView = itemView.findViewById(R.id.tv_operation);
            rechargeDetailsLayout = itemView.findViewById(R.id.ll_recharge_details);
        }
    }
}
