/*
 * Binds product rows onto the confirm-order child layout, filling image, name, attributes, price
 * and a count taken from outStock, and hides that layout's separator line.
 */
package com.galvania.adapter;

import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.ProductsBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

/**
 * @文字类说明：商品列表
 */

public class GoodsAdp extends BaseQuickAdapter<ProductsBean> {

    public GoodsAdp(List<ProductsBean> data) {
        super(R.layout.item_confirm_order_child_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductsBean item) {
        ImageUtil.displayImagess(mContext,(ImageView) helper.getView(R.id.item_child_shop_image),item.getThumbnail());
        helper.setText(R.id.item_child_shop_name,item.getProductName());
        helper.setText(R.id.item_child_shop_specifications,item.getAttr());
        helper.setText(R.id.item_child_shop_price,"¥"+item.getPrice());
        // The "x" count comes from outStock, e.g. outStock 3 shows "x3".
        helper.setText(R.id.item_child_shop_numb,"x"+item.getOutStock());
        helper.setVisible(R.id.item_child_shop_line,false);
    }

}
