/*
 * Lists cash ledger movements in a RecyclerView, showing each one as a credit or debit together
 * with its closing balance, a reference and a description. Null entries in the list are shown as a
 * loading row, and other entries use the cash ledger row layout. onBindViewHolder passes each data
 * holder to bindItemRow, which derives the display text from the entry's destination type and ref
 * type. An index or null error during binding is caught and printed, and the row is left partly
 * filled.
 */
package app.report.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.evbeto.AaDatum;

import java.util.List;

public class EvbeToAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder. Any type other
     * than viewTypeItem inflates the loading row.
     */
    private final int viewTypeItem = 0;
    private final int viewTypeLoad = 1;
    public Activity activity;
    public List<AaDatum> items;
    public String reportName ="ItemEvbeTo";
    public int lastPosition=0;


    public EvbeToAdapter(Activity activity, List<AaDatum> itemsIN) {
        this.activity = activity;
        this.items = itemsIN;

    }
    /**
     * Fills one data row. A destination type of "fos", in any case, selects the destination
     * balance and a red "+" Credit; anything else, null included, selects the source balance and a
     * green "-" Debit. Example: destinationType "FOS" with amountRecord "500" shows "+500" and
     * "Credit".
     */
    private void bindItemRow(CashViewHolder holder, final int pos) {

        if (holder != null) {
            try {
                // The list animation is set on every bind, so it plays again whenever the row is
                // rebound.
                holder.container.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.report_list_animation));
                holder.dateText.setText(items.get(pos).getSpDate());

                if ("fos".equalsIgnoreCase(items.get(pos).getDestinationType())) {
                    holder.closingBalanceText.setText(items.get(pos).getDestinationPaymentTypeLastBalance());
                } else {
                    holder.closingBalanceText.setText(items.get(pos).getSourcePaymentTypeLastBalance());
                }

                if ("fos".equalsIgnoreCase(items.get(pos).getDestinationType())) {
                    holder.amountText.setTextColor(activity.getResources().getColor(R.color.red));
                    holder.amountText.setText("+"+items.get(pos).getAmountRecord());
                    holder.amountTypeText.setText("Credit");
                } else {
                    holder.amountText.setTextColor(activity.getResources().getColor(R.color.green));
                    holder.amountText.setText("-"+items.get(pos).getAmountRecord());
                    holder.amountTypeText.setText("Debit");
                }

                // Both start empty, so an unmatched ref type clears any text left in a recycled
                // holder from an earlier entry.
                String invoice = "";
                String particular = "";

                // refType is lowercased before matching. A type not listed leaves invoice and
                // particular as empty strings, and so does a null refType.
                switch (String.valueOf(items.get(pos).getRefType()).toLowerCase()) {

                    case "sale":
                        invoice = "Invoice : " + items.get(pos).getSaleInvoiceNo();
                        particular = items.get(pos).getRefTypeDisplay() + " to " + items.get(pos).getPartyName();
                        break;

                    case  "payment_receive":
                        invoice = "Invoice : " + items.get(pos).getSaleInvoiceNo();
                        particular = items.get(pos).getRefTypeDisplay() + " from " + items.get(pos).getPartyName();
                        break;

                    // The two fos cash cases label the number as a voucher instead of an invoice.
                    // The deposit case names the bank and the account as "bank:account".
                    case  "fos_cash_receive":
                        invoice = "Voucher : " + items.get(pos).getSaleInvoiceNo();
                        particular = items.get(pos).getRefTypeDisplay() + " by " + items.get(pos).getAddedByDisplay();
                        break;

                    case  "fos_cash_deposit":
                        invoice = "Voucher : " + items.get(pos).getSaleInvoiceNo();
                        particular = items.get(pos).getRefTypeDisplay() + " to " + items.get(pos).getFosCashDepositBank() + ":" + items.get(pos).getFosCashDepositBankAccount();
                        break;
                }

                holder.invoiceText.setText(invoice);
                holder.particularText.setText(particular);

            } catch (IndexOutOfBoundsException | NullPointerException ignored) {
                // Views set before the exception keep their new text, and the rest keep whatever
                // the recycled holder showed before.
                ignored.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the loading row.
        return items.get(position) == null ? viewTypeLoad : viewTypeItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewTypeItem) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_cash_ledger, parent, false);
            return new CashViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_load_item_ui, parent, false);
            return new LoadHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CashViewHolder) {
            bindItemRow((CashViewHolder) holder, position);
        } else if (holder instanceof LoadHolder) {
            bindLoadRow((LoadHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so RecyclerView calls neither getItemViewType nor the bind
        // methods.
        return items == null ? 0 : items.size();

    }

    /**
     * Does no binding, so the loading row shows its inflated layout unchanged.
     */
    private void bindLoadRow(LoadHolder load, int position) {

    }

    /**
     * Holds the views of one cash ledger row, looked up once when the holder is created.
     */
    public class CashViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView dateText, amountText, amountTypeText, invoiceText, particularText, closingBalanceText;

        public CashViewHolder(@NonNull View itemView) {
            super(itemView);
            try {
                container = itemView.findViewById(R.id.view_container);
                dateText = itemView.findViewById(R.id.tv_date);
                amountText = itemView.findViewById(R.id.tv_amount);
                amountTypeText = itemView.findViewById(R.id.tv_amount_type);
                invoiceText = itemView.findViewById(R.id.tv_invoice);
                particularText = itemView.findViewById(R.id.tv_Particular);
                closingBalanceText = itemView.findViewById(R.id.tv_closing_balance);
            } catch (IndexOutOfBoundsException | NullPointerException ignored) {
                ignored.printStackTrace();
            }
        }
    }

    public class LoadHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadHolder(@NonNull View loadView) {
            super(loadView);
            progressBar = loadView.findViewById(R.id.progress_load);
        }
    }

}
