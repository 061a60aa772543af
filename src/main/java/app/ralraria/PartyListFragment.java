/*
 * Shows the party list for a sale flow: it loads parties from the API, caches them in
 * StaticUtility.partyDetail and lists them through PartyListAdapter2 with a live name search.
 * onCreateView binds the views, resets StaticUtility.object to a new CartObject and wires the
 * back, clear and search listeners. It then calls loadParties, whose listener validates the reply
 * before caching and showing it. The search and clear paths read StaticUtility.partyDetail, which
 * PaymentReceiveFragment also writes, so until this load stores its own result they work over
 * whichever list was stored last. Every adapter built here receives StaticUtility.clickedNcp as
 * its third argument.
 */
package app.ralraria;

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

import java.util.ArrayList;
import java.util.List;

import app.adapters.PartyListAdapter2;
import app.api.ResponseListener;
import app.api.ApiClientHolder;

public class PartyListFragment extends Fragment {

    public View rootView;
    public EditText searchEdit;
    public AVLoadingIndicatorView progressBar;
    public ListView partyList;
    public String partyListKey = "PartyList";
    public ImageView backButton,clearButton;
    public LinearLayout appBarLayout;

    /**
     * Requests names with party type and outstanding limit but leaves out system-defined parties
     * (flag 0, where PaymentReceiveFragment sends 1).
     */
    public void loadParties(){

        RequestParty requestBody = new RequestParty();
        requestBody.setSelectField("name");
        requestBody.setIncludeSystemDefined(0);
        requestBody.setIncludePartytype(1);
        requestBody.setIncludeOutstandingLimit(1);
        try{
            ApiClientHolder.getInstance(getActivity()).getApiClient().getParties(requestBody,new ResponseListener(){
                @Override
                public void onResponse(ResponseBody responseBody) {
                    // Caching needs three checks to pass: status 1, a non-null payload and code
                    // 200. A session-expired message shows its own toast, and every other failure
                    // shows the generic message.
                    if (responseBody.getStatus()==1){
                        Gson jsonParser = new Gson();
                        // The Gson round trip converts the untyped response object into the
                        // PartyDetail model.
                        PartyDetail tempPartys = jsonParser.fromJson(jsonParser.toJson(responseBody.getObject()),PartyDetail.class);
                        if (tempPartys.getPayload() != null){
                            // No re-login dialog is opened here; the user is told only by toast,
                            // and the list is not loaded.
                            if (tempPartys.getMessage().equalsIgnoreCase("Session Expired")) {
                                UtilityService.showToastMsg(getActivity(),"Your Session Expired\nPlease login again ...!");
                            }
                            else {
                                if (tempPartys.getCode() == 200) {
                                    // Stored for the search and clear listeners, which filter or
                                    // restore from this cached copy.
                                    StaticUtility.partyDetail = tempPartys;
                                    // A payload of 15 parties gives the hint "Search parties | 15
                                    // Total Parties".
                                    searchEdit.setHint("Search parties | " + tempPartys.getPayload().size() + " Total Parties");
                                    progressBar.hide();
                                    searchEdit.setVisibility(View.VISIBLE);
                                    appBarLayout.setVisibility(View.VISIBLE);
                                    PartyListAdapter2 partyListAdapter2 = new PartyListAdapter2(getActivity(), tempPartys,StaticUtility.clickedNcp);
                                    partyList.setAdapter(partyListAdapter2);
                                } else
                                    UtilityService.showToastMsg(getActivity(), "Something went wrong\nPlease login again ...!");
                            }
                        }else {
                            UtilityService.showToastMsg(getActivity(), "Something went wrong\nPlease login again ...!");
                        }
                    }else {
                        UtilityService.showToastMsg(getActivity(), "Something went wrong\nPlease login again ...!");
                    }
                }
            });
        }catch (Exception e){
            // A failure while starting the request is only printed.
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_acc_sale,null,false);
        progressBar = rootView.findViewById(R.id.avi);
        // The spinner is shown as soon as it is bound and stays up until a successful load hides
        // it.
        progressBar.show();
        backButton = rootView.findViewById(R.id.back);
        appBarLayout = rootView.findViewById(R.id.appBarLayout);
        clearButton = rootView.findViewById(R.id.et_clear);
        partyList = rootView.findViewById(R.id.party_list);
        searchEdit = rootView.findViewById(R.id.search);
        // The search box is visible from the start, while the app bar stays INVISIBLE until the
        // load succeeds.
        searchEdit.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.INVISIBLE);
        clearButton.setVisibility(View.GONE);
        partyList.setDivider(null);
        // A new CartObject replaces the shared one each time this view is created, so opening the
        // list starts from a fresh cart object.
        StaticUtility.object = new CartObject();
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null text fires the watcher; the lines after it then restore the full cached
                // list and hide the button.
                searchEdit.setText(null);
                PartyDetail partyDetail = StaticUtility.partyDetail;
                PartyListAdapter2 partyListAdapter2 = new PartyListAdapter2(getActivity(), partyDetail, StaticUtility.clickedNcp);
                partyList.setAdapter(partyListAdapter2);
                clearButton.setVisibility(View.GONE);
                searchEdit.setHint("Search parties | " + partyDetail.getPayload().size() + " Total Parties");
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // There is no size check here, so an empty payload simply yields an empty
                    // filtered list. The clear button appears on any text change once data is
                    // cached.
                    if (StaticUtility.partyDetail != null && StaticUtility.partyDetail.getPayload() != null) {
                        clearButton.setVisibility(View.VISIBLE);
                        int textlength = charSequence.length();
                        PartyDetail partyDetail = new PartyDetail();
                        List<Payload> partyList = new ArrayList<>();
                        for (Payload c : StaticUtility.partyDetail.getPayload()) {
                            // Query length is compared first, so "ab" against a one-letter name is
                            // skipped without calling contains. Matching ignores case, so "KUMAR"
                            // finds "Kumar Stores".
                            if (textlength <= c.getName().length()) {
                                if (c.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                    partyList.add(c);
                                }
                            }
                        }
                        partyDetail.setPayload(partyList);
                        PartyListAdapter2 partyListAdapter2 = new PartyListAdapter2(getActivity(), partyDetail, StaticUtility.clickedNcp);
                        // The outer-class qualifier is needed because the local match list shadows
                        // the partyList field.
                        PartyListFragment.this.partyList.setAdapter(partyListAdapter2);
                    }
                } catch (NullPointerException n) {
                    // A NullPointerException while filtering, for example a party whose getName()
                    // returns null, makes the screen go back.
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text with loaded data restores the full list, hides the clear button and
                // resets the count. The payload check keeps size() from being called on a null
                // list.
                if (editable.toString().matches("") && StaticUtility.partyDetail != null && StaticUtility.partyDetail.getPayload() != null) {
                    PartyDetail partyDetail = StaticUtility.partyDetail;
                    PartyListAdapter2 partyListAdapter2 = new PartyListAdapter2(getActivity(), partyDetail, StaticUtility.clickedNcp);
                    partyList.setAdapter(partyListAdapter2);
                    clearButton.setVisibility(View.GONE);
                    searchEdit.setHint("Search parties | " + StaticUtility.partyDetail.getPayload().size() + " Total Parties");
                }
            }
        });

        // Called last, so every view the response listener touches is already bound when the
        // request starts.
        loadParties();

        return rootView;
    }
}
