/*
 * Drives a recharge-sale form for the party held in StaticUtility.selectedPartyDetails, building
 * the request in the shared StaticUtility.rechargeRequestPojo instead of passing it through the
 * intent. onCreateView resets that request, fills the party fields and, only when the party's
 * enable_lapu flag is "1", starts a chain of asynchronous calls: parent category, then
 * sub-category, then Lapu settings, then product details. The final step reveals the form. Two
 * text watchers recompute the recharge amount whenever the amount or the discount/commission field
 * changes. The Go button checks the fields and opens ServiceControler with the "lapuSale" service.
 * Another icon fetches recent transactions into a reusable bottom sheet.
 */
package app.party.lists;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.party_report.AaDatum;
import com.brivitra.r_sales.models.dashboard.parentlist.ParentListRequest;
import com.brivitra.r_sales.models.dashboard.parentlist.ParentListResponce;
import com.brivitra.r_sales.models.topup.category.CategoryRequest;
import com.brivitra.r_sales.models.topup.category.CategoryResponce;
import com.brivitra.r_sales.models.topup.lapusetting.LapuSettingRequest;
import com.brivitra.r_sales.models.topup.lapusetting.LapuSettingResponce;
import com.brivitra.r_sales.models.topup.recharge.RechargePojo;
import com.brivitra.r_sales.models.topup.subcategory.PartyType;
import com.brivitra.r_sales.models.topup.subcategory.Payload;
import com.brivitra.r_sales.models.topup.subcategory.SubCategoryRequest;
import com.brivitra.r_sales.models.topup.subcategory.SubCategoryResponce;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.reports.listener.LastTransactionRequest;
import app.reports.listener.ReportSelectionListener;
import app.report.adapter.LastTransactionAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;

/**
 * Each field is public and is written both by onCreateView and by the network callbacks. Every
 * callback runs after the view is inflated, so the views must stay bound before any request is
 * enqueued.
 */
public class LapuRechargeFragment extends Fragment implements View.OnClickListener {

    /**
     * Also used as the anchor view for the validation Snackbars in submitRecharge.
     */
    public View rootView;
    public TextView partyNameText, bitNameText, areaText, categoryText, subcategoryText, productText, maxDiscountText, comDisText, limitText,
            outstandingText, discountTypeText, rechAmountText, partyTitleText;
    public EditText discountInput, amountInput;
    public Button goButton;
    public LinearLayout noSimLayout, parentLayout, recAmountLayout;
    public AVLoadingIndicatorView loadingIndicator;
    public String logTag = "Lapu_recharge";
    public ImageView backButton, lastTranButton, closeButton;

    /**
     * Starts as an empty Payload. It is replaced by the first product returned in
     * loadProductDetails, and its MRP, tax and discount fields then feed the request.
     */
    public Payload selectedProduct;
    public ArrayList<String> tempNames, tempCodes;
    public int counter;
    /**
     * Upper bound for the discount/commission field. It is 0 until loadProductDetails sets it to
     * the fixed commission limit, a party-type discount or the product discount. Both the discount
     * watcher and submitRecharge compare against it with a strict greater-than, so a value equal
     * to the limit is accepted.
     */
    public Float maxDiscount = 0.0f;
    /**
     * Holds the product's or matching party type's discount type string: "0" is shown as percent
     * and anything else as flat.
     */
    public String discountTypeValue = "";
    public CardView cardView;
    /**
     * Written by the amount watcher as the parsed integer amount.
     */
    public int parsedAmount = 0;
    public ExpandableRelativeLayout expandableDiscount;

    /**
     * Created lazily by displayLastTransactions and kept for later openings of the sheet.
     */
    public BottomSheetDialog lastTranSheet;
    /**
     * Bound from the bottom-sheet layout, not from the fragment layout. It is null until the sheet
     * is first built.
     */
    public ListView transactionList;
    public LinearLayout extraLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent, so the root takes no layout params from the container.
        rootView = inflater.inflate(R.layout.fragment_lapu_recharge, null, false);
        loadingIndicator = rootView.findViewById(R.id.avi);
        backButton = rootView.findViewById(R.id.back);
        parentLayout = rootView.findViewById(R.id.parent_id);
        partyNameText = rootView.findViewById(R.id.partyName);
        bitNameText = rootView.findViewById(R.id.bit);
        areaText = rootView.findViewById(R.id.area);
        categoryText = rootView.findViewById(R.id.category);
        subcategoryText = rootView.findViewById(R.id.subcategory);
        productText = rootView.findViewById(R.id.product);
        amountInput = rootView.findViewById(R.id.amount);
        expandableDiscount = rootView.findViewById(R.id.expandable_dis);
        noSimLayout = rootView.findViewById(R.id.no_sim);
        maxDiscountText = rootView.findViewById(R.id.max_dis);
        discountInput = rootView.findViewById(R.id.dis_com);
        comDisText = rootView.findViewById(R.id.com_dis_text);
        limitText = rootView.findViewById(R.id.limit);
        outstandingText = rootView.findViewById(R.id.outstanding);
        goButton = rootView.findViewById(R.id.go);
        recAmountLayout = rootView.findViewById(R.id.rec_amo_lay);
        discountTypeText = rootView.findViewById(R.id.discountType);
        rechAmountText = rootView.findViewById(R.id.rech_amo);

