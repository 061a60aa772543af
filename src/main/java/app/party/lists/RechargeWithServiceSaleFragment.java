/*
 * Runs a sales screen where recharges and service products go into one cart and are submitted
 * together for the party held in StaticUtility.selectedPartyDetails. Each recharge is tied to a
 * sub category product, a recharge sim and a mobile id. Setup is a chain of network calls:
 * loadCategory leads to loadSubCategories, then loadLapuSettings, then showPartyDetails, while
 * loadServiceProducts runs beside it. Each add appends one cart entry to addedProducts and one
 * price record to StaticUtility.singlrProductPrices, and totals come from SaleTotalCalculator.
 * Proceeding runs showFinalAmountDetails, checkLimitAndSubmit, the location permission and
 * settings checks, fetchLocation and showPaymentDialog, and ends in submitRechargeSale, which
 * builds StaticUtility.rechargeRequest and starts ServiceControler.
 */
package app.party.lists;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.accessoriessale.cartsale.SinglrProductPrice;
import com.brivitra.r_sales.models.allreports.party_report.AaDatum;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.dashboard.parentlist.ParentListRequest;
import com.brivitra.r_sales.models.dashboard.parentlist.ParentListResponce;
import com.brivitra.r_sales.models.dashboard.parentlist.Payload;
import com.brivitra.r_sales.models.service.products.ServiceProductListResponse;
import com.brivitra.r_sales.models.topup.AddedTopUpProducts;
import com.brivitra.r_sales.models.topup.category.CategoryRequest;
import com.brivitra.r_sales.models.topup.category.CategoryResponce;
import com.brivitra.r_sales.models.topup.lapusetting.LapuSettingRequest;
import com.brivitra.r_sales.models.topup.lapusetting.LapuSettingResponce;
import com.brivitra.r_sales.models.topup.lapusetting.Settings;
import com.brivitra.r_sales.models.topup.recharge.RechargeRequest;
import com.brivitra.r_sales.models.topup.rechargesim.RechargeSim;
import com.brivitra.r_sales.models.topup.rechargesim.RechargeSimRequest;
import com.brivitra.r_sales.models.topup.rechargesim.RechargeSimResponce;
import com.brivitra.r_sales.models.topup.subcategory.PartyType;
import com.brivitra.r_sales.models.topup.subcategory.SubCategoryRequest;
import com.brivitra.r_sales.models.topup.subcategory.SubCategoryResponce;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClient;
import app.api.ApiClientHolder;
import app.api.ApiEndpoints;
import app.reports.listener.LastTransactionRequest;
import app.reports.listener.ReportSelectionListener;
import app.location.GpsRegistrar;
import app.location.GpsStatusListener;
import app.location.LocationCallback;
import app.location.LocationTracker;
import app.network.NetworkChecker;
import app.network.RequestKeyGenerator;
import app.report.adapter.LastTransactionAdapter;
import app.adapter.sale.ProductListAdapter;
import app.adapter.topup.AddedTopUpAdapter;
import app.adapter.topup.IndProductAdapter;
import app.adapter.topup.RechargeSimAdapter;
import app.adapter.topup.SubCategoryAdapter;
import app.sale.accessory.SaleTotalCalculator;
import app.sale.accessory.SaleTotals;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class RechargeWithServiceSaleFragment extends Fragment implements View.OnClickListener {
    public EditText mobileIdField, confirmMobileIdField;
    public EditText transactionIdField;
    public EditText serviceQuantityField, serviceDiscountField;
    public EditText mrpInput, rechargeAmountField;

    public RecyclerView addedProductsList;
    public MaterialSpinner operationSpinner;
    /**
     * Static, so it can be reached without a fragment instance. It is replaced by a new adapter on
     * every cart addition and set to null in onDestroyView, so no adapter from a finished view
     * stays referenced.
     */
    public static AddedTopUpAdapter addedProductAdapter;

    public View rootView;
    public ImageView backButton;
    public Button addRechargeButton, rechargeProceedButton;

    public ImageView lastTransactionButton;

    public Dialog loadingDialog;

    public NestedScrollView detailsScrollView;
    public LinearLayout errorLayout;
    public TextView
            limitText,
            outstandingText,
            partyNameText,
            bitNameText,
            areaNameText,
            categoryNameText,
            subCategoryNameText,
            productNameText,
            maxDiscountText,
            netAmountText,
            taxText,
            rechargeSimNameText,
            serviceNameText,
            servicePriceText,
            serviceTaxText,
            serviceMaxDiscountText,
            serviceNetAmountText;

    public EditText discountInput;

    public LinearLayout
            emptyCartLayout,
            selectSubCategoryLayout,
            selectProductLayout,
            fillRechargeLayout,
            maxDiscountLayout,
            selectRechargeSimLayout,
            rechargeSimDetailsLayout,
            transactionIdLayout,
            selectServiceLayout,
            serviceCalcLayout,
            serviceMaxDiscountLayout,
            addServiceLayout,
            addedProductsLayout,
            editMrpLayout,
            editDiscountLayout,
            editRechargeAmountLayout;

    /**
     * Settings payload stored by loadLapuSettings; once it arrives, showPartyDetails reveals the
     * screen.
     */
    public Settings lapuSettings;

    /**
     * Category picked by loadCategory as the entry at index 2 of the parent list. Its hash id
     * filters subCategories and is sent as the request's category.
     */
    public Payload selectedCategory;
    /**
     * Sub categories whose parent id matches selectedCategory. loadSubCategories appends to this
     * list without clearing it.
     */
    public List<com.brivitra.r_sales.models.topup.category.Payload> subCategories;
    /**
     * Products of the chosen sub category, kept only when their party type classes contain the
     * party's type. onSubCategorySelected clears it each time it runs.
     */
    public List<com.brivitra.r_sales.models.topup.subcategory.Payload> subCategoryProducts;

    public com.brivitra.r_sales.models.topup.category.Payload selectedSubCategory;

    /**
     * Services offered in the service sheet. With an empty cart this is the same list object as
     * serviceProducts; otherwise it is a new list without the ids already in the cart.
     */
    public List<com.brivitra.r_sales.models.service.products.Payload> filteredServiceProducts;


    /**
     * The cart. Recharge entries have product type "recharge" and services have "service". An
     * entry's position becomes its JSON key in submitRechargeSale.
     */
    public List<AddedTopUpProducts> addedProducts;
    /**
     * Null until handleServiceProductsResponse gets status 1; showServiceProductList refuses to
     * open while it is null.
     */
    public List<com.brivitra.r_sales.models.service.products.Payload> serviceProducts;
    public com.brivitra.r_sales.models.topup.subcategory.Payload selectedProduct;

    /**
     * Spinner labels, whose index also selects behaviour. Index 0 is the placeholder, 1 is "sale",
     * which needs a transaction id, and 2 is "sale-recharge", which does not. addRecharge stores
     * the label found at the selected index.
     */
    public List<String> operationNames;
    public List<RechargeSim> rechargeSims;
    public RechargeSim selectedRechargeSim;
    public com.brivitra.r_sales.models.service.products.Payload selectedServiceProduct;

    public BottomSheetDialog
            itemListDialog,
            serviceProductListDialog,
            finalAmountDialog,
            lastTransactionDialog;


    public ListView lastTransactionList;
    public ImageView closeLastTransactionButton;
    public TextView lastTransactionPartyName;


    public String logTag = "RechargeSale";
    public int mrpValue = 0;
    /**
     * Boxed and null until onProductSelected sets it. The discount watcher compares against it, so
     * a discount typed before any product is chosen throws inside that watcher and is caught
     * there.
     */
    public Float maxDiscount;
    public String discountTypeValue;
    /**
     * Tax rate text of the selected service, set in onServiceProductSelected.
     * calculateProductDiscount divides by this value plus 100, so it must be set before any
     * service discount is computed.
     */
    public String taxRate;
    /**
     * Set to "1" (pay now) or "0" (pay later) by the final sheet's buttons, and read later by
     * fetchLocation when it opens the payment dialog.
     */
    public String paymentMode = "";
    public String remark = "";
    /**
     * Unit count for the selected service; an empty quantity field counts as 1.
     */
    public int serviceQuantity;
    public LocationRequest locationRequest;

    /**
     * discountValue is written by the recharge discount watcher, the service discount watcher and
     * addServiceProduct's defaulting, so it holds whichever discount was entered last. addRecharge
     * and addServiceProduct copy it as the per-piece discount.
     */
    public float discountValue, pendingDiscount, pendingTaxRate, taxPercent, serviceMaxDiscount;
    /**
     * Registered while the field initialises, because AndroidX requires registerForActivityResult
     * to be called before the fragment is created. The permission result goes to
     * onLocationPermissionResult.
     */
    private ActivityResultLauncher<String> locationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                onLocationPermissionResult(isGranted);
            });

    public RechargeWithServiceSaleFragment() {
    }




    /**
     * Binds every view, wires the listeners, seeds the operation spinner and resets the shared
     * price list, then hides the content and starts loading. The scroll view stays invisible until
     * showPartyDetails runs at the end of the load chain.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root does not take its layout parameters from
        // container.
        rootView = inflater.inflate(R.layout.fragment_recharge_with_service_sale, null, false);
        backButton = rootView.findViewById(R.id.iv_back);
        detailsScrollView = rootView.findViewById(R.id.nsp_details_views);
        errorLayout = rootView.findViewById(R.id.ll_error);


        limitText = rootView.findViewById(R.id.tv_limit);
        outstandingText = rootView.findViewById(R.id.tv_outstanding);
        partyNameText = rootView.findViewById(R.id.tv_partyName);
        bitNameText = rootView.findViewById(R.id.tv_bit_name);
        areaNameText = rootView.findViewById(R.id.tv_area_name);
        categoryNameText = rootView.findViewById(R.id.tv_category_name);
        subCategoryNameText = rootView.findViewById(R.id.tv_sub_category_name);
        productNameText = rootView.findViewById(R.id.tv_product_name);
        maxDiscountText = rootView.findViewById(R.id.tv_max_dis);
        netAmountText = rootView.findViewById(R.id.tv_net_amount);
        taxText = rootView.findViewById(R.id.tv_tax);
        rechargeSimNameText = rootView.findViewById(R.id.tv_recharge_sim_name);
        serviceNameText = rootView.findViewById(R.id.tv_service_name);
        servicePriceText = rootView.findViewById(R.id.tv_service_price);
        serviceTaxText = rootView.findViewById(R.id.tv_service_tax);
        serviceMaxDiscountText = rootView.findViewById(R.id.tv_service_max_dis);
        serviceNetAmountText = rootView.findViewById(R.id.tv_service_net_amount);


        emptyCartLayout = rootView.findViewById(R.id.ll_empty_cart);
        selectSubCategoryLayout = rootView.findViewById(R.id.ll_select_sub_category);
        selectProductLayout = rootView.findViewById(R.id.ll_select_product);
        fillRechargeLayout = rootView.findViewById(R.id.ll_fill_recharge_details);
        maxDiscountLayout = rootView.findViewById(R.id.ll_max_discount);
        selectRechargeSimLayout = rootView.findViewById(R.id.ll_select_recharge_sim);
        rechargeSimDetailsLayout = rootView.findViewById(R.id.ll_recharge_sim_details);
        transactionIdLayout = rootView.findViewById(R.id.ll_tran_id);
        selectServiceLayout = rootView.findViewById(R.id.ll_select_service);
        serviceCalcLayout = rootView.findViewById(R.id.ll_service_cal_detail);
        serviceMaxDiscountLayout = rootView.findViewById(R.id.ll_service_max_discount);
        addServiceLayout = rootView.findViewById(R.id.ll_add_service);
        addedProductsLayout = rootView.findViewById(R.id.ll_added_product_details);

        editMrpLayout = rootView.findViewById(R.id.ll_edit_mrp);
        editDiscountLayout = rootView.findViewById(R.id.ll_edit_disc);
        editRechargeAmountLayout = rootView.findViewById(R.id.ll_edit_rech_amo);


        mrpInput = rootView.findViewById(R.id.et_mrp);
        discountInput = rootView.findViewById(R.id.et_disc);
        rechargeAmountField = rootView.findViewById(R.id.et_recharge_amo);
        mobileIdField = rootView.findViewById(R.id.et_mob_id);
        confirmMobileIdField = rootView.findViewById(R.id.et_confirm_mob_id);
        transactionIdField = rootView.findViewById(R.id.et_tran_id);
        serviceQuantityField = rootView.findViewById(R.id.et_service_qty);
        serviceDiscountField = rootView.findViewById(R.id.et_service_disc);

        addedProductsList = rootView.findViewById(R.id.rv_added_product_list);
        operationSpinner = rootView.findViewById(R.id.msp_select_operation);


        addRechargeButton = rootView.findViewById(R.id.btn_add_recharge);
        rechargeProceedButton = rootView.findViewById(R.id.btn_recharge_proceed);


        lastTransactionButton = rootView.findViewById(R.id.iv_last_tran);

        // All of these clicks go to onClick, which dispatches on the view id.
        backButton.setOnClickListener(this);
        selectSubCategoryLayout.setOnClickListener(this);
        selectProductLayout.setOnClickListener(this);
        selectServiceLayout.setOnClickListener(this);
        addRechargeButton.setOnClickListener(this);
        addServiceLayout.setOnClickListener(this);
        selectRechargeSimLayout.setOnClickListener(this);
        rechargeProceedButton.setOnClickListener(this);
        lastTransactionButton.setOnClickListener(this);


        addedProducts = new ArrayList<>();
        subCategories = new ArrayList<>();
        subCategoryProducts = new ArrayList<>();
        rechargeSims = new ArrayList<>();
        operationNames = new ArrayList<>();
        // A new shared price list, so this screen starts with no price records left over from
        // earlier screens.
        StaticUtility.singlrProductPrices = new ArrayList<>();
        // Order matters: the spinner listener and validateAndAddRecharge both branch on these
        // positions.
        operationNames.add("Select Operation");
        operationNames.add("sale");
        operationNames.add("sale-recharge");
        ArrayAdapter aa = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, operationNames);
        operationSpinner.setAdapter(aa);
        operationSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Only position 1, "sale", shows the transaction id field; the placeholder and
                // "sale-recharge" hide it.
                switch (position) {
                    case 0:
                        transactionIdLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        transactionIdLayout.setVisibility(View.VISIBLE);

                        break;
                    case 2:
                        transactionIdLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });


        mrpInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(logTag, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(logTag, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }

            // Runs on every MRP edit, including the setText call in onProductSelected. The text is
            // read with Integer.parseInt, so it must be a whole number without a decimal point.
            // Afterwards the net amount label is recomputed.
            @Override
            public void afterTextChanged(Editable s) {
                Log.d(logTag, "afterTextChanged " + s);
                // An empty MRP is ignored. With a percent (type "0") or a flat discount, the
                // recharge amount equals the MRP.
                if (!s.toString().matches("")) {
                    mrpValue = Integer.parseInt(s.toString());
                    rechargeAmountField.setText(mrpInput.getText().toString());
                    discountInput.setTextColor(Color.BLACK);
                    int value;
                    value = Integer.parseInt(mrpInput.getText().toString());
                    Double discountCalValue = 0.0;

                    if (!discountInput.getText().toString().equalsIgnoreCase("")) {
                        if (selectedProduct.getDiscountType().equalsIgnoreCase("0")) {
                            discountCalValue = ((Double.parseDouble(discountInput.getText().toString())
                                    * Integer.parseInt(mrpInput.getText().toString())) / 100);
                            rechargeAmountField.setText(mrpInput.getText().toString() + "");
                        } else {
                            rechargeAmountField.setText(mrpInput.getText().toString() + "");

                        }

                    } else {
                        // Reached only when the discount field is empty. discountCalValue is still
                        // 0.0 here, so an MRP of 120 writes "120.0" into the recharge amount.
                        rechargeAmountField.setText((discountCalValue + value) + "");

                    }
                    // The net amount is the MRP minus calculateRechargeDiscount, so the MRP must
                    // be non-empty here, which the outer check guarantees.
                    refreshRechargeNetAmount();
                }
            }
        });

        discountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.d(logTag, "beforeTextChanged " + s + " " + start + " " + count + " " + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(logTag, "onTextChanged " + s + " " + start + " " + before + " " + count);
            }

            // Checks the typed discount against maxDiscount and keeps discountValue in step with
            // it. Above the limit, the text turns red, discountValue becomes 0 and the limit label
            // appears. For example, with maxDiscount 5, typing 7 gives discountValue 0, so the net
            // amount equals the MRP. A lone "." also counts as 0. Any exception, such as a parse
            // error or a null maxDiscount, is caught and printed, and the earlier label values
            // stay.
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!s.toString().isEmpty()) {
                        Log.d(logTag, "afterTextChanged " + s);
                        if (!s.toString().matches("") && !s.toString().equalsIgnoreCase(".")) {
                            // Caps the field at four characters once a valid value is typed,
                            // enough for "12.5".
                            discountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                            if (Float.parseFloat(s.toString()) > maxDiscount) {
                                discountInput.setTextColor(Color.RED);
                                discountValue = 0;
                                if (selectedProduct.getDiscountType().equalsIgnoreCase("0")) {
                                    maxDiscountText.setText("Max. Disc. is: " + maxDiscount + " %");
                                } else {
                                    maxDiscountText.setText("Max. Disc. is:  is: " + maxDiscount + " Flat");
                                }
                                maxDiscountLayout.setVisibility(View.VISIBLE);
                            } else {
                                discountInput.setTextColor(Color.BLACK);
                                maxDiscountLayout.setVisibility(View.GONE);
                                discountValue = Float.parseFloat(s.toString());
                                if (Float.parseFloat(s.toString()) > 0) {
                                    maxDiscountLayout.setVisibility(View.GONE);
                                    discountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

                                    // A positive discount with no MRP shows a warning instead of
                                    // computing. The refresh that follows needs an MRP to parse,
                                    // and a failure there lands in the catch below.
                                    if (mrpInput.getText().toString().matches("")) {
                                        Snackbar.make(rootView.findViewById(R.id.parent), "Amount is Empty.", Snackbar.LENGTH_LONG)
                                                .show();
                                    } else {
                                        discountInput.setTextColor(Color.BLACK);
                                        int value;
                                        value = Integer.parseInt(mrpInput.getText().toString());
                                        if (selectedProduct.getDiscountType().equalsIgnoreCase("0")) {
                                            Double discountCalValue;
                                            discountCalValue = Double.parseDouble(s.toString());
                                            discountCalValue = ((discountCalValue * Integer.parseInt(mrpInput.getText().toString())) / 100);

                                        } else {
                                            Double discountCalValue = Double.parseDouble(s.toString());
                                        }
                                    }
                                }
                            }
                            // Recomputes the net amount from discountValue through
                            // calculateRechargeDiscount; after the over-limit branch that value is
                            // 0.
                            refreshRechargeNetAmount();
                        } else {
                            discountValue = 0;
                            refreshRechargeNetAmount();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        serviceQuantityField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // An empty quantity counts as 1, so the net amount can still be computed while the
            // user retypes. Any other text is parsed as a whole number.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    serviceQuantity = 1;
                    refreshServiceNetAmount();
                } else {
                    serviceQuantity = Integer.parseInt(serviceQuantityField.getText().toString());
                    refreshServiceNetAmount();
                }


            }
        });
        serviceDiscountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Ignores empty text and a lone ".". A value above serviceMaxDiscount shows the limit
            // and sets discountValue to 0; for example, a limit of 10 and an input of 15 give a
            // discount of 0. Clearing the field leaves discountValue unchanged.
            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty() && !s.toString().equalsIgnoreCase("") && !s.toString().equalsIgnoreCase(".")) {

                    if (Float.parseFloat(s.toString()) > serviceMaxDiscount) {
                        serviceMaxDiscountText.setText("Max Discount is : " + serviceMaxDiscount);
                        serviceMaxDiscountLayout.setVisibility(View.VISIBLE);
                        discountValue = 0;
                    } else {
                        discountValue = Float.parseFloat(s.toString());
                        serviceMaxDiscountLayout.setVisibility(View.GONE);
                    }
                    refreshServiceNetAmount();
                }
            }
        });

        // The content and error views stay hidden until the load chain either reveals the details
        // or calls showError.
        detailsScrollView.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
        // The loading dialog must exist before loadCategory runs, because its callbacks show and
        // hide it.
        createLoadingDialog();
        // The category load and the service load run side by side, and their callbacks write
        // different fields.
        loadCategory();
        loadServiceProducts();
        return rootView;
    }

    /**
     * Clears the static adapter reference when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        addedProductAdapter = null;
    }

    /**
     * Validates the selected service and appends it to the cart, using the price, net amount and
     * discount already shown by refreshServiceNetAmount. The quantity must be non-empty and above
     * zero. An empty discount becomes "0", which fires the discount watcher and resets
     * discountValue to 0. A discount above serviceMaxDiscount only shows a toast and adds nothing.
     */
    private void addServiceProduct() {
        hideKeyboard(getContext(), serviceQuantityField.getRootView());
        hideKeyboard(getContext(), serviceDiscountField.getRootView());

        if (!serviceQuantityField.getText().toString().isEmpty() && !(Float.parseFloat(serviceQuantityField.getText().toString()) <= 0)) {
            if (serviceDiscountField.getText().toString().isEmpty()) {
                serviceDiscountField.setText("0");
            }
            if (Float.parseFloat(serviceDiscountField.getText().toString()) > serviceMaxDiscount) {
                Toast.makeText(getActivity(), "Max Discount is " + serviceMaxDiscount, Toast.LENGTH_LONG).show();
            } else {
                AddedTopUpProducts addedProducts1 = new AddedTopUpProducts();
                SinglrProductPrice singlrProductPrice = new SinglrProductPrice();
                String price = servicePriceText.getText().toString();

                // Tax is charged on the net amount after discount. A net of 180 at 18 percent
                // gives 32.4, so mTax reads "32.40 (18% )" and totalAmount reads "212.40".
                Double tax = (Float.parseFloat(serviceNetAmountText.getText().toString()) / 100.0) * Float.parseFloat(selectedServiceProduct.getTax());
                String mTax = String.format("%.2f", tax) + " (" + selectedServiceProduct.getTax() + "% )";
                String totalAmount = String.format("%.2f", Float.parseFloat(serviceNetAmountText.getText().toString()) + tax);
                String netAmount = serviceNetAmountText.getText().toString();
                // Total discount for the whole quantity, after the tax-reverse and inclusive
                // adjustments in calculateProductDiscount.
                String mDiscount = calculateProductDiscount();

                singlrProductPrice.setPrice(price);
                singlrProductPrice.setTotal_amount(totalAmount);
                singlrProductPrice.setEnter_dis(mDiscount);
                singlrProductPrice.setGst(mTax);
                singlrProductPrice.setNet_amount(netAmount);
                // The price record carries the service's maximum discount, while the cart entry
                // carries the computed discount.
                singlrProductPrice.setDiscount(Float.toString(serviceMaxDiscount));
                singlrProductPrice.setProduct_id(selectedServiceProduct.getHashId());

                addedProducts1.setProductName(selectedServiceProduct.getTitle());
                addedProducts1.setProduct_id(selectedServiceProduct.getHashId());
                addedProducts1.setDiscount_type(selectedServiceProduct.getDiscountType());
                addedProducts1.setPrice(price);
                addedProducts1.setQuantity(Integer.toString(serviceQuantity));
                addedProducts1.setDiscount(mDiscount);
                // The per-piece discount is the entered value only when the computed total is
                // positive. A service that does not allow discounts therefore records "0".
                if (Float.parseFloat(mDiscount) > 0) {
                    addedProducts1.setPerPieceDis(Float.toString(discountValue));
                } else {
                    addedProducts1.setPerPieceDis("0");
                }
                addedProducts1.setTax(mTax);
                addedProducts1.setActualTax(selectedServiceProduct.getTax());
                addedProducts1.setNetAmount(netAmount);
                addedProducts1.setTotalAmount(totalAmount);
                addedProducts1.setProductType("service");
                // The cart entry and the price record are appended together, here and in
                // addRecharge, so both lists grow in the same order.
                addedProducts.add(addedProducts1);
                StaticUtility.singlrProductPrices.add(singlrProductPrice);

                // A new adapter is built on every addition, which also refreshes the static
                // reference.
                addedProductAdapter = new AddedTopUpAdapter(getActivity(), "recharge", addedProducts);
                addedProductsList.setLayoutManager(new LinearLayoutManager(getActivity()));
                addedProductsList.setAdapter(addedProductAdapter);
                addedProductAdapter.notifyDataSetChanged();

                // Resets the service section, so the next service has to be picked again.
                serviceNameText.setText("Add Service");
                serviceCalcLayout.setVisibility(View.GONE);
                emptyCartLayout.setVisibility(View.GONE);
                addedProductsLayout.setVisibility(View.VISIBLE);
            }


        } else {
            Toast.makeText(getActivity(), "Quantity field must not be empty or zero", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Explains why location is needed. Grant starts the same permission request as
     * checkLocationPermission; Cancel just closes the dialog, and the submission goes no further.
     */
    private void showLocationRationale() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(com.brivitra.r_sales.R.layout.dialog_ask_location);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
        Button mbtnCancel = dialog.findViewById(com.brivitra.r_sales.R.id.btn_cancel);
        Button mbtnGrant = dialog.findViewById(com.brivitra.r_sales.R.id.btn_grant);
        mbtnGrant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeWithServiceSaleFragment.this.locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                dialog.dismiss();
            }
        });
        mbtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns the total discount for the selected service across serviceQuantity. Flat type "1"
     * multiplies the unit discount by the quantity. Any other type takes that percent of the unit
     * price, times the quantity. An allowDiscount other than "1" gives "0". Example: price 100, 10
     * percent and quantity 2 give "20.00". With the inclusive tax setting and taxRate 18, that
     * becomes 20 × 100 / 118 = 16.95. DecimalFormat "#.##" drops trailing zeros, so 20.00 is
     * returned as "20".
     */
    private String calculateProductDiscount() {

        int quantity = serviceQuantity;
        float disVal = discountValue;
        float priceVal = Float.parseFloat(servicePriceText.getText().toString());

        String disOfLapuWise = "";
        if (StaticUtility.settingsDetails != null) {
            if (StaticUtility.settingsDetails.getTaxReverseInDiscount().equalsIgnoreCase("1")) {
                // With tax reverse on, the typed discount is treated as tax-inclusive and the tax
                // is backed out. Example: 11.8 with the service taxRate 18 gives 11.8 * 100 / 118 = 10.
                disVal = (disVal * 100) / (Float.parseFloat(taxRate) + 100);
            }
        }

        // Services use only their own allow flag and discount type, with no party-wise rule as
        // recharges have.
        if (selectedServiceProduct.getAllowDiscount().equalsIgnoreCase("1")) {
            if (selectedServiceProduct.getDiscountType().equalsIgnoreCase("1")) {
                disOfLapuWise = String.format("%.2f", disVal * quantity);
            } else {
                disOfLapuWise = String.format("%.2f", priceVal * disVal / 100 * quantity);
            }
        } else {
            disOfLapuWise = "0";
        }

        DecimalFormat df = new DecimalFormat("#.##");

        String discountAmount = "";
        // StaticUtility.taxSetting must be non-null here, and only the value "inclusive" changes
        // the amount.
        if (StaticUtility.taxSetting.equalsIgnoreCase("inclusive")) {
            discountAmount = df.format((Float.parseFloat(disOfLapuWise) * 100) / (Float.parseFloat(taxRate) + 100));
        } else {
            discountAmount = df.format(Float.parseFloat(disOfLapuWise));
        }
        return discountAmount;
    }

    /**
     * Returns the discount for one recharge unit as a "%.2f" string. With discount rule "1", the
     * type comes from the party type that matches the selected party, and no match gives "0".
     * Otherwise the type comes from the product itself. Type "1" is flat; anything else is a
     * percent of the MRP. For example, MRP 200 at 2 percent gives "4.00", and a flat 5 gives
     * "5.00".
     */
    private String calculateRechargeDiscount() {

        float disVal = discountValue;
        float priceVal = Float.parseFloat(mrpInput.getText().toString());

        String disOfLapuWise = "";
        if (StaticUtility.settingsDetails != null) {
            if (StaticUtility.settingsDetails.getTaxReverseInDiscount().equalsIgnoreCase("1")) {
                // Uses the selected recharge product's taxPercent; with 18, a typed 5.9 becomes 5.
                disVal = (disVal * 100) / (taxPercent + 100);
            }
        }
        if (selectedProduct.getDiscount_rule().equalsIgnoreCase("1")) {
            PartyType partyType = findPartyType(selectedProduct.getPartyTypes());
            if (partyType != null) {
                if (partyType.getDiscount_type().equalsIgnoreCase("1")) {
                    disOfLapuWise = String.format("%.2f", disVal);
                } else {
                    disOfLapuWise = String.format("%.2f", priceVal * disVal / 100);
                }
            } else {
                disOfLapuWise = "0";
            }
        } else {
            if (selectedProduct.getDiscountType().equalsIgnoreCase("1")) {
                disOfLapuWise = String.format("%.2f", (disVal));
            } else {
                disOfLapuWise = String.format("%.2f", priceVal * disVal / 100);
            }
        }
        Log.d(logTag, disOfLapuWise);
        return disOfLapuWise;
    }

    /**
     * A granted permission continues to the location settings check. A refusal shows the
     * permission info and stops the submission.
     */
    private void onLocationPermissionResult(Boolean isGranted) {
        if (isGranted) {
            requestLocationUpdates();
        } else {
            UtilityService.permissionInfo(getActivity());
        }
    }

    /**
     * End state of the load chain on failure: hides the loader and the details, then shows the
     * error layout and a toast.
     */
    private void showError(String message) {
        loadingDialog.hide();
        detailsScrollView.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.VISIBLE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Location gate between the limit check and the payment dialog. Each branch reaches
     * requestLocationUpdates once permission is held or granted.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION")
                != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    "android.permission.ACCESS_FINE_LOCATION")) {
                showLocationRationale();
            } else {
                locationPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            }
        } else {
            // Permission has already been granted
            requestLocationUpdates();
        }
    }

    /**
     * Closes the final sheet, then requires at least one recharge entry; a cart with only services
     * shows "Please Add Product". The available limit is the over limit minus the outstanding,
     * both parsed as floats. For example, 10000 and 7000 leave 3000, so a final amount of 3200 is
     * refused and 2900 goes on to the location check.
     */
    private void checkLimitAndSubmit(final String paymentstatus) {
        if (finalAmountDialog.isShowing()) {
            finalAmountDialog.dismiss();
        }
        boolean isRecharge = false;
        for (AddedTopUpProducts aa : addedProducts) {
            if (aa.getProductType().equalsIgnoreCase("recharge")) {
                isRecharge = true;
                break;
            }
        }
        if (isRecharge) {
            Float pendingLimit = Float.parseFloat(StaticUtility.selectedPartyDetails.getOverLimit()) - Float.parseFloat(StaticUtility.selectedPartyDetails.getOutstanding());
            SaleTotalCalculator saleTotalCalculator = new SaleTotalCalculator();
            SaleTotals saleTotals = saleTotalCalculator.calculateTotals();
            Float amount = Float.parseFloat(saleTotals.getFinalAmount());

            if (amount > pendingLimit) {
                Snackbar.make(rootView, "Limit Crossed , please check the Party limit.", Snackbar.LENGTH_LONG)
                        .show();
            } else {
                checkLocationPermission();
            }
        } else {
            Snackbar.make(rootView, "Please Add Product", Snackbar.LENGTH_LONG)
                    .show();
        }

    }

    /**
     * One reusable loader for the load chain and the sub category and sim fetches. Callers show
     * and hide it rather than dismissing it.
     */
    private void createLoadingDialog() {
        loadingDialog = new Dialog(getActivity());
        loadingDialog.setContentView(com.brivitra.r_sales.R.layout.dialog_loading);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(true);
    }

    /**
     * Last gate before submission. When NetworkChecker.checkInternet returns 1, only the
     * connection dialog opens and nothing is submitted. Otherwise a confirmation shows the final
     * amount rounded with "%.0f" (1234.56 becomes "1235"), stores it in
     * StaticUtility.rechargeAmount, and OK submits with the given payment status.
     */
    private void showPaymentDialog(final String paymentstatus) {
        if (new NetworkChecker().checkInternet(getActivity()) == 1) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(com.brivitra.r_sales.R.layout.dialog_check_internet_connection);
            dialog.getWindow().getAttributes().windowAnimations = com.brivitra.r_sales.R.style.popupdialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            Button ok = (Button) dialog.findViewById(R.id.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_user_confirmation);
            dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            TextView txtPayAmount = (TextView) dialog.findViewById(R.id.tv_pay_amount);
            TextView txtDesc = (TextView) dialog.findViewById(R.id.tv_desc);
            Button btnCancel = (Button) dialog.findViewById(R.id.btn_cancel);
            Button btnOk = (Button) dialog.findViewById(R.id.btn_ok);


            SaleTotalCalculator saleTotalCalculator = new SaleTotalCalculator();
            SaleTotals saleTotals = saleTotalCalculator.calculateTotals();
            String mRechargeAmount = String.format("%.0f", Float.parseFloat(saleTotals.getFinalAmount()));

            txtPayAmount.setText("Rs " + mRechargeAmount);
            StaticUtility.rechargeAmount = mRechargeAmount;
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    submitRechargeSale(paymentstatus);
                }
            });
            dialog.show();
        }
    }

    /**
     * Builds StaticUtility.rechargeRequest from the selected category, sub category and party and
     * from the cart, then hands over to ServiceControler; no network call is made in this method.
     * Pay-later "0" opens the status service with an id built from this fragment's hash code. Any
     * other status opens the payment screen.
     */
    private void submitRechargeSale(final String paymentStatus) {
        StaticUtility.logTextFile.append("generate Recharge sale Request Object");
        StaticUtility.requrstChecker = "recharge";

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");

        StaticUtility.rechargeRequest = new RechargeRequest();
        long tsLong = System.currentTimeMillis();
        String ts = Long.toString(tsLong);
        // The request key is derived from the current milliseconds joined with
        // StaticUtility.syatem_imei, so submissions in different milliseconds get different
        // inputs.
        String uniqueValue = ts + StaticUtility.syatem_imei;
        String uniqueReqKey = RequestKeyGenerator.generate(uniqueValue);
        StaticUtility.logTextFile.append("uniqueReqKey : " + uniqueReqKey);
        StaticUtility.rechargeRequest.setCsrf(uniqueReqKey);
        // paymentStatus must be numeric text; the final sheet passes "0" or "1".
        StaticUtility.rechargeRequest.setPayNow(Integer.parseInt(paymentStatus));


        // The request-level sub category is the latest selection, while each recharge entry also
        // carries its own sub_category.
        StaticUtility.rechargeRequest.setCategory(selectedCategory.getHashId());
        StaticUtility.rechargeRequest.setSubCategory(selectedSubCategory.getHashId());

        StaticUtility.rechargeRequest.setParty(StaticUtility.selectedPartyDetails.getHashId());
        // Today's date in dd-MM-yyyy form, used for both the date and its display copy.
        StaticUtility.rechargeRequest.setDate(simpleDateFormat.format(calendar.getTime()));
        StaticUtility.rechargeRequest.setDateDisplayCont(simpleDateFormat.format(calendar.getTime()));
        StaticUtility.rechargeRequest.setQty(1);
        StaticUtility.rechargeRequest.setLimit(StaticUtility.selectedPartyDetails.getOverLimit());
        StaticUtility.rechargeRequest.setOutstanding(StaticUtility.selectedPartyDetails.getOutstanding());

        JsonObject productParams = new JsonObject();
        JsonObject serviceParams = new JsonObject();
        // Entries are split by type but keyed by their cart index, so the keys skip numbers. A
        // cart of recharge, service, recharge gives product keys "0" and "2" and service key "1".
        for (int i = 0; i < addedProducts.size(); i++) {
            AddedTopUpProducts products = addedProducts.get(i);
            if (products.getProductType().equalsIgnoreCase("service")) {
                JsonObject serviceContainer = new JsonObject();
                serviceContainer.addProperty("quantity", Integer.parseInt(products.getQuantity()));
                serviceContainer.addProperty("price", products.getPrice());
                serviceContainer.addProperty("product_id", products.getProduct_id());
                // Services send the per-piece discount, and send the plain tax rate as a number.
                serviceContainer.addProperty("discount", products.getPerPieceDis());
                serviceContainer.addProperty("discount_type", products.getDiscount_type());
                serviceContainer.addProperty("tax", Float.parseFloat(products.getActualTax()));
                serviceParams.add(Integer.toString(i), serviceContainer);

            } else {
                JsonObject productContainer = new JsonObject();
                productContainer.addProperty("stock_id", products.getStock_id());
                productContainer.addProperty("product_id", products.getProduct_id());
                productContainer.addProperty("sub_category", products.getSub_category());
                productContainer.addProperty("quantity", Integer.parseInt(products.getQuantity()));
                productContainer.addProperty("price", products.getPrice());
                productContainer.addProperty("recharge_amount", products.getRecharge_amount());
                productContainer.addProperty("recharge_sim", products.getRecharge_sim());
                productContainer.addProperty("mob_id", products.getMob_id());
                productContainer.addProperty("operation", products.getOperation());
                // Recharges send the total discount string and the formatted tax text, such as
                // "35.28 (18% )".
                productContainer.addProperty("discount", products.getDiscount());
                productContainer.addProperty("commission", products.getCommission());
                productContainer.addProperty("discount_type", products.getDiscount_type());
                productContainer.addProperty("party_lapu_no", products.getParty_lapu_no());
                productContainer.addProperty("txn_id", products.getTxn_id());
                productContainer.addProperty("party_lapu", products.getParty_lapu());
                productContainer.addProperty("tax", products.getTax());
                productParams.add(Integer.toString(i), productContainer);
            }

        }
        StaticUtility.rechargeRequest.setProducts(productParams);
        StaticUtility.rechargeRequest.setServices(serviceParams);
        Log.d(logTag, StaticUtility.rechargeRequest.toString());
        // Compared ignoring case; only "0" takes the status path.
        if (paymentStatus.equalsIgnoreCase("0")) {
            Intent intent = new Intent(getActivity(), ServiceControler.class);
            intent.putExtra("service", "status");
            intent.putExtra("id", "sale : " + this.hashCode());
            getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ServiceControler.class);
            intent.putExtra("service", "fragment_payment");
            getActivity().startActivity(intent);
        }
    }

    /**
     * The bottom sheet and its views are built once and then reused; each call sets the party name
     * and a fresh adapter. Close only hides the sheet, so the next call can show it again.
     */
    private void showLastTransactions(List<AaDatum> lastTransaction) {
        System.out.println("displayLastTran " + lastTransaction.size());
        if (lastTransactionDialog == null) {
            View buttonSheetView = LayoutInflater.from(getActivity()).inflate(com.brivitra.r_sales.R.layout.botton_sheet_last_transaction, null);
            lastTransactionList = (ListView) buttonSheetView.findViewById(R.id.lv_last_transaction_list);
            lastTransactionList.setDivider(null);
            closeLastTransactionButton = (ImageView) buttonSheetView.findViewById(R.id.iv_close_dialog);
            lastTransactionPartyName = (TextView) buttonSheetView.findViewById(R.id.tv_party_name);
            lastTransactionDialog = new BottomSheetDialog(getActivity());
            lastTransactionDialog.setContentView(buttonSheetView);
        }
        lastTransactionPartyName.setText(StaticUtility.selectedPartyDetails.getName());
        closeLastTransactionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastTransactionDialog.hide();
            }
        });
        LastTransactionAdapter lastTransactionAdapter = new LastTransactionAdapter(getActivity(), lastTransaction);
        lastTransactionList.setAdapter(lastTransactionAdapter);
        lastTransactionDialog.show();
    }

    /**
     * Requests recent transactions for the selected party's hash id. Status 1 shows them; any
     * other status shows the returned message as a toast. A JSONException while building or
     * loading the request is printed, and nothing is shown.
     */
    private void fetchLastTransactions() {
        LastTransactionRequest reqParam = null;
        try {
            reqParam = new LastTransactionRequest(getContext(), StaticUtility.selectedPartyDetails.getHashId());
            reqParam.load(new ReportSelectionListener() {
                @Override
                public void onReportSelected(List<AaDatum> list, int Status, String Message) {
                    if (Status == 1) {
                        showLastTransactions(list);
                    } else {
                        UtilityService.showToastMsg(getContext(), Message);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a loader while LocationTracker looks up the current location. A found location is
     * saved into StaticUtility.mLatitude and mLongitude before the payment dialog opens with
     * paymentMode. A null location stops here with a retry toast.
     */
    private void fetchLocation() {
        final Dialog loader = UtilityService.showLoader(getActivity());
        loader.show();
        LocationTracker myLocation = new LocationTracker(getActivity());
        myLocation.requestLocation(new LocationCallback() {
            @Override
            public void onLocationFound(Location location) {
                loader.dismiss();
                if (location != null) {
                    StaticUtility.mLatitude = location.getLatitude();
                    StaticUtility.mLongitude = location.getLongitude();
                    Log.d(logTag, "MY LOCATION latitude : " + StaticUtility.mLatitude + "  logitude : " + StaticUtility.mLongitude);
                    showPaymentDialog(paymentMode);
                } else {
                    UtilityService.showToastMsg(getActivity(), "--- Please Try Again ---");
                }
            }
        });
    }

    /**
     * Converts the untyped payload into ServiceProductListResponse through a Gson JSON round trip.
     * Only status 1 stores the list; otherwise the message is shown and serviceProducts keeps its
     * earlier value, which is null on the first load.
     */
    private void handleServiceProductsResponse(ResponseBody response) {
        Gson gson = new Gson();
        ServiceProductListResponse serviceProductListResponse = gson.fromJson(gson.toJson(response.getObject()), ServiceProductListResponse.class);
        if (response.getStatus() == 1) {
            serviceProducts = serviceProductListResponse.getPayload();
        } else {
            UtilityService.showToastMsg(getActivity(), response.getMessage());
        }

    }

    /**
     * Builds a high-accuracy request (5000 ms interval, 2000 ms fastest) only to check the device
     * location settings; the location itself comes from fetchLocation. When the settings are
     * already met, fetchLocation runs at once. RESOLUTION_REQUIRED sets a GpsStatusListener on a
     * new GpsRegistrar and opens the system dialog with request code 1001. That listener fetches
     * the location when GPS turns on and shows a toast otherwise. Other status codes take no
     * action.
     */
    private void requestLocationUpdates() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);
        SettingsClient settingsClient = LocationServices.getSettingsClient(getActivity().getApplicationContext());
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    fetchLocation();
                } catch (ApiException e) {
                    switch (e.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                GpsRegistrar taskCompletedReqister = new GpsRegistrar();
                                taskCompletedReqister.setGpsListener(new GpsStatusListener() {
                                    @Override
                                    public void onGpsStatusChanged(boolean state) {
                                        if (state) {
                                            fetchLocation();
                                        } else {
                                            UtilityService.showToastMsg(getActivity(), "Please turn on GPS\nLocation is required for transaction");
                                        }
                                    }
                                });
                                ResolvableApiException resolvable = (ResolvableApiException) e;
                                resolvable.startResolutionForResult(getActivity(), 1001);
                            } catch (IntentSender.SendIntentException ex) {
                                ex.printStackTrace();
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Scans every party type without stopping early, so the last one whose id matches the selected
     * party's type wins. Returns null when none match, and also when the scan throws, for example
     * on a null list.
     */
    private PartyType findPartyType(List<PartyType> partyTypes) {
        PartyType partyType = null;
        try {
            for (PartyType pt : partyTypes) {
                if (pt.getPartytypeId().equalsIgnoreCase(StaticUtility.selectedPartyDetails.getPartyType())) {
                    partyType = pt;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return partyType;
    }

    /**
     * Fetches service products with select_field "title" and allow_ncp 0 through ApiClientHolder,
     * and passes the result to handleServiceProductsResponse. An exception while starting the call
     * is printed, and serviceProducts stays null.
     */
    private void loadServiceProducts() {
        JsonObject params = new JsonObject();
        params.addProperty("select_field", "title");
        params.addProperty("allow_ncp", 0);
        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getServiceProducts(params, response -> handleServiceProductsResponse(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Net amount for one recharge unit: the MRP minus calculateRechargeDiscount. For example, 200
     * minus "4.00" shows "196.00". The MRP text must be numeric.
     */
    private void refreshRechargeNetAmount() {
        String netAmount = String.format("%.2f",
                (Float.parseFloat(mrpInput.getText().toString()) - Float.parseFloat(calculateRechargeDiscount()))
        );
        netAmountText.setText(netAmount);
    }

    /**
     * Net amount for the service line: unit price times serviceQuantity, minus the total discount.
     * Price 100, quantity 2 and 10 percent give 200 − 20 = "180.00". With inclusive tax at 18 it
     * is 200 − 16.95 = "183.05". servicePriceText must already hold the selected service's price.
     */
    private void refreshServiceNetAmount() {

        String netAmount = String.format("%.2f",
                (Float.parseFloat(servicePriceText.getText().toString()) * serviceQuantity) - Float.parseFloat(calculateProductDiscount())
        );
        serviceNetAmountText.setText(netAmount);
    }

    /**
     * Builds a new summary sheet on each call and fills it from SaleTotalCalculator; with an empty
     * cart the sheet is built but never shown. A system-defined party ("1") sees only Pay Now.
     * Both buttons go through checkLimitAndSubmit with "1" or "0", and keep the remark when one is
     * typed.
     */
    private void showFinalAmountDetails() {
        View buttonSheetView = LayoutInflater.from(getActivity()).inflate(R.layout.botton_sheet_show_final_amo_details, null);
        ImageView closeDialogButton = (ImageView) buttonSheetView.findViewById(R.id.iv_close_dialog);
        TextView totalMrpText = (TextView) buttonSheetView.findViewById(R.id.tv_total_mrp);
        TextView totalDiscountText = (TextView) buttonSheetView.findViewById(R.id.tv_total_discount);
        TextView totalAmountText = (TextView) buttonSheetView.findViewById(R.id.tv_total_net_amount);
        TextView totalGstText = (TextView) buttonSheetView.findViewById(R.id.tv_total_gst);
        TextView totalAmountWithGstText = (TextView) buttonSheetView.findViewById(R.id.tv_total_amount);
        TextView mRoundOff = (TextView) buttonSheetView.findViewById(R.id.tv_round_off);
        TextView mRoundOffAmount = (TextView) buttonSheetView.findViewById(R.id.tv_round_off_amount);
        TextView mRechargeAmount = (TextView) buttonSheetView.findViewById(R.id.tv_recharge_amount);

        EditText remarks = (EditText) buttonSheetView.findViewById(R.id.et_remark);

        Button payNowBtn = (Button) buttonSheetView.findViewById(R.id.btn_pay_now);
        Button payLaterBtn = (Button) buttonSheetView.findViewById(R.id.btn_sale);
        finalAmountDialog = new BottomSheetDialog(getActivity());
        finalAmountDialog = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme);
        finalAmountDialog.setContentView(buttonSheetView);

        if (StaticUtility.selectedPartyDetails.getIsSystemdefined().equalsIgnoreCase("1")) {
            payLaterBtn.setVisibility(View.GONE);
            payNowBtn.setVisibility(View.VISIBLE);
        } else {
            payLaterBtn.setVisibility(View.VISIBLE);
            payNowBtn.setVisibility(View.VISIBLE);
        }

        closeDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalAmountDialog.dismiss();
            }
        });
        payNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // paymentMode is set after this call returns. It is read only in fetchLocation's
                // callback, which runs later.
                checkLimitAndSubmit("1");
                paymentMode = "1";
                if (!remarks.getText().toString().isEmpty()) {
                    remark = remarks.getText().toString();

                }

            }
        });
        payLaterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLimitAndSubmit("0");
                paymentMode = "0";
                if (!remarks.getText().toString().isEmpty()) {
                    remark = remarks.getText().toString();

                }
            }
        });
        if (addedProducts.size() > 0) {
            SaleTotalCalculator saleTotalCalculator = new SaleTotalCalculator();
            SaleTotals saleTotals = saleTotalCalculator.calculateTotals();
            Float mTotalMrp = Float.parseFloat(saleTotals.getTotalPrice());
            Float mTotalDiscount = Float.parseFloat(saleTotals.getDiscount());
            Float mTotalGst = Float.parseFloat(saleTotals.getGst());
            Float mTotalAmount = Float.parseFloat(saleTotals.getNet());
            Float totalAmountWithGst = Float.parseFloat(saleTotals.getFinalAmount());


            totalMrpText.setText(String.format("%.2f", mTotalMrp) + "");
            totalDiscountText.setText("Rs. " + String.format("%.2f", mTotalDiscount));
            totalGstText.setText("Rs. " + String.format("%.2f", mTotalGst));
            totalAmountText.setText("Rs. " + String.format("%.2f", mTotalAmount));
            totalAmountWithGstText.setText("Rs. " + String.format("%.2f", totalAmountWithGst));
            // The round-off label shows the total rounded to a whole amount.
            mRoundOffAmount.setText("Rs. " + String.format("%.0f", totalAmountWithGst));

            // Locale.US guarantees a dot as the decimal separator, which the split below relies
            // on.
            String amount = String.format(Locale.US, "%.2f", totalAmountWithGst) + "";

            // The decimal part decides whether the rounding went up or down
            String[] decimalAmo = amount.split("\\.", 5);
            if (decimalAmo.length != 0) {
                Log.d(logTag, "DECEMAL" + amount);
                Log.d(logTag, "DECEMAL" + decimalAmo[decimalAmo.length - 1]);
                if (!decimalAmo[decimalAmo.length - 1].toString().matches("")) {
                    if (Float.parseFloat(decimalAmo[decimalAmo.length - 1].toString()) >= 50) {
                        // Worked round-off: a total of 1234.56 formats to "1234.56", the part
                        // after the dot is 56, which is at least 50, so "%.0f" rounds up to 1235
                        // and the label shows "  + 0.44". At 1234.30 the whole amount is 1234 and
                        // the difference is -0.30, shown without a plus. At exactly .50, "%.0f"
                        // rounds half up to the next rupee and the positive 0.50 gets a plus sign.
                        mRoundOff.setText("  + " + String.format("%.2f", (Float.parseFloat((Integer.parseInt(String.format("%.0f", totalAmountWithGst)) + "")) - (totalAmountWithGst))));


                    } else {
                        // Below 50 the rounding goes down, so the difference is negative and is
                        // shown without a plus sign.
                        mRoundOff.setText("     " + String.format("%.2f", (Float.parseFloat((Integer.parseInt(String.format("%.0f", totalAmountWithGst)) + "")) - (totalAmountWithGst))));

                    }
                } else {
                    // An empty decimal part counts as no round-off.
                    mRoundOff.setText("     " + "0");

                }


            } else {
                mRoundOff.setText("     " + String.format("%.2f", (Float.parseFloat((Integer.parseInt(String.format("%.0f", totalAmountWithGst)) + "")) - (totalAmountWithGst))));

            }


            // Sums the recharge amounts of entries that have one. Entries of "120.0" and "50" give
            // 170.0, shown through Float.toString.
            Float rechargeAmount = 0.0f;
            for (AddedTopUpProducts aa : addedProducts) {
                if (!aa.getRecharge_amount().equalsIgnoreCase("")) {
                    rechargeAmount += Float.parseFloat(aa.getRecharge_amount());

                }


            }
            mRechargeAmount.setText(Float.toString(rechargeAmount));
            finalAmountDialog.show();

        }

    }

    /**
     * Single dispatcher for the screen's clicks. The add buttons validate and append, proceed
     * opens the summary sheet, and the last-transaction icon shows a waiting toast before
     * fetching.
     */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            //MAIN PRODUCT VIEW
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;

            case R.id.ll_select_sub_category:
                showSubCategoryList();
                break;
            case R.id.ll_select_product:
                showSubCategoryProductList();
                break;
            case R.id.ll_select_recharge_sim:
                showRechargeSimList();
                break;
            case R.id.btn_add_recharge:
                validateAndAddRecharge();
                break;
            case R.id.ll_select_service:
                showServiceProductList();
                break;
            case R.id.btn_recharge_proceed:
                showFinalAmountDetails();
                break;
            case R.id.iv_last_tran:
                UtilityService.showToastMsg(getContext(), "Please wait!\nlast 10 transaction are loading...");
                fetchLastTransactions();
                break;
            //SERVICE PRODUCT VIEW
            case R.id.ll_add_service:
                addServiceProduct();
                break;
        }
    }

    /**
     * Hides the soft keyboard for the window that holds view; a null view does nothing.
     */
    public void hideKeyboard(Context mContext, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a snackbar: MRP,
     * recharge amount, net amount, recharge sim, mobile id and its confirmation, then operation.
     * The sim check compares against the placeholder label that onProductSelected and addRecharge
     * restore.
     */
    public void validateAndAddRecharge() {
        hideKeyboard(getContext(), rechargeAmountField.getRootView());
        hideKeyboard(getContext(), mrpInput.getRootView());
        hideKeyboard(getContext(), discountInput.getRootView());
        hideKeyboard(getContext(), mobileIdField.getRootView());
        hideKeyboard(getContext(), confirmMobileIdField.getRootView());
        hideKeyboard(getContext(), transactionIdField.getRootView());


        if (mrpInput.getText().toString().isEmpty()) {
            Snackbar.make(rootView, "MRP Field not be empty", Snackbar.LENGTH_LONG)
                    .show();
        } else if (rechargeAmountField.getText().toString().isEmpty()) {
            Snackbar.make(rootView, "Recharge Amount Field not be empty", Snackbar.LENGTH_LONG)
                    .show();
        } else if (netAmountText.getText().toString().isEmpty()) {
            Snackbar.make(rootView, "Net Amount Field not be empty", Snackbar.LENGTH_LONG)
                    .show();
        } else if (rechargeSimNameText.getText().toString().equalsIgnoreCase("Select Recharge Sim")) {
            Snackbar.make(rootView, "Please Select Recharge Sim", Snackbar.LENGTH_LONG)
                    .show();
        } else if (mobileIdField.getText().toString().isEmpty()) {
            Snackbar.make(rootView, "Please Enter Mob Id", Snackbar.LENGTH_LONG)
                    .show();
        } else if (confirmMobileIdField.getText().toString().isEmpty()) {
            Snackbar.make(rootView, "Please Enter Confirm Mob Id", Snackbar.LENGTH_LONG)
                    .show();
        } else if (mobileIdField.getText().toString().equalsIgnoreCase(confirmMobileIdField.getText().toString())) {
            // Operation 1, "sale", also needs a transaction id; operation 2 is added directly.
            if (operationSpinner.getSelectedIndex() == 0) {
                Snackbar.make(rootView, "Please Select Operation...", Snackbar.LENGTH_LONG)
                        .show();
            } else if (operationSpinner.getSelectedIndex() == 1) {
                if (transactionIdField.getText().toString().isEmpty()) {
                    Snackbar.make(rootView, "Please Enter Transaction Id", Snackbar.LENGTH_LONG)
                            .show();
                } else {
                    addRecharge();
                }

            } else {
                addRecharge();
            }

        } else {
            Snackbar.make(rootView, "Mob Id and Confirm Mob Id most be same...", Snackbar.LENGTH_LONG)
                    .show();

        }
    }

    /**
     * Appends one recharge unit using the values the user sees: the MRP as price, the net amount
     * label and the recharge discount. Tax is charged on the net amount, so a net of 196 at 18
     * percent gives 35.28 and a total of "231.28". The stock id and the product id both hold the
     * product's hash id. The sim label joins the sim name and its number.
     */
    public void addRecharge() {
        String strPrice = mrpInput.getText().toString();
        Double tax = (Float.parseFloat(netAmountText.getText().toString()) / 100.0) * Float.parseFloat(selectedProduct.getTax());
        String mTax = String.format("%.2f", tax) + " (" + selectedProduct.getTax() + "% )";
        String strTotalAmount = String.format("%.2f", Float.parseFloat(netAmountText.getText().toString()) + tax);
        String strNetAmount = netAmountText.getText().toString();
        String strDiscount = calculateRechargeDiscount();


        AddedTopUpProducts addedProducts1 = new AddedTopUpProducts();
        SinglrProductPrice singlrProductPrice = new SinglrProductPrice();

        singlrProductPrice.setPrice(strPrice);
        singlrProductPrice.setTotal_amount(strTotalAmount);
        singlrProductPrice.setEnter_dis(strDiscount);
        singlrProductPrice.setGst(mTax);
        singlrProductPrice.setNet_amount(strNetAmount);
        singlrProductPrice.setDiscount(Float.toString(maxDiscount));
        singlrProductPrice.setProduct_id(selectedProduct.getHashId());

        addedProducts1.setSub_category(selectedSubCategory.getHashId());
        addedProducts1.setQuantity("1");
        addedProducts1.setStock_id(selectedProduct.getHashId());

        addedProducts1.setProduct_id(selectedProduct.getHashId());
        addedProducts1.setProductName(selectedProduct.getCode() + "_" + selectedProduct.getName());
        addedProducts1.setPrice(strPrice);
        addedProducts1.setRecharge_amount(rechargeAmountField.getText().toString());
        addedProducts1.setNetAmount(strNetAmount);
        addedProducts1.setTotalAmount(strTotalAmount);
        addedProducts1.setTax(mTax);
        addedProducts1.setActualTax(selectedProduct.getTax());


        addedProducts1.setDiscount(strDiscount);
        if (Float.parseFloat(strDiscount) > 0) {
            addedProducts1.setPerPieceDis(Float.toString(discountValue));
        } else {
            addedProducts1.setPerPieceDis("0");
        }
        addedProducts1.setSimName(selectedRechargeSim.getName() + " (" + selectedRechargeSim.getLapuNo() + ")");
        addedProducts1.setRecharge_sim(selectedRechargeSim.getHashId());
        addedProducts1.setMob_id(mobileIdField.getText().toString());
        // Stores the operation label rather than its index, for example "sale-recharge".
        addedProducts1.setOperation(operationNames.get(operationSpinner.getSelectedIndex()));
        addedProducts1.setTxn_id(transactionIdField.getText().toString());

        addedProducts1.setProductType("recharge");
        addedProducts.add(addedProducts1);
        StaticUtility.singlrProductPrices.add(singlrProductPrice);
        addedProductAdapter = new AddedTopUpAdapter(getActivity(), "recharge", addedProducts);
        addedProductsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        addedProductsList.setAdapter(addedProductAdapter);
        addedProductAdapter.notifyDataSetChanged();
        // Resets the recharge flow, so the next recharge starts by choosing a sub category again.
        // The loaded product list stays until the next sub category selection clears it.
        subCategoryNameText.setText("Select Sub Category");
        productNameText.setText("Select Product");
        rechargeSimNameText.setText("Select Recharge Sim");
        selectProductLayout.setVisibility(View.GONE);
        fillRechargeLayout.setVisibility(View.GONE);
        emptyCartLayout.setVisibility(View.GONE);
        addedProductsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Switches to the empty-cart view only when the cart has no entries; with entries it changes
     * nothing.
     */
    public void showEmptyCartIfNeeded() {
        if (addedProducts.size() <= 0) {
            addedProductsLayout.setVisibility(View.INVISIBLE);
            emptyCartLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a searchable sheet of the loaded products; with none loaded it only shows a toast.
     * Each keystroke rebuilds the adapter with the names that contain the text, ignoring case.
     * Clearing the text or tapping the clear icon restores the full list. A name shorter than the
     * query is skipped before the contains test.
     */
    public void showSubCategoryProductList() {
        if (subCategoryProducts.size() > 0) {
            View buttonSheetView = LayoutInflater.from(getActivity()).inflate(com.brivitra.r_sales.R.layout.botton_sheet_item_list, null);
            TextView closeBtn = (TextView) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.tv_close_dialog);
            final EditText seachEditText = (EditText) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.et_search_item);
            final ImageView clearSearchFieldButton = (ImageView) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.iv_clear_edit_field);
            final RecyclerView productList = (RecyclerView) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.rv_item_list);
            clearSearchFieldButton.setVisibility(View.INVISIBLE);
            itemListDialog = new BottomSheetDialog(getActivity());
            itemListDialog.setContentView(buttonSheetView);
            IndProductAdapter productAdapter = new IndProductAdapter(getActivity(), subCategoryProducts);
            productList.setLayoutManager(new LinearLayoutManager(getActivity()));
            productList.setAdapter(productAdapter);
            seachEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    clearSearchFieldButton.setVisibility(View.VISIBLE);
                    int textlength = charSequence.length();
                    List<com.brivitra.r_sales.models.topup.subcategory.Payload> filteredProducts = new ArrayList<>();
                    if (subCategoryProducts != null) {
                        for (com.brivitra.r_sales.models.topup.subcategory.Payload product : subCategoryProducts) {
                            if (textlength <= product.getName().length()) {
                                if (product.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                    filteredProducts.add(product);
                                }
                            }
                        }
                        IndProductAdapter productAdapter = new IndProductAdapter(getActivity(), filteredProducts);
                        productList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        productList.setAdapter(productAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().matches("")) {
                        if (subCategoryProducts != null) {
                            clearSearchFieldButton.setVisibility(View.INVISIBLE);
                            IndProductAdapter productAdapter = new IndProductAdapter(getActivity(), subCategoryProducts);
                            productList.setLayoutManager(new LinearLayoutManager(getActivity()));
                            productList.setAdapter(productAdapter);
                        }
                    }
                }
            });
            clearSearchFieldButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seachEditText.setText(null);

                    clearSearchFieldButton.setVisibility(View.INVISIBLE);
                    IndProductAdapter productAdapter = new IndProductAdapter(getActivity(), subCategoryProducts);
                    productList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    productList.setAdapter(productAdapter);
                }
            });
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListDialog.dismiss();
                }
            });
            itemListDialog.show();
        } else {
            Toast.makeText(getActivity(), "Products are not loaded properly, Please select Sub Category Again...", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Works like the product sheet, but over rechargeSims filtered by sim name. The sheet is
     * stored in itemListDialog, which onRechargeSimSelected dismisses.
     */
    public void showRechargeSimList() {
        if (rechargeSims.size() > 0) {
            View buttonSheetView = LayoutInflater.from(getActivity()).inflate(com.brivitra.r_sales.R.layout.botton_sheet_item_list, null);
            TextView closeBtn = (TextView) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.tv_close_dialog);
            final EditText seachEditText = (EditText) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.et_search_item);
            final ImageView clearSearchFieldButton = (ImageView) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.iv_clear_edit_field);
            final RecyclerView productList = (RecyclerView) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.rv_item_list);
            clearSearchFieldButton.setVisibility(View.INVISIBLE);
            itemListDialog = new BottomSheetDialog(getActivity());
            itemListDialog.setContentView(buttonSheetView);

            RechargeSimAdapter productAdapter = new RechargeSimAdapter(getActivity(), rechargeSims);
            productList.setLayoutManager(new LinearLayoutManager(getActivity()));
            productList.setAdapter(productAdapter);
            seachEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    clearSearchFieldButton.setVisibility(View.VISIBLE);
                    int textlength = charSequence.length();
                    List<RechargeSim> filteredProducts = new ArrayList<>();
                    if (rechargeSims != null) {
                        for (RechargeSim product : rechargeSims) {
                            if (textlength <= product.getName().length()) {
                                if (product.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                    filteredProducts.add(product);
                                }
                            }
                        }
                        RechargeSimAdapter productAdapter = new RechargeSimAdapter(getActivity(), filteredProducts);
                        productList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        productList.setAdapter(productAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().matches("")) {
                        if (rechargeSims != null) {
                            clearSearchFieldButton.setVisibility(View.INVISIBLE);
                            RechargeSimAdapter productAdapter = new RechargeSimAdapter(getActivity(), rechargeSims);
                            productList.setLayoutManager(new LinearLayoutManager(getActivity()));
                            productList.setAdapter(productAdapter);
                        }
                    }
                }
            });
            clearSearchFieldButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    seachEditText.setText(null);

                    clearSearchFieldButton.setVisibility(View.INVISIBLE);
                    RechargeSimAdapter productAdapter = new RechargeSimAdapter(getActivity(), rechargeSims);
                    productList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    productList.setAdapter(productAdapter);
                }
            });
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListDialog.dismiss();
                }
            });
            itemListDialog.show();
        } else {
            Toast.makeText(getActivity(), "Recharge Sims are Not Loaded Properly, Please Select Sub Category Again...", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Opens a searchable list of services that are not yet in the cart; the product id of every
     * cart entry is excluded. When every service is already added, the sheet is not shown and a
     * toast explains why. Searches filter within filteredServiceProducts, so added services stay
     * hidden while searching.
     */
    public void showServiceProductList() {
        if (serviceProducts == null) {
            Toast.makeText(getActivity(), "Services are not loaded properly, Please try again...", Toast.LENGTH_LONG).show();
            return;
        }
        View buttonSheetView = LayoutInflater.from(getActivity()).inflate(com.brivitra.r_sales.R.layout.botton_sheet_product_list, null);
        TextView closeBtn = (TextView) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.tv_close_dialog);
        final EditText seachEditText = (EditText) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.et_search);
        final ImageView clearSearchFieldButton = (ImageView) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.iv_clear_edit_text);
        final ListView productList = (ListView) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.lv_product_list);
        productList.setDivider(null);
        clearSearchFieldButton.setVisibility(View.INVISIBLE);
        serviceProductListDialog = new BottomSheetDialog(getActivity());
        serviceProductListDialog.setContentView(buttonSheetView);

        filteredServiceProducts = new ArrayList<>();
        List<String> productPosition = new ArrayList<>();
        // Hide services that are already in the cart
        if (addedProducts.size() > 0) {
            for (AddedTopUpProducts adp : addedProducts) {
                productPosition.add(adp.getProduct_id());
            }
            for (int i = 0; i < serviceProducts.size(); i++) {
                if (!productPosition.contains(serviceProducts.get(i).getHashId())) {
                    filteredServiceProducts.add(serviceProducts.get(i));
                }
            }
        } else {
            filteredServiceProducts = serviceProducts;
        }
        seachEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                clearSearchFieldButton.setVisibility(View.VISIBLE);
                int textlength = charSequence.length();
                List<com.brivitra.r_sales.models.service.products.Payload> filteredProducts = new ArrayList<>();
                if (serviceProducts != null) {
                    for (com.brivitra.r_sales.models.service.products.Payload product : filteredServiceProducts) {
                        if (textlength <= product.getTitle().length()) {
                            if (product.getTitle().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                filteredProducts.add(product);
                            }
                        }
                    }
                    ProductListAdapter productAdapter = new ProductListAdapter(getActivity(), "recharge", filteredProducts);
                    productList.setAdapter(productAdapter);

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().matches("")) {
                    if (serviceProducts != null) {
                        clearSearchFieldButton.setVisibility(View.INVISIBLE);
                        ProductListAdapter productAdapter = new ProductListAdapter(getActivity(), "recharge", filteredServiceProducts);
                        productList.setAdapter(productAdapter);
                    }
                }
            }
        });
        clearSearchFieldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seachEditText.setText(null);

                clearSearchFieldButton.setVisibility(View.INVISIBLE);
                ProductListAdapter productAdapter = new ProductListAdapter(getActivity(), "recharge", filteredServiceProducts);
                productList.setAdapter(productAdapter);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceProductListDialog.dismiss();
            }
        });
        if (filteredServiceProducts.size() > 0) {
            ProductListAdapter productAdapter = new ProductListAdapter(getActivity(), "recharge", filteredServiceProducts);
            productList.setAdapter(productAdapter);
            serviceProductListDialog.show();
        } else {
            Toast.makeText(getActivity(), "No Product Available , All Product are already Added", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Searchable sheet over subCategories, filtered by title. Unlike the product and sim sheets,
     * it opens even when the list is empty.
     */
    public void showSubCategoryList() {
        View buttonSheetView = LayoutInflater.from(getActivity()).inflate(com.brivitra.r_sales.R.layout.botton_sheet_item_list, null);

        TextView closeBtn = (TextView) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.tv_close_dialog);
        final EditText seachEditText = (EditText) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.et_search_item);
        final ImageView clearSearchFieldButton = (ImageView) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.iv_clear_edit_field);
        final RecyclerView categoryList = (RecyclerView) buttonSheetView.findViewById(com.brivitra.r_sales.R.id.rv_item_list);
        clearSearchFieldButton.setVisibility(View.INVISIBLE);
        itemListDialog = new BottomSheetDialog(getActivity());
        itemListDialog.setContentView(buttonSheetView);
        SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(getActivity(), subCategories);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryList.setAdapter(subCategoryAdapter);
        seachEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                clearSearchFieldButton.setVisibility(View.VISIBLE);
                int textlength = charSequence.length();
                List<com.brivitra.r_sales.models.topup.category.Payload> filterSubCategories = new ArrayList<>();
                if (subCategories != null) {
                    for (com.brivitra.r_sales.models.topup.category.Payload category : subCategories) {
                        if (textlength <= category.getTitle().length()) {
                            if (category.getTitle().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                filterSubCategories.add(category);
                            }
                        }
                    }
                    SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(getActivity(), filterSubCategories);
                    categoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    categoryList.setAdapter(subCategoryAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().matches("")) {
                    if (subCategories != null) {
                        clearSearchFieldButton.setVisibility(View.INVISIBLE);
                        SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(getActivity(), subCategories);
                        categoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        categoryList.setAdapter(subCategoryAdapter);
                    }
                }
            }
        });
        clearSearchFieldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seachEditText.setText(null);

                clearSearchFieldButton.setVisibility(View.INVISIBLE);
                SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(getActivity(), subCategories);
                categoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
                categoryList.setAdapter(subCategoryAdapter);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemListDialog.dismiss();
            }
        });

        itemListDialog.show();
    }

    /**
     * Makes product the current recharge product and fills the recharge section. The setText calls
     * fire the MRP and discount watchers, which read selectedProduct, so it is assigned first.
     * With discount rule "1", the limit comes from the party type that matches the selected party;
     * if none matches, maxDiscount keeps its earlier value. Otherwise the product's own discount
     * is the limit, and an empty value means 0.
     */
    public void onProductSelected(com.brivitra.r_sales.models.topup.subcategory.Payload product) {
        selectedProduct = product;
        discountInput.setText("0");
        discountValue = 0;
        rechargeSimNameText.setText("Select Recharge Sim");
        rechargeSimDetailsLayout.setVisibility(View.GONE);
        productNameText.setText(selectedProduct.getCode() + "_" + selectedProduct.getName());
        taxText.setText(selectedProduct.getTax() + "%");
        mrpInput.setText(selectedProduct.getMrp());
        rechargeAmountField.setText(selectedProduct.getRechargeAmount());
        taxPercent = Float.parseFloat(selectedProduct.getTax());

        if (selectedProduct.getDiscount_rule() != null && selectedProduct.getDiscount_rule().equalsIgnoreCase("1")) {
            Log.d(logTag, "Party Wise Discount");
            for (PartyType pt : selectedProduct.getPartyTypes()) {
                if (StaticUtility.selectedPartyDetails.getPartyType().equalsIgnoreCase(pt.getPartytypeId())) {
                    maxDiscount = Float.parseFloat(pt.getDiscount());
                    discountTypeValue = pt.getDiscount_type();
                    if (pt.getDiscount_type().equalsIgnoreCase("0")) {
                        maxDiscountText.setText("Max. Disc. is: " + maxDiscount + " %");
                    } else {
                        maxDiscountText.setText("Max. Disc. is: " + maxDiscount + " flat");
                    }
                }
            }
        } else {

            Log.d(logTag, "Single Discount");
            if (selectedProduct.getDiscount() != null && !selectedProduct.getDiscount().equalsIgnoreCase("")) {
                maxDiscount = Float.parseFloat(selectedProduct.getDiscount());
            } else {
                maxDiscount = 0f;
            }
            if (selectedProduct.getDiscountType().equalsIgnoreCase("0")) {
                discountTypeValue = selectedProduct.getDiscountType();
                maxDiscountText.setText("Max. Disc. is: " + maxDiscount + " %");
            } else {
                discountTypeValue = selectedProduct.getDiscountType();
                maxDiscountText.setText("Max. Disc. is: " + maxDiscount + " flat");
            }
        }


        // The discount field is editable only when the product has a discount value of its own,
        // whichever discount rule applies.
        if (product.getDiscount() != null && !product.getDiscount().equalsIgnoreCase("")) {
            discountInput.setEnabled(true);
            maxDiscountLayout.setVisibility(View.VISIBLE);
            editDiscountLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.edit_field_box));
        } else {
            discountInput.setEnabled(false);
            maxDiscountLayout.setVisibility(View.GONE);
            editDiscountLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_gray_field));
        }
        if (itemListDialog.isShowing()) {
            itemListDialog.dismiss();
        }
        rechargeSimDetailsLayout.setVisibility(View.GONE);
        fillRechargeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the sim, clears the mobile id, confirmation and transaction id, and puts the spinner
     * back to the placeholder, so each sim choice needs its details entered again.
     */
    public void onRechargeSimSelected(RechargeSim sim) {
        if (itemListDialog.isShowing()) {
            itemListDialog.dismiss();
        }
        selectedRechargeSim = sim;
        mobileIdField.setText("");
        confirmMobileIdField.setText("");
        transactionIdField.setText("");
        operationSpinner.setSelectedIndex(0);
        transactionIdLayout.setVisibility(View.GONE);

        rechargeSimNameText.setText(selectedRechargeSim.getName() + " : " + selectedRechargeSim.getLapuNo());
        transactionIdLayout.setVisibility(View.GONE);
        rechargeSimDetailsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the sub category and sets whether the MRP and recharge amount are editable;
     * allowChangePriceOnSale "0" locks them. Then it clears the product list and fetches the sub
     * category's products, keeping those whose party type classes contain the selected party's
     * type. Success reveals the product picker and hides the recharge form. Every failure path
     * hides the loader and shows a toast.
     */
    public void onSubCategorySelected(com.brivitra.r_sales.models.topup.category.Payload subCategory) {
        if (itemListDialog.isShowing()) {
            itemListDialog.dismiss();
        }
        selectedSubCategory = subCategory;
        subCategoryNameText.setText(subCategory.getTitle());
        loadingDialog.show();
        if (subCategory.getAllowChangePriceOnSale().equalsIgnoreCase("0")) {
            mrpInput.setEnabled(false);
            rechargeAmountField.setEnabled(false);
            editMrpLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_gray_field));
            editRechargeAmountLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_gray_field));
        } else {
            mrpInput.setEnabled(true);
            rechargeAmountField.setEnabled(true);
            editMrpLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.edit_field_box));
            editRechargeAmountLayout.setBackground(getActivity().getResources().getDrawable(R.drawable.edit_field_box));
        }
        if (subCategoryProducts.size() > 0) {
            subCategoryProducts.clear();
        }
        final SubCategoryRequest request = new SubCategoryRequest();
        request.setSelectField("title");
        request.setIncludeParties(true);
        request.setSubCategory(selectedSubCategory.getHashId());
        try {
            ApiClient.getService().getSubCategoryProducts(request, ApiEndpoints.SUB_CATEGORY_LIST).enqueue(new Callback<SubCategoryResponce>() {
                @Override
                public void onFailure(Call<SubCategoryResponce> call, Throwable t) {
                    loadingDialog.hide();
                    Toast.makeText(getActivity(), "Product Not Loaded Properly, Please Try Again...", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(Call<SubCategoryResponce> call, Response<SubCategoryResponce> response) {
                    try {
                        if (response.isSuccessful()) {
                            for (com.brivitra.r_sales.models.topup.subcategory.Payload subCategoryProduct : response.body().getPayload()) {
                                if (subCategoryProduct.getPartyTypeClasses().contains(StaticUtility.selectedPartyDetails.getPartyType())) {
                                    subCategoryProducts.add(subCategoryProduct);
                                }
                            }


                            productNameText.setText("Select Product");
                            rechargeSimNameText.setText("Select Recharge Sim");
                            selectProductLayout.setVisibility(View.VISIBLE);
                            fillRechargeLayout.setVisibility(View.GONE);
                            loadingDialog.hide();
                        } else {
                            loadingDialog.hide();
                            Toast.makeText(getActivity(), "Product Not Loaded Properly, Please Try Again...", Toast.LENGTH_LONG).show();
                        }
                    } catch (NullPointerException | NumberFormatException e) {
                        loadingDialog.hide();
                        Toast.makeText(getActivity(), "Product Not Loaded Properly, Please Try Again...", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            loadingDialog.hide();
            Toast.makeText(getActivity(), "Product Not Loaded Properly, Please Try Again...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fills the service section for the chosen service. With the inclusive tax setting, the tax is
     * taken out of the base amount, so 118 at 18 percent shows 100; any other setting shows the
     * base amount. The selection, taxRate, name and price are set before the quantity and discount
     * fields, because those fields' watchers recompute the net amount from them.
     */
    public void onServiceProductSelected(com.brivitra.r_sales.models.service.products.Payload selectedProduct) {

        serviceProductListDialog.dismiss();
        selectedServiceProduct = selectedProduct;

        DecimalFormat df = new DecimalFormat("#.##");

        String mrp = "";
        if (StaticUtility.taxSetting.equalsIgnoreCase("inclusive")) {
            mrp = df.format((Float.parseFloat(selectedServiceProduct.getBaseAmount()) * 100) / (Float.parseFloat(selectedProduct.getTax()) + 100));
        } else if (StaticUtility.taxSetting.equalsIgnoreCase("exclusive")) {
            mrp = df.format(Float.parseFloat(selectedServiceProduct.getBaseAmount()));
        } else {
            mrp = df.format(Float.parseFloat(selectedServiceProduct.getBaseAmount()));
        }
        taxRate = selectedProduct.getTax();
        serviceNameText.setText(selectedProduct.getTitle());
        serviceTaxText.setText(selectedProduct.getTax() + "%");
        servicePriceText.setText(mrp);
        serviceDiscountField.setText("0");
        serviceQuantityField.setText("1");
        // The limit used by the service discount watcher and by addServiceProduct.
        serviceMaxDiscount = Float.parseFloat(selectedProduct.getMaxDiscount());
        serviceMaxDiscountText.setText("Max Discount is : " + serviceMaxDiscount);
        serviceMaxDiscountLayout.setVisibility(View.VISIBLE);
        // The quantity text was just set to "1", so this resolves to a quantity of 1 and one
        // refresh.
        if (serviceQuantityField.getText().toString().equalsIgnoreCase("0")) {
            serviceQuantity = 1;
            refreshServiceNetAmount();
        } else {
            serviceQuantity = Integer.parseInt(serviceQuantityField.getText().toString());
            refreshServiceNetAmount();
        }
        serviceCalcLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the sims, then replaces the list with the one in the response for the given sub
     * category id. Until it arrives, showRechargeSimList only shows a toast. Failures hide the
     * loader and show a toast.
     */
    public void loadRechargeSims(String subCategoryId) {
        loadingDialog.show();
        RechargeSimRequest request = new RechargeSimRequest();
        request.setSelectField("title");
        request.setIncludeParties(true);
        request.setSubCategory(subCategoryId);
        if (rechargeSims.size() > 0) {
            rechargeSims.clear();
        }
        try {
            ApiClient.getService().getRechargeSims(request, ApiEndpoints.RECHARGE_SIM_LIST).enqueue(new Callback<RechargeSimResponce>() {
                @Override
                public void onFailure(Call<RechargeSimResponce> call, Throwable t) {
                    loadingDialog.hide();
                    Toast.makeText(getActivity(), "Product Not Loaded Properly, Please Try Again...", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onResponse(Call<RechargeSimResponce> call, Response<RechargeSimResponce> response) {
                    try {
                        if (response.isSuccessful()) {
                            // Replaces the list object rather than filling it, so a sheet built
                            // later uses this response's list.
                            rechargeSims = response.body().getPayload().getRechargeSim();
                            loadingDialog.hide();
                        } else {
                            loadingDialog.hide();
                            Toast.makeText(getActivity(), "Product Not Loaded Properly, Please Try Again...", Toast.LENGTH_LONG).show();
                        }
                    } catch (NullPointerException | NumberFormatException e) {
                        loadingDialog.hide();
                        Toast.makeText(getActivity(), "Product Not Loaded Properly, Please Try Again...", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            loadingDialog.hide();
            Toast.makeText(getActivity(), "Product Not Loaded Properly, Please Try Again...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * First link of the setup chain. The category is the entry at index 2 of the parent list; its
     * title is shown, then loadSubCategories runs. Any failure ends in showError.
     */
    public void loadCategory() {
        loadingDialog.show();
        final ParentListRequest request = new ParentListRequest();
        request.setSelectField("title");
        try {
            ApiClient.getService().getParentList(request, ApiEndpoints.PARENT_LIST).enqueue(new Callback<ParentListResponce>() {
                @Override
                public void onFailure(Call<ParentListResponce> call, Throwable t) {
                    showError("Category Not Loaded Properly, Please Try Again...");
                }

                @Override
                public void onResponse(Call<ParentListResponce> call, Response<ParentListResponce> response) {
                    try {
                        if (response.isSuccessful()) {
                            selectedCategory = response.body().getPayload().get(2);
                            categoryNameText.setText(response.body().getPayload().get(2).getTitle());
                            loadSubCategories();
                        } else {
                            showError("Category Not Loaded Properly, Please Try Again...");
                        }
                    } catch (NullPointerException | NumberFormatException e) {
                        showError("Category Not Loaded Properly, Please Try Again...");
                    }
                }
            });
        } catch (Exception e) {
            showError("Category Not Loaded Properly, Please Try Again...");
        }
    }

    /**
     * Keeps the categories whose parent id equals the selected category's hash id, then continues
     * to loadLapuSettings. Failures call showError.
     */
    public void loadSubCategories() {
        final CategoryRequest request = new CategoryRequest();
        request.setSelectField("title");
        try {
            ApiClient.getService().getCategories(request, ApiEndpoints.CATEGORY_LIST).enqueue(new Callback<CategoryResponce>() {
                @Override
                public void onFailure(Call<CategoryResponce> call, Throwable t) {
                    showError("SubCategory Not Loaded Properly, Please Try Again...");
                }

                @Override
                public void onResponse(Call<CategoryResponce> call, Response<CategoryResponce> response) {
                    try {
                        if (response.isSuccessful()) {

                            for (com.brivitra.r_sales.models.topup.category.Payload payload : response.body().getPayload()) {
                                if (payload.getParentId().equalsIgnoreCase(selectedCategory.getHashId())) {
                                    subCategories.add(payload);
                                }
                            }
                            loadLapuSettings();

                        } else {
                            showError("SubCategory Not Loaded Properly, Please Try Again...");

                        }
                    } catch (NullPointerException | NumberFormatException e) {
                        showError("SubCategory Not Loaded Properly, Please Try Again...");
                    }
                }
            });
        } catch (Exception e) {
            showError("SubCategory Not Loaded Properly, Please Try Again...");
        }
    }

    /**
     * Requests four named settings, with the current day in system format. When the payload and
     * its settings are present, they are stored, the loader hides and showPartyDetails ends the
     * chain. A missing body throws and lands in showError.
     */
    public void loadLapuSettings() {

        List<String> settingKey = new ArrayList<>();
        settingKey.add("_sale_tax_setting");
        settingKey.add("_lapu_has_discount_or_commission");
        settingKey.add("_current_day");
        settingKey.add("populate_current_date_as_default_date");

        final LapuSettingRequest settingRequest = new LapuSettingRequest();
        settingRequest.setCurrentDaySystemFormat(1);
        settingRequest.setSettingKey(settingKey);

        try {
            ApiClient.getService().getLapuSettings(settingRequest, ApiEndpoints.LAPU_SETTING).enqueue(new Callback<LapuSettingResponce>() {
                @Override
                public void onFailure(Call<LapuSettingResponce> call, Throwable t) {
                    showError("Setting Not Loaded Properly, Please Try Again.");
                }

                @Override
                public void onResponse(Call<LapuSettingResponce> call, Response<LapuSettingResponce> response) {
                    try {
                        if (response.body().getPayload() != null) {
                            if (response.body().getPayload().getSettings() != null) {
                                lapuSettings = response.body().getPayload().getSettings();
                                loadingDialog.hide();
                                showPartyDetails();
                            }
                        } else {
                            showError("Setting Not Loaded Properly, Please Try Again.");
                        }
                    } catch (NullPointerException | NumberFormatException e) {
                        showError("Setting Not Loaded Properly, Please Try Again.");
                    }
                }
            });
        } catch (Exception e) {
            showError("Setting Not Loaded Properly, Please Try Again.");
        }
    }

    /**
     * Fills the party header from StaticUtility.selectedPartyDetails, collapses the product,
     * recharge and service sections, shows the empty cart, and finally reveals the scroll view.
     */
    private void showPartyDetails() {
        limitText.setText(StaticUtility.selectedPartyDetails.getOverLimit());
        outstandingText.setText(StaticUtility.selectedPartyDetails.getOutstanding());
        partyNameText.setText(StaticUtility.selectedPartyDetails.getName());
        bitNameText.setText(StaticUtility.selectedPartyDetails.getBit_name());
        areaNameText.setText(StaticUtility.selectedPartyDetails.getAddress());
        categoryNameText.setText(selectedCategory.getTitle());
        selectProductLayout.setVisibility(View.GONE);
        fillRechargeLayout.setVisibility(View.GONE);
        serviceCalcLayout.setVisibility(View.GONE);
        emptyCartLayout.setVisibility(View.VISIBLE);
        addedProductsLayout.setVisibility(View.INVISIBLE);
        detailsScrollView.setVisibility(View.VISIBLE);
    }
}
