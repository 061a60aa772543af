/*
 * Handles the cancel button of the delete confirmation dialog by dismissing it, so no delete
 * request is sent for the row.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;

public class DialogCancelListener implements View.OnClickListener {
    public final ItemDeleteClickListener listener;
    public final Dialog dialog;

    public DialogCancelListener(ItemDeleteClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
