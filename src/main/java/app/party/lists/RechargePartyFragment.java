/*
 * Lists parties fetched from the server and lets the user search them by name. onCreateView hides
 * the search field and app bar behind a spinner and calls loadParties. Its asynchronous reply goes
 * to handlePartyResponse, which writes the parsed PartyDetail to the static
 * StaticUtility.partyDetail, shows the bar and sets the list adapter. Searching filters that
 * static copy on each keystroke without a new request. Clearing, by button or by emptying the
 * text, puts the full list back. PaymentPartyFragment writes the same field, so the list filtered
 * here is whichever one was stored most recently.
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

public class RechargePartyFragment extends Fragment{

    public View rootView;
    public ImageView backButton,clearButton;
    public EditText searchInput;
    public ListView partyList;
    /**
     * partyType goes to each PartyListAdapter2 built in this fragment, whether it shows the full
     * list or a filtered one.
     */
    public String partyTag = "RechargeParty",partyType = "recharge";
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
        // INVISIBLE keeps the space of the search field and app bar in the layout until
        // handlePartyResponse succeeds; the clear button is GONE so it takes no space.
        searchInput.setVisibility(View.INVISIBLE);
        appBarLayout.setVisibility(View.INVISIBLE);

        clearButton.setVisibility(View.GONE);

        // The spinner is hidden only by a successful response; a failure status leaves it running.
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

                // Setting null text triggers the TextWatcher, and afterTextChanged already
                // restores the full list for empty text. The lines below read
                // StaticUtility.partyDetail with no null check. They rely on the button appearing
                // only after typing, which cannot happen before the hidden search field is shown
                // on load.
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

                // Made visible on every change, including one that clears the text;
                // afterTextChanged follows this method and hides it again for empty text.
                clearButton.setVisibility(View.VISIBLE);
                PartyDetail partyDetail = new PartyDetail();
                List<Payload> filteredList = new ArrayList<>();
                int searchCount = s.length();
                PartyDetail partyDetails = StaticUtility.partyDetail;
                // With no list loaded yet, typing has no effect on the list.
                if(partyDetails!=null){

                    for(Payload payload:partyDetails.getPayload()){

                        // A name shorter than the query cannot contain it, so the length test
                        // skips it first. Example: the query "mar" (length 3) against "Mart
                        // Stores" passes and matches, because "mart stores" contains "mar"; "Ma"
                        // (length 2) is skipped. An empty query has length 0 and matches every
                        // name.
                        if(searchCount<=payload.getName().length()){

                            if(payload.getName().toLowerCase().contains(s.toString().toLowerCase())){
                                filteredList.add(payload);
                            }

                        }

                    }
                    // A new PartyDetail holds the matches, so the static full list is never
                    // narrowed by a search.
                    partyDetail.setPayload(filteredList);

                    // A fresh adapter is created for each change of text.
                    PartyListAdapter2 partyListAdapter = new PartyListAdapter2(getActivity()
                            ,partyDetail,partyType);
                    partyList.setAdapter(partyListAdapter);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                String str = s.toString();
                // True only for an empty field. Once parties have loaded, this restores the full
                // list and the total count in the hint, including after the clear button's
                // setText(null).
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
     * Sends the party request and returns without waiting; handlePartyResponse receives the reply
     * through the lambda.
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
            // Reached only if starting the request throws. In that case the spinner stays up and
            // no list appears.
            e.printStackTrace();
        }

    }

    private void handlePartyResponse(ResponseBody responseBody) {

        // Status 1 is success. Other statuses only toast the server's message; the spinner keeps
        // showing and the search bar stays hidden.
        if (responseBody.getStatus() == 1) {

            // Round-trip through JSON to map the generic response object onto PartyDetail
            Gson jsonParser = new Gson();
            String jsonObject = jsonParser.toJson(responseBody.getObject());
            PartyDetail party = jsonParser.fromJson(jsonObject, PartyDetail.class);
            // Kept in the static field so the TextWatcher, the clear button and
            // PaymentPartyFragment all use this list.
            StaticUtility.partyDetail = party;
            // Example: 15 parties in the payload give the hint "Search parties | 15 Total
            // Parties".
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
