/*
 * Makes the row's two tap areas clickable again whenever the login or connection dialog is
 * cancelled, including through its OK button.
 */
package app.adapters;

import android.content.DialogInterface;

public class LoginDialogCancelListener implements DialogInterface.OnCancelListener {

    private final AnimationEndListener listener;

    public LoginDialogCancelListener(AnimationEndListener animationEndListener) {
        this.listener = animationEndListener;

    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

        listener.loginLayout.setClickable(true);
        listener.detailLayout.setClickable(true);
    }

}
