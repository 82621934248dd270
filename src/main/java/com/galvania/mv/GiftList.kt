/*
 * Groups gift entries with two counts, and the entry list may be null.
 */
package com.galvania.mv

data class GiftList(val resultList : List<GiftBean>? ,
                    val selectedNum : Int ,
                    val sendItemNum : Int)
