/*
 * Shows one cash deposit's details. onCreateView binds the views, shows a loader, hides the
 * content and requests the record whose id is in StaticUtility.viewCashDepositDetailId. The
 * response handler parses the payload into cashDepositDetails, fills the text fields, starts the
 * receipt image load and reveals the content. Tapping download animates the button and fetches the
 * receipt through its own Retrofit instance. ReceiptDownloadCallback takes the body, calls back
 * into saveReceipt to write it to external storage, then reverts the button. cashDepositDetails is
 * the state shared between the load and the download click.
 */
package app.cashdeposit;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.models.cashdeposit.cashdepositdetails.CashDepositDetailsResponce;
import com.brivitra.r_sales.utility.EnglishNumberToWords;
import com.brivitra.r_sales.utility.StaticUtility;
import com.brivitra.r_sales.utility.UtilityService;

import com.bumptech.glide.request.target.CustomTarget;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.api.ApiClientHolder;
import app.api.ResponseListener;
import app.api.SalesApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import retrofit2.Retrofit;

import okhttp3.ResponseBody;

/*
    purposes:-
        It is use for show current Cash Deposit data in details.
    Flow:-
        on Creating fragment instance Matching all fields of layout.
*/
public class CashDepositDetailsFragment extends Fragment implements View.OnClickListener{
    /**
     * Views are bound in onCreateView from fragment_cash_deposit_details; detailsScrollView stays hidden
     * until a successful load fills the fields.
     */
    public NestedScrollView detailsScrollView;
    public ImageView backButton;
    public ImageView cashIcon;
    public TextView firmUserText;
    public TextView dateText;
    public TextView bankText;
    public TextView accountNoText;
    public TextView bitText;
    public TextView amountText;
    public TextView remarkText;
    public TextView denominationsText;
    public TextView amountWordsText;
    public TextView totalDenoAmountText;
    public CircularProgressButton downloadButton;
    public ImageView receiptImage;
    public LinearLayout receiptLayout;

    /**
     * Root of the inflated layout; every view field below is looked up from it.
     */
    public View rootView;
    /**
     * Loader created in onCreateView and dismissed by the API response handler on success or on a
     * non-1 status.
     */
    public Dialog loaderDialog;
    /**
     * Stays null until a response with status 1 is parsed; the download click reads its date and
     * receipt image URL.
     */
    public CashDepositDetailsResponce cashDepositDetails;

    /*
    Method Used to :- Called to have the fragment instantiate its user interface view.
    Parameters:-
        @NonNull LayoutInflater, inflater, @Nullable ViewGroup, container, @Nullable Bundle, savedInstanceState
    Return:-
        Return the View for the fragment's UI.
    */
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The layout is not attached to the container here; the fragment manager adds the returned
        // view itself.
        rootView = inflater.inflate(R.layout.fragment_cash_deposit_details, null, false);

        detailsScrollView = rootView.findViewById(R.id.details_scrool);
        backButton = rootView.findViewById(R.id.iv_navigation_back);
        cashIcon = rootView.findViewById(R.id.iv_cash_icon);
        firmUserText = rootView.findViewById(R.id.tv_firm_user);
        dateText = rootView.findViewById(R.id.tv_date);
        bankText = rootView.findViewById(R.id.tv_bank);
        accountNoText = rootView.findViewById(R.id.tv_ac_no);
        bitText = rootView.findViewById(R.id.tv_bit);
        amountText = rootView.findViewById(R.id.tv_amount);
        remarkText = rootView.findViewById(R.id.tv_remark);
        denominationsText = rootView.findViewById(R.id.deno);
        amountWordsText = rootView.findViewById(R.id.tv_amount_word);
        totalDenoAmountText = rootView.findViewById(R.id.tv_total_deno_amount);
        downloadButton = rootView.findViewById(R.id.btn_download_receipt);
        receiptImage = rootView.findViewById(R.id.iv_receipt_img);
        receiptLayout = rootView.findViewById(R.id.view_receipt);

        backButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);

        // The loader shows and the content is hidden before the request starts, so no empty fields
        // are visible while waiting.
        loaderDialog = UtilityService.showLoader(getContext());
        loaderDialog.show();
        detailsScrollView.setVisibility(View.GONE);

        // The id must already be stored in StaticUtility by whoever opened this fragment; it is
        // sent as edit_id.
        loadCashDepositDetails(StaticUtility.viewCashDepositDetailId);

        return rootView;
    }

    /*
    Method Used to :- Handles the clicks of the bound views.
    Parameters:-
        View, view
    Passing Method:-
        Method calling by system and which id to click that part will be work.
    */
    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_download_receipt:
                // The background and text are set before startAnimation so the button looks the
                // same after revert, where ButtonAnimationEndListener applies the same drawable
                // and the label passed below.
                downloadButton.setBackground(getActivity().getResources().getDrawable(R.drawable.dash1));
                downloadButton.setText("Download");

                downloadButton.startAnimation();

                // The deposit date is passed as receiptNo, so it becomes the saved file's name,
                // for example "<date>.jpeg".
                String date = cashDepositDetails.getPayload().getDate();
                downloadReceipt(cashDepositDetails.getPayload().getReceiptImage(), date, downloadButton, "Download");
                break;
            case R.id.iv_navigation_back:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    /*
    Method Used to :- Loads the cash deposit details from the api and fills the views.
    Parameters:-
        String, id
    */
    private void loadCashDepositDetails(String id) {
        // The request body is a single JSON property, edit_id, holding the selected deposit's id.
        JsonObject params = new JsonObject();
        params.addProperty("edit_id", id);

        try {
            ApiClientHolder.getInstance(getActivity()).getApiClient().getCashDepositDetails(params, new ResponseListener() {
                @Override
                public void onResponse(com.brivitra.r_sales.models.api.ResponseBody responseBody) {
                    // The response can arrive after the fragment has left its activity; touching
                    // views or showing a Toast then would need a context that is gone, so the
                    // handler returns.
                    if (getActivity() == null) {
                        return;
                    }
                    // Status 1 means success; any other status shows the server's message and
                    // leaves the content hidden.
                    if(responseBody.getStatus()==1) {
                        // The generic response object is serialised back to JSON and parsed again
                        // to get the typed CashDepositDetailsResponce model.
                        Gson jsonParser = new Gson();
                        String res = jsonParser.toJson(responseBody.getObject());
                        cashDepositDetails = jsonParser.fromJson(res, CashDepositDetailsResponce.class);

                        // Date
                        dateText.setText(cashDepositDetails.getPayload().getDate());
                        //Added By
                        firmUserText.setText(cashDepositDetails.getPayload().getAddedByDisplay());
                        //Bit Name
                        bitText.setText(cashDepositDetails.getPayload().getBitName());
                        // Amount
                        amountText.setText(cashDepositDetails.getPayload().getAmount());
                        // Bank Name
                        bankText.setText(String.format("%s", cashDepositDetails.getPayload().getBankName()));
                        // A/C No
                        accountNoText.setText(String.format("A/C No. - %s", cashDepositDetails.getPayload().getAccountNo()));
                        // Remark
                        remarkText.setText(cashDepositDetails.getPayload().getRemark());
                        // Set Receipt Image
                        showReceiptImage(cashDepositDetails.getPayload().getReceiptImage());
                        // Total Denomination Amount
                        totalDenoAmountText.setText(cashDepositDetails.getPayload().getAmount());
                        // Total Denomination Amount In Words
                        amountWordsText.setText(String.format("%s Only", EnglishNumberToWords.convert(Float.parseFloat(cashDepositDetails.getPayload().getAmount()))));
                        // Denominations
                        String denominations = "";
                        // Each denomination adds a line of the form amount x qty = total. For
                        // example, amount "500" and qty "4" give "\n500  x  4   = 2000". Because
                        // every line starts with a newline, the text begins with a blank line.
                        for (int i = 0; i < cashDepositDetails.getPayload().getDenominations().size(); i++) {
                            // An entry whose qty or amount is not an integer is skipped; its stack
                            // trace is printed and the loop moves on to the next entry.
                            try {
                                int total = Integer.parseInt(cashDepositDetails.getPayload().getDenominations().get(i).getQty()) * Integer.parseInt(cashDepositDetails.getPayload().getDenominations().get(i).getAmount());

                                denominations = denominations + "\n" + cashDepositDetails.getPayload().getDenominations().get(i).getAmount() + "  x  " + cashDepositDetails.getPayload().getDenominations().get(i).getQty() + "   = " + total;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        denominationsText.setText(denominations);

                        // The content becomes visible only after every field is filled, and only
                        // then is the loader dismissed.
                        detailsScrollView.setVisibility(View.VISIBLE);

                        loaderDialog.dismiss();
                    } else {
                        loaderDialog.dismiss();
                        Toast.makeText(getActivity(),responseBody.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) { e.printStackTrace(); }
    }

    private void showReceiptImage(final String imageUrl) {
        // The receipt section stays hidden until Glide delivers the image, so a failed or empty
        // URL leaves it hidden.
        receiptLayout.setVisibility(View.GONE);

        try {
            // The same URL is requested as both the thumbnail and the full image; onResourceReady
            // sets the drawable and reveals the section.
            com.bumptech.glide.Glide.with(getActivity()).load(imageUrl).thumbnail(com.bumptech.glide.Glide.with(getActivity()).load(imageUrl)).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    receiptImage.setImageDrawable(resource);

                    receiptLayout.setVisibility(View.VISIBLE);
                }

                // The drawable is not cleared from the ImageView when Glide clears the target.
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) { /** Ignored **/ }
            });
        }
        catch (Exception e)
        {e.printStackTrace();}
    }

    private void downloadReceipt(String imageUrl, String receiptNo, CircularProgressButton button, String buttonText) {
        // A separate Retrofit client on StaticUtility.HOST_NAME with no converter, so downloadFile
        // hands back the raw OkHttp body.
        SalesApi builder = new Retrofit.Builder().baseUrl(StaticUtility.HOST_NAME)
                .build()
                .create(SalesApi.class);

        retrofit2.Call<ResponseBody> callback = builder.downloadFile(imageUrl);

        // The download runs asynchronously; the callback writes the file and reverts the button
        // once it finishes or fails.
        callback.enqueue(new ReceiptDownloadCallback(this, receiptNo, button, buttonText));
    }

    /**
     * Static entry point so ReceiptDownloadCallback can reach the private writer on the fragment
     * it holds.
     */
    public static boolean saveReceipt(final CashDepositDetailsFragment fragment, final ResponseBody body, final String receiptNo) {
        return fragment.writeReceiptFile(body, receiptNo);
    }

    // Writes the downloaded receipt into the receipts folder, returns true on success.
    private boolean writeReceiptFile(ResponseBody body, String receiptNo) {
        try {
            // The receipts folder sits under the external storage root, matching the path shown in
            // the success Toast.
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExampleCo/Receipts";

            File imageFile = new File(filePath);

            // The folder chain is created only when missing; an existing folder is reused.
            if (!imageFile.exists()){
                imageFile.mkdirs();
            }

            // The name is receiptNo plus ".jpeg", so receiptNo "R1" gives
            // ".../ExampleCo/Receipts/R1.jpeg", and a second download with the same receiptNo
            // overwrites that file.
            String fileName = "/" + receiptNo + ".jpeg";
            imageFile = new File(filePath + fileName);

            if (!imageFile.exists()) {
                try {
                    // A failure to create the file is only logged; FileOutputStream below then
                    // either creates the file or throws, which returns false.
                    imageFile.createNewFile();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                // The body is copied in chunks of up to 4896 bytes, with no need to hold the whole
                // image in memory.
                byte[] fileReader = new byte[4896];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(imageFile);

                while (true) {
                    // read returns the number of bytes filled, from 1 up to the buffer size, or -1
                    // at end of stream, which ends the loop.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    // Only the bytes read in this pass are written, so a short final chunk does
                    // not write stale buffer data.
                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();

                // The result is decided here, but the finally block still runs; if a close there
                // throws an IOException, it replaces this return and the outer catch yields false.
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // The streams are closed in the finally block whether copying succeeded or failed;
                // either may be null if opening them threw.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }

        } catch (IOException e) {
            // This handles IOException thrown by the closes in the finally block.
            return false;
        }
    }
}
