/*
 * Runs the login screen: it opens the app database and creates the auth table, prefills remembered
 * credentials from shared preferences, and on the login button checks connectivity and input
 * before sending the credentials through the shared API client. A successful response is converted
 * into the login model, its token and profile are stored in static session fields, and saveAccount
 * then inserts or updates the account row depending on the remember checkbox before replacing the
 * task with the main activity. Failure paths stop the button's progress animation and restore its
 * label. The database handle and the static preferences editor set up here are used by the account
 * list and the switch-login helper, so this screen's onCreateView must run before them.
 */
package app.ui.login;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import br.com.simplepass.loading_button_lib.interfaces.OnAnimationEndListener;

import com.google.android.material.snackbar.Snackbar;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.authentication.LoginResponce;
import com.brivitra.r_sales.models.authentication.Login_Detail;
import com.brivitra.r_sales.models.authentication.Payload;
import com.brivitra.r_sales.ui.activity.MainActivity;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import com.google.gson.Gson;
import app.api.ApiClientHolder;
import app.network.NetworkChecker;

public class LoginFragment extends Fragment {

    public String tag = "LOGIN_SCREEN";
    public View rootView;
    public ImageView showPasswordIcon;
    public TextView versionText, farmNameText;
    public LinearLayout switchUserLayout;
    public CircularProgressButton loginButton;
    public EditText userNameInput, passwordInput;
    public CheckBox rememberCheckBox;
    /**
     * Static so the switch-login helper can write remembered credentials through it; it stays null
     * until this fragment's onCreateView has run.
     */
    public static SharedPreferences.Editor prefsEditor;
    public static SharedPreferences prefs;

