/*
 * Shows a paged report list from an API client, with an optional date-range filter and totals for
 * credit, debit and balance. onViewCreated binds the views, makes this fragment the click listener
 * for six of them, and calls reloadList. reloadList requests page 1 and, on a non-empty code-200
 * reply, rebuilds the adapter and installs a scroll listener. When the last row becomes fully
 * visible, that listener calls loadNextPage, sets isLoadingMore and increments pageNumber; after
 * two seconds loadNextPage requests that page and appends its rows. Every request sends dateRange
 * as "from_to_date"; errors show as toasts while paging and as a blocking retry dialog while
 * reloading.
 */
package app.evbeto.list;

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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.evbeto.AaDatum;
import com.brivitra.r_sales.models.allreports.evbeto.EvbeToReportListResponce;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.utility.UtilityService;
import com.brivitra.r_sales.utility.WrapContentLinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.labo.kaji.fragmentanimations.MoveAnimation;
import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.report.adapter.EvbeToAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One onClick handles every registered view by switching on its id, so each new clickable view
 * needs both a listener registration and a case here.
 */
public class EvbeToListFragment extends Fragment implements View.OnClickListener {

    private static final String logTag = EvbeToListFragment.class.getSimpleName();
    public View rootView;
    public Context context;
    public EvbeToAdapter adapter;
    public LinearLayoutManager layoutManager;
    public List<AaDatum> evbeToItems;
    /**
     * pageNumber starts at 1 for reloadList. The scroll listener increments it right after calling
     * loadNextPage, whose request runs only after its delay, so the first extra request asks for
     * page 2.
     */
    public int loadedCount = 0, pageNumber = 1, firstLoadedIndex, lastLoadedIndex;
    public boolean isLoadingMore = false, userScrolled = false;
    public ImageButton navigationBackButton, filterListButton;
    public LinearLayout reportListLayout, emptyListLayout, loaderLayout, filterView;
    public RecyclerView recyclerView;
    public ImageView filterButton, closeFilterButton;
    public TextView fromDateText, toDateText, totalCreditText, totalDebitText, totalClosingText;
    /**
     * An empty dateRange means no filter. Otherwise onClick builds it as the from text and the to
     * text joined by " - ", both in dd/MM/yyyy form.
     */
    public String dateRange = "", filterSelection = "";
    public float startX = 0, startY = 0, endX = 0, endY = 0, deltaX = 0, deltaY = 0;
    /**
     * Kept as a field so reloadList can cancel a page fetch that is still waiting out its delay.
     */
    private final Handler pageHandler = new Handler();

    /**
     * Each of these views is dispatched in onClick by id.
     */
    private void registerClickListeners() {
        navigationBackButton.setOnClickListener(this);
        filterListButton.setOnClickListener(this);
        closeFilterButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        fromDateText.setOnClickListener(this);
        toDateText.setOnClickListener(this);
    }

