/*
 * Shows a searchable list of parties fetched from the server each time the view is created.
 * onCreateView hides the search field and app bar, shows a spinner and calls loadParties. The
 * asynchronous reply reaches handlePartyResponse, which stores the parsed PartyDetail in the
 * static StaticUtility.partyDetail, reveals the bar and fills the list. Each keystroke then
 * filters that shared static copy instead of fetching again. The clear button and the empty-text
 * branch both rebuild the adapter from the full list. RechargePartyFragment writes the same static
 * field, so it holds whichever party list was stored last.
 */
package app.party.lists;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.PartyDetail;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.RequestParty;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClientHolder;
import app.adapters.PartyListAdapter2;

public class PaymentPartyFragment extends Fragment{

    public View rootView;
    public ImageView backButton,clearButton;
    public EditText searchInput;
    public ListView partyList;
    /**
     * partyType is handed to every PartyListAdapter2 this fragment creates, for the full list and
     * for filtered results alike.
     */
    public String partyTag = "LapuParty",partyType = "lapu";
    public LinearLayout appBarLayout;
    public AVLoadingIndicatorView loadingIndicator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_recharge_ui,null,false);

        appBarLayout = rootView.findViewById(R.id.appBarLayout);
        backButton = rootView.findViewById(R.id.back);
        searchInput = rootView.findViewById(R.id.search);
        clearButton = rootView.findViewById(R.id.et_clear);
        partyList = rootView.findViewById(R.id.party_list);
        loadingIndicator = rootView.findViewById(R.id.avi);

        partyList.setDivider(null);
        // The search field and app bar stay INVISIBLE, so they keep their layout space, until a
        // successful response reveals them; the clear button uses GONE instead.
        searchInput.setVisibility(View.INVISIBLE);
        appBarLayout.setVisibility(View.INVISIBLE);

        clearButton.setVisibility(View.GONE);

        // Only a status-1 response hides the spinner, so after a failed load it keeps spinning.
        loadingIndicator.show();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setText(null) empties the field and fires the TextWatcher, whose
                // afterTextChanged already restores the full list for empty text. The lines below
                // read StaticUtility.partyDetail without a null check, which relies on the button
                // appearing only after typing into a field that stays hidden until the load
                // succeeds.
                searchInput.setText(null);
                PartyDetail partyDetail = StaticUtility.partyDetail;
                PartyListAdapter2 partyListAdapter = new PartyListAdapter2(getActivity(),partyDetail,partyType);
                partyList.setAdapter(partyListAdapter);
                clearButton.setVisibility(View.GONE);
                searchInput.setHint("Search parties | "+partyDetail.getPayload().size()+" Total Parties");

            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every change, even one that empties the field; afterTextChanged runs
                // after this method and hides the button again when the text is empty.
                clearButton.setVisibility(View.VISIBLE);
                PartyDetail partyDetail = new PartyDetail();
                List<Payload> filteredList = new ArrayList<>();
                int searchCount = s.length();
                PartyDetail partyDetails = StaticUtility.partyDetail;
                // Before the first successful load there is nothing to filter, so typing leaves
                // the list unchanged.
                if(partyDetails!=null){

                    for(Payload payload:partyDetails.getPayload()){

                        // Names shorter than the query cannot contain it, so they are skipped
                        // early. Example: the query "Ra" (length 2) passes the length check
                        // against "Ravi Traders" and matches, because "ravi traders" contains
                        // "ra"; a one-letter name "R" is skipped. An empty query has length 0, so
                        // every name matches.
                        if(searchCount<=payload.getName().length()){

                            if(payload.getName().toLowerCase().contains(s.toString().toLowerCase())){
                                filteredList.add(payload);
                            }

                        }

                    }
                    // Results go into a fresh PartyDetail, which leaves the shared static list
                    // whole for the next search.
                    partyDetail.setPayload(filteredList);

                    // Each keystroke builds a new adapter instead of updating the existing one.
                    PartyListAdapter2 partyListAdapter = new PartyListAdapter2(getActivity()
                            ,partyDetail,partyType);
                    partyList.setAdapter(partyListAdapter);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                String str = s.toString();
                // matches("") is true only for an empty string. Clearing the field, including
                // setText(null) from the clear button, restores the full list and count once
                // parties have loaded.
                if(str.matches("") && StaticUtility.partyDetail != null){
                    PartyDetail partyDetail = StaticUtility.partyDetail;
                    PartyListAdapter2 partyListAdapter = new PartyListAdapter2(getActivity()
                            ,partyDetail,partyType);
                    partyList.setAdapter(partyListAdapter);
                    clearButton.setVisibility(View.GONE);
                    searchInput.setHint("Search parties | "+StaticUtility.partyDetail.getPayload().size()+" Total Parties");
                }

            }

        });

        loadParties();

        return rootView;
    }


    /**
     * Starts the party request and returns at once; the reply arrives later through the lambda and
     * goes to handlePartyResponse.
     */
    public void loadParties() {

        RequestParty requestParty = new RequestParty();
        requestParty.setSelectField("name");
        requestParty.setIncludeSystemDefined(1);
        requestParty.setIncludePartytype(1);
        requestParty.setIncludeOutstandingLimit(1);
        try {
            ApiClientHolder.getInstance(getActivity()).
                    getApiClient().getParties(requestParty, reescReponseBody -> handlePartyResponse(reescReponseBody));
        } catch (Exception e) {
            // Only exceptions thrown while starting the request end up here. The spinner then
            // keeps showing and the list stays empty.
            e.printStackTrace();
        }

    }


    private void handlePartyResponse(ResponseBody responseBody) {

        // A status of 1 means success. Any other status only shows the server's message as a
        // toast, leaving the spinner visible and the search bar hidden.
        if (responseBody.getStatus() == 1) {

            // Round-trip through JSON to map the generic response object onto PartyDetail
            Gson jsonParser = new Gson();
            String jsonObject = jsonParser.toJson(responseBody.getObject());
            PartyDetail party = jsonParser.fromJson(jsonObject, PartyDetail.class);
            // Stored statically so that the TextWatcher, the clear button and
            // RechargePartyFragment all read this copy.
            StaticUtility.partyDetail = party;
            // Example: a payload of 42 parties gives the hint "Search parties | 42 Total Parties".
            searchInput.setHint("Search parties | " + party.getPayload().size() + " Total Parties");
            loadingIndicator.hide();
            searchInput.setVisibility(View.VISIBLE);
            appBarLayout.setVisibility(View.VISIBLE);

            PartyListAdapter2 partyListAdapter = new PartyListAdapter2(getActivity(), party,partyType);
            partyList.setAdapter(partyListAdapter);

        } else {
            UtilityService.showToastMsg(getActivity(), responseBody.getMessage());
        }
    }
}
