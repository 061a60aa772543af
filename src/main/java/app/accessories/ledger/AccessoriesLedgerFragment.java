/*
 * Shows an accessories stock and sale ledger report from the API as a paged RecyclerView, with a
 * bottom-sheet dialog for filtering it. onCreateView starts four independent asynchronous
 * requests: parties, sub-categories, products and the first ledger page. The first three fill the
 * lists that the filter dialog reads each time it opens. Applying the filter stores a date range,
 * party, sub-category and product id in fields, and both loadLedger and fetchNextPage send those
 * fields, so later pages keep the same filter. Reaching the list end after a drag calls loadMore,
 * which appends a null placeholder row and schedules fetchNextPage on pageHandler; loadLedger
 * cancels any fetch still pending.
 */
package app.accessories.ledger;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.accessoriesledger.AaDatum;
import com.brivitra.r_sales.models.allreports.accessoriesledger.AccessoriesLedgerReportResponse;
import com.brivitra.r_sales.models.allreports.party_report.StatementFilter;
import com.brivitra.r_sales.models.allreports.party_report.party.PartyListRequest;
import com.brivitra.r_sales.models.allreports.party_report.party.PartyListResponce;
import com.brivitra.r_sales.models.allreports.party_report.party.Payload;
import com.brivitra.r_sales.models.allreports.productfilter.Product;
import com.brivitra.r_sales.models.allreports.productfilter.ProductFilterResponse;
import com.brivitra.r_sales.models.api.RequestObject;
import com.brivitra.r_sales.models.stoke.stokecategory.StokeCategoryRequest;
import com.brivitra.r_sales.models.stoke.stokecategory.StokeCategoryResponse;
import com.brivitra.r_sales.utility.StaticUtility;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.report.adapter.AccessoriesLedgerAdapter;
import app.report.list.PartyFilterAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

/**
 * Handles clicks on the back and filter icons through onClick. Every other control gets its own
 * anonymous listener.
 */
