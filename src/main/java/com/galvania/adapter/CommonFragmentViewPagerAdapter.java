package com.galvania.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a fixed fragment list. The page index equals the list index.
 */
public class CommonFragmentViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<Fragment>();


    public CommonFragmentViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments){
        super(fm);
        // Copies into the adapter's own list, so later changes to the caller's list leave the
        // pages unchanged.
        for (Fragment fragment:fragments) {
            this.fragments.add(fragment);
        }
    }

    public CommonFragmentViewPagerAdapter(FragmentManager fm, Fragment... param) {
        super(fm);
        for (int index = 0, m = param.length; index < m; index++) {
            fragments.add(param[index]);
        }
    }

    @Override
    public Fragment getItem(int index) {
        return fragments.get(index);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
