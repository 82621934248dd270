/*
 * Wraps repository calls for hot search words, keyword product search, filtered product lists and
 * bargain lists, delivering each result to a GetDataListener as an Lcee value. The repository uses
 * the default Retrofit instance without a token. Hot words and product results are kept in fields
 * that each callback overwrites before calling the listener. Both product methods share
 * productListS, so it holds whichever response arrived last, while the bargain list uses a local
 * value instead. Errors with a null message become the fixed network-error text.
 */
package com.galvania.model.datasource

import android.util.Log
import com.galvania.api.BaseObserver
import com.galvania.api.RetrofitFactory
import com.galvania.api.RxSchedulers
import com.galvania.model.bean.BargainBean
import com.galvania.model.bean.HotWordBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.repository.Repository
import com.galvania.repository.RepositoryImp

class RequestST() {
    // 仓库实例
    private val mRepository : Repository

    // 热搜词
    private var hotWordDatas : Lcee<List<HotWordBean>>
    // 商品列表
    private var productListS : Lcee<ProductListBean>

    /**
     * Both stored results start as loading until their first request completes.
     */
    init {
        val default = RetrofitFactory.getDefaultRetrofit()
        mRepository = RepositoryImp(default)
        hotWordDatas = Lcee.loading()
        productListS = Lcee.loading()
    }

    // ==================== 获取热搜词
    fun getHotWord(getDataListener: GetDataListener<Lcee<List<HotWordBean>>>) {
        mRepository.getHotWord()
                .compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<List<HotWordBean>>() {
                    override fun onSuccess(t: List<HotWordBean>) {
                        hotWordDatas = Lcee.content(t)
                        getDataListener.complete(hotWordDatas)
                    }

                    override fun onFailed(code: Int, errMsg: String?) {
                        hotWordDatas = Lcee.error(
                                errMsg ?: "网络异常"
                        )
                        // The listener receives the same object that is now stored in
                        // hotWordDatas.
                        getDataListener.complete(hotWordDatas)
                    }
                })
    }

    // ==================== 通过关键词搜索商品
    fun getSearchProductByWord(page: String, word: String, getDataListener: GetDataListener<Lcee<ProductListBean>>){
        // Searches by passing the word as text with an empty sort, and the page is passed through
        // as given.
        mRepository.getProductList(page, sort = "",text = word).compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<ProductListBean>() {
                    override fun onSuccess(t: ProductListBean) {
                        productListS = Lcee.content(t)
                        getDataListener.complete(productListS)
                    }

                    // Unlike getProductList, this error keeps the failure code as well as the
                    // message.
                    override fun onFailed(code: Int, errMsg: String?) {
                        productListS = Lcee.error(
                            errMsg ?: "网络异常",
                            code
                        )
                        getDataListener.complete(productListS)
                    }
                })
    }

    /**
     * Every filter is forwarded positionally to the repository in the same order, and size
     * defaults to "10" when the caller omits it.
     */
    fun getProductList(page: String, size: String = "10", categoryId: String, frontCategoryId : String, productId : String, couponId : String,
                       brandId : String, seriesId : String, minPrice: String, maxPrice: String, text: String, sort: String, order: String,getDataListener: GetDataListener<Lcee<ProductListBean>>){
        mRepository.getProductList(page, size, categoryId, frontCategoryId, productId, couponId, brandId, seriesId, minPrice, maxPrice, text, sort, order).compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<ProductListBean>() {
                    override fun onSuccess(t: ProductListBean) {
                        productListS = Lcee.content(t)
                        getDataListener.complete(productListS)
                    }
                    override fun onFailed(code: Int, errMsg: String?) {
                        // This error carries only the message, so the failure code is dropped.
                        productListS = Lcee.error(
                            errMsg ?: "网络异常"
                        )
                        getDataListener.complete(productListS)
                    }
                })
    }

    fun getBargainList(page: String, getDataListener: GetDataListener<Lcee<List<BargainBean>>>) {
        var listData = Lcee.loading<List<BargainBean>>()
        // The page size is fixed at "100" for every bargain request, whatever page is asked for.
        mRepository.getBargainList(page,"100")
                .compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<List<BargainBean>>() {
                    override fun onSuccess(t: List<BargainBean>) {
                        listData = Lcee.content(t)
                        getDataListener.complete(listData)
                    }

                    override fun onFailed(code: Int, errMsg: String?) {
                        // Logs each failure before building the error with its code.
                        Log.i("request","失败请求第二层")
                        listData = Lcee.error(
                            errMsg ?: "网络异常",
                            code
                        )
                        getDataListener.complete(listData)
                    }

                })
    }

}
