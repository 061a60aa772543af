/*
 * Runs the startup screen: it shows the app version, stores device details in StaticUtility, plays
 * a logo animation and, once the network check and permission request finish, adds LoginFragment
 * and hides the splash layout. At the same time a Firebase Remote Config fetch chooses between a
 * maintenance dialog that closes the activity and a Play in-app update check. That check opens a
 * store dialog, runs an immediate update flow, or runs a flexible flow whose listener shows a
 * toast while downloading and offers an install button once the download is done. The
 * appUpdateManager field, the single listener instance and the flexibleUpdateStarted flag are
 * shared with onResume and onStop, which re-register or drop the listener and resume an update
 * already in progress.
 */
package com.brivitra.r_sales.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.utility.LogHandler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.network.NetworkChecker;
import app.core.main.feature.view.logging.LogTextFile;
import app.ui.login.LoginFragment;

public class SplashLoginActivity extends AppCompatActivity {
    // APP UPDATE CONSTANT
    private static final String logTag = SplashLoginActivity.class.getSimpleName();
    /**
     * Request codes passed to startUpdateFlowForResult so onActivityResult can pick out
     * update-flow results. Only the flexible launch uses 101; every immediate or resumed launch
     * uses 102.
     */
    private static final int REQUEST_CODE_FLEXIBLE = 101;
    private static final int REQUEST_CODE_IMMEDIATE = 102;
    /**
     * Compared with installState.installStatus() in handleInstallState.
     */
    private static final int DOWNLOADED_STATUS = 11;

    //validation
    public  TextView versionText;
    public  FirebaseRemoteConfig remoteConfigStore;
    public  FirebaseRemoteConfigValue appStatusValue;
    public  FirebaseRemoteConfigValue appVersionValue;
    /**
     * Stays empty unless READ_PHONE_STATE is already granted when onCreate runs; an exception
     * while reading the device ID stores a fixed value instead.
     */
    public  String deviceImei = "";
    //UI / UI LINE COMPONENTS
    public  LinearLayout splashLayout;
    public  ImageView logoImage;
    //GENERAL TYPE VARIABLE
    public  Context context;
    /**
     * Set in onCreate before startLogoAnimation, so it exists by the time the animation or
     * permission callbacks reach showLoginFragment.
     */
    public  FragmentManager fragmentManager;


    /**
     * Null until remote config reports an active status and checkForAppUpdate runs; each start
     * method then creates a fresh manager that replaces it. onResume, onStop and the install
     * button all check for null first.
     */
    private AppUpdateManager appUpdateManager;


    private FirebaseRemoteConfig remoteConfig;
    /**
     * Kept as one instance so registerListener and unregisterListener receive the same object and
     * the removal in onStop matches the earlier registration.
     */
    private InstallStateUpdatedListener installStateListener = (InstallState installState) -> handleInstallState(installState);
    /**
     * Limits the downloading toast to one per activity instance, even if several downloading
     * states arrive.
     */
    private boolean updatingToastShown = false;
    /**
     * Set only when a flexible flow is launched; onResume uses it to re-register the listener that
     * onStop removed.
     */
    private boolean flexibleUpdateStarted = false;


