/*
 * Shows a paged, filterable list of box service requests. onViewCreated finds the views, fills the
 * status spinner and calls loadFirstPage, which posts the first 25 rows to getBoxServiceList and
 * installs a fresh adapter and scroll listener. When the last row is fully visible, the listener
 * calls fetchNextPage; after a 2 second delay it asks for the next rows, starting at
 * displayedCount, and appends them. The filter panel stages a date range and a status, and the
 * filter button reloads from the first page. The fields boxServices, displayedCount,
 * isLoadingMore, dateRange and appliedStatusFilter are shared by every request and callback, all
 * of which run through the main-thread views.
 */
package app.ralraria;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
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
import com.brivitra.r_sales.models.SerializedObject;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.ncp.boxservice.boxservicelist.AaDatum;
import com.brivitra.r_sales.models.ncp.boxservice.boxservicelist.BoxServiceListResponce;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.UtilityService;
import com.brivitra.r_sales.utility.WrapContentLinearLayoutManager;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.adapter.boxservice.BoxServiceAdapter;
import com.google.gson.Gson;
import com.labo.kaji.fragmentanimations.MoveAnimation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoxServiceListFragment extends Fragment implements View.OnClickListener
{

    private static final String TAG = BoxServiceListFragment.class.getSimpleName();
    public View rootView;
    public Context context;
    public ImageView backIcon,addBoxIcon, filterIcon,closeFilterIcon;
    public RecyclerView serviceList;
    public LinearLayout loaderLayout, noRecordLayout,filterLayout;
    public TextView fromDateText,toDateText;
    public MaterialSpinner statusSpinner;
    public Button filterButton;
    public BoxServiceAdapter adapter;
    public List<String> statusList;
    /**
     * Rows shown by the adapter, in order. While a next page is pending, a trailing null
     * placeholder is added at the end of this list. loadFirstPage replaces the whole list on each
     * successful non-empty response.
     */
    public List<AaDatum> boxServices;
    /**
     * Count of real rows loaded so far, and the iDisplayStart offset of the next page request. It
     * is reset to 0 before each first-page load and grows by each page's row count.
     */
    public int displayedCount = 0;
    /**
     * Set once a bottom-of-list fetch starts and cleared when any response to it arrives, so
     * onScrolled starts at most one next-page fetch at a time.
     */
    public boolean isLoadingMore = false;
    public boolean userScrolled = false;
    /**
     * Index of the first appended row of the last page and one past its last row, set only in the
     * next-page response.
     */
    public int pageStart, pageEnd;
    /**
     * dateRange is sent as from_to_date, either empty or "dd/MM/yyyy - dd/MM/yyyy" as built by the
     * filter button. statusFilter is the status staged by the spinner, empty or the selected index
     * minus one.
     */
    public String dateRange = "",statusFilter="";
    /**
     * The statusFilter copied at the start of each first-page load, so later pages ask for the
     * same status as the first page even if the spinner was changed since.
     */
    private String appliedStatusFilter = "";
    /**
     * The Handler uses the looper of the thread that creates the fragment, so the delayed
     * next-page runnable runs there. Its pending callbacks are removed on reload and in
     * onDestroyView.
     */
    private final Handler nextPageHandler = new Handler();
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        // Entering and leaving use different direction constants of MoveAnimation, with the same
        // 200 value passed to both.
        if(enter){
            return MoveAnimation.create(4, enter, 200);
        }else
            return MoveAnimation.create(3, enter, 200);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflating with a null parent gives a detached root view, which is returned for the
        // fragment to attach.
        rootView = inflater.inflate(R.layout.fragment_box_services, null, false);
        context = getActivity();
        return rootView;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        backIcon = view.findViewById(R.id.iv_back);
        addBoxIcon = view.findViewById(R.id.iv_add_box);
        filterIcon = view.findViewById(R.id.iv_filter_list);
        serviceList = view.findViewById(R.id.rv_box_service_list);
        loaderLayout = view.findViewById(R.id.ll_loader);
        noRecordLayout = view.findViewById(R.id.ll_no_record);
        filterLayout = view.findViewById(R.id.view_filter);
        closeFilterIcon = view.findViewById(R.id.iv_close_filter_view);
        fromDateText = view.findViewById(R.id.tv_from);
        toDateText = view.findViewById(R.id.tv_to);
        statusSpinner = view.findViewById(R.id.sp_status);
        filterButton = view.findViewById(R.id.btn_filter_list);

        //filling spinner with the status options
        statusList = new ArrayList<>();
        // Index 0 is a placeholder that means no status filter, so the real statuses sit at
        // spinner indexes 1 to 4.
        statusList.add("Select Status");
        statusList.add("Requested");
        statusList.add("Submitted");
        statusList.add("Accepted");
        statusList.add("Rejected");

        ArrayAdapter statusAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.support_simple_spinner_dropdown_item,
                statusList);
        statusSpinner.setAdapter(statusAdapter);


        // set listener
        statusSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(MaterialSpinner spinner, int position, long id, Object item)
            {
                // Index 0 clears the staged status. Any other position is sent as position minus
                // one, so picking "Submitted" at position 2 stages "1". Nothing is requested here;
                // the value is used only when loadFirstPage copies it.
                if(statusSpinner.getSelectedIndex() != 0)
                    statusFilter = ""+(position-1);
                else
                    statusFilter = "";
            }
        });

        // Listeners are set before the first load, so the views respond while the loader is
        // showing.
        registerClickListeners();
        loadFirstPage();
    }

    @Override
    public void onDestroyView()
    {
        // Drops a pending next-page runnable, so it does not run against this fragment after its
        // views are destroyed.
        nextPageHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void registerClickListeners()
    {
        // Each view routes to the same onClick, which tells them apart by view id.
        backIcon.setOnClickListener(this::onClick);
        addBoxIcon.setOnClickListener(this::onClick);
        filterIcon.setOnClickListener(this::onClick);
        closeFilterIcon.setOnClickListener(this::onClick);
        filterButton.setOnClickListener(this::onClick);
        fromDateText.setOnClickListener(this::onClick);
        toDateText.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // Back hands the press to the hosting activity.
            case R.id.iv_back : getActivity().onBackPressed(); break;
            case R.id.iv_add_box :
                    // With FLAG_ACTIVITY_CLEAR_TOP, if a ServiceControler is already in the task,
                    // the activities above it are cleared instead of stacking a new copy. The
                    // "service" extra is passed as given.
                    Intent intent = new Intent(getActivity(), ServiceControler.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("service", "ralraria");
                    startActivity(intent); break;
            case R.id.iv_filter_list :
                    // Only shows the panel and its close icon. The staged values are kept until
                    // the filter or close button is pressed.
                    filterLayout.setVisibility(View.VISIBLE);
                    closeFilterIcon.setVisibility(View.VISIBLE);
                    break;
            case R.id.btn_filter_list :
                    // The date texts still show the placeholders "from" and "to" (any case) until
                    // a date is picked. If both are picked, the range is set and the list reloads.
                    // If only one is picked, a toast asks for the other and nothing is reloaded.
                    filterButton.setAnimation(UtilityService.createAnimation(context,R.anim.bounce));
                    if(!fromDateText.getText().toString().equalsIgnoreCase("from")){
                        if(!toDateText.getText().toString().equalsIgnoreCase("to")){
                            filterLayout.setVisibility(View.GONE);
                            closeFilterIcon.setVisibility(View.GONE);
                            dateRange = fromDateText.getText() + " - " + toDateText.getText();
                            loadFirstPage();
                        }else
                            UtilityService.showToastMsg(context,"Please Select To Date.");

                    }else {
                        // When the from date is unset but the to date is set, the request is
                        // refused with a toast. When both are unset, the date filter is cleared
                        // and the list reloads with only the status.
                        if(!toDateText.getText().toString().equalsIgnoreCase("to")){
                            if(!fromDateText.getText().toString().equalsIgnoreCase("from")){
                                filterLayout.setVisibility(View.GONE);
                                closeFilterIcon.setVisibility(View.GONE);
                                dateRange = fromDateText.getText() + " - " + toDateText.getText();
                                loadFirstPage();
                            }else
                                UtilityService.showToastMsg(context,"Please Select From Date.");
                        }
                        else {
                            // Clearing dateRange makes from_to_date go out as an empty value, so
                            // only the staged status filters the list.
                            dateRange = "" ;
                            filterLayout.setVisibility(View.GONE);
                            closeFilterIcon.setVisibility(View.GONE);
                            loadFirstPage();
                        }
                    }
                    break;
            // Each date text opens a picker that writes the chosen date back into that same text.
            case R.id.tv_from  : showDatePicker("from"); break;
            case R.id.tv_to : showDatePicker("to"); break;
            // Closing the panel puts the placeholder texts and status index back, and statusFilter
            // back to the status last applied. dateRange is not touched here.
            case R.id.iv_close_filter_view :
                    fromDateText.setText("from");
                    toDateText.setText("to");
                    statusSpinner.setSelectedIndex(0);
                    statusFilter = appliedStatusFilter;
                    filterLayout.setVisibility(View.GONE);
                    closeFilterIcon.setVisibility(View.GONE);
                    break;

        }
    }
    /**
     * Loads the first page with the current filters and rebuilds the list. It runs from
     * onViewCreated, the filter button and the error dialog's retry. The view and field resets
     * come before the request, so a reload starts from a loader and zero rows whatever state came
     * before.
     */
    private  void loadFirstPage()
    {
        // INVISIBLE rather than GONE keeps the list's layout space while the loader shows.
        loaderLayout.setVisibility(View.VISIBLE);
        serviceList.setVisibility(View.INVISIBLE);
        noRecordLayout.setVisibility(View.GONE);
        filterLayout.setVisibility(View.GONE);
        closeFilterIcon.setVisibility(View.GONE);
        // Clearing the flag and the count before the request means the first-page response starts
        // paging again from its own row count.
        displayedCount = 0;
        isLoadingMore = false;
        // Cancels a pending next-page fetch, so rows for an older filter are not requested and
        // appended after this reload.
        nextPageHandler.removeCallbacksAndMessages(null);
        // From here on, next pages use this status, while statusFilter can be restaged in the
        // panel.
        appliedStatusFilter = statusFilter;
        List<Object> objectList = new ArrayList();
        // Name/value pairs for 13 columns, starting at row 0, 25 rows long, sorted on column 11
        // descending, with the date range and the status added at the end. dateRange and
        // statusFilter are spliced in as raw text inside quoted JSON strings.
        String body = "[{\"name\":\"sEcho\",\"value\":1},{\"name\":\"iColumns\",\"value\":13},"
                + "{\"name\":\"sColumns\",\"value\":\",,,,,,,,,,,,\"},{\"name\":\"iDisplayStart\","
                + "\"value\":0},{\"name\":\"iDisplayLength\",\"value\":25},"
                + "{\"name\":\"mDataProp_0\",\"value\":\"Request No\"},"
                + "{\"name\":\"sSearch_0\",\"value\":\"\"},{\"name\":\"bRegex_0\","
                + "\"value\":false},{\"name\":\"bSearchable_0\",\"value\":true},"
                + "{\"name\":\"bSortable_0\",\"value\":false},"
                + "{\"name\":\"mDataProp_1\",\"value\":\"Date\"},"
                + "{\"name\":\"sSearch_1\",\"value\":\"\"},{\"name\":\"bRegex_1\","
                + "\"value\":false},{\"name\":\"bSearchable_1\",\"value\":true},"
                + "{\"name\":\"bSortable_1\",\"value\":false},"
                + "{\"name\":\"mDataProp_2\",\"value\":\"Vendor SR No\"},"
                + "{\"name\":\"sSearch_2\",\"value\":\"\"},{\"name\":\"bRegex_2\","
                + "\"value\":false},{\"name\":\"bSearchable_2\",\"value\":true},"
                + "{\"name\":\"bSortable_2\",\"value\":false},"
                + "{\"name\":\"mDataProp_3\",\"value\":\"Customer ID\"},"
                + "{\"name\":\"sSearch_3\",\"value\":\"\"},{\"name\":\"bRegex_3\","
                + "\"value\":false},{\"name\":\"bSearchable_3\",\"value\":true},"
                + "{\"name\":\"bSortable_3\",\"value\":false},"
                + "{\"name\":\"mDataProp_4\",\"value\":\"Service Type\"},"
                + "{\"name\":\"sSearch_4\",\"value\":\"\"},{\"name\":\"bRegex_4\","
                + "\"value\":false},{\"name\":\"bSearchable_4\",\"value\":true},"
                + "{\"name\":\"bSortable_4\",\"value\":false},"
                + "{\"name\":\"mDataProp_5\",\"value\":\"Old Box No\"},"
                + "{\"name\":\"sSearch_5\",\"value\":\"\"},{\"name\":\"bRegex_5\","
                + "\"value\":false},{\"name\":\"bSearchable_5\",\"value\":true},"
                + "{\"name\":\"bSortable_5\",\"value\":false},"
                + "{\"name\":\"mDataProp_6\",\"value\":\"Old Box Type\"},"
                + "{\"name\":\"sSearch_6\",\"value\":\"\"},{\"name\":\"bRegex_6\","
                + "\"value\":false},{\"name\":\"bSearchable_6\",\"value\":true},"
                + "{\"name\":\"bSortable_6\",\"value\":false},"
                + "{\"name\":\"mDataProp_7\",\"value\":\"New Box No\"},"
                + "{\"name\":\"sSearch_7\",\"value\":\"\"},{\"name\":\"bRegex_7\","
                + "\"value\":false},{\"name\":\"bSearchable_7\",\"value\":true},"
                + "{\"name\":\"bSortable_7\",\"value\":false},"
                + "{\"name\":\"mDataProp_8\",\"value\":\"New Box Type\"},"
                + "{\"name\":\"sSearch_8\",\"value\":\"\"},{\"name\":\"bRegex_8\","
                + "\"value\":false},{\"name\":\"bSearchable_8\",\"value\":true},"
                + "{\"name\":\"bSortable_8\",\"value\":false},"
                + "{\"name\":\"mDataProp_9\",\"value\":\"Warranty\"},"
                + "{\"name\":\"sSearch_9\",\"value\":\"\"},{\"name\":\"bRegex_9\","
                + "\"value\":false},{\"name\":\"bSearchable_9\",\"value\":true},"
                + "{\"name\":\"bSortable_9\",\"value\":false},"
                + "{\"name\":\"mDataProp_10\",\"value\":\"Status\"},"
                + "{\"name\":\"sSearch_10\",\"value\":\"\"},{\"name\":\"bRegex_10\","
                + "\"value\":false},{\"name\":\"bSearchable_10\",\"value\":true},"
                + "{\"name\":\"bSortable_10\",\"value\":true},"
                + "{\"name\":\"mDataProp_11\",\"value\":\"Added On\"},"
                + "{\"name\":\"sSearch_11\",\"value\":\"\"},{\"name\":\"bRegex_11\","
                + "\"value\":false},{\"name\":\"bSearchable_11\",\"value\":true},"
                + "{\"name\":\"bSortable_11\",\"value\":true},"
                + "{\"name\":\"mDataProp_12\",\"value\":\"Action\"},"
                + "{\"name\":\"sSearch_12\",\"value\":\"\"},{\"name\":\"bRegex_12\","
                + "\"value\":false},{\"name\":\"bSearchable_12\",\"value\":true},"
                + "{\"name\":\"bSortable_12\",\"value\":false},"
                + "{\"name\":\"sSearch\",\"value\":\"\"},{\"name\":\"bRegex\","
                + "\"value\":false},{\"name\":\"iSortCol_0\",\"value\":11},"
                + "{\"name\":\"sSortDir_0\",\"value\":\"desc\"},{\"name\":"
                + "\"iSortingCols\",\"value\":1},{\"name\":\"from_to_date\",\"value\":\"" + dateRange + "\"},{\"name\":\"status\",\"value\":\"" + statusFilter + "\"}]";

        try {
            // Each element becomes a SerializedObject whose value is the toString of the JSON
            // value, so 1 and false are sent as "1" and "false". If parsing throws, the exception
            // is only printed and the request goes out with the entries added before that, none if
            // the array constructor itself fails.
            JSONArray jsonArray = new JSONArray(body);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                SerializedObject serObj = new SerializedObject();
                serObj.setName(obj.get("name").toString());
                if (obj.has("value"))
                    serObj.setValue(obj.get("value").toString());
                objectList.add(serObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The list is handed to the API client with a listener. Any exception thrown while
            // starting the call is only printed.
            ApiClientHolder.getInstance(getActivity()).getApiClient().getBoxServiceList(objectList,new ResponseListener()
            {
                @Override
                public void onResponse(ResponseBody response)
                {
                    // A null activity means the fragment is no longer attached, so the response is
                    // dropped before any view or dialog is touched.
                    if (getActivity() == null) {
                        return;
                    }
                    // Status 1 counts as a delivered response. Any other status opens the error
                    // dialog.
                    if(response.getStatus() == 1)
                    {
                        Gson jsonParser = new Gson();
                        // The response object is written back to JSON and parsed again as
                        // BoxServiceListResponce, which turns whatever shape getObject returns
                        // into the typed model.
                        BoxServiceListResponce serviceListResponce = jsonParser.fromJson(jsonParser.toJson(response.getObject()),BoxServiceListResponce.class);
                        try {
                            if(serviceListResponce.getPayload() != null)
                            {
                                // The session message is checked only when a payload exists. It
                                // gives a toast and leaves the loader as it is. A null message
                                // throws and is caught below as a generic failure.
                                if(serviceListResponce.getMessage().equalsIgnoreCase("Session Expired")){
                                    UtilityService.showToastMsg(getActivity(), "Your Session is expired..!");
                                }else if(serviceListResponce.getCode() == 200){
                                    // The total is compared as the string "0", so an empty result
                                    // shows the no-record layout with no adapter change.
                                    if(serviceListResponce.getPayload().getiTotalDisplayRecords().equalsIgnoreCase("0")){
                                        loaderLayout.setVisibility(View.GONE);
                                        serviceList.setVisibility(View.INVISIBLE);
                                        noRecordLayout.setVisibility(View.VISIBLE);
                                    }else {
                                        boxServices = new ArrayList<>();
                                        boxServices = serviceListResponce.getPayload().getAaData();
                                        // The first page's size becomes the offset for the next
                                        // request. For example, 25 rows returned means the next
                                        // page asks from iDisplayStart 25.
                                        displayedCount = boxServices.size();
                                        adapter = new BoxServiceAdapter(getActivity(), boxServices);
                                        serviceList.setAdapter(adapter);
                                        serviceList.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                                        // Each reload adds a new listener. Clearing first keeps
                                        // earlier listeners from also starting next-page fetches.
                                        serviceList.clearOnScrollListeners();
                                        serviceList.addOnScrollListener(new RecyclerView.OnScrollListener(){
                                            @Override
                                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                                super.onScrollStateChanged(recyclerView, newState);
                                                if (newState ==RecyclerView.SCROLL_STATE_DRAGGING) {
                                                    userScrolled = true;
                                                }
                                            }
                                            @Override
                                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
                                            {
                                                super.onScrolled(recyclerView, dx, dy);
                                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                                if (!isLoadingMore)
                                                {
                                                    // The bottom is reached when the last fully visible
                                                    // position is the last index. With 25 rows, that
                                                    // happens when position 24 is fully shown. A missing
                                                    // layout manager skips the check.
                                                    if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition()
                                                            == boxServices.size() - 1)
                                                    {
                                                        //bottom of list!
                                                        fetchNextPage();
                                                        // fetchNextPage adds its placeholder at once, and
                                                        // the flag is set right after on the same thread, so
                                                        // further scroll events do not start a second fetch.
                                                        isLoadingMore = true;
                                                    }
                                                }
                                            }
                                        });
                                        loaderLayout.setVisibility(View.GONE);
                                        serviceList.setVisibility(View.VISIBLE);
                                        noRecordLayout.setVisibility(View.GONE);
                                    }
                                }else {
                                    // A code other than 200, with no session message, is treated
                                    // as a failure that offers going back or retrying.
                                    showErrorDialog("Something went wrong...!");
                                }
                            }
                            else{
                                showErrorDialog("Not Get Any Response from Server, Please try again..!");
                            }
                        }catch(NullPointerException e){
                            // A NullPointerException from any missing field in the parsed response
                            // lands here and is shown as a generic error.
                            showErrorDialog("Something went wrong...!");
                            e.printStackTrace();
                        }
                    }
                    else {
                        // A response with a status other than 1 is shown with a message that
                        // points at the connection.
                        showErrorDialog("Something went wrong, check internet connection and Please try again..!");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows a trailing null placeholder row, then after 2000 ms removes it and requests the rows
     * starting at displayedCount. Successful rows are appended in place and failures only show a
     * toast, so the rows already shown stay. It must be called only after loadFirstPage has set
     * boxServices and adapter.
     */
    private void fetchNextPage()
    {
        // below line is adding null to the data list.
        boxServices.add(null);
        // below line is notifying the adapter as change in the list.
        adapter.notifyItemInserted(boxServices.size() - 1);
        // the next page is requested after 2 seconds.
        nextPageHandler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                // below line is removing the null from list.
                boxServices.remove(boxServices.size() - 1);
                // below line is getting the last position.
                int scrollPosition = boxServices.size();
                // below line is notifying adapter that item is removed.
                adapter.notifyItemRemoved(scrollPosition);
                List<Object> objectList = new ArrayList();
                // The same request as the first page, except that iDisplayStart is displayedCount
                // and the status is appliedStatusFilter. dateRange is read when the runnable runs,
                // not when it was posted.
                String body =   "[{\"name\":\"sEcho\",\"value\":1},{\"name\":\"iColumns\",\"value\":13},"
                               + "{\"name\":\"sColumns\",\"value\":\",,,,,,,,,,,,\"},{\"name\":\"iDisplayStart\","
                               + "\"value\":"+displayedCount+"},{\"name\":\"iDisplayLength\",\"value\":25},"
                               + "{\"name\":\"mDataProp_0\",\"value\":\"Request No\"},"
                               + "{\"name\":\"sSearch_0\",\"value\":\"\"},{\"name\":\"bRegex_0\","
                               + "\"value\":false},{\"name\":\"bSearchable_0\",\"value\":true},"
                               + "{\"name\":\"bSortable_0\",\"value\":false},"
                               + "{\"name\":\"mDataProp_1\",\"value\":\"Date\"},"
                               + "{\"name\":\"sSearch_1\",\"value\":\"\"},{\"name\":\"bRegex_1\","
                               + "\"value\":false},{\"name\":\"bSearchable_1\",\"value\":true},"
                               + "{\"name\":\"bSortable_1\",\"value\":false},"
                               + "{\"name\":\"mDataProp_2\",\"value\":\"Vendor SR No\"},"
                               + "{\"name\":\"sSearch_2\",\"value\":\"\"},{\"name\":\"bRegex_2\","
                               + "\"value\":false},{\"name\":\"bSearchable_2\",\"value\":true},"
                               + "{\"name\":\"bSortable_2\",\"value\":false},"
                               + "{\"name\":\"mDataProp_3\",\"value\":\"Customer ID\"},"
                               + "{\"name\":\"sSearch_3\",\"value\":\"\"},{\"name\":\"bRegex_3\","
                               + "\"value\":false},{\"name\":\"bSearchable_3\",\"value\":true},"
                               + "{\"name\":\"bSortable_3\",\"value\":false},"
                               + "{\"name\":\"mDataProp_4\",\"value\":\"Service Type\"},"
                               + "{\"name\":\"sSearch_4\",\"value\":\"\"},{\"name\":\"bRegex_4\","
                               + "\"value\":false},{\"name\":\"bSearchable_4\",\"value\":true},"
                               + "{\"name\":\"bSortable_4\",\"value\":false},"
                               + "{\"name\":\"mDataProp_5\",\"value\":\"Old Box No\"},"
                               + "{\"name\":\"sSearch_5\",\"value\":\"\"},{\"name\":\"bRegex_5\","
                               + "\"value\":false},{\"name\":\"bSearchable_5\",\"value\":true},"
                               + "{\"name\":\"bSortable_5\",\"value\":false},"
                               + "{\"name\":\"mDataProp_6\",\"value\":\"Old Box Type\"},"
                               + "{\"name\":\"sSearch_6\",\"value\":\"\"},{\"name\":\"bRegex_6\","
                               + "\"value\":false},{\"name\":\"bSearchable_6\",\"value\":true},"
                               + "{\"name\":\"bSortable_6\",\"value\":false},"
                               + "{\"name\":\"mDataProp_7\",\"value\":\"New Box No\"},"
                               + "{\"name\":\"sSearch_7\",\"value\":\"\"},{\"name\":\"bRegex_7\","
                               + "\"value\":false},{\"name\":\"bSearchable_7\",\"value\":true},"
                               + "{\"name\":\"bSortable_7\",\"value\":false},"
                               + "{\"name\":\"mDataProp_8\",\"value\":\"New Box Type\"},"
                               + "{\"name\":\"sSearch_8\",\"value\":\"\"},{\"name\":\"bRegex_8\","
                               + "\"value\":false},{\"name\":\"bSearchable_8\",\"value\":true},"
                               + "{\"name\":\"bSortable_8\",\"value\":false},"
                               + "{\"name\":\"mDataProp_9\",\"value\":\"Warranty\"},"
                               + "{\"name\":\"sSearch_9\",\"value\":\"\"},{\"name\":\"bRegex_9\","
                               + "\"value\":false},{\"name\":\"bSearchable_9\",\"value\":true},"
                               + "{\"name\":\"bSortable_9\",\"value\":false},"
                               + "{\"name\":\"mDataProp_10\",\"value\":\"Status\"},"
                               + "{\"name\":\"sSearch_10\",\"value\":\"\"},{\"name\":\"bRegex_10\","
                               + "\"value\":false},{\"name\":\"bSearchable_10\",\"value\":true},"
                               + "{\"name\":\"bSortable_10\",\"value\":true},"
                               + "{\"name\":\"mDataProp_11\",\"value\":\"Added On\"},"
                               + "{\"name\":\"sSearch_11\",\"value\":\"\"},{\"name\":\"bRegex_11\","
                               + "\"value\":false},{\"name\":\"bSearchable_11\",\"value\":true},"
                               + "{\"name\":\"bSortable_11\",\"value\":true},"
                               + "{\"name\":\"mDataProp_12\",\"value\":\"Action\"},"
                               + "{\"name\":\"sSearch_12\",\"value\":\"\"},{\"name\":\"bRegex_12\","
                               + "\"value\":false},{\"name\":\"bSearchable_12\",\"value\":true},"
                               + "{\"name\":\"bSortable_12\",\"value\":false},"
                               + "{\"name\":\"sSearch\",\"value\":\"\"},{\"name\":\"bRegex\","
                               + "\"value\":false},{\"name\":\"iSortCol_0\",\"value\":11},"
                               + "{\"name\":\"sSortDir_0\",\"value\":\"desc\"},{\"name\":"
                               + "\"iSortingCols\",\"value\":1},{\"name\":\"from_to_date\",\"value\":\"" + dateRange + "\"},{\"name\":\"status\",\"value\":\"" + appliedStatusFilter + "\"}]";
                try {
                    JSONArray jsonArray = new JSONArray(body);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        SerializedObject serObj = new SerializedObject();
                        serObj.setName(obj.get("name").toString());
                        if (obj.has("value"))
                            serObj.setValue(obj.get("value").toString());
                        objectList.add(serObj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    ApiClientHolder.getInstance(getActivity()).getApiClient().getBoxServiceList(objectList,new ResponseListener()
                    {
                        @Override
                        public void onResponse(ResponseBody response)
                        {
                            // The fetch is dropped if the fragment is detached. In that case
                            // isLoadingMore stays set.
                            if (getActivity() == null) {
                                return;
                            }
                            // Any answer ends this fetch, so scrolling to the bottom again
                            // fetches the next page, or tries this one again.
                            isLoadingMore = false;
                            if(response.getStatus() == 1)
                            {
                                Gson jsonParser = new Gson();
                                BoxServiceListResponce serviceListResponce = jsonParser.fromJson(jsonParser.toJson(response.getObject()),BoxServiceListResponce.class);
                                try {
                                    if(serviceListResponce.getPayload() != null)
                                    {
                                        if(serviceListResponce.getMessage().equalsIgnoreCase("Session Expired")){
                                            UtilityService.showToastMsg(getActivity(), "Your Session Expired\nPlease login again ...!");
                                        }
                                        else if(serviceListResponce.getCode() == 200){
                                            // With 25 rows shown and 25 returned, displayedCount
                                            // goes to 50, pageStart is 25 (the placeholder's old
                                            // index) and pageEnd is 50. A page of 0 rows leaves
                                            // the count as it was.
                                            displayedCount = displayedCount + serviceListResponce.getPayload().getAaData().size();
                                            pageStart = scrollPosition;
                                            pageEnd = pageStart + serviceListResponce.getPayload().getAaData().size();
                                            for (AaDatum aaDatum : serviceListResponce.getPayload().getAaData()) {
                                                boxServices.add(aaDatum);
                                            }
                                            // A full refresh is signalled after the appends,
                                            // rather than one insertion per row.
                                            adapter.notifyDataSetChanged();
                                        }else {
                                            // Errors on later pages only show a toast. The list
                                            // and displayedCount stay as they were, so the next
                                            // time the list reaches the bottom, the same offset is
                                            // asked for again.
                                            UtilityService.showToastMsg(getActivity(), "Something went wrong...!");
                                        }
                                    }
                                    else
                                        UtilityService.showToastMsg(getActivity(), "Not Get Any Response from Server, Please try again..!");
                                }catch(NullPointerException e){
                                    UtilityService.showToastMsg(getActivity(), "Something went wrong...!");
                                    e.printStackTrace();
                                }
                            }
                            else
                                UtilityService.showToastMsg(getActivity(), response.getMessage());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2000);
    }
    /**
     * Builds a cancelable dialog with a transparent window background, whose ok button only
     * dismisses it.
     */
    public void showNoInternetDialog()
    {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_check_internet_connection);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        Button okay = (Button) dialog.findViewById(R.id.ok);
        okay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Hides the loader and the list, then shows a dialog that can't be dismissed by back or by
     * touching outside, so one of its two buttons must be pressed.
     */
    public void showErrorDialog(String msg)
    {
        loaderLayout.setVisibility(View.GONE);
        serviceList.setVisibility(View.GONE);
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_api_exception);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        Button cancel = (Button) dialog.findViewById(R.id.btn_go_back);
        Button done = (Button) dialog.findViewById(R.id.btn_try_again);
        TextView status_code = (TextView) dialog.findViewById(R.id.tv_error_status);
        TextView errorMsg = (TextView) dialog.findViewById(R.id.tv_error_message);
        errorMsg.setText(msg);

        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                // Going back dismisses the dialog and hands a back press to the activity, which
                // leaves this screen the same way as the back icon.
                getActivity().onBackPressed();
            }
        });
        done.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                // Retry runs the whole first-page load again with the current filters.
                loadFirstPage();
            }
        });
    }

    /**
     * Opens a date picker set to today. The chosen date is written into the from or to text,
     * picked by target, and any other target sets nothing.
     */
    public void showDatePicker(final String target)
    {
        Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String myFormat = "dd/MM/yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                // Both branches format the date the same way and differ only in which text they
                // write to.
                if(target.equalsIgnoreCase("from"))
                {
                    String day ;
                    // Days and months under 10 get a leading zero. monthOfYear starts at 0, so day
                    // 5 of monthOfYear 2 becomes "05/03/" followed by the year.
                    if(dayOfMonth <= 9 && dayOfMonth >= 0)
                        day = "0"+dayOfMonth;
                    else
                        day = ""+dayOfMonth;

                    String month ;
                    if((monthOfYear+1) <= 9 && (monthOfYear+1) >= 0)
                        month = "0"+(monthOfYear+1);
                    else
                        month = ""+(monthOfYear+1);

                    fromDateText.setText(day+"/"+month+"/"+year);
                }
                else if(target.equalsIgnoreCase("to"))
                {
                    String day ;
                    if(dayOfMonth <= 9 && dayOfMonth >= 0)
                        day = "0"+dayOfMonth;
                    else
                        day = ""+dayOfMonth;

                    String month ;
                    if((monthOfYear+1) <= 9 && (monthOfYear+1) >= 0)
                        month = "0"+(monthOfYear+1);
                    else
                        month = ""+(monthOfYear+1);

                    toDateText.setText(day+"/"+month+"/"+year);
                }
            }
        };
        // Calendar.MONTH is also zero-based, which matches what DatePickerDialog expects for its
        // starting month.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date, myCalendar.get(Calendar.YEAR),myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        datePickerDialog.show();
    }
}