    /**
     * 1 means the password is masked and 0 means it is shown in plain text; each tap on the eye
     * icon flips it.
     */
    public int passwordVisibility = 1;
    public String loginSaveState;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login_screen, null, false);

        userNameInput = rootView.findViewById(R.id.user_name);
        passwordInput = rootView.findViewById(R.id.password);
        farmNameText = rootView.findViewById(R.id.farm_name);
        loginButton = rootView.findViewById(R.id.login);
        rememberCheckBox = rootView.findViewById(R.id.remember);
        showPasswordIcon = rootView.findViewById(R.id.show_password);
        switchUserLayout = rootView.findViewById(R.id.switch_user);

        versionText = rootView.findViewById(R.id.version);

        String app_version = UtilityService.getAppversion(getContext());
        versionText.setText(getString(R.string.app_version, app_version));

        // The opened database is stored in a shared static field that the account list and the
        // switch-login helper query; they depend on this line having run.
        StaticUtility.appDB = getActivity().openOrCreateDatabase(StaticUtility.db_name, Context.MODE_PRIVATE, null);

        // This column order fixes the positions that the account list reads by index. Because of
        // "if not exists", a table that already exists keeps its old columns.
        StaticUtility.appDB.execSQL("create table if not exists "
                + StaticUtility.tab_auth
                + "(username varchar(20),userid varchar(20),password varchar(20),checkbox varchar(20),farmname varchar(20),img_url varchar(20),operatorName varchar(20))");

        // The "Data" preferences hold user_name, password and farmname, written only after a
        // successful login with remember ticked.
        prefs = getActivity().getSharedPreferences("Data", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Checking if already signed accounts
        if (!StaticUtility.add_account.equalsIgnoreCase("add")) {
            // Both username and password must be stored for the form to be prefilled and remember
            // ticked; if either is missing the fields stay empty. When add_account is "add" the
            // stored values are ignored entirely.
            if (prefs.getString("user_name", null) == null || prefs.getString("password", null) == null) {
                rememberCheckBox.setChecked(false);
                farmNameText.setText("Welcome to Bitpay");
            } else {
                userNameInput.setText(prefs.getString("user_name", null));
                passwordInput.setText(prefs.getString("password", null));
                farmNameText.setText(prefs.getString("farmname", null));
                Log.d(tag, "FARM NAME " + prefs.getString("farmname", null));
                rememberCheckBox.setChecked(true);
                farmNameText.setVisibility(View.VISIBLE);
            }
        } else {
            farmNameText.setText("Welcome to Bitpay");
        }

        showPasswordIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: starting at 1, a tap shows the text and sets 0; the next tap masks it
                // again and sets 1.
                if (passwordVisibility == 1) {
                    Log.d(tag, "VISIBILITY 1");
                    showPasswordIcon.setImageResource(R.drawable.visible);
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisibility = 0;
                } else {
                    Log.d(tag, "VISIBILITY 0");
                    showPasswordIcon.setImageResource(R.drawable.not_visible);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisibility = 1;
                }
            }
        });

        switchUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(
                        getActivity(),
                        R.anim.bounce);

                switchUserLayout.startAnimation(animation);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The table is counted at each tap, so accounts added or deleted since the
                        // screen opened are taken into account; with 0 rows a snackbar appears
                        // instead of the switch screen.
                        Cursor c = StaticUtility.appDB.query(StaticUtility.tab_auth, null, null,
                                null, null, null, null);
                        int count = c.getCount();
                        c.close();
                        if (count > 0) {

                            Intent intent = new Intent(getActivity(), ServiceControler.class);
                            intent.putExtra("service", "switch");
                            startActivity(intent);

                        } else {
                            Snackbar.make(rootView, "No Account is Added.", Snackbar.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when no network is active; that case and a
                // network that is not connected both show the no-internet dialog and a toast.
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                if (Build.VERSION.SDK_INT > 9) {
                    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                    StrictMode.setThreadPolicy(policy);
                }

                if (networkInfo != null) {
                    if (networkInfo.isConnected()) {
                        // The checks run in order: network, then username, then password; the
                        // first one that fails shows its message and no request is sent.
                        // equalsIgnoreCase("") is true only for empty text, so a name made of
                        // spaces passes.
                        if (!userNameInput.getText().toString().equalsIgnoreCase("")) {
                            if (!passwordInput.getText().toString().equalsIgnoreCase("")) {

                                Log.d(tag, "ener");
                                // The progress animation starts before the request; the failure
                                // branches of handleLoginResponse and the catch in saveAccount
                                // revert it and restore the "Login" label.
                                loginButton.startAnimation();
                                login(userNameInput.getText().toString(),passwordInput.getText().toString());

                            } else {
                                Snackbar.make(rootView.findViewById(R.id.parent), "Enter Password", Snackbar.LENGTH_LONG).show();
                            }
                        } else {
                            Snackbar.make(rootView.findViewById(R.id.parent), "Enter UserName", Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        showNoInternetDialog();
                        Toast.makeText(getActivity(), "Please Connect Internet ", Toast.LENGTH_LONG).show();
                    }
                } else {
                    showNoInternetDialog();
                    Toast.makeText(getActivity(), "Please Connect Internet ", Toast.LENGTH_LONG).show();
                }
            }
        });

        return rootView;
    }

    /**
     * Runs a second connectivity check through NetworkChecker; when it fails, the same dialog as
     * showNoInternetDialog is shown, otherwise the credentials are wrapped in a Login_Detail and
     * sent.
     */
    public void login(String username, String password) {

        // A result of 1 means there is no usable connection
        if (new NetworkChecker().checkInternet(getActivity()) == 1) {

            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_check_internet_connection);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            Button ok = dialog.findViewById(R.id.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } else {

            Login_Detail login = new Login_Detail(username, password);
            requestLogin(login);
        }
    }


    /**
     * The response arrives through the callback passed to the client; an exception thrown while
     * issuing the call is only printed, so the button keeps animating in that case.
     */
    public void requestLogin(Login_Detail login) {

        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient()
                    .login(login, (ResponseBody res) -> handleLoginResponse(res));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleLoginResponse (ResponseBody res)  {

        // A status of 1 counts as success; any other status shows the server's message and reverts
        // the button.
        if(res.getStatus() == 1){

            Gson parser = new Gson();
            // res.getObject() is untyped, so it is serialized back to JSON and parsed as
            // LoginResponce to get the typed model.
            String json = parser.toJson(res.getObject());

            LoginResponce login_detail = parser.fromJson(json, LoginResponce.class);

            if(login_detail.getPayload() != null){
                // The token, party name, firm name, full response and payload are kept in static
                // StaticUtility fields so code outside this fragment can read the session.
                StaticUtility.USER_TOKEN = login_detail.getPayload().getAuthUser().getUserToken();
                StaticUtility.partyname = login_detail.getPayload().getName();
                StaticUtility.firm_name = login_detail.getPayload().getFirmName();
                StaticUtility.authDetails = login_detail;
                StaticUtility.profileData = new Payload();
                StaticUtility.profileData = login_detail.getPayload();
                // With remember ticked the credentials and firm name are written with commit(),
                // which saves them before saveAccount runs; unticked, the preferences are left
                // unchanged, so values remembered earlier stay.
                if (rememberCheckBox.isChecked()) {
                    prefsEditor.putString("user_name", userNameInput.getText().toString());
                    prefsEditor.putString("password", passwordInput.getText().toString());
                    prefsEditor.putString("farmname", StaticUtility.profileData.getFirmName());
                    prefsEditor.commit();
                    loginSaveState = "save";
                    saveAccount("save");
                } else {
                    loginSaveState = "notSave";
                    saveAccount("notSave");
                }
            }else{
                // Status 1 but no payload: the button is stopped and reverted, and the user is
                // asked to try again.
                loginButton.stopAnimation();
                loginButton.revertAnimation(new OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        loginButton.setText("Login");
                    }
                });
                Snackbar.make(rootView, "Not Get Any Response from Server, Please try again..!", Snackbar.LENGTH_LONG).show();
            }
        }else{
            UtilityService.showSnackBarMsg(rootView,res.getMessage());
            loginButton.stopAnimation();
            loginButton.revertAnimation(new OnAnimationEndListener() {
                @Override
                public void onAnimationEnd() {
                    loginButton.setText("Login");
                }
            });
        }

    }


    /**
     * Shows a cancelable dialog whose OK button only dismisses it; nothing is retried.
     */
    public void showNoInternetDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_check_internet_connection);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        Button ok = dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public void openMainActivity() {
        Intent openMainActivity = new Intent(getActivity().getApplicationContext(), MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the current task's activities, so the main
        // activity becomes the root and Back cannot return to the login screen; finish() also ends
        // the hosting activity.
        openMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(openMainActivity);
        getActivity().finish();
    }

    /**
     * Chooses one of four paths from whether a row with this userid exists and whether status is
     * "save"; each path except the catch ends in openMainActivity. Example: a new user with
     * remember ticked gets a row inserted with the password, while an existing user with remember
     * unticked leaves the row as it is.
     */
    public void saveAccount(String status) {

        try {
            Log.d(tag, StaticUtility.profileData.getFirmName());
            // The lookup key is the text currently in the username field, the same value written
            // to both username and userid.
            Cursor c = StaticUtility.appDB.query(StaticUtility.tab_auth, null, "userid=?", new String[]{userNameInput.getText().toString()},
                    null, null, null);
            boolean exists = c.moveToNext();
            c.close();
            if (exists) {

                if (status.equalsIgnoreCase("save")) {
                    // Existing row with "save": every column is rewritten from the fields and the
                    // payload; an update count of 0 is only logged and navigation still happens.
                    ContentValues values = new ContentValues();
                    values.put("username", userNameInput.getText().toString());
                    values.put("farmname", StaticUtility.profileData.getFirmName());
                    values.put("userid", userNameInput.getText().toString());
                    values.put("password", passwordInput.getText().toString());
                    values.put("checkbox", "save");
                    values.put("img_url", StaticUtility.profileData.getLogoUrl());
                    values.put("operatorName", StaticUtility.profileData.getOperatorName());

                    int updated = StaticUtility.appDB.update(StaticUtility.tab_auth, values, "userid=?", new String[]{userNameInput.getText().toString()});
                    if (updated > 0) {
                        Log.d(tag, "Update Data Sucsessfull");
                    } else {
                        Log.d(tag, "Not Update Data Sucsessfull");
                    }

                    openMainActivity();

                } else {

                    // Existing row with "notSave": the row, including any stored password, is left
                    // untouched.
                    openMainActivity();
                }
            } else {


                if (status.equalsIgnoreCase("save")) {
                    Log.d(tag, StaticUtility.profileData.getFirmName());
                    ContentValues values = new ContentValues();
                    values.put("username", userNameInput.getText().toString());
                    values.put("farmname", StaticUtility.profileData.getFirmName());
                    values.put("userid", userNameInput.getText().toString());
                    values.put("password", passwordInput.getText().toString());
                    values.put("checkbox", "save");
                    values.put("img_url", StaticUtility.profileData.getLogoUrl());
                    values.put("operatorName", StaticUtility.profileData.getOperatorName());
                    // insert returns the new row id, or -1 when the insert fails; either result is
                    // only logged before navigation.
                    Long inserted = StaticUtility.appDB.insert(StaticUtility.tab_auth, null, values);
                    if (inserted != -1) {
                        Log.d(tag, "Inserted Data Sucsessfull");
                    } else {
                        Log.d(tag, "Not Inserted Data Sucsessfull");
                    }

                    openMainActivity();
                } else {
                    // New row with "notSave": the account is still recorded so it appears in the
                    // account list, but with an empty password and checkbox "notsave".
                    ContentValues values = new ContentValues();
                    values.put("username", userNameInput.getText().toString());
                    values.put("farmname", StaticUtility.profileData.getFirmName());
                    values.put("userid", userNameInput.getText().toString());
                    values.put("password", "");
                    values.put("checkbox", "notsave");
                    values.put("img_url", StaticUtility.profileData.getLogoUrl());
                    values.put("operatorName", StaticUtility.profileData.getOperatorName());
                    Long d = StaticUtility.appDB.insert(StaticUtility.tab_auth, null, values);

                    if (d != -1) {
                        Log.d(tag, "Inserted Data Sucsessfull");
                    } else {
                        Log.d(tag, "Not Inserted Data Sucsessfull");
                    }

                    Log.d(tag, StaticUtility.profileData.getFirmName());
                    openMainActivity();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception in the lookup or the writes stops the button animation and restores
            // its label; the main activity is not opened, so the user stays on the login screen.
            loginButton.stopAnimation();
            loginButton.revertAnimation(new OnAnimationEndListener() {
                @Override
                public void onAnimationEnd() {
                    loginButton.setText("Login");
                }
            });
        }
    }


}
