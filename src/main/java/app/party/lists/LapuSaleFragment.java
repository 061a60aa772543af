/*
 * Shows the price breakdown for one party lapu recharge and turns the user's choice into a
 * recharge request held in StaticUtility. onCreateView reads the prepared RechargePojo from
 * StaticUtility, fills the amount views through updateAmountSummary and loads the party's lapus
 * with loadLapuList, which reveals the details and sale layouts on success. A Sale or Pay Now
 * click checks the network, records requestType and validates both spinners. It then passes
 * through the location permission, the device location settings and a one-off location fix before
 * a confirmation dialog. submitRecharge then builds StaticUtility.rechargeRequest from the
 * displayed texts and the pojo and opens ServiceControler with the service name for the next step.
 */
package app.party.lists;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.topup.partylapu.Lapu;
import com.brivitra.r_sales.models.topup.partylapu.PartyLapuRequest;
import com.brivitra.r_sales.models.topup.partylapu.PartyLapuResponce;
import com.brivitra.r_sales.models.topup.recharge.RechargePojo;
import com.brivitra.r_sales.models.topup.recharge.RechargeRequest;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.location.GpsRegistrar;
import app.location.GpsStatusListener;
import app.location.LocationCallback;
import app.location.LocationTracker;
import app.network.NetworkChecker;
import app.network.RequestKeyGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for the back, Pay Now and Sale buttons. The amount TextViews are
 * also the data source for submitRecharge, so their text format matters beyond display.
 */
