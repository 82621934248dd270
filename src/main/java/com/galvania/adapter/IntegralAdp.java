/*
 * Binds exchangeable items to cards showing the name, a combined points-plus-cash price, the
 * original price struck through, and a thumbnail. The public isMakeUp flag controls whether those
 * four views are visible.
 */
package com.galvania.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.IntegralsBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class IntegralAdp  extends BaseQuickAdapter<IntegralsBean.ItemsBean> {
    /**
     * Read on every bind. Changing it affects only rows bound afterwards unless the adapter is
     * refreshed.
     */
    public boolean isMakeUp=true;
    public IntegralAdp(List<IntegralsBean.ItemsBean> data) {
        super(R.layout.item_integrals, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IntegralsBean.ItemsBean item) {
        helper.setVisible(R.id.integrals_price,isMakeUp);
        helper.setVisible(R.id.integrals_title,isMakeUp);
        helper.setVisible(R.id.integrals_pay,isMakeUp);
        helper.setVisible(R.id.integrals_img,isMakeUp);
        ((TextView)helper.getView(R.id.integrals_price)).getPaint().setFlags(((TextView)helper.getView(R.id.integrals_price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.integrals_title,item.getName());
        // A reward of 100 with a reward price of 9.9 gives "100积分+ ¥9.9".
        helper.setText(R.id.integrals_pay,item.getReward()+"积分+ ¥"+item.getRewardPrice());
        helper.setText(R.id.integrals_price,"¥"+item.getPrice());
        ImageUtil.displayImagess(mContext, (ImageView) helper.getView(R.id.integrals_img),item.getThumbnail());
    }
}
