/*
 * Exposes a profit summary and a paged profit list as Lcee LiveData filled by repository
 * callbacks. Each method passes a GetDataListener and copies the Lcee it completes with straight
 * into its LiveData, so content and error states come from the repository.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProfitCountBean
import com.galvania.model.bean.ProfitListBean
import com.galvania.model.datasource.GetDataListener

/**
 * 收益明细
 */
class EarningsDetailViewModel : BaseViewModel() {
    val profitCounts: MutableLiveData<Lcee<ProfitCountBean>> = MutableLiveData()
    val profitListBeans: MutableLiveData<Lcee<ProfitListBean>> = MutableLiveData()

    /**
     * 睡莲汇总
     */
    fun getProfitCount() {
        // No loading state is posted first, so the previous summary stays visible until the
        // callback runs.
        repository.getProfitCount(object : GetDataListener<Lcee<ProfitCountBean>> {
            override fun complete(t: Lcee<ProfitCountBean>) {
                profitCounts.value = t
            }
        })
    }

    /**
     * 睡莲列表
     */
    fun getProfitList(page: Int, chooseDate: String) {
        profitListBeans.value = Lcee.loading()
        repository.getProfitList(page, chooseDate, object : GetDataListener<Lcee<ProfitListBean>> {
            override fun complete(t: Lcee<ProfitListBean>) {
                profitListBeans.value = t
            }
        })
    }

}
