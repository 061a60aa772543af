/*
 * Runs when a row's fade-in finishes and opens either a connection notice or the login dialog for
 * the tapped account. It holds the adapter, the row view, the position and both tap areas, and
 * passes itself to the dialog listeners so they can reach these. The cancel listener, the OK
 * button and the login button each end up making the row's tap areas clickable again.
 */
package app.adapters;

import android.animation.Animator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;

import app.network.NetworkChecker;
import app.ui.login.SwitchLoginHelper;

public class AnimationEndListener implements Animator.AnimatorListener {

    public final AccountListAdapter adapter;
    public final LinearLayout loginLayout;
    public final LinearLayout detailLayout;

    public final int position;
    public final View itemView;


    public AnimationEndListener(AccountListAdapter adapter, LinearLayout loginLayout,
                                LinearLayout detailLayout, int position, View itemView) {
        this.adapter = adapter;
        this.loginLayout = loginLayout;
        this.detailLayout = detailLayout;

        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // The areas stay unclickable while a dialog is up; only the dialog listeners turn them
        // back on.
        loginLayout.setClickable(false);
        detailLayout.setClickable(false);

        NetworkChecker networkChecker=new NetworkChecker();
        int connection=networkChecker.checkInternet(adapter.activity);
        // When checkInternet returns 1, only the notice with an OK button is shown. Its OK cancels
        // the dialog, which fires the same cancel listener used by the login dialog.
        if (connection==1)
        {
            Dialog dialog_chklogin=new Dialog(adapter.activity);
            dialog_chklogin.setContentView(R.layout.dialog_check_internet_connection);
            dialog_chklogin.getWindow().getAttributes().windowAnimations=R.style.popupdialogAnimation;
            dialog_chklogin.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog_chklogin.setCancelable(true);
            dialog_chklogin.setOnCancelListener(new LoginDialogCancelListener(this));
            Button ok_chk=dialog_chklogin.findViewById(R.id.ok);
            ok_chk.setOnClickListener(new DismissDialogListener(this, dialog_chklogin));
            dialog_chklogin.show();
        }
        else
        {
            SwitchLoginHelper switchLoginHelper = new SwitchLoginHelper();
            Dialog dialog=new Dialog(adapter.activity);
            dialog.setContentView(R.layout.dialog_login_authentication);
            dialog.getWindow().getAttributes().windowAnimations=R.style.popupdialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            CheckBox checkBox = dialog.findViewById(R.id.checkBox);
            LinearLayout login_button = dialog.findViewById(R.id.login_button);
            TextView login_text = dialog.findViewById(R.id.login_text);
            EditText userName = dialog.findViewById(R.id.userName);
            EditText password = dialog.findViewById(R.id.password);
            AVLoadingIndicatorView avi = dialog.findViewById(R.id.avi);
            // The loading indicator stays hidden until LoginClickListener starts a login attempt.
            avi.setVisibility(View.INVISIBLE);
            dialog.setOnCancelListener(new LoginDialogCancelListener(this));

            ImageView showPassword = dialog.findViewById(R.id.show_password);
            showPassword.setOnClickListener(new PasswordVisibilityToggle(this,showPassword,password));

            // An account marked "save" (in any case) gets its stored password filled in and the
            // box ticked; otherwise only the user name is filled and the password is left for
            // typing.
            if(adapter.accounts.get(position).getCheck().equalsIgnoreCase("save"))
            {
                userName.setText(adapter.accounts.get(position).getUsername());
                password.setText(adapter.accounts.get(position).getPassword());
                checkBox.setChecked(true);
            }
            else
            {
                userName.setText(adapter.accounts.get(position).getUsername());
                checkBox.setChecked(false);
            }

            login_button.setOnClickListener(new LoginClickListener(this,userName,password,
            login_button,login_text,avi,checkBox,switchLoginHelper,dialog));
            dialog.show();
        }

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
