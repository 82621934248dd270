/*
 * Builds one ViewPager card per LevelBean, inflating item_level fresh for each page rather than
 * reusing views. Each card shows the level's background image, its name and its yearly spending
 * threshold. The inflated view is both added to the container and returned as the page key, which
 * destroyItem and isViewFromObject rely on.
 */
package com.galvania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.galvania.R;
import com.galvania.bean.LevelBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class ViewPagerCardAdp extends PagerAdapter {

    private Context mContext;
    private List<LevelBean> data;

    public ViewPagerCardAdp(Context mContext, List<LevelBean> data) {
        this.mContext = mContext;
        this.data=data;
    }

    @Override
    public int getCount() {
        // The page count follows the list size at each call, so changes to the shared list need
        // notifyDataSetChanged before the pager sees them.
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, so the container adds the view with default layout params
        // rather than ones derived from it.
        View itemview = LayoutInflater.from(mContext).inflate(R.layout.item_level, null);
        ImageView imageView =(ImageView)itemview.findViewById(R.id.level_img);
        TextView level_vip =(TextView)itemview.findViewById(R.id.level_vip);
        TextView level_info =(TextView)itemview.findViewById(R.id.level_info);
        // The background image is loaded from getBackgroundUrl through ImageUtil.displayImagess.
        ImageUtil.displayImagess(mContext,imageView,data.get(position).getBackgroundUrl());
        level_vip.setText(data.get(position).getName());
        // Reads "spent at least N yuan within one year"; a consume amount of 5000 gives
        // "一年内消费满5000元".
        level_info.setText("一年内消费满"+data.get(position).getConsumeAmount()+"元");
        container.addView(itemview);
        return itemview;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the exact view returned by instantiateItem, so it does not depend on the list
        // still holding that position.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
