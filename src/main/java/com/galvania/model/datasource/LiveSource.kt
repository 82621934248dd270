/*
 * Fetches the upcoming-live list and the live playback list through a repository built on the
 * default Retrofit instance, and hands each outcome to a GetDataListener as an Lcee value. Each
 * method subscribes once, and the listener is called from whichever of onSuccess or onFailed the
 * BaseObserver invokes. It receives content on success, or an error wrapping the message on
 * failure.
 */
package com.galvania.model.datasource

import com.galvania.api.BaseObserver
import com.galvania.api.RetrofitFactory
import com.galvania.api.RxSchedulers
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.LivePayBackBean
import com.galvania.model.bean.LiveStartNBean
import com.galvania.repository.RepositoryImp

class LiveSource {
    /**
     * Built once in init and shared by both requests.
     */
    private val mRepository : RepositoryImp

    init {
        val default = RetrofitFactory.getDefaultRetrofit()
        mRepository = RepositoryImp(default)
   }

    // 预告直播列表
    fun getLiveStartN(getDataListener: GetDataListener<Lcee<LiveStartNBean>>){
        // Starts as loading but is replaced before the listener sees it, so the listener only ever
        // receives content or error.
        var listData = Lcee.loading<LiveStartNBean>()
        mRepository.getLiveStartNList()
                .compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<LiveStartNBean>() {
                    override fun onSuccess(t: LiveStartNBean) {
                        listData = Lcee.content(t)
                        getDataListener.complete(listData)
                    }

                    override fun onFailed(code: Int, errMsg: String?) {
                        // A null message falls back to the fixed network-error text, and the
                        // failure code is not passed on here.
                        listData = Lcee.error(
                                errMsg ?: "网络异常"
                        )
                        getDataListener.complete(listData)
                    }

                })
    }

    // 直播回放列表
    fun getLivePayBackList(page: String, getDataListener: GetDataListener<Lcee<LivePayBackBean>>){
        var listData = Lcee.loading<LivePayBackBean>()
            mRepository.getLivePayBackList(page)
                .compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<LivePayBackBean>() {
                    override fun onSuccess(t: LivePayBackBean) {
                        listData = Lcee.content(t)
                        getDataListener.complete(listData)
                    }

                    override fun onFailed(code: Int, errMsg: String?) {
                        // Same fallback as the upcoming list, again without the failure code.
                        listData = Lcee.error(
                                errMsg ?: "网络异常"
                        )
                        getDataListener.complete(listData)
                    }

                })
    }

}
