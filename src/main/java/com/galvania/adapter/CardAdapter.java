/*
 * Package-private adapter whose items are image strings. Each bind hands one to
 * ImageUtil.displayImagess for the row's ImageView, and no other row state is kept.
 */
package com.galvania.adapter;

import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.utils.ImageUtil;

import java.util.List;

class CardAdapter extends BaseQuickAdapter<String> {

    public CardAdapter(List<String> data) {
        super(R.layout.view_card_item,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.getView(R.id.imageView);
        ImageUtil.displayImagess(mContext,imageView,item);
    }


}