public class LapuSaleFragment extends Fragment
        implements View.OnClickListener {
    private static final String TAG = "LAPUSALE";

    public View rootView;
    /**
     * Text of the chosen operation spinner entry. It stays empty until a non-prompt entry is
     * picked and is sent as the operation in the request.
     */
    public String selectedOperation = "";
    public ImageView backButton;
    public Button payNowButton;
    public Button saleButton;
    public ConstraintLayout detailsLayout;
    public LinearLayout saleLayout;
    public LinearLayout tranIdLayout;

    public AVLoadingIndicatorView loader;
    public TextView netAmountText, commissionText, taxText, totalAmountText,
            rechargeAmountText, commDiscLabel, mrpText, productText, partyText;
    public MaterialSpinner lapuSpinner, operationSpinner;
    public EditText tranIdEditText, remarkEditText;
    /**
     * lapuNoList and lapuHashList are filled in the order the lapus arrive in the response, so
     * index i in each belongs to lapu spinner position i + 1; position 0 is the prompt.
     */
    public ArrayList<String> lapuNoList;
    public ArrayList<String> lapuNameList, operationList;
    public ArrayList<String> lapuHashList;
    /**
     * Assigned from StaticUtility.rechargeRequestPojo by reference, so the lapu number and id
     * written by the spinner listener change that shared object.
     */
    public RechargePojo rechargePojo;
    /**
     * Set to "sale" or "paynow" by onClick just before validation. submitRecharge treats any value
     * other than "sale" as pay-now.
     */
    public String requestType = "";
    /**
     * Used only in requestLocationUpdates, where it describes the accuracy the device settings are
     * checked against.
     */
    private LocationRequest locationRequest;

    /**
     * Registered in a field initializer so registration happens while the fragment is constructed,
     * which the activity result API requires before the fragment is started. Each answer goes to
     * onPermissionResult.
     */
    private ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against
        // container; the framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_new_lapu_category, null, false);

        detailsLayout = rootView.findViewById(R.id.details);
        saleLayout = rootView.findViewById(R.id.sale_layout);
        tranIdLayout = rootView.findViewById(R.id.tran_id_layout);
        loader = rootView.findViewById(R.id.avi);
        backButton = rootView.findViewById(R.id.back);
        rechargeAmountText = rootView.findViewById(R.id.rechargeAmount);
        netAmountText = rootView.findViewById(R.id.net_Amount);
        commissionText = rootView.findViewById(R.id.comission);
        commDiscLabel = rootView.findViewById(R.id.comm_disc_tv);
        taxText = rootView.findViewById(R.id.tax);
        totalAmountText = rootView.findViewById(R.id.total_sale_amount);
        mrpText = rootView.findViewById(R.id.mrpAmount);
        productText = rootView.findViewById(R.id.product);
        partyText = rootView.findViewById(R.id.party);
        lapuSpinner = rootView.findViewById(R.id.lapu_no);
        operationSpinner = rootView.findViewById(R.id.operation);
        tranIdEditText = rootView.findViewById(R.id.tran_id);
        payNowButton = rootView.findViewById(R.id.pay_now);
        saleButton = rootView.findViewById(R.id.sale);
        remarkEditText = rootView.findViewById(R.id.et_remark);

        // The details and sale sections stay hidden, so neither submit button can be reached,
        // until loadLapuList receives at least one lapu.
        detailsLayout.setVisibility(View.INVISIBLE);
        saleLayout.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(this);
        payNowButton.setOnClickListener(this);
        saleButton.setOnClickListener(this);
        lapuHashList = new ArrayList<>();
        lapuNoList = new ArrayList<>();
        lapuNameList = new ArrayList<>();
        operationList = new ArrayList<>();
        // Index 0 of each spinner list is a prompt. validateAndSubmit rejects a selected index of
        // 0, and both selection listeners skip it.
        lapuNameList.add("Select Party Lapu");
        operationList.add("Select Operation");
        operationList.add("sale-recharge");
        // StaticUtility.rechargeRequestPojo must be set before this view is created, because its
        // getters are called at once and updateAmountSummary reads it.
        rechargePojo = StaticUtility.rechargeRequestPojo;
        productText.setText(rechargePojo.getProductName());
        partyText.setText(rechargePojo.getParty());
        rechargeAmountText.setText(rechargePojo.getRechargeAmount());
        Log.d(TAG, "" + rechargeAmountText.getText().toString());

        ArrayAdapter<String> operationSpinnerAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, operationList);
        operationSpinner.setAdapter(operationSpinnerAdapter);
        operationSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Position 0 is the prompt and leaves selectedOperation unchanged. Position 2
                // shows the transaction id field and any other position hides it.
                if (position > 0) {
                    if (position == 2) {
                        tranIdLayout.setVisibility(View.VISIBLE);
                    } else {
                        tranIdLayout.setVisibility(View.GONE);
                    }
                    selectedOperation = operationList.get(position);
                    System.out.println(selectedOperation);
                }
            }
        });
        // Runs before loadLapuList so the amounts are filled from rechargePojo first. It may leave
        // the screen, or show a re-login dialog, when StaticUtility settings are missing.
        updateAmountSummary();
        loadLapuList();
        return rootView;
    }

    /**
     * Fills the MRP, commission or discount, net, tax and total views. The formula depends on
     * StaticUtility.LapuHasDiscountOrCommission ("commission", or anything else, which is treated
     * as discount) and on StaticUtility.taxSetting ("inclusive" or not). Discount cases split
     * again on getDecountType: "0" means a percentage and any other value a flat amount. The pojo
     * strings go through Float.parseFloat, so a missing or non-numeric value throws. Each branch
     * that fills the views writes a whole number from Math.round into the total, which
     * showConfirmDialog compares with "0".
     */
    private void updateAmountSummary() {
        // Without a commission or discount mode no breakdown can be built, so the fragment goes
        // back at once.
        if (StaticUtility.LapuHasDiscountOrCommission == null) {
            getActivity().onBackPressed();
        } else if (StaticUtility.taxSetting == null) {
            Dialog d = new Dialog(getActivity());
            d.setContentView(R.layout.dialog_session_expire_re_login);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setCancelable(false);
            LinearLayout btnDismiss = d.findViewById(R.id.btn_go_to_login_screen);
            btnDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                    Intent intent = new Intent(getActivity(), ServiceControler.class);
                    intent.putExtra("service", "login");
                    startActivity(intent);
                }
            });
            d.show();
        } else if (StaticUtility.LapuHasDiscountOrCommission.equalsIgnoreCase("commission")) {
            commDiscLabel.setText("Commission:");
            if (StaticUtility.taxSetting.equalsIgnoreCase("inclusive")) {
                Log.d(TAG, "Comm. Inc. " + rechargePojo.getMrp() + "  "
                        + rechargePojo.getComm() + "  " + rechargePojo.getNetAmount() + "  "
                        + rechargePojo.getRechargeAmount());

                // MRP includes tax: take out the tax share to get the base price
                Float percentToConvert = (float) 100;
                // Example: a tax of 18 gives 100 / 118, so an MRP of 118 becomes a base of 100.00.
                // A 3% commission on that is 3.00 and the tax is 18.00. The total shown is the
                // rounded MRP itself, 118.
                Double dividPrice = (100.0 / (percentToConvert + Float.parseFloat(rechargePojo.getTax())));
                Float sub_total = Float.parseFloat("" + Float.parseFloat(rechargePojo.getMrp()) * dividPrice);
                Float commission1 = Float.parseFloat(rechargePojo.getComm());
                Float commission = sub_total * commission1 / 100;
                Float total_sale_amount = sub_total;
                double tax_amount = ((total_sale_amount / 100.0) * Float.parseFloat(rechargePojo.getTax()));
                Float netAmount = Float.parseFloat("" + sub_total);

                mrpText.setText("" + String.format(Locale.US, "%.2f", sub_total));
                commissionText.setText(String.format("%.2f", commission) + "(" + rechargePojo.getComm() + "%)");
                netAmountText.setText("" + String.format("%.2f", netAmount));
                taxText.setText(String.format("%.2f", tax_amount) + "(" + rechargePojo.getTax() + "%)");
                totalAmountText.setText("" + Math.round(Float.parseFloat(rechargePojo.getMrp())));
            } else {
                Log.d(TAG, "Comm. Exc. " + rechargePojo.getMrp() + "  "
                        + rechargePojo.getComm() + "  " + rechargePojo.getNetAmount() + "  "
                        + rechargePojo.getRechargeAmount());
                // Example: an MRP of 100 at 3% gives a commission of 3.00. Net and tax come from
                // the pojo's own net amount rather than from the MRP, so a net of 97 with an 18%
                // tax gives 17.46 and a total of 114.
                Float sub_total = Float.parseFloat("" + rechargePojo.getMrp());
                Float commission1 = Float.parseFloat(rechargePojo.getComm());
                Float commission = sub_total * commission1 / 100;
                Double total_sale_amount = Double.parseDouble("" + Float.parseFloat(rechargePojo.getNetAmount()));
                Double tax_amount = ((total_sale_amount / 100) * Float.parseFloat(rechargePojo.getTax()));

                mrpText.setText("" + String.format(Locale.US, "%.2f", sub_total));
                commissionText.setText(String.format("%.2f", commission) + "(" + rechargePojo.getComm() + "%)");
                netAmountText.setText(String.format("%.2f", total_sale_amount));
                taxText.setText(String.format("%.2f", tax_amount) + "(" + rechargePojo.getTax() + "%)");
                totalAmountText.setText("" + Math.round(total_sale_amount + tax_amount));
            }
        } else {
            commDiscLabel.setText("Discount:");
            if (StaticUtility.taxSetting.equalsIgnoreCase("inclusive")) {
                Float percentToConvert = 100f;
                // Same base extraction as the inclusive commission branch: an MRP of 118 with a
                // tax of 18 gives a base of 100.00 before the discount.
                Double dividPrice = (100.0 / (percentToConvert + Float.parseFloat(rechargePojo.getTax())));
                Float sub_total = Float.parseFloat("" + Float.parseFloat(rechargePojo.getMrp()) * dividPrice);
                // Percentage example on a base of 100.00: 3% gives a discount of 3.00, a net of
                // 97.00 and a tax of 17.46 at 18%. The total of 114.46 is shown as 114.
                if (rechargePojo.getDecountType().equalsIgnoreCase("0")) {
                    Log.d(TAG, "Dis Inc. per. " + rechargePojo.getMrp() + "  "
                            + rechargePojo.getComm() + "  " + rechargePojo.getNetAmount() + "  "
                            + rechargePojo.getRechargeAmount());
                    Float discountAmount = sub_total * Float.parseFloat(rechargePojo.getComm()) / 100;
                    Float total_sale_amount = Float.parseFloat(rechargePojo.getMrp()) - discountAmount;
                    Float net_amount = sub_total - discountAmount;
                    Float tax_amount = (net_amount * Float.parseFloat(rechargePojo.getTax()) / 100);
                    float grandTotal = sub_total - discountAmount + tax_amount;

                    mrpText.setText("" + String.format(Locale.US, "%.2f", sub_total));
                    commissionText.setText(String.format("%.2f", discountAmount) + "(" + rechargePojo.getComm() + "%)");
                    netAmountText.setText(String.format("%.2f", net_amount));
                    taxText.setText(String.format("%.2f", tax_amount) + "(" + rechargePojo.getTax() + "%)");
                    totalAmountText.setText("" + Math.round(grandTotal));
                } else {
                    Log.d(TAG, "Dis Inc. flat " + rechargePojo.getMrp() + "  "
                            + rechargePojo.getComm() + "  " + rechargePojo.getNetAmount() + "  "
                            + rechargePojo.getRechargeAmount());
                    // Flat example: a value of 5 is taken as the discount amount itself. From the
                    // base of 100.00 that gives a net of 95.00, a tax of 17.10 at 18% and a total
                    // of 112.
                    Float discountAmount = Float.parseFloat(rechargePojo.getComm());
                    Float total_sale_amount = Float.parseFloat(rechargePojo.getMrp()) - discountAmount;
                    Float net_amount = sub_total - discountAmount;
                    Float tax_amount = (net_amount * Float.parseFloat(rechargePojo.getTax()) / 100);
                    float grandTotal = sub_total - discountAmount + tax_amount;

                    mrpText.setText("" + String.format(Locale.US, "%.2f", sub_total));
                    commissionText.setText(rechargePojo.getComm() + " flat");
                    netAmountText.setText(String.format("%.2f", net_amount));
                    taxText.setText(String.format("%.2f", tax_amount) + "(" + rechargePojo.getTax() + "%)");
                    totalAmountText.setText("" + Math.round(grandTotal));
                }

            } else if (rechargePojo.getDecountType().equalsIgnoreCase("0")) {
                Log.d(TAG, "Dis Exc. Per. " + rechargePojo.getMrp() + "  "
                        + rechargePojo.getComm() + "  " + rechargePojo.getNetAmount() + "  "
                        + rechargePojo.getRechargeAmount());
                // Example: MRP 100, 3% gives discount 3.00, net 97.00, tax at 18% is 17.46, and the
                // total 114.46 rounds to 114.
                Float discountAmount = Float.parseFloat(rechargePojo.getComm()) * Float.parseFloat(rechargePojo.getMrp()) / 100;
                Float net_amount = Float.parseFloat(rechargePojo.getMrp()) - discountAmount;
                Float tax_amount = (net_amount * Float.parseFloat(rechargePojo.getTax()) / 100);
                float grandTotal = net_amount + tax_amount;

                mrpText.setText(rechargePojo.getMrp());
                commissionText.setText(String.format("%.2f", discountAmount) + "(" + rechargePojo.getComm() + "%)");
                netAmountText.setText(String.format("%.2f", net_amount));
                taxText.setText(String.format("%.2f", tax_amount) + "(" + rechargePojo.getTax() + "%)");
                totalAmountText.setText("" + Math.round(grandTotal));
            } else {
                Log.d(TAG, "Dis Exc. flat " + rechargePojo.getMrp() + "  "
                        + rechargePojo.getComm() + "  " + rechargePojo.getNetAmount() + "  "
                        + rechargePojo.getRechargeAmount());
                // Flat example: an MRP of 100 less 5 gives a net of 95.00 and a tax of 17.10 at
                // 18%. The total of 112.10 is shown as 112.
                Float discountAmount = Float.parseFloat(rechargePojo.getComm());
                Float net_amount = Float.parseFloat(rechargePojo.getMrp()) - discountAmount;
                Float tax_amount = (net_amount * Float.parseFloat(rechargePojo.getTax()) / 100);
                float grandTotal = net_amount + tax_amount;

                mrpText.setText(rechargePojo.getMrp());
                commissionText.setText(rechargePojo.getComm() + " flat");
                netAmountText.setText(String.format("%.2f", net_amount));
                taxText.setText(String.format("%.2f", tax_amount) + "(" + rechargePojo.getTax() + "%)");
                totalAmountText.setText("" + Math.round(grandTotal));
            }
        }
    }

    /**
     * Entry point of the location chain. When fine location is already granted it goes straight to
     * the settings check. Otherwise it shows the rationale dialog when the system says one is due,
     * or asks directly through permissionLauncher, whose answer arrives in onPermissionResult.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                showLocationPermissionDialog();
            } else {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else {
            requestLocationUpdates();
        }
    }

    /**
     * Grant launches the permission request again, while Cancel only dismisses. After a cancel,
     * submission stops until the user presses a submit button again.
     */
    private void showLocationPermissionDialog() {
        Dialog d = new Dialog(getActivity());
        d.setContentView(R.layout.dialog_ask_location);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCancelable(true);
        d.show();

        Button btnNo = d.findViewById(R.id.btn_cancel);
        Button btnYes = d.findViewById(R.id.btn_grant);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                d.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
    }

    /**
     * Checks only the spinner indexes; the transaction id and remark fields are not validated
     * here. Passing both checks starts the location chain that ends in showConfirmDialog.
     */
    private void validateAndSubmit() {
        if (lapuSpinner.getSelectedIndex() == 0) {
            UtilityService.showToastMsg(getContext(), "Please Select Lapu Number");
        } else if (operationSpinner.getSelectedIndex() == 0) {
            UtilityService.showToastMsg(getContext(), "Please Select Operation");
        } else {
            checkLocationPermission();
        }
    }

    /**
     * Both zero checks compare view texts with "0". The recharge amount comes straight from the
     * pojo, and the total is a rounded whole number, so any total that rounds to 0 also stops
     * here. The Snackbar's OK action leaves the screen.
     */
    private void showConfirmDialog(String requestType) {
        if (rechargeAmountText.getText().toString().equalsIgnoreCase("0")) {
            Snackbar sb = Snackbar.make(rootView, "Recharge Amount should not be empty. GO BACK and Try again..!",
                    Snackbar.LENGTH_LONG);
            sb.setAction("OK", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sb.dismiss();
                    getActivity().onBackPressed();
                }
            }).show();
        } else if (totalAmountText.getText().toString().equalsIgnoreCase("0")) {
            Snackbar sb = Snackbar.make(rootView, "Total Amount should not be empty. GO BACK and Try again..!",
                    Snackbar.LENGTH_LONG);
            sb.setAction("OK", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sb.dismiss();
                    getActivity().onBackPressed();
                }
            }).show();
        } else {
            // Only OK continues. It dismisses the dialog first and then calls submitRecharge with
            // the requestType passed in when the dialog was built.
            Dialog d = new Dialog(getActivity());
            d.setContentView(R.layout.dialog_conformation_before_submit);
            d.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.show();
            d.setCancelable(true);

            ImageView btnb = (ImageView) d.findViewById(R.id.cancel);
            TextView totalSaleAmo = (TextView) d.findViewById(R.id.amount);
            Button ok = (Button) d.findViewById(R.id.ok);
            totalSaleAmo.setText("\u20B9 " + totalAmountText.getText().toString());
            btnb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d.dismiss();
                    submitRecharge(requestType);
                }
            });
        }
    }

    /**
     * Shows a blocking loader while LocationTracker looks for a fix. With a location, the
     * coordinates are stored in StaticUtility.mLatitude and mLongitude and the confirmation dialog
     * follows. A null location only shows a retry toast, so the user must press the button again.
     */
    private void fetchCurrentLocation() {
        Dialog loader = UtilityService.showLoader(getActivity());
        loader.show();
        LocationTracker locationTracker = new LocationTracker(getActivity());
        locationTracker.requestLocation(new LocationCallback() {
            @Override
            public void onLocationFound(Location location) {
                loader.dismiss();
                if (location != null) {
                    StaticUtility.mLatitude = location.getLatitude();
                    StaticUtility.mLongitude = location.getLongitude();

                    Log.d(TAG, "MY LOCATION " +
                            "latitude : " + StaticUtility.mLatitude + "  " +
                            "logitude : " + StaticUtility.mLongitude);
                    showConfirmDialog(requestType);
                } else {
                    UtilityService.showToastMsg(getActivity(), "--- Please Try Again ---");
                }
            }
        });
    }

    /**
     * A denial goes to UtilityService.permissionInfo and ends the flow. A grant continues to the
     * settings check.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            requestLocationUpdates();
        } else {
            UtilityService.permissionInfo(getActivity());
        }
    }

    /**
     * Builds a high-accuracy request with a 5000 ms interval and a 2000 ms fastest interval, and
     * uses it only to ask whether the device location settings satisfy it. No location updates are
     * started here; the fix itself comes from fetchCurrentLocation.
     */
    private void requestLocationUpdates() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        SettingsClient client = LocationServices.getSettingsClient(getActivity().getApplicationContext());
        Task<LocationSettingsResponse> task =
                client.checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                // getResult with ApiException.class rethrows a settings failure as that checked
                // exception, which is how the unsatisfied case reaches the catch block.
                try {
                    LocationSettingsResponse locationSettingsResponse =
                            task.getResult(ApiException.class);
                    // GPS ON
                    fetchCurrentLocation();

                } catch (ApiException exception) {
                    // Only RESOLUTION_REQUIRED is handled. Any other status code ends the flow
                    // without a message.
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // GPS OFF
                            // need to show the dialog
                            try {
                                // The GpsRegistrar listener is set before the system dialog
                                // starts. When told GPS is on, it runs fetchCurrentLocation;
                                // otherwise it shows a toast.
                                GpsRegistrar gpsRegistrar = new GpsRegistrar();
                                gpsRegistrar.setGpsListener(new GpsStatusListener() {
                                    @Override
                                    public void onGpsStatusChanged(boolean isOn) {
                                        if (isOn) {
                                            fetchCurrentLocation();
                                        } else {
                                            UtilityService.showToastMsg(getActivity(),"Please turn on GPS\nLocation is required for transaction");
                                        }
                                    }
                                });
                                ResolvableApiException resolvable =
                                        (ResolvableApiException) exception;
                                // The resolution is started through the activity with request code
                                // 1001, so its result is delivered to the activity and not to this
                                // fragment.
                                resolvable.startResolutionForResult(getActivity(),
                                        1001);
                            } catch (IntentSender.SendIntentException ignored) {
                                // A failure to send the resolution intent is only printed, and the
                                // flow stops here.
                                ignored.printStackTrace();
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * A cancelable notice whose button only dismisses it. Nothing is retried, so the user presses
     * the submit button again once online.
     */
    private void showNoInternetDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_check_internet_connection);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        Button btnDismiss = dialog.findViewById(R.id.ok);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Used for lapu list failures. It is not cancelable, so the user must choose Go Back, which
     * leaves the fragment, or Try Again, which runs loadLapuList again.
     */
    public void showApiError(String errorMsg) {
        Dialog d = new Dialog(getActivity());
        d.setContentView(R.layout.dialog_api_exception);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCancelable(false);
        Button btnExit = d.findViewById(R.id.btn_go_back);
        Button btnTryAgain = d.findViewById(R.id.btn_try_again);
        TextView statusCode = d.findViewById(R.id.tv_error_status);
        TextView message = d.findViewById(R.id.tv_error_message);
        message.setText(errorMsg);
        d.show();

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                getActivity().onBackPressed();
            }
        });

        btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                loadLapuList();
            }
        });
    }

    /**
     * Used when the party id is missing. The single button carries the btnName label and opens
     * ServiceControler with the topup service.
     */
    public void showError(String btnName, String errorMsg) {
        Dialog d = new Dialog(getActivity());
        d.setContentView(R.layout.dialog_exception);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setCancelable(false);
        Button btnExit = d.findViewById(R.id.btn_go_back);
        TextView statusCode = d.findViewById(R.id.tv_error_status);
        TextView message = d.findViewById(R.id.tv_error_message);
        message.setText(errorMsg);
        btnExit.setText(btnName);
        d.show();

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                Intent intent = new Intent(getActivity(), ServiceControler.class);
                intent.putExtra("service", "topup");
                startActivity(intent);
            }
        });
    }

    /**
     * Creates a new RechargeRequest in StaticUtility.rechargeRequest and then opens
     * ServiceControler. Amounts are taken from the view texts filled by updateAmountSummary, not
     * recomputed, so they go into the request as formatted, including the tax text with its
     * percentage suffix. The lapu number and id come from rechargePojo as set by the lapu spinner.
     */
    public void submitRecharge(String requestType) {
        StaticUtility.logTextFile.append("Create lapu sale Request object");
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        Log.d(TAG, "rechargeRequest : " + requestType + " : " + calendar.getTime());
        StaticUtility.requrstChecker = "recharge";
        StaticUtility.rechargeRequest = new RechargeRequest();
        // The key is generated from the current time in milliseconds concatenated with
        // StaticUtility.syatem_imei, and it is sent as the csrf value.
        String uniqueReqKey = RequestKeyGenerator.generate(System.currentTimeMillis() + StaticUtility.syatem_imei);
        StaticUtility.logTextFile.append("uniqueReqKey : " + uniqueReqKey);
        StaticUtility.rechargeRequest.setCsrf(uniqueReqKey);
        StaticUtility.logTextFile.append(TAG + " : " + "Rech. Amo. " + rechargeAmountText.getText().toString() + " : Tax " + taxText.getText().toString());
        // Any requestType other than "sale", which here means "paynow", takes the else branch.
        if (requestType.equalsIgnoreCase("sale")) {
            StaticUtility.rechargeRequest.setCategory(rechargePojo.getSelected_category());
            StaticUtility.rechargeRequest.setSubCategory(rechargePojo.getSub_category_hash_id());
            StaticUtility.rechargeRequest.setParty(rechargePojo.getParty_hash_id());
            // Both date fields hold today's date as day-month-year digits, in the device's default
            // time zone.
            StaticUtility.rechargeRequest.setDate(simpleDateFormat.format(calendar.getTime()));
            StaticUtility.rechargeRequest.setDateDisplayCont(simpleDateFormat.format(calendar.getTime()));

            StaticUtility.rechargeRequest.setQty(1);

            // StaticUtility.limit must be non-null because toString is called on it.
            StaticUtility.rechargeRequest.setLimit("" + StaticUtility.limit.toString());
            StaticUtility.rechargeRequest.setOutstanding("" + StaticUtility.outstanding);

            // Products is a JSON object keyed by the string "0" that holds one product line, not
            // an array. The stock and product ids both carry the product hash id, and the quantity
            // is fixed at 1.
            JsonObject rpProducts = new JsonObject();
            JsonObject jsonProducts = new JsonObject();
            jsonProducts.addProperty("stock_id", rechargePojo.getProduct_hash_id());
            jsonProducts.addProperty("product_id", rechargePojo.getProduct_hash_id());
            jsonProducts.addProperty("quantity", "1");
            // mrpText holds a dot-decimal number: it is formatted with Locale.US, or is the MRP text
            // itself.
            jsonProducts.addProperty("price", Double.parseDouble(mrpText.getText().toString()));
            jsonProducts.addProperty("recharge_amount", rechargeAmountText.getText().toString());
            jsonProducts.addProperty("recharge_sim", "");
            jsonProducts.addProperty("mob_id", "");
            jsonProducts.addProperty("operation", selectedOperation);
            jsonProducts.addProperty("discount", "");
            jsonProducts.addProperty("commission", rechargePojo.getComm().toString());
            jsonProducts.addProperty("discount_type", rechargePojo.getDecountType());
            // party_lapu_no and party_lapu come from the lapu spinner listener, which writes them
            // into rechargePojo. A null lapu number would throw on toString here.
            jsonProducts.addProperty("party_lapu_no", rechargePojo.getLapu_no().toString());
            jsonProducts.addProperty("txn_id", tranIdEditText.getText().toString());
            jsonProducts.addProperty("party_lapu", rechargePojo.getLapu_id());
            jsonProducts.addProperty("tax", rechargePojo.getTax());
            rpProducts.add(Integer.toString(0), jsonProducts);
            StaticUtility.rechargeRequest.setProducts(rpProducts);

            StaticUtility.rechargeRequest.setRechargeAmount(rechargeAmountText.getText().toString());
            StaticUtility.rechargeAmount = totalAmountText.getText().toString();
            StaticUtility.rechargeRequest.setRechargeSim("");
            StaticUtility.rechargeRequest.setMrpAmount(mrpText.getText().toString());
            StaticUtility.rechargeRequest.setNetAmount(netAmountText.getText().toString());
            StaticUtility.rechargeRequest.setDiscount("");
            StaticUtility.rechargeRequest.setTax(taxText.getText().toString());
            StaticUtility.rechargeRequest.setOperation(selectedOperation);
            // The remark is set only when the field has text; otherwise the request keeps its
            // initial value.
            if (!remarkEditText.getText().toString().isEmpty()) {
                StaticUtility.rechargeRequest.setRemark(remarkEditText.getText().toString());
            }
            Log.d(TAG, "rechargeRequest " + requestType);
            // Sale hands over to the status service with an id built from this fragment's hash
            // code.
            Intent intent = new Intent(getActivity(), ServiceControler.class);
            intent.putExtra("service", "status");
            String id = "sale : " + this.hashCode();
            intent.putExtra("id", id);
            getActivity().startActivity(intent);
        } else {
            // Pay-now fills the same fields as sale, sets payNow to 1, and opens the
            // fragment_payment service without an id.
            StaticUtility.rechargeRequest.setPayNow(1);
            StaticUtility.rechargeRequest.setCategory(rechargePojo.getSelected_category());
            StaticUtility.rechargeRequest.setSubCategory(rechargePojo.getSub_category_hash_id());
            StaticUtility.rechargeRequest.setParty(rechargePojo.getParty_hash_id());
            StaticUtility.rechargeRequest.setDate(simpleDateFormat.format(calendar.getTime()));
            StaticUtility.rechargeRequest.setDateDisplayCont(simpleDateFormat.format(calendar.getTime()));
            StaticUtility.rechargeRequest.setQty(1);

            StaticUtility.rechargeRequest.setLimit("" + StaticUtility.limit.toString());
            StaticUtility.rechargeRequest.setOutstanding("" + StaticUtility.outstanding);

            JsonObject rpProducts = new JsonObject();
            JsonObject jsonProducts = new JsonObject();
            jsonProducts.addProperty("stock_id", rechargePojo.getProduct_hash_id());
            jsonProducts.addProperty("product_id", rechargePojo.getProduct_hash_id());
            jsonProducts.addProperty("quantity", "1");
            jsonProducts.addProperty("price", Double.parseDouble(mrpText.getText().toString()));
            jsonProducts.addProperty("recharge_amount", rechargeAmountText.getText().toString());
            jsonProducts.addProperty("recharge_sim", "");
            jsonProducts.addProperty("mob_id", "");
            jsonProducts.addProperty("operation", selectedOperation.toString());
            jsonProducts.addProperty("discount", "");
            jsonProducts.addProperty("commission", rechargePojo.getComm().toString());
            jsonProducts.addProperty("discount_type", rechargePojo.getDecountType());
            jsonProducts.addProperty("party_lapu_no", rechargePojo.getLapu_no().toString());
            jsonProducts.addProperty("txn_id", tranIdEditText.getText().toString());
            jsonProducts.addProperty("party_lapu", rechargePojo.getLapu_id());
            jsonProducts.addProperty("tax", rechargePojo.getTax());
            rpProducts.add(Integer.toString(0), jsonProducts);
            StaticUtility.rechargeRequest.setProducts(rpProducts);

            StaticUtility.rechargeRequest.setRechargeAmount(rechargeAmountText.getText().toString());
            StaticUtility.rechargeAmount = totalAmountText.getText().toString();
            StaticUtility.rechargeRequest.setRechargeSim("");
            StaticUtility.rechargeRequest.setMrpAmount(mrpText.getText().toString());
            StaticUtility.rechargeRequest.setNetAmount(netAmountText.getText().toString());
            StaticUtility.rechargeRequest.setDiscount("");
            StaticUtility.rechargeRequest.setTax(taxText.getText().toString());
            StaticUtility.rechargeRequest.setOperation(selectedOperation);
            if (!remarkEditText.getText().toString().isEmpty()) {
                StaticUtility.rechargeRequest.setRemark(remarkEditText.getText().toString());
            }
            Log.d(TAG, "rechargeRequest " + requestType);

            Intent intent = new Intent(getActivity(), ServiceControler.class);
            intent.putExtra("service", "fragment_payment");
            getActivity().startActivity(intent);
        }
    }

    /**
     * Loads the lapus for StaticUtility.partyid through the API client and fills the lapu spinner.
     * A success with lapus is the only path that hides the loader and reveals the details and sale
     * layouts. A null or empty party id ends in showError instead of a request.
     */
    public void loadLapuList() {
        loader.show();
        if (StaticUtility.partyid == null || StaticUtility.partyid.equalsIgnoreCase("")) {
            loader.hide();
            showError("OK", "Something went wrong.\nParty Id is missing, Please Select the Party Again..!");
        } else {
            PartyLapuRequest partylapu = new PartyLapuRequest();
            partylapu.setSelectField("name");
            partylapu.setParty(StaticUtility.partyid);
            try {
                // Exceptions thrown while starting the call are caught and printed. Failures
                // reported through the listener go to showApiError.
                ApiClientHolder.getInstance(getActivity()).getApiClient().fetchPartyLapus(partylapu, new ResponseListener() {
                    @Override
                    public void onResponse(ResponseBody rb) {
                        // Status 1 is success. Any other status shows the server's message in the
                        // retry dialog.
                        if (rb.getStatus() == 1) {
                            Gson parser = new Gson();

                            // rb.getObject() is untyped, so it is serialized back to JSON and
                            // parsed again as PartyLapuResponce to get typed fields. Each lapu
                            // entry goes through the same round trip into a Lapu.
                            String json = parser.toJson(rb.getObject());
                            PartyLapuResponce partyLapuResponce = parser.fromJson(json, PartyLapuResponce.class);
                            List<Lapu> lapuList = new ArrayList<>();

                            Object object = partyLapuResponce.getPayload() == null ? null : partyLapuResponce.getPayload().getLapus();
                            // When the payload or its lapus field is missing, or lapus arrives as
                            // a String, nothing is parsed and the "NO LAPU FOUND" dialog follows.
                            if (object != null && object.getClass() != String.class) {
                                for (Object lp : UtilityService.convertObjectToList(object)) {
                                    String jsonLapu = parser.toJson(lp);
                                    Lapu lapu = parser.fromJson(jsonLapu, Lapu.class);
                                    lapuList.add(lapu);
                                    lapuNameList.add(lapu.getLapuName() + "-" + lapu.getLapuNo());
                                    lapuNoList.add(lapu.getLapuNo());
                                    lapuHashList.add(lapu.getHashId());
                                }
                            }
                            // Even with status 1, a response that yields no parsed lapus is
                            // reported as no lapu found.
                            if (partyLapuResponce.getPayload() != null && lapuList.size() > 0) {
                                if (lapuNameList != null) {
                                    // Names are rebuilt from scratch behind the prompt as name,
                                    // two spaces, number, so the spinner lists each lapu once.
                                    lapuNameList.clear();
                                    int size = lapuList.size();
                                    lapuNameList.add("Select Party Lapu");
                                    for (int i = 0; i < size; i++) {
                                        lapuNameList.add(lapuList.get(i).getLapuName() + "  " + lapuList.get(i).getLapuNo());
                                        lapuNoList.add(lapuList.get(i).getLapuNo());
                                        lapuHashList.add(lapuList.get(i).getHashId());
                                    }

                                    ArrayAdapter<String> adapterState = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, lapuNameList);
                                    lapuSpinner.setAdapter(adapterState);
                                    loader.hide();
                                    // Spinner position p maps to index p - 1 in lapuNoList and
                                    // lapuHashList because of the prompt. The chosen number and
                                    // hash id are written into rechargePojo for submitRecharge.
                                    lapuSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                                            if (position != 0) {
                                                rechargePojo.setLapu_no(lapuNoList.get(position - 1));
                                                rechargePojo.setLapu_id(lapuHashList.get(position - 1));
                                            }
                                        }
                                    });
                                    detailsLayout.setVisibility(View.VISIBLE);
                                    saleLayout.setVisibility(View.VISIBLE);
                                } else {
                                    showApiError("NO LAPU FOUND\nSomething went wrong..!");
                                }
                            } else {
                                showApiError("NO LAPU FOUND\nSomething went wrong..!");
                            }
                        } else {
                            showApiError(rb.getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both submit buttons check the network first. A checkInternet result of 1 shows the
        // no-internet dialog and stops. Otherwise requestType is set before validation so the
        // later asynchronous steps build the right request.
        int id = v.getId();
        if (id == R.id.back) {
            getActivity().onBackPressed();
        } else if (id == R.id.pay_now) {
            if (new NetworkChecker().checkInternet(getActivity()) == 1) {
                showNoInternetDialog();
            } else {
                requestType = "paynow";
                validateAndSubmit();
            }
        } else if (id == R.id.sale) {
            if (new NetworkChecker().checkInternet(getActivity()) == 1) {
                showNoInternetDialog();
            } else {
                requestType = "sale";
                validateAndSubmit();
            }
        }
    }
}
