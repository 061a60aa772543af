/*
 * Shows received stock entries in a RecyclerView using item_stoke_received rows. Each row shows
 * the date, challan number, who added the entry, status, amount in rupees and authorization
 * status. The authorization text is green when the auth status is "1" and colorPrimaryDark
 * otherwise. Tapping a row stores the entry's hash id in StaticUtility.selectedReceivedStokeId and
 * starts ServiceControler with the service extra "recievedstokedetails". The id therefore travels
 * through that static field rather than the intent.
 */
package app.adapter.stoke;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.stoke.stokereceived.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.List;

public class StokeReceivedAdapter extends RecyclerView.Adapter<StokeReceivedAdapter.StokeReceivedViewHolder> {

  public Activity activity;
  public List<AaDatum> stokes;

  public StokeReceivedAdapter(Activity activity, List<AaDatum> stokes) {
    this.activity = activity;
    this.stokes = stokes;
  }

  @Override
  public void onBindViewHolder(@NonNull StokeReceivedViewHolder holder, int position) {
    // Declared final so the click listener below can capture this entry.
    final AaDatum stoke = stokes.get(position);
    holder.dateView.setText(stoke.getStockDate());
    holder.challanView.setText(stoke.getStktransNo());
    holder.empNameView.setText(stoke.getAddedByDisplay());
    holder.statusView.setText(stoke.getStatusDisplay());
    // The amount gets a rupee prefix, so 250 reads "Rs. 250".
    holder.amountView.setText("Rs. " + stoke.getTotalAmount());
    holder.authStatusView.setText(stoke.getAuthStatusDisplay());

    // Both branches set a color because a recycled holder keeps the color from its previous bind.
    // getAuthStatus must not return null, or equalsIgnoreCase throws.
    if (stoke.getAuthStatus().equalsIgnoreCase("1")) {
      holder.authStatusView.setTextColor(activity.getResources().getColor(R.color.green));
    } else {
      holder.authStatusView.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
    }

    holder.parentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The static field is written before startActivity, so it holds this entry's id by the
        // time ServiceControler is launched.
        StaticUtility.selectedReceivedStokeId = stoke.getHashId();
        Intent intent = new Intent(activity, ServiceControler.class);
        intent.putExtra("service", "recievedstokedetails");
        activity.startActivity(intent);
      }
    });
  }

  @NonNull
  @Override
  public StokeReceivedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

    // attachToRoot is false, which leaves adding the row to RecyclerView.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stoke_received, parent, false);
    return new StokeReceivedViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return stokes.size();
  }

  public class StokeReceivedViewHolder extends RecyclerView.ViewHolder {

    public LinearLayout parentView;
    public TextView challanView, statusView, dateView, empNameView, authStatusView, amountView;

    public StokeReceivedViewHolder(View itemView) {
      super(itemView);
      parentView = (LinearLayout) itemView.findViewById(R.id.ll_parent_view);
      challanView = (TextView) itemView.findViewById(R.id.tv_challan_no);
      statusView = (TextView) itemView.findViewById(R.id.tv_status);
      dateView = (TextView) itemView.findViewById(R.id.tv_date);
      empNameView = (TextView) itemView.findViewById(R.id.tv_emp_name);
      authStatusView = (TextView) itemView.findViewById(R.id.tv_authorization_status);
      amountView = (TextView) itemView.findViewById(R.id.tv_amount);
    }
  }
}
