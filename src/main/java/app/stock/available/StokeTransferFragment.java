/*
 * Lists stock transfers fetched from the server in a RecyclerView, newest-last rows reversed to
 * show first. Creating the view sets the loading state and starts a single request. Its callback
 * switches to the list, empty, or error view. The add button starts the ServiceControler activity
 * in "add" mode, and back returns through the host activity.
 */
package app.stock.available;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.stoke.stokereceived.AaDatum;
import com.brivitra.r_sales.models.stoke.stokereceived.StokeReceivedResponse;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.adapter.stoke.StokeTransferAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class StokeTransferFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "StokeTransfer";

    public View rootView;
    public LinearLayout loadingLayout, errorLayout, emptyLayout;
    public RecyclerView recyclerView;
    public ImageView backButton, addButton;
    public TextView errorMessage;
    /**
     * Replaced by the server's list and reversed in place before being handed to the adapter.
     */
    public List<AaDatum> stockTransfers;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the container is not used.
        rootView = inflater.inflate(R.layout.fragment_stoke_transfer, null, false);
        loadingLayout = rootView.findViewById(R.id.ll_load_data);
        errorLayout = rootView.findViewById(R.id.ll_error);
        recyclerView = rootView.findViewById(R.id.rv_stoke_transfer_list);
        backButton = rootView.findViewById(R.id.iv_back);
        addButton = rootView.findViewById(R.id.iv_add_stoke);
        errorMessage = rootView.findViewById(R.id.tv_error_msg);
        emptyLayout = rootView.findViewById(R.id.ll_no_data);
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        stockTransfers = new ArrayList<>();
        // Only the loading view is visible until loadStockTransfers' callback picks the list,
        // empty, or error view.
        errorLayout.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.INVISIBLE);

        loadStockTransfers();

        return rootView;
    }

    /**
     * Posts paging fields as a JSON object and reuses the received-stock response model for
     * transfer rows.
     */
    private void loadStockTransfers() {
        JsonObject rp = new JsonObject();
        rp.addProperty("iDisplayStart", 0);
        // One page of rows 0 to 1999, so at most 2000 transfers are shown.
        rp.addProperty("iDisplayLength", 2000);
        ApiClient.getService().postForm(rp, ApiEndpoints.stockTransferList).enqueue(new Callback<StokeReceivedResponse>() {
            @Override
            public void onResponse(Call<StokeReceivedResponse> call, Response<StokeReceivedResponse> response) {
                if (response.code() == 200) {
                    // An empty list shows the no-data view rather than an empty adapter.
                    if (response.body().getPayload().getAaData().size() > 0) {
                        stockTransfers = response.body().getPayload().getAaData();
                        // Reversing puts the last row the server returns at the top of the list.
                        Collections.reverse(stockTransfers);
                        StokeTransferAdapter adapter = new StokeTransferAdapter(getActivity(), stockTransfers);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(adapter);

                        errorLayout.setVisibility(View.INVISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.INVISIBLE);
                    } else {
                        errorLayout.setVisibility(View.INVISIBLE);
                        recyclerView.setVisibility(View.INVISIBLE);
                        loadingLayout.setVisibility(View.INVISIBLE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } else {

                    // The server's JSON "message" becomes the error text; if the error body cannot
                    // be parsed, the error view shows its earlier text.
                    Log.d(TAG, "GET STATEMENT ERROR");
                    try {
                        String s = response.errorBody().string();
                        JSONObject object = new JSONObject(s);
                        Log.d(TAG, "Responce   " + object.getString("message"));
                        errorMessage.setText(object.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    errorLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.INVISIBLE);
                    loadingLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Call<StokeReceivedResponse> call, Throwable t) {
                // A network or conversion failure shows the throwable's message in the error view
                // and a Snackbar.
                Log.d(TAG, "GET STATEMENT FAILED");
                t.printStackTrace();
                errorLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
                loadingLayout.setVisibility(View.INVISIBLE);
                errorMessage.setText(t.getMessage());
                Snackbar.make(rootView, "" + t.getMessage(), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_stoke:
                // The "add" mode is stored in a static field before the activity starts, since it
                // is not passed in the intent.
                StaticUtility.stockTransferStatus = "add";
                Intent intent = new Intent(getActivity(), ServiceControler.class);
                // With CLEAR_TOP, an existing ServiceControler instance in the task has the
                // activities above it cleared instead of a new one being stacked on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The "service" extra names the screen that ServiceControler is asked to show.
                intent.putExtra("service", "addstoketransfer");
                startActivity(intent);
                break;
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;

            default:
                break;
        }
    }
}
