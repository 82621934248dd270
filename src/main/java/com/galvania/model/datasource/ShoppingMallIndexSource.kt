/*
 * Loads the shopping-mall home data (adverts, group-buy items, live lists, product lists) and
 * hands each result to a GetDataListener instead of returning it. Every method follows the same
 * path: it asks a RepositoryImp for an Rx stream, composes RxSchedulers.ioMain() onto it, and
 * subscribes a BaseObserver that wraps the payload in Lcee.content on success or a message in
 * Lcee.error on failure. The initial Lcee.loading() value is overwritten before any listener call,
 * so these methods only ever deliver content or error states. The _Login variants build a separate
 * token-bearing repository for each call instead of using the shared field.
 */
package com.galvania.model.datasource

import com.galvania.api.BaseObserver
import com.galvania.api.RetrofitFactory
import com.galvania.api.RxSchedulers
import com.galvania.model.bean.AdvertBean
import com.galvania.model.bean.AdvertSecondBean
import com.galvania.model.bean.BargainBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.LiveBean
import com.galvania.model.bean.ProductListBean
import com.galvania.repository.RepositoryImp

/**
 *  商城关于首页的数据处理类
 */
class ShoppingMallIndexSource{

    /**
     * Built once per source instance on the default Retrofit; every method except the _Login
     * variants sends its request through it.
     */
    private val mRepository:RepositoryImp  = RepositoryImp(RetrofitFactory.defaultRetrofit)

