/*
 * Shows a paged list of box-service requests in which a null entry is drawn as a loading row with
 * a progress bar, and every other entry as a card. The card maps the numeric status code to a
 * label and colour, and fills in the date, warranty, service number, vendor serial number, service
 * type and the old and new box numbers and types. Tapping a card stores the entry's hash id in
 * StaticUtility.serviceHashId and starts ServiceControler with the extra "service" =
 * "viewboxservice"; the intent carries no id, so the detail screen depends on the value stored
 * just before it starts.
 */
package app.adapter.boxservice;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.ncp.boxservice.boxservicelist.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.List;

public class BoxServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<AaDatum> boxServices ;
    private static final String TAG = "b";

    /**
     * The view types returned by getItemViewType and tested in onCreateViewHolder.
     */
    private final int viewTypeItem = 0, viewTypeLoad = 1;

    public int expandedPosition = 0;

    public BoxServiceAdapter(Activity activity, List<AaDatum> services) {
        this.activity = activity;
        this.boxServices = services;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so getItemViewType and binding are never reached for
        // it.
        return (boxServices == null) ? 0 : boxServices.size();
    }

    @Override
    public int getItemViewType(int p) {
        // a null entry stands for the loading row
        return (boxServices.get(p) == null) ? viewTypeLoad : viewTypeItem;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int p) {
        if(vh instanceof BoxServiceViewHolder){
            bindServiceItem((BoxServiceViewHolder) vh, p);
        }else if(vh instanceof LoadViewHolder){
            bindLoadingItem((LoadViewHolder) vh, p);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup vg, int vt) {
        // Any view type other than the item type gets the loading layout.
        if(vt == viewTypeItem){
            View mView = LayoutInflater.from(vg.getContext())
                    .inflate(R.layout.item_box_services,vg,  false);
            return new BoxServiceViewHolder(mView);
        }
        View mView = LayoutInflater.from(vg.getContext())
                .inflate(R.layout.view_load_item_ui,vg, false);
        return new LoadViewHolder(mView);
    }

    private void bindServiceItem(BoxServiceViewHolder vh, int p){
        vh.containerLayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.report_list_animation));

        // Item holders are marked not recyclable, so the animation and click listener attached
        // here never carry over to another position; the cost is a new holder for every item row
        // that is shown.
        vh.setIsRecyclable(false);

        try{
            AaDatum box = boxServices.get(p);

            // Codes "0", "1" and "2" map to Requested, Accepted and Rejected. Any other code
            // leaves the layout's default status text and tint. A null status throws here.
            String status = box.getStatus().toLowerCase();
            switch (status) {
                case "2":
                    vh.statusText.setText("Rejected");
                    vh.statusText.setBackgroundTintList(activity.getResources()
                            .getColorStateList(R.color.box_rejected));
                    break;
                case "0":
                    vh.statusText.setText("Requested");
                    vh.statusText.setBackgroundTintList(activity.getResources()
                            .getColorStateList(R.color.box_requested));
                    break;
                case "1":
                    vh.statusText.setText("Accepted");
                    vh.statusText.setBackgroundTintList(activity.getResources()
                            .getColorStateList(R.color.box_accepted));
                    break;
            }

            vh.dateText.setText(box.getDate());
            vh.warrantyText.setText("( " + box.getWarrantyDisplay() + " )");
            vh.invoiceText.setText(box.getServiceNo());
            vh.srNoText.setText(box.getVendorSrNo());
            vh.serviceTypeText.setText(box.getServiceType());
            vh.oldBoxNoText.setText(box.getOldBoxNo());
            vh.oldBoxTypeText.setText(box.getOldBoxType());
            vh.newBoxNoText.setText(box.getNewBoxNo());
            vh.newBoxTypeText.setText(box.getNewBoxType());

            // Reads the list at index p when clicked, then opens the detail screen.
            vh.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StaticUtility.serviceHashId = boxServices.get(p).getHashId();
                    openServiceDetail(p);
                }
            });
        }catch (NullPointerException ex){
            ex.printStackTrace();
        }
    }

    /**
     * The loading row needs no data; its progress bar comes from the layout as inflated.
     */
    private void bindLoadingItem(LoadViewHolder vh, int p){

    }

    /**
     * The id parameter is not used; the service shown is the one whose hash id the click handler
     * stored in StaticUtility beforehand.
     */
    public void openServiceDetail(int id) {
        Intent intent = new Intent(activity, ServiceControler.class);
        intent.putExtra("service", "viewboxservice");
        activity.startActivity(intent);
    }

    public class BoxServiceViewHolder extends RecyclerView.ViewHolder {

        public TextView statusText, dateText, warrantyText, invoiceText, srNoText, serviceTypeText,
                oldBoxNoText, oldBoxTypeText, newBoxNoText, newBoxTypeText;

        public LinearLayout containerLayout;

        public BoxServiceViewHolder(@NonNull View v) {
            super(v);

            containerLayout = v.findViewById(R.id.view_container);
            statusText = v.findViewById(R.id.tv_status);
            dateText = v.findViewById(R.id.tv_date);
            warrantyText = v.findViewById(R.id.tv_warranty_status);
            invoiceText = v.findViewById(R.id.tv_invoice);
            srNoText = v.findViewById(R.id.tv_sr_no);
            serviceTypeText = v.findViewById(R.id.tv_service_type);
            oldBoxNoText = v.findViewById(R.id.tv_old_box_no);
            oldBoxTypeText = v.findViewById(R.id.tv_old_box_type);
            newBoxNoText = v.findViewById(R.id.tv_new_box_no);
            newBoxTypeText = v.findViewById(R.id.tv_new_box_type);
        }
    }

    /**
     * Holder for the loading row, which appears wherever the list holds a null entry.
     */
    public class LoadViewHolder extends RecyclerView.ViewHolder{

        public ProgressBar progressBar;
        public LoadViewHolder(@NonNull View v) {
            super(v);

            progressBar = v.findViewById(R.id.progress_load);
        }
    }
}