        lastTranButton = rootView.findViewById(R.id.iv_last_tran);


        backButton.setOnClickListener(this);
        goButton.setOnClickListener(this);
        lastTranButton.setOnClickListener(this);

        // The form stays hidden behind the loading indicator until loadProductDetails receives a
        // product and makes these views visible.
        goButton.setVisibility(View.INVISIBLE);
        discountTypeText.setVisibility(View.INVISIBLE);
        recAmountLayout.setVisibility(View.INVISIBLE);
        parentLayout.setVisibility(View.INVISIBLE);
        loadingIndicator.show();

        if (expandableDiscount.isExpanded()) {
            expandableDiscount.collapse();
        }

        // A fresh request object is made on each view creation. The numeric fields are seeded with
        // "0" so that later reads, such as the watchers' getDecountType().equalsIgnoreCase("0")
        // check, find a value before any product loads.
        StaticUtility.rechargeRequestPojo = new RechargePojo();
        StaticUtility.rechargeRequestPojo.setMrp("0");
        StaticUtility.rechargeRequestPojo.setNetAmount("0");
        StaticUtility.rechargeRequestPojo.setRechargeAmount("0");
        StaticUtility.rechargeRequestPojo.setDecountType("0");
        StaticUtility.rechargeRequestPojo.setComm("0");
        StaticUtility.rechargeRequestPojo.setTax("0");
        tempNames = new ArrayList<>();
        tempCodes = new ArrayList<>();

        selectedProduct = new Payload();

        partyNameText.setText(StaticUtility.selectedPartyDetails.getName());
        bitNameText.setText(StaticUtility.selectedPartyDetails.getBit_name());
        areaText.setText(StaticUtility.selectedPartyDetails.getAddress());


        // Only a party with enable_lapu equal to "1" gets its details copied into StaticUtility
        // and the load chain started. Any other value shows the no-SIM layout, stops the spinner
        // and leaves the form hidden.
        if (StaticUtility.selectedPartyDetails.getEnable_lapu().equalsIgnoreCase("1")) {

            StaticUtility.limit = StaticUtility.selectedPartyDetails.getOverLimit();
            // Rounds the outstanding to a whole number by printing the float with "%.0f". For
            // example, 1234.6 becomes "1235".
            StaticUtility.outstanding = String.format("%.0f", Float.parseFloat("" + StaticUtility.selectedPartyDetails.getOutstanding()));
            StaticUtility.party_name = StaticUtility.selectedPartyDetails.getName();
            StaticUtility.partyid = StaticUtility.selectedPartyDetails.getHashId();
            StaticUtility.party_type_id = StaticUtility.selectedPartyDetails.getPartyType();
            StaticUtility.bitName = StaticUtility.selectedPartyDetails.getBit_name();
            StaticUtility.addressName = StaticUtility.selectedPartyDetails.getAddress();

            StaticUtility.rechargeRequestPojo.setParty_hash_id(StaticUtility.selectedPartyDetails.getHashId());
            StaticUtility.rechargeRequestPojo.setParty(StaticUtility.selectedPartyDetails.getName());

            noSimLayout.setVisibility(View.INVISIBLE);

            // loadLapuSettings runs here and again after the sub-category response. On this first
            // pass the sub-category hash has not been set, so loadProductDetails sends no product
            // request. The product is fetched only by the second pass.
            loadLapuSettings();
            startCategoryLoad();


        } else {
            noSimLayout.setVisibility(View.VISIBLE);
            loadingIndicator.hide();
        }

        // Recomputes the recharge amount after each edit of the amount field, including edits made
        // by setText calls in the loaders.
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

