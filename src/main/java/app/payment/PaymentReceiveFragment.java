/*
 * Loads the party list for payment collection from the API, caches it in StaticUtility.partyDetail
 * and shows it in a ListView with a live search box. onCreateView binds the views and hides the
 * search and app bars. It then wires the back, clear and text listeners, shows the spinner and
 * calls loadParties, whose callback goes to handleResponse. handleResponse either opens the
 * re-login dialog, shows the server's message, or stores the list and reveals the search UI. The
 * clear button and the search watcher both work from the cached StaticUtility.partyDetail, so they
 * depend on a successful load having filled it.
 */
package app.payment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.PartyDetail;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.RequestParty;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.adapters.PartyListAdapter2;
import app.api.ApiClientHolder;

public class PaymentReceiveFragment extends Fragment {
    public View rootView;
    public ImageView backButton,clearButton;
    public AVLoadingIndicatorView progressBar;
    public String paymentMode = "PAYMENT_RECEIVE";
    /**
     * Passed to every PartyListAdapter2 this screen builds, so the full list and each filtered
     * list get the same request type.
     */
    public String requestType = "collection";
    public LinearLayout appBarLayout;
    public EditText searchEdit;
    public ListView partyList;
    /**
     * Runs in the API callback and returns early once the fragment has no activity, because the
     * views and the adapter context below need one.
     */
    private void handleResponse(ResponseBody responseBody){
        if (getActivity() == null) {
            return;
        }
        // Any status other than 1 falls to the else branch, which shows the server's message as a
        // toast and leaves the views as they are.
        if (responseBody.getStatus()==1) {
            Gson parser = new Gson();
            // Serializes the untyped response object back to JSON and parses it as PartyDetail,
            // turning whatever structure the client produced into the typed model.
            PartyDetail partyDetail = parser.fromJson(parser.toJson(responseBody.getObject()),PartyDetail.class);
            // A session-expired reply still arrives with status 1, so it is caught here. The
            // method returns with the dialog open, and the list is neither cached nor shown.
            if ("Session Expired".equalsIgnoreCase(partyDetail.getMessage())) {
                showSessionExpiredDialog();
                return;
            }
            // Cached in the shared static so the clear button and the search watcher can later
            // rebuild or filter the full list.
            StaticUtility.partyDetail = partyDetail;
            // The hint carries the count: a payload of 42 entries gives "Search parties | 42 Total
            // Parties".
            searchEdit.setHint("Search parties | "+partyDetail.getPayload().size()+" Total Parties");
            progressBar.hide();
            searchEdit.setVisibility(View.VISIBLE);
            appBarLayout.setVisibility(View.VISIBLE);
            PartyListAdapter2 partyListAdapter2 = new PartyListAdapter2(getActivity(), partyDetail,requestType);
            partyList.setAdapter(partyListAdapter2);
        }
        else
        UtilityService.showToastMsg(getActivity(),responseBody.getMessage());
    }
  /**
   * Builds the request and hands the reply to handleResponse through the callback. Unlike
   * PartyListFragment, this asks for system-defined parties too (flag 1). An exception thrown
   * while starting the call is only printed.
   */
  public void loadParties(){

        RequestParty requestBody = new RequestParty();
        requestBody.setSelectField("name");
        requestBody.setIncludeSystemDefined(1);
        requestBody.setIncludePartytype(1);
        requestBody.setIncludeOutstandingLimit(1);
        try
        {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getParties(requestBody,(ResponseBody responseBody) ->{
                handleResponse(responseBody);
            });
     } catch (Exception e) {e.printStackTrace();}
  }
  /**
   * Not cancelable, so the button is the only way out: it dismisses the dialog and opens
   * ServiceControler with service set to login.
   */
  public void showSessionExpiredDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_session_expire_re_login);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        LinearLayout linear =dialog.findViewById(R.id.btn_go_to_login_screen);
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent =new Intent(getActivity(), ServiceControler.class);
                intent.putExtra("service","login");
                startActivity(intent);
            }
        });
        dialog.show();
    }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Inflated without a parent; the returned view is attached by the fragment machinery.
    rootView = inflater.inflate(R.layout.fragment_payment_receive_ui,null,false);
    backButton = rootView.findViewById(R.id.back);
    clearButton = rootView.findViewById(R.id.et_clear);
    searchEdit = rootView.findViewById(R.id.search);
    appBarLayout = rootView.findViewById(R.id.appBarLayout);
    partyList = rootView.findViewById(R.id.party_list);
    progressBar = rootView.findViewById(R.id.avi);
    StaticUtility.requrstChecker ="collection";
    // INVISIBLE rather than GONE keeps the space for the search and app bars while the spinner
    // runs; handleResponse makes them visible.
    searchEdit.setVisibility(View.INVISIBLE);
    appBarLayout.setVisibility(View.INVISIBLE);
    clearButton.setVisibility(View.GONE);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        getActivity().onBackPressed();
      }
    });
    clearButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Setting null text fires the watcher below. The following lines then reset the full list
        // and hide the button in any case.
        searchEdit.setText(null);
        PartyDetail partyDetail =  StaticUtility.partyDetail;
        PartyListAdapter2 partyListAdapter2 = new PartyListAdapter2(getActivity(), partyDetail,requestType);
        partyList.setAdapter(partyListAdapter2);
        clearButton.setVisibility(View.GONE);
        searchEdit.setHint("Search parties | "+partyDetail.getPayload().size()+" Total Parties");
      }
    });
    searchEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }
      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          // Each keystroke builds a fresh PartyDetail holding only the matching entries, so the
          // cached full list is not altered.
          try {
                  // Any NullPointerException here, such as typing before a load has set
                  // StaticUtility.partyDetail, is swallowed by the catch, and the list stays as it
                  // was.
                  if (StaticUtility.partyDetail.getPayload() !=null){
                      if (StaticUtility.partyDetail.getPayload().size() > 0) {
                          clearButton.setVisibility(View.VISIBLE);
                          int textlength = charSequence.length();
                          PartyDetail partyDetail = new PartyDetail();
                          List<Payload> partyList = new ArrayList<>();
                          for (com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload c : StaticUtility.partyDetail.getPayload()) {
                              // Names shorter than the query are skipped before the
                              // case-insensitive contains test. For example, the query "ram" keeps
                              // "Ramesh" and "Shriram" but skips "Ra".
                              if (textlength <= c.getName().length()) {
                                  if (c.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                      partyList.add(c);
                                  }
                              }
                          }
                          partyDetail.setPayload(partyList);
                          PartyListAdapter2 partyListAdapter2 = new PartyListAdapter2(getActivity(), partyDetail, requestType);
                          // Qualified with the outer class because the local list of matches
                          // shadows the partyList field.
                          PaymentReceiveFragment.this.partyList.setAdapter(partyListAdapter2);
                      }
                  }
          }catch (NullPointerException n){ }
      }
      @Override
      public void afterTextChanged(Editable editable) {

          // matches("") is true only for empty text. onTextChanged has already run and shown the
          // clear button, so once parties have loaded this restores the full list and count and
          // hides the button again.
          if (editable.toString().matches("") && StaticUtility.partyDetail != null) {
          PartyDetail partyDetail =  StaticUtility.partyDetail;
          PartyListAdapter2 partyListAdapter2 = new PartyListAdapter2(getActivity(), partyDetail,requestType);
          partyList.setAdapter(partyListAdapter2);
          clearButton.setVisibility(View.GONE);
          searchEdit.setHint("Search parties | "+StaticUtility.partyDetail.getPayload().size()+" Total Parties");
      }

      }
    });

    // The spinner is shown and the dividers removed before the request starts; handleResponse
    // hides the spinner on success.
    progressBar.show();
    partyList.setDivider(null);
    loadParties();
    return  rootView;
  }
}
