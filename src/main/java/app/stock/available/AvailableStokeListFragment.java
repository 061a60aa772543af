/*
 * Shows the accessory stock list fetched from the server, with a bottom-sheet filter that narrows
 * the fetch. onCreateView binds the views, seeds the placeholder name lists, then starts two
 * independent async calls: the category load and an unfiltered stock fetch. In the filter sheet,
 * picking a category calls loadSubCategories, which refills productNames and subCategories. Apply
 * turns spinner indices back into hash ids and the two date texts into a range, then calls
 * fetchAvailableStock again. The loading, list, empty and error views are shared state that every
 * request resets and each callback switches.
 */
package app.stock.available;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.RequestObject;
import com.brivitra.r_sales.models.stoke.availablestoke.AaDatum;
import com.brivitra.r_sales.models.stoke.availablestoke.AvailableStokeResponse;
import com.brivitra.r_sales.models.stoke.stokecategory.Payload;
import com.brivitra.r_sales.models.stoke.stokecategory.StokeCategoryRequest;
import com.brivitra.r_sales.models.stoke.stokecategory.StokeCategoryResponse;
import com.brivitra.r_sales.models.stoke.stokesubcategory.StokeSubCategoryRequest;
import com.brivitra.r_sales.models.stoke.stokesubcategory.StokeSubCategoryResponse;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.adapter.stoke.AvailableStokeAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Also acts as the click listener for its own back and filter icons; onClick dispatches on the
 * clicked view's id.
 */
public class AvailableStokeListFragment extends Fragment implements View.OnClickListener {

    public ImageView backButton, filterButton;
    public ListView  stockListView;
    public LinearLayout errorLayout ,loadingLayout, emptyLayout;
    public TextView errorMessage;
    private final static String TAG = "AvailableStokesList";
    public View rootView;
    /**
     * Replaced by the server's list on each successful fetch that returns rows; an empty or failed
     * fetch leaves the earlier list here.
     */
    public List<AaDatum> stockItems;

    /**
     * Filled by loadCategories; entry i here is shown at spinner index i + 1 in subCategoryNames
     * because index 0 holds the placeholder.
     */
    public List<Payload> categories;
    /**
     * Products for the chosen category; entry i lines up with index i + 1 of productNames, since
     * both are rebuilt together in loadSubCategories.
     */
    public List<com.brivitra.r_sales.models.stoke.stokesubcategory.Payload> subCategories;
    /**
     * Set by loadSubCategories before its request, so it holds the last category asked for even if
     * that request fails.
     */
    public Payload selectedCategory;
    public com.brivitra.r_sales.models.stoke.stokesubcategory.Payload selectedSubCategory;

    /**
     * Index 0 is "Select Sub Category" and the category titles follow in the same order as
     * categories; despite the name, it holds category titles.
     */
    public List<String> subCategoryNames;
    /**
     * Cleared and refilled in place rather than reassigned, so any holder of this list instance
     * sees the new product names.
     */
    public List<String> productNames;

