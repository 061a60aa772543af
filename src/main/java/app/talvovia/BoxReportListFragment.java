/*
 * Shared base for the box report list screens. A subclass supplies the title, the request call and
 * the row adapter. onCreateView binds the views, sets the title and calls loadList. loadList sends
 * one page of up to 2000 rows and uses showList as the reply callback. showList hides the loader
 * and then shows an error, the no-data view or the list; no path hides the other views again.
 */
package app.talvovia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.RequestObject;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.utility.UtilityService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.api.ResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The list screens of the box reports that the report grid opens (current box stock, self sale,
 * box sale, returned boxes, box summary): each loads its rows once through its own request and
 * shows them with the report adapter written for them.
 */
public abstract class BoxReportListFragment extends Fragment {

    /**
     * Bound in onCreateView; the reply and error paths change only the visibility of these, never
     * the views themselves.
     */
    public View rootView;
    public RecyclerView reportList;
    public LinearLayout loadingLayout, errorLayout, noDataLayout;
    public TextView errorMessageText;

    /** The screen's title. */
    protected abstract String title();

    /** Sends the list request (iDisplayStart, iDisplayLength as name/value pairs). */
    protected abstract void request(List<Object> params, ResponseListener listener) throws Exception;

    /** The adapter showing the rows (payload.aaData). */
    protected abstract RecyclerView.Adapter<?> adapterFor(Gson gson, JsonArray rows);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_box_report_list, container, false);
        reportList = rootView.findViewById(R.id.rv_report_list);
        loadingLayout = rootView.findViewById(R.id.ll_load_data);
        errorLayout = rootView.findViewById(R.id.ll_error);
        noDataLayout = rootView.findViewById(R.id.ll_no_data);
        errorMessageText = rootView.findViewById(R.id.tv_error_msg);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(title());
        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().onBackPressed());
        reportList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs after the views and the layout manager are set, so a reply can set an adapter at
        // once.
        loadList();
        return rootView;
    }

    private void loadList() {
        List<Object> params = new ArrayList<>();
        params.add(createParam("iDisplayStart", "0"));
        params.add(createParam("iDisplayLength", "2000"));
        try {
            // showList is passed as the ResponseListener, so each subclass's request only forwards
            // the listener it is given.
            request(params, this::showList);
        } catch (Exception e) {
            e.printStackTrace();
            loadingLayout.setVisibility(View.GONE);
            // An exception with no message still shows text, using the fallback line.
            showError(e.getMessage() != null ? e.getMessage() : "Unable to load the report");
        }
    }

    private void showList(ResponseBody body) {
        loadingLayout.setVisibility(View.GONE);
        // The loader is already hidden at this point, so a non-success status leaves only the
        // error view with the server's message.
        if (body.getStatus() != 1) {
            showError(body.getMessage());
            return;
        }
        Gson gson = new Gson();
        JsonObject response = gson.toJsonTree(body.getObject()).getAsJsonObject();
        // The reply is read as a Gson tree, and a session-expired message stops the load before
        // the payload is touched.
        if ("Session Expired".equalsIgnoreCase(response.get("message").getAsString())) {
            UtilityService.showToastMsg(getActivity(), "Your Session Expired\nPlease login again ...!");
            showError("Session Expired!");
            return;
        }
        JsonArray rows = response.getAsJsonObject("payload").getAsJsonArray("aaData");
        // With no rows the no-data view shows, and no adapter is created for an empty list.
        if (rows.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        // The subclass turns the raw rows into its own model list; the list becomes visible only
        // here.
        reportList.setAdapter(adapterFor(gson, rows));
        reportList.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the text before showing the error view, so the view never appears with an old message.
     */
    private void showError(String message) {
        errorMessageText.setText(message);
        errorLayout.setVisibility(View.VISIBLE);
    }

    private Object createParam(String key, String value) {
        RequestObject param = new RequestObject();
        param.setName(key);
        param.setValue(value);
        return param;
    }
}
