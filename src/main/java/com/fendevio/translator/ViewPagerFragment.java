/*
 * Feeds a pager with fragments and their tab titles, held in two parallel lists that addFragment
 * fills before the pager is shown.
 */
package com.fendevio.translator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragment extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    @Override
    public int getCount() {
        // The page count comes from the titles list, which addFragment keeps the same length as
        // the fragments list.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        // Both lists grow together, so one index gives a fragment and its matching title.
        fragments.add(fragment);
        titles.add(title);
    }

    public ViewPagerFragment(FragmentManager fm) {
        super(fm);
    }
}
