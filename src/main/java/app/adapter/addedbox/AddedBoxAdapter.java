/*
 * RecyclerView adapter for the entries already added to a dealer return, where each entry is shown
 * either as a box (box, serial number, VC number) or as a product (name, dispatch quantity)
 * depending on its type string. The delete icon on a row looks up the entry by hash id and
 * subtracts its box's product quantities from the shared StaticUtility.availableItemAccessories
 * list. It then removes the entry from the list this adapter was given, refreshes
 * BoxReturnFragment's static cartAdapter, and calls refreshCartState on the fragment currently in
 * frame_service. The adapter keeps a reference to the caller's list, so removals here change that
 * same list.
 */
package app.adapter.addedbox;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.ncp.boxsale.AvailableItemAccessory;
import com.brivitra.r_sales.models.ncp.returnfromdealer.AddedBox;
import com.brivitra.r_sales.models.ncp.returnfromdealer.productlist.Product;
import com.brivitra.r_sales.utility.StaticUtility;

import app.ralraria.BoxReturnFragment;

import java.util.Iterator;
import java.util.List;

public class AddedBoxAdapter extends RecyclerView.Adapter<AddedBoxAdapter.AddedBoxViewHolder>{

    public Activity activity;
    public List<AddedBox> boxes;
    public String tag = "IndAddedBox";

    public AddedBoxAdapter(Activity activity, List<AddedBox> boxes){
        this.activity = activity;
        this.boxes = boxes;
    }

    @Override
    public void onBindViewHolder(@NonNull AddedBoxViewHolder holder, int position) {
        // The type is compared case-insensitively; a type other than "box" or "product" runs
        // neither branch, so the row keeps whatever visibility and texts the recycled holder
        // already had.
        if (boxes.get(position).getType().equalsIgnoreCase("box")){

            holder.boxDetailsLayout.setVisibility(View.VISIBLE);
            holder.productDetailsLayout.setVisibility(View.GONE);
            holder.boxText.setText(boxes.get(position).getBox());
            holder.serialNoText.setText(boxes.get(position).getSerialNo());
            holder.vcNoText.setText(boxes.get(position).getVcNo());

        }else if (boxes.get(position).getType().equalsIgnoreCase("product")){

            holder.boxDetailsLayout.setVisibility(View.GONE);
            holder.productDetailsLayout.setVisibility(View.VISIBLE);
            holder.productText.setText(boxes.get(position).getProductname());
            holder.dispatchQtyText.setText(boxes.get(position).getDispatchQty());

        }

        // The listener captures the position passed to this bind, so the lookup below uses the
        // entry that was at that index when the row was bound.
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (boxes.size() > 0){

                    Iterator<AddedBox> boxIterator = boxes.iterator();
                    AddedBox selectedAddedBox = null;

                    // The whole list is scanned rather than stopping at the first hit, so if
                    // several entries share the hash id, the last one found is the one removed.
                    while (boxIterator.hasNext()){
                        AddedBox box = boxIterator.next();
                        if (box.getHashId().equalsIgnoreCase(boxes.get(position).getHashId())){
                            selectedAddedBox = box;
                        }
                    }

                    if (selectedAddedBox != null){

                        // Only entries carrying box details with a product list affect the
                        // accessory stock; other entries are just removed from the list.
                        if (selectedAddedBox.getBoxDetails() != null){

                            if (selectedAddedBox.getBoxDetails().getProducts() != null){

                                // Take the removed box's product quantities back out of the available accessories
                                List<Product> products = selectedAddedBox.getBoxDetails().getProducts();
                                for (Product product : products){

                                    // Each product is matched against every available accessory by
                                    // hash id, case-insensitively.
                                    for (int i = 0; i < StaticUtility.availableItemAccessories.size(); i++){

                                        if (product.getHashId().equalsIgnoreCase(StaticUtility.availableItemAccessories.get(i).getHashId())){

                                            // Both quantities are strings parsed with
                                            // Integer.parseInt, so a non-numeric value throws
                                            // NumberFormatException; for example, an available qty
                                            // of "5" minus a product qty of "2" gives 3, stored
                                            // back as "3".
                                            int newQty = Integer.parseInt(StaticUtility.availableItemAccessories.get(i).getQty()) - Integer.parseInt(product.getQty());

                                            // When the difference is exactly 0, as with "2" minus
                                            // "2", the accessory is taken out of the shared list
                                            // instead of being kept with a zero quantity.
                                            if (newQty == 0) {
                                                List<AvailableItemAccessory> availableItemAccessories = StaticUtility.availableItemAccessories;
                                                availableItemAccessories.remove(availableItemAccessories.get(i));
                                            }
                                            else StaticUtility.availableItemAccessories.get(i).setQty(String.valueOf(newQty));
                                        }
                                    }
                                }
                            }
                        }

                        // The entry is removed only after the stock is adjusted, because that
                        // adjustment reads the entry's box details.
                        boxes.remove(selectedAddedBox);
                        BoxReturnFragment.cartAdapter.notifyDataSetChanged();
                        // The fragment lookup casts whatever sits in frame_service, so a
                        // BoxReturnFragment must be shown there when a delete is tapped.
                        BoxReturnFragment boxReturnFragment = ((BoxReturnFragment) StaticUtility.holderFmg.findFragmentById(R.id.frame_service));
                        boxReturnFragment.refreshCartState(selectedAddedBox);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public AddedBoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false with the parent lets the RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View v = inflater.inflate(R.layout.item_added_return_product, parent, false);
        return new AddedBoxViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return boxes.size();
    }

    /**
     * Looks up both the box and the product views once per holder, so binding only toggles which
     * layout is visible and sets the texts.
     */
    public class AddedBoxViewHolder extends RecyclerView.ViewHolder{

        public ImageView deleteIcon;
        public TextView boxText, serialNoText, vcNoText;
        public LinearLayout boxDetailsLayout, productDetailsLayout;
        public TextView productText, dispatchQtyText;

        public AddedBoxViewHolder(View itemView) {
            super(itemView);

            deleteIcon = itemView.findViewById(R.id.iv_delete);
            boxDetailsLayout = itemView.findViewById(R.id.ll_box_details);
            boxText = itemView.findViewById(R.id.tv_box);
            serialNoText = itemView.findViewById(R.id.tv_serial_no);
            vcNoText = itemView.findViewById(R.id.tv_vc_no);
            productDetailsLayout = itemView.findViewById(R.id.ll_product_details);
            productText = itemView.findViewById(R.id.tv_product);
            dispatchQtyText = itemView.findViewById(R.id.tv_dispatch_qty);
        }
    }
}
