/*
 * Lists the cart's entries, each shown either as a box (category, box, serial and VC numbers) or
 * as a product with its dispatch quantity, depending on its type. Deleting an entry reverses its
 * effect on the shared stock in StaticUtility.availableItemAccessories: every product inside the
 * box's details lowers the quantity of the accessory with the same hash id, and an accessory whose
 * quantity reaches zero is removed. After that the entry leaves the list, the adapter held in
 * BoxSaleFragment's static field is notified, and the BoxSaleFragment in frame_service is given
 * the removed entry through refreshCart.
 */
package app.adapter.boxsale;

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
import com.brivitra.r_sales.models.ncp.boxsale.AddedBox;
import com.brivitra.r_sales.models.ncp.boxsale.barcode.Product;
import com.brivitra.r_sales.utility.StaticUtility;

import app.ralraria.BoxSaleFragment;

import java.util.List;

public class AddedBoxAdapter extends RecyclerView.Adapter<AddedBoxAdapter.AddedBoxViewHolder> {
    public List<AddedBox> addedBoxes;
    public Activity activity;
    public String tag = "IndAddedBox";

    public AddedBoxAdapter(Activity activity, List<AddedBox>addedBoxes) {
        this.activity = activity;
        this.addedBoxes = addedBoxes;
    }

    @NonNull
    @Override
    public AddedBoxViewHolder onCreateViewHolder(@NonNull ViewGroup vg, int i) {
        View view = LayoutInflater.from(vg.getContext())
                .inflate(R.layout.item_added_box_odu,vg,false);
        return new AddedBoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddedBoxViewHolder vh, final int i) {
        // The type picks which of the two detail layouts is visible; a type other than "box" or
        // "product" changes neither layout, so the row keeps whatever visibility the reused view
        // already had.
        if (addedBoxes.get(i).getType().equalsIgnoreCase("box")) {
            vh.categoryText.setText(addedBoxes.get(i).getCategory());
            vh.boxText.setText(addedBoxes.get(i).getBox());
            vh.serialNoText.setText(addedBoxes.get(i).getSerialNo());
            vh.vcNoText.setText(addedBoxes.get(i).getVcNo());
            vh.boxDetailsLayout.setVisibility(View.VISIBLE);
            vh.productDetailsLayout.setVisibility(View.GONE);
        } else if (addedBoxes.get(i).getType().equalsIgnoreCase("product")) {
            vh.productText.setText(addedBoxes.get(i).getProductname());
            vh.dispatchQtyText.setText("Qty : " + addedBoxes.get(i).getDispatchQty());
            vh.boxDetailsLayout.setVisibility(View.GONE);
            vh.productDetailsLayout.setVisibility(View.VISIBLE);
        }

        // The listener captures the position from bind time, i, and reads the entry at that index
        // when it is clicked.
        vh.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing is done on an empty list.
                if (addedBoxes.size() > 0) {
                    AddedBox addedBox = null;
                    // Searches by hash id, ignoring case; if two entries share an id, the last
                    // match in the list is the one removed.
                    for(AddedBox addedBox1: addedBoxes){
                        if(addedBox1.getHashId().equalsIgnoreCase(addedBoxes.get(i).getHashId())){
                            addedBox = addedBox1;
                        }
                    }

                    if(addedBox != null) {
                        // Product item reversion: take the box's product quantities off the available accessories
                        if (addedBox.getBoxDetails() != null && addedBox.getBoxDetails().getProducts() != null) {
                            for(Product item: addedBox.getBoxDetails().getProducts()){
                                // For each product of the box, every accessory with a matching
                                // hash id is reduced by the product's quantity. For example, an
                                // accessory at "5" with a product quantity of "2" becomes "3",
                                // while "2" minus "2" gives 0 and removes the accessory. Both
                                // quantities go through Integer.parseInt with no catch, so
                                // non-numeric text throws.
                                for (int acc = 0; acc < StaticUtility.availableItemAccessories.size(); acc++) {
                                    if (item.getHashId().equalsIgnoreCase(StaticUtility.availableItemAccessories.get(acc).getHashId())) {
                                        int value = Integer.parseInt(StaticUtility.availableItemAccessories.get(acc).getQty()) - Integer.parseInt(item.getQty());
                                        if (value == 0) {
                                            StaticUtility.availableItemAccessories.remove(StaticUtility.availableItemAccessories.get(acc));
                                        } else {
                                            StaticUtility.availableItemAccessories.get(acc).setQty(String.valueOf(value));
                                        }
                                    }
                                }
                            }
                        }
                        // The entry is removed by reference, so exactly the object found above
                        // leaves the list.
                        addedBoxes.remove(addedBox);
                        // Notifies the adapter held in BoxSaleFragment's static field, not through
                        // this instance directly, and then hands the removed entry to the fragment
                        // in frame_service so it can update its cart.
                        BoxSaleFragment.addedBoxAdapter.notifyDataSetChanged();
                        ((BoxSaleFragment) StaticUtility.holderFmg.findFragmentById(R.id.frame_service)).refreshCart(addedBox);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addedBoxes.size();
    }

    /**
     * Holds both the box fields and the product fields; onBindViewHolder shows only one of the two
     * groups.
     */
    public class AddedBoxViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteIcon;
        public TextView categoryText, boxText, serialNoText, vcNoText,productText,dispatchQtyText;
        public LinearLayout productDetailsLayout,boxDetailsLayout;

        public AddedBoxViewHolder(View view) {
            super(view);

            deleteIcon = view.findViewById(R.id.iv_delete);
            categoryText = view.findViewById(R.id.tv_category);
            boxText = view.findViewById(R.id.tv_box);
            serialNoText = view.findViewById(R.id.tv_serial_no);
            vcNoText = view.findViewById(R.id.tv_vc_no);
            productDetailsLayout = view.findViewById(R.id.ll_product_details);
            boxDetailsLayout = view.findViewById(R.id.ll_box_details);
            productText = view.findViewById(R.id.tv_product);
            dispatchQtyText = view.findViewById(R.id.tv_dispatch_qty);
        }
    }
}
