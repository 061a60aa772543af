/*
 * Fetches and lists one accessory's detail rows. Creating the view looks up the loading, no-record
 * and list views, then sends the party and product ids through the batch-four request. The
 * callback hides the loading view, then either shows the server's message with the no-record view
 * or fills the list through AccessoryDetailAdapter.
 */
package odu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.odulist.accessorydetails.AccessoryDetailResponce;
import com.brivitra.r_sales.models.api.RequestObject;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;
import com.google.gson.Gson;

import app.adapter.odu.AccessoryDetailAdapter;
import app.api.ApiClientHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The movements of one ODU accessory at one party (KEY "oduaccessoryDetail"): the ODU report's
 * accessory row leaves the party in StaticUtility.oduPartyId and the product in oduProductId.
 */
public class OduAccessoryDetailsFragment extends Fragment {

    public View rootView;
    public LinearLayout loadingLayout, noRecordLayout;
    public ListView detailList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_odu_accessory_details, container, false);
        loadingLayout = rootView.findViewById(R.id.ll_load_data);
        noRecordLayout = rootView.findViewById(R.id.ll_no_record);
        detailList = rootView.findViewById(R.id.lv_accessory_details);
        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().onBackPressed());
        // Runs after the views are looked up, because the callback writes to them.
        loadDetails();
        return rootView;
    }

    private void loadDetails() {
        List<Object> params = new ArrayList<>();
        params.add(createParam("party_id", StaticUtility.oduPartyId));
        params.add(createParam("product_id", StaticUtility.oduProductId));
        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().requestBatchFour(params, body -> {
                // The answer can come after the fragment has left its activity; returning here
                // keeps the callback away from getActivity() and views no longer shown.
                if (!isAdded()) {
                    return;
                }
                loadingLayout.setVisibility(View.GONE);
                if (body.getStatus() != 1) {
                    UtilityService.showToastMsg(getActivity(), body.getMessage());
                    noRecordLayout.setVisibility(View.VISIBLE);
                    return;
                }
                Gson gson = new Gson();
                // The body's object comes untyped; round-tripping it through a JSON tree maps it
                // onto AccessoryDetailResponce.
                AccessoryDetailResponce details = gson.fromJson(gson.toJsonTree(body.getObject()), AccessoryDetailResponce.class);
                // A missing payload, a missing list and an empty list all end the same way, with
                // the no-record view.
                if (details.getPayload() == null || details.getPayload().getAaData() == null || details.getPayload().getAaData().isEmpty()) {
                    noRecordLayout.setVisibility(View.VISIBLE);
                    return;
                }
                detailList.setAdapter(new AccessoryDetailAdapter(getActivity(), details.getPayload().getAaData()));
                detailList.setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            // A failure while sending is only printed; the loading view then stays up.
            e.printStackTrace();
        }
    }

    /**
     * Wraps one name/value pair as a RequestObject for the request's parameter list.
     */
    private Object createParam(String key, String value) {
        RequestObject param = new RequestObject();
        param.setName(key);
        param.setValue(value);
        return param;
    }
}
