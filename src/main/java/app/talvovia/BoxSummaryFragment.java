/*
 * The "Box Summary" report list: it requests through requestSaleItems and shows boxsummery rows of
 * product name and stock quantity with BoxSummaryReportAdapter.
 */
package app.talvovia;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.models.allreports.boxsummery.AaDatum;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.report.adapter.BoxSummaryReportAdapter;

import java.util.List;

/** Unused boxes held, per box (KEY boxsummary). */
public class BoxSummaryFragment extends BoxReportListFragment {

    @Override
    protected String title() {
        return "Box Summary";
    }

    @Override
    protected void request(List<Object> params, ResponseListener listener) throws Exception {
        // Forwards the base class's params and its showList listener unchanged.
        ApiClientHolder.getInstance(getActivity()).getApiClient().requestSaleItems(params, listener);
    }

    @Override
    protected RecyclerView.Adapter<?> adapterFor(Gson gson, JsonArray rows) {
        // Each row becomes a boxsummery AaDatum, whose quantity stays a string.
        List<AaDatum> items = gson.fromJson(rows, new TypeToken<List<AaDatum>>() {}.getType());
        return new BoxSummaryReportAdapter(getActivity(), items);
    }
}
