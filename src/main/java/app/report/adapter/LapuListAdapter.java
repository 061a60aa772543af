/*
 * Lists Lapu entries, each row showing the FOS name, Lapu name and Lapu number of the entry at its
 * position. getView inflates a new item_ind_lapu_item row on each call and does not use the
 * passed-in view.
 */
package app.report.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.party.Lapu;

import java.util.List;

public class LapuListAdapter extends BaseAdapter {

    public Activity activity;
    public List<Lapu> lapus;

    /**
     * Keeps the given list as it is; getCount reports its current size.
     */
    public LapuListAdapter(Activity activity, List<Lapu> lapus_list) {
        this.activity = activity;
        this.lapus = lapus_list;
    }

    @Override
    public int getCount() {
        return lapus.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        View v =  LinearLayout.inflate(activity, R.layout.item_ind_lapu_item,null);

        // Logs the size of the whole list rather than anything about the row, so the same count is
        // written once for each row drawn.
        Log.d("LIST OF LAPUS",""+lapus.size());

        TextView fos_name = (TextView)v.findViewById(R.id.fos_name);
        TextView lapu_name = (TextView)v.findViewById(R.id.lapu_name);
        TextView lapu_no = (TextView)v.findViewById(R.id.lapu_no);

        fos_name.setText(lapus.get(position).getFosName());
        lapu_name.setText(lapus.get(position).getLapuName());
        lapu_no.setText(lapus.get(position).getLapuNo());

        return v;
    }

}
