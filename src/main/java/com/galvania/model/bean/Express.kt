/*
 * Holds one tracking entry with its time strings and status text, and is Java-serializable.
 */
package com.galvania.model.bean

import java.io.Serializable

data class Express(
    val areaCode: Any,
    val areaName: Any,
    val context: String,
    val ftime: String,
    val hourMinute: String,
    val monthDay: String,
    val status: String,
    val time: String
) : Serializable {
    /**
     * Because this is declared in the class body, the data-class equals, hashCode and copy ignore
     * it.
     */
    var isFistStatu = false
}
