/*
 * Fills the classroom card for each course. The final isHistory flag picks one of two button label
 * pairs for the whole list, and each item's signUpStatus picks a label within that pair.
 */
package com.galvania.adapter;

import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.ApplyTeacherBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

/**
 * 往期课堂列表：封面、期数、讲师和标题、授课时间、点击数；已报名的课显示“观看回放”
 */
public class ApplyTeacherAdp extends BaseQuickAdapter<ApplyTeacherBean> {
    /**
     * true：往期（已结束）的课，按钮为观看回放 / 查看详情；false：按钮为已报名 / 我要报名
     */
    private final boolean isHistory;

    public ApplyTeacherAdp(List<ApplyTeacherBean> data, boolean isHistory) {
        super(R.layout.item_classroom, data);
        this.isHistory = isHistory;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyTeacherBean item) {
        ImageUtil.displayImagess(mContext, (ImageView) helper.getView(R.id.item_classroom_img), item.getPicUrl());
        helper.setText(R.id.item_classroom_times, "第" + item.getStage() + "期");
        // The lecturer and the title are joined by three spaces.
        helper.setText(R.id.item_classroom_name, item.getLecturer() + "   " + item.getTitle());
        // The lesson time is shown exactly as getUndetermined returns it, with no formatting.
        helper.setText(R.id.item_classroom_time, "授课时间：" + item.getUndetermined());
        helper.setText(R.id.item_classroom_click, "点击：" + item.getClicks() + "人");
        // The next-lesson title and the apply time of this layout are always hidden in this list.
        helper.setVisible(R.id.next_title, false);
        helper.setVisible(R.id.item_classroom_apply_time, false);
        // For example, isHistory true with signUpStatus true gives 观看回放, and isHistory false with
        // signUpStatus false gives 我要报名.
        if (isHistory) {
            helper.setText(R.id.item_classroom_btn, item.isSignUpStatus() ? "观看回放" : "查看详情");
        } else {
            helper.setText(R.id.item_classroom_btn, item.isSignUpStatus() ? "已报名" : "我要报名");
        }
    }
}
