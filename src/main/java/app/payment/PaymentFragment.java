/*
 * Collects a payment for the party held in StaticUtility.selectedPartyDetails and fills the shared
 * request object in StaticUtility that matches the request type. onCreateView reads the party and
 * request type, shows the party details, works out the remaining limit and presets the amount.
 * onClick records the payment mode and sends submit to submitPayment, which validates the input
 * and opens a confirmation dialog. Confirming calls onPaymentModeSelected: cash starts
 * ServiceControler at once, while cheque and online first load a bank list into StaticUtility. A
 * separate icon loads recent transactions into a reusable bottom sheet.
 */
package app.payment;

import android.app.Dialog;
import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.party_report.AaDatum;
import com.brivitra.r_sales.models.api.ResponseBody;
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
import com.brivitra.r_sales.models.paymentmode.TotalBank.TotalBank;
import com.brivitra.r_sales.models.paymentmode.selfbank.Payload;
import com.brivitra.r_sales.models.paymentmode.selfbank.SelfBank;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.reports.listener.LastTransactionRequest;
import app.reports.listener.ReportSelectionListener;
import app.report.adapter.LastTransactionAdapter;
import app.sale.accessory.SaleTotalCalculator;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;

/**
 * Payment entry screen for collection, recharge, service and dorbebex. It validates input, fills
 * the shared request object for the type, confirms, then sends the chosen mode to
 * ServiceControler.
 */
public class PaymentFragment extends Fragment implements View.OnClickListener {

        public String logTag = "PAYMENT";
        public View rootView;
        public TextView limitText, partyNameText, outstandingText, bitNameText, areaNameText, partyFullNameText;
        public ImageView backButton;
        public EditText amountInput, receiveNoInput, remarkInput;
        /**
         * Set in onCreateView as over limit minus outstanding, kept as a float string such as
         * "3800.0"; submitPayment and the amount watcher parse it back.
         */
        public String partyLimitLeft = "";
        public LinearLayout cashLayout, onlineLayout, chequeLayout;
        public RadioButton cashRadio, chequeRadio, onlineRadio;
        public Button submitButton;
        /**
         * paymentMode stays null until one of the cash, cheque or online views is clicked;
         * requestType is copied from StaticUtility.requrstChecker when the view is created.
         */
        public String paymentMode, requestType = "";
        public AVLoadingIndicatorView loadingIndicator;
        public ImageView lastTranButton;
        /**
         * Built on the first call to showLastTransactionSheet and reused after that, together with
         * the list, close icon and name views it holds.
         */
        public BottomSheetDialog lastTransactionSheet;
        public ListView lastTransactionList;
        public ImageView closeButton;
        public TextView bottomSheetPartyName;


