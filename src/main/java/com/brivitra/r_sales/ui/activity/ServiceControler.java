package com.brivitra.r_sales.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.utility.StaticUtility;

import app.ui.login.AccountListFragment;
import app.ui.login.LoginFragment;

/**
 * The screen router: every screen of the app is opened by starting this activity with the extra
 * "service" (the screen's KEY), and it shows that screen's fragment in R.id.frame_service.
 */
public class ServiceControler extends AppCompatActivity {

    public static FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_controler);
        holdFragmentManager();
        if (savedInstanceState == null) {
            Fragment screen = screenFor(getIntent().getStringExtra("service"));
            if (screen == null) {
                finish();
                return;
            }
            fragmentManager.beginTransaction().replace(R.id.frame_service, screen).commit();
        }
    }

    /** The screen for each KEY that the app sends; null for a KEY it doesn't know. */
    private Fragment screenFor(String service) {
        if (service == null) {
            return null;
        }
        switch (service) {
            case "login":
                return new LoginFragment();
            case "switch":
                return new AccountListFragment();
            default:
                return null;
        }
    }

    /** The screens reach the front router's fragments through these two fields. */
    private void holdFragmentManager() {
        fragmentManager = getSupportFragmentManager();
        StaticUtility.holderFmg = fragmentManager;
        StaticUtility.fragmentManager = fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        holdFragmentManager();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment screen = fragmentManager.findFragmentById(R.id.frame_service);
        if (screen != null) {
            screen.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment screen = fragmentManager.findFragmentById(R.id.frame_service);
        if (screen != null) {
            screen.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
