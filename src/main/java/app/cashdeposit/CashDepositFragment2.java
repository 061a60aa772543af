/*
 * Lists the user's cash deposits and opens the add-deposit screen. reloadDeposits shows the loader
 * and sends one requestBatchThree call through the ApiRequests2 held by ApiClientHolder. Its
 * callback checks three things in order: the reply status, then a "Session Expired" message, then
 * the payload.aaData rows. It fills CashDepositAdapter from those rows and ends on exactly one of
 * four views. onCreateView must bind all four views before the first reload, because showOnly
 * touches each of them.
 */
package app.cashdeposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.RequestObject;
import com.brivitra.r_sales.models.cashdeposit.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.UtilityService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.adapters.CashDepositAdapter;
import app.api.ApiClientHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's cash deposits in one request and opens the deposit form from the header icon.
 * CashDepositAdapter calls reloadDeposits after a deposit is deleted.
 */
public class CashDepositFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Public and set only in onCreateView; showOnly reads all four layout fields, so none may
     * still be null when a reload starts.
     */
    public View rootView;
    public LinearLayout loadingLayout, errorLayout, noDataLayout;
    public RecyclerView depositList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cash_deposit_list, container, false);
        loadingLayout = rootView.findViewById(R.id.ll_load_data);
        errorLayout = rootView.findViewById(R.id.ll_error);
        noDataLayout = rootView.findViewById(R.id.ll_no_data);
        depositList = rootView.findViewById(R.id.rv_cash_deposit_list);
        depositList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((ImageView) rootView.findViewById(R.id.iv_back)).setOnClickListener(this);
        ((ImageView) rootView.findViewById(R.id.iv_add_cash_deposit)).setOnClickListener(this);
        // Runs last, after every view is bound and the layout manager is set, so the callback can
        // set an adapter and switch visibility right away.
        reloadDeposits();
        return rootView;
    }

    /**
     * Public so it can run again at any time: each call resets to the loader, builds fresh params
     * and replaces the adapter when the reply arrives.
     */
    public void reloadDeposits() {
        showOnly(loadingLayout);
        List<Object> params = new ArrayList<>();
        // The server takes paging as name/value RequestObject pairs whose values are strings, not
        // numbers.
        params.add(createParam("iDisplayStart", "0"));
        // One page of up to 2000 rows, as the cash transfer list asks for.
        params.add(createParam("iDisplayLength", "2000"));
        try {
            // The lambda is the reply callback; a non-success status is handled before the body is
            // read as JSON.
            ApiClientHolder.getInstance(getActivity()).getApiClient().requestBatchThree(params, body -> {
                if (body.getStatus() != 1) {
                    UtilityService.showToastMsg(getActivity(), body.getMessage());
                    showOnly(errorLayout);
                    return;
                }
                Gson gson = new Gson();
                // The reply object is turned into a Gson tree so that its message and payload can
                // be read without a model class.
                JsonObject reply = gson.toJsonTree(body.getObject()).getAsJsonObject();
                if (reply.get("message").getAsString().equalsIgnoreCase("Session Expired")) {
                    UtilityService.showToastMsg(getActivity(), "Your Session Expired\nPlease login again ...!");
                    showOnly(errorLayout);
                    return;
                }
                // Only payload.aaData is read; the TypeToken keeps the element type, so each row
                // becomes an AaDatum rather than a map.
                List<AaDatum> deposits = gson.fromJson(reply.getAsJsonObject("payload").get("aaData"),
                        new TypeToken<List<AaDatum>>() {}.getType());
                depositList.setAdapter(new CashDepositAdapter(getActivity(), deposits));
                // With 0 rows the no-data view shows; with, say, 3 rows the list shows. The
                // adapter is set in both cases.
                showOnly(deposits.size() > 0 ? depositList : noDataLayout);
            });
        } catch (Exception e) {
            // An exception thrown while sending the request is only printed, so the loader stays
            // on screen.
            e.printStackTrace();
        }
    }

    private Object createParam(String key, String value) {
        RequestObject param = new RequestObject();
        param.setName(key);
        param.setValue(value);
        return param;
    }

    /**
     * Compares by reference: the view passed becomes VISIBLE and each of the others becomes
     * INVISIBLE, which keeps its space in the layout.
     */
    private void showOnly(View shown) {
        loadingLayout.setVisibility(shown == loadingLayout ? View.VISIBLE : View.INVISIBLE);
        errorLayout.setVisibility(shown == errorLayout ? View.VISIBLE : View.INVISIBLE);
        noDataLayout.setVisibility(shown == noDataLayout ? View.VISIBLE : View.INVISIBLE);
        depositList.setVisibility(shown == depositList ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            // Starts ServiceControler with the extra service="addcashdeposit"; this list is not
            // reloaded here when that screen returns.
            case R.id.iv_add_cash_deposit:
                Intent intent = new Intent(getActivity(), ServiceControler.class);
                intent.putExtra("service", "addcashdeposit");
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
