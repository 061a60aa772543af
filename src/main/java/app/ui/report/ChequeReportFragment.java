/*
 * Shows the cheque number, amount, date and bank stored in StaticUtility.modes, reading them once
 * in onCreateView. modes must be filled before the fragment is shown.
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

public class ChequeReportFragment extends Fragment {
    public TextView chequeNoText,chequeAmountText,chequeDateText,chequeBankText;
    public View rootView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the cheque dialog layout as this fragment's view, inflated without a parent.
        rootView = inflater.inflate(R.layout.dialog_cheque_ui,null,false);
        chequeAmountText = rootView.findViewById(R.id.cheque_amount);
        chequeDateText = rootView.findViewById(R.id.cheque_date);
        chequeNoText = rootView.findViewById(R.id.cheque_no);
        chequeBankText = rootView.findViewById(R.id.cheque_bank);
        // Each field is copied once from the shared modes object, so later changes to modes appear
        // only after the view is recreated.
        chequeAmountText.setText(StaticUtility.modes.getChequeAmo());
        chequeBankText.setText(StaticUtility.modes.getChequeBank());
        chequeDateText.setText(StaticUtility.modes.getChequeDate());
        chequeNoText.setText(StaticUtility.modes.getChequeNo());
        return  rootView;
    }
}
