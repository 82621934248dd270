/*
 * Tree node for a cart activity, exposing its given children through BaseNode.
 */
package com.galvania.model.bean

import com.chad.library.adapter.base.entity.node.BaseNode

class CartActivityBean(
    childNode: MutableList<BaseNode>,
    val activityName: String,
    val activityType: Int,
    val actvId: Int,
    val nowTarget: Int
) : BaseNode() {
    /**
     * Stores the caller's list itself, so later changes to it show through childNode.
     */
    val child: MutableList<BaseNode> = childNode
    override val childNode: MutableList<BaseNode>
        get() = child
}
