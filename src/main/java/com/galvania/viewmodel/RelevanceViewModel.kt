/*
 * Asks the repository to bind an account and republishes whatever Lcee state its listener receives
 * through bindStatus.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class RelevanceViewModel : BaseViewModel() {
    var bindStatus = MutableLiveData<Lcee<String>>()

    fun bindAccount(uuid: String, type: String, phone: String) {
        repository.bindAccount(uuid, type, phone, object : GetDataListener<Lcee<String>> {
            override fun complete(t: Lcee<String>) {
                // Each complete callback overwrites the previous value.
                bindStatus.value = t
            }
        })
    }
}
