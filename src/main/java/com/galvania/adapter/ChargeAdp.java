/*
 * Fills each row with a charge entry's title, subtitle, time and evaluation text straight from
 * ChargeBean, with no listeners and no state held in the adapter.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.ChargeBean;

import java.util.List;

public class ChargeAdp extends BaseQuickAdapter<ChargeBean> {
    public ChargeAdp(List<ChargeBean> chargeList) {
        super(R.layout.item_charge,chargeList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeBean chargeBean) {
        helper.setText(R.id.charge_title, chargeBean.getTitle());
        helper.setText(R.id.charge_vice_title, chargeBean.getViceTitle());
        helper.setText(R.id.charge_time, chargeBean.getTime());
        helper.setText(R.id.charge_evaluate, chargeBean.getEvaluate());
    }
}
