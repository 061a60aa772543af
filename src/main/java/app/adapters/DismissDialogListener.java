package app.adapters;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog by cancelling it, so its cancel listener makes the row's tap areas clickable
 * again.
 */
public class DismissDialogListener implements View.OnClickListener {

    private final AnimationEndListener listener;
    private final Dialog dialog;

    public DismissDialogListener(AnimationEndListener animationEndListener, Dialog dialog) {
        this.listener = animationEndListener;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {

        dialog.cancel();

    }
}
