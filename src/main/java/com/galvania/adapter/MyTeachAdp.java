/*
 * Binds the user's uploaded teaching videos with cover, title, category and date, then shows or
 * hides parts of the row by review status. Rows with status 3 get an update button that opens
 * UpdateVideoActivity for that video.
 */
package com.galvania.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.MyTeachBean;
import com.galvania.ui.me.makeup.UpdateVideoActivity;
import com.galvania.utils.ImageUtil;

import java.util.List;

/**
 * Description：我的教学
 */
public class MyTeachAdp extends BaseQuickAdapter<MyTeachBean> {

    public MyTeachAdp(List<MyTeachBean> data) {
        super(R.layout.item_my_teach, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeachBean item) {
        ImageUtil.displayImagess(mContext,((ImageView)helper.getView(R.id.my_teach_img)),item.getVideoPic());
        helper.setText(R.id.my_teach_title,item.getVideoTitle());
        helper.setText(R.id.my_teach_type,item.getCategoryTitle());
        helper.setText(R.id.my_teach_date,item.getCreateDate());
        helper.setText(R.id.my_teach_exchange,item.getCount()+"人兑换");
        helper.setText(R.id.my_teach_integral,item.getExchangeReward()+"积分");
        // Status 2 hides this label and shows the exchange count and reward points. Status 1 shows
        // "审核中". Any other value, 3 included, shows "审核未通过". Only 3 also shows the update button.
        helper.setText(R.id.my_teach_state,item.getStatus()==1?"审核中":"审核未通过");
        helper.setVisible(R.id.my_teach_state,item.getStatus()!=2);
        helper.setVisible(R.id.my_teach_update,item.getStatus()==3);
        helper.setVisible(R.id.my_teach_exchange,item.getStatus()==2);
        helper.setVisible(R.id.my_teach_integral,item.getStatus()==2);
        helper.setOnClickListener(R.id.my_teach_update, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity gets the video id under "id" and the fixed value 1 under "type".
                mContext.startActivity(new Intent(mContext, UpdateVideoActivity.class).putExtra("id",item.getId()).putExtra("type",1));
            }
        });
    }
}
