/*
 * Collects a cash deposit entry on one screen and submits it to the server: a count for each
 * banknote value, a date, a bit and a bank picked from server lists, a typed and confirmed amount,
 * an optional remark and a receipt photo. On creation the form stays hidden behind a loader while
 * loadBits and loadBanks fetch the spinner lists, and the bank response reveals it. Each count
 * field's watcher writes count times note value into its amount view and calls updateTotal, which
 * sums the ten amount views into the total and its words line. Submitting runs validateInputs,
 * then showConfirmationDialog, then buildDepositRequest and finally sendDepositRequest. The
 * receipt arrives through handleImageResult after the browse button has stored this fragment in
 * StaticUtility.instanceCashDeposit, and it fills the receiptImage field that validation requires.
 */
package app.cashdeposit;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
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

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.cashdeposit.addcashdeposit.AddCashDepositRequest;
import com.brivitra.r_sales.models.cashdeposit.banks.CashDepositBanksResponce;
import com.brivitra.r_sales.models.cashdeposit.bit.CashDepositBitsResponce;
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
import com.brivitra.r_sales.utility.EnglishNumberToWords;
import com.brivitra.r_sales.utility.GetPath;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.network.RequestKeyGenerator;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

public class CashDepositFragment extends Fragment implements View.OnClickListener {

    /**
     * Tag for every Log.d call in this fragment, including the per-keystroke watcher traces.
     */
    public static final String LOG_TAG = "ADD_CASH_DEPOSIT";


    /**
     * One code serves both the storage permission request and the gallery pick started in
     * openImagePicker, so any handler that receives either result must tell them apart by context,
     * not by code.
     */
    public static final int PERMISSION_REQUEST_CODE = 123;


    public View rootView;
    public Context context;

    public NestedScrollView scrollView;
    public ImageView backIcon;
    public EditText input2000, spareInput, input500, input200, input100, input50, input20, input10, input5, input2, input1;
    public EditText amountInput, confirmAmountInput, remarkInput;
    public TextView amount2000Text, amount500Text, amount200Text, amount100Text, amount50Text, amount20Text, amount10Text, amount5Text, amount2Text, amount1Text, totalAmountText, amountInWordsText, dateText, receiptImageNameText;
    public Button dateButton, browseButton;
    public CircularProgressButton submitButton;
    public Dialog loaderDialog;
    public Calendar calendar;
    public SimpleDateFormat dateFormat;

    /**
     * Both spinners show a placeholder at index 0 ("Select Bit" / "Select Bank"), so a real
     * selection is index 1 or higher, and validateInputs treats index 0 as nothing chosen.
     */
    public MaterialSpinner bitSpinner, bankSpinner;


    /**
     * Spinner labels; index 0 is the placeholder, so label i matches entry i - 1 of bits or
     * bankHashIds.
     */
    public ArrayList<String> bitNames, bankNames;
    /**
     * Bank hash ids in the same order as the bank labels minus the placeholder; each entry is the
     * server hash id with a single space appended, and that exact string is sent as the self bank.
     */
    public ArrayList<String> bankHashIds;

    /**
     * Bit payloads in spinner order minus the placeholder; buildDepositRequest reads the hash id
     * of entry selectedIndex - 1.
     */
    public ArrayList<com.brivitra.r_sales.models.cashdeposit.bit.Payload> bits;

    /**
     * Last sum written by updateTotal; shown on screen, but validateInputs re-parses
     * totalAmountText rather than reading this field.
     */
    public Float totalValue = 0.0f;

    /**
     * Stays null until a receipt image is chosen; then holds one property, named after the image
     * file, whose value is a base64 JPEG data URI. A new pick replaces the whole object.
     */
    public JsonObject receiptImage;


