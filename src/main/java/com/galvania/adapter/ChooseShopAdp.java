/*
 * Lists self-pickup stores with name, address, business hours, distance, phone and picture, and a
 * tap on the phone field opens the dialer with that number. The class keeps its own Context from
 * the constructor, and this field hides the base class's mContext. Both the image loading and the
 * dial Intent therefore use the context that was passed in.
 */
package com.galvania.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.StoresSelfExtractionBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

/**
 * 选择商铺
 */
public class ChooseShopAdp extends BaseQuickAdapter<StoresSelfExtractionBean> {

    private Context mContext;

    public ChooseShopAdp(Context context, List<StoresSelfExtractionBean> arrayList) {
        super(R.layout.item_choose_shop, arrayList);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoresSelfExtractionBean shopBean) {
        helper.setText(R.id.choose_title, shopBean.getName());
        helper.setText(R.id.choose_info, shopBean.getAddress());
        helper.setText(R.id.choose_time, "营业时间： " + shopBean.getBusinessTime());
        helper.setText(R.id.choose_distance, shopBean.getDistince());
        helper.setText(R.id.choose_phone, shopBean.getPhone());
        ImageUtil.displayImagess(mContext, (ImageView) helper.getView(R.id.choose_shop), shopBean.getPicUrl());
        helper.getView(R.id.choose_phone).setOnClickListener(v -> {
            // A null or empty phone does nothing. FLAG_ACTIVITY_NEW_TASK lets the dialer start
            // even when the stored context is not an Activity.
            if (!TextUtils.isEmpty(shopBean.getPhone())){
            Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopBean.getPhone()));
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(mIntent);
            }
        });

    }
}
