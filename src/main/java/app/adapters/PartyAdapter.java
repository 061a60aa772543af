/*
 * Shows parties in a RecyclerView as a two-letter badge beside the name. Badge backgrounds rotate
 * through five drawables as rows are bound. The mode string decides where a tapped party goes:
 * "boxsale" calls BoxSaleFragment.onPartySelected, and "boxreturn" calls
 * BoxReturnFragment.selectParty, each on the fragment found in frame_service. Mode matching
 * ignores case, and other modes do nothing on tap.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload;
import com.brivitra.r_sales.utility.StaticUtility;

import app.ralraria.BoxReturnFragment;
import app.ralraria.BoxSaleFragment;

import java.util.List;

public class PartyAdapter extends RecyclerView.Adapter<PartyAdapter.PartyViewHolder> {

    public List<Payload> parties;
    public Activity activity;
    public String partyTag = "ItemBSDParty";
    /**
     * This counter belongs to the whole adapter, not to a position, and each bind moves it on. A
     * row's colour therefore depends on bind order, and the same party can get a different colour
     * when it is bound again. It starts at 1, so the first five binds use dash_2, dash_3, dash_4,
     * dash_5, then dash_1.
     */
    public int colorStyle = 1;
    public int partyIndex;
    /**
     * Compared in lowercase when a row is tapped.
     */
    public String mode = "";

    public PartyAdapter(Activity activity, List<Payload> parties, String mode){
        this.activity = activity;
        this.parties = parties;
        this.mode = mode;
    }

    @Override
    public PartyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bsd_ind_party, parent, false);
        return new PartyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartyViewHolder holder, int position) {

        final LinearLayout parentLayout = holder.partyLayout;
        final TextView partySig = holder.partySig;
        final TextView partyName = holder.partyName;

        switch (colorStyle) {
            case 0:
                partySig.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_1));
                colorStyle = 1;
                break;
            case 1:
                partySig.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_2));
                colorStyle = 2;
                break;
            case 2:
                partySig.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_3));
                colorStyle = 3;
                break;
            case 3:
                partySig.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_4));
                colorStyle = 4;
                break;
            case 4:
                partySig.setBackground(activity.getResources().getDrawable(R.drawable.circle_dash_5));
                colorStyle = 0;
                break;
        }

        // Limit 5 caps the number of parts, and the last part keeps the rest of the name. "Ram
        // Kumar Shah" gives "RS", "A B C D E F" gives "AE" because the last part is "E F", and a
        // single word "Ram" gives "RR".
        String[] nameParts = parties.get(position).getName().trim().split(" +", 5);
        String fName = nameParts[0];
        String lName = nameParts[nameParts.length - 1];
        // The name must be non-null because trim is called on it. A blank name splits into one
        // empty part, so the badge is left empty and charAt is never reached.
        String sig = fName.isEmpty() ? "" : ""+fName.charAt(0)+lName.charAt(0);

        partySig.setText(sig);
        partyName.setText(parties.get(position).getName());

        // The handler uses the bind-time position. It casts whatever frame_service holds in
        // StaticUtility.holderFmg to the fragment for the mode, so that fragment must be the one
        // showing.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mode2 = mode.toLowerCase();
                switch (mode2){

                    case "boxsale":
                        BoxSaleFragment boxSaleFragment = (BoxSaleFragment) StaticUtility.holderFmg.findFragmentById(R.id.frame_service);
                        boxSaleFragment.onPartySelected(parties.get(position), parties.get(position).getName());
                        break;

                    case "boxreturn":
                        BoxReturnFragment boxReturnFragment = (BoxReturnFragment) StaticUtility.holderFmg.findFragmentById(R.id.frame_service);
                        boxReturnFragment.selectParty(parties.get(position), parties.get(position).getName());
                        break;

                }


            }
        });

    }


    @Override
    public int getItemCount() {
        // parties must be non-null, since its size is read directly.
        return parties.size();
    }

    public class PartyViewHolder extends RecyclerView.ViewHolder{

        public LinearLayout partyLayout;
        public TextView partySig, partyName;

        public PartyViewHolder(View itemView) {
            super(itemView);

            partyLayout = itemView.findViewById(R.id.ll_parent);
            partySig = itemView.findViewById(R.id.tv_party_sig);
            partyName = itemView.findViewById(R.id.tv_party_name);

        }
    }
}
