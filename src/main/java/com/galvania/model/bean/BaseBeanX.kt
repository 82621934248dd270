package com.galvania.model.bean

/**
 * The server's envelope {code, msg, data} for the coroutine API; code 200 is success.
 */
class BaseBeanX<T>(val code: Int = 0, val msg: String? = null, val data: T? = null) {
    val success: Boolean
        get() = code == 200
}
