/*
 * Exposes order operations as observable state for a screen: each public method pairs with one
 * MutableLiveData field and sends a single API request through a freshly built NetworkService.
 * Every method first publishes Lcee.loading(), then runs the call inside launch, converts the
 * response with dataConvert, and publishes Lcee.content on success or Lcee.error through launch's
 * second lambda. Each field is written only by its own method, so repeated calls just overwrite
 * that one field's state.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.OrderBean
import com.galvania.bean.OrderDetailBean
import com.galvania.model.bean.ExpressBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class OrderViewModel : BaseViewModel() {

    /**
     * Holds the state of the most recent order-list request, so a new page or filter replaces the
     * previous result rather than adding to it.
     */
    val orderListData = MutableLiveData<Lcee<List<OrderBean>>>()
    fun getOrderList(page: Int,  status: Int, keyword: String) {
        // Writing .value is a synchronous LiveData set that must happen on the main thread, so
        // observers see loading before the request starts.
        orderListData.value = Lcee.loading()
        launch({
            val resultData =
                async {
                    // page, status and keyword are forwarded unchanged to the API call, and a new
                    // NetworkService is built from mContext on every call.
                    dataConvert<List<OrderBean>>(NetworkService(mContext).apiService.getOrderList(page, status = status, keyword = keyword))
                }
            // await suspends until the async block finishes and returns the converted list, which
            // is then wrapped as content.
            orderListData.value = Lcee.content(resultData.await())

        }, {
            // The second lambda receives the failure value and publishes it, leaving the field in
            // error until the next call.
            orderListData.value = Lcee.error(it)
        })
    }

    /**
     * Carries the converted String result of a delete request for the given order number.
     */
    val deleteOrderData = MutableLiveData<Lcee<String>>()
    fun deleteOrder(orderNum: String) {
        deleteOrderData.value = Lcee.loading()
        launch({
            val resultData =
                async {
                    dataConvert<String>(NetworkService(mContext).apiService.deleteOrder(orderNum))
                }
            deleteOrderData.value = Lcee.content(resultData.await())

        }, {
            deleteOrderData.value = Lcee.error(it)
        })
    }

    val cancelOrderData = MutableLiveData<Lcee<String>>()
    fun cancelOrder(id: String) {
        cancelOrderData.value = Lcee.loading()
        launch({
            val resultData =
                async {
                    dataConvert<String>(NetworkService(mContext).apiService.cancelOrder(id))
                }
            cancelOrderData.value = Lcee.content(resultData.await())

        }, {
            cancelOrderData.value = Lcee.error(it)
        })
    }

    /**
     * buyAgainderData follows the same loading, content or error sequence for the buy-again
     * request.
     */
    val buyAgainderData = MutableLiveData<Lcee<String>>()
    fun buyAgain(orderNum: String) {
        buyAgainderData.value = Lcee.loading()
        launch({
            val resultData =
                async {
                    dataConvert<String>(NetworkService(mContext).apiService.buyAgain(orderNum))
                }
            buyAgainderData.value = Lcee.content(resultData.await())

        }, {
            buyAgainderData.value = Lcee.error(it)
        })
    }

    val confirmOrderData = MutableLiveData<Lcee<String>>()
    fun confirmOrder(id: String) {
        confirmOrderData.value = Lcee.loading()
        launch({
            val resultData =
                async {
                    dataConvert<String>(NetworkService(mContext).apiService.confirmOrder(id))
                }
            confirmOrderData.value = Lcee.content(resultData.await())

        }, {
            confirmOrderData.value = Lcee.error(it)
        })
    }

    val orderDetailData = MutableLiveData<Lcee<OrderDetailBean>>()
    fun getOrderDetail(orderNum: String) {
        orderDetailData.value = Lcee.loading()
        launch({
            val resultData =
                async {
                    // The response is converted to a single OrderDetailBean rather than a list.
                    dataConvert<OrderDetailBean>(NetworkService(mContext).apiService.getOrderDetail(orderNum))
                }
            orderDetailData.value = Lcee.content(resultData.await())

        }, {
            orderDetailData.value = Lcee.error(it)
        })
    }

    val expressListBean = MutableLiveData<Lcee<List<ExpressBean>>>()
    fun getExpressQueryList(id: String) {
        expressListBean.value = Lcee.loading()
        launch({
            val resultData =
                async {
                    // Converts the express query response for the given id into a list of
                    // ExpressBean entries.
                    dataConvert<List<ExpressBean>>(
                        NetworkService(mContext).apiService.getExpressQueryList(id)
                    )
                }
            expressListBean.value = Lcee.content(resultData.await())

        }, {
            expressListBean.value = Lcee.error(it)
        })
    }
}
