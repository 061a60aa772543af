/*
 * Loads the whole ODU report in one request and flattens every party's boxes and accessories into
 * the two static lists. It then builds a two-tab pager whose pages read those lists. Each
 * accessory is stamped with its party's hash id on the way, so a row keeps its party after
 * flattening. A failed answer shows the error view and no tabs.
 */
package odu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.odulist.AaDatum;
import com.brivitra.r_sales.models.allreports.odulist.Accessory;
import com.brivitra.r_sales.models.allreports.odulist.Box;
import com.brivitra.r_sales.models.allreports.odulist.OduListResponce;
import com.brivitra.r_sales.models.api.RequestObject;
import com.brivitra.r_sales.utility.UtilityService;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.api.ApiClientHolder;
import app.ui.tabs.FragmentPagerList;

import java.util.ArrayList;
import java.util.List;

/**
 * The ODU report: the boxes and the ODU accessories held at each party, in two tabs. Each report
 * row is a party whose "boxes" object holds its "boxes" ({item_name, stock}) and "accessories"
 * (Accessory fields); the tabs read the two lists from the static fields below.
 */
public class OduDetails extends Fragment {

    /**
     * Shared with the two tab fragments. Each successful answer replaces them with new lists
     * rather than clearing them, so they hold only the latest report.
     */
    public static List<Box> boxItems = new ArrayList<>();
    public static List<Accessory> accessoryItems = new ArrayList<>();

    public View rootView;
    public LinearLayout loadingLayout, errorLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_odu_details, container, false);
        loadingLayout = rootView.findViewById(R.id.ll_load_data);
        errorLayout = rootView.findViewById(R.id.ll_error);
        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().onBackPressed());
        loadReport();
        return rootView;
    }

    private void loadReport() {
        List<Object> params = new ArrayList<>();
        // One page from the first row, up to 2000 parties; any beyond that are not fetched.
        params.add(createParam("iDisplayStart", "0"));
        params.add(createParam("iDisplayLength", "2000"));
        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().requestAudit(params, body -> {
                // Ignores an answer that arrives after the fragment has left its activity.
                if (!isAdded()) {
                    return;
                }
                loadingLayout.setVisibility(View.GONE);
                // Any status other than 1 is a failure: the server's message is shown and the
                // error view takes the place of the tabs.
                if (body.getStatus() != 1) {
                    UtilityService.showToastMsg(getActivity(), body.getMessage());
                    errorLayout.setVisibility(View.VISIBLE);
                    return;
                }
                Gson gson = new Gson();
                OduListResponce report = gson.fromJson(gson.toJsonTree(body.getObject()), OduListResponce.class);
                // The lists are reset before the null checks, so an empty report shows empty tabs,
                // not the previous report's rows.
                boxItems = new ArrayList<>();
                accessoryItems = new ArrayList<>();
                if (report == null || report.getPayload() == null || report.getPayload().getAaData() == null) {
                    showTabs();
                    return;
                }
                for (AaDatum party : report.getPayload().getAaData()) {
                    // getBoxes() is loosely typed; as a JsonObject its "boxes" and "accessories"
                    // arrays are reached by key.
                    JsonObject items = gson.toJsonTree(party.getBoxes()).getAsJsonObject();
                    // The TypeToken carries the generic List type Gson needs to build Box elements
                    // rather than maps.
                    boxItems.addAll(gson.fromJson(items.get("boxes"), new TypeToken<List<Box>>() {}.getType()));
                    List<Accessory> accessories = gson.fromJson(items.get("accessories"), new TypeToken<List<Accessory>>() {}.getType());
                    for (Accessory accessory : accessories) {
                        accessory.setPartyId(party.getHashId());
                    }
                    accessoryItems.addAll(accessories);
                }
                showTabs();
            });
        } catch (Exception e) {
            // A failure while sending is only printed; the loading view then stays up.
            e.printStackTrace();
        }
    }

    /** The tabs are built once the lists are filled, because they read them when their views are created. */
    private void showTabs() {
        ViewPager viewPager = rootView.findViewById(R.id.vp_odu_view_pager);
        // The child fragment manager ties the tab pages to this fragment.
        FragmentPagerList adapter = new FragmentPagerList(getChildFragmentManager());
        adapter.addFragment(new BoxListFragment(), "Boxes");
        adapter.addFragment(new AccessoryListFragment(), "Accessories");
        viewPager.setAdapter(adapter);
        ((TabLayout) rootView.findViewById(R.id.tl_odu_tab_layout)).setupWithViewPager(viewPager);
    }

    private Object createParam(String key, String value) {
        RequestObject param = new RequestObject();
        param.setName(key);
        param.setValue(value);
        return param;
    }
}
