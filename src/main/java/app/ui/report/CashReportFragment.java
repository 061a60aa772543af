/*
 * Shows the cash denomination text and total amount held in the shared StaticUtility.modes, which
 * must be set before this view is created.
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

public class CashReportFragment extends Fragment {
    public TextView totalDenoText,denoText;
    public View rootView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_view_cash_report,null,false);
        denoText = rootView.findViewById(R.id.deno);
        totalDenoText = rootView.findViewById(R.id.total_deno_amount);
        // Both values are copied once from the shared modes object when the view is built, so
        // later changes to modes do not appear here.
        denoText.setText(StaticUtility.modes.getDeno());
       totalDenoText.setText(StaticUtility.modes.getTotal_deno_amo());
        return  rootView;
    }
}
