/*
 * Drives a screen for recording goods a dealer party returns. The user picks a receive type, then
 * a party, then adds boxes with serial numbers or ODU products to a cart, and confirms. Choosing a
 * party starts network loads whose callbacks refill the lists behind the spinners; each label list
 * holds a prompt at index 0, so spinner position p maps to element p - 1 of the matching object
 * list. Adding a box merges its bundled products into the static
 * StaticUtility.availableItemAccessories totals, and the cart lives in the static addedBoxes list
 * with a static cartAdapter. On confirmation, generateRequestObject fills
 * StaticUtility.returnRequest and starts the ServiceControler activity. The party picker opens
 * only after a receive type is chosen.
 */
package app.ralraria;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.ncp.boxsale.AvailableItemAccessory;
import com.brivitra.r_sales.models.ncp.partyodudetails.PartyOduDetailsResponce;
import com.brivitra.r_sales.models.ncp.returnfromdealer.AddedBox;
import com.brivitra.r_sales.models.ncp.returnfromdealer.create.ReturnFromDealerRequest;
import com.brivitra.r_sales.models.ncp.returnfromdealer.odulist.AllOduListResponce;
import com.brivitra.r_sales.models.ncp.returnfromdealer.odulist.Product;
import com.brivitra.r_sales.models.ncp.returnfromdealer.productlist.AllProductsListResponce;
import com.brivitra.r_sales.models.ncp.returnfromdealer.productlist.Box;
import com.brivitra.r_sales.models.ncp.returnfromdealer.productlist.SerialNo;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.PartyDetail;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.RequestParty;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.adapter.addedbox.AddedBoxAdapter;
import app.adapter.boxsale.AddAccessoryAdapter;
import app.adapter.boxsale.OduAccessoryAdapter;
import app.adapter.boxsale.OduBoxAdapter;
import app.adapters.PartyAdapter;
import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.network.RequestKeyGenerator;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements View.OnClickListener so that one onClick switch handles the back icon, the party and
 * ODU-details labels, the add-box button, the add-accessory row and the sale button, all
 * registered in onCreateView.
 */
