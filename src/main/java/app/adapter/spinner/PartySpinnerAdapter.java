/*
 * Feeds a list of party name strings to a spinner or similar AdapterView. For each position it
 * builds one row from item_party_spiner and puts the name at that position into the row's
 * partyName text view.
 */
package app.adapter.spinner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivitra.r_sales.R;

import java.util.List;

public class PartySpinnerAdapter extends BaseAdapter {
  public Activity activity;
  public List<String> partyNames;
  public LayoutInflater inflater;


  public PartySpinnerAdapter(Activity activity, List<String> partyNames) {
    this.activity = activity;
    this.partyNames = partyNames;
    inflater = LayoutInflater.from(activity);
  }

  @Override
  public int getCount() {
    // The row count always equals the current size of the list given to the constructor.
    return partyNames.size();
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
    // Each call inflates a fresh row with no parent and ignores the recycled view argument, so no
    // row is reused.
    view1 = inflater.inflate(R.layout.item_party_spiner, null);
    TextView partyName = (TextView) view1.findViewById(R.id.partyName);
    partyName.setText(partyNames.get(position));
    return view1;
  }
}
