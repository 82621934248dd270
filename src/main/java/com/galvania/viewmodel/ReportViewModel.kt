/*
 * Fetches report types and submits reports over the network, posting each outcome to its own
 * LiveData as an Lcee value that an observing view renders as loading, content or error. Each
 * request builds a new NetworkService from mContext.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ReportTypeList
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class ReportViewModel : BaseViewModel() {
    /**
     * 获取举报类型
     */
    val reportTypeBean = MutableLiveData<Lcee<ReportTypeList>>()
    fun getReportType() {
        //设置默认状态
        reportTypeBean.value = Lcee.loading()
        // Observers see loading first, then whichever state the request block or the failure block
        // posts next.
        launch({
            val data = async { NetworkService(mContext).apiService.getReportType().dataConvert() }
            reportTypeBean.value = Lcee.content(data.await())
        }, {
            reportTypeBean.value = Lcee.error(it)//通知视图error内容
        })
    }

    /**
     * 提交举报信息
     */
    val pushReportBean = MutableLiveData<Lcee<Any>>()
    fun pushReport(
        targetId: Int,
        targetType: Int,
        reportType: Int,
        content: String,
        pic: String
    )  {
        launch(
            {
                val response = async {
                    NetworkService(mContext).apiService.pushReport(
                        targetId,
                        targetType,
                        reportType,
                        content,
                        pic
                    ).dataConvert()
                }
                // No loading state is posted before this request, so pushReportBean observers only
                // receive content or error.
                pushReportBean.value = Lcee.content(response.await())
            },
            {
                pushReportBean.value = Lcee.error(it)
            }
        )
    }
}
