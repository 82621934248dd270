/*
 * Pages through a list of image URLs, one page per URL. Each page is inflated when the pager asks
 * for it, loads its image through ImageUtil.displayImagess and is added to the container. The page
 * view itself is returned as the key, which is why isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.galvania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.galvania.R;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class OnDiaplayCardAdp extends PagerAdapter {
    private Context mContext;
    private List<String>data;
    public OnDiaplayCardAdp(Context context, List<String>data){
        this.mContext = context;
        this.data = data;

    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_ondiapaly_card_layout, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.level_img);
        ImageUtil.displayImagess(mContext, imageView, data.get(position));
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
