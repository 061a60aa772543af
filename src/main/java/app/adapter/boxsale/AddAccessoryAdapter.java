/*
 * Shows one row per accessory with its name, its allotted quantity and an editable dispatch
 * quantity, and writes what the user types back into the accessory object at that row. Each bind
 * detaches the holder's previous TextWatcher and attaches a new one bound to the current position,
 * so a recycled row never writes into an accessory it no longer shows. In "self" dispatch mode the
 * dispatch quantity is prefilled with the allotted quantity. The editing flag is shared by all
 * rows and links each onTextChanged call to the afterTextChanged call that follows it.
 */
package app.adapter.boxsale;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.ncp.boxsale.AvailableItemAccessory;

import java.util.List;

public class AddAccessoryAdapter extends RecyclerView.Adapter<AddAccessoryAdapter.AddAccessoryViewHolder>{
    public Activity activity;
    public List<AvailableItemAccessory> accessories;
    public String tag = "ItemAddAccessory";
    /**
     * Compared case-insensitively with "self" on every bind; any other value leaves the dispatch
     * quantity to the user.
     */
    public String dispatchMode = "";
    /**
     * Shared by every row, not kept per row; it is set in onTextChanged and cleared in the
     * afterTextChanged call that follows.
     */
    public boolean editing = false;

    public AddAccessoryAdapter(Activity activity, List<AvailableItemAccessory> accessories, String dispatchMode) {
        this.activity = activity;
        this.accessories = accessories;
        this.dispatchMode = dispatchMode;
    }


    @Override
    public AddAccessoryViewHolder onCreateViewHolder(ViewGroup vg, int type) {
        View view = LayoutInflater.from(vg.getContext())
                .inflate(R.layout.item_add_accessory,vg,false);
        return new AddAccessoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddAccessoryViewHolder vh, final int i) {
        vh.itemNameText.setText(accessories.get(i).getProductName());
        vh.allottedQtyText.setText("Allotted Qty : " + accessories.get(i).getQty());
        // The watcher must come off before any setText below; otherwise the prefill would fire it,
        // and a recycled holder's old watcher would write into the accessory at its previous
        // position.
        if (vh.qtyWatcher != null) {
            vh.dispatchQtyInput.removeTextChangedListener(vh.qtyWatcher);
        }
        // Prefill mode: both the field and the model get the allotted quantity, so the row is
        // already valid with no typing.
        if (dispatchMode.equalsIgnoreCase("self")){
            vh.dispatchQtyInput.setText(accessories.get(i).getQty());
            accessories.get(i).setDispatchQty(accessories.get(i).getQty());
        }
        vh.qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                editing = true;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Store the typed quantity once per text change
                if (editing) {
                    editing = false;
                    try {
                        // The raw text, including an empty string, is passed to the setter as
                        // typed; any NumberFormatException it throws is ignored so that typing
                        // cannot crash the list.
                        accessories.get(i).setDispatchQty(editable.toString());
                    }catch (NumberFormatException ex) {
                    }
                }
            }
        };
        // Attached only after the prefill, so the programmatic setText above is never counted as a
        // user edit.
        vh.dispatchQtyInput.addTextChangedListener(vh.qtyWatcher);
    }

    @Override
    public int getItemCount() {
        return accessories.size();
    }

    public class AddAccessoryViewHolder extends RecyclerView.ViewHolder {
        public TextView itemNameText, allottedQtyText;
        public EditText dispatchQtyInput;
        /**
         * Kept on the holder so that the next bind of this view can remove it before attaching a
         * new one.
         */
        public TextWatcher qtyWatcher;

        public AddAccessoryViewHolder(View view) {
            super(view);
            itemNameText = view.findViewById(R.id.tv_item_name);
            allottedQtyText = view.findViewById(R.id.tv_alloted_qty);
            dispatchQtyInput = view.findViewById(R.id.et_dispatch_qty);
        }
    }
}
