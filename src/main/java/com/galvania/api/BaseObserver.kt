/*
 * Turns RxJava events for BaseBean responses into onSuccess and onFailed calls. Each onNext sends
 * a successful response with data to onSuccess, and a successful response with no data or a
 * failure code to onFailed. It then calls onHandle and onFinal. onError maps the throwable to a
 * code and message for onFailed, then calls onFinal. Subclasses must implement onSuccess and
 * onFailed and may override the other hooks.
 */
package com.galvania.api

import android.accounts.NetworkErrorException
import com.galvania.model.bean.BaseBean
import com.galvania.tools.Constant
import com.galvania.utils.LogUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

/**
 * 封装了公共处理模板
 */
abstract class BaseObserver<T> : Observer<BaseBean<T>> {
    /**
     * Set in onSubscribe, so subclasses can dispose the request.
     */
    protected var mDisposable: Disposable? = null

    fun onRequestComplete() {
    }

    override fun onSubscribe(d: Disposable) {
        mDisposable = d
    }

    override fun onComplete() {
        onRequestComplete()
    }

    override fun onNext(tBaseBean: BaseBean<T>) {
        //返回成功但没有数据时，不回调onSuccess()
        if (tBaseBean.isSuccess()) {
            val data = tBaseBean.getData()
            if (data != null) {
                onSuccess(data)
            } else {
                onFailed(Constant.INFOISEMTY_ERROR_CODE, "请求的信息为空")
            }
        } else {
            onFailed(tBaseBean.getCode(), tBaseBean.getMsg())
        }
        // Runs after either branch: a response with code 500 calls onFailed(500, msg), then
        // onHandle with the raw bean, then onFinal.
        onHandle(tBaseBean)
        onFinal()
    }

    protected open fun onFinal() {
    }

    open fun onHandle(baseBean: BaseBean<T>?) {}

    /**
     * @param code 具体失败类型
     * @param message    错误信息
     */
    abstract fun onFailed(code: Int, message: String?)

    /**
     * Network exceptions are checked first and give -1, an ApiException gives 401 or its own code,
     * and anything else gives 101.
     */
    override fun onError(e: Throwable) {
        //根据错误类型返回错误信息
        if (e is ConnectException || e is TimeoutException || e is NetworkErrorException || e is UnknownHostException) {
            onFailed(-1, "网络异常")
            LogUtil.d(javaClass.simpleName, "网络异常")
        } else if (e is ApiException) {
            //TOKEN过期时返回 401
            if (e.isTokenExpried()) {
                onFailed(401, "登录失效,请重新登录")
            } else {
                onFailed(e.getmErrorCode(), e.getErrorMsg())
            }
        } else {
            //未知错误！！！
            onFailed(101, e.message)
            LogUtil.d(javaClass.simpleName, e.message)
        }
        // onHandle is skipped on errors, so onFinal is the only hook reached on both paths.
        onFinal()
    }

    /**
     * 返回数据成功
     *
     * @param t 自定义的接口对象
     */
    abstract fun onSuccess(t: T)
}