    /**
     * Only the scroll listener set up in reloadList calls this, through loadMoreItems, after it
     * has blocked further calls with isLoadingMore.
     */
    private void loadNextPage() {
        // A null item shows the loading row at the end of the list
        evbeToItems.add(null);
        adapter.notifyItemInserted(evbeToItems.size() - 1);
        // The Handler is made on the main thread, which delivers scroll callbacks, so the delayed
        // list changes and adapter notifications run on that thread too.
        pageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The placeholder is the last element, so removing it leaves scrollPosition equal
                // to the index where the new page's first row will go. Example: 50 rows plus the
                // placeholder give size 51, position 50; after removal the size is 50, so
                // scrollPosition is 50.
                int position = evbeToItems.size() - 1;
                evbeToItems.remove(position);
                int scrollPosition = evbeToItems.size();
                adapter.notifyItemRemoved(scrollPosition);

                JsonObject requestParams = new JsonObject();
                requestParams.addProperty("from_to_date", dateRange);
                // The limit goes as the string "50" and the page as a number; both must stay in
                // step with the same fields in reloadList.
                requestParams.addProperty("limit", "50");
                requestParams.addProperty("page", pageNumber);

                try {
                    ApiClientHolder.getInstance(getActivity()).getApiClient().request(requestParams, responseBody -> {
                        // Status 1 marks a successful envelope. The generic object is turned back
                        // into JSON and parsed again so that Gson can map it onto the typed report
                        // response.
                        if (responseBody.getStatus() == 1) {
                            Gson jsonParser = new Gson();
                            String jsonObject = jsonParser.toJson(responseBody.getObject());
                            EvbeToReportListResponce responce = jsonParser.fromJson(jsonObject, EvbeToReportListResponce.class);
                            try {
                                if (responce.getPayload() != null) {
                                    // A null message or data list throws NullPointerException here
                                    // or below, and the catch turns it into the generic toast.
                                    if (responce.getMessage().equalsIgnoreCase("Session Expired")) {
                                        UtilityService.showToastMsg(getActivity(), "Your Session Expired\nPlease login again ...!");
                                    } else {
                                        if (responce.getCode() == 200) {
                                            // Example: 50 rows already loaded and a page of 50
                                            // give loadedCount 100, firstLoadedIndex 50 and
                                            // lastLoadedIndex 100.
                                            loadedCount = loadedCount + responce.getPayload().getAaData().size();
                                            firstLoadedIndex = scrollPosition;
                                            lastLoadedIndex = scrollPosition + responce.getPayload().getAaData().size();
                                            for (AaDatum item : responce.getPayload().getAaData())
                                                evbeToItems.add(item);
                                            // The whole list is rebound, including the slot where
                                            // the placeholder was removed.
                                            adapter.notifyDataSetChanged();
                                            // Apart from reloadList, only this branch clears
                                            // isLoadingMore, so onScrolled starts another page only
                                            // after a page came back with code 200.
                                            isLoadingMore = false;
                                        } else {
                                            UtilityService.showToastMsg(getActivity(), "Something went wrong...!");
                                        }
                                    }
                                } else {
                                    UtilityService.showToastMsg(getActivity(), "Not Get Any Response from Server, Please try again..!");
                                }
                            } catch (NullPointerException e) {
                                UtilityService.showToastMsg(getActivity(), "Something went wrong...!");
                                e.printStackTrace();
                            }
                        } else {
                            // Status other than 1: the server's own message is shown as a toast.
                            UtilityService.showToastMsg(getActivity(), responseBody.getMessage());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2000L);
    }

    /**
     * Static entry point that the anonymous scroll listener calls with the outer fragment.
     */
    public static void loadMoreItems(EvbeToListFragment ledgerListFragment) {
        ledgerListFragment.loadNextPage();
    }

    /**
     * A cancelable dialog whose OK button only dismisses it; nothing is retried.
     */
    public void showNoInternetDialog() {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_check_internet_connection);
        // A transparent window background keeps the platform's default dialog frame from showing
        // around the custom layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        Button okButton = dialog.findViewById(R.id.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Starts a fresh first-page load: it shows only the loader, resets the paging state, and
     * cancels any delayed page request before asking for page 1.
     */
    public void reloadList() {
        loaderLayout.setVisibility(View.VISIBLE);
        emptyListLayout.setVisibility(View.GONE);
        reportListLayout.setVisibility(View.GONE);
        filterView.setVisibility(View.GONE);
        loadedCount = 0;
        pageNumber = 1;
        isLoadingMore = false;
        // A null token removes every pending runnable on this handler. Without it, a page fetch
        // queued for the previous list could append its rows after this reload.
        pageHandler.removeCallbacksAndMessages(null);
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("from_to_date", dateRange);
        requestParams.addProperty("limit", "50");
        requestParams.addProperty("page", pageNumber);

        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().request(requestParams, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    if (responseBody.getStatus() == 1) {
                        Gson jsonParser = new Gson();
                        String jsonObject = jsonParser.toJson(responseBody.getObject());
                        EvbeToReportListResponce responce = jsonParser.fromJson(jsonObject, EvbeToReportListResponce.class);
                        try {
                            if (responce.getPayload() != null) {
                                if (responce.getMessage().equalsIgnoreCase("Session Expired")) {
                                    // On this path the session message gets the blocking dialog
                                    // instead of the toast used while paging.
                                    showErrorDialog("Session Expired!");
                                } else {
                                    if (responce.getCode() == 200) {
                                        // An empty first page shows the empty layout and skips the
                                        // adapter and scroll listener setup.
                                        if (responce.getPayload().getAaData().size() > 0) {
                                            if (evbeToItems.size() > 0)
                                                evbeToItems.clear();
                                            // loadedCount is set here rather than added to,
                                            // because this is page 1 of a new list.
                                            loadedCount = responce.getPayload().getAaData().size();
                                            for (AaDatum item : responce.getPayload().getAaData())
                                                evbeToItems.add(item);

                                            // Formatting with "%s" turns each total into text
                                            // whatever its type, so a null total appears as the
                                            // text null.
                                            totalCreditText.setText(String.format("%s", responce.getPayload().getTotalCreditBalance()));
                                            totalDebitText.setText(String.format("%s", responce.getPayload().getTotalDebitBalance()));
                                            totalClosingText.setText(String.format("%s", responce.getPayload().getTotalBalance()));

                                            // A new adapter and layout manager are built on each
                                            // reload. Both wrap the same evbeToItems list that
                                            // loadNextPage later appends to.
                                            adapter = new EvbeToAdapter(getActivity(), evbeToItems);
                                            recyclerView.setAdapter(adapter);
                                            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                                            loaderLayout.setVisibility(View.GONE);
                                            reportListLayout.setVisibility(View.VISIBLE);

                                            // Loads the next page once the last item is fully visible
                                            recyclerView.clearOnScrollListeners();
                                            // The listeners are cleared first so that repeated
                                            // reloads leave exactly one listener. Otherwise each
                                            // reload would add another, and one scroll could start
                                            // several page loads.
                                            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                                                @Override
                                                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                                    super.onScrollStateChanged(recyclerView, newState);
                                                    // userScrolled is set only by a drag gesture, not by
                                                    // scrolling from code.
                                                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                                        userScrolled = true;
                                                    }
                                                }

                                                @Override
                                                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                                    super.onScrolled(recyclerView, dx, dy);
                                                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                                    if (!isLoadingMore) {
                                                        // Example: with 50 rows this fires when row 49 is
                                                        // fully shown. RecyclerView also calls onScrolled
                                                        // after a layout change, so a list short enough to
                                                        // fit on screen can trigger it without any scroll.
                                                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == evbeToItems.size() - 1) {
                                                            loadMoreItems(EvbeToListFragment.this);
                                                            // loadNextPage only adds the placeholder and posts
                                                            // delayed work, so setting the flag and page number
                                                            // after the call still happens before the request
                                                            // reads pageNumber.
                                                            isLoadingMore = true;
                                                            pageNumber++;
                                                        }
                                                    }
                                                }
                                            });

                                        } else {
                                            loaderLayout.setVisibility(View.GONE);
                                            emptyListLayout.setVisibility(View.VISIBLE);
                                            reportListLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        showErrorDialog("Something went wrong...!");
                                    }
                                }
                            } else {
                                showErrorDialog("Not Get Any Response from Server, Please try again..!");
                            }
                        } catch (NullPointerException e) {
                            showErrorDialog("Something went wrong...!");
                            e.printStackTrace();
                        }
                    } else {
                        // Status other than 1: the envelope message is added to the generic text.
                        showErrorDialog("Something went wrong\n" + responseBody.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides all three content layouts so the dialog is the only feedback. It cannot be cancelled,
     * so the user must either leave or retry, and retry runs reloadList again with the current
     * dateRange.
     */
    public void showErrorDialog(String msg) {
        loaderLayout.setVisibility(View.GONE);
        emptyListLayout.setVisibility(View.GONE);
        reportListLayout.setVisibility(View.GONE);
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_api_exception);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        Button goBackButton = dialog.findViewById(R.id.btn_go_back);
        Button tryAgainButton = dialog.findViewById(R.id.btn_try_again);
        TextView errorStatusTV = dialog.findViewById(R.id.tv_error_status);
        TextView errorMsgTV = dialog.findViewById(R.id.tv_error_message);
        errorMsgTV.setText(msg);
        dialog.show();

        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Leaves this screen through the host activity's back handling.
                getActivity().onBackPressed();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                reloadList();
            }
        });

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return MoveAnimation.create(4, enter, 200L);
        } else {
            return MoveAnimation.create(3, enter, 200L);
        }
    }

    /**
     * Opens a date picker and writes the chosen day into the from or to text as dd/MM/yyyy. Any
     * value of which other than "from" or "to" is ignored.
     */
    public void showDatePicker(String which) {
        Calendar connectionDate = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener connectionDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int date) {
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                if (which.equalsIgnoreCase("from")) {
                    String dateV = "", monthV = "";
                    // The picker's month is zero-based, hence the + 1 below. Day 5 and month index
                    // 2 become "05" and "03".
                    if (date <= 9 && date >= 0) {
                        dateV = "0" + date;
                    } else {
                        dateV = "" + date;
                    }

                    if (((month + 1) <= 9) && ((month + 1) >= 0)) {
                        monthV = "0" + (month + 1);
                    } else {
                        monthV = "" + (month + 1);
                    }
                    fromDateText.setText(dateV + "/" + (monthV) + "/" + year);
                } else if (which.equalsIgnoreCase("to")) {
                    String dateV = "", monthV = "";
                    if (date <= 9 && date >= 0) {
                        dateV = "0" + date;
                    } else {
                        dateV = "" + date;
                    }

                    if (((month + 1) <= 9) && ((month + 1) >= 0)) {
                        monthV = "0" + (month + 1);
                    } else {
                        monthV = "" + (month + 1);
                    }
                    toDateText.setText(dateV + "/" + (monthV) + "/" + year);
                }
            }
        };

        // The picker opens on today's year, month and day from the device calendar.
        DatePickerDialog dpd = new DatePickerDialog(getActivity(), connectionDateListener, connectionDate.get(Calendar.YEAR), connectionDate.get(Calendar.MONTH), connectionDate.get(Calendar.DATE));
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
        dpd.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the inflated layout is not attached here; the fragment manager adds it
        // to the container.
        rootView = inflater.inflate(R.layout.fragment_cash_ledger_list, null, false);
        // The host activity, used as the context for toasts and the filter button animation in
        // onClick.
        context = getActivity();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navigationBackButton = view.findViewById(R.id.ib_navigation_back);
        filterListButton = view.findViewById(R.id.ib_filter_list);
        reportListLayout = view.findViewById(R.id.ll_report_list);
        recyclerView = view.findViewById(R.id.rv_cash_ledger_list);
        emptyListLayout = view.findViewById(R.id.ll_empty_list);
        loaderLayout = view.findViewById(R.id.ll_loader);
        filterView = view.findViewById(R.id.view_filter);
        closeFilterButton = view.findViewById(R.id.iv_close_filter_view);
        fromDateText = view.findViewById(R.id.tv_from);
        toDateText = view.findViewById(R.id.tv_to);
        filterButton = view.findViewById(R.id.btn_filter_list);
        totalCreditText = view.findViewById(R.id.tv_total_credit);
        totalDebitText = view.findViewById(R.id.tv_total_debit);
        totalClosingText = view.findViewById(R.id.tv_total_closing);

        // evbeToItems must exist before reloadList, since the response handler fills it and the
        // adapter wraps it.
        layoutManager = new LinearLayoutManager(getActivity());
        evbeToItems = new ArrayList<>();

        registerClickListeners();
        // The first load runs with an empty dateRange, so the initial list is unfiltered.
        reloadList();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ib_navigation_back:
                getActivity().onBackPressed();
                break;

            case R.id.ib_filter_list:
                // Only opens the panel; nothing is requested until the filter button is pressed.
                filterView.setVisibility(View.VISIBLE);
                closeFilterButton.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_close_filter_view:
                // Resets the texts to their placeholders and hides the panel without reloading, so
                // any dateRange already applied stays in effect.
                fromDateText.setText("from");
                toDateText.setText("to");
                filterView.setVisibility(View.GONE);
                closeFilterButton.setVisibility(View.GONE);
                break;

            case R.id.tv_from:
                showDatePicker("from");
                break;

            case R.id.tv_to:
                showDatePicker("to");
                break;

            case R.id.btn_filter_list:

                // Plays a bounce animation on the filter button before the dates are checked.
                filterButton.setAnimation(UtilityService.createAnimation(context, R.anim.bounce));

                String from = fromDateText.getText().toString();
                String to = toDateText.getText().toString();

                // "from" and "to" are the placeholder texts shown when no date is picked
                if (from.equalsIgnoreCase("from")) {
                    // Both placeholders mean no dates were picked, so the filter is cleared and
                    // the list reloads unfiltered.
                    if (to.equalsIgnoreCase("to")) {
                        dateRange = "";
                        filterSelection = "";
                        filterView.setVisibility(View.GONE);
                        closeFilterButton.setVisibility(View.GONE);
                        reloadList();
                    } else {
                        // Only the to date was picked, so the filter is rejected.
                        UtilityService.showToastMsg(context, "Please Select From Date.");
                    }
                } else {
                    if (to.equalsIgnoreCase("to")) {
                        UtilityService.showToastMsg(context, "Please Select To Date.");
                    } else {
                        filterView.setVisibility(View.GONE);
                        closeFilterButton.setVisibility(View.GONE);
                        // Example shape: the from text and the to text joined by " - ". Both
                        // reloadList and loadNextPage send this string.
                        dateRange = fromDateText.getText().toString() + " - " + toDateText.getText().toString();
                        reloadList();
                    }
                }

                // The texts reset to placeholders after every press, including rejected ones, so
                // the user must pick both dates again. The applied dateRange is kept.
                fromDateText.setText("from");
                toDateText.setText("to");

                break;

            default:
                break;

        }
    }
}
