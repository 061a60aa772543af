/*
 * Shows accessory items in a list: onCreateView only inflates the layout, and onViewCreated then
 * finds the list view and binds an OduAccessoryAdapter to the static OduDetails.accessoryItems
 * data.
 */
package odu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.r_sales.R;

import app.adapter.odu.OduAccessoryAdapter;

public class AccessoryListFragment extends Fragment {
    public ListView accessoryList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_odu_accessory,container,false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        accessoryList = view.findViewById(R.id.lv_accessory_list);
        // Binding is done in onViewCreated, after inflation, so the list view already exists; the
        // adapter gets the hosting activity as its context.
        OduAccessoryAdapter adapter = new OduAccessoryAdapter(this.getActivity(), OduDetails.accessoryItems);
        accessoryList.setAdapter(adapter);
    }
}
