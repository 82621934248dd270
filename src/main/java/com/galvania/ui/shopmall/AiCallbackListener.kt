/*
 * Bridges the content adapter's AI trigger to the view model, so each callback requests the AI
 * list for the activity's current productId.
 */
package com.galvania.ui.shopmall

import com.galvania.adapter.goodsadapter.GoodsDetailContentAdapter

/**
 * 主动触发AI的回调
 */
internal class AiCallbackListener(private val owner: ShopDetailObserver) : GoodsDetailContentAdapter.useAIListener {
    override fun userAICallback() {
        owner.activity.shopDetailViewModel.getAiList(owner.activity.productId)
    }
}
