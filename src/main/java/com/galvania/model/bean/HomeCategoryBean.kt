/*
 * Holds a category name and id; linkUrl is a var, so it can be reassigned after construction.
 */
package com.galvania.model.bean

data class HomeCategoryBean(
        val name:String,
        val id:Int,
        var linkUrl:String,
)
