package app.cashdeposit;

import com.brivitra.r_sales.R;

public class ButtonAnimationEndListener implements c.a.a.a.g.b_2 {
    public final ReceiptDownloadCallback callback;

    public ButtonAnimationEndListener(ReceiptDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        // Restores the drawable set in onClick and the label carried by the callback.
        callback.button.setBackground(callback.fragment.q().getResources().getDrawable(R.drawable.dash1));
        callback.button.setText(callback.label);
    }
}
