/*
 * Restores the download button after its revert animation ends, resetting its background drawable
 * and putting back the label held by the callback it shares.
 */
package app.cashdeposit;

import com.brivitra.r_sales.R;

public class ButtonAnimationEndListener implements br.com.simplepass.loading_button_lib.interfaces.OnAnimationEndListener {
    public final ReceiptDownloadCallback callback;

    public ButtonAnimationEndListener(ReceiptDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd() {
        callback.button.setBackground(callback.fragment.getActivity().getResources().getDrawable(R.drawable.dash1));
        callback.button.setText(callback.label);
    }
}
