/*
 * Groups a list of Category values under a parent id and name.
 */
package com.galvania.model

data class ClassifyData(val categorys:List<Category>,val parentId:Int,val parentName:String)
