/*
 * Binds a list of Lapu records into RecyclerView rows. onCreateViewHolder inflates
 * item_ind_lapu_item, and its holder caches the three TextViews once per inflated row.
 * onBindViewHolder then fills those views from the record at the given position, and getItemCount
 * limits which positions RecyclerView asks for. The list is held by reference, so later changes to
 * it appear only after the adapter is notified.
 */
package app.main.ui.view.report.list;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.party.Lapu;

import java.util.List;

public class LapuListAdapter extends RecyclerView.Adapter<LapuListAdapter.LapuViewHolder> {

    public List<Lapu> lapus;

    public Activity activity;

    public String logTag = "ViewTotalLapus";


    public LapuListAdapter(Activity activity, List<Lapu> lapuList) {

        this.activity = activity;
        this.lapus = lapuList;

    }

    @Override
    public void onBindViewHolder(LapuViewHolder indLapuViewHolder, int pos) {

        indLapuViewHolder.fosName.setText(lapus.get(pos).getFosName());
        indLapuViewHolder.lapuName.setText(lapus.get(pos).getLapuName());
        indLapuViewHolder.lapuNo.setText(lapus.get(pos).getLapuNo());
        // Logs the list size on each bind, not the position being bound.
        Log.d(logTag, lapus.size() + "");
    }

    @Override
    public LapuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ind_lapu_item, viewGroup, false);

        return new LapuViewHolder(view);
    }

    @Override
    public int getItemCount() {

        return lapus.size();
    }

    public class LapuViewHolder extends RecyclerView.ViewHolder {

        public TextView fosName, lapuName, lapuNo;

        public LapuViewHolder(View view) {

            super(view);

            fosName = view.findViewById(R.id.fos_name);
            lapuName = view.findViewById(R.id.lapu_name);
            lapuNo = view.findViewById(R.id.lapu_no);

        }

    }

}