    // availability 2 = update available, 3 = developer-triggered update in progress; update type 1 = immediate
    private void handleImmediateUpdateState(AppUpdateInfo info) {

        // Immediate path, run once update info arrives. An available update that allows the
        // immediate type, or an update already in progress, launches the immediate flow with code
        // 102. Other states are only logged, and a failure to send the intent is printed and
        // otherwise ignored.
        if (info.updateAvailability() == 2
                && info.isUpdateTypeAllowed(1)) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                        info, 1, SplashLoginActivity.this, REQUEST_CODE_IMMEDIATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }

        } else if (info.updateAvailability() == 3) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                        info, 1, SplashLoginActivity.this, REQUEST_CODE_IMMEDIATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (info.updateAvailability() == 1) {
            LogHandler.debug(logTag, " In-app Update : UPDATE_NOT_AVAILABLE");
        } else {
            LogHandler.debug(logTag, " In-app Update : something else");
        }
    }

    /**
     * Reached from onResume through checkInProgressUpdate. Only an update already in progress
     * relaunches the immediate flow; every other state is ignored and not logged.
     */
    private void resumeInProgressUpdate(AppUpdateInfo info) {
        if (info.updateAvailability()
                == 3) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                        info,
                        1,
                        SplashLoginActivity.this,
                        REQUEST_CODE_IMMEDIATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the update UI from the two remote config values, and only when an update is available.
     * A strategy of 1 shows the store dialog whatever the type. Otherwise type 1 runs the
     * immediate flow and any other type runs the flexible one: app_update_type 0 with
     * app_update_mode 1 goes to startImmediateUpdate, while 0 with 0, or 0 with 5, goes to
     * startFlexibleUpdate.
     */
    private void handleUpdateAvailability(int updateStrategy, int updateType, AppUpdateInfo info) {
        if (info.updateAvailability() == 2) {
            if (updateStrategy == 1) {
                showUpdateDialog();
            } else if (updateType == 1) {
                LogHandler.debug(logTag, "In-app Update Mode : IMEDIATE");
                startImmediateUpdate();
            } else {
                LogHandler.debug(logTag, "In-app Update Mode : FLEXIBLE");
                startFlexibleUpdate();
            }

        } else if (info.updateAvailability() == 1) {
            LogHandler.debug(logTag, " In-app Update : UPDATE_NOT_AVAILABLE");
        } else {
            LogHandler.debug(logTag, " In-app Update : something else");
        }
    }

    /**
     * Completion callback of fetchAndActivate. On success it reads values from the activated
     * config or the XML defaults. A failed fetch is only logged, so neither the update check nor
     * the maintenance dialog happens.
     */
    private void handleRemoteConfigFetch(Task<Boolean> task) {

        if (task.isSuccessful()) {
            String status = remoteConfig.getString("app_status");
            // Both keys must hold integer strings, because Integer.parseInt throws
            // NumberFormatException otherwise.
            int update_strategy = Integer.parseInt(remoteConfig.getString("app_update_type"));
            int update_type = Integer.parseInt(remoteConfig.getString("app_update_mode"));

            // The comparison ignores case, so "Active" also passes; any other status value shows
            // the maintenance dialog.
            if (status.equalsIgnoreCase("active")) {
                checkForAppUpdate(update_strategy, update_type);
            } else {
                showMaintenanceDialog();

            }
        } else {
            LogHandler.debug(logTag, " failed to fetch remote config params");
        }
    }

    // install status 2 = downloading
    private void handleInstallState(InstallState installState) {
        // Install listener for the flexible flow. A status equal to DOWNLOADED_STATUS opens the
        // install dialog, and every status other than downloading and downloaded is ignored.
        if (installState.installStatus() == 2) {
            if (!updatingToastShown) {
                UtilityService.showToastMsg(context, "App Updating...");
            }
            updatingToastShown = true;
        } else if (installState.installStatus() == DOWNLOADED_STATUS) {
            showInstallCompleteDialog();
        }
    }

    /**
     * Called from onStop. The null check covers a stop that happens before any update check has
     * created a manager.
     */
    private void unregisterInstallListener() {
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    /**
     * Shown for a finished flexible download. Cancelling is disabled, so the back key and outside
     * taps do not close it; the button hands the install to completeUpdate and then dismisses the
     * dialog.
     */
    private void showInstallCompleteDialog() {

        final Dialog installDialog = new Dialog(this);
        installDialog.setContentView(R.layout.dialog_install_updated_app);
        installDialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        installDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        installDialog.setCancelable(false);

        Button install_btn = (Button) installDialog.findViewById(R.id.btn_install);
        installDialog.show();

        install_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appUpdateManager != null) {
                    appUpdateManager.completeUpdate();
                }
                installDialog.dismiss();
            }
        });
    }

    /**
     * Shown when the remote status is not "active". It cannot be cancelled, and its button
     * dismisses it and finishes the activity, which also closes any login fragment already shown
     * in it.
     */
    private void showMaintenanceDialog() {

        final Dialog maintenanceDialog = new Dialog(context);
        maintenanceDialog.setContentView(R.layout.dialog_app_maintanance_mode);
        maintenanceDialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        maintenanceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        maintenanceDialog.setCancelable(false);

        Button maintenance_ack_btn = (Button) maintenanceDialog.findViewById(R.id.btn_close);
        maintenanceDialog.show();

        maintenance_ack_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maintenanceDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Creates a new manager that replaces the one made in checkForAppUpdate, then fetches update
     * info again before handleFlexibleUpdateState decides what to launch.
     */
    private void startFlexibleUpdate() {
        LogHandler.debug(logTag, "In-app Update Type : FLEXIBLE");
        appUpdateManager = AppUpdateManagerFactory.create(context);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener((AppUpdateInfo appUpdateInfo) -> handleFlexibleUpdateState(appUpdateInfo));
    }

    private void startImmediateUpdate() {
        LogHandler.debug(logTag, "In-app Update Type : IMMEDIATE");
        appUpdateManager = AppUpdateManagerFactory.create(context);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener((AppUpdateInfo appUpdateInfo) -> handleImmediateUpdateState(appUpdateInfo));
    }

    /**
     * Queries update info on every resume once a manager exists, so resumeInProgressUpdate can
     * pick up an update that was left in progress while the activity was in the background.
     */
    private void checkInProgressUpdate() {
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener((AppUpdateInfo info) -> resumeInProgressUpdate(info));
        }

    }

    /**
     * Entry point of the update check, reached only from a successful fetch with an active status.
     * The lambda captures the strategy and type and evaluates them when the asynchronous update
     * info arrives.
     */
    private void checkForAppUpdate(int updateStrategy, int updateType) {

        LogHandler.debug(logTag, "In-app Update Type : checkForInAppUpdate");
        appUpdateManager = AppUpdateManagerFactory.create(context);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener((AppUpdateInfo appUpdateInfo) -> handleUpdateAvailability(updateStrategy, updateType, appUpdateInfo));
    }

    /**
     * Store dialog used when the strategy is 1. It cannot be cancelled, and its button opens the
     * store without dismissing it, so the dialog is still on screen when the user comes back.
     */
    private void showUpdateDialog() {

        final Dialog updateDialog = new Dialog(context);
        updateDialog.setContentView(R.layout.dialog_update_app);
        updateDialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updateDialog.setCancelable(false);

        Button update_btn = (Button) updateDialog.findViewById(R.id.btn_update);
        updateDialog.show();

        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // Tries the market scheme first, which a store app handles. If no activity can
                    // handle it, ActivityNotFoundException switches to the web URL, which opens in
                    // a browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.dealer")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.dealer")));
                }
            }
        });
    }

    /**
     * Starts the remote config fetch from onCreate. Defaults come from the XML resource so
     * getString has values before a fetch succeeds. A minimum fetch interval of 0 lets every
     * launch fetch from the server instead of reusing a cached result.
     */
    private void initRemoteConfig() {
        FirebaseApp.initializeApp(context);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // set default params
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        FirebaseRemoteConfigSettings configSettings = new
                FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        // The callback runs on the main thread after onCreate has returned, so the update check or
        // maintenance dialog can appear while the logo animation or the login screen is already
        // showing.
        remoteConfig.fetchAndActivate().addOnCompleteListener((Task<Boolean> task) -> handleRemoteConfigFetch(task));
    }

    // update type 0 = flexible, 1 = immediate
    private void handleFlexibleUpdateState(AppUpdateInfo info) {
        // Flexible path. The listener is registered and the flag set before the flow launches, so
        // download progress and completion reach handleInstallState. An update already in progress
        // is relaunched as an immediate flow with code 102; other states are only logged.
        if (info.updateAvailability() == 2
                && info.isUpdateTypeAllowed(0)) {
            appUpdateManager.registerListener(installStateListener);
            flexibleUpdateStarted = true;
            try {
                appUpdateManager.startUpdateFlowForResult(
                        info,
                        0,
                        SplashLoginActivity.this,
                        REQUEST_CODE_FLEXIBLE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }

        } else if (info.updateAvailability() == 3) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                        info, 1, SplashLoginActivity.this, REQUEST_CODE_IMMEDIATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (info.updateAvailability() == 1) {
            LogHandler.debug(logTag, " In-app Update : UPDATE_NOT_AVAILABLE");
        } else {
            LogHandler.debug(logTag, " In-app Update : something else");
        }
    }

    //start login fragment
    public void showLoginFragment()
    {
        // Adds LoginFragment only when login_frame is empty, so the several callers (permission
        // already granted, either permission result) never stack two copies.
        // commitAllowingStateLoss lets the commit go through even after the activity state was
        // saved. INVISIBLE hides the splash but keeps its space in the layout.
        Log.d(logTag, "enter in loginFrag method ");
        if (fragmentManager.findFragmentById(R.id.login_frame) == null) {
            FragmentTransaction loginFrag = fragmentManager.beginTransaction();
            loginFrag.add(R.id.login_frame, new LoginFragment());
            loginFrag.commitAllowingStateLoss();
        }
         /* hide splash layt */
        splashLayout.setVisibility(View.INVISIBLE);
    }



    /*****splash logo animation****/
    public  void startLogoAnimation()
    {
        // The animation's end callback continues startup. A checkInternet result of 0 moves on to
        // checkPermissions; any other result shows the connection dialog instead.
        Animation animation = AnimationUtils.loadAnimation(context,R.anim.logo_bounce);
        logoImage.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }
            @Override
            public void onAnimationRepeat(Animation arg0) {
            }
            @Override
            public void onAnimationEnd(Animation arg0) {
                /* check permission after anim ends */
                Log.d(logTag, "onAnimationEnd .. call to check permission");
                NetworkChecker networkChecker = new NetworkChecker();
                int internetcheck = networkChecker.checkInternet(SplashLoginActivity.this);
                if (internetcheck == 0) {
                    checkPermissions();
                } else {
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_check_internet_connection);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Cancelable, and cancelling with back or an outside tap finishes the
                    // activity like the button does.
                    dialog.setCancelable(true);
                    dialog.setOnCancelListener(d -> finish());
                    Button btn = (Button) dialog.findViewById(R.id.ok);
                    btn.setOnClickListener(v -> {
                        dialog.dismiss();
                        finish();
                    });
                    dialog.show();
                }
            }
        });
    }


    /***check permissions****/
    public void checkPermissions()
    {
        Log.d(logTag, "enter in check permission method");
        // checkSelfPermission returns PERMISSION_GRANTED, which is 0, or PERMISSION_DENIED, which
        // is -1. The sum of the seven checks therefore equals PERMISSION_GRANTED only when all are
        // granted: one denial gives -1 and three give -3. If all are granted the login fragment is
        // added at once; otherwise a request with code 123 is made and onRequestPermissionsResult
        // carries on.
        if((ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(context,Manifest.permission.READ_PHONE_STATE)
                + ContextCompat.checkSelfPermission(context,Manifest.permission.CAMERA) + ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)+ ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_CONTACTS)+ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION))
                == PackageManager.PERMISSION_GRANTED)
        {Log.d(logTag, "permission already granted");

            showLoginFragment();
        } else {
            // The request lists eight permissions, adds INTERNET and uses a different order from
            // the checks. CAMERA sits at index 1, the position that onRequestPermissionsResult
            // inspects.
            ActivityCompat.requestPermissions(SplashLoginActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,  Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.INTERNET,Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS,Manifest.permission.ACCESS_FINE_LOCATION}, 123);

            Log.d(logTag, "onAnimationEnd .. requesting for permission");
        }
    }

    /**
     * Shows a toast for the result of either update flow. Only RESULT_OK and RESULT_CANCELED are
     * handled; any other result code passes silently.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FLEXIBLE || requestCode == REQUEST_CODE_IMMEDIATE) {
            switch (resultCode) {
                case RESULT_OK:
                    UtilityService.showToastMsg(context, "App Updating!");
                    break;
                case RESULT_CANCELED:
                    UtilityService.showToastMsg(context, "App Update canceled");
            }
        }
    }




    /**
     * fragmentManager, the views and the device fields are all set before startLogoAnimation,
     * whose end callback leads to showLoginFragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash__login_);
        splashLayout = (LinearLayout) findViewById(R.id.splash);
        logoImage = (ImageView) findViewById(R.id.spalsh_logo);
        versionText = (TextView) findViewById(R.id.version);
        // Must be set before initRemoteConfig, because FirebaseApp.initializeApp and every later
        // dialog and update manager use it.
        context = this;

        initRemoteConfig();
        int SDK_INT = android.os.Build.VERSION.SDK_INT;
        if (SDK_INT > 9) {
            // permitAll turns off StrictMode checks on this thread, so disk or network calls on
            // the main thread are not reported.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // Same singleton as remoteConfig. These values are read before the fetch callback can run,
        // so they hold whatever is available at that moment, not the result of this launch's
        // fetch.
        remoteConfigStore = FirebaseRemoteConfig.getInstance();
        appStatusValue = remoteConfigStore.getValue("appstatus");
        appVersionValue = remoteConfigStore.getValue("appversion");

        String appVersion= UtilityService.getAppversion(this.getApplicationContext());
        StaticUtility.version = appVersion;
        versionText.setText(this.getString(R.string.app_version, appVersion));

        // The log file is rooted in the app's private files directory and held in a shared static
        // field.
        StaticUtility.logTextFile = new LogTextFile(getFilesDir());
        fragmentManager = getSupportFragmentManager();

        int SDK_INT1 = android.os.Build.VERSION.SDK_INT;
        if (SDK_INT1 > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        /** To get imei number **/
        try {
            String deviceId;
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId needs READ_PHONE_STATE. Without that permission at this point deviceImei
            // stays empty, and on a first launch the permission is only requested later in
            // checkPermissions. If the call throws, for example with a SecurityException, the
            // catch stores the fixed value.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                deviceId = telephonyManager.getDeviceId();
                deviceImei = deviceId;
            }
        } catch (Exception e) {
            deviceImei = "123456789";
        }
        /**** To get device model name , system version ,device name *******/
        String manufacturer, model, versionNumber, apiLevelName, system_version, system_imei;

        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        versionNumber = Build.VERSION.RELEASE;
        // Takes the name of the VERSION_CODES field at the index equal to the SDK level and uses
        // it as a readable API name.
        apiLevelName = Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName();

        // For example, maker "Maker", model "M1", release "13" and field name TIRAMISU give "Maker
        // M1 13 TIRAMISU". system_imei then appends deviceImei with no separator.
        system_version = manufacturer + " " + model + " " + versionNumber + " " + apiLevelName;
        system_imei = system_version + deviceImei;

        StaticUtility.syatem_imei = deviceImei;
        StaticUtility.name_version_imei = system_imei;
        // Query-string fragment built from model, release and device ID. The values are joined as
        // they are, without URL encoding, and the parameter names are used exactly as written.
        StaticUtility.url_line = "device_name="+model+"&syatem_version="+versionNumber+"&device_id="+deviceImei;
        Log.d(logTag,"URL "+StaticUtility.url_line);

        // Started last, once every field its callback chain uses has been set.
        startLogoAnimation();
    }


    @Override
    public void onPause() {
        super.onPause();
        // While paused the activity may follow the full sensor, including reverse orientations;
        // onResume switches back to unspecified.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

      /*  on pause stops */

         /* when requesting for permission */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both branches add the login fragment, so startup continues whether or not permissions
        // were granted; only the toast differs. The first branch looks only at index 1 of the
        // results (CAMERA in the request order) and needs at least two results. An empty array,
        // which Android delivers when the request is interrupted, takes the second branch.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(logTag, "enter in onRequestPermissionsResult");
        Log.d("check", "check"+requestCode+" "+grantResults.length);
        if (requestCode == 123 && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Permission Granted ", Toast.LENGTH_LONG).show();
            showLoginFragment();
            Log.d(logTag, "Permission Granted " );
        }
        else {
            Toast.makeText(this, "You need to give All Permission", Toast.LENGTH_LONG).show();
            showLoginFragment();
            Log.d(logTag, "Permission Granted " );
        }
    }


    /** On resume call **/
    @Override
    public void onResume() {
        // The listener removed in onStop is added back only when a flexible flow was started.
        // Update info is then queried so an update already in progress can be resumed.
        if (appUpdateManager != null) {
            if (flexibleUpdateStarted) {
                appUpdateManager.registerListener(installStateListener);
            }
            checkInProgressUpdate();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);          /*allow  auto adjust  orientation*/
        super.onResume();

    }

    /** On resume ends **/


    @Override
    public void onStop() {
        // The listener is removed at every stop, and onResume adds it again on the flexible path.
        unregisterInstallListener();
        super.onStop();
    }


}
