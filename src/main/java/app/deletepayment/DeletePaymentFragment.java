/*
 * Loads one received payment from the server, shows its details, and lets the user cancel it by
 * picking a return mode and confirming. onViewCreated binds the views, builds the loader and calls
 * setupViews, which wires the click handlers and then calls fetchRecord. When the fetch succeeds,
 * showRecord fills the header and embeds a cash, cheque or online detail fragment. Submitting
 * validates the inputs, builds a DeleteReceiveRequest in StaticUtility and asks for confirmation.
 * proceedWithMode then opens ServiceControler for the chosen mode, loading bank lists first for
 * cheque and online. State is shared through StaticUtility fields (report_hash_id, modes, bank
 * lists, paymentAmount) rather than arguments.
 */
package app.deletepayment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.accessories.details.Denomination;
import com.brivitra.r_sales.models.allreports.deletepaymentreceive.DeletePaymentReceiveResponce;
import com.brivitra.r_sales.models.allreports.deletepaymentreceive.Record;
import com.brivitra.r_sales.models.allreports.deletepaymentreceive.deletereceive.DeleteReceiveRequest;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.paymentmode.TotalBank.TotalBank;
import com.brivitra.r_sales.models.paymentmode.selfbank.SelfBank;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.network.RequestKeyGenerator;
import app.ui.report.CashReportFragment;
import app.ui.report.ChequeReportFragment;
import app.ui.report.OnlineReportFragment;

import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every tappable view it binds, so onClick routes each one by view
 * id.
 */
public class DeletePaymentFragment extends Fragment implements View.OnClickListener {

    View rootView;

    Context context;
    ImageView backButton;
    EditText amountEdit, moneyReceiveNoEdit, remarkEdit, cancelReasonEdit;
    TextView invoiceText, partyNameText, amountText, paymentModeText;
    Button submitButton;
    Dialog loader;
    LinearLayout cashLayout, onlineLayout, chequeLayout, contentLayout, paymentDetailLayout;
    /**
     * Stays null until showRecord stores the fetched record; submitDeletion refuses to build a
     * request while it is null.
     */
    Record record;
    RadioButton cashRadio, chequeRadio, onlineRadio;

    /**
     * Set to "cash", "cheque" or "online" in onClick at the same moment as the matching radio, so
     * it always agrees with the checked radio once a choice is made.
     */
    String selectedMode = "";
    /**
     * Child fragment manager used by showRecord to place the detail fragment into
     * payment_detail_frame.
     */
    FragmentManager fragmentManager;
    NestedScrollView scrollView;

    public DeletePaymentFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the fragment's container does not apply its layout params
        // to the root view.
        rootView = inflater.inflate(R.layout.fragment_delete_payment, null, false);
        // The hosting activity is kept as the Context for toasts and the loader.
        context = getActivity();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentLayout = rootView.findViewById(R.id.linearLayout7);
        scrollView = rootView.findViewById(R.id.scrool);
        submitButton = rootView.findViewById(R.id.btn_submit);

        invoiceText = rootView.findViewById(R.id.tv_invoice);
        partyNameText = rootView.findViewById(R.id.tv_party_name);
        amountText = rootView.findViewById(R.id.tv_pay_amount);
        paymentModeText = rootView.findViewById(R.id.tv_payment_mode);
        paymentDetailLayout = rootView.findViewById(R.id.linearLayout19);
        backButton = rootView.findViewById(R.id.iv_back);

        amountEdit = rootView.findViewById(R.id.et_amount);
        moneyReceiveNoEdit = rootView.findViewById(R.id.et_money_receive_no);
        remarkEdit = rootView.findViewById(R.id.et_remark);
        cancelReasonEdit = rootView.findViewById(R.id.et_cancel_reason);

        cashLayout = rootView.findViewById(R.id.cash_lay);
        onlineLayout = rootView.findViewById(R.id.online_lay);
        chequeLayout = rootView.findViewById(R.id.cheque_lay);

        cashRadio = rootView.findViewById(R.id.cash);
        chequeRadio = rootView.findViewById(R.id.cheque);
        onlineRadio = rootView.findViewById(R.id.online);

        // The loader must exist before setupViews, because setupViews calls fetchRecord, which
        // shows it. It is later hidden, not dismissed, so a retry can show it again; it is
        // dismissed when the view is destroyed.
        loader = UtilityService.showLoader(context);