    /**
     * Builds a fresh bottom sheet on each call, so spinner picks and dates do not carry over
     * between openings; the fetch it triggers goes through reloadWithFilters.
     */
    private void showFilterSheet() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.botton_sheet_stock_filter, null);
        LinearLayout fromToLayout = view.findViewById(R.id.ll_received_from);
        LinearLayout fseLayout = view.findViewById(R.id.ll_fse_dse);
        LinearLayout bnLayout = view.findViewById(R.id.ll_sub_category);
        LinearLayout productLayout = view.findViewById(R.id.ll_select_product);
        ImageView closeBtn = view.findViewById(R.id.iv_close_bsd);
        Button resetButton = view.findViewById(R.id.btn_reset);
        Button applyButton = view.findViewById(R.id.btn_apply);

        TextView tvFromDate = view.findViewById(R.id.tv_from_date);
        TextView tvToDate = view.findViewById(R.id.tv_to_date);

        MaterialSpinner msfse = view.findViewById(R.id.msp_received_from);
        MaterialSpinner msMseDse = view.findViewById(R.id.msp_mse_dse);
        MaterialSpinner msSubCategories = view.findViewById(R.id.msp_sub_category);
        MaterialSpinner msProducts = view.findViewById(R.id.msp_product);
        LinearLayout loadingLayout = view.findViewById(R.id.ll_load_data);

        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);

        // Only the sub-category row starts visible; the product row is revealed once
        // loadSubCategories succeeds.
        fseLayout.setVisibility(View.GONE);
        fromToLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        productLayout.setVisibility(View.GONE);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(tvFromDate);
            }
        });
        tvToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(tvToDate);
            }
        });
        // The spinner lists subCategoryNames, which contains only the placeholder until
        // loadCategories has returned.
        msSubCategories.setAdapter(new ArrayAdapter(getActivity(), R.layout.support_simple_spinner_dropdown_item, subCategoryNames));
        msSubCategories.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, Object o) {
                // Index 0 is the placeholder, so only a real pick loads products; for example,
                // index 2 loads categories.get(1).
                if(i > 0){
                    // Shows the loading row, hides the product row and resets the product spinner
                    // before the request, so a product from the earlier category is not applied.
                    loadingLayout.setVisibility(View.VISIBLE);
                    productLayout.setVisibility(View.GONE);
                    msProducts.setSelectedIndex(0);
                    // index 0 is the "Select ..." placeholder entry
                    loadSubCategories(categories.get(msSubCategories.getSelectedIndex()-1), loadingLayout, productLayout);
                } else {
                    productLayout.setVisibility(View.GONE);
                }
            }
        });
        // Lists productNames, which loadSubCategories refills for the picked category.
        msProducts.setAdapter(new ArrayAdapter(getActivity(), R.layout.support_simple_spinner_dropdown_item, productNames));
        msProducts.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int i, long l, Object o) {

            }
        });

        // Reset only clears the sheet's controls and starts no fetch; the list changes only when
        // Apply is pressed.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msSubCategories.setSelectedIndex(0);
                msProducts.setSelectedIndex(0);
                tvFromDate.setText(null);
                tvToDate.setText(null);
                bnLayout.setVisibility(View.VISIBLE);
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty string means no filter for that field and is sent to the server
                // unchanged.
                String sc = "";
                String prod = "";
                if(msSubCategories.getSelectedIndex() > 0){
                    // Subtracts one for the placeholder: index 3 gives categories.get(2), whose
                    // hash id becomes the sub_category value.
                    sc = categories.get(msSubCategories.getSelectedIndex() - 1).getHashId();
                }

                if(msProducts.getSelectedIndex() > 0){
                    // Same offset: product index 2 gives subCategories.get(1).
                    prod = subCategories.get(msProducts.getSelectedIndex() - 1).getHashId();
                }

                String from =  tvFromDate.getText().toString().isEmpty()?"":tvFromDate.getText().toString();
                String to = tvToDate.getText().toString().isEmpty()?"":tvToDate.getText().toString();
                String date = "";

                // The range is sent only when both ends are set: from A and to B give "A - B"; if
                // either is blank, date stays empty and no date filter is sent.
                if (!from.equalsIgnoreCase("") && !to.equalsIgnoreCase(""))
                    date = from + " - " + to;

                reloadWithFilters(AvailableStokeListFragment.this, date, sc, prod);

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Static entry point that forwards the three filter strings unchanged to the given fragment's
     * private fetch.
     */
    public static void reloadWithFilters(AvailableStokeListFragment frag, String date, String sc, String prod){

        frag.fetchAvailableStock(date, sc, prod);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_available_stoke_list, null, false);
        rootView = v;
        backButton = v.findViewById(R.id.iv_back);
        stockListView = v.findViewById(R.id.lv_avilable_stoke_list);
        loadingLayout = v.findViewById(R.id.ll_load_data);
        errorLayout = v.findViewById(R.id.ll_error);
        errorMessage = v.findViewById(R.id.tv_error_msg);
        filterButton = v.findViewById(R.id.iv_filter);
        emptyLayout = v.findViewById(R.id.ll_empty_list);
        stockListView.setDivider(null);
        backButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);

        // The lists are recreated on each view creation, so data from an earlier view is dropped.
        stockItems = new ArrayList<>();
        productNames = new ArrayList<>();
        subCategories = new ArrayList<>();
        subCategoryNames = new ArrayList<>();
        categories  = new ArrayList<>();

        // The placeholders go in first so that spinner index i maps to list position i - 1
        // throughout the sheet.
        subCategoryNames.add("Select Sub Category");
        productNames.add("Select Product");
        errorLayout.setVisibility(View.INVISIBLE);
        stockListView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.INVISIBLE);
        // Both requests run without a set order; the stock list can arrive before or after the
        // categories.
        loadCategories();
        fetchAvailableStock("","","");
        return v;
    }

    /**
     * Resets the screen to the loading state, then posts the filters as a list of name/value
     * pairs; an empty string leaves that filter off.
     */
    private void fetchAvailableStock(String date, String sc, String prod){
        errorLayout.setVisibility(View.INVISIBLE);
        stockListView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.INVISIBLE);
        List<Object> param = new ArrayList<>();
        // Asks for one page starting at row 0 and up to 2000 rows, so at most the first 2000 rows
        // are shown.
        param.add(createRequestParam("iDisplayStart", "0"));
        param.add(createRequestParam("iDisplayLength", "2000"));
        param.add(createRequestParam("from_to_date", date));
        param.add(createRequestParam("sub_category", sc));
        param.add(createRequestParam("product", prod));
        ApiClient.getService().getAvailableStock(param, ApiEndpoints.reportsAccessoryStockSummaryReport).enqueue(new Callback<AvailableStokeResponse>() {
            @Override
            public void onResponse(Call<AvailableStokeResponse> call, Response<AvailableStokeResponse> response) {
                // Only HTTP 200 counts as success; any other code goes to the error branch.
                if(response.code() == 200){
                    // With no rows, the empty view is shown and the list stays hidden; the earlier
                    // adapter and stockItems are kept.
                    if(response.body().getPayload().getAaData().size() > 0){
                        stockItems = response.body().getPayload().getAaData();
                        AvailableStokeAdapter adapter = new AvailableStokeAdapter(getActivity(), stockItems);
                        stockListView.setAdapter(adapter);
                        emptyLayout.setVisibility(View.GONE);
                        stockListView.setVisibility(View.VISIBLE);
                    } else {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                    errorLayout.setVisibility(View.INVISIBLE);
                    loadingLayout.setVisibility(View.INVISIBLE);
                } else {
                    Log.d(TAG, "GET STATEMENT ERROR");
                    try {
                        // Reads the JSON error body's "message" into errorMessage; if reading or
                        // parsing throws, the error is printed and errorMessage keeps its earlier
                        // text.
                        String errorResponse = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorResponse);
                        Log.d(TAG, "Responce   " + jObjError.getString("message"));
                        errorMessage.setText(jObjError.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Both the error and empty views are shown here, alongside hiding the list and
                    // loading views.
                    errorLayout.setVisibility(View.VISIBLE);
                    stockListView.setVisibility(View.INVISIBLE);
                    loadingLayout.setVisibility(View.INVISIBLE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<AvailableStokeResponse> call, Throwable t) {
                // Network or conversion failure: the throwable's message goes to the error text
                // and a Snackbar.
                Log.d(TAG, "GET STATEMENT FAILED");
                t.printStackTrace();
                errorLayout.setVisibility(View.VISIBLE);
                stockListView.setVisibility(View.INVISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.INVISIBLE);
                errorMessage.setText(t.getMessage());
                // Duration 0 is Snackbar.LENGTH_LONG; the "" + prefix turns a null message into
                // the text "null".
                Snackbar.make(rootView, "" + t.getMessage(), 0).show();
            }
        });
    }

    /**
     * Wraps one name/value pair in a RequestObject; it returns Object so it fits the List<Object>
     * sent to getAvailableStock.
     */
    private Object createRequestParam(String k, String v) {
        RequestObject r = new RequestObject();
        r.setName(k);
        r.setValue(v);
        return r;
    }

    /**
     * Requests the titles of categories under the parent slug "accessory". On success it replaces
     * categories and appends each title to subCategoryNames. Errors are only printed, leaving the
     * spinner with just its placeholder.
     */
    private void loadCategories(){
        StokeCategoryRequest request = new StokeCategoryRequest();
        request.setSelectField("title");
        request.setParentCatSlug("accessory");
        ApiClient.getService().getStockCategories(request, ApiEndpoints.productsGetBySubcategoryAlt).enqueue(new Callback<StokeCategoryResponse>() {
            @Override
            public void onResponse(Call<StokeCategoryResponse> call, Response<StokeCategoryResponse> response) {
                if(response.code() == 200){
                   categories = response.body().getPayload();
                   // Titles are appended in payload order, keeping the spinner's index offset of
                   // one.
                   for(Payload p: categories){
                       subCategoryNames.add(p.getTitle());
                   }
                } else {
                    try {
                        String errorResponse = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorResponse);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<StokeCategoryResponse> call, Throwable t) {
                t.printStackTrace();

            }
        });
    }
    /**
     * ll is the sheet's loading row and pl its product row. ll is hidden once the request
     * finishes, whatever the outcome; pl is shown only on success.
     */
    public void loadSubCategories(Payload cat, LinearLayout ll, LinearLayout pl){
        // Also records the category in selectedCategory, then requests its products by the
        // category's hash id.
        selectedCategory = cat;
        StokeSubCategoryRequest r = new StokeSubCategoryRequest();
        r.setSelectField("title");
        r.setIncludeParties(false);
        // allowStock is sent as the long value 1.
        r.setAllowStock(Long.parseLong("1"));
        r.setSubCategory(selectedCategory.getHashId());
        ApiClient.getService().getStockSubCategories(r, ApiEndpoints.productsGetBySubcategoryAlt).enqueue(new Callback<StokeSubCategoryResponse>() {
            @Override
            public void onResponse(Call<StokeSubCategoryResponse> call, Response<StokeSubCategoryResponse> response) {
                if(response.code() == 200){
                    subCategories = response.body().getPayload();
                    // Clears the list and re-adds the placeholder before the new names, so
                    // productNames and subCategories stay aligned.
                    productNames.clear();
                    productNames.add("Select Product");
                    for(com.brivitra.r_sales.models.stoke.stokesubcategory.Payload p: subCategories){
                        productNames.add(p.getName());
                    }
                    ll.setVisibility(View.GONE);
                    pl.setVisibility(View.VISIBLE);
                } else {
                    try {
                        String errorResponse = response.errorBody().string();
                        JSONObject jObjError = new JSONObject(errorResponse);
                        String msg = jObjError.getString("message");
                        // The "" + prefix keeps the Snackbar text non-null even when the message
                        // is missing.
                        Snackbar.make(rootView, ""+msg, 0).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Snackbar.make(rootView, "ERROR, "+e.getMessage(), 0).show();
                    }
                    ll.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<StokeSubCategoryResponse> call, Throwable t) {
                t.printStackTrace();
                ll.setVisibility(View.GONE);
                Snackbar.make(rootView, "ERROR, "+t.getMessage(), 0).show();

            }
        });
    }
    /**
     * Opens a date picker set to today's date. On pick, it writes an unpadded day/month/year
     * string into textView. The month index is zero-based, hence the + 1: day 5, month index 2,
     * year Y gives "5/3/Y". The SimpleDateFormat objects play no part in the text.
     */
    public void showDatePicker(TextView textView) {
        Calendar cal = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = (view1, year, monthOfYear, dayOfMonth) -> {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String selectedDate = "" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
            textView.setText(selectedDate);
        };
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), date, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Only iv_back and iv_filter register this listener; any other id falls through without
        // effect.
        switch (view.getId()) {
            case R.id.iv_back:
                // Back is delegated to the hosting activity's back handling.
                getActivity().onBackPressed();
                break;
            case R.id.iv_filter:
                showFilterSheet();
        }
    }


}
