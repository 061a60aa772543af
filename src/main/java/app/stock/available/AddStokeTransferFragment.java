/*
 * Builds a list of stock items and submits them as one stock transfer, either to a field employee
 * or to the firm, in add or edit mode as chosen by StaticUtility.stockTransferStatus. onCreateView
 * wires the views and starts a chain of loads: the existing transfer when an edit id is set, then
 * the employee list, then the categories. The user picks a category from a bottom sheet, picks a
 * product from the spinner that onCategorySelected fills, and enters a quantity or serial numbers.
 * Each item is added to the cart held in the static addedStokes list. Confirming builds an
 * AddedStockTransferRequest whose products object is keyed by cart position, sends it to the
 * create or update endpoint, and returns to ServiceControler on success. A separate chain asks for
 * location permission and settings, stores the device location in StaticUtility, and then reaches
 * the same confirmation step.
 */
package app.stock.available;

import android.app.DatePickerDialog;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.accessoriessale.accerquest.SerialNo;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.stoke.AddedStoke;
import com.brivitra.r_sales.models.stoke.addedstocktransfer.AddedStockTransferRequest;
import com.brivitra.r_sales.models.stoke.edit.Product;
import com.brivitra.r_sales.models.stoke.edit.StockTransferByIdResponce;
import com.brivitra.r_sales.models.stoke.stokecategory.StokeCategoryRequest;
import com.brivitra.r_sales.models.stoke.stokecategory.StokeCategoryResponse;
import com.brivitra.r_sales.models.stoke.stokeparty.Payload;
import com.brivitra.r_sales.models.stoke.stokeparty.StokePartyRequest;
import com.brivitra.r_sales.models.stoke.stokeparty.StokePartyResponse;
import com.brivitra.r_sales.models.stoke.stokesubcategory.StokeSubCategoryRequest;
import com.brivitra.r_sales.models.stoke.stokesubcategory.StokeSubCategoryResponse;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClient;
import app.api.ApiClientHolder;
import app.api.ApiEndpoints;
import app.api.ApiManager;
import app.api.ResponseListener;
import app.location.GpsRegistrar;
import app.location.GpsStatusListener;
import app.location.LocationCallback;
import app.location.LocationTracker;
import app.adapters.SerialNoAdapter;
import app.adapter.stoke.AddedStokeAdapter;
import app.adapter.stoke.StockCategoryAdapter;
import app.network.NetworkChecker;
import app.network.RequestKeyGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Several members are static, so each holds one value shared by every instance. They keep that
 * value after the view is destroyed until the next onCreateView replaces it.
 */
public class AddStokeTransferFragment extends Fragment implements View.OnClickListener {

    private final static String LOG_TAG = "AddStokeTransfer";
    /**
     * Count typed into the serial sheet's quantity field. -1 means none has been entered for the
     * current product, and showProductDetails resets it to -1 whenever a serial-tracked product is
     * chosen.
     */
    public static int selectedSerialQty = -1;
    /**
     * The cart of items to transfer. onCreateView replaces it with a fresh list, addStokeToList
     * and loadStockTransfer append to it, and submitStockTransfer and updateCartSummary read it.
     * While it is non-empty the destination spinners are locked.
     */
    public static List<AddedStoke> addedStokes;
    /**
     * Rebuilt on every change to the cart and set to null in onDestroyView.
     */
    public static AddedStokeAdapter addedStokeAdapter;
    public static TextView subCategoryText;
    /**
     * Position 0 is FSE/DSE (an employee destination) and position 1 is FIRM, matching the order
     * in which onCreateView fills transferOptions.
     */
    public static  MaterialSpinner transferToSpinner;
    /**
     * Position 0 is the 'Select Employee' placeholder, so spinner position p maps to employees
     * index p - 1.
     */
    public static  MaterialSpinner employeeSpinner;
    /**
     * Position 0 is the 'Select Product' placeholder, so spinner position p maps to
     * subCategoryPayloads index p - 1.
     */
    public static  MaterialSpinner productSpinner;

    public  List<String> transferOptions;
    public  List<String> employeeNames;
    public  List<String> productNames;
    /**
     * Quantity used by updateTotal. qtyEdit's watcher keeps it in step with the field, and it is 0
     * for a serial-tracked product until serials are committed.
     */
    public  int quantityMultiplier;
    public  List<com.brivitra.r_sales.models.stoke.stokecategory.Payload> categories;
    public  List<Payload> employees;
    /**
     * Serial numbers of the selected serial-tracked product. The checked ones are mirrored in
     * StaticUtility.addedSerialNoList.
     */
    public  List<SerialNo> serialNumbers;
    public  List<com.brivitra.r_sales.models.stoke.stokesubcategory.Payload> subCategoryPayloads;
    public  com.brivitra.r_sales.models.stoke.stokecategory.Payload selectedCategory;
    public  com.brivitra.r_sales.models.stoke.stokesubcategory.Payload selectedProduct;
    public  BottomSheetDialog categoryDialog;
    public  BottomSheetDialog serialNoDialog;
    /**
     * Transfer loaded in edit mode. When it is set and the mode is not add, submitStockTransfer
     * takes the date, destination and employee from it instead of from the form.
     */
    public  StockTransferByIdResponce stockTransferResponse;
    public  String currentDate;
    /**
     * Comma-joined serial numbers, and below them their hash ids, for the current product, built
     * by updateSerialSelection. Both start empty.
     */
    public  String serialNos="";
    public  String serialNoIds="";
    public  View rootView;
    public  ImageView backButton;
    public  NestedScrollView contentScrollView;
    public  LinearLayout loadingLayout;
    public  LinearLayout stokeDetailLayout;
    public  LinearLayout emptyCartLayout;
    public  LinearLayout errorLayout;
    public  LinearLayout finalAmountLayout;
    public  LinearLayout cartListLayout;
    public  TextView dateText;
    public  TextView errorMessageText;
    public  TextView availableQtyText;
    public  TextView priceText;
    public  TextView taxText;
    public  TextView totalText;
    public  TextView finalAmountText;
    public  TextView selectSerialNoText;
    public  TextView serialNoText;
    public  EditText qtyEdit;
    public  EditText remarkEdit;
    public  LinearLayout addToCartLayout;
    public  LinearLayout fseDseLayout;
    public  LinearLayout serialNoLayout;
    public  LinearLayout selectProductLayout;
    public  LinearLayout productDetailsLayout;
    public  RecyclerView addedStokeList;
    public  Button addStockButton;
    /**
     * Recreated on each requestLocationUpdates call with high accuracy, a 5000 ms interval and a
     * 2000 ms fastest interval.
     */
    public  LocationRequest locationRequest;

