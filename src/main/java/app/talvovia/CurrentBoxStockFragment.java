/*
 * The "Current Box Stock" report list: it requests through requestReceipts and shows talvovia rows
 * with IndTalvoViaAdapter.
 */
package app.talvovia;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.models.allreports.talvovia.AaDatum;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.report.adapter.IndTalvoViaAdapter;

import java.util.List;

/** The boxes the user holds (KEY currentboxstock); a row opens its challan (KEY talvoViaDetail). */
public class CurrentBoxStockFragment extends BoxReportListFragment {

    @Override
    protected String title() {
        return "Current Box Stock";
    }

    @Override
    protected void request(List<Object> params, ResponseListener listener) throws Exception {
        // Forwards the paging params and the base class's showList listener; only the API call
        // differs from the sibling screens.
        ApiClientHolder.getInstance(getActivity()).getApiClient().requestReceipts(params, listener);
    }

    @Override
    protected RecyclerView.Adapter<?> adapterFor(Gson gson, JsonArray rows) {
        // The rows are parsed into the talvovia AaDatum model that IndTalvoViaAdapter takes.
        List<AaDatum> items = gson.fromJson(rows, new TypeToken<List<AaDatum>>() {}.getType());
        return new IndTalvoViaAdapter(getActivity(), items);
    }
}
