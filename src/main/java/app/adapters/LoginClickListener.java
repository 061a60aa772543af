/*
 * Handles the login button of the account login dialog. It checks that both fields are filled,
 * switches the button to a loading state and hands the credentials to SwitchLoginHelper.start. The
 * row view, activity, account list and position come from the AnimationEndListener it was created
 * with.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;

import app.ui.login.SwitchLoginHelper;

public class LoginClickListener implements View.OnClickListener {

    private final AnimationEndListener listener;
    private final LinearLayout login_button;
    private final TextView login_text;
    private final SwitchLoginHelper switchLoginHelper;
    private final Dialog dialog;
    private final EditText userName;
    private final EditText password;
    private final AVLoadingIndicatorView avi;
    private final CheckBox checkBox;

    public LoginClickListener(AnimationEndListener animationEndListener, EditText userName,
                              EditText password, LinearLayout login_button,
                              TextView login_text, AVLoadingIndicatorView avi, CheckBox checkBox,
                              SwitchLoginHelper switchLoginHelper, Dialog dialog) {
        this.listener = animationEndListener;
        this.userName = userName;
        this.password = password;
        this.login_button = login_button;
        this.login_text = login_text;
        this.avi = avi;
        this.checkBox = checkBox;
        this.switchLoginHelper = switchLoginHelper;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // matches("") is true only for an empty string, so a field holding only spaces passes. The
        // user name is checked first, so when both fields are empty only "Enter UserName" is
        // shown.
        if(!userName.getText().toString().matches(""))
        {
            if(!password.getText().toString().matches(""))
            {
                // Blocks repeated taps and swaps the label for the spinner while the login runs.
                login_button.setClickable(false);
                login_text.setVisibility(View.INVISIBLE);
                avi.setVisibility(View.VISIBLE);
                // The remember choice goes to start as "1" when the box is ticked and "0"
                // otherwise, along with the account's firm name.
                if (checkBox.isChecked())
                {
                    switchLoginHelper.start(avi, listener.itemView,
                    login_button, login_text, dialog, listener.adapter.activity,
                    userName.getText().toString(), password.getText().toString(), "1",
                    listener.adapter.accounts.get(listener.position).getFarmname());
                }
                else
                {
                    switchLoginHelper.start(avi, listener.itemView,
                    login_button, login_text, dialog, listener.adapter.activity,
                    userName.getText().toString(), password.getText().toString(), "0",
                    listener.adapter.accounts.get(listener.position).getFarmname());
                }

                // The row's tap areas are re-enabled right after start returns, not when the login
                // result arrives.
                listener.loginLayout.setClickable(true);
                listener.detailLayout.setClickable(true);
            }
            else
            {
                Snackbar.make(listener.itemView,"Enter Password", Snackbar.LENGTH_LONG).show();
            }
        }
        else
        {
            Snackbar.make(listener.itemView, "Enter UserName", Snackbar.LENGTH_LONG).show();
        }
    }
}