        setupViews();
    }

    @Override
    public void onDestroyView() {
        // Dismissing here releases the loader window, which showRecord and the error paths only
        // hide.
        if (loader != null) {
            loader.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Registers this fragment on both the row layout and the radio of each mode, so a tap on
     * either selects that mode.
     */
    private void setupViews() {

        backButton.setOnClickListener(this);

        cashLayout.setOnClickListener(this);
        cashRadio.setOnClickListener(this);

        chequeLayout.setOnClickListener(this);
        chequeRadio.setOnClickListener(this);

        onlineLayout.setOnClickListener(this);
        onlineRadio.setOnClickListener(this);

        submitButton.setOnClickListener(this);

        // Assigned before fetchRecord runs because showRecord uses it to commit the detail
        // fragment.
        fragmentManager = getChildFragmentManager();

        // The online return option is shown or hidden by a settings flag: the DSE flag when isDse
        // is "1", otherwise the FSE flag. A flag of "0" hides the row, and any other value shows
        // it.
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

        // Called last, after listeners and fragmentManager are ready, because the fetch callback
        // can reach showRecord.
        fetchRecord();

    }

    @Override
    public void onClick(View v) {
        // Each mode case unchecks the other two radios by hand and records selectedMode, so
        // exactly one mode ends up checked.
        switch (v.getId()) {

            case R.id.iv_back:
                // Leaves the screen through the activity's back handling instead of popping a
                // fragment directly.
                getActivity().onBackPressed();
                break;
            case R.id.cash_lay:
            case R.id.cash:
                cashRadio.setChecked(true);
                chequeRadio.setChecked(false);
                onlineRadio.setChecked(false);
                selectedMode = "cash";
                break;
            case R.id.cheque_lay:
            case R.id.cheque:
                cashRadio.setChecked(false);
                chequeRadio.setChecked(true);
                onlineRadio.setChecked(false);
                selectedMode = "cheque";
                break;
            case R.id.online_lay:
            case R.id.online:
                cashRadio.setChecked(false);
                chequeRadio.setChecked(false);
                onlineRadio.setChecked(true);
                selectedMode = "online";
                break;
            case R.id.btn_submit:
                submitDeletion();
                break;

        }
    }

    /**
     * Validates in order: receipt number present, then a return mode chosen, then a record loaded.
     * Only when all pass does it fill the shared request and open the confirmation dialog, so
     * nothing is sent yet.
     */
    private void submitDeletion() {
        if (moneyReceiveNoEdit.getText().toString().isEmpty()) {
            UtilityService.showToastMsg(context, "Money Receive Number Required!");
        } else if (!cashRadio.isChecked() && !chequeRadio.isChecked() && !onlineRadio.isChecked()) {
            UtilityService.showToastMsg(context, "Choose Payment Return Mode!");
        } else {
            if (record != null) {
                // A fresh request replaces any previous one in StaticUtility, so values from an
                // earlier cancellation are not carried over.
                StaticUtility.deletePaymentReceiveRequest = new DeleteReceiveRequest();
                StaticUtility.deletePaymentReceiveRequest.setDeleteId(record.getHashId());
                // Return type and need-to-settle are fixed at 1 for every request built here.
                StaticUtility.deletePaymentReceiveRequest.setPaymentReturnType(1);
                // The request holds whole rupees, so an amount like "150.50" is rounded to 151.
                StaticUtility.deletePaymentReceiveRequest.setSettlementAmount(Math.round(Float.parseFloat(record.getAmount())));
                StaticUtility.deletePaymentReceiveRequest.setNeedToSettle(1);
                // The receipt number is parsed as an int, so the field must hold digits within int
                // range.
                StaticUtility.deletePaymentReceiveRequest.setManualMoneyReceiptNo(Integer.parseInt(moneyReceiveNoEdit.getText().toString()));
                // An empty reason or remark is stored as an explicit empty string instead of being
                // left unset.
                if (cancelReasonEdit.getText().toString().isEmpty()) {
                    StaticUtility.deletePaymentReceiveRequest.setCancelReason("");
                } else {
                    StaticUtility.deletePaymentReceiveRequest.setCancelReason(cancelReasonEdit.getText().toString());
                }
                if (remarkEdit.getText().toString().isEmpty()) {
                    StaticUtility.deletePaymentReceiveRequest.setRemark("");
                } else {
                    StaticUtility.deletePaymentReceiveRequest.setRemark(remarkEdit.getText().toString());
                }
                showConfirmDialog();
            } else {
                UtilityService.showToastMsg(context, "Something went wrong!\n Go Back & Select Again");
            }
        }
    }

    /**
     * Stores the record, fills the header texts, and chooses the detail panel from the pay type
     * (case-insensitive). Cash, cheque and online each write their values into StaticUtility.modes
     * and then replace payment_detail_frame with the matching report fragment. An empty or unknown
     * pay type hides the panel.
     */
    private void showRecord(Record record) {
        this.record = record;
        invoiceText.setText(record.getInvoiceNo());
        partyNameText.setText(record.getPartyName());
        amountText.setText(record.getAmount());
        paymentModeText.setText(record.getPayType());

        if (record.getPayType().matches("")) {
            paymentDetailLayout.setVisibility(View.GONE);
        } else {
            Gson gson = new Gson();
            if (record.getPayType().equalsIgnoreCase("cash")) {
                // The denominations are serialized to JSON and only parsed back as a list when the
                // text contains brackets, so a non-array value hides the panel instead of being
                // parsed.
                String ddd = gson.toJson(record.getDenominations());
                if (ddd.contains("[") && ddd.contains("]")) {
                    List<Denomination> denominationList = gson.fromJson(ddd, new TypeToken<List<Denomination>>() {
                    }.getType());
                    String d = "";
                    for (int i = 0; i < denominationList.size(); i++) {
                        // Each line reads value x count = product, with the product rounded. For
                        // example, remark "500" and qty "3" give "500  x  3   = 1500". Both fields
                        // are parsed as floats, so they must be numeric strings.
                        String denos = denominationList.get(i).getRemark() + "  x  " + denominationList.get(i).getQty() + "   = " + Math.round(Float.parseFloat(denominationList.get(i).getRemark()) * Float.parseFloat(denominationList.get(i).getQty()));
                        // Every line is prefixed with a newline, so the finished string starts
                        // with one.
                        d = d + '\n' + denos;
                    }
                    // The detail values must be stored in modes before the transaction, because
                    // the report fragment is created afterwards to display them.
                    StaticUtility.modes.setDeno(d);
                    StaticUtility.modes.setTotal_deno_amo(record.getAmount());
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.payment_detail_frame, new CashReportFragment());
                    transaction.commit();
                    paymentDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    paymentDetailLayout.setVisibility(View.GONE);
                }

            } else if (record.getPayType().equalsIgnoreCase("cheque")) {
                // The cheque branch reads getChequeDetail and the online branch reads
                // getOnlineDetail, so those objects are expected to be present for their pay
                // types.
                StaticUtility.modes.setChequeAmo(record.getChequeDetail().getAmount());
                StaticUtility.modes.setChequeBank(record.getChequeDetail().getBankName());
                StaticUtility.modes.setChequeDate(record.getChequeDetail().getDate());
                StaticUtility.modes.setChequeNo(record.getChequeDetail().getChequeNo());

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.payment_detail_frame, new ChequeReportFragment());
                transaction.commit();
                paymentDetailLayout.setVisibility(View.VISIBLE);

            } else if (record.getPayType().equalsIgnoreCase("online")) {
                StaticUtility.modes.setOnline_tran_id(record.getOnlineDetail().getBankTxnId());
                StaticUtility.modes.setOnlineAmo(record.getOnlineDetail().getAmount());
                StaticUtility.modes.setOnlineBank(record.getOnlineDetail().getBankName());
                StaticUtility.modes.setOnlineDate(record.getOnlineDetail().getDate());

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.payment_detail_frame, new OnlineReportFragment());
                transaction.commit();
                paymentDetailLayout.setVisibility(View.VISIBLE);
            } else {
                paymentDetailLayout.setVisibility(View.GONE);
            }
        }

        // Hiding the loader and revealing the content happens after the panel choice, so the user
        // sees the screen only once it is filled.
        loader.hide();
        contentLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the content and shows the loader, then posts delete_id together with a generated _csrf
     * key. A request is sent only when report_hash_id is non-empty. The callback dispatches on the
     * response: a non-1 status shows the server message. A status of 1 is re-parsed into
     * DeletePaymentReceiveResponce and checked for a null payload, then a "Session Expired"
     * message, then code 200, which is the only path that reaches showRecord.
     */
    private void fetchRecord() {
        loader.show();
        contentLayout.setVisibility(View.INVISIBLE);
        scrollView.setVisibility(View.INVISIBLE);
        submitButton.setVisibility(View.INVISIBLE);

        if (!StaticUtility.report_hash_id.matches("")) {
            JsonObject loginRequests = new JsonObject();
            // The key is derived from the current time in milliseconds joined with syatem_imei, so
            // each request gets a different value. The key is also appended to the log text.
            String key = RequestKeyGenerator.generate(System.currentTimeMillis() + StaticUtility.syatem_imei);
            StaticUtility.logTextFile.append("uniqueReqKey : " + key);
            loginRequests.addProperty("_csrf", key);
            loginRequests.addProperty("delete_id", StaticUtility.report_hash_id);
            try {
                ApiClientHolder.getInstance(getActivity()).getApiClient().fetchDeletePaymentReceive(loginRequests, new ResponseListener() {
                    @Override
                    public void onResponse(ResponseBody response) {
                        if (response.getStatus() == 1) {
                            Gson gson = new Gson();
                            // The generic response object is turned back into JSON and then
                            // decoded as the typed response class.
                            String deletePaymentReceiveResponse = gson.toJson(response.getObject());
                            DeletePaymentReceiveResponce deletePaymentReceiveResponce = gson.fromJson(deletePaymentReceiveResponse, DeletePaymentReceiveResponce.class);
                            try {
                                if (deletePaymentReceiveResponce.getPayload() != null) {
                                    if (deletePaymentReceiveResponce.getMessage().equalsIgnoreCase("Session Expired")) {
                                        loader.hide();
                                        showSessionExpired();
                                    } else {
                                        if (deletePaymentReceiveResponce.getCode() == 200) {
                                            showRecord(deletePaymentReceiveResponce.getPayload().getRecord());
                                        } else {
                                            showErrorDialog("Something went wrong...!");
                                        }
                                    }
                                } else {
                                    showErrorDialog("Not Get Any Response from Server, " + "Please try again..!");
                                }
                            } catch (NullPointerException e) {
                                showErrorDialog("Something went wrong...!");
                                e.printStackTrace();
                            }
                        } else {
                            showErrorDialog(response.getMessage());
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the loader and shows a non-cancelable error dialog, so the user must pick an action.
     * Go back leaves the screen. Try again calls refreshRecord, which runs fetchRecord and shows
     * the same loader again.
     */
    public void showErrorDialog(String error) {
        loader.hide();
        Dialog dialog = new Dialog(getActivity());
        Window window;
        dialog.setContentView(R.layout.dialog_api_exception);
        window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        Button backButton = dialog.findViewById(R.id.btn_go_back);
        Button refreshButton = dialog.findViewById(R.id.btn_try_again);
        TextView errorStatus = dialog.findViewById(R.id.tv_error_status);
        TextView errorMessage = dialog.findViewById(R.id.tv_error_message);
        errorMessage.setText(error);
        dialog.show();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                refreshRecord(DeletePaymentFragment.this);
            }
        });
    }

    /**
     * Marks the shared requrstChecker as "paymentcancel" before dispatching. Cash opens
     * ServiceControler at once, while cheque and online first fetch a bank list, and their
     * callbacks hide the loader. A mode matching none of the three branches starts nothing and
     * leaves the loader shown.
     */
    public void proceedWithMode(String mode) {
        loader.show();
        StaticUtility.requrstChecker = "paymentcancel";
        if (mode.matches("cash")) {
            startCashService(mode);
        }
        if (mode.matches("cheque")) {
            loadTotalBanks(mode);
        }
        if (mode.matches("online")) {
            loadSelfBanks(mode);
        }
    }

    /**
     * Cancelable confirmation showing the displayed amount with a rupee sign. Only the OK button
     * stores paymentAmount and continues to proceedWithMode; the cancel icon just closes the
     * dialog.
     */
    public void showConfirmDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_conformation_before_submit);
        dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        dialog.setCancelable(true);

        TextView amo = dialog.findViewById(R.id.amount);
        Button ok = dialog.findViewById(R.id.ok);
        ImageView cancel = dialog.findViewById(R.id.cancel);

        amo.setText("₹ " + amountText.getText().toString());
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The amount is taken from the on-screen text, which showRecord set from
                // record.getAmount().
                StaticUtility.paymentAmount = amountText.getText().toString();
                proceedWithMode(selectedMode);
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
     * Passes the mode as the "service" extra and hides the loader right away, since no network
     * call is involved.
     */
    public void startCashService(String mode) {
        Intent intent = new Intent(getActivity(), ServiceControler.class);
        intent.putExtra("service", mode);
        getActivity().startActivity(intent);
        loader.hide();
    }

    /**
     * Fetches bank names and builds two lists for the cheque flow. The name list starts with a
     * "Select Bank" placeholder, but the id list does not, so the name at index i+1 matches the id
     * at index i. For example, banks A and B give names [Select Bank, A, B] and ids [idA, idB]. An
     * empty payload shows a toast and does not open the next screen.
     */
    public void loadTotalBanks(String modeCheque) {
        JsonObject loginRequests = new JsonObject();
        loginRequests.addProperty("select_field", "name");
        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getTotalBanks(loginRequests, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody response) {
                    loader.hide();
                    if (response.getStatus() == 1) {

                        Gson gson = new Gson();
                        String unescaped = gson.toJson(response.getObject());
                        TotalBank totalBank = gson.fromJson(unescaped, TotalBank.class);
                        if (totalBank.getMessage().equalsIgnoreCase("Session Expired")) {
                            showSessionExpired();
                        } else if (totalBank.getPayload().size() > 0) {
                            ArrayList<String> bank = new ArrayList<>();
                            bank.add("Select Bank");
                            ArrayList<String> tobankId = new ArrayList<>();
                            // Values are concatenated onto an empty string, so a null name or id
                            // becomes the text "null" instead of a null entry.
                            for (com.brivitra.r_sales.models.paymentmode.TotalBank.Payload pay : totalBank.getPayload()) {
                                bank.add("" + pay.getName());
                                tobankId.add("" + pay.getHashId());
                            }
                            // Both lists must be stored before the activity starts, since they are
                            // passed only through StaticUtility.
                            StaticUtility.total_bankId = tobankId;
                            StaticUtility.total_bankList = bank;
                            Intent intent = new Intent(getActivity(), ServiceControler.class);
                            intent.putExtra("service", modeCheque);
                            getActivity().startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "Banks are not loaded Properly, Please try again..!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadTotalBanks, for the online mode, but each label joins the bank name and
     * account number with a space. A null result or payload returns early with a toast and opens
     * nothing.
     */
    public void loadSelfBanks(String modeOnline) {
        JsonObject loginRequests = new JsonObject();
        loginRequests.addProperty("select_field", "name");
        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().fetchSelfBanks(loginRequests, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody response) {
                    loader.hide();
                    if (response.getStatus() == 1) {

                        Gson gson = new Gson();
                        String unescaped = gson.toJson(response.getObject());
                        SelfBank selfBank = gson.fromJson(unescaped, SelfBank.class);
                        if (selfBank == null || selfBank.getPayload() == null) {
                            Toast.makeText(getActivity(), "Banks are not loaded Properly, Please try again..!", Toast.LENGTH_LONG).show();
                            return;
                        }

                        ArrayList<String> bank = new ArrayList<>();
                        bank.add("Select Bank");
                        ArrayList<String> frombankId = new ArrayList<>();
                        for (com.brivitra.r_sales.models.paymentmode.selfbank.Payload pay : selfBank.getPayload()) {
                            bank.add("" + pay.getName() + " " + pay.getAccountNo());
                            // Each stored id has a trailing space appended, and the ids keep the
                            // same one-off offset from the labels as in the cheque list.
                            frombankId.add(pay.getHashId() + " ");
                        }
                        StaticUtility.self_bankId = frombankId;
                        StaticUtility.self_bankList = bank;
                        Intent intent = new Intent(getActivity(), ServiceControler.class);
                        intent.putExtra("service", modeOnline);
                        getActivity().startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-cancelable session dialog whose only button closes it and opens ServiceControler with
     * the "login" service.
     */
    public void showSessionExpired() {
        final Dialog dialog = new Dialog(getActivity());
        Window window;
        dialog.setContentView(R.layout.dialog_session_expire_re_login);
        window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        LinearLayout settings = (LinearLayout) dialog.findViewById(R.id.btn_go_to_login_screen);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                Intent intent = new Intent(getActivity(), ServiceControler.class);
                intent.putExtra("service", "login");
                startActivity(intent);

            }
        });

        dialog.show();
    }

    /**
     * Static entry point that lets other code show a record on a given instance, because
     * showRecord is private.
     */
    public static void showRecordOn(DeletePaymentFragment deletePaymentFragment, Record record) {
        deletePaymentFragment.showRecord(record);
    }

    /**
     * Static entry point that re-runs fetchRecord on a given instance. The error dialog's retry
     * button uses it.
     */
    public static void refreshRecord(DeletePaymentFragment deletePaymentFragment) {
        deletePaymentFragment.fetchRecord();
    }

}
