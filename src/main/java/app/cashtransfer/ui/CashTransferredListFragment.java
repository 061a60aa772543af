/*
 * Lists the current user's cash transfers and lets the user start a new one. onCreateView binds
 * the views, shows only the loading layout and calls loadTransfers, which asks for up to 2000
 * records starting at offset 0. The callback leaves exactly one state showing: the list in
 * reversed server order, a no-data layout, or the error layout with a toast. The error state
 * covers a session-expired message, a code other than 200, a null payload or a non-1 response
 * status. The add icon sets a shared static mode flag and opens ServiceControler with a service
 * extra, and the back icon hands control to the activity's back handling.
 */
package app.cashtransfer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.cashtransfer.transferedlist.AaDatum;
import com.brivitra.r_sales.models.cashtransfer.transferedlist.TransferedListResponce;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.adapters.CashTransferAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CashTransferredListFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "CashTransferredList" ;
    public View rootView;

    public ImageView backIcon, addTransferIcon;
    public LinearLayout loadingLayout, errorLayout,noDataLayout;
    public RecyclerView transferRecyclerView;
    public TextView errorMessageText;

    /**
     * Starts as an empty list and is replaced by the server's list, which is reversed in place
     * before being given to the adapter.
     */
    public List<AaDatum> transferList;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView=inflater.inflate(R.layout.fragment_cash_transferred, null, false);
        Log.d(TAG,"fragment_cash_transferred")   ;

        loadingLayout=rootView.findViewById(R.id.ll_load_data);
        errorLayout=rootView.findViewById(R.id.ll_error);
        transferRecyclerView=rootView.findViewById(R.id.rv_cash_transfer_list);
        backIcon=rootView.findViewById(R.id.iv_back);
        addTransferIcon=rootView.findViewById(R.id.iv_add_cash_transfer);
        errorMessageText=rootView.findViewById(R.id.tv_error_msg);
        noDataLayout=rootView.findViewById(R.id.ll_no_data);

        backIcon.setOnClickListener(this);
        addTransferIcon.setOnClickListener(this);


        transferList =new ArrayList<>();
        // The starting state shows only the loading layout; each response branch later hides it.
        errorLayout.setVisibility(View.INVISIBLE);
        transferRecyclerView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.INVISIBLE);

        loadTransfers();


        return rootView;
    }

    private void loadTransfers(){
        JsonObject params =new JsonObject();
        // The request starts at record 0 and asks for at most 2000, so every record beyond that
        // count is never fetched.
        params.addProperty("iDisplayStart",0);
        params.addProperty("iDisplayLength",2000);
        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().sendTransfersRequest(params, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody resBody) {
                    if (resBody.getStatus() == 1) {
                        Gson jsonParser = new Gson();
                        TransferedListResponce obj = jsonParser.fromJson(jsonParser.toJsonTree(resBody.getObject()), TransferedListResponce.class);
                        // The session-expired message and the code are only checked when a payload
                        // is present; a null payload goes straight to the generic error.
                        if (obj.getPayload() != null) {
                            // The match ignores case, so "session expired" also counts. This
                            // branch does not touch the recycler, which stays INVISIBLE from
                            // onCreateView.
                            if (obj.getMessage().equalsIgnoreCase("Session Expired")) {
                                UtilityService.showToastMsg(getActivity(), "Your Session Expired\nPlease login again ...!");
                                errorLayout.setVisibility(View.VISIBLE);
                                loadingLayout.setVisibility(View.INVISIBLE);
                            } else if (obj.getCode() == 200) {
                                if (obj.getPayload().getAaData().size() > 0) {
                                    transferList = obj.getPayload().getAaData();
                                    // The reversal works in place on the response's own list; for
                                    // [A, B, C] the adapter receives [C, B, A].
                                    Collections.reverse(transferList);
                                    CashTransferAdapter cashTransferAdapter = new CashTransferAdapter(getActivity(), transferList);
                                    // A new layout manager and a new adapter are set on each
                                    // successful load, replacing any earlier ones.
                                    transferRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                    transferRecyclerView.setAdapter(cashTransferAdapter);
                                    errorLayout.setVisibility(View.INVISIBLE);
                                    transferRecyclerView.setVisibility(View.VISIBLE);
                                    loadingLayout.setVisibility(View.INVISIBLE);
                                } else {
                                    // An empty list with code 200 shows the no-data layout rather
                                    // than the error layout.
                                    errorLayout.setVisibility(View.INVISIBLE);
                                    transferRecyclerView.setVisibility(View.INVISIBLE);
                                    loadingLayout.setVisibility(View.INVISIBLE);
                                    noDataLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                UtilityService.showToastMsg(getActivity(), "Something went wrong\nPlease login again ...!");
                                errorLayout.setVisibility(View.VISIBLE);
                                loadingLayout.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            UtilityService.showToastMsg(getActivity(), "Something went wrong\nPlease login again ...!");
                            errorLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // A non-1 status shows the toast and the error layout, like the other
                        // failure branches.
                        UtilityService.showToastMsg(getActivity(), "Something went wrong\nPlease login again ...!");
                        errorLayout.setVisibility(View.VISIBLE);
                        transferRecyclerView.setVisibility(View.INVISIBLE);
                        loadingLayout.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
        catch (Exception e) {
            // Exceptions from sending the request are only printed, so the loading layout stays
            // visible.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_add_cash_transfer:
                // The flag is set before the activity starts, so the opened screen is in add mode.
                StaticUtility.cashTransferStatus="add";
                Intent think = new Intent(getActivity(), ServiceControler.class);
                // If a ServiceControler is already in the task, the activities above it are closed
                // rather than a new one being stacked on top.
                think.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                think.putExtra("service", "addcashtransfer");
                startActivity(think);
                break;
            default:
                break;
        }
    }
}
