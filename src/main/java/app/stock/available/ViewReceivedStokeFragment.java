/*
 * Shows the details of one received stock entry, chosen by the id held in
 * StaticUtility.selectedReceivedStokeId. Creating the view shows the loading state and calls
 * loadDetails. That method fetches the entry, fills the header text views, and lists its products
 * in a RecyclerView. On error or failure, the details area is hidden and a message is shown
 * instead.
 */
package app.stock.available;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.stoke.edit.Payload;
import com.brivitra.r_sales.models.stoke.edit.Product;
import com.brivitra.r_sales.models.stoke.edit.StockTransferByIdResponce;
import com.brivitra.r_sales.utility.StaticUtility;

import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.adapter.stoke.ReceivedProductAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class ViewReceivedStokeFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "ViewSelectedReceivedStoke";

    public View rootView;
    public RecyclerView productsRecycler;
    public LinearLayout loadingLayout, errorLayout;
    public NestedScrollView detailsScrollView;
    public ImageView backButton;
    public TextView errorMessage, receivedNoText, finalAmountText, remarkText, challanNoText, statusText, dateText, employeeNameText;
    /**
     * Replaced by the payload's product list, which is reversed in place before the adapter gets
     * it.
     */
    public List<Product> products;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the container is not used.
        rootView = inflater.inflate(R.layout.fragment_view_received_stoke, null, false);
        backButton = rootView.findViewById(R.id.iv_back);
        productsRecycler = rootView.findViewById(R.id.rv_product_list);
        loadingLayout = rootView.findViewById(R.id.ll_load_data);
        errorLayout = rootView.findViewById(R.id.ll_error);
        errorMessage = rootView.findViewById(R.id.tv_error_msg);
        detailsScrollView = rootView.findViewById(R.id.nsv_full_details);
        receivedNoText = rootView.findViewById(R.id.tv_received_no);
        finalAmountText = rootView.findViewById(R.id.tv_final_amount);
        remarkText = rootView.findViewById(R.id.tv_remark);
        challanNoText  = rootView.findViewById(R.id.tv_challan_no);
        statusText = rootView.findViewById(R.id.tv_status);
        dateText = rootView.findViewById(R.id.tv_date);
        employeeNameText = rootView.findViewById(R.id.tv_emp_name);

        backButton.setOnClickListener(this);
        products = new ArrayList<>();
        // Details stay hidden behind the loading view until the request returns.
        errorLayout.setVisibility(View.INVISIBLE);
        detailsScrollView.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        loadDetails();
        return rootView;
    }

    /**
     * Sends the static selectedReceivedStokeId as "edit_id", so the entry shown is whatever that
     * field holds when the view is created.
     */
    private void loadDetails() {
        JsonObject rp = new JsonObject();
        rp.addProperty("edit_id", StaticUtility.selectedReceivedStokeId);
        ApiClient.getService().postFormById(rp, ApiEndpoints.stockReceivedGetById).enqueue(new Callback<StockTransferByIdResponce>() {
            @Override
            public void onResponse(Call<StockTransferByIdResponce> call, Response<StockTransferByIdResponce> response) {
                if (response.code() == 200) {
                    com.brivitra.r_sales.models.stoke.edit.Payload payload = response.body().getPayload();
                    // The received number and challan number views are both filled from the same
                    // transfer number field.
                    receivedNoText.setText(payload.getStktransNo());
                    challanNoText.setText(payload.getStktransNo());
                    statusText.setText(payload.getStatusDisplay());
                    dateText.setText(payload.getTransferDateDisplay());
                    employeeNameText.setText(payload.getEmployeeName());
                    // The total is shown exactly as the payload provides it.
                    finalAmountText.setText(payload.getTotal());
                    remarkText.setText(payload.getRemark());
                    products = payload.getProducts();
                    // Reversing puts the last product in the payload first in the list.
                    Collections.reverse(products);
                    ReceivedProductAdapter adapter = new ReceivedProductAdapter(getActivity(), products);
                    productsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    productsRecycler.setAdapter(adapter);
                    // A successful response replaces the loading view with the full details.
                    loadingLayout.setVisibility(View.INVISIBLE);
                    detailsScrollView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.INVISIBLE);
                } else {
                    // The server's JSON "message" is shown; if the error body cannot be parsed,
                    // the error view appears with its earlier text.
                    try {
                        String s = response.errorBody().string();
                        JSONObject object = new JSONObject(s);
                        errorMessage.setText(object.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    errorLayout.setVisibility(View.VISIBLE);
                    detailsScrollView.setVisibility(View.INVISIBLE);
                    loadingLayout.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(Call<StockTransferByIdResponce> call, Throwable t) {

                // A network or conversion failure shows its message in the error view and in a
                // Snackbar.
                t.printStackTrace();
                errorLayout.setVisibility(View.VISIBLE);
                detailsScrollView.setVisibility(View.INVISIBLE);
                loadingLayout.setVisibility(View.INVISIBLE);
                errorMessage.setText(t.getMessage());
                Snackbar.make(rootView, "" + t.getMessage(), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back is delegated to the host activity.
        if (v.getId() == R.id.iv_back)
            getActivity().onBackPressed();
    }
}
