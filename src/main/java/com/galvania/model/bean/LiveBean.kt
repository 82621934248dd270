/*
 * Groups three nullable lists of not-started, payback and started items.
 */
package com.galvania.model.bean

data class LiveBean(
    val notStartList:List<NotStart>?,
    val payBackList:List<PayBack>?,
    val startList:List<Start>?,
)
