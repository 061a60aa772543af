/*
 * Shows the result of a payment-collection or sale request and lets the user resend it or go back
 * to the dashboard. onCreateView reads a result code and message from the fragment arguments and
 * passes them to displayRequestStatus. That method maps the code to an image, a title, a message
 * and a label for the main button. A click on that button either calls retryRequest, which picks
 * one of four resend methods by the request name, or clears two cached values on StaticUtility and
 * restarts MainActivity in a fresh task. The resend methods take their request bodies from static
 * fields on StaticUtility and redraw the same views in their response callbacks, so the views must
 * be bound before any retry runs.
 */
package app.cheque;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.ui.activity.MainActivity;
import com.brivitra.r_sales.utility.StaticUtility;

import java.util.Calendar;
import java.util.Date;

import app.api.ApiManager;
import app.api.ResponseListener;
import com.google.gson.Gson;

/**
 * One listener, this fragment, handles clicks for three views: the back arrow, the main result
 * button and the dashboard link.
 */
public class PaymentResultFragment extends Fragment implements View.OnClickListener {
    /**
     * The label on this button also sets what it does: onClick resends only while the label reads
     * "retry", ignoring case, and every other label leads to the dashboard.
     */
    public Button retryButton;

    public View rootView;

    /**
     * Used as the prefix for Logcat lines and for the entries added to StaticUtility.logTextFile.
     */
    public String logTag = "SendPaymentDetail";

    public ImageView statusImage, backButton;
    public TextView statusText, statusMessage;
    public LinearLayout viewLayout, resultStatusParent, goToDashboardLayout;
    public AVLoadingIndicatorView loadingIndicator;

    public Gson paymentPresenter;

    public String lastMessage = "";

    /**
     * Stays empty when no arguments are given. Otherwise it holds the "reqName" argument, which
     * retryRequest matches against "collection", "dorbebex", "recharge" and "service" to choose
     * the endpoint to resend.
     */
    public String requestName = "";

