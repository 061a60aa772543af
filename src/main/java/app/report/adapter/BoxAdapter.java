/*
 * Shows the boxes of a box detail as RecyclerView rows, each with a name, VC number and serial
 * number. The holder looks up the three TextViews once per inflated row, and onBindViewHolder
 * refills them from the box at each position as rows are recycled.
 */
package app.report.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.talvovia.boxDetail.Box;

import java.util.List;

public class BoxAdapter extends RecyclerView.Adapter<BoxAdapter.BoxViewHolder> {

    public List<Box> boxes;

    public Activity activity;

    public String logTag = "BoxesList";

    public BoxAdapter(Activity activity, List<Box> boxList) {

        this.activity = activity;
        this.boxes = boxList;

    }

    @Override
    public void onBindViewHolder(BoxViewHolder boxViewHolder, int pos) {

        TextView boxName = boxViewHolder.boxName;
        TextView vcNo = boxViewHolder.vcNo;
        TextView serialNo = boxViewHolder.serialNo;

        // Any exception while binding is printed and swallowed, which leaves the row with whatever
        // text it held from its previous binding.
        try {
            boxName.setText(boxes.get(pos).getName());
            // String concatenation turns a null value into the text "null", for example "VC No.
            // : null". The spaces pad this label to the same width as "Serial No. " so the two
            // colons line up.
            vcNo.setText("VC No.     : " + boxes.get(pos).getVcNo());
            serialNo.setText("Serial No. : " + boxes.get(pos).getSerialNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BoxViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row_box, viewGroup, false);

        return new BoxViewHolder(view);
    }

    @Override
    public int getItemCount() {

        return boxes.size();
    }

    public class BoxViewHolder extends RecyclerView.ViewHolder {

        public TextView boxName, vcNo, serialNo;

        public BoxViewHolder(View view) {

            super(view);

            boxName = (TextView) view.findViewById(R.id.tv_box_name);
            vcNo = (TextView) view.findViewById(R.id.tv_vc_no);
            serialNo = (TextView) view.findViewById(R.id.tv_serial_no);

        }

    }

}
