/*
 * Builds a service sale for the selected party. It loads the service product list from the API and
 * lets the user pick a product from a searchable bottom sheet, then enter a quantity and a
 * per-unit discount. Each line goes into a cart whose totals and round-off are shown on screen.
 * Unit price and net amount live as text in the views and are parsed again at each step, so the
 * displayed values are what the cart line stores. Pressing sale or pay-now checks the party's
 * remaining limit and connectivity, asks for confirmation, then fills a ServiceSaleRequest held in
 * StaticUtility and opens ServiceControler. A location permission and GPS-settings flow, once it
 * gets a fix, stores the coordinates and resumes the same payment flow.
 */
package app.dorbebex.party;

import android.Manifest;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.annotation.SuppressLint;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.accessoriessale.AddedProduct;
import com.brivitra.r_sales.models.accessoriessale.cartsale.SinglrProductPrice;
import com.brivitra.r_sales.models.allreports.party_report.AaDatum;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.others.Response;
import com.brivitra.r_sales.models.service.ServiceSaleRequest;
import com.brivitra.r_sales.models.service.products.Payload;
import com.brivitra.r_sales.models.service.products.ServiceProductListResponse;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.sale.accessory.SaleTotalCalculator;
import app.sale.accessory.SaleTotals;
import app.report.adapter.LastTransactionAdapter;
import app.adapters.AddedProductAdapter;
import app.adapter.sale.ProductListAdapter;
import app.api.ApiClientHolder;
import app.reports.listener.LastTransactionRequest;
import app.reports.listener.ReportSelectionListener;
import app.network.NetworkChecker;
import app.network.RequestKeyGenerator;
import app.location.GpsRegistrar;
import app.location.GpsStatusListener;
import app.location.LocationCallback;
import app.location.LocationTracker;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

public class ServiceSaleFragment extends Fragment implements View.OnClickListener {

/**
 * Built in requestLocationSettings for high accuracy, updating every 5 seconds and no faster than
 * every 2 seconds, and passed to the settings client to check whether location is enabled.
 */
public LocationRequest locationRequest;

//Last Transaction
public TextView partyNameText;
/**
 * These views belong to the last-transaction bottom sheet; they are looked up once, when
 * showLastTransactionSheet first builds the sheet, and reused on later calls.
 */
public ListView lastTransactionList;
public ImageView closeLastTransactionButton;
public BottomSheetDialog lastTransactionSheet;


public ImageView backButton,lastTransactionButton;
/**
 * Screen sections whose visibility switches as the flow moves between loading, error, empty cart,
 * product entry and the cart list.
 */
public LinearLayout selectProductLayout,productDetailLayout,productCalcLayout,
        maxDiscountLayout,addProductLayout,emptyCartLayout,errorLayout;
public TextView productNameText,stockText,priceText,taxText,maxDiscountText,netAmountText,errorMsgText;
public EditText quantityInput,discountInput;
/**
 * Static, so it outlives a single fragment view; onDestroyView clears it.
 */
public static AddedProductAdapter addedAdapter;
public NestedScrollView addedProductsScroll;
public RecyclerView addedProductsList;
public Button payNowButton,saleButton;
public TextView  totalPriceText, totalDiscountText, totalNetAmountText,totalGstText,finalAmountText,roundOffText,finalSaleAmountText;

//Dialog Create
public Dialog loadingDialog;
public BottomSheetDialog productListSheet;
/**
 * Full product list from the API, replaced whenever a product response arrives with status 1.
 */
public  List<Payload> payloads;
/**
 * Cart lines in the order added; submitServiceSale numbers the request entries by this order.
 */
public List<AddedProduct> addedProducts;
/**
 * Rebuilt each time the product sheet opens, leaving out products already in the cart; the search
 * box filters this list, not payloads.
 */
public List<Payload> filteredPayloads;
/**
 * maxDiscount is the selected product's cap. perPieceDiscount is the accepted entry, reset to 0
 * when the entry is over the cap or cleared. baseAmount is the shown unit price, with tax removed
 * first when tax is inclusive.
 */
public float maxDiscount,perPieceDiscount,baseAmount;
/**
 * Read by refreshNetAmount and computeDiscount; an empty quantity field counts as 1.
 */
public int quantity;
public String searchText = "",emptyText = "";
/**
 * Product being entered; computeDiscount reads its discount flags, so it has to be set before
 * either text watcher fires.
 */
public Payload selectedPayload;
public static int selectedIndex=-1;
public static final String  TAG = "ServiceSale";
public View rootView;
/**
 * actionType keeps "sale" or "paynow" from the last button press, and fetchCurrentLocation reads
 * it to resume the payment. taxRate is the selected product's tax percent as text; computeDiscount
 * uses it to strip tax from the discount when tax is inclusive.
 */
public String actionType="",taxRate;
public EditText remarkInput;
public ConstraintLayout parentLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached, so the container's layout parameters are not
        // applied to the root view.
        rootView = inflater.inflate(R.layout.fragment_service_sale, null, false);

