/*
 * Helpers for launching coroutines from a ViewModel and for unwrapping BaseBeanX responses.
 * ViewModel.launch runs the block in viewModelScope and reports uncaught failures to onError,
 * except JsonSyntaxException, which is dropped silently; dataConvert returns the payload or throws
 * ApiException.
 */
package com.galvania.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonSyntaxException
import com.galvania.api.ApiException
import com.galvania.model.bean.BaseBeanX
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
) {
    // 使用CoroutineExceptionHandler捕获异常
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        //结果处理时Gson解析可能会出现错误。当出现错误时不做处理
        if (throwable !is JsonSyntaxException) {
            onError(throwable)
        }
    }
    // Because onComplete runs in the finally block before the exception reaches the handler, a
    // failing block calls onComplete first and onError second.
    viewModelScope.launch(exceptionHandler) {
        try {
            block.invoke(this)
        } finally {
            onComplete.invoke()
        }
    }
}

/**
 * BaseBeanX 数据转换
 */
fun <T> BaseBeanX<T>.dataConvert():T{
    // A failed response throws with the server's own code and msg; a successful one with null data
    // throws with INFOISEMTY_ERROR_CODE, so callers only ever get non-null data back.
    if(!success){
        throw ApiException(code,msg)
    }
    if(data == null){
        throw ApiException(Constant.INFOISEMTY_ERROR_CODE,"请求的信息为空")
    }
    return data!!
}

/**
 * dataConvert(bean), as many callers write it, is bean.dataConvert().
 */
@JvmName("dataConvertOf")
fun <T> dataConvert(bean: BaseBeanX<T>): T = bean.dataConvert()
