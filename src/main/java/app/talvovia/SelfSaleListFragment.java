/*
 * The "Self Sale" report list: it requests through requestBatchTwo and shows selfsale rows with
 * SelfSaleReportAdapter.
 */
package app.talvovia;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.models.allreports.selfsale.AaDatum;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.report.adapter.SelfSaleReportAdapter;

import java.util.List;

/** The user's self sales of boxes (KEY selfsalelist); a row opens the sale (KEY viewselfsale). */
public class SelfSaleListFragment extends BoxReportListFragment {

    @Override
    protected String title() {
        return "Self Sale";
    }

    @Override
    protected void request(List<Object> params, ResponseListener listener) throws Exception {
        // Forwards the paging params and the base class's showList listener; only the API call
        // differs from the sibling screens.
        ApiClientHolder.getInstance(getActivity()).getApiClient().requestBatchTwo(params, listener);
    }

    @Override
    protected RecyclerView.Adapter<?> adapterFor(Gson gson, JsonArray rows) {
        // The rows are parsed into the selfsale AaDatum model that SelfSaleReportAdapter takes.
        List<AaDatum> items = gson.fromJson(rows, new TypeToken<List<AaDatum>>() {}.getType());
        return new SelfSaleReportAdapter(getActivity(), items);
    }
}
