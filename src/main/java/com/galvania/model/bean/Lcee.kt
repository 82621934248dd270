/*
 * Wraps the state of an asynchronous load as one of four statuses (loading, content, error,
 * empty), with optional data, an error message and an error code. The companion factories fill
 * only the fields that each status uses and leave the rest null. The overloads without arguments
 * delegate to the defaulted versions with null data.
 */
package com.galvania.model.bean

import android.util.Log
import com.galvania.api.ApiException

/**
 * Lcee(loading,content,error,empty)
 * 封装了4种类型的UI来描述异步组件
 */
class Lcee<out T>(
    val status: Status, val data: T?, val error: String?, val code: Int?) {
    companion object {
        /**
         * 加载数据状态
         */
        fun <T> loading(data: T? = null): Lcee<T> {
            return Lcee(Status.Loading, data, null,null)
        }

        /**
         * 加载数据状态
         */
        fun <T> loading(): Lcee<T> {
            return loading(null)
        }

        /**
         * 加载内容状态
         */
        fun <T> content(data: T?): Lcee<T> {
            return Lcee(Status.Content, data, null,null)
        }

        /**
         * 加载错误状态
         */
        fun <T> error(data: T? = null, error: String,code: Int?): Lcee<T> {
            return Lcee(Status.Error, data, error,code)
        }

        /**
         * 加载错误状态
         */
        fun <T> error(error: String,code: Int): Lcee<T> {
            return error(null, error,code)
        }

        /**
         * 加载错误状态
         */
        fun <T> error(throwable: Throwable): Lcee<T> {
            // An ApiException keeps its own message and code. Any other throwable has its stack
            // trace printed and is logged, then reported with a fixed network-error message and
            // code 999999.
            if (throwable is ApiException){
                return error(null,throwable.errorMsg, throwable.getmErrorCode())
            }
            val errormsg=throwable.message
            throwable.printStackTrace()

            Log.i("xiao","请求的错误是："+errormsg+Unit)
            return error(null,"网络错误", 999999)
        }

        /**
         * 加载错误状态
         */
        fun <T> error(error:String): Lcee<T> {
            // The code stays null here, unlike error(String, Int), so callers must handle a null
            // code.
            return error(null,error, null)
        }

        /**
         * 加载空页状态
         */
        fun <T> empty(data: T? = null): Lcee<T> {
            return Lcee(Status.Empty, data, null,null)
        }

        /**
         * 加载空页状态
         */
        fun <T> empty():Lcee<T>{
            return empty(null)
        }


    }
}
