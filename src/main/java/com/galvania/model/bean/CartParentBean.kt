/*
 * Parent node that groups cart child nodes under a title and type.
 */
package com.galvania.model.bean

import com.chad.library.adapter.base.entity.node.BaseNode

class CartParentBean(childNode: MutableList<BaseNode>, val title: String,val type: Int) :BaseNode(){

    val child=childNode

    // 是否选中
    var isSelect:Int=0
    /**
     * Returns the same list given to the constructor.
     */
    override val childNode: MutableList<BaseNode> get() = child

}
