package app.cashdeposit;

import android.widget.Toast;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import o.d_2;
import o.m_2;
import o.b_2;

import okhttp3.ResponseBody;

public class ReceiptDownloadCallback implements d_2<ResponseBody> {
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
    public void a(b_2<ResponseBody> call, Throwable t) {
        Toast.makeText(fragment.q(), "Something went wrong, Download was failed.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void b(b_2<ResponseBody> call, m_2<ResponseBody> response) {
        // fileName is the deposit date passed in from onClick, used as the file's base name.
        boolean writtenToFile = CashDepositDetailsFragment.saveReceipt(fragment, response.a(), fileName);
        if (writtenToFile) {
            // This path must match the folder built in writeReceiptFile.
            Toast.makeText(fragment.q(), "Download Successful \n/storage/emulated/0/ExampleCo/Receipts", Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(fragment.q(), "Download was Failed...", Toast.LENGTH_LONG).show();
        }
        // The button is reset after the toast whether or not the file was written.
        button.s();
        button.n(new ButtonAnimationEndListener(this));
    }

}
