/*
 * Collects a cash payment as counts of notes and coins, checks that they add up to the amount due,
 * and attaches the breakdown to whichever shared request object in StaticUtility matches the
 * current request type. Each quantity field has a TextWatcher that rewrites its own line amount
 * and then recomputes the grand total from all ten amount views. Pressing submit runs a fixed
 * chain: connectivity check, exact-total check, building the ten-entry denomination set, location
 * permission, device location settings, a single location fix, a confirmation dialog and finally
 * the launch of ServiceControler. Each step starts the next only from its success path, so the
 * confirmation dialog appears only after a location has been stored in StaticUtility.
 */
package app.cheque;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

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
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denominations;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denomination0;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denomination1;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denomination2;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denomination3;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denomination4;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denomination5;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denomination6;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denomination7;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.DenominationLine;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.DenominationRow;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.location.GpsRegistrar;
import app.location.GpsStatusListener;
import app.location.LocationCallback;
import app.location.LocationTracker;
import app.network.NetworkChecker;

/**
 * Screen fragment and the click listener for its back and submit buttons. It reads request data
 * from StaticUtility and writes the denomination breakdown and coordinates back into the same
 * shared state.
 */
public class CashPaymentFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    /**
     * Used as the Logcat tag and as the prefix of the recharge log line. It is not what gets sent:
     * submitPayment sets the request's payment mode to the lowercase literal "cash".
     */
    public String paymentMode = "CASH";
    public ImageView backButton;
    public CircularProgressButton submitButton;
    public LinearLayout partyDetailsLayout, payAmountDetailsLayout;
    public TextView partyNameView, outstandingView, paymentAmountView;
    /**
     * One line-amount view per denomination, plus the grand total. updateTotalAmount parses every
     * one of these views with Float.parseFloat, so their text must stay numeric.
     */
    public TextView amount2000View, amount500View, amount200View, amount100View, amount50View, amount20View, amount10View, amount5View, amount2View, amount1View, totalAmountView;
    public EditText qty2000Input, extraQtyInput, qty500Input, qty200Input, qty100Input, qty50Input, qty20Input, qty10Input, qty5Input, qty2Input, qty1Input;
    /**
     * Running sum of the ten line amounts, rewritten by updateTotalAmount. submitPayment compares
     * it with the payment amount shown on screen.
     */
    public Float totalAmount = 0.0F;
    /**
     * Copied from StaticUtility.requrstChecker when the view is created. The same lowercase switch
     * keys in onCreateView and submitPayment decide which request object is read and which is
     * written.
     */
    public String requestType = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the container. The root is still returned and attached by the fragment machinery.
        rootView = inflater.inflate(R.layout.fragment_cash_ui, null, false);
        backButton = rootView.findViewById(R.id.back);
        submitButton = rootView.findViewById(R.id.submit);
        partyDetailsLayout = rootView.findViewById(R.id.party_details);
        payAmountDetailsLayout = rootView.findViewById(R.id.pay_amount_details);
        partyNameView = rootView.findViewById(R.id.party_name);
        outstandingView = rootView.findViewById(R.id.outstanding);
        paymentAmountView = rootView.findViewById(R.id.payment_amount);
        qty2000Input = rootView.findViewById(R.id.c_2000);
        qty500Input = rootView.findViewById(R.id.c_500);
        qty200Input = rootView.findViewById(R.id.c_200);
        qty100Input = rootView.findViewById(R.id.c_100);
        qty50Input = rootView.findViewById(R.id.c_50);
        qty20Input = rootView.findViewById(R.id.c_20);
        qty10Input = rootView.findViewById(R.id.c_10);
        qty5Input = rootView.findViewById(R.id.c_5);
        qty2Input = rootView.findViewById(R.id.c_2);
        qty1Input = rootView.findViewById(R.id.c_1);
        amount2000View = rootView.findViewById(R.id.amo_2000);
        amount500View = rootView.findViewById(R.id.amo_500);
        amount200View = rootView.findViewById(R.id.amo_200);
        amount100View = rootView.findViewById(R.id.amo_100);
        amount50View = rootView.findViewById(R.id.amo_50);
        amount20View = rootView.findViewById(R.id.amo_20);
        amount10View = rootView.findViewById(R.id.amo_10);
        amount5View = rootView.findViewById(R.id.amo_5);
        amount2View = rootView.findViewById(R.id.amo_2);
        amount1View = rootView.findViewById(R.id.amo_1);
        totalAmountView = rootView.findViewById(R.id.total_amo);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Read without a null check, so requestType.toLowerCase() below expects
        // StaticUtility.requrstChecker to be set before this fragment is shown.
        requestType = StaticUtility.requrstChecker;
        // Both sections start visible. Only the "paymentcancel" case hides the party section. A
        // request type that matches no case leaves all three header fields as the layout defines
        // them.
        partyDetailsLayout.setVisibility(View.VISIBLE);
        payAmountDetailsLayout.setVisibility(View.VISIBLE);

        switch (requestType.toLowerCase()) {
            case "collection":
                partyNameView.setText(StaticUtility.selectedPartyDetails.getName());
                // The empty-string prefix turns the getter's value into text. For "collection" the
                // expected amount comes from the payment request itself, while the other cases
                // read the shared StaticUtility.paymentAmount.
                outstandingView.setText("" + StaticUtility.paymentReceive.getOutstanding());
                paymentAmountView.setText("" + StaticUtility.paymentReceive.getPayAmount());
                break;
            case "recharge":
                partyNameView.setText(StaticUtility.selectedPartyDetails.getName());
                outstandingView.setText("" + StaticUtility.rechargeRequest.getOutstanding());
                paymentAmountView.setText("" + StaticUtility.paymentAmount);
                break;
            case "service":
                partyNameView.setText(StaticUtility.selectedPartyDetails.getName());
                outstandingView.setText("" + StaticUtility.serviceSaleRequest.getOutstanding());
                paymentAmountView.setText("" + StaticUtility.paymentAmount);
                break;
            case "dorbebex":
                partyNameView.setText(StaticUtility.selectedPartyDetails.getName());
                outstandingView.setText("" + StaticUtility.object.getOutstanding());
                paymentAmountView.setText("" + StaticUtility.paymentAmount);
                break;
            // A cancellation has no party to show, so only the amount row stays on screen and the
            // outstanding view is left untouched.
            case "paymentcancel":
                paymentAmountView.setText("" + StaticUtility.paymentAmount);
                partyDetailsLayout.setVisibility(View.GONE);
                payAmountDetailsLayout.setVisibility(View.VISIBLE);
                break;
        }

        // The watcher pattern used for all ten quantity fields. The before and on callbacks only
        // log. afterTextChanged does the work once the edit is already in the Editable.
        qty2000Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(paymentMode, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(paymentMode, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(paymentMode, "afterTextChanged " + s);
                // matches("") is true only for an empty string, so this branch runs whenever the
                // field holds any text at all.
                if (!s.toString().matches("")) {
                    double numberBig = Double.parseDouble(s.toString());
                    // The product is a double concatenated into text. A quantity of "3" gives 3.0
                    // * 2000 = 6000.0, shown as "6000.0", which updateTotalAmount can parse back.
                    amount2000View.setText("" + numberBig * 2000);
                    updateTotalAmount();
                } else {
                    // A cleared field writes a parsable zero instead of leaving stale text. The
                    // total is recomputed so that removing a count lowers it straight away.
                    amount2000View.setText("0.00");
                    updateTotalAmount();
                }
            }
        });
        // Same flow as the 2000 watcher, writing quantity times 500 into its own amount view.
        qty500Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(paymentMode, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(paymentMode, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(paymentMode, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double numberBig = Double.parseDouble(s.toString());
                    amount500View.setText("" + numberBig * 500);
                    updateTotalAmount();
                } else {
                    amount500View.setText("0.00");
                    updateTotalAmount();
                }
            }
        });
        // Same flow, multiplier 200.
        qty200Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(paymentMode, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(paymentMode, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(paymentMode, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double numberBig = Double.parseDouble(s.toString());
                    amount200View.setText("" + numberBig * 200);
                    updateTotalAmount();
                } else {
                    amount200View.setText("0.00");
                    updateTotalAmount();
                }
            }
        });
        // Same flow, multiplier 100.
        qty100Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(paymentMode, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(paymentMode, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(paymentMode, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double numberBig = Double.parseDouble(s.toString());
                    amount100View.setText("" + numberBig * 100);
                    updateTotalAmount();
                } else {
                    amount100View.setText("0.00");
                    updateTotalAmount();
                }
            }
        });
        // Same flow, multiplier 50.
        qty50Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(paymentMode, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(paymentMode, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(paymentMode, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double numberBig = Double.parseDouble(s.toString());
                    amount50View.setText("" + numberBig * 50);
                    updateTotalAmount();
                } else {
                    amount50View.setText("0.00");
                    updateTotalAmount();
                }
            }
        });
        // Same flow, multiplier 20.
        qty20Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(paymentMode, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(paymentMode, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(paymentMode, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double numberBig = Double.parseDouble(s.toString());
                    amount20View.setText("" + numberBig * 20);
                    updateTotalAmount();
                } else {
                    amount20View.setText("0.00");
                    updateTotalAmount();
                }
            }
        });
        // Same flow, multiplier 10.
        qty10Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(paymentMode, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(paymentMode, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(paymentMode, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double numberBig = Double.parseDouble(s.toString());
                    amount10View.setText("" + numberBig * 10);
                    updateTotalAmount();
                } else {
                    amount10View.setText("0.00");
                    updateTotalAmount();
                }
            }
        });
        // Same flow, multiplier 5.
        qty5Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(paymentMode, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(paymentMode, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(paymentMode, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double numberBig = Double.parseDouble(s.toString());
                    amount5View.setText("" + numberBig * 5);
                    updateTotalAmount();
                } else {
                    amount5View.setText("0.00");
                    updateTotalAmount();
                }
            }
        });
        // Same flow, multiplier 2.
        qty2Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(paymentMode, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(paymentMode, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(paymentMode, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double numberBig = Double.parseDouble(s.toString());
                    amount2View.setText("" + numberBig * 2);
                    updateTotalAmount();
                } else {
                    amount2View.setText("0.00");
                    updateTotalAmount();
                }
            }
        });
        // Same flow, multiplier 1. The line amount still shows as a decimal, for example "4"
        // becomes "4.0".
        qty1Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(paymentMode, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(paymentMode, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d(paymentMode, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double numberBig = Double.parseDouble(s.toString());
                    amount1View.setText("" + numberBig * 1);
                    updateTotalAmount();
                } else {
                    amount1View.setText("0.00");
                    updateTotalAmount();
                }
            }
        });
        return rootView;
    }

    /**
     * Rebuilds the total from scratch by reading all ten line-amount views instead of adjusting it
     * by the changed line. Any watcher can therefore call it in any order and the result depends
     * only on what the views currently show.
     */
    public void updateTotalAmount() {
        // Example: quantities 1 for 2000 and 2 for 500, all others empty, give views "2000.0",
        // "1000.0" and eight "0.00". The float sum is 3000.0, which is displayed as "3000.0".
        totalAmount = Float.parseFloat(amount2000View.getText().toString()) + Float.parseFloat(amount500View.getText().toString()) + Float.parseFloat(amount200View.getText().toString())+
                Float.parseFloat(amount100View.getText().toString()) + Float.parseFloat(amount50View.getText().toString()) + Float.parseFloat(amount20View.getText().toString())+
                Float.parseFloat(amount10View.getText().toString()) + Float.parseFloat(amount5View.getText().toString()) + Float.parseFloat(amount2View.getText().toString())+
                Float.parseFloat(amount1View.getText().toString());
        totalAmountView.setText("" + totalAmount);
    }

    /**
     * Rebuilt on every call to checkGpsSettings. It holds the high-accuracy request used for the
     * settings check.
     */
    public LocationRequest locationRequest;
    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed. The Activity Result API requires this to happen before the fragment reaches the
     * created state. The callback passes the grant result on to onPermissionResult.
     */
    private ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> onPermissionResult(isGranted));

    /**
     * Shown when the system says a rationale is due. Grant starts the same permission request as
     * the direct path, and cancel ends the flow with no further step.
     */
    private void showLocationRationaleDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_ask_location);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

        Button cancel = dialog.findViewById(R.id.btn_cancel);
        Button grant = dialog.findViewById(R.id.btn_grant);
        grant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is launched before the dialog is dismissed. The answer arrives later
                // through permissionLauncher's callback, not here.
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * First step after a matching total. With fine location already granted it goes straight to
     * the settings check. Otherwise it asks, through the rationale dialog or directly, and
     * onPermissionResult continues the chain.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                showLocationRationaleDialog();
            } else {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else {
            checkGpsSettings();
        }
    }

    /**
     * Dispatches the two buttons registered in onCreateView. Clicks from any other view fall
     * through and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Hands back navigation to the host activity, which decides what leaving this
                // screen does.
                getActivity().onBackPressed();
                break;
            case R.id.submit:
                submitPayment();
                break;
        }
    }

    /**
     * Entry point of the submit chain. Nothing is written to a shared request unless the parsed
     * payment amount and totalAmount are equal, and a mismatch in either direction only shows the
     * same Snackbar.
     */
    private void submitPayment() {
        NetworkChecker internetConnection = new NetworkChecker();
        // A return of 1 routes to the dialog from showNoInternetDialog. Any other value proceeds
        // to the amount check.
        int check = internetConnection.checkInternet(getActivity());
        if (check == 1) {
            showNoInternetDialog();
        } else {
            // the counted notes must add up exactly to the amount being paid
            if (Float.parseFloat(paymentAmountView.getText().toString()) == totalAmount) {
                // Ten entries are built, one per denomination from 2000 down to 1. Each holds its
                // face value as amount, the raw field text as quantity, so an empty field is sent
                // as an empty string, and a fixed identifier string.
                Denominations denominations = new Denominations();

                Denomination0 denomination0 = new Denomination0();
                denomination0.setAmount(2000);
                denomination0.setQty(qty2000Input.getText().toString());
                // Each denomination carries its own fixed identifier, passed along exactly as
                // written. Keep each string paired with its face value when editing these blocks.
                denomination0.setDenomination("e9d7c414f6ddb0f1e4696db070292b95");
                denominations.setDenomination0(denomination0);

                Denomination1 denomination1 = new Denomination1();
                denomination1.setAmount(500);
                denomination1.setQty(qty500Input.getText().toString());
                denomination1.setDenomination("16e4c72b2d40cccb34c2f67855fff72a");
                denominations.setDenomination1(denomination1);

                Denomination2 denomination2 = new Denomination2();
                denomination2.setAmount(200);
                denomination2.setQty(qty200Input.getText().toString());
                denomination2.setDenomination("0999aa7d3cea5dc466aa47ba370fd04f");
                denominations.setDenomination2(denomination2);

                Denomination3 denomination3 = new Denomination3();
                denomination3.setAmount(100);
                denomination3.setQty(qty100Input.getText().toString());
                denomination3.setDenomination("7a2ab8e1da4b720005a277befb7d7dba");
                denominations.setDenomination3(denomination3);

                Denomination4 denomination4 = new Denomination4();
                denomination4.setAmount(50);
                denomination4.setQty(qty50Input.getText().toString());
                denomination4.setDenomination("6511eab7538b22798384158206a21e53");
                denominations.setDenomination4(denomination4);

                Denomination5 denomination5 = new Denomination5();
                denomination5.setAmount(20);
                denomination5.setQty(qty20Input.getText().toString());
                denomination5.setDenomination("cc635179c65aa5b0de7a610d3fb6cafe");
                denominations.setDenomination5(denomination5);

                Denomination6 denomination6 = new Denomination6();
                denomination6.setAmount(10);
                denomination6.setQty(qty10Input.getText().toString());
                denomination6.setDenomination("978e2f635cf8af814f15f8bf96006975");
                denominations.setDenomination6(denomination6);

                Denomination7 denomination7 = new Denomination7();
                denomination7.setAmount(5);
                denomination7.setQty(qty5Input.getText().toString());
                denomination7.setDenomination("d62f72624955de4f050578cb19e45573");
                denominations.setDenomination7(denomination7);

                // Entries eight and nine use the DenominationLine and DenominationRow model
                // classes instead of numbered ones, but they are filled the same way as the first
                // eight.
                DenominationLine denomination8 = new DenominationLine();
                denomination8.setAmount(2);
                denomination8.setQty(qty2Input.getText().toString());
                denomination8.setDenomination("28406a8a73c28d170a8bd8865b8e6c15");
                denominations.setDenomination8(denomination8);

                DenominationRow denomination9 = new DenominationRow();
                denomination9.setAmount(1);
                denomination9.setQty(qty1Input.getText().toString());
                denomination9.setDenomination("cfdfec7901598df1c68aa3629cdc8c7f");
                denominations.setDenomination9(denomination9);

                // Writes the mode and breakdown onto the shared request that matches requestType.
                // The "paymentcancel" case targets deletePaymentReceiveRequest, which onCreateView
                // never reads.
                switch (requestType.toLowerCase()) {
                    case "collection":
                        StaticUtility.paymentReceive.setPaymentMode("cash");
                        StaticUtility.paymentReceive.setDenominations(denominations);
                        break;
                    case "recharge":
                        StaticUtility.rechargeRequest.setPaymentMode("cash");
                        StaticUtility.rechargeRequest.setDenominations(denominations);
                        break;
                    case "service":
                        StaticUtility.serviceSaleRequest.setPaymentMode("cash");
                        StaticUtility.serviceSaleRequest.setDenominations(denominations);
                        break;
                    case "dorbebex":
                        StaticUtility.object.setPaymentMode("cash");
                        StaticUtility.object.setDenominations(denominations);
                        break;
                    case "paymentcancel":
                        StaticUtility.deletePaymentReceiveRequest.setPaymentMode("cash");
                        StaticUtility.deletePaymentReceiveRequest.setDenominations(denominations);
                        break;
                }
                // Reached even when the request type matched no case above. In that situation the
                // location is taken and the dialog shown without any request having been updated.
                checkLocationPermission();
            } else if (Float.parseFloat(paymentAmountView.getText().toString()) > totalAmount) {
                // Together with the next branch, this covers an under-count and an over-count with
                // the same message. The user stays on the screen and may resubmit after correcting
                // the counts.
                Snackbar.make(rootView, "Amount Mismatch  Please Check", Snackbar.LENGTH_LONG).show();
            } else if (Float.parseFloat(paymentAmountView.getText().toString()) < totalAmount) {
                Snackbar.make(rootView, "Amount Mismatch  Please Check", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Final step after a location fix. It shows the amount to be paid, and on OK it starts
     * ServiceControler with the "status" service. A recharge request first checks that its
     * recharge amount is present.
     */
    private void showConfirmationDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_conformation_before_submit);
        dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCancelable(true);

        TextView amountView = dialog.findViewById(R.id.amount);
        ImageView cancel = dialog.findViewById(R.id.cancel);
        Button ok = dialog.findViewById(R.id.ok);
        // Prefixes the shown payment amount with the Indian rupee sign (U+20B9) and a space.
        amountView.setText("\u20B9 " + paymentAmountView.getText().toString());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only a recharge has an extra precondition. Every other request type goes
                // straight to the same ServiceControler launch.
                if (requestType.equalsIgnoreCase("recharge")) {
                    // A null or empty recharge amount blocks the launch with a Snackbar. The
                    // dialog is already dismissed at this point, so the user has to submit again
                    // to reach this dialog once more.
                    if (StaticUtility.rechargeRequest.getRechargeAmount() == null || StaticUtility.rechargeRequest.getRechargeAmount().equalsIgnoreCase("")) {
                        Snackbar.make(rootView, "Recharge Amount Should not be Empty.", Snackbar.LENGTH_LONG).show();
                    } else {
                        // Appends a line with the recharge amount and the payment amount to the
                        // shared log text before the launch.
                        StaticUtility.logTextFile.append(paymentMode + " : Rech. Amo. " + StaticUtility.rechargeRequest.getRechargeAmount() + " : Pay Amo. " + paymentAmountView.getText().toString());
                        Intent intent = new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service", "status");
                        // The id extra is built from this fragment instance's hashCode, so a new
                        // fragment instance produces a different id string.
                        intent.putExtra("id", "Payment : " + hashCode());
                        getActivity().startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ServiceControler.class);
                    intent.putExtra("service", "status");
                    intent.putExtra("id", "Payment : " + hashCode());
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Callback from permissionLauncher. A grant continues to the settings check, and a denial
     * hands off to UtilityService.permissionInfo and ends the chain.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            checkGpsSettings();
        } else {
            UtilityService.permissionInfo(getActivity());
        }
    }

    /**
     * Asks Play services whether the device settings satisfy a high-accuracy request. If they do,
     * a fix is fetched. If they can be resolved, the system dialog is started and a GpsRegistrar
     * listener continues the chain.
     */
    private void checkGpsSettings() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Updates are requested every 5000 ms and accepted as often as every 2000 ms. These values
        // shape the settings check only; fetchLocation builds its own LocationTracker.
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        // Asks for the settings dialog to be shown without a "never" option when a resolution is
        // needed.
        builder.setAlwaysShow(true);
        SettingsClient client = LocationServices.getSettingsClient(getActivity().getApplicationContext());
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    // getResult throws the given ApiException type when the check failed, so
                    // reaching fetchLocation here means the settings already satisfy the request.
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    fetchLocation();

                } catch (ApiException exception) {
                    // Only RESOLUTION_REQUIRED gets handled. Any other failure status ends the
                    // chain with no message to the user.
                    if (exception.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            GpsRegistrar gpsRegistrar = new GpsRegistrar();
                            gpsRegistrar.setGpsListener(new GpsStatusListener() {
                                @Override
                                public void onGpsStatusChanged(boolean isEnabled) {
                                    if (isEnabled) {
                                        fetchLocation();
                                    } else {
                                        UtilityService.showToastMsg(getActivity(), "Please turn on GPS\nLocation is required for transaction");
                                    }
                                }
                            });
                            // The listener is attached before the resolution starts, so that the
                            // result of the user's choice can call fetchLocation or show the GPS
                            // toast.
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            // Starts the system settings dialog with request code 1001. Its result
                            // is delivered to the host activity's onActivityResult, not to this
                            // fragment.
                            resolvable.startResolutionForResult(getActivity(), 1001);
                        } catch (IntentSender.SendIntentException sendException) {
                            sendException.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows a loader, then asks LocationTracker for a single location. The loader is dismissed as
     * soon as the callback fires, whether or not a location came back.
     */
    private void fetchLocation() {
        Dialog loader = UtilityService.showLoader(getActivity());
        loader.show();
        LocationTracker mLastLocation = new LocationTracker(getActivity());
        mLastLocation.requestLocation(new LocationCallback() {
            @Override
            public void onLocationFound(Location location) {
                loader.dismiss();
                // Only a non-null location is stored in StaticUtility.mLatitude and mLongitude and
                // leads on to the confirmation dialog. A null result shows a retry toast, and the
                // user has to press submit again.
                if (location != null) {
                    StaticUtility.mLatitude =location.getLatitude();
                    StaticUtility.mLongitude = location.getLongitude();
                    Log.d(paymentMode, "MY LOCATION latitude : " + StaticUtility.mLatitude + "  logitude : " + StaticUtility.mLongitude);
                    showConfirmationDialog();
                } else {
                    UtilityService.showToastMsg(getActivity(), "--- Please Try Again ---");
                }
            }
        });
    }

    /**
     * Dialog for the connectivity branch of submitPayment. Its OK button only dismisses it, so
     * retrying means pressing submit again.
     */
    private void showNoInternetDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_check_internet_connection);
        dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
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
}
