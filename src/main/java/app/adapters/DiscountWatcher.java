/*
 * Checks the discount typed in the edit dialog against the row's maximum. When the discount is
 * within the limit, it previews the new discount, net, GST and total in the cart row's views.
 * Above the limit it marks the row's discount field red, shows the limit and expands the warning
 * panel. Within the limit it collapses the panel, restores the normal style and recomputes the
 * figures. It uses the stored price, quantity and discount type with the typed discount. It never
 * writes to the product; SubmitClickListener stores the value.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import java.util.Locale;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.brivitra.r_sales.R;

public class DiscountWatcher implements TextWatcher {

    /**
     * Supplies the row position, the maximum discount and the cart row views that are updated.
     */
    public final EditItemClickListener listener;
    /**
     * Dialog text that shows the limit when it is exceeded.
     */
    public final TextView maxDiscountView;
    public final ExpandableRelativeLayout expandableDiscount;


    public DiscountWatcher(EditItemClickListener editItemClickListener,
                           TextView maxDiscountView, ExpandableRelativeLayout expandableDiscount) {
        this.listener = editItemClickListener;
        this.maxDiscountView = maxDiscountView;
        this.expandableDiscount = expandableDiscount;
    }


    /**
     * Only afterTextChanged does any work; the other two callbacks are required by TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {
        // Empty text is only logged, and the row keeps its previous figures.
        if(!s.toString().matches("")) {
            Log.d(listener.adapter.logTag, "MAX DISCOUNT " + listener.maxDiscount);
            // A probe parse. Text that is not a number, such as a lone ".", returns with nothing
            // changed.
            try {
                Float.parseFloat(s.toString());
            } catch (NumberFormatException e) {
                return;
            }

            // The comparison is strict, so a value equal to the maximum is accepted. With a
            // maximum of 10, typing 10 passes and 11 is flagged.
            if (Float.parseFloat(s.toString()) > listener.maxDiscount) {
                Log.d(listener.adapter.logTag, "afterTextChanged " + s);
                // listener.discountView is the cart row's discount view, not the dialog input, so
                // the warning style is applied to the row.
                listener.discountView.setBackground(listener.adapter.activity.getResources().getDrawable(R.drawable.over_limit));
                listener.discountView.setTextColor(listener.adapter.activity.getResources().getColor(R.color.red));
                maxDiscountView.setText("Max Discount is : " + listener.maxDiscount);
                expandableDiscount.expand();


            } else {
                expandableDiscount.collapse();
                if (listener.adapter.products.get(listener.position).getDiscountType() == 1) {

                    // For a fixed discount, the total is the typed amount times the stored
                    // quantity. For example, 5 at quantity 3 gives 15.00.
                    listener.totalDiscountView.setText("" + String.format("%.2f", Float.parseFloat(s.toString()) *
                            Integer.parseInt(listener.adapter.products.get(listener.position).getQuantity().toString())));

                } else {
                    listener.totalDiscountView.setText("" + String.format("%.2f", Float.parseFloat(listener.adapter.products.get(listener.position).getPrice().toString()) *
                            Float.parseFloat(s.toString()) / 100 *
                            Integer.parseInt(listener.adapter.products.get(listener.position).getQuantity().toString())));

                }
                listener.discountView.setBackground(listener.adapter.activity.getResources().getDrawable(R.drawable.simple_box));
                listener.discountView.setTextColor(listener.adapter.activity.getResources().getColor(R.color.black));
                // The net uses the stored quantity, not any quantity typed in the dialog.
                listener.netAmountView.setText("" + String.format(Locale.US, "%.2f",
                        (Float.parseFloat(listener.adapter.products.get(listener.position).getPrice().toString()) *
                                Integer.parseInt(listener.adapter.products.get(listener.position).getQuantity().toString()) -
                                (listener.adapter.products.get(listener.position).getDiscountType() == 1 ? Float.parseFloat(s.toString()) :
                                        Float.parseFloat(listener.adapter.products.get(listener.position).getPrice().toString()) * Float.parseFloat(s.toString()) / 100)
                                        * Integer.parseInt(listener.adapter.products.get(listener.position).getQuantity().toString()))));
                listener.quantityView.setText(listener.adapter.products.get(listener.position).getQuantity().toString());
                // GST is computed from the net text just written, so it uses the rounded
                // two-decimal value.
                Double gstCalc = Float.parseFloat(listener.netAmountView.getText().toString()) / 100.0
                        * Integer.parseInt(listener.adapter.products.get(listener.position).getTax().toString());
                listener.gstView.setText(String.format("%.2f", gstCalc) + " (" + listener.adapter.products.get(listener.position).getTax().toString() + "% )");
                listener.totalAmountView.setText("" + String.format("%.2f", (Float.parseFloat(listener.netAmountView.getText().toString()) +
                        gstCalc)));
            }
        }else{
            Log.d(listener.adapter.logTag, "Null Object" + s );
        }
    }
}
