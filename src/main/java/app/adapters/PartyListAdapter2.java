/*
 * Binds the parties in a PartyDetail payload to a list view, one row per payload entry, and routes
 * taps on a row to screens hosted by ServiceControler. Each row shows the party's initials in a
 * coloured circle, its name, its over-limit value and its outstanding amount rounded to a whole
 * number. Tapping the detail area plays a bounce animation and then opens the party detail screen.
 * The go buttons call handleAction, which uses the actionType fixed at construction to copy the
 * chosen party's fields into static StaticUtility fields and then starts ServiceControler with a
 * service name. Data reaches the next screen through these shared statics rather than intent
 * extras, so they are always written before startActivity.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.accessoriessale.accerquest.Prices;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.PartyDetail;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload;
import com.brivitra.r_sales.models.paymentcollection.paymentreceive.CreatePaymentReceive;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

public class PartyListAdapter2 extends BaseAdapter {

    public Activity activity;
    public PartyDetail partyDetails;
    public String logTag = "PARTY LIST";
    /**
     * Steps through 0 to 4, once per getView call rather than once per position, so a row's circle
     * colour depends on the order in which rows are rendered.
     */
    public int dashIndex = 1;
    public int colorIndex;
    /**
     * Selects the branch in handleAction. A value that matches no case makes the go buttons do
     * nothing, and a null value makes the string switch throw NullPointerException.
     */
    public String actionType;

    public PartyListAdapter2(Activity activity, PartyDetail partyDetails, String actionType) {
        this.actionType = actionType;
        // Each new adapter replaces the shared payment object, so the collection branch fills a
        // fresh CreatePaymentReceive instead of one left by an earlier list.
        StaticUtility.paymentReceive = new CreatePaymentReceive();
        this.activity = activity;
        this.partyDetails = partyDetails;
    }

    @Override
    public int getCount() {
        // Needs getPayload() to be non-null; an empty payload gives an empty list.
        return partyDetails.getPayload().size();
    }

    /**
     * Rows read their data straight from partyDetails by position, so getItem and getItemId are
     * not used by this class.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call and convertView is ignored, so each row's listeners
        // always capture that row's own position.
        @SuppressLint("ViewHolder") View view = LinearLayout.inflate(activity, R.layout.item_ind_party, null);
        ConstraintLayout viewDetail = view.findViewById(R.id.view_detail);
        LinearLayout goButton = view.findViewById(R.id.go);
        LinearLayout goToNextButton = view.findViewById(R.id.go_to_next);
        CardView partyCard = view.findViewById(R.id.party_card);
        TextView partyInitials = view.findViewById(R.id.partyName);
        TextView partyNameText = view.findViewById(R.id.party_name);
        TextView limitText = view.findViewById(R.id.limit);
        TextView outstandingText = view.findViewById(R.id.outstanding);

        //set circle color

        switch (dashIndex) {
            // Each case sets a drawable and stores the next index, so starting from 1, successive
            // calls use circle_dash_2, _3, _4, _5, then _1, and the cycle repeats.
            case 0: {
                dashIndex = 1;
                partyInitials.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_1));
                break;
            }
            case 1: {
                dashIndex = 2;
                partyInitials.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_2));
                break;
            }
            case 2: {
                dashIndex = 3;
                partyInitials.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_3));
                break;
            }
            case 3: {
                dashIndex = 4;
                partyInitials.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_4));
                break;
            }
            case 4: {
                dashIndex = 0;
                partyInitials.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_5));
                break;
            }
        }
        // With limit 5 the name splits into at most five parts, and the fifth keeps the rest of
        // the name. Initials come from the first and the last part, so "Ram Kumar Shah" gives "RS"
        // and "Ram" gives "RR".
        String[] partyNames = partyDetails.getPayload().get(position).getName().trim().split(" +", 5);
        // A blank name trims and splits to a single empty element, so the check yields empty
        // initials instead of calling charAt(0) on an empty string.
        String initial = partyNames[0].isEmpty() ? "" : partyNames[0].charAt(0) + "" + partyNames[partyNames.length - 1].charAt(0);
        partyInitials.setText(initial + "");
        partyNameText.setText(partyDetails.getPayload().get(position).getName());
        limitText.setText(partyDetails.getPayload().get(position).getOverLimit());
        // The outstanding text is parsed as a float and printed with no decimals, for example
        // "1250.6" becomes "1251". Text that is not numeric throws NumberFormatException.
        outstandingText.setText(String.format("%.0f", Float.parseFloat(partyDetails.getPayload().get(position).getOutstanding())));

        viewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Animation blink = AnimationUtils.loadAnimation(activity, R.anim.bounce);
                viewDetail.startAnimation(blink);
                // The listener is attached right after the animation starts, so navigation waits
                // until the bounce finishes.
                blink.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The detail screen receives the party through this static hash id; the
                        // intent carries only the service name.
                        StaticUtility.report_hash_id = partyDetails.getPayload().get(position).getHashId();
                        Intent intent = new Intent(activity, ServiceControler.class);
                        intent.putExtra("service", "partyviewDetail");
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons run the same action for this row.
                handleAction(actionType, position);
            }
        });
        goToNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAction(actionType, position);
            }
        });
        return view;
    }

    /**
     * Each branch records the selected party and then calls launchServiceActivity with a service
     * name. "collection" also fills display fields and the shared paymentReceive, while "service"
     * and "dorbebex" fill party type, id and display fields.
     */
    public void handleAction(String actionType, int position) {
        switch (actionType) {
            case "lapu": {
                StaticUtility.selectedPartyDetails = partyDetails.getPayload().get(position);
                launchServiceActivity("lapu", position);
                break;
            }
            case "collection": {
                StaticUtility.selectedPartyDetails = partyDetails.getPayload().get(position);
                StaticUtility.color = colorIndex;
                StaticUtility.bitName = partyDetails.getPayload().get(position).getBit_name();
                StaticUtility.addressName = partyDetails.getPayload().get(position).getAddress();
                StaticUtility.limit = partyDetails.getPayload().get(position).getOverLimit();
                // Uses the same whole-number rounding as the row, so the payment screen shows the
                // same figure the list showed.
                StaticUtility.outstanding = "" + String.format("%.0f", Float.parseFloat(partyDetails.getPayload().get(position).getOutstanding()));
                StaticUtility.party_name = partyDetails.getPayload().get(position).getName();
                // These setters fill the CreatePaymentReceive made in the constructor, so the
                // constructor must run before this branch.
                StaticUtility.paymentReceive.setParty(partyDetails.getPayload().get(position).getHashId());
                StaticUtility.paymentReceive.setOutstanding("" + String.format("%.0f", Float.parseFloat(partyDetails.getPayload().get(position).getOutstanding())));
                StaticUtility.paymentReceive.setLimit("" + partyDetails.getPayload().get(position).getOverLimit());
                launchServiceActivity("fragment_payment", position);
                break;
            }
            case "box": {
                StaticUtility.selectedPartyDetails = partyDetails.getPayload().get(position);
                launchServiceActivity("addbox", position);
                break;
            }
            case "recharge": {
                StaticUtility.selectedPartyDetails = partyDetails.getPayload().get(position);
                launchServiceActivity("recharge", position);
                break;
            }
            case "service":
            case "dorbebex": {
                // getPartyType() must be non-null, or toString() throws before any static field is
                // set.
                Log.d(logTag, "" + partyDetails.getPayload().get(position).getPartyType().toString());
                StaticUtility.selectedPartyDetails = partyDetails.getPayload().get(position);
                StaticUtility.bitName = partyDetails.getPayload().get(position).getBit_name();
                StaticUtility.addressName = partyDetails.getPayload().get(position).getAddress();
                StaticUtility.getPartyType = "" + partyDetails.getPayload().get(position).getPartyType().toString();
                StaticUtility.party_name = partyDetails.getPayload().get(position).getName();
                StaticUtility.partyid = partyDetails.getPayload().get(position).getHashId();
                StaticUtility.limit = partyDetails.getPayload().get(position).getOverLimit();
                StaticUtility.outstanding = "" + String.format("%.0f", Float.parseFloat(partyDetails.getPayload().get(position).getOutstanding()));
                Prices currentPrice = new Prices();
                currentPrice.setPrice(partyDetails.getPayload().get(position).getPartyType());
                // "service" and "dorbebex" share the same setup and differ only in the screen they
                // open.
                if (actionType.equalsIgnoreCase("dorbebex")) {
                    launchServiceActivity("addacc", position);
                } else {
                    launchServiceActivity("addservice", position);
                }
                break;

            }
        }
    }

    private void launchServiceActivity(String serviceType, int position) {
        // Sets selectedPartyDetails again, so it always points at this row when the screen opens,
        // whatever a branch assigned earlier.
        StaticUtility.selectedPartyDetails = partyDetails.getPayload().get(position);
        Intent i = new Intent(activity, ServiceControler.class);
        i.putExtra("service", serviceType);
        activity.startActivity(i);
    }
}
