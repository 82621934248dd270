/*
 * Callback that receives a single loaded result of type T.
 */
package com.galvania.model.datasource

interface GetDataListener<T> {
    fun complete(t: T)
}
