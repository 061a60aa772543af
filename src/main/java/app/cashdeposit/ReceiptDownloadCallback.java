/*
 * Retrofit callback for the receipt download. On a response it has the fragment write the body to
 * the receipts file and shows a Toast for success or failure. On a network failure it shows an
 * error Toast. In every case it stops the button animation and reverts it, using a
 * ButtonAnimationEndListener that reads button, fragment and label back from this object.
 */
package app.cashdeposit;

import android.widget.Toast;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Call;

import okhttp3.ResponseBody;

public class ReceiptDownloadCallback implements Callback<ResponseBody> {
    public final CircularProgressButton button;
    public final CashDepositDetailsFragment fragment;
    public final String fileName;
    public final String label;

    // Constructor
    public ReceiptDownloadCallback(CashDepositDetailsFragment fragment, String fileName, CircularProgressButton button, String label) {
        this.fragment = fragment;
        this.fileName = fileName;
        this.button = button;
        this.label = label;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure means no body exists, so nothing is written.
        Toast.makeText(fragment.getActivity(), "Something went wrong, Download was failed.", Toast.LENGTH_LONG).show();
        button.stopAnimation();
        button.revertAnimation(new ButtonAnimationEndListener(this));
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The body is written whatever the HTTP status is, and a false result from the writer only
        // changes which Toast appears.
        boolean writtenToFile = CashDepositDetailsFragment.saveReceipt(fragment, response.body(), fileName);
        if (writtenToFile) {
            Toast.makeText(fragment.getActivity(), "Download Successful \n/storage/emulated/0/ExampleCo/Receipts", Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(fragment.getActivity(), "Download was Failed...", Toast.LENGTH_LONG).show();
        }
        // Both paths end the same way: stop the progress animation, then revert the button so the
        // listener restores its label.
        button.stopAnimation();
        button.revertAnimation(new ButtonAnimationEndListener(this));
    }

}
