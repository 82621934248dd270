/*
 * Binds feedback rows as a question with its date and an optional reply with its time. Each bean's
 * opened flag decides whether the reply is shown and how the toggle is labelled. Tapping the
 * toggle flips that flag on the bean and reports the row position to the ReplyClick listener.
 * convert reads the flag again only when the row is bound again.
 */
package com.galvania.adapter;

import android.view.View;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.MyFeedBackBean;

import java.util.List;

/**
 * Description：我的反馈
 */
public class MyFeedBackAdp extends BaseQuickAdapter<MyFeedBackBean> {
    /**
     * Set it through setOnReplyClick before any toggle can be tapped, since onClick calls it
     * without a null check.
     */
    private ReplyClick replyClick;

    public MyFeedBackAdp(List<MyFeedBackBean> data) {
        super(R.layout.item_my_feedback, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFeedBackBean item) {
        helper.setText(R.id.my_feedback_q,"Q："+item.getFeedBack());
        helper.setText(R.id.my_feedback_q_time,item.getFeedBackDate());
        helper.setText(R.id.my_feedback_a,"A："+item.getReply());
        helper.setText(R.id.my_feedback_a_time,item.getReplyTime());
        // The toggle shows only once a reply exists. The red dot also needs that reply to be
        // unread.
        helper.setVisible(R.id.my_feedback_check,item.isReplyFlag());
        helper.setVisible(R.id.my_feedback_check_red,item.isReplyFlag()&&!item.isReplyRead());
        helper.setText(R.id.my_feedback_check,item.isOpened()?"折叠隐藏":"查看回复");
        helper.setVisible(R.id.my_feedback_a,item.isOpened());
        helper.setVisible(R.id.my_feedback_a_time,item.isOpened());
        helper.getView(R.id.my_feedback_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag lives on the bean, so the open state stays with the item when its view
                // is recycled.
                item.setOpened(!item.isOpened());
                replyClick.clicked(helper.getLayoutPosition());
            }
        });
    }

    public void setOnReplyClick(ReplyClick replyClick){
        this.replyClick=replyClick;
    }

    public interface ReplyClick{
        void clicked(int position);
    }
}
