/*
 * ListView adapter that shows the title of each service product payload and passes a tapped
 * payload on to the fragment in frame_service. The type string chosen at construction decides
 * which fragment class that is and which selection method is called.
 */
package app.adapter.sale;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.service.products.Payload;
import com.brivitra.r_sales.utility.StaticUtility;

import app.sale.accessory.AccessoriesSaleFragment2;
import app.party.lists.RechargeWithServiceSaleFragment;
import app.dorbebex.party.ServiceSaleFragment;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {

    public Activity activity;
    public List<Payload> payloads;
    public String tag = "IndProduct";
    /**
     * The expected values are "recharge", "service" and "accessory"; any other value makes a tap
     * do nothing.
     */
    public String type = "";

    public ProductListAdapter(Activity activity, String type, List<Payload> payloads){
        this.activity = activity;
        this.type = type;
        this.payloads = payloads;
    }

    @Override
    public int getCount() {
        return payloads.size();
    }

    @Override
    public Object getItem(int i) {
        // Every position returns null for the item and 0 for the id, so callers must read the
        // payload from payloads directly, as the click handler does.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // Each call inflates a fresh row with no parent, and the title comes from the payload at
        // index i.
        view = LinearLayout.inflate(activity, R.layout.item_ind_product, null);
        LinearLayout viewGroup1 = view.findViewById(R.id.ll_parent_view);
        TextView productNameText = view.findViewById(R.id.tv_product_name);
        productNameText.setText(payloads.get(i).getTitle());

        // The final index i is captured, so the tap hands over the payload that was bound to this
        // row.
        viewGroup1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hand the chosen product to the fragment currently shown for this sale type
                switch (type){
                    case "recharge":
                        RechargeWithServiceSaleFragment rechargeWithServiceSaleFragment = (RechargeWithServiceSaleFragment) StaticUtility.holderFmg.findFragmentById(R.id.frame_service);
                        rechargeWithServiceSaleFragment.onServiceProductSelected(payloads.get(i));
                        break;
                    case "service":
                        ServiceSaleFragment serviceSaleFragment = (ServiceSaleFragment) StaticUtility.holderFmg.findFragmentById(R.id.frame_service);
                        serviceSaleFragment.onProductSelected(payloads.get(i));
                        break;
                    case "accessory":
                        AccessoriesSaleFragment2 accessoriesSaleFragment2 = (AccessoriesSaleFragment2) StaticUtility.holderFmg.findFragmentById(R.id.frame_service);
                        accessoriesSaleFragment2.selectService(payloads.get(i));
                        break;
                }
            }
        });

        return view;
    }
}