        /**
         * The checks run in a fixed order: a payment mode, then an amount, then a receipt number.
         * The first one that fails shows a Snackbar and stops, so no request field is written and
         * the button stays enabled.
         */
        private void submitPayment() {
            if (cashRadio.isChecked() ||
                    chequeRadio.isChecked() ||
                    onlineRadio.isChecked()) {

                // matches("") is true only for an empty field, so a field holding only spaces
                // passes this check.
                if (amountInput.getText().toString().matches("")) {
                    Snackbar.make(rootView.findViewById(R.id.parent), "Enter Amount.. ", Snackbar.LENGTH_LONG).show();
                } else if (receiveNoInput.getText().toString().matches("")) {
                    Snackbar.make(rootView.findViewById(R.id.parent), "Enter Receive Number.. ", Snackbar.LENGTH_LONG).show();
                } else {

                    // Only collection skips the limit check; recharge, service and dorbebex must
                    // fit within the remaining limit.
                    if (requestType.equalsIgnoreCase("collection")) {
                        /*Payment Collection*/

                        submitButton.setClickable(false);
                        // The button stays disabled while the confirmation dialog is open. Cancel,
                        // back or outside touch, a failed bank load, or onResume enables it again, which
                        // blocks a double submit.
                        submitButton.setEnabled(false);

                        // The date is formatted as two-digit day, two-digit month and four-digit
                        // year, separated by dashes.
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

                        // The party hash id, outstanding and over limit are copied from the
                        // selected party into the shared paymentReceive, which ServiceControler
                        // reads later.
                        StaticUtility.paymentReceive.setParty(StaticUtility.selectedPartyDetails.getHashId());
                        StaticUtility.paymentReceive.setOutstanding(StaticUtility.selectedPartyDetails.getOutstanding());
                        StaticUtility.paymentReceive.setLimit(StaticUtility.selectedPartyDetails.getOverLimit());
                        StaticUtility.paymentReceive.setDate(sdf.format(cal.getTime()));
                        StaticUtility.paymentReceive.setRemark(remarkInput.getText().toString() + "");
                        // The collection amount is stored as an int, so the field must hold a
                        // whole number. For text such as "12.5", parseInt throws
                        // NumberFormatException.
                        StaticUtility.paymentReceive.setPayAmount(Integer.parseInt(amountInput.getText().toString()));
                        StaticUtility.paymentReceive.setManualMoneyReceiptNo(receiveNoInput.getText().toString());

                        showConfirmationDialog();
                    } else {

                        // Logs the recharge amount next to the remaining limit that it is compared
                        // against.
                        Log.d(logTag, StaticUtility.rechargeAmount + "           " + partyLimitLeft);

                        // For recharge, service and dorbebex, the value compared is
                        // StaticUtility.rechargeAmount, not the typed amount. For example, "3000"
                        // against "3800.0" passes, while "4000" shows the limit Snackbar.
                        if (Float.parseFloat(StaticUtility.rechargeAmount) <= Float.parseFloat(partyLimitLeft)) {

                            submitButton.setClickable(false);
                            submitButton.setEnabled(false);

                            Calendar cal = Calendar.getInstance();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");


                            // A type outside the three cases fills no request, but the
                            // confirmation dialog below still opens.
                            switch (requestType.toLowerCase()) {
                                case "recharge":
                                    StaticUtility.rechargeRequest.setRechargeAmount(StaticUtility.rechargeAmount);
                                    // The recharge remark is always sent empty, whatever the
                                    // remark field holds. The amount is kept as a string here,
                                    // unlike the int used for collection.
                                    StaticUtility.rechargeRequest.setRemark("");
                                    StaticUtility.rechargeRequest.setManualMoneyReceiptNo(receiveNoInput.getText().toString());
                                    StaticUtility.rechargeRequest.setPayAmount(amountInput.getText().toString());
                                    break;
                                case "service":
                                    StaticUtility.serviceSaleRequest.setDate(sdf.format(cal.getTime()));
                                    StaticUtility.serviceSaleRequest.setRemark(remarkInput.getText().toString() + "");
                                    StaticUtility.serviceSaleRequest.setPayAmount(amountInput.getText().toString());
                                    StaticUtility.serviceSaleRequest.setManualMoneyReceiptNo(receiveNoInput.getText().toString());

                                    break;
                                case "dorbebex":
                                    // dorbebex fills StaticUtility.object with the same four
                                    // values that service puts into serviceSaleRequest.
                                    StaticUtility.object.setDate(sdf.format(cal.getTime()));
                                    StaticUtility.object.setRemark(remarkInput.getText().toString() + "");
                                    StaticUtility.object.setPayAmount(amountInput.getText().toString());
                                    StaticUtility.object.setManualMoneyReceiptNo(receiveNoInput.getText().toString());
                                    break;
                            }

                            // The button was disabled above, so only the dialog callbacks, a
                            // failed bank load or onResume can enable it again.
                            showConfirmationDialog();

                        } else {
                            Snackbar.make(rootView.findViewById(R.id.parent), "Limit Crossed , please check the Party limit.", Snackbar.LENGTH_LONG).show();
                        }
                    }
                }
            } else {
                // Reached when no radio is checked; paymentMode is still null in that case.
                Snackbar.make(rootView.findViewById(R.id.parent), "Choose Payment Option.. ", Snackbar.LENGTH_LONG).show();
            }

        }

