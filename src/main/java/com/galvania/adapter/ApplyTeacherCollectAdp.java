/*
 * Binds collected courses into the collect layout. isEdit is a public flag read only during
 * convert, so after changing it the host must rebind the rows, for example by notifying the
 * adapter, before the checkboxes appear or disappear.
 */
package com.galvania.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.ApplyTeacherBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

/**
 * 收藏的课堂：编辑状态（isEdit）下每行显示勾选框，勾选状态取自 isRemove
 */
public class ApplyTeacherCollectAdp extends BaseQuickAdapter<ApplyTeacherBean> {
    public boolean isEdit = false;

    public ApplyTeacherCollectAdp(List<ApplyTeacherBean> data) {
        super(R.layout.item_collect_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyTeacherBean item) {
        // The checkbox state comes from the bean on every bind, so the bean's isRemove holds the
        // selection across view recycling, not the CheckBox.
        helper.setVisible(R.id.collect_check, isEdit);
        ((CheckBox) helper.getView(R.id.collect_check)).setChecked(item.isRemove());
        ImageUtil.displayImagess(mContext, (ImageView) helper.getView(R.id.collect_img), item.getPicUrl());
        helper.setText(R.id.collect_title, item.getLecturer() + "   " + item.getTitle());
        helper.setText(R.id.collect_info, "第" + item.getStage() + "期");
        // A course without sign-up gets an empty string, so a recycled row loses any earlier 已报名.
        helper.setText(R.id.collect_state, item.isSignUpStatus() ? "已报名" : "");
    }
}
