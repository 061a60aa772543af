/*
 * Shows cash deposits in a RecyclerView, where a null list entry becomes a loading row and any
 * other entry becomes a deposit row with date, bit, bank account, amount and a colour-coded
 * status. Tapping the details icon stores the deposit's hash id in
 * StaticUtility.viewCashDepositDetailId and starts ServiceControler with the "cashdepositdetails"
 * service key. Tapping the delete icon hands the adapter and the row position to
 * ItemDeleteClickListener. Its confirmation dialog then calls deleteFromDialog, which posts the
 * delete request. On a status of 1, the CashDepositFragment2 in frame_service is asked to reload.
 * Any other status shows the server message as a toast.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.cashdeposit.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.cashdeposit.CashDepositFragment2;
import app.network.RequestKeyGenerator;

import com.google.gson.JsonObject;

import java.util.List;

public class CashDepositAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns 1 only for null entries. onCreateViewHolder inflates the deposit
     * layout for 0 and the loading layout for any other value.
     */
    private final int viewTypeItem = 0;
    private final int viewTypeLoading = 1;
    /**
     * The list is public because DialogConfirmListener reads the hash id of the row to delete
     * straight from it by position. Null entries stand for loading rows, and a null list counts as
     * zero items.
     */
    public List<AaDatum> deposits;
    public Activity activity;

    public String logTag = "ItemCashDeposit";
    public int lastPosition = 0;

    public CashDepositAdapter(Activity activity, List<AaDatum> deposits){
        this.activity = activity;
        this.deposits = deposits;
    }

    /**
     * Views are looked up once, when the row is inflated, so each bind only sets values on the
     * stored references.
     */
    public class DepositViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemLayout, statusBackground;
        public TextView dateText, bankAccountText, bitText, amountText, statusText;
        public ImageView viewDetailsIcon, deleteIcon, statusIcon;

        public DepositViewHolder(View itemView) {
            super(itemView);
            try {
                itemLayout = itemView.findViewById(R.id.ll_parent_view);
                statusBackground = itemView.findViewById(R.id.ll_status_bg);
                dateText = itemView.findViewById(R.id.tv_date);
                bankAccountText = itemView.findViewById(R.id.tv_bank_ac_no);
                bitText = itemView.findViewById(R.id.tv_bit);
                amountText = itemView.findViewById(R.id.tv_amount);
                statusText = itemView.findViewById(R.id.tv_status);
                viewDetailsIcon = itemView.findViewById(R.id.iv_view_details);
                deleteIcon = itemView.findViewById(R.id.iv_delete);
                statusIcon = itemView.findViewById(R.id.iv_status_icon);
            }
            catch (IndexOutOfBoundsException | NullPointerException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return deposits==null ? 0 : deposits.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position must be inside the list. A null element is what selects the loading layout.
        return deposits.get(position) == null ? viewTypeLoading : viewTypeItem;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch uses the holder's class, which onCreateViewHolder chose from the view type of
        // that position.
        if (holder instanceof DepositViewHolder){
            bindDepositItem((DepositViewHolder) holder, position);
        }else if (holder instanceof LoadingViewHolder){
            bindLoadingItem((LoadingViewHolder)holder, position);
        }
    }

    /**
     * Nothing is bound for a loading row, so it shows its layout exactly as inflated.
     */
    private void bindLoadingItem(LoadingViewHolder loadingViewHolder, int position){

    }

    /**
     * Each value is read from deposits.get(position) at bind time. An out-of-range position or a
     * null element stops binding where it fails, and the exception is only printed. A recycled row
     * can then keep some of its earlier text and colours. A null amount prints as "Rs. null".
     */
    private void bindDepositItem(DepositViewHolder depositViewHolder, int position){
        if (depositViewHolder != null) {
            try {
                depositViewHolder.dateText.setText(deposits.get(position).getDate());
                depositViewHolder.bitText.setText(deposits.get(position).getBitName());
                // Bank name and account number are joined with a hyphen, so "Bank A" and "1234"
                // show as "Bank A-1234".
                depositViewHolder.bankAccountText.setText(deposits.get(position).getBankName() + "-" + deposits.get(position).getAccountNo());
                depositViewHolder.amountText.setText("Rs. " + deposits.get(position).getAmount());
                depositViewHolder.statusText.setText(deposits.get(position).getStatuss());


                // Matching ignores case, and only "success", "pending" and "reject" restyle the
                // row. Any other status, including a null one, keeps the colours the recycled view
                // last had.
                switch (String.valueOf(deposits.get(position).getStatuss()).toLowerCase()){
                    case "success":
                        depositViewHolder.statusText.setTextColor(activity.getResources().getColor(R.color.green));
                        depositViewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.success));
                        depositViewHolder.statusIcon.setColorFilter(ContextCompat.getColor(activity, R.color.green));
                        depositViewHolder.statusBackground.setBackgroundTintList(ContextCompat.getColorStateList(activity,R.color.status_success_light));
                        depositViewHolder.amountText.setTextColor(activity.getResources().getColor(R.color.green));
                        break;

                    case "pending":
                        depositViewHolder.statusText.setTextColor(activity.getResources().getColor(R.color.yellow));
                        depositViewHolder.statusIcon.setImageResource(R.drawable.ic_pending);
                        depositViewHolder.statusIcon.setColorFilter(ContextCompat.getColor(activity, R.color.yellow));
                        depositViewHolder.statusBackground.setBackgroundTintList(ContextCompat.getColorStateList(activity,R.color.status_pending_light));
                        depositViewHolder.amountText.setTextColor(activity.getResources().getColor(R.color.yellow));
                        break;

                    case "reject":
                        depositViewHolder.statusText.setTextColor(activity.getResources().getColor(R.color.red));
                        depositViewHolder.statusIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.clear));
                        depositViewHolder.statusIcon.setColorFilter(ContextCompat.getColor(activity, R.color.red));
                        depositViewHolder.statusBackground.setBackgroundTintList(ContextCompat.getColorStateList(activity,R.color.status_fail_light));
                        depositViewHolder.amountText.setTextColor(activity.getResources().getColor(R.color.red));
                        break;
                }

                // The detail id travels through the static StaticUtility.viewCashDepositDetailId,
                // not the Intent. The started activity gets only the "service" extra. The listener
                // reads the row at the position captured in this bind.
                depositViewHolder.viewDetailsIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(logTag, "ivViewDetails");
                        StaticUtility.viewCashDepositDetailId = deposits.get(position).getHashId();
                        Intent i = new Intent(activity, ServiceControler.class);
                        i.putExtra("service", "cashdepositdetails");
                        activity.startActivity(i);
                    }
                });

                // The bind-time position is stored in the listener, and the confirm step later
                // uses it to look up the hash id.
                depositViewHolder.deleteIcon.setOnClickListener(new ItemDeleteClickListener(this, position));

            }catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching to RecyclerView.
        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_cash_deposit, parent, false);
            return new DepositViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_load_item_ui, parent, false);
            return new LoadingViewHolder(view);
        }
    }


    /**
     * Static entry point that lets DialogConfirmListener reach the private sendDeleteRequest with
     * the hash id it looked up.
     */
    public static void deleteFromDialog(CashDepositAdapter adapter, String deleteId) {
        adapter.sendDeleteRequest(deleteId);
    }

    /**
     *  THIS METHOD REQUEST FOR DELETE CASH-DEPOSIT BY USER
     */
    private void sendDeleteRequest(String deleteId) {

        // The "_csrf" value is made by RequestKeyGenerator from the current time in milliseconds
        // combined with StaticUtility.syatem_imei, so it is generated fresh for each request.
        String generatedKey = RequestKeyGenerator.generate((System.currentTimeMillis()+StaticUtility.syatem_imei));
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("delete_id", deleteId);
        requestParams.addProperty("_csrf", generatedKey);

        try {
            // The try only covers exceptions thrown while starting the post. The server's answer
            // is handled in the listener.
            ApiClientHolder.getInstance(activity).getApiClient().post(requestParams, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    if (responseBody.getStatus() == 1) {
                        // The reload is skipped when frame_service no longer holds
                        // CashDepositFragment2 by the time the response arrives.
                        if (StaticUtility.holderFmg != null && StaticUtility.holderFmg.findFragmentById(R.id.frame_service) instanceof CashDepositFragment2) {
                            CashDepositFragment2 cashDepositFragment2 = (CashDepositFragment2) StaticUtility.holderFmg.findFragmentById(R.id.frame_service);
                            cashDepositFragment2.reloadDeposits();
                        }

                    } else {
                        UtilityService.showToastMsg(activity, responseBody.getMessage());
                    }
                }
            });

        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Holds only the progress bar of view_load_item_ui and is never bound with data.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.progress_load);

        }
    }

}
