/*
 * ListView adapter for service sale reports, showing each report's date, party name, invoice
 * number and total. A status icon, label and colour are picked from the status string, along with
 * a paid or pay-later label. Tapping either the card or the detail icon stores the report's hash
 * id in StaticUtility.report_hash_id and opens ServiceControler on its "serviceReportDetail"
 * screen, which is how the chosen report is passed on.
 */
package app.adapter.sale;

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
import com.brivitra.r_sales.models.service.report.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.List;

public class ReportListAdapter extends BaseAdapter {

    public Activity activity;
    public List<AaDatum> reports;
    public String tag = "ACC REPORT LIST";

    public ReportListAdapter(Activity activity, List<AaDatum> reports){
        this.activity = activity;
        this.reports = reports;
    }

    @Override
    public int getCount() {
        // The count is logged on every call, and ListView asks for it often.
        Log.d(tag, "Approved"+reports.size());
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
    public View getView(final int i, View view, ViewGroup viewGroup) {

        view = LinearLayout.inflate(activity, R.layout.item_report_box, null);

        CardView cardView = view.findViewById(R.id.party_card);
        ImageView detailIcon = view.findViewById(R.id.show_detail);
        ImageView cancelIcon = view.findViewById(R.id.iv_cancel_receive);
        ImageView statusImage = view.findViewById(R.id.status_line);
        TextView statusText = view.findViewById(R.id.status);

        TextView date = view.findViewById(R.id.date);
        TextView party = view.findViewById(R.id.party);
        TextView tranId = view.findViewById(R.id.tran_id);
        TextView inAmount = view.findViewById(R.id.in_amount);
        TextView payMode = view.findViewById(R.id.pay_not);

        // The cancel icon in the shared row layout is always hidden in this list.
        cancelIcon.setVisibility(View.GONE);
        date.setText(reports.get(i).getDate());
        party.setText(reports.get(i).getPartyName());
        tranId.setText(reports.get(i).getInvoiceNo());
        inAmount.setText(reports.get(i).getTotalAmount());

        // Status is compared case-insensitively; anything other than "Approved" or "Rejected",
        // including an unexpected value, is shown as "Pendding" in yellow.
        if (reports.get(i).getStatus().equalsIgnoreCase("Approved")){
            Log.d(tag, "Approved");
            statusImage.setImageResource(R.drawable.sucesses);
            statusText.setText("Approved");
            statusText.setTextColor(activity.getResources().getColor(R.color.green));
        }else if (reports.get(i).getStatus().equalsIgnoreCase("Rejected")){
            Log.d(tag, "Rejected");
            statusImage.setImageResource(R.drawable.rejected);
            statusText.setTextColor(Color.RED);
            // Only rejected reports also turn the payment label red.
            payMode.setTextColor(Color.RED);
            statusText.setText("Rejected");
        }else{
            Log.d(tag, "Pendding");
            statusImage.setImageResource(R.drawable.pending);
            statusText.setTextColor(activity.getResources().getColor(R.color.yellow));
            statusText.setText("Pendding");
        }


        // No payment mode means the report is still to be paid
        if (reports.get(i).getPaymentMode().equalsIgnoreCase(""))
            payMode.setText("Pay Later");
        else
            payMode.setText("Paid");

        detailIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The hash id is set before the activity starts, so the detail screen can read it
                // from StaticUtility rather than from the intent.
                StaticUtility.report_hash_id = reports.get(i).getHashId();

                Intent intent = new Intent(activity, ServiceControler.class);
                intent.putExtra("service", "serviceReportDetail");
                activity.startActivity(intent);
            }
        });

        // The whole card behaves the same as the detail icon.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StaticUtility.report_hash_id = reports.get(i).getHashId();

                Intent intent = new Intent(activity, ServiceControler.class);
                intent.putExtra("service", "serviceReportDetail");
                activity.startActivity(intent);

            }
        });

        return view;
    }
}
