/*
 * Shows one party's full record. onCreateView inflates the layout, hides the content behind a
 * loading indicator and calls loadPartyDetails, whose asynchronous callback fills the text views
 * and list from the server payload and then reveals them. The number text views filled there are
 * state shared with the contact buttons. Each button plays a bounce animation and acts only when
 * it ends: it passes a number to launchDialerOrSms, or, for the chat button, goes through
 * checkContactPermission and openWhatsApp. openWhatsApp uses contactExists to choose between
 * opening a chat and offering to add the number as a contact.
 */
package app.partydetails;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.WRITE_CONTACTS;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.wang.avi.AVLoadingIndicatorView;
import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.allreports.party.PartyDetailRequest;
import com.brivitra.r_sales.models.allreports.party.Partydetail;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import app.api.ApiClient;
import app.api.ApiEndpoints;
import app.main.ui.view.report.list.LapuListAdapter;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class PartyDetailFragment  extends Fragment {


    public ImageView backButton;
    public ConstraintLayout scrollParent;
    /**
     * Filled from the response payload in loadPartyDetails; phoneNumberText, officeNoText and
     * whatsappNoText are also read back by the button listeners, so their current text is the
     * number that gets dialed, messaged or looked up.
     */
    public TextView partyName,serialNo,emailText,phoneNumberText,locationText,userNameText,categoryText,officeNoText,
            whatsappNoText,digitalMrText,overLimitText,ncpQtyLimitText, dealerText,engineerText,addressText,spareText;
    /**
     * Visible from onCreateView until the request settles; it is hidden on success, on network
     * failure and on a non-200 response.
     */
    public AVLoadingIndicatorView loadingIndicator;
    public RecyclerView itemList;
    public LinearLayout appBarLayout;
    /**
     * Kept as a field so the network callback, the listeners and the snackbars can reach views
     * after onCreateView has returned.
     */
    public View rootView ;
    public String logTag = "ViewDetails";

    public ImageView callButton;
    public ImageView whatsappCallButton;
    public ImageView tellCallButton;
    public ImageView messageButton;
    public ImageView whatsappMessageButton;
    public ImageView tellMessageButton;

    public ImageView whatsappButton;
    public int pageNumber = 1;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's params are not resolved against the
        // container; the view is returned at the end for the fragment to attach.
        rootView   = inflater.inflate(R.layout.fragment_full_party_details,
                null, false);

        scrollParent = rootView.findViewById(R.id.scroll_parent);

        backButton = rootView.findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation is handed to the host activity, which pops this fragment the
                // same way the system back key would.
                getActivity().onBackPressed();

            }
        });

        appBarLayout = rootView.findViewById(R.id.ll_app_bar);

        callButton = rootView.findViewById(R.id.call);
        whatsappCallButton = rootView.findViewById(R.id.what_call);
        tellCallButton = rootView.findViewById(R.id.tell_call);
        messageButton = rootView.findViewById(R.id.message);
        whatsappMessageButton = rootView.findViewById(R.id.what_message);
        tellMessageButton = rootView.findViewById(R.id.tell_message);
        whatsappButton = rootView.findViewById(R.id.whats_up);

        userNameText = rootView.findViewById(R.id.user_layout);
        categoryText = rootView.findViewById(R.id.category);

        phoneNumberText = rootView.findViewById(R.id.number);
        officeNoText = rootView.findViewById(R.id.off_no);
        whatsappNoText = rootView.findViewById(R.id.what_no);
        digitalMrText = rootView.findViewById(R.id.mr);
        overLimitText = rootView.findViewById(R.id.over_limit);
        ncpQtyLimitText = rootView.findViewById(R.id.ncp);
        dealerText = rootView.findViewById(R.id.dealer);
        engineerText = rootView.findViewById(R.id.eng);
        addressText = rootView.findViewById(R.id.address);


        itemList = rootView.findViewById(R.id.item_list);
        // The list stays invisible until the success path of loadPartyDetails has set its adapter
        // and makes it visible.
        itemList.setVisibility(View.INVISIBLE);
        partyName = rootView.findViewById(R.id.party);
        serialNo = rootView.findViewById(R.id.ser_no);
        locationText = rootView.findViewById(R.id.location);
        emailText = rootView.findViewById(R.id.gmail);
        loadingIndicator = rootView.findViewById(R.id.avi);
        // The indicator is the only thing shown while the request runs; every ending of the
        // callback hides it except the null-pointer path, which leaves the screen.
        loadingIndicator.setVisibility(View.VISIBLE);


        // Content and app bar are hidden so half-filled views are never shown; only a 200 response
        // with a payload reveals them.
        scrollParent.setVisibility(View.INVISIBLE);
        appBarLayout.setVisibility(View.INVISIBLE);

        // The request is enqueued before the listeners below are set, but its callback runs later
        // on the main thread, so all listeners are in place before any view is filled.
        loadPartyDetails();



        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached right after startAnimation, which is in time because
                // animation frames are only drawn on later passes; the action runs in
                // onAnimationEnd so the bounce finishes first.
                Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.bounce);
                callButton.startAnimation(animAnticipateOvershoot);
                animAnticipateOvershoot.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        // Only a completely empty text counts as no number; any other text, even
                        // spaces, is passed on as the number.
                        if (phoneNumberText.getText().toString().equalsIgnoreCase("")) {
                            Snackbar.make(rootView.findViewById(R.id.scroll_parent), "No Number Found", Snackbar.LENGTH_LONG).show();
                        }else {

                            // The "call" type makes launchDialerOrSms open the dialer with this
                            // number prefilled.
                            launchDialerOrSms(phoneNumberText.getText().toString(), "call");

                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        // This button dials the number from whatsappNoText through the normal dialer, using the
        // same launchDialerOrSms path as the plain call button.
        whatsappCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.bounce);
                whatsappCallButton.startAnimation(animAnticipateOvershoot);
                animAnticipateOvershoot.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (whatsappNoText.getText().toString().equalsIgnoreCase("")) {
                            Snackbar.make(rootView.findViewById(R.id.scroll_parent), "No Number Found", Snackbar.LENGTH_LONG).show();
                        }else {

                            launchDialerOrSms(whatsappNoText.getText().toString(), "call");

                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        // This button dials the office number from officeNoText.
        tellCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.bounce);
                tellCallButton.startAnimation(animAnticipateOvershoot);
                animAnticipateOvershoot.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (officeNoText.getText().toString().equalsIgnoreCase("")) {
                            Snackbar.make(rootView.findViewById(R.id.scroll_parent), "No Number Found", Snackbar.LENGTH_LONG).show();
                        }else {

                            launchDialerOrSms(officeNoText.getText().toString(), "call");

                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        // The "message" type makes launchDialerOrSms open an SMS compose screen for
        // phoneNumberText instead of the dialer.
        messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.bounce);
                messageButton.startAnimation(animAnticipateOvershoot);
                animAnticipateOvershoot.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        if (phoneNumberText.getText().toString().equalsIgnoreCase("")) {
                            Snackbar.make(rootView.findViewById(R.id.scroll_parent), "No Number Found", Snackbar.LENGTH_LONG).show();
                        }else {

                            launchDialerOrSms(phoneNumberText.getText().toString(), "message");

                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        // Sends an SMS to the number in whatsappNoText; the chat app path is used only by
        // whatsappButton.
        whatsappMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.bounce);
                whatsappMessageButton.startAnimation(animAnticipateOvershoot);
                animAnticipateOvershoot.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        if (whatsappNoText.getText().toString().equalsIgnoreCase("")) {
                            Snackbar.make(rootView.findViewById(R.id.scroll_parent), "No Number Found", Snackbar.LENGTH_LONG).show();
                        }else {

                            launchDialerOrSms(whatsappNoText.getText().toString(), "message");

                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });

        // Sends an SMS to the office number in officeNoText.
        tellMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.bounce);
                tellMessageButton.startAnimation(animAnticipateOvershoot);
                animAnticipateOvershoot.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        if (officeNoText.getText().toString().equalsIgnoreCase("")) {
                            Snackbar.make(rootView.findViewById(R.id.scroll_parent), "No Number Found", Snackbar.LENGTH_LONG).show();
                        }else {

                            launchDialerOrSms(officeNoText.getText().toString(), "message");

                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });

        // Unlike the other buttons, this one does not launch directly but checks the contacts
        // permissions first, because openWhatsApp queries the contacts.
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.bounce);
                whatsappButton.startAnimation(animAnticipateOvershoot);
                animAnticipateOvershoot.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        if (whatsappNoText.getText().toString().equalsIgnoreCase("")) {
                            Snackbar.make(rootView.findViewById(R.id.scroll_parent), "No Number Found", Snackbar.LENGTH_LONG).show();
                        }else {

                            // The number is not passed here; checkContactPermission and
                            // onRequestPermissionsResult both read whatsappNoText again when they
                            // call openWhatsApp.
                            checkContactPermission();

                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });


        return rootView;
    }


    /**
     * Any type other than "call", compared without case, builds an SMS intent. For example, number
     * 12345 with "call" gives tel:12345 and ACTION_DIAL, which only opens the dialer with the
     * number filled in, so no call permission is needed; with "message" it gives smsto:12345 for
     * ACTION_SENDTO.
     */
    public void launchDialerOrSms(String number,String type) {

        if (type.equalsIgnoreCase("call")) {
            String uri = "tel:" +number ;
            startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse(uri)));
        }else {
            String uri = "smsto:" +number ;
            startActivity(new Intent(Intent.ACTION_SENDTO,
                    Uri.parse(uri)));
        }
    }



    /**
     * Both READ_CONTACTS and WRITE_CONTACTS must be granted for the direct path; if either is
     * missing, both are requested together.
     */
    public void checkContactPermission() {
        Log.d(logTag, "enter in check permission method");
        int result1 = ContextCompat.checkSelfPermission(getActivity(), READ_CONTACTS);
        int result2 = ContextCompat.checkSelfPermission(getActivity(), WRITE_CONTACTS);

        if (result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED) {
            Log.d(logTag, "permission already granted");
            // Everything is already granted, so the chat flow starts at once with the current text
            // of whatsappNoText.
            openWhatsApp(rootView,whatsappNoText.getText().toString());

        }
        else {
            // Request code 456 is the value onRequestPermissionsResult compares against. The
            // request is made through the activity and its answer arrives asynchronously, so
            // nothing more happens in this method.
            ActivityCompat.requestPermissions(getActivity(), new String[]{READ_CONTACTS,WRITE_CONTACTS}, 456);
            Log.d(logTag, "onAnimationEnd .. requesting for permission");
        }
    }


    /**
     * The branch is chosen only by request code 456 and by the second entry of grantResults, which
     * is WRITE_CONTACTS given the array order in checkContactPermission. An empty result array,
     * for example from a cancelled dialog, goes to the else branch because the length is checked
     * before indexing. Both branches call openWhatsApp with the current number and differ only in
     * the toast shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(logTag, "enter in onRequestPermissionsResult");
        Log.d("check", "check"+requestCode+" "+grantResults.length);
        if (requestCode == 456 && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            Toast.makeText(getActivity(), "Permission Granted ", Toast.LENGTH_LONG).show();
            openWhatsApp(rootView,whatsappNoText.getText().toString());
            Log.d(logTag, "Permission Granted ");
        } else {
            Toast.makeText(getActivity(), "You need to give All Permission", Toast.LENGTH_LONG).show();
            openWhatsApp(rootView,whatsappNoText.getText().toString());
            Log.d(logTag, "Permission Granted ");
        }
    }



    // ============== Code used for checking the contact exist or not ======================== //

    public boolean contactExists(Context context, String number) {
        /// number is the phone number
        Uri lookupUri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number));
        // Only whether a row exists matters; these three columns are requested, but none of them
        // is read.
        String[] mPhoneNumberProjection = { ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME };
        // The number is URI-encoded before being appended as the last path segment, so characters
        // such as + or spaces reach the lookup intact. This query needs READ_CONTACTS, which the
        // button flow requests first.
        Cursor cur = context.getContentResolver().query(lookupUri, mPhoneNumberProjection, null, null, null);
        try {
            // moveToFirst returns true exactly when the lookup produced at least one row, which
            // means at least one contact has this number.
            if (cur.moveToFirst()) {
                return true;
            }
        } finally {
            // The finally block closes the cursor on the true return path as well as the false
            // one.
            if (cur != null)
                cur.close();
        }
        // Reached when the cursor has no rows, so openWhatsApp shows the add-contact dialog
        // instead.
        return false;
    }


    // Opens a WhatsApp chat if the number is a saved contact, otherwise offers to add it.
    public void openWhatsApp(View view, String number) {

        // The whole body is wrapped in a catch of NullPointerException, so a null from getContext,
        // getActivity or a missing dialog view ends the method silently with no message.
        try {
            // A null or empty number does nothing at all, with no toast or dialog.
            if (number != null && !number.equalsIgnoreCase("")) {

            // A saved contact leads straight to the chat; an unknown number leads to the
            // add-contact dialog.
            if (contactExists(getContext(), number)) {

                PackageManager packageManager = getActivity().getPackageManager();

                try {
                    String processedNo = "" + number;
                    // For number 12345 this gives smsto:12345?body=, a send intent with an empty
                    // message body.
                    String url = "smsto:" + processedNo + "?body=";
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    // Setting the package limits the intent to that single app, so if it is not
                    // installed, startActivity throws ActivityNotFoundException, which the catch
                    // turns into a toast.
                    intent.setPackage("com.whatsapp");

                    startActivity(intent);
                } catch (NullPointerException | ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "it may be you dont have whats app", Toast.LENGTH_LONG).show();
                }

            }else {


                // A new dialog is built on each call; the transparent window background lets the
                // layout's own shape show, and cancelable lets back or an outside tap close it.
                Toast.makeText(getActivity(), "Add Contact first.", Toast.LENGTH_LONG).show();
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(R.layout.dialog_add_to_contact_book);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);


                TextView numberText  = dialog.findViewById(R.id.number);
                Button addButton  = dialog.findViewById(R.id.add);
                ImageView cross  = dialog.findViewById(R.id.dismiss);
                // The dialog shows the text of whatsappNoText rather than the number parameter;
                // the shown callers always pass that same text.
                numberText.setText(whatsappNoText.getText().toString());
                dialog.show();
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the contacts insert screen opens, so it
                        // is not left behind when the user returns.
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                        // The insert screen opens with the phone field prefilled; the user still
                        // has to save the contact before the next tap on the chat button finds it.
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, whatsappNoText.getText().toString());
                        // Started through the activity with request code 100, so any result goes
                        // to the activity, not to this fragment.
                        getActivity().startActivityForResult(intent, 100);

                    }
                });

                cross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing the dialog only dismisses it; no contact is added and no chat is
                        // opened.
                        dialog.dismiss();
                    }
                });
            }
            }

            } catch (NullPointerException ignored){


        }

    }

    /**
     * Builds the request from StaticUtility.report_hash_id, enqueues it, and in the callback
     * either fills and reveals the screen, shows an error snackbar, or navigates back.
     */
    public void loadPartyDetails(){
        Log.d(logTag,
                "report_hash_id" +
                        "   " +
                        StaticUtility.report_hash_id);
        final PartyDetailRequest partyRequest = new PartyDetailRequest();
        // matches("") is true only for an empty string, so an empty hash id leaves the request's
        // hash id unset rather than setting it to empty.
        if (!StaticUtility.report_hash_id.matches("")) {
            partyRequest.setHashId(StaticUtility.report_hash_id);
        }
        try {

            Log.d(logTag, "retriveParty");
            final Call<Partydetail> viewDetailsApi;
            // The endpoint path constant is passed with the request body; enqueue returns at once
            // and one of the two callbacks runs later on the main thread.
            viewDetailsApi   = ApiClient.getService().getPartyDetail(partyRequest,ApiEndpoints.partiesGetRecord);
            viewDetailsApi.enqueue(new Callback<Partydetail>() {
                @Override
                public void onFailure(Call<Partydetail> call, Throwable throwable) {
                    // On network failure, the indicator is hidden but the content and app bar stay
                    // invisible, so only the snackbar and the back button remain usable.
                    loadingIndicator.setVisibility(View. INVISIBLE);
                    UtilityService.showSnackBarMsg(rootView,"Something went wrong!.");
                    Log.d(logTag, ""+ throwable.getMessage());
                }

                @Override
                public void onResponse(Call<Partydetail> call, Response<Partydetail> response) {

                    try {

                                    // Only status 200 counts as success; any other code, including
                                    // other 2xx codes, goes to the error branch.
                                    if (response.code() == 200) {
                                        // A 200 response without a payload sends the user back,
                                        // since there is nothing to show.
                                        if (response.body().getPayload() != null) {
                                            Log.d(logTag, ""+response.message());
                                            new Gson().toJson(StaticUtility.rechargeRequest);
                                            partyName.setText(response.body().getPayload().getName());
                                            serialNo.setText(response.body().getPayload().getSerialNo());
                                            emailText.setText(response.body().getPayload().getEmail());
                                            phoneNumberText.setText(response.body().getPayload().getPhoneNo());
                                            locationText.setText(response.body().getPayload().getBitName());
                                            userNameText.setText(response.body().getPayload().getUsername());
                                            categoryText.setText(response.body().getPayload().getCategoryName());
                                            officeNoText.setText(response.body().getPayload().getOfficeNo());
                                            whatsappNoText.setText(response.body().getPayload().getWhatsappNo());
                                            digitalMrText.setText(response.body().getPayload().getSendDigitalMr());
                                            overLimitText.setText(response.body().getPayload().getOverLimit());
                                            ncpQtyLimitText.setText(response.body().getPayload().getNcpQtyLimit());
                                            // A flag of "1", compared without case, shows Yes and
                                            // any other value shows No; a null flag throws and is
                                            // handled by the outer catch, which navigates back.
                                            if (response.body().getPayload().getWantToBeDealer().equalsIgnoreCase("1")) {
                                                dealerText.setText("Yes");
                                            }else {
                                                dealerText.setText("No");
                                            }
                                            if (response.body().getPayload().getWantToBeEngineer().equalsIgnoreCase("1")) {
                                                engineerText.setText("Yes");
                                            }else {
                                                engineerText.setText("No");
                                            }
                                            addressText.setText(response.body().getPayload().getAddress());


                                            // The adapter is set whenever lapus is non-null, even
                                            // if the list is empty; only a null list shows the
                                            // snackbar, and the rest of the screen is still
                                            // revealed.
                                            if (response.body().getPayload().getLapus()!= null) {
                                                LapuListAdapter adapter  = new
                                                        LapuListAdapter(
                                                        getActivity(),

                                                        response.body().getPayload().getLapus()    );

                                                itemList.setAdapter(adapter);
                                                itemList.setLayoutManager(new LinearLayoutManager(getActivity()));

                                            }
                                            else {

                                                Snackbar.make(rootView.findViewById(R.id.scroll_parent), "NO Lapu FOUND.",
                                                        Snackbar.LENGTH_LONG).show();
                                            }

                                            // Reveals everything hidden in onCreateView once all
                                            // fields are set, so the user never sees partially
                                            // filled text.
                                            loadingIndicator.setVisibility(View. INVISIBLE);
                                            scrollParent.setVisibility(View.VISIBLE);
                                            itemList.setVisibility(View.VISIBLE);


                                            scrollParent.setVisibility(View.VISIBLE);
                                            appBarLayout.setVisibility(View.VISIBLE);

                                        } else {

                                            // getActivity is called without a null check here; if
                                            // the fragment is already detached, the resulting
                                            // exception is caught below.
                                            getActivity().onBackPressed();
                                        }

                                    }
                                    else {
                                        try {
                                            // The error body is expected to be JSON with a message
                                            // field, which is only logged. Any read or parse
                                            // failure is caught, so the snackbar below is still
                                            // shown.
                                            String json = response.errorBody().string();
                                            JSONObject jObjAll = new JSONObject(json);
                                            Log.d(logTag, "message" + jObjAll.getString("message"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        loadingIndicator.setVisibility(View. INVISIBLE);
                                        // As with a network failure, the content stays hidden and
                                        // only the indicator is removed.
                                        UtilityService.showSnackBarMsg(rootView,"Something went wrong!.");

                                    }

                    } catch ( NullPointerException ig){
                        // getActivity is null once the fragment is detached, for example if the
                        // user left before the response arrived, so back navigation is skipped
                        // then.
                        if (getActivity() != null) {
                            getActivity().onBackPressed();
                        }
                    }

                }

            });

        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the call reach here; they are
            // printed and the loading indicator stays visible.
            e.printStackTrace();

        }

    }
}
