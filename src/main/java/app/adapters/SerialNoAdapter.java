/*
 * Lists serial numbers, each with a checkbox, for a ListView-style widget. Each SerialNo's checked
 * flag is mirrored into the shared StaticUtility.addedSerialNoList. Tapping a row toggles the
 * checkbox, the flag and the list entry together. Because rows are re-inflated on each getView,
 * the checkbox is always restored from the item's flag.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.accessoriessale.accerquest.SerialNo;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.List;

public class SerialNoAdapter extends BaseAdapter {

    public Activity activity;
    public List<SerialNo> serialNos;

    public SerialNoAdapter(Activity activity,List<SerialNo> serialNos){
        this.activity = activity;
        this.serialNos = serialNos;
    }

    @Override
    public int getCount() {
        return serialNos.size();
    }

    @Override
    public Object getItem(int position) {
        // Every row reports a null item and an id of 0, so callers must go to serialNos directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the checkbox state comes only from the item's
        // flag below. Any exception while filling the row is printed, and the row is still
        // returned.
        View view = LinearLayout.inflate(activity, R.layout.item_serial_no,null);
        try {
            final LinearLayout parentLayout = view.findViewById(R.id.ll_parent);
            final TextView serialNo = view.findViewById(R.id.tv_serial_no);
            final CheckBox checkBox = view.findViewById(R.id.cb_selected_serial_no);

            serialNo.setText(serialNos.get(position).getSerialNo());

            // Both states are set explicitly, so the row never shows a state left over from its
            // layout.
            if (serialNos.get(position).isChecked()) {
                checkBox.setChecked(true);
            }else{
                checkBox.setChecked(false);
            }

            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSerialNo(checkBox, position);
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    /**
     * The toggle follows the checkbox's current state. Unchecking clears the flag and removes the
     * item from the shared list. Checking happens only if the list does not already contain the
     * item by equals, so no duplicate is added. An item already in the list stays unchecked after
     * the tap.
     */
    private void toggleSerialNo(CheckBox checkBox, int position){
        if (checkBox.isChecked()) {
            serialNos.get(position).setChecked(false);
            checkBox.setChecked(false);

            StaticUtility.addedSerialNoList.remove(serialNos.get(position));

        }
        else{
            if (!StaticUtility.addedSerialNoList.contains(serialNos.get(position))) {
                checkBox.setChecked(true);
                serialNos.get(position).setChecked(true);
                StaticUtility.addedSerialNoList.add(serialNos.get(position));
            }
        }
    }

}
