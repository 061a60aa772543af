/*
 * Shows the party report list and lets the user filter it by name. onCreateView binds the views,
 * wires the back, clear and search listeners, then calls loadParties, which sends one asynchronous
 * request. A successful, non-empty response stores the parties in StaticUtility.p_list and shows
 * them. The search and clear handlers later rebuild the list from that shared
 * StaticUtility.p_list, so filtering only has data to work on after a load has stored it.
 */
package app.partydetails;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.party.list.AaDatum;
import com.brivitra.r_sales.models.allreports.party.list.ReportPartyList;
import com.brivitra.r_sales.models.allreports.party.list.ReportPartyListRequest;
import com.brivitra.r_sales.utility.StaticUtility;

import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.report.adapter.PartyListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartyReportListFragment extends Fragment {

    public View rootView;
    public EditText searchInput;
    public LinearLayout appBarLayout;
    public ListView partyList;
    /**
     * One list reused for every keystroke: it is cleared and refilled with the matches for the
     * current search text, rather than replaced.
     */
    public List<AaDatum> filteredParties;
    public ImageView clearButton;
    public AVLoadingIndicatorView loadingIndicator;
    public ImageView backButton;
    public String logTag = "PartyDetailList";
    public TextView titleView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_party_report_list, null, false);

        loadingIndicator = (AVLoadingIndicatorView) rootView.findViewById(R.id.avi);
        loadingIndicator.show();

        appBarLayout = rootView.findViewById(R.id.appBarLayout);
        clearButton = rootView.findViewById(R.id.et_clear);
        searchInput = rootView.findViewById(R.id.search);
        backButton = rootView.findViewById(R.id.back);
        partyList = rootView.findViewById(R.id.party_list);

        filteredParties = new ArrayList<>();
        partyList.setDivider(null);

        searchInput.setVisibility(View.VISIBLE);
        // The app bar stays hidden until a response arrives; only onResponse makes it visible, so
        // after a failed request it stays hidden.
        appBarLayout.setVisibility(View.INVISIBLE);
        clearButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text to null fires the search watcher with empty text before the
                // steps below run.
                searchInput.setText(null);
                PartyListAdapter partyListAdapter = new PartyListAdapter(getActivity(), StaticUtility.p_list,"report");
                partyList.setAdapter(partyListAdapter);
                clearButton.setVisibility(View.GONE);
                searchInput.setHint("Search parties | " + StaticUtility.p_list.size() + " Total Parties");
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // A party whose name is null throws here; the catch stops the loop, and the list
                // already on screen stays as it was.
                try {
                    int textLength = charSequence.length();
                    // Any edit shows the clear button, even one that empties the field;
                    // afterTextChanged hides it again in that case.
                    clearButton.setVisibility(View.VISIBLE);
                    if (filteredParties != null && filteredParties.size() > 0) {
                        filteredParties.clear();
                    }

                    // Case-insensitive filter of the loaded parties by name
                    if (StaticUtility.p_list != null) {
                        for (AaDatum l : StaticUtility.p_list) {
                            // A name shorter than the query cannot contain it, so such names are
                            // skipped before the substring test. For example, the query "abcd"
                            // skips the name "abc".
                            if (textLength <= l.getName().length()) {
                                if (l.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                    filteredParties.add(l);
                                }
                            }
                        }

                        // A new adapter is set on every keystroke, and the list always shows the
                        // matches for the whole current text.
                        PartyListAdapter partyListAdapter = new PartyListAdapter(getActivity(), filteredParties,"report");
                        partyList.setAdapter(partyListAdapter);
                    }
                } catch (NullPointerException ex) {
                    ex.printStackTrace();

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This is true only for empty text. When the last character is deleted,
                // onTextChanged first collects every party, because every name contains the empty
                // string; this block then shows the full StaticUtility.p_list again, hides the
                // clear button and restores the hint with the total count.
                if (editable.toString().matches("")) {

                    PartyListAdapter partyListAdapter = new PartyListAdapter(getActivity(), StaticUtility.p_list,"report");
                    partyList.setAdapter(partyListAdapter);
                    clearButton.setVisibility(View.GONE);
                    searchInput.setHint("Search parties | "+StaticUtility.p_list.size() + " Total Parties");

                }
            }
        });


        // Called after all listeners are wired, so the response can update views and the hint that
        // are already bound.
        loadParties();
        return rootView;
    }

    public void loadParties() {

        ReportPartyListRequest classPojo = new ReportPartyListRequest();
        // The request always sends these same fixed values.
        classPojo.setName("name");
        classPojo.setValue(1);

        try {
            Log.d(logTag, "retriveParty");
            ApiClient.getService()
                    .getReportPartyList(classPojo, ApiEndpoints.partiesList)
                    .enqueue(new Callback<ReportPartyList>() {
                        @Override
                        public void onResponse(Call<ReportPartyList> call, Response<ReportPartyList> response) {
                            // A null activity means the fragment is no longer attached, so the
                            // callback returns before it touches views or builds a Toast.
                            if (getActivity() == null) {
                                return;
                            }
                            Log.d(logTag, response.message() + "");
                            loadingIndicator.hide();

                            if (response.body() != null && response.body().getPayload() != null) {

                                // Only a non-empty result replaces StaticUtility.p_list. An empty
                                // or missing result leaves any earlier list in place for searching
                                // and only shows the Toast.
                                if (response.body().getPayload().getAaData() != null && response.body().getPayload().getAaData().size() > 0) {
                                    StaticUtility.p_list = response.body().getPayload().getAaData();
                                    searchInput.setHint("Search parties | " + StaticUtility.p_list.size() + " Total Parties");
                                    // The adapter gets the same list that was just stored in
                                    // StaticUtility.p_list.
                                    PartyListAdapter partyListAdapter = new PartyListAdapter(getActivity(), response.body().getPayload().getAaData(),"report");
                                    partyList.setAdapter(partyListAdapter);

                                } else {
                                    Toast.makeText(getActivity(), "No Party Found, Please Try Again..", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), "No Party Found, Please Try Again..", Toast.LENGTH_LONG).show();
                            }

                            // Both views are shown whether or not parties were found.
                            searchInput.setVisibility(View.VISIBLE);
                            appBarLayout.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onFailure(Call<ReportPartyList> call, Throwable t) {
                            if (getActivity() == null) {
                                return;
                            }
                            Log.d(logTag, t.getMessage() + "");
                            // Unlike onResponse, a failure leaves the app bar hidden.
                            loadingIndicator.hide();
                            Toast.makeText(getActivity(), "No Party Found, Please Try Again..", Toast.LENGTH_LONG).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
