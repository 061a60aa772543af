/*
 * Shows the details of one defective-box report. When the view is created it takes the report id
 * from StaticUtility, posts it as "edit_id" to the dealer defective-box details API, and fills the
 * status badge, text fields and old-box image from the parsed reply. A loader layout covers the
 * content until a successful reply swaps the two. Each failure path ends in showErrorDialog, which
 * hides both layouts and lets the user go back or call fetchDetails again with the same stored id.
 */
package app.talvovia;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxdetails.DefectiveBoxDetailsResponce;
import com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxdetails.Request;
import com.brivitra.r_sales.utility.StaticUtility;

import com.labo.kaji.fragmentanimations.MoveAnimation;
import app.api.ApiClientHolder;
import app.api.ResponseListener;

public class DefectiveBoxDetailsFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = DefectiveBoxDetailsFragment.class.getSimpleName();

    public View rootView;
    public Context context;
    public ScrollView viewContainer;
    public ImageButton backButton;
    public TextView statusText, srNoText, customerIdText, oldBoxNoText, oldBoxTypeText, sendThroughText, remarkText, adminRemarkText;

    public LinearLayout statusBackground, loaderLayout, sendThroughDetails;
    public ImageView oldBoxImage, statusIcon;
    public ProgressBar imageLoader;

    /**
     * Stays empty until onViewCreated copies the shared static id into it; the dialog's retry
     * button resends this field, so a retry asks for the id captured when the view was made.
     */
    public String reportHashId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent and without attaching, so the fragment manager
        // adds the returned root itself.
        rootView = inflater.inflate(R.layout.fragment_dealer_defective_box_details, null, false);
        context = getActivity();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Every view reference must be resolved here before setupListeners and fetchDetails run,
        // since both use these fields straight away.
        super.onViewCreated(view, savedInstanceState);

        //region Initialize References
        viewContainer = view.findViewById(R.id.view_container);
        backButton = view.findViewById(R.id.ib_navigation_back);
        statusText = view.findViewById(R.id.tv_status);
        statusBackground = view.findViewById(R.id.ll_bg_status);
        srNoText = view.findViewById(R.id.tv_sr_no);
        customerIdText = view.findViewById(R.id.tv_cust_id);
        oldBoxNoText = view.findViewById(R.id.tv_old_box_no);
        oldBoxTypeText = view.findViewById(R.id.tv_old_box_type);
        sendThroughText = view.findViewById(R.id.tv_send_through);
        oldBoxImage = view.findViewById(R.id.iv_old_box_img);
        statusIcon = view.findViewById(R.id.iv_status_icon);
        remarkText = view.findViewById(R.id.tv_remark);
        adminRemarkText = view.findViewById(R.id.tv_admin_remark);
        loaderLayout = view.findViewById(R.id.ll_loader);
        imageLoader = view.findViewById(R.id.pb_old_box_img_loader);
        sendThroughDetails = view.findViewById(R.id.send_through_details);
        //endregion

        reportHashId = StaticUtility.report_hash_id;
        setupListeners();
        // The request is sent each time the view is created, so coming back to this fragment from
        // the back stack fetches the details again.
        fetchDetails(reportHashId);
    }

    private void setupListeners (){
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, and it hands navigation to the
        // host activity.
        switch (v.getId()){
            case R.id.ib_navigation_back: getActivity().onBackPressed();
                break;
        }
    }

    private void fetchDetails (String reportHashId){
        // The loader is shown and the content hidden until the reply is handled; the image spinner
        // stays hidden until loadImage starts a load.
        loaderLayout.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        imageLoader.setVisibility(View.GONE);

        try {
            JsonObject params = new JsonObject();
            // The request body is a JSON object with the single property "edit_id" holding the
            // report id.
            params.addProperty("edit_id", reportHashId);
            ApiClientHolder.getInstance(getActivity()).getApiClient().getDealerDefectiveBoxDetails(params, new ResponseListener() {
                @Override
                public void onResponse(ResponseBody responseBody) {
                    // The reply can arrive after the fragment has left its activity; every later
                    // step needs getActivity() for resources or dialogs, so the reply is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    // A wrapper status other than 1 skips parsing and shows the wrapper's own
                    // message in the error dialog.
                    if (responseBody.getStatus()==1){
                        Gson jsonParser = new Gson();
                        // The generic object in the wrapper is written back to JSON and read again
                        // as DefectiveBoxDetailsResponce, which turns it into the typed model.
                        DefectiveBoxDetailsResponce defectiveBoxDetailsResponce = jsonParser.fromJson(jsonParser.toJson(responseBody.getObject()), DefectiveBoxDetailsResponce.class);
                        try {
                            if (defectiveBoxDetailsResponce.getPayload()!=null){
                                // The message is checked before the code, so a "Session Expired"
                                // message in any letter case wins even when the code is 200; a
                                // null message throws here and reaches the outer catch as a
                                // generic error.
                                if (defectiveBoxDetailsResponce.getMessage().equalsIgnoreCase("Session Expired")){
                                    showErrorDialog("Session Expired!");
                                }else {
                                    // Any code other than 200 with a non-null payload shows the
                                    // generic error and leaves the content hidden.
                                    if (defectiveBoxDetailsResponce.getCode() == 200){
                                        try{
                                            Request request = defectiveBoxDetailsResponce.getPayload().getRequest();
                                            // The status is a digit string, so lowercasing leaves
                                            // it as it is. For example "2" gives "Approved" with
                                            // the accepted tint, the success icon and the
                                            // send-through row shown, while "0" hides that row. A
                                            // value outside "0" to "3" leaves the badge as the
                                            // layout set it, and the row's visibility is
                                            // unchanged, but the fields below are still filled.
                                            switch (request.getStatus().toLowerCase()) {
                                                case "3": {
                                                    statusText.setText("Rejected");
                                                    statusBackground.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.box_rejected));
                                                    statusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.clear));
                                                    sendThroughDetails.setVisibility(View.VISIBLE);
                                                }
                                                break;
                                                case "2": {
                                                    statusText.setText("Approved");
                                                    statusBackground.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.box_accepted));
                                                    statusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.sucesses));
                                                    sendThroughDetails.setVisibility(View.VISIBLE);
                                                }
                                                break;
                                                case "1": {
                                                    statusText.setText("Shipped");
                                                    statusBackground.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.box_requested));
                                                    statusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_send_request));
                                                    sendThroughDetails.setVisibility(View.VISIBLE);
                                                }
                                                break;
                                                case "0": {
                                                    statusText.setText("Pendding");
                                                    statusBackground.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.status_pending));
                                                    statusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.pending));
                                                    sendThroughDetails.setVisibility(View.GONE);
                                                }
                                                break;
                                            }

                                            // The image load runs on its own spinner and is
                                            // started before the text fields are set, separately
                                            // from the page loader.
                                            loadImage(request.getOldBoxImage(), oldBoxImage);
                                            srNoText.setText("SR No. : " + request.getVendorSrNo());
                                            customerIdText.setText("Cust. Id  : " + request.getCustomerId());
                                            oldBoxNoText.setText(request.getOldBoxNo());
                                            oldBoxTypeText.setText(request.getOldBoxType());
                                            sendThroughText.setText("Send Through : " + request.getSendThrough());
                                            remarkText.setText(request.getRemark());
                                            adminRemarkText.setText(request.getStatusRemark());
                                        }catch (NullPointerException e){
                                            e.printStackTrace();
                                            showErrorDialog("Something went wrong...!");
                                            return;
                                        }
                                        // Reached only after every field is set, so the content
                                        // never appears half filled.
                                        loaderLayout.setVisibility(View.GONE);
                                        viewContainer.setVisibility(View.VISIBLE);
                                    }else {
                                        showErrorDialog("Something went wrong...!");
                                    }
                                }
                            }else {
                                showErrorDialog("Not Get Any Response from Server, Please try again..!");
                            }
                        }catch (NullPointerException npex){
                            showErrorDialog("Something went wrong...!");
                            npex.printStackTrace();
                        }
                    }else {
                        showErrorDialog(responseBody.getMessage());
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the image spinner and loads the url into the given view. A successful or failed load
     * hides the spinner again.
     */
    private void loadImage (String url, ImageView imageView){
        // The spinner is hidden again by onLoadFailed and onResourceReady but not by
        // onLoadCleared.
        imageLoader.setVisibility(View.VISIBLE);
        System.out.println("URL : "+url);
        try {
            Glide.with(getActivity())
                    .load(url)
                    .thumbnail(Glide.with(getActivity()).load(url))
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed load shows the no_image_found drawable instead of leaving
                            // the view blank.
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.no_image_found));
                            imageLoader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // When Glide clears the target, the view falls back to no_image_found
                            // so it does not keep the released drawable.
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.no_image_found));
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            imageView.setImageDrawable(resource);
                            imageLoader.setVisibility(View.GONE);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The transit and nextAnim arguments are ignored; only the enter flag picks the animation.
     */
    @Override
    public Animation onCreateAnimation (int transit,boolean enter, int nextAnim){
        // Entering and exiting pass different first arguments to MoveAnimation.create. Both pass 200L.
        return enter?MoveAnimation.create(3,enter,200L):
                MoveAnimation.create(4,enter,200L);
    }

    /**
     * Both the loader and the content are hidden, so the dialog is the only thing left on the
     * page.
     */
    public void showErrorDialog(String errorMessage){
        loaderLayout.setVisibility(View.GONE);
        viewContainer.setVisibility(View.GONE);
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_api_exception);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be cancelled, so the user has to choose one of its two buttons.
        dialog.setCancelable(false);
        Button btn_goBack = dialog.findViewById(R.id.btn_go_back);
        Button btn_tryAgain = dialog.findViewById(R.id.btn_try_again);
        TextView tv_status = dialog.findViewById(R.id.tv_error_status);
        TextView tv_message = dialog.findViewById(R.id.tv_error_message);
        tv_message.setText(errorMessage);
        dialog.show();
        btn_goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Going back closes the dialog and passes navigation to the host activity, as the
                // toolbar back button does.
                getActivity().onBackPressed();
            }
        });

        btn_tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A retry runs the whole fetch again, showing the loader first; if that attempt
                // fails too, a new dialog opens.
                fetchDetails(reportHashId);
            }
        });
    }
}
