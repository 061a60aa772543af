package app.adapters;

import android.app.Dialog;
import android.view.View;

/**
 * Only closes the dialog. dismiss() does not fire the cancel listener, so the row's tap areas are
 * not re-enabled here.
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

        dialog.dismiss();

    }
}
