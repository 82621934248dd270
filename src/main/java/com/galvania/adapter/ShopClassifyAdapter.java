/*
 * Binds shop categories as a thumbnail plus a name, loading the thumbnail through the shared
 * MyImageLoader with the context passed at construction.
 */
package com.galvania.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.HomeClassBean;
import com.galvania.tools.MyImageLoader;

import java.util.List;

public class ShopClassifyAdapter extends BaseQuickAdapter<HomeClassBean.CategorysBean> {

    /**
     * Holds the context given by the adapter's creator, which the image loader call in convert
     * needs.
     */
    private Context mContext;

    public ShopClassifyAdapter(Context context, List<HomeClassBean.CategorysBean> data) {
        super(R.layout.item_shop_classify, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClassBean.CategorysBean item) {
        MyImageLoader.Companion.get().displayImage(mContext, item.getThumbnail(), (ImageView) helper.getView(R.id.shop_classify_url));
        helper.setText(R.id.shop_classify_title, item.getName());

    }
}
