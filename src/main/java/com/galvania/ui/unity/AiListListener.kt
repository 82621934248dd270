/*
 * Forwards the content adapter's AI callback to the view model, requesting the AI list for
 * aty.productId.
 */
package com.galvania.ui.unity

import com.galvania.adapter.goodsadapter.GoodsDetailContentAdapter

class AiListListener(private val observer: ShopDetailObserver) : GoodsDetailContentAdapter.useAIListener {
    override fun userAICallback() {
        observer.aty.shopDetailViewModel.getAiList(observer.aty.productId)

    }

}
