/*
 * Records an online bank payment (bank, transaction id, transfer date and amount) for one of
 * several payment flows, chosen by a flag in StaticUtility. All state is shared through
 * StaticUtility static fields: the flag, party details, the per-flow request objects, the bank
 * name and id lists, and the latitude and longitude written here. onCreateView shows the party and
 * payable amount from the request object that matches the flag. submitPayment checks the network
 * and the fields, requires the entered amount to equal the payable amount, and writes the bank
 * details into that same request object. It then runs a fixed chain: permission check, location
 * settings check, current location fix, confirmation dialog, and finally the ServiceControler
 * screen.
 */
package app.cheque;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.adapter.spinner.BankSpinnerAdapter;
import app.location.GpsRegistrar;
import app.location.GpsStatusListener;
import app.location.LocationCallback;
import app.location.LocationTracker;
import app.network.NetworkChecker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OnlinePaymentFragment extends Fragment implements View.OnClickListener {
    public String logTag = "OnlineMode";
    public View rootView;
    public ImageView backButton;
    public LinearLayout partyDetailsLayout, payAmountLayout;
    public CircularProgressButton submitButton;
    public Spinner bankSpinner;
    public EditText transactionIdInput, amountInput;
    public TextView sendDateView, partyNameView, outstandingView, payAmountView;
    /**
     * Spinner position 0 counts as no bank chosen, so submitPayment rejects 0. Bank ids are read
     * at selectedBankIndex - 1, which means self_bankId runs one position behind self_bankList.
     */
    public int selectedBankIndex = 0;
    /**
     * Copied from StaticUtility.requrstChecker in onCreateView and always compared in lower case.
     * A value that matches no case fills none of the views and writes none of the request objects.
     */
    public String paymentType = "";
    /**
     * Rebuilt on every requestLocationSettings call and used only to describe the settings that
     * the check requires.
     */
    public LocationRequest locationRequest;

    public OnlinePaymentFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because every Snackbar in this fragment is anchored on this root view.
        rootView = inflater.inflate(R.layout.fragment_online_ui, null, false);
        backButton = rootView.findViewById(R.id.back);
        submitButton = rootView.findViewById(R.id.submit);
        bankSpinner = rootView.findViewById(R.id.bank);
        transactionIdInput = rootView.findViewById(R.id.tran_id);
        sendDateView = rootView.findViewById(R.id.send_date);
        amountInput = rootView.findViewById(R.id.amount);
        partyDetailsLayout = rootView.findViewById(R.id.party_details);
        payAmountLayout = rootView.findViewById(R.id.pay_amount_details);
        partyNameView = rootView.findViewById(R.id.party_name);
        outstandingView = rootView.findViewById(R.id.outstanding);
        payAmountView = rootView.findViewById(R.id.payment_amount);

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Read once, when the view is created, so a later change to the static flag is not seen
        // until the view is created again.
        paymentType = StaticUtility.requrstChecker;

        ArrayList<String> bankList = new ArrayList<>();
        // The empty list is replaced by the shared list itself. The adapter therefore shows the
        // same list that submitPayment indexes with selectedBankIndex to set bankName.
        bankList = StaticUtility.self_bankList;

        BankSpinnerAdapter bankSpinnerAdapter = new BankSpinnerAdapter(getActivity(), bankList);
        bankSpinner.setAdapter(bankSpinnerAdapter);

        // Bank Selectection
        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the raw adapter position, including the placeholder at 0. No shift is
                // applied here; submitPayment applies it when reading bank ids.
                selectedBankIndex = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // ShowPartyDetails
        partyDetailsLayout.setVisibility(View.VISIBLE);
        payAmountLayout.setVisibility(View.VISIBLE);

        // Chooses which shared request object fills the header. The text in payAmountView is the
        // payable amount that the entered amount must later match exactly.
        switch (paymentType.toLowerCase()) {
            case "collection":
                partyNameView.setText(StaticUtility.selectedPartyDetails.getName());
                // Only collection takes the payable amount from its own request object. The other
                // flows show StaticUtility.paymentAmount.
                outstandingView.setText(StaticUtility.paymentReceive.getOutstanding()+"");
                payAmountView.setText(StaticUtility.paymentReceive.getPayAmount()+"");
                break;
            case "dorbebex":
                partyNameView.setText(StaticUtility.selectedPartyDetails.getName());
                outstandingView.setText(StaticUtility.object.getOutstanding()+"");
                payAmountView.setText(StaticUtility.paymentAmount + "");
                break;
            case "recharge":
                partyNameView.setText(StaticUtility.selectedPartyDetails.getName());
                outstandingView.setText(StaticUtility.rechargeRequest.getOutstanding()+"");
                payAmountView.setText(StaticUtility.paymentAmount + "");
                break;
            case "service":
                partyNameView.setText(StaticUtility.selectedPartyDetails.getName());
                outstandingView.setText(StaticUtility.serviceSaleRequest.getOutstanding()+"");
                payAmountView.setText(StaticUtility.paymentAmount + "");
                break;
            case "paymentcancel":
                payAmountView.setText(StaticUtility.paymentAmount + "");
                // A payment cancellation has no party header, so only the amount block stays
                // visible.
                partyDetailsLayout.setVisibility(View.GONE);
                payAmountLayout.setVisibility(View.VISIBLE);
                break;
        }

        sendDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // date picker
                final Calendar c = Calendar.getInstance();

                // on below line we are creating a variable for date picker dialog.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // below line is used to get day, month and year.
                        sendDateView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }
                }, c.get(Calendar.YEAR), // on below line we are passing year.
                        c.get(Calendar.MONTH), // on below line we are passing month.
                        c.get(Calendar.DAY_OF_MONTH)); // on below line we are passing day.

                // Start date validation
                SimpleDateFormat dateObj = new SimpleDateFormat("dd-MM-yyyy");
                // Stays null if StaticUtility.currentDay cannot be parsed as dd-MM-yyyy. In that
                // case no minimum is set and any date can be picked.
                Date oldDate = null;
                try {
                    oldDate = dateObj.parse(StaticUtility.currentDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (oldDate != null) {
                    long oldMills = oldDate.getTime();
                    // The parsed day is midnight in the default time zone, so that day stays
                    // selectable and every earlier day is disabled.
                    datePickerDialog.getDatePicker().setMinDate(oldMills);
                }

                // at last we are calling show to
                datePickerDialog.show();
            }
        });
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Hands back navigation to the host activity, which leaves this screen without
                // saving anything.
                getActivity().onBackPressed();
                break;
            case R.id.submit:
                submitPayment();
                break;
        }
    }

    private void submitPayment()
    {
        // A return value of 1 is treated as offline. It ends the submit with the internet dialog
        // before any field is checked.
        int internetstatus = new NetworkChecker().checkInternet(getActivity());
        if (internetstatus == 1)
        {
            showInternetError();
        }
        else {
            // Checks run in this order and stop at the first failure with a Snackbar: amount,
            // date, transaction id, bank. matches("") is true only for empty text.
            if (amountInput.getText().toString().matches("")) {
                Snackbar.make(rootView, "Please Enter Amount", 0).show();
            } else if (sendDateView.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(rootView, "Fill Date", 0).show();
            } else if (transactionIdInput.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(rootView, "Fill Transection ID", 0).show();
            } else if (selectedBankIndex == 0) {
                Snackbar.make(rootView, "Select Bank", 0).show();
            } else {
                // The comparison is an exact float equality. Payable "500" and entered "500.0"
                // both parse to 500f and pass, while entered "499.5" falls into the lower-than
                // branch. Short and excess amounts show the same message.
                if (Float.parseFloat(payAmountView.getText().toString()) == Float.parseFloat(amountInput.getText().toString())) {
                    float enteredAmount = Float.parseFloat(amountInput.getText().toString());
                    switch (paymentType.toLowerCase()) {
                        case "collection":
                            StaticUtility.paymentReceive.setPaymentMode("online");
                            StaticUtility.paymentReceive.setBankAmount(amountInput.getText().toString());
                            // The id lookup is shifted by one to skip the placeholder. For
                            // example, spinner position 3 reads self_bankId index 2.
                            StaticUtility.paymentReceive.setBank(StaticUtility.self_bankId.get(selectedBankIndex - 1));
                            StaticUtility.paymentReceive.setBankTxnId(transactionIdInput.getText().toString());
                            StaticUtility.paymentReceive.setBankDate(sendDateView.getText().toString());

                            StaticUtility.bankName = "";
                            // This lookup is not shifted, because the spinner shows exactly
                            // self_bankList, placeholder included. Only collection sets the bank
                            // name.
                            StaticUtility.bankName = StaticUtility.self_bankList.get(selectedBankIndex);
                            break;

                        case "dorbebex":
                            StaticUtility.object.setPaymentMode("online");

                            // dorbebex, recharge and service store the amount as an int; the
                            // entered text ("500" or "500.0") equals the whole payable amount, so
                            // its parsed value is cast. collection and paymentcancel keep the raw text.
                            StaticUtility.object.setBankAmount((int) enteredAmount);
                            StaticUtility.object.setBank(StaticUtility.self_bankId.get(selectedBankIndex - 1));
                            StaticUtility.object.setBankTxnId(transactionIdInput.getText().toString());
                            StaticUtility.object.setBankDate(sendDateView.getText().toString());
                            break;
                        case "recharge":
                            StaticUtility.rechargeRequest.setPaymentMode("online");

                            StaticUtility.rechargeRequest.setBankAmount((int) enteredAmount);
                            StaticUtility.rechargeRequest.setBank(StaticUtility.self_bankId.get(selectedBankIndex - 1));
                            StaticUtility.rechargeRequest.setBankTxnId(transactionIdInput.getText().toString());
                            StaticUtility.rechargeRequest.setBankDate(sendDateView.getText().toString());
                            break;
                        case "service":
                            StaticUtility.serviceSaleRequest.setPaymentMode("online");

                            StaticUtility.serviceSaleRequest.setBankAmount((int) enteredAmount);
                            StaticUtility.serviceSaleRequest.setBank(StaticUtility.self_bankId.get(selectedBankIndex - 1));
                            StaticUtility.serviceSaleRequest.setBankTxnId(transactionIdInput.getText().toString());
                            StaticUtility.serviceSaleRequest.setBankDate(sendDateView.getText().toString());
                            break;
                        case "paymentcancel":
                            StaticUtility.deletePaymentReceiveRequest.setPaymentMode("online");
                            // Like collection, the cancellation request keeps the amount as the
                            // raw entered text.
                            StaticUtility.deletePaymentReceiveRequest.setBankAmount(amountInput.getText().toString());
                            StaticUtility.deletePaymentReceiveRequest.setBank(StaticUtility.self_bankId.get(selectedBankIndex - 1));
                            StaticUtility.deletePaymentReceiveRequest.setBankTxnId(transactionIdInput.getText().toString());
                            StaticUtility.deletePaymentReceiveRequest.setBankDate(sendDateView.getText().toString());
                            break;
                    }
                    // The request object is filled before the location is taken and the dialog
                    // opens, so confirming submits exactly what was stored above.
                    checkLocationPermission();
                } else if (Float.parseFloat(payAmountView.getText().toString()) > Float.parseFloat(amountInput.getText().toString())) {
                    Snackbar.make(rootView, "Amount Mismatch  Please Check", 0).show();
                } else if (Float.parseFloat(payAmountView.getText().toString()) < Float.parseFloat(amountInput.getText().toString())) {
                    Snackbar.make(rootView, "Amount Mismatch  Please Check", 0).show();
                }
            }
        }
    }

    private void showConfirmationDialog()
    {
        // By this point the payable text equals the entered amount, so the dialog shows the same
        // figure that was stored.
        String amount = payAmountView.getText().toString();
        TextView amountText;
        Button okBtn;
        ImageView closeIcon;
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_conformation_before_submit);
        dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        dialog.setCancelable(true);

        amountText = dialog.findViewById(R.id.amount);
        closeIcon = dialog.findViewById(R.id.cancel);
        okBtn = dialog.findViewById(R.id.ok);

        // Prefixes the rupee sign to the unformatted text, for example "₹ 500".
        amountText.setText("₹ "+amount);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The recharge flow adds one extra guard. A null or empty recharge amount shows a
                // Snackbar, and nothing starts even though the dialog has already closed.
                if(paymentType.equalsIgnoreCase("recharge"))
                {
                    if(StaticUtility.rechargeRequest.getRechargeAmount()!=null && !StaticUtility.rechargeRequest.getRechargeAmount().equalsIgnoreCase(""))
                    {
                        // Appends the recharge amount and the pay amount to the shared log buffer
                        // before the service screen starts.
                        StaticUtility.logTextFile.append("Online  : Rech. Amo. "+StaticUtility.rechargeRequest.getRechargeAmount()+" : Pay Amo. "+payAmountView.getText().toString());
                            Intent intent = new Intent(getActivity(), ServiceControler.class);
                            intent.putExtra("service", "status");
                            // Inside this anonymous listener, this refers to the click listener
                            // rather than the fragment. The id therefore carries the listener's
                            // hash code.
                            intent.putExtra("id", "Payment : " + this.hashCode());
                            getActivity().startActivity(intent);
                    }
                    else
                    {
                        Snackbar.make(rootView, "Recharge Amount Should not be Empty.", 0).show();
                    }
                }
                else {
                    // Every other flow starts the service screen with the same "status" extras and
                    // no further checks.
                    Intent intent = new Intent(getActivity(), ServiceControler.class);
                    intent.putExtra("service", "status");
                    intent.putExtra("id", "Payment : " + this.hashCode());
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    private void fetchCurrentLocation()
    {
        // The loader is shown before the request and dismissed first thing in the callback,
        // whether or not a location arrived.
        Dialog loader = UtilityService.showLoader(getActivity());
        loader.show();
        new LocationTracker(getActivity()).requestLocation(new LocationCallback() {
            @Override
            public void onLocationFound(Location location) {
                loader.dismiss();
                if (location != null) {
                    // Stored in shared static fields just before the confirmation dialog opens.
                    // Confirming through this path therefore always happens after a fresh fix has
                    // been written.
                    StaticUtility.mLatitude = location.getLatitude();
                    StaticUtility.mLongitude = location.getLongitude();
                    Log.d(logTag, "MY LOCATION latitude : " + StaticUtility.mLatitude + "  logitude : " + StaticUtility.mLongitude);
                    showConfirmationDialog();
                } else UtilityService.showToastMsg(getActivity(), "--- Please Try Again ---");
            }
        });
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, which AndroidX requires to happen before the fragment is created. The result
     * goes to onPermissionResult.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermissionResult);

    private void onPermissionResult(Boolean granted) {
        if (granted) {
            requestLocationSettings();
        } else {
            // A denial stops the submit here, after the request object was already filled. The
            // fields stay set if the user submits again.
            UtilityService.permissionInfo(getActivity());
        }
    }

    private void requestLocationSettings() {
        // High accuracy with a 5 s interval and a 2 s fastest interval. These values only describe
        // what the settings check must satisfy; no updates are subscribed here.
        locationRequest = LocationRequest.create(); // Create the locationRequest
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY); // set the priority of the request
        locationRequest.setInterval(5000); // update every 5 seconds
        locationRequest.setFastestInterval(2000); // fastest interval

        LocationSettingsRequest.Builder settingsBuilder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        // Asks for the resolution dialog to be shown without a "never" option.
        settingsBuilder.setAlwaysShow(true);

        LocationSettingsRequest settingsRequest = settingsBuilder.build();
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(getActivity().getApplicationContext()).checkLocationSettings(settingsRequest);

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    // getResult rethrows a failed check as ApiException, which moves control into
                    // the catch block. On success the location is fetched directly.
                    LocationSettingsResponse response = task.getResult(ApiException.class);

                    // All location settings are satisfied. The client can initialize location
                    // requests here.
                    fetchCurrentLocation();
                    // You can now start listening to location updates
                } catch (ApiException exception) {
                    // Only RESOLUTION_REQUIRED is handled. Any other status code ends the flow
                    // with no message.
                    switch (exception.getStatusCode()) {
                        case CommonStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed
                            // by showing the user a dialog.
                            try {
                                // The listener is set before the resolution dialog opens. If GPS
                                // is reported on, the location fetch continues; otherwise a toast
                                // explains that location is required.
                                new GpsRegistrar().setGpsListener(new GpsStatusListener() {
                                    @Override
                                    public void onGpsStatusChanged(boolean isEnable) {
                                        if (isEnable) {
                                            fetchCurrentLocation();
                                        } else {
                                            UtilityService.showToastMsg(getActivity(), "Please turn on GPS\nLocation is required for transaction");
                                        }
                                    }
                                });

                                // Cast to an resolvableApiException
                                ResolvableApiException resolvableApiException = (ResolvableApiException) exception;

                                // Show the dialog by calling startResolutionForResult()
                                resolvableApiException.startResolutionForResult(getActivity(), 1001);
                            } catch (IntentSender.SendIntentException sendEx) {
                                // If the resolution intent cannot be sent, only a stack trace is
                                // printed and the submit flow stops silently.
                                sendEx.printStackTrace();
                            }

                            break;
                    }
                }
            }
        });
    }

    /**
     * Shown only when Android says a rationale is due. Grant launches the same permission request
     * as the direct path, while cancel just closes the dialog and ends the submit.
     */
    private void showLocationPermissionDialog() {
        final Button grant;
        final Button cancel;

        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_ask_location);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

        cancel = dialog.findViewById(R.id.btn_cancel);
        grant = dialog.findViewById(R.id.btn_grant);

        grant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    private void checkLocationPermission() {
        // There are three outcomes. If permission is already held, the settings check runs. If a
        // rationale is due, the explanation dialog opens first. Otherwise the system permission
        // prompt opens directly.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) { // Not Granted Yet
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) { // Permission Denied Already
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                showLocationPermissionDialog();
            } else { // Direct Ask for Permission
                // No explanation needed, we can request the permission.
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else { // Permission Granted Already
            requestLocationSettings();
        }
    }

    /**
     * Informational only: OK just dismisses it, and the user has to press submit again once
     * online.
     */
    private void showInternetError()
    {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_check_internet_connection);
        dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(true);

        Button okBtn = dialog.findViewById(R.id.ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
