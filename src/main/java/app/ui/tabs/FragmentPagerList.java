package app.ui.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import b.b.h0;
import b.b.i0;
import b.r.b.s;

import java.util.ArrayList;

/**
 * Fragments and titles sit in two parallel lists. addFragment appends to both, so index i in each
 * always refers to the same page.
 */
public class FragmentPagerList extends s {

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();


    public FragmentPagerList(@h0 FragmentManager fm) {
        super(fm);
    }


    @Override
    public int e() {
        return fragments.size();
    }

    @i0
    @Override
    public CharSequence g(int position) {
        return titles.get(position);
    }

    @h0
    @Override
    public Fragment v(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
