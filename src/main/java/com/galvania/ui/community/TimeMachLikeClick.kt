package com.galvania.ui.community

import com.galvania.model.bean.CommunityBean

//点赞点击
class TimeMachLikeClick(private val adapter: TimeMachAttentionAdapter, private val item: CommunityBean) : () -> Unit {
    override fun invoke() {
        // Sends the opposite of the current like state; the view model updates the bean and its
        // count once the request succeeds.
        adapter.fragment.viewModel.likeOperation("${item.id}", !item.contentLikeFlag, item)
    }
}
