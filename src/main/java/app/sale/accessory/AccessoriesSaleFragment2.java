/*
 * Runs a sales screen for the party held in StaticUtility. The user picks products and services,
 * edits quantity and per-piece discount, adds them to a cart, and submits either a sale or a
 * pay-now request. onCreateView binds the views and starts two asynchronous loads: products
 * through Retrofit and services through ApiClientHolder. The loading dialog is dismissed only by
 * the product load, through showLoadResult. The product and service editors share quantity,
 * maxDiscount, perPieceDiscount, originalPrice and displayPrice, so restoreProductEditorState and
 * restoreServiceEditorState reload those fields before an item is added. Submitting runs
 * validateAndSubmit, then the location permission, location settings and current-location steps,
 * then a confirmation dialog, and finally buildAndSendRequest, which fills StaticUtility.object
 * and starts ServiceControler.
 */
package app.sale.accessory;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.accessoriessale.AddedProduct;
import com.brivitra.r_sales.models.accessoriessale.accerquest.AccListRequest;
import com.brivitra.r_sales.models.accessoriessale.accerquest.AccListResponce;
import com.brivitra.r_sales.models.accessoriessale.accerquest.PartyTypeDetail;
import com.brivitra.r_sales.models.accessoriessale.accerquest.Product;
import com.brivitra.r_sales.models.accessoriessale.accerquest.SerialNo;
import com.brivitra.r_sales.models.accessoriessale.cartsale.SinglrProductPrice;
import com.brivitra.r_sales.models.allreports.party_report.AaDatum;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.others.Response;
import com.brivitra.r_sales.models.service.products.Payload;
import com.brivitra.r_sales.models.service.products.ServiceProductListResponse;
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
import app.adapters.AddedProductAdapter;
import app.adapters.ProductAdapter;
import app.adapters.SerialNoAdapter;
import app.report.adapter.LastTransactionAdapter;
import app.adapter.sale.ProductListAdapter;

import retrofit2.Call;
import retrofit2.Callback;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick method handles every tappable view, choosing
 * the action by view id. The class keeps cart lines in addedProducts and mirrors each added line
 * into the static lists StaticUtility.singlrProductPrices and StaticUtility.productName, so the
 * three lists grow together in the same order.
 */
public class AccessoriesSaleFragment2 extends Fragment implements View.OnClickListener {
    public View rootView;
    public static final String TAG = "AccessoriesSale";
    public List<Product> products, filteredProducts;
    public List<Payload> services, filteredServices;
    /**
     * Static, so it outlives this instance unless cleared. addProduct and addService replace it
     * with a fresh adapter on every add, and onDestroyView sets it back to null.
     */
    public static AddedProductAdapter addedProductAdapter;
    /**
     * Number typed in the serial-number sheet's quantity field. -1 means no count has been typed
     * since the current product was selected; selectProduct resets it to -1 for serialised
     * products.
     */
    public static int selectedSerialQty = -1;
    /**
     * discountUnit is written as a side effect by calculateProductDiscount and
     * calculateServiceDiscount, as " flat" or " %". It stays empty until one of them has run, so a
     * max-discount message shown earlier carries no unit. serviceTax is the selected service's tax
     * string, kept for the service discount calculation.
     */
    public String serviceTax, discountUnit = "";
    public Dialog loadingDialog;
    /**
     * Set by onClick right after validateAndSubmit returns. The permission, settings and location
     * steps finish through callbacks, so requestCurrentLocation reads this field, not
     * validateAndSubmit's argument, when it opens the confirmation dialog.
     */
    public String paymentType="";

    public ConstraintLayout parentLayout;
    public ImageView backButton, lastTransactionButton, closeLastTransactionButton;
    public LinearLayout selectProductLayout, productDetail, productCalDetail, maxDiscountLayout, selectServiceLayout,
            serviceCalDetail, serviceMaxDiscountLayout, addServiceLayout, serialNoLayout, addProductLayout, emptyCartLayout, errorLayout, addedProductDetails;
    public TextView productNameText, stockText, priceText, taxText, maxDiscountText, selectSerialNoText, serialNoText, partyNameText,
            netAmountText, errorMessageText, serviceNameText, servicePriceText, serviceTaxText, serviceQtyText, serviceDiscountText,
            serviceMaxDisText, serviceNetAmountText, totalPriceText, totalDiscountText, totalNetAmountText,
            totalGstText, finalAmountText, roundOffText, finalSaleAmountText;
    public EditText qtyEdit, discountEdit, remarkEdit;
    public BottomSheetDialog productDialog, lastTransactionSheet;
    public ListView lastTransactionList;
    public List<SerialNo> serialNos;
    public Product selectedProduct;
    public Payload selectedService;
    /**
     * Shared by the product and service editors. Whichever quantity watcher fired last decides the
     * value, which is why the restore methods re-read it from the right field before an item is
     * added.
     */
    public int quantity;

    /**
     * originalPrice is the price as received. displayPrice is the price shown, which is divided by
     * (100 + tax) / 100 when the tax setting is inclusive. maxDiscount and perPieceDiscount belong
     * to whichever editor was touched last, and taxPercent is the selected product's tax.
     */
    public float originalPrice, displayPrice, maxDiscount, taxPercent, perPieceDiscount;
    public List<AddedProduct> addedProducts;
    /**
     * Comma-joined serial numbers and their hash ids. updateSerialNos rebuilds both from
     * StaticUtility.addedSerialNoList, and addProduct copies them onto a serialised cart line.
     */
    public String serialNoNames = "";
    public String serialNoIds = "";
    public NestedScrollView detailsScrollView;
    public RecyclerView addedProductList;
    public Button payNowButton, saleButton;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates with no parent, so the root's layout params are not resolved against the
        // container; the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragemt_new_accessory_with_service_sale, null, false);
        parentLayout = rootView.findViewById(R.id.ll_parent);
        backButton = rootView.findViewById(R.id.iv_back);
        selectProductLayout = rootView.findViewById(R.id.ll_select_product);
        productDetail = rootView.findViewById(R.id.ll_product_detail);
        productCalDetail = rootView.findViewById(R.id.ll_product_cal_detail);
        maxDiscountLayout = rootView.findViewById(R.id.ll_max_discount);
        detailsScrollView = rootView.findViewById(R.id.nsp_details_views);
        selectServiceLayout = rootView.findViewById(R.id.ll_select_service);
        serviceCalDetail = rootView.findViewById(R.id.ll_service_cal_detail);
        serviceMaxDiscountLayout = rootView.findViewById(R.id.ll_service_max_discount);
        addServiceLayout = rootView.findViewById(R.id.ll_add_service);
        serviceNameText = rootView.findViewById(R.id.tv_service_name);
        servicePriceText = rootView.findViewById(R.id.tv_service_price);
        serviceTaxText = rootView.findViewById(R.id.tv_service_tax);
        serviceQtyText = rootView.findViewById(R.id.et_service_qty);
        serviceDiscountText = rootView.findViewById(R.id.et_service_disc);
        serviceMaxDisText = rootView.findViewById(R.id.tv_service_max_dis);
        serviceNetAmountText = rootView.findViewById(R.id.tv_service_net_amount);
        serialNoLayout = rootView.findViewById(R.id.ll_serial_no);
        addProductLayout = rootView.findViewById(R.id.ll_add_product);
        emptyCartLayout = rootView.findViewById(R.id.ll_empty_cart);
        errorLayout = rootView.findViewById(R.id.ll_error);
        productNameText = rootView.findViewById(R.id.tv_product_name);
        stockText = rootView.findViewById(R.id.tv_stoke);
        priceText = rootView.findViewById(R.id.tv_price);
        taxText = rootView.findViewById(R.id.tv_tax);
        maxDiscountText = rootView.findViewById(R.id.tv_max_dis);
        selectSerialNoText = rootView.findViewById(R.id.tv_select_serial_no);
        serialNoText = rootView.findViewById(R.id.tv_serial_no);
        netAmountText = rootView.findViewById(R.id.tv_net_amount);
        errorMessageText = rootView.findViewById(R.id.tv_error_msg);
        qtyEdit = rootView.findViewById(R.id.et_qty);
        discountEdit = rootView.findViewById(R.id.et_disc);
        addedProductDetails = rootView.findViewById(R.id.ll_added_product_details);
        addedProductList = rootView.findViewById(R.id.rv_added_product_list);
        payNowButton = rootView.findViewById(R.id.btn_pay_now);
        saleButton = rootView.findViewById(R.id.btn_sale);
        totalPriceText = rootView.findViewById(R.id.tv_total_price);
        totalDiscountText = rootView.findViewById(R.id.tv_total_discount);
        totalNetAmountText = rootView.findViewById(R.id.tv_total_net_amount);
        totalGstText = rootView.findViewById(R.id.tv_total_gst);
        finalAmountText = rootView.findViewById(R.id.tv_final_amount);
        roundOffText = rootView.findViewById(R.id.tv_round_off);
        finalSaleAmountText = rootView.findViewById(R.id.tv_final_sale_amount);
        lastTransactionButton = rootView.findViewById(R.id.iv_last_tran);
        remarkEdit = rootView.findViewById(R.id.et_remark);

