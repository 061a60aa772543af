/*
 * Shows a list of box stock entries in a RecyclerView, mixing data rows with loading rows.
 * getItemViewType returns 1 for a null entry and 0 otherwise, and onCreateViewHolder turns 0 into
 * a TalvoViaViewHolder and anything else into a LoadViewHolder. onBindViewHolder dispatches on the
 * holder class to bindTalvoVia or bindLoader. A data row fills the invoice, product, receive type,
 * serial and used texts. When the device is online, a tap on its card stores the box stock hash id
 * in StaticUtility.report_hash_id and opens ServiceControler with the "talvoViaDetail" service.
 */
package app.report.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.talvovia.AaDatum;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import java.util.List;

public class IndTalvoViaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<AaDatum> boxReports;

    public Activity activity;

    /**
     * These are the view type codes, 0 for data rows and 1 for the loading row. onCreateViewHolder
     * tests only for 0, so any other code gets the loader layout.
     */
    private final int itemViewType = 0;
    private final int loaderViewType = 1;

    public String logTag = "IndTalvoVia";

    public int state = 0;

    public IndTalvoViaAdapter(Activity activity, List<AaDatum> talvoViaList) {

        this.activity = activity;
        this.boxReports = talvoViaList;

    }

    @Override
    public int getItemViewType(int position) {

        // A null entry marks a loading row.
        return boxReports.get(position) == null ? loaderViewType : itemViewType;

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so the adapter reports an empty list instead of
        // throwing.
        return boxReports == null ? 0 : boxReports.size();

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatching on the holder's class rather than the position keeps each bind method paired
        // with the layout its holder was made from.
        if (holder instanceof TalvoViaViewHolder)
            bindTalvoVia((TalvoViaViewHolder) holder, position);
        else if (holder instanceof LoadViewHolder)
            bindLoader((LoadViewHolder) holder, position);

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == itemViewType) {
            View view = LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(R.layout.item_row_box_report, viewGroup, false);

            return new TalvoViaViewHolder(view);
        } else {
            View view = LayoutInflater
                    .from(viewGroup.getContext())
                    .inflate(R.layout.view_load_item_ui, viewGroup, false);

            return new LoadViewHolder(view);
        }
    }

    public class TalvoViaViewHolder extends RecyclerView.ViewHolder {

        public TextView invoiceText, boxText, receiveTypeText, serialText, usedText;
        public CardView cardParent;

        public TalvoViaViewHolder(View view) {

            super(view);

            // A missing id leaves its field null. bindTalvoVia then stops at the first null
            // field, and its catch absorbs the error.
            try {
                cardParent = view.findViewById(R.id.cv_parent);

                invoiceText = (TextView) view.findViewById(R.id.tv_invoice);
                boxText = (TextView) view.findViewById(R.id.tv_box);
                receiveTypeText = (TextView) view.findViewById(R.id.tv_receive_type);
                serialText = (TextView) view.findViewById(R.id.tv_serial_no);
                usedText = (TextView) view.findViewById(R.id.tv_is_used);
            } catch (IndexOutOfBoundsException | NullPointerException e) {

                e.printStackTrace();
            }

        }

    }


    public class LoadViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the progress bar is looked up, because the loading row carries no data.
            progressBar = itemView.findViewById(R.id.progress_load);
        }
    }

    private void bindTalvoVia(TalvoViaViewHolder talvoViaViewHolder, int pos) {
        if (talvoViaViewHolder != null) {
            // The catch below also covers an out-of-range position. It prints the error and leaves
            // the row filled only up to the failing step.
            try {

                // The animation is set on every bind, so a row animates again each time it is
                // bound, including after recycling.
                talvoViaViewHolder.cardParent.setAnimation(AnimationUtils.
                        loadAnimation(activity, R.anim.report_list_animation));

                // The CardView is held as a FrameLayout, its superclass, because only its click
                // listener is used here.
                FrameLayout cardParent = talvoViaViewHolder.cardParent;

                TextView invoiceText = talvoViaViewHolder.invoiceText;
                TextView boxText = talvoViaViewHolder.boxText;
                TextView receiveTypeText = talvoViaViewHolder.receiveTypeText;
                TextView serialText = talvoViaViewHolder.serialText;
                TextView usedText = talvoViaViewHolder.usedText;

                invoiceText.setText(boxReports.get(pos).getChallanNo());

                boxText.setText(boxReports.get(pos).getProductName());

                receiveTypeText.setText(boxReports.get(pos).getRecvTypeDisplay());

                serialText.setText("Serial No. : " + boxReports.get(pos).getSerialNo());

                // A "used" value, in any case, is shown in dark grey. Every other value is shown
                // in the primary dark colour. A null value is treated as any other value.
                if ("used".equalsIgnoreCase(boxReports.get(pos).getUsedDisplay())) {
                    usedText.setTextColor(activity.getResources().getColor(R.color.dark_grey));
                    usedText.setText(boxReports.get(pos).getUsedDisplay());
                } else {
                    usedText.setTextColor(activity.getResources().getColor(R.color.colorPrimaryDark));
                    usedText.setText(boxReports.get(pos).getUsedDisplay());
                }
                usedText.setText(boxReports.get(pos).getUsedDisplay());

                // The listener captures pos from this bind; a later rebind replaces it with a
                // listener for the new position.
                cardParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Connectivity is checked at tap time rather than at bind time, so a row
                        // bound while offline still opens details once the device is back online.
                        if (UtilityService.checkInternetConnection(activity)) {

                            // The hash id goes through the shared static field, not the intent,
                            // and must be set before startActivity.
                            StaticUtility.report_hash_id = boxReports.get(pos).getBoxStockHashId();

                            Intent goToNext = new Intent(activity,
                                    ServiceControler.class);

                            goToNext.putExtra("service", "talvoViaDetail");

                            activity.startActivity(goToNext);

                        } else {

                            // An offline tap only shows a toast and leaves the static hash id
                            // untouched.
                            UtilityService.showToastMsg(activity,
                                    "NO INTERNET \nPlease Check Internet Connection & try again...!");

                        }

                    }
                });

            } catch (IndexOutOfBoundsException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The loading row's progress bar comes from its layout, so binding sets nothing.
     */
    private void bindLoader(LoadViewHolder loadViewHolder, int pos) {

    }
}
