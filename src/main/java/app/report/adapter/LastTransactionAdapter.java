/*
 * Feeds a ListView with a party's recent transactions, building each row from
 * item_last_transaction. getView fills in the date, the amount, a reference label that is struck
 * through for cancelled entries, and a closing balance shown with its sign flipped. An entry whose
 * source id is "0" is shown as a red debit using the destination balance. Any other entry is shown
 * as a green credit using the source balance.
 */
package app.report.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.party_report.AaDatum;

import java.util.List;

public class LastTransactionAdapter extends BaseAdapter {

    public int viewTypeItem = 1;
    public List<AaDatum> items;
    public String reportName ="ItemLastTransaction";

    public Activity activity;

    public  LastTransactionAdapter(Activity activity, List<AaDatum> itemsIN) {
        this.activity = activity;
        this.items = itemsIN ;
    }

    @Override
    public int getCount() {
         // The row count is the list size, so the list has to be non-null whenever the ListView
         // asks for the count.
         return items.size();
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
    public View getView(int pos, View v, ViewGroup parent) {

        // A new row is inflated on every call; the view passed in by the ListView is replaced, not
        // reused.
        v = LinearLayout.inflate(activity, R.layout.item_last_transaction,null);
        try {
           TextView amountSign =  v.findViewById(R.id.tv_amount_sign);
           TextView amountText =  v.findViewById(R.id.tv_amount);
           TextView tran_rype =  v.findViewById(R.id.tv_tran_rype);
           TextView date =  v.findViewById(R.id.tv_date);
           TextView ref =  v.findViewById(R.id.tv_ref);
            TextView closing_balance =  v.findViewById(R.id.tv_closing_balance);

            date.setText(items.get(pos).getSpDate());
            amountText.setText("Rs "+ items.get(pos).getAmount());

            //  ref_type
            String ref_type;
            // Uses the payment-receive invoice number when the sale invoice number is empty.
            // Example: refType "sale" with saleInvoiceNo "S12" gives "sale-S12".
            if(items.get(pos).getSaleInvoiceNo().equalsIgnoreCase(""))
            {
                 ref_type = items.get(pos).getRefType()+"-"+ items.get(pos).getPaymentReceiveInvoiceNo();
             }
            else
            {
                 ref_type = items.get(pos).getRefType()+"-"+ items.get(pos).getSaleInvoiceNo();
             }

            // check Status
            if(items.get(pos).getStatus().equalsIgnoreCase("Cancelled"))
            {
                SpannableString spanString = new SpannableString(ref_type);
                // The strikethrough spans the whole label, from 0 to its length.
                spanString.setSpan(new StrikethroughSpan(), 0, ref_type.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ref.setText(spanString);
             }
            else
            {
                ref.setText(ref_type);
            }


            // Flips the sign of the stored balance for display and leaves "0.00" as it is, so it
            // never becomes "-0.00". Example: "-250.00" shows as "250.00", and "250.00" shows as
            // "-250.00". replaceAll strips every minus sign in the string.
            if(items.get(pos).getSourceId().equalsIgnoreCase("0"))
            {
                if(items.get(pos).getDestinationLastBalance().equalsIgnoreCase("0.00"))
                {
                    closing_balance.setText(items.get(pos).getDestinationLastBalance());
                 }
                else
                {
                    if(items.get(pos).getDestinationLastBalance().contains("-"))
                    {
                        closing_balance.setText(items.get(pos).getDestinationLastBalance().replaceAll("-",""));
                     }
                    else
                    {
                        closing_balance.setText("-"+items.get(pos).getDestinationLastBalance());
                     }
                }
                tran_rype.setText("Debited"); amountSign.setText("-");
                amountSign.setTextColor(activity.getResources().getColor(R.color.red));
                amountText.setTextColor(activity.getResources().getColor(R.color.red));
             }
            else
            {
                // Same sign flip as in the branch above, applied to the source balance.
                if(items.get(pos).getSourceLastBalance().equalsIgnoreCase("0.00"))
                {
                    closing_balance.setText(items.get(pos).getSourceLastBalance());
                 }
                else
                {
                    if(items.get(pos).getSourceLastBalance().contains("-"))
                    {
                        closing_balance.setText(items.get(pos).getSourceLastBalance().replaceAll("-",""));
                     }
                    else
                    {
                        closing_balance.setText("-"+items.get(pos).getSourceLastBalance());
                     }
                }
                tran_rype.setText("Credited"); amountSign.setText("+");
                amountSign.setTextColor(activity.getResources().getColor(R.color.green));
                amountText.setTextColor(activity.getResources().getColor(R.color.green));
             }



         } catch (Exception npe) {
            // Any failure while filling leaves the row with only what was set before the failure,
            // and the row is still returned.
            npe.printStackTrace();
        }
        return v;
    }
}
