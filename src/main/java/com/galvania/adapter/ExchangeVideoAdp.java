/*
 * Binds exchanged-video records with title, category, exchange date and picture. A deleted marker
 * shows when deleted is 1, and in edit mode a checkbox shows each item's remove flag.
 */
package com.galvania.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.ExchangeVideoBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

/**
 * @文字类说明：兑换视频记录
 */

public class ExchangeVideoAdp extends BaseQuickAdapter<ExchangeVideoBean> {
    /**
     * Public edit switch read on every bind; callers set it and refresh to show or hide the
     * checkboxes.
     */
    public boolean isEdit = false;

    public ExchangeVideoAdp(List<ExchangeVideoBean> data) {
        super(R.layout.item_exchage_video_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeVideoBean item) {
        helper.setVisible(R.id.exchange_video_box, isEdit);
        ((ImageView)helper.getView(R.id.exchange_video_box)).setImageResource(item.isRemove()?R.drawable.check_true
                : R.drawable.check_false);
        helper.setText(R.id.exchange_video_title, item.getVideoTitle());
        helper.setText(R.id.exchange_video_scale, item.getCategoryTitle());
        helper.getView(R.id.item_exchange_video).setVisibility(item.getDeleted() == 1 ? View.VISIBLE : View.GONE);
        helper.setText(R.id.cexchange_video_sale, item.getExchangeDate());

        // Loading is skipped when the picture URL is null or empty.
        if (item.getVideoPic() != null && !"".equals(item.getVideoPic())) {
            ImageView img_vide = (ImageView) helper.getView(R.id.exchange_video_img);
            ImageUtil.displayImagess(mContext, img_vide, item.getVideoPic());
        }
    }
}
