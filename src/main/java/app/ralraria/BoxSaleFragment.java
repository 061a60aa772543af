/*
 * Runs a box and accessory sale screen: on creation it fetches parties, then issues requests for
 * NCP categories, ODU products and barcode boxes, which fill cascading spinners (receive type,
 * category, box, serial number, product) whose title lists hold a placeholder at index zero. Boxes
 * and products the user picks go into the static addedBoxes cart, and each box's products are
 * merged into the shared StaticUtility.availableItemAccessories list. Picking a party resets the
 * cart and loads that party's ODU details. A confirmed sale builds StaticUtility.boxSaleRequest
 * from the cart, the receive type and the accessories, then starts ServiceControler.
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
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.ncp.boxsale.AddedBox;
import com.brivitra.r_sales.models.ncp.boxsale.AvailableItemAccessory;
import com.brivitra.r_sales.models.ncp.boxsale.barcode.BarcodeResponce;
import com.brivitra.r_sales.models.ncp.boxsale.barcode.Box;
import com.brivitra.r_sales.models.ncp.boxsale.barcode.SerialNo;
import com.brivitra.r_sales.models.ncp.boxsale.category.NcpCategoryResponce;
import com.brivitra.r_sales.models.ncp.boxsale.category.Payload;
import com.brivitra.r_sales.models.ncp.boxsale.create.BoxSaleRequest;
import com.brivitra.r_sales.models.ncp.boxsale.odu.OduResponce;
import com.brivitra.r_sales.models.ncp.boxsale.odu.Product;
import com.brivitra.r_sales.models.ncp.partyodudetails.PartyOduDetailsResponce;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.PartyDetail;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.RequestParty;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.network.RequestKeyGenerator;
import app.adapters.PartyAdapter;
import app.adapter.boxsale.AddAccessoryAdapter;
import app.adapter.boxsale.AddedBoxAdapter;
import app.adapter.boxsale.OduAccessoryAdapter;
import app.adapter.boxsale.OduBoxAdapter;

import com.google.common.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Handles its own clicks through onClick, which dispatches on the clicked view's id for the back
 * button, party name, add-accessory row, add-box button, sale button and ODU details link.
 */
