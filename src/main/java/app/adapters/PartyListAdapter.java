/*
 * Shows parties in a RecyclerView as a two-letter badge beside the name, with badge backgrounds
 * rotating through five drawables as rows are bound. A tapped party is handed to the
 * OnPartyClickListener given at construction, so the adapter does not need to know which screen
 * uses it. updateParties swaps in a new list and rebinds every row.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.paymentcollection.collection_pojo.Payload;

import java.util.List;

public class PartyListAdapter extends RecyclerView.Adapter<PartyListAdapter.PartyListViewHolder> {

    public List<Payload> parties;
    public Context context;
    public OnPartyClickListener listener;
    /**
     * Shared across all binds and advanced on each one, so colours follow bind order rather than
     * position. The first five binds use dash_2 through dash_5 and then dash_1.
     */
    public int colorStyle = 1;

    public PartyListAdapter(Context context, List<Payload> parties, OnPartyClickListener listener) {
        this.context = context;
        this.parties = parties;
        this.listener = listener;
    }

    // Callback to handle party clicks outside adapter
    public interface OnPartyClickListener {
        void onPartyClick(Payload selectedParty);
    }

    @Override
    public PartyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_bsd_ind_party, parent, false);
        return new PartyListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartyListViewHolder holder, int position) {

        final LinearLayout parentLayout = holder.partyLayout;
        final TextView partySig = holder.partySig;
        final TextView partyName = holder.partyName;

        // Cycle background style
        switch (colorStyle) {
            case 0:
                partySig.setBackground(context.getResources().getDrawable(R.drawable.circle_dash_1));
                colorStyle = 1;
                break;
            case 1:
                partySig.setBackground(context.getResources().getDrawable(R.drawable.circle_dash_2));
                colorStyle = 2;
                break;
            case 2:
                partySig.setBackground(context.getResources().getDrawable(R.drawable.circle_dash_3));
                colorStyle = 3;
                break;
            case 3:
                partySig.setBackground(context.getResources().getDrawable(R.drawable.circle_dash_4));
                colorStyle = 4;
                break;
            case 4:
                partySig.setBackground(context.getResources().getDrawable(R.drawable.circle_dash_5));
                colorStyle = 0;
                break;
        }

        // Extract initials
        String[] nameParts = parties.get(position).getName().split(" ", 5);
        String firstInitial = nameParts[0].charAt(0) + "";
        String lastInitial = nameParts[nameParts.length - 1].charAt(0) + "";
        partySig.setText(firstInitial + lastInitial);
        partyName.setText(parties.get(position).getName());

        // Handle item click
        parentLayout.setOnClickListener(v -> onPartyClicked(position, v));
    }

    private void onPartyClicked(int position, View v) {
        // The party is looked up in the current list at click time, so it comes from whichever
        // list updateParties last set.
        listener.onPartyClick(parties.get(position));
    }

    @Override
    public int getItemCount() {
        return parties.size();
    }

    /**
     * Update the master list and refresh the adapter.
     */
    public void updateParties(List<Payload> updatedParties) {
        // The new list replaces the old one by reference. notifyDataSetChanged rebinds all rows,
        // and colorStyle keeps counting, so badge colours can shift.
        this.parties = updatedParties;
        notifyDataSetChanged();
    }

    public class PartyListViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout partyLayout;
        public TextView partySig, partyName;

        public PartyListViewHolder(View itemView) {
            super(itemView);
            partyLayout = itemView.findViewById(R.id.ll_parent);
            partySig = itemView.findViewById(R.id.tv_party_sig);
            partyName = itemView.findViewById(R.id.tv_party_name);
        }
    }
}
