/*
 * Binds one title per call-center entry for the nested grid in question groups. A tap reports the
 * entry's id, not its position, through QuestionItemClick.
 */
package com.galvania.adapter;

import android.view.View;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.QuestionBean;

import java.util.List;

public class QuestionItemAdp extends BaseQuickAdapter<QuestionBean.CallCenterBean> {
    private QuestionItemClick click;

    public QuestionItemAdp(List<QuestionBean.CallCenterBean> data) {
        super(R.layout.item_texts, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.CallCenterBean item) {
        helper.setText(R.id.item_titles, item.getTitle());
        // The listener reads the click field at tap time, so setOnClickCommand must run before the
        // first tap.
        helper.getView(R.id.item_titles).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.click(item.getId());
            }
        });
    }

    public void setOnClickCommand(QuestionItemClick clickCommand) {
        this.click = clickCommand;
    }

    public interface QuestionItemClick {
        void click(int id);
    }
}
