/*
 * Passes null layout params, so images keep the size from the layout, and sets mContext from the
 * caller's context.
 */
package com.galvania.adapter;

import android.content.Context;

import com.galvania.model.bean.ProductBean;

import java.util.List;

/**
 * 分类商品的两列网格，卡片与 ActiveAdp 相同
 */
public class ClassifyTwoAdp extends ActiveAdp {

    public ClassifyTwoAdp(Context context, List<ProductBean> data) {
        super(data, null);
        mContext = context;
    }
}
