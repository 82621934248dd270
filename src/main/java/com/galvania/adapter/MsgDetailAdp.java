/*
 * Binds message-detail rows with title, time and an unread dot shown only when the read flag is 0,
 * plus an icon chosen once per adapter from the constructor's type.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.MsgDetailBean;

import java.util.List;

/**
 * Description：消息详情
 */
public class MsgDetailAdp extends BaseQuickAdapter<MsgDetailBean> {

    private int type;

    public MsgDetailAdp(List<MsgDetailBean> data, int type) {
        super(R.layout.item_msg_detail, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgDetailBean item) {
        // Types 1, 2 and 3 each pick their own icon; any other value, 0 included, falls back to
        // me_inform.
        helper.setBackgroundRes(R.id.msg_detail_img,type==1?R.drawable.me_xitong:
                (type==2?R.drawable.me_tongzhi:(type==3?R.drawable.me_shoucang:R.drawable.me_inform)));
        helper.setText(R.id.msg_detail_title,item.getTitle());
        helper.setText(R.id.msg_detail_time,item.getTime());
        helper.setVisible(R.id.msg_detail_not_read,item.getIfRead()==0);
    }
}
