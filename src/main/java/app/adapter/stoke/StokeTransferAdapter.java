/*
 * Lists stock transfers in a RecyclerView, reusing the stokereceived AaDatum model, and lets each
 * row open details or be edited. Binding sets the same text as the received list and colors the
 * authorization and status text. Edit and delete buttons show only for entries whose auth status
 * is not "1". Row and view-detail taps store the hash id in StaticUtility.selectedReceivedStokeId
 * and open ServiceControler on "recievedstokedetails". Edit sets StaticUtility.stockTransferStatus
 * to "edit" and stockTransferEditId to the hash id before opening "addstoketransfer".
 */
package app.adapter.stoke;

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
import com.brivitra.r_sales.models.stoke.stokereceived.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import java.util.List;

public class StokeTransferAdapter extends RecyclerView.Adapter<StokeTransferAdapter.StokeTransferViewHolder> {
  public Activity activity;
  public List<AaDatum> transfers;

  public StokeTransferAdapter(Activity activity, List<AaDatum> transfers) {
    this.activity = activity;
    this.transfers = transfers;
  }

  @Override
  public void onBindViewHolder(@NonNull StokeTransferViewHolder holder, int position) {

    // Final so each click listener below captures this row's transfer.
    final AaDatum transfer = transfers.get(position);

    holder.dateView.setText(transfer.getStockDate());
    holder.challanView.setText(transfer.getStktransNo());
    holder.empNameView.setText(transfer.getAddedByDisplay());
    holder.statusView.setText(transfer.getStatusDisplay());
    holder.amountView.setText("Rs. " + transfer.getTotalAmount());
    holder.authStatusView.setText(transfer.getAuthStatusDisplay());

    // An authorized transfer ("1") hides edit and delete and turns green; any other value shows
    // them and turns yellow. Visibility is set in both branches because a recycled holder keeps
    // the previous row's state.
    if (transfer.getAuthStatus().equalsIgnoreCase("1")) {
      holder.editButton.setVisibility(View.GONE);
      holder.deleteButton.setVisibility(View.GONE);
      holder.authStatusView.setTextColor(activity.getResources().getColor(R.color.green));
    } else {
      holder.editButton.setVisibility(View.VISIBLE);
      holder.deleteButton.setVisibility(View.VISIBLE);
      holder.authStatusView.setTextColor(activity.getResources().getColor(R.color.yellow));
    }

    // Status "0" is shown yellow and every other value green. As with the auth status, a null
    // status makes equalsIgnoreCase throw.
    if (transfer.getStatus().equalsIgnoreCase("0")) {
      holder.statusView.setTextColor(activity.getResources().getColor(R.color.yellow));
    } else {
      holder.statusView.setTextColor(activity.getResources().getColor(R.color.green));
    }

    // The row and the view-detail icon lead to the same details screen, using the same static id.
    holder.parentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        StaticUtility.selectedReceivedStokeId = transfer.getHashId();
        Intent intent = new Intent(activity, ServiceControler.class);
        intent.putExtra("service", "recievedstokedetails");
        activity.startActivity(intent);
      }
    });

    holder.viewDetailButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        StaticUtility.selectedReceivedStokeId = transfer.getHashId();
        Intent intent = new Intent(activity, ServiceControler.class);
        intent.putExtra("service", "recievedstokedetails");
        activity.startActivity(intent);
      }
    });

    holder.editButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Edit mode and the target id are placed in StaticUtility before launch; the intent itself
        // carries only the service name.
        StaticUtility.stockTransferStatus = "edit";
        StaticUtility.stockTransferEditId = transfer.getHashId();
        Intent intent = new Intent(activity, ServiceControler.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing ServiceControler in
        // the task, so the edit screen does not pile on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("service", "addstoketransfer");
        activity.startActivity(intent);
      }
    });

    holder.deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        notifyComingSoon(StokeTransferAdapter.this, transfer.getHashId());
      }
    });
  }

  @NonNull
  @Override
  public StokeTransferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stoke_transfer, parent, false);
    return new StokeTransferViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return transfers.size();
  }

  /**
   * Looks up the ten views once per holder, so binding only sets text, colors, visibility and
   * listeners.
   */
  public class StokeTransferViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout parentView;
    public TextView challanView, statusView, dateView, empNameView, authStatusView, amountView;
    public ImageView viewDetailButton, editButton, deleteButton;

    public StokeTransferViewHolder(View itemView) {
      super(itemView);

      parentView = (LinearLayout) itemView.findViewById(R.id.ll_parent_view);
      challanView = (TextView) itemView.findViewById(R.id.tv_challan_no);
      statusView = (TextView) itemView.findViewById(R.id.tv_status);
      dateView = (TextView) itemView.findViewById(R.id.tv_date);
      empNameView = (TextView) itemView.findViewById(R.id.tv_emp_name);
      authStatusView = (TextView) itemView.findViewById(R.id.tv_authorization_status);
      amountView = (TextView) itemView.findViewById(R.id.tv_amount);
      viewDetailButton = (ImageView) itemView.findViewById(R.id.iv_view_detail);
      editButton = (ImageView) itemView.findViewById(R.id.iv_edit);
      deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
    }
  }

  // Deleting a transfer is not available yet; only a notice is shown
  public static void notifyComingSoon(StokeTransferAdapter adapter, String hashId) {

    // Forwards to the given adapter so the toast uses that adapter's activity as its context.
    adapter.showComingSoon(hashId);
  }

  private void showComingSoon(String hashId) {
    UtilityService.showToastMsg(activity, "Coming soon..");
  }
}
