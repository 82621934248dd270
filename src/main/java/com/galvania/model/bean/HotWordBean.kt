/*
 * Pairs a keyword string with an integer highlight value; both are fixed at construction.
 */
package com.galvania.model.bean

data class HotWordBean(
        val highlight:Int,
        val keyword:String
)
