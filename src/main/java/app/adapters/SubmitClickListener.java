/*
 * Commits the dialog's quantity and discount to the product at the row position after checking
 * them. A blank quantity or "0" sets an error, and a discount that is not a number sets an error
 * on the discount input. A discount over the maximum expands the warning panel and shows a
 * snackbar while the dialog stays open. A blank discount saves only the quantity and keeps the
 * product's existing discount. The dialog closes only after a successful write.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.snackbar.Snackbar;

public class SubmitClickListener implements View.OnClickListener{
    public final EditItemClickListener listener;
    public final EditText quantityInput;
    public final EditText discountInput;
    public final ExpandableRelativeLayout expandableDiscount;
    public final ConstraintLayout parentLayout;
    public final Dialog dialog;

    public SubmitClickListener(EditItemClickListener editItemClickListener, EditText quantityInput,
                               EditText discountInput, ExpandableRelativeLayout expandableDiscount,
                               ConstraintLayout parent, Dialog dialog) {
        this.listener = editItemClickListener;
        this.quantityInput = quantityInput;
        this.discountInput = discountInput;
        this.expandableDiscount = expandableDiscount;
        this.parentLayout = parent;
        this.dialog = dialog;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {


        // Only the exact strings "" and "0" are rejected, so "00" is saved as quantity 0.
        if (!(quantityInput.getText().toString().equalsIgnoreCase("") ||
                quantityInput.getText().toString().equalsIgnoreCase("0"))) {
            if(!discountInput.getText().toString().matches("")) {

                float discount;
                try {
                    discount = Float.parseFloat(discountInput.getText().toString());
                } catch (NumberFormatException e) {
                    discountInput.setError("Invalid discount");
                    return;
                }
                // The check is strict, so a discount equal to the maximum is accepted.
                if (discount > listener.maxDiscount) {
                    expandableDiscount.expand();
                    Snackbar.make(parentLayout, "Maximum Discount is : " +
                            listener.maxDiscount, Snackbar.LENGTH_SHORT).show();

                } else {

                    // The quantity is parsed as an integer, while the discount is stored as the
                    // text typed.
                    listener.adapter.products.get(listener.position).setQuantity(Integer.parseInt(quantityInput.getText().toString()));
                    listener.adapter.products.get(listener.position).setDiscount(discountInput.getText().toString());



                    dialog.dismiss();
                }
            }else {

                // With no discount typed, the existing discount on the product is kept.
                listener.adapter.products.get(listener.position).setQuantity(Integer.parseInt(quantityInput.getText().toString()));


                dialog.dismiss();
            }
        } else {
            quantityInput.setError("Quantity not will be 0");
        }
    }
}
