/*
 * Lists parties as cards, each with a two-letter initials badge, the full name, the over-limit
 * value and the outstanding amount rounded to a whole number. getView inflates a row per call and
 * gives the badge the next of five backgrounds. It then attaches a PartyCardClickListener, which
 * leads through the bounce animation to the party detail screen.
 */
package app.report.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.party.list.AaDatum;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.CreatePaymentReceive;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.List;

public class PartyListAdapter extends BaseAdapter {

    public Activity activity;
    public List<AaDatum> parties;
    public String filter;
    // index of the next circle background, cycles through five drawables
    public int color = 1;
    public String logTag = "PARTY LIST";


    public PartyListAdapter(Activity activity, List<AaDatum> parties, String filter) {
        this.filter = filter;
        // Building the adapter replaces the shared payment-receive object in StaticUtility with a
        // new one.
        StaticUtility.paymentReceive = new CreatePaymentReceive();
        this.activity = activity;
        this.parties = parties;
    }

    @Override
    public int getCount() {
        return parties.size();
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
        View view =  LinearLayout.inflate(activity, R.layout.item_ind_report_party,null);

        final CardView party_card = (CardView)view.findViewById(R.id.party_card);
        TextView partyName = (TextView)view.findViewById(R.id.partyName);

        TextView party_dealer = (TextView)view.findViewById(R.id.party_name);
        TextView limit = (TextView)view.findViewById(R.id.limit);
        TextView outstanding = (TextView)view.findViewById(R.id.outstanding);


        // The counter is a field advanced on each getView call, so a row's background follows the
        // order rows are drawn, not its position. Starting at 1, the first row drawn gets
        // circle_dash_2, the fifth gets circle_dash_1, and the sixth gets circle_dash_2 again.
        switch (color){
            case 0:
                color = 1;
                partyName.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_1));
                break;
            case 1:
                color = 2;
                partyName.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_2));
                break;
            case 2:
                color = 3;
                partyName.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_3));
                break;
            case 3:
                color = 4;
                partyName.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_4));
                break;
            case 4:
                color = 0;
                partyName.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_5));
                break;
        }



        String name;
        // The name is split on runs of spaces into at most five parts. "Ram Kumar Das" gives "RD",
        // the one-word name "Ravi" gives "RR", and a blank name gives an empty badge. With six or
        // more words the last part holds the rest of the name.
        String name_arr[] = parties.get(position).getName().trim().split(" +",5);

        // initials from the first and last word of the name
        name = name_arr[0].isEmpty() ? "" : name_arr[0].toString().charAt(0)+""+ name_arr[name_arr.length-1].toString().charAt(0);

        partyName.setText(""+name);
        party_dealer.setText(parties.get(position).getName());
        limit.setText(parties.get(position).getOverLimit());
        // Outstanding is parsed as a float and printed with no decimals, so "1234.6" shows "1235".
        // A non-numeric value throws NumberFormatException.
        outstanding.setText(""+String.format("%.0f",Float.parseFloat(parties.get(position).getOutstanding())));

        party_card.setOnClickListener(new PartyCardClickListener(this, party_card, position));

        return view;
    }
}
