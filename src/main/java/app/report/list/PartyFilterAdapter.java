/*
 * Binds report-filter party rows, each showing a short signature from the party name next to the
 * full name. A tap copies that row's party into the shared StaticUtility.statementFilter and into
 * the search field that the caller passed in.
 */
package app.report.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.party_report.party.Payload;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.List;

/**
 * Party rows of a report filter sheet. A tap writes the party into StaticUtility.statementFilter
 * and puts its name in the search field.
 */
public class PartyFilterAdapter extends RecyclerView.Adapter<PartyFilterAdapter.PartyViewHolder> {

    /**
     * The list and the EditText are kept as given; the adapter shows the list's current size and
     * contents at each bind.
     */
    public Activity activity;
    public List<Payload> parties;
    public EditText partySearch;

    public PartyFilterAdapter(Activity activity, List<Payload> parties, EditText partySearch) {
        this.activity = activity;
        this.parties = parties;
        this.partySearch = partySearch;
    }

    @Override
    public PartyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_bsd_ind_party, parent, false);
        return new PartyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartyViewHolder holder, int position) {
        Payload party = parties.get(position);
        // Trims the name, then splits it on runs of whitespace. For example, "Green Valley
        // Traders" gives "GT", a single word such as "Traders" gives "TT", and a blank name gives
        // [""], which leaves the signature empty.
        String[] nameParts = party.getName().trim().split("\\s+");
        holder.partySig.setText(nameParts[0].isEmpty() ? "" : nameParts[0].charAt(0) + "" + nameParts[nameParts.length - 1].charAt(0));
        holder.partyName.setText(party.getName());
        // The listener is set again on every bind, so a recycled row always writes the party it
        // currently shows.
        holder.partyLayout.setOnClickListener(v -> {
            StaticUtility.statementFilter.setPartyId(party.getHashId());
            StaticUtility.statementFilter.setPartyName(party.getName());
            partySearch.setText(party.getName());
        });
    }

    @Override
    public int getItemCount() {
        return parties.size();
    }

    /**
     * A non-static inner class holding the row layout, signature and name views looked up once per
     * created row.
     */
    public class PartyViewHolder extends RecyclerView.ViewHolder {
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
