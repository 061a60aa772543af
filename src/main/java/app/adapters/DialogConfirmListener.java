/*
 * Handles the confirm button of the delete dialog. It dismisses the dialog, then reads the hash id
 * at the position saved in ItemDeleteClickListener and passes it to
 * CashDepositAdapter.deleteFromDialog, which posts the delete.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;

public class DialogConfirmListener implements View.OnClickListener {
    public final ItemDeleteClickListener listener;
    public final Dialog dialog;

    public DialogConfirmListener(ItemDeleteClickListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        CashDepositAdapter.deleteFromDialog(
                listener.adapter,
                listener.adapter.deposits.get(listener.position).getHashId()
        );
    }
}
