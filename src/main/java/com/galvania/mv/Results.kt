/*
 * Pairs a name and a selection value with a nullable list of CartGoodsXM.
 */
package com.galvania.mv

data class Results(val isSelected : Int,
                   val list : List<CartGoodsXM>?,
                   val name : String)
