/*
 * Loads the mall's top-level category navigation through a repository on the default Retrofit,
 * switching threads with RxSchedulers.ioMain(). The listener then receives Lcee.content on success
 * or Lcee.error with a fallback message on failure.
 */
package com.galvania.model.datasource

import com.galvania.api.BaseObserver
import com.galvania.api.RetrofitFactory
import com.galvania.api.RxSchedulers
import com.galvania.model.bean.HomeCategoryBean
import com.galvania.model.bean.Lcee
import com.galvania.repository.RepositoryImp

/**
 *  商城界面数据获取类
 */
class ShppingMallSource{

    /**
     * Created once per instance and used by the only request method.
     */
    private val mRepository:RepositoryImp = RepositoryImp(RetrofitFactory.defaultRetrofit)

    /**
     *  获取商城分类标题级导航
     */
    fun getHomeNavigationCategory(getDataListener: GetDataListener<Lcee<List<HomeCategoryBean>>>) {
        var data: Lcee<List<HomeCategoryBean>> = Lcee.loading()
        mRepository.getHomeNavigationCategory()
                .compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<List<HomeCategoryBean>>(){
                    override fun onSuccess(t: List<HomeCategoryBean>) {
                        data = Lcee.content(t)
                        getDataListener.complete(data)
                    }
                    override fun onFailed(code: Int, message: String?) {
                        // The failure code is discarded; the listener gets only the message, or a
                        // fixed text when it is null.
                        data = Lcee.error(message ?: "未知异常")
                        getDataListener.complete(data)
                    }
                })
    }
}
