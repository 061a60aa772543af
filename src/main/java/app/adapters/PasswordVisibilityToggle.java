/*
 * Toggles the password field between shown and masked on each tap of the eye icon, swapping the
 * icon to match.
 */
package app.adapters;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivitra.r_sales.R;

public class PasswordVisibilityToggle implements View.OnClickListener {

    private final AnimationEndListener listener;
    private final EditText password;
    private final ImageView showPassword;

    public PasswordVisibilityToggle(AnimationEndListener animationEndListener, ImageView showPassword,
                                    EditText password) {
        this.listener = animationEndListener;
        this.showPassword = showPassword;
        this.password = password;
    }

    @Override
    public void onClick(View v) {
        // The state lives on the adapter rather than here, so it carries over between dialogs: 1
        // reveals on this tap and sets 0, and 0 masks and sets 1.
        if (listener.adapter.visibilityState == 1)
        {
            Log.d(listener.adapter.logTag, "VISIBILITY 1");
            showPassword.setImageResource(R.drawable.visible);
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            listener.adapter.visibilityState = 0;
        }
        else
        {
            Log.d(listener.adapter.logTag, "VISIBILITY 0");
            showPassword.setImageResource(R.drawable.not_visible);
            password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            listener.adapter.visibilityState = 1;
        }
    }
}
