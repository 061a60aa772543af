/*
 * Shows a paged list of defective box records fetched from the API, with a filter panel for a date
 * range and a status. onViewCreated looks up the views, fills the status spinner and calls
 * reloadList, which resets paging and asks for the first 25 rows. A good reply fills dataList,
 * builds the adapter and adds a scroll listener. When the last row becomes fully visible, that
 * listener calls loadMoreData, which waits two seconds on loadMoreHandler and then appends the
 * next 25 rows from displayStart. Errors reported for the first page open a retry dialog, while
 * errors on later pages show a toast.
 */
package app.talvovia;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxlist.AaDatum;
import com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxlist.DefectiveBoxListResponce;
import com.brivitra.r_sales.models.request.NameValuePair;
import com.brivitra.r_sales.utility.UtilityService;
import com.brivitra.r_sales.utility.WrapContentLinearLayoutManager;

import com.labo.kaji.fragmentanimations.MoveAnimation;
import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.report.adapter.DefectiveBoxAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as the click listener for the six views wired in setClickListeners, and onClick tells
 * them apart by view id.
 */
public class DefectiveTalvoViaFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = DefectiveTalvoViaFragment.class.getSimpleName();
    /**
     * Offset sent as iDisplayStart. reloadList resets it to 0, the first page sets it to that
     * page's row count, and each later page adds its row count, e.g. 25 then 25 + 10 = 35.
     */
    public int displayStart = 0;
    public boolean loading = false;
    public boolean userScrolled = false;
    public LinearLayoutManager layoutManager;
    public List<AaDatum> dataList;
    public List<String> statusList;
    public DefectiveBoxAdapter adapter;
    public int rangeStart;
    public int rangeEnd;
    /**
     * Date filter sent as from_to_date. It is empty for no date filter, otherwise "dd/MM/yyyy -
     * dd/MM/yyyy" as joined in onClick.
     */
    public String dateRange = "";
    /**
     * Status chosen in the spinner, either empty or the position minus one as text. It reaches the
     * server only when reloadList copies it into appliedStatusFilter.
     */
    public String statusFilter = "";
    /**
     * Status sent with the current list's first page. loadMoreData reuses this copy so that later
     * pages match the first even if the spinner changed since.
     */
    private String appliedStatusFilter = "";
    /**
     * Runs the delayed load-more request. The no-argument constructor binds it to the looper of
     * the thread that constructs the fragment.
     */
    private final Handler loadMoreHandler = new Handler();

    // UI components
    public View rootView;

    public ImageButton backButton;
    public ImageButton filterButton;

    public TextView fromDateText;
    public TextView toDateText;
    public MaterialSpinner statusSpinner;
    public Button filterListButton;

    public LinearLayout filterLayout;

    public RecyclerView recyclerView;

    public LinearLayout reportListLayout;
    public LinearLayout emptyListLayout;
    public LinearLayout loaderLayout;

    public ImageView closeFilterButton;

    public Context context;



    /**
     * Trigger for loading the next page of the list when scrolled to its end
     * @param defectiveTalvoViaFragment - Trigger instance for load more
     */
    public static void triggerLoadMore(DefectiveTalvoViaFragment defectiveTalvoViaFragment) {
        // Runs synchronously, so the placeholder row is already added by the time the scroll
        // listener sets loading.
        defectiveTalvoViaFragment.loadMoreData();
    }

    /**
     * Shows a dialog asking to check the internet connection
     */
    public void showNoInternetDialog(){
        final Dialog dialog = new Dialog(getActivity());
        //set layout for dialog
        dialog.setContentView(R.layout.dialog_check_internet_connection);
        //set background for dialog
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so the back key or a tap outside closes it as well as the OK button.
        dialog.setCancelable(true);
        //click handler for button ok
        Button ok = dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Each of these views routes to onClick. This must run after onViewCreated has looked them up,
     * or the calls hit null fields.
     */
    private void setClickListeners(){
        backButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        closeFilterButton.setOnClickListener(this);
        filterListButton.setOnClickListener(this);
        fromDateText.setOnClickListener(this);
        toDateText.setOnClickListener(this);
    }


    /**
     * Loads the first page of the defective box list with the current filters
     */
    public void reloadList(){

        // While the first page is requested, only the loader is visible, and the filter panel is
        // closed.
        loaderLayout.setVisibility(View.VISIBLE);
        emptyListLayout.setVisibility(View.GONE);
        reportListLayout.setVisibility(View.GONE);
        filterLayout.setVisibility(View.GONE);

        // Paging starts over from offset 0, and loading is cleared so the new list can page again.
        displayStart = 0;
        loading = false;
        // Cancels a load-more still waiting out its two seconds, so a request carrying the old
        // offset cannot append rows to the new list.
        loadMoreHandler.removeCallbacksAndMessages(null);
        // Freezes the status for this list. From here on, loadMoreData sends this copy rather than
        // statusFilter.
        appliedStatusFilter = statusFilter;

        List<NameValuePair> parms = new ArrayList<>();

        // First page: offset 0 and 25 rows, plus the date range and status, where empty strings
        // mean no filter.
        parms.add(new NameValuePair("iDisplayStart", String.valueOf(displayStart)));
        parms.add(new NameValuePair("iDisplayLength", String.valueOf(25)));
        parms.add(new NameValuePair("from_to_date",String.valueOf(dateRange)));
        parms.add(new NameValuePair("status",String.valueOf(statusFilter)));

        try {

            //api call for the defective box list
            ApiClientHolder.getInstance(getActivity()).getApiClient().getDefectiveBoxList(parms, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {

                    // Only status 1 is treated as a usable reply. Any other status opens the retry
                    // dialog.
                    if (responseBody.getStatus() == 1) {
                        //jsonParser for reading data
                        Gson jsonParser = new Gson();

                        //instance for defective box list response
                        DefectiveBoxListResponce defectiveBoxListResponce = jsonParser.fromJson(
                                jsonParser.toJson(responseBody.getObject()),
                                DefectiveBoxListResponce.class);

                        // A null message, code or row list in the reply throws a
                        // NullPointerException. The catch below turns it into the generic error
                        // dialog.
                        try{
                            //null check for getting response
                            if(defectiveBoxListResponce.getPayload() != null){

                                // condition check for session expired
                                if(defectiveBoxListResponce.getMessage().equalsIgnoreCase("Session Expired")){
                                    showErrorDialog("Session Expired!");
                                }
                                // condition check for 200 is success
                                else if(defectiveBoxListResponce.getCode().intValue()==200){
                                    if(defectiveBoxListResponce.getPayload().getAaData().size() > 0){

                                        //clear array if already contains data

                                        if(dataList.size() > 0){
                                            dataList.clear();
                                        }

                                        // The next page starts after the rows just received, e.g.
                                        // a full page of 25 makes the next request ask from offset
                                        // 25.
                                        displayStart = defectiveBoxListResponce.getPayload().getAaData().size();

                                        //adding data to Array List
                                        for (AaDatum aaDatum:defectiveBoxListResponce.getPayload().getAaData()){
                                            dataList.add(aaDatum);
                                        }

                                        // Each successful first load sets a new adapter and layout
                                        // manager, replacing those of any earlier list.
                                        adapter = new DefectiveBoxAdapter(getActivity(), dataList);
                                        recyclerView.setAdapter(adapter);
                                        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(
                                                getActivity(),
                                                RecyclerView.VERTICAL,
                                                false
                                        ));

                                        //setting visibilities
                                        loaderLayout.setVisibility(View.GONE);
                                        reportListLayout.setVisibility(View.VISIBLE);

                                        // Removes the listener added by an earlier reload. Without
                                        // this, listeners would pile up and one scroll could start
                                        // several loads.
                                        recyclerView.clearOnScrollListeners();
                                        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                            @Override
                                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                                super.onScrollStateChanged(recyclerView, newState);

                                                if(newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                                                    userScrolled = true;
                                                }
                                            }

                                            @Override
                                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                                super.onScrolled(recyclerView, dx, dy);

                                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                                                if(!loading){
                                                    // Fires when the last row is fully on screen, e.g.
                                                    // with 25 rows once position 24 is completely
                                                    // visible. The null check covers a view with no
                                                    // layout manager.
                                                    if(layoutManager != null &&
                                                            layoutManager.findLastCompletelyVisibleItemPosition() ==
                                                                    dataList.size() - 1){

                                                        //load more data
                                                        DefectiveTalvoViaFragment.triggerLoadMore(DefectiveTalvoViaFragment.this);
                                                        // Set right after the trigger so that further scroll
                                                        // events at the list end do not start more requests.
                                                        // It is cleared when a page arrives with code 200
                                                        // and when reloadList starts a new list.
                                                        loading = true;
                                                    }
                                                }
                                            }
                                        });

                                    }else{
                                        // An empty first page shows the empty-list view, and
                                        // dataList keeps whatever it held before.
                                        loaderLayout.setVisibility(View.GONE);
                                        emptyListLayout.setVisibility(View.VISIBLE);
                                        reportListLayout.setVisibility(View.GONE);
                                    }

                                }else{
                                    //showing api Exception Dialog for error
                                    showErrorDialog("Something went wrong...!");
                                }
                            }else{
                                // A null payload is reported as no response, using the same retry
                                // dialog.
                                showErrorDialog("Not Get Any Response from Server, Please try again..!");
                            }

                        }catch (NullPointerException n){
                            //showing api Exception Dialog for error
                            showErrorDialog("Something went wrong...!");
                            n.printStackTrace();
                        }
                    }
                    else{
                        //showing api Exception Dialog for error
                        showErrorDialog("Something went wrong, check internet connection and Please try again..!");
                    }
                }
            });

        } catch (Exception e) {
           // An exception thrown while starting the request is only logged, and the loader set at
           // the top stays visible.
           e.printStackTrace();
        }
    }

    /**
     * Show Dialog for showing Error Messages with Go back and reload button
     * @param errorMessage - Error Message to show in Dialog
     */
    public void showErrorDialog(String errorMessage){

        // Hides the list, the empty view and the loader, so only the dialog reports the state.
        loaderLayout.setVisibility(View.GONE);
        emptyListLayout.setVisibility(View.GONE);
        reportListLayout.setVisibility(View.GONE);

        Dialog apiExceptionDialog = new Dialog(getActivity());

        //set layout for dialog
        apiExceptionDialog.setContentView(R.layout.dialog_api_exception);
        //set background for dialog
        apiExceptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the user has to choose go back or try again to leave it.
        apiExceptionDialog.setCancelable(false);

        /*click handler for buttons go back and reload*/
        Button goBackButton = apiExceptionDialog.findViewById(R.id.btn_go_back);
        Button reloadButton = apiExceptionDialog.findViewById(R.id.btn_try_again);

        TextView errorStatus = apiExceptionDialog.findViewById(R.id.tv_error_status);
        TextView errorMessageTV = apiExceptionDialog.findViewById(R.id.tv_error_message);

        errorMessageTV.setText(errorMessage);

        apiExceptionDialog.show();

        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apiExceptionDialog.dismiss();
                // Dismisses first, then leaves this screen through the activity's back handling.
                getActivity().onBackPressed();
            }
        });
        /*Reloading list*/
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apiExceptionDialog.dismiss();
                // Repeats the first-page request with the current filters, which resets the offset
                // and the loading flag.
                reloadList();
            }
        });
    }

    /**
     * Showing date Picker for Filtering result between two dates
     * @param type - type of selection from or to
     */
    public void showDatePicker(final String type){

        // The picker opens on the current date.
        final Calendar mcurrentDate = Calendar.getInstance();
        int mYear=mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);

        int mDay=mcurrentDate.get(Calendar.DAY_OF_MONTH);

        String formate = "dd/MM/yyyy";

        DatePickerDialog mDatePicker=new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                SimpleDateFormat sdf = new SimpleDateFormat(formate);

                // The from and to branches format the date the same way and differ only in which
                // text view they fill.
                if(type.equalsIgnoreCase("from")){
                    String selectedDay = "";
                    String selectedMonth = "";

                    // Pads the day to two digits, e.g. 5 becomes "05" while 15 stays "15".
                    if(selectedday <= 9 && selectedday >= 0){
                        selectedDay = "0"+selectedday;
                    }else{
                        selectedDay = ""+selectedday;
                    }
                    // DatePicker months are zero-based, so the value is incremented before use: 2
                    // becomes "03" and 11 becomes "12".
                    if(selectedmonth+1 <= 9 && selectedmonth+1 >= 0){
                        selectedMonth = "0"+(++selectedmonth);
                    }else{
                        selectedMonth = ""+(++selectedmonth);
                    }

                    // The text reads dd/MM/yyyy, and onClick later joins the from and to texts
                    // into dateRange.
                    fromDateText.setText(selectedDay+"/"+selectedMonth+"/"+selectedyear);
                }else if(type.equalsIgnoreCase("to")){
                    String selectedDay = "";
                    String selectedMonth = "";

                    if(selectedday <= 9 && selectedday >= 0){
                        selectedDay = "0"+selectedday;
                    }else{
                        selectedDay = ""+selectedday;
                    }
                    if(selectedmonth+1 <= 9 && selectedmonth+1 >= 0){
                        selectedMonth = "0"+(++selectedmonth);
                    }else{
                        selectedMonth = ""+(++selectedmonth);
                    }

                    toDateText.setText(selectedDay+"/"+selectedMonth+"/"+selectedyear);
                }
            }
        },mYear, mMonth, mDay);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        mDatePicker.show();
    }
    /**
     * Stores the selected status filter; the first entry means no status filter
     */
    private void onStatusSelected(MaterialSpinner view, int position, long id, Object item) {
        // Maps the spinner index to the status code sent to the server. Index 0 ("Select Status")
        // gives an empty filter, 1 ("Pending") gives "0", and so on up to 4 ("Rejected"), which
        // gives "3".
        if(position <= 0){
            statusFilter = "";
        }else{
            statusFilter = position -1 +"";
        }
    }

    /**
     * First appends a null placeholder row, then waits 2000 ms on loadMoreHandler before removing
     * it and requesting 25 rows from displayStart with dateRange and appliedStatusFilter. A code
     * 200 reply appends the rows, refreshes the adapter and clears loading. Other outcomes show a
     * toast. reloadList and onDestroyView cancel a wait still pending.
     */
    private void loadMoreData(){
        // placeholder item for the loading row
        dataList.add(null);

        adapter.notifyItemInserted(dataList.size()-1);

        loadMoreHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Takes the placeholder added above off the end of the list before the request
                // goes out.
                dataList.remove(dataList.size() - 1);

                // After the removal, the size equals the placeholder's former index, e.g. 25 rows
                // give 25, and the new rows start there.
                int scrollPosition = dataList.size();
                adapter.notifyItemRemoved(scrollPosition);

                List<NameValuePair> params = new ArrayList<>();

                params.add(new NameValuePair("iDisplayStart", String.valueOf(displayStart)));
                params.add(new NameValuePair("iDisplayLength", String.valueOf(25)));
                params.add(new NameValuePair("from_to_date",String.valueOf(dateRange)));
                // Uses appliedStatusFilter rather than statusFilter, so a status picked but not
                // applied does not change later pages.
                params.add(new NameValuePair("status",String.valueOf(appliedStatusFilter)));

                try {

                    //api call for the defective box list
                    ApiClientHolder.getInstance(getActivity()).getApiClient().getDefectiveBoxList(params, new ResponseListener() {
                        @Override
                        public void onResponse(ResponseBody responseBody) {

                            if (responseBody.getStatus() == 1) {
                                //jsonParser for reading data
                                Gson jsonParser = new Gson();

                                //instance for defective box list response
                                DefectiveBoxListResponce defectiveBoxListResponce = jsonParser.fromJson(
                                        jsonParser.toJson(responseBody.getObject()),
                                        DefectiveBoxListResponce.class);

                                try{
                                    //null check for getting response
                                    if(defectiveBoxListResponce.getPayload() != null){

                                        // condition check for session expired
                                        if(defectiveBoxListResponce.getMessage().equalsIgnoreCase("Session Expired")){
                                            UtilityService.showToastMsg(getActivity(),"Your Session Expired\n" +
                                                    "Please login again ...!");
                                        }
                                        // condition check for 200 is success
                                        else if(defectiveBoxListResponce.getCode().intValue()==200){

                                            //storing list size
                                            displayStart += defectiveBoxListResponce.getPayload().getAaData().size();

                                            // Index range the new rows occupy, e.g. 25 to 35 for a
                                            // page of 10 arriving after 25 rows.
                                            rangeStart = scrollPosition;
                                            rangeEnd = rangeStart + defectiveBoxListResponce.getPayload().getAaData().size();

                                            //adding data to Array List
                                            for (AaDatum aaDatum:defectiveBoxListResponce.getPayload().getAaData()){
                                                dataList.add(aaDatum);
                                            }

                                            // Refreshes the whole list rather than only the range
                                            // just inserted.
                                            adapter.notifyDataSetChanged();

                                            //changing loading status
                                            loading = false;

                                        }else{
                                            //Toast for showing error message
                                            UtilityService.showToastMsg(getActivity(),"Something went wrong...!");

                                        }
                                    }else{
                                        UtilityService.showToastMsg(getActivity(),"Not Get Any Response from Server, Please try again..!");
                                    }

                                }catch (NullPointerException n){
                                    //showing error toast
                                    UtilityService.showToastMsg(getActivity(),"Something went wrong...!");
                                    n.printStackTrace();
                                }
                            }
                            else{
                                //showing error for error response
                                UtilityService.showToastMsg(getActivity(),responseBody.getMessage());
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2000);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        // Enter and exit both use a 200 ms move animation, each with its own first argument.
        if (enter) {
            return MoveAnimation.create(4, enter, 200L);
        } else {
            return MoveAnimation.create(3, enter, 200L);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null parent, the root element's layout attributes are not resolved against a
        // container. The fragment attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_defective_box_report, null, false);
        // initialise context
        context = getActivity();

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //UI components initialization
        backButton = view.findViewById(R.id.ib_navigation_back);
        recyclerView = view.findViewById(R.id.rv_defective_box_list);
        reportListLayout = view.findViewById(R.id.ll_report_list);
        emptyListLayout = view.findViewById(R.id.ll_empty_list);
        loaderLayout = view.findViewById(R.id.ll_loader);
        filterButton = view.findViewById(R.id.ib_filter);
        filterLayout = view.findViewById(R.id.view_filter);
        closeFilterButton = view.findViewById(R.id.iv_close_filter_view);
        fromDateText = view.findViewById(R.id.tv_from);
        toDateText = view.findViewById(R.id.tv_to);
        statusSpinner = view.findViewById(R.id.sp_status);
        filterListButton = view.findViewById(R.id.btn_filter_list);

        // initialise layout manager
        layoutManager = new LinearLayoutManager(getActivity());
        // initialise data list
        dataList = new ArrayList<>();

        // Order matters here, because onStatusSelected turns the selected index into the status
        // code.
        statusList = new ArrayList<>();
        statusList.add("Select Status");
        statusList.add("Pending");
        statusList.add("Shipped");
        statusList.add("Accepted");
        statusList.add("Rejected");

        statusSpinner.setAdapter(new ArrayAdapter(
                getActivity(),
                R.layout.support_simple_spinner_dropdown_item,
                statusList));


        // Forwards spinner selections. The status is only stored here and is not applied until a
        // reload.
        statusSpinner.setOnItemSelectedListener((view1, position, id, item) -> {
            onStatusSelected(view1, position, id, item);
        });

        // Listeners and the first load run only after every view above has been looked up.
        setClickListeners();
        /*List Loading*/
        reloadList();

    }

    @Override
    public void onDestroyView() {
        // Drops a pending load-more before the views go away, so the delayed request is not
        // started after the view is gone.
        loadMoreHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ib_navigation_back:
                getActivity().onBackPressed();
                break;
            case R.id.ib_filter:
                // Opens the filter panel. reloadList hides it again when a list load starts.
                filterLayout.setVisibility(View.VISIBLE);
                closeFilterButton.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close_filter_view:
                // Closing discards the inputs and restores the status of the current list, so an
                // unapplied spinner choice is not sent by a later reload.
                fromDateText.setText("from");
                toDateText.setText("to");
                statusSpinner.setSelectedIndex(0);
                statusFilter = appliedStatusFilter;
                filterLayout.setVisibility(View.GONE);
                closeFilterButton.setVisibility(View.GONE);
                break;
            case R.id.btn_filter_list:
                filterListButton.setAnimation(UtilityService.createAnimation(context, R.anim.bounce));
                // Both dates chosen, meaning both texts differ from their "from" and "to"
                // placeholders.
                if(!fromDateText.getText().toString().equalsIgnoreCase("from")){
                    if(!toDateText.getText().toString().equalsIgnoreCase("to")){

                        filterLayout.setVisibility(View.GONE);
                        closeFilterButton.setVisibility(View.GONE);

                        /*Setting filter*/
                        dateRange = fromDateText.getText().toString() + " - " + toDateText.getText().toString();

                        /*reloading list*/
                        reloadList();
                    }else {
                        // Only the from date was chosen, so nothing is applied and the user is
                        // asked for the to date.
                        UtilityService.showToastMsg(context,"Please Select To Date.");
                    }
                }else if(!toDateText.getText().toString().equalsIgnoreCase("to")){
                    if(!fromDateText.getText().toString().equalsIgnoreCase("from")) {

                        filterLayout.setVisibility(View.GONE);
                        closeFilterButton.setVisibility(View.GONE);

                        /*Setting filter*/
                        dateRange = fromDateText.getText().toString() + " - " + toDateText.getText().toString();

                        /*reloading list*/
                        reloadList();
                    }else {
                        UtilityService.showToastMsg(context,"Please Select From Date.");
                    }
                }else{
                    // With neither date chosen, the date filter is cleared, and the status filter
                    // too unless a status is selected, and the list is reloaded.
                    dateRange = "";
                    if(statusSpinner.getSelectedIndex() <= 0){
                        statusFilter = "";
                    }
                    filterLayout.setVisibility(View.GONE);
                    closeFilterButton.setVisibility(View.GONE);
                    /*reloading list*/
                    reloadList();
                }
                // Runs after every branch, so the panel's inputs return to their placeholders
                // whether or not a filter was applied. The applied values live on in dateRange and
                // statusFilter.
                fromDateText.setText("from");
                toDateText.setText("to");
                statusSpinner.setSelectedIndex(0);
                break;
            case R.id.tv_from:
                // The picker only fills the text view, and nothing is applied until the filter
                // button is pressed.
                showDatePicker("from");
                break;
            case R.id.tv_to:
                showDatePicker("to");
                break;

            default:
                break;
        }
    }

}
