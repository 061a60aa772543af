/*
 * Previews the row's total discount, net, GST and total in the cart row's views when the quantity
 * is edited. It uses the product's stored price, discount and discount type with the typed
 * quantity. A blank quantity or the exact text "0" only sets an error on the input. Nothing is
 * stored in the product; SubmitClickListener does that.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Locale;

public class QuantityWatcher implements TextWatcher {

    public final EditItemClickListener listener;
    public final EditText quantityInput;

    public QuantityWatcher(EditItemClickListener editItemClickListener, EditText quantityInput) {
        this.listener = editItemClickListener;
        this.quantityInput = quantityInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {
        // Only the exact strings "" and "0" are rejected. "00" passes and yields zero figures, and
        // text that is not an integer makes Integer.parseInt throw.
        if (!s.toString().matches("") && !s.toString().matches("0")) {
            Float price = (Float.parseFloat(listener.adapter.products.get(listener.position).getPrice().toString()));

            if (listener.adapter.products.get(listener.position).getDiscountType() == 1) {
                // A fixed discount is multiplied by the typed quantity. For example, 5 at quantity
                // 3 gives 15.00.
                listener.totalDiscountView.setText("" + String.format("%.2f", Float.parseFloat(listener.adapter.products.get(listener.position).getDiscount().toString()) *
                        Integer.parseInt(s.toString())));

            } else {
                listener.totalDiscountView.setText("" + String.format("%.2f", Float.parseFloat(listener.adapter.products.get(listener.position).getPrice().toString()) *
                        Float.parseFloat(listener.adapter.products.get(listener.position).getDiscount().toString()) / 100 *
                        Integer.parseInt(s.toString())));
            }

            Float discount = Float.parseFloat(listener.adapter.products.get(listener.position).getDiscount().toString());
            // Percentage discounts become a per-unit amount first. For example, price 50 at 20 %
            // gives 10, and at quantity 3 the net is 150 minus 30, giving 120.00.
            float unitDiscount = listener.adapter.products.get(listener.position).getDiscountType() == 1 ? discount : price * discount / 100;
            float net = price * Integer.parseInt(s.toString()) - unitDiscount * Integer.parseInt(s.toString());
            listener.netAmountView.setText("" + String.format("%.2f", net));
            // GST is taken from the net rounded to two decimals, as shown. For example, net 180.00 at 18 %
            // gives 32.40.
            float netRounded = Float.parseFloat(String.format(Locale.US, "%.2f", net));
            Double gstCalc = netRounded / 100.0
                    * Integer.parseInt(listener.adapter.products.get(listener.position).getTax().toString());
            listener.gstView.setText(String.format("%.2f", gstCalc) + " (" + listener.adapter.products.get(listener.position).getTax().toString() + "% )");
            listener.totalAmountView.setText("" + String.format("%.2f", (netRounded +
                    gstCalc)));
        } else {
            // Leaves the row figures as they were and flags the input.
            quantityInput.setError("Quantity not will be 0");
        }
    }
}
