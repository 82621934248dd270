/*
 * Binds each product attribute group to a row showing the group name and a nested RecyclerView of
 * that group's values. A FlexboxLayoutManager lets the value chips wrap across lines. Each chip's
 * text color and background come from the value's state. A tap on a chip whose state is not 2 is
 * forwarded to the OnClick callback with the group's row position, the value index, and whether
 * the value's state was 1. The callback must be registered through setOnClickListener before the
 * user can tap.
 */
package com.galvania.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.PropertyBean;
import com.galvania.utils.DensityUtil;
import com.galvania.widget.AutoFlowLayout;

import java.util.List;

public class GoodsPropertyAdp extends BaseQuickAdapter<PropertyBean.AttrsBean> {
    /**
     * Receiver for chip taps. The tap handler calls it without a null check, so it has to be set
     * before rows are shown and tapped.
     */
    private OnClick onClick;
    public GoodsPropertyAdp(List<PropertyBean.AttrsBean> data) {
        super(R.layout.item_property, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PropertyBean.AttrsBean item) {
        helper.setText(R.id.property_titles, item.getName());
        RecyclerView af = helper.getView(R.id.property_af);
        // A fresh library adapter is built on every bind and backed directly by this group's value
        // list, so each rebind shows the states currently stored in that list.
        final com.chad.library.adapter.base.BaseQuickAdapter<PropertyBean.AttrsBean.AttrValue, com.chad.library.adapter.base.viewholder.BaseViewHolder> attrValueBaseQuickAdapter=new com.chad.library.adapter.base.BaseQuickAdapter<PropertyBean.AttrsBean.AttrValue, com.chad.library.adapter.base.viewholder.BaseViewHolder>(R.layout.item_property_text,item.getAttrValues()) {
            @Override
            protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, PropertyBean.AttrsBean.AttrValue item) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = DensityUtil.dip2px(GoodsPropertyAdp.this.mContext, 10);
                layoutParams.bottomMargin = DensityUtil.dip2px(GoodsPropertyAdp.this.mContext, 5);
                TextView textView = helper.getView(R.id.property_text);
                textView.setText(item.getName());
                // State 0 gives the classify text color, state 1 gives white, and any other state,
                // such as 2, gives the b3b3b3 grey. For the background, only state 1 gets the
                // f3355 drawable; every other state shares f0f0f0.
                textView.setTextColor(ContextCompat.getColor(GoodsPropertyAdp.this.mContext, item.getState() == 0 ? R.color.color_classify_text_secltct : item.getState() == 1 ? R.color.color_white : R.color.color_b3b3b3));
                textView.setBackgroundResource(item.getState() == 0 ? R.drawable.bg_f0f0f0_corner_13 : item.getState() == 1 ? R.drawable.bg_f3355_corner_13 : R.drawable.bg_f0f0f0_corner_13);
            }
        };
        af.setAdapter(attrValueBaseQuickAdapter);
        // The flexbox manager places chips side by side and moves them to a new line when the row
        // width runs out.
        af.setLayoutManager(new FlexboxLayoutManager(mContext));
        attrValueBaseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // values with state 2 are not selectable
                if(2!=item.getAttrValues().get(position).getState()) {
                    // The position is read at tap time, not at bind time. For example, tapping the
                    // third chip of the second group when that value's state is 1 calls
                    // clickListener(1, 2, true).
                    onClick.clickListener(helper.getLayoutPosition(), position, item.getAttrValues().get(position).getState() == 1);
                }

            }
        });
    }

    /**
     * Builds one chip view by hand and appends it to an AutoFlowLayout. It uses the same
     * state-to-style mapping as the nested adapter, plus a 10dp right margin and a 5dp bottom
     * margin.
     */
    private void fillPropVews(AutoFlowLayout propFlowLayout, PropertyBean.AttrsBean.AttrValue item) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtil.dip2px(mContext, 10);
        layoutParams.bottomMargin = DensityUtil.dip2px(mContext, 5);
        // Inflating with a null parent drops the layout root's own params, so the margins come
        // only from the params passed to addView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_property_text, null);
        TextView textView = view.findViewById(R.id.property_text);
        textView.setText(item.getName());
        textView.setTextColor(ContextCompat.getColor(mContext, item.getState() == 0 ? R.color.color_classify_text_secltct : item.getState() == 1 ? R.color.color_white : R.color.color_b3b3b3));
        textView.setBackgroundResource(item.getState() == 0 ? R.drawable.bg_f0f0f0_corner_13 : item.getState() == 1 ? R.drawable.bg_f3355_corner_13 : R.drawable.bg_f0f0f0_corner_13);
        propFlowLayout.addView(view, layoutParams);
    }

    public void setOnClickListener(OnClick onClick) {
        this.onClick=onClick;
    }

    public interface OnClick{
        /**
         * parent is the attribute group's row position, children is the index in its value list,
         * and choose is true when that value had state 1 at tap time.
         */
        void clickListener(int parent,int children,boolean choose);
    }
}