    /**
     * Encodes at JPEG quality 100 and uses NO_WRAP so the base64 text is one line with no newline
     * breaks, which lets setReceiptImage prepend the data URI header directly.
     */
    private static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        return android.util.Base64.encodeToString(byteArray, android.util.Base64.NO_WRAP);
    }

    // Decodes the part after the comma of a data URI; without a comma an empty payload is decoded
    private static Bitmap base64ToBitmap(String base64Image) {
        byte[] decodedBytes = Base64.decode(base64Image.contains(",") ? base64Image.split(",")[1] : "", Base64.URL_SAFE);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    private void noOp() {
    }

    /**
     * Entry point used by the confirmation dialog's proceed button; it only forwards to
     * buildDepositRequest on the given fragment.
     */
    public static void confirmDeposit(CashDepositFragment fragment) {

        fragment.buildDepositRequest();

    }

    /**
     * Inflates without attaching to the container, binds every view, hides the form and submit
     * button behind a loader, sets today's date and starts both list requests before wiring the
     * ten count watchers.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_cash_deposit, null, false);
        context = getActivity();

        scrollView = rootView.findViewById(R.id.details_scroll);
        backIcon = rootView.findViewById(R.id.iv_navigation_back);
        submitButton = rootView.findViewById(R.id.submit);
        dateText = rootView.findViewById(R.id.tv_date);
        bitSpinner = (MaterialSpinner) rootView.findViewById(R.id.msp_bit);
        bankSpinner = (MaterialSpinner) rootView.findViewById(R.id.msp_bank);
        dateButton = rootView.findViewById(R.id.btn_date);
        browseButton = rootView.findViewById(R.id.btn_browse_receipt);
        amountInput = rootView.findViewById(R.id.et_amount);
        confirmAmountInput = rootView.findViewById(R.id.et_confirm_amount);
        remarkInput = rootView.findViewById(R.id.et_remark);
        receiptImageNameText = rootView.findViewById(R.id.tv_receipt_img_name);

        input2000 = rootView.findViewById(R.id.c_2000);
        input500 = rootView.findViewById(R.id.c_500);
        input200 = rootView.findViewById(R.id.c_200);
        input100 = rootView.findViewById(R.id.c_100);
        input50 = rootView.findViewById(R.id.c_50);
        input20 = rootView.findViewById(R.id.c_20);
        input10 = rootView.findViewById(R.id.c_10);
        input5 = rootView.findViewById(R.id.c_5);
        input2 = rootView.findViewById(R.id.c_2);
        input1 = rootView.findViewById(R.id.c_1);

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
        amountInWordsText = rootView.findViewById(R.id.tv_amount_word);

        // The form stays hidden until loadBanks gets an answer or fails, so the user cannot pick
        // from empty spinners; loadBits does not touch the loader.
        scrollView.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        loaderDialog = UtilityService.showLoader(getContext());
        loaderDialog.show();


        // The initial date is zero-padded as dd-MM-yyyy, while a date picked later in
        // showDatePicker is written without padding, so the server can receive either form.
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = dateFormat.format(calendar.getTime());
        dateText.setText(formattedDate);


        backIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        dateButton.setOnClickListener(this);
        browseButton.setOnClickListener(this);

        // Both requests run concurrently; only the bank callback dismisses the loader, so the form
        // can appear before the bit list has arrived.
        loadBits();
        loadBanks();


        // The ten watchers below share one pattern and differ only in the note value and the
        // amount view they write; the before and on callbacks only log.
        input2000.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "beforeTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "onTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(LOG_TAG, "afterTextChanged " + editable);

                // Non-empty text is parsed as a double and multiplied by the note value, e.g. "3"
                // gives 3 * 2000 = 6000.0, shown as "6000.0"; the text must parse as a number or
                // parseDouble throws.
                if (!editable.toString().matches("")) {
                    double num1 = Double.parseDouble(editable.toString());

                    double result = num1 * 2000;

                    amount2000Text.setText("" + result);
                    amount2000Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    // An emptied field resets its amount to "0.00" instead of blank so updateTotal
                    // can still parse every amount view, and hides the value.
                    amount2000Text.setText("0.00");
                    amount2000Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }
        });

        input500.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "beforeTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "onTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(LOG_TAG, "afterTextChanged " + editable);

                if (!editable.toString().matches("")) {
                    double num1 = Double.parseDouble(editable.toString());

                    double result = num1 * 500;

                    amount500Text.setText("" + result);
                    amount500Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount500Text.setText("0.00");
                    amount500Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }
        });

        input200.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "beforeTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "onTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(LOG_TAG, "afterTextChanged " + editable);

                if (!editable.toString().matches("")) {
                    double num1 = Double.parseDouble(editable.toString());

                    double result = num1 * 200;

                    amount200Text.setText("" + result);
                    amount200Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount200Text.setText("0.00");
                    amount200Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }
        });

        input100.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(LOG_TAG, "beforeTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d(LOG_TAG, "onTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(LOG_TAG, "afterTextChanged " + editable);


                if (!editable.toString().matches("")) {
                    double num1 = Double.parseDouble(editable.toString());

                    double result = num1 * 100;
                    amount100Text.setText("" + result);
                    amount100Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount100Text.setText("0.00");
                    amount100Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }


            }
        });

        input50.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "beforeTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "onTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(LOG_TAG, "afterTextChanged " + editable);


                if (!editable.toString().matches("")) {
                    double num1 = Double.parseDouble(editable.toString());

                    double result = num1 * 50;
                    amount50Text.setText("" + result);
                    amount50Text.setVisibility(View.VISIBLE);

                    updateTotal();
                } else {
                    amount50Text.setText("0.00");
                    amount50Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }
        });

        input20.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "beforeTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "onTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);


            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(LOG_TAG, "afterTextChanged " + editable);


                if (!editable.toString().matches("")) {
                    double num1 = Double.parseDouble(editable.toString());

                    double result = num1 * 20;
                    amount20Text.setText("" + result);
                    amount20Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount20Text.setText("0.00");
                    amount20Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }
        });

        input10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "beforeTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "onTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);


            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(LOG_TAG, "afterTextChanged " + editable);


                if (!editable.toString().matches("")) {
                    double num1 = Double.parseDouble(editable.toString());

                    double result = num1 * 10;
                    amount10Text.setText("" + result);
                    amount10Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount10Text.setText("0.00");
                    amount10Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }
        });

        input5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "beforeTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "onTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);


            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(LOG_TAG, "afterTextChanged " + editable);


                if (!editable.toString().matches("")) {
                    double num1 = Double.parseDouble(editable.toString());

                    double result = num1 * 5;
                    amount5Text.setText("" + result);
                    amount5Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount5Text.setText("0.00");
                    amount5Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }
        });

        input2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "beforeTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "onTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);


            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(LOG_TAG, "afterTextChanged " + editable);


                if (!editable.toString().matches("")) {
                    double num1 = Double.parseDouble(editable.toString());

                    double result = num1 * 2;

                    amount2Text.setText("" + result);
                    amount2Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount2Text.setText("0.00");
                    amount2Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }
        });

        input1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "beforeTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                Log.d(LOG_TAG, "onTextChanged " + charSequence + " " + i + " " + i1 + " " + i2);


            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d(LOG_TAG, "afterTextChanged " + editable);


                if (!editable.toString().matches("")) {
                    double num1 = Double.parseDouble(editable.toString());

                    double result = num1 * 1;
                    amount1Text.setText("" + result);
                    amount1Text.setVisibility(View.VISIBLE);
                    updateTotal();
                } else {
                    amount1Text.setText("0.00");
                    amount1Text.setVisibility(View.INVISIBLE);
                    updateTotal();
                }
            }
        });


        return rootView;
    }

    /**
     * Requests the bit list with select_field=name; on status 1 rebuilds bitNames with a leading
     * placeholder and bits in the same order, then installs a fresh adapter on the bit spinner.
     */
    private void loadBits() {

        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("select_field", "name");


        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getCashDepositBits(requestParams, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    // The answer can arrive after the fragment has left its activity; returning
                    // early avoids touching views and building an adapter with no activity.
                    if (getActivity() == null) {
                        return;
                    }


                    if (responseBody.getStatus() == 1) {
                        Gson jsonParser = new Gson();

                        // Gson round trip: the generic response object is serialised back to JSON
                        // and read again as the typed response class.
                        CashDepositBitsResponce cashDepositBitsResponce =
                                jsonParser.fromJson(jsonParser.toJson(responseBody.getObject()), CashDepositBitsResponce.class);
                        bitNames = new ArrayList<>();
                        bitNames.add("Select Bit");
                        bits = new ArrayList<>();

                        for (com.brivitra.r_sales.models.cashdeposit.bit.Payload payload : cashDepositBitsResponce.getPayload()) {


                            bits.add(payload);
                            bitNames.add(payload.getName());

                        }

                        ArrayAdapter<String> bitAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getActivity()), R.layout.support_simple_spinner_dropdown_item, bitNames);
                        bitSpinner.setAdapter(bitAdapter);

                    } else {
                        Toast.makeText(getActivity(), responseBody.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same request shape as loadBits, but labels are name plus account number and the parallel
     * list keeps hash ids. Whatever the status, this callback ends the loading phase and shows the
     * form.
     */
    private void loadBanks() {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("select_field", "name");


        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getCashDepositBanks(requestParams, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    if (getActivity() == null) {
                        return;
                    }

                    if (responseBody.getStatus() == 1) {

                        Gson jsonParser = new Gson();

                        CashDepositBanksResponce cashDepositBanksResponce =
                                jsonParser.fromJson(jsonParser.toJson(responseBody.getObject()), CashDepositBanksResponce.class);

                        bankNames = new ArrayList<>();
                        bankNames.add("Select Bank");
                        bankHashIds = new ArrayList<>();

                        for (com.brivitra.r_sales.models.cashdeposit.banks.Payload payload : cashDepositBanksResponce.getPayload()) {
                            bankNames.add(payload.getName() + " " + payload.getAccountNo());
                            bankHashIds.add(payload.getHashId() + " ");
                        }

                        ArrayAdapter<String> branchAdapter = new ArrayAdapter<String>(Objects.requireNonNull(getActivity()), R.layout.support_simple_spinner_dropdown_item, bankNames);
                        bankSpinner.setAdapter(branchAdapter);
                    } else {
                        Toast.makeText(getActivity(), responseBody.getMessage(), Toast.LENGTH_LONG).show();

                    }
                    // Runs on both success and failure so the screen never stays stuck behind the
                    // loader once the bank request has answered.
                    loaderDialog.dismiss();
                    scrollView.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);

                }
            });
        } catch (Exception e) {
            // If the request cannot even be issued, the form is shown anyway, with empty spinners.
            e.printStackTrace();
            loaderDialog.dismiss();
            scrollView.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes the four clickable views; submit only starts validation, and the browse button stores
     * this fragment statically before the permission check so the image result can be passed back
     * to it.
     */
    @Override
    public void onClick(View view) {

        int id = view.getId();
        switch (id) {
            case R.id.iv_navigation_back:
                getActivity().onBackPressed();
                break;
            case R.id.submit:
                validateInputs();
                break;
            case R.id.btn_date:
                showDatePicker();
                break;

            case R.id.btn_browse_receipt:
                // Cleared again in onDestroy, but only while it still points at this fragment.
                StaticUtility.instanceCashDeposit = this;
                checkStoragePermission();
                break;

        }

    }

    private void openImagePicker() {

        // ACTION_PICK with an image MIME type opens a gallery chooser; it is started from the
        // activity, so the result is delivered to the activity's onActivityResult, which must pass
        // the Uri to handleImageResult.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setType("image/*");


        //starts new activity to select file and return data
        getActivity().startActivityForResult(galleryIntent, PERMISSION_REQUEST_CODE);
    }

    /**
     * The dialog opens on today and caps the selectable range at the current moment, so no future
     * date can be chosen.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int date) {

                // DatePicker months are zero-based, hence month + 1; day and month are not padded,
                // e.g. day 5 of month index 2 gives "5-3-" followed by the year.
                dateText.setText(date + "-" + (month + 1) + "-" + year);
            }
        };


        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                listener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Does nothing but show a toast when there is no connection; otherwise shows the total and a
     * proceed/cancel pair, and proceed is the only path to building the request.
     */
    private void showConfirmationDialog() {
        if (UtilityService.checkInternetConnection(context)) {
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_cash_deposit_confirmation);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
            dialog.setCancelable(true);


            TextView depositAmountText = dialog.findViewById(R.id.deposit_amount_text);
            TextView desceptionText = dialog.findViewById(R.id.deposit_desc_text);
            Button proceedBtn = (Button) dialog.findViewById(R.id.proceed_button);
            Button cancelBtn = (Button) dialog.findViewById(R.id.cancel_button);
            // Shows the denomination total, which validateInputs has already checked equals the
            // typed amount.
            depositAmountText.setText(totalAmountText.getText().toString());
            desceptionText.setText("Verify Before Proceed.");

            //cancel
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            //proceed
            proceedBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    // The dialog is dismissed first, then the request is built and sent from the
                    // fragment's current field values.
                    confirmDeposit(CashDepositFragment.this);
                }
            });

            dialog.show();

        } else
            UtilityService.showToastMsg(context, "NO INTERNET CONNECTION\nPlease check your internet connection..!");
    }

    /**
     * Sums the ten amount views by parsing their text, so each must hold a number Float.parseFloat
     * accepts; the watchers keep that true by writing either a product or "0.00".
     */
    public void updateTotal() {

        // Example: counts 3 x 2000 and 4 x 50 give "6000.0" + "200.0" plus eight "0.00" views, so
        // totalValue is 6200.0.
        totalValue = Float.parseFloat(amount2000Text.getText().toString()) +
                Float.parseFloat(amount500Text.getText().toString()) +
                Float.parseFloat(amount200Text.getText().toString()) +
                Float.parseFloat(amount100Text.getText().toString()) +
                Float.parseFloat(amount50Text.getText().toString()) +
                Float.parseFloat(amount20Text.getText().toString()) +
                Float.parseFloat(amount10Text.getText().toString()) +
                Float.parseFloat(amount5Text.getText().toString()) +
                Float.parseFloat(amount2Text.getText().toString()) +
                Float.parseFloat(amount1Text.getText().toString());

        Log.d(LOG_TAG, " AMOUNT : " + totalValue);

        // Float's string form, so 6200.0 is displayed as "6200.0".
        totalAmountText.setText(String.format("%s", totalValue));

        // Totals below 1, including zero after all fields are cleared, hide the words line;
        // otherwise it reads the converted words followed by " Only".
        if (totalValue < 1)
            amountInWordsText.setVisibility(View.GONE);
        else {
            amountInWordsText.setText(String.format("%s Only", EnglishNumberToWords.convert(totalValue.floatValue())));
            amountInWordsText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Checks in fixed order and stops at the first failure with one toast: date, bit, bank,
     * amount, confirm amount, exact text match of the two amounts (ignoring case, so "6000" and
     * "6000.0" differ), receipt image, then a non-zero total equal to the typed amount.
     */
    private void validateInputs() {


        if (dateText.getText().toString().isEmpty()) {
            UtilityService.showToastMsg(context, "Please Select Date");

        } else if (bitSpinner.getSelectedIndex() == 0) {
            UtilityService.showToastMsg(context, "Please Select Bit");

        } else if (bankSpinner.getSelectedIndex() == 0) {
            UtilityService.showToastMsg(context, "Please Select Bank");

        } else if (amountInput.getText().toString().isEmpty()) {
            UtilityService.showToastMsg(context, "Please Enter Amount");

        } else if (confirmAmountInput.getText().toString().isEmpty()) {
            UtilityService.showToastMsg(context, "Please Enter Confirm Amount");

        } else if (!amountInput.getText().toString().equalsIgnoreCase(confirmAmountInput.getText().toString())) {
            UtilityService.showToastMsg(context, "Amount Mismatch, Amount & Confirm Amount must be same");

        } else if (receiptImage == null) {
            UtilityService.showToastMsg(context, "Please Browse Receipt Image");

        } else {
            // Both values are parsed as Float and compared with equals, so a typed "6200" matches
            // a total of "6200.0"; amountInput must parse as a number or parseFloat throws.
            Float totalAmount = Float.parseFloat(totalAmountText.getText().toString());
            Float amountRecieve = Float.parseFloat(amountInput.getText().toString());
            if (totalAmount < 1)
                UtilityService.showToastMsg(context, "Please Add Denomination");
            else if (!amountRecieve.equals(totalAmount))
                UtilityService.showToastMsg(context, "Amount Mismatch, Enter Amount & Total Amount must be same");
            else
                showConfirmationDialog();

        }
    }

    /**
     * Below API 23 storage access is granted at install time, so the picker opens at once; from 23
     * on, a denied permission triggers a runtime request issued through the activity.
     */
    private void checkStoragePermission() {
        /* Checking if the android version is marshmallow or above  */

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            /* Check if permission is granted or not */
            if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                /* Asks user to allow permission */
                getActivity().requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

            } else {
                openImagePicker();
            }
        } else {
            openImagePicker();
        }
    }

    /**
     * Runs when the permission result reaches this fragment; only a granted first result for this
     * request code opens the picker, and any other outcome shows "Permission Denied".
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(LOG_TAG, "All Permission are Granted");
            openImagePicker();

        } else {
            Log.d(LOG_TAG, "Permission are Denied");
            Toast.makeText(context, "Permission Denied", Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Wraps the base64 text in a JPEG data URI and stores it as the single property of a new
     * receiptImage object, keyed by the given file name.
     */
    public void setReceiptImage(String name, String imgBase64) {


        // Example: "abc" becomes "data:image/jpeg;base64,abc"; the header goes in here, so callers
        // must pass bare base64.
        imgBase64 = "data:image/jpeg;base64," + imgBase64;

        String fileName = receiptImageNameText.getText().toString();
        String[] tokens = fileName.split(" ", 5);
        String filename = "";
        for (String s : tokens) {
            if (filename.equalsIgnoreCase("")) {
                filename = s;
            } else {
                filename = filename + "_" + s;
            }
        }
        // A fresh object each call, so choosing another image discards the previous one.
        receiptImage = new JsonObject();
        receiptImage.addProperty(name, imgBase64);
    }

    /**
     * Builds the request from the current views; it assumes validateInputs passed, because the
     * spinner indexes are reduced by one and must point at a real list entry.
     */
    private void buildDepositRequest() {
        AddCashDepositRequest request = new AddCashDepositRequest();


        // The slots Denomination0 to DenominationRow hold the notes from 2000 down to 1 in fixed order. Each quantity is
        // the raw field text and may be an empty string.
        Denominations denominations = new Denominations();
        //2000
        Denomination0 denomination0 = new Denomination0();
        denomination0.setAmount(2000);
        denomination0.setQty(input2000.getText().toString());
        denomination0.setDenomination("e9d7c414f6ddb0f1e4696db070292b95");
        denominations.setDenomination0(denomination0);
        //500
        Denomination1 denomination1 = new Denomination1();
        denomination1.setAmount(500);
        denomination1.setQty(input500.getText().toString());
        denomination1.setDenomination("16e4c72b2d40cccb34c2f67855fff72a");
        denominations.setDenomination1(denomination1);
        //200
        Denomination2 denomination2 = new Denomination2();
        denomination2.setAmount(200);
        denomination2.setQty(input200.getText().toString());
        denomination2.setDenomination("0999aa7d3cea5dc466aa47ba370fd04f");
        denominations.setDenomination2(denomination2);
        //100
        Denomination3 denomination3 = new Denomination3();
        denomination3.setAmount(100);
        denomination3.setQty(input100.getText().toString());
        denomination3.setDenomination("7a2ab8e1da4b720005a277befb7d7dba");
        denominations.setDenomination3(denomination3);
        //50
        Denomination4 denomination4 = new Denomination4();
        denomination4.setAmount(50);
        denomination4.setQty(input50.getText().toString());
        denomination4.setDenomination("6511eab7538b22798384158206a21e53");
        denominations.setDenomination4(denomination4);
        //20
        Denomination5 denomination5 = new Denomination5();
        denomination5.setAmount(20);
        denomination5.setQty(input20.getText().toString());
        denomination5.setDenomination("cc635179c65aa5b0de7a610d3fb6cafe");
        denominations.setDenomination5(denomination5);
        //10
        Denomination6 denomination6 = new Denomination6();
        denomination6.setAmount(10);
        denomination6.setQty(input10.getText().toString());
        denomination6.setDenomination("978e2f635cf8af814f15f8bf96006975");
        denominations.setDenomination6(denomination6);
        //5
        Denomination7 denomination7 = new Denomination7();
        denomination7.setAmount(5);
        denomination7.setQty(input5.getText().toString());
        denomination7.setDenomination("d62f72624955de4f050578cb19e45573");
        denominations.setDenomination7(denomination7);
        //2
        DenominationLine denominationLine = new DenominationLine();
        denominationLine.setAmount(2);
        denominationLine.setQty(input2.getText().toString());
        denominationLine.setDenomination("28406a8a73c28d170a8bd8865b8e6c15");
        denominations.setDenomination8(denominationLine);
        //1
        DenominationRow denominationRow = new DenominationRow();
        denominationRow.setAmount(1);
        denominationRow.setQty(input1.getText().toString());
        denominationRow.setDenomination("cfdfec7901598df1c68aa3629cdc8c7f");
        denominations.setDenomination9(denominationRow);


        // The request key is generated from the current time in milliseconds concatenated with the
        // device identifier string, so two submissions differ by time; the key is also appended to
        // the shared log buffer.
        String uniqueReqKey = RequestKeyGenerator.generate(System.currentTimeMillis() + StaticUtility.syatem_imei);
        StaticUtility.logTextFile.append("uniqueReqKey : " + uniqueReqKey);
        request.setCsrf(uniqueReqKey);
        request.setDate(dateText.getText().toString());
        // Subtracting one skips the placeholder label, e.g. spinner index 1 reads bits entry 0.
        request.setBit(bits.get(bitSpinner.getSelectedIndex() - 1).getHashId());
        // Same offset as the bit; the value still carries the trailing space added in loadBanks.
        request.setSelfBank(bankHashIds.get(bankSpinner.getSelectedIndex() - 1));
        request.setAmount(amountInput.getText().toString());
        request.setConfirmAmount(confirmAmountInput.getText().toString());
        request.setDenominations(denominations);

        request.setReceiptImage(receiptImage);

        // Remark is left unset when empty instead of being sent as an empty string.
        if (!remarkInput.getText().toString().isEmpty())
            request.setOrderRemark(remarkInput.getText().toString());


        Log.d(LOG_TAG, "Request Body " + new Gson().toJson(request));

        sendDepositRequest(request);

    }

    /**
     * Shows a blocking loader for the network call and dismisses it in the callback or when the
     * call throws.
     */
    private void sendDepositRequest(AddCashDepositRequest request) {
        Dialog pd = UtilityService.showLoaderWithMsg(getActivity());
        pd.show();
        try {


            ApiClientHolder.getInstance(getActivity()).getApiClient().addCashDeposit(request, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody body) {
                    // On status 1 a success toast is shown and ServiceControler is started with
                    // service=cashdeposit; the loader is dismissed after that.
                    if (body.getStatus() == 1) {
                        UtilityService.showToastMsg(getActivity(), "Cash Deposit Successful");
                        Intent intent = new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service", "cashdeposit");
                        startActivity(intent);

                    } else {

                        // On failure, code 403 gets a fixed pending message; 101 and every other
                        // code show the server's message.
                        switch (body.getCode()) {

                            case 101:

                                UtilityService.showToastMsg(getActivity(), body.getMessage());
                                break;
                            case 403: //pending request

                                UtilityService.showToastMsg(getActivity(), "Your Request is Pending..!");
                                break;

                            default:
                                UtilityService.showToastMsg(getActivity(), body.getMessage());
                                break;

                        }
                    }
                    pd.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            pd.dismiss();

        }
    }

    /**
     * Called from outside with the picked Uri; shows and stores the file name, then reads, scales,
     * encodes and stores the image through setReceiptImage.
     */
    public void handleImageResult(Uri selectedImageUri) {

        String fileName = GetPath.getImagePath(getActivity(), selectedImageUri);
        // Keeps the text after the last '/'; with no slash lastIndexOf gives -1, so the whole path
        // is kept.
        String name = fileName.substring(fileName.lastIndexOf("/") + 1);

        Toast.makeText(context, name, Toast.LENGTH_LONG).show();
        receiptImageNameText.setText(name);
        String imgBase64;
        try (InputStream inputStream = getActivity().getContentResolver().openInputStream(selectedImageUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            // Scales to exactly 500 x 500 without filtering, so the aspect ratio is not kept.
            bitmap = Bitmap.createScaledBitmap(bitmap, 500, 500, false);

            // Read errors are only printed, leaving receiptImage as it was, so validation can
            // still ask for an image.
            imgBase64 = bitmapToBase64(bitmap);

            setReceiptImage(name, imgBase64);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the shared static reference only if it still points to this instance, so a newer
     * fragment that stored itself there is not cleared.
     */
    @Override
    public void onDestroy() {
        if (StaticUtility.instanceCashDeposit == this) {
            StaticUtility.instanceCashDeposit = null;
        }
        super.onDestroy();
    }
}
