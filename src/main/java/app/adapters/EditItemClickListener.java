/*
 * Opens the edit dialog for one cart row when that row is tapped. It holds the row's position, its
 * maximum discount and the row's text views. The quantity and discount watchers and the submit
 * listener reach all of these through this object. The dialog is pre-filled from the row's current
 * text. While the user types, the watchers preview new figures in the row views. Submit writes
 * quantity and discount to the product, and cancel only closes the dialog.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.brivitra.r_sales.R;

public class EditItemClickListener implements View.OnClickListener {

    /**
     * These views belong to the row built for this position in CartAdapter.getView, and the
     * watchers write preview figures into them.
     */
    public final TextView quantityView;
    public final TextView discountView;
    /**
     * Index shared by products, productNames and singlrProductPrices.
     */
    public final int position;
    public final TextView totalDiscountView;
    public final TextView netAmountView;
    public final TextView gstView;
    public final TextView totalAmountView;
    /**
     * Parsed in CartAdapter.getView, where a blank price-entry discount gives 0.
     */
    public final int maxDiscount;
    public final CartAdapter adapter;

    public EditItemClickListener(CartAdapter adapter, TextView quantityView, TextView discountView,
                                 int position, TextView totalDiscountView, TextView netAmountView,
                                 TextView gstView, TextView totalAmountView, int maxDiscount) {
        this.adapter = adapter;
        this.quantityView = quantityView;
        this.discountView = discountView;
        this.position = position;
        this.totalDiscountView = totalDiscountView;
        this.netAmountView = netAmountView;
        this.gstView = gstView;
        this.totalAmountView = totalAmountView;
        this.maxDiscount = maxDiscount;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public void onClick(View v) {
        // A new dialog is built on every tap, with fresh watchers bound to this row.
        Dialog dialog = new Dialog(adapter.activity);
        dialog.setContentView(R.layout.dialog_product_dis_qty); // dialog product discount
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));// transparent background
        dialog.setCancelable(true);

        ConstraintLayout parent = dialog.findViewById(R.id.parent);
        TextView productNameView = dialog.findViewById(R.id.product_name); // product name
        EditText quantityInput = dialog.findViewById(R.id.quantity); // quantity
        EditText discountInput = dialog.findViewById(R.id.discount);
        ExpandableRelativeLayout expandableDiscount = dialog.findViewById(R.id.expandable_dis);
        TextView maxDiscountView = dialog.findViewById(R.id.max_dis);


        // set current quantity and discount
        quantityInput.setText(quantityView.getText().toString());

        // The dialog starts with the figures shown in the row, not values read from the product.
        discountInput.setText(discountView.getText().toString());

        // The warning panel starts collapsed whatever state the layout leaves it in.
        if (expandableDiscount.isExpanded()) {
            expandableDiscount.collapse();
        }


        Button cancel = dialog.findViewById(R.id.cancel);
        // cancel button
        Button submit = dialog.findViewById(R.id.submit); // submit button
        productNameView.setText("" + adapter.productNames.get(position).toString());

        // The watchers are attached after the inputs are pre-filled, so filling them does not
        // trigger a recalculation.
        quantityInput.addTextChangedListener(new QuantityWatcher(this, quantityInput));
        discountInput.addTextChangedListener(new DiscountWatcher(this, maxDiscountView, expandableDiscount));
        // Dialog cancel button listener
        cancel.setOnClickListener(new DismissClickListener(this, dialog));

        submit.setOnClickListener(new SubmitClickListener(this, quantityInput,
                discountInput, expandableDiscount, parent, dialog));

        dialog.show();
    }
}