public class BoxSaleFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so the cart and its adapter belong to the class rather than to one instance;
     * onCreateView replaces addedBoxes with a new list and onDestroyView clears the adapter field.
     * refreshCart reads the list's size to decide whether the cart has become empty.
     */
    public static AddedBoxAdapter addedBoxAdapter;
    public static List<AddedBox> addedBoxes;
    /**
     * partyId stays empty until a party's ODU details load successfully, then holds that party's
     * hash id or "self_sale"; infoTitle and noBoxMessage are the texts shown when a chosen
     * category has no boxes.
     */
    public String partyId = "", infoTitle = "Information",
            noBoxMessage = "No Box Available on Selected Category";
    /**
     * allBoxes holds every box from the boxes reply; categoryBoxes is the subset for the chosen
     * category, in the same order as boxTitles after its placeholder, so box spinner index i maps
     * to categoryBoxes.get(i - 1).
     */
    public List<Box> allBoxes, categoryBoxes;
    public Box selectedBox;
    public SerialNo selectedSerialNo;
    /**
     * boxSerialNos lines up with serialNoTitles after its placeholder and holds only the chosen
     * box's serial numbers that are not already in the cart.
     */
    public List<SerialNo> boxSerialNos, pendingSerialNos;
    public AddAccessoryAdapter accessoryAdapter;
    public Product selectedProduct;
    public Payload selectedCategory;
    /**
     * oduProducts is the full product list from the ODU reply and is what the request builder
     * walks for the ODU receive types; selectableProducts is the subset still offered in the
     * product spinner, shrinking as products are added and growing back as they leave the cart.
     */
    public List<Product> oduProducts, selectableProducts;
    public PartyOduDetailsResponce partyOduDetails;
    /**
     * Each titles list begins with a placeholder, so a spinner index of zero means nothing is
     * chosen; the order of receiveTypeOptions fixes the indices 1, 2 and 3 that sendBoxSaleRequest
     * maps to box_odu, only_odu and warranty_nrc.
     */
    public List<String> receiveTypeOptions, categoryTitles, boxTitles, productTitles, serialNoTitles;
    public List<Payload> categories;
    public Context context;
    public View rootView;
    public LinearLayout selectPartyLayout, boxLayout, oduLayout, accessoryLayout,
            addAccessoryLayout, addedProductLayout, emptyCartLayout, errorLayout,
            selectBoxLayout, selectSerialNoLayout;
    public TextView dateText, partyNameText, oduDetailsText, clearSearchText;
    public EditText vcNoEdit, dispatchQtyEdit, partySearchEdit;
    public MaterialSpinner receiveTypeSpinner, categorySpinner, boxSpinner, serialNoSpinner, accessorySpinner;
    public Button addBoxButton, saleButton;
    public RecyclerView addedListView, accessoryListView, partyListView;
    public NestedScrollView detailsScrollView;
    public ImageView partyDialogClose;
    public BottomSheetDialog partyOduDialog, partyListDialog;
    public Dialog loaderDialog;
    /**
     * fetchedParties holds the last successful party reply; partyItems is rebuilt from it each
     * time the party sheet opens, with a "Self" entry in front when the receive type is BOX & ODU.
     */
    public List<com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload> partyItems, fetchedParties;
    public ImageView backButton;

    /**
     * Builds one cart entry from the current selection: type "box" reads selectedBox,
     * selectedCategory and selectedSerialNo, and any other value reads selectedProduct and the
     * quantity field. It then resets the matching inputs, rebuilds the cart list and locks the
     * receive type spinner. Callers validate the selection first (addBox, addAccessory), because
     * the selected fields are dereferenced here directly.
     */
    private void addToCart(String type) {
        UtilityService.hideKeyboard(context, rootView);
        AddedBox addedBox = new AddedBox();
        if (type.equalsIgnoreCase("box")) {
            // The box's hash id doubles as the cart entry's hash id. The VC number is read from
            // the edit field, so an edit the user made after the serial spinner filled it is kept.
            addedBox.setHashId(selectedBox.getHashId());
            addedBox.setCategory(selectedCategory.getTitle());
            addedBox.setCategoryId(selectedCategory.getHashId());
            addedBox.setBox(selectedBox.getName());
            addedBox.setBoxId(selectedBox.getHashId());
            addedBox.setSerialNo(selectedSerialNo.getSerialNo());
            addedBox.setSerialNoId(selectedSerialNo.getHashId());
            addedBox.setVcNo(vcNoEdit.getText().toString());
            addedBox.setType("box");
            addedBox.setBoxDetails(selectedBox);
            // Inputs are reset only after every value has been copied into addedBox. selectedBox
            // itself is not cleared, so the accessory merge below can still read its products.
            categorySpinner.setSelectedIndex(0);
            boxSpinner.setSelectedIndex(0);
            serialNoSpinner.setSelectedIndex(0);
            vcNoEdit.setText(null);
            selectSerialNoLayout.setVisibility(View.GONE);
            selectBoxLayout.setVisibility(View.GONE);

            // Merge the box's accessories into the shared list, adding up quantities of the same product
            if (StaticUtility.availableItemAccessories != null) {
                if (selectedBox.getProducts() != null) {
                    for (com.brivitra.r_sales.models.ncp.boxsale.barcode.Product product : selectedBox.getProducts()) {
                        boolean alreadyExist = false;
                        for (int i = 0; i < StaticUtility.availableItemAccessories.size(); i++) {
                            // Hash ids are compared case-insensitively, and the loop does not stop
                            // at the first match. Quantities are integer strings: a box product
                            // with qty "2" matched against an entry holding "3" leaves that entry
                            // at "5", while a non-numeric qty makes Integer.parseInt throw.
                            if (product.getHashId().equalsIgnoreCase(StaticUtility.availableItemAccessories.get(i).getHashId())) {
                                int qty = Integer.parseInt(product.getQty()) +
                                        Integer.parseInt(StaticUtility.availableItemAccessories.get(i).getQty());
                                StaticUtility.availableItemAccessories.get(i).setQty(String.valueOf(qty));
                                alreadyExist = true;
                            }
                        }
                        // Only a product that matched no entry gets a new AvailableItemAccessory,
                        // copied from the box product's id, names and quantity.
                        if (!alreadyExist) {
                            AvailableItemAccessory availableItemAccessory = new AvailableItemAccessory();
                            availableItemAccessory.setHashId(product.getHashId());
                            availableItemAccessory.setDisplayName(product.getDisplayName());
                            availableItemAccessory.setProductName(product.getProductName());
                            availableItemAccessory.setQty(product.getQty());
                            StaticUtility.availableItemAccessories.add(availableItemAccessory);
                        }
                    }
                }
            } else {
                // With no shared list yet, a fresh one is built from this box's products alone and
                // published to StaticUtility, so later boxes take the merge path above.
                List<AvailableItemAccessory> availableItemAccessories = new ArrayList<>();
                if (selectedBox.getProducts() != null) {
                    for (com.brivitra.r_sales.models.ncp.boxsale.barcode.Product product : selectedBox.getProducts()) {
                        AvailableItemAccessory accessory = new AvailableItemAccessory();
                        accessory.setHashId(product.getHashId());
                        accessory.setDisplayName(product.getDisplayName());
                        accessory.setProductName(product.getProductName());
                        accessory.setQty(product.getQty());
                        availableItemAccessories.add(accessory);
                    }
                }
                StaticUtility.availableItemAccessories = availableItemAccessories;
            }

            // The accessory section is shown only when the merged list has entries; its adapter is
            // rebuilt over the shared list each time, along with the current party name text.
            if (StaticUtility.availableItemAccessories != null) {
                if (StaticUtility.availableItemAccessories.size() > 0) {
                    accessoryAdapter = new AddAccessoryAdapter(getActivity(), StaticUtility.availableItemAccessories, partyNameText.getText().toString());
                    accessoryListView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    accessoryListView.setAdapter(accessoryAdapter);
                    accessoryLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // For a product, the product id serves as both hash id and product id, and the allot
            // quantity is left empty.
            addedBox.setHashId(selectedProduct.getProductId());
            addedBox.setProductname(selectedProduct.getProductName());
            addedBox.setProductId(selectedProduct.getProductId());
            addedBox.setAllotQty("");
            addedBox.setDispatchQty(dispatchQtyEdit.getText().toString());
            addedBox.setType("product");
            // Titles list starts with a "Select Product" entry, hence the offset of one
            for (int i = 0; i < selectableProducts.size(); i++) {
                if (selectableProducts.get(i).getProductId().equalsIgnoreCase(selectedProduct.getProductId())) {
                    // Removing the product hides it from the product spinner until refreshCart or
                    // restoreProduct adds it back. Both lists must change together so that spinner
                    // index i keeps pointing at selectableProducts.get(i - 1).
                    selectableProducts.remove(i);
                    productTitles.remove(i + 1);
                }
            }
            // After a product is added, the product spinner and quantity field are cleared and the
            // accessory section is hidden.
            accessorySpinner.setSelectedIndex(0);
            dispatchQtyEdit.setText(null);
            accessoryLayout.setVisibility(View.GONE);
        }
        // Every add creates a new cart adapter over the same static list and stores it in the
        // static field.
        addedBoxes.add(addedBox);
        addedBoxAdapter = new AddedBoxAdapter(getActivity(), addedBoxes);
        addedListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        addedListView.setAdapter(addedBoxAdapter);
        addedBoxAdapter.notifyDataSetChanged();

        // The receive type cannot be changed while the cart holds items; refreshCart unlocks it
        // once the cart empties, and onPartySelected unlocks it after clearing the cart.
        receiveTypeSpinner.setEnabled(false);
        addedProductLayout.setVisibility(View.VISIBLE);
        emptyCartLayout.setVisibility(View.GONE);
    }

    /**
     * Checks run in order: a party name must be shown, a product other than the placeholder must
     * be chosen, and the quantity field must not be empty. The first failing check shows a toast
     * and nothing is added. The quantity text is not checked for being numeric.
     */
    private void addAccessory() {
        if (partyNameText.getText() == null || partyNameText.getText().toString().isEmpty()) {
            UtilityService.showToastMsg(context, "Please Select Party");
        } else if (accessorySpinner.getSelectedIndex() == 0) {
            UtilityService.showToastMsg(context, "Please Select Product");
        } else if (!dispatchQtyEdit.getText().toString().isEmpty()) {
            addToCart("product");
        } else {
            UtilityService.showToastMsg(context, "Please Enter Qty");
        }
    }

    /**
     * Checks party, category, box and serial number in that order, and each spinner needs an index
     * above the placeholder. When the party name is "Self", compared case-insensitively, the cart
     * may hold at most one item, so a second add is refused with a toast; other parties have no
     * such limit.
     */
    private void addBox() {
        if (partyNameText.getText() == null || partyNameText.getText().toString().isEmpty()) {
            UtilityService.showToastMsg(context, "Please Select Party");
        } else if (categorySpinner.getSelectedIndex() == 0) {
            UtilityService.showToastMsg(context, "Please Select Category");
        } else if (boxSpinner.getSelectedIndex() == 0) {
            UtilityService.showToastMsg(context, "Please Select Box");
        } else if (serialNoSpinner.getSelectedIndex() == 0) {
            UtilityService.showToastMsg(context, "Please Select Serial No.");
        } else {
            if (partyNameText.getText().toString().equalsIgnoreCase("Self")) {
                if (addedBoxes != null && addedBoxes.size() > 0) {
                    UtilityService.showToastMsg(context, "You can not add more then 1 items per invoice in self sale!");
                } else {
                    addToCart("box");
                }
            } else {
                addToCart("box");
            }
        }
    }

    /**
     * Shows the confirmation dialog only when UtilityService reports a connection; otherwise a
     * toast appears and nothing is sent. OK dismisses the dialog before sendBoxSaleRequest runs,
     * while Cancel or a back press only closes it.
     */
    private void confirmSale() {
        if (UtilityService.checkInternetConnection(context)) {
            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_confirmation);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
            dialog.setCancelable(true);

            Button okButton = dialog.findViewById(R.id.btn_ok);
            Button cancelButton = dialog.findViewById(R.id.btn_cancel);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    sendBoxSaleRequest();
                }
            });
            dialog.show();
        } else {
            UtilityService.showToastMsg(context, "NO INTERNET CONNECTION\n" +
                    "Please check your internet connection..!");
        }

    }

    /**
     * Shows a cancelable dialog with the given title and message. Inside this method the local
     * TextView named infoTitle hides the String field of the same name, so the title shown is
     * always the title argument.
     */
    private void showInfoDialog(String title, String message) {
        Dialog infoDialog = new Dialog(context);
        infoDialog.setContentView(R.layout.dialog_info);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        infoDialog.setCancelable(true);

        Button okButton = infoDialog.findViewById(R.id.btn_ok);
        TextView infoTitle = infoDialog.findViewById(R.id.tv_info_title);
        TextView infoDesc = infoDialog.findViewById(R.id.tv_info_desc);

        infoTitle.setText(title);
        infoDesc.setText(message);

        infoDialog.show();
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infoDialog.dismiss();
            }
        });
    }

    /**
     * Fills a full-height bottom sheet with the party header, the NCP quantity limit and two
     * lists, accessories and boxes, from the given ODU details reply. For partyId "self_sale" the
     * header shows dashes; otherwise it reads StaticUtility.selectedPartyDetails, which
     * onPartySelected sets before it requests ODU details.
     */
    private void showPartyOduDetails(String partyId, PartyOduDetailsResponce partyOduDetailsResponce) {
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.botton_sheet_party_odu_details, null);

        ImageView close = view.findViewById(R.id.iv_closeDialog);
        RecyclerView accessoryList, boxList;
        boxList = view.findViewById(R.id.rv_boxes);
        accessoryList = view.findViewById(R.id.rv_accessories);
        TextView selectedPartyText, ncpLimitQty,
                partyArea, partyType, partyBit;
        selectedPartyText = view.findViewById(R.id.tv_selected_party);
        partyBit = view.findViewById(R.id.tv_party_bit);
        partyType = view.findViewById(R.id.tv_party_type);
        partyArea = view.findViewById(R.id.tv_party_area);
        ncpLimitQty = view.findViewById(R.id.tv_ncp_limit_qty);

        // A new sheet is created on every call and stored in partyOduDialog, and the close
        // listener dismisses the sheet held in that field.
        partyOduDialog = new BottomSheetDialog(getActivity());
        partyOduDialog.setContentView(view);
        if (partyId.equalsIgnoreCase("self_sale")) {
            selectedPartyText.setText("Self_Sale");
            partyType.setText("Type : " + "-------");
            partyArea.setText("Area : " + "------");
            partyBit.setText("------");
        } else {
            selectedPartyText.setText(StaticUtility.selectedPartyDetails.getName());
            partyType.setText("Type : " + StaticUtility.selectedPartyDetails.getPartyTypeName());
            partyArea.setText("Area : " + StaticUtility.selectedPartyDetails.getAddress());
            partyBit.setText(StaticUtility.selectedPartyDetails.getBit_name());
        }

        ncpLimitQty.setText(partyOduDetailsResponce.getPayload().getNcpQtyLimit());

        OduAccessoryAdapter oduAccessoryAdapter = new OduAccessoryAdapter(getActivity(), partyOduDetailsResponce.getPayload().getAccessory());
        accessoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        accessoryList.setAdapter(oduAccessoryAdapter);

        OduBoxAdapter oduBoxAdapter = new OduBoxAdapter(getActivity(), partyOduDetailsResponce.getPayload().getBoxes());
        boxList.setLayoutManager(new LinearLayoutManager(getActivity()));
        boxList.setAdapter(oduBoxAdapter);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                partyOduDialog.dismiss();
            }
        });
        // expandSheet runs after setContentView because it looks up the sheet container inside the
        // dialog.
        expandSheet(partyOduDialog);
        partyOduDialog.show();
    }

    /**
     * Builds StaticUtility.boxSaleRequest from the cart and sets requrstChecker to "boxsale"; the
     * request is handed over through StaticUtility, not through the intent started at the end.
     */
    private void sendBoxSaleRequest() {
        StaticUtility.logTextFile.append("generate Box sale Request Object");
        StaticUtility.requrstChecker = "boxsale";
        StaticUtility.boxSaleRequest = new BoxSaleRequest();
        Calendar calendar;
        SimpleDateFormat dateFormat;
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // The CSRF value comes from RequestKeyGenerator applied to the current time in
        // milliseconds combined with StaticUtility.syatem_imei, so the key changes from one call
        // to the next.
        String uniqueReqKey = RequestKeyGenerator.generate(System.currentTimeMillis() + StaticUtility.syatem_imei);
        StaticUtility.logTextFile.append("uniqueReqKey : " + uniqueReqKey);
        StaticUtility.boxSaleRequest.setCsrf(uniqueReqKey);
        // A "Self" party name sends "self_sale"; any other name sends the hash id of the party
        // stored by onPartySelected.
        if (partyNameText.getText().toString().equalsIgnoreCase("Self")) {
            StaticUtility.boxSaleRequest.setParty("self_sale");
        } else {
            StaticUtility.boxSaleRequest.setParty(StaticUtility.selectedPartyDetails.getHashId());
        }
        // Both date fields carry today's date as a two-digit day, a two-digit month and a
        // four-digit year separated by dashes.
        StaticUtility.boxSaleRequest.setDate("" + dateFormat.format(calendar.getTime()));
        StaticUtility.boxSaleRequest.setDateDisplayCont("" + dateFormat.format(calendar.getTime()));

        List<AddedBox> products = new ArrayList<>();
        JsonObject params, boxes;
        boxes = new JsonObject();
        params = new JsonObject();
        // Box entries are keyed by their position in the whole cart, not among boxes only: a cart
        // of box, product, box yields keys "0" and "2". The single-valued boxCategory, box and
        // vcNo fields are overwritten for each box, so they end up holding the last box's values.
        // Product entries are collected for the ODU matching below.
        for (int i = 0; i < addedBoxes.size(); i++) {
            AddedBox addedBox = addedBoxes.get(i);
            if (addedBox.getType().equalsIgnoreCase("box")) {
                JsonObject subParam = new JsonObject();
                subParam.addProperty("category_id", addedBox.getCategoryId());
                subParam.addProperty("box_id", addedBox.getBoxId());
                subParam.addProperty("serial_no", addedBox.getSerialNo());
                subParam.addProperty("serial_id", addedBox.getSerialNoId());
                subParam.addProperty("vc_no", addedBox.getVcNo());

                StaticUtility.boxSaleRequest.setBoxCategory(addedBox.getCategoryId());
                StaticUtility.boxSaleRequest.setBox(addedBox.getBoxId());
                StaticUtility.boxSaleRequest.setVcNo(addedBox.getVcNo());
                params.add(Integer.toString(i), subParam);
            } else {
                products.add(addedBox);
            }
        }
        String orderType = "";
        // The spinner index picks the order type. Index zero leaves it empty, which then takes the
        // ODU branch below. Only box_odu attaches the box params through setProducts.
        switch (receiveTypeSpinner.getSelectedIndex()) {
            case 1:
                orderType = "box_odu";
                StaticUtility.boxSaleRequest.setProducts(params);
                break;
            case 2:
                orderType = "only_odu";
                break;
            case 3:
                orderType = "warranty_nrc";
                break;
        }
        if (orderType.equalsIgnoreCase("box_odu")) {
            // For box_odu the accessory entries come from the shared merged list, keyed by list
            // position. For a "Self" party an accessory whose dispatch quantity is the string "0"
            // is sent with its full available quantity: qty "4" with dispatch "0" sends "4", while
            // dispatch "2" sends "2". For other parties the dispatch quantity is sent unchanged.
            for (int i = 0; i < StaticUtility.availableItemAccessories.size(); i++) {
                JsonObject accParam = new JsonObject();
                accParam.addProperty("product_id", StaticUtility.availableItemAccessories.get(i).getHashId());
                if (partyNameText.getText().toString().equalsIgnoreCase("Self")) {
                    if (StaticUtility.availableItemAccessories.get(i).getDispatchQty().equalsIgnoreCase("0")) {
                        accParam.addProperty("dispatch_qty", StaticUtility.availableItemAccessories.get(i).getQty());
                    } else {
                        accParam.addProperty("dispatch_qty", StaticUtility.availableItemAccessories.get(i).getDispatchQty());
                    }
                } else {
                    accParam.addProperty("dispatch_qty", StaticUtility.availableItemAccessories.get(i).getDispatchQty());
                }
                boxes.add(Integer.toString(i), accParam);
            }

        } else {
            // Every ODU product is sent; those not added to the cart go with a quantity of "0"
            for (int i = 0; i < oduProducts.size(); i++) {
                System.out.println("generateRequestObject ODU " + oduProducts.get(i).getProductId());
                boolean isAdded = false;
                String qty = "";
                String key = "";
                if (products.size() > 0) {
                    // Each ODU product is checked against every product in the cart, and a match
                    // copies that cart entry's id and dispatch quantity. With ODU products A, B
                    // and C and only B in the cart at quantity "3", the entries are 0: A with "0",
                    // 1: B with "3", 2: C with "0".
                    for (int j = 0; j < products.size(); j++) {
                        System.out.println("generateRequestObject ADDED ODU " + products.get(j).getProductId());
                        if (oduProducts.get(i).getProductId().equalsIgnoreCase(products.get(j).getProductId())) {
                            isAdded = true;
                            qty = products.get(j).getDispatchQty();
                            key = products.get(j).getProductId();
                            System.out.println("generateRequestObject ODU Added ");

                        } else {
                            System.out.println("generateRequestObject NO ODU ADDED");
                        }
                    }
                }
                JsonObject prod = new JsonObject();
                if (isAdded) {
                    prod.addProperty("product_id", key);
                    prod.addProperty("dispatch_qty", qty);
                } else {
                    prod.addProperty("product_id", oduProducts.get(i).getProductId());
                    prod.addProperty("dispatch_qty", "0");
                }
                boxes.add(Integer.toString(i), prod);
            }
        }
        // The receive type and the accessory or ODU map are set last, after either branch has
        // filled boxes.
        StaticUtility.boxSaleRequest.setRecvType(orderType);
        StaticUtility.boxSaleRequest.setBoxProducts(boxes);
        Log.d("TAG", "Request Body " + new Gson().toJson(StaticUtility.boxSaleRequest));
        // The intent carries only a "service" extra of "status" and an "id" extra built from this
        // fragment's hash code.
        Intent rsaleExecutor = new Intent(getActivity(), ServiceControler.class);
        rsaleExecutor.putExtra("service", "status");
        rsaleExecutor.putExtra("id", "sale : " + this.hashCode());
        getActivity().startActivity(rsaleExecutor);
    }

    /**
     * Expects addedBox to be an entry that is no longer in addedBoxes, since a product entry is
     * made selectable again in both branches. When the cart is now empty, the receive type is
     * unlocked and the empty-cart view replaces the cart and accessory views. Otherwise the
     * accessory adapter is refreshed and the receive type stays locked.
     */
    public void refreshCart(AddedBox addedBox) {
        if (addedBoxes.size() == 0) {
            if (addedBox.getType().equalsIgnoreCase("product")) {
                restoreProduct(addedBox);
            }
            receiveTypeSpinner.setEnabled(true);
            addedProductLayout.setVisibility(View.GONE);
            emptyCartLayout.setVisibility(View.VISIBLE);
            accessoryLayout.setVisibility(View.GONE);
        } else {
            if (accessoryAdapter != null) {
                accessoryAdapter.notifyDataSetChanged();
            }
            // Only box items fill the shared accessory list, so the section is shown again only
            // for receive type 1 while that list still has entries, and hidden for the other
            // types.
            if (receiveTypeSpinner.getSelectedIndex() == 1) {
                if (StaticUtility.availableItemAccessories != null) {
                    if (StaticUtility.availableItemAccessories.size() > 0) {
                        accessoryLayout.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                accessoryLayout.setVisibility(View.GONE);
            }

            // A removed product becomes selectable again
            if (addedBox.getType().equalsIgnoreCase("product")) {
                Product product = new Product();
                product.setProductName(addedBox.getProductname());
                product.setProductId(addedBox.getProductId());
                selectableProducts.add(product);
                productTitles.add(addedBox.getProductname());

            }

            receiveTypeSpinner.setEnabled(false);
            addedProductLayout.setVisibility(View.VISIBLE);
            emptyCartLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Puts a cart product back into the product spinner's lists, appending it to the end of both
     * so selectableProducts and productTitles stay aligned at offset one. Only the name and id are
     * restored on the new Product.
     */
    private void restoreProduct(AddedBox addedBox) {
        Product product = new Product();
        product.setProductName(addedBox.getProductname());
        product.setProductId(addedBox.getProductId());
        selectableProducts.add(product);
        productTitles.add(addedBox.getProductname());
    }

    /**
     * Reads the display height in pixels from the host activity's window manager. getContext() is
     * cast to Activity, so this needs the fragment to be attached.
     */
    private int getScreenHeight() {
        int height = 0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        return height;
    }

    /**
     * Rebuilds partyItems from fetchedParties on every open, so a party reply that arrived after
     * the screen opened is picked up. Until loadParties succeeds, the list holds at most the
     * "Self" entry.
     */
    private void showPartyList() {
        if (partyItems.size() > 0) {
            partyItems.clear();
        }
        // Self sale is offered only for receive type 1, BOX & ODU.
        if (receiveTypeSpinner.getSelectedIndex() == 1) {
            com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload payload = new com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload();
            payload.setName("Self");
            partyItems.add(payload);
        }
        for (com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload payload : fetchedParties) {
            partyItems.add(payload);
        }

        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.botton_sheet_party_list, null);
        partyDialogClose = view.findViewById(R.id.iv_closeDialog);
        partySearchEdit = view.findViewById(R.id.et_search);
        clearSearchText = view.findViewById(R.id.tv_clear_edit_field);
        partyListView = view.findViewById(R.id.rv_party_list);
        partyListDialog = new BottomSheetDialog(getActivity());
        partyListDialog.setContentView(view);
        clearSearchText.setVisibility(View.GONE);
        // The hint's total counts the "Self" entry when it is present.
        partySearchEdit.setHint("Search parties | " + partyItems.size() + " Total Parties");

        expandSheet(partyListDialog);
        partyListDialog.show();
        PartyAdapter partyAdapter = new PartyAdapter(getActivity(), partyItems, "boxsale");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        partyListView.setLayoutManager(layoutManager);
        partyListView.setAdapter(partyAdapter);
        partyDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                partyListDialog.dismiss();
            }
        });
        // Clearing the search puts back an adapter over the full list, hides the clear control and
        // restores the hint with the total.
        clearSearchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                partySearchEdit.setText(null);
                PartyAdapter adapter = new PartyAdapter(getActivity(), partyItems, "boxsale");
                partyListView.setAdapter(adapter);
                clearSearchText.setVisibility(View.GONE);
                partySearchEdit.setHint("Search parties | " + partyItems.size() + " Total Parties");
            }
        });
        partySearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Filters partyItems on every change by case-insensitive substring match on the name
            // and sets a new adapter over the matches. The length check skips names shorter than
            // the query, which could not contain it anyway. The clear control is shown here even
            // when the text becomes empty; afterTextChanged then hides it for that same edit.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                clearSearchText.setVisibility(View.VISIBLE);
                int textLength = charSequence.length();
                List<com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload> tempArray =
                        new ArrayList<>();
                for (com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload c : partyItems) {
                    if (textLength <= c.getName().length()) {

                        if (c.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            tempArray.add(c);
                        }
                    }
                }

                PartyAdapter partyAdapter = new PartyAdapter(getActivity(), tempArray, "boxsale");
                partyListView.setAdapter(partyAdapter);

            }

            // matches("") is true only for empty text, so an emptied field brings back the full
            // list and the hint with the total.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().matches("")) {
                    PartyAdapter partyAdapter = new PartyAdapter(getActivity(), partyItems, "boxsale");
                    partyListView.setAdapter(partyAdapter);
                    clearSearchText.setVisibility(View.GONE);
                    partySearchEdit.setHint("Search parties | " + partyItems.size() + " Total Parties");
                }
            }
        });
    }

    /**
     * Requests boxes with the NCP and serial-number flags set to 1. The reply passes the same
     * checks as the other loaders: status 1, a non-null payload, a message other than "Session
     * Expired" (compared case-insensitively) and code 200. A null message or another null field
     * reaches the NullPointerException handler, which shows the error dialog.
     */
    private void loadBoxes() {
        try {
            JsonObject params = new JsonObject();
            params.addProperty("select_field", "title");
            params.addProperty("allow_ncp", 1);
            params.addProperty("allow_serial_nos", 1);
            ApiClientHolder.getInstance(getActivity()).getApiClient().getBarcodeBoxes(params, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    if (responseBody.getStatus() == 1) {
                        Gson converter = new Gson();
                        String json = converter.toJson(responseBody.getObject());

                        BarcodeResponce responce = converter.fromJson(json, BarcodeResponce.class);
                        try {
                            if (responce.getPayload() != null) {
                                if (!responce.getMessage().equalsIgnoreCase("Session Expired")) {
                                    if (responce.getCode() == 200) {
                                        // allBoxes is cleared and then replaced by the parsed
                                        // list. If the boxes field serialises to text without
                                        // brackets, such as Gson's "null" for a missing list, the
                                        // cleared list is kept.
                                        if (allBoxes.size() > 0) {
                                            allBoxes.clear();
                                        }
                                        String boxesJson = converter.toJson(responce.getPayload().getBoxes());
                                        if (boxesJson.contains("[") && boxesJson.contains("]")) {
                                            java.lang.reflect.Type type = new TypeToken<List<Box>>() {
                                            }.getType();
                                            allBoxes = converter.fromJson(boxesJson, type);
                                        }
                                        // The successful boxes response hides the loader and is
                                        // the only one that reveals the details view.
                                        loaderDialog.hide();
                                        // The box section stays hidden until a receive type is
                                        // chosen, and the cart opens on the empty view.
                                        boxLayout.setVisibility(View.GONE);
                                        addedProductLayout.setVisibility(View.GONE);
                                        emptyCartLayout.setVisibility(View.VISIBLE);
                                        detailsScrollView.setVisibility(View.VISIBLE);
                                    } else {
                                        showErrorDialog("Something went wrong...!");
                                    }
                                } else {
                                    // An expired session hides the loader but leaves the details
                                    // view invisible.
                                    loaderDialog.hide();
                                    UtilityService.showToastMsg(getActivity(), "Your Session is expired..!");
                                }

                            } else {
                                showErrorDialog("Not Get Any Response from Server, Please try again..!");
                            }
                        } catch (NullPointerException e) {
                            showErrorDialog("Something went wrong...!");
                            e.printStackTrace();
                        }
                    } else {
                        // A status other than 1 shows the server's message in the blocking error
                        // dialog, whose retry starts again from loadCategories.
                        showErrorDialog(responseBody.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Starts the chained loading: categories, then ODU products, then boxes
    private void loadCategories() {
        try {
            JsonObject params = new JsonObject();
            params.addProperty("select_field", "title");
            ApiClientHolder.getInstance(getActivity()).getApiClient().getNcpCategories(params, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    if (responseBody.getStatus() == 1) {
                        Gson converter = new Gson();
                        String json = converter.toJson(responseBody.getObject());

                        NcpCategoryResponce responce = converter.fromJson(json, NcpCategoryResponce.class);
                        try {
                            if (responce.getPayload() != null) {
                                if (!responce.getMessage().equalsIgnoreCase("Session Expired")) {
                                    if (responce.getCode() == 200) {
                                        // The categories field is replaced by the reply's list,
                                        // while categoryTitles is cleared and refilled in place
                                        // with its placeholder first. This keeps the same list
                                        // object that the category spinner's adapter was built on,
                                        // and keeps index i mapped to categories.get(i - 1).
                                        if (categories.size() > 0) {
                                            categories.clear();
                                        }
                                        if (categoryTitles.size() > 0) {
                                            categoryTitles.clear();
                                        }
                                        categories = responce.getPayload();
                                        categoryTitles.add("Select Category");
                                        for (Payload payload : responce.getPayload()) {
                                            categoryTitles.add(payload.getTitle());
                                        }
                                    } else {
                                        showErrorDialog("Something went wrong...!");
                                    }
                                } else {
                                    // An expired session only shows a toast here; the loader is
                                    // left for the boxes reply to hide.
                                    UtilityService.showToastMsg(getActivity(), "Your Session is expired..!");
                                }

                            } else {
                                showErrorDialog("Not Get Any Response from Server, Please try again..!");
                            }
                        } catch (NullPointerException e) {
                            showErrorDialog("Something went wrong...!");
                            e.printStackTrace();
                        }
                    } else {
                        showErrorDialog(responseBody.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // loadOduProducts is called as soon as getNcpCategories returns, not from the response
        // listener, so it runs whether or not the categories reply succeeds.
        loadOduProducts();
    }

    private void loadOduProducts() {
        try {
            JsonObject params = new JsonObject();
            params.addProperty("select_field", "title");
            ApiClientHolder.getInstance(getActivity()).getApiClient().getOduProducts(params, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    if (responseBody.getStatus() == 1) {
                        Gson converter = new Gson();
                        String json = converter.toJson(responseBody.getObject());

                        OduResponce responce = converter.fromJson(json, OduResponce.class);
                        try {
                            if (responce.getPayload() != null) {
                                if (!responce.getMessage().equalsIgnoreCase("Session Expired")) {
                                    if (responce.getCode() == 200) {
                                        if (oduProducts.size() > 0) {
                                            oduProducts.clear();
                                        }
                                        // productTitles and selectableProducts are cleared in
                                        // place even when the products field parses to nothing,
                                        // which leaves only the placeholder. oduProducts is
                                        // replaced only when the field looks like a JSON array.
                                        productTitles.clear();
                                        productTitles.add("Select Product");
                                        selectableProducts.clear();
                                        String productsJson = converter.toJson(responce.getPayload().getProducts());
                                        if (productsJson.contains("[") && productsJson.contains("]")) {
                                            java.lang.reflect.Type type = new TypeToken<List<Product>>() {
                                            }.getType();
                                            oduProducts = converter.fromJson(productsJson, type);
                                            // Every ODU product starts out selectable and stays so
                                            // until it is added to the cart.
                                            for (Product product : oduProducts) {
                                                productTitles.add(product.getProductName());
                                                selectableProducts.add(product);
                                            }
                                        }
                                    } else {
                                        showErrorDialog("Something went wrong...!");
                                    }
                                } else {
                                    UtilityService.showToastMsg(getActivity(), "Your Session is expired..!");
                                }

                            } else {
                                showErrorDialog("Not Get Any Response from Server, Please try again..!");
                            }
                        } catch (NullPointerException e) {
                            showErrorDialog("Something went wrong...!");
                            e.printStackTrace();
                        }
                    } else {
                        showErrorDialog(responseBody.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // loadBoxes is likewise started from here rather than from the products listener.
        loadBoxes();
    }

    // Opens the bottom sheet at full screen height
    private void expandSheet(BottomSheetDialog sheetDialog) {
        FrameLayout bottomSheet = sheetDialog.findViewById(
                R.id.design_bottom_sheet);
        // The sheet's layout height is set to the screen height before the behaviour is put into
        // the expanded state; when the layout params are null, the height is left alone.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
        int windowHeight = getScreenHeight();
        if (params != null) {
            params.height = windowHeight;
        }
        bottomSheet.setLayoutParams(params);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Inflates the layout, binds views, resets shared state, starts the data loads and wires the
     * cascading spinners. The receive type, category and box listeners each reset the spinners
     * below them, and a spinner index i above zero maps to element i - 1 of its backing list.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_box_with_accessory_sale, null, false);

        context = getActivity();
        backButton = rootView.findViewById(R.id.iv_back);
        detailsScrollView = rootView.findViewById(R.id.nsp_details_views);
        dateText = rootView.findViewById(R.id.tv_date);
        partyNameText = rootView.findViewById(R.id.tv_party_name);
        oduDetailsText = rootView.findViewById(R.id.tv_party_odu_details);
        receiveTypeSpinner = rootView.findViewById(R.id.msp_select_receive_type);
        categorySpinner = rootView.findViewById(R.id.msp_select_category);
        boxSpinner = rootView.findViewById(R.id.msp_select_box);
        serialNoSpinner = rootView.findViewById(R.id.msp_select_serial_no);
        accessorySpinner = rootView.findViewById(R.id.msp_select_accessory_product);
        selectPartyLayout = rootView.findViewById(R.id.ll_select_party);
        boxLayout = rootView.findViewById(R.id.ll_box);
        oduLayout = rootView.findViewById(R.id.ll_odu);
        accessoryLayout = rootView.findViewById(R.id.ll_accessory);
        addAccessoryLayout = rootView.findViewById(R.id.ll_add_accessory);
        addedProductLayout = rootView.findViewById(R.id.ll_added_product_details);
        emptyCartLayout = rootView.findViewById(R.id.ll_empty_cart);
        errorLayout = rootView.findViewById(R.id.ll_error);
        selectBoxLayout = rootView.findViewById(R.id.ll_select_box);
        selectSerialNoLayout = rootView.findViewById(R.id.ll_select_serial_no);
        vcNoEdit = rootView.findViewById(R.id.et_vc_no);
        dispatchQtyEdit = rootView.findViewById(R.id.et_dispatch_qty);
        addBoxButton = rootView.findViewById(R.id.btn_add_box);
        saleButton = rootView.findViewById(R.id.btn_sale);
        addedListView = rootView.findViewById(R.id.rv_added_list);
        accessoryListView = rootView.findViewById(R.id.rv_accessory_list);
        // The shared accessory list in StaticUtility outlives this fragment, so leftovers from an
        // earlier sale are cleared before a new cart starts.
        if (StaticUtility.availableItemAccessories != null)
            if (StaticUtility.availableItemAccessories.size() > 0) {
                StaticUtility.availableItemAccessories.clear();
            }

        partyItems = new ArrayList<>();
        fetchedParties = new ArrayList<>();

        // Replacing the static list starts an empty cart whenever a view is created.
        addedBoxes = new ArrayList<>();
        categories = new ArrayList<>();
        allBoxes = new ArrayList<>();
        oduProducts = new ArrayList<>();
        pendingSerialNos = new ArrayList<>();
        categoryBoxes = new ArrayList<>();
        selectableProducts = new ArrayList<>();
        boxSerialNos = new ArrayList<>();
        receiveTypeOptions = new ArrayList<>();
        receiveTypeOptions.add("select receive type");
        receiveTypeOptions.add("BOX & ODU");
        receiveTypeOptions.add("Only ODU");
        receiveTypeOptions.add("Warranty NRC");

        categoryTitles = new ArrayList<>();
        boxTitles = new ArrayList<>();
        productTitles = new ArrayList<>();
        serialNoTitles = new ArrayList<>();

        // Placeholders take index zero in each title list, and the spinner listeners rely on this
        // when they subtract one.
        productTitles.add("Select Product");
        categoryTitles.add("Select Category");
        boxTitles.add("Select Box");
        serialNoTitles.add("Select Serial No.");

        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        // The back key is consumed on both key-down and key-up, but only key-up calls
        // onBackPressed, so one press navigates back once.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        getActivity().onBackPressed();
                    }
                    return true;
                }
                return false;
            }
        });

        backButton.setOnClickListener(this);
        addBoxButton.setOnClickListener(this);
        saleButton.setOnClickListener(this);
        addAccessoryLayout.setOnClickListener(this);
        partyNameText.setOnClickListener(this);
        oduDetailsText.setOnClickListener(this);
        // The loader stays up until the boxes response succeeds or reports an expired session.
        loaderDialog = UtilityService.showLoader(context);
        loaderDialog.show();
        // The party, ODU details, ODU and accessory sections start hidden; the details view is
        // invisible, keeping its space, until the boxes reply succeeds.
        selectPartyLayout.setVisibility(View.GONE);
        detailsScrollView.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
        oduDetailsText.setVisibility(View.GONE);
        oduLayout.setVisibility(View.GONE);
        accessoryLayout.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        dateText.setText("" + format.format(calendar.getTime()));
        // Parties load independently of the others; loadCategories starts the categories, ODU
        // products and boxes requests in turn.
        loadParties();
        loadCategories();

        ArrayAdapter<String> receiveTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, receiveTypeOptions);
        receiveTypeSpinner.setAdapter(receiveTypeAdapter);
        // Any real receive type clears the chosen party name and shows party selection. With items
        // already in the cart, the section layouts are left as they are and a toast asks the user
        // to empty the cart or sell first. Types 2 and 3 share the ODU layout, type 1 shows the
        // box layout with its box and serial rows collapsed, and the placeholder hides every
        // section. The lower spinners are reset in every case.
        receiveTypeSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, Object o) {
                if (i > 0) {
                    partyNameText.setText(null);
                    partyNameText.setHint("Select Party");
                    selectPartyLayout.setVisibility(View.VISIBLE);
                    if (addedBoxes.size() > 0) {
                        UtilityService.showToastMsg(context, "Please Delete all item from cart list OR Sale the added item, then select receive type");
                    } else {
                        switch (i) {
                            case 1:
                                boxLayout.setVisibility(View.VISIBLE);
                                oduLayout.setVisibility(View.GONE);
                                accessoryLayout.setVisibility(View.GONE);
                                selectBoxLayout.setVisibility(View.GONE);
                                selectSerialNoLayout.setVisibility(View.GONE);
                                break;
                            case 2:
                            case 3:
                                boxLayout.setVisibility(View.GONE);
                                oduLayout.setVisibility(View.VISIBLE);
                                accessoryLayout.setVisibility(View.GONE);
                                break;
                        }
                    }
                    categorySpinner.setSelectedIndex(0);
                    boxSpinner.setSelectedIndex(0);
                    serialNoSpinner.setSelectedIndex(0);
                } else {
                    categorySpinner.setSelectedIndex(0);
                    boxSpinner.setSelectedIndex(0);
                    serialNoSpinner.setSelectedIndex(0);
                    selectPartyLayout.setVisibility(View.GONE);
                    boxLayout.setVisibility(View.GONE);
                    oduLayout.setVisibility(View.GONE);
                    accessoryLayout.setVisibility(View.GONE);
                }

            }
        });
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.support_simple_spinner_dropdown_item, categoryTitles);
        categorySpinner.setAdapter(categoryAdapter);
        // The VC field is cleared on every change. For index i above zero, selectedCategory is
        // categories.get(i - 1), and boxTitles and categoryBoxes are rebuilt in place from
        // allBoxes, keeping boxes whose category id matches the category hash id, ignoring case;
        // choosing the second category (i = 2) reads categories.get(1). If no box matches, the box
        // and serial rows hide and an information dialog says so.
        categorySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, Object o) {
                vcNoEdit.setText(null);
                if (i > 0) {
                    selectedCategory = categories.get(i - 1);
                    if (categoryBoxes.size() > 0) {
                        categoryBoxes.clear();
                    }
                    if (boxTitles.size() > 0) {
                        boxTitles.clear();
                    }
                    boxTitles.add("Select Box");
                    for (Box box : allBoxes) {
                        if (box.getCategoryId().equalsIgnoreCase(categories.get(i - 1).getHashId())) {
                            categoryBoxes.add(box);
                            boxTitles.add(box.getName());
                        }
                    }

                    if (categoryBoxes.size() > 0) {
                        selectBoxLayout.setVisibility(View.VISIBLE);
                    } else {
                        selectBoxLayout.setVisibility(View.GONE);
                        selectSerialNoLayout.setVisibility(View.GONE);
                        showInfoDialog(infoTitle, noBoxMessage);
                    }

                    boxSpinner.setSelectedIndex(0);
                    serialNoSpinner.setSelectedIndex(0);
                } else {
                    boxSpinner.setSelectedIndex(0);
                    serialNoSpinner.setSelectedIndex(0);
                    selectBoxLayout.setVisibility(View.GONE);
                    selectSerialNoLayout.setVisibility(View.GONE);
                }
            }
        });
        ArrayAdapter<String> boxAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.support_simple_spinner_dropdown_item, boxTitles);
        boxSpinner.setAdapter(boxAdapter);
        // Picking a box reveals the serial row and rebuilds boxSerialNos and serialNoTitles from
        // the box's serial numbers. The serial spinner and VC field are reset whatever index is
        // chosen.
        boxSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, Object o) {
                if (i > 0) {
                    selectedBox = categoryBoxes.get(i - 1);
                    selectSerialNoLayout.setVisibility(View.VISIBLE);
                    if (boxSerialNos.size() > 0) {
                        boxSerialNos.clear();
                    }
                    if (serialNoTitles.size() > 0) {
                        serialNoTitles.clear();
                    }
                    serialNoTitles.add("select Serial No.");
                    // Offer only serial numbers not already in the cart
                    for (SerialNo serialNo : selectedBox.getSerialNos()) {
                        boolean isExist = false;
                        String key = serialNo.getHashId();
                        System.out.println("SERIAL 0");
                        if (addedBoxes != null && addedBoxes.size() > 0) {
                            System.out.println("ADDED BOX SIZE " + addedBoxes.size());
                            for (AddedBox addedBox : addedBoxes) {
                                System.out.println("LOOP SERIAL " + addedBox.getSerialNoId() + "  " + key);
                                // A serial counts as in the cart when any cart entry's serial id
                                // equals its hash id, ignoring case, so a serial added earlier
                                // stays out when its box is chosen again.
                                if (addedBox.getSerialNoId().equalsIgnoreCase(key)) {
                                    isExist = true;
                                }
                            }
                            if (!isExist) {
                                System.out.println("ADD SERIAL " + key);
                                boxSerialNos.add(serialNo);
                                serialNoTitles.add(serialNo.getSerialNo());
                            }
                        } else {
                            System.out.println("SERIAL new");
                            boxSerialNos.add(serialNo);
                            serialNoTitles.add(serialNo.getSerialNo());
                        }
                    }
                } else {
                    selectSerialNoLayout.setVisibility(View.GONE);
                }
                serialNoSpinner.setSelectedIndex(0);
                vcNoEdit.setText(null);
            }
        });
        ArrayAdapter<String> serialNoAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.support_simple_spinner_dropdown_item, serialNoTitles);
        serialNoSpinner.setAdapter(serialNoAdapter);
        // Choosing a serial fills the VC field from that serial's VC number, which addToCart later
        // reads back from the field; the placeholder clears the field.
        serialNoSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, Object o) {
                if (i > 0) {
                    selectedSerialNo = boxSerialNos.get(i - 1);
                    vcNoEdit.setText(selectedSerialNo.getVcNo());
                } else {
                    vcNoEdit.setText(null);
                }
            }
        });
        ArrayAdapter<String> productAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.support_simple_spinner_dropdown_item, productTitles);
        accessorySpinner.setAdapter(productAdapter);
        // selectedProduct keeps its previous value when the placeholder is chosen; addAccessory
        // covers that case by checking the spinner index instead.
        accessorySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, Object o) {
                if (i > 0) {
                    selectedProduct = selectableProducts.get(i - 1);
                }
            }
        });
        return rootView;
    }

    /**
     * Clears the static adapter field when the view goes away, so the field no longer points at an
     * adapter built for this view; the static cart list is kept until the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        addedBoxAdapter = null;
    }

    /**
     * The sale button needs at least one cart entry before the confirmation dialog is offered. The
     * ODU details link passes the partyId and partyOduDetails fields stored by the last successful
     * loadPartyOduDetails.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_party_name:
                showPartyList();
                break;
            case R.id.ll_add_accessory:
                addAccessory();
                break;
            case R.id.btn_add_box:
                addBox();
                break;
            case R.id.btn_sale:
                if (addedBoxes.size() > 0) {
                    confirmSale();
                } else {
                    UtilityService.showToastMsg(context, "Please add box to list");
                }
                break;
            case R.id.tv_party_odu_details:
                showPartyOduDetails(partyId, partyOduDetails);
                break;
        }
    }

    /**
     * Shows the loader and requests ODU details for the given party id or "self_sale". On a
     * non-null payload it stores the reply and the id and reveals the ODU details link. The loader
     * is hidden after every reply, whether it succeeded or failed. The parameter shares its name
     * with the field, hence the qualified BoxSaleFragment.this.partyId assignment.
     */
    public void loadPartyOduDetails(String partyId) {
        JsonObject params = new JsonObject();
        params.addProperty("party_id", partyId);
        params.addProperty("select_field", "title");
        loaderDialog.show();
        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getPartyOduDetails(params, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    if (responseBody.getStatus() == 1) {
                        Gson converter = new Gson();
                        String json = converter.toJson(responseBody.getObject());
                        PartyOduDetailsResponce responce = converter.fromJson(json, PartyOduDetailsResponce.class);
                        if (responce != null && responce.getPayload() != null) {
                            partyOduDetails = responce;
                            BoxSaleFragment.this.partyId = partyId;
                            oduDetailsText.setVisibility(View.VISIBLE);
                        } else {
                            UtilityService.showToastMsg(getActivity(), "Something went wrong\n" +
                                    "Please login again ...!");
                        }
                    } else {
                        UtilityService.showToastMsg(getActivity(), "Something went wrong\n" +
                                "Please login again ...!");
                    }
                    loaderDialog.hide();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable error dialog, so the user must pick one of its two buttons. The back
     * button also leaves the screen through onBackPressed. Retry shows the loader, hides the
     * content and error views and starts again from loadCategories; loadParties is not run again.
     * The status code view is looked up but its text is left as the layout sets it.
     */
    public void showErrorDialog(String message) {
        Dialog errorDialog = new Dialog(getActivity());
        errorDialog.setContentView(R.layout.dialog_api_exception);
        errorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        errorDialog.setCancelable(false);
        Button backButton, retryButton;
        TextView errorMessage, errorStatusCode;

        backButton = errorDialog.findViewById(R.id.btn_go_back);
        retryButton = errorDialog.findViewById(R.id.btn_try_again);
        errorStatusCode = errorDialog.findViewById(R.id.tv_error_status);
        errorMessage = errorDialog.findViewById(R.id.tv_error_message);

        errorMessage.setText(message);
        errorDialog.show();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorDialog.dismiss();
                getActivity().onBackPressed();
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorDialog.dismiss();
                loaderDialog.show();
                detailsScrollView.setVisibility(View.INVISIBLE);
                errorLayout.setVisibility(View.INVISIBLE);
                loadCategories();
            }
        });
    }

    /**
     * Requests parties by name, with the system-defined flag at 0 and the party type and
     * outstanding limit flags at 1. Only a status 1 reply with a payload, a message other than
     * "Session Expired" and code 200 replaces fetchedParties; every other outcome shows a toast
     * and keeps the previous list.
     */
    public void loadParties() {

        RequestParty party = new RequestParty();
        party.setSelectField("name");
        party.setIncludeSystemDefined(0);
        party.setIncludePartytype(1);
        party.setIncludeOutstandingLimit(1);

        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getParties(party, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    if (responseBody.getStatus() == 1) {
                        Gson converter = new Gson();
                        String json = converter.toJson(responseBody.getObject());
                        PartyDetail partyDetail = converter.fromJson(json, PartyDetail.class);
                        if (partyDetail.getPayload() != null) {
                            if (!partyDetail.getMessage().equalsIgnoreCase("Session Expired")) {
                                if (partyDetail.getCode() == 200) {
                                    fetchedParties = partyDetail.getPayload();
                                } else {
                                    UtilityService.showToastMsg(getActivity(), "Something went wrong\n" +
                                            "Please login again ...!");
                                }
                            } else {
                                UtilityService.showToastMsg(getActivity(), "Your Session Expired\n" +
                                        "Please login again ...!");
                            }
                        } else {
                            UtilityService.showToastMsg(getActivity(), "Something went wrong\n" +
                                    "Please login again ...!");
                        }

                    } else {
                        UtilityService.showToastMsg(getActivity(), "Something went wrong\n" +
                                "Please login again ...!");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switching party discards the cart: its products go back to the product spinner, the cart and
     * the shared accessory list are emptied, both adapter fields are cleared and the receive type
     * is unlocked. The empty-cart view is then shown in place of the cart. A named party's model
     * is stored in StaticUtility.selectedPartyDetails before its ODU details load by hash id; for
     * "Self" no model is stored and "self_sale" is requested.
     */
    public void onPartySelected(com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload model, String name) {
        partyListDialog.dismiss();
        if (addedBoxes.size() > 0) {
            for (AddedBox addedBox : addedBoxes) {
                if (addedBox.getType().equalsIgnoreCase("product")) {
                    restoreProduct(addedBox);
                }
            }
            addedBoxes.clear();
        }
        receiveTypeSpinner.setEnabled(true);
        if (StaticUtility.availableItemAccessories != null) {
            if (StaticUtility.availableItemAccessories.size() > 0) {
                StaticUtility.availableItemAccessories.clear();
            }
        }
        addedBoxAdapter = null;
        accessoryAdapter = null;
        if (!name.equalsIgnoreCase("Self")) {
            partyNameText.setText(name);
            StaticUtility.selectedPartyDetails = model;
            loadPartyOduDetails(model.getHashId());
        } else {
            partyNameText.setText(name);
            loadPartyOduDetails("self_sale");
        }

        addedProductLayout.setVisibility(View.GONE);
        accessoryLayout.setVisibility(View.GONE);
        emptyCartLayout.setVisibility(View.VISIBLE);
    }

}