public class AccessoriesLedgerFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = AccessoriesLedgerFragment.class.getName();
    public Context context;
    public View rootView;
    public ImageView backButton;
    public ImageView filterButton;
    public AccessoriesLedgerAdapter ledgerAdapter;
    public BottomSheetDialog filterDialog;
    public LinearLayout loadingLayout;
    public LinearLayout errorLayout;
    public LinearLayout emptyListLayout;
    public TextView errorMessage;
    public TextView fromDateText;
    public TextView toDateText;

    public LinearLayout selectPartyLayout;

    public RecyclerView partyList;
    public EditText partySearch;
    public ImageView clearPartyButton;

    public LinearLayout resetButton;
    public LinearLayout applyButton;
    public ImageView closeButton;

    /**
     * Holds the rows bound to ledgerAdapter. While a next page is pending, its last element is
     * null; loadMore uses that null as its guard and fetchNextPage removes it before requesting.
     */
    public List<AaDatum> ledgerItems;

    /**
     * Starts empty and is replaced only when the party request returns a non-empty payload, so the
     * filter icon refuses to open the dialog until then.
     */
    public List<Payload> parties;

    /**
     * Parallel to products but shifted by one, because the hint sits at index 0: title i belongs
     * to products.get(i - 1).
     */
    public List<String> productTitles;
    public List<Product> products;

    /**
     * Same layout as productTitles: index 0 is the hint, and title i belongs to
     * subCategories.get(i - 1).
     */
    public List<String> subCategoryTitles;
    public List<com.brivitra.r_sales.models.stoke.stokecategory.Payload> subCategories;

    public Date fromDate = null;
    public Date toDate = null;

    public String fromDateFormatted = "";
    public String toDateFormatted = "";

    /**
     * Refreshed from the layout manager on every scroll event and compared to detect the end of
     * the list.
     */
    public int visibleItemCount = 0;
    public int firstVisibleItem = 0;
    public int totalItemCount = 0;
    /**
     * Value sent as iDisplayStart for the next page. loadMore sets it to the number of real rows,
     * and fetchNextPage adds the size of each page it receives.
     */
    public int pageOffset = 0;
    /**
     * Set only when a touch drag begins and cleared when the end is reached, so one drag triggers
     * at most one loadMore.
     */
    public boolean userScrolled = false;

    /**
     * Runs the delayed page fetch on the main thread; loadLedger clears it so a stale fetch cannot
     * append rows to a new result.
     */
    private final Handler pageHandler = new Handler(Looper.getMainLooper());

    public RecyclerView ledgerList;

    /**
     * Filter values sent with every ledger request. They are empty strings until the apply button
     * changes them, and empty strings are still sent.
     */
    public String dateRange = "";
    public String partyId = "";
    public String subCategoryId = "";
    public String productId = "";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_accessories_ledger_report_list, null, false);
        rootView = view;
        // Captured once here. The ledger callback later uses it to build the layout manager.
        context = getActivity();

        backButton = (ImageView) view.findViewById(R.id.iv_back);
        ledgerList = (RecyclerView) view.findViewById(R.id.rv_accessories_ledger_list);
        loadingLayout = (LinearLayout) view.findViewById(R.id.ll_load_data);
        errorLayout = (LinearLayout) view.findViewById(R.id.ll_error);
        errorMessage = (TextView) view.findViewById(R.id.tv_error_msg);
        filterButton = (ImageView) view.findViewById(R.id.iv_filter);

        emptyListLayout = (LinearLayout) view.findViewById(R.id.empty_list_view);

        backButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);

        ledgerItems = new ArrayList<>();
        parties = new ArrayList<>();

        productTitles =  new ArrayList<>();
        products = new ArrayList<>();

        subCategoryTitles =  new ArrayList<>();
        subCategories = new ArrayList<>();

        // The hints are added before any request runs, so they stay at index 0 while the callbacks
        // append titles after them.
        subCategoryTitles.add("Select Sub Category");
        productTitles.add("Select Product");

        emptyListLayout.setVisibility(View.GONE);


        // Starts in the loading state; loadLedger sets the same state again before its request.
        errorLayout.setVisibility(View.INVISIBLE);
        ledgerList.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);

        // The four calls complete in no fixed order. The dialog takes whatever party, sub-category
        // and product data has arrived by the time it opens.
        loadParties();
        loadSubCategories();
        loadProducts();
        loadLedger();


        return view;
    }

    /**
     * Builds and shows the filter sheet each time it is opened, so its views and spinner
     * selections start fresh. Only the apply button writes the chosen values back into the
     * fragment's filter fields.
     */
    private void showFilterDialog(){
        // Replaces the shared filter holder, so any party chosen in an earlier dialog is dropped;
        // apply reads the party id back from this new instance.
        StaticUtility.statementFilter = new StatementFilter();
        View bottomSheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottn_sheet_filter_access_ledgers, null);

        fromDateText = (TextView) bottomSheetView.findViewById(R.id.tv_fromDate);
        toDateText = (TextView) bottomSheetView.findViewById(R.id.tv_toDate);
        closeButton = (ImageView) bottomSheetView.findViewById(R.id.iv_closeDialog);

        clearPartyButton = (ImageView) bottomSheetView.findViewById(R.id.iv_clear_party);

        partySearch = (EditText) bottomSheetView.findViewById(R.id.et_searchparty);

        selectPartyLayout = (LinearLayout) bottomSheetView.findViewById(R.id.select_party);

        partyList = (RecyclerView) bottomSheetView.findViewById(R.id.party_list);


        MaterialSpinner mspSubCategory = (MaterialSpinner) bottomSheetView.findViewById(R.id.msp_sub_category);
        MaterialSpinner mspProducts = (MaterialSpinner) bottomSheetView.findViewById(R.id.msp_product);

        resetButton = (LinearLayout) bottomSheetView.findViewById(R.id.reset);
        applyButton = (LinearLayout) bottomSheetView.findViewById(R.id.apply);


        filterDialog = new BottomSheetDialog(getActivity());
        filterDialog.setContentView(bottomSheetView);
        // Must come after setContentView, because it looks up the sheet container inside the
        // dialog's content.
        expandBottomSheet(filterDialog);
        filterDialog.show();


        // Stays hidden until the user types into the party search.
        clearPartyButton.setVisibility(View.INVISIBLE);

        // Adapters wrap the current title lists. If the product or sub-category request has not
        // returned yet, each spinner offers only its hint.
        mspSubCategory.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, subCategoryTitles));
        mspProducts.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, productTitles));


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDialog.dismiss();
            }
        });

        fromDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker("from");
            }
        });

        toDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker("to");
            }
        });

        // Filters the in-memory party list locally; no request is made while typing.
        partySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shown on any text change, including deletions; afterTextChanged hides it again
                // when the text becomes empty.
                clearPartyButton.setVisibility(View.VISIBLE);

                charSequence.length();
                List<Payload> filterArray = new ArrayList<>();
                if(parties != null) {
                    for (Payload party : parties) {
                        // Case-insensitive substring match: typing "RA" keeps a party named
                        // "Traders", because both sides are lowercased before contains.
                        if (party.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filterArray.add(party);
                        }
                    }

                    PartyFilterAdapter partyListAdapter = new PartyFilterAdapter(getActivity(), filterArray, partySearch);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    partyList.setLayoutManager(layoutManager);
                    partyList.setAdapter(partyListAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty search restores the full party list instead of the empty filtered
                // result.
                if (editable.toString().matches("")) {
                    if (parties != null) {
                        clearPartyButton.setVisibility(View.INVISIBLE);

                        PartyFilterAdapter partyListAdapter = new PartyFilterAdapter(getActivity(), parties, partySearch);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                        partyList.setLayoutManager(layoutManager);
                        partyList.setAdapter(partyListAdapter);
                    }
                }

            }
        });

        clearPartyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting null text fires the watcher, which already restores the full list for
                // empty text; the lines below repeat that directly.
                partySearch.setText(null);
                clearPartyButton.setVisibility(View.INVISIBLE);


                PartyFilterAdapter partyListAdapter = new PartyFilterAdapter(getActivity(), parties, partySearch);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                partyList.setLayoutManager(layoutManager);
                partyList.setAdapter(partyListAdapter);
            }
        });

        // The initial list is only attached when parties were loaded; onClick refuses to open the
        // dialog otherwise.
        if (parties != null) {
            if (parties.size() > 0) {
                PartyFilterAdapter partyListAdapter = new PartyFilterAdapter(getActivity(), parties, partySearch);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                partyList.setLayoutManager(layoutManager);
                partyList.setAdapter(partyListAdapter);
            }
        }

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the dialog's controls. The fragment's stored filter fields keep
                // their values until apply is pressed.
                partySearch.setText(null);


                mspSubCategory.setSelectedIndex(0);
                mspProducts.setSelectedIndex(0);


                fromDateText.setText(null);
                toDateText.setText(null);
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String subCategory = "";
                String product = "";
                String dateRange = "";
                String party = "";

                String fromDate = "";
                String toDate = "";

                // Index 0 is the "Select ..." hint, so the lists are offset by one
                if (mspSubCategory.getSelectedIndex() > 0) {
                    subCategory = subCategories.get(mspSubCategory.getSelectedIndex() - 1).getHashId();
                }

                if (mspProducts.getSelectedIndex() > 0) {
                    product = products.get(mspProducts.getSelectedIndex() - 1).getHashId();
                }

                if (fromDateText.getText().toString().isEmpty()) {
                    fromDate = "";
                } else {
                    fromDate = fromDateText.getText().toString();
                }

                if (toDateText.getText().toString().isEmpty()) {
                    toDate = "";
                } else {
                    toDate = toDateText.getText().toString();
                }

                // A range is sent only when both ends are set. For example, from and to texts of
                // "05/03/yyyy" and "10/03/yyyy" give "05/03/yyyy - 10/03/yyyy", while a single
                // chosen date gives an empty range.
                if (fromDate.equalsIgnoreCase("") || toDate.equalsIgnoreCase("")) {
                    dateRange = "";
                } else {
                    dateRange = fromDate + " - " + toDate;
                }

                // Only a value set on the holder while this dialog is open reaches the request,
                // because the holder was replaced when the dialog opened.
                party = StaticUtility.statementFilter.getPartyId();

                // Qualified with the outer class because the locals above shadow the fragment
                // fields of the same names.
                AccessoriesLedgerFragment.this.dateRange = dateRange;
                AccessoriesLedgerFragment.this.subCategoryId = subCategory;
                AccessoriesLedgerFragment.this.productId = product;
                AccessoriesLedgerFragment.this.partyId = party;

                // Reloads from the first page with the new filter; loadLedger also cancels any
                // page fetch still scheduled.
                loadLedger();

                filterDialog.dismiss();

            }
        });

    }


    /**
     * Requests the first page of up to 25 rows with the current filter fields and rebuilds the
     * list, adapter and scroll listener from the result. Only status 200 counts as success; any
     * other status shows the server's message in the error layout.
     */
    private void loadLedger() {

        // Drops a pending fetchNextPage so it cannot add rows to a list that is about to be
        // replaced.
        pageHandler.removeCallbacksAndMessages(null);
        ledgerList.setVisibility(View.INVISIBLE);
        errorLayout.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);


        List<Object> params = new ArrayList<>();
        // Always starts at row 0. pageOffset is not reset here; loadMore recomputes it from the
        // list size before each later page.
        params.add(createParam("iDisplayStart", "0"));
        params.add(createParam("iDisplayLength", "25"));
        params.add(createParam("from_to_date", dateRange));
        params.add(createParam("party", partyId));
        params.add(createParam("sub_category", subCategoryId));
        params.add(createParam("product", productId));

        ApiClient.getService()
                .getAccessoryStockSaleReport(params, ApiEndpoints.reportsAccessoryStockSaleReport)
                .enqueue(new Callback<AccessoriesLedgerReportResponse>() {
                    @Override
                    public void onFailure(Call<AccessoriesLedgerReportResponse> call, Throwable t) {
                        // A transport failure shows its message both in the error layout and in a
                        // snackbar, and hides the list.
                        Log.d(TAG, "GET STATEMENT FAILED" );
                        t.printStackTrace();
                        errorLayout.setVisibility(View.VISIBLE);
                        ledgerList.setVisibility(View.INVISIBLE);
                        loadingLayout.setVisibility(View.INVISIBLE);
                        errorMessage.setText(t.getMessage());
                        Snackbar.make(rootView, ""+t.getMessage(), 0).show();
                    }

                    @Override
                    public void onResponse(Call<AccessoriesLedgerReportResponse> call, Response<AccessoriesLedgerReportResponse> response) {
                        // Any status other than 200, including other 2xx codes, goes to the error
                        // branch.
                        if(response.code()== 200){
                            if (response.body().getPayload().getAaData().size() > 0) {
                                // Replacing the list discards any null placeholder left from a
                                // previous page request.
                                ledgerItems = response.body().getPayload().getAaData();
                                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                                ledgerAdapter = new AccessoriesLedgerAdapter(getActivity(), ledgerItems);
                                ledgerList.setLayoutManager(layoutManager);
                                ledgerList.setAdapter(ledgerAdapter);
                                // A new scroll listener replaces the previous one on every
                                // successful first-page load.
                                ledgerList.clearOnScrollListeners();
                                ledgerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                        super.onScrollStateChanged(recyclerView, newState);

                                        if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                                            userScrolled = true;
                                        }
                                    }

                                    @Override
                                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                        super.onScrolled(recyclerView, dx, dy);

                                        // For example, with 25 rows, first visible position 17 and
                                        // 8 child views, 17 + 8 equals 25, so the condition below
                                        // holds and the next page is requested.
                                        visibleItemCount = layoutManager.getChildCount();
                                        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                                        totalItemCount = layoutManager.getItemCount();

                                        // Reached the end of the list after a user drag
                                        if (userScrolled && (visibleItemCount + firstVisibleItem == totalItemCount)) {
                                            userScrolled = false;
                                            loadMore();
                                        }
                                    }
                                });
                                ledgerList.setVisibility(View.VISIBLE);
                                emptyListLayout.setVisibility(View.GONE);
                            } else {
                                // An empty first page shows the empty view. The list stays
                                // invisible from the state set at the start of this method.
                                emptyListLayout.setVisibility(View.VISIBLE);
                            }

                            errorLayout.setVisibility(View.INVISIBLE);
                            loadingLayout.setVisibility(View.INVISIBLE);

                        }else{
                            Log.d(TAG, "GET STATEMENT ERROR" );


                            try {
                                // Reads the JSON "message" field from the error body. If the body
                                // cannot be read or parsed, the exception is printed and the error
                                // layout shows its previous text.
                                String res = response.errorBody().string();
                                JSONObject jRoot = new JSONObject(res);

                                Log.d(TAG, "Responce   " + jRoot.getString("message"));

                                errorMessage.setText(jRoot.getString("message"));

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            errorLayout.setVisibility(View.VISIBLE);
                            ledgerList.setVisibility(View.INVISIBLE);
                            loadingLayout.setVisibility(View.INVISIBLE);
                        }
                    }
                });

    }


    /**
     * Wraps one name/value pair in a RequestObject; the ledger request sends a list of these
     * pairs.
     */
    private Object createParam(String key, String value) {
        RequestObject param = new RequestObject();
        param.setName(key);
        param.setValue(value);

        return param;
    }

    /**
     * Fetches the party names for the filter dialog. A non-empty payload replaces parties; an
     * empty payload shows a long snackbar; a non-200 status shows a toast.
     */
    private void loadParties() {


        PartyListRequest partyListRequest = new PartyListRequest();
        partyListRequest.setSelectField("name");
        // Flags set to 1 ask the endpoint to include system-defined parties, party type and
        // outstanding limit in each row.
        partyListRequest.setIncludeSystemDefined(1);
        partyListRequest.setIncludePartytype(1);
        partyListRequest.setIncludeOutstandingLimit(1);

        try {
            Log.d(TAG, "RetriveParties");
            ApiClient.getService()
                    .getPartyList(partyListRequest, ApiEndpoints.partiesGetRowsAlt)
                    .enqueue(new Callback<PartyListResponce>() {
                        @Override
                        public void onFailure(Call<PartyListResponce> call, Throwable t) {
                            Log.d(TAG, "" + t.getMessage());

                            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onResponse(Call<PartyListResponce> call, Response<PartyListResponce> response) {

                            try {
                                if (response.code() == 200) {

                                    // A null payload changes nothing and gives no message, so
                                    // parties stays empty and the filter stays locked.
                                    if (response.body().getPayload() != null) {
                                        if(response.body().getPayload().size() > 0) {
                                            parties = response.body().getPayload();
                                        }else{
                                            // The duration is 60 * 1000 = 60000 ms, so the notice
                                            // stays visible for a minute unless dismissed.
                                            Snackbar.make(rootView, "Party are not Available, Please contact to office.", 0).setDuration(60 * 1000).show();
                                        }
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "Faild to load Party list .", Toast.LENGTH_LONG).show();
                                }
                            }catch (NullPointerException e){

                                // A NullPointerException inside the handler, such as one from a
                                // null body or a detached activity, ends with the back action
                                // instead of a crash.
                                getActivity().onBackPressed();
                            }
                        }
                    });
        } catch (Exception e) {
            // Only catches exceptions thrown while building or enqueuing the call; failures during
            // the call arrive in onFailure.
            e.printStackTrace();
        }
    }

    /**
     * Loads the products under the accessory parent and appends their names after the hint,
     * keeping titles and products aligned by the one-position offset.
     */
    private void loadProducts() {
        JsonObject params = new JsonObject();
        params.addProperty("select_field", "title");
        params.addProperty("parent_slug", "accessory");

        Log.d(TAG, "getProducts");
        ApiClient.getService()
                .getProductsByParent(params, ApiEndpoints.productsGetByParent)
                .enqueue(new Callback<ProductFilterResponse>() {
                    @Override
                    public void onFailure(Call<ProductFilterResponse> call, Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call<ProductFilterResponse> call, Response<ProductFilterResponse> response) {
                        if (response.code() == 200) {

                            // The whole list is replaced, and titles are appended in the same
                            // order, so spinner index i matches products.get(i - 1).
                            products = response.body().getPayload().getProducts();

                            for (Product product : products) {

                                productTitles.add(product.getProductName());
                            }


                        } else {
                            try {
                                String res = response.errorBody().string();
                                JSONObject jRoot = new JSONObject(res);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Returns the display height in pixels. It casts the fragment's context to Activity, so it
     * must run while the fragment is attached.
     */
    private int getScreenHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.heightPixels;
    }


    /**
     * Loads the sub-categories under the accessory category and appends their titles after the
     * hint in payload order, keeping the spinner index offset by one.
     */
    private void loadSubCategories() {


        StokeCategoryRequest stokeCategoryRequest = new StokeCategoryRequest();
        stokeCategoryRequest.setSelectField("title");
        stokeCategoryRequest.setParentCatSlug("accessory");

        Log.d(TAG, "getsubCategory");
        ApiClient.getService()
                .getStockCategories(stokeCategoryRequest, ApiEndpoints.productsGetBySubcategoryAlt)
                .enqueue(new Callback<StokeCategoryResponse>() {
                    @Override
                    public void onFailure(Call<StokeCategoryResponse> call, Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call<StokeCategoryResponse> call, Response<StokeCategoryResponse> response) {
                        if (response.code() == 200) {
                            subCategories = response.body().getPayload();

                            for (com.brivitra.r_sales.models.stoke.stokecategory.Payload subCategory : subCategories) {

                                subCategoryTitles.add(subCategory.getTitle());
                            }


                        } else {
                            try {
                                String res = response.errorBody().string();
                                JSONObject jRoot = new JSONObject(res);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * Opens a date picker preset to today. For type "from" or "to" it writes the chosen day to the
     * matching text view; any other type writes nothing.
     */
    public void showDatePicker(final String type) {
        final Calendar c = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                if (type.equalsIgnoreCase("from")) {
                    String day = "";
                    String month = "";

                    // Pads single-digit days: day 5 becomes "05", while day 12 stays "12".
                    if ((dayOfMonth) <= 9 && (dayOfMonth) >= 0) {
                        day = "0" + dayOfMonth;
                    } else {
                        day = "" + dayOfMonth;
                    }

                    // The picker's month is zero-based, so monthOfYear 2 is written as "03" and
                    // monthOfYear 11 as "12".
                    if ((monthOfYear + 1) <= 9 && (monthOfYear + 1) >= 0) {
                        month = "0" + (monthOfYear + 1);

                    } else {
                        month = "" + (monthOfYear + 1);
                    }

                    Log.d(TAG, "MONTH " + monthOfYear + "  " + (monthOfYear + 1));


                    // This text is what the apply button reads into the date range, so the
                    // dd/MM/yyyy layout here decides the range format sent to the server.
                    fromDateText.setText(day + "/" + month + "/" + year);

                    try {
                        fromDate = new SimpleDateFormat("dd/MM/yyyy").parse("");
                        fromDateFormatted = sdf.format(fromDate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else if (type.equalsIgnoreCase("to")) {
                    String day = "";
                    String month = "";

                    if ((dayOfMonth) <= 9 && (dayOfMonth) >= 0) {
                        day = "0" + dayOfMonth;
                    } else {
                        day = "" + dayOfMonth;
                    }

                    if ((monthOfYear + 1) <= 9 && (monthOfYear + 1) >= 0) {
                        month = "0" + (monthOfYear + 1);

                    } else {
                        month = "" + (monthOfYear + 1);
                    }

                    toDateText.setText(day + "/" + month + "/" + year);

                    try {
                        toDate = new SimpleDateFormat("dd/MM/yyyy").parse("");
                        toDateFormatted = sdf.format(toDate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                String range = fromDateFormatted + " - " + toDateFormatted;
            }

        };

        // Today's year, zero-based month and day, matching the form DatePickerDialog expects.
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), mDateSetListener, mYear, mMonth, mDay);
        new SimpleDateFormat("dd-MM-yyyy");

        datePickerDialog.show();

    }

    /**
     * Runs after the delay set in loadMore. It removes the placeholder, then requests 25 rows
     * starting at pageOffset and appends any rows returned.
     */
    private void fetchNextPage() {

        // Drop the null loading placeholder before appending the next page
        ledgerItems.remove(ledgerItems.size() - 1);
        // After the removal, the list size equals the index the placeholder held, which is the
        // position reported to the adapter.
        int scrollPosition = ledgerItems.size();
        ledgerAdapter.notifyItemRemoved(scrollPosition);

        List<Object> params = new ArrayList<>();

        // loadMore set pageOffset to the real row count, so this page starts right after the rows
        // already shown; for example, 25 rows give a start of 25.
        params.add(createParam("iDisplayStart", "" + pageOffset));
        params.add(createParam("iDisplayLength", "25"));
        params.add(createParam("from_to_date", dateRange));
        params.add(createParam("party", partyId));
        params.add(createParam("sub_category", subCategoryId));
        params.add(createParam("product", productId));

        ApiClient.getService()
                .getAccessoryStockSaleReport(params, ApiEndpoints.reportsAccessoryStockSaleReport)
                .enqueue(new Callback<AccessoriesLedgerReportResponse>() {
                    @Override
                    public void onFailure(Call<AccessoriesLedgerReportResponse> call, Throwable t) {
                        loadingLayout.setVisibility(View.GONE);
                        Snackbar.make(rootView, ""+t.getMessage(), 0).show();
                    }

                    @Override
                    public void onResponse(Call<AccessoriesLedgerReportResponse> call, Response<AccessoriesLedgerReportResponse> response) {
                        // Hidden for any response, because loadMore showed it when the placeholder
                        // was added.
                        loadingLayout.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            // An empty page appends nothing. The placeholder is already gone, so
                            // the next drag to the end calls loadMore again.
                            if (response.body().getPayload().getAaData().size() > 0) {
                                // Advances by the rows received; for example, a start of 25 and 25
                                // rows give 50.
                                pageOffset = pageOffset + response.body().getPayload().getAaData().size();

                                for(AaDatum datum : response.body().getPayload().getAaData()){
                                    ledgerItems.add(datum);
                                }

                                // Notifies with a full refresh because a whole page was appended
                                // in one step.
                                ledgerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Starts a page load unless one is already pending. A pending load is recognised by a trailing
     * null row, which the adapter shows as a loading item.
     */
    private void loadMore() {

        // A trailing null means a page is already pending, which stops a second drag from queueing
        // a duplicate fetch.
        if (!ledgerItems.isEmpty() && ledgerItems.get(ledgerItems.size() - 1) == null) {
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        // A null item stands for the loading row until the next page arrives
        ledgerItems.add(null);
        ledgerAdapter.notifyItemInserted(ledgerItems.size() - 1);

        // Counts only real rows: 25 rows plus the placeholder give a size of 26 and an offset of
        // 25.
        pageOffset = ledgerItems.size() - 1;

        // The page request starts 10000 ms (10 s) later on the main looper, while the
        // placeholder row is shown.
        pageHandler.postDelayed(() -> fetchNextPage(), 10000);
    }


    /**
     * Makes the filter sheet fill the screen height and open fully expanded, instead of stopping
     * at its collapsed peek height.
     */
    private void expandBottomSheet(BottomSheetDialog dialog) {
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);

        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getScreenHeight();
        if (layoutParams != null) {
            // When the container has no layout params, the height is left unchanged and only the
            // expanded state is applied.
            layoutParams.height = windowHeight;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.iv_back) {
            getActivity().onBackPressed();
        } else if (id == R.id.iv_filter) {


            // The dialog only opens once parties is non-empty; until the party request fills it, a
            // toast asks the user to wait.
            if (parties.size() > 0) {
                showFilterDialog();
            } else {
                Toast.makeText(getActivity(), "Please wait Parties are loading..", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
