/*
 * Handles a tap on a cash deposit's delete icon. When UtilityService reports a connection, it
 * builds a cancelable confirmation dialog. The dialog's cancel and confirm buttons get
 * DialogCancelListener and DialogConfirmListener, and each receives this listener so it can reach
 * the adapter and the saved row position. Without a connection, only a toast is shown and no
 * dialog opens.
 */
package app.adapters;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.utility.UtilityService;

public class ItemDeleteClickListener implements View.OnClickListener {
    public final CashDepositAdapter adapter;
    /**
     * This is the row position at the time the row was bound, and the confirm step uses it as an
     * index into adapter.deposits.
     */
    public final int position;

    public ItemDeleteClickListener(CashDepositAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (UtilityService.checkInternetConnection(adapter.activity)) {
            Dialog dialog = new Dialog(adapter.activity);
            dialog.setContentView(R.layout.dialog_item_delete);
            // The transparent window background leaves only the inflated dialog layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
            dialog.setCancelable(true);

            // Both buttons must exist in dialog_item_delete, because their listeners are set
            // without a null check.
            Button deleteButton = dialog.findViewById(R.id.delete_button);
            Button cancelButton = dialog.findViewById(R.id.cancel_button);

            cancelButton.setOnClickListener(new DialogCancelListener(this, dialog));
            deleteButton.setOnClickListener(new DialogConfirmListener(this, dialog));

            dialog.show();
        } else {
            UtilityService.showToastMsg(
                    adapter.activity,
                    "NO INTERNET CONNECTION\nPlease check your internet connection..!"
            );
        }
    }
}
