/*
 * The "Box Returned" report list: it requests through requestBatchReport and shows its rows with
 * ReturnedReportAdapter.
 */
package app.talvovia;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.models.ncp.boxsale.boxsalereport.AaDatum;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.report.adapter.ReturnedReportAdapter;

import java.util.List;

/** The boxes taken back from dealers (KEY returnedlistreport); a row opens the return (KEY returnedDetail). */
public class ReturnedListFragment extends BoxReportListFragment {

    @Override
    protected String title() {
        return "Box Returned";
    }

    @Override
    protected void request(List<Object> params, ResponseListener listener) throws Exception {
        // Forwards the base class's params and its showList listener unchanged.
        ApiClientHolder.getInstance(getActivity()).getApiClient().requestBatchReport(params, listener);
    }

    @Override
    protected RecyclerView.Adapter<?> adapterFor(Gson gson, JsonArray rows) {
        // The rows use the boxsalereport AaDatum model, the same one as the box sale list, but
        // ReturnedReportAdapter shows them.
        List<AaDatum> items = gson.fromJson(rows, new TypeToken<List<AaDatum>>() {}.getType());
        return new ReturnedReportAdapter(getActivity(), items);
    }
}
