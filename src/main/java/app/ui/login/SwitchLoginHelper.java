/*
 * Signs in again with an account chosen from the saved list, using credentials handed in by the
 * caller instead of form fields. start stores the caller's loader, message, layout, dialog and
 * activity, then sends the login request; the response handler sets the same static session fields
 * as the login screen and, when the remember flag is "1", writes the credentials through the login
 * screen's static preferences editor. saveAccount then updates the stored row and returnToMain
 * closes the dialog and restarts the main activity. On failure the stored views are restored so
 * another account can be picked, which is why they are kept as fields.
 */
package app.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.authentication.LoginResponce;
import com.brivitra.r_sales.models.authentication.Login_Detail;
import com.brivitra.r_sales.ui.activity.MainActivity;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import com.google.gson.Gson;
import app.api.ApiClientHolder;

public class SwitchLoginHelper {

    public View parentView;
    public String tag = "SwitchLogin";
    public String userName;
    public String password;
    public String rememberFlag;
    public String saveState;
    public String firmName;
    public Dialog dialog;
    public Activity activity;
    public TextView messageText;
    public LinearLayout switchUserLayout;
    public AVLoadingIndicatorView loadingIndicator;

    /**
     * The view and dialog references are kept because handleLoginResponse runs later from the API
     * callback and has to update them. firmName is stored but the value written to the preferences
     * comes from the server response.
     */
    public void start(AVLoadingIndicatorView loadingIndicator, View parentView,
                      LinearLayout switchUserLayout, TextView messageText, Dialog dialog,
                      Activity activity,
                      String userName, String password, String rememberFlag, String firmName) {

        this.loadingIndicator = loadingIndicator;
        this.parentView = parentView;
        this.switchUserLayout = switchUserLayout;

        this.dialog = dialog;
        this.messageText = messageText;
        this.activity = activity;

        this.rememberFlag = rememberFlag;
        this.userName = userName;
        this.password = password;
        this.firmName = firmName;

        Login_Detail login_detail = new Login_Detail(userName, password);

        requestLogin(login_detail);
    }

    public void requestLogin(Login_Detail login) {

        try {
            ApiClientHolder.getInstance(activity).getApiClient()
                    .login(login, (ResponseBody res) -> handleLoginResponse(res));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleLoginResponse(ResponseBody res) {

        if (res.getStatus() == 1) {
            // As on the login screen, the untyped response object is converted to LoginResponce by
            // going through JSON.
            Gson parser = new Gson();
            String json = parser.toJson(res.getObject());

            LoginResponce login_detail = parser.fromJson(json, LoginResponce.class);

            if (login_detail.getPayload() != null) {
                StaticUtility.USER_TOKEN = login_detail.getPayload().getAuthUser().getUserToken();
                StaticUtility.partyname = login_detail.getPayload().getName();
                StaticUtility.firm_name = login_detail.getPayload().getFirmName();
                StaticUtility.authDetails = login_detail;
                StaticUtility.profileData = login_detail.getPayload();

                // A flag of "1" means the credentials are remembered
                if (rememberFlag.equalsIgnoreCase("1")) {
                    // This uses the static editor set up by the login screen, so that screen's
                    // onCreateView must have run or this throws. The stored farmname is the firm
                    // name from the server, not the firmName argument.
                    LoginFragment.prefsEditor.putString("user_name", userName);
                    LoginFragment.prefsEditor.putString("password", password);
                    LoginFragment.prefsEditor.putString("farmname", StaticUtility.firm_name);
                    LoginFragment.prefsEditor.commit();
                    saveState = "save";

                    saveAccount("save");
                } else {
                    saveState = "notSave";
                    saveAccount("notSave");
                }
            } else {
                // On failure the loader is hidden, the message text is shown again and the switch
                // layout becomes clickable, so the user can try another account; the dialog stays
                // open.
                loadingIndicator.hide();
                messageText.setVisibility(View.VISIBLE);
                switchUserLayout.setClickable(true);
                UtilityService.showToastMsg(activity, res.getMessage());
            }
        } else {
            UtilityService.showToastMsg(activity, res.getMessage());
            loadingIndicator.hide();
            messageText.setVisibility(View.VISIBLE);
            switchUserLayout.setClickable(true);
        }
    }

    public void returnToMain() {

        // The dialog is dismissed before the new task starts; NEW_TASK with CLEAR_TASK makes the
        // main activity the only activity in the task.
        dialog.dismiss();

        Intent openMainActivity = new Intent(activity.getApplicationContext(), MainActivity.class);
        openMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(openMainActivity);
    }

    public void saveAccount(String status) {

        try {

            // Only the password and checkbox columns of the existing row matched by userid are
            // updated; no row is inserted, so when nothing matches, 0 is logged and the main
            // activity still opens. With "notSave" the row stays unchanged.
            if (status.equalsIgnoreCase("save")) {

                ContentValues values = new ContentValues();
                values.put("password", password);
                values.put("checkbox", "save");

                int updated = StaticUtility.appDB.update(StaticUtility.tab_auth, values, "userid=?", new String[]{userName});
                if (updated > 0) {
                    Log.d(tag, "Update Data Sucsessfull");
                } else {
                    Log.d(tag, "Not Update Data Sucsessfull");
                }

                returnToMain();

            } else {

                returnToMain();
            }
        } catch (Exception ex) {
            // An exception is only printed: returnToMain is not reached, and the dialog and loader
            // stay as they are.
            ex.printStackTrace();
        }
    }

}
