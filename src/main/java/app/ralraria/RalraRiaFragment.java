/*
 * Runs a form for recording a box service job: the user enters customer and serial details, picks
 * a service type, an old box type and a warranty type, chooses a new box from a bottom-sheet list,
 * and attaches a photo of the old box before a confirm dialog sends the request. When the view is
 * created, a loader is shown and three API calls run as a chain: service types, then box products,
 * then boxes. Each callback starts the next step whatever its outcome, and the last step fills the
 * spinners and reveals the form. Spinner selections filter the loaded lists into
 * filteredBoxProducts and filteredBoxes, and each spinner's index 0 is a placeholder, so list
 * lookups subtract one. The fragment stores itself in StaticUtility.ralraRiaInstance, which gives
 * any holder of that reference access to setSelectedBox, onImagePicked and showApiError.
 */
package app.ralraria;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.google.android.gms.location.LocationRequest;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.ncp.boxservice.addbox.RalraRiaRequest;
import com.brivitra.r_sales.models.ncp.boxservice.boxes.Box;
import com.brivitra.r_sales.models.ncp.boxservice.boxes.BoxListResponce;
import com.brivitra.r_sales.models.ncp.boxservice.boxproducts.BoxProductListResponce;
import com.brivitra.r_sales.models.ncp.boxservice.servicetypes.Service;
import com.brivitra.r_sales.models.ncp.boxservice.servicetypes.ServiceTypeListResponce;
import com.brivitra.r_sales.utility.GetPath;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import com.google.gson.JsonObject;

