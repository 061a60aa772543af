/*
 * Renders accessory report entries as list rows and opens a detail screen when a row is tapped.
 * getView builds each row from item_report_box and fills the date, party, invoice number and
 * total. It then picks a status icon and colour and a payment label. The arrow icon and the whole
 * card both copy the row's hash id into the shared StaticUtility.report_hash_id field and then
 * start ServiceControler with the "ReportDetail" service, so the id travels outside the intent.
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
import com.brivitra.r_sales.models.allreports.accessories.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.List;

public class AccReportAdapter extends BaseAdapter {
    public Activity activity;
    public List<AaDatum> accItems;
    public String logTag = "ACC REPORT LIST";

    public AccReportAdapter(Activity activity, List<AaDatum> accItems) {
        this.activity = activity;
        this.accItems = accItems;

    }

    @Override
    public int getCount() {
        Log.d(logTag, "Approved" +accItems.size());
        return accItems.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored and each call inflates a new row, so colours and
        // visibility set for an earlier position never carry over to this one.
        View list = LinearLayout.inflate(activity, R.layout.item_report_box, null);
        CardView partyCard = list.findViewById(R.id.party_card);
        ImageView showDetail, cancelReceive, statusLine;
        statusLine = list.findViewById(R.id.status_line);
        TextView status, date, party, tranId, inAmount, payNot;
        status = list.findViewById(R.id.status);
        date = list.findViewById(R.id.date);
        party = list.findViewById(R.id.party);
        tranId = list.findViewById(R.id.tran_id);
        inAmount = list.findViewById(R.id.in_amount);

        showDetail = list.findViewById(R.id.show_detail);
        payNot = list.findViewById(R.id.pay_not);
        cancelReceive = list.findViewById(R.id.iv_cancel_receive);
        // The cancel icon that this layout contains is hidden for accessory rows.
        cancelReceive.setVisibility(View.GONE);

        date.setText(accItems.get(position).getDate());
        party.setText(accItems.get(position).getPartyName());
        tranId.setText(accItems.get(position).getInvoiceNo());
        inAmount.setText(accItems.get(position).getTotalAmount());

        // Status matching ignores case: "APPROVED" takes the green branch and "rejected" the red
        // one. Any other value is shown as the fixed pending text in yellow.
        if (accItems.get(position).getPaymentStatusDisplay().equalsIgnoreCase("Approved")) {
            Log.d(logTag, "Approved");
            statusLine.setImageResource(R.drawable.sucesses);
            status.setText(accItems.get(position).getPaymentStatusDisplay());
            status.setTextColor(activity.getResources().getColor(R.color.green));
        } else if (accItems.get(position).getPaymentStatusDisplay().equalsIgnoreCase("Rejected")){
            Log.d(logTag, "Rejected");
            statusLine.setImageResource(R.drawable.rejected);
            status.setTextColor(Color.RED);
            // Only a rejected row turns the payment label red; other rows keep the colour of the
            // freshly inflated layout.
            payNot.setTextColor(Color.RED);
            status.setText(accItems.get(position).getPaymentStatusDisplay());
        } else {
            Log.d(logTag, "Pendding");
            statusLine.setImageResource(R.drawable.pending);
            status.setTextColor(activity.getResources().getColor(R.color.yellow));
            status.setText("Pendding");
        }
        // Only an exactly empty payment mode reads as Pay Later; a value holding a single space
        // still shows Paid.
        if (accItems.get(position).getPaymentMode().equalsIgnoreCase("")){
            payNot.setText("Pay Later");
        }else {
            payNot.setText("Paid");
        }

        // position is final so the anonymous listener can capture it. The hash id is written to
        // the static field before startActivity, so it is already set when the new screen starts.
        showDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StaticUtility.report_hash_id = accItems.get(position).getHashId();

                Intent goToNext = new Intent(activity, ServiceControler.class);
                goToNext.putExtra("service", "ReportDetail");
                activity.startActivity(goToNext);

            }
        });

        // The whole card repeats the arrow's action, so a tap anywhere on the row opens the same
        // detail screen.
        partyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StaticUtility.report_hash_id = accItems.get(position).getHashId();

                Intent goToNext = new Intent(activity, ServiceControler.class);
                goToNext.putExtra("service", "ReportDetail");
                activity.startActivity(goToNext);

            }
        });

        return list;
    }
}
