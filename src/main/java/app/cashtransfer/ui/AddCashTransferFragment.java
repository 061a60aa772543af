/*
 * Builds an Android screen for recording a cash transfer to a chosen FSE/DSE user, where per-note
 * quantity fields are multiplied out and summed as the user types. On creation it hides the form,
 * shows a loader and requests the user list; the list callback fills the spinner and then reveals
 * the form. Each quantity field's watcher writes its line amount into a label and calls
 * updateTotal, which sums all ten labels into the total and words labels. Submitting runs
 * validateInput, then a confirmation dialog, then sendCashTransfer, which builds the request from
 * the fields and hands it to postCashTransfer; on success the screen returns to ServiceControler.
 * The spinner's name list carries a placeholder at index 0 that the user list lacks, so their
 * positions differ by one.
 */
package app.cashtransfer.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.cashtransfer.addcashtransfer.AddCashTransferRequest;
import com.brivitra.r_sales.models.cashtransfer.fsedselist.FseDseListResponce;
import com.brivitra.r_sales.models.cashtransfer.fsedselist.User;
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
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.Denominations;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.EnglishNumberToWords;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.network.RequestKeyGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Fragment that acts as the click listener for its own back, date and submit buttons. Its state
 * lives in public fields assigned in onCreateView, and every other method reads those views, so
 * they all depend on onCreateView having run first.
 */
public class AddCashTransferFragment extends Fragment implements View.OnClickListener {

    /**
     * Tag passed to every Log.d call in this class.
     */
    public static final String TAG = "AddCashTransfer";

    /**
     * Activity captured in onCreateView; validateInput and showConfirmationDialog pass it to
     * UtilityService for toasts and the connectivity check.
     */
    public Context context;
    public View rootView;

    // Loader
    public Dialog loaderDialog;

    // FSE/DSE List
    public List<com.brivitra.r_sales.models.cashtransfer.fsedselist.User> fseDseUsers;
    /**
     * Spinner labels. Index 0 holds the "Select Fse/Dse" placeholder and index i holds the name of
     * fseDseUsers entry i-1, so three loaded users give four labels.
     */
    public List<String> fseDseNames;

    // Calendar variables
    public Calendar calendar;
    /**
     * Used only to format the default date shown on creation; dates picked later are written by
     * showDatePicker without this formatter.
     */
    public SimpleDateFormat dateFormat;

    // Views
    public ImageView backButton;
    public NestedScrollView detailsScroll;
    public CircularProgressButton submitButton;
    public TextView dateText;
    public Button dateButton;
    public MaterialSpinner fseDseSpinner;
    public EditText amountInput, confirmAmountInput, remarkInput,
            quantity2000Input, unusedQuantityInput, quantity500Input, quantity200Input, quantity100Input, quantity50Input,
            quantity20Input, quantity10Input, quantity5Input, quantity2Input, quantity1Input;
    /**
     * Per-note line amount labels. updateTotal parses each one as a float, so the watchers keep
     * them numeric, writing "0.00" whenever a field is cleared.
     */
    public TextView amount2000Text, amount500Text, amount200Text, amount100Text, amount50Text,
            amount20Text, amount10Text, amount5Text, amount2Text, amount1Text, totalAmountText, amountWordsText;

    /**
     * Sum last computed by updateTotal; it stays at 0 until a quantity is typed.
     */
    public Float totalAmount = 0.0f;

