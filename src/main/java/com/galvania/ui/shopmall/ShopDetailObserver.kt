/*
 * Observes the product-detail request and shows the loading indicator while loading. On any other
 * status it hides the indicator, then either fills the activity from the data or reports the
 * error. Data is tagged with shopType and the iscanbuy flag, handed to mAdapter, and used to
 * rebuild the title tabs.
 */
package com.galvania.ui.shopmall

import android.text.TextUtils

import androidx.lifecycle.Observer

import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ShopDetailBean
import com.galvania.model.bean.Status
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil

/**
 * 商品详情返回值的观察者
 */
internal class ShopDetailObserver(val activity: GoodsDetailMallActivity, val iscanbuy: Boolean) : Observer<Lcee<ShopDetailBean>> {
    override fun onChanged(t: Lcee<ShopDetailBean>) {
        if (t.status === Status.Loading) {
            activity.showLoading()
        } else {
            activity.dismissLoading()
            if (t.data != null) {
                activity.data = t.data
                activity.data?.type = activity.shopType
                activity.data?.iscanBuy = iscanbuy
                activity.mAdapter!!.setData(activity.data)
                if (t.data!!.aiFlag) {
                    // The AI listener is attached only when aiFlag is set.
                    activity.mAdapter!!.setAiListener(AiCallbackListener(this))
                }

                // The tabs are rebuilt from scratch on each result, giving 2 to 4 of them. Goods
                // and details are always present, comments appear unless isGiftPacks, and
                // traceability appears only with a non-empty spiderUrl.
                activity.mTitleList.clear()
                activity.mTitleList.add("商品")
                if (!activity.isGiftPacks) {
                    activity.mTitleList.add("评论")
                }
                if (activity.data != null && !TextUtils.isEmpty(activity.data?.spiderUrl)) {
                    activity.mTitleList.add("溯源")
                }
                activity.mTitleList.add("详情")
                activity.mTitleAdapter.notifyDataSetChanged()
                activity.productNmae = t.data.productName
            } else {
                ToastUtil.showShort(activity, t.error)
                // A null error code is passed on as 0.
                RequestErrorUtils.disposeError(activity, t.code ?: 0)
            }
        }
    }
}
