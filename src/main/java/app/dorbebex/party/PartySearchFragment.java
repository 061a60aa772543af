/*
 * Fetches the party list from the API and shows it in a searchable list. onCreateView wires the
 * views and listeners, then calls loadParties, whose callback handlePartiesResponse turns the
 * response into a PartyDetail. It stores that PartyDetail in the shared static
 * StaticUtility.partyDetail. The text watcher and the clear button read only that shared value, so
 * searching does nothing until a successful response has been stored. Each search builds a new
 * filtered PartyDetail and a new adapter, while the stored full list is never changed.
 */
package app.dorbebex.party;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.accessoriessale.cartsale.CartObject;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.PartyDetail;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.RequestParty;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import com.google.gson.Gson;
import app.api.ApiClientHolder;
import app.adapters.PartyListAdapter2;

import java.util.ArrayList;
import java.util.List;

public class PartySearchFragment extends Fragment {
    public ListView partyList;
    public View rootView;
    public TextView titleView;
    public AVLoadingIndicatorView loadingIndicator;
    public EditText searchInput;
    public ImageView clearButton;
    public LinearLayout appBarLayout;
    public ImageView backButton;
    /**
     * Passed to every PartyListAdapter2 built in this fragment.
     */
    public String serviceType = "service";
    public String partiesKey = "ServiceParties";

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_acc_sale, null, false);
        loadingIndicator = rootView.findViewById(R.id.avi);
        // The indicator runs from view creation until handlePartiesResponse succeeds or sending
        // the request throws.
        loadingIndicator.show();

        backButton = rootView.findViewById(R.id.back);
        appBarLayout = rootView.findViewById(R.id.appBarLayout);
        clearButton = rootView.findViewById(R.id.et_clear);
        partyList =
                rootView.findViewById(R.id.party_list);
        searchInput = rootView.findViewById(R.id.search);
        searchInput.setVisibility(View.VISIBLE);
        // The app bar stays hidden until a successful response arrives in handlePartiesResponse,
        // or until sending the request fails.
        appBarLayout.setVisibility(View.INVISIBLE);
        clearButton.setVisibility(View.GONE);
        partyList.setDivider(null);

        // Replaces the shared StaticUtility.object with a fresh CartObject each time the view is
        // created, so no earlier cart contents carry over.
        StaticUtility.object = new CartObject();

        backButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().onBackPressed();
                    }
                });

        clearButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Clearing the text fires the TextWatcher first: onTextChanged keeps every
                        // party, and afterTextChanged restores the full list. The lines below then
                        // rebuild the same full list and hint.
                        searchInput.setText(null);
                        // Only onTextChanged shows the clear button, and only after it found
                        // partyDetail and its payload set, so full is loaded here.
                        PartyDetail full = StaticUtility.partyDetail;
                        PartyListAdapter2 adapter2 =
                                new PartyListAdapter2(
                                        getActivity(),full,serviceType);
                        partyList.setAdapter(adapter2);
                        clearButton.setVisibility(View.GONE);
                        // With 25 stored parties the hint reads "Search parties | 25 Total
                        // Parties".
                        searchInput.setHint(
                                "Search parties | " + full.getPayload().size() + " Total Parties");
                    }
                });

        searchInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence charSequence,
                            int start,
                            int count,
                            int after) {}

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Filters the loaded parties by name; leaves the screen if the data is gone.
                        try {
                            if (StaticUtility.partyDetail != null) {
                                if (StaticUtility.partyDetail.getPayload() != null) {
                                    clearButton.setVisibility(View.VISIBLE);
                                    // The match is case-insensitive: "ram" keeps "Shri Ram
                                    // Traders". A name shorter than the query cannot contain it,
                                    // so it is skipped, e.g. "ab" for the query "abc". An empty
                                    // query keeps every party.
                                    int length = charSequence.length();
                                    // Matches go into a new PartyDetail, so each keystroke filters
                                    // from the complete stored list rather than from the previous
                                    // result.
                                    PartyDetail filtered = new PartyDetail();
                                    List<Payload> partylist = new ArrayList<>();
                                    for (Payload payload : StaticUtility.partyDetail.getPayload()) {
                                        if (length <= payload.getName().length()) {
                                            if (payload.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                                partylist.add(payload);
                                            }
                                        }
                                    }
                                    filtered.setPayload(partylist);
                                    PartyListAdapter2 adapter2 = new PartyListAdapter2(getActivity(), filtered,serviceType);
                                    partyList.setAdapter(adapter2);
                                }
                            }
                        }catch (NullPointerException e){
                            getActivity().onBackPressed();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // matches("") holds only for empty text. Because afterTextChanged runs
                        // after onTextChanged, it undoes the clear button that onTextChanged made
                        // visible and restores the unfiltered list.
                        if (editable.toString().matches("") && StaticUtility.partyDetail != null) {
                            PartyDetail full = StaticUtility.partyDetail;
                            PartyListAdapter2 adapter2 = new PartyListAdapter2(getActivity(), full,serviceType);
                            partyList.setAdapter(adapter2);
                            clearButton.setVisibility(View.GONE);
                            searchInput.setHint(
                                    "Search parties | " + StaticUtility.partyDetail.getPayload().size() + " Total Parties");
                        }
                    }
                });
        loadParties();
        return rootView;
    }

    /**
     * Requests only the name field, with system-defined parties, party type and outstanding limit
     * included. The result reaches handlePartiesResponse through the lambda callback.
     */
    public void loadParties() {

        RequestParty requestParty = new RequestParty();
        requestParty.setSelectField("name");
        requestParty.setIncludeSystemDefined(1);
        requestParty.setIncludePartytype(1);
        requestParty.setIncludeOutstandingLimit(1);

        try {
            // Only exceptions thrown out of this call chain reach the catch block below.
            ApiClientHolder.getInstance(getActivity())
                    .getApiClient()
                    .getParties(requestParty,e -> handlePartiesResponse(e));
        } catch (Exception e) {
            // A failure here is logged and reported. The loading indicator is hidden, the app bar
            // is shown and the list stays empty.
            e.printStackTrace();
            loadingIndicator.hide();
            appBarLayout.setVisibility(View.VISIBLE);
            UtilityService.showToastMsg(getActivity(), "Unable to load parties");
        }
    }

    /** Shows the fetched parties, or the server's message on failure. */
    private void handlePartiesResponse(ResponseBody responseBody) {
        // Only status 1 is handled as success. Any other status just shows the server's message,
        // leaving the indicator and the app bar as they are.
        if (responseBody.getStatus() == 1) {
            Gson parser = new Gson();

            // Writing the response object back to JSON and parsing it as PartyDetail yields a
            // typed model whatever type getObject returns, as long as its fields line up with
            // PartyDetail.
            PartyDetail pd = parser.fromJson(parser.toJson(responseBody.getObject()), PartyDetail.class);

            // This stored value is what the text watcher and the clear button filter and restore
            // from.
            StaticUtility.partyDetail = pd;
            searchInput.setHint("Search parties | " + pd.getPayload().size() + " Total Parties");

            loadingIndicator.hide();
            searchInput.setVisibility(View.VISIBLE);
            appBarLayout.setVisibility(View.VISIBLE);
            // The first display shows the full, unfiltered list.
            PartyListAdapter2 adapter2 = new PartyListAdapter2(getActivity(), pd,serviceType);
            partyList.setAdapter(adapter2);
        } else {
            UtilityService.showToastMsg(getActivity(), responseBody.getMessage());
        }
    }
}
