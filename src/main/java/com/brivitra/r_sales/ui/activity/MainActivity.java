/*
 * Builds the dashboard from StaticUtility: the user and firm names, then one button per ENTRIES
 * row that starts ServiceControler with that row's KEY as the "service" extra. It also copies
 * three profile flags into a fresh StaticUtility.profileSetting and fetches the settings, storing
 * settingsDetails, taxSetting and currentDay in StaticUtility for the screens that follow. A
 * "Session Expired" reply shows a dialog whose button opens the login screen through the same
 * ServiceControler route.
 */
package com.brivitra.r_sales.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.ProfileSetting;
import com.brivitra.r_sales.models.dashboard.taxsetting.Settings;
import com.brivitra.r_sales.models.dashboard.taxsetting.TaxSettingRequest;
import com.brivitra.r_sales.models.dashboard.taxsetting.TaxSettingResponce;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.api.ErrorMessages;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dashboard after sign-in: the signed-in user and an entry for each top-level job, each
 * opening its screen through ServiceControler. It loads the settings the screens read.
 */
public class MainActivity extends AppCompatActivity {

    /** Label and ServiceControler KEY of each dashboard entry. */
    private static final String[][] ENTRIES = {
            {"Payment Collection", "collection"},
            {"Accessories Sale", "accessoryparty"},
            {"Accessories Cart", "cart"},
            {"No Product Found", "noproduct"},
            {"Service Sale", "serviceparty"},
            {"LAPU Recharge", "topup"},
            {"Recharge with Service Sale", "rechargeparty"},
            {"Box Sale", "addbox"},
            {"Box Sale Party List", "boxparty"},
            {"Box Return", "boxreturn"},
            {"Box Service Requests", "boxservice"},
            {"Defective Boxes", "defectivebox"},
            {"Dealer Defective Boxes", "dealerdefectivebox"},
            {"Stock Transfer", "stoketransfer"},
            {"Cash Deposit", "cashdeposit"},
            {"Cash Transfer", "cashTransfer"},
            {"Cash Received", "cashReceived"},
            {"Reports", "reports"},
            {"Profile", "profile"},
            {"Switch Account", "switch"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);
        TextView userName = findViewById(R.id.dashboard_user);
        TextView firmName = findViewById(R.id.dashboard_firm);
        // The names are read once here, so a later change to partyname or firm_name does not show
        // until the dashboard is created again.
        userName.setText(StaticUtility.partyname);
        firmName.setText(StaticUtility.firm_name);

        LinearLayout entries = findViewById(R.id.dashboard_entries);
        for (String[] entry : ENTRIES) {
            Button button = new Button(this);
            button.setText(entry[0]);
            // The lambda captures this row's array, so each button keeps its own KEY; tapping "Box
            // Sale" starts ServiceControler with "addbox", which shows BoxSaleFragment.
            button.setOnClickListener(v -> openService(entry[1]));
            entries.addView(button);
        }

        // A new ProfileSetting is made each time the dashboard is created;
        // StaticUtility.profileData must already be set, or the getters below throw a
        // NullPointerException.
        StaticUtility.profileSetting = new ProfileSetting();
        StaticUtility.profileSetting.setIsKyc(StaticUtility.profileData.getIsKyc());
        StaticUtility.profileSetting.setIsNcp(StaticUtility.profileData.getIsNcp());
        StaticUtility.profileSetting.setIsClickToCall(StaticUtility.profileData.getIsClickToCall());
        loadSettings();
    }

    /** The sale and payment screens read the settings, the tax setting and today's date. */
    private void loadSettings() {
        // enqueue returns at once and the reply arrives later in a callback, so a screen opened
        // before it lands still sees the earlier StaticUtility settings.
        ApiClient.getService().getTaxSetting(new TaxSettingRequest(), ApiEndpoints.getSettingsGetAlt)
                .enqueue(new Callback<TaxSettingResponce>() {
                    @Override
                    public void onResponse(Call<TaxSettingResponce> call, Response<TaxSettingResponce> response) {
                        TaxSettingResponce body = response.body();
                        // Retrofit gives a null body for a non-2xx reply; the toast then shows the
                        // message parsed from the error body.
                        if (body == null) {
                            UtilityService.showToastMsg(MainActivity.this, ErrorMessages.parseErrorResponse(response).getMessage());
                        } else if ("Session Expired".equalsIgnoreCase(body.getMessage())) {
                            // A parsed reply can carry the message "Session Expired" in any letter
                            // case; the settings are left untouched in that case.
                            showSessionExpired();
                        } else {
                            // Assumes a normal reply carries both payload and settings; all three
                            // StaticUtility fields are set from that one Settings object.
                            Settings settings = body.getPayload().getSettings();
                            StaticUtility.settingsDetails = settings;
                            StaticUtility.taxSetting = settings.getSaleTaxSetting();
                            StaticUtility.currentDay = settings.getCurrentDay();
                        }
                    }

                    @Override
                    public void onFailure(Call<TaxSettingResponce> call, Throwable t) {
                        // Network errors and failures to build or parse the call end here with
                        // only a toast, and the StaticUtility settings stay as they were.
                        UtilityService.showToastMsg(MainActivity.this, ErrorMessages.describeError(t));
                    }
                });
    }

    private void showSessionExpired() {
        Dialog dialog = UtilityService.createSessionExpireDialog(this);
        dialog.findViewById(R.id.btn_go_to_login_screen).setOnClickListener(v -> {
            dialog.dismiss();
            // The login screen opens in a new ServiceControler on top of the dashboard, which
            // stays in the back stack.
            openService("login");
        });
        dialog.show();
    }

    private void openService(String service) {
        Intent intent = new Intent(this, ServiceControler.class);
        // ServiceControler reads this value with getStringExtra("service") and maps it to a
        // screen; a KEY it doesn't know makes it finish at once.
        intent.putExtra("service", service);
        startActivity(intent);
    }
}
