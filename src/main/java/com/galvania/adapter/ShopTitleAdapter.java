/*
 * Renders category names as a selectable list in which each item's isChecked flag drives its look.
 * Text color, background and the selection marker all switch on that one flag. To move the
 * selection, callers change the flag on the beans and rebind.
 */
package com.galvania.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.HomeClassBean;

import java.util.List;

public class ShopTitleAdapter extends BaseQuickAdapter<HomeClassBean.CategorysBean> {

    private Context mContext;

    public ShopTitleAdapter(Context context, List<HomeClassBean.CategorysBean> data) {
        super(R.layout.item_text, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeClassBean.CategorysBean item) {

        helper.setText(R.id.item_title, item.getName());
        ((TextView) helper.getView(R.id.item_title)).setTextColor(ContextCompat.getColor(mContext, item.isChecked() ? R.color.color_red_e73036 : R.color.color_333333));
        ((TextView) helper.getView(R.id.item_title)).setBackgroundColor(ContextCompat.getColor(mContext, item.isChecked() ? R.color.color_white : R.color.color_classify_select));
        ((TextView) helper.getView(R.id.item_title)).setTextColor(ContextCompat.getColor(mContext, item.isChecked() ? R.color.color_classify_text_secltct : R.color.color_classify_text));
        // INVISIBLE rather than GONE keeps the marker's space, so checked and unchecked rows keep
        // the same layout size.
        helper.getView(R.id.item_checked).setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);

    }
}
