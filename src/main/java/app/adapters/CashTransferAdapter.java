/*
 * Shows cash transfers in a RecyclerView, one row per item, with date, challan number, recipient
 * name, status and amount. The status picks the text colour, icon and background tint. Tapping a
 * row stores the item's hash id in StaticUtility.cashTransferDetailsId and starts ServiceControler
 * with the "cashtransferreddetails" service key, so the details id never travels in the Intent.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.cashtransfer.transferedlist.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.List;

public class CashTransferAdapter extends RecyclerView.Adapter<CashTransferAdapter.CashTransferViewHolder> {

    public List<AaDatum> items;
    public Activity activity;

    /**
     * The list is stored as given, so later changes to it appear only after the caller notifies
     * the adapter.
     */
    public CashTransferAdapter(Activity activity, List<AaDatum> cahsTransferList) {
        this.activity = activity;
        this.items = cahsTransferList;
    }

    @NonNull
    @Override
    public CashTransferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cash_transfer, parent, false);
        return new CashTransferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CashTransferViewHolder holder, int position) {
        // The item is read once per bind, and the click listener captures this item itself rather
        // than the position.
        AaDatum item = items.get(position);

        holder.dateText.setText(item.getDate());
        holder.invoiceText.setText(item.getChallanNo());
        holder.transferToText.setText(item.getTransferToName());
        holder.statusText.setText(item.getStatuss());

        // The amount gets an "Rs. " prefix, so 2500 shows as "Rs. 2500".
        String amount = "Rs. " + item.getAmount();
        holder.amountText.setText(amount);

        // getStatuss() must be non-null here, because toLowerCase is called on it directly.
        // Matching ignores case. Only "rejected" and "approved" get their own style, and any other
        // value, such as "pending" or "", falls to the pending style. Every branch sets text
        // colour, icon and tint, so a recycled row never keeps its old status look.
        switch (item.getStatuss().toLowerCase()) {
            case "rejected":
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.status_fail));
                holder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.rejected));
                holder.statusBackground.setBackgroundTintList(activity.getResources().getColorStateList(R.color.status_fail_light));
                break;
            case "approved":
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.status_success));
                holder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.sucesses));
                holder.statusBackground.setBackgroundTintList(activity.getResources().getColorStateList(R.color.status_success_light));
                break;
            default:
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.status_pending));
                holder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.pending));
                holder.statusBackground.setBackgroundTintList(activity.getResources().getColorStateList(R.color.status_pending_light));
                break;
        }

        // Only the details layout is clickable, not the whole item view.
        holder.detailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StaticUtility.cashTransferDetailsId = item.getHashId();
                Intent intent = new Intent(activity, ServiceControler.class);
                intent.putExtra("service", "cashtransferreddetails");
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // items must be non-null, since its size is read directly.
        return items.size();
    }

    public class CashTransferViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout statusBackground, detailsLayout;
        public ImageView statusIcon;
        public TextView statusText, transferToText, invoiceText, dateText, amountText;

        public CashTransferViewHolder(View itemView) {
            super(itemView);

            detailsLayout = itemView.findViewById(R.id.linearLayout48);
            statusBackground = itemView.findViewById(R.id.bg_status);
            statusIcon = itemView.findViewById(R.id.iv_status);
            statusText = itemView.findViewById(R.id.tv_status);
            transferToText = itemView.findViewById(R.id.tv_transfer_to);
            invoiceText = itemView.findViewById(R.id.tv_invoice);
            dateText = itemView.findViewById(R.id.tv_date);
            amountText = itemView.findViewById(R.id.tv_amount);
        }
    }
}
