/*
 * Binds collected products into the same collect layout that ApplyTeacherCollectAdp uses. The
 * public isEdit flag and each bean's isRemove drive the checkboxes, and both are read only when a
 * row binds.
 */
package com.galvania.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.CollectBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

/**
 * 收藏的商品：图片、名称、价格，已下架（selling 为 0）的商品标出；编辑状态（isEdit）下显示勾选框
 */
public class CollectAdapter extends BaseQuickAdapter<CollectBean> {
    public boolean isEdit = false;

    public CollectAdapter(Context context, List<CollectBean> data) {
        super(R.layout.item_collect_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean item) {
        helper.setVisible(R.id.collect_check, isEdit);
        ((CheckBox) helper.getView(R.id.collect_check)).setChecked(item.isRemove());
        ImageUtil.displayImage(mContext, (ImageView) helper.getView(R.id.collect_img), item.getThumbnail());
        helper.setText(R.id.collect_title, item.getName());
        // Shows the SKU price only, with no bargain-price check.
        helper.setText(R.id.collect_info, "¥" + item.getSkuPrice());
        // Only selling 0 gets the 已下架 label; every other value clears the text, so a recycled row
        // keeps no stale label.
        helper.setText(R.id.collect_state, item.getSelling() == 0 ? "已下架" : "");
    }
}
