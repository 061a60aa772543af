/*
 * Shows one of four sale or payment reports, chosen by the shared key `StaticUtility.report`. Each
 * case sets the title and calls its own request with the same first-page filter, passing a `Rows`
 * converter that turns a successful reply into that report's adapter. `listener` wraps every
 * converter with the shared handling: detach check, hiding the loader, error status and the empty
 * message. An unknown key closes the screen without a request.
 */
package com.brivitra.r_sales.ui.fragment.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.accessories.AccReportResponce;
import com.brivitra.r_sales.models.allreports.collection.AaDatum;
import com.brivitra.r_sales.models.allreports.reclapu.RechageLapuResponce;
import com.brivitra.r_sales.models.allreports.reports.FilterDatum;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.service.report.ServiceSaleReportResponce;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiClientHolder;
import app.api.ApiRequests2;
import app.api.ResponseListener;
import app.report.adapter.AccReportAdapter;
import app.report.adapter.CollReportAdapter;

/**
 * The report list that the report grid opens with KEY "reportlist": StaticUtility.report says which
 * one ("acc", "rec_lapu", "service", "pay_receive"). Rows open the sale or receipt detail.
 */
public class ReportListFragment extends Fragment {

    public View rootView;
    public ListView reportList;
    public TextView titleText, emptyText;
    /**
     * Hidden only when a reply reaches `listener`. Nothing here hides it on the unknown-key path.
     */
    public ProgressBar loader;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_report_list, container, false);
        reportList = rootView.findViewById(R.id.lv_report_list);
        titleText = rootView.findViewById(R.id.tv_title);
        emptyText = rootView.findViewById(R.id.tv_empty);
        loader = rootView.findViewById(R.id.pb_loader);
        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().onBackPressed());
        loadReport();
        return rootView;
    }

    public void loadReport() {
        List<FilterDatum> filters = new ArrayList<>();
        // All four reports ask for the first 100 rows starting at row 0, and no later page is
        // fetched.
        filters.add(filter("iDisplayStart", "0"));
        filters.add(filter("iDisplayLength", "100"));
        ApiRequests2 requests = ApiClientHolder.getInstance(getActivity()).getApiClient();
        try {
            switch (StaticUtility.report) {
                case "acc":
                    titleText.setText("Accessories Sale Report");
                    requests.requestFilteredReport(filters, listener(body -> {
                        AccReportResponce report = convert(body, AccReportResponce.class);
                        // A missing row list becomes an empty one, so the adapter count is 0 and
                        // `listener` shows "No Record Found".
                        return new AccReportAdapter(getActivity(), report.getPayload().getAaData() == null
                                ? new ArrayList<>() : report.getPayload().getAaData());
                    }));
                    break;
                case "rec_lapu":
                    titleText.setText("Recharge / LAPU Sale Report");
                    requests.requestFilteredDetail(filters, listener(body -> {
                        RechageLapuResponce report = convert(body, RechageLapuResponce.class);
                        // Two different classes named `ReportListAdapter` are used, so both are
                        // written with their full package names.
                        return new app.report.adapter.ReportListAdapter(getActivity(), report.getPayload().getAaData() == null
                                ? new ArrayList<>() : report.getPayload().getAaData());
                    }));
                    break;
                case "service":
                    titleText.setText("Service Sale Report");
                    requests.requestFilteredReportTwo(filters, listener(body -> {
                        ServiceSaleReportResponce report = convert(body, ServiceSaleReportResponce.class);
                        return new app.adapter.sale.ReportListAdapter(getActivity(), report.getPayload().getAaData() == null
                                ? new ArrayList<>() : report.getPayload().getAaData());
                    }));
                    break;
                case "pay_receive":
                    titleText.setText("Payment Receive Report");
                    requests.requestFilteredSummary(filters, listener(body -> {
                        Gson gson = new Gson();
                        // This report is read from a JSON tree, taking `payload.aaData` as a list
                        // of `AaDatum` through a `TypeToken`.
                        JsonObject reply = gson.toJsonTree(body.getObject()).getAsJsonObject();
                        List<AaDatum> rows = gson.fromJson(reply.getAsJsonObject("payload").get("aaData"),
                                new TypeToken<List<AaDatum>>() {}.getType());
                        return new CollReportAdapter(getActivity(), rows == null ? new ArrayList<>() : rows);
                    }));
                    break;
                default:
                    // Any other key leaves the screen.
                    getActivity().onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a reply into a list adapter. It is called only after `listener` has seen status 1.
     */
    private interface Rows {
        BaseAdapter adapt(ResponseBody body);
    }

    /**
     * The order matters. The detach check comes first, since views and the activity may be gone.
     * The loader is then hidden for both success and error, and a non-1 status shows the server
     * message in both the toast and the empty text. The empty text is only ever made visible here,
     * never hidden.
     */
    private ResponseListener listener(Rows rows) {
        return body -> {
            if (!isAdded()) {
                return;
            }
            loader.setVisibility(View.GONE);
            if (body.getStatus() != 1) {
                UtilityService.showToastMsg(getActivity(), body.getMessage());
                emptyText.setText(body.getMessage());
                emptyText.setVisibility(View.VISIBLE);
                return;
            }
            BaseAdapter adapter = rows.adapt(body);
            reportList.setAdapter(adapter);
            if (adapter.getCount() == 0) {
                emptyText.setText("No Record Found");
                emptyText.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Writes the untyped reply object to JSON and reads it back as the requested response class.
     */
    private static <T> T convert(ResponseBody body, Class<T> type) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(body.getObject()), type);
    }

    /**
     * Builds one name/value pair of the report filter.
     */
    private static FilterDatum filter(String name, String value) {
        FilterDatum datum = new FilterDatum();
        datum.setName(name);
        datum.setValue(value);
        return datum;
    }
}
