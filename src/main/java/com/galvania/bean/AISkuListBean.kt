/*
 * Wraps a list of AiSkuItem entries in a single immutable holder.
 */
package com.galvania.bean

data class AISkuListBean(
    val list: List<AiSkuItem>
)
