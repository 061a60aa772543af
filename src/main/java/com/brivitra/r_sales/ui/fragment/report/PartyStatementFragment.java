/*
 * Shows one party's statement. On open it resets the shared filter and rows in StaticUtility, then
 * fetches every party into `parties`. Typing in the search box filters that list, and the picked
 * party is held in `StaticUtility.statementFilter`. Apply checks the pick and the dates, asks for
 * the first page of entries, and stores the rows in `StaticUtility.party_report_aaData`. The PDF
 * icon only works after an Apply has filled those rows.
 */
package com.brivitra.r_sales.ui.fragment.report;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.party_report.PartyReportListResponce;
import com.brivitra.r_sales.models.allreports.party_report.StatementFilter;
import com.brivitra.r_sales.models.allreports.party_report.party.PartyListRequest;
import com.brivitra.r_sales.models.allreports.party_report.party.PartyListResponce;
import com.brivitra.r_sales.models.allreports.party_report.party.Payload;
import com.brivitra.r_sales.models.api.RequestObject;
import com.brivitra.r_sales.ui.fragment.report.pdf.BitCreditPdf;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.api.ApiClient;
import app.api.ApiClientHolder;
import app.api.ApiEndpoints;
import app.report.adapter.LastTransactionAdapter;
import app.report.list.PartyFilterAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Party statement (KEY "partystatement"): pick a party and an optional date range, Apply loads its
 * credit/debit entries, the PDF icon writes them with BitCreditPdf.
 */
public class PartyStatementFragment extends Fragment {

