/*
 * Shows the products queued for a stock transfer in a RecyclerView, and lets each row be deleted.
 * Each bound row shows the name, subcategory, tax with a percent sign, quantity, MRP and total of
 * the AddedStoke at its position. A delete click works on static state of
 * AddStokeTransferFragment. It removes the matching entry from that fragment's addedStokes list,
 * resets its spinners and subcategory text, and refreshes its shared adapter. It then asks the
 * fragment in frame_service to recompute its cart summary.
 */
package app.adapter.stoke;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.stoke.AddedStoke;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import app.stock.available.AddStokeTransferFragment;

import java.util.List;

public class AddedStokeAdapter extends RecyclerView.Adapter<AddedStokeAdapter.AddedStokeViewHolder> {
  public Activity activity;
  public List<AddedStoke> stokes;

  public AddedStokeAdapter(Activity activity, List<AddedStoke> stokes) {
    this.activity = activity;
    this.stokes = stokes;
  }

  @Override
  public void onBindViewHolder(@NonNull AddedStokeViewHolder holder, final int position) {
    holder.productNameView.setText(stokes.get(position).getProductName());
    holder.subCategoryView.setText(stokes.get(position).getSubCategory());
    // Tax is shown with a trailing percent sign, so a tax of 18 reads "18%".
    holder.taxView.setText(stokes.get(position).getTax() + "%");
    holder.quantityView.setText(stokes.get(position).getQty());
    holder.mrpView.setText(stokes.get(position).getMrp());
    holder.totalView.setText(stokes.get(position).getTotal());

    holder.deleteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Remove the matching product from the transfer list and reset the form
        if (stokes.size() > 0) {
          AddedStoke selectedProduct = null;
          // The loop runs over the whole list and keeps the last entry whose product id matches,
          // ignoring case, the id at the position captured when this row was bound.
          for (AddedStoke stoke : stokes) {
            if (stoke.getProductId().equalsIgnoreCase(stokes.get(position).getProductId())) {
              selectedProduct = stoke;
            }
          }
          if (selectedProduct != null)
            AddStokeTransferFragment.addedStokes.remove(selectedProduct);
          // Both spinners go back to index 0 and the subcategory text is cleared, so the form
          // starts empty after a removal.
          AddStokeTransferFragment.employeeSpinner.setSelectedIndex(0);
          AddStokeTransferFragment.productSpinner.setSelectedIndex(0);
          AddStokeTransferFragment.subCategoryText.setText(null);
          AddStokeTransferFragment.addedStokeAdapter.notifyDataSetChanged();

          // The fragment is looked up in frame_service through the shared fragmentManager and then
          // cast. That container must therefore hold an AddStokeTransferFragment when delete is
          // tapped.
          AddStokeTransferFragment fragment = (AddStokeTransferFragment) ServiceControler.fragmentManager.findFragmentById(R.id.frame_service);
          fragment.updateCartSummary();

        }

      }
    });
  }


  @NonNull
  @Override
  public AddedStokeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflating with the parent but with attachToRoot false gives the row the parent's layout
    // params and leaves attaching it to RecyclerView.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ind_added_stock, parent, false);
    return new AddedStokeViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return stokes.size();
  }

  /**
   * Looks up the delete icon and the six text views once per holder, so binding only sets text and
   * the click listener.
   */
  public class AddedStokeViewHolder extends RecyclerView.ViewHolder {
    public ImageView deleteButton;
    public TextView productNameView, subCategoryView, taxView, quantityView, mrpView, totalView;

    public AddedStokeViewHolder(View itemView) {
      super(itemView);

      deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
      productNameView = (TextView) itemView.findViewById(R.id.tv_product_name);
      taxView = (TextView) itemView.findViewById(R.id.tv_tax);
      subCategoryView = (TextView) itemView.findViewById(R.id.tv_sub_category_name);
      mrpView = (TextView) itemView.findViewById(R.id.tv_mrp);
      quantityView = (TextView) itemView.findViewById(R.id.tv_quantity);
      totalView = (TextView) itemView.findViewById(R.id.tv_total_amount);

    }
  }
}
