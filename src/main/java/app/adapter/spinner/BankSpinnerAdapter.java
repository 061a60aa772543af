/*
 * Feeds a list of bank name strings to a spinner or similar AdapterView. For each position it
 * builds one row from item_bank_spiner and puts the name at that position into the row's
 * spinner_bankName text view.
 */
package app.adapter.spinner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivitra.r_sales.R;

import java.util.ArrayList;

public class BankSpinnerAdapter extends BaseAdapter {
  public Activity activity;
  public ArrayList<String> bankNames;
  public LayoutInflater inflater;


  public BankSpinnerAdapter(Activity activity, ArrayList<String> bankNames) {
    this.activity = activity;
    this.bankNames = bankNames;
    inflater = LayoutInflater.from(activity);
  }

  @Override
  public int getCount() {
    // The row count always equals the current size of the list passed to the constructor.
    return bankNames.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(final int position, View view, ViewGroup parent) {

    View view1;
    // A new row is inflated on every call and the recycled view argument is not used. Passing null
    // as the parent attaches the row to nothing.
    view1 = inflater.inflate(R.layout.item_bank_spiner, null);
    TextView bankName = (TextView) view1.findViewById(R.id.spinner_bankName);
    bankName.setText(bankNames.get(position));
    return view1;
  }
}
