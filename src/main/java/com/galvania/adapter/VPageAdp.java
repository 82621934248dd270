/*
 * Pages a fixed list of prebuilt views through a ViewPager, adding and removing the same view
 * objects by position. Each view serves as its own page key.
 */
package com.galvania.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class VPageAdp extends PagerAdapter {
    List<View> viewLists;


    public VPageAdp(List<View> ViewLists) {
        this.viewLists = ViewLists;
    }

    public int getCount() {
        return viewLists.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks the view up by position rather than using the object passed in, so the list must
        // not change while pages are attached.
        container.removeView(viewLists.get(position));
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // Inserts at child index 0 and returns the view itself, which isViewFromObject then
        // matches by identity.
        container.addView(viewLists.get(position), 0);
        return viewLists.get(position);
    }
}
