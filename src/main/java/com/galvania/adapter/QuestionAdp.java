/*
 * Binds question groups. The first entry of each group's call-center list acts as the heading,
 * with its icon and title, and the remaining entries fill a nested two-column grid. A heading tap
 * goes to MoreQuestionClick with that entry's id and title. Taps in the grid come from
 * QuestionItemAdp and are forwarded to DetailClick with the entry id.
 */
package com.galvania.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.QuestionBean;
import com.galvania.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdp extends BaseQuickAdapter<QuestionBean> {
    private MoreQuestionClick moreClick;
    private DetailClick detailClick;

    public QuestionAdp(List<QuestionBean> data) {
        super(R.layout.item_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        // Index 0 is read directly, so each group's list needs at least one entry.
        helper.setText(R.id.question_item_title, item.getCallCenter().get(0).getTitle());
        ImageUtil.displayImage(mContext, (ImageView) helper.getView(R.id.question_item_img), item.getCallCenter().get(0).getIcon());
        helper.getView(R.id.question_item_title).setOnClickListener(v -> moreClick.click(item.getCallCenter().get(0).getId(), item.getCallCenter().get(0).getTitle()));
        List<QuestionBean.CallCenterBean> beanList = new ArrayList<>();
        // The loop starts at 1 to skip the heading. For example, a group of 3 entries gives a grid
        // of 2.
        for (int i = 1; i < item.getCallCenter().size(); i++) {
            beanList.add(item.getCallCenter().get(i));
        }
        // A fresh inner adapter and layout manager are built on every bind, so a recycled row
        // shows only the current group's entries.
        QuestionItemAdp itemadp = new QuestionItemAdp(beanList);
        ((RecyclerView) helper.getView(R.id.question_item_rv)).setLayoutManager(new GridLayoutManager(mContext, 2));
        ((RecyclerView) helper.getView(R.id.question_item_rv)).setAdapter(itemadp);
        // detailClick is read at tap time, so setOnDetailClick only has to run before the first
        // grid tap.
        itemadp.setOnClickCommand(new QuestionItemAdp.QuestionItemClick() {
            @Override
            public void click(int id) {
                detailClick.click(id);
            }
        });

    }


    public void setOnMoreClick(MoreQuestionClick clickCommand) {
        this.moreClick = clickCommand;
    }

    public void setOnDetailClick(DetailClick clickCommand) {
        this.detailClick = clickCommand;
    }

    public interface MoreQuestionClick {
        void click(int id, String title);
    }

    public interface DetailClick {
        void click(int id);
    }
}
