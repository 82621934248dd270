/*
 * Binds payment method rows with a name, an icon and a single-choice check mark. The check mark is
 * driven by the public checkedPostion field, which the caller changes before refreshing the list.
 */
package com.galvania.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.PayListBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class PayListAdp extends BaseQuickAdapter<PayListBean.PaymentTypeBean> {
    /**
     * -1 matches no layout position, so every row shows the unselected icon until the caller picks
     * one.
     */
    public int checkedPostion = -1;
    private Context mContext;

    public PayListAdp(List<PayListBean.PaymentTypeBean> data, Context context) {
        super(R.layout.item_paylist_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayListBean.PaymentTypeBean item) {
        helper.setText(R.id.item_paylist_name, item.getType());
        ImageUtil.displayImage(mContext, (ImageView) helper.getView(R.id.item_paylist_icon), item.getIcon());
        // The balance is shown only when the code is "5" and the balance is non-empty. Other rows
        // leave the balance view as it was.
        if (!TextUtils.isEmpty(item.getBalance())) {
            if ("5".equals(item.getCode())) {
                helper.setText(R.id.item_paylist_balance, "¥" + item.getBalance());
            }
        }
        // The comparison uses the layout position, so checkedPostion must hold a position in this
        // adapter, not an index into some other list.
        if (helper.getLayoutPosition() == checkedPostion) {
            helper.getView(R.id.item_paylist_check).setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icons_select));
        } else {
            helper.getView(R.id.item_paylist_check).setBackground(ContextCompat.getDrawable(mContext, R.mipmap.icons_choosable));
        }

    }
}
