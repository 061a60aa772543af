/*
 * Renders the credit and debit entries for one accessory as rows in a ListView-style list. Each
 * call to getView builds a row from item_row_accessory_details and fills in the date, the
 * reference and a signed quantity from the AaDatum at that position. The row count is the size of
 * the list passed to the constructor, which is read directly.
 */
package app.adapter.odu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.odulist.accessorydetails.AaDatum;

import java.util.List;

public class AccessoryDetailAdapter extends BaseAdapter {

    public Activity activity;
    public List<AaDatum> details;

    /**
     * The no-argument constructor leaves activity and details null, so both must be set before the
     * list asks for a count or a row.
     */
    public AccessoryDetailAdapter() {}

    public AccessoryDetailAdapter(Activity activity, List<AaDatum> details){
        this.activity = activity;
        this.details = details;
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so no view state from an earlier row carries over
        // into this one.
        convertView = LinearLayout.inflate(activity, R.layout.item_row_accessory_details, null);
        LinearLayout viewContainer = convertView.findViewById(R.id.view_container);
        TextView tvDate = convertView.findViewById(R.id.tv_date);
        TextView tvReference = convertView.findViewById(R.id.tv_reference);
        TextView tvAmount = convertView.findViewById(R.id.tv_amount);
        ImageView ivStatus = convertView.findViewById(R.id.iv_status);

        // A crdb value equal to "cr" in any letter case gets the credit icon, the credit colour
        // and a "+" prefix. Every other value gets the debit look with "-". For example, an
        // allotted quantity of 5 shows as "+5" for "CR" and as "-5" for anything else.
        if(details.get(position).getCrdb().toLowerCase().equalsIgnoreCase("cr")){
            ivStatus.setImageDrawable(activity.getDrawable(R.drawable.credit_money));
            tvAmount.setTextColor(activity.getResources().getColor(R.color.credit));
            tvAmount.setText("+"+details.get(position).getAllotQty());
            ivStatus.setBackgroundTintList(activity.getResources().getColorStateList(R.color.credit));
        } else {
            ivStatus.setImageDrawable(activity.getDrawable(R.drawable.debit_money));
            tvAmount.setTextColor(activity.getResources().getColor(R.color.debit));
            tvAmount.setText("-"+details.get(position).getAllotQty());
            ivStatus.setBackgroundTintList(activity.getResources().getColorStateList(R.color.debit));
        }
        tvDate.setText(details.get(position).getAddedOn());
        tvReference.setText(details.get(position).getReference());
        return convertView;
    }
}