    public View rootView;
    public TextView fromDateText, toDateText, emptyText;
    public EditText partySearch;
    public RecyclerView partyList;
    public ListView statementList;
    /**
     * Starts empty, so a search made before the party list arrives shows nothing. `loadParties`
     * replaces the whole list.
     */
    public List<Payload> parties = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_party_statement, container, false);
        fromDateText = rootView.findViewById(R.id.tv_fromDate);
        toDateText = rootView.findViewById(R.id.tv_toDate);
        emptyText = rootView.findViewById(R.id.tv_empty);
        partySearch = rootView.findViewById(R.id.et_searchparty);
        partyList = rootView.findViewById(R.id.party_list);
        statementList = rootView.findViewById(R.id.lv_statement);
        partyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Resets the shared filter and rows so a party or statement from an earlier visit does not
        // carry over. It also keeps the list non-null for the `isEmpty` check in `writePdf`.
        StaticUtility.statementFilter = new StatementFilter();
        StaticUtility.party_report_aaData = new ArrayList<>();

        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().onBackPressed());
        fromDateText.setOnClickListener(v -> pickDate(fromDateText));
        toDateText.setOnClickListener(v -> pickDate(toDateText));
        rootView.findViewById(R.id.apply).setOnClickListener(v -> loadStatement());
        rootView.findViewById(R.id.iv_pdf).setOnClickListener(v -> writePdf());
        partySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refilters the list. Through `showParties`, any text other than the
                // picked name also clears the picked party id.
                showParties(s.toString());
            }
        });
        // Runs after the search listener is set, so the reply can filter against whatever the user
        // has typed by then.
        loadParties();
        return rootView;
    }

    private void loadParties() {
        PartyListRequest request = new PartyListRequest();
        request.setSelectField("name");
        request.setIncludeSystemDefined(1);
        request.setIncludePartytype(1);
        request.setIncludeOutstandingLimit(1);
        ApiClient.getService().getPartyList(request, ApiEndpoints.partiesGetRowsAlt).enqueue(new Callback<PartyListResponce>() {
            @Override
            public void onResponse(Call<PartyListResponce> call, Response<PartyListResponce> response) {
                // The reply can arrive after the fragment has left its activity. At that point
                // `getActivity` would give nothing to show a toast or list in.
                if (!isAdded()) {
                    return;
                }
                // The party list is replaced only by a 200 reply that has both a body and a
                // payload. Any other reply keeps the current list and shows a toast.
                if (response.code() == 200 && response.body() != null && response.body().getPayload() != null) {
                    parties = response.body().getPayload();
                    showParties(partySearch.getText().toString());
                } else {
                    Toast.makeText(getActivity(), "Faild to load Party list .", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PartyListResponce> call, Throwable t) {
                if (!isAdded()) {
                    return;
                }
                // The empty-string prefix turns a null failure message into the text "null"
                // instead of passing null to the toast.
                Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /** The parties whose name holds the search text; none once a party is picked. */
    private void showParties(String search) {
        List<Payload> shown = new ArrayList<>();
        // When the text equals the picked party's name, ignoring case, the list is hidden because
        // a pick has just been made. Any other text clears the picked id, so Apply asks for a new
        // pick. For example, after picking "North Depot", deleting the last letter clears the id
        // and lists the parties whose names contain "north depo". A null picked name never
        // matches, so the list is shown.
        if (!search.equalsIgnoreCase(StaticUtility.statementFilter.getPartyName())) {
            StaticUtility.statementFilter.setPartyId(null);
            for (Payload party : parties) {
                // Both sides are lowercased with `Locale.ROOT`, so the match ignores case. An
                // empty search matches every party.
                if (party.getName().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                    shown.add(party);
                }
            }
        }
        partyList.setAdapter(new PartyFilterAdapter(getActivity(), shown, partySearch));
    }

    private void pickDate(TextView target) {
        Calendar c = Calendar.getInstance();
        // The dialog opens on today's date. The month index it reports is zero-based, hence the
        // +1. For example, day 5 with month index 2 is written as "05/03/" followed by the year.
        new DatePickerDialog(getActivity(), (view, year, month, day) ->
                target.setText(String.format(Locale.US, "%02d/%02d/%d", day, month + 1, year)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void loadStatement() {
        String partyId = StaticUtility.statementFilter.getPartyId();
        // Apply needs a picked party id. Editing the search text after a pick sets that id to null
        // again.
        if (partyId == null || partyId.isEmpty()) {
            UtilityService.showToastMsg(getActivity(), "Please select a party");
            return;
        }
        String from = fromDateText.getText().toString();
        String to = toDateText.getText().toString();
        // Fails when exactly one date is set. Both empty means no range, and both set gives the
        // range.
        if (from.isEmpty() != to.isEmpty()) {
            UtilityService.showToastMsg(getActivity(), "Please select both dates");
            return;
        }
        List<Object> params = new ArrayList<>();
        // Only the first page of at most 100 entries is requested. No later page is fetched.
        params.add(param("iDisplayStart", "0"));
        params.add(param("iDisplayLength", "100"));
        params.add(param("party", partyId));
        // The range is sent as "from - to", for example "01/03/Y - 31/03/Y" for a year Y. With no
        // dates an empty value is sent.
        params.add(param("from_to_date", from.isEmpty() ? "" : from + " - " + to));
        // The shared name and date text are set before the request, so they change even if the
        // request then fails. "All" stands for no date range.
        StaticUtility.partyName = StaticUtility.statementFilter.getPartyName();
        StaticUtility.searchDate = from.isEmpty() ? "All" : from + " - " + to;
        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getPartyStatement(params, body -> {
                if (!isAdded()) {
                    return;
                }
                // Any status other than 1 shows the server's message and leaves the earlier rows
                // and list as they were.
                if (body.getStatus() != 1) {
                    UtilityService.showToastMsg(getActivity(), body.getMessage());
                    return;
                }
                Gson gson = new Gson();
                // The untyped reply object is written to JSON and read back as the typed report.
                PartyReportListResponce report = gson.fromJson(gson.toJson(body.getObject()), PartyReportListResponce.class);
                StaticUtility.party_report_aaData = report.getPayload().getAaData();
                // A missing row list becomes an empty one, so the adapter, the empty text and
                // `writePdf` never see null.
                if (StaticUtility.party_report_aaData == null) {
                    StaticUtility.party_report_aaData = new ArrayList<>();
                }
                statementList.setAdapter(new LastTransactionAdapter(getActivity(), StaticUtility.party_report_aaData));
                emptyText.setText("No Record Found");
                // The empty text is set on every reply but shown only when there are no rows.
                emptyText.setVisibility(StaticUtility.party_report_aaData.isEmpty() ? View.VISIBLE : View.GONE);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writePdf() {
        // These rows come from the last successful Apply. Before any Apply they are the empty list
        // set at view creation.
        if (StaticUtility.party_report_aaData.isEmpty()) {
            UtilityService.showToastMsg(getActivity(), "No Record Found");
            return;
        }
        // The save toast is shown only when `generatePdf` returns 1, and no message is shown for
        // any other result. The file name is read from `StaticUtility.pdf_name` after the
        // generation.
        if (new BitCreditPdf().generatePdf(getActivity()) == 1) {
            UtilityService.showToastMsg(getActivity(), "Statement saved: " + StaticUtility.pdf_name + ".pdf");
        }
    }

    /**
     * Builds one name/value pair of the statement request.
     */
    private static RequestObject param(String name, String value) {
        RequestObject param = new RequestObject();
        param.setName(name);
        param.setValue(value);
        return param;
    }
}
