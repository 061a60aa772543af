/*
 * Lists cash-received records from a single request for up to 2000 rows, shown in the reverse of
 * the order the server returns them. Four layouts (loading, list, no-data, error) share the
 * screen. Only loading is visible at first, and the response callback switches to the list, the
 * no-data layout or the error layout. The back icon hands off to the activity's onBackPressed.
 */
package app.ui.cashreceived;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.cashreceived.cashreceivedlist.AaDatum;
import com.brivitra.r_sales.models.cashreceived.cashreceivedlist.CashReceivedListResponce;
import com.brivitra.r_sales.utility.UtilityService;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.adapters.CashReceivedAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CashReceivedListFragment extends Fragment implements View.OnClickListener {
    public View rootView;

    public RecyclerView listView;
    public ImageView backIcon;
    public TextView errorMessageText;
    private static final String TAG = "CashReceivedList";

    public LinearLayout loadingLayout, errorLayout, noDataLayout;

    /**
     * Starts as an empty list and is replaced by the payload's list, which is then reversed in
     * place.
     */
    public List<AaDatum> cashReceivedList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cash_received_list, null, false);

        loadingLayout = rootView.findViewById(R.id.ll_load_data);
        errorLayout = rootView.findViewById(R.id.ll_error);
        listView = rootView.findViewById(R.id.rv_cash_received_list);
        backIcon = rootView.findViewById(R.id.iv_back);
        errorMessageText = rootView.findViewById(R.id.tv_error_msg);
        noDataLayout = rootView.findViewById(R.id.ll_no_data);

        backIcon.setOnClickListener(this);

        cashReceivedList = new ArrayList<>();

        // Initial state: only the loading layout is visible until the response arrives.
        errorLayout.setVisibility(View.INVISIBLE);
        listView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.INVISIBLE);

        loadCashReceivedList();

        return rootView;
    }

    private void loadCashReceivedList() {
        JsonObject requestParams = new JsonObject();
        // Requests rows starting at 0 with a page length of 2000 in one call; no further pages are
        // requested.
        requestParams.addProperty("iDisplayStart", 0);
        requestParams.addProperty("iDisplayLength", 2000);

        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getCashReceivedList(requestParams, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody body) {

                    if (body.getStatus() == 1) {
                        Gson jsonParser = new Gson();
                        String dataString = jsonParser.toJson(body.getObject());
                        CashReceivedListResponce responce = jsonParser.fromJson(dataString, CashReceivedListResponce.class);


                        // The checks run in order: payload present, message not "Session Expired"
                        // (case-insensitive), code 200, then at least one row. The message is read
                        // only when a payload exists.
                        if (responce.getPayload() != null) {
                            if (responce.getMessage().equalsIgnoreCase("Session Expired")) {
                                UtilityService.showToastMsg(getActivity(), "Your Session Expired\nPlease login again ...!");
                                showErrorLayout();
                            } else {
                                if (responce.getCode() == 200) {
                                    if (responce.getPayload().getAaData().size() > 0) {

                                        cashReceivedList = responce.getPayload().getAaData();

                                        // Reverses the payload's own list object in place, since
                                        // it was assigned without a copy, and the adapter receives
                                        // that reversed list.
                                        Collections.reverse(cashReceivedList);

                                        CashReceivedAdapter adapter = new CashReceivedAdapter(getActivity(), cashReceivedList);
                                        // The layout manager and adapter are set only when rows
                                        // exist; the other branches never attach an adapter.
                                        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                        listView.setAdapter(adapter);

                                        errorLayout.setVisibility(View.INVISIBLE);
                                        listView.setVisibility(View.VISIBLE);
                                        loadingLayout.setVisibility(View.INVISIBLE);
                                    } else {
                                        // An empty row list shows only the no-data layout and no
                                        // toast.
                                        errorLayout.setVisibility(View.INVISIBLE);
                                        listView.setVisibility(View.INVISIBLE);
                                        loadingLayout.setVisibility(View.INVISIBLE);
                                        noDataLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    UtilityService.showToastMsg(getActivity(), "Something went wrong\nPlease login again ...!");
                                    showErrorLayout();
                                }
                            }
                        } else {
                            UtilityService.showToastMsg(getActivity(), "Something went wrong\nPlease login again ...!");
                            showErrorLayout();
                        }

                    } else {
                        // Every failure branch shows a toast and switches to the error layout.
                        UtilityService.showToastMsg(getActivity(), "Something went wrong\nPlease login again ...!");
                        // This branch sets the three layouts directly instead of calling
                        // showErrorLayout, so noDataLayout keeps its earlier state, which is
                        // invisible after onCreateView.
                        errorLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.INVISIBLE);
                        loadingLayout.setVisibility(View.INVISIBLE);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the error layout and hides the list, loader and no-data layouts, so exactly one state
     * is visible.
     */
    private void showErrorLayout() {
        errorLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.INVISIBLE);
        noDataLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is registered with this listener, so any other id is ignored.
        if (view.getId() == R.id.iv_back)
            getActivity().onBackPressed();
    }
}
