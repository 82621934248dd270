/*
 * Backs a post detail screen: it loads the post and its paged comments and replies, and sends
 * follow, like, comment, reply and delete requests. Every public method builds a NetworkService
 * from mContext and runs one API call in an async block inside launch. It awaits the dataConvert
 * result, then sets one MutableLiveData field to Lcee content on success or Lcee error through
 * launch's second lambda. Only the details, follow, post-like and delete calls set a loading state
 * first. The two reply methods share one output field.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData

import com.chad.library.adapter.base.entity.node.BaseNode
import com.galvania.api.NetworkService
import com.galvania.model.bean.CommentListItem
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ReplyListX
import com.galvania.model.bean.TimeMachCommentListBean
import com.galvania.model.bean.TimeMachDetailsBean
import com.galvania.model.bean.TimeMachReplyLceeBean
import com.galvania.tools.dataConvert
import com.galvania.tools.launch

import kotlinx.coroutines.async

class TimeMachDetailsViewModel : BaseViewModel() {


    val articleDetailsBean = MutableLiveData<Lcee<TimeMachDetailsBean>>()
    val isAttentionBean = MutableLiveData<Lcee<Boolean>>()
    val likeOperationBean = MutableLiveData<Lcee<Boolean>>()
    val timeMachCommentList = MutableLiveData<Lcee<TimeMachCommentListBean>>()
    /**
     * Each value pairs a page of replies with its parent comment id, so the observer can tell
     * which comment the replies belong to.
     */
    val timeMachReplyList = MutableLiveData<Lcee<TimeMachReplyLceeBean>>()
    val publishCommentBean = MutableLiveData<Lcee<CommentListItem>>()
    val likeOperaCommentBean = MutableLiveData<Lcee<CommentListItem>>()
    val likeOperaReplyBean = MutableLiveData<Lcee<ReplyListX>>()
    /**
     * Both replyComment and replyReply post here, so one observer handles new replies of both
     * kinds.
     */
    val replayCommentBean = MutableLiveData<Lcee<BaseNode>>()
    val deleteContentBean = MutableLiveData<Lcee<Any>>()

    //加载时光机详情
    fun getArticleDetailsById(contentId: String) {
        // Loading is set before the coroutine starts, so observers see it before any result.
        // LiveData's value setter must run on the main thread.
        articleDetailsBean.value = Lcee.loading()
        launch({
            val beanDetails = async {
                val bean =
                    NetworkService(mContext).apiService.getArticleDetailsById(contentId).dataConvert()
                bean
            }.await()
            articleDetailsBean.value = Lcee.content(beanDetails)
        }, {
            articleDetailsBean.value = Lcee.error(it)
        }
        )
    }


    //关注或取关
    fun attentionOperation(regardUserId: String, regardFlag: Boolean) {
        isAttentionBean.value = Lcee.loading()
        launch({
            async {
                NetworkService(mContext).apiService.attentionOperation(regardUserId, regardFlag)
                    .dataConvert()
            }.await()
            // Posts the requested regardFlag rather than anything from the response; the converted
            // result is discarded.
            isAttentionBean.value = Lcee.content(regardFlag)
        }, {
            isAttentionBean.value = Lcee.error(it)
        }

        )
    }

    //给整个帖子点赞  取消点赞
    fun likeOperation(contentId: String, likeFlag: Boolean) {
        likeOperationBean.value = Lcee.loading()
        launch({
            async {
                NetworkService(mContext).apiService.likeOperation(contentId, likeFlag)
                    .dataConvert()
            }.await()
            // As with following, the posted value is the likeFlag that was sent, not the server's
            // reply.
            likeOperationBean.value = Lcee.content(likeFlag)
        }, {
            likeOperationBean.value = Lcee.error(it)
        }

        )
    }

    //分页 加载评论列表
    fun getTimeMachCommentList(page: Int, contentId: String) {
        // No loading state is posted here, and the page number is passed through unchanged.
        launch({
            val bean = async {
                val bean =
                    NetworkService(mContext).apiService.getTimeMachCommentList(page, contentId)
                        .dataConvert()
                bean
            }.await()
            timeMachCommentList.value = Lcee.content(bean)
        }, {
            timeMachCommentList.value = Lcee.error(it)
        }

        )
    }

    //分页 加载回复列表
    fun getTimeMachReplyList(page: Int, replyId: Int, commentId: Int) {
        launch({
            val timeMachReplyListBean = async {
                // Both integer ids are converted to strings for the API call.
                val bean = NetworkService(mContext).apiService.getTimeMachReplyList(
                    page,
                    replyId.toString(),
                    commentId.toString()
                ).dataConvert()
                bean
            }.await()
            // For example, commentId 7 with page 2 posts TimeMachReplyLceeBean(7, replies of page
            // 2).
            var timeMachReplyLceeBean = TimeMachReplyLceeBean(commentId, timeMachReplyListBean)
            timeMachReplyList.value = Lcee.content(timeMachReplyLceeBean)
        }, {
            timeMachReplyList.value = Lcee.error(it)
        }

        )
    }

    //发表评论
    fun publishComment(contentId: Int, content: String) {
        launch({
            val bean = async {
                NetworkService(mContext).apiService.publishComment(
                    contentId.toString(),

                    content
                ).dataConvert()
            }.await()
            publishCommentBean.value = Lcee.content(bean)
        }, {
            publishCommentBean.value = Lcee.error(it)
        }

        )
    }

    //对评论点赞 和取消点赞
    fun likeOperationComment(node: CommentListItem) {
        launch({
            // request is awaited before the item is updated
            async {
                // Sends the flag as it is before the toggle below.
                NetworkService(mContext).apiService.likeOperationComment(
                    node.commentId.toString(),
                    node.commentLikeFlag
                ).dataConvert()
            }.await()
            // The node is changed only after the request succeeds, so on failure it keeps its old
            // flag and count. For example, flag false and likeNum 3 become flag true and likeNum
            // 4. The same object is changed in place and then posted.
            node.commentLikeFlag = !node.commentLikeFlag
            if (node.commentLikeFlag) {
                node.likeNum++
            } else {
                node.likeNum--
            }
            likeOperaCommentBean.value = Lcee.content(node)
        }, {
            likeOperaCommentBean.value = Lcee.error(it)
        }

        )
    }

    //对回复点赞 和取消点赞
    fun likeOperationReply(node: ReplyListX) {
        launch({
            // request is awaited before the item is updated
            async {
                NetworkService(mContext).apiService.likeOperationReply(
                    node.replyId.toString(),
                    node.replyLikeFlag
                ).dataConvert()
            }.await()
            // This mirrors likeOperationComment: after success the flag flips and likeNum moves
            // one step with it. On failure the node is left unchanged.
            node.replyLikeFlag = !node.replyLikeFlag
            if (node.replyLikeFlag) {
                node.likeNum++
            } else {
                node.likeNum--
            }
            likeOperaReplyBean.value = Lcee.content(node)
        }, {
            likeOperaReplyBean.value = Lcee.error(it)
        }

        )
    }

    //对评论进行评论
    fun replyComment(commentId: String, content: String) {
        launch({
            val bean = async {
                NetworkService(mContext).apiService.replyComment(commentId, content).dataConvert()
            }.await()
            // Stamps the parent comment id on the returned reply so the observer can attach it
            // under that comment. toInt throws for text that is not a number.
            bean.commentId = commentId.toInt()
            replayCommentBean.value = Lcee.content(bean)
        }, {
            replayCommentBean.value = Lcee.error(it)
        }

        )
    }

    //对回复进行评论
    fun replyReply(conmmentId: String, replyId: String, content: String) {
        launch({
            val bean = async {
                // Only replyId reaches the API; the comment id is applied locally below.
                NetworkService(mContext).apiService.replyReply(replyId, content).dataConvert()
            }.await()
            bean.commentId = conmmentId.toInt()
            replayCommentBean.value = Lcee.content(bean)

        }, {
            replayCommentBean.value = Lcee.error(it)
        }

        )
    }

    //删除帖子
    fun deleteTimeMachContent(contentId: Int) {
        // Loading is posted synchronously before the delete request. On success, whatever
        // dataConvert returns is posted as Any.
        deleteContentBean.value = Lcee.loading()
        launch({
            val bean = async {
                NetworkService(mContext).apiService.deleteTimeMachContent(contentId).dataConvert()
            }.await()
            deleteContentBean.value = Lcee.content(bean)

        }, {
            deleteContentBean.value = Lcee.error(it)
        }

        )
    }
}
