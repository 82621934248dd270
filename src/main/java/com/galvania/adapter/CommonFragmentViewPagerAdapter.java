package com.galvania.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a fragment list. The page index equals the list index.
 */
public class CommonFragmentViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<Fragment>();


    public CommonFragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments){
        super(fm);
        // Pages the caller's own list, so a caller that adds pages later calls
        // notifyDataSetChanged() and the pager shows them.
        this.fragments = fragments;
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
