/*
 * Handles the property lookup for cart item id. On success it prices each sku, opens
 * GoodsPropertyPop on the cart fragment, and when the user confirms a sku and count, posts them to
 * the cart's reelect endpoint, then closes the pop, reloads the cart list and toasts. A failed
 * lookup does only what NetCallbackBase does, and the pop stays open if the post fails.
 */
package com.galvania.ui.shopcar

import android.view.Gravity
import android.view.View
import com.galvania.R
import com.galvania.bean.PropertyBean
import com.galvania.net.NetCallbackBase
import com.galvania.net.NetService
import com.galvania.utils.ToastUtil
import com.galvania.widget.GoodsPropertyPop

open class PopInfoCallbackAty(
        private val aty: ShopCartFragmentXAty,
        private val id:Int
) : NetCallbackBase<PropertyBean>() {
    override fun onResult(isSuccess: Boolean, errorMsg: String?, response: PropertyBean?) {
        super.onResult(isSuccess, errorMsg, response)
        if (isSuccess && response != null) {
            response?.preProcess()
            // Each sku's skuPrice becomes its bargainPrice when isBargainProduct is 1, otherwise
            // its levelPrice.
            response?.skus!!.forEach {
                it.skuPrice = if (response.summary.isBargainProduct == 1) it.bargainPrice else it.levelPrice
            }
            // The pop is stored on the fragment so the post's callback can dismiss it.
            aty.pops = GoodsPropertyPop(aty.context, response, 0, 0)
            aty.pops?.showAtLocation(aty.RootView.findViewById<View>(R.id.scroll_my_view), Gravity.BOTTOM, 0, 0)
            aty.pops?.setOnClick(object : GoodsPropertyPop.OnClickCommand {
                override fun clickCommand(bean: PropertyBean.SkusBean, count: Int, method: String?) {
                    // Sends this callback's id as itemId with the chosen sku id and count, under
                    // the login token header.
                    NetService.create(aty.context).post()
                            .addUrl("https://api.shop.example/app/cart/reelect")
                            .addHeaderToken()
                            .addParam("itemId", id)
                            .addParam("skuId", bean.id)
                            .addParam("count", count)
                            .execute(object : NetCallbackBase<String>() {
                                override fun onResult(
                                    success: Boolean,
                                    errorMsg: String,
                                    response: String?
                                ) {
                                    super.onResult(success, errorMsg, response)
                                    if (success) {
                                        aty.pops?.dismiss()
                                        aty.mViewModel.getShopCartListM()
                                        ToastUtil.showShort(aty.context, "修改成功！")
                                    }
                                }

                            }, String::class.java)
                }


            })
        }
    }
}
