/*
 * Shows the details of one defective-box report fetched from the server. After the view is
 * created, the fragment binds its widgets, takes the report id from StaticUtility, and posts it as
 * "edit_id" to the API client. The asynchronous response is converted through Gson into a typed
 * response object. Its request status picks the badge colour, icon and whether the shipping row
 * shows, and its other fields fill the text views, while the old box image loads separately
 * through Glide. Failures found while handling the response hide the screen and show a dialog that
 * either navigates back or repeats the same fetch with the stored id.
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

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxdetails.DefectiveBoxDetailsResponce;
import com.brivitra.r_sales.models.ncp.defectivebox.defectiveboxdetails.Request;
import com.brivitra.r_sales.utility.StaticUtility;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.labo.kaji.fragmentanimations.MoveAnimation;
import app.api.ApiClientHolder;
import app.api.ResponseListener;

public class DefectiveBoxDetailsFragment2 extends Fragment implements View.OnClickListener {

    private static final String TAG = DefectiveBoxDetailsFragment2.class.getSimpleName();

    public View rootView;
    public Context context;
    public ScrollView viewContainer;
    public ImageButton backButton;
    public TextView statusText, srNoText, customerIdText, oldBoxNoText, oldBoxTypeText, sendThroughText, remarkText, adminRemarkText;

    public ImageView oldBoxImage, statusIcon;
    public LinearLayout statusBackground, loaderLayout, sendThroughDetails;
    public ProgressBar imageLoader;
    /**
     * Holds the id sent by every fetch, including retries from the error dialog; the empty default
     * is replaced in bindWidgetsById before the first loadDetails call.
     */
    public String reportHashId = "";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflated with no parent and attachToRoot false, so the caller's container is not used to
        // build the view; the hosting activity is captured as the context.
        rootView = inflater.inflate(R.layout.fragment_defective_box_details, null, false);
        context = getActivity();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: bindWidgetsById assigns both the views and reportHashId, so calling
        // loadDetails first would touch null widgets and send the empty default id.
        bindWidgetsById(view);
        bindListeners();
        loadDetails(reportHashId);
    }

    private void bindWidgetsById(View view)
    {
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

        // Read from a shared static field each time the view is created, so the screen shows
        // whichever report id was stored there before this fragment was opened.
        reportHashId = StaticUtility.report_hash_id;
    }

    private void bindListeners()
    {
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.ib_navigation_back)
        {
            // Closing the screen is left to the activity's own back handling rather than being
            // done by the fragment directly.
            getActivity().onBackPressed();
        }
    }

    /**
     * Shows the loader and hides both the content and the image spinner; the content becomes
     * visible again only after a code-200 response has filled every field.
     */
    private void loadDetails(String edit_id)
    {
        loaderLayout.setVisibility(View.VISIBLE);
        viewContainer.setVisibility(View.GONE);
        imageLoader.setVisibility(View.GONE);

        try
        {
            final JsonObject params = new JsonObject();
            params.addProperty("edit_id", edit_id);

            // The call is asynchronous, so the surrounding try only covers building and
            // dispatching the request; exceptions inside onResponse are handled by the inner
            // catches.
            ApiClientHolder.getInstance(getActivity()).getApiClient().getDefectiveBoxDetails(params, new ResponseListener()
            {
                @Override
                public void onResponse(ResponseBody body)
                {
                    // Status 1 marks success of the outer wrapper; any other value shows the
                    // wrapper's own message in the error dialog without parsing the payload.
                    if (body.getStatus() == 1)
                    {
                        Gson parser = new Gson();
                        // Serialising the untyped body object back to JSON and parsing it again
                        // turns whatever generic structure Gson produced into the typed response
                        // class.
                        String convertedObject = parser.toJson(body.getObject());
                        final DefectiveBoxDetailsResponce responce = parser.fromJson(convertedObject, DefectiveBoxDetailsResponce.class);

                        try
                        {
                            if (responce.getPayload() != null)
                            {
                                // The session check only runs when a payload exists; a null
                                // message here throws and lands in the outer catch, which shows
                                // the generic error.
                                if (responce.getMessage().equalsIgnoreCase("Session Expired"))
                                {
                                    showErrorDialog("Session Expired!");
                                }
                                else
                                {
                                    if (responce.getCode() == 200)
                                    {
                                        try
                                        {
                                            Request request = responce.getPayload().getRequest();
                                            // The status is lowercased and matched against "0" to
                                            // "3". Any other value matches no case, so the badge
                                            // keeps its layout defaults while the remaining fields
                                            // are still filled. Status "0" hides the send-through
                                            // row; the other three show it.
                                            String status = request.getStatus().toLowerCase();

                                            switch (status)
                                            {
                                                case "0": //Pendding
                                                    statusText.setText("Pendding");
                                                    statusBackground.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.status_pending));
                                                    statusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.pending));
                                                    sendThroughDetails.setVisibility(View.GONE);
                                                    break;

                                                case "1": //Shipped
                                                    statusText.setText("Shipped");
                                                    statusBackground.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.box_requested));
                                                    statusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_send_request));
                                                    sendThroughDetails.setVisibility(View.VISIBLE);
                                                    break;

                                                case "2": //Approved
                                                    statusText.setText("Approved");
                                                    statusBackground.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.box_accepted));
                                                    statusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.sucesses));
                                                    sendThroughDetails.setVisibility(View.VISIBLE);
                                                    break;

                                                case "3": //Rejected
                                                    statusText.setText("Rejected");
                                                    statusBackground.setBackgroundTintList(getActivity().getResources().getColorStateList(R.color.box_rejected));
                                                    statusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.clear));
                                                    sendThroughDetails.setVisibility(View.VISIBLE);
                                                    break;
                                            }

                                            // The image starts loading before the text is set and
                                            // uses its own spinner, so the page can appear while
                                            // the image is still downloading.
                                            loadOldBoxImage(request.getOldBoxImage(), oldBoxImage);
                                            // String concatenation turns a null field into text
                                            // such as "SR No. : null" rather than throwing,
                                            // whereas setText with a null value simply shows
                                            // nothing.
                                            srNoText.setText("SR No. : " + request.getVendorSrNo());
                                            customerIdText.setText("Cust. Id  : " + request.getCustomerId());
                                            oldBoxNoText.setText(request.getOldBoxNo());
                                            oldBoxTypeText.setText(request.getOldBoxType());
                                            sendThroughText.setText("Send Through : " + request.getSendThrough());
                                            remarkText.setText(request.getRemark());
                                            adminRemarkText.setText(request.getStatusRemark());
                                        }
                                        catch (NullPointerException ex)
                                        {
                                            // A missing request or status causes an early return,
                                            // so the content is never revealed; showErrorDialog
                                            // has already hidden the loader.
                                            ex.printStackTrace();
                                            showErrorDialog("Something went wrong...!");
                                            return;
                                        }

                                        // Reached only when every field was set without a null
                                        // pointer failure, swapping the loader for the filled
                                        // content.
                                        loaderLayout.setVisibility(View.GONE);
                                        viewContainer.setVisibility(View.VISIBLE);
                                    } //if (responce.getCode() == 200)
                                    else
                                    {
                                        showErrorDialog("Something went wrong...!");
                                    }
                                }
                            } //if (responce.getPayload() != null)
                            else
                            {
                                // A null payload is treated as no usable answer from the server,
                                // separate from the generic error used for bad codes.
                                showErrorDialog("Not Get Any Response from Server, Please try again..!");
                            }

                        } catch (NullPointerException ex) {
                            // Catches null results from the parsed response itself, for example a
                            // null message or a failed parse returning null.
                            showErrorDialog("Something went wrong...!");
                            ex.printStackTrace();
                        }

                    } //if (body.getStatus() == 1)
                    else
                    {
                        showErrorDialog(body.getMessage());
                    }
                } //public void onResponse(ResponseBody body)
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the image spinner, then requests the URL through Glide with a thumbnail request for
     * the same URL, delivering into a CustomTarget instead of directly into the ImageView.
     */
    private void loadOldBoxImage(String image_url, final ImageView imageView)
    {
        // Hidden again in onResourceReady or onLoadFailed.
        imageLoader.setVisibility(View.VISIBLE);

        // Writes the URL to standard output, which Android routes to logcat.
        System.out.println("URL : " + image_url);

        try
        {
            // Loads the image with a thumbnail request of the same URL into a custom target
            Glide.with(getActivity()).load(image_url).thumbnail(Glide.with(getActivity()).load(image_url)).
                    into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On failure, a "no image" drawable replaces the view's content and
                            // the spinner is hidden, so the page never stays in the loading state
                            // for the image.
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.no_image_found));
                            imageLoader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Glide calls this when the target is cleared; swapping in the
                            // placeholder keeps the ImageView from holding a resource that Glide
                            // may recycle.
                            imageView.setImageDrawable(getResources().getDrawable(R.drawable.no_image_found));
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                            // The loaded drawable is set on the ImageView that was passed in, and
                            // the spinner is hidden in the same step as the failure path.
                            imageView.setImageDrawable(resource);
                            imageLoader.setVisibility(View.GONE);
                        }
                    });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * Guards against a null activity because the network callback can arrive after the fragment
     * has detached, when neither the dialog nor back navigation can be used.
     */
    public void showErrorDialog(final String message)
    {
        if (getActivity() == null)
        {
            return;
        }

        // Hides both the loader and the content, so the dialog is the only visible state until the
        // user picks an action.
        loaderLayout.setVisibility(View.GONE);
        viewContainer.setVisibility(View.GONE);

        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_api_exception);
        // A transparent window background lets the shape drawn by the dialog layout show instead
        // of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Non-cancelable, so back presses and outside taps do nothing; the user must choose either
        // go back or try again.
        dialog.setCancelable(false);

        final Button goBackButton = dialog.findViewById(R.id.btn_go_back);
        final Button tryAgainButton = dialog.findViewById(R.id.btn_try_again);
        final TextView errorStatus = dialog.findViewById(R.id.tv_error_status);
        final TextView errorMessage = dialog.findViewById(R.id.tv_error_message);
        // The message may come straight from the server wrapper; a null value leaves the message
        // view empty.
        errorMessage.setText(message);
        dialog.show();

        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().onBackPressed();

            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Retries with the same stored id; loadDetails shows the loader again, so the
                // previous error state is fully replaced.
                loadDetails(reportHashId);
            }
        });
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            // Entering and leaving use different MoveAnimation direction constants, both running
            // for 200 ms.
            return MoveAnimation.create(3, enter, 200L);
        } else {
            return MoveAnimation.create(4, enter, 200L);
        }
    }
}
