/*
 * Shows a paged list of a dealer's defective-box records fetched from the API, filtered by party,
 * date range and status. Setup loads the party names and then calls refresh, which either shows
 * the full-screen loader and fetches the first page, or appends a placeholder row and fetches the
 * next page two seconds later. The fetch callback reverses each page, replaces or extends
 * dataList, moves displayStart to the list size and switches between the loader, empty and list
 * layouts. The filter dialog writes statusFilter, partyId and dateRange and sets displayStart to
 * zero before refresh, so the list restarts from its first page. Those filter strings,
 * displayStart, dataList and loadingMore are shared by the fetch callback, the scroll listener and
 * the dialogs.
 */
package app.talvovia;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.ncp.defectivebox.dealerdefectivebox.AaDatum;
import com.brivitra.r_sales.models.ncp.defectivebox.dealerdefectivebox.DealerDefectiveBoxListResponce;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.PartyDetail;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.RequestParty;
import com.brivitra.r_sales.models.request.NameValuePair;
import com.brivitra.r_sales.utility.UtilityService;
import com.brivitra.r_sales.utility.WrapContentLinearLayoutManager;

import com.google.gson.Gson;
import com.labo.kaji.fragmentanimations.MoveAnimation;
import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.report.adapter.DealerDefectiveBoxAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Also serves as the click listener for the back and filter buttons; onClick tells them apart by
 * view id.
 */
public class DealerDefectiveTalvoViaFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = DealerDefectiveTalvoViaFragment.class.getSimpleName();

    // Layout's
    public View rootView;
    public ImageButton backButton;
    public ImageButton filterButton;
    public RecyclerView recyclerView;
    public LinearLayout reportListLayout;
    public LinearLayout emptyListLayout;
    public LinearLayout loaderLayout;

    // Class / Objects
    public Context context;
    public DealerDefectiveBoxAdapter adapter;
    public List<AaDatum> dataList;
    public List<String> statusList;
    public LinearLayoutManager layoutManager;
    public ArrayList<String> partyNames;
    public ArrayList<Payload> partyList;
    // use for pagination
    public int displayStart = 0;
    public int pageLength = 5;
    /**
     * Set true by the scroll listener once a next-page load starts and cleared only when a page
     * with rows arrives, so after an empty page further scrolling requests nothing more.
     */
    public boolean loadingMore = false;
    /**
     * Runs the delayed next-page fetch on the UI thread; a first-page refresh clears its queue so
     * a pending next-page fetch cannot run after the filters are reset.
     */
    private final Handler loadMoreHandler = new Handler(Looper.getMainLooper());

    /**
     * Sent as from_to_date in the "dd/MM/yyyy - dd/MM/yyyy" form built by the filter dialog; empty
     * means no date filter, as do empty statusFilter and partyId for their fields.
     */
    public String dateRange = "";
    public String statusFilter = "";
    public String partyId = "";
    /**
     * Hold the picker choices only while the filter dialog is open; each opening clears them,
     * while dateRange keeps the last applied range.
     */
    public String fromDate = "";
    public String toDate = "";

    /**
     * Enter and exit pass different direction arguments to MoveAnimation; both run for 200 ms.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return MoveAnimation.create(4, true, 200);
        } else {
            return MoveAnimation.create(3, false, 200);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied; the activity
        // is kept as context for the dialogs created later.
        rootView = inflater.inflate(R.layout.fragment_dealer_defective_box_report, null, false);
        context = getActivity();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backButton = view.findViewById(R.id.ib_navigation_back);
        recyclerView = view.findViewById(R.id.rv_defective_box_list);
        reportListLayout = view.findViewById(R.id.ll_report_list);
        emptyListLayout = view.findViewById(R.id.ll_empty_list);
        loaderLayout = view.findViewById(R.id.ll_loader);
        filterButton = view.findViewById(R.id.ib_filter);

        // Runs only after every view above is found, because refresh changes the visibility of the
        // loader, empty and list layouts straight away.
        setupViews();
    }

    private void setupViews() {

        layoutManager = new LinearLayoutManager(getActivity());
        partyNames = new ArrayList<>();
        partyList = new ArrayList<>();
        dataList = new ArrayList<>();
        statusList = new ArrayList<>();
        // Position 0 is a prompt that maps to no status filter; positions 1 to 4 are sent as "0"
        // to "3" by the spinner listener in showFilterDialog.
        statusList.add("Select Status");
        statusList.add("Pending");
        statusList.add("Shipped");
        statusList.add("Accepted");
        statusList.add("Rejected");

        // loadParties is asynchronous, so the first page may arrive before the party names;
        // refresh starts at displayStart 0 and therefore shows the loader and fetches page one.
        setClickListeners();
        loadParties();
        refresh();
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this::onClick);
        filterButton.setOnClickListener(this::onClick);
    }

    /**
     * On code 200 each payload entry is appended to partyList and its name to partyNames at the
     * same index, which the party picker relies on to turn a chosen name back into a hash id.
     */
    private void loadParties() {

        RequestParty requestParty = new RequestParty();
        requestParty.setSelectField("name");
        requestParty.setIncludeSystemDefined(0);
        requestParty.setIncludePartytype(1);
        requestParty.setIncludeOutstandingLimit(1);

        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getParties(requestParty, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody body) {
                    // Status 1 means the call went through; the untyped object is turned into
                    // PartyDetail by writing it to JSON with Gson and reading it back.
                    if (body.getStatus() == 1) {
                        Gson gson = new Gson();
                        PartyDetail partyDetail = gson.fromJson(gson.toJson(body.getObject()), PartyDetail.class);

                        if (partyDetail.getPayload() != null) {
                            if (partyDetail.getMessage().equalsIgnoreCase("Session Expired")) {
                                UtilityService.showToastMsg(getActivity(), "Your Session Expired\nPlease login again ...!");
                            } else if (partyDetail.getCode() == 200) {

                                for (int i = 0; i < partyDetail.getPayload().size(); i++) {
                                    partyList.add(partyDetail.getPayload().get(i));
                                    partyNames.add(partyDetail.getPayload().get(i).getName());
                                }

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
     * Sends the paging offset and size with the current filter fields; the callback decides from
     * displayStart whether the rows start a new list or extend it.
     */
    public void fetchDefectiveBoxList() {

        List<NameValuePair> nameValuePairList = new ArrayList<>();
        nameValuePairList.add(new NameValuePair("iDisplayStart", String.valueOf(displayStart)));
        nameValuePairList.add(new NameValuePair("iDisplayLength", String.valueOf(pageLength)));
        nameValuePairList.add(new NameValuePair("party", String.valueOf(partyId)));
        nameValuePairList.add(new NameValuePair("from_to_date", String.valueOf(dateRange)));
        nameValuePairList.add(new NameValuePair("status", String.valueOf(statusFilter)));

        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getDealerDefectiveBoxList(nameValuePairList, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody body) {
                    // The reply can come after the fragment has left its activity; returning here
                    // keeps the callback away from dialogs and views that need one.
                    if (getActivity() == null) {
                        return;
                    }
                    if (body.getStatus() == 1) {

                        Gson gson = new Gson();
                        DealerDefectiveBoxListResponce response = gson.fromJson(gson.toJson(body.getObject()), DealerDefectiveBoxListResponce.class);
                        try {
                            if (response.getPayload() != null) {
                                if (response.getMessage().equalsIgnoreCase("Session Expired")) {
                                    showError("Session Expired!");
                                } else {
                                    if (response.getCode() == 200) {
                                        if (response.getPayload().getAaData().size() > 0) {
                                            // Reverses rows within this page only; pages are still
                                            // appended in arrival order, so a page of a, b, c is
                                            // shown as c, b, a after the rows already loaded.
                                            Collections.reverse(response.getPayload().getAaData());
                                            // A first page builds a new adapter and replaces every
                                            // scroll listener, so repeated first-page loads after
                                            // filtering or reset don't stack listeners that would
                                            // each request pages.
                                            if (displayStart == 0) {
                                                adapter = new DealerDefectiveBoxAdapter(getActivity(), dataList);
                                                recyclerView.setAdapter(adapter);
                                                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                                                recyclerView.clearOnScrollListeners();
                                                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                    @Override
                                                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                                        super.onScrolled(recyclerView, dx, dy);
                                                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                                        // loadingMore stops repeated bottom-of-list scroll
                                                        // events from requesting the same page again. It is
                                                        // cleared when a page arrives with rows.
                                                        if (!loadingMore) {
                                                            // Fires when the last row is fully visible: with 5
                                                            // rows, position 4 showing calls refresh, which
                                                            // appends the loading row, and loadingMore then
                                                            // blocks further calls until rows arrive.
                                                            if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == dataList.size() - 1) {
                                                                //bottom of list!
                                                                refresh();
                                                                loadingMore = true;
                                                            }
                                                        }
                                                    }
                                                });

                                                // dataList now refers to the page's own list; the
                                                // adapter is pointed at it through setItems below,
                                                // and later pages are added into this same list.
                                                dataList = response.getPayload().getAaData();
                                                loadingMore = false;
                                            } else {
                                                dataList.addAll(response.getPayload().getAaData());
                                                loadingMore = false;
                                            }

                                            // Counted after removeLoadingItem has taken out the
                                            // placeholder, so the offset covers real rows only.
                                            displayStart = dataList.size();
                                            adapter.setItems(dataList);

                                            loaderLayout.setVisibility(View.GONE);
                                            emptyListLayout.setVisibility(View.GONE);
                                            reportListLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            loaderLayout.setVisibility(View.GONE);
                                            if (displayStart == 0) {
                                                emptyListLayout.setVisibility(View.VISIBLE);
                                                reportListLayout.setVisibility(View.GONE);
                                            } else {
                                                adapter.setItems(dataList);
                                                reportListLayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        showError("Something went wrong...!");
                                    }
                                }
                            } else {
                                showError("Not Get Any Response from Server, Please try again..!");
                            }
                        } catch (NullPointerException n) {
                            showError("Something went wrong...!");
                            n.printStackTrace();
                        }
                    } else {
                        showError("Something went wrong, check internet connection and Please try again..!");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_navigation_back:
                getActivity().onBackPressed();
                break;
            case R.id.ib_filter:
                showFilterDialog();
                break;
        }
    }

    /**
     * Hides all three layouts so only the dialog is visible; it cannot be cancelled, so the user
     * must go back or retry. Retry calls refresh with displayStart unchanged, so it reloads page
     * one at zero, or else appends the loading row and fetches the same offset again.
     */
    public void showError(String message) {
        loaderLayout.setVisibility(View.GONE);
        emptyListLayout.setVisibility(View.GONE);
        reportListLayout.setVisibility(View.GONE);

        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_api_exception);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        Button btnGoBack = dialog.findViewById(R.id.btn_go_back);
        Button btnTryAgain = dialog.findViewById(R.id.btn_try_again);
        TextView errorStatus = dialog.findViewById(R.id.tv_error_status);
        TextView errorMessage = dialog.findViewById(R.id.tv_error_message);
        errorMessage.setText(message);

        dialog.show();

        //go back click
        btnGoBack.setOnClickListener(v -> {
            dialog.dismiss();
            getActivity().onBackPressed();
        });

        btnTryAgain.setOnClickListener(v -> {
            dialog.dismiss();
            refresh();
        });
    }

    /**
     * With displayStart 0 the whole list is hidden behind the loader and fetched at once;
     * otherwise a null entry is appended as the in-list loading row and the fetch waits 2000 ms
     * via removeLoadingItem.
     */
    public void refresh() {
        if (displayStart == 0) {
            emptyListLayout.setVisibility(View.GONE);
            reportListLayout.setVisibility(View.GONE);
            loaderLayout.setVisibility(View.VISIBLE);
            loadMoreHandler.removeCallbacksAndMessages(null);
            fetchDefectiveBoxList();
        } else {
            dataList.add(null);
            adapter.notifyItemInserted(dataList.size() - 1);

            //handler to show loading item in a list and delay loading of the next page
            loadMoreHandler.postDelayed(() -> {
                removeLoadingItem();
            }, 2000);
        }
    }

    /**
     * Takes away the last entry, which is the null added by refresh, then fetches with
     * displayStart unchanged. Example: 5 rows plus the placeholder is 6 entries; index 5 is
     * removed and notified, leaving 5, which equals displayStart.
     */
    private void removeLoadingItem() {
        dataList.remove(dataList.size() - 1);
        int scrollPosition = dataList.size();
        adapter.notifyItemRemoved(scrollPosition);
        fetchDefectiveBoxList();
    }

    /**
     * A full-size dialog pinned to the top with no dimming. Spinner and party choices are written
     * to the fields as they are made, so they also apply to later fetches, including next-page
     * loads, even if the dialog is closed with the close icon.
     */
    public void showFilterDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.botton_sheet_dealer_defective_box_filter);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);

        Button btnReset = (Button) dialog.findViewById(R.id.btn_reset);
        Button btnFilter = (Button) dialog.findViewById(R.id.btn_filter);
        TextView tvFromDate = (TextView) dialog.findViewById(R.id.tv_from);
        TextView tvToDate = (TextView) dialog.findViewById(R.id.tv_to);
        MaterialSpinner spnStatus = (MaterialSpinner) dialog.findViewById(R.id.sp_status);
        AutoCompleteTextView
                actvPartyName = dialog.findViewById(R.id.actv_party_name);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.show();

        fromDate = "";
        toDate = "";

        //bind data to status spinner
        spnStatus.setAdapter(new ArrayAdapter(context, R.layout.support_simple_spinner_dropdown_item, statusList));
        // Position 0 is the prompt and clears the filter; otherwise the index is shifted down by
        // one, so "Shipped" at position 2 is sent as "1".
        spnStatus.setOnItemSelectedListener((view, position, id, item) -> {
            if (position <= 0) {
                statusFilter = "";
            } else {
                statusFilter = "" + (position - 1);
            }

        });

        actvPartyName.setAdapter(new ArrayAdapter<String>(context, R.layout.support_simple_spinner_dropdown_item, partyNames));
        // The position given is within the filtered dropdown, not partyNames, so the item's text
        // is looked up with indexOf; if two parties share a name, the first one's hash id is used.
        actvPartyName.setOnItemClickListener((a, v, position, id) -> {
            int indexOf = partyNames.indexOf(a.getItemAtPosition(position));
            partyId = partyList.get(indexOf).getHashId();
        });

        //cancel
        ivClose.setOnClickListener(v -> dialog.dismiss());

        // Clears every filter and the offset, then reloads the first page before closing; fromDate
        // and toDate are left as they are.
        btnReset.setOnClickListener(v -> {
            displayStart = 0;
            statusFilter = "";
            partyId = "";
            dateRange = "";
            refresh();
            dialog.dismiss();
        });

        tvFromDate.setOnClickListener(v -> {
            showDatePicker("from", tvFromDate);
        });

        tvToDate.setOnClickListener(v -> {
            showDatePicker("to", tvToDate);
        });

        // Both dates are needed for a range. With only a from date the "To Date" toast appears;
        // with only a to date the else-if branch shows the "From Date" toast; with neither, the
        // date filter is cleared and the list reloads from its first page.
        btnFilter.setOnClickListener(v -> {
            displayStart = 0;
            if (!fromDate.equals("")) {
                if (!toDate.equals("")) {
                    dateRange = fromDate + " - " + toDate;
                    refresh();
                    dialog.dismiss();
                } else {
                    UtilityService.showToastMsg(context, "Please Select To Date.");
                }
            } else if (!toDate.equals("")) {
                if (!fromDate.equals("")) {
                    dateRange = fromDate + " - " + toDate;
                    refresh();
                    dialog.dismiss();
                } else {
                    UtilityService.showToastMsg(context, "Please Select From Date.");
                }
            } else {
                dateRange = "";
                refresh();
                dialog.dismiss();
            }
        });
    }

    /**
     * The parameter shadows the fromDate field; "from" writes this.fromDate and any other value
     * writes toDate, and the chosen date is also shown in tvDate. The picker opens on today's
     * date.
     */
    public void showDatePicker(final String fromDate, TextView tvDate) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, monthOfYear1, dayOfMonth1) -> {
            int monthOfYear = monthOfYear1;
            String sDay, sMonth;

            if (dayOfMonth1 <= 9 && dayOfMonth1 >= 0) {
                sDay = "0" + dayOfMonth1;
            } else {
                sDay = (dayOfMonth1 + "");
            }

            // The picker's month is zero-based, so one is added; day and month are padded to two
            // digits, so day 7 with month index 2 becomes "07/03/" followed by the year.
            monthOfYear = monthOfYear + 1;
            if (monthOfYear <= 9 && monthOfYear >= 0) {
                sMonth = "0" + monthOfYear;
            } else {
                sMonth = monthOfYear + "";
            }


            if (fromDate.equalsIgnoreCase("from")) {
                tvDate.setText(this.fromDate = sDay + "/" + sMonth + "/" + year);

            } else {
                tvDate.setText(toDate = sDay + "/" + sMonth + "/" + year);
            }

        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * A cancelable dialog about the internet connection whose OK button just closes it; it does
     * not change any list state.
     */
    public void showNoInternetDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_check_internet_connection);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        Button oK = dialog.findViewById(R.id.ok);
        oK.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

}
