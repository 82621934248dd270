/*
 * Toggles following of a content item's author: it asks the fragment's viewModel to follow when
 * isAttention is false and to unfollow otherwise, passing the item as the fourth argument.
 */
package com.galvania.ui.community

import com.galvania.model.bean.PushContentBean

//关注点击
class TimeMachContentFollowClick(private val adapter: TimeMachUserContentAdapter, private val item: PushContentBean): () -> Unit{
    override fun invoke() {
        if (!item.isAttention){
            adapter.fragment.viewModel.attentionOperation("${item.userId}",true,null,item)
        }else{
            adapter.fragment.viewModel.attentionOperation("${item.userId}",false,null,item)
        }
    }

}
