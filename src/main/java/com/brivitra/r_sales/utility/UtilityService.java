/*
 * Collects stateless helpers for screens: a network check, fragment transactions, snackbar and
 * toast messages, FileProvider URIs, dialog factories, view visibility and keyboard control,
 * permission prompts, version lookup and an object-to-list conversion. The dialog factories build
 * a Dialog with a given layout, a transparent background and cancel turned off, and return it
 * unshown, so the caller must call show() and later dismiss(). The two permission methods instead
 * show their dialog at once and wire its buttons to the app settings screen.
 */
package com.brivitra.r_sales.utility;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.brivitra.r_sales.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class UtilityService {
    private static final String LOG = "UtilityService";

    /**
     * Returns true whenever the system reports an active network, since only a null NetworkInfo
     * gives false; it does not test whether a server can be reached.
     */
    public static boolean checkInternetConnection(Context mContext) {

        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null;
    }

    /**
     * Adds the fragment on top of what the container already holds. An empty or a null name both
     * push an unnamed back stack entry: equals on null is false, and the else branch then passes
     * null. So every call adds an entry that a back press can pop.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int containerId,String name) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment);
        if("".equals(name)) transaction.addToBackStack(null);
        else transaction.addToBackStack(name);
        // commit schedules the transaction, so the fragment is not yet attached when this method
        // returns.
        transaction.commit();
    }

    /**
     * Same back stack rules as addFragmentToActivity, but the fragments already in the container
     * are removed before this one is added.
     */
    public static void replaceFragmentFromActivity(FragmentManager fragmentManager, Fragment fragment, int containerId, String name) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);
        if("".equals(name)) transaction.addToBackStack(null);
        else transaction.addToBackStack(name);
        transaction.commit();
    }

    public static void showSnackBarMsg(View view, String message){
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .show();
    }

    public static void showToastMsg(Context mContext, String message){
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A content Uri for a file under external storage, served by the app's FileProvider, so that
     * a viewer in another app may open it (a file Uri may not leave the app).
     */
    public static Uri getFileUri(Context mContext, File file){
        // The authority is the package name plus .provider, so it must equal the authority of a
        // FileProvider declared for the app, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", file);
    }

    /**
     * Not cancelable, so back presses and outside touches leave it up; the caller shows it and
     * must dismiss it.
     */
    public static Dialog showLoader(Context mContext) {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;
    }

    public static Dialog showLoaderWithMsg(Context mContext) {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_request_peocess);
        dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;
    }

    public static Dialog createApiErrorDialog(Context mContext) {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_api_exception);
        dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;
    }
    public static Dialog createUnhandleExceptionDialog(Context mContext) {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_exception);
        dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Unlike the other factories, it sets no window animation, so the dialog opens with the
     * default one.
     */
    public static Dialog createNoInternetDialog(Context mContext) {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_check_internet_connection);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;
    }
    public static Dialog createSessionExpireDialog(Context mContext) {
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_session_expire_re_login);
        dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;
    }




    public static void visibilityVisible(View view){
        view.setVisibility(View.VISIBLE);
    }
    /**
     * GONE frees the view's layout space, while visibilityInvisible keeps it.
     */
    public static void visibilityGone(View view){
        view.setVisibility(View.GONE);
    }
    public static void visibilityInvisible(View view){
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * A null view is ignored. The keyboard is hidden through the view's window token, which is
     * null for a detached view, and then nothing is hidden.
     */
    public static void hideKeyboard(Context mContext, View view) {
        if(view != null){
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A null view is ignored.
     */
    public static void showKeyboard(Context mContext, View view) {
        if(view != null) {
            InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }


    /**
     * Shows the dialog at once and, unlike the factories, lets back or an outside touch close it.
     * Grant opens the system details screen for the fixed package name so the user can change
     * permissions there; the method requests no permission itself.
     */
    public static void permissionInfo(Context mContext){
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_location_permission_info);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_grant = dialog.findViewById(R.id.btn_grant);
        btn_grant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:com.brivitra.r_sales"));
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same flow as permissionInfo, with a different layout.
     */
    public static void cameraPermission(Context mContext){
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.dialog_camera_storage_permission);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_grant = (Button) dialog.findViewById(R.id.btn_grant);
        btn_grant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:com.brivitra.r_sales"));
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns versionName from the package manager; if the lookup throws NameNotFoundException, it
     * falls back to 3.3, the same literal as StaticUtility.version.
     */
    public static String getAppversion(Context mContext){
        String versionName;
        try {
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "3.3";
        }
        return versionName;
    }

    public static Animation createAnimation(Context mContext, int id){
        return AnimationUtils.loadAnimation(mContext, id);
    }


    /**
     * A Collection is copied into a new ArrayList. An object array is wrapped by Arrays.asList,
     * giving a fixed-size list backed by that array, and any other object yields an empty list. A
     * null argument throws NullPointerException, and a primitive array such as int[] passes
     * isArray but fails the Object[] cast.
     */
    public static List<?> convertObjectToList(Object object){
        List<?> list = new ArrayList<>();
        if(object.getClass().isArray()){
            list = Arrays.asList((Object[])object);
        } else if (object instanceof Collection){
            list = new ArrayList<>((Collection<?>)object);
        }
        return list;
    }
}
