/*
 * Lists cash-received entries with date, challan number, sender, amount and a status badge, and
 * opens the details screen for a tapped entry. Binding colours the badge from the status text. A
 * tap stores the entry's hash id in StaticUtility.cashReceivedDetailsId, then starts
 * ServiceControler with a "service" extra naming the details view. The id travels in shared static
 * state, not in the intent.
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

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.cashreceived.cashreceivedlist.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.List;

public class CashReceivedAdapter extends RecyclerView.Adapter<CashReceivedAdapter.CashReceivedViewHolder> {

    private List<AaDatum> items;
    private Activity activity;

    public CashReceivedAdapter(Activity activity, List<AaDatum> cashReceivedModals) {
        this.activity = activity;
        this.items = cashReceivedModals;
    }

    @Override
    public void onBindViewHolder(@NonNull CashReceivedViewHolder holder, int position) {

        AaDatum item = items.get(position);
        holder.dateText.setText(item.getDate());
        holder.invoiceText.setText(item.getChallanNo());
        holder.receivedFromText.setText(item.getReceivedFromName());
        holder.statusText.setText(item.getStatuss());

        // Prefixes the currency, so an amount of "1500" shows as "Rs. 1500".
        holder.amountText.setText("Rs. " + item.getAmount());
        // Matching is on the lower-cased status, so "Approved" and "APPROVED" both get the success
        // styling, and any status other than approved or rejected, such as pending, gets the
        // pending styling. Every branch sets text colour, icon and background tint, so a recycled
        // holder keeps none of the previous row's styling.
        switch (item.getStatuss().toLowerCase()) {
            case "approved":
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.status_success));
                holder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.sucesses));
                holder.statusBackground.setBackgroundTintList(
                        activity.getResources().getColorStateList(R.color.status_success_light));
                break;
            case "rejected":
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.status_fail));
                holder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.rejected));
                holder.statusBackground.setBackgroundTintList(
                        activity.getResources().getColorStateList(R.color.status_fail_light));
                break;
            default:
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.status_pending));
                holder.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.pending));
                holder.statusBackground.setBackgroundTintList(
                        activity.getResources().getColorStateList(R.color.status_pending_light));
        }

        holder.rowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before startActivity so the value is in place when the new screen is
                // created; a later tap on another row overwrites it.
                StaticUtility.cashReceivedDetailsId = item.getHashId();

                Intent intent = new Intent(activity, ServiceControler.class);
                // If a ServiceControler is already in the task, the activities above it are
                // cleared rather than a new copy being stacked on top of them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("service", "cashReceiveddetails");
                activity.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public CashReceivedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cash_received, parent, false);

        return new CashReceivedViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CashReceivedViewHolder extends RecyclerView.ViewHolder {

        private TextView receivedFromText, statusText, invoiceText,
                dateText, amountText;
        private ImageView statusIcon;
        private LinearLayout statusBackground, rowContainer;

        public CashReceivedViewHolder(View itemView) {
            super(itemView);

            // The row's whole container takes the tap; the badge views are looked up separately
            // for styling.
            rowContainer = itemView.findViewById(R.id.linearLayout48);
            statusBackground = itemView.findViewById(R.id.bg_status);
            statusIcon = itemView.findViewById(R.id.iv_status);
            statusText = itemView.findViewById(R.id.tv_status);
            receivedFromText = itemView.findViewById(R.id.tv_receive_from);
            invoiceText = itemView.findViewById(R.id.tv_invoice);
            dateText = itemView.findViewById(R.id.tv_date);
            amountText = itemView.findViewById(R.id.tv_amount);
        }
    }
}
