/*
 * The "Box Sale" report list: it requests through submitBatchOne and shows boxsalereport rows with
 * BoxSaleReportAdapter.
 */
package app.talvovia;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.models.ncp.boxsale.boxsalereport.AaDatum;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.report.adapter.BoxSaleReportAdapter;

import java.util.List;

/** The user's box sales to parties (KEY boxsalelistreport); a row opens the sale (KEY boxsaleDetail). */
public class BoxSaleListFragment extends BoxReportListFragment {

    @Override
    protected String title() {
        return "Box Sale";
    }

    @Override
    protected void request(List<Object> params, ResponseListener listener) throws Exception {
        // The given listener is the base class's showList; this call only chooses which API call
        // is sent.
        ApiClientHolder.getInstance(getActivity()).getApiClient().submitBatchOne(params, listener);
    }

    @Override
    protected RecyclerView.Adapter<?> adapterFor(Gson gson, JsonArray rows) {
        // The rows use the same boxsalereport AaDatum model as ReturnedListFragment but a
        // different adapter.
        List<AaDatum> items = gson.fromJson(rows, new TypeToken<List<AaDatum>>() {}.getType());
        return new BoxSaleReportAdapter(getActivity(), items);
    }
}
