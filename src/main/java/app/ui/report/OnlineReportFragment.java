/*
 * Shows the online transaction id, amount, bank and date held in StaticUtility.modes, which must
 * be set before this view is created.
 */
package app.ui.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.r_sales.R;
import com.brivitra.r_sales.utility.StaticUtility;

public class OnlineReportFragment extends Fragment {
    public TextView onlineTranIdText,onlineAmountText,onlineDateText,onlineBankText;
    public View rootView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment machinery attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_view_online_report,null,false);
        onlineTranIdText = rootView.findViewById(R.id.online_tran_id);
        onlineAmountText = rootView.findViewById(R.id.online_amount);
        onlineBankText = rootView.findViewById(R.id.online_bank);
        onlineDateText = rootView.findViewById(R.id.online_date);
        // Each text view receives one field of the shared modes object, copied once at creation,
        // so later changes to modes appear only after the view is recreated.
        onlineTranIdText.setText(StaticUtility.modes.getOnline_tran_id());
        onlineAmountText.setText(StaticUtility.modes.getOnlineAmo());
        onlineBankText.setText(StaticUtility.modes.getOnlineBank());
        onlineDateText.setText(StaticUtility.modes.getOnlineDate());
        return  rootView;
    }
}
