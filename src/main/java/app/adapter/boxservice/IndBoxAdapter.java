/*
 * Backs a ListView of boxes. Each row shows the box's category, name, serial number and age in
 * days, plus a status badge when its already-requested status is "0". Tapping a row with status
 * "0" only shows a toast saying the box is already requested; any other row is passed to
 * setSelectedBox on the RalraRiaFragment found in frame_service.
 */
package app.adapter.boxservice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.ncp.boxservice.boxes.Box;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.ralraria.RalraRiaFragment;

import java.util.List;

public class IndBoxAdapter extends BaseAdapter {
    public Activity activity;
    public List<Box>boxes;
    /**
     * Leaves activity and boxes null, so both must be assigned before the ListView asks for a
     * count or a row.
     */
    public IndBoxAdapter() {
    }

    public IndBoxAdapter(Activity activity, List<Box>boxes) {
        this.activity = activity;
        this.boxes = boxes;
    }

    @Override
    public int getCount() {
        return boxes.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows carry no item object or stable id; callers must index boxes directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated, with no parent, on every call, and the recycled view passed in is
        // ignored, so no state carries over between rows.
        View mView = LinearLayout.inflate(activity, R.layout.item_ind_box,null);
        LinearLayout containerLayout = mView.findViewById(R.id.view_container);
        TextView catText = mView.findViewById(R.id.tv_category);
        TextView boxTypeText = mView.findViewById(R.id.tv_box_type);
        TextView srNoText = mView.findViewById(R.id.tv_box_ser_no);
        TextView ageText = mView.findViewById(R.id.tv_age);
        TextView statusText = mView.findViewById(R.id.tv_status);
        // Status "0" marks a box that has already been requested: its badge is shown and tapping
        // it is blocked.
        if(boxes.get(i).getAlreadyRequestStatus()
                .equalsIgnoreCase("0")) {
            statusText.setVisibility(View.VISIBLE);
        }
        else {
            statusText.setVisibility(View.GONE);
        }
        catText.setText(boxes.get(i).getCategory());
        boxTypeText.setText(boxes.get(i).getName());
        srNoText.setText("Serial No. : " + boxes.get(i).getSerialNo());
        // For example, a max age of 30 is shown as "Age : 30 Days".
        ageText.setText("Age : " + boxes.get(i).getMaxAge() + " Days");
        containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is checked again at click time against the list at index i, so a
                // change to the list after binding affects what the tap does.
                if(boxes.get(i).getAlreadyRequestStatus().equalsIgnoreCase("0")) {
                    UtilityService.showToastMsg(activity, "This Box Already Requested!");
                } else {
                    ((RalraRiaFragment) StaticUtility.holderFmg.findFragmentById(R.id.frame_service)).setSelectedBox(boxes.get(i));
                }
            }
        });
        return mView;
    }
}