public class BoxReturnFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    /**
     * Shared loader used at startup and while party ODU details load; callbacks hide it rather
     * than dismiss it, so the same instance can be shown again later.
     */
    public Dialog loaderDialog;
    public Context context;
    public ImageView backButton;
    public NestedScrollView detailsScroll;
    public TextView dateText,partyNameText,oduDetailsText;
    /**
     * Title passed to showInfoFor when a party has no boxes; inside showInfoDialog a local
     * TextView with the same name hides this field.
     */
    public String infoTitle = "Information";
    public MaterialSpinner receiveTypeSpinner, boxSpinner, serialSpinner, accessorySpinner;
    public LinearLayout selectPartyLayout,boxLayout,oduLayout,accessoryLayout,addAccessoryLayout,addedDetailsLayout,emptyCartLayout,errorLayout,selectBoxLayout, selectSerialLayout;
    public EditText vcNoField,dispatchQtyField;
    public Button addBoxButton,saleButton;
    public RecyclerView addedListView,accessoryListView;

    /**
     * Static cart, one entry per added box or product, told apart by type "box" or "product". It
     * is recreated empty in each onCreateView and read again by generateRequestObject when the
     * request is built.
     */
    public static List<AddedBox> addedBoxes;

    public List<Payload> parties;
    /**
     * Spinner label lists. Each starts with a prompt at index 0, so label i + 1 describes element
     * i of boxes, products or serials.
     */
    public List<String> receiveTypes,boxNames,productNames,serialNames;
    /**
     * boxes backs the box spinner; responseBoxes holds the box list last returned by the server.
     */
    public List<Box> boxes,responseBoxes;
    /**
     * products backs the accessory spinner and shrinks as products go into the cart, while
     * oduProducts keeps every product loaded for the party and is what the non-box ODU part of the
     * request is built from.
     */
    public List<Product> products,oduProducts;
    /**
     * serials holds the selected box's serial numbers that are not already in the cart.
     */
    public List<SerialNo> serials,responseSerials;
    /**
     * Static adapter over addedBoxes; rebuilt on every add, and set to null when a party is chosen
     * and in onDestroyView.
     */
    public static AddedBoxAdapter cartAdapter;
    public AddAccessoryAdapter accessoryAdapter;

    /**
     * The selected objects keep their last value when a spinner returns to its prompt, so
     * addBoxItem and addAccessoryItem check spinner indices before these are used.
     */
    public Product selectedProduct;
    public Box selectedBox;
    public SerialNo selectedSerial;
    /**
     * Set by loadPartyOduDetails and shown by showPartyOduDetails when the ODU details label is
     * tapped; that label stays hidden until the load succeeds.
     */
    public PartyOduDetailsResponce partyOduDetails;

    public BottomSheetDialog partyDialog,oduDialog;
    public ImageView partyCloseButton;
    public EditText partySearchField;
    public TextView clearSearchText;
    public RecyclerView partyListView;
    /**
     * Hash id of the chosen party; selectParty sets it before any load, and loadPartyOduDetails
     * sets it again on success.
     */
    public String selectedPartyId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and without attaching; the fragment manager attaches the
        // returned view.
        rootView = inflater.inflate(R.layout.fragment_box_return, null, false);
        // The hosting Activity, used as the context for toasts, loaders and dialogs throughout.
        context = getActivity();
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        detailsScroll = (NestedScrollView) rootView.findViewById(R.id.nsp_details_views);
        dateText = (TextView) rootView.findViewById(R.id.tv_date);
        partyNameText = (TextView) rootView.findViewById(R.id.tv_party_name);
        oduDetailsText = (TextView) rootView.findViewById(R.id.tv_party_odu_details);
        receiveTypeSpinner = (MaterialSpinner) rootView.findViewById(R.id.msp_select_receive_type);
        boxSpinner = (MaterialSpinner) rootView.findViewById(R.id.msp_select_box);
        serialSpinner = (MaterialSpinner) rootView.findViewById(R.id.msp_select_serial_no);
        accessorySpinner = (MaterialSpinner) rootView.findViewById(R.id.msp_select_accessory_product);
        selectPartyLayout = (LinearLayout) rootView.findViewById(R.id.ll_select_party);
        boxLayout = (LinearLayout) rootView.findViewById(R.id.ll_box);
        oduLayout = (LinearLayout) rootView.findViewById(R.id.ll_odu);
        accessoryLayout = (LinearLayout) rootView.findViewById(R.id.ll_accessory);
        addAccessoryLayout = (LinearLayout) rootView.findViewById(R.id.ll_add_accessory);
        addedDetailsLayout = (LinearLayout) rootView.findViewById(R.id.ll_added_product_details);
        emptyCartLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty_cart);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.ll_error);
        selectBoxLayout = (LinearLayout) rootView.findViewById(R.id.ll_select_box);
        selectSerialLayout = (LinearLayout) rootView.findViewById(R.id.ll_select_serial_no);
        vcNoField = (EditText) rootView.findViewById(R.id.et_vc_no);
        dispatchQtyField = (EditText) rootView.findViewById(R.id.et_dispatch_qty);
        addBoxButton = (Button) rootView.findViewById(R.id.btn_add_box);
        saleButton = (Button) rootView.findViewById(R.id.btn_sale);
        addedListView = (RecyclerView) rootView.findViewById(R.id.rv_added_list);
        accessoryListView = (RecyclerView) rootView.findViewById(R.id.rv_accessory_list);

        // Empties static accessory totals left from an earlier use, so a new cart starts with no
        // accessory quantities.
        if (StaticUtility.availableItemAccessories!=null && StaticUtility.availableItemAccessories.size()>0){
            StaticUtility.availableItemAccessories.clear();
        }

        parties = new ArrayList<>();
        // addedBoxes is static, so creating it here also drops any cart held from an earlier
        // instance.
        addedBoxes = new ArrayList<>();
        responseBoxes = new ArrayList<>();
        oduProducts = new ArrayList<>();
        responseSerials = new ArrayList<>();
        boxes = new ArrayList<>();
        products = new ArrayList<>();
        serials = new ArrayList<>();
        // Positions 1, 2 and 3 map to the request values box_odu, only_odu and warranty_nrc in
        // generateRequestObject; position 0 is the prompt.
        receiveTypes = new ArrayList<>();
        receiveTypes.add("select receive type");
        receiveTypes.add("BOX & ODU");
        receiveTypes.add("Only ODU");
        receiveTypes.add("Warranty NRC");
        boxNames = new ArrayList<>();
        productNames = new ArrayList<>();
        serialNames = new ArrayList<>();
        productNames.add("Select Product");
        boxNames.add("Select Box");
        serialNames.add("Select Serial No.");

        // The root must be focusable and hold focus for its key listener to receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back is consumed on both key-down and key-up, and onBackPressed runs only on
                // key-up, so one press leaves the screen once.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        getActivity().onBackPressed();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Every one of these routes to this fragment's onClick.
        backButton.setOnClickListener(this);
        addBoxButton.setOnClickListener(this);
        saleButton.setOnClickListener(this);
        addAccessoryLayout.setOnClickListener(this);
        partyNameText.setOnClickListener(this);
        oduDetailsText.setOnClickListener(this);

        // The loader stays up until loadParties succeeds, which hides it and reveals the scroll
        // content.
        loaderDialog = UtilityService.showLoader(context);
        loaderDialog.show();

        selectPartyLayout.setVisibility(View.GONE);
        // INVISIBLE keeps the content's space in the layout while it loads, whereas GONE removes
        // the sections that depend on the receive type.
        detailsScroll.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
        oduLayout.setVisibility(View.GONE);
        accessoryLayout.setVisibility(View.GONE);
        oduDetailsText.setVisibility(View.GONE);


        // Shows today's date in day-month-year form separated by dashes.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        dateText.setText(""+inputFormat.format(calendar.getTime()));
        // Started before the spinners are wired; its callback only touches views already found
        // above.
        loadParties();

        // The adapter wraps receiveTypes directly.
        ArrayAdapter<String> receiveTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, receiveTypes);
        receiveTypeSpinner.setAdapter(receiveTypeAdapter);
        receiveTypeSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Any real receive type clears the party text and shows the party row; which
                // section appears is only decided while the cart is empty.
                if (position > 0) {
                    partyNameText.setText(null);
                    partyNameText.setHint("Select Party");
                    selectPartyLayout.setVisibility(View.VISIBLE);
                    // With items in the cart only a toast is shown and the sections stay as they
                    // were; addItemToCart also disables this spinner while the cart has entries.
                    if (addedBoxes.size() > 0) {
                        UtilityService.showToastMsg(context,"Please Delete all item from cart list OR Sale the added item, then select receive type");
                    }else {
                        // Type 1 shows the box section, with box and serial pickers hidden until a
                        // party's boxes load; types 2 and 3 share the ODU product section.
                        switch (position) {
                            case 1:
                                boxLayout.setVisibility(View.VISIBLE);
                                oduLayout.setVisibility(View.GONE);
                                accessoryLayout.setVisibility(View.GONE);
                                selectBoxLayout.setVisibility(View.GONE);
                                selectSerialLayout.setVisibility(View.GONE);
                                break;
                            case 2:
                            case 3:
                                boxLayout.setVisibility(View.GONE);
                                oduLayout.setVisibility(View.VISIBLE);
                                accessoryLayout.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                    // Runs for every real receive type, even with a non-empty cart, so the box and
                    // serial pickers always return to their prompts and the ODU details label
                    // hides until a party is loaded again.
                    boxSpinner.setSelectedIndex(0);
                    serialSpinner.setSelectedIndex(0);
                    oduDetailsText.setVisibility(View.GONE);
                }else {
                    // Choosing the prompt hides every dependent section.
                    boxSpinner.setSelectedIndex(0);
                    serialSpinner.setSelectedIndex(0);
                    selectPartyLayout.setVisibility(View.GONE);
                    boxLayout.setVisibility(View.GONE);
                    oduLayout.setVisibility(View.GONE);
                    accessoryLayout.setVisibility(View.GONE);
                }
            }
        });

        // boxAdapter wraps boxNames, which loadBoxList clears and refills in place so this adapter
        // keeps pointing at the same list.
        ArrayAdapter<String> boxAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, boxNames);
        boxSpinner.setAdapter(boxAdapter);
        boxSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Position p picks boxes.get(p - 1): with boxNames [Select Box, A, B], position 2
                // selects B.
                if (position > 0) {
                    selectedBox = boxes.get(position - 1);
                    selectSerialLayout.setVisibility(View.VISIBLE);
                    // Rebuilds serials and serialNames for the new box, keeping serial i at
                    // spinner position i + 1.
                    if (serials.size()>0){
                        serials.clear();
                    }
                    if (serialNames.size()>0){
                        serialNames.clear();
                    }
                    serialNames.add("select Serial No.");
                    // A serial is left out when any cart entry has the same serial hash id,
                    // compared ignoring case: with serials S1, S2, S3 and S2 already in the cart,
                    // the spinner lists S1 and S3.
                    for (SerialNo serialNo : selectedBox.getSerialNos()){
                        String serialId = serialNo.getHashId();
                        System.out.println("SERIAL 0");
                        if (addedBoxes!=null && addedBoxes.size()>0){
                            System.out.println("ADDED BOX SIZE "+addedBoxes.size());
                            boolean exist = false;
                            for (AddedBox box : addedBoxes){
                                System.out.println("LOOP SERIAL "+box.getSerialNoId()+"  "+serialId);
                                if (box.getSerialNoId().equalsIgnoreCase(serialId)){
                                    exist = true;
                                }
                            }
                            if (!exist){
                                System.out.println("ADD SERIAL "+serialId);
                                serials.add(serialNo);
                                serialNames.add(serialNo.getSerialNo());
                            }
                        }else {
                            // With an empty cart every serial of the box is offered.
                            System.out.println("SERIAL new");
                            serials.add(serialNo);
                            serialNames.add(serialNo.getSerialNo());
                        }
                    }
                }else {
                    // With the prompt chosen the serial row is hidden, while serials and
                    // serialNames keep their previous contents.
                    selectSerialLayout.setVisibility(View.GONE);
                }
                // Both paths reset the serial choice and the VC number, so a serial from another
                // box does not stay selected.
                serialSpinner.setSelectedIndex(0);
                vcNoField.setText(null);
            }
        });


        ArrayAdapter<String> serialAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, serialNames);
        serialSpinner.setAdapter(serialAdapter);
        serialSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                if (position > 0) {
                    // Same p - 1 offset as the box spinner; the VC number is prefilled from the
                    // serial and later copied into the cart entry as the field then reads.
                    selectedSerial = serials.get(position - 1);
                    vcNoField.setText(selectedSerial.getVcNo());
                }else {
                    // The prompt clears the VC field.
                    vcNoField.setText(null);
                }
            }
        });

        ArrayAdapter<String> productAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, productNames);
        accessorySpinner.setAdapter(productAdapter);
        accessorySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Position 0 leaves selectedProduct unchanged; addAccessoryItem checks the index
                // before using it.
                if (position > 0) {
                    selectedProduct = products.get(position - 1);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The static adapter would otherwise outlive this view and keep a reference to it.
        cartAdapter = null;
    }

    /**
     * Fetches the ODU products held by the party and rebuilds products and productNames for the
     * accessory spinner and oduProducts for the request; selectParty calls it for receive types 2
     * and 3.
     */
    private void loadOduList(String partyId) {
        try {
            // A loader separate from loaderDialog, dismissed as soon as any response arrives.
            Dialog dialog = UtilityService.showLoader(getActivity());
            dialog.show();
            JsonObject requestBody = new JsonObject();
            requestBody.addProperty("select_field", "title");
            requestBody.addProperty("from_party",partyId);
            ApiClientHolder.getInstance(getActivity()).getApiClient().getOduList(requestBody, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {

                    dialog.dismiss();
                    // Status 1 means the call returned a body; it is turned back into JSON and
                    // parsed into the typed response class, a round trip through Gson.
                    if (responseBody.getStatus() == 1) {
                        Gson parser = new Gson();
                        String jsonObjectString = parser.toJson(responseBody.getObject());
                        AllOduListResponce listResponce = parser.fromJson(jsonObjectString, AllOduListResponce.class);
                        try {
                            // A null payload, a session-expired message, a non-200 code and a
                            // NullPointerException inside this block each give a different
                            // message; only code 200 touches the lists.
                            if (listResponce.getPayload() != null) {
                                if (listResponce.getMessage().equalsIgnoreCase("Session Expired")) {
                                    UtilityService.showToastMsg(getActivity(), "Your Session is expired..!");
                                } else if (listResponce.getCode() == 200) {
                                    // All three lists are cleared together so products and
                                    // productNames stay aligned, label i + 1 for product i.
                                    if (oduProducts.size()>0){
                                        oduProducts.clear();
                                    }
                                    if (productNames.size()>0){
                                        productNames.clear();
                                    }
                                    if (products.size()>0){
                                        products.clear();
                                    }
                                    productNames.add("Select Product");
                                    String productString = parser.toJson(listResponce.getPayload().getProducts());
                                    // The product JSON is parsed only when it looks like an array;
                                    // otherwise the lists hold just the prompt and a toast says no
                                    // product is available.
                                    if (productString.contains("[") && productString.contains("]")) {
                                        // TypeToken captures the generic List<Product> type so
                                        // Gson builds typed elements.
                                        Type type = new TypeToken<List<Product>>(){}.getType();
                                        oduProducts = parser.fromJson(productString, type);
                                        for (Product oduProduct : oduProducts){
                                            // Labels carry the remaining quantity in brackets: a
                                            // product named Cable with 4 remaining shows as
                                            // Cable(4).
                                            productNames.add(oduProduct.getProductName()+"("+oduProduct.getRemainingQty()+")");
                                            products.add(oduProduct);
                                        }
                                    } else {
                                        UtilityService.showToastMsg(context, "No Product is available for selected party.");
                                    }
                                } else {
                                    showApiError("Something went wrong...!");
                                }
                            } else {
                                showApiError("Not Get Any Response from Server, Please try again..!");
                            }
                        } catch (NullPointerException e) {
                            showApiError("Something went wrong...!");
                            e.printStackTrace();
                        }

                    } else {
                        // Any other status shows the server's message in the blocking error
                        // dialog.
                        showApiError(responseBody.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions raised while sending the request are only printed.
            e.printStackTrace();
        }
    }

    /**
     * Fetches the party's boxes with their serial numbers and rebuilds boxes and boxNames for the
     * box spinner; selectParty calls it for receive type 1.
     */
    private void loadBoxList(String partyId) {
        try {
            Dialog dialog = UtilityService.showLoader(getActivity());
            dialog.show();
            JsonObject requestBody = new JsonObject();
            requestBody.addProperty("select_field", "title");
            // The request asks for NCP items and serial numbers; the box spinner listener iterates
            // each box's getSerialNos.
            requestBody.addProperty("allow_ncp", 1);
            requestBody.addProperty("allow_serial_nos", 1);
            requestBody.addProperty("from_party",partyId);
            ApiClientHolder.getInstance(getActivity()).getApiClient().getProductList(requestBody, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    dialog.dismiss();
                    if (responseBody.getStatus() == 1) {
                        Gson parser = new Gson();
                        String jsonObjectString = parser.toJson(responseBody.getObject());
                        AllProductsListResponce listResponce = parser.fromJson(jsonObjectString, AllProductsListResponce.class);
                        try {
                            if (listResponce.getPayload() != null) {
                                if (listResponce.getMessage().equalsIgnoreCase("Session Expired")) {
                                    UtilityService.showToastMsg(context, "Your Session is expired..!");
                                } else if (listResponce.getCode() == 200) {

                                    // Only a non-empty box list replaces the current boxes;
                                    // otherwise both pickers are reset and hidden and an info
                                    // dialog is shown.
                                    if (listResponce.getPayload().getBoxes().size()>0){
                                        // The full response is also kept in a static field, so it
                                        // outlives this callback.
                                        StaticUtility.ncpProductsResponce = listResponce;
                                        responseBoxes = listResponce.getPayload().getBoxes();
                                        vcNoField.setText(null);
                                        // Cleared and refilled in place, since boxAdapter wraps
                                        // boxNames.
                                        if (boxes.size()>0){
                                            boxes.clear();
                                        }
                                        if (boxNames.size()>0){
                                            boxNames.clear();
                                        }
                                        boxNames.add("Select Box");
                                        for (Box box: responseBoxes){
                                            boxes.add(box);
                                            boxNames.add(box.getName());
                                        }
                                        if (boxes.size()>0){
                                            selectBoxLayout.setVisibility(View.VISIBLE);
                                        }else {
                                            selectBoxLayout.setVisibility(View.GONE);
                                            selectSerialLayout.setVisibility(View.GONE);
                                            showInfoFor(BoxReturnFragment.this,infoTitle,"No Box is available on selected party!");
                                        }
                                        // Resets both pickers to their prompts after the lists
                                        // change, so no box or serial from the previous party
                                        // stays selected.
                                        boxSpinner.setSelectedIndex(0);
                                        serialSpinner.setSelectedIndex(0);
                                        selectBoxLayout.setVisibility(View.VISIBLE);
                                        selectSerialLayout.setVisibility(View.VISIBLE);
                                    }else {
                                        boxSpinner.setSelectedIndex(0);
                                        serialSpinner.setSelectedIndex(0);
                                        selectBoxLayout.setVisibility(View.GONE);
                                        selectSerialLayout.setVisibility(View.GONE);
                                        showInfoFor(BoxReturnFragment.this,infoTitle,"No Box is available on selected party!");
                                    }
                                } else {
                                    // Failures in this method show toasts rather than the blocking
                                    // error dialog that loadOduList uses.
                                    UtilityService.showToastMsg(context, "Something went wrong...!");
                                }
                            } else {
                                UtilityService.showToastMsg(context, "Not Get Any Response from Server, Please try again..!");
                            }
                        } catch (NullPointerException e) {
                            UtilityService.showToastMsg(context, "Something went wrong...!");
                            e.printStackTrace();
                        }

                    } else {
                        UtilityService.showToastMsg(context, responseBody.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the display height in pixels; the cast needs the fragment to be attached to an
     * Activity.
     */
    private int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        return screenHeight;
    }

    /**
     * Builds a new party bottom sheet on each call, lists the parties that loadParties stored and
     * filters them as the user types.
     */
    private void showPartyPicker() {

        View bottonSheetView = LayoutInflater.from(getActivity()).inflate(R.layout.botton_sheet_party_list, null);
        partyCloseButton = bottonSheetView.findViewById(R.id.iv_closeDialog);
        partySearchField = bottonSheetView.findViewById(R.id.et_search);
        clearSearchText = bottonSheetView.findViewById(R.id.tv_clear_edit_field);
        partyListView = bottonSheetView.findViewById(R.id.rv_party_list);

        // Kept in a field because selectParty dismisses it, so selectParty needs this method to
        // have run first.
        partyDialog = new BottomSheetDialog(getActivity());
        partyDialog.setContentView(bottonSheetView);
        clearSearchText.setVisibility(View.GONE);
        // Hint shows the count, for example 42 Total Parties when 42 were loaded.
        partySearchField.setHint("Search parties | "+parties.size()+" Total Parties");
        // Called before show; it uses the sheet container that setContentView created.
        expandBottomSheet(partyDialog);
        partyDialog.show();
        PartyAdapter adapter = new PartyAdapter(getActivity(), parties,"boxreturn");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        partyListView.setLayoutManager(linearLayoutManager);
        partyListView.setAdapter(adapter);

        partyCloseButton.setOnClickListener(view12 -> partyDialog.dismiss());

        // The clear label restores the full list and the count hint.
        clearSearchText.setOnClickListener(v -> {
            partySearchField.setText(null);
            PartyAdapter adapter1 = new PartyAdapter(getActivity(), parties,"boxreturn");
            partyListView.setAdapter(adapter1);
            clearSearchText.setVisibility(View.GONE);
            partySearchField.setHint("Search parties | "+parties.size()+" Total Parties");
        });

        partySearchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged runs before afterTextChanged, so for an emptied field the clear
                // label shown here is hidden again there.
                clearSearchText.setVisibility(View.VISIBLE);
                int textlength = charSequence.length();
                List<Payload> tempList = new ArrayList<>();
                for (Payload partie : parties) {
                    String party = partie.getName();
                    // Names shorter than the query cannot contain it and are skipped before the
                    // case-insensitive substring test: query ram matches Trams and RAMP but not
                    // Rim.
                    if (textlength <= party.length()) {
                        if (party.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            tempList.add(partie);
                        }
                    }
                }
                // A new adapter is set on each keystroke rather than updating the current one.
                PartyAdapter adapter1 = new PartyAdapter(getActivity(), tempList,"boxreturn");
                partyListView.setAdapter(adapter1);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field restores the full list, hides the clear label and resets the
                // hint.
                if (editable.toString().matches("")) {
                    PartyAdapter adapter1 = new PartyAdapter(getActivity(), parties,"boxreturn");
                    partyListView.setAdapter(adapter1);
                    clearSearchText.setVisibility(View.GONE);
                    partySearchField.setHint("Search parties | "+parties.size()+" Total Parties");
                }
            }
        });
    }

    /**
     * Opens a bottom sheet at full screen height in the expanded state instead of its peek height.
     * It finds the container by Material's design_bottom_sheet id, so setContentView must have
     * been called first.
     */
    private void expandBottomSheet(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = getScreenHeight();
        // Height is set only when the container already has layout params; setLayoutParams then
        // reapplies them.
        if (layoutParams != null) {
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

    }

    /**
     * Loads the party's ODU summary into partyOduDetails and, on success, shows the label that
     * opens showPartyOduDetails. selectParty starts it right before loadBoxList, and the two
     * requests do not wait for each other.
     */
    public void loadPartyOduDetails(String partyId) {
        JsonObject requestBody = new JsonObject();
        requestBody.addProperty("party_id", partyId);
        requestBody.addProperty("select_field", "title");
        // Uses the shared loaderDialog, hidden rather than dismissed in the callback so it can be
        // reused.
        loaderDialog.show();
        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getPartyOduDetails(requestBody, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    // Only the status is checked; the parsed body is stored as it came.
                    if (responseBody.getStatus() == 1) {
                        Gson parser = new Gson();
                        String jsonObjectString = parser.toJson(responseBody.getObject());
                        partyOduDetails = parser.fromJson(jsonObjectString, PartyOduDetailsResponce.class);
                        // selectedPartyId is confirmed only on this success path.
                        selectedPartyId = partyId;
                        oduDetailsText.setVisibility(View.VISIBLE);
                    } else {
                        UtilityService.showToastMsg(getActivity(), "Something went wrong\nPlease login again ...!");
                    }
                    loaderDialog.hide();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a full-height sheet with the party's header fields, NCP limit, accessories and boxes
     * from a loaded PartyOduDetailsResponce; the ODU details label that calls it is made visible
     * only after partyOduDetails is set.
     */
    private void showPartyOduDetails(String partyId,PartyOduDetailsResponce responce){
        View bottonSheetView;
        ImageView closeButton;
        RecyclerView oduItemList,accessoryList;
        TextView partyName,partyBitName,partyType,partyArea,ncpLimitQty;

        bottonSheetView = LayoutInflater.from(getActivity()).inflate(R.layout.botton_sheet_party_odu_details, null);
        closeButton = bottonSheetView.findViewById(R.id.iv_closeDialog);
        oduItemList = bottonSheetView.findViewById(R.id.rv_boxes);
        accessoryList = bottonSheetView.findViewById(R.id.rv_accessories);
        partyName = bottonSheetView.findViewById(R.id.tv_selected_party);
        partyBitName = bottonSheetView.findViewById(R.id.tv_party_bit);
        partyType = bottonSheetView.findViewById(R.id.tv_party_type);
        partyArea = bottonSheetView.findViewById(R.id.tv_party_area);
        ncpLimitQty = bottonSheetView.findViewById(R.id.tv_ncp_limit_qty);


        oduDialog = new BottomSheetDialog(getActivity());
        oduDialog.setContentView(bottonSheetView);
        // The id self_sale gets dash placeholders; any other id reads the header from
        // StaticUtility.selectedPartyDetails, which selectParty sets.
        if (partyId.equalsIgnoreCase("self_sale")){
            partyName.setText("Self_Sale");
            partyType.setText("Type : -------");
            partyArea.setText("Area : ------");
            partyBitName.setText("------");
        }else {
            partyName.setText(StaticUtility.selectedPartyDetails.getName());
            partyType.setText("Type : "+StaticUtility.selectedPartyDetails.getPartyTypeName());
            partyArea.setText("Area : "+StaticUtility.selectedPartyDetails.getAddress());
            partyBitName.setText(StaticUtility.selectedPartyDetails.getBit_name());
        }

        ncpLimitQty.setText(responce.getPayload().getNcpQtyLimit());
        // Each list gets its own adapter and a vertical LinearLayoutManager.
        OduAccessoryAdapter adapter = new OduAccessoryAdapter(getActivity(),responce.getPayload().getAccessory());
        accessoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        accessoryList.setAdapter(adapter);
        OduBoxAdapter oduAdapter = new OduBoxAdapter(getActivity(),responce.getPayload().getBoxes());
        oduItemList.setLayoutManager(new LinearLayoutManager(getActivity()));
        oduItemList.setAdapter(oduAdapter);
        closeButton.setOnClickListener(view -> oduDialog.dismiss());
        expandBottomSheet(oduDialog);
        oduDialog.show();
    }

    /**
     * Blocking error dialog with the given message; it cannot be cancelled, so the user has to
     * choose Go Back or Try Again.
     */
    public void showApiError(String massage) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_api_exception);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        Button goBack = (Button) dialog.findViewById(R.id.btn_go_back);
        Button tryAgain = (Button) dialog.findViewById(R.id.btn_try_again);
        TextView errorStatus = (TextView) dialog.findViewById(R.id.tv_error_status);
        TextView errorMassage = (TextView) dialog.findViewById(R.id.tv_error_message);
        errorMassage.setText(massage);


        dialog.show();
        // Go Back closes the dialog and leaves the screen through the Activity's back handling.
        goBack.setOnClickListener(v -> {
            dialog.dismiss();
            getActivity().onBackPressed();
        });
        // Try Again returns the screen to its loading look: the shared loader is shown and the
        // content and error layouts hidden; no request is sent from this handler.
        tryAgain.setOnClickListener(v -> {
            dialog.dismiss();
            loaderDialog.show();
            detailsScroll.setVisibility(View.INVISIBLE);
            errorLayout.setVisibility(View.INVISIBLE);
        });
    }


    /**
     * Loads the parties shown by showPartyPicker, asking for names, no system-defined parties, and
     * party type and outstanding limit. Its success path is what reveals the screen after the
     * startup loader.
     */
    public void loadParties() {
        RequestParty requestParty = new RequestParty();
        requestParty.setSelectField("name");
        requestParty.setIncludeSystemDefined(0);
        requestParty.setIncludePartytype(1);
        requestParty.setIncludeOutstandingLimit(1);
        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getParties(requestParty, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    // The loader is hidden for every response, so on failure only a toast remains
                    // and the content stays hidden.
                    loaderDialog.hide();
                    if (responseBody.getStatus() == 1) {
                        Gson parser = new Gson();
                        String jsonObjectString = parser.toJson(responseBody.getObject());
                        PartyDetail detail = parser.fromJson(jsonObjectString, PartyDetail.class);
                        if (detail.getPayload() != null) {
                            if (detail.getMessage().equalsIgnoreCase("Session Expired")) {
                                UtilityService.showToastMsg(getActivity(), "Your Session Expired\nPlease login again ...!");
                            } else if (detail.getCode() == 200) {
                                // parties is replaced by the payload list; showPartyPicker reads
                                // the field each time it opens.
                                parties = detail.getPayload();
                                // The screen content is revealed only on this success path.
                                loaderDialog.hide();
                                boxLayout.setVisibility(View.GONE);
                                addedDetailsLayout.setVisibility(View.GONE);
                                emptyCartLayout.setVisibility(View.VISIBLE);
                                detailsScroll.setVisibility(View.VISIBLE);
                            } else {
                                UtilityService.showToastMsg(getActivity(), "Something went wrong\nPlease login again ...!");
                            }
                        } else {
                            UtilityService.showToastMsg(getActivity(), "Something went wrong\nPlease login again ...!");
                        }

                    } else {
                        UtilityService.showToastMsg(getActivity(), "Something went wrong\nPlease login again ...!");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is public so the party list can report a choice. Choosing a party empties the cart,
     * because it belongs to one party. For BOX & ODU the accessory totals are emptied too, and the
     * party's ODU details and boxes are then loaded. The other types load the party's ODU products.
     */
    public void selectParty(Payload party, String partyName) {
        // partyDialog must exist from showPartyPicker, since it is dismissed first.
        partyDialog.dismiss();
        partyNameText.setText(partyName);
        selectedPartyId = party.getHashId();
        // The static copy is read by showPartyOduDetails and generateRequestObject.
        StaticUtility.selectedPartyDetails = party;
        // With the prompt selected, only the party is recorded.
        if (receiveTypeSpinner.getSelectedIndex()>0){
            switch (receiveTypeSpinner.getSelectedIndex()){
                case 1:
                    if (addedBoxes.size()>0){
                        addedBoxes.clear();
                    }
                    if (StaticUtility.availableItemAccessories!=null && StaticUtility.availableItemAccessories.size()>0){
                        StaticUtility.availableItemAccessories.clear();
                    }
                    // Both adapters are dropped; the next addItemToCart builds new ones.
                    cartAdapter = null;
                    accessoryAdapter = null;
                    // Uses the same hash id as selectedPartyId, set just above.
                    loadPartyOduDetails(StaticUtility.selectedPartyDetails.getHashId());
                    receiveTypeSpinner.setEnabled(true);
                    addedDetailsLayout.setVisibility(View.GONE);
                    accessoryLayout.setVisibility(View.GONE);
                    emptyCartLayout.setVisibility(View.VISIBLE);
                    loadBoxList(selectedPartyId);
                    break;
                case 2:
                case 3:
                    // For the ODU types the accessory totals are left untouched; only the box_odu
                    // request reads them.
                    addedBoxes.clear();
                    cartAdapter = null;
                    receiveTypeSpinner.setEnabled(true);
                    addedDetailsLayout.setVisibility(View.GONE);
                    emptyCartLayout.setVisibility(View.VISIBLE);
                    loadOduList(selectedPartyId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Re-syncs the screen after the cart changes. For an entry of type product, the product is
     * offered again in the accessory picker with its bare name and id, without the bracketed
     * remaining quantity loadOduList adds; then the sections are switched on whether addedBoxes is
     * empty as it stands when called.
     */
    public void refreshCartState(AddedBox box){
        if (box.getType().equalsIgnoreCase("product")){
            Product product = new Product();
            product.setProductName(box.getProductname());
            product.setProductId(box.getHashId());
            // Appending keeps the lists aligned: with n products the new one lands at index n and
            // its label at n + 1, after the prompt.
            products.add(product);
            productNames.add(box.getProductname());
        }
        // An empty cart clears the accessory totals, unlocks the receive type and shows the
        // empty-cart view.
        if (addedBoxes.size()==0) {
            if (StaticUtility.availableItemAccessories!=null){
                StaticUtility.availableItemAccessories.clear();
            }
            receiveTypeSpinner.setEnabled(true);
            addedDetailsLayout.setVisibility(View.GONE);
            emptyCartLayout.setVisibility(View.VISIBLE);
            accessoryLayout.setVisibility(View.GONE);
        }else {

            if (accessoryAdapter!=null){
                accessoryAdapter.notifyDataSetChanged();
            }


            // The accessory section reappears only for receive type 1 when accessory totals exist.
            if (receiveTypeSpinner.getSelectedIndex()==1){
                if (StaticUtility.availableItemAccessories!=null && StaticUtility.availableItemAccessories.size()>0){
                    accessoryLayout.setVisibility(View.VISIBLE);
                }
            }else {
                accessoryLayout.setVisibility(View.GONE);
            }
            // A non-empty cart keeps the receive type locked.
            receiveTypeSpinner.setEnabled(false);
            addedDetailsLayout.setVisibility(View.VISIBLE);
            emptyCartLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for the listeners registered in onCreateView.
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_party_name:
                // The party picker opens only after a receive type is chosen, because selectParty
                // acts on that type.
                if (receiveTypeSpinner.getSelectedIndex()>0){
                    showPartyPicker();
                }else {
                    UtilityService.showToastMsg(context,"Please Select Receive Type!");
                }
                break;
            case R.id.tv_party_odu_details:
                // Passes partyOduDetails as last loaded.
                showPartyOduDetails(selectedPartyId,partyOduDetails);
                break;
            case R.id.btn_add_box:
                addBoxItem();
                break;
            case R.id.ll_add_accessory:
                addAccessoryItem();
                break;
            case R.id.btn_sale:
                // Sale needs at least one cart entry.
                if (addedBoxes.size()>0){
                    showSaleConfirmation();
                }else {
                    UtilityService.showToastMsg(context,"Please add box to list");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks party, box and serial in that order and reports the first one missing; spinner
     * indices are checked, not the selected objects.
     */
    private void addBoxItem() {
        if (partyNameText.getText()!=null && !partyNameText.getText().toString().isEmpty()){
            if (boxSpinner.getSelectedIndex()!=0){
                if (serialSpinner.getSelectedIndex()!=0){
                    addItemToCart("box");
                }else {
                    UtilityService.showToastMsg(context,"Please Select Serial No.");
                }
            }else {
                UtilityService.showToastMsg(context,"Please Select Box");
            }
        }else {
            UtilityService.showToastMsg(context,"Please Select Party");
        }
    }

    /**
     * Needs a product choice and a non-empty quantity; the quantity text is stored unparsed as the
     * entry's dispatch quantity.
     */
    private void addAccessoryItem() {
        if (accessorySpinner.getSelectedIndex()!=0){
            if (!dispatchQtyField.getText().toString().isEmpty()){
                addItemToCart("product");
            }else {
                UtilityService.showToastMsg(context,"Please Enter Qty");
            }
        }else {
            UtilityService.showToastMsg(context,"Please Select Product");
        }
    }

    /**
     * Builds one cart entry of the given type from the current selections, appends it to
     * addedBoxes, rebuilds the cart list and locks the receive type. A box also adds its bundled
     * products to the accessory totals; a product is removed from the accessory picker.
     */
    private void addItemToCart(String type){
        UtilityService.hideKeyboard(context,rootView);
        AddedBox box = new AddedBox();
        if (type.equalsIgnoreCase("box")){
            // The hash id and box id both take the box's hash id; every field is read before the
            // spinners and VC field are reset below.
            box.setHashId(selectedBox.getHashId());
            box.setBox(selectedBox.getName());
            box.setBoxId(selectedBox.getHashId());
            box.setSerialNo(selectedSerial.getSerialNo());
            box.setSerialNoId(selectedSerial.getHashId());
            box.setVcNo(vcNoField.getText().toString());
            box.setType("box");
            box.setBoxDetails(selectedBox);
            boxSpinner.setSelectedIndex(0);
            serialSpinner.setSelectedIndex(0);
            vcNoField.setText(null);

            // With totals already present, each bundled product is merged by hash id, ignoring
            // case, adding quantities parsed as decimal integers: an existing 3 plus this box's 2
            // becomes 5. Unmatched products are appended.
            if (StaticUtility.availableItemAccessories!=null){
                if (selectedBox.getProducts()!=null){
                    for (com.brivitra.r_sales.models.ncp.returnfromdealer.productlist.Product product:selectedBox.getProducts()){
                        boolean isExist = false;
                        for (int i = 0; i<StaticUtility.availableItemAccessories.size(); i++){
                            if (product.getHashId().equalsIgnoreCase(StaticUtility.availableItemAccessories.get(i).getHashId())){
                                int limit = Integer.parseInt(product.getQty());
                                int existLimit = Integer.parseInt(StaticUtility.availableItemAccessories.get(i).getQty());
                                int totalQty = limit + existLimit;
                                isExist = true;
                                StaticUtility.availableItemAccessories.get(i).setQty(String.valueOf(totalQty));
                            }
                        }
                        if (!isExist){
                            AvailableItemAccessory itemAccessory = new AvailableItemAccessory();
                            itemAccessory.setHashId(product.getHashId());
                            itemAccessory.setDisplayName(product.getDisplayName());
                            itemAccessory.setProductName(product.getProductName());
                            itemAccessory.setQty(product.getQty());
                            StaticUtility.availableItemAccessories.add(itemAccessory);
                        }
                    }
                }
            }else {
                // With no totals list yet, a new list is built from this box's products alone and
                // stored in the static field.
                List<AvailableItemAccessory> accessories = new ArrayList<>();
                if (selectedBox.getProducts()!=null) {
                    for (com.brivitra.r_sales.models.ncp.returnfromdealer.productlist.Product product : selectedBox.getProducts()) {
                        AvailableItemAccessory itemAccessory = new AvailableItemAccessory();
                        itemAccessory.setHashId(product.getHashId());
                        itemAccessory.setDisplayName(product.getDisplayName());
                        itemAccessory.setProductName(product.getProductName());
                        itemAccessory.setQty(product.getQty());
                        accessories.add(itemAccessory);
                    }
                }
                StaticUtility.availableItemAccessories = accessories;
            }

            // Whenever the totals have entries the accessory adapter is rebuilt over the static
            // list, together with the party name.
            if (StaticUtility.availableItemAccessories!=null && StaticUtility.availableItemAccessories.size()>0){
                accessoryAdapter = new AddAccessoryAdapter(getActivity(),StaticUtility.availableItemAccessories,partyNameText.getText().toString());
                accessoryListView.setLayoutManager(new LinearLayoutManager(getActivity()));
                accessoryListView.setAdapter(accessoryAdapter);
                accessoryLayout.setVisibility(View.VISIBLE);
            }

        }else {
            // For products both the hash id and the product id take the product id, and the allot
            // quantity is left empty.
            box.setHashId(selectedProduct.getProductId());
            box.setProductname(selectedProduct.getProductName());
            box.setProductId(selectedProduct.getProductId());
            box.setAllotQty("");
            box.setDispatchQty(dispatchQtyField.getText().toString());
            box.setType("product");
            // Removing index i from products and i + 1 from productNames keeps the lists aligned
            // around the prompt: dropping product 0 drops label 1.
            for (int i = 0; i < products.size(); i++){
                if (products.get(i).getProductId().equalsIgnoreCase(selectedProduct.getProductId())){
                    products.remove(i);
                    productNames.remove(i + 1);
                }
            }
            accessorySpinner.setSelectedIndex(0);
            dispatchQtyField.setText(null);
            // Hides the accessory section after a product is added.
            accessoryLayout.setVisibility(View.GONE);
        }
        addedBoxes.add(box);
        // A new adapter over the same static list replaces the old one on every add.
        cartAdapter = new AddedBoxAdapter(getActivity(),addedBoxes);
        addedListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        addedListView.setAdapter(cartAdapter);
        cartAdapter.notifyDataSetChanged();
        // Locked until refreshCartState sees an empty cart.
        receiveTypeSpinner.setEnabled(false);
        addedDetailsLayout.setVisibility(View.VISIBLE);
        emptyCartLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the confirmation only when a connection is available; Yes closes it and builds the
     * request.
     */
    private void showSaleConfirmation(){
        if (UtilityService.checkInternetConnection(context)){
            Dialog saleDialog = new Dialog(getActivity());
            saleDialog.setContentView(R.layout.dialog_confirmation);
            saleDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            saleDialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
            saleDialog.setCancelable(true);
            Button noButton = (Button) saleDialog.findViewById(R.id.btn_cancel);
            Button yesButton = (Button) saleDialog.findViewById(R.id.btn_ok);

            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saleDialog.dismiss();
                }
            });
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saleDialog.dismiss();
                    generateRequestObject();
                }
            });
            saleDialog.show();
        }else {
            UtilityService.showToastMsg(context,"NO INTERNET CONNECTION\nPlease check your internet connection..!");
        }
    }

    /**
     * Cancelable dialog with a title, a text and one OK button that closes it.
     */
    private void showInfoDialog(String title,String desc){
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_info);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        Button okButton = (Button) dialog.findViewById(R.id.btn_ok);
        // This local TextView hides the String field of the same name within this method.
        TextView infoTitle = (TextView) dialog.findViewById(R.id.tv_info_title);
        TextView infoDesc = (TextView) dialog.findViewById(R.id.tv_info_desc);

        infoTitle.setText(title);
        infoDesc.setText(desc);
        dialog.show();
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Static helper so callbacks can pass BoxReturnFragment.this explicitly; it forwards to
     * showInfoDialog.
     */
    public static void showInfoFor(BoxReturnFragment activity,String title,String desc){
        activity.showInfoDialog(title,desc);
    }

    /**
     * Builds the return request from the cart into StaticUtility.returnRequest and marks it as a
     * return. Box entries go into a products map only for receive type 1; the ODU map comes from
     * the accessory totals for type 1 and from oduProducts for types 2 and 3.
     */
    private void generateRequestObject(){
        // Appends progress notes to the shared log buffer.
        StaticUtility.logTextFile.append("generate Return Request Object");
        StaticUtility.requrstChecker = "return";
        StaticUtility.returnRequest = new ReturnFromDealerRequest();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        //generate unique request key (timeStamp + imei)
        long unique_id = System.currentTimeMillis();
        String key = RequestKeyGenerator.generate(unique_id+StaticUtility.syatem_imei);
        StaticUtility.logTextFile.append("uniqueReqKey : "+key);
        // The generated key is sent as the request's csrf value.
        StaticUtility.returnRequest.setCsrf(key);
        StaticUtility.returnRequest.setFromParty(StaticUtility.selectedPartyDetails.getHashId());
        // The request date and display date are both today in day-month-year form.
        StaticUtility.returnRequest.setDate(""+dateFormat.format(calendar.getTime()));
        StaticUtility.returnRequest.setDateDisplayCont(""+dateFormat.format(calendar.getTime()));
        List<AddedBox> new_products = new ArrayList<>();
        JsonObject products= new JsonObject();
        JsonObject odu_products= new JsonObject();
        // Keys use the cart index, so product entries leave gaps: a cart of box, product, box
        // gives keys 0 and 2.
        for (int i = 0; i < addedBoxes.size(); i++) {
            AddedBox returnProduct = addedBoxes.get(i);
            if (returnProduct.getType().equalsIgnoreCase("box")){
                JsonObject product= new JsonObject();
                product.addProperty("box_id", returnProduct.getBoxId());
                product.addProperty("serial_no", returnProduct.getSerialNo());
                product.addProperty("serial_id", returnProduct.getSerialNoId());
                product.addProperty("vc_no", returnProduct.getVcNo());
                // The single box and VC fields are overwritten for each box, so they end up
                // holding the last box in the cart.
                StaticUtility.returnRequest.setBox(returnProduct.getBoxId());
                StaticUtility.returnRequest.setVcNo(returnProduct.getVcNo());
                products.add(Integer.toString(i),product);
            }else {
                // Product entries are collected for matching against oduProducts below.
                new_products.add(returnProduct);
            }
        }
        String recv ="";
        // Maps the spinner position to the receive type string; only box_odu attaches the box
        // products map.
        switch (receiveTypeSpinner.getSelectedIndex()) {
            case 1:
                recv = "box_odu";
                StaticUtility.returnRequest.setProducts(products);
                break;
            case 2:
                recv = "only_odu";
                break;
            case 3:
                recv = "warranty_nrc";
                break;
            default:
                break;
        }
        if (recv.equalsIgnoreCase("box_odu")){
            // For box_odu, one entry per accessory total, keyed by its index, with the dispatch
            // quantity each accessory item carries.
            for (int i = 0; i < StaticUtility.availableItemAccessories.size(); i++) {
                JsonObject product= new JsonObject();
                product.addProperty("product_id", StaticUtility.availableItemAccessories.get(i).getHashId());
                product.addProperty("dispatch_qty", StaticUtility.availableItemAccessories.get(i).getDispatchQty());
                odu_products.add(Integer.toString(i),product);
            }
        }else {
            // For the other types every product loaded for the party is sent, with the cart's
            // dispatch quantity when the cart holds that product id and 0 otherwise: with
            // oduProducts P1, P2 and a cart entry P2 of 3, the map is 0 to P1 with 0 and 1 to P2
            // with 3.
            for (int i = 0; i < oduProducts.size(); i++) {

                System.out.println("generateRequestObject ODU "+oduProducts.get(i).getProductId());
                boolean isExist = false;
                String productId = "";
                String dispatchQty = "";
                if (new_products.size()>0){

                    for (int j = 0; j < new_products.size(); j++) {
                        System.out.println("generateRequestObject ADDED ODU "+new_products.get(j).getProductId());
                        // If several cart entries match, the quantity of the last one is kept.
                        if (oduProducts.get(i).getProductId().equalsIgnoreCase(new_products.get(j).getProductId())){
                            isExist = true;
                            productId = new_products.get(j).getProductId();
                            dispatchQty = new_products.get(j).getDispatchQty();
                            System.out.println("generateRequestObject ODU Added ");
                        }else {
                            System.out.println("generateRequestObject NO ODU ADDED");
                        }
                    }
                }

                JsonObject product= new JsonObject();
                if (isExist){
                    product.addProperty("product_id", productId);
                    product.addProperty("dispatch_qty", dispatchQty);
                }else {
                    product.addProperty("product_id", oduProducts.get(i).getProductId());
                    product.addProperty("dispatch_qty", "0");
                }
                odu_products.add(Integer.toString(i),product);
            }
        }
        // The receive type string is empty if the spinner is on its prompt.
        StaticUtility.returnRequest.setRecvType(recv);
        StaticUtility.returnRequest.setBoxProducts(odu_products);
        Gson parser = new Gson();
        // Logs the full request as JSON.
        Log.d("TAG","Request Body "+parser.toJson(StaticUtility.returnRequest));
        // The request travels through StaticUtility, not the intent; the intent carries only a
        // service name and an id built from this fragment's hash code.
        Intent intent = new Intent(getActivity(), ServiceControler.class);
        intent.putExtra("service","status");
        intent.putExtra("id","sale : "+hashCode());
        getActivity().startActivity(intent);
    }
}
