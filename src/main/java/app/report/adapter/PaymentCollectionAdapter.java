/*
 * Shows payment-collection records as rows and opens a detail screen for the tapped row. Each bind
 * fills the row's text views from the record and shows the transaction row only for cheque and
 * online payments. A tap plays a bounce animation. When that animation starts, the record's hash
 * id is stored in StaticUtility and ServiceControler is started with a service name chosen from
 * the collection type and the sale type.
 */
package app.report.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.paymentcollection.CommonPaymentCollection;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.List;

/**
 * Uses one view type, so every row inflates item_ind_payment_collection.
 */
public class PaymentCollectionAdapter extends RecyclerView.Adapter<PaymentCollectionAdapter.PaymentViewHolder> {

    public Activity activity;
    /**
     * Held by reference; getItemCount reads its size directly, so the list has to be non-null
     * whenever RecyclerView asks for rows.
     */
    public List<CommonPaymentCollection> collections;
    public String pageTag="IndPaymentCollection";

    public PaymentCollectionAdapter(Activity activity, List<CommonPaymentCollection> collections) {
        this.activity = activity;
        this.collections = collections;
    }

    /**
     * Views are looked up once per inflated row and reused each time RecyclerView rebinds that row
     * to another record.
     */
    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout;
        public TextView  collectionTypeText;
        public TextView collectionDateText;
        public TextView invoiceNoText;
        public TextView partyNameText;
        public TextView paymentModeText;
        public TextView moneyReceiptNoText;
        public LinearLayout  tranChequeLayout;
        public TextView tranIdLabel;
        public TextView tranIdValueText;
        public TextView amountText;
        public TextView outstandingText;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            collectionTypeText = (TextView) itemView.findViewById(R.id.tv_collection_type);
            collectionDateText = (TextView) itemView.findViewById(R.id.tv_collection_date);
            invoiceNoText = (TextView) itemView.findViewById(R.id.tv_invoice_no);
            partyNameText = (TextView) itemView.findViewById(R.id.tv_party_name);
            paymentModeText = (TextView) itemView.findViewById(R.id.tv_payment_mode);
            moneyReceiptNoText = (TextView) itemView.findViewById(R.id.tv_mr_no);
            tranChequeLayout = (LinearLayout) itemView.findViewById(R.id.ll_tran_cheque_no);
            tranIdLabel = (TextView) itemView.findViewById(R.id.tv_tran_id_cheque_no_text);
            tranIdValueText = (TextView) itemView.findViewById(R.id.tv_tran_id_cheque_no);
            amountText = (TextView) itemView.findViewById(R.id.tv_amount);
            outstandingText = (TextView) itemView.findViewById(R.id.tv_outstanding);
        }
    }


    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ind_payment_collection,
                        parent, false);
        return new PaymentViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final PaymentViewHolder holder, final int position) {

        if (collections.get(position).getCollType().equalsIgnoreCase("sale")){
            holder.collectionTypeText.setText(collections.get(position).getCollType());
        }else {
            holder.collectionTypeText.setText(collections.get(position).getCollType());
        }

        // Values are placed in the views as returned by the record, with no added labels or
        // formatting.
        holder.collectionDateText.setText(collections.get(position).getDate());
        holder.invoiceNoText.setText(collections.get(position).getInvoiceNo());
        holder.partyNameText.setText(collections.get(position).getPartyName());
        holder.paymentModeText.setText(collections.get(position).getPaymentMode());
        holder.moneyReceiptNoText.setText(collections.get(position).getMoneyReceiptNo());
        holder.amountText.setText(collections.get(position).getPayAmount());
        holder.outstandingText.setText(collections.get(position).getOutstanding());

        // The mode is compared in lower case. Only cheque and online show the transaction row, and
        // cash hides it. Any other mode hides it as well.
        switch (collections.get(position).getPaymentMode().toLowerCase()){
            case "cheque":

                // Cheque and online share one label view and one value view, so the label text is
                // rewritten on each bind to match the mode.
                holder.tranIdValueText.setText(collections.get(position).getChequeNo());
                holder.tranIdLabel.setText("Cheque No.");
                holder.tranChequeLayout.setVisibility(View.VISIBLE);
                break;
            case "online":

                holder.tranIdValueText.setText(collections.get(position).getBankTxnId());
                holder.tranIdLabel.setText("Tran. ID");
                holder.tranChequeLayout.setVisibility(View.VISIBLE);
                break;
            case "cash":
            default:
                holder.tranChequeLayout.setVisibility(View.GONE);
                break;
        }

        // A new listener is made on each bind, capturing this position and the row layout that the
        // bounce animation plays on.
        holder.itemLayout.setOnClickListener(new RowClickListener(holder.itemLayout,position));

    }


    @Override
    public int getItemCount() {
        return collections.size();
    }

    /**
     * Handles a tap on a row: it plays the bounce and uses the captured position to choose and
     * open the detail screen.
     */
    private class RowClickListener implements View.OnClickListener{

        private final LinearLayout layout;
        private final int position;

        public RowClickListener(LinearLayout layout, int position) {
            this.layout = layout;
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // The animation is loaded fresh on each tap, so each tap has its own animation and its
            // own listener.
            final Animation animation= AnimationUtils.loadAnimation(activity,R.anim.bounce);
            layout.startAnimation(animation);

            // Navigation is tied to this animation's callbacks rather than done directly in
            // onClick.
            animation.setAnimationListener(new ReportNavigationListener(this));
        }

        private class ReportNavigationListener implements Animation.AnimationListener{

            private final RowClickListener rowListener;

            public ReportNavigationListener(RowClickListener rowListener) {
                this.rowListener = rowListener;
            }

            @Override
            public void onAnimationStart(Animation animation) {

                // Navigation happens when the bounce starts, not when it ends. Sale records of
                // sale type "accessory" open ReportDetail, other sale records open rlReportDetail,
                // and non-sale records open collReportDetail; both comparisons ignore case.
                if (collections.get(position).getCollType().equalsIgnoreCase("sale")){

                    if (collections.get(position).getSaleType().equalsIgnoreCase("accessory")){

                        // In every branch the record is identified through the shared field set
                        // before startActivity, while the intent carries only the service name.
                        StaticUtility.report_hash_id=collections.get(position).getHashId();
                        Intent intent=new Intent(activity,ServiceControler.class);
                        intent.putExtra("service","ReportDetail");
                        activity.startActivity(intent);

                    }else {

                        StaticUtility.report_hash_id=collections.get(position).getHashId();
                        Intent intent=new Intent(activity,ServiceControler.class);
                        intent.putExtra("service","rlReportDetail");
                        activity.startActivity(intent);
                    }
                }else {
                    StaticUtility.report_hash_id=collections.get(position).getHashId();
                    Intent intent=new Intent(activity,ServiceControler.class);
                    intent.putExtra("service","collReportDetail");
                    activity.startActivity(intent);
                }

            }

            /**
             * Nothing happens at the end or on repeat, because navigation has already started in
             * onAnimationStart.
             */
            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        }
    }

}
