/*
 * Shows the list of received stock fetched from the server and lets the user filter it from a
 * bottom sheet. Creating the view starts two separate requests: one fetches FSE/DSE party names
 * for the employee spinner, and the other fetches the unfiltered received list. The filter sheet
 * turns its spinner and date choices into source, employee and date-range strings. It passes them
 * through applyFilter to loadReceivedStoke, which rebuilds the adapter. Each request outcome
 * switches the loading, error, empty and list views so that one of them is visible.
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
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.RequestObject;
import com.brivitra.r_sales.models.stoke.stokeparty.Payload;
import com.brivitra.r_sales.models.stoke.stokeparty.StokePartyRequest;
import com.brivitra.r_sales.models.stoke.stokeparty.StokePartyResponse;
import com.brivitra.r_sales.models.stoke.stokereceived.AaDatum;
import com.brivitra.r_sales.models.stoke.stokereceived.StokeReceivedResponse;

import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.adapter.stoke.StokeReceivedAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class ReceivedStokeFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "StokeReceived";

    public View rootView;
    public RecyclerView recyclerView;
    public LinearLayout loadingLayout, errorLayout, emptyLayout;
    public ImageView backButton, filterButton;
    public TextView errorMessage;
    /**
     * Replaced by the server's list on each non-empty response and then reversed in place, so it
     * holds the rows in the order the adapter shows them.
     */
    public List<AaDatum> receivedList;
    /**
     * Index 0 of both lists is a placeholder, so every real choice sits one position above its
     * data; the apply listener relies on this offset.
     */
    public List<String> sourceTypes, employeeNames;
    /**
     * Kept in the same order as employeeNames minus its placeholder, so employee spinner index i
     * maps to parties index i - 1.
     */
    public List<com.brivitra.r_sales.models.stoke.stokeparty.Payload> parties;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the container passed in is not used for layout params.
        rootView = inflater.inflate(R.layout.fragment_received_stoke_list, null, false);
        backButton = rootView.findViewById(R.id.iv_back);
        recyclerView = rootView.findViewById(R.id.rv_received_stoke_list);
        loadingLayout = rootView.findViewById(R.id.ll_load_data);
        errorLayout = rootView.findViewById(R.id.ll_error);
        errorMessage = rootView.findViewById(R.id.tv_error_msg);
        filterButton = rootView.findViewById(R.id.iv_filter);
        emptyLayout = rootView.findViewById(R.id.ll_empty_list);
        backButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        receivedList = new ArrayList<>();
        sourceTypes = new ArrayList<>();
        employeeNames = new ArrayList<>();
        parties = new ArrayList<>();
        // The order matters: the apply listener reads index 1 as "employee" and index 2 as "firm",
        // and index 0 means no source filter.
        sourceTypes.add("Select");
        sourceTypes.add("FSE/DSE");
        sourceTypes.add("FIRM");
        // Only the placeholder exists until loadParties succeeds and appends the party names after
        // it.
        employeeNames.add("Select Employee");

        // Both requests are enqueued and run independently. The received list loads unfiltered
        // because empty strings are sent for source, employee and date range.
        loadParties();
        loadReceivedStoke("", "", "");

        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back is delegated to the host activity, which must still be attached when this
                // runs.
                getActivity().onBackPressed();

                break;

            case R.id.iv_filter:
                showFilterSheet();


                break;
        }
    }

    /**
     * Builds a fresh bottom sheet on every call, so earlier spinner and date choices are not shown
     * again when the sheet reopens. The sub-category and product sections are inflated but stay
     * hidden.
     */
    private void showFilterSheet() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.botton_sheet_stock_filter, null);
        LinearLayout receivedFrom, mseDse, subCategory, selectProduct;
        ImageView close;
        Button reset, apply;
        TextView fromDate, toDate;
        MaterialSpinner receivedFromSpinner, mseDseSpinner;
        MaterialSpinner subCategorySpinner, productSpinner;
        LinearLayout loadData;
        receivedFrom = view.findViewById(R.id.ll_received_from);
        mseDse = view.findViewById(R.id.ll_fse_dse);
        subCategory = view.findViewById(R.id.ll_sub_category);
        selectProduct = view.findViewById(R.id.ll_select_product);
        close = view.findViewById(R.id.iv_close_bsd);
        reset = view.findViewById(R.id.btn_reset);
        apply = view.findViewById(R.id.btn_apply);
        fromDate = view.findViewById(R.id.tv_from_date);
        toDate = view.findViewById(R.id.tv_to_date);
        receivedFromSpinner = view.findViewById(R.id.msp_received_from);
        mseDseSpinner = view.findViewById(R.id.msp_mse_dse);
        subCategorySpinner = view.findViewById(R.id.msp_sub_category);
        productSpinner = view.findViewById(R.id.msp_product);
        loadData = view.findViewById(R.id.ll_load_data);

        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        // The employee row starts hidden and appears only when the "FSE/DSE" source is chosen.
        subCategory.setVisibility(View.GONE);
        selectProduct.setVisibility(View.GONE);
        loadData.setVisibility(View.GONE);
        mseDse.setVisibility(View.GONE);

        close.setOnClickListener(v -> {
            dialog.dismiss();
        });

        fromDate.setOnClickListener(v -> {
            showDatePicker(fromDate);

        });

        toDate.setOnClickListener(v -> {
            showDatePicker(toDate);
        });

        receivedFromSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, sourceTypes));
        receivedFromSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // Position 1 is "FSE/DSE", the only source with a specific employee to pick;
                // "Select" and "FIRM" both hide the row.
                if (position > 0) {
                    if (position == 1)
                        mseDse.setVisibility(View.VISIBLE);
                    else
                        mseDse.setVisibility(View.GONE);
                } else {
                    mseDse.setVisibility(View.GONE);
                }
            }
        });

        // The adapter gets the shared employeeNames list, so its entries are whatever loadParties
        // has appended by the time the sheet opens.
        mseDseSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, employeeNames));
        mseDseSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {

            }
        });

        // Reset returns both spinners to their placeholders and clears the dates, which apply then
        // treats as no filter.
        reset.setOnClickListener(v -> {
            mseDseSpinner.setSelectedIndex(0);
            receivedFromSpinner.setSelectedIndex(0);
            fromDate.setText(null);
            toDate.setText(null);
            mseDse.setVisibility(View.INVISIBLE);
        });

        apply.setOnClickListener(v -> {

            // An empty string leaves that filter unset in the request built by loadReceivedStoke.
            String source = "", employee = "", fromToDate = "";

            // The employee index is read only when "FSE/DSE" is chosen, the one source that shows
            // the employee spinner.
            if (receivedFromSpinner.getSelectedIndex() > 0) {
                source = receivedFromSpinner.getSelectedIndex() == 1 ? "employee" : "firm";
                // Example: employee spinner index 3 is the third real name, so parties.get(2)
                // supplies its firm user id.
                employee = receivedFromSpinner.getSelectedIndex() == 1 && mseDseSpinner.getSelectedIndex() != 0 ? parties.get(mseDseSpinner.getSelectedIndex() - 1).getFirmuserId() : "";
            }

            String from = fromDate.getText().toString().isEmpty() ? "" : fromDate.getText().toString();
            String to = toDate.getText().toString().isEmpty() ? "" : toDate.getText().toString();

            // A range is sent only when both dates are picked, joined as "from - to". If only one
            // date is set, no date filter is sent.
            fromToDate = from.equalsIgnoreCase("") || to.equalsIgnoreCase("") ? "" : from + " - " + to;

            // Inside the lambda, this is the enclosing fragment, so the reload runs on the same
            // instance whose views are on screen.
            applyFilter(this, source, employee, fromToDate);

            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Requests the name field of firm users, limited to FSE/DSE and excluding the current user. On
     * success it fills parties and employeeNames.
     */
    private void loadParties() {
        StokePartyRequest sr = new StokePartyRequest();
        sr.setSelectField("name");
        // Long.parseLong("1") yields 1L, which is the flag value sent for both options.
        sr.setOnlyDseFse(Long.parseLong("1"));  //for fse/dse employees
        sr.setExcludeMe(Long.parseLong("1"));

        ApiClient.getService().getStokeParties(sr, ApiEndpoints.firmUsersGetRows).enqueue(new Callback<StokePartyResponse>() {
            @Override
            public void onFailure(Call<StokePartyResponse> call, Throwable t) {
                t.printStackTrace();
                Snackbar.make(rootView, "" + t.getMessage(), Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<StokePartyResponse> call, Response<StokePartyResponse> response) {
                if (response.code() == 200) {
                    // Names are appended in payload order right after the placeholder, which keeps
                    // parties aligned with the employee spinner indices.
                    parties = response.body().getPayload();
                    for (Payload p : response.body().getPayload()) {
                        employeeNames.add(p.getName());
                    }

                } else {
                    // Any non-200 response is read as JSON and its "message" shown in a Snackbar;
                    // a body that cannot be parsed is only logged.
                    try {
                        String string = response.errorBody().string();
                        JSONObject json_data = null;

                        json_data = new JSONObject(string);
                        Snackbar.make(rootView, json_data.getString("message"), Snackbar.LENGTH_LONG).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }

    /**
     * Wraps one key/value pair as a RequestObject; loadReceivedStoke sends the list of these as
     * the request body.
     */
    private Object createParam(String key, String value) {
        RequestObject p = new RequestObject();
        p.setName(key);
        p.setValue(value);
        return p;
    }

    /**
     * Requests the received list with the given filters, where empty strings mean unfiltered. It
     * shows the loading view until the callback picks the list, empty, or error view.
     */
    private void loadReceivedStoke(String sourceType, String employee, String fromToDate) {

        errorLayout.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        // Hiding the empty view here clears it from a previous empty result before the new outcome
        // is known.
        emptyLayout.setVisibility(View.GONE);
        List<Object> req = new ArrayList<>();
        // Asks for rows 0 to 1999 in one page, so at most 2000 entries are shown and no further
        // pages are requested.
        req.add(createParam("iDisplayStart", String.valueOf(0)));
        req.add(createParam("iDisplayLength", String.valueOf(2000)));
        req.add(createParam("source_type", sourceType));
        req.add(createParam("employee", employee));
        req.add(createParam("from_to_date", fromToDate));

        ApiClient.getService().postList(req, ApiEndpoints.stockReceivedList).enqueue(new Callback<StokeReceivedResponse>() {
            @Override
            public void onResponse(Call<StokeReceivedResponse> call, Response<StokeReceivedResponse> response) {
                if (response.code() == 200) {
                    // A zero-size list shows the empty view instead of an adapter, leaving any
                    // earlier list hidden.
                    if (response.body().getPayload().getAaData().size() > 0) {
                        receivedList = response.body().getPayload().getAaData();
                        // The returned list is reversed in place, so the last row the server sends
                        // is shown first.
                        Collections.reverse(receivedList);
                        StokeReceivedAdapter adapter = new StokeReceivedAdapter(getActivity(), receivedList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(adapter);

                        errorLayout.setVisibility(View.INVISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.INVISIBLE);
                    } else {
                        errorLayout.setVisibility(View.INVISIBLE);
                        recyclerView.setVisibility(View.INVISIBLE);
                        emptyLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.INVISIBLE);
                    }
                } else {

                    // For non-200 responses the server's JSON "message" becomes the error text. If
                    // parsing fails, the error view still shows with its previous text.
                    Log.d(TAG, "GET STATEMENT ERROR");
                    try {
                        String s = response.errorBody().string();
                        JSONObject object = new JSONObject(s);
                        Log.d(TAG, "Responce   " + object.getString("message"));
                        errorMessage.setText(object.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    errorLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.INVISIBLE);
                    loadingLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Call<StokeReceivedResponse> call, Throwable t) {
                // A network or conversion failure shows the throwable's message both in the error
                // view and in a Snackbar.
                Log.d(TAG, "GET STATEMENT FAILED");
                t.printStackTrace();
                errorLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
                loadingLayout.setVisibility(View.INVISIBLE);
                errorMessage.setText(t.getMessage());
                Snackbar.make(rootView, "" + t.getMessage(), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Opens a date dialog starting at today and writes the picked date into dateText as
     * day/month/year without zero padding.
     */
    public void showDatePicker(TextView dateText) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener callback = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                // monthOfYear is zero-based, hence +1. Example: day 5 with monthOfYear 2 gives
                // text starting "5/3/".
                String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                dateText.setText(date);

            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), callback, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        datePickerDialog.show();
    }

    // Reloads the list with the filter chosen in the bottom sheet.
    public static void applyFilter(ReceivedStokeFragment fragment, String source, String employee, String fromToDate) {
        fragment.loadReceivedStoke(source, employee, fromToDate);
    }
}