    /**
     * Set to the current time each time retryRequest starts.
     */
    public Date retryStartTime;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_payment_sucess_fail, null, false);

        // Every view is looked up before any listener is set or any status is shown, because
        // displayRequestStatus and the retry callbacks write to these fields directly.
        retryButton = rootView.findViewById(R.id.retry);

        backButton = rootView.findViewById(R.id.back);

        viewLayout = rootView.findViewById(R.id.view_layout);

        resultStatusParent = rootView.findViewById(R.id.ll_res_status_parent);

        goToDashboardLayout = rootView.findViewById(R.id.ll_go_to_dashboard);

        statusImage = rootView.findViewById(R.id.status_img);

        statusText = rootView.findViewById(R.id.status);

        statusMessage = rootView.findViewById(R.id.status_msg);

        loadingIndicator = rootView.findViewById(R.id.avi);

        Log.d(logTag, " onCreateView HASH ID " + this.hashCode());
        // The hash code tells separate instances of this fragment apart in both logs.
        StaticUtility.logTextFile.append(logTag + " onCreateView HASH ID " + this.hashCode());

        backButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        goToDashboardLayout.setOnClickListener(this);

        paymentPresenter = new Gson();

        Bundle bundle = getArguments();

        // Without arguments the fields keep their defaults and no status is drawn. If arguments
        // exist but lack "code", Bundle.getInt gives 0, which falls into the default branch and
        // shows a failure. The "status" value is only logged.
        if (bundle != null) {
            requestName = bundle.getString("reqName");
            displayRequestStatus(bundle.getInt("code"), bundle.getString("status"), bundle.getString("msg"));
        }

        // The root view must be focusable and hold focus to receive key events, so the back-key
        // listener below sees the hardware back press.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The key-up event is consumed but ignored, so one back press goes to the
                    // dashboard once, on key-down only.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    // Clears the cached payment body and party name on StaticUtility before
                    // leaving, the same as the main button does when it is not in retry mode.
                    StaticUtility.paymentReceive = null;
                    StaticUtility.party_name = null;
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes the current task's activities, so
                    // MainActivity starts alone and back cannot return to this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getActivity().startActivity(intent);
                    return true;
                }
                // Other keys are not consumed and go on to the default handling.
                return false;
            }
        });

        return rootView;
    }

    /**
     * Draws the first result from the argument values. Everything is hidden behind the spinner,
     * then one branch chooses the image, texts and button label and shows the result views again.
     * The button label set here decides whether a later click resends the request or goes to the
     * dashboard.
     */
    private void displayRequestStatus(int responseCode, String responseStatus, String responseMessage) {
        StaticUtility.logTextFile.append(logTag + " " + requestName + " - displayRequestStatus : " + responseCode + " : " + responseStatus + " : " + responseMessage);

        // Each view starts hidden, so views that no branch makes visible again stay hidden. For
        // example, the dashboard link appears only for a code-400 error whose message is not the
        // ten-minute notice.
        loadingIndicator.show();
        viewLayout.setVisibility(View.INVISIBLE);
        resultStatusParent.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.INVISIBLE);
        goToDashboardLayout.setVisibility(View.INVISIBLE);

        // Codes are matched exactly: 200 means success, 400 means a failure that may be retried,
        // 101 means pending, and every other code, 0 included, means failure.
        switch (responseCode) {
            case 200:
                statusImage.setImageResource(R.drawable.sucesses);
                statusText.setText("Successful");
                statusMessage.setText("Your request was successfully submitted");
                retryButton.setText("GO TO DASHBOARD");
                backButton.setVisibility(View.INVISIBLE);
                loadingIndicator.hide();
                viewLayout.setVisibility(View.VISIBLE);
                resultStatusParent.setVisibility(View.VISIBLE);
                break;
            case 400:
                // Only the 400 branch shows the back arrow, letting the user return to the
                // previous screen instead of resending.
                backButton.setVisibility(View.VISIBLE);
                statusImage.setImageResource(R.drawable.rejected);
                statusText.setText("Failed");
                statusMessage.setText(responseMessage);
                // The server message is compared ignoring case. "please wait for 10 minutes to
                // submit next receipt!" also matches and sets the dashboard label, so the button
                // cannot resend during the wait. Any other text, such as "Server busy", sets the
                // label to "retry" and also shows the dashboard link.
                if (responseMessage.equalsIgnoreCase("Please wait for 10 minutes to submit next receipt!")) {
                    retryButton.setText("GO TO DASHBOARD");
                    Log.d(logTag, " SALE WAITING FOR 10 SECOND");
                } else {
                    retryButton.setText("retry");
                    goToDashboardLayout.setVisibility(View.VISIBLE);
                    Log.d(logTag, "SALE SOME ISSUE");
                }
                loadingIndicator.hide();
                viewLayout.setVisibility(View.VISIBLE);
                resultStatusParent.setVisibility(View.VISIBLE);
                break;
            // In this first display, code 101 shows the pending image. In the retry callbacks
            // below, 101 is drawn as a failure and 403 as pending.
            case 101:
                statusImage.setImageResource(R.drawable.pending);
                statusText.setText("Pendding");
                statusMessage.setText("Your request was Pendding");
                retryButton.setText("GO TO DASHBOARD");
                loadingIndicator.hide();
                viewLayout.setVisibility(View.VISIBLE);
                resultStatusParent.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.INVISIBLE);
                break;
            // Shows the server's own message with the fail image. The label is set to the
            // dashboard text, so the button leads away and does not resend.
            default:
                statusImage.setImageResource(R.drawable.fail);
                statusText.setText("Failed");
                statusMessage.setText(responseMessage);
                retryButton.setText("GO TO DASHBOARD");
                backButton.setVisibility(View.INVISIBLE);
                loadingIndicator.hide();
                viewLayout.setVisibility(View.VISIBLE);
                resultStatusParent.setVisibility(View.VISIBLE);
        }

        // Marks the end of this request's entry in the text log.
        StaticUtility.logTextFile.append("------------------------end------------------------\n");
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, so any other view that registers this fragment as its click
        // listener is ignored.
        switch (v.getId()) {
            case R.id.back:
                // The back arrow hands the press to the activity's normal back handling, not to
                // the dashboard restart used elsewhere.
                getActivity().onBackPressed();
                break;
            case R.id.retry:
                // The label decides the action. After a 400 with message "Timeout", the label is
                // "retry" and this resends. After a 200, the label is "GO TO DASHBOARD" and this
                // clears the cache and restarts MainActivity.
                if (retryButton.getText().toString().equalsIgnoreCase("retry")) {
                    retryRequest();
                } else {
                    StaticUtility.paymentReceive = null;
                    StaticUtility.party_name = null;
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_go_to_dashboard:
                // Unlike the main button and the back key, the dashboard link restarts
                // MainActivity without clearing StaticUtility.paymentReceive or party_name.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Resends the last request named by requestName. The screen goes back to the spinner state
     * until a callback redraws it.
     */
    public void retryRequest() {
        Log.d(logTag, "retryRequest " + requestName);
        StaticUtility.logTextFile.append("Retry Request : " + requestName);

        retryStartTime = Calendar.getInstance().getTime();

        // The result views stay hidden, and the spinner stays up, until a response callback
        // reveals them again. The back arrow and dashboard link come back only where a callback
        // sets them visible.
        loadingIndicator.show();
        viewLayout.setVisibility(View.INVISIBLE);
        resultStatusParent.setVisibility(View.INVISIBLE);
        backButton.setVisibility(View.INVISIBLE);
        goToDashboardLayout.setVisibility(View.INVISIBLE);

        // Switching on a String compares with equals, so the names are case-sensitive. A name
        // matching none of the four cases sends nothing, and the screen stays in the spinner
        // state.
        switch (requestName) {
            case "collection":
                retryPaymentCollection();
                break;
            case "dorbebex":
                retryAccessoriesSale();
                break;
            case "recharge":
                retryRechargeSale();
                break;
            case "service":
                retryServiceSale();
                break;
        }
    }

    /**
     * Resends the stored payment-collection body and redraws the result from the server's reply.
     * The retry flows all follow this pattern and differ only in endpoint, request field and title
     * text.
     */
    private void retryPaymentCollection() {
        try {
            Log.d(logTag, "RETRY- paymentCollection Request Body " + StaticUtility.paymentReceive);

            // Sends the same StaticUtility.paymentReceive object that the dashboard paths set to
            // null. A retry works only while that body is still cached.
            ApiManager.getInstance(getActivity()).getApiRequests().paymentCollection(StaticUtility.paymentReceive,
                    new ResponseListener() {
                        @Override
                        public void onResponse(ResponseBody responseBody) {
                            int errorResponseCode;
                            // A status of 1 alone means success. The numeric code is read only
                            // when the status is anything else.
                            if (responseBody.getStatus() == 1) {
                                statusImage.setImageResource(R.drawable.sucesses);
                                statusText.setText("Successful");
                                statusMessage.setText("Your request was successfully submitted");
                                retryButton.setText("GO TO DASHBOARD");
                                backButton.setVisibility(View.INVISIBLE);
                            } else {
                                errorResponseCode = responseBody.getCode();
                                // A 101 is a final failure with no retry, and 403 is pending. Both
                                // set the dashboard label, so the main button leads away.
                                switch (errorResponseCode) {
                                    case 101:
                                        statusImage.setImageResource(R.drawable.rejected);
                                        statusText.setText("Failed");
                                        statusMessage.setText(responseBody.getMessage());
                                        retryButton.setText("GO TO DASHBOARD");
                                        break;
                                    case 403:
                                        statusImage.setImageResource(R.drawable.pending);
                                        statusText.setText("Pending");
                                        statusMessage.setText("Your Request is Pending..!");
                                        retryButton.setText("GO TO DASHBOARD");
                                        break;
                                    default:
                                        statusImage.setImageResource(R.drawable.rejected);
                                        statusText.setText("Failed");
                                        statusMessage.setText(responseBody.getMessage());
                                        // As in the first display, a server message equal to the
                                        // ten-minute notice, ignoring case, blocks further
                                        // retries. Any other failure message turns the button back
                                        // into "retry" and shows the dashboard link.
                                        if (responseBody.getMessage().equalsIgnoreCase("Please wait for 10 minutes to submit next receipt!")) {
                                            retryButton.setText("GO TO DASHBOARD");
                                        } else {
                                            retryButton.setText("retry");
                                            goToDashboardLayout.setVisibility(View.VISIBLE);
                                        }
                                }
                            }
                            // Runs after every branch, so each response, successful or not, hides
                            // the spinner and shows the result again.
                            loadingIndicator.hide();
                            viewLayout.setVisibility(View.VISIBLE);
                            resultStatusParent.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions raised while issuing the call are caught here. They are printed, and
            // the views are left in the spinner state.
            e.printStackTrace();
        }
    }

    /**
     * Resends the stored accessories sale, StaticUtility.object, through the accessoriesSales
     * endpoint. Codes are handled as in retryPaymentCollection, but titles carry the "Sale"
     * prefix.
     */
    private void retryAccessoriesSale() {
        try {
            Log.d(logTag, "RETRY- accessoriesSales Request Body " + StaticUtility.object);
            ApiManager.getInstance(getActivity()).getApiRequests().accessoriesSales(StaticUtility.object,
                    new ResponseListener() {
                        @Override
                        public void onResponse(ResponseBody responseBody) {
                            int errorResponseCode;
                            // Success again depends only on status 1, whatever code comes with it.
                            if (responseBody.getStatus() == 1) {
                                statusImage.setImageResource(R.drawable.sucesses);
                                statusText.setText("Sale Successful");
                                statusMessage.setText("Your request was successfully submitted");
                                retryButton.setText("GO TO DASHBOARD");
                                backButton.setVisibility(View.INVISIBLE);
                            } else {
                                errorResponseCode = responseBody.getCode();
                                switch (errorResponseCode) {
                                    case 101:
                                        statusImage.setImageResource(R.drawable.rejected);
                                        statusText.setText("Sale Failed");
                                        statusMessage.setText(responseBody.getMessage());
                                        retryButton.setText("GO TO DASHBOARD");
                                        break;
                                    case 403:
                                        statusImage.setImageResource(R.drawable.pending);
                                        statusText.setText("Sale Pending");
                                        statusMessage.setText("Your Request is Pending..!");
                                        retryButton.setText("GO TO DASHBOARD");
                                        break;
                                    default:
                                        statusImage.setImageResource(R.drawable.rejected);
                                        statusText.setText("Sale Failed");
                                        statusMessage.setText(responseBody.getMessage());
                                        // The same ten-minute message decides between a blocked
                                        // retry and a "retry" label with the dashboard link shown.
                                        if (responseBody.getMessage().equalsIgnoreCase("Please wait for 10 minutes to submit next receipt!")) {
                                            retryButton.setText("GO TO DASHBOARD");
                                        } else {
                                            retryButton.setText("retry");
                                            goToDashboardLayout.setVisibility(View.VISIBLE);
                                        }
                                }
                            }
                            // Shows the result views again after every reply, the same as for
                            // payment collection.
                            loadingIndicator.hide();
                            viewLayout.setVisibility(View.VISIBLE);
                            resultStatusParent.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resends StaticUtility.rechargeRequest through rechargelapuSales. Both the response mapping
     * and the "Sale" titles match the accessories retry.
     */
    private void retryRechargeSale() {
        try {
            Log.d(logTag, "RETRY- rechargelapuSales Request Body " + StaticUtility.rechargeRequest);
            ApiManager.getInstance(getActivity()).getApiRequests().rechargelapuSales(StaticUtility.rechargeRequest,
                    new ResponseListener() {
                        @Override
                        public void onResponse(ResponseBody responseBody) {
                            int errorResponseCode;
                            if (responseBody.getStatus() == 1) {
                                statusImage.setImageResource(R.drawable.sucesses);
                                statusText.setText("Sale Successful");
                                statusMessage.setText("Your request was successfully submitted");
                                retryButton.setText("GO TO DASHBOARD");
                                backButton.setVisibility(View.INVISIBLE);
                            } else {
                                errorResponseCode = responseBody.getCode();
                                switch (errorResponseCode) {
                                    case 101:
                                        statusImage.setImageResource(R.drawable.rejected);
                                        statusText.setText("Sale Failed");
                                        statusMessage.setText(responseBody.getMessage());
                                        retryButton.setText("GO TO DASHBOARD");
                                        break;
                                    case 403:
                                        statusImage.setImageResource(R.drawable.pending);
                                        statusText.setText("Sale Pending");
                                        statusMessage.setText("Your Request is Pending..!");
                                        retryButton.setText("GO TO DASHBOARD");
                                        break;
                                    default:
                                        statusImage.setImageResource(R.drawable.rejected);
                                        statusText.setText("Sale Failed");
                                        statusMessage.setText(responseBody.getMessage());
                                        // A reply carrying the ten-minute notice keeps the button
                                        // on the dashboard label, so a repeat recharge cannot be
                                        // sent from this screen.
                                        if (responseBody.getMessage().equalsIgnoreCase("Please wait for 10 minutes to submit next receipt!")) {
                                            retryButton.setText("GO TO DASHBOARD");
                                        } else {
                                            retryButton.setText("retry");
                                            goToDashboardLayout.setVisibility(View.VISIBLE);
                                        }
                                }
                            }
                            // Hides the spinner once a recharge reply has been drawn.
                            loadingIndicator.hide();
                            viewLayout.setVisibility(View.VISIBLE);
                            resultStatusParent.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resends StaticUtility.serviceSaleRequest through serviceSale, handling the reply the same
     * way as the other sale retries.
     */
    private void retryServiceSale() {
        try {
            Log.d(logTag, "RETRY- serviceSale Request Body " + StaticUtility.serviceSaleRequest);
            ApiManager.getInstance(getActivity()).getApiRequests().serviceSale(StaticUtility.serviceSaleRequest,
                    new ResponseListener() {
                        @Override
                        public void onResponse(ResponseBody responseBody) {
                            int errorResponseCode;
                            if (responseBody.getStatus() == 1) {
                                statusImage.setImageResource(R.drawable.sucesses);
                                statusText.setText("Sale Successful");
                                statusMessage.setText("Your request was successfully submitted");
                                retryButton.setText("GO TO DASHBOARD");
                                backButton.setVisibility(View.INVISIBLE);
                            } else {
                                errorResponseCode = responseBody.getCode();
                                switch (errorResponseCode) {
                                    case 101:
                                        statusImage.setImageResource(R.drawable.rejected);
                                        statusText.setText("Sale Failed");
                                        // The server's failure text is shown as given, and the
                                        // button is set to lead to the dashboard.
                                        statusMessage.setText(responseBody.getMessage());
                                        retryButton.setText("GO TO DASHBOARD");
                                        break;
                                    case 403:
                                        statusImage.setImageResource(R.drawable.pending);
                                        statusText.setText("Sale Pending");
                                        statusMessage.setText("Your Request is Pending..!");
                                        retryButton.setText("GO TO DASHBOARD");
                                        break;
                                    default:
                                        statusImage.setImageResource(R.drawable.rejected);
                                        statusText.setText("Sale Failed");
                                        statusMessage.setText(responseBody.getMessage());
                                        // A matching ten-minute notice stops further resends. Any
                                        // other failure allows another retry and shows the
                                        // dashboard link.
                                        if (responseBody.getMessage().equalsIgnoreCase("Please wait for 10 minutes to submit next receipt!")) {
                                            retryButton.setText("GO TO DASHBOARD");
                                        } else {
                                            retryButton.setText("retry");
                                            goToDashboardLayout.setVisibility(View.VISIBLE);
                                        }
                                }
                            }
                            // Runs for each reply to the service sale, showing the updated result
                            // views.
                            loadingIndicator.hide();
                            viewLayout.setVisibility(View.VISIBLE);
                            resultStatusParent.setVisibility(View.VISIBLE);
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while sending the service sale are only printed, and the screen is
            // not redrawn.
            e.printStackTrace();
        }
    }
}
