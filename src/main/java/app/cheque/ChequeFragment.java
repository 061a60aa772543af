/*
 * Collects a cheque payment (cheque number, date, bank and amount) for a payment screen whose kind
 * is read from StaticUtility, then copies those details onto the shared request object for that
 * kind. onCreateView fills the party, outstanding and payment fields for the chosen kind. The
 * submit button starts a fixed chain: validateAndSubmit, checkLocationPermission,
 * onPermissionResult when the system is asked, checkLocationSettings, fetchLocation,
 * showConfirmationDialog and finally the ServiceControler activity. Each step calls the next one
 * only on success. A failed check, a denied permission, unmet location settings, a null location
 * or a closed dialog ends the chain without submitting. StaticUtility is the shared store that is
 * read and written throughout, and it also receives the fetched latitude and longitude.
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
import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;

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
import java.util.Date;

public class ChequeFragment extends Fragment implements View.OnClickListener {
    /**
     * Log tag, used only by the debug line that prints the fetched coordinates.
     */
    public String tag="ChequeMode";
    public View rootView;
    public ImageView backButton;
    public CircularProgressButton submitButton;
    public Spinner bankSpinner;
    public LinearLayout partyDetailsLayout,payAmountLayout;

    public EditText chequeNoInput,amountInput;
    public TextView dateText;

    public TextView  partyNameText,outstandingText,paymentAmountText;
    /**
     * Spinner position of the chosen bank. validateAndSubmit treats 0 as "no bank chosen".
     * Positions from 1 up are looked up in total_bankId at position minus one.
     */
    public int selectedBankIndex=0;
    /**
     * Payment kind, copied from StaticUtility.requrstChecker when the view is created. Every
     * comparison lowercases it or ignores case, so "Recharge" and "recharge" pick the same branch.
     */
    public String requestType="";

    /**
     * Rebuilt on every checkLocationSettings call. Nothing else in this class reads it.
     */
    public LocationRequest locationRequest;
    private ActivityResultLauncher<String> permissionLauncher;
    public ChequeFragment() {
        // AndroidX requires registerForActivityResult to be called before the fragment reaches the
        // CREATED state, and registering in the constructor meets that. The launcher passes true
        // to onPermissionResult when fine location is granted.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                this::onPermissionResult
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cheque_ui, null, false);

        backButton=rootView.findViewById(R.id.back);
        submitButton=rootView.findViewById(R.id.submit);
        bankSpinner=rootView.findViewById(R.id.bank);
        partyDetailsLayout=rootView.findViewById(R.id.party_details);
        payAmountLayout=rootView.findViewById(R.id.pay_amount_details);
        chequeNoInput=rootView.findViewById(R.id.cheque_no);
        dateText=rootView.findViewById(R.id.send_date);
        amountInput=rootView.findViewById(R.id.amount);
        partyNameText=rootView.findViewById(R.id.party_name);
        outstandingText=rootView.findViewById(R.id.outstanding);
        paymentAmountText=rootView.findViewById(R.id.payment_amount);


        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);


        // Read once here, so a later change to requrstChecker does not affect a view that already
        // exists.
        requestType=StaticUtility.requrstChecker;

        ArrayList<String> bankList = new ArrayList<>();
        // The freshly made list is replaced by the shared bank list, so the spinner shows
        // total_bankList as it stands. Its entry at position 0 is the one validateAndSubmit
        // refuses as no bank.
        bankList=StaticUtility.total_bankList;

        BankSpinnerAdapter spinnerAdapter =
                new BankSpinnerAdapter(getActivity(), bankList);
        bankSpinner.setAdapter(spinnerAdapter);

        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored without any offset. The shift by one is applied only when a bank id is
                // looked up.
                selectedBankIndex=position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // show the visibility of party details and payment details
        partyDetailsLayout.setVisibility(View.VISIBLE);
        payAmountLayout.setVisibility(View.VISIBLE);
        // show party name and other data according to request of the payment screen
        switch(requestType.toLowerCase())
        {
            // Each case reads the outstanding amount from the shared request object of the same
            // kind. Only collection takes the payment amount from its own request; the other kinds
            // show StaticUtility.paymentAmount.
            case "recharge":
                partyNameText.setText(StaticUtility.selectedPartyDetails.getName());
                outstandingText.setText(""+StaticUtility.rechargeRequest.getOutstanding());
                paymentAmountText.setText(""+StaticUtility.paymentAmount);
                break;

            case "dorbebex":
                partyNameText.setText(StaticUtility.selectedPartyDetails.getName());
                outstandingText.setText(""+StaticUtility.object.getOutstanding());
                paymentAmountText.setText(""+StaticUtility.paymentAmount);
                break;

            case "collection":
                partyNameText.setText(StaticUtility.selectedPartyDetails.getName());
                outstandingText.setText(""+StaticUtility.paymentReceive.getOutstanding());
                paymentAmountText.setText(""+StaticUtility.paymentReceive.getPayAmount());
                break;

            case "service":
                partyNameText.setText(StaticUtility.selectedPartyDetails.getName());
                outstandingText.setText(""+StaticUtility.serviceSaleRequest.getOutstanding());
                paymentAmountText.setText(""+StaticUtility.paymentAmount);
                break;

            // paymentcancel hides the party block, so no party name or outstanding amount is
            // filled. A requestType that matches no case leaves all three texts as the layout sets
            // them.
            case "paymentcancel":
                paymentAmountText.setText(""+StaticUtility.paymentAmount);
                partyDetailsLayout.setVisibility(View.GONE);
                payAmountLayout.setVisibility(View.VISIBLE);
                break;
        }

        // Opens a date picker that starts at today. Its earliest selectable day is limited to
        // StaticUtility.currentDay.
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int day) {
                        // DatePicker months are zero-based, hence the +1. Parts are not
                        // zero-padded: day 5, month index 2 and year Y give the text "5-3-Y".
                        String date_of_birth=day+"-"+(month+1)+"-"+year;
                        dateText.setText(date_of_birth);
                    }
                };

                // Calendar.getInstance holds the current time in the default zone, so the picker
                // opens on today.
                final java.util.Calendar c = java.util.Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(
                        getActivity(),date, c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH),
                        c.get(java.util.Calendar.DAY_OF_MONTH));

                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                Date d = null;
                try {
                    // currentDay must be in dd-MM-yyyy form. On a ParseException the trace is
                    // printed, d stays null, and the picker opens with no lower limit.
                    d = formatter.parse(StaticUtility.currentDay);  // Parsing input date string to date
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (d != null) {
                    long inMilliseconds = d.getTime();

                    // setMinDate takes milliseconds since the epoch, and days before that instant
                    // cannot be picked.
                    dialog.getDatePicker().setMinDate(inMilliseconds);
                }
                dialog.show();
            }
        });


        return rootView;
    }

    /**
     * Custom rationale dialog, shown only when the system reports that a rationale should be
     * given. Grant starts the system permission request. Cancel only dismisses, so nothing is
     * submitted until submit is pressed again.
     */
    private void showLocationPermissionDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_ask_location);
        // A ColorDrawable of color 0 is fully transparent, so only the layout's own background
        // shows around the dialog content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);

        dialog.show();
        Button btn_cancel;


        Button btn_grant;

        btn_cancel= dialog.findViewById(R.id.btn_cancel);

        btn_grant=dialog.findViewById(R.id.btn_grant);

        btn_grant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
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
     * Not granted with a rationale due leads to the custom dialog. Not granted without a rationale
     * leads straight to the system request. Already granted skips both and goes directly to the
     * location settings check.
     */
    private void checkLocationPermission() {
        int fineLocation = ContextCompat.checkSelfPermission(
                getContext(), Manifest.permission.ACCESS_FINE_LOCATION);

        if (fineLocation != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                showLocationPermissionDialog();
            } else {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else {
            // Permission is granted. You can now fetch the location.
            checkLocationSettings();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back and submit buttons register this fragment as their listener. The date text
        // uses its own anonymous listener.
        switch(view.getId())
        {
            case R.id.back:
                getActivity().onBackPressed();
                break;

            case R.id.submit:
                validateAndSubmit();
                break;
        }
    }

    /***
     * If data is correct then call payment reveive service. else display alert
     */
    private void validateAndSubmit() {
        // A status of 1 is the case treated here as no connection. Any other value goes on to
        // input validation.
        int networkStatus = new NetworkChecker().checkInternet(getActivity());
        if (networkStatus == 1) {
            showNoInternetDialog();
        } else {
            // check if input is correct otherwise give alert
            if (amountInput.getText().toString().matches("")) {
                // Checks run in this order: amount, date, cheque number, bank. The first failing
                // check shows its message and stops, so only one problem is reported per press.
                Snackbar.make(rootView, "Please Enter Amount", Snackbar.LENGTH_LONG).show();
            } else if (dateText.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(rootView, "Fill Date", Snackbar.LENGTH_LONG).show();
            } else if (chequeNoInput.getText().toString().equalsIgnoreCase("")) {
                Snackbar.make(rootView, "Fill Cheque Number", Snackbar.LENGTH_LONG).show();
            } else if (selectedBankIndex == 0) {
                // Position 0 is the spinner's leading entry, which has no matching bank id.
                Snackbar.make(rootView, "Fill Bank Name", Snackbar.LENGTH_LONG).show();
            } else if (Float.parseFloat(paymentAmountText.getText().toString()) == Float.parseFloat(amountInput.getText().toString())) {

                // Writes the cheque details onto the shared request object of the current kind.
                // Payment mode is set to "cheque" in every case.
                switch (requestType.toLowerCase()) {
                    case "recharge":
                        StaticUtility.rechargeRequest.setPaymentMode("cheque");
                        StaticUtility.rechargeRequest.setChequeNo(chequeNoInput.getText().toString());
                        StaticUtility.rechargeRequest.setChequeDate(dateText.getText().toString());
                        // Math.round of the float gives the int stored here. An entry of 1500.6 is
                        // stored as 1501, and 1500.4 as 1500.
                        StaticUtility.rechargeRequest.setChequeAmount(Math.round(Float.parseFloat(amountInput.getText().toString())));

                        // total_bankId has no entry for the spinner's leading position, so it sits
                        // one index behind the spinner list. Spinner position 3 reads
                        // total_bankId.get(2).
                        String strBankId = StaticUtility.total_bankId.get(selectedBankIndex - 1);
                        StaticUtility.rechargeRequest.setChequeBank(strBankId);

                        break;

                    case "dorbebex":
                        StaticUtility.object.setPaymentMode("cheque");
                        StaticUtility.object.setChequeNo(chequeNoInput.getText().toString());
                        StaticUtility.object.setChequeDate(dateText.getText().toString());

                        StaticUtility.object.setChequeAmount(Math.round(Float.parseFloat(amountInput.getText().toString())));

                        String strBankName = StaticUtility.total_bankId.get(selectedBankIndex - 1);
                        StaticUtility.object.setChequeBank(strBankName);
                        break;

                    case "collection":


                        StaticUtility.paymentReceive.setPaymentMode("cheque");
                        StaticUtility.paymentReceive.setChequeNo(chequeNoInput.getText().toString());
                        StaticUtility.paymentReceive.setChequeDate(dateText.getText().toString());

                        // The collection and paymentcancel requests receive the amount as text,
                        // while recharge, dorbebex and service receive it parsed to an int.
                        StaticUtility.paymentReceive.setChequeAmount(amountInput.getText().toString());

                        String strBankCode = StaticUtility.total_bankId.get(selectedBankIndex - 1);
                        StaticUtility.paymentReceive.setChequeBank(strBankCode);

                        //bankName
                        StaticUtility.bankName = "";
                        // The name comes from total_bankList at the spinner position itself, with
                        // no offset, because that same list feeds the spinner.
                        StaticUtility.bankName = StaticUtility.total_bankList.get(selectedBankIndex);


                        break;

                    case "service":


                        StaticUtility.serviceSaleRequest.setPaymentMode("cheque");
                        StaticUtility.serviceSaleRequest.setChequeNo(chequeNoInput.getText().toString());
                        StaticUtility.serviceSaleRequest.setChequeDate(dateText.getText().toString());
                        StaticUtility.serviceSaleRequest.setChequeAmount(Math.round(Float.parseFloat(amountInput.getText().toString())));
                        String strBank = StaticUtility.total_bankId.get(selectedBankIndex - 1);
                        StaticUtility.serviceSaleRequest.setChequeBank(strBank);

                        break;
                    case "paymentcancel":


                        StaticUtility.deletePaymentReceiveRequest.setPaymentMode("cheque");
                        StaticUtility.deletePaymentReceiveRequest.setChequeNo(chequeNoInput.getText().toString());
                        StaticUtility.deletePaymentReceiveRequest.setChequeDate(dateText.getText().toString());
                        StaticUtility.deletePaymentReceiveRequest.setChequeAmount(amountInput.getText().toString());

                        String strBank2 = StaticUtility.total_bankId.get(selectedBankIndex - 1);
                        StaticUtility.deletePaymentReceiveRequest.setChequeBank(strBank2);

                        break;
                }
                // Reached only when the amounts match and the request object has been filled.
                // Later steps only add the location and ask for confirmation. A requestType
                // matching no case writes nothing here but still goes on to the location steps.
                checkLocationPermission();


            }else if (Float.parseFloat(paymentAmountText.getText().toString()) > Float.parseFloat(amountInput.getText().toString())) {
                // An entered amount below the payment amount lands here, and one above it lands in
                // the next branch. Both show the same message, so only an exact match can proceed.
                Snackbar.make(rootView, "Amount Mismatch  Please Check", Snackbar.LENGTH_LONG).show();


            }else if (Float.parseFloat(paymentAmountText.getText().toString()) < Float.parseFloat(amountInput.getText().toString())) {

                Snackbar.make(rootView, "Amount Mismatch  Please Check", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * display confirmation dialog
     */
    private void showConfirmationDialog()
    {
        // Reached only from fetchLocation, after the coordinates have been stored.
        final Dialog dialog = new Dialog(this.getActivity());
        dialog.setContentView(R.layout.dialog_conformation_before_submit);
        dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        dialog.setCancelable(true);

        ImageView close_btn;
        Button ok_btn;
        TextView amount;

        amount=(TextView)dialog.findViewById(R.id.amount);
        close_btn=(ImageView) dialog.findViewById(R.id.cancel);
        ok_btn=(Button)dialog.findViewById(R.id.ok);

        amount.setText("\u20B9 "+paymentAmountText.getText().toString());

        //close button : close the popup
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before any check, so the recharge error below appears
                // with the dialog already closed.
                dialog.dismiss();

                // A recharge also needs a non-null, non-empty recharge amount on its request.
                // Without one, only a Snackbar is shown and no activity starts.
                if(requestType.equalsIgnoreCase("recharge"))
                {
                    if(StaticUtility.rechargeRequest.getRechargeAmount() == null
                            || StaticUtility.rechargeRequest.getRechargeAmount().equalsIgnoreCase(""))
                    {
                        Snackbar.make(rootView, "Recharge Amount Should not be Empty.", Snackbar.LENGTH_LONG).show();
                    }
                    else {
                        // Appends a line with the recharge and payment amounts to
                        // StaticUtility.logTextFile before the activity starts.
                        StaticUtility.logTextFile.append("Cheque  : Rech. Amo. " + StaticUtility.rechargeRequest.getRechargeAmount() + " : Pay Amo. " + paymentAmountText.getText().toString());
                        Intent rechargeService = new Intent(getActivity(), ServiceControler.class);
                        rechargeService.putExtra("service", "status");
                        // The id extra is built from this fragment instance's hashCode. The other
                        // payment kinds start the same activity with the same extras, but without
                        // the recharge check or the log line.
                        rechargeService.putExtra("id", "Payment : " + hashCode());
                        getActivity().startActivity(rechargeService);
                    }
                }else
                {
                    Intent rechargeService = new Intent(getActivity(), ServiceControler.class);
                    rechargeService.putExtra("service", "status");
                    rechargeService.putExtra("id", "Payment : " + hashCode());
                    getActivity().startActivity(rechargeService);
                }
            }
        });
    }

    /**
     * The loader stays up while the location is looked up and is dismissed first in the callback,
     * found or not. A non-null location is stored in StaticUtility and leads to the confirmation
     * dialog. A null location only shows a toast, and the user must press submit again.
     */
    private void fetchLocation() {
        final Dialog dialog = UtilityService.showLoader(getActivity());
        dialog.show();

        LocationTracker locationTracker = new LocationTracker(getActivity());
        locationTracker.requestLocation(new LocationCallback() {
            @Override
            public void onLocationFound(Location location) {
                dialog.dismiss();

                if (location != null) {
                    StaticUtility.mLatitude = location.getLatitude();
                    StaticUtility.mLongitude = location.getLongitude();

                    Log.d(tag, "MY LOCATION latitude : " + StaticUtility.mLatitude + "  logitude : " + StaticUtility.mLongitude);
                    showConfirmationDialog(); // Call the function after fetching location
                } else {
                    UtilityService.showToastMsg(getActivity(), "--- Please Try Again ---");
                }
            }
        });
    }

    /**
     * true continues to the settings check. false hands off to UtilityService.permissionInfo, and
     * the chain stops.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            checkLocationSettings();
        } else {
            UtilityService.permissionInfo(getActivity());
        }
    }


    private void checkLocationSettings() {
        // High accuracy, a 5000 ms interval and a 2000 ms fastest interval describe what the
        // settings check must satisfy. The location itself is read later by LocationTracker.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest
                .Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        SettingsClient client = LocationServices.getSettingsClient(getActivity().getApplicationContext());
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    // getResult with ApiException.class throws that exception when device settings
                    // do not meet the request. On success the flow goes straight to fetchLocation.
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    fetchLocation();
                } catch (ApiException exception) {
                    // Only RESOLUTION_REQUIRED is handled. Other status codes, such as
                    // SETTINGS_CHANGE_UNAVAILABLE, end the flow with no message.
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                GpsRegistrar gpsRegistrar = new GpsRegistrar();
                                // The listener continues the chain. GPS enabled leads to
                                // fetchLocation. Otherwise a toast explains that location is
                                // required, and nothing is submitted.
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

                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                // The resolution is started on the activity, so its result is
                                // delivered to the activity with request code 1001, not to this
                                // fragment.
                                resolvable.startResolutionForResult(getActivity(), 1001);
                            } catch (IntentSender.SendIntentException e) {
                                // If the resolution intent cannot be sent, only the trace is
                                // printed. No location is fetched and no confirmation is shown.
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }
        });
    }


    /**
     * Shown by validateAndSubmit when it sees no connection. OK only dismisses, with no retry, so
     * the user must press submit again.
     */
    private void showNoInternetDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_check_internet_connection);
        dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(true);

        Button ok;

        ok = (Button) dialog.findViewById(R.id.ok);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
