/*
 * Closes the edit dialog when cancel is pressed, without writing the quantity or discount back to
 * the product.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final EditItemClickListener listener;
    public final Dialog dialog;

    public DismissClickListener(EditItemClickListener editItemClickListener, Dialog dialog) {
        this.listener = editItemClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