    /**
     * Inflates the layout, binds the views, sets the default date, attaches the listeners and
     * watchers, and starts the list request. The order matters because the list callback dismisses
     * the loader and fills the lists created here.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_add_cash_transfer, null, false);
        // Kept so that later toasts and the connectivity check have a context to use.
        context = getActivity();

        // Register All Views
        detailsScroll = rootView.findViewById(R.id.details_scroll);
        backButton = rootView.findViewById(R.id.iv_navigation_back);
        submitButton = rootView.findViewById(R.id.submit);
        dateText = rootView.findViewById(R.id.tv_date);
        fseDseSpinner = rootView.findViewById(R.id.msp_fse_dse);
        dateButton = rootView.findViewById(R.id.btn_date);
        amountInput = rootView.findViewById(R.id.et_amount);
        confirmAmountInput = rootView.findViewById(R.id.et_confirm_amount);
        remarkInput = rootView.findViewById(R.id.et_remark);
        quantity2000Input = rootView.findViewById(R.id.c_2000);
        quantity500Input = rootView.findViewById(R.id.c_500);
        quantity200Input = rootView.findViewById(R.id.c_200);
        quantity100Input = rootView.findViewById(R.id.c_100);
        quantity50Input = rootView.findViewById(R.id.c_50);
        quantity20Input = rootView.findViewById(R.id.c_20);
        quantity10Input = rootView.findViewById(R.id.c_10);
        quantity5Input = rootView.findViewById(R.id.c_5);
        quantity2Input = rootView.findViewById(R.id.c_2);
        quantity1Input = rootView.findViewById(R.id.c_1);
        amount2000Text = rootView.findViewById(R.id.amo_2000);
        amount500Text = rootView.findViewById(R.id.amo_500);
        amount200Text = rootView.findViewById(R.id.amo_200);
        amount100Text = rootView.findViewById(R.id.amo_100);
        amount50Text = rootView.findViewById(R.id.amo_50);
        amount20Text = rootView.findViewById(R.id.amo_20);
        amount10Text = rootView.findViewById(R.id.amo_10);
        amount5Text = rootView.findViewById(R.id.amo_5);
        amount2Text = rootView.findViewById(R.id.amo_2);
        amount1Text = rootView.findViewById(R.id.amo_1);
        totalAmountText = rootView.findViewById(R.id.total_amo);
        amountWordsText = rootView.findViewById(R.id.tv_amount_word);

        // Setup for Views
        detailsScroll.setVisibility(View.GONE);
        // The form and submit button stay hidden until loadFseDseList's callback or its catch
        // block makes them visible, so nothing can be submitted before the spinner has its list.
        submitButton.setVisibility(View.GONE);

        // Setup for Loader
        loaderDialog = UtilityService.showLoader(getContext());
        // The loader must exist before loadFseDseList is called, because both that method's
        // callback and its catch block dismiss this field.
        loaderDialog.show();

        // List Init
        fseDseUsers = new ArrayList<>();
        // Both lists start empty and must exist before loadFseDseList runs, since its callback
        // clears and refills them.
        fseDseNames = new ArrayList<>();

        // Date Init
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        // Default date is today
        String formatedDate = dateFormat.format(calendar.getTime());
        // Starts the form with today's date, so validateInput's empty-date check passes even if
        // the user never opens the picker.
        dateText.setText(formatedDate);

        // Click Listeners
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // All three buttons route to onClick, which switches on the view id.
        dateButton.setOnClickListener(this);

        // Amount Calculation
        quantity2000Input.addTextChangedListener(new TextWatcher() {
            // Recomputes the 2000 line whenever the field changes. Non-empty text is parsed and
            // multiplied by 2000, so "3" gives 6000.0; empty text resets the label to "0.00" and
            // hides it. Either way updateTotal then re-sums all ten lines.
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged " + s);
                // matches("") is true only for the empty string, so this branch runs whenever the
                // field holds any text, and parseDouble then relies on that text being a number.
                if (!s.toString().matches("")) {
                    double unitCount = Double.parseDouble(s.toString());
                    Double amount = 2000 * unitCount;
                    // Concatenating with "" renders the Double in Java's default form, so 6000
                    // shows as "6000.0"; updateTotal parses that text back.
                    amount2000Text.setText("" + amount);
                    amount2000Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    // A hidden label still holds "0.00", so updateTotal reads zero for this line
                    // instead of failing to parse it.
                    amount2000Text.setText("0.00");
                    amount2000Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }
        });

        // Same scheme for the 500 field: "4" writes "2000.0" into its label before the total is
        // re-summed.
        quantity500Input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double unitCount = Double.parseDouble(s.toString());
                    Double amount = 500 * unitCount;
                    amount500Text.setText("" + amount);
                    amount500Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount500Text.setText("0.00");
                    amount500Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }
        });

        quantity200Input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double unitCount = Double.parseDouble(s.toString());
                    Double amount = 200 * unitCount;
                    amount200Text.setText("" + amount);
                    amount200Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount200Text.setText("0.00");
                    amount200Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }
        });

        quantity100Input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double unitCount = Double.parseDouble(s.toString());
                    Double amount = 100 * unitCount;
                    amount100Text.setText("" + amount);
                    amount100Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount100Text.setText("0.00");
                    amount100Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }
        });

        quantity50Input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double unitCount = Double.parseDouble(s.toString());
                    Double amount = 50 * unitCount;
                    amount50Text.setText("" + amount);
                    amount50Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount50Text.setText("0.00");
                    amount50Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }
        });

        // The 20 field follows the same pattern; "5" gives "100.0".
        quantity20Input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double unitCount = Double.parseDouble(s.toString());
                    Double amount = 20 * unitCount;
                    amount20Text.setText("" + amount);
                    amount20Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount20Text.setText("0.00");
                    amount20Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }
        });

        quantity10Input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double unitCount = Double.parseDouble(s.toString());
                    Double amount = 10 * unitCount;
                    amount10Text.setText("" + amount);
                    amount10Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount10Text.setText("0.00");
                    amount10Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }
        });

        quantity5Input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double unitCount = Double.parseDouble(s.toString());
                    Double amount = 5 * unitCount;
                    amount5Text.setText("" + amount);
                    amount5Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount5Text.setText("0.00");
                    amount5Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }
        });

        quantity2Input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double unitCount = Double.parseDouble(s.toString());
                    Double amount = 2 * unitCount;
                    amount2Text.setText("" + amount);
                    amount2Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount2Text.setText("0.00");
                    amount2Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }
        });

        // With a multiplier of 1, this label echoes the count as a double, so "7" shows "7.0".
        quantity1Input.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                Log.d(TAG, "afterTextChanged " + s);
                if (!s.toString().matches("")) {
                    double unitCount = Double.parseDouble(s.toString());
                    Double amount = 1 * unitCount;
                    amount1Text.setText("" + amount);
                    amount1Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount1Text.setText("0.00");
                    amount1Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(TAG, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }
        });

        // Load All Data
        loadFseDseList();

        // The view is returned before the list request has answered, so the screen first appears
        // showing only the loader.
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Ids that match no case are ignored; only the three buttons registered in onCreateView
        // reach this method.
        int viewId = v.getId();
        switch (viewId) {
            case R.id.iv_navigation_back:
                openCashTransferService();
                break;
            case R.id.btn_date:
                showDatePicker();
                break;
            case R.id.submit:
                validateInput();
                break;
        }
    }

    // Service Open
    private void openCashTransferService() {
        Intent i = new Intent(getActivity(), ServiceControler.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if ServiceControler is already in the task, the activities
        // above it are finished and it is brought forward instead of a new copy being stacked.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Sends the value "cashTransfer" under the "service" extra to the activity being started.
        i.putExtra("service", "cashTransfer");
        startActivity(i);
    }

    /**
     * Sums the ten line labels rather than recomputing from the quantities, so it depends on every
     * watcher having written a parsable number. For example, 2 notes of 2000 and 3 of 10 give the
     * labels "4000.0" and "30.0", with the rest at "0.00", so totalAmount is 4030.0 and the words
     * label shows convert's text for that value followed by " Only".
     */
    public void updateTotal() {
        totalAmount = Float.parseFloat(amount2000Text.getText().toString()) + Float.parseFloat(amount500Text.getText().toString())
                + Float.parseFloat(amount200Text.getText().toString()) + Float.parseFloat(amount100Text.getText().toString())
                + Float.parseFloat(amount50Text.getText().toString()) + Float.parseFloat(amount20Text.getText().toString())
                + Float.parseFloat(amount10Text.getText().toString()) + Float.parseFloat(amount5Text.getText().toString())
                + Float.parseFloat(amount2Text.getText().toString()) + Float.parseFloat(amount1Text.getText().toString());
        Log.d(TAG, " AMOUNT : " + totalAmount);
        // Formatting a Float with %s gives its toString form, for example "4030.0", which
        // validateInput later parses back.
        totalAmountText.setText(String.format("%s", totalAmount));
        // A total below 1 means no notes were counted, so the words label is hidden instead of
        // converting zero.
        if (totalAmount < 1) {
            amountWordsText.setVisibility(View.GONE);
        } else {
            amountWordsText.setText(String.format("%s Only", EnglishNumberToWords.convert(totalAmount)));
            amountWordsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the checks in order and toasts only the first one that fails; the confirmation dialog
     * opens only when every check passes.
     */
    private void validateInput() {
        if (dateText.getText().toString().isEmpty()) {
            UtilityService.showToastMsg(context, "Please Select Date");
        } else if (fseDseSpinner.getSelectedIndex() == 0) {
            UtilityService.showToastMsg(context, "Please Select FSE/DSE");
        } else if (amountInput.getText().toString().isEmpty()) {
            UtilityService.showToastMsg(context, "Please Enter Amount");
        } else if (confirmAmountInput.getText().toString().isEmpty()) {
            UtilityService.showToastMsg(context, "Please Enter Confirm Amount");
        } else if (!amountInput.getText().toString().equalsIgnoreCase(confirmAmountInput.getText().toString())) {
            UtilityService.showToastMsg(context, "Amount Mismatch, Amount & Confirm Amount must be same");
        } else {
            // The total is read from the label text written by updateTotal, not from the
            // totalAmount field.
            Float f2 = Float.parseFloat(totalAmountText.getText().toString());
            Float f1 = Float.parseFloat(amountInput.getText().toString());
            // A denomination total below 1 means no note quantities were entered.
            if (f2 < 1) {
                UtilityService.showToastMsg(context, "Please Add Denomination");
            } else if (!f1.equals(f2)) {
                UtilityService.showToastMsg(context, "Amount Mismatch, Enter Amount & Total Amount must be same");
            } else {
                showConfirmationDialog();
            }
        }
    }

    /**
     * Builds the request from the current form state. It assumes validateInput has passed, in
     * particular that a spinner index of at least 1 is selected.
     */
    private void sendCashTransfer() {
        AddCashTransferRequest addCashTransferRequest = new AddCashTransferRequest();

        Denominations denominations = new Denominations();

        // Each slot pairs a face value with its id string and the quantity from the matching
        // field. The amount set here must equal the multiplier used by that field's watcher, and
        // slots Denomination0 to DenominationRow run from 2000 down to 1.
        Denomination0 denomination2000 = new Denomination0();
        denomination2000.setAmount(2000);
        // The quantity is the raw field text, so an empty field is sent as an empty string, not as
        // "0".
        denomination2000.setQty(quantity2000Input.getText().toString());
        denomination2000.setDenomination("e9d7c414f6ddb0f1e4696db070292b95");
        denominations.setDenomination0(denomination2000);

        Denomination1 denomination500 = new Denomination1();
        denomination500.setAmount(500);
        denomination500.setQty(quantity500Input.getText().toString());
        denomination500.setDenomination("16e4c72b2d40cccb34c2f67855fff72a");
        denominations.setDenomination1(denomination500);

        Denomination2 denomination200 = new Denomination2();
        denomination200.setAmount(200);
        denomination200.setQty(quantity200Input.getText().toString());
        denomination200.setDenomination("0999aa7d3cea5dc466aa47ba370fd04f");
        denominations.setDenomination2(denomination200);

        Denomination3 denomination100 = new Denomination3();
        denomination100.setAmount(100);
        denomination100.setQty(quantity100Input.getText().toString());
        denomination100.setDenomination("7a2ab8e1da4b720005a277befb7d7dba");
        denominations.setDenomination3(denomination100);

        Denomination4 denomination50 = new Denomination4();
        denomination50.setAmount(50);
        denomination50.setQty(quantity50Input.getText().toString());
        denomination50.setDenomination("6511eab7538b22798384158206a21e53");
        denominations.setDenomination4(denomination50);

        Denomination5 denomination20 = new Denomination5();
        denomination20.setAmount(20);
        denomination20.setQty(quantity20Input.getText().toString());
        denomination20.setDenomination("cc635179c65aa5b0de7a610d3fb6cafe");
        denominations.setDenomination5(denomination20);

        Denomination6 denomination10 = new Denomination6();
        denomination10.setAmount(10);
        denomination10.setQty(quantity10Input.getText().toString());
        denomination10.setDenomination("978e2f635cf8af814f15f8bf96006975");
        denominations.setDenomination6(denomination10);

        Denomination7 denomination5 = new Denomination7();
        denomination5.setAmount(5);
        denomination5.setQty(quantity5Input.getText().toString());
        denomination5.setDenomination("d62f72624955de4f050578cb19e45573");
        denominations.setDenomination7(denomination5);

        DenominationLine denomination2 = new DenominationLine();
        denomination2.setAmount(2);
        denomination2.setQty(quantity2Input.getText().toString());
        denomination2.setDenomination("28406a8a73c28d170a8bd8865b8e6c15");
        denominations.setDenomination8(denomination2);

        DenominationRow denomination1 = new DenominationRow();
        denomination1.setAmount(1);
        denomination1.setQty(quantity1Input.getText().toString());
        denomination1.setDenomination("cfdfec7901598df1c68aa3629cdc8c7f");
        denominations.setDenomination9(denomination1);

        // The seed is the current time in milliseconds concatenated with
        // StaticUtility.syatem_imei; RequestKeyGenerator turns it into the value sent as the csrf
        // field.
        String str = System.currentTimeMillis() + StaticUtility.syatem_imei;
        String uniqueReqKey = RequestKeyGenerator.generate(str);
        // The key is also appended to StaticUtility.logTextFile alongside its use in the request.
        StaticUtility.logTextFile.append("uniqueReqKey : " + uniqueReqKey);

        addCashTransferRequest.setCsrf(uniqueReqKey);
        addCashTransferRequest.setDate(dateText.getText().toString());
        // Subtracting 1 undoes the placeholder offset: spinner index 3 selects fseDseUsers.get(2),
        // the third user loaded.
        addCashTransferRequest.setTransferTo(fseDseUsers.get(fseDseSpinner.getSelectedIndex() - 1).getHashId());
        // Amount and confirm amount are sent as the strings typed, not as the parsed floats.
        addCashTransferRequest.setAmount(amountInput.getText().toString());
        addCashTransferRequest.setConfirmAmount(confirmAmountInput.getText().toString());
        addCashTransferRequest.setDenominations(denominations);
        // The remark is set only when non-empty; otherwise the request keeps whatever default
        // AddCashTransferRequest holds.
        if (!remarkInput.getText().toString().isEmpty()) {
            addCashTransferRequest.setOrderRemark(remarkInput.getText().toString());
        }

        // Loger
        Gson jsonParser = new Gson();
        // The request is serialized here only for the debug log; postCashTransfer receives the
        // object itself.
        String reqBody = jsonParser.toJson(addCashTransferRequest);
        Log.d(TAG, "Request Body " + reqBody);

        postCashTransfer(addCashTransferRequest);
    }

    /**
     * Shows a message loader for the duration of the call; every branch of the callback and the
     * catch block dismiss it.
     */
    private void postCashTransfer(AddCashTransferRequest request) {
        Dialog dialog = UtilityService.showLoaderWithMsg(getActivity());
        dialog.show();
        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().addCashTransfer(request, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody response) {
                    // Status 1 counts as success only if an object came back. A null object is
                    // reported as a bad response, and the user stays on the form to retry.
                    if (response.getStatus() == 1) {
                        if (response.getObject() == null) {
                            UtilityService.showToastMsg(getActivity(), "API is not Sending proper Response, Please Try Again..!");
                        } else {
                            UtilityService.showToastMsg(getActivity(), "Cash Transfer Successful");
                            // On success the screen returns to ServiceControler through
                            // openCashTransferService.
                            openCashTransferService();
                        }
                    } else {
                        int code = response.getCode();
                        // Code 403 gets a fixed pending message; 101 and every other code show the
                        // server's message text.
                        switch (code) {
                            case 403:
                                UtilityService.showToastMsg(getActivity(), "Your Request is Pending..!");
                                break;
                            case 101:
                                UtilityService.showToastMsg(getActivity(), response.getMessage());
                                break;
                            default:
                                UtilityService.showToastMsg(getActivity(), response.getMessage());
                        }
                    }
                    // Runs after the toast in every branch, so the loader closes whether the
                    // transfer succeeded or not.
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Reached when issuing the call throws; the loader is closed here because no callback
            // will arrive.
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    /**
     * Requests the user list with select_field set to bit_name, then fills the spinner from the
     * response and reveals the form.
     */
    private void loadFseDseList() {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("select_field", "bit_name");
        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getFseDseList(requestParams, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody response) {
                    // If the fragment is no longer attached when the response arrives, the
                    // callback returns without touching any view.
                    if (getActivity() == null) {
                        return;
                    }
                    if (response.getStatus() == 1) {
                        Gson jsonParser = new Gson();
                        // Round-trips the untyped response object through JSON so Gson can read it
                        // as FseDseListResponce with typed users.
                        String objectString = jsonParser.toJson(response.getObject());
                        FseDseListResponce fseDseListResponce = jsonParser.fromJson(objectString, FseDseListResponce.class);
                        // Clearing first stops a repeated response from duplicating entries and
                        // keeps the two lists aligned one-to-one after the placeholder.
                        if (fseDseUsers.size() > 0) {
                            fseDseUsers.clear();
                        }
                        if (fseDseNames.size() > 0) {
                            fseDseNames.clear();
                        }
                        // The placeholder is added before the users so that index 0 means no
                        // selection, which both validateInput and sendCashTransfer rely on.
                        fseDseNames.add("Select Fse/Dse");
                        for (User user : fseDseListResponce.getPayload().getUsers()) {
                            fseDseUsers.add(user);
                            fseDseNames.add(user.getName());
                        }
                        // getActivity is checked at the top of this callback, so requireNonNull
                        // does not throw here.
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Objects.requireNonNull(getActivity()), R.layout.support_simple_spinner_dropdown_item, fseDseNames);
                        fseDseSpinner.setAdapter(adapter);
                    } else {
                        // On failure the spinner keeps its earlier items, and the form is still
                        // revealed below so the screen does not stay behind the loader.
                        Toast.makeText(getActivity(), "Something went wrong, Unable to get FSE/Dse list, please try again..!", Toast.LENGTH_LONG).show();
                    }
                    // Reveals the form and submit button hidden in onCreateView once the list
                    // request has answered.
                    loaderDialog.dismiss();
                    detailsScroll.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // No callback will run if issuing the call throws, so the form is revealed here.
            loaderDialog.dismiss();
            detailsScroll.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a picker on today's date and caps it at today, so future dates cannot be chosen.
     */
    private void showDatePicker() {
        Calendar cal = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Calendar months are zero-based, so month + 1 gives the calendar month. Day and
                // month are written without zero padding, so day 5 of the third month begins
                // "5-3-" followed by the year.
                dateText.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
            }
        };
        // The listener replaces dateText only when the user confirms a date; cancelling leaves the
        // previous value in place.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), listener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(cal.getTimeInMillis());
        dialog.show();
    }

    /**
     * Checks connectivity first; without a connection only a toast is shown and no dialog opens.
     */
    private void showConfirmationDialog() {
        if (UtilityService.checkInternetConnection(context)) {
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_cash_deposit_confirmation);
            // A transparent window background lets the layout's own drawing show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
            dialog.setCancelable(true);
            TextView amount = dialog.findViewById(R.id.deposit_amount_text);
            TextView description = dialog.findViewById(R.id.deposit_desc_text);
            Button proceed = dialog.findViewById(R.id.proceed_button);
            Button cancel = dialog.findViewById(R.id.cancel_button);
            // Shows the counted total label, which validateInput has already matched against the
            // typed amount.
            amount.setText(totalAmountText.getText().toString());
            description.setText("Verify Before Proceed.");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            proceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmation closes before sendCashTransfer runs, and postCashTransfer
                    // then opens its own loader for the request.
                    dialog.dismiss();
                    sendCashTransfer();
                }
            });
            dialog.show();
        } else {
            UtilityService.showToastMsg(context, "NO INTERNET CONNECTION\nPlease check your internet connection..!");
        }
    }
}
