/*
 * Shows the product lines of a recharge/Lapu report, inflating one item_ind_rl_report row per
 * getView call. Besides price, quantity, tax, subtotal and total, each row shows the commission as
 * a percentage, the recharge amount and an operation. It also shows a pair of labelled fields
 * whose labels and values depend on the product's category. All binding runs inside one try block,
 * so a bad row sends the activity back instead of failing the list.
 */
package app.report.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.reclapu.details.Product;

import java.util.List;

public class ReclapuProductAdapter extends BaseAdapter {

    public Activity activity;
    public List<Product> products;

    public ReclapuProductAdapter(Activity activity, List<Product> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view =  LinearLayout.inflate(activity, R.layout.item_ind_rl_report,null);
        // If a NumberFormatException or NullPointerException is thrown, for example because the
        // category name is null, the activity's back action runs and the partly filled row is
        // still returned.
        try{
            TextView product_name = (TextView)view.findViewById(R.id.product_name);
            TextView gst = (TextView)view.findViewById(R.id.gst);
            TextView product_price = (TextView)view.findViewById(R.id.product_price);
            TextView net = (TextView)view.findViewById(R.id.net);
            TextView total = (TextView)view.findViewById(R.id.total);
            TextView discount = (TextView)view.findViewById(R.id.discount);
            TextView qty = (TextView)view.findViewById(R.id.qty);
            TextView Recharge_sim_lapu = (TextView)view.findViewById(R.id.Recharge_sim_Lapu);
            TextView mob_id = (TextView)view.findViewById(R.id.MOB_ID);
            TextView lapu_name = (TextView)view.findViewById(R.id.lapu_name);
            TextView lapu_no = (TextView)view.findViewById(R.id.lapu_no);
            TextView operation = (TextView)view.findViewById(R.id.operation);
            TextView rec_amo = (TextView)view.findViewById(R.id.rec_amo);
            LinearLayout ll_operation_details = (LinearLayout)view.findViewById(R.id.ll_operation_details);
            product_name.setText(products.get(position).getProductName());
            gst.setText(products.get(position).getTaxAmount()+" ("+products.get(position).getTax()+" %)");
            qty.setText(products.get(position).getQuantity());
            product_price.setText(products.get(position).getPrice());
            net.setText(products.get(position).getSubTotal());
            total.setText(products.get(position).getTotalAmount());
            // Commission is shown as-is with a percent sign, so "2.5" reads "2.5 %".
            discount.setText(products.get(position).getCommission()+" %");
            operation.setText(products.get(position).getOperation());
            rec_amo.setText(products.get(position).getRechargeAmount());
            // A category of "Recharge" in any letter case labels the fields SIM/Lapu and MOB/ID
            // and shows the SIM name and SIM Lapu on two lines. Every other category shows the
            // party's own Lapu name and number.
            if(products.get(position).getCategoryName().equalsIgnoreCase("Recharge")){
                Recharge_sim_lapu.setText("Recharge SIM/Lapu :");
                mob_id.setText("MOB/ID :");
                lapu_name.setText(products.get(position).getRechargeSimName()+"\n"+products.get(position).getRechargeSimLapu());
                lapu_no.setText(products.get(position).getMobId());
            }
            else{
                Recharge_sim_lapu.setText("Lapu Name :");
                mob_id.setText("Lapu No. :");
                lapu_name.setText(products.get(position).getPartyLapuName());
                lapu_no.setText(products.get(position).getPartyLapuNo());
            }

            // The operation block is hidden when the operation is null or empty, so rows without
            // one take no space for it.
            if(products.get(position).getOperation()== null || products.get(position).getOperation().equalsIgnoreCase("")){
                ll_operation_details.setVisibility(LinearLayout.GONE);
            }
            else {
                ll_operation_details.setVisibility(LinearLayout.VISIBLE);
            }
        }catch (NumberFormatException | NullPointerException exception){
            activity.onBackPressed();
        }

        return view;
    }
}
