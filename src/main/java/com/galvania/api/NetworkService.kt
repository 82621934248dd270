package com.galvania.api

import android.content.Context
import com.galvania.utils.SPutils

class NetworkService (val mContext: Context? = null){
    //有 Context 时使用本地保存的 accessToken
    val apiService: ApiService
      get() {
          // Each read builds a new ApiService; with a context, the saved accessToken selects the
          // token Retrofit.
          if (mContext==null){
            return  RetrofitFactory.getDefaultRetrofit().create(ApiService::class.java)
          }else{
              return RetrofitFactory.getTokenRetrofit(SPutils.get(mContext,"accessToken","").toString()).create(ApiService::class.java)
          }
      }

    // Kotlin callers that write getApiService() get the same service.
    @JvmName("apiServiceOf")
    fun getApiService(): ApiService = apiService
}
