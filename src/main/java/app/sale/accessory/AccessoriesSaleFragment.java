/*
 * Shows a searchable list of parties for an accessories sale. onCreateView resets the shared cart
 * object, wires the search box and the clear button, then calls fetchParties. Its callback,
 * showParties, parses the response, stores the list in StaticUtility.partyDetail and fills the
 * list view. The text watcher and the clear button both filter or restore from that stored list,
 * so neither shows anything new until a fetch has succeeded. Each refresh builds a new
 * PartyListAdapter2 with saleType instead of updating an existing adapter.
 */
package app.sale.accessory;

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
import app.adapters.PartyListAdapter2;
import app.api.ApiClientHolder;

import java.util.ArrayList;
import java.util.List;

public class AccessoriesSaleFragment extends Fragment {

    public View rootView;
    public ListView partyList;
    public AVLoadingIndicatorView progressIndicator;
    public ImageView clearButton, backButton;
    public TextView headerText;
    public LinearLayout appBar;
    public String title = "ACCESORIES SALE";
    /**
     * Passed unchanged to every PartyListAdapter2 this screen creates.
     */
    public String saleType = "dorbebex";
    public EditText searchField;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent; the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_acc_sale, null, false);
        progressIndicator = rootView.findViewById(R.id.avi);
        progressIndicator.show();

        backButton = rootView.findViewById(R.id.back);
        appBar = rootView.findViewById(R.id.appBarLayout);

        clearButton = rootView.findViewById(R.id.et_clear);
        partyList = rootView.findViewById(R.id.party_list);
        searchField = rootView.findViewById(R.id.search);
        searchField.setVisibility(View.VISIBLE);
        // The app bar stays hidden, and the progress indicator stays shown, until showParties gets
        // a successful response.
        appBar.setVisibility(View.INVISIBLE);
        clearButton.setVisibility(View.GONE);
        partyList.setDivider(null);
        // A fresh CartObject replaces the shared one each time this view is created, so fields set
        // on it by an earlier cart flow are dropped before a new party is chosen.
        StaticUtility.object=new CartObject();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text fires the watcher, whose afterTextChanged already restores the
                // full list. The lines below repeat that reset and expect a fetch to have stored
                // StaticUtility.partyDetail already.
                searchField.setText(null);
                PartyDetail partyDetail=StaticUtility.partyDetail;
                PartyListAdapter2 partyAdapter=new PartyListAdapter2(getActivity(), partyDetail,saleType);
                partyList.setAdapter(partyAdapter);
                clearButton.setVisibility(View.GONE);
                searchField.setHint("Search parties | "+partyDetail.getPayload().size()+" Total Parties");
            }
        });

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Before the first successful fetch, typing does nothing because there is no
                    // list to filter.
                    if (StaticUtility.partyDetail != null && StaticUtility.partyDetail.getPayload() != null) {
                        clearButton.setVisibility(View.VISIBLE);
                        int textLength = s.length();
                        PartyDetail tempParty = new PartyDetail();
                        List<Payload> tempList = new ArrayList<Payload>();
                        for (Payload partyPayload : StaticUtility.partyDetail.getPayload()) {
                            // A name shorter than the query cannot contain it, so this length test
                            // only skips such names early. Matching is a case-insensitive
                            // substring test: the query "bc" keeps "ABC Stores" and "Abcd", and an
                            // empty query keeps every party.
                            if (textLength <= partyPayload.getName().length()) {
                                if (partyPayload.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                                    tempList.add(partyPayload);
                                }
                            }
                        }
                        tempParty.setPayload(tempList);
                        PartyListAdapter2 tempPartyAdapter = new PartyListAdapter2(getActivity(), tempParty,saleType);
                        partyList.setAdapter(tempPartyAdapter);
                    }
                }catch (NullPointerException ex){
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once a fetch has stored a list, empty text brings back the full unfiltered list,
                // hides the clear button and shows the party total in the hint.
                if(s.toString().matches("") && StaticUtility.partyDetail != null && StaticUtility.partyDetail.getPayload() != null){
                    PartyDetail partyDetail=StaticUtility.partyDetail;
                    PartyListAdapter2 partyAdapter=new PartyListAdapter2(getActivity(), partyDetail,saleType);
                    partyList.setAdapter(partyAdapter);
                    clearButton.setVisibility(View.GONE);
                    searchField.setHint("Search parties | "+StaticUtility.partyDetail.getPayload().size()+" Total Parties");
                }
            }
        });


        fetchParties();
        return rootView;
    }

    /**
     * The request asks for the name field and sets the three include flags to 1, and the response
     * reaches showParties through the callback. An exception thrown while sending is only printed,
     * so the progress indicator keeps spinning.
     */
    public void fetchParties() {
        RequestParty requestParty = new RequestParty();
        String fields = "name";
        requestParty.setSelectField(fields);
        requestParty.setIncludeSystemDefined(1);
        requestParty.setIncludePartytype(1);
        requestParty.setIncludeOutstandingLimit(1);
        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getParties(requestParty, responseBody -> showParties(responseBody));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showParties(ResponseBody responseBody) {
        // A status of 1 is the success case. Any other status shows the server message as a toast
        // and leaves the progress indicator and the hidden app bar as they were.
        if (responseBody.getStatus() == 1) {
            Gson jsonParser = new Gson();
            Object responseObject = responseBody.getObject();
            // The response object arrives untyped, so it is written back to JSON and read again as
            // a PartyDetail to get typed fields.
            String partyElement = jsonParser.toJson(responseObject);
            PartyDetail partyDetail = jsonParser.fromJson(partyElement, PartyDetail.class);
            // Stored for the search watcher and the clear button, which filter this list instead
            // of fetching again.
            StaticUtility.partyDetail=partyDetail;
            searchField.setHint("Search parties | "+partyDetail.getPayload().size()+" Total Parties");
            progressIndicator.hide();
            searchField.setVisibility(View.VISIBLE);
            appBar.setVisibility(View.VISIBLE);
            PartyListAdapter2 partyAdapter = new PartyListAdapter2(getActivity(), partyDetail,saleType);
            partyList.setAdapter(partyAdapter);
        } else {
            UtilityService.showToastMsg(getActivity(), responseBody.getMessage());
        }
    }
}