        parentLayout =rootView.findViewById(R.id.ll_parent);

        backButton = rootView.findViewById(R.id.iv_back);

        selectProductLayout = rootView.findViewById(R.id.ll_select_product);

        productDetailLayout = rootView.findViewById(R.id.ll_product_detail);
        productCalcLayout = rootView.findViewById(R.id.ll_product_cal_detail);
        maxDiscountLayout = rootView.findViewById(R.id.ll_max_discount);
        addProductLayout = rootView.findViewById(R.id.ll_add_product);

        emptyCartLayout = rootView.findViewById(R.id.ll_empty_cart);
        errorLayout = rootView.findViewById(R.id.ll_error);

        productNameText = rootView.findViewById(R.id.tv_product_name);
        stockText  = rootView.findViewById(R.id.tv_stoke);
        priceText = rootView.findViewById(R.id.tv_price);
        taxText = rootView.findViewById(R.id.tv_tax);
        maxDiscountText = rootView.findViewById(R.id.tv_max_dis);
        netAmountText = rootView.findViewById(R.id.tv_net_amount);

        errorMsgText = rootView.findViewById(R.id.tv_error_msg);
        quantityInput = rootView.findViewById(R.id.et_qty);
        discountInput = rootView.findViewById(R.id.et_disc);
        addedProductsScroll = rootView.findViewById(R.id.nsv_added_product_details);
        addedProductsList = rootView.findViewById(R.id.rv_added_product_list);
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

        remarkInput = rootView.findViewById(R.id.et_remark);

        // All six listeners route to onClick, which dispatches on the view id.
        backButton.setOnClickListener(this);
        selectProductLayout.setOnClickListener(this);
        addProductLayout.setOnClickListener(this);
        payNowButton.setOnClickListener(this);
        saleButton.setOnClickListener(this);
        lastTransactionButton.setOnClickListener(this);

        // Cart state is reset on each view creation, including the shared StaticUtility lists that
        // addProduct appends to, so a new screen starts with an empty cart.
        payloads = new ArrayList<>();
        StaticUtility.addedSerialNoList = new ArrayList<>();
        addedProducts = new ArrayList<>();
        StaticUtility.singleProducts = new ArrayList<>();
        StaticUtility.singlrProductPrices = new ArrayList<>();
        StaticUtility.productName = new ArrayList<>();

        // The dialog is created before loadProducts starts so that updateProductListView can
        // dismiss it whenever the response arrives.
        createLoadingDialog();
        loadProducts();
        loadingDialog.show();

