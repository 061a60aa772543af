/*
 * Shows the address details layout as the "Address" tab page in ProfileDetailsFragment's pager.
 */
package app.profile.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brivitra.r_sales.R;

public class AddressDetailsFragment extends Fragment {

    public View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_address_details,container,false);
        return rootView;
    }
}
