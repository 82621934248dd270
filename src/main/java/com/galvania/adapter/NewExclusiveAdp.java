/*
 * Binds new-user exclusive product rows with image, name, the new price, and the market price
 * struck through.
 */
package com.galvania.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.SearchResultsBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

/**
 * Description：新人专享list
 */
public class NewExclusiveAdp extends BaseQuickAdapter<SearchResultsBean> {


    public NewExclusiveAdp(List<SearchResultsBean> data) {
        super(R.layout.item_new_exclusive_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultsBean item) {
        ImageUtil.displayImage(mContext,(ImageView) helper.getView(R.id.iv_item_new_exclusive_iamge),item.getThumbnail());
        helper.setText(R.id.tv_item_new_exclusive_title,item.getName());
        // Prices are shown as received with "¥ " in front, so a null price shows "¥ null". Because
        // the strike flag below is ORed in, binding the same recycled view again leaves the flag
        // set once.
        helper.setText(R.id.tv_item_new_exclusive_price, "¥ "+item.getNewPrice());
        // The market price is drawn struck through by the next statement. setPaintFlags adds to
        // the view's existing paint flags.
        helper.setText(R.id.tv_item_new_exclusive_old_price,"¥ "+item.getMarketPrice());
        ((TextView) helper.getView(R.id.tv_item_new_exclusive_old_price)).setPaintFlags(((TextView) helper.getView(R.id.tv_item_new_exclusive_old_price)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
