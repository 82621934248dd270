/*
 * Binds invite-ranking entries to rows showing the phone and the number of invited people. The
 * first three rows show a medal image instead of a rank number. From the fourth row on, the rank
 * is shown as text.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.IntegalRankingBean;

import java.util.List;

public class IntegalRankingAdp extends BaseQuickAdapter<IntegalRankingBean.RankingListBean> {
    public IntegalRankingAdp(List<IntegalRankingBean.RankingListBean> data) {
        super(R.layout.item_integral_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegalRankingBean.RankingListBean item) {
        // Positions 0 to 2 hide the number and show the medal. Later positions show position + 1,
        // so position 3 displays "4".
        helper.setVisible(R.id.item_ranking_num,helper.getLayoutPosition()>2);
        helper.setVisible(R.id.item_ranking_img,helper.getLayoutPosition()<3);
        if(helper.getLayoutPosition()>2){
            helper.setText(R.id.item_ranking_num,helper.getLayoutPosition()+1+"");
        }else{
            // Position 0 gets icon_diyi, position 1 gets icon_dier, and position 2 gets
            // icon_disan.
            helper.setBackgroundRes(R.id.item_ranking_img,helper.getLayoutPosition()==0?R.drawable.icon_diyi:helper.getLayoutPosition()==1?R.drawable.icon_dier:R.drawable.icon_disan);
        }
        helper.setText(R.id.item_ranking_phone,item.getPhone());
        helper.setText(R.id.item_ranking_people,item.getInviterNum()+"");
    }
}
