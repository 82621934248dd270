/*
 * Exposes search history from the local database and hot search words from RequestST, each as
 * LiveData for the screen to observe.
 */
package com.galvania.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvania.db.AppDataBase
import com.galvania.db.SearHistoryTable
import com.galvania.model.bean.HotWordBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import com.galvania.model.datasource.RequestST

class SearchViewModel : ViewModel() {

    var searLiveData =  MutableLiveData<List<SearHistoryTable>>()

    var searHotBean =MutableLiveData<Lcee<List<HotWordBean>>>()

    val source = RequestST()

    /**
     * 查询搜索历史
     */
    fun findWord(context: Context) {
        // Replaces the field with the DAO's LiveData, so observers must subscribe after this call;
        // ones attached earlier stay on the old object.
        searLiveData = AppDataBase.getInstance(context).searDao().findWord() as MutableLiveData<List<SearHistoryTable>>
    }

    fun getHotWord() {
        source.getHotWord(object : GetDataListener<Lcee<List<HotWordBean>>> {
            override fun complete(t: Lcee<List<HotWordBean>>) {
                // Results without data are dropped, so searHotBean keeps its previous value.
                if (t.data != null) {
                    searHotBean.value = t
                }

            }

        })
    }
}
