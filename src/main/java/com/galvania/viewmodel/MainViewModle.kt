/*
 * Holds one observable View slot for each main section, set and read by whatever shares this
 * ViewModel.
 */
package com.galvania.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainViewModle: ViewModel(){
    val mHomeView = MutableLiveData<View>()
    val mClasssifyView = MutableLiveData<View>()
    val mLiveView = MutableLiveData<View>()
    val mShopCartView = MutableLiveData<View>()
    val mMeView = MutableLiveData<View>()


}
