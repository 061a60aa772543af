/*
 * Shows box items in a list: onCreateView only inflates the layout, and onViewCreated then finds
 * the list view and binds an OduBoxAdapter to the static OduDetails.boxItems data.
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

import app.adapter.odu.OduBoxAdapter;

public class BoxListFragment extends Fragment {
    public ListView boxList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View r =inflater.inflate(R.layout.fragment_odu_boxes, container,false);
        return r;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boxList = view.findViewById(R.id.lv_boxes_list);
        OduBoxAdapter adapter = new OduBoxAdapter(this.getActivity(), OduDetails.boxItems);
        boxList.setAdapter(adapter);
    }
}