    /**
     * Registered in a field initializer because androidx requires registerForActivityResult before
     * the fragment is created. The grant result goes to onPermissionResult.
     */
    private ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    isGranted -> onPermissionResult(isGranted));


    /**
     * Navigates back to the service controller screen.
     */
    private void goBack() {
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing ServiceControler by finishing the activities
        // above it. The 'service' extra carries 'stoketransfer' for that activity to read.
        Intent intent = new Intent(getActivity(), ServiceControler.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("service", "stoketransfer");
        startActivity(intent);
    }

    /**
     * Show product detail of selected product.
     *
     * @param payload
     */
    private void showProductDetails(com.brivitra.r_sales.models.stoke.stokesubcategory.Payload payload) {
        // Stores the product for the later validation and add steps, and shows its MRP, tax and
        // remaining quantity as received.
        selectedProduct = payload;
        priceText.setText(selectedProduct.getMrp());
        taxText.setText(selectedProduct.getTax());
        availableQtyText.setText(selectedProduct.getRemainingQty());

        // Stock type '1' is the serial-tracked case. The quantity becomes 0 and read-only, so it
        // can only come from the serial sheet through updateSerialSelection, and earlier serial
        // choices are cleared.
        if (selectedProduct.getStockType().equalsIgnoreCase("1")) {
            serialNumbers = selectedProduct.getSerialNos();
            StaticUtility.addedSerialNoList.clear();

            serialNoText.setText("click add serial No. for select the serial no.");
            serialNoLayout.setVisibility(View.VISIBLE);
            // setText runs qtyEdit's watcher at once, which sets quantityMultiplier from the text
            // and recomputes the total. The explicit assignment that follows sets the same value.
            qtyEdit.setText("0");
            quantityMultiplier = 0;
            qtyEdit.setEnabled(false);
            selectedSerialQty = -1;
            // Unchecks every serial so that a product chosen again does not show its earlier
            // picks. serialNumbers refers to the product's own list, so the flags change on those
            // objects.
            for (int i = 0; i < serialNumbers.size(); i++) {
                serialNumbers.get(i).setChecked(false);
            }
        } else {
            serialNoLayout.setVisibility(View.GONE);
            // Other stock types start at quantity 1 and stay editable, so the total equals the
            // unit price until the user types.
            qtyEdit.setText("1");
            qtyEdit.setEnabled(true);
            quantityMultiplier = 1;
            updateTotal();
        }
        productDetailsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Request for location permission.
     */
    private void showLocationPermissionDialog() {
        // Shown only when a rationale is due. The grant button launches the same permission
        // request as the direct path, and cancel just closes the dialog.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_ask_location);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

        Button noBtn = dialog.findViewById(R.id.btn_cancel);
        Button yesBtn = dialog.findViewById(R.id.btn_grant);

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                dialog.dismiss();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks the fine location permission and asks for it when it is missing.
     */
    private void checkLocationPermission() {
        // Three outcomes: if already granted, it goes straight to requestLocationUpdates; if a
        // rationale is due, the explanation dialog comes first; otherwise the system prompt is
        // launched directly and its result arrives in onPermissionResult.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
                showLocationPermissionDialog();
            } else {
                permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
            }
        } else {
            requestLocationUpdates();
        }
    }


    /**
     * Add stock to the selected product list.
     */
    private void addStokeToList() {
        // Builds one cart item from the current selection. Callers must have passed
        // validateAndAddStoke, because selectedProduct and selectedCategory are read without
        // checks.
        hideKeyboard(getContext(), qtyEdit.getRootView());
        AddedStoke stoke = new AddedStoke();

        stoke.setProductId(selectedProduct.getHashId());
        stoke.setMrp(selectedProduct.getMrp());
        stoke.setQty(qtyEdit.getText().toString());
        stoke.setTax(selectedProduct.getTax());
        // The name is built as code_name, the same text the product spinner lists.
        stoke.setProductName(selectedProduct.getSubCategoryCode() + "_" + selectedProduct.getName());
        stoke.setSubCategory(subCategoryText.getText().toString());

        // An employee is recorded only for an FSE/DSE destination with a real employee chosen.
        // Subtracting 1 skips the placeholder, so spinner position 3 reads employees index 2.
        if (transferToSpinner.getSelectedIndex() == 0) {
            if (employeeSpinner.getSelectedIndex() > 0) {
                stoke.setEmployeeId(employees.get(employeeSpinner.getSelectedIndex() - 1).getFirmuserId());
            }
        }
        // Stores the hash id of the category picked in the bottom sheet, which submitStockTransfer
        // later sends as sub_category.
        stoke.setSubCategoryId(selectedCategory.getHashId());
        // The total is copied as displayed text, with two decimals from updateTotal, and
        // updateCartSummary parses it back into a float.
        stoke.setTotal(totalText.getText().toString());
        stoke.setStock_type(selectedProduct.getStockType());
        // Serial strings are attached only to serial-tracked items. Other items get empty strings,
        // so they carry no serials left from an earlier product.
        if (selectedProduct.getStockType().equalsIgnoreCase("1")) {
            stoke.setSerialNos(serialNos);
            stoke.setSerialNoIds(serialNoIds);
        } else {
            stoke.setSerialNos("");
            stoke.setSerialNoIds("");
        }

        addedStokes.add(stoke);

        // A new adapter is built for every add and replaces the static reference. The layout
        // manager is reset along with it.
        addedStokeAdapter = new AddedStokeAdapter(getActivity(), addedStokes);
        addedStokeList.setLayoutManager(new LinearLayoutManager(getActivity()));
        addedStokeList.setAdapter(addedStokeAdapter);
        addedStokeAdapter.notifyDataSetChanged();

        // Recomputes the final amount and locks the destination spinners, since the cart is now
        // non-empty.
        updateCartSummary();
        // Clearing the category text forces a new category pick, because validation rejects an
        // empty category before the next add.
        subCategoryText.setText(null);

        // update view
        emptyCartLayout.setVisibility(View.INVISIBLE);
        cartListLayout.setVisibility(View.VISIBLE);
        addToCartLayout.setVisibility(View.GONE);
        productDetailsLayout.setVisibility(View.GONE);
    }

    /**
     * Validate data after add to cart button called.
     */
    private void validateAndAddStoke() {
        // validate fields
        if (quantityMultiplier < 1 || qtyEdit.getText().toString().isEmpty()) {
            // A quantity below 1 or an empty field is rejected with a message that depends on
            // stock type. Serial-tracked products get their quantity only from the serial
            // selection; other products get it from typing.
            if (selectedProduct.getStockType().equalsIgnoreCase("1")) {
                Snackbar.make(rootView, "Please add the Serial numbers.", Snackbar.LENGTH_LONG).show();
            } else {
                Snackbar.make(rootView, "Please enter the Total Quantity", Snackbar.LENGTH_LONG).show();
            }
        } else {
            // Both sides are parsed as integers. With a remaining quantity of '5' and a quantity
            // of '7' the check fails and shows 'Max Stoke is 5'; equal values pass.
            if (Integer.parseInt(qtyEdit.getText().toString()) > Integer.parseInt(selectedProduct.getRemainingQty())) {
                Snackbar.make(rootView, "Max Stoke is " + selectedProduct.getRemainingQty(), Snackbar.LENGTH_LONG).show();
            } else {
                // The FSE/DSE branch needs a chosen employee in addition to the category and
                // product checks that the FIRM branch also makes.
                if (transferToSpinner.getSelectedIndex() == 0) {
                    //  if transfer to FSE/DSE
                    if (employeeSpinner.getSelectedIndex() == 0) {
                        Snackbar.make(rootView, "Please Select Employee", Snackbar.LENGTH_LONG).show();
                    } else {
                        // validate Sub category and products
                        if (subCategoryText.getText().toString().isEmpty()) {
                            Snackbar.make(rootView, "Please Select Sub Category", Snackbar.LENGTH_LONG).show();
                        } else {
                            // Product position 0 is the 'Select Product' placeholder, so it counts
                            // as no product chosen.
                            if (productSpinner.getSelectedIndex() == 0) {
                                Snackbar.make(rootView, "Please Select Product", Snackbar.LENGTH_LONG).show();
                            } else {
                                // add stoke to list
                                addStokeToList();
                            }
                        }
                    }
                } else {
                    // if transfer to FIRM
                    // validate Sub category and products
                    if (subCategoryText.getText().toString().isEmpty()) {
                        Snackbar.make(rootView, "Please Select Sub Category", Snackbar.LENGTH_LONG).show();
                    } else {
                        if (productSpinner.getSelectedIndex() == 0) {
                            Snackbar.make(rootView, "Please Select Product", Snackbar.LENGTH_LONG).show();
                        } else {
                            // add stoke to list
                            addStokeToList();
                        }
                    }
                }
            }
        }
    }

    /**
     * confirm and add to stoke transfer.
     */
    private void confirmAddStock() {

        // An empty cart stops here, before any network check or dialog.
        if (addedStokes.isEmpty()) {
            Snackbar.make(rootView, "Please add Stokes to the list", Snackbar.LENGTH_LONG).show();
            return;
        }

        // A result of 1 from checkInternet shows the connection dialog and submits nothing. Any
        // other result moves on to the confirmation dialog.
        if (new NetworkChecker().checkInternet(getActivity()) == 1) {

            Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_check_internet_connection);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            Button ok = dialog.findViewById(R.id.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {

            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_user_confirmation);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            TextView amount = dialog.findViewById(R.id.tv_pay_amount);
            TextView dialogDescription = dialog.findViewById(R.id.tv_desc);
            Button noBtn = dialog.findViewById(R.id.btn_cancel);
            Button yesBtn = dialog.findViewById(R.id.btn_ok);
            // The amount shown is the cart total already summed by updateCartSummary, prefixed
            // with 'Rs '.
            amount.setText("Rs " + finalAmountText.getText().toString());
            dialogDescription.setText("Are you sure, do you want to add.");
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submission happens only through this yes button. Cancelling or dismissing
                    // the dialog leaves the cart as it is.
                    dialog.dismiss();
                    submitStockTransfer();
                }
            });
            dialog.show();
        }
    }

    /**
     * Show Bottom Sheet category listing.
     */
    private void showCategoryPicker() {
        // for open bottom sheet
        View shoBajar = LayoutInflater.from(getActivity()).inflate(R.layout.botton_sheet_stock_category_list, null);
        // The sheet and its views are rebuilt on every open, so search text from the previous open
        // does not carry over.
        TextView closeDialog = shoBajar.findViewById(R.id.tv_close_dialog);
        EditText searchEditText = shoBajar.findViewById(R.id.et_search);
        ImageView clearEditText = shoBajar.findViewById(R.id.iv_clear_edit_text);
        ListView categoryListView = shoBajar.findViewById(R.id.lv_category_list);

        // remove divider
        categoryListView.setDivider(null);

        clearEditText.setVisibility(View.INVISIBLE);

        // Kept in a field because onCategorySelected dismisses it, so that method depends on this
        // sheet having been shown first.
        categoryDialog = new BottomSheetDialog(getActivity());
        categoryDialog.setContentView(shoBajar);

        // search category
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                clearEditText.setVisibility(View.VISIBLE);

                // Filters on every keystroke. Titles shorter than the query are skipped; the rest
                // match on case-insensitive containment. The query 'cab' keeps 'USB Cable' and
                // drops 'Charger'.
                int newLength = s.length();
                List<com.brivitra.r_sales.models.stoke.stokecategory.Payload> tempPayloads = new ArrayList<>();

                if (categories != null) {
                    for (com.brivitra.r_sales.models.stoke.stokecategory.Payload payload : categories) {
                        if (newLength > payload.getTitle().length()) {

                        } else {
                            if (payload.getTitle().toLowerCase().contains(s.toString().toLowerCase())) {
                                tempPayloads.add(payload);
                            }
                        }
                    }

                    // A new adapter over the filtered copy replaces the list's adapter; the
                    // categories list itself is not changed here.
                    StockCategoryAdapter adapter = new StockCategoryAdapter(getActivity(), tempPayloads);
                    categoryListView.setAdapter(adapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field restores the full list and hides the clear icon. Because an
                // empty query matches every title, onTextChanged has already built a full adapter
                // before this runs.
                if (s.toString().matches("")) {
                    if (categories != null) {
                        clearEditText.setVisibility(View.INVISIBLE);

                        StockCategoryAdapter adapter = new StockCategoryAdapter(getActivity(), categories);
                        categoryListView.setAdapter(adapter);
                    }
                }
            }
        });

        clearEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // setText(null) empties the field, which also runs the watcher, and then the full
                // list is set again below.
                searchEditText.setText(null);
                clearEditText.setVisibility(View.INVISIBLE);

                StockCategoryAdapter adapter = new StockCategoryAdapter(getActivity(), categories);
                categoryListView.setAdapter(adapter);
            }
        });

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryDialog.dismiss();
            }
        });

        // set adapter
        StockCategoryAdapter adapter = new StockCategoryAdapter(getActivity(), categories);
        categoryListView.setAdapter(adapter);

        // bottom sheet will be open
        categoryDialog.show();
    }

    /**
     * Show serial number picker.
     */
    private void showSerialNoPicker() {
        // Built anew on each open, like the category sheet. serialNumbers must be the current
        // product's list, set by showProductDetails.
        View shoBajar = LayoutInflater.from(getActivity()).inflate(R.layout.botton_sheet_serial_no, null);

        ListView serialNoListView = shoBajar.findViewById(R.id.lv_serial_no);
        LinearLayout addSerailNoLayout = shoBajar.findViewById(R.id.ll_add_serial_no);
        ImageView closeDialog = shoBajar.findViewById(R.id.iv_close_bsd);
        EditText serialNoSearch = shoBajar.findViewById(R.id.et_search_serial_no);
        ImageView clearSerialNo = shoBajar.findViewById(R.id.iv_clear_edit_box);
        EditText quantityEdt = shoBajar.findViewById(R.id.et_qty_field);

        serialNoDialog = new BottomSheetDialog(getActivity());
        serialNoDialog.setContentView(shoBajar);
        clearSerialNo.setVisibility(View.INVISIBLE);

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serialNoDialog.dismiss();
            }
        });

        // This adapter wraps serialNumbers itself. The quantity watcher below changes flags on
        // those same objects and then refreshes this adapter.
        final SerialNoAdapter serialNoAdapter = new SerialNoAdapter(getActivity(), serialNumbers);
        serialNoListView.setAdapter(serialNoAdapter);

        addSerailNoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the selection: updateSerialSelection builds the serial strings and the
                // quantity from StaticUtility.addedSerialNoList, then the sheet closes. Closing
                // with the close icon skips this step and leaves the earlier strings in place.
                updateSerialSelection();
                serialNoDialog.dismiss();
            }
        });

        serialNoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                clearSerialNo.setVisibility(View.VISIBLE);

                // Uses the same filter as the category sheet, applied to the serial text:
                // case-insensitive containment, with shorter serials skipped.
                int newLength = s.length();
                List<SerialNo> tempPayloads = new ArrayList<>();

                if (serialNumbers != null) {
                    for (SerialNo payload : serialNumbers) {
                        if (newLength > payload.getSerialNo().length()) {

                        } else {
                            if (payload.getSerialNo().toLowerCase().contains(s.toString().toLowerCase())) {
                                tempPayloads.add(payload);
                            }
                        }
                    }

                    SerialNoAdapter serialNoAdapter = new SerialNoAdapter(getActivity(), tempPayloads);
                    serialNoListView.setAdapter(serialNoAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().matches("")) {
                    if (serialNumbers != null) {
                        clearSerialNo.setVisibility(View.INVISIBLE);
                        SerialNoAdapter serialNoAdapter = new SerialNoAdapter(getActivity(), serialNumbers);
                        serialNoListView.setAdapter(serialNoAdapter);
                    }
                }
            }
        });

        clearSerialNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serialNoSearch.setText(null);
                clearSerialNo.setVisibility(View.INVISIBLE);
                SerialNoAdapter serialNoAdapter = new SerialNoAdapter(getActivity(), serialNumbers);
                serialNoListView.setAdapter(serialNoAdapter);
            }
        });

        quantityEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A positive number N selects the first N serials in list order and deselects the
                // rest. An empty field, zero or a negative number changes nothing.
                if (!s.toString().isEmpty()) {
                    if (Integer.parseInt(s.toString()) > 0) {
                        selectedSerialQty = Integer.parseInt(s.toString());

                        // The selecting loop stops at the list size, so with 5 serials and N = 8
                        // all five are selected. The contains check keeps a serial from being
                        // added twice.
                        for (int i = 0; i < selectedSerialQty; i++) {
                            if (i >= serialNumbers.size())
                                break;

                            if (!StaticUtility.addedSerialNoList.contains(serialNumbers.get(i))) {
                                serialNumbers.get(i).setChecked(true);
                                StaticUtility.addedSerialNoList.add(serialNumbers.get(i));
                            }
                        }

                        // The deselecting loop starts at N. With 5 serials and N = 3 it removes
                        // indices 3 and 4 if they were selected, and it does nothing when N is at
                        // least the list size.
                        for (int i = selectedSerialQty; i < serialNumbers.size(); i++) {

                            if (StaticUtility.addedSerialNoList.contains(serialNumbers.get(i))) {
                                serialNumbers.get(i).setChecked(false);
                                StaticUtility.addedSerialNoList.remove(serialNumbers.get(i));
                            }
                        }
                        // Refreshes the adapter that was built when the sheet opened.
                        serialNoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // bottom sheet will be open
        serialNoDialog.show();
    }

    /**
     * Builds the stock transfer request and submits it.
     */
    private void submitStockTransfer() {
        // Appends a trace line to StaticUtility.logTextFile before the request is built.
        StaticUtility.logTextFile.append("Generate Stoke Transfer Request Object");
        AddedStockTransferRequest request = new AddedStockTransferRequest();
        String transferDate = dateText.getText().toString();
        String addStockTransferTo = "";
        String transferEmployeeId = "";
        String remarks = "";

        // Remarks stay an empty string when the field is blank.
        if (!remarkEdit.getText().toString().isEmpty()) {
            remarks = remarkEdit.getText().toString();
        }

        // In add mode, or when no transfer was loaded, the date, destination and employee come
        // from the form. Otherwise they come from the loaded transfer, and the form's date and
        // spinners are ignored.
        if (StaticUtility.stockTransferStatus.equalsIgnoreCase("add") || stockTransferResponse == null) {
            request.setDate(transferDate);
            if (transferToSpinner.getSelectedIndex() == 0) {
                addStockTransferTo = "employee";
                // Subtracting 1 skips the 'Select Employee' placeholder, so spinner position 2
                // reads employees index 1.
                transferEmployeeId = employees.get(employeeSpinner.getSelectedIndex() - 1).getFirmuserId();
            } else {
                addStockTransferTo = "firm";
            }
        } else {
            request.setDate(stockTransferResponse.getPayload().getTransferDate());
            addStockTransferTo = stockTransferResponse.getPayload().getTransferToText();
            transferEmployeeId = stockTransferResponse.getPayload().getFirmuserId();
        }

        long timeStamp = System.currentTimeMillis();
        // The csrf key comes from RequestKeyGenerator, applied to the current time in milliseconds
        // joined with StaticUtility.syatem_imei, so submissions at different moments give the
        // generator different input.
        String uniqueReqKey = RequestKeyGenerator.generate(timeStamp + StaticUtility.syatem_imei);
        StaticUtility.logTextFile.append("uniqueReqKey : " + uniqueReqKey);
        request.setCsrf(uniqueReqKey);

        // Quantity, price, tax, total and sub category are sent empty at the top level.
        // Per-product data travels only in the products object built below.
        request.setTransferTo(addStockTransferTo);
        request.setEmployee(transferEmployeeId);
        request.setSubCategory("");
        request.setQty("");
        request.setSerialNos(serialNos);
        request.setSerialNoIds(serialNoIds);
        request.setPurchasePrice("");
        request.setTax("");
        request.setTotal("");
        request.setAction("addmodule");
        request.setRemark(remarks);

        JsonObject params = new JsonObject();

        // Products are keyed by cart position as a string, so a two-item cart gives {'0': {...},
        // '1': {...}}. stock_type is parsed to an integer and must hold a number.
        for (int i = 0; i < addedStokes.size(); i++) {
            AddedStoke stoke = addedStokes.get(i);
            JsonObject rq = new JsonObject();
            rq.addProperty("employee", stoke.getEmployeeId());
            rq.addProperty("sub_category", stoke.getSubCategoryId());
            rq.addProperty("product", stoke.getProductId());
            rq.addProperty("stock_type", Integer.parseInt(stoke.getStock_type()));
            rq.addProperty("qty", stoke.getQty());
            rq.addProperty("price", stoke.getMrp());
            rq.addProperty("tax", stoke.getTax());
            rq.addProperty("total", stoke.getTotal());

            // Add mode sends each item's serial hash ids as serial_nos. Any other mode sends the
            // item's hashId as edit_id and no serials.
            if (StaticUtility.stockTransferStatus.equalsIgnoreCase("add")) {
                rq.addProperty("serial_nos", stoke.getSerialNoIds());
            } else {
                rq.addProperty("edit_id", stoke.getHashId());
            }
            params.add(Integer.toString(i), rq);
        }
        request.setProducts(params);

        // The mode decides the endpoint. The update path also carries
        // StaticUtility.stockTransferEditId and an empty product field.
        if (StaticUtility.stockTransferStatus.equalsIgnoreCase("add")) {
            // create stock transfer
            createStockTransfer(request);
        } else {
            // update stock edit_id
            request.setEditId(StaticUtility.stockTransferEditId);
            request.setProduct("");

            updateStockTransfer(request);
        }
    }

    /**
     * Load all category of service is accessories.
     */
    private void loadCategories() {
        // Requests category titles under the 'accessory' parent slug.
        StokeCategoryRequest request = new StokeCategoryRequest();
        request.setSelectField("title");
        request.setParentCatSlug("accessory");

        // Retrofit delivers these callbacks on the Android main thread, so the views are updated
        // directly inside them.
        ApiClient.getService().getStokeCategories(request, ApiEndpoints.categoriesGetRowsAlt).enqueue(new Callback<StokeCategoryResponse>() {
            @Override
            public void onResponse(Call<StokeCategoryResponse> call, Response<StokeCategoryResponse> response) {
                // Only HTTP 200 counts as success. Its payload replaces categories, which the
                // category sheet reads each time it opens.
                if (response.code() == 200) {

                    StokeCategoryResponse categoryResponse = response.body();
                    categories = categoryResponse.getPayload();

                } else {
                    try {
                        // The error body is read as JSON with a 'message' field. A body that is
                        // not such JSON lands in the catch, which only prints a stack trace.
                        String error = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(error);
                        errorMessageText.setText(jsonObject.getString("message"));
                        errorLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs after both branches, so the content is revealed and the loader hidden even
                // when the error layout has just been shown.
                contentScrollView.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<StokeCategoryResponse> call, Throwable t) {
                // A transport failure shows a fixed message and leaves the content hidden.
                t.printStackTrace();

                errorMessageText.setText("Bad Request, ERROR");
                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Requests current location of device.
     */
    private void requestDeviceLocation() {
        // A loader dialog covers the wait. It is dismissed when the tracker reports, whether or
        // not a location came back.
        Dialog dialog = UtilityService.showLoader(getActivity());
        dialog.show();

        LocationTracker tracker = new LocationTracker(getActivity());
        tracker.requestLocation(new LocationCallback() {
            @Override
            public void onLocationFound(Location location) {
                dialog.dismiss();
                if (location != null) {

                    // The coordinates go into static fields on StaticUtility, and then
                    // onLocationReady moves on to confirmAddStock.
                    StaticUtility.mLatitude = location.getLatitude();
                    StaticUtility.mLongitude = location.getLongitude();
                    Log.d(LOG_TAG, "MY LOCATION latitude : " + StaticUtility.mLatitude + "  logitude : " + StaticUtility.mLongitude);
                    onLocationReady(AddStokeTransferFragment.this);
                } else {
                    // A null location ends the chain with a retry toast, and nothing is submitted.
                    UtilityService.showToastMsg(getActivity(), "--- Please Try Again ---");
                }
            }
        });
    }

    /**
     * Load employee for select to transfer stock.
     */
    private void loadEmployees() {
        // Requests the names of FSE/DSE users only, leaving out the current user; both flags are
        // sent as 1.
        StokePartyRequest request = new StokePartyRequest();
        request.setSelectField("name");
        request.setOnlyDseFse(Long.parseLong("1"));
        request.setExcludeMe(Long.parseLong("1"));

        ApiClient.getService().getStokeParties(request, ApiEndpoints.firmUsersGetRows).enqueue(new Callback<StokePartyResponse>() {
            @Override
            public void onResponse(Call<StokePartyResponse> call, Response<StokePartyResponse> response) {
                // Categories load only after the employee call succeeds. A failed employee call
                // shows the error layout and no category request is made.
                if (response.code() == 200) {
                    StokePartyResponse jsonResponse = response.body();
                    employees = jsonResponse.getPayload();

                    // Names are appended after the 'Select Employee' placeholder added in
                    // onCreateView, so employeeNames stays one position ahead of employees.
                    for (Payload payload : jsonResponse.getPayload()) {
                        employeeNames.add(payload.getName());
                    }

                    ArrayAdapter<String> employeeAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item, employeeNames);
                    employeeSpinner.setAdapter(employeeAdapter);
                    employeeSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                        @Override
                        public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                            // warn when stokes were already added
                            if (addedStokes.size() > 0) {
                                Snackbar.make(rootView, "You Already Added Stokes, First remove all Stokes from list then Select Again...", Snackbar.LENGTH_LONG).show();
                            }
                        }
                    });

                    // load category
                    loadCategories();

                } else {
                    try {
                        String error = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(error);
                        errorMessageText.setText(jsonObject.getString("message"));
                        errorLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<StokePartyResponse> call, Throwable t) {
                t.printStackTrace();

                errorMessageText.setText("Bad Request, ERROR");
                errorLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Load stoke transfer by stoke id.
     *
     * @param editId : Id of stoke transfer
     */
    private void loadStockTransfer(String editId) {
        // Sends edit_id in a JSON body. The finally block runs once getStockTransferById returns,
        // so loadEmployees starts whether or not the call threw and without depending on the
        // listener having run.
        try {
            JsonObject params = new JsonObject();
            params.addProperty("edit_id", editId);
            ApiClientHolder.getInstance(getActivity()).getApiClient().getStockTransferById(params, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody response) {

                    if (response.getStatus() == 1) {

                        // Serialising the generic response object back to JSON with Gson and
                        // parsing it again maps it onto the typed StockTransferByIdResponce class.
                        Gson gson = new Gson();
                        String responseString = gson.toJson(response.getObject());
                        stockTransferResponse = gson.fromJson(responseString, StockTransferByIdResponce.class);

                        try {
                            if (stockTransferResponse.getPayload() != null) {
                                // A 'Session Expired' message only shows a toast, and no cart
                                // items are loaded.
                                if (stockTransferResponse.getMessage().equalsIgnoreCase("Session Expired")) {
                                    UtilityService.showToastMsg(getActivity(), "Your Session is expired..!");

                                } else {
                                    // Handle response data
                                    if (stockTransferResponse.getCode() == 200) {
                                        // Each returned product becomes a cart item carrying its
                                        // hashId, which is later sent as edit_id, and the
                                        // transfer's firmuserId as its employee.
                                        if (stockTransferResponse.getPayload().getProducts().size() > 0) {
                                            for (Product product : stockTransferResponse.getPayload().getProducts()) {
                                                AddedStoke stoke = new AddedStoke();

                                                stoke.setHashId(product.getHashId());
                                                stoke.setProductId(product.getProductId());
                                                stoke.setMrp(product.getPrice());
                                                stoke.setQty(product.getQuantity());
                                                stoke.setTax(product.getTaxRate());
                                                stoke.setProductName(product.getProductName());
                                                stoke.setSubCategory(product.getSubCategoryName());
                                                stoke.setSubCategoryId(product.getSubCategoryId());
                                                stoke.setTotal(product.getTotal());
                                                stoke.setStock_type(product.getStockType());
                                                stoke.setEmployeeId(stockTransferResponse.getPayload().getFirmuserId());

                                                addedStokes.add(stoke);
                                            }

                                            addedStokeAdapter = new AddedStokeAdapter(getActivity(), addedStokes);
                                            addedStokeList.setLayoutManager(new LinearLayoutManager(getActivity()));
                                            addedStokeList.setAdapter(addedStokeAdapter);
                                            addedStokeAdapter.notifyDataSetChanged();

                                            // From here the screen looks as it does after a manual
                                            // add, and the destination spinners lock because the
                                            // cart is non-empty.
                                            updateCartSummary();

                                            subCategoryText.setText(null);

                                            // update view
                                            emptyCartLayout.setVisibility(View.INVISIBLE);
                                            cartListLayout.setVisibility(View.VISIBLE);
                                            addToCartLayout.setVisibility(View.GONE);
                                            productDetailsLayout.setVisibility(View.GONE);
                                        } else {
                                            UtilityService.showToastMsg(getActivity(), "No Product is available");
                                        }
                                    } else {
                                        UtilityService.showToastMsg(getActivity(), "Something went wrong...!");
                                    }
                                }
                            } else {
                                UtilityService.showToastMsg(getActivity(), "Not Get Any Response from Server, Please try again..!");
                            }
                        } catch (NullPointerException ex) {
                            UtilityService.showToastMsg(getActivity(), "Something went wrong...!");
                            ex.printStackTrace();
                        }
                    } else {
                        // A status other than 1 shows the server's message and leaves the cart
                        // unchanged.
                        UtilityService.showToastMsg(getActivity(), response.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            loadEmployees();
        }
    }

    /**
     * Hides the soft keyboard.
     *
     * @param context
     * @param view
     */
    private void hideKeyboard(Context context, View view) {
        // A null view is ignored. Otherwise the keyboard is closed for the window that holds the
        // view.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Handles call back socalled after permison allowed or denied.
     *
     * @param isGranted : a boolean that resides state of permission
     */
    private void onPermissionResult(Boolean isGranted) {
        // A grant continues to the location settings check; a denial hands off to
        // UtilityService.permissionInfo.
        if (isGranted) {
            requestLocationUpdates();
        } else {
            UtilityService.permissionInfo(getActivity());
        }
    }

    /**
     * Checks whether device settings allow high-accuracy location and, if they do, reads the
     * location through retryLocation. If settings need a change, it registers a GpsRegistrar
     * listener and starts the system resolution prompt; the listener then retries or shows a
     * toast. Other failure codes end with nothing shown.
     */
    private void requestLocationUpdates() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest
                .Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        SettingsClient settingsClient = LocationServices.getSettingsClient(getActivity().getApplicationContext());
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    retryLocation(AddStokeTransferFragment.this);
                } catch (ApiException exception) {
                    if (exception.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                        try {

                            GpsRegistrar gpsRegistrar = new GpsRegistrar();
                            gpsRegistrar.setGpsListener(new GpsStatusListener() {
                                @Override
                                public void onGpsStatusChanged(boolean isOn) {
                                    if (isOn) {
                                        retryLocation(AddStokeTransferFragment.this);
                                    } else {
                                        UtilityService.showToastMsg(getActivity(), "Please turn on GPS\nLocation is required for transaction");
                                    }
                                }
                            });

                            // The result of the resolution prompt goes to the host activity under
                            // request code 1001, not to this fragment.
                            ResolvableApiException resolvableException = (ResolvableApiException) exception;
                            resolvableException.startResolutionForResult(getActivity(), 1001);
                        } catch (IntentSender.SendIntentException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Display product listing of selected category.
     *
     * @param payloads : List of all subcategories of selected subcategory
     */
    private void populateProducts(List<com.brivitra.r_sales.models.stoke.stokesubcategory.Payload> payloads) {
        // Hides the loader that onCategorySelected showed, in both outcomes.
        loadingLayout.setVisibility(View.INVISIBLE);

        if (payloads.size() > 0) {
            // Rebuilds the name list from scratch with the placeholder first. Products A and B
            // give 'Select Product', 'codeA_nameA' and 'codeB_nameB', and spinner position 2 maps
            // to B.
            if (productNames.size() > 0) {
                productNames.clear();
            }

            productNames.add("Select Product");

            // Stored so the spinner listener can resolve positions. An empty reply keeps the
            // previous list and spinner contents.
            subCategoryPayloads = payloads;

            for (com.brivitra.r_sales.models.stoke.stokesubcategory.Payload payload : payloads) {
                productNames.add(payload.getSubCategoryCode() + "_" + payload.getName());
            }

            ArrayAdapter<String> employeeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, productNames);
            productSpinner.setAdapter(employeeAdapter);
            productSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                    if (position == 0) {
                        // handle cases if selected product is default selection
                        productDetailsLayout.setVisibility(View.GONE);
                    } else {
                        // if selected some product then show  product detail
                        onProductSelected(AddStokeTransferFragment.this,subCategoryPayloads.get(position - 1));
                    }
                }
            });
            selectProductLayout.setVisibility(View.VISIBLE);
        } else {
            productDetailsLayout.setVisibility(View.GONE);
            Snackbar.make(rootView, "No Product is available on selected Category. ", Snackbar.LENGTH_LONG).show();
        }
    }


    /**
     * Updates total of product price i.e. price * quantity.
     */
    private void updateTotal() {
        // priceText must hold a plain number as received in the MRP field. A price of 250 and a
        // quantity of 3 give the text '750.00', and Locale.US fixes the decimal point whatever the
        // device locale.
        float price = Float.parseFloat(priceText.getText().toString());
        totalText.setText(String.format(Locale.US, "%.2f", price * quantityMultiplier));
    }

    /**
     * Creates a new Stoke transfer.
     *
     * @param productRequest stoke transfer request object
     */
    private void createStockTransfer(AddedStockTransferRequest productRequest) {
        try {

            // Shows the loader; the listener hides it again when the reply arrives.
            loadingLayout.setVisibility(View.VISIBLE);

            Map<String, String> headers = new HashMap<String, String>();
            // These headers name the module and the create permission; updateStockTransfer sends
            // the edit permission instead.
            headers.put("App-Module-Name", "stock-transfer");
            headers.put("App-Module-Permission", "create-stock-transfer");

            ApiManager.getInstance(getActivity()).getApiRequests().createStockTransfer(productRequest, headers, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody response) {
                    loadingLayout.setVisibility(View.INVISIBLE);
                    // Success needs status 1 and a non-null object, and it leaves the screen
                    // through goBack. Status 1 with no object shows a toast and keeps the form.
                    if (response.getStatus() == 1) {
                        if (response.getObject() != null) {
                            goBack();
                        } else {
                            Toast.makeText(getActivity(), "API is not Sending proper Response, Please Try Again..!", Toast.LENGTH_LONG).show();
                        }
                    } else {

                        // Code 403 is reported as a pending request. Any other failure shows the
                        // server's message.
                        if (response.getCode() != 403) {
                            Snackbar.make(rootView, response.getMessage(), Snackbar.LENGTH_LONG).show();
                        } else {
                            Snackbar.make(rootView, "Your Request is Pending..!", Snackbar.LENGTH_LONG).show();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Update existing stoke transfer.
     *
     * @param productRequest : stoke transfer request object storing all data to require for update.
     */
    private void updateStockTransfer(AddedStockTransferRequest productRequest) {
        // Handles the reply the same way as createStockTransfer; only the endpoint and the
        // permission header differ.
        try {
            loadingLayout.setVisibility(View.VISIBLE);

            Map<String, String> headers = new HashMap<String, String>();
            headers.put("App-Module-Name", "stock-transfer");
            headers.put("App-Module-Permission", "edit-stock-transfer");

            ApiManager.getInstance(getActivity()).getApiRequests().updateStockTransfer(productRequest, headers, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody response) {
                    loadingLayout.setVisibility(View.INVISIBLE);
                    if (response.getStatus() == 1) {
                        if (response.getObject() != null) {
                            goBack();
                        } else {
                            Toast.makeText(getActivity(), "API is not Sending proper Response, Please Try Again..!", Toast.LENGTH_LONG).show();
                        }
                    } else {

                        if (response.getCode() != 403) {
                            Snackbar.make(rootView, response.getMessage(), Snackbar.LENGTH_LONG).show();
                        } else {
                            Snackbar.make(rootView, "Your Request is Pending..!", Snackbar.LENGTH_LONG).show();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent; the returned view is attached by the fragment manager.
        this.rootView = inflater.inflate(R.layout.fragment_add_stoke_transfer, null, false);

        backButton = rootView.findViewById(R.id.iv_back);
        contentScrollView = rootView.findViewById(R.id.nsv_parent);
        loadingLayout = rootView.findViewById(R.id.ll_load_data);
        stokeDetailLayout = rootView.findViewById(R.id.ll_stoke_detail);
        emptyCartLayout = rootView.findViewById(R.id.ll_empty_cart);
        errorLayout = rootView.findViewById(R.id.ll_error);
        finalAmountLayout = rootView.findViewById(R.id.ll_final_amount_details);
        cartListLayout = rootView.findViewById(R.id.ll_rv_contain);

        dateText = rootView.findViewById(R.id.tv_select_date);
        errorMessageText = rootView.findViewById(R.id.tv_error_msg);
        subCategoryText = rootView.findViewById(R.id.tv_sub_category);
        availableQtyText = rootView.findViewById(R.id.tv_stoke);
        priceText = rootView.findViewById(R.id.tv_price);
        taxText = rootView.findViewById(R.id.tv_tax);
        totalText = rootView.findViewById(R.id.tv_total);
        finalAmountText = rootView.findViewById(R.id.tv_final_amount);
        selectSerialNoText = rootView.findViewById(R.id.tv_select_serial_no);
        serialNoText = rootView.findViewById(R.id.tv_serial_no);

        qtyEdit = rootView.findViewById(R.id.et_qty);
        remarkEdit = rootView.findViewById(R.id.et_remark);

        transferToSpinner = rootView.findViewById(R.id.msp_transfer_to);
        employeeSpinner = rootView.findViewById(R.id.msp_mse_dse);
        productSpinner = rootView.findViewById(R.id.msp_product);

        addToCartLayout = rootView.findViewById(R.id.ll_add_to_cart);
        fseDseLayout = rootView.findViewById(R.id.ll_fse_dse);
        productDetailsLayout = rootView.findViewById(R.id.ll_product_details);
        serialNoLayout = rootView.findViewById(R.id.ll_serial_no);
        selectProductLayout = rootView.findViewById(R.id.ll_select_product);

        addedStokeList = rootView.findViewById(R.id.rv_added_stoke_list);
        addStockButton = rootView.findViewById(R.id.btn_add_stock);


        // init view
        loadingLayout.setVisibility(View.VISIBLE);
        // In the starting state the loader and the empty-cart hint are visible, and the content
        // stays hidden until the category reply arrives.
        emptyCartLayout.setVisibility(View.VISIBLE);
        fseDseLayout.setVisibility(View.VISIBLE);

        // hide
        contentScrollView.setVisibility(View.INVISIBLE);
        selectProductLayout.setVisibility(View.GONE);
        productDetailsLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.INVISIBLE);
        cartListLayout.setVisibility(View.INVISIBLE);
        finalAmountLayout.setVisibility(View.INVISIBLE);

        // set delegate
        backButton.setOnClickListener(this);
        dateText.setOnClickListener(this);
        selectSerialNoText.setOnClickListener(this);
        addToCartLayout.setOnClickListener(this);
        subCategoryText.setOnClickListener(this);
        addStockButton.setOnClickListener(this);

        Date mDate = Calendar.getInstance().getTime();
        // currentDate uses dd-MM-yyyy in the device locale and becomes the default transfer date.
        SimpleDateFormat mSdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        currentDate = mSdf.format(mDate);

        // Every list is replaced, including the static cart and StaticUtility.addedSerialNoList,
        // so each new view starts with nothing selected.
        transferOptions = new ArrayList<>();
        employeeNames = new ArrayList<>();
        employees = new ArrayList<>();
        categories = new ArrayList<>();
        productNames = new ArrayList<>();
        subCategoryPayloads = new ArrayList<>();
        serialNumbers = new ArrayList<>();
        StaticUtility.addedSerialNoList = new ArrayList<>();
        addedStokes = new ArrayList<>();

        // This order defines the spinner positions: 0 is FSE/DSE and 1 is FIRM.
        transferOptions.add("FSE/DSE");
        transferOptions.add("FIRM");

        employeeNames.add("Select Employee");

        // handles back button press
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Both the down and the up event of the back key are consumed, but only the up
                // event navigates, so one press calls goBack once.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        goBack();
                    }
                    return true;
                }
                return false;
            }
        });

        ArrayAdapter<String> transfonToAdapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, transferOptions);
        transferToSpinner.setAdapter(transfonToAdapter);
        transferToSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // While the cart has items the new choice is not applied and a warning is shown
                // instead.
                if (addedStokes.size() > 0) {
                    Snackbar.make(rootView, "You Already Added Stokes, First remove all Stokes from list then Select Again...", Snackbar.LENGTH_LONG).show();
                } else {
                    // Either destination hides the product details and the product spinner; only
                    // FSE/DSE shows the employee section.
                    if (position == 0) {
                        fseDseLayout.setVisibility(View.VISIBLE);
                        productDetailsLayout.setVisibility(View.GONE);
                        selectProductLayout.setVisibility(View.GONE);
                    } else {
                        fseDseLayout.setVisibility(View.GONE);
                        productDetailsLayout.setVisibility(View.GONE);
                        selectProductLayout.setVisibility(View.GONE);
                    }
                }
            }
        });

        dateText.setText(currentDate);
        qtyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field counts as quantity 1 for the total. Otherwise the text is
                // parsed with parseInt, so it must contain digits only.
                if (s.toString().isEmpty()) {
                    quantityMultiplier = 1;
                    updateTotal();
                } else {
                    quantityMultiplier = Integer.parseInt(qtyEdit.getText().toString());
                    updateTotal();
                }
            }
        });

        // The mode string 'add', in any case, loads employees only. Other modes label the button
        // UPDATE and load the transfer first when an edit id is present.
        if (StaticUtility.stockTransferStatus.equalsIgnoreCase("add")) {
            addStockButton.setText("ADD");
            loadEmployees();
        } else {
            addStockButton.setText("UPDATE");
            if (StaticUtility.stockTransferEditId.equalsIgnoreCase("")) {
                loadEmployees();
            } else {
                loadStockTransfer(StaticUtility.stockTransferEditId);
            }
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the static adapter, which was built with this fragment's activity, when the view
        // goes away.
        addedStokeAdapter = null;
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the six views registered in onCreateView by their ids.
        switch (v.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_select_date:
                showDatePicker();
                break;
            case R.id.tv_select_serial_no:
                showSerialNoPicker();
                break;
            case R.id.tv_sub_category:
                showCategoryPicker();
                break;
            case R.id.ll_add_to_cart:
                validateAndAddStoke();
                break;
            case R.id.btn_add_stock:
                confirmAddStock();
                break;
        }
    }


    public void showDatePicker() {
        // The picker opens on today's date.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                // The month is zero-based in the callback, hence the plus one. The parts are not
                // zero-padded, so day 5 of month index 2 becomes '5-3-' followed by the year,
                // unlike the padded dd-MM-yyyy default.
                final String getDate = dayOfMonth + "-" + (month + 1) + "-" + year;
                dateText.setText(getDate);
            }
        };

        DatePickerDialog d = new DatePickerDialog(getActivity(), dateListener, year, month, day);
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        d.show();

    }

    /**
     * Handle click of category i.e subcategory of service.
     *
     * @param payload : selected category payload
     */
    public void onCategorySelected(com.brivitra.r_sales.models.stoke.stokecategory.Payload payload) {
        // Records the category, shows its title and closes the sheet, then requests its products
        // with stock allowed and parties excluded.
        selectedCategory = payload;
        subCategoryText.setText(payload.getTitle());
        categoryDialog.dismiss();

        loadingLayout.setVisibility(View.VISIBLE);

        StokeSubCategoryRequest request = new StokeSubCategoryRequest();
        request.setSelectField("title");
        request.setIncludeParties(false);
        request.setAllowStock(Long.parseLong("1"));
        // The category's hash id is sent as the sub category filter.
        request.setSubCategory(selectedCategory.getHashId());

        ApiClient.getService().getStockSubCategories(request, ApiEndpoints.productsGetBySubcategoryAlt).enqueue(new Callback<StokeSubCategoryResponse>() {
            @Override
            public void onResponse(Call<StokeSubCategoryResponse> call, Response<StokeSubCategoryResponse> response) {
                // A non-200 reply is logged and its message shown, and no product list is shown.
                if (response.code() == 200) {
                    populateProducts(response.body().getPayload());
                } else {
                    loadingLayout.setVisibility(View.INVISIBLE);
                    try {
                        String error = response.errorBody().string();
                        JSONObject jsonObject = new JSONObject(error);
                        Log.d(LOG_TAG, "Responce   " + jsonObject.getString("message"));
                        Snackbar.make(rootView, jsonObject.getString("message"), Snackbar.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<StokeSubCategoryResponse> call, Throwable t) {
                t.printStackTrace();
                loadingLayout.setVisibility(View.INVISIBLE);
                Snackbar.make(rootView, "Bad Request, ERROR", Snackbar.LENGTH_LONG).show();
            }
        });
    }

    public void updateCartSummary() {
        // Sums each item's total text as a float. Totals '750.00' and '120.50' give 870.5, which
        // Float.toString shows without fixed decimals.
        if (addedStokes.size() > 0) {
            float total = 0;
            for (AddedStoke stoke : addedStokes) {
                total += Float.parseFloat(stoke.getTotal());
            }
            finalAmountText.setText(Float.toString(total));

            finalAmountLayout.setVisibility(View.VISIBLE);

            // making it false for prevent selection beoz user is already added stokes
            transferToSpinner.setEnabled(false);
            transferToSpinner.setClickable(false);
            employeeSpinner.setClickable(false);
            employeeSpinner.setClickable(false);

        } else {
            // An empty cart unlocks the destination spinners and shows the empty-cart hint again.
            transferToSpinner.setEnabled(true);
            transferToSpinner.setClickable(true);
            employeeSpinner.setClickable(true);
            employeeSpinner.setClickable(true);

            emptyCartLayout.setVisibility(View.VISIBLE);
            cartListLayout.setVisibility(View.GONE);
            finalAmountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Joins StaticUtility.addedSerialNoList in list order with commas and no leading comma.
     * Serials A1 and B2 with ids h1 and h2 give 'A1,B2' and 'h1,h2'; an empty list leaves both
     * strings empty.
     */
    public void updateSerialSelection() {
        serialNoIds = "";
        serialNos = "";
        for (SerialNo serialNo : StaticUtility.addedSerialNoList) {
            if (serialNos.equalsIgnoreCase("")) {
                serialNos = serialNo.getSerialNo();
                serialNoIds = serialNo.getHashId();
            } else {
                serialNos = serialNos + "," + serialNo.getSerialNo();
                serialNoIds = serialNoIds + "," + serialNo.getHashId();
            }
        }
        serialNoText.setText(serialNos);

        // The quantity becomes the number of chosen serials. Setting the text also runs qtyEdit's
        // watcher, and the total is recomputed from that count.
        qtyEdit.setText(Integer.toString(StaticUtility.addedSerialNoList.size()));
        if (qtyEdit.getText().toString().isEmpty()) {
            quantityMultiplier = 1;
            updateTotal();
        } else {
            quantityMultiplier = Integer.parseInt(qtyEdit.getText().toString());
            updateTotal();
        }
    }

    /**
     * Static entry points that forward to the private instance methods of the given fragment; none
     * of them keeps state of its own.
     */
    public static void  goBackStatic(AddStokeTransferFragment addStokeTransferFragment){
        addStokeTransferFragment.goBack();
    }
    public static void  updateTotalStatic(AddStokeTransferFragment addStokeTransferFragment){
        addStokeTransferFragment.updateTotal();
    }

    public static void  loadCategoriesStatic(AddStokeTransferFragment addStokeTransferFragment){
        addStokeTransferFragment.loadCategories();
    }
    /**
     * Takes a raw List and passes it to populateProducts without a check, so its elements must be
     * sub-category payloads.
     */
    public static void onSubCategoriesLoaded(AddStokeTransferFragment addStokeTransferFragment,List subCategories){
        addStokeTransferFragment.populateProducts(subCategories);
    }
    public static void onProductSelected(AddStokeTransferFragment addStokeTransferFragment,com.brivitra.r_sales.models.stoke.stokesubcategory.Payload payload){
        addStokeTransferFragment.showProductDetails(payload);
    }
    public static void submitStockTransferStatic(AddStokeTransferFragment addStokeTransferFragment){
        addStokeTransferFragment.submitStockTransfer();
    }
    public static void retryLocation(AddStokeTransferFragment addStokeTransferFragment){
        addStokeTransferFragment.requestDeviceLocation();
    }
    /**
     * Runs confirmAddStock, the same step the add button reaches.
     */
    public static void onLocationReady(AddStokeTransferFragment addStokeTransferFragment){
        addStokeTransferFragment.confirmAddStock();
    }
    /**
     * Returns the launcher as a raw type; callers pass the permission string when they launch it.
     */
    public static ActivityResultLauncher getPermissionLauncher(AddStokeTransferFragment addStokeTransferFragment){
        return addStokeTransferFragment.permissionLauncher;
    }
}