        // Only the product picker stays visible until the product response chooses between the
        // error layout and the empty-cart layout.
        productDetailLayout.setVisibility(View.INVISIBLE);
        productCalcLayout.setVisibility(View.INVISIBLE);
        addedProductsScroll.setVisibility(View.INVISIBLE);
        emptyCartLayout.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);

        // A system-defined party ("1") is offered only pay-now; every other party gets both
        // buttons.
        if(StaticUtility.selectedPartyDetails.getIsSystemdefined().equalsIgnoreCase("1")) {
            saleButton.setVisibility(View.GONE);
            payNowButton.setVisibility(View.VISIBLE);
        }else {
            saleButton.setVisibility(View.VISIBLE);
            payNowButton.setVisibility(View.VISIBLE);
        }
        quantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as quantity 1 so the net amount stays computable while the
                // user retypes; otherwise the typed integer is used. Both branches recompute the
                // net amount.
                if(!(s.toString().isEmpty())){
                    quantity = Integer.parseInt(quantityInput.getText().toString());
                    refreshNetAmount();
                }else{
                    quantity = 1;
                    refreshNetAmount();
                }
            }
        });
        discountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // An over-cap entry is not rejected here. The warning shows and the discount
                // counts as 0: with a cap of 10, an entry of 12 gives perPieceDiscount 0. A lone
                // "." is skipped because it cannot be parsed. Clearing the field sets the discount
                // to 0 without recomputing the net amount.
                if(!(s.toString().isEmpty())) {
                    if (!(s.toString().equalsIgnoreCase("")) && !(s.toString().equalsIgnoreCase("."))) {
                        float discount = Float.parseFloat(s.toString());
                        if (discount > maxDiscount) {
                            maxDiscountText.setText("Max Discount is : " + maxDiscount);
                            maxDiscountLayout.setVisibility(View.VISIBLE);
                            perPieceDiscount = 0;
                        } else {
                            perPieceDiscount = Float.parseFloat(s.toString());
                            maxDiscountLayout.setVisibility(View.GONE);
                        }
                        refreshNetAmount();
                    }
                }else{
                    perPieceDiscount = 0;
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static adapter along with the view, so the static field stops pointing at an
        // adapter bound to a destroyed list.
        addedAdapter = null;
    }

    /**
     * Builds the sheet on the first call and reuses it afterwards. Each call refreshes the party
     * name and sets a new adapter over the given rows before showing it.
     */
    private void showLastTransactionSheet( List<AaDatum> list){
        System.out.println("displayLastTran " +list.size());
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
        // Reattached on every call. hide rather than dismiss keeps the sheet instance for the next
        // call.
        closeLastTransactionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastTransactionSheet.hide();
            }
        });
        LastTransactionAdapter adapter = new LastTransactionAdapter(getActivity(),list);
        lastTransactionList.setAdapter(adapter);
        lastTransactionSheet.show();

    }
    /**
     * Requests the selected party's recent transactions by its hash id. Status 1 opens the sheet
     * with the rows; any other status shows the returned message as a toast. A JSONException while
     * building the request is only printed.
     */
    private void loadLastTransactions() {
         try {
            LastTransactionRequest request = new LastTransactionRequest(getContext(),StaticUtility.selectedPartyDetails.getHashId());
            request.load(new ReportSelectionListener()  {
                @Override
                public void onReportSelected(List<AaDatum> reportData,int responseStatus, String message) {
                    if (responseStatus != 1) {
                        UtilityService.showToastMsg(getContext(), message);
                    } else {
                        showLastTransactionSheet(reportData);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the cart into the shared StaticUtility.serviceSaleRequest and also sets requrstChecker
     * to "service". It then opens ServiceControler in a mode that depends on type. The request
     * reaches the next screen through StaticUtility, not through the intent.
     */
    private  void  submitServiceSale(String type){
        StaticUtility.logTextFile.append("generate Service sale Request Object");
        StaticUtility.requrstChecker = "service";
        int index;
        StaticUtility.serviceSaleRequest = new ServiceSaleRequest();
        JsonObject products = new JsonObject();
        // Each cart line becomes an object keyed by its position as a string, so two lines give
        // keys "0" and "1". Quantity is sent as an integer parsed from the stored text. The
        // discount sent is the per-piece value, not the line total.
        for (int i = 0; i < addedProducts.size(); i++) {
            AddedProduct product  = addedProducts.get(i);
            JsonObject productQuantity = new JsonObject();
            index = i;
            productQuantity.addProperty("quantity",Integer.parseInt(product.getQuantity()));
            productQuantity.addProperty("price",product.getPrice());
            productQuantity.addProperty("product_id",product.getProductId());
            productQuantity.addProperty("discount",product.getPerPieceDis());
            productQuantity.addProperty("discount_type",product.getDiscountType());
            productQuantity.addProperty("tax",product.getActualTax());
            products.add(Integer.toString(index),productQuantity);
        }
        //Unique Request Key
        Calendar calender = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String machineimie = StaticUtility.syatem_imei;
        // The key is generated from the current time in milliseconds joined with the stored device
        // identifier, so two submissions differ at least in the timestamp part.
        String requestkey = RequestKeyGenerator.generate(System.currentTimeMillis() + machineimie);
        StaticUtility.logTextFile.append("uniqueReqKey : "+requestkey);
        StaticUtility.serviceSaleRequest.setCsrf(requestkey);
        StaticUtility.serviceSaleRequest.setParty(StaticUtility.selectedPartyDetails.getHashId());
        // Both date fields get today's date formatted as dd-MM-yyyy.
        StaticUtility.serviceSaleRequest.setDate(""+ df.format(calender.getTime()));
        StaticUtility.serviceSaleRequest.setDateDisplayCont(""+ df.format(calender.getTime()));
        StaticUtility.serviceSaleRequest.setLimit(StaticUtility.selectedPartyDetails.getOverLimit());
        StaticUtility.serviceSaleRequest.setOutstanding(StaticUtility.selectedPartyDetails.getOutstanding());
        StaticUtility.serviceSaleRequest.setProducts(products);
        // The remark is set only when something was typed; otherwise it stays unset.
        if(!remarkInput.getText().toString().isEmpty()) {
            StaticUtility.serviceSaleRequest.setRemark(remarkInput.getText().toString());
        }
        Log.d("ServiceSale", products.toString());
        Log.d("ServiceSale", "Request Body " + new Gson().toJson(StaticUtility.serviceSaleRequest));
        // "sale" sends pay-now 0 and opens ServiceControler with service "status" plus an id built
        // from this fragment's hash code. Any other type sends pay-now 1 and opens the
        // "fragment_payment" screen.
        if(type.equalsIgnoreCase("sale")) {
            StaticUtility.serviceSaleRequest.setPayNow(0);
            Intent serviceIntent = new Intent(getActivity(), ServiceControler.class);
            serviceIntent.putExtra("service", "status");
            serviceIntent.putExtra("id", "sale : " + hashCode());
            getActivity().startActivity(serviceIntent);
        }else{
            StaticUtility.serviceSaleRequest.setPayNow(1);
            Intent serviceIntent = new Intent(getActivity(), ServiceControler.class);
            serviceIntent.putExtra("service", "fragment_payment");
            getActivity().startActivity(serviceIntent);
        }

    }


    /**
     * Handles a product picked in the sheet: closes the sheet, works out the displayed unit price,
     * resets discount to 0 and quantity to 1, and shows the calculation panel with the cap warning
     * visible.
     */
    public  void onProductSelected(Payload payload){
        productListSheet.dismiss();

        maxDiscountLayout.setVisibility(View.GONE);
        selectedPayload = payload;
         baseAmount = Float.parseFloat(selectedPayload.getBaseAmount());
        DecimalFormat df = new DecimalFormat("#.##");

        // Inclusive tax is removed as price × 100 / (tax + 100): a stored 118 at 18% gives 100. In
        // both branches "#.##" rounds to at most two decimals and drops trailing zeros, so the
        // price text shows "100", not "100.00".
        if (StaticUtility.taxSetting.equalsIgnoreCase("inclusive")) {
            baseAmount = (Float.parseFloat(selectedPayload.getBaseAmount())*100);
            baseAmount = (float) baseAmount/(Float.parseFloat(payload.getTax())+100);
            baseAmount = Float.parseFloat(df.format(baseAmount));
        } else{
            baseAmount = Float.parseFloat(df.format(Float.parseFloat(selectedPayload.getBaseAmount())));
        }
        // taxRate and selectedPayload are assigned before the setText calls below. Those calls
        // fire the text watchers synchronously, and the watchers reach computeDiscount, which
        // reads both.
        taxRate =  payload.getTax();
        productNameText.setText(payload.getTitle());
        taxText.setText(payload.getTax()+"%");
        priceText.setText(""+baseAmount);
        discountInput.setText("0");
        quantityInput.setText("1");
        maxDiscount =  Float.parseFloat(payload.getMaxDiscount());
        maxDiscountText.setText("Max Discount is : " + maxDiscount);
        maxDiscountLayout.setVisibility(View.VISIBLE);
        // The field was just set to "1", so the else branch runs, quantity becomes 1 and the net
        // amount is refreshed once more.
        if(quantityInput.getText().toString().equalsIgnoreCase("0")){
            quantity =1;
            refreshNetAmount();
        }else{
            quantity = Integer.parseInt(quantityInput.getText().toString());
            refreshNetAmount();
        }
        productCalcLayout.setVisibility(View.VISIBLE);

    }
    /**
     * Validates the entry, builds a cart line and a matching price record from the displayed
     * values, appends them to the cart and the shared lists, redraws the list and recomputes
     * totals.
     */
    private  void addProduct(){

        hideKeyboard(getContext(), quantityInput.getRootView());
        hideKeyboard(getContext(), discountInput.getRootView());
        // check for validation
        if(!(quantityInput.getText().toString().isEmpty()) && !(Float.parseFloat(quantityInput.getText().toString()) <= 0)){

            // An empty discount becomes "0". That setText fires the discount watcher, which again
            // leaves perPieceDiscount at 0 and the net amount unchanged.
            if (discountInput.getText().toString().isEmpty()) {
                discountInput.setText("0");
            }
            float discount = Float.parseFloat(discountInput.getText().toString());
            // The cap is checked against the field text, so an over-cap entry blocks the add with
            // a toast even though the watcher already counted it as 0.
            if (discount > maxDiscount) {
                Toast.makeText(getActivity(),"Max Discount is " + maxDiscount,Toast.LENGTH_LONG).show();
            } else {

                AddedProduct addedProduct =  new AddedProduct();
                SinglrProductPrice singlrProductPrice = new SinglrProductPrice();

                // Values are read back from the displayed price and net amount. GST is net × tax /
                // 100: a net of 285 at 18% gives 51.30, stored as "51.30 (18% )" with a total of
                // "336.30".
                String price = priceText.getText().toString();
                Double tax = ((Float.parseFloat(netAmountText.getText().toString()) / 100.0) * Float.parseFloat(selectedPayload.getTax()));
                String gst = String.format("%.2f",tax)+ " (" +selectedPayload.getTax() + "% )";
                String totalAmount = String.format("%.2f",(Float.parseFloat(netAmountText.getText().toString()) + tax));
                String netAmount  = netAmountText.getText().toString();
                String discAmount  = computeDiscount();

                singlrProductPrice.setPrice(price);
                singlrProductPrice.setTotal_amount(totalAmount);
                singlrProductPrice.setEnter_dis(discAmount);
                singlrProductPrice.setGst(gst);
                singlrProductPrice.setNet_amount(netAmount);
                singlrProductPrice.setDiscount(Float.toString(maxDiscount));
                singlrProductPrice.setProduct_id(selectedPayload.getHashId());

                addedProduct.setProductName(selectedPayload.getTitle());
                addedProduct.setProductId(selectedPayload.getHashId());
                addedProduct.setDiscountType(selectedPayload.getDiscountType());
                addedProduct.setPrice(price);
                addedProduct.setQuantity(Integer.toString(quantity));
                addedProduct.setDiscount(discAmount);
                // The per-piece discount is kept only when the line's total discount is positive,
                // otherwise "0"; submitServiceSale sends this per-piece value.
                if (Float.parseFloat(discAmount) > 0){
                    addedProduct.setPerPieceDis(Float.toString(perPieceDiscount));
                }else {
                    addedProduct.setPerPieceDis("0");
                }
                addedProduct.setTax(gst);
                addedProduct.setActualTax(selectedPayload.getTax());
                addedProduct.setNetAmount(netAmount);
                addedProduct.setTotalAmount(totalAmount);
                addedProduct.setProductType("service");
                // add totalAmount,netAmount,rate,discount to single Product

               addedProducts.add(addedProduct);
               StaticUtility.singlrProductPrices.add(singlrProductPrice);
                StaticUtility.productName.add(selectedPayload.getTitle());

                addedAdapter = new AddedProductAdapter(getActivity(), "service", addedProducts);
                addedProductsList.setLayoutManager(new LinearLayoutManager(getActivity()));
                addedProductsList.setAdapter(addedAdapter);
                addedAdapter.notifyDataSetChanged();

                emptyCartLayout.setVisibility(View.INVISIBLE);
                addedProductsScroll.setVisibility(View.VISIBLE);
                // Runs after the shared lists are appended, so the new line is included in the
                // totals.
                updateTotals();

                // The calculation panel stays hidden until the next product is chosen.
                productNameText.setText("Add Product");
                productCalcLayout.setVisibility(View.GONE);
            }
        }else{
            Toast.makeText(getActivity(),"Quantity field must not be empty or zero",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Creates a new product sheet on each call. It opens only if some product is not yet in the
     * cart; otherwise a toast explains that all products were added.
     */
    public  void showProductList(){

              final ImageView searchClearButton;
            final EditText searchEditText;
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.botton_sheet_product_list, null);
            final ListView productListView = view.findViewById(R.id.lv_product_list);
            productListView.setDivider(null);
            TextView closeDialogButton = view.findViewById(R.id.tv_close_dialog);
            searchEditText = view.findViewById(R.id.et_search);
            searchClearButton = view.findViewById(R.id.iv_clear_edit_text);
            searchClearButton.setVisibility(View.INVISIBLE);
            productListSheet = new BottomSheetDialog(getActivity());
            productListSheet.setContentView(view);
            filteredPayloads = new ArrayList<>();
            List<String> prodlist = new ArrayList<>();
            // Products already in the cart are matched by hash id and left out. With an empty
            // cart, filteredPayloads becomes payloads itself, the same list object rather than a
            // copy.
            if(addedProducts.size() >0 ) {
                for (AddedProduct product:addedProducts){
                    prodlist.add(product.getProductId());
                }
                for (int i = 0; i < payloads.size(); i++) {
                    if(!(prodlist.contains(payloads.get(i).getHashId()))) {
                        filteredPayloads.add(payloads.get(i));
                    }
                }
            }else {
                filteredPayloads = payloads;
            }
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke rebuilds the matches: a product matches when its lowercased
                    // title contains the lowercased query. The length check skips titles shorter
                    // than the query, which could not contain it.
                    searchClearButton.setVisibility(View.VISIBLE);
                    int textlength = s.length();
                    ArrayList<Payload> tempList = new ArrayList<>();
                    if (payloads != null) {

                        for (Payload currentPayload : filteredPayloads) {
                            if (textlength <= currentPayload.getTitle().length()) {
                                if (currentPayload.getTitle().toLowerCase().contains(s.toString().toLowerCase())) {
                                    tempList.add(currentPayload);
                                }
                            }
                        }
                        ProductListAdapter productListAdapter = new ProductListAdapter(getActivity(),"service", tempList);
                        productListView.setAdapter(productListAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty search restores the unfiltered sheet list and hides the clear
                    // button.
                    if (s.toString().matches("")) {
                        if (payloads != null) {
                            searchClearButton.setVisibility(View.INVISIBLE);
                            ProductListAdapter productAdapter = new ProductListAdapter(getActivity(),"service", filteredPayloads);
                            productListView.setAdapter(productAdapter);
                        }
                    }
                }
            });
            searchClearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchEditText.setText(null);
                    searchClearButton.setVisibility(View.INVISIBLE);
                    ProductListAdapter productListAdapter = new ProductListAdapter(getActivity(),"service", filteredPayloads);
                    productListView.setAdapter(productListAdapter);
                }
            });
            closeDialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productListSheet.dismiss();
                }
            });

         // The adapter and touch handling are set up only when at least one product remains to
         // offer.
         if(filteredPayloads.size() > 0) {
             final ProductListAdapter productListAdapter = new ProductListAdapter(getActivity(),"service", filteredPayloads);
             productListView.setAdapter(productListAdapter);
             // On touch down the parent is told not to intercept, so the list scrolls inside the
             // sheet instead of the parent taking the gesture. On touch up interception is allowed
             // again. The event is passed to the list and then reported as consumed.
             productListView.setOnTouchListener(new View.OnTouchListener() {
                 @SuppressLint("ClickableViewAccessibility")
                 @Override
                 public boolean onTouch(View v, MotionEvent event) {
                     switch (event.getAction()) {
                         case MotionEvent.ACTION_DOWN:
                             // Disallow ScrollView to intercept touch events.
                             v.getParent().requestDisallowInterceptTouchEvent(true);
                             break;
                         case MotionEvent.ACTION_UP:
                             // Allow ScrollView to intercept touch events.
                             v.getParent().requestDisallowInterceptTouchEvent(false);
                             break;
                     }
                     // Handle ListView touch events.
                     v.onTouchEvent(event);
                     return true;
                 }
             });
             productListSheet.show();
         }else{
             Toast.makeText(getActivity(),"No Product Available , All Product are already Added",Toast.LENGTH_LONG).show();
         }
    }

    /**
     * Shows cart totals, or the empty-cart layout when the cart has no lines.
     */
    public  void updateTotals(){
            if(addedProducts.size()>0) {

                // SaleTotalCalculator gets no arguments from this code. Its string results are
                // parsed and shown to two decimals, and the final amount is shown again rounded to
                // a whole number.
                SaleTotals calculatedSaleTotals = new SaleTotalCalculator().calculateTotals();

                // Total Price
                Float totalPrice = Float.parseFloat(calculatedSaleTotals.getTotalPrice());
                // Total Discount
                Float totalDiscount = Float.parseFloat(calculatedSaleTotals.getDiscount());
                // Total Gst
                Float totaGst = Float.parseFloat(calculatedSaleTotals.getGst());
                // Total Net Amount
                Float totalNetAmount = Float.parseFloat(calculatedSaleTotals.getNet());
                // Final Sale Amount
                Float finalSaleAmount = Float.parseFloat(calculatedSaleTotals.getFinalAmount());

                totalPriceText.setText(""+String.format("%.2f",totalPrice));
                totalDiscountText.setText("Rs. "+String.format("%.2f",totalDiscount));
                totalGstText.setText("Rs. "+String.format("%.2f",totaGst));
                totalNetAmountText.setText("Rs. " +String.format("%.2f",totalNetAmount));
                finalAmountText.setText("Rs. "+String.format("%.2f",finalSaleAmount));
                finalSaleAmountText.setText("Rs. "+String.format("%.0f",finalSaleAmount));

                // The round-off text comes from the two-digit fraction of the final amount. For
                // 123.75 the fraction "75" is at least 50, so "%.0f" gives 124 and the text is "+
                // 0.25". For 123.456, formatted as "123.46", the fraction "46" is below 50, and
                // 123 − 123.456 prints "-0.46" without the plus.
                String netAmount = ""+String.format(Locale.US,"%.2f",finalSaleAmount);
                String [] liteSplit = netAmount.split("\\.",5);
                if(liteSplit.length !=0){
                    Log.d("ServiceSale","DECEMAL"+netAmount);
                    Log.d("ServiceSale","DECEMAL"+liteSplit[liteSplit.length - 1]);
                    if(!(liteSplit[liteSplit.length - 1].toString().matches(""))) {
                        if (Float.parseFloat(liteSplit[liteSplit.length - 1].toString()) >= 50) {
                            roundOffText.setText("  + "+String.format("%.2f",(Integer.parseInt(""+String.format("%.0f",finalSaleAmount)) - finalSaleAmount)));
                        } else {
                            roundOffText.setText("     " +String.format("%.2f",(Integer.parseInt(""+String.format("%.0f",finalSaleAmount)) - finalSaleAmount)));
                        }
                    }else {
                        roundOffText.setText("     0");
                    }
                }else{
                    roundOffText.setText("     " +String.format("%.2f",(Integer.parseInt(""+String.format("%.0f",finalSaleAmount)) - finalSaleAmount)));
                }
            }else{
                // With no lines, the cart list is hidden and the empty-cart layout is shown
                // instead.
                addedProductsScroll.setVisibility(View.INVISIBLE);
                emptyCartLayout.setVisibility(View.VISIBLE);
            }
    }

    /**
     * Net amount = displayed unit price × quantity − computeDiscount(): 100 × 3 − 15 gives
     * "285.00". It parses priceText, so a product has to be selected first.
     */
    private void refreshNetAmount() {
        String netAmount = String.format("%.2f", Float.parseFloat(priceText.getText().toString()) * quantity - Float.parseFloat(computeDiscount()));
        netAmountText.setText(netAmount);
    }

    private  String computeDiscount(){ // Per unit discount * quantity = entered discount
        float perUnitDiscount = perPieceDiscount;
        float pieceQty =  quantity;
        float unitPrice = Float.parseFloat(priceText.getText().toString());
        String discount = "0";
        // A discount applies only when the product allows it ("1"). Type "1" is a flat amount per
        // unit: 5 × 3 gives "15.00". Any other type is a percent of the unit price: 5% of 200 × 3
        // gives "30.00".
        if(selectedPayload.getAllowDiscount().equalsIgnoreCase("1")) {
            if (selectedPayload.getDiscountType().equalsIgnoreCase("1")) {
                discount = String.format("%.2f",perUnitDiscount * pieceQty);
            } else {
                discount = String.format("%.2f",((perUnitDiscount* unitPrice) /100) * pieceQty);

            }
        }
            // For inclusive tax, the discount loses its tax share the same way the price does: 30
            // × 100 / 118 gives 25.42. "#.##" also drops trailing zeros, so "15.00" is returned as
            // "15".
            DecimalFormat df = new DecimalFormat("#.##");
            if (StaticUtility.taxSetting.equalsIgnoreCase("inclusive")) {
                float dis = (Float.parseFloat(discount) * 100);
                dis = (float) dis/(Float.parseFloat(taxRate)+100);
                discount = df.format(dis);
            } else{
                discount = df.format(Float.parseFloat(discount));
            }

        return discount;
    }
    /**
     * Transparent, cancelable loading dialog; onCreateView shows it and updateProductListView
     * dismisses it.
     */
    private void createLoadingDialog() {
        loadingDialog = new Dialog(getActivity());
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(true);
    }

    /**
     * Proceeds only when the cart's final amount fits inside the party's remaining limit, limit −
     * outstanding. A limit of 5000 with 4200 outstanding leaves 800, so a total of 900 shows the
     * snackbar while 800 proceeds.
     */
    private void checkLimitAndProceed(String actionType) {
        float totalamount = Float.parseFloat(new SaleTotalCalculator().calculateTotals().getFinalAmount());
        float limit = Float.parseFloat(StaticUtility.limit);
        float outstandimg = Float.parseFloat(StaticUtility.outstanding);
        if(totalamount > ( limit - outstandimg )){
            Snackbar.make(rootView,"Limit Crossed , please check the Party limit.",Snackbar.LENGTH_LONG).show();
        }else{
            proceedWithPayment(actionType);
        }
    }

    /**
     * A NetworkChecker result of 1 shows the connection dialog and stops there. Any other result
     * shows a confirmation with the final amount rounded to a whole number, which is also stored
     * in StaticUtility.rechargeAmount.
     */
    private void proceedWithPayment(final String actionType){
        int checkInternet;
        NetworkChecker networkChecker = new NetworkChecker();
        checkInternet = networkChecker.checkInternet(getActivity());

        if(checkInternet == 1) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_check_internet_connection);
            dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            Button btn_ok = (Button) dialog.findViewById(R.id.ok);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else{
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_user_confirmation);
                dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);

                final TextView tv_pay_amount, tv_desc;
                final Button btn_cancel, btn_ok;
                tv_pay_amount = (TextView) dialog.findViewById(R.id.tv_pay_amount);
                tv_desc = (TextView) dialog.findViewById(R.id.tv_desc);
                btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                final String amount = String.format("%.0f",Float.parseFloat(new SaleTotalCalculator().calculateTotals().getFinalAmount()));
                tv_pay_amount.setText("Rs "+amount);

                StaticUtility.rechargeAmount = amount;
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Confirming dismisses the dialog and builds and sends the request for the given
                // action type. After that call, StaticUtility.object gets pay-now 0 and the
                // rounded amount is stored again.
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        submitServiceSale(actionType);
                        StaticUtility.object.setPayNow(0);
                        StaticUtility.rechargeAmount = amount;
                    }
                });
                dialog.show();
        }
    }
    /**
     * Asks the settings client whether the device meets a high-accuracy location request;
     * setAlwaysShow asks for the system dialog to be shown when a resolution is needed.
     */
    private void requestLocationSettings() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);

        LocationSettingsRequest.Builder builder= new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(getActivity().getApplicationContext()).checkLocationSettings(builder.build());
        result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    // getResult throws ApiException when the settings are not met; on success the
                    // code goes straight to fetching the location.
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    fetchCurrentLocation();
                } catch (ApiException ex) {
                    switch (ex.getStatusCode()) {
                        // For RESOLUTION_REQUIRED, a GPS listener is registered that fetches the
                        // location once GPS turns on or asks the user to enable it, and then the
                        // system resolution dialog opens with request code 1001. Other status
                        // codes are left without action.
                        case CommonStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                GpsRegistrar gpsUtility = new GpsRegistrar();
                                gpsUtility.setGpsListener(new GpsStatusListener() {
                                    @Override
                                    public void onGpsStatusChanged(boolean isGPSEnable) {
                                        if (isGPSEnable) {
                                            fetchCurrentLocation();
                                        } else {
                                            UtilityService.showToastMsg(getActivity(), "Please turn on GPS\nLocation is required for transaction");
                                        }
                                    }
                                });

                                ResolvableApiException beginSender = (ResolvableApiException) ex;
                                beginSender.startResolutionForResult(getActivity(), 1001);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                    }
                }
            }
        });
    }
    /**
     * Shows a loader while the tracker looks for a position and dismisses it on either outcome. A
     * fix is stored in StaticUtility and the payment resumes with the actionType field; a null
     * location shows a retry toast.
     */
    private void fetchCurrentLocation() {
        final Dialog loaderDialog = UtilityService.showLoader(getActivity());
        loaderDialog.show();
        final LocationTracker tracker = new LocationTracker(getActivity());
        tracker.requestLocation(new LocationCallback() {
            @Override
            public void onLocationFound(Location location) {
                loaderDialog.dismiss();
                if (null != location) {
                    StaticUtility.mLatitude = location.getLatitude();
                    StaticUtility.mLongitude = location.getLongitude();
                    Log.d("ServiceSale", "MY LOCATION latitude : " + StaticUtility.mLatitude + "  logitude : " + StaticUtility.mLongitude);
                    proceedWithPayment(actionType);
                } else {
                    UtilityService.showToastMsg(getActivity(), "--- Please Try Again ---");
                }
            }
        });
    }

    /**
     * Hides the soft keyboard using the given view's window token; a null view does nothing.
     * addProduct passes each input's root view.
     */
    private void hideKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * Permission granted continues to the GPS settings check; refused shows the app's permission
     * information instead.
     */
    private void onPermissionResult(Boolean result) {
        if (result) {
            requestLocationSettings();
        } else {
            UtilityService.permissionInfo(getActivity());
        }
    }

    // Asks for the location permission, explaining first when the system suggests it
    private void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                showLocationPermissionDialog();
            } else {
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else {
            requestLocationSettings();
        }
    }

    /**
     * Shows the explanation dialog: grant launches the system permission request and closes the
     * dialog, cancel only closes it.
     */
    private void showLocationPermissionDialog() {
        final Dialog locationPermissionDialog = new Dialog(getActivity());
        locationPermissionDialog.setContentView(R.layout.dialog_ask_location);
        locationPermissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        locationPermissionDialog.setCancelable(true);
        locationPermissionDialog.show();

        Button cancelBtn = locationPermissionDialog.findViewById(R.id.btn_cancel);
        Button grantBtn = locationPermissionDialog.findViewById(R.id.btn_grant);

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
     * Requests the service product list with select_field "title" and allow_ncp 0. The Response
     * created here is filled by handleProductListResponse when the callback arrives. An exception
     * while starting the call is only printed.
     */
    private void loadProducts() {
        final Response response = new Response();
        JsonObject request = new JsonObject();
        request.addProperty("select_field", "title");
        request.addProperty("allow_ncp", 0);

        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getServiceProducts(request, (ResponseBody responseBody) -> {
                handleProductListResponse(response, responseBody);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The body's object is serialised back to JSON and parsed into ServiceProductListResponse.
     * Status 1 replaces payloads; in both branches the code and message are copied, and the next
     * step decides the screen state from that code.
     */
    private void handleProductListResponse(Response response, ResponseBody responseBody) {
        Gson parser = new Gson();
        ServiceProductListResponse responseUserBody = parser.fromJson(
                parser.toJson(responseBody.getObject()),
                ServiceProductListResponse.class);

        if (responseBody.getStatus() == 1) {
            payloads = responseUserBody.getPayload();
            response.setCode(responseUserBody.getCode());
            response.setMsg(responseUserBody.getMessage());
            updateProductListView(response);
        } else {
            response.setCode(responseUserBody.getCode());
            response.setMsg(responseUserBody.getMessage());
            updateProductListView(response);
        }
    }

    /**
     * A code other than 200 shows the error layout with the message and a snackbar. 200 shows the
     * product picker and the empty cart. The loading dialog is dismissed in both cases.
     */
    private void updateProductListView(Response response) {
        if (response.getCode() != 200) {
            errorMsgText.setText(response.getMsg());
            loadingDialog.dismiss();
            productDetailLayout.setVisibility(View.INVISIBLE);
            productCalcLayout.setVisibility(View.INVISIBLE);
            addedProductsScroll.setVisibility(View.INVISIBLE);
            emptyCartLayout.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
            Snackbar.make(rootView, response.getMsg(), Snackbar.LENGTH_LONG).show();

        } else {
            loadingDialog.dismiss();
            productDetailLayout.setVisibility(View.VISIBLE);
            productCalcLayout.setVisibility(View.INVISIBLE);
            addedProductsScroll.setVisibility(View.INVISIBLE);
            emptyCartLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Dispatches clicks by view id. Back first clears StaticUtility.singleProducts. For sale and
     * pay-now, the type is passed into checkLimitAndProceed directly, and actionType is set only
     * after that call returns; fetchCurrentLocation reads it later.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                StaticUtility.singleProducts = null;
                getActivity().onBackPressed();
                break;

            case R.id.ll_select_product:
                showProductList();
                break;

            case R.id.ll_add_product:
                addProduct();
                break;

            case R.id.btn_pay_now:
                checkLimitAndProceed("paynow");
                actionType = "paynow";
                break;
            case R.id.btn_sale:
                checkLimitAndProceed("sale");
                actionType = "sale";
                break;
            case R.id.iv_last_tran:
                // Shows a waiting toast before loading, since the sheet opens only after the
                // request returns.
                UtilityService.showToastMsg(getContext(), "Please wait!\n" + "last 10 transaction are loading...");
                loadLastTransactions();
                break;
            default:
                break;
        }
    }
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires; the result is a boolean for the fine location
     * permission.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
        onPermissionResult(result);
    });

}