import app.adapter.boxservice.IndBoxAdapter;
import app.api.ApiClientHolder;
import app.api.ApiManager;
import app.api.ResponseListener;
import app.network.RequestKeyGenerator;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RalraRiaFragment extends Fragment implements View.OnClickListener {
    public static final int PERMISSION_REQUEST_CODE = 1001;
    private static final String TAG = RalraRiaFragment.class.getSimpleName();
    /**
     * Title and message for the info dialog, shown whenever a service or box-type filter matches
     * nothing.
     */
    public String infoTitle = "Information";
    public String noBoxMessage = "No Box Available for Selected Type";
    public Context context;
    public View rootView;
    public ScrollView scrollView;
    public ImageView backImage, oldBoxImage;
    public LinearLayout loaderLayout;
    public EditText serialNoEdit, customerIdEdit, oldBoxNoEdit;
    public MaterialSpinner serviceTypeSpinner, oldBoxTypeSpinner, warrantySpinner;
    public Button selectBoxButton, browseOldImageButton, addBoxButton;
    public TextView newBoxNoText, newBoxTypeText;
    /**
     * The expanded state of these two sections is the form's record of progress.
     * selectedBoxExpandable expands only in setSelectedBox and oldBoxImageExpandable only in
     * onImagePicked, and validateAndSubmit reads isExpanded() on both instead of checking the data
     * fields alone.
     */
    public com.github.aakira.expandablelayout.ExpandableRelativeLayout selectedBoxExpandable, oldBoxImageExpandable;
    public LinearLayout oldBoxDetailsLayout, newBoxDetailsLayout;
    /**
     * Each *Names list backs a spinner and starts with a placeholder, so spinner index i maps to
     * element i - 1 of the matching data list. For example, service index 3 maps to
     * serviceTypes.get(2). warrantyTypes has no data list behind it, and its index is sent as-is.
     */
    public List<String> warrantyTypes;
    public List<Service> serviceTypes;
    public List<Box> allBoxes;
    /**
     * Rebuilt on every service-type and old-box-type selection. It stays null until the first
     * service selection fires, which is why showBoxList is reached only after that spinner has a
     * non-zero index.
     */
    public List<Box> filteredBoxes;
    public List<com.brivitra.r_sales.models.ncp.boxservice.boxproducts.Box> boxProducts;
    public List<com.brivitra.r_sales.models.ncp.boxservice.boxproducts.Box> filteredBoxProducts;
    public List<String> boxProductNames;
    public List<String> boxTypeNames;
    public List<String> serviceTypeNames;
    /**
     * Created lazily on the first showBoxList call and reused after that. Only the adapter is
     * swapped on later calls.
     */
    public com.google.android.material.bottomsheet.BottomSheetDialog boxListDialog;
    public ListView boxListView;
    public ImageView closeDialogButton;
    /**
     * Set only by setSelectedBox and never reset by spinner changes. Spinner changes collapse
     * selectedBoxExpandable instead, so validation asks for a new box again after the service or
     * old box type changes.
     */
    public Box selectedBox;
    /**
     * Holds a single property: the picked file name mapped to a JPEG data URI, as built by
     * setOldBoxImage. It keeps its previous value if a later decode fails.
     */
    public JsonObject oldBoxImageData;

    public LocationRequest locationRequest;

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it reaches the created state as registerForActivityResult requires.
     * Every grant or denial is routed to onPermissionResult.
     */
    private ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), granted -> onPermissionResult(granted));

    /**
     * Compresses to JPEG at quality 100 into memory, then Base64-encodes with NO_WRAP, so the
     * string has no line breaks and can be appended straight after a data-URI prefix.
     */
    private static String encodeBitmapToBase64(Bitmap image) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }

    /**
     * Runtime permissions exist only from API 23 (M). Below that, the picker opens directly. On 23
     * and above, an already granted camera permission also opens the picker directly. Otherwise,
     * either branch of the rationale check launches the camera permission request, and the picker
     * opens later from onPermissionResult.
     */
    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Trigger the system permission dialog
                    permissionLauncher.launch(android.Manifest.permission.CAMERA);
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA);
                }
            } else {
                openImagePicker();
            }
        } else {
            openImagePicker();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so the user fixes
     * one field at a time. Spinner index 0 is the placeholder, so it counts as "not selected". A
     * non-null selectedBox is not enough: selectedBoxExpandable must also be expanded. Spinner
     * changes collapse it, so an earlier pick becomes stale. The image check likewise relies on
     * oldBoxImageExpandable being expanded, and a failed decode collapses it.
     */
    private void validateAndSubmit() {
        if (customerIdEdit.getText().toString().isEmpty()) {
            UtilityService.showToastMsg(context, "Enter Customer ID");
        } else if (serviceTypeSpinner.getSelectedIndex() == 0) {
            UtilityService.showToastMsg(context, "Select Service Type");
        } else if (oldBoxNoEdit.getText().toString().isEmpty()) {
            UtilityService.showToastMsg(context, "Enter Old Box Number");
        } else if (oldBoxTypeSpinner.getSelectedIndex() == 0) {
            UtilityService.showToastMsg(context, "Select Old Box Type");
        } else if (warrantySpinner.getSelectedIndex() == 0) {
            UtilityService.showToastMsg(context, "Select Warranty Type");
        } else if (selectedBox == null) {
            UtilityService.showToastMsg(context, "Select New Box");
        } else if (selectedBoxExpandable.isExpanded()) {
            if (oldBoxImageExpandable.isExpanded()) {
                submitBoxService();
            } else {
                UtilityService.showToastMsg(context, "Browse Old Box Image");
            }
        } else {
            UtilityService.showToastMsg(context, "Select New Box");
        }
    }

    private void setClickListeners() {
        backImage.setOnClickListener(this);
        selectBoxButton.setOnClickListener(this);
        browseOldImageButton.setOnClickListener(this);
        addBoxButton.setOnClickListener(this);
    }

    /**
     * Repeats the service-type check from onClick and adds the old-box-type check. Once both pass,
     * filteredBoxes has been built by the spinner listeners, so it is not null here.
     */
    private void showBoxList() {
        if (serviceTypeSpinner.getSelectedIndex() == 0) {
            UtilityService.showToastMsg(context, "Please Select Service Type");
        } else if (oldBoxTypeSpinner.getSelectedIndex() == 0) {
            UtilityService.showToastMsg(context, "Please Select Old Box Type");
        } else {

            // The dialog, list view and close listener are built once and kept, so later calls
            // only need to attach a fresh adapter for the current filteredBoxes.
            if (boxListDialog == null) {
                View dialogView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_box_list, null);
                boxListView = dialogView.findViewById(R.id.lv_box_list);
                closeDialogButton = dialogView.findViewById(R.id.iv_close_dialog);
                boxListView.setDivider(null);

                boxListDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context);
                boxListDialog.setContentView(dialogView);

                closeDialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boxListDialog.dismiss();
                    }
                });
            }

            // Always true after the block above. Kept as a guard around showing the list.
            if (boxListDialog != null) {

                if (filteredBoxes.size() > 0) {

                    List<String> area = new ArrayList<String>();
                    for (int i = 0; i < filteredBoxes.size(); i++) {
                        Box box = filteredBoxes.get(i);
                    }
                    // The adapter is given the same filteredBoxes list instance that the spinner
                    // listeners replace. A new adapter is therefore needed each time the dialog
                    // opens after a filter change.
                    IndBoxAdapter listAdapter = new IndBoxAdapter(getActivity(), filteredBoxes);
                    boxListView.setAdapter(listAdapter);

                    // The list sits inside a bottom sheet, whose parent could otherwise take
                    // vertical drags as sheet drags. On ACTION_DOWN the list asks the parent chain
                    // not to intercept, and on ACTION_UP it releases that request. The event is
                    // still forwarded to the ListView's own onTouchEvent so scrolling and taps
                    // keep working. Returning true marks the event as consumed.
                    boxListView.setOnTouchListener(new View.OnTouchListener() {
                        @android.annotation.SuppressLint("ClickableViewAccessibility")
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            int action = motionEvent.getAction();
                            switch (action) {
                                case MotionEvent.ACTION_DOWN:
                                    // Disallow the parent to intercept touch events.
                                    view.getParent().requestDisallowInterceptTouchEvent(true);
                                    break;

                                case MotionEvent.ACTION_UP:
                                    // Allow the parent to intercept touch events.
                                    view.getParent().requestDisallowInterceptTouchEvent(false);
                                    break;
                            }
                            // Handle ListView touch events.
                            view.onTouchEvent(motionEvent);
                            return true;
                        }
                    });

                    boxListDialog.show();
                } else {
                    // An empty filter result opens the info dialog in place of an empty sheet.
                    showInfoDialog(infoTitle, noBoxMessage);
                }
            }
        }
    }

    /**
     * A cancelable, transparent-background info dialog whose OK button only dismisses it. The
     * listener is attached after show(), which is harmless because no click can arrive before
     * show() returns.
     */
    private void showInfoDialog(String title, String message) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_info);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        Button okButton = dialog.findViewById(R.id.btn_ok);
        TextView infoTitleTextview = dialog.findViewById(R.id.tv_info_title);
        TextView infoMessageTextview = dialog.findViewById(R.id.tv_info_desc);

        infoTitleTextview.setText(title);
        infoMessageTextview.setText(message);

        dialog.show();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the request from the current form state but does not send it; sending happens only
     * after the confirm dialog. The request key is generated from the current time in milliseconds
     * concatenated with the stored device identifier string, so repeated submissions get different
     * keys.
     */
    private void submitBoxService() {
        String uniqueReqKey = RequestKeyGenerator.generate(System.currentTimeMillis() + StaticUtility.syatem_imei);
        // Appends to a shared log buffer kept in StaticUtility.
        StaticUtility.logTextFile.append("uniqueReqKey : " + uniqueReqKey);

        RalraRiaRequest ralraRiaRequest = new RalraRiaRequest();
        ralraRiaRequest.setCsrf(uniqueReqKey);
        ralraRiaRequest.setVendorSrNo(serialNoEdit.getText().toString());
        ralraRiaRequest.setCustomerId(customerIdEdit.getText().toString());
        // Placeholder offset: service spinner index 2 selects serviceTypes.get(1), the second
        // loaded service.
        ralraRiaRequest.setBoxServiceType(serviceTypes.get(serviceTypeSpinner.getSelectedIndex() - 1).getHashId());
        ralraRiaRequest.setOldBoxNo(oldBoxNoEdit.getText().toString());
        // filteredBoxProducts must be the list behind the old-box-type spinner's current adapter.
        // Both are rebuilt together in the service-type listener, so the index lines up.
        ralraRiaRequest.setOldBoxCategory(filteredBoxProducts.get(oldBoxTypeSpinner.getSelectedIndex() - 1).getHashId());
        ralraRiaRequest.setNewBoxNo(selectedBox.getSerialNo());
        ralraRiaRequest.setNewBoxId(selectedBox.getHashId());
        ralraRiaRequest.setNewBoxType(selectedBox.getName());
        ralraRiaRequest.setNewBoxTypeId(selectedBox.getCategoryId());
        // Sent as the spinner index, "1" for In Warranty or "2" for Out Of Warranty. Index 0 never
        // gets here because validation rejects it.
        ralraRiaRequest.setWarranty(warrantySpinner.getSelectedIndex() + "");
        ralraRiaRequest.setOldBoxImage(oldBoxImageData);

        Log.d(TAG, new com.google.gson.Gson().toJson(ralraRiaRequest));

        showConfirmDialog(ralraRiaRequest);
    }

    /**
     * Second step of the load chain. The payload's boxes value is serialized back to JSON, read as
     * an object, and each key whose value is itself a JSON object becomes one product. Keys with
     * non-object values are skipped. Products are appended to boxProducts rather than replacing
     * it. Parse failures are only printed, and the chain continues to loadBoxes.
     */
    private void loadBoxProducts() {
        try {
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("select_field", "title");

            ApiClientHolder.getInstance(context).getApiClient().getBoxProducts(requestParams, new ResponseListener() {
                @Override
                public void onResponse(com.brivitra.r_sales.models.api.ResponseBody body) {

                    if (body.getStatus() == 1) {
                        BoxProductListResponce bpListResponce;

                        com.google.gson.Gson jsonParser = new com.google.gson.Gson();
                        // The response body's generic object is turned into JSON and read back
                        // through Gson, which maps it onto the typed response class.
                        bpListResponce = jsonParser.fromJson(jsonParser.toJson(body.getObject()), BoxProductListResponce.class);

                        try {
                            if (bpListResponce.getPayload() != null) {
                                // A "Session Expired" message, compared case-insensitively, skips
                                // both parsing and the error toast. The chain still continues
                                // below.
                                if (!bpListResponce.getMessage().equalsIgnoreCase("Session Expired")) {
                                    if (bpListResponce.getCode() == 200) {
                                        try {
                                            String boxesString = jsonParser.toJson(bpListResponce.getPayload().getBoxes());
                                            try {
                                                JSONObject jsonObject = new JSONObject(boxesString.trim());
                                                Iterator iterator = jsonObject.keys();
                                                while (iterator.hasNext()) {
                                                    String name = (String) iterator.next();
                                                    if (jsonObject.get(name) instanceof JSONObject) {
                                                        boxProducts.add(jsonParser.fromJson(jsonObject.get(name).toString(),
                                                                com.brivitra.r_sales.models.ncp.boxservice.boxproducts.Box.class));
                                                    }
                                                }

                                            } catch (JSONException err) {
                                                err.printStackTrace();
                                            }

                                            for (com.brivitra.r_sales.models.ncp.boxservice.boxproducts.Box box : boxProducts) {
                                                boxProductNames.add(box.getName());
                                            }
                                        } catch (NullPointerException err) {
                                            err.printStackTrace();
                                        }
                                    } else {
                                        UtilityService.showToastMsg(context, "Something went wrong!\nUnable to load Service Types.");
                                    }
                                }
                            } else {
                                UtilityService.showToastMsg(context, "Please Try Again!\nUnable to load Service Types.");
                            }
                        } catch (NullPointerException err) {
                            UtilityService.showToastMsg(context, "Something went wrong!\nUnable to load Service Types.");
                            err.printStackTrace();
                        }
                    } else {
                        UtilityService.showToastMsg(context, "Something went wrong!\nUnable to load Service Types.");
                    }

                    // Runs on every path through the callback, including failures, so the form is
                    // revealed even when some lists stayed empty.
                    loadBoxes();
                }
            });
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Third step of the load chain. The boxes payload is parsed only when its JSON text contains
     * both brackets and forms a non-empty array. It is then deserialized as a List<Box>, which
     * replaces allBoxes wholesale. On any other outcome, allBoxes keeps the empty list from
     * initData.
     */
    private void loadBoxes() {
        try {
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("select_field", "title");

            ApiClientHolder.getInstance(context).getApiClient().getBoxes(requestParams, new ResponseListener() {
                @Override
                public void onResponse(com.brivitra.r_sales.models.api.ResponseBody body) {

                    if (body.getStatus() == 1) {
                        BoxListResponce boxListResponce;

                        com.google.gson.Gson jsonParser = new com.google.gson.Gson();
                        boxListResponce = jsonParser.fromJson(jsonParser.toJson(body.getObject()), BoxListResponce.class);

                        try {
                            if (boxListResponce.getPayload() != null) {
                                if (!boxListResponce.getMessage().equalsIgnoreCase("Session Expired")) {
                                    if (boxListResponce.getCode() == 200) {
                                        try {
                                            String boxesString = jsonParser.toJson(boxListResponce.getPayload().getBoxes());
                                            if (boxesString.contains("[") && boxesString.contains("]")) {
                                                try {
                                                    JSONArray jsonArray = new JSONArray(boxesString);
                                                    if (jsonArray.length() > 0) {
                                                        // An anonymous TypeToken subclass captures the
                                                        // generic type List<Box>, which Gson needs to build
                                                        // a typed list instead of raw maps.
                                                        com.google.common.reflect.TypeToken<List<Box>> typeReference = new com.google.common.reflect.TypeToken<List<Box>>() {
                                                        };
                                                        Type type = typeReference.getType();
                                                        allBoxes = jsonParser.fromJson(boxesString, type);
                                                    }
                                                } catch (JSONException err) {
                                                    err.printStackTrace();
                                                }
                                            }
                                        } catch (NullPointerException err) {
                                            err.printStackTrace();
                                        }
                                    } else {
                                        UtilityService.showToastMsg(context, "Something went wrong!\nUnable to load Service Types.");
                                    }
                                }
                            } else {
                                UtilityService.showToastMsg(context, "Please Try Again!\nUnable to load Service Types.");
                            }
                        } catch (NullPointerException err) {
                            UtilityService.showToastMsg(context, "Something went wrong!\nUnable to load Service Types.");
                            err.printStackTrace();
                        }
                    } else {
                        UtilityService.showToastMsg(context, "Something went wrong!\nUnable to load Service Types.");
                    }

                    // Last step of the chain: the spinners are filled and the loader is swapped
                    // for the form.
                    setupServiceTypeSpinner();
                }
            });
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * First step of the load chain. On success, serviceTypes is replaced with the payload's
     * services and each title is appended after the placeholder in serviceTypeNames, keeping the
     * index-minus-one mapping. Whatever the outcome, loadBoxProducts runs next.
     */
    private void loadServiceTypes() {
        try {
            JsonObject requestParams = new JsonObject();
            requestParams.addProperty("select_field", "title");

            ApiClientHolder.getInstance(context).getApiClient().getServiceTypes(requestParams, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody body) {
                    if (body.getStatus() == 1) {
                        ServiceTypeListResponce serviceTypeListResponce;

                        com.google.gson.Gson jsonParser = new com.google.gson.Gson();
                        serviceTypeListResponce = jsonParser.fromJson(jsonParser.toJson(body.getObject()), ServiceTypeListResponce.class);

                        try {
                            if (serviceTypeListResponce.getPayload() != null) {
                                if (!serviceTypeListResponce.getMessage().equalsIgnoreCase("Session Expired")) {
                                    if (serviceTypeListResponce.getCode() == 200) {
                                        try {
                                            // If the payload has no services list, the loop below
                                            // throws and the inner catch only prints the error.
                                            serviceTypes = serviceTypeListResponce.getPayload().getServices();

                                            for (Service serviceType : serviceTypes) {
                                                serviceTypeNames.add(serviceType.getTitle());
                                            }
                                        } catch (NullPointerException err) {
                                            err.printStackTrace();
                                        }
                                    } else {
                                        UtilityService.showToastMsg(context, "Something went wrong!\nUnable to load Service Types.");
                                    }
                                }
                            } else {
                                UtilityService.showToastMsg(context, "Please Try Again!\nUnable to load Service Types.");
                            }
                        } catch (NullPointerException err) {
                            UtilityService.showToastMsg(context, "Something went wrong!\nUnable to load Service Types.");
                            err.printStackTrace();
                        }
                    } else {
                        UtilityService.showToastMsg(context, "Something went wrong!\nUnable to load Service Types.");
                    }

                    loadBoxProducts();
                }
            });
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Shows the form and hides the loader, then binds both spinners. The service-type listener
     * drives all later filtering and the visibility of the old and new box sections.
     */
    private void setupServiceTypeSpinner() {
        scrollView.setVisibility(View.VISIBLE);
        loaderLayout.setVisibility(View.GONE);
        serviceTypeSpinner.setAdapter(new ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, serviceTypeNames));
        serviceTypeSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {

                // Fresh lists on every selection, so entries from a previous service type never
                // carry over. boxTypeNames gets its placeholder first, keeping the index-minus-one
                // mapping onto filteredBoxProducts.
                filteredBoxes = new ArrayList<>();
                filteredBoxProducts = new ArrayList<>();
                boxTypeNames = new ArrayList<>();

                boxTypeNames.add("Select Box Type");

                if (position > 0) {
                    String selectedServiceType = serviceTypes.get(position - 1).getHashId();

                    // Resets the old-box-type selection to its placeholder. setupOldBoxTypeSpinner
                    // below then swaps in the adapter for the new names.
                    oldBoxTypeSpinner.setSelectedIndex(0);

                    if (allBoxes.size() > 0) {
                        for (Box box : allBoxes) {
                            // Boxes with no service ids are skipped. This filtered list is
                            // replaced again once an old box type is chosen.
                            if (box.getServicesIds() != null && box.getServicesIds().contains(selectedServiceType)) {
                                filteredBoxes.add(box);
                            }
                        }
                    }

                    // Example: products A (service s1) and B (service s2), with s1 selected, give
                    // boxTypeNames ["Select Box Type", "A"] and filteredBoxProducts [A]. Old box
                    // type index 1 then maps to A.
                    if (boxProducts.size() > 0) {
                        for (com.brivitra.r_sales.models.ncp.boxservice.boxproducts.Box boxProduct : boxProducts) {
                            if (boxProduct.getServicesIds() != null && boxProduct.getServicesIds().contains(selectedServiceType)) {
                                filteredBoxProducts.add(boxProduct);
                                boxTypeNames.add(boxProduct.getName());
                            }
                        }

                        // The old-box-type spinner is rebuilt in both branches, so names from the
                        // previous service type disappear even when nothing matches. The old box
                        // section becomes visible only when at least one product matches.
                        if (filteredBoxProducts.size() > 0) {
                            setupOldBoxTypeSpinner();

                            if (selectedBoxExpandable.isExpanded()) {
                                selectedBoxExpandable.collapse();
                            }
                            oldBoxDetailsLayout.setVisibility(View.VISIBLE);
                        } else {
                            setupOldBoxTypeSpinner();
                            showInfoDialog(infoTitle, noBoxMessage);
                        }
                    } else {
                        showInfoDialog(infoTitle, noBoxMessage);
                    }
                } else {

                    // Going back to the placeholder hides both detail sections and collapses the
                    // selected box, so a new box must be picked again.
                    if (selectedBoxExpandable.isExpanded()) {
                        selectedBoxExpandable.collapse();
                    }

                    newBoxDetailsLayout.setVisibility(View.GONE);
                    oldBoxDetailsLayout.setVisibility(View.GONE);
                }
            }
        });

        // The warranty listener does nothing. The selection is read only by validateAndSubmit and
        // submitBoxService.
        warrantySpinner.setAdapter(new ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, warrantyTypes));
        warrantySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {

            }
        });
    }

    /**
     * Receives the outcome of the camera permission request launched from requestCameraPermission.
     */
    private void onPermissionResult(Boolean isGranted) {
        // Handle permission result
        if (isGranted) {
            openImagePicker();
        } else {
            // A denial is handed to the UtilityService helper, and the picker is not opened.
            UtilityService.cameraPermission(getActivity());
        }
    }

    /**
     * Starts the image picker with cropping, a compression limit and a maximum result size of 1080
     * by 1080. The picked image is not received here; onImagePicked is the entry point that takes
     * the resulting Uri.
     */
    private void openImagePicker() {
        com.github.dhaval2404.imagepicker.ImagePicker.with(getActivity())
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .start();
    }

    private void initData() {
        // Both expandables get collapse() before any data loads. validateAndSubmit relies on their isExpanded()
        // state.
        selectedBoxExpandable.collapse();
        oldBoxImageExpandable.collapse();

        // These lists are created before loading starts because the API callbacks append into
        // them. The filtered lists are not created here and stay null until the first service
        // selection.
        warrantyTypes = new ArrayList<>();
        serviceTypes = new ArrayList<>();
        boxProducts = new ArrayList<>();
        allBoxes = new ArrayList<>();
        boxProductNames = new ArrayList<>();
        serviceTypeNames = new ArrayList<>();

        // Placeholders go in at index 0 before any data arrives, so loaded entries land at index 1
        // and up.
        serviceTypeNames.add("Select Service Type");
        warrantyTypes.add("Select Warranty Type");
        warrantyTypes.add("In Warranty");
        warrantyTypes.add("Out Of Warranty");

        oldBoxDetailsLayout.setVisibility(View.GONE);
        newBoxDetailsLayout.setVisibility(View.GONE);

        // INVISIBLE keeps the form's layout space while hidden. setupServiceTypeSpinner reverses
        // this swap at the end of the load chain.
        loaderLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.INVISIBLE);
        // Starts the chain loadServiceTypes, then loadBoxProducts, then loadBoxes, then
        // setupServiceTypeSpinner.
        loadServiceTypes();
    }

    /**
     * Replaces the old-box-type adapter with the current boxTypeNames. Its listener rebuilds
     * filteredBoxes from allBoxes by the chosen product's category id, compared
     * case-insensitively, and does not re-apply the service filter. Every change collapses the
     * selected-box section, so validation asks for a new box again.
     */
    private void setupOldBoxTypeSpinner() {
        oldBoxTypeSpinner.setAdapter(new ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, boxTypeNames));
        oldBoxTypeSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner spinner, int i, long l, Object s) {

                filteredBoxes = new ArrayList<>();

                if (i > 0) {
                    // i - 1 skips the placeholder: index 1 selects filteredBoxProducts.get(0).
                    String boxCategoryId = filteredBoxProducts.get(i - 1).getCategoryId();
                    if (allBoxes.size() > 0) {
                        for (Box box : allBoxes) {
                            if (box.getCategoryId() != null && box.getCategoryId().equalsIgnoreCase(boxCategoryId)) {
                                filteredBoxes.add(box);
                            }
                        }

                        if (filteredBoxes.size() > 0) {
                            if (selectedBoxExpandable.isExpanded()) {
                                selectedBoxExpandable.collapse();
                            }
                            newBoxDetailsLayout.setVisibility(View.VISIBLE);
                        } else {
                            // No boxes match the chosen category: the user is told, and the new
                            // box section is hidden so no box can be picked.
                            showInfoDialog(infoTitle, noBoxMessage);

                            if (selectedBoxExpandable.isExpanded()) {
                                selectedBoxExpandable.collapse();
                            }

                            newBoxDetailsLayout.setVisibility(View.GONE);
                        }
                    } else {
                        showInfoDialog(infoTitle, noBoxMessage);

                        if (selectedBoxExpandable.isExpanded()) {
                            selectedBoxExpandable.collapse();
                        }

                        newBoxDetailsLayout.setVisibility(View.GONE);
                    }
                } else {

                    if (selectedBoxExpandable.isExpanded()) {
                        selectedBoxExpandable.collapse();
                    }

                    newBoxDetailsLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A non-cancelable confirm step, so only the close icon or the submit button can end it. On
     * submit, the close icon is hidden and the texts switch to a waiting state while the button
     * animates. submitRequest then dismisses the dialog when a response or an error arrives.
     */
    private void showConfirmDialog(RalraRiaRequest ralraRiaRequest) {
        final Dialog customDialog = new Dialog(context);
        customDialog.setContentView(R.layout.dialog_request_confirm);
        // Applies a window animation style to the dialog.
        customDialog.getWindow().getAttributes().windowAnimations = R.style.popupdialogAnimation;
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customDialog.setCancelable(false);
        TextView statusTitleTextview = (TextView) customDialog.findViewById(R.id.tv_status_title);
        TextView statusMsgTextview = (TextView) customDialog.findViewById(R.id.tv_status_msg);
        ImageView statusImageview = (ImageView) customDialog.findViewById(R.id.iv_status);
        CircularProgressButton submitButton = (CircularProgressButton) customDialog.findViewById(R.id.btn_submit);
        ImageView closeButton = (ImageView) customDialog.findViewById(R.id.iv_close_dialog);

        statusImageview.setImageDrawable(getResources().getDrawable(R.drawable.exclamation_mark));
        statusTitleTextview.setText("Are You Sure!");
        statusMsgTextview.setText("Are you Ready to submit");
        customDialog.show();

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeButton.setVisibility(View.GONE);
                statusTitleTextview.setText("Please Wait!");
                statusMsgTextview.setText("Your Request is Processing...");
                submitButton.startAnimation();
                submitRequest(customDialog, ralraRiaRequest);
            }
        });
        // Closing cancels the dialog without sending the request. The form keeps its values for
        // another attempt.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.cancel();
            }
        });
    }

    /**
     * Returns slide animations of 200 ms from the fragment animation library, one for entering and
     * one for leaving. The direction codes are passed as-is.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        long TRANSLATE_DURATION_MILLIS = 200;

        if (enter) {
            return com.labo.kaji.fragmentanimations.MoveAnimation.create(3, true, TRANSLATE_DURATION_MILLIS);
        } else {
            return com.labo.kaji.fragmentanimations.MoveAnimation.create(4, false, TRANSLATE_DURATION_MILLIS);
        }
    }

    /**
     * The dialog is dismissed on every response. Status 1 leaves the screen through the activity's
     * back handling, and any other status shows the server's message as a toast. An exception
     * thrown while issuing the call is caught here, and it also dismisses the dialog and shows a
     * generic toast.
     */
    public void submitRequest(Dialog dialog, RalraRiaRequest ralraRiaRequest) {
        try {
            ApiManager.getInstance(context)
                    .getApiRequests().ralraRia(ralraRiaRequest, new ResponseListener() {
                        @Override
                        public void onResponse(ResponseBody body) {

                            dialog.dismiss();

                            if (body.getStatus() == 1) {
                                getActivity().onBackPressed();
                            } else {
                                UtilityService.showToastMsg(context, body.getMessage());
                            }
                        }
                    });
        } catch (Exception err) {
            err.printStackTrace();
            dialog.dismiss();
            UtilityService.showToastMsg(context, "Something went wrong!");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the fragment framework attaches the returned
        // view itself.
        rootView = inflater.inflate(R.layout.fragment_add_box_service, null, false);
        context = getActivity();
        // Publishes this instance in a static field, the reference through which the public
        // callbacks below can be reached from elsewhere.
        StaticUtility.ralraRiaInstance = this;

        return rootView;
    }

    /**
     * Views must be bound before setClickListeners and initData, because both touch these fields
     * straight away.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        scrollView = view.findViewById(R.id.view_container);
        backImage = view.findViewById(R.id.iv_back);
        oldBoxImage = view.findViewById(R.id.iv_old_box_img);
        loaderLayout = view.findViewById(R.id.ll_loader);
        serialNoEdit = view.findViewById(R.id.et_sr_no);
        customerIdEdit = view.findViewById(R.id.et_cust_id);
        oldBoxNoEdit = view.findViewById(R.id.et_old_box_no);
        serviceTypeSpinner = view.findViewById(R.id.sp_service_type);
        oldBoxTypeSpinner = view.findViewById(R.id.sp_old_box_type);
        warrantySpinner = view.findViewById(R.id.sp_warranty_type);
        selectBoxButton = view.findViewById(R.id.btn_select_box);
        browseOldImageButton = view.findViewById(R.id.btn_browse_old_img);
        addBoxButton = view.findViewById(R.id.btn_add_box);
        newBoxNoText = view.findViewById(R.id.tv_new_box_no);
        newBoxTypeText = view.findViewById(R.id.tv_new_box_type);
        selectedBoxExpandable = view.findViewById(R.id.exp_selected_box_details);
        oldBoxImageExpandable = view.findViewById(R.id.exp_old_box_img);
        oldBoxDetailsLayout = view.findViewById(R.id.ll_old_box_details);
        newBoxDetailsLayout = view.findViewById(R.id.ll_new_box_details);

        setClickListeners();
        initData();
    }

    /**
     * Dispatches the four buttons registered in setClickListeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.btn_select_box:
                // This check duplicates the first one inside showBoxList, which also requires an
                // old box type.
                if (serviceTypeSpinner.getSelectedIndex() == 0) {
                    UtilityService.showToastMsg(context, "Please Select Service Type");
                } else {
                    showBoxList();
                }
                break;
            case R.id.btn_browse_old_img:
                requestCameraPermission();
                break;
            case R.id.btn_add_box:
                validateAndSubmit();
                break;
        }
    }

    /**
     * Prefixes the Base64 text with a JPEG data-URI header and stores it under the file name. For
     * example, "box.jpg" becomes {"box.jpg": "data:image/jpeg;base64,..."}. Each call replaces the
     * previous image object.
     */
    public void setOldBoxImage(String fileName, String encodeImage) {
        encodeImage = "data:image/jpeg;base64," + encodeImage;

        JsonObject imgData = new JsonObject();
        imgData.addProperty(fileName, encodeImage);
        oldBoxImageData = imgData;
        Log.d(TAG, "Selected Image  " + oldBoxImageData);
    }

    /**
     * Stores the choice, closes the list sheet if it exists, and shows the box's serial number and
     * name. Expanding selectedBoxExpandable is what lets validateAndSubmit accept the pick.
     */
    public void setSelectedBox(Box box) {
        selectedBox = box;
        if (boxListDialog != null) {
            boxListDialog.dismiss();
        }
        newBoxNoText.setText(box.getSerialNo());
        newBoxTypeText.setText(box.getName());
        selectedBoxExpandable.expand();
    }

    /**
     * Hides both the loader and the form, then shows a non-cancelable error dialog with the given
     * message. Go Back leaves the screen. Try Again only dismisses the dialog; nothing here
     * restarts loading or makes the form visible again.
     */
    public void showApiError(String message) {
        loaderLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_api_exception);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        Button goBackBtn = dialog.findViewById(R.id.btn_go_back);
        Button tryAgainBtn = dialog.findViewById(R.id.btn_try_again);
        TextView errStatusTextView = dialog.findViewById(R.id.tv_error_status);
        TextView errMessageTextView = dialog.findViewById(R.id.tv_error_message);

        errMessageTextView.setText(message);

        dialog.show();

        goBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });

        tryAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The file name is whatever follows the last slash of the resolved path. For example,
     * "/storage/pics/old_1.jpg" gives "old_1.jpg", which is shown in a toast and becomes the key
     * of oldBoxImageData.
     */
    public void onImagePicked(Uri uri) {
        String path = GetPath.getImagePath(context, uri);
        String oldBoxImageName = path.substring(path.lastIndexOf("/") + 1);
        Toast.makeText(context, oldBoxImageName, Toast.LENGTH_LONG).show();
        // The preview is updated and the section expanded before decoding. If openInputStream
        // throws FileNotFoundException, the preview shows the new image, oldBoxImageData keeps
        // its earlier value, and the section is collapsed again.
        oldBoxImage.setImageURI(uri);
        oldBoxImageExpandable.expand();
        // Try-with-resources closes the stream whether decoding succeeds or fails. The catch also
        // covers an IOException raised while closing.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            Bitmap loadedBitmap = BitmapFactory.decodeStream(inputStream);
            // Scales to exactly 500 by 500 whatever the source aspect ratio, with filtering off,
            // which keeps the encoded image small before Base64.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(loadedBitmap, 500, 500, false);
            setOldBoxImage(oldBoxImageName, encodeBitmapToBase64(scaledBitmap));
        } catch (IOException err) {
            err.printStackTrace();
            oldBoxImageExpandable.collapse();
        }
    }
}
