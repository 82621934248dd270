/*
 * Binds makeup tutorial videos to cards showing the author's nickname, the title, the exchange
 * price or 免费, the exchange count, the cover image and a circular avatar. The title is also
 * written to the log on each bind.
 */
package com.galvania.adapter;

import android.util.Log;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.TopMakeupTutorialBean;
import com.galvania.tools.MyImageLoader;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class MakeupTutorialAdp extends BaseQuickAdapter<TopMakeupTutorialBean> {
    public MakeupTutorialAdp(List<TopMakeupTutorialBean> data) {
        super(R.layout.item_makeup_tutorial_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopMakeupTutorialBean item) {
        helper.setText(R.id.item_makeup_tutorial_name,item.getNickName());
        Log.i("yunli",item.getVideoTitle());
        helper.setText(R.id.item_makeup_tutorial_describe,item.getVideoTitle());
        // The reward string is parsed as a float, so "0" and "0.00" both show 免费. A non-numeric
        // string makes Float.valueOf throw NumberFormatException.
        if(Float.valueOf(item.getExchangeReward())==0){
            helper.setText(R.id.item_makeup_tutorial_integral_numb,"免费");
        }else{
            // Price type 1 adds the 积分 unit and any other type adds 元, so "50" with type 1 shows
            // "50积分".
            helper.setText(R.id.item_makeup_tutorial_integral_numb,item.getExchangeReward()+(item.getPriceType()==1?"积分":"元"));
        }
        helper.setText(R.id.item_makeup_tutorial_confirmed,item.getCount()+"人兑换");
        // The cover is loaded through MyImageLoader with zhanwei as the placeholder image.
        MyImageLoader.Companion.get().displayImage(mContext, item.getVideoPic(), helper.getView(R.id.item_makeup_tutorial_bg_image), R.drawable.zhanwei);
        ImageUtil.displayCircleImg(mContext,helper.getView(R.id.item_makeup_tutorial_heard_image),item.getAvatar());
    }
}
