/*
 * Sends the SKU and count chosen in a GoodsPropertyPop for the cart item callback.id to the cart
 * reelect endpoint. It then handles the response: on success it closes the popup, reloads the cart
 * list and shows a toast.
 */
package com.galvania.ui.shopcar

import com.galvania.bean.PropertyBean
import com.galvania.net.NetCallbackBase
import com.galvania.net.NetService
import com.galvania.utils.ToastUtil
import com.galvania.widget.GoodsPropertyPop

class PopCommandListener(private val callback: PopInfoCallback) :
    GoodsPropertyPop.OnClickCommand {

    override fun clickCommand(skusBean: PropertyBean.SkusBean?, count: Int, text: String?) {
        val service = NetService.create(callback.fragment.mContext).post()
            .addUrl("https://api.mall.example/app/cart/reelect")
            .addHeaderToken()
            .addParam("itemId", callback.id)
        // A null skusBean throws here, before any request is sent.
        service.addParam("skuId", skusBean!!.getId()).addParam("count", count)
            .execute(object : NetCallbackBase<String>() {
                override fun onResult(isSuccess: Boolean, errorMsg: String, response: String?) {
                    super.onResult(isSuccess, errorMsg, response)
                    // Only success closes the popup and refreshes, so after a failure the popup
                    // stays open and the user can retry.
                    if (isSuccess) {
                        callback.fragment.pops?.dismiss()
                        callback.fragment.mViewModel?.getShopCartList()
                        ToastUtil.showShort(callback.fragment.mContext, "修改成功！")
                    }
                }

            }, String::class.java)
    }

}
