/*
 * Value pairing a category id and name with an untyped thumbnail.
 */
package com.galvania.model

data class Category(val id:Int,val name:String,val thumbnail:Any)
