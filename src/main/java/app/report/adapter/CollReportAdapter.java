/*
 * Renders collection report entries as list rows showing status, amount and payment type, and
 * routes taps to two screens. getView builds each row and attaches two lambdas that pass the row
 * position to onDetailClick or onCancelClick. Both handlers store the entry's hash id in the
 * shared StaticUtility.report_hash_id field and then start ServiceControler. They differ only in
 * the service extra, and the id is carried outside the intent.
 */
package app.report.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.collection.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.List;

public class CollReportAdapter extends BaseAdapter {
    public Activity activity;
    public List<AaDatum> collItems;
    public String logTag = "COLL REPORT LIST";

    public CollReportAdapter(Activity activity, List<AaDatum> collItems) {
        this.activity = activity;
        this.collItems = collItems;

    }

    @Override
    public int getCount() {
        return collItems.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Each call inflates a new row and ignores the recycled view, so per-row colours start
        // from the layout defaults every time.
        View list = LinearLayout.inflate(activity, R.layout.item_report_box, null);
        CardView partyCard = list.findViewById(R.id.party_card);
        ImageView statusLine = list.findViewById(R.id.status_line);
        ImageView showDetail = list.findViewById(R.id.show_detail);
        // Unlike the accessory list, this adapter leaves the cancel icon visible and wires it to
        // the cancel flow.
        ImageView cancelReceive = list.findViewById(R.id.iv_cancel_receive);
        TextView status, date, party, tranId, inAmount, payNot;
        status = list.findViewById(R.id.status);
        date = list.findViewById(R.id.date);
        party = list.findViewById(R.id.party);
        tranId = list.findViewById(R.id.tran_id);
        inAmount = list.findViewById(R.id.in_amount);

        payNot = list.findViewById(R.id.pay_not);

        date.setText(collItems.get(position).getDate());
        party.setText(collItems.get(position).getPartyName());
        tranId.setText(collItems.get(position).getInvoiceNo());
        inAmount.setText(collItems.get(position).getAmount());


        // Matching ignores case: "Approved" in any case shows green and "Rejected" shows red.
        // Every other status is displayed as the fixed pending text in yellow.
        if (collItems.get(position).getPaymentStatusDisplay().equalsIgnoreCase("Approved")) {
            Log.d(logTag, "Approved");
            statusLine.setImageResource(R.drawable.sucesses);
            status.setText(collItems.get(position).getPaymentStatusDisplay());
            status.setTextColor(activity.getResources().getColor(R.color.green));

        } else if (collItems.get(position).getPaymentStatusDisplay().equalsIgnoreCase("Rejected")) {
            Log.d(logTag, "Rejected");
            statusLine.setImageResource(R.drawable.rejected);
            status.setTextColor(Color.RED);
            payNot.setTextColor(Color.RED);
            status.setText(collItems.get(position).getPaymentStatusDisplay());
        } else {
            Log.d(logTag, "Pendding");
            statusLine.setImageResource(R.drawable.pending);
            status.setTextColor(activity.getResources().getColor(R.color.yellow));
            status.setText("Pendding");
        }


        // The payment label shows the raw pay type rather than a Paid or Pay Later choice; for a
        // rejected row it has already been turned red.
        payNot.setText(collItems.get(position).getPayType());

        showDetail.setOnClickListener(v -> {
            onDetailClick(position, v);
        });
        cancelReceive.setOnClickListener(v -> {
            onCancelClick(position, v);
        });

        return list;
    }

    /**
     * The hash id is set before startActivity, so it is already stored when the "calcelpayreceive"
     * service is launched.
     */
    private void onCancelClick(int position, View v) {
        StaticUtility.report_hash_id = collItems.get(position).getHashId();

        Intent goToNext = new Intent(activity, ServiceControler.class);
        goToNext.putExtra("service", "calcelpayreceive");
        activity.startActivity(goToNext);

    }

    /**
     * Same sequence as onCancelClick, but requests the "collReportDetail" service.
     */
    private void onDetailClick(int position, View v) {
        StaticUtility.report_hash_id = collItems.get(position).getHashId();

        Intent goToNext = new Intent(activity, ServiceControler.class);
        goToNext.putExtra("service", "collReportDetail");
        activity.startActivity(goToNext);

    }
}
