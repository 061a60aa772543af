/*
 * Lists recharge/Lapu reports as cards showing date, party, invoice number, total and a status
 * that sets the icon, colour and text. getView inflates a new item_report_box row per call and
 * hides the cancel button. It wires both the detail icon and the whole card to the same action:
 * store the report's hash id in StaticUtility and open ServiceControler with the service
 * "rlReportDetail".
 */
package app.report.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.reclapu.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.List;

public class ReportListAdapter extends BaseAdapter {

    public Activity activity;
    public List<AaDatum> reports;
    public String logTag = "REPORT LIST";

    public ReportListAdapter(Activity activity, List<AaDatum> reports) {
        this.activity = activity;
        this.reports = reports;
    }

    @Override
    public int getCount() {
        return reports.size();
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

        View view =  LinearLayout.inflate(activity, R.layout.item_report_box,null);

        // The card is found as a CardView and held as a FrameLayout, which works because CardView
        // extends FrameLayout. Only setOnClickListener is used on it.
        FrameLayout party_card = (CardView)view.findViewById(R.id.party_card);
        ImageView status_line = (ImageView)view.findViewById(R.id.status_line);
        ImageView details_btn = (ImageView) view.findViewById(R.id.show_detail);
        ImageView btn_cancel_receive = (ImageView) view.findViewById(R.id.iv_cancel_receive);
        TextView status = (TextView)view.findViewById(R.id.status);
        TextView date = (TextView)view.findViewById(R.id.date);
        TextView party = (TextView)view.findViewById(R.id.party);
        TextView tran_id = (TextView)view.findViewById(R.id.tran_id);
        TextView in_amount = (TextView)view.findViewById(R.id.in_amount);
        TextView pay_not = (TextView)view.findViewById(R.id.pay_not);


        // The cancel-receive icon is hidden on every row, and nothing in this adapter shows it
        // again.
        btn_cancel_receive.setVisibility(View.GONE);


        date.setText(reports.get(position).getDate());
        party.setText(reports.get(position).getPartyName());
        tran_id.setText(reports.get(position).getInvoiceNo());
        in_amount.setText(reports.get(position).getTotalAmount());


        // Payment status "1" shows the report's display text in green with the success line.
        // Status "2" shows it in red and also turns the Paid/Pay Later label red. Any other value
        // shows the fixed text "Pendding" in yellow with the pending line. A null status throws
        // NullPointerException, which is not caught here.
        if(reports.get(position).getPaymentStatus().equalsIgnoreCase("1")){
            Log.d(logTag, "Approved");
            status_line.setImageResource(R.drawable.sucesses);
            status.setText(reports.get(position).getPaymentStatusDisplay());
            status.setTextColor(activity.getResources().getColor(R.color.green));
        }
        else if(reports.get(position).getPaymentStatus().equalsIgnoreCase("2")){
            Log.d(logTag, "Rejected");
            status_line.setImageResource(R.drawable.rejected);
            status.setTextColor(Color.RED);
            pay_not.setTextColor(Color.RED);
            status.setText(reports.get(position).getPaymentStatusDisplay());
        }
        else {
            Log.d(logTag, "Pendding");
            status.setTextColor(activity.getResources().getColor(R.color.yellow));
            status_line.setImageResource(R.drawable.pending);
            status.setText("Pendding");
        }


        // An empty payment mode means "Pay Later"; any other mode, whatever its value, shows
        // "Paid".
        if(reports.get(position).getPaymentMode().equalsIgnoreCase("")){
            pay_not.setText("Pay Later");
        }
        else {
            pay_not.setText("Paid");
        }


        // Position is final so each click handler reads the report that was at that row when it
        // was bound. Both handlers set the static hash id before starting the activity.
        details_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtility.report_hash_id = reports.get(position).getHashId();
                Intent intent = new Intent(activity, ServiceControler.class);
                intent.putExtra("service","rlReportDetail");
                activity.startActivity(intent);
            }
        });


        party_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtility.report_hash_id = reports.get(position).getHashId();
                Intent intent = new Intent(activity, ServiceControler.class);
                intent.putExtra("service","rlReportDetail");
                activity.startActivity(intent);
            }
        });

        return view;
    }
}