        /**
         * The views are inflated only on the first call. Every call sets the party name, close
         * listener and a new adapter for the given list, so repeated opens show fresh data.
         */
        private void showLastTransactionSheet(List<AaDatum> list) {
            System.out.println("displayLastTran "+list.size());
            if (lastTransactionSheet == null) {
                // Inflated with no parent because the view becomes the whole content of the
                // BottomSheetDialog.
                View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.botton_sheet_last_transaction, null);
                lastTransactionList = sheetView.findViewById(R.id.lv_last_transaction_list);
                lastTransactionList.setDivider(null);
                closeButton = sheetView.findViewById(R.id.iv_close_dialog);
                bottomSheetPartyName = sheetView.findViewById(R.id.tv_party_name);

                lastTransactionSheet = new BottomSheetDialog(getActivity());
                lastTransactionSheet.setContentView(sheetView);
            }

            bottomSheetPartyName.setText(StaticUtility.selectedPartyDetails.getName());


            // hide() keeps the dialog object alive, so the same sheet can be shown again without
            // being rebuilt.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastTransactionSheet.hide();
                }
            });
            LastTransactionAdapter adapter = new LastTransactionAdapter(getActivity(), list);
            lastTransactionList.setAdapter(adapter);

            lastTransactionSheet.show();
        }

        /**
         * Requests the recent transactions for the selected party's hash id. Status 1 opens the
         * sheet with the returned list; any other status shows the server message as a toast. A
         * JSONException raised while building the request is only printed.
         */
        private void fetchLastTransactions() {
            try {
                new LastTransactionRequest(getContext(), StaticUtility.selectedPartyDetails.getHashId())
                        .load(new ReportSelectionListener() {
                            @Override
                            public void onReportSelected(List<AaDatum> list, int status, String message) {
                                if (status != 1) {
                                    UtilityService.showToastMsg(getContext(), message);
                                } else {
                                    showLastTransactionsFrom(PaymentFragment.this, list);
                                }
                            }
                        });
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Lets the anonymous listener above reach the private sheet method. The raw List is passed
         * on unchecked as a list of AaDatum.
         */
        public static void showLastTransactionsFrom(PaymentFragment fragment, List list) {
            fragment.showLastTransactionSheet(list);
        }

        /**
         * Stores the typed amount and the party's full name in StaticUtility before dispatching,
         * so ServiceControler can read them. The submit button stays disabled along this path.
         */
        private void onConfirmPayment(Dialog dialog, View view) {
            dialog.dismiss();
            StaticUtility.paymentAmount = amountInput.getText().toString();
            StaticUtility.receiveFrom = "";
            StaticUtility.receiveFrom = partyFullNameText.getText().toString();
            onPaymentModeSelected(paymentMode);
        }

        /**
         * Reached from the cancel icon. dismiss() does not fire the dialog's cancel listener, so
         * the button has to be enabled again here as well.
         */
        private void onConfirmCancel(Dialog dialog, View view) {
            dialog.dismiss();
            submitButton.setClickable(true);
            submitButton.setEnabled(true);
        }

        /**
         * Runs when the dialog is cancelled by back or an outside touch, which setCancelable(true)
         * allows.
         */
        private void onConfirmDismissed(DialogInterface dialogInterface) {
            submitButton.setClickable(true);
            submitButton.setEnabled(true);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

            // Inflated without a parent and not attached; the fragment manager adds the returned
            // view itself.
            rootView = inflater.inflate(R.layout.fragment_payment, null, false);

            limitText = rootView.findViewById(R.id.limit);
            loadingIndicator = rootView.findViewById(R.id.avi);
            outstandingText = rootView.findViewById(R.id.outstanding);
            partyNameText = rootView.findViewById(R.id.partyName);
            bitNameText = rootView.findViewById(R.id.bitName);
            areaNameText = rootView.findViewById(R.id.areaName);
            partyFullNameText = rootView.findViewById(R.id.partyfullName);
            backButton = rootView.findViewById(R.id.back);
            amountInput = rootView.findViewById(R.id.amount);
            receiveNoInput = rootView.findViewById(R.id.receive_no);
            remarkInput = rootView.findViewById(R.id.remark);
            cashLayout = rootView.findViewById(R.id.cash_lay);
            onlineLayout = rootView.findViewById(R.id.online_lay);
            chequeLayout = rootView.findViewById(R.id.cheque_lay);
            cashRadio = rootView.findViewById(R.id.cash);
            chequeRadio = rootView.findViewById(R.id.cheque);
            onlineRadio = rootView.findViewById(R.id.online);
            submitButton = rootView.findViewById(R.id.btn_submit);
            lastTranButton = rootView.findViewById(R.id.iv_last_tran);

            // The indicator stays hidden until onPaymentModeSelected shows it.
            loadingIndicator.hide();

            // Each radio and its surrounding row share one listener, so tapping either one selects
            // the same mode in onClick.
            backButton.setOnClickListener(this);
            cashLayout.setOnClickListener(this);
            cashRadio.setOnClickListener(this);
            chequeLayout.setOnClickListener(this);
            chequeRadio.setOnClickListener(this);
            onlineLayout.setOnClickListener(this);
            onlineRadio.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            lastTranButton.setOnClickListener(this);

            // The request type is read once here, so a later change to
            // StaticUtility.requrstChecker does not affect this view.
            requestType = StaticUtility.requrstChecker;


            if (StaticUtility.selectedPartyDetails != null) {
                if (StaticUtility.selectedPartyDetails.getName() != null) {
                    // Initials from the first and last word of the party name
                    String[] str = StaticUtility.selectedPartyDetails.getName().trim().split(" +", 5);
                    // The first letters of the first and last words form the initials. For
                    // example, "North Traders" gives "NT" and a single word "Supreme" gives "SS".
                    // Because split stops at five pieces, "A B C D E F" ends with "E F" and gives
                    // "AE". A blank name gives empty initials.
                    String char1 = str[0].isEmpty() ? "" : str[0].charAt(0) + "";
                    String char2 = str[str.length - 1].isEmpty() ? "" : str[str.length - 1].charAt(0) + "";

                    String initials = char1 + "" + char2;

                    partyNameText.setText(initials);
                }
            }

            // The limit and outstanding values are shown exactly as the server strings hold them.
            limitText.setText(StaticUtility.selectedPartyDetails.getOverLimit());
            outstandingText.setText(StaticUtility.selectedPartyDetails.getOutstanding());
            partyFullNameText.setText(StaticUtility.selectedPartyDetails.getName());
            bitNameText.setText("Bit- " + StaticUtility.selectedPartyDetails.getBit_name());
            areaNameText.setText("Area- " + StaticUtility.selectedPartyDetails.getAddress());
            // For example, an over limit of "5000" and an outstanding of "1200" give "3800.0". The
            // result is negative when the outstanding is larger than the limit.
            partyLimitLeft = Float.parseFloat(StaticUtility.selectedPartyDetails.getOverLimit()) -
                    Float.parseFloat(StaticUtility.selectedPartyDetails.getOutstanding()) + "";

            Log.d(logTag, "PARTYLIMIT " + partyLimitLeft);


            // Must run after requestType is set, because fillDenominations only attaches its
            // values for collection.
            fillDenominations();

            // An isDse value of "1" chooses the DSE setting and any other value chooses the FSE
            // setting. A setting of "0" hides the online row, so the online mode cannot be picked.
            if (StaticUtility.profileData.getIsDse().equalsIgnoreCase("1")) {
                if (StaticUtility.settingsDetails.getEnableOnlinePaymentForDse().equalsIgnoreCase("0")) {
                    onlineLayout.setVisibility(View.GONE);
                } else {
                    onlineLayout.setVisibility(View.VISIBLE);
                }
            } else {
                if (StaticUtility.settingsDetails.getEnableOnlinePaymentForFse().equalsIgnoreCase("0")) {
                    onlineLayout.setVisibility(View.GONE);
                } else {
                    onlineLayout.setVisibility(View.VISIBLE);
                }
            }

            // Each type prepares the amount field differently: collection adds a watcher, service
            // and dorbebex use the computed sale total, and recharge uses the stored recharge
            // amount.
            switch (requestType.toLowerCase()) {
                case "collection":

                    amountInput.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            Log.d(logTag, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            Log.d(logTag, "onTextChanged " + s + " " + start + " " + before + " " + count);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            Log.d(logTag, "afterTextChanged " + s);


                            // Recolouring needs non-empty text and a type other than collection.
                            // An amount above partyLimitLeft gets the over_limit background and
                            // red text, for example 4000 against "3800.0"; otherwise the normal
                            // border and black text are restored.
                            if (!s.toString().matches("") && !requestType.equalsIgnoreCase("collection")) {
                                if (Double.parseDouble(s.toString()) > Double.parseDouble(partyLimitLeft)) {
                                    Log.d(logTag, "afterTextChanged " + s);
                                    amountInput.setBackground(getResources().getDrawable(R.drawable.over_limit));
                                    amountInput.setTextColor(getResources().getColor(R.color.red));
                                } else {
                                    amountInput.setBackground(getResources().getDrawable(R.drawable.text_border));
                                    amountInput.setTextColor(getResources().getColor(R.color.black));
                                }
                            }
                        }
                    });


                    break;
                case "dorbebex":
                case "service":
                    amountInput.setEnabled(true);
                    amountInput.setClickable(true);
                    // The final amount from SaleTotalCalculator is rounded to a whole number by
                    // "%.0f". For example, "1249.6" becomes "1250".
                    SaleTotalCalculator totalCalculator = new SaleTotalCalculator();

                    String roundOfData = totalCalculator.calculateTotals().getFinalAmount();
                    double roundOfAmount = Float.parseFloat(roundOfData);
                    amountInput.setText("" + String.format("%.0f", roundOfAmount));

                    break;
                case "recharge":
                    amountInput.setEnabled(true);
                    amountInput.setClickable(true);
                    // Prefills the same value that submitPayment compares with the remaining
                    // limit.
                    amountInput.setText(StaticUtility.rechargeAmount);
                    break;
            }

            return rootView;
        }

        /**
         * Cash needs no bank list, so ServiceControler starts at once with the mode as its
         * "service" extra, and the indicator is hidden right away.
         */
        public void startCashService(String paymentMode) {

            Intent intent = new Intent(getActivity(), ServiceControler.class);
            intent.putExtra("service", paymentMode);
            getActivity().startActivity(intent);

            loadingIndicator.hide();

        }


        /**
         * Asks the server for the total bank list, requesting only the name field. On success the
         * names and ids are stored in StaticUtility and ServiceControler is started for the cheque
         * flow.
         */
        public void fetchTotalBanksAndStart(final String paymentMode) {

            JsonObject requestData = new JsonObject();
            requestData.addProperty("select_field", "name");

            try {

                ApiClientHolder.getInstance(getActivity()).getApiClient().getTotalBanks(requestData, new ResponseListener() {
                    @Override
                    public void onResponse(ResponseBody body) {

                        // Hidden on every response before the status is checked, so none of the
                        // branches below needs to hide it.
                        loadingIndicator.hide();
                        if (body.getStatus() == 1) {

                            Gson jsonParser = new Gson();

                            // Gson turns the generic response object back into JSON and then
                            // parses it as TotalBank.
                            TotalBank totalBank = jsonParser.fromJson(jsonParser.toJson(body.getObject()), TotalBank.class);

                            // A "Session Expired" message opens the re-login dialog instead of
                            // reading the payload.
                            if (totalBank.getMessage().equalsIgnoreCase("Session Expired")) {

                                showSessionExpiredDialog();

                            } else {
                                if (totalBank.getPayload().size() > 0) {
                                    // bankList starts with a "Select Bank" placeholder, so names
                                    // sit one position after their ids. With two banks, bankList
                                    // has 3 entries and bankId has 2, and bankList[i+1] matches
                                    // bankId[i].
                                    ArrayList<String> bankList = new ArrayList<>();
                                    bankList.add("Select Bank");
                                    ArrayList<String> bankId = new ArrayList<>();

                                    for (int i = 0; i < totalBank.getPayload().size(); i++) {
                                        com.brivitra.r_sales.models.paymentmode.TotalBank.Payload payload = totalBank.getPayload().get(i);
                                        bankList.add("" + payload.getName());
                                        bankId.add("" + payload.getHashId());
                                    }

                                    // Both lists must be in StaticUtility before ServiceControler
                                    // starts, because the activity reads them from there.
                                    StaticUtility.total_bankId = bankId;
                                    StaticUtility.total_bankList = bankList;

                                    Intent intent = new Intent(getActivity(), ServiceControler.class);
                                    intent.putExtra("service", paymentMode);
                                    getActivity().startActivity(intent);

                                } else {
                                    // An empty bank list enables the button again so the user can
                                    // retry.
                                    submitButton.setEnabled(true);
                                    submitButton.setClickable(true);
                                    Toast.makeText(getActivity(), "Banks are not loaded Properly, Please try again..!", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            submitButton.setEnabled(true);
                            submitButton.setClickable(true);
                            Toast.makeText(getActivity(), body.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } catch (Exception e) {
                // An exception thrown while starting the request is only printed.
                e.printStackTrace();
            }

        }

        /**
         * Loads the self bank list for the online flow, in the same shape as the total bank list.
         * Each label joins the bank name and account number.
         */
        public void fetchSelfBanksAndStart(final String paymentMode) {

            JsonObject requestData = new JsonObject();
            requestData.addProperty("select_field", "name");

            try {

                ApiClientHolder.getInstance(getActivity()).getApiClient().getSelfBanks(requestData, body -> {

                    if (body.getStatus() == 1) {

                        Gson jsonParser = new Gson();

                        SelfBank selfBank = jsonParser.fromJson(jsonParser.toJson(body.getObject()), SelfBank.class);
                        // A missing object or missing payload ends the flow with a toast and an
                        // enabled button. An empty payload still continues, with only the
                        // placeholder in the list.
                        if (selfBank == null || selfBank.getPayload() == null) {
                            loadingIndicator.hide();
                            submitButton.setEnabled(true);
                            submitButton.setClickable(true);
                            Toast.makeText(getActivity(), "Banks are not loaded Properly, Please try again..!", Toast.LENGTH_LONG).show();
                            return;
                        }

                        ArrayList<String> bankList = new ArrayList<>();
                        bankList.add("Select Bank");
                        ArrayList<String> bankId = new ArrayList<>();

                        for (int i = 0; i < selfBank.getPayload().size(); i++) {

                            Payload payload = selfBank.getPayload().get(i);

                            // Labels read as name, a space, then account number; every stored id
                            // has a trailing space appended.
                            bankList.add("" + payload.getName() + " " + payload.getAccountNo());
                            bankId.add("" + payload.getHashId() + " ");
                        }

                        StaticUtility.self_bankId = bankId;
                        StaticUtility.self_bankList = bankList;
                        // The indicator is hidden on success and on failure. The stored lists must be
                        // in StaticUtility before ServiceControler is started.
                        loadingIndicator.hide();

                        Intent intent = new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service", paymentMode);
                        getActivity().startActivity(intent);
                    } else {
                        loadingIndicator.hide();
                        submitButton.setEnabled(true);
                        submitButton.setClickable(true);
                        Toast.makeText(getActivity(), body.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds ten denomination slots with amounts 2000, 500, 200, 100, 50, 20, 10, 5, 2 and 1.
         * Each slot has an empty quantity and a fixed identifier string. For every type other than
         * collection, the object is built and then discarded.
         */
        public void fillDenominations() {

            Denominations denominations = new Denominations();

            Denomination0 denomination0 = new Denomination0();
            denomination0.setAmount(2000);
            denomination0.setQty("");
            denomination0.setDenomination("e9d7c414f6ddb0f1e4696db070292b95");
            denominations.setDenomination0(denomination0);

            Denomination1 denomination1 = new Denomination1();
            denomination1.setAmount(500);
            denomination1.setQty("");
            denomination1.setDenomination("16e4c72b2d40cccb34c2f67855fff72a");
            denominations.setDenomination1(denomination1);

            Denomination2 denomination2 = new Denomination2();
            denomination2.setAmount(200);
            denomination2.setQty("");
            denomination2.setDenomination("0999aa7d3cea5dc466aa47ba370fd04f");
            denominations.setDenomination2(denomination2);

            Denomination3 denomination3 = new Denomination3();
            denomination3.setAmount(100);
            denomination3.setQty("");
            denomination3.setDenomination("7a2ab8e1da4b720005a277befb7d7dba");
            denominations.setDenomination3(denomination3);

            Denomination4 denomination4 = new Denomination4();
            denomination4.setAmount(50);
            denomination4.setQty("");
            denomination4.setDenomination("6511eab7538b22798384158206a21e53");
            denominations.setDenomination4(denomination4);

            Denomination5 denomination5 = new Denomination5();
            denomination5.setAmount(20);
            denomination5.setQty("");
            denomination5.setDenomination("cc635179c65aa5b0de7a610d3fb6cafe");
            denominations.setDenomination5(denomination5);

            Denomination6 denomination6 = new Denomination6();
            denomination6.setAmount(10);
            denomination6.setQty("");
            denomination6.setDenomination("978e2f635cf8af814f15f8bf96006975");
            denominations.setDenomination6(denomination6);

            Denomination7 denomination7 = new Denomination7();
            denomination7.setAmount(5);
            denomination7.setQty("");
            denomination7.setDenomination("d62f72624955de4f050578cb19e45573");
            denominations.setDenomination7(denomination7);

            // The last two slots use different classes from the first eight, with the same three
            // setters.
            DenominationLine denomination8 = new DenominationLine();
            denomination8.setAmount(2);
            denomination8.setQty("");
            denomination8.setDenomination("28406a8a73c28d170a8bd8865b8e6c15");
            denominations.setDenomination8(denomination8);

            DenominationRow denomination9 = new DenominationRow();
            denomination9.setAmount(1);
            denomination9.setQty("");
            denomination9.setDenomination("cfdfec7901598df1c68aa3629cdc8c7f");
            denominations.setDenomination9(denomination9);

            // paymentReceive is shared and static, so its cheque and bank fields are cleared here.
            // This stops values from an earlier collection from being carried into this one.
            if (requestType.equalsIgnoreCase("collection")) {
                StaticUtility.paymentReceive.setDenominations(denominations);
                StaticUtility.paymentReceive.setChequeNo("");
                StaticUtility.paymentReceive.setChequeDate("");
                StaticUtility.paymentReceive.setChequeAmount("");
                StaticUtility.paymentReceive.setChequeBank("");
                StaticUtility.paymentReceive.setBankAmount("");
                StaticUtility.paymentReceive.setBank("");
                StaticUtility.paymentReceive.setBankTxnId("");
                StaticUtility.paymentReceive.setBankDate("");
            }
        }

        /**
         * Shows the typed amount for a final check. The OK button, the cancel icon and a cancel by
         * back or outside touch each lead to one of the three handlers above.
         */
        public void showConfirmationDialog() {
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_conformation_before_submit);
            dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            dialog.setCancelable(true);

            TextView amount = dialog.findViewById(R.id.amount);

            Button ok = dialog.findViewById(R.id.ok);
            ImageView cancel = dialog.findViewById(R.id.cancel);

            // Shows the raw field text after a rupee sign, for example "₹ 1500".
            amount.setText("" + "\u20B9 " + amountInput.getText().toString());

            ok.setOnClickListener(view -> onConfirmPayment(dialog, view));
            cancel.setOnClickListener(view -> onConfirmCancel(dialog, view));

            dialog.setOnCancelListener(dialogInterface -> onConfirmDismissed(dialogInterface));
        }

        /**
         * Shows the loading indicator, then calls the handler for the mode. Each mode string
         * matches just one of the three whole-string patterns, so a single handler runs.
         */
        public void onPaymentModeSelected(String paymentMode) {
            loadingIndicator.show();
            if (paymentMode.matches("cash")) {
                startCashService(paymentMode);
            }

            if (paymentMode.matches("cheque")) {
                fetchTotalBanksAndStart(paymentMode);
            }

            if (paymentMode.matches("online")) {
                fetchSelfBanksAndStart(paymentMode);
            }
        }

        /**
         * Not cancelable, so the re-login button is the only way to leave the dialog.
         */
        public void showSessionExpiredDialog() {

            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_session_expire_re_login);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            LinearLayout reLoginScreen = dialog.findViewById(R.id.btn_go_to_login_screen);

            reLoginScreen.setOnClickListener(view -> onReLoginClicked(dialog, view));

            dialog.show();
        }

        /**
         * Starts ServiceControler with "login" as its service extra.
         */
        private void onReLoginClicked(Dialog dialog, View view) {
            dialog.dismiss();
            Intent logout = new Intent(getActivity(), ServiceControler.class);
            logout.putExtra("service", "login");
            startActivity(logout);
        }

        /**
         * Enables the button again each time the fragment resumes, for example after returning
         * from ServiceControler, so a new submit is possible.
         */
        @Override
        public void onResume() {

            submitButton.setEnabled(true);
            submitButton.setClickable(true);

            super.onResume();
        }

        /**
         * Each mode choice checks one radio, clears the other two and records paymentMode, which
         * is read only after the dialog is confirmed.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back:
                    getActivity().onBackPressed();
                    break;
                case R.id.cash:
                case R.id.cash_lay:
                    cashRadio.setChecked(true);
                    chequeRadio.setChecked(false);
                    onlineRadio.setChecked(false);
                    paymentMode = "cash";
                    break;
                case R.id.cheque:
                case R.id.cheque_lay:
                    cashRadio.setChecked(false);
                    chequeRadio.setChecked(true);
                    onlineRadio.setChecked(false);
                    paymentMode = "cheque";
                    break;
                case R.id.online:
                case R.id.online_lay:
                    cashRadio.setChecked(false);
                    chequeRadio.setChecked(false);
                    onlineRadio.setChecked(true);
                    paymentMode = "online";
                    break;
                case R.id.btn_submit:
                    submitPayment();
                    break;
                case R.id.iv_last_tran:
                    // The toast appears before the request is sent, because the result arrives
                    // later through the listener.
                    UtilityService.showToastMsg(getContext(),"Please wait!\nlast 10 transaction are loading...");
                    fetchLastTransactions();
                    break;
            }
        }
    }