        backButton.setOnClickListener(this);
        selectProductLayout.setOnClickListener(this);
        selectServiceLayout.setOnClickListener(this);
        addProductLayout.setOnClickListener(this);
        addServiceLayout.setOnClickListener(this);
        payNowButton.setOnClickListener(this);
        saleButton.setOnClickListener(this);
        serialNoLayout.setOnClickListener(this);
        lastTransactionButton.setOnClickListener(this);

        // The StaticUtility lists are process-wide. Recreating them each time the view is built
        // makes a new sale start without serials, prices or names left over from an earlier one.
        products = new ArrayList<>();
        StaticUtility.addedSerialNoList = new ArrayList<>();
        serialNos = new ArrayList<>();
        addedProducts = new ArrayList<>();
        StaticUtility.singleProducts = new ArrayList<>();
        StaticUtility.singlrProductPrices = new ArrayList<>();
        StaticUtility.productName = new ArrayList<>();

        // The loading dialog must exist before the loads start, because showLoadResult dismisses
        // it. Both network callbacks arrive later on the main thread, so calling show() after
        // enqueuing still covers the wait. The details stay invisible until the product list loads
        // successfully.
        initLoadingDialog();
        loadProducts();
        loadServices();
        loadingDialog.show();
        detailsScrollView.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);

        //system defined parties can only pay now
        if (StaticUtility.selectedPartyDetails.getIsSystemdefined().equalsIgnoreCase("1")) {
            saleButton.setVisibility(View.GONE);
            payNowButton.setVisibility(View.VISIBLE);
        } else {
            saleButton.setVisibility(View.VISIBLE);
            payNowButton.setVisibility(View.VISIBLE);
        }

        //product quantity listener
        qtyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field counts as quantity 1 for the live net amount, but the field
                // itself stays empty, so addProduct still rejects it. The watcher also fires on
                // programmatic setText calls, such as the ones in selectProduct and
                // updateSerialNos.
                if (editable.toString().isEmpty()) {
                    quantity = 1;
                    updateProductTotal();
                } else {
                    quantity = Integer.parseInt(qtyEdit.getText().toString());
                    updateProductTotal();
                }
            }
        });

        //product discount listener
        discountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A lone "." is skipped because Float.parseFloat cannot read it. An entry above
                // the maximum resets perPieceDiscount to 0 and shows the limit instead. For
                // example, with a maximum of 10, typing 12 gives a discount of 0 and the message
                // "Max Discount is : 10.0 %". Clearing the field changes nothing here, so the last
                // valid discount stays until restoreProductEditorState reads the empty text as 0.
                if (!editable.toString().isEmpty() && !editable.toString().equalsIgnoreCase("")
                        && !editable.toString().equalsIgnoreCase(".")) {
                    if (Float.parseFloat(editable.toString()) > maxDiscount) {
                        maxDiscountText.setText("Max Discount is : " + maxDiscount + discountUnit);
                        maxDiscountLayout.setVisibility(View.VISIBLE);
                        perPieceDiscount = 0;
                    } else {
                        perPieceDiscount = Float.parseFloat(editable.toString());
                        maxDiscountLayout.setVisibility(View.GONE);
                    }
                    updateProductTotal();
                }
            }
        });

        //service quantity listener
        serviceQtyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Writes to the same quantity field as the product watcher, so editing the service
                // quantity changes the value the product editor will see until it is restored.
                if (editable.toString().isEmpty()) {
                    quantity = 1;
                    updateServiceTotal();
                } else {
                    quantity = Integer.parseInt(serviceQtyText.getText().toString());
                    updateServiceTotal();
                }
            }
        });

        //service discount listener
        serviceDiscountText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().isEmpty() && !editable.toString().equalsIgnoreCase("")
                        && !editable.toString().equalsIgnoreCase(".")) {
                    // Compares against the shared maxDiscount, which holds the limit of whichever
                    // item, product or service, was selected or restored last.
                    if (Float.parseFloat(editable.toString()) > maxDiscount) {
                        serviceMaxDisText.setText("Max Discount is : " + maxDiscount + discountUnit);
                        serviceMaxDiscountLayout.setVisibility(View.VISIBLE);
                        perPieceDiscount = 0;
                    } else {
                        perPieceDiscount = Float.parseFloat(editable.toString());
                        serviceMaxDiscountLayout.setVisibility(View.GONE);
                    }
                    updateServiceTotal();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static adapter reference so that it does not keep the adapter and its
        // activity context alive after this view is destroyed.
        addedProductAdapter = null;
    }

    /**
     * Loads a picked product into the product editor and recomputes its net amount. The price
     * comes from the party-type entry returned by getPartyTypeDetail. When the tax setting is
     * inclusive, the price is turned into a pre-tax price, price × 100 / (100 + tax), and
     * formatted with "#.##" to at most two decimals. For example, a price of 120 with tax 18 gives
     * 101.69. The tax string is parsed as an int here, so it must be a whole number.
     */
    public void selectProduct(Product product) {
        productDialog.dismiss();
        maxDiscountLayout.setVisibility(View.GONE);
        selectedProduct = product;
        DecimalFormat df = new DecimalFormat("#.##");
        String productPrice = "";
        if (StaticUtility.taxSetting.equalsIgnoreCase("inclusive")) {
            productPrice = df.format(Float.parseFloat(getPartyTypeDetail(product).getPrice()) * 100 / (100 + Integer.parseInt(product.getTax())));
        } else {
            productPrice = df.format(Float.parseFloat(getPartyTypeDetail(product).getPrice()));
        }
        originalPrice = Float.parseFloat(getPartyTypeDetail(product).getPrice());
        displayPrice = Float.parseFloat(productPrice);
        // selectedProduct and priceText are set before discountEdit and qtyEdit, because those
        // setText calls fire the watchers. The watchers immediately recompute the net amount from
        // the selected product and the displayed price.
        productNameText.setText(product.getProductName());
        stockText.setText(product.getRemainingQty());
        taxText.setText(product.getTax() + "%");
        priceText.setText(String.valueOf(productPrice));
        discountEdit.setText("0");
        taxPercent = Float.parseFloat(product.getTax());

        // Stock type "1" means serialised stock. The quantity is then driven by the chosen serial
        // numbers, so the quantity field is locked at "0" and every serial's checked flag and the
        // shared selection list are cleared.
        if (product.getStockType().equalsIgnoreCase("1")) {
            serialNos = product.getSerialNos();
            StaticUtility.addedSerialNoList.clear();
            serialNoText.setText("click add serial No. for select the serial no.");
            serialNoLayout.setVisibility(View.VISIBLE);
            qtyEdit.setText("0");
            qtyEdit.setEnabled(false);
            selectedSerialQty = -1;
            for (int i = 0; i < serialNos.size(); i++) {
                serialNos.get(i).setChecked(false);
            }
        } else {
            serialNoLayout.setVisibility(View.GONE);
            qtyEdit.setText("1");
            qtyEdit.setEnabled(true);
        }

        // The discount rule "1" takes the maximum discount from the party-type entry; any other
        // rule, or no rule, uses the product's own discount. Both values are parsed as whole
        // numbers.
        if (product.getDiscountRule() != null && product.getDiscountRule().equalsIgnoreCase("1")) {
            maxDiscount = Integer.parseInt(getPartyTypeDetail(product).getDiscount());
        } else {
            maxDiscount = Integer.parseInt(product.getDiscount());
        }
        maxDiscountText.setText("Max Discount is : " + maxDiscount + discountUnit);
        maxDiscountLayout.setVisibility(View.VISIBLE);
        // A quantity of "0", meaning a serialised product with no serial chosen yet, is priced as
        // one piece so that the editor still shows a net amount.
        if (qtyEdit.getText().toString().equalsIgnoreCase("0")) {
            quantity = 1;
            updateProductTotal();
        } else {
            quantity = Integer.parseInt(qtyEdit.getText().toString());
            updateProductTotal();
        }
        productCalDetail.setVisibility(View.VISIBLE);

    }

    /**
     * Service counterpart of selectProduct. It uses the service's base amount, with the same
     * inclusive-tax conversion (the tax is read as a float here), and always starts at quantity 1
     * and discount 0. serviceTax is stored before the setText calls because the service discount
     * watcher and calculateServiceDiscount read it.
     */
    public void selectService(Payload payload) {
        productDialog.dismiss();
        maxDiscountLayout.setVisibility(View.GONE);
        selectedService = payload;
        DecimalFormat df = new DecimalFormat("#.##");
        String productPrice = "";
        if (StaticUtility.taxSetting.equalsIgnoreCase("inclusive")) {
            productPrice = df.format(Float.parseFloat(selectedService.getBaseAmount()) * 100 / (100 + Float.parseFloat(payload.getTax())));
        } else {
            productPrice = df.format(Float.parseFloat(selectedService.getBaseAmount()));
        }
        serviceTax = payload.getTax();
        originalPrice = Float.parseFloat(selectedService.getBaseAmount());
        displayPrice = Float.parseFloat(productPrice);

        serviceNameText.setText(payload.getTitle());
        serviceTaxText.setText(payload.getTax() + "%");
        servicePriceText.setText(String.valueOf(productPrice));
        serviceDiscountText.setText("0");
        serviceQtyText.setText("1");

        // The maximum discount for a service always comes from the service itself; no party-type
        // rule applies.
        maxDiscount = Float.parseFloat(payload.getMaxDiscount());

        serviceMaxDisText.setText("Max Discount is : " + maxDiscount + discountUnit);
        serviceMaxDiscountLayout.setVisibility(View.VISIBLE);
        if (serviceQtyText.getText().toString().equalsIgnoreCase("0")) {
            quantity = 1;
            updateServiceTotal();
        } else {
            quantity = Integer.parseInt(serviceQtyText.getText().toString());
            updateServiceTotal();
        }
        serviceCalDetail.setVisibility(View.VISIBLE);

    }

    /**
     * Builds a fresh bottom sheet on every call and stores it in productDialog, which
     * selectProduct and selectService dismiss. Products whose id is already on a cart line are
     * left out. When the cart is empty, filteredProducts is the products list itself, not a copy.
     */
    public void showProductPicker() {
        //product detail initialization
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.botton_sheet_product_list, null);
        TextView closeText;
        EditText searchText;
        ImageView clearTextButton;
        ListView productListView;

        closeText = view.findViewById(R.id.tv_close_dialog);
        searchText = view.findViewById(R.id.et_search);
        clearTextButton = view.findViewById(R.id.iv_clear_edit_text);
        productListView = view.findViewById(R.id.lv_product_list);
        productListView.setDivider(null);

        clearTextButton.setVisibility(View.INVISIBLE);

        productDialog = new BottomSheetDialog(getActivity());

        productDialog.setContentView(view);

        filteredProducts = new ArrayList<>();
        List<String> addedProductIds = new ArrayList<>();
        //checking if product is already added or not
        if (addedProducts.size() > 0) {
            //getting all added products
            for (AddedProduct addedProduct : addedProducts) {
                addedProductIds.add(addedProduct.getProductId());
            }
            //checking  products For adding in list
            for (int i = 0; i < products.size(); i++) {
                if (!addedProductIds.contains(products.get(i).getProductId()))
                    filteredProducts.add(products.get(i));
            }
        } else {
            //adding all products
            filteredProducts = products;
        }

        //on text change listener
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence searchWord, int i, int i1, int i2) {
                clearTextButton.setVisibility(View.VISIBLE);
                // The search keeps names at least as long as the typed text that contain it,
                // ignoring case. For example, typing "cab" keeps "USB Cable". Each keystroke
                // rebuilds the adapter from filteredProducts.
                int searchTextLenth = searchWord.length();
                List<Product> filteredProductList = new ArrayList<>();
                if (products != null) {
                    for (Product product : filteredProducts) {
                        if (searchTextLenth <= product.getProductName().length())
                            if (product.getProductName().toLowerCase().contains(
                                    searchWord.toString().toLowerCase()
                            )) {
                                filteredProductList.add(product);
                            }
                    }
                    ProductAdapter adapter = new ProductAdapter(getActivity(),
                            filteredProductList);
                    productListView.setAdapter(adapter);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the text becomes empty, whether by deleting or through the clear button,
                // the full filtered list is restored and the clear icon is hidden again.
                if (editable.toString().matches("")) {
                    if (products != null) {
                        clearTextButton.setVisibility(View.INVISIBLE);
                        ProductAdapter adapter = new ProductAdapter(getActivity(),
                                filteredProducts);
                        productListView.setAdapter(adapter);
                    }
                }

            }
        });

        //clear text functionality listener
        clearTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchText.setText(null);
                clearTextButton.setVisibility(View.INVISIBLE);
                ProductAdapter adapter = new ProductAdapter(getActivity(), filteredProducts);
                productListView.setAdapter(adapter);
            }
        });

        //dialog close functionality
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productDialog.dismiss();
            }
        });

        //setting product to  list view befor show Dialog
        if (filteredProducts.size() > 0) {
            productListView.setAdapter(new ProductAdapter(getActivity(), filteredProducts));
            // Stops the bottom sheet from taking over vertical drags while a finger is on the
            // list, so the list scrolls inside the sheet. Returning true after passing the event
            // to the list keeps the list's own scrolling and item handling.
            productListView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            // Disallow ScrollView to intercept touch events.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            break;

                        case MotionEvent.ACTION_UP:
                            // Allow ScrollView to intercept touch events.
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }

                    v.onTouchEvent(event);
                    return true;
                }
            });
            productDialog.show();
        }
        //if product not available
        else {
            // Shown when nothing is left to pick. That happens both when every product is already
            // in the cart and when the product list is empty, for example after a failed load.
            Toast.makeText(getActivity(), "No Product Available , All Product are already Added", Toast.LENGTH_LONG).show();

        }


    }

    /**
     * Same picker as showProductPicker, but for services. services stays null until
     * handleServiceProducts has stored a successful response; in that case filteredServices stays
     * empty and the toast appears. Services already in the cart are matched by hash id, because
     * addService stores the hash id as the line's product id.
     */
    public void showServicePicker() {
        //product detail initialization
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.botton_sheet_product_list, null);
        TextView closeText;
        EditText searchText;
        ImageView clearTextButton;
        ListView productListView;

        closeText = view.findViewById(R.id.tv_close_dialog);
        searchText = view.findViewById(R.id.et_search);
        clearTextButton = view.findViewById(R.id.iv_clear_edit_text);
        productListView = view.findViewById(R.id.lv_product_list);
        productListView.setDivider(null);

        clearTextButton.setVisibility(View.INVISIBLE);

        productDialog = new BottomSheetDialog(getActivity());

        productDialog.setContentView(view);

        filteredServices = new ArrayList<>();
        List<String> addedServiceIds = new ArrayList<>();
        //checking if service is already added or not
        if (addedProducts.size() > 0) {
            //getting all added services
            for (AddedProduct addedProduct : addedProducts) {
                addedServiceIds.add(addedProduct.getProductId());
            }
            //checking  services For adding in list
            for (int i = 0; services != null && i < services.size(); i++) {
                if (!addedServiceIds.contains(services.get(i).getHashId()))
                    filteredServices.add(services.get(i));
            }
        } else {
            //adding all services
            if (services != null)
                filteredServices = services;
        }

        //on text change listener
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence searchWord, int i, int i1, int i2) {
                clearTextButton.setVisibility(View.VISIBLE);
                int searchTextLenth = searchWord.length();
                List<Payload> filteredServiceList = new ArrayList<>();
                // The null check on services keeps the filter from running before the services
                // list has been stored. The matching rule is the same as in the product search:
                // the title must be at least as long as the text and contain it, ignoring case.
                if (services != null) {
                    for (Payload service : filteredServices) {
                        if (searchTextLenth <= service.getTitle().length())
                            if (service.getTitle().toLowerCase().contains(
                                    searchWord.toString().toLowerCase()
                            )) {
                                filteredServiceList.add(service);
                            }
                    }
                    ProductListAdapter adapter = new ProductListAdapter(getActivity(), "accessory",
                            filteredServiceList);
                    productListView.setAdapter(adapter);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().matches("")) {
                    if (services != null) {
                        clearTextButton.setVisibility(View.INVISIBLE);
                        ProductListAdapter adapter = new ProductListAdapter(getActivity(), "accessory",
                                filteredServices);
                        productListView.setAdapter(adapter);
                    }
                }

            }
        });

        //clear text functionality listener
        clearTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchText.setText(null);
                clearTextButton.setVisibility(View.INVISIBLE);
                ProductListAdapter adapter = new ProductListAdapter(getActivity(), "accessory",
                        filteredServices);
                productListView.setAdapter(adapter);
            }
        });

        //dialog close functionality
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productDialog.dismiss();
            }
        });

        //setting product to  list view befor show Dialog
        if (filteredServices.size() > 0) {
            productListView.setAdapter(new ProductListAdapter(getActivity(), "accessory",
                    filteredServices));
            // Same touch handling as the product list, so the service list scrolls inside the
            // bottom sheet instead of dragging the sheet.
            productListView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            // Disallow ScrollView to intercept touch events.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            break;

                        case MotionEvent.ACTION_UP:
                            // Allow ScrollView to intercept touch events.
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }

                    v.onTouchEvent(event);
                    return true;
                }
            });
            productDialog.show();
        }
        //if product not available
        else {
            Toast.makeText(getActivity(), "No Product Available , All Product are already Added", Toast.LENGTH_LONG).show();

        }


    }

    /**
     * The sheet and its views are built once, on the first call, and reused afterwards. The close
     * button calls hide() rather than dismiss(), so later calls can show the same sheet again with
     * a new adapter holding the latest transactions.
     */
    private void showLastTransactionSheet(List<AaDatum> lastTransactions) {
        System.out.println("displayLastTran " + lastTransactions.size());
        if (lastTransactionSheet == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.botton_sheet_last_transaction, null);
            lastTransactionList = view.findViewById(R.id.lv_last_transaction_list);
            lastTransactionList.setDivider(null);
            closeLastTransactionButton = view.findViewById(R.id.iv_close_dialog);
            partyNameText = view.findViewById(R.id.tv_party_name);
            lastTransactionSheet = new BottomSheetDialog(getActivity());
            lastTransactionSheet.setContentView(view);
        }
        partyNameText.setText(StaticUtility.selectedPartyDetails.getName());
        closeLastTransactionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastTransactionSheet.hide();
            }
        });

        LastTransactionAdapter adapter = new LastTransactionAdapter(getActivity(), lastTransactions);
        lastTransactionList.setAdapter(adapter);
        lastTransactionSheet.show();
    }

    /**
     * Recomputes the cart summary through SaleTotalCalculator, whose totals come back as strings
     * and are parsed to floats here. The payable amount is shown rounded to whole rupees with
     * "%.0f". An empty cart shows the empty-cart layout instead.
     */
    public void updateTotals() {
        if (addedProducts.size() > 0) {
            SaleTotalCalculator saleTotalCalculator = new SaleTotalCalculator();
            SaleTotals saleTotals = saleTotalCalculator.calculateTotals();
            Float price, discount, gst, net, total;
            price = Float.parseFloat(saleTotals.getTotalPrice());
            discount = Float.parseFloat(saleTotals.getDiscount());
            gst = Float.parseFloat(saleTotals.getGst());
            net = Float.parseFloat(saleTotals.getNet());
            total = Float.parseFloat(saleTotals.getFinalAmount());

            totalPriceText.setText("" + String.format("%.2f", price));
            totalDiscountText.setText("Rs. " + String.format("%.2f", discount));
            totalGstText.setText("Rs. " + String.format("%.2f", gst));
            totalNetAmountText.setText("Rs. " + String.format("%.2f", net));
            finalAmountText.setText("Rs. " + String.format("%.2f", total));
            finalSaleAmountText.setText("Rs. " + String.format("%.0f", total));

            // "%.2f" leaves exactly one dot, so the last element after the split is the two-digit
            // fractional part. From 50 up the whole-number total rounds up and the difference gets a
            // plus sign. Otherwise the difference is shown as is, which is zero or negative.
            // Example: 123.67 gives "67", rounds to 124 and shows "+ 0.33". 123.40 gives "40",
            // rounds to 123 and shows "-0.40".
            String roundOff = "" + String.format(Locale.US, "%.2f", total);
            String[] array = roundOff.split("\\.", 5);
            if (array.length != 0) {
                Log.d(TAG, "DECEMAL" + roundOff);
                Log.d(TAG, "DECEMAL" + array[array.length - 1]);
                if (!array[array.length - 1].toString().matches("")) {
                    if (Float.parseFloat(array[array.length - 1].toString()) >= 50.0f) {

                        roundOffText.setText("  + " + String.format("%.2f",
                                Integer.parseInt("" + String.format("%.0f", total)) - total));
                    } else {
                        roundOffText.setText("     " + String.format("%.2f",
                                Integer.parseInt("" + String.format("%.0f", total)) - total));
                    }
                } else {
                    roundOffText.setText("     0");
                }
            } else {
                roundOffText.setText("     " + String.format("%.2f",
                        Integer.parseInt("" + String.format("%.0f", total)) - total));

            }
        } else {
            addedProductDetails.setVisibility(View.INVISIBLE);
            emptyCartLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Validates and appends the product in the editor as a cart line. restoreProductEditorState
     * runs first because the service editor may have overwritten the shared quantity and discount
     * fields. After that, the quantity must not exceed the remaining stock and the discount must
     * not exceed the maximum. Only then are the cart line and its price record built.
     */
    private void addProduct() {
        //to hide virtual keyboard
        hideKeyboard(getContext(), qtyEdit.getRootView());
        hideKeyboard(getContext(), discountEdit.getRootView());
        // checking conditions

        //quantity must not be empty or zero
        if (!qtyEdit.getText().toString().isEmpty() && !(Float.parseFloat(qtyEdit.getText().toString()) <= 0)) {
            restoreProductEditorState();
            //quantity must be within the stock and discount under the max discount
            if (Integer.parseInt(qtyEdit.getText().toString()) > Integer.parseInt(selectedProduct.getRemainingQty())) {
                Toast.makeText(getActivity(),
                        "Max Stoke is " + selectedProduct.getRemainingQty(),
                        Toast.LENGTH_LONG).show();
            } else if (!discountEdit.getText().toString().isEmpty()
                    && Float.parseFloat(discountEdit.getText().toString()) > maxDiscount) {
                Toast.makeText(getActivity(),
                        "Max Discount is " + maxDiscount + discountUnit,
                        Toast.LENGTH_LONG).show();
            } else {
                //generating different objects
                AddedProduct addedProduct = new AddedProduct();
                SinglrProductPrice singlrProductPrice = new SinglrProductPrice();

                String price = priceText.getText().toString();
                // GST is the tax percent of the net amount, and the line total is net plus GST.
                // For example, a net of 200.00 with tax 18 gives GST 36.00, shown as "36.00 (18%
                // )", and a total of "236.00".
                Double gstDouble = Float.parseFloat(netAmountText.getText().toString())
                        / 100.0 * Integer.parseInt(selectedProduct.getTax());
                String gst = String.format("%.2f", gstDouble) + " (" + selectedProduct.getTax() + "% )";
                String total_amount = String.format("%.2f", Float.parseFloat(netAmountText.getText().toString())
                        + gstDouble);
                String net_amount = netAmountText.getText().toString();
                // This is the discount for the whole line, not per piece. The per-piece value is
                // stored only when the line discount is above zero; otherwise "0" is stored.
                String dis = calculateProductDiscount();

                singlrProductPrice.setPrice(price);
                singlrProductPrice.setTotal_amount(total_amount);
                singlrProductPrice.setEnter_dis(dis);
                singlrProductPrice.setGst(gst);
                singlrProductPrice.setNet_amount(net_amount);
                singlrProductPrice.setDiscount(Float.toString(maxDiscount));
                singlrProductPrice.setProduct_id(selectedProduct.getProductId());

                addedProduct.setProductName(selectedProduct.getProductName());
                addedProduct.setProductId(selectedProduct.getProductId());
                addedProduct.setDiscountType(selectedProduct.getDiscountType());
                addedProduct.setPrice(price);
                addedProduct.setQuantity(Integer.toString(quantity));
                addedProduct.setDiscount(dis);
                if (Float.parseFloat(dis) > 0) {
                    addedProduct.setPerPieceDis(Float.toString(perPieceDiscount));
                } else {
                    addedProduct.setPerPieceDis("0");
                }
                addedProduct.setTax(gst);
                addedProduct.setActualTax(selectedProduct.getTax());
                addedProduct.setNetAmount(net_amount);
                addedProduct.setTotalAmount(total_amount);
                // The stock id is the product id itself. buildAndSendRequest sends this one value
                // as both stock_id and product_id.
                addedProduct.setStockId(selectedProduct.getProductId());
                addedProduct.setProductType("product");
                if (selectedProduct.getStockType().equalsIgnoreCase("1")) {
                    addedProduct.setSerialNos(serialNoNames);
                    addedProduct.setSerialNoIds(serialNoIds);
                } else {
                    addedProduct.setSerialNos("");
                    addedProduct.setSerialNoIds("");
                }

                // The three lists are appended in the same order, so an index in addedProducts
                // points to the matching price record and name. A new adapter is built each time,
                // and the editor is collapsed so that the next product starts from the picker.
                addedProducts.add(addedProduct);
                StaticUtility.singlrProductPrices.add(singlrProductPrice);
                StaticUtility.productName.add(selectedProduct.getProductName());
                addedProductAdapter = new AddedProductAdapter(getActivity(),
                        "accessory", addedProducts);
                addedProductList.setLayoutManager(new LinearLayoutManager(getActivity()));
                addedProductList.setAdapter(addedProductAdapter);
                addedProductAdapter.notifyDataSetChanged();
                emptyCartLayout.setVisibility(View.INVISIBLE);
                addedProductDetails.setVisibility(View.VISIBLE);
                updateTotals();
                productNameText.setText("Add Product");
                productCalDetail.setVisibility(View.GONE);
            }

        } else {
            Toast.makeText(getActivity(),
                    "Quantity field must not be empty or zero", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Appends the service in the editor as a cart line. It follows addProduct but has no stock
     * check and no serial numbers, and its line is tagged "service", which keeps it apart in
     * buildAndSendRequest and validateAndSubmit.
     */
    private void addService() {
        //to hide virtual keyboard
        hideKeyboard(getContext(), serviceQtyText.getRootView());
        hideKeyboard(getContext(), serviceDiscountText.getRootView());
        // checking conditions

        //quantity must not be empty or zero
        if (!serviceQtyText.getText().toString().isEmpty() && !(Float.parseFloat(serviceQtyText.getText().toString()) <= 0)) {
            restoreServiceEditorState();
            //checking for discount must be under the max discount
            if (!serviceDiscountText.getText().toString().isEmpty()
                    && Float.parseFloat(serviceDiscountText.getText().toString()) > maxDiscount) {
                Toast.makeText(getActivity(),
                        "Max Discount is " + maxDiscount + discountUnit,
                        Toast.LENGTH_LONG).show();
            } else {
                //generating different objects
                AddedProduct addedProduct = new AddedProduct();
                SinglrProductPrice singlrProductPrice = new SinglrProductPrice();

                String price = servicePriceText.getText().toString();
                // Same GST rule as for products, but the service tax is read as a float. For
                // example, a net of 150.00 with tax 12.5 gives GST 18.75 and a total of 168.75.
                Double gstDouble = Float.parseFloat(serviceNetAmountText.getText().toString())
                        / 100.0 * Float.parseFloat(selectedService.getTax());
                String gst = String.format("%.2f", gstDouble) + " (" + selectedService.getTax() + "% )";
                String total_amount = String.format("%.2f", Float.parseFloat(serviceNetAmountText.getText().toString())
                        + gstDouble);
                String net_amount = serviceNetAmountText.getText().toString();
                String dis = calculateServiceDiscount();

                singlrProductPrice.setPrice(price);
                singlrProductPrice.setTotal_amount(total_amount);
                singlrProductPrice.setEnter_dis(dis);
                singlrProductPrice.setGst(gst);
                singlrProductPrice.setNet_amount(net_amount);
                singlrProductPrice.setDiscount(Float.toString(maxDiscount));
                singlrProductPrice.setProduct_id(selectedService.getHashId());

                addedProduct.setProductName(selectedService.getTitle());
                addedProduct.setProductId(selectedService.getHashId());
                addedProduct.setDiscountType(selectedService.getDiscountType());
                addedProduct.setPrice(price);
                addedProduct.setQuantity(Integer.toString(quantity));
                addedProduct.setDiscount(dis);
                if (Float.parseFloat(dis) > 0) {
                    addedProduct.setPerPieceDis(Float.toString(perPieceDiscount));
                } else {
                    addedProduct.setPerPieceDis("0");
                }
                addedProduct.setTax(gst);
                addedProduct.setActualTax(selectedService.getTax());
                addedProduct.setNetAmount(net_amount);
                addedProduct.setTotalAmount(total_amount);
                addedProduct.setProductType("service");

                addedProducts.add(addedProduct);
                StaticUtility.singlrProductPrices.add(singlrProductPrice);
                StaticUtility.productName.add(selectedService.getTitle());
                addedProductAdapter = new AddedProductAdapter(getActivity(),
                        "accessory", addedProducts);
                addedProductList.setLayoutManager(new LinearLayoutManager(getActivity()));
                addedProductList.setAdapter(addedProductAdapter);
                addedProductAdapter.notifyDataSetChanged();
                emptyCartLayout.setVisibility(View.INVISIBLE);
                addedProductDetails.setVisibility(View.VISIBLE);
                updateTotals();
                serviceNameText.setText("Add Service");
                serviceCalDetail.setVisibility(View.GONE);
            }

        } else {
            Toast.makeText(getActivity(),
                    "Quantity field must not be empty or zero", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Net amount is the shown unit price times quantity, minus the line discount. For example,
     * price 100, quantity 3 and a flat discount of 5 per piece give 300 − 15 = "285.00". The shown
     * price is already tax-exclusive when the tax setting is inclusive.
     */
    private void updateProductTotal() {
        String productNetAmount = String.format("%.2f",
                (Float.parseFloat(priceText.getText().toString()) * quantity)
                        - Float.parseFloat(calculateProductDiscount()));
        netAmountText.setText(productNetAmount);
    }

    /**
     * Reloads the shared quantity, maximum and per-piece discount from the product editor, since
     * the service editor writes to the same fields, and recomputes the product net amount.
     */
    private void restoreProductEditorState() {
        // The caller has already checked that the field holds a number above zero, so parsing it
        // is safe here.
        quantity = Integer.parseInt(qtyEdit.getText().toString());
        if (selectedProduct.getDiscountRule() != null && selectedProduct.getDiscountRule().equalsIgnoreCase("1")) {
            maxDiscount = Integer.parseInt(getPartyTypeDetail(selectedProduct).getDiscount());
        } else {
            maxDiscount = Integer.parseInt(selectedProduct.getDiscount());
        }
        String discountText = discountEdit.getText().toString();
        // Mirrors the discount watcher: an empty entry, or one above the maximum, counts as no
        // discount.
        perPieceDiscount = (discountText.isEmpty() || Float.parseFloat(discountText) > maxDiscount)
                ? 0 : Float.parseFloat(discountText);
        updateProductTotal();
    }

    /**
     * Reloads the shared quantity, maximum and per-piece discount from the service editor, since
     * the product editor writes to the same fields, and recomputes the service net amount.
     */
    private void restoreServiceEditorState() {
        // Reloads the service's own quantity and limit, because the product editor may have
        // changed these shared fields since the service was picked.
        quantity = Integer.parseInt(serviceQtyText.getText().toString());
        maxDiscount = Float.parseFloat(selectedService.getMaxDiscount());
        String discountText = serviceDiscountText.getText().toString();
        perPieceDiscount = (discountText.isEmpty() || Float.parseFloat(discountText) > maxDiscount)
                ? 0 : Float.parseFloat(discountText);
        updateServiceTotal();
    }

    /**
     * Same formula as updateProductTotal, using the service price and calculateServiceDiscount.
     * That discount may already be reduced for inclusive tax.
     */
    private void updateServiceTotal() {
        String serviceNetAmount = String.format("%.2f",
                (Float.parseFloat(servicePriceText.getText().toString()) * quantity)
                        - Float.parseFloat(calculateServiceDiscount()));
        serviceNetAmountText.setText(serviceNetAmount);
    }

    /**
     * Rebuilt on every showSerialNoSheet call. Its add and close buttons dismiss it.
     */
    public BottomSheetDialog serialNoDialog;

    /**
     * Lists the selected product's serial numbers, from the same serialNos list that selectProduct
     * took from the product. The add button turns the shared selection in
     * StaticUtility.addedSerialNoList into the strings and quantity the product line needs. The
     * search, clear and count fields only change what is listed or selected.
     */
    private void showSerialNoSheet() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.botton_sheet_serial_no, null);
        ListView serialListView;
        LinearLayout addSerialNoButton;
        ImageView closeButton, clearEditTextButton;
        EditText searchSerialNo, qtyField;

        serialListView = view.findViewById(R.id.lv_serial_no);
        addSerialNoButton = view.findViewById(R.id.ll_add_serial_no);
        closeButton = view.findViewById(R.id.iv_close_bsd);
        searchSerialNo = view.findViewById(R.id.et_search_serial_no);
        clearEditTextButton = view.findViewById(R.id.iv_clear_edit_box);
        qtyField = view.findViewById(R.id.et_qty_field);

        serialNoDialog = new BottomSheetDialog(getActivity());
        serialNoDialog.setContentView(view);
        clearEditTextButton.setVisibility(View.INVISIBLE);


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serialNoDialog.dismiss();
            }
        });

        SerialNoAdapter adapter = new SerialNoAdapter(getActivity(), serialNos);
        serialListView.setAdapter(adapter);

        addSerialNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSerialNos();
                serialNoDialog.dismiss();
            }
        });

        //on text change listener
        searchSerialNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence searchWord, int i, int i1, int i2) {
                clearEditTextButton.setVisibility(View.VISIBLE);
                int searchTextLenth = searchWord.length();
                List<SerialNo> filteredSerialList = new ArrayList<>();
                if (serialNos != null) {
                    for (SerialNo serialNo : serialNos) {
                        // Matches serial numbers at least as long as the typed text that contain
                        // it, ignoring case, and lists them through a new adapter.
                        if (searchTextLenth <= serialNo.getSerialNo().length())
                            if (serialNo.getSerialNo().toLowerCase().contains(
                                    searchWord.toString().toLowerCase()
                            )) {
                                filteredSerialList.add(serialNo);
                            }
                    }
                    SerialNoAdapter adapter = new SerialNoAdapter(getActivity(),
                            filteredSerialList);
                    serialListView.setAdapter(adapter);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().matches("")) {
                    if (serialNos != null) {
                        clearEditTextButton.setVisibility(View.INVISIBLE);
                        SerialNoAdapter adapter2 = new SerialNoAdapter(getActivity(),
                                serialNos);
                        serialListView.setAdapter(adapter2);
                    }
                }

            }
        });

        clearEditTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchSerialNo.setText(null);
                clearEditTextButton.setVisibility(View.INVISIBLE);
                SerialNoAdapter adapter = new SerialNoAdapter(getActivity(),
                        serialNos);
                serialListView.setAdapter(adapter);
            }
        });

        //serial qty edit text listener, checks the first entered number of serial nos

        qtyField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing N selects the first N serials in list order and drops any selected serial
                // at position N or later. For example, with 5 serials and 2 typed, entries 0 and 1
                // are checked and added, and entries 2 to 4 are unchecked and removed. An N larger
                // than the list selects all of them. Zero or empty text leaves the selection
                // unchanged.
                if (!editable.toString().isEmpty()) {
                    if (Integer.parseInt(editable.toString()) > 0) {
                        selectedSerialQty = Integer.parseInt(editable.toString());
                        for (int i = 0; i < selectedSerialQty; i++) {
                            if (i < (serialNos.size())) {
                                if (!StaticUtility.addedSerialNoList.contains(serialNos.get(i))) {
                                    serialNos.get(i).setChecked(true);
                                    StaticUtility.addedSerialNoList.add(serialNos.get(i));
                                }
                            }
                        }

                        for (int i = selectedSerialQty; i < serialNos.size(); i++) {

                            if (StaticUtility.addedSerialNoList.contains(serialNos.get(i))) {
                                serialNos.get(i).setChecked(false);
                                StaticUtility.addedSerialNoList.remove(serialNos.get(i));

                            }

                        }

                        // Refreshes the adapter created when the sheet opened, which holds the
                        // full serial list, so the changed checked flags are redrawn.
                        adapter.notifyDataSetChanged();

                    }
                }


            }
        });


        serialNoDialog.show();

    }

    /**
     * Joins the selected serial numbers and hash ids with commas; an empty names string marks the
     * first entry. For example, serials "A1" and "B2" give "A1,B2". The quantity becomes the
     * number selected, so an empty selection sets quantity 0, which addProduct later rejects.
     */
    public void updateSerialNos() {
        serialNoIds = "";
        serialNoNames = "";

        for (SerialNo serialNo : StaticUtility.addedSerialNoList) {
            if (serialNoNames.equalsIgnoreCase("")) {
                serialNoNames = serialNo.getSerialNo();
                serialNoIds = serialNo.getHashId();
            } else {
                serialNoNames = serialNoNames + "," + serialNo.getSerialNo();
                serialNoIds = serialNoIds + "," + serialNo.getHashId();
            }
        }
        serialNoText.setText(serialNoNames);
        // This setText also fires the quantity watcher. The explicit update below computes the
        // same total again from the new count.
        qtyEdit.setText(Integer.toString(StaticUtility.addedSerialNoList.size()));
        if (qtyEdit.getText().toString().isEmpty()) {
            quantity = 1;
            updateProductTotal();
        } else {
            quantity = Integer.parseInt(qtyEdit.getText().toString());
            updateProductTotal();
        }
    }

    /**
     * Fills the shared StaticUtility.object with the cart and party data and opens
     * ServiceControler. Cart lines are split into a products object and a services object, each
     * keyed by the line's index in the whole cart, so the keys in either one can skip numbers. For
     * example, a cart of product, service, product gives products keys "0" and "2" and services
     * key "1".
     */
    private void buildAndSendRequest(String paymentType) {
        StaticUtility.logTextFile.append("generate Accessory sale Request Object");
        StaticUtility.requrstChecker = "dorbebex";
        JsonObject params = new JsonObject();
        JsonObject serviceParams = new JsonObject();
        for (int i = 0; i < addedProducts.size(); i++) {
            AddedProduct addedProduct = addedProducts.get(i);
            if(addedProduct.getProductType().equalsIgnoreCase("service")){
                JsonObject serviceSingleParams = new JsonObject();
                serviceSingleParams.addProperty("quantity", Integer.parseInt(addedProduct.getQuantity()));
                serviceSingleParams.addProperty("price", addedProduct.getPrice());
                serviceSingleParams.addProperty("product_id", addedProduct.getProductId());
                // The discount sent for each line is the per-piece value, not the line total,
                // together with the discount type. The tax is sent as the bare percent parsed to a
                // number.
                serviceSingleParams.addProperty("discount", addedProduct.getPerPieceDis());
                serviceSingleParams.addProperty("discount_type", addedProduct.getDiscountType());
                serviceSingleParams.addProperty("tax", Float.parseFloat(addedProduct.getActualTax()));
                serviceParams.add(Integer.toString(i), serviceSingleParams);
            }else {
                JsonObject singleParams = new JsonObject();
                singleParams.addProperty("stock_id", addedProduct.getStockId());
                singleParams.addProperty("product_id", addedProduct.getStockId());
                singleParams.addProperty("price", addedProduct.getPrice());
                singleParams.addProperty("quantity", Integer.parseInt(addedProduct.getQuantity()));
                singleParams.addProperty("discount", addedProduct.getPerPieceDis());
                singleParams.addProperty("discount_type", addedProduct.getDiscountType());
                singleParams.addProperty("tax", Float.parseFloat(addedProduct.getActualTax()));
                singleParams.addProperty("serial_nos", addedProduct.getSerialNos());
                singleParams.addProperty("serial_no_ids", addedProduct.getSerialNoIds());
                params.add(Integer.toString(i), singleParams);
            }
        }
        Calendar mcurrentDate;
        SimpleDateFormat dateformate;

        mcurrentDate = Calendar.getInstance();
        dateformate = new SimpleDateFormat("dd-MM-yyyy");

        // The request key comes from RequestKeyGenerator.generate, applied to the current time in
        // milliseconds joined with StaticUtility.syatem_imei. It is logged and set as the CSRF
        // value.
        String key = RequestKeyGenerator.generate(System.currentTimeMillis() + StaticUtility.syatem_imei);
        StaticUtility.logTextFile.append("uniqueReqKey : " + key);
        StaticUtility.object.setCsrf(key);
        StaticUtility.object.setParty(StaticUtility.partyid);
        // Both date fields get today's date as dd-MM-yyyy. The remark is set only when typed, so
        // an empty field leaves whatever remark the shared object already holds.
        StaticUtility.object.setDate("" + dateformate.format(mcurrentDate.getTime()));
        StaticUtility.object.setDateDisplayCont("" + dateformate.format(mcurrentDate.getTime()));
        StaticUtility.object.setLimit("" + StaticUtility.limit);
        StaticUtility.object.setOutstanding("" + StaticUtility.outstanding);
        StaticUtility.object.setProducts(params);
        StaticUtility.object.setServices(serviceParams);
        if(!remarkEdit.getText().toString().isEmpty())
            StaticUtility.object.setRemark(remarkEdit.getText().toString());
        Log.d(TAG, StaticUtility.object.toString());
        // "sale" sends payNow 0 and opens the status screen. Any other type sends payNow 1 and
        // opens the payment screen.
        if ((paymentType.equalsIgnoreCase("sale"))) {
            StaticUtility.object.setPayNow(0);
            Intent i = new Intent(getActivity(), ServiceControler.class);
            i.putExtra("service", "status");
            i.putExtra("id", "sale : "+hashCode());
            getActivity().startActivity(i);
        } else {
            StaticUtility.object.setPayNow(1);
            Intent i = new Intent(getActivity(), ServiceControler.class);
            i.putExtra("service", "fragment_payment");
            getActivity().startActivity(i);
        }
    }

    /**
     * The cart must hold at least one line tagged "product"; a cart of services alone is refused.
     * The final amount must also fit within the party's limit minus its outstanding balance. For
     * example, a limit of 10000 with 9500 outstanding allows 500, so a total of 600 is refused.
     */
    private void validateAndSubmit(String paymentType) {
        //at least one product (not only services) must be added
        boolean hasProduct = false;
        Iterator<AddedProduct> iterator = addedProducts.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getProductType().equalsIgnoreCase("product")) {
                hasProduct = true;
                break;
            }
        }
        if (hasProduct) {
            //total must stay within the party's remaining limit
            if (Float.parseFloat(new SaleTotalCalculator().calculateTotals().getFinalAmount())
                    > Float.parseFloat(StaticUtility.limit) - Float.parseFloat(StaticUtility.outstanding)) {
                Snackbar.make(rootView, "Limit Crossed , please check the Party limit.", Snackbar.LENGTH_LONG).show();
            } else {
                // Passing both checks starts the location flow, which later opens the confirmation
                // dialog with the paymentType field.
                checkLocationPermission();
            }
        } else {
            Snackbar.make(rootView, "Please Add Product", Snackbar.LENGTH_LONG).show();
        }
    }

    private void showPaymentConfirmation(String paymentType) {
        // A result of 1 from NetworkChecker shows the connection dialog and stops. Any other
        // result shows the payment confirmation.
        if (new NetworkChecker().checkInternet(getActivity()) == 1) {
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_check_internet_connection);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            Button okButton;

            okButton = dialog.findViewById(R.id.ok);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        } else {
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_user_confirmation);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations =
                    R.style.popupdialogAnimation;
            dialog.setCancelable(true);
            TextView payAmount, desc;
            Button cancel, ok;

            payAmount = dialog.findViewById(R.id.tv_pay_amount);
            desc = dialog.findViewById(R.id.tv_desc);
            cancel = dialog.findViewById(R.id.btn_cancel);
            ok = dialog.findViewById(R.id.btn_ok);

            // The amount is rounded to whole rupees and stored in StaticUtility.rechargeAmount
            // before the user confirms. The request is sent only from the OK button.
            String amount = String.format("%.0f", (Float.parseFloat(new SaleTotalCalculator().calculateTotals().getFinalAmount())));
            payAmount.setText("Rs " + amount);
            StaticUtility.rechargeAmount = amount;

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    buildAndSendRequest(paymentType);
                    StaticUtility.rechargeAmount = amount;
                }
            });
            dialog.show();
        }

    }

    /**
     * The dialog is cancelable, so a user can dismiss it before the product load ends;
     * showLoadResult dismisses it again either way.
     */
    private void initLoadingDialog() {
        loadingDialog = new Dialog(getActivity());
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Clears the shared single-product list before leaving the screen.
                StaticUtility.singleProducts = null;
                getActivity().onBackPressed();
                break;
            case R.id.iv_last_tran:
                UtilityService.showToastMsg(getContext(), "Please wait!\nlast 10 transaction are loading...");
                fetchLastTransactions();
                break;
            case R.id.ll_select_product:
                showProductPicker();
                break;
            case R.id.ll_select_service:
                showServicePicker();
                break;
            case R.id.ll_serial_no:
                showSerialNoSheet();
                break;
            case R.id.ll_add_product:
                addProduct();
                break;
            case R.id.ll_add_service:
                addService();
                break;
            case R.id.btn_sale:
                // validateAndSubmit runs before paymentType is assigned. Because the location
                // steps finish through callbacks, the field is already set by the time
                // requestCurrentLocation reads it.
                validateAndSubmit("sale");
                paymentType = "sale";
                break;

            case R.id.btn_pay_now:
                validateAndSubmit("paynow");
                paymentType = "paynow";
                break;
        }
    }

    /**
     * The request is built for the selected party's hash id; building it can throw JSONException,
     * which is only logged. A status of 1 opens the last-transactions sheet, and any other status
     * shows the returned message.
     */
    private void fetchLastTransactions() {
        try {
            LastTransactionRequest request = new LastTransactionRequest(getContext(),
                    StaticUtility.selectedPartyDetails.getHashId());
            request.load(new ReportSelectionListener() {
                @Override
                public void onReportSelected(List<AaDatum> list, int status, String msg) {
                    if (status != 1) {
                        UtilityService.showToastMsg(getContext(), msg);
                    } else {
                        showLastTransactionSheet(list);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built in startLocationUpdates and used only for the location-settings check.
     */
    public LocationRequest locationRequest;

    /**
     * Without fine-location permission, the custom explanation dialog is shown when the platform
     * says a rationale is due; otherwise the system permission prompt opens directly. If the
     * permission is already granted, the flow goes straight to the settings check.
     */
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                showLocationPermissionDialog();
            } else {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else {
            startLocationUpdates();
        }

    }

    /**
     * Registered in a field initializer, which runs while the fragment is constructed.
     * registerForActivityResult must be called before the fragment is created.
     */
    private ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    this::onPermissionResult);

    /**
     * The dialog is shown before its buttons are looked up. The grant button opens the system
     * prompt through the same launcher as checkLocationPermission.
     */
    private void showLocationPermissionDialog() {
        Dialog locationPermissionDialog = new Dialog(getActivity());
        locationPermissionDialog.setContentView(R.layout.dialog_ask_location);
        locationPermissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        locationPermissionDialog.setCancelable(true);

        locationPermissionDialog.show();

        Button grantBtn, cancelBtn;

        cancelBtn = locationPermissionDialog.findViewById(R.id.btn_cancel);
        grantBtn = locationPermissionDialog.findViewById(R.id.btn_grant);

        grantBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
                locationPermissionDialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationPermissionDialog.dismiss();
            }
        });

    }

    /**
     * A grant continues to the settings check; a denial hands off to
     * UtilityService.permissionInfo.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            startLocationUpdates();
        } else {
            UtilityService.permissionInfo(getActivity());
        }
    }

    /**
     * Priority 100 is LocationRequest.PRIORITY_HIGH_ACCURACY, asking for 5-second updates, or 2
     * seconds at the fastest. setAlwaysShow makes the enable-location prompt appear without a
     * "never" choice. When the settings already satisfy the request, the current location is
     * fetched right away.
     */
    private void startLocationUpdates() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(100);
        locationRequest.setInterval(5000L);
        locationRequest.setFastestInterval(2000L);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        SettingsClient settingsClient =
                LocationServices.getSettingsClient(getActivity().getApplicationContext());

        Task<LocationSettingsResponse> task = settingsClient
                .checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    requestCurrentLocation();
                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        // When settings can be fixed, the GPS listener is registered first, then
                        // the system dialog is launched with request code 1001. Once GpsRegistrar
                        // reports that location is on, the current location is fetched; otherwise
                        // the user is told location is required. Any other status code ends the
                        // flow without a message.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            //ask the user to turn on GPS
                            try {
                                GpsRegistrar registrar = new GpsRegistrar();
                                registrar.setGpsListener(new GpsStatusListener() {
                                    @Override
                                    public void onGpsStatusChanged(boolean isGranted) {
                                        if (isGranted) {
                                            requestCurrentLocation();
                                        } else {
                                            UtilityService.showToastMsg(getActivity(),
                                                    "Please turn on GPS\nLocation is required for transaction");
                                        }
                                    }
                                });
                                ResolvableApiException resolvableApiException =
                                        (ResolvableApiException) exception;
                                resolvableApiException
                                        .startResolutionForResult(getActivity(), 1001);
                            } catch (
                                    IntentSender.SendIntentException sendIntentException) {
                                sendIntentException.printStackTrace();
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Shows a loader while LocationTracker looks up a single location. A found location is saved
     * to StaticUtility.mLatitude and mLongitude before the confirmation dialog opens; a null
     * location only asks the user to try again.
     */
    private void requestCurrentLocation() {
        Dialog dialog = UtilityService.showLoader(getActivity());
        dialog.show();
        LocationTracker locationTracker = new LocationTracker(getActivity());
        locationTracker.requestLocation(new LocationCallback() {
            @Override
            public void onLocationFound(Location location) {
                dialog.dismiss();
                if (location != null) {

                    StaticUtility.mLatitude = location.getLatitude();
                    StaticUtility.mLongitude = location.getLongitude();
                    Log.d(TAG,
                            "MY LOCATION latitude : " + StaticUtility.mLatitude
                                    + "  logitude : " + StaticUtility.mLongitude);
                    showPaymentConfirmation(paymentType);
                } else {
                    //location == null
                    UtilityService.showToastMsg(getActivity(),
                            "--- Please Try Again ---");
                }
            }
        });
    }

    /**
     * for hiding keyboard
     *
     * @param context  for providing the context
     * @param rootView to find the current  focused view
     */
    private void hideKeyboard(Context context, View rootView) {
        // The window token is taken from the given root view, so any view in the same window
        // works. A null view is skipped.
        if (rootView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.
                    getSystemService(
                            Context.INPUT_METHOD_SERVICE
                    );
            inputMethodManager.hideSoftInputFromWindow(rootView.
                    getWindowToken(), 0);
        }
    }

    /**
     * Finds the pricing entry for the current party type. The party-types map is serialised to
     * JSON with Gson and looked up by StaticUtility.getPartyType. If that key is missing, the
     * JSONException is caught and null is returned.
     */
    private PartyTypeDetail getPartyTypeDetail(Product product) {
        PartyTypeDetail partyTypeDetail = null;
        try {
            String partyTypes = new Gson().toJson(product.getPartyTypes());

            JSONObject jsonObject = new JSONObject(partyTypes);

            JSONObject partyTypeObject = jsonObject.getJSONObject(StaticUtility.getPartyType);


            partyTypeDetail = new Gson().fromJson(partyTypeObject.toString(), PartyTypeDetail.class);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return partyTypeDetail;

    }

    /**
     * Requests the product list with serial numbers and keeps only products whose party-type ids
     * contain the current party type. Every outcome, whether success, an HTTP error, a parse error
     * or a network failure, ends in showLoadResult through the local response object. A failure
     * uses code 0 so that the error view is shown.
     */
    private void loadProducts() {

        Response response = new Response();
        AccListRequest listRequest = new AccListRequest();

        listRequest.setSelectField("title");
        listRequest.setAllowNcp(0);

        try {
            ApiClient.getService().
                    getAccessoryList(listRequest, ApiEndpoints.productsGetWithSerialnos)
                    .enqueue(new Callback<AccListResponce>() {
                        @Override
                        public void onResponse(Call<AccListResponce> call,
                                               retrofit2.Response<AccListResponce> response1) {
                            try {
                                if (response1.code() == 200) {
                                    //Accessory list, only products of the party's type
                                    AccListResponce listResponce = response1.body();
                                    List<Product> productList = listResponce.getPayload().getProducts();
                                    for (Product product : productList) {
                                        if (product.getPartyTypesIds().contains(StaticUtility.getPartyType))
                                            products.add(product);
                                    }

                                    response.setCode(response1.code());
                                    response.setMsg(response1.message());
                                    showLoadResult(response);

                                } else {
                                    try {
                                        // For a non-200 reply, the error body is read as JSON and
                                        // its "message" is shown. If reading it fails, the generic
                                        // failure text is shown instead.
                                        String errorResponse = response1.errorBody().string();
                                        JSONObject jsonObject = new JSONObject(errorResponse);
                                        response.setCode(response1.code());
                                        response.setMsg(jsonObject.getString("message"));
                                        showLoadResult(response);
                                        Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        response.setCode(response1.code());
                                        response.setMsg("Request failed, Product Not Available, Some internal " +
                                                "issues happen.");
                                        showLoadResult(response);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                response.setCode(0);
                                response.setMsg("Request failed, Product Not Available, Some internal " +
                                        "issues happen.");
                                showLoadResult(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<AccListResponce> call, Throwable t) {
                            response.setCode(0);
                            response.setMsg("Request failed, Product Not Available, Some internal " +
                                    "issues happen.");
                            showLoadResult(response);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads services independently of products and does not touch the loading dialog. The result
     * arrives in handleServiceProducts.
     */
    private void loadServices() {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("select_field", "title");
        requestParams.addProperty("allow_ncp", 0);

        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().
                    getServiceProducts(requestParams, this::handleServiceProducts);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Round-trips the generic response object through Gson to get a typed service list. The
     * payload is stored only when the status is 1; otherwise the server message is shown and
     * services stays as it was.
     */
    private void handleServiceProducts(ResponseBody responseBody) {
        Gson jsonParser = new Gson();
        String _result = jsonParser.toJson(responseBody.getObject());

        ServiceProductListResponse listResponce = jsonParser.fromJson(_result, ServiceProductListResponse.class);

        if (responseBody.getStatus() == 1) {
            services = listResponce.getPayload();
        } else {
            UtilityService.showToastMsg(getActivity(), responseBody.getMessage());
        }
    }


    /**
     * A code other than 200 shows the error view and the message. A 200 resets the screen to an
     * empty cart with both editors collapsed.
     */
    private void showLoadResult(Response response) {
        if (response.getCode() != 200) {
            errorMessageText.setText(response.getMsg());
            loadingDialog.dismiss();
            detailsScrollView.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.VISIBLE);

            Snackbar.make(rootView, response.getMsg(), Snackbar.LENGTH_LONG).show();

        } else {
            loadingDialog.dismiss();
            detailsScrollView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.INVISIBLE);
            serviceCalDetail.setVisibility(View.GONE);
            productCalDetail.setVisibility(View.GONE);
            addedProductDetails.setVisibility(View.INVISIBLE);
            emptyCartLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the line discount as a "%.2f" string and sets discountUnit. When the settings ask
     * for tax reversal, the per-piece value is first divided by (100 + tax) / 100. For example, a
     * flat 10 with 18% tax becomes 8.47 per piece, so quantity 2 gives "16.95". A percent discount
     * is taken from the shown price: price 200 at 5% with quantity 3 gives "30.00".
     */
    private String calculateProductDiscount() {
        int quantity = this.quantity;
        float perPieceDis = perPieceDiscount;
        String discount = "";
        float amount = Float.parseFloat(priceText.getText().toString());
        if (StaticUtility.settingsDetails != null) {
            if (StaticUtility.settingsDetails.getTaxReverseInDiscount().equalsIgnoreCase("1")) {
                perPieceDis = (perPieceDis * 100) / (taxPercent + 100);
            }
        }


        // Discount rule "1" takes the discount type from the party-type entry; any other rule uses
        // the product's own type. Type "1" is flat and any other type is percent.
        if (selectedProduct.getDiscountRule().equalsIgnoreCase("1")) {
            // "1" = partytype rule
            PartyTypeDetail detail = getPartyTypeDetail(selectedProduct);
            // "1" == flat
            if (detail.getDiscountType().equalsIgnoreCase("1")) {
                discount = String.format("%.2f", perPieceDis * quantity);
                discountUnit = " flat";
            }
            // otherwise %
            else {
                discount = String.format("%.2f", (amount * perPieceDis / 100) * quantity);
                discountUnit = " %";
            }
        } else {
            // product's own discount type
            if (selectedProduct.getDiscountType().equalsIgnoreCase("1")) {
                discount = String.format("%.2f", perPieceDis * quantity);
                discountUnit = " flat";
            }
            // otherwise %
            else {
                discount = String.format("%.2f", (amount * perPieceDis / 100) * quantity);
                discountUnit = " %";
            }
        }


        return (discount);
    }


    /**
     * A service whose allow-discount flag is not "1" gets a discount of "0". When the tax setting
     * is inclusive, the line discount is also divided by (100 + tax) / 100 and formatted with
     * "#.##". This division stacks with the tax reversal: with both on, tax 18 and a flat 59 on
     * one piece give 50, then 42.37.
     */
    private String calculateServiceDiscount() {
        int quantity = this.quantity;
        float perPieceDis = perPieceDiscount;
        float amount = Float.parseFloat(servicePriceText.getText().toString());
        String discount = "";

        if (StaticUtility.settingsDetails != null) {
            if (StaticUtility.settingsDetails.getTaxReverseInDiscount().equalsIgnoreCase("1")) {
                perPieceDis = (perPieceDis * 100) / (Float.parseFloat(serviceTax) + 100);
            }
        }

        if (selectedService.getAllowDiscount().equalsIgnoreCase("1")) {
            if (selectedService.getDiscountType().equalsIgnoreCase("1")) {
                discount = String.format("%.2f", perPieceDis * quantity);
                discountUnit = " flat";
            } else {
                discount = String.format("%.2f", (amount * perPieceDis / 100) * quantity);
                discountUnit = " %";
            }
        } else {
            discount = "0";
        }


        DecimalFormat format = new DecimalFormat("#.##");
        String totalDiscount = "";
        if (StaticUtility.taxSetting.equalsIgnoreCase("inclusive")) {
            totalDiscount = format.format(Float.parseFloat(discount) * 100 / (Float.parseFloat(serviceTax) + 100));
        } else {
            totalDiscount = format.format(Float.parseFloat(discount));
        }
        return totalDiscount;
    }
}