                // Empty text is skipped entirely, so clearing the field leaves the request holding
                // the last non-empty amount.
                if (!s.toString().matches("")) {
                    // Integer.parseInt accepts only whole-number text. This watcher has no
                    // try/catch, so an exception propagates to whoever changed the text.
                    parsedAmount = Integer.parseInt(s.toString());

                    rechAmountText.setText(amountInput.getText().toString());
                    StaticUtility.rechargeRequestPojo.setRechargeAmount(amountInput.getText().toString());
                    StaticUtility.rechargeRequestPojo.setMrp(amountInput.getText().toString());
                    StaticUtility.rechargeRequestPojo.setNetAmount(amountInput.getText().toString());
                    discountInput.setTextColor(Color.BLACK);
                    // Copies the discount field's text as-is. It may be an empty string when no
                    // discount has been typed.
                    StaticUtility.rechargeRequestPojo.setComm(discountInput.getText().toString());


                    Log.d(logTag, "LAPU RECHARGE AMOUNT " + s.toString());
                    Log.d(logTag, "LAPU RECHARGE AMOUNT " + amountInput.getText().toString());

                    int amo = Integer.parseInt(amountInput.getText().toString());
                    Double discountedP = 0.0;

                    if (!discountInput.getText().toString().equalsIgnoreCase("")) {

                        // The stored mode is "Commission" or "Discount", so the comparison ignores
                        // case. In commission mode the percentage is added on top of the amount.
                        // For amount 500 and commission 2: 2 * 500 / 100 = 10.0, so the request
                        // gets Math.round(510.0) = "510" while the label shows "510.0".
                        if (StaticUtility.LapuHasDiscountOrCommission.equalsIgnoreCase("commission")) {
                            discountedP = Double.parseDouble(discountInput.getText().toString()) * Integer.parseInt(amountInput.getText().toString()) / 100;
                            StaticUtility.rechargeRequestPojo.setRechargeAmount("" + Math.round(discountedP + amo));
                            rechAmountText.setText("" + (discountedP + amo));
                        } else {
                            // Decount type "0" is shown as a percentage elsewhere in this class,
                            // and any other value as flat. In both cases the recharge amount
                            // stays equal to the typed amount.
                            if (StaticUtility.rechargeRequestPojo.getDecountType().equalsIgnoreCase("0")) {
                                discountedP = Double.parseDouble(discountInput.getText().toString()) * Integer.parseInt(amountInput.getText().toString()) / 100;
                                StaticUtility.rechargeRequestPojo.setRechargeAmount("" + amountInput.getText().toString());
                                rechAmountText.setText("" + amountInput.getText().toString());
                            } else {
                                StaticUtility.rechargeRequestPojo.setRechargeAmount("" + amountInput.getText().toString());
                                rechAmountText.setText("" + amountInput.getText().toString());
                            }
                        }
                    } else {
                        // With no discount typed, discountedP stays 0.0. Amount 500 gives the
                        // request "500" and the label "500.0".
                        StaticUtility.rechargeRequestPojo.setRechargeAmount("" + Math.round(discountedP + amo));
                        rechAmountText.setText("" + (discountedP + amo));
                    }

                    Log.d(logTag, "LAPU RECHARGE AMOUNT " + discountedP + amo);
                }
            }
        });

        // Validates the discount/commission entry against maxDiscount and, when it is within
        // range, updates the request's comm and recharge amount. Exceptions are caught at the end
        // so a bad entry does not end the screen.
        discountInput.addTextChangedListener(new TextWatcher() {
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

                try {

                    Log.d(logTag, "afterTextChanged " + s);

                    // An emptied field resets the recharge amount to the typed amount and comm to
                    // "0". This branch also runs when the loaders clear or null out the field.
                    if (!s.toString().matches("")) {

                        // A lone "." cannot be parsed as a float yet, so nothing changes until a
                        // digit follows.
                        if (s.toString().equalsIgnoreCase(".")) {
                            return;
                        }

                        // Limits the entry to four characters. For example, "4.20" fits but
                        // "12.50" cannot be typed.
                        discountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                        // Above the limit, the text turns red and the limit message is expanded.
                        // The request keeps whatever comm and recharge amount it held before, and
                        // submitRecharge later rejects the same value with the same comparison.
                        if (Float.parseFloat(s.toString()) > maxDiscount) {

                            discountInput.setTextColor(Color.RED);
                            if (StaticUtility.LapuHasDiscountOrCommission.equalsIgnoreCase("commission")) {
                                maxDiscountText.setText("Max. Commission is: " + maxDiscount + " %");
                            } else {
                                if (StaticUtility.rechargeRequestPojo.getDecountType().equalsIgnoreCase("0")) {
                                    maxDiscountText.setText("Max. " + StaticUtility.LapuHasDiscountOrCommission + " is: " + maxDiscount + " %");
                                } else {
                                    maxDiscountText.setText("Max. " + StaticUtility.LapuHasDiscountOrCommission + " is: " + maxDiscount + " Flat");
                                }
                            }
                            expandableDiscount.expand();

                        } else {

                            discountInput.setTextColor(Color.BLACK);
                            expandableDiscount.collapse();
                            // Exactly zero takes the else branch and stores comm "0" without
                            // touching the recharge amount.
                            if (Float.parseFloat(s.toString()) > 0) {

                                expandableDiscount.collapse();

                                discountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

                                // R.id.parent is looked up from the root view at the moment the
                                // Snackbar is shown.
                                if (amountInput.getText().toString().matches("")) {
                                    Snackbar.make(rootView.findViewById(R.id.parent), "Amount is Empty.", 0).show();
                                } else {

                                    discountInput.setTextColor(Color.BLACK);

                                    StaticUtility.rechargeRequestPojo.setComm(s.toString());
                                    int amo = Integer.parseInt(amountInput.getText().toString());

                                    // Commission mode adds the percentage to the amount. For
                                    // amount 1000 and entry 4.2: 42.0 is added, giving "1042" in
                                    // the request and "1042.0" on screen.
                                    if (StaticUtility.LapuHasDiscountOrCommission.equalsIgnoreCase("commission")) {
                                        Double discountedP = Double.parseDouble(s.toString()) * Integer.parseInt(amountInput.getText().toString()) / 100;
                                        StaticUtility.rechargeRequestPojo.setRechargeAmount("" + Math.round(discountedP + amo));
                                        rechAmountText.setText("" + (discountedP + amo));
                                    } else {
                                        // In discount mode, both the percent and the flat case
                                        // keep the recharge amount equal to the typed amount. Only
                                        // comm, set above, carries the discount.
                                        if (StaticUtility.rechargeRequestPojo.getDecountType().equalsIgnoreCase("0")) {
                                            Double discountedP = Double.parseDouble(s.toString()) * Integer.parseInt(amountInput.getText().toString()) / 100;
                                            StaticUtility.rechargeRequestPojo.setRechargeAmount("" + amountInput.getText().toString());
                                            rechAmountText.setText("" + amountInput.getText().toString());
                                        } else {
                                            Double discountedP = Double.parseDouble(s.toString());
                                            StaticUtility.rechargeRequestPojo.setRechargeAmount("" + amountInput.getText().toString());
                                            rechAmountText.setText("" + amountInput.getText().toString());

                                        }
                                    }
                                }

                            } else {
                                StaticUtility.rechargeRequestPojo.setComm("0");
                            }
                        }

                    } else {
                        StaticUtility.rechargeRequestPojo.setRechargeAmount(amountInput.getText().toString());
                        rechAmountText.setText(amountInput.getText().toString());
                        StaticUtility.rechargeRequestPojo.setComm("0");
                    }
                } catch (Exception e) {
                    Log.d("Error", "ERROR");
                    e.printStackTrace();
                }
            }
        });

        return rootView;
    }

    /**
     * Entry point of the load chain. Each step calls the next from its success callback.
     */
    public void startCategoryLoad() {
        loadParentCategories();
    }

    public void loadParentCategories() {

        // Only the "title" field is requested for the parent category list.
        ParentListRequest parentListRequest = new ParentListRequest();
        parentListRequest.setSelectField("title");

        try {
            Log.d(logTag, "retrive");

            Call<ParentListResponce> call = ApiClient.getService().getParentList(parentListRequest, ApiEndpoints.getCategoriesParentList);
            call.enqueue(new Callback<ParentListResponce>() {
                @Override
                public void onResponse(Call<ParentListResponce> call, Response<ParentListResponce> response) {

                    try {
                        if (response.body().getPayload() != null) {

                            // Takes the second entry of the payload, index 1. A list with fewer
                            // than two entries raises IndexOutOfBoundsException, which the catch
                            // below turns into leaving the screen.
                            StaticUtility.rechargeRequestPojo.setCategory(response.body().getPayload().get(1).getTitle());

                            categoryText.setText(response.body().getPayload().get(1).getTitle());
                            StaticUtility.rechargeRequestPojo.setSelected_category(response.body().getPayload().get(1).getHashId());
                            StaticUtility.rechargeRequestPojo.setCategory(response.body().getPayload().get(1).getTitle());
                            // The sub-category call is only enqueued here. Its response is
                            // delivered later on the main thread, so clearing the sub-category
                            // hash two lines below happens before that response stores the new
                            // hash.
                            loadSubCategories();

                            StaticUtility.rechargeRequestPojo.setAmount("");
                            StaticUtility.rechargeRequestPojo.setSub_category_hash_id("");

                            Log.d(logTag, "Retrofit Responce CATEGORY  " + StaticUtility.rechargeRequestPojo.getCategory());
                            //noinspection ConstantConditions
                            Log.d(logTag, "SUB CATEGORY  " + response.body().getPayload().get(1).getTitle());

                            // Setting null empties the discount field, which runs the discount
                            // watcher's empty branch. That branch resets comm to "0" and copies
                            // the amount text into the recharge amount.
                            discountInput.setText(null);
                            expandableDiscount.collapse();
                            amountInput.setHint("Amount");
                            amountInput.setEnabled(true);

                            if (expandableDiscount.isExpanded()) {
                                expandableDiscount.collapse();
                            }

                        } else {
                            // getActivity() is checked because the response may arrive after the
                            // fragment has been detached.
                            if (getActivity() != null) getActivity().onBackPressed();
                        }

                    } catch (NullPointerException | NumberFormatException | IndexOutOfBoundsException e) {
                        if (getActivity() != null) getActivity().onBackPressed();
                    }


                }

                @Override
                public void onFailure(Call<ParentListResponce> call, Throwable t) {
                    Log.d(logTag, "Retrofit Responce Failed  ");
                    if (getActivity() != null) getActivity().onBackPressed();
                }
            });


        } catch (Exception e) {
            // Catches failures raised while building or enqueuing the call. Failures in the
            // response are handled by the callback itself.
            e.printStackTrace();
            getActivity().onBackPressed();
        }

    }

    public void loadSubCategories() {

        // The request carries only the select field, and the first returned row is used as the
        // sub-category.
        CategoryRequest categoryRequest = new CategoryRequest();
        categoryRequest.setSelectField("title");

        try {
            Log.d(logTag, "retriveSubcategory");
            Call<CategoryResponce> call = ApiClient.getService().getCategory(categoryRequest, ApiEndpoints.getCategoriesRows);
            call.enqueue(new Callback<CategoryResponce>() {
                @Override
                public void onResponse(Call<CategoryResponce> call, Response<CategoryResponce> response) {

                    try {
                        if (response.body().getPayload() != null) {

                            Log.d(logTag, "" + response.message());

                            subcategoryText.setText(response.body().getPayload().get(0).getTitle());
                            StaticUtility.rechargeRequestPojo.setSub_category_hash_id("");
                            // Clearing the discount text triggers the discount watcher's reset
                            // before the new sub-category hash is written.
                            discountInput.getText().clear();
                            if (expandableDiscount.isExpanded()) {
                                expandableDiscount.collapse();
                            }
                            StaticUtility.rechargeRequestPojo.setSub_category_hash_id(response.body().getPayload().get(0).getHashId());
                            StaticUtility.rechargeRequestPojo.setSubCategory(response.body().getPayload().get(0).getTitle());

                            // Second call to loadLapuSettings. The sub-category hash is now set,
                            // so the following loadProductDetails requests the product.
                            loadLapuSettings();

                        } else {
                            getActivity().onBackPressed();
                        }

                    } catch (NullPointerException | NumberFormatException | IndexOutOfBoundsException e) {
                        getActivity().onBackPressed();
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponce> call, Throwable t) {

                    getActivity().onBackPressed();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            getActivity().onBackPressed();
        }

    }

    public void loadLapuSettings() {

        // Four setting keys are requested, but only the discount-or-commission setting is read in
        // this class.
        List<String> mySettingsList = new ArrayList<>();
        mySettingsList.add("_sale_tax_setting");
        mySettingsList.add("_lapu_has_discount_or_commission");
        mySettingsList.add("_current_day");
        mySettingsList.add("populate_current_date_as_default_date");

        LapuSettingRequest lapuSetting = new LapuSettingRequest();
        lapuSetting.setCurrentDaySystemFormat(1);
        lapuSetting.setSettingKey(mySettingsList);

        try {
            Log.d(logTag, "getLapuSetting");
            Call<LapuSettingResponce> call = ApiClient.getService().getLapuSetting(lapuSetting, ApiEndpoints.getSettingsGetAlt);
            call.enqueue(new Callback<LapuSettingResponce>() {
                @Override
                public void onResponse(Call<LapuSettingResponce> call, Response<LapuSettingResponce> response) {

                    try {
                        if (response.body().getPayload() != null) {

                            if (response.body().getPayload().getSettings() != null) {

                                // Any value other than "commission", ignoring case, selects
                                // Discount mode. The mode is stored in StaticUtility, where the
                                // watchers and the product step read it.
                                if (response.body().getPayload().getSettings().getLapuHasDiscountOrCommission().equalsIgnoreCase("commission")) {

                                    comDisText.setText("Commission");
                                    discountInput.setHint("Commission");
                                    StaticUtility.LapuHasDiscountOrCommission = "Commission";
                                } else {
                                    comDisText.setText("Discount");
                                    discountInput.setHint("Discount");
                                    StaticUtility.LapuHasDiscountOrCommission = "Discount";
                                }

                                // When the payload has no settings object, neither branch runs.
                                // The chain stops there and the form stays hidden behind the
                                // spinner.
                                loadProductDetails();
                            }


                        } else {
                            getActivity().onBackPressed();
                        }

                    } catch (NullPointerException | NumberFormatException e) {
                        getActivity().onBackPressed();
                    }
                }

                @Override
                public void onFailure(Call<LapuSettingResponce> call, Throwable t) {

                    getActivity().onBackPressed();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            getActivity().onBackPressed();
        }

    }

    public void loadProductDetails() {
        // The outstanding string was already rounded in onCreateView, and formatting it again with
        // "%.0f" leaves it unchanged.
        if (StaticUtility.limit != null) {
            limitText.setText(StaticUtility.limit);
            outstandingText.setText("" + String.format("%.0f", Float.parseFloat(StaticUtility.outstanding)));
        }

        SubCategoryRequest subCategoryRequest = new SubCategoryRequest();
        subCategoryRequest.setSelectField("title");
        subCategoryRequest.setIncludeParties(true);

        // A null hash does nothing. An empty hash only clears the amount field, and the amount
        // watcher ignores empty text. A product request is sent only for a non-empty hash.
        if (StaticUtility.rechargeRequestPojo.getSub_category_hash_id() != null) {
            if (StaticUtility.rechargeRequestPojo.getSub_category_hash_id().matches("")) {
                amountInput.setText("");
                amountInput.setHint("Amount");

            } else {

                amountInput.setText("");
                amountInput.setHint("Amount");

                subCategoryRequest.setSubCategory(StaticUtility.rechargeRequestPojo.getSub_category_hash_id());
                try {
                    Log.d(logTag, "retriveProduct");
                    Call<SubCategoryResponce> call = ApiClient.getService().getSubCategory(subCategoryRequest, ApiEndpoints.getProductsBySubCategory);
                    call.enqueue(new Callback<SubCategoryResponce>() {
                        @Override
                        public void onResponse(Call<SubCategoryResponce> call, Response<SubCategoryResponce> response) {

                            try {
                                if (response.body().getPayload() != null) {

                                    Log.d(logTag, "" + response.message());

                                    // Only the first product of the sub-category is used. An empty
                                    // list lands in the IndexOutOfBoundsException catch below.
                                    productText.setText(response.body().getPayload().get(0).getName());
                                    selectedProduct = response.body().getPayload().get(0);
                                    // Clearing the discount field triggers the watcher's reset,
                                    // which copies the still-empty amount text into the recharge
                                    // amount. The MRP writes that follow overwrite it, so this
                                    // order matters.
                                    discountInput.getText().clear();

                                    StaticUtility.rechargeRequestPojo.setMrp(selectedProduct.getMrp());
                                    StaticUtility.rechargeRequestPojo.setProduct_hash_id(selectedProduct.getHashId());
                                    StaticUtility.rechargeRequestPojo.setProductName(selectedProduct.getName());

                                    StaticUtility.rechargeRequestPojo.setRechargeAmount(selectedProduct.getMrp());
                                    StaticUtility.rechargeRequestPojo.setNetAmount(selectedProduct.getMrp());

                                    if (selectedProduct.getTax() == null) {
                                        StaticUtility.rechargeRequestPojo.setTax("0");
                                    } else {
                                        StaticUtility.rechargeRequestPojo.setTax(selectedProduct.getTax());
                                    }


                                    // Setting the MRP runs the amount watcher, which parses it as
                                    // an int. MRP "100" leaves the request at "100" and briefly
                                    // shows "100.0", which the next line replaces with "100". An
                                    // MRP that is not whole-number text makes that parse throw
                                    // through setText into the NumberFormatException catch, which
                                    // leaves the screen.
                                    amountInput.setText(selectedProduct.getMrp());
                                    rechAmountText.setText(selectedProduct.getMrp());

                                    // In commission mode the product's own discount fields are not
                                    // read. The request's discount type keeps its earlier value.
                                    if (StaticUtility.LapuHasDiscountOrCommission.equalsIgnoreCase("Commission")) {

                                        // Fixed maximum commission percentage
                                        maxDiscount = 4.2f;
                                        maxDiscountText.setText("Max. " + StaticUtility.LapuHasDiscountOrCommission + " is: " + maxDiscount + " %");
                                        expandableDiscount.expand();

                                    } else {
                                        // Party-wise rules take the discount and type from the
                                        // product's party-type entry whose id equals the selected
                                        // party's type.
                                        if (selectedProduct.getDiscount_rule() != null && selectedProduct.getDiscount_rule().equalsIgnoreCase("1")) {

                                            Log.d(logTag, "Party Wise Discount");

                                            List<PartyType> partyType = selectedProduct.getPartyTypes();

                                            // Every matching entry overwrites the previous one, so
                                            // the last match wins. With no match, maxDiscount, the
                                            // discount type and comm keep the values they already
                                            // had.
                                            for (int i = 0; i < partyType.size(); i++) {

                                                if (StaticUtility.selectedPartyDetails.getPartyType().equalsIgnoreCase(partyType.get(i).getPartytypeId())) {
                                                    maxDiscount = Float.parseFloat(partyType.get(i).getDiscount());
                                                    discountTypeValue = partyType.get(i).getDiscount_type();
                                                    // Comm is pre-filled with the party's maximum
                                                    // discount, although the discount field itself stays
                                                    // empty.
                                                    StaticUtility.rechargeRequestPojo.setComm(partyType.get(i).getDiscount());
                                                    if (partyType.get(i).getDiscount_type().equalsIgnoreCase("0")) {
                                                        maxDiscountText.setText("Max. " + StaticUtility.LapuHasDiscountOrCommission + " is: " + maxDiscount + " %");
                                                        StaticUtility.rechargeRequestPojo.setDecountType("0");
                                                    } else {

                                                        maxDiscountText.setText("Max. " + StaticUtility.LapuHasDiscountOrCommission + " is: " + maxDiscount + " flat");
                                                        StaticUtility.rechargeRequestPojo.setDecountType("1");
                                                    }
                                                }
                                            }

                                        } else {
                                            Log.d(logTag, "Single Discount");

                                            // A null or empty product discount gives a limit of 0.
                                            // Then any positive entry is flagged as over the
                                            // limit, and only an empty or zero entry passes.
                                            if (selectedProduct.getDiscount() != null && !selectedProduct.getDiscount().equalsIgnoreCase("")) {

                                                StaticUtility.rechargeRequestPojo.setComm("0");
                                                maxDiscount = Float.parseFloat(selectedProduct.getDiscount());
                                                StaticUtility.rechargeRequestPojo.setDecountType(selectedProduct.getDiscountType());
                                            } else {
                                                StaticUtility.rechargeRequestPojo.setComm("0");
                                                maxDiscount = 0f;
                                            }

                                            // The request's discount type decides how the limit is
                                            // labelled: "0" shows percent and any other value
                                            // shows flat.
                                            if (StaticUtility.rechargeRequestPojo.getDecountType().equalsIgnoreCase("0")) {

                                                discountTypeValue = StaticUtility.rechargeRequestPojo.getDecountType();
                                                maxDiscountText.setText("Max. " + StaticUtility.LapuHasDiscountOrCommission + " is: " + maxDiscount + " %");

                                            } else {

                                                discountTypeValue = StaticUtility.rechargeRequestPojo.getDecountType();
                                                maxDiscountText.setText("Max. " + StaticUtility.LapuHasDiscountOrCommission + " is: " + maxDiscount + " flat");
                                            }

                                        }

                                        expandableDiscount.expand();

                                    }

                                    // This is where the hidden form becomes visible, only after a
                                    // product has been applied.
                                    goButton.setVisibility(View.VISIBLE);
                                    discountTypeText.setVisibility(View.VISIBLE);
                                    recAmountLayout.setVisibility(View.VISIBLE);
                                    parentLayout.setVisibility(View.VISIBLE);
                                    noSimLayout.setVisibility(View.INVISIBLE);
                                    loadingIndicator.hide();

                                } else {
                                    getActivity().onBackPressed();
                                }

                            } catch (NullPointerException | NumberFormatException | IndexOutOfBoundsException e) {
                                getActivity().onBackPressed();
                            }
                        }

                        @Override
                        public void onFailure(Call<SubCategoryResponce> call, Throwable t) {

                            getActivity().onBackPressed();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    getActivity().onBackPressed();
                }
            }
        }

    }

    @Override
    public void onClick(View view) {

        // Dispatches on the clicked view's id for the three views this fragment registered itself
        // on.
        switch (view.getId()) {

            case R.id.back:

                getActivity().onBackPressed();
                break;
            case R.id.go:


                submitRecharge();
                break;

            case R.id.iv_last_tran:
                // The message is only a notice. The transactions are fetched by the call below and
                // shown when its listener fires.
                UtilityService.showToastMsg(getContext(), "Please wait!\nlast 10 transaction are loading...");
                fetchLastTransactions();
                break;


        }
    }

    private void submitRecharge() {

        try {
            // Rejects the submission when the party label reads "Party" or the request has an
            // empty party name.
            if (partyNameText.getText().toString().equalsIgnoreCase("Party") || StaticUtility.rechargeRequestPojo.getParty().equalsIgnoreCase("")) {

                Snackbar.make(rootView, "Go to Party List . and Select Party Again ..!", 0).show();
            } else if (amountInput.getText().toString().matches("")) {

                Snackbar.make(rootView, "Please Enter Amount", 0).show();
            } else {


                // Zero or a negative amount gets the "< 0" message. Text that is not a whole
                // number throws and ends up in the catch at the bottom.
                if (Integer.parseInt(amountInput.getText().toString()) > 0) {

                    // The displayed and stored recharge amounts must both be non-empty before a
                    // sale can start.
                    if (rechAmountText.getText().toString().equalsIgnoreCase("") || rechAmountText.getText() == null || StaticUtility.rechargeRequestPojo.getRechargeAmount().equalsIgnoreCase("")) {

                        Snackbar.make(rootView, "Recharge Amount Should not be Empty.", 0).show();

                    } else {

                        // Proceeds only when the category title chosen in loadParentCategories is
                        // "Lapu", ignoring case. Any other category falls through without a
                        // message.
                        if (StaticUtility.rechargeRequestPojo.getCategory().equalsIgnoreCase("Lapu")) {

                            // An empty discount, or one holding only ".", counts as no discount.
                            // Comm is forced to "0" and the recharge amount is appended to
                            // StaticUtility.logTextFile before launching.
                            if (discountInput.getText().toString().equalsIgnoreCase("") || discountInput.getText().toString().equalsIgnoreCase(".")) {

                                StaticUtility.rechargeRequestPojo.setComm("0");
                                StaticUtility.logTextFile.append(logTag + " : Rech. Amo. " + StaticUtility.rechargeRequestPojo.getRechargeAmount());
                                Intent intent = new Intent(getActivity(), ServiceControler.class);
                                intent.putExtra("service", "lapuSale");
                                getActivity().startActivity(intent);
                            } else {

                                // A discount above maxDiscount blocks the launch. Otherwise the
                                // comm already written by the discount watcher is used unchanged.
                                if (Float.parseFloat(discountInput.getText().toString()) > maxDiscount) {

                                    Snackbar.make(rootView, "Max. " + StaticUtility.LapuHasDiscountOrCommission + " is: " + maxDiscount, 0).show();

                                } else {

                                    // The intent carries only the service name, so
                                    // ServiceControler is started without the request in its
                                    // extras. The request stays in
                                    // StaticUtility.rechargeRequestPojo.
                                    Intent intent = new Intent(getActivity(), ServiceControler.class);
                                    intent.putExtra("service", "lapuSale");
                                    getActivity().startActivity(intent);
                                }
                            }

                        }
                    }

                } else {

                    Snackbar.make(rootView, "Amount should not be < 0.", 0).show();
                }


            }


        } catch (Exception e) {
            // Every failure in the checks is logged only, so the user sees no message in that
            // case.
            Log.d("error", "GO Error");
            e.printStackTrace();
        }

    }


    private void fetchLastTransactions() {
        try {
            // The request is keyed by the selected party's hash id. Only JSONException from
            // creating or loading it is caught here.
            LastTransactionRequest request = new LastTransactionRequest(getContext(), StaticUtility.selectedPartyDetails.getHashId());
            request.load(new ReportSelectionListener() {
                @Override
                public void onReportSelected(List<AaDatum> reportList, int status, String message) {

                    // Status 1 means success and shows the list. Any other status shows the
                    // returned message as a toast.
                    if (status == 1) {
                        callDisplayLastTransactions(LapuRechargeFragment.this, reportList);
                    } else {
                        UtilityService.showToastMsg(getContext(), message);
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the ListView field of the same name. The bare name is the data list,
     * and "this.transactionList" is the view.
     */
    private void displayLastTransactions(List<AaDatum> transactionList) {

        System.out.println("displayLastTran " + transactionList.size());
        // The sheet view and the BottomSheetDialog are built only on the first call. Later calls reuse them and
        // refresh only the title and the adapter.
        if (lastTranSheet == null) {

            View tempView = LayoutInflater.from(getActivity()).inflate(R.layout.botton_sheet_last_transaction, null);
            this.transactionList = tempView.findViewById(R.id.lv_last_transaction_list);
            this.transactionList.setDivider(null);
            this.closeButton = tempView.findViewById(R.id.iv_close_dialog);
            this.partyTitleText = tempView.findViewById(R.id.tv_party_name);


            lastTranSheet = new BottomSheetDialog(getActivity());
            lastTranSheet.setContentView(tempView);
        }

        // The title and close listener are set on every call, so they follow the currently
        // selected party.
        partyTitleText.setText(StaticUtility.selectedPartyDetails.getName());

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide() keeps the dialog object, so the cached lastTranSheet can be shown again
                // on the next call.
                lastTranSheet.hide();
            }
        });

        // A new adapter is built for each result, replacing the previous list contents.
        LastTransactionAdapter lastTransactionAdapter = new LastTransactionAdapter(getActivity(), transactionList);
        this.transactionList.setAdapter(lastTransactionAdapter);

        lastTranSheet.show();
    }

    /**
     * Static forwarder that lets the anonymous listener in fetchLastTransactions reach the private
     * display method through an explicit fragment reference.
     */
    public static void callDisplayLastTransactions(LapuRechargeFragment fragment, List<AaDatum> reportList) {
        fragment.displayLastTransactions(reportList);
    }
}