    /**
     * 广告页数据
     */
    fun getAdvert(position: String, categoryId: String?, getDataListener: GetDataListener<Lcee<AdvertBean>>){
        var data: Lcee<AdvertBean> = Lcee.loading()
        // A null categoryId is passed on as an empty string, because the repository call takes a
        // non-null value.
        mRepository.getAdvert(position, categoryId ?: "")
                .compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<AdvertBean>(){
                    override fun onSuccess(t: AdvertBean) {
                        data = Lcee.content(t)
                        getDataListener.complete(data)
                    }
                    override fun onFailed(code: Int, message: String?) {
                        // Only the message reaches the listener and the failure code is dropped. A
                        // null message is replaced by a fixed fallback text, so the error state
                        // always carries a string.
                        data = Lcee.error(message ?: "未知异常")
                        getDataListener.complete(data)
                    }
                })
    }


    /**
     * 拼团商品
     */
    fun getBargainList(page: String, getDataListener: GetDataListener<Lcee<List<BargainBean>>>){
        var data: Lcee<List<BargainBean>> = Lcee.loading()
        mRepository.getBargainList(page)
                .compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<List<BargainBean>>() {
                    override fun onSuccess(t: List<BargainBean>) {
                        data = Lcee.content(t)
                        getDataListener.complete(data)
                    }
                    override fun onFailed(code: Int, message: String?) {
                        // The fallback text differs from getAdvert's, so identical failures can
                        // show different texts depending on which list failed.
                        data = Lcee.error(message ?: "网络异常")
                        getDataListener.complete(data)
                    }
                })
    }

    /**
     * 直播列表
     */
    fun getLiveList(getDataListener: GetDataListener<Lcee<LiveBean>>){
        var data: Lcee<LiveBean> = Lcee.loading()
        mRepository.getLiveList()
                .compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<LiveBean>(){
                    override fun onSuccess(t: LiveBean) {
                        data = Lcee.content(t)
                        getDataListener.complete(data)
                    }
                    override fun onFailed(code: Int, message: String?) {
                        data = Lcee.error(message ?: "网络异常")
                        getDataListener.complete(data)
                    }
                })
    }

    /**
     * 直播列表（登录后）
     */
    fun getLiveList_Login(getDataListener: GetDataListener<Lcee<LiveBean>>, token: String){
        var data: Lcee<LiveBean> = Lcee.loading()
        // A new RepositoryImp is built on RetrofitFactory.getTokenRetrofit(token) for each call,
        // so the shared mRepository is bypassed and the token applies to this request only.
        RepositoryImp(RetrofitFactory.getTokenRetrofit(token)).getLiveList()
                .compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<LiveBean>(){
                    override fun onSuccess(t: LiveBean) {
                        data = Lcee.content(t)
                        getDataListener.complete(data)
                    }
                    override fun onFailed(code: Int, message: String?) {
                        data = Lcee.error(message ?: "网络异常")
                        getDataListener.complete(data)
                    }
                })
    }

    /**
     * 默认的商品搜索
     */
    fun getSearchProductByWord(page: String, getDataListener: GetDataListener<Lcee<ProductListBean>>){
        var productListS: Lcee<ProductListBean> = Lcee.loading()

        // The first page, "0", asks for size "6" sorted by createTime descending, for example the
        // newest six products. Any other page, such as "1", sorts by soldCount and leaves size and
        // order to the repository's defaults. The comparison is on the string, so "00" takes the
        // else branch.
        if(page == "0"){
            mRepository.getProductList(page, "6", sort = "createTime", order = "desc")
                    .compose(RxSchedulers.ioMain())
                    .subscribe(object : BaseObserver<ProductListBean>(){
                        override fun onSuccess(t: ProductListBean) {
                            productListS = Lcee.content(t)
                            getDataListener.complete(productListS)
                        }
                        override fun onFailed(code: Int, message: String?) {
                            var msg = message
                            // A 401 replaces whatever the server said with a re-login prompt. Any
                            // other code keeps the server message, and a null message falls back
                            // to a fixed text.
                            if(code == 401){
                                msg = "登录失效，请重新登录~"
                            }
                            productListS = Lcee.error(msg ?: "网络错误")
                            getDataListener.complete(productListS)
                        }
                    })
        }else{
            mRepository.getProductList(page, sort = "soldCount")
                    .compose(RxSchedulers.ioMain())
                    .subscribe(object : BaseObserver<ProductListBean>(){
                        override fun onSuccess(t: ProductListBean) {
                            productListS = Lcee.content(t)
                            getDataListener.complete(productListS)
                        }
                        override fun onFailed(code: Int, message: String?) {
                            var msg = message
                            if(code == 401){
                                // Same 401 handling as the first-page branch, so both paging paths
                                // report an expired login identically.
                                msg = "登录失效，请重新登录~"
                            }
                            productListS = Lcee.error(msg ?: "网络错误")
                            getDataListener.complete(productListS)
                        }
                    })
        }
    }

    /**
     * 默认的商品搜索(登录后)
     */
    fun getSearchProductByWord_Login(page: String, token: String,getDataListener: GetDataListener<Lcee<ProductListBean>>){
        var productListS: Lcee<ProductListBean> = Lcee.loading()
        // This local shadows the field, so both branches below use the token repository. Unlike
        // the non-login version, failures here give 401 no special handling.
        val mRepository = RepositoryImp(RetrofitFactory.getTokenRetrofit(token))
        if(page == "0"){
            mRepository.getProductList(page, "6", sort = "createTime", order = "desc")
                    .compose(RxSchedulers.ioMain())
                    .subscribe(object : BaseObserver<ProductListBean>(){
                        override fun onSuccess(t: ProductListBean) {
                            productListS = Lcee.content(t)
                            getDataListener.complete(productListS)
                        }
                        override fun onFailed(code: Int, message: String?) {
                            // Keeps the server message, or a fallback when it is null; the code is
                            // not passed on.
                            productListS = Lcee.error(message ?: "网络异常")
                            getDataListener.complete(productListS)
                        }
                    })
        }else{
            mRepository.getProductList(page, sort = "soldCount")
                    .compose(RxSchedulers.ioMain())
                    .subscribe(object : BaseObserver<ProductListBean>(){
                        override fun onSuccess(t: ProductListBean) {
                            productListS = Lcee.content(t)
                            getDataListener.complete(productListS)
                        }
                        override fun onFailed(code: Int, message: String?) {
                            productListS = Lcee.error(message ?: "网络异常")
                            getDataListener.complete(productListS)
                        }
                    })
        }
    }




    /**
     * 根据点击的不同的类型，获取后台配置的广告页（二级数据，都是对象数组）
     */
    fun getAdvertSecond(position: String, categoryId: String, getDataListener: GetDataListener<Lcee<List<AdvertSecondBean>>>){
        var data: Lcee<List<AdvertSecondBean>> = Lcee.loading()
        mRepository.getAdvertSecond(position, categoryId)
                .compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<List<AdvertSecondBean>>(){
                    override fun onSuccess(t: List<AdvertSecondBean>) {
                        data = Lcee.content(t)
                        getDataListener.complete(data)
                    }
                    override fun onFailed(code: Int, message: String?) {
                        // Unlike getAdvert, the failure code is stored in the error state, so the
                        // listener can tell failure kinds apart.
                        data = Lcee.error(message ?: "未知异常", code)
                        getDataListener.complete(data)
                    }
                })
    }




    /**
     *  根据条件获取商品列表，size 默认为 10
     */
    fun getProductList(page:String, size: String = "10", categoryId:String ,frontCategoryId:String ,productId:String, couponId:String,
                       brandId:String, seriesId:String, minPrice:String, maxPrice:String,
                       text:String, sort:String, order: String, createTime: String, getDataListener: GetDataListener<Lcee<ProductListBean>>){
        var productList: Lcee<ProductListBean> = Lcee.loading()
        // Every filter is forwarded in order. Because size has a default but the parameters after
        // it do not, a caller can only omit size by passing the remaining arguments by name, in
        // which case "10" is sent.
        mRepository.getProductList(page, size, categoryId, frontCategoryId, productId, couponId, brandId, seriesId, minPrice, maxPrice,text, sort, order, createTime)
                .compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<ProductListBean>(){
                    override fun onSuccess(t: ProductListBean) {
                        productList = Lcee.content(t)
                        getDataListener.complete(productList)
                    }
                    override fun onFailed(code: Int, message: String?) {
                        // The code is kept with the message here as well, so a caller can react to
                        // a status such as 401 itself.
                        productList = Lcee.error(message ?: "未知异常", code)
                        getDataListener.complete(productList)
                    }
                })
    }
}
