/*
 * Fetches one page of take-money records for a chosen date through the repository, posting loading
 * first and then the listener's result into takeMoneyLists.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.TakeMoneyList
import com.galvania.model.datasource.GetDataListener

class TakeMoneyDetailListViewModel : BaseViewModel() {
     val takeMoneyLists = MutableLiveData<Lcee<TakeMoneyList>>()
    open fun getTakeMoenyList(page:Int,chooseDate:String){
        takeMoneyLists.value = Lcee.loading()
        // The repository builds the final Lcee itself, so the listener forwards it unchanged.
        getRepository().getTakeMoenyList(page,chooseDate,object : GetDataListener<Lcee<TakeMoneyList>>{
            override fun complete(t: Lcee<TakeMoneyList>) {
                takeMoneyLists.value = t
            }
        })
    }
}
