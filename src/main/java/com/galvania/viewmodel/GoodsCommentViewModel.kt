package com.galvania.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductCommentBean
import com.galvania.model.datasource.GetDataListener

class GoodsCommentViewModel:BaseViewModel() {
    var commentList=MutableLiveData<Lcee<ProductCommentBean>>()

    fun getGoodsCommentList(productId:String,currentPage:Int,pageSize:Int,type:Int){
        // No loading state is posted first; observers of commentList only receive whatever
        // the repository passes to complete.
        repository.getProdeuctCommentList(productId,currentPage,pageSize,type,object : GetDataListener<Lcee<ProductCommentBean>>{
            override fun complete(t: Lcee<ProductCommentBean>) {
                Log.i("xiao","调用了？22222")
                commentList.value=t
            }
        })
    }
}
