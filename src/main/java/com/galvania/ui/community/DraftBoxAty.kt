/*
 * Shows the user's drafts in a two-column staggered grid with pull-to-refresh and load-more, and
 * lets the user open or delete a draft. One page counter, currenPage, is passed to every list
 * request: refresh resets it to 0, load-more raises it, and a failed load-more lowers it again.
 * Results arrive through the view model's draftListBean LiveData. Its observer replaces or extends
 * the shared draftList and switches between the grid and the empty image. A successful delete,
 * seen on deleteDraftBean, reloads from page 0, and loginCallback repeats the setup for a user who
 * was not logged in.
 */
package com.galvania.ui.community

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.model.bean.CommunityBean
import com.galvania.model.bean.CommunityListBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status
import com.galvania.tools.AppTools
import com.galvania.tools.clickDelay
import com.galvania.ui.comm.LoginActivity
import com.galvania.utils.BitmapUtils
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.DraftBoxViewModel
import com.galvania.widget.CommMestTipDialog
import kotlinx.android.synthetic.main.activity_draft_box_aty.*

/**
 * 草稿箱
 */
class DraftBoxAty:RegisterLoginEventActivity() {
    // Zero-based page index. The list observer reads it to choose between replacing and appending,
    // so it must be set before each getDraftList call.
    private var currenPage =0
    private lateinit var viewModel: DraftBoxViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draft_box_aty)
        //自定义toolbar
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        viewModel = ViewModelProviders.of(this).get(DraftBoxViewModel::class.java)
        // Without a login, only the login screen is started and setMContext is left to
        // loginCallback. The first page request below runs in both cases.
        if (!AppTools.isLogin(this)) {//如果登陆了，显示草稿,  未登陆显示登陆界面
            //跳转登陆界面
            startActivity(Intent(this, LoginActivity::class.java).putExtras(Bundle()))
        }else{
            viewModel.setMContext(this)
        }
        viewModel.getDraftList(currenPage)
        // Backing list of the adapter. The observer changes it in place, and the item click reads
        // it by position.
        var draftList = ArrayList<CommunityBean>()
        val mAdapter = object : BaseQuickAdapter<CommunityBean, BaseViewHolder>(R.layout.item_time_mach_draftbox_layout, draftList) {
            override fun convert(holder: BaseViewHolder, item: CommunityBean) {
                val image = holder.getView<ImageView>(R.id.image)
                val title = holder.getView<TextView>(R.id.title)
                val dateTv = holder.getView<TextView>(R.id.date)
                val deleteBtn = holder.getView<View>(R.id.delete_btn)
                // Default ratio, used when reading the first picture throws. When picList is null,
                // no ratio is applied at all.
                var ratio = "1:1.5"
                val constraintSet = ConstraintSet()
                constraintSet.clone(holder.getView<ConstraintLayout>(R.id.constraint_layout))
                //按首张图片的宽高设置ImageView的宽高比
                if (item.picList!=null){
                    // An empty picList throws on [0], and the catch keeps the default ratio.
                    try {
                        // Example: a 400x800 picture first gives "400:800", then 800/400 = 2 > 1.5
                        // clamps it to "1:1.5". A 900x300 picture becomes "1.5:1", and a 600x500
                        // picture keeps "600:500".
                        ratio = "${item.picList!![0].width}:${item.picList!![0].height}"
                        if ((item.picList!![0].height.toFloat()/item.picList!![0].width)>1.5){
                            ratio = "1:1.5"
                        }
                        if ((item.picList!![0].width.toFloat()/item.picList!![0].height)>1.5){
                            ratio = "1.5:1"
                        }
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                    Log.i("xiaoli", "最后的尺寸：" + ratio)
                    constraintSet.setDimensionRatio(R.id.image, ratio)
                    // The set was cloned from this row's own layout, so applying it rewrites only
                    // this row's image ratio.
                    constraintSet.applyTo(holder.getView<ConstraintLayout>(R.id.constraint_layout))

                    if (item.picList!=null &&!item.picList!!.isEmpty()){
                        val requestOptions = RequestOptions().override(image.width, image.height)
                        Glide.with(this@DraftBoxAty)
                                .asBitmap()
                                .load(item.picList!![0].url)
                                .apply(requestOptions)
                                .into(object : CustomViewTarget<ImageView, Bitmap>(image){
                                    override fun onLoadFailed(errorDrawable: Drawable?) {
                                        image.setImageDrawable(errorDrawable)
                                    }

                                    override fun onResourceCleared(placeholder: Drawable?) {
                                        image.setImageDrawable(placeholder)
                                    }

                                    // Only a non-null result of BitmapUtils.cutBitmap is shown;
                                    // otherwise the view keeps its current content.
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        resource?.let {
                                            BitmapUtils.cutBitmap(it)?.let {
                                                image.setImageBitmap(it)
                                            }
                                        }
                                    }
                                })
                    }
                }
                // Only an exactly empty title hides the view; a null title leaves it visible.
                if(item.title==""){
                    title.visibility=View.GONE
                }else{
                    title.visibility=View.VISIBLE
                }
                title.text=item.title
                dateTv.text=item.createDate

                deleteBtn.clickDelay {
                    try {
                        // Confirming asks the view model to delete by item.id and closes the
                        // dialog. The outcome comes back through deleteDraftBean. Any exception
                        // while building or showing the dialog becomes a toast.
                        val dialog = CommMestTipDialog(context!!)
                        dialog.setTitle("确定删除本草稿吗？")?.setDescribe("删除了不能撤回")
                                ?.setmListener(
                                        object : CommMestTipDialog.ConfirmListener {
                                            override fun onClickConfirm() {
                                                viewModel.deleteDraft(item.id)
                                                dialog.dismiss()
                                            }
                                        }
                                )
                        if (dialog.isShowing) {
                        } else {
                            dialog.show()
                        }
                    } catch (e: java.lang.Exception) {
                        ToastUtil.showShort(context, "服务器异常~")
                    }
                }
            }
        }
        // Opens the editor with the tapped draft's id under the "contentId" extra.
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this@DraftBoxAty, EditDraftAty::class.java).putExtra("contentId",draftList[position].id) )
        }
        viewModel.draftListBean.observe(this@DraftBoxAty, Observer<Lcee<CommunityListBean?>> {
            when(it.status){
                // Every non-Loading status falls through to the else branch, which hides the
                // loader.
                Status.Loading->showLoading()
                else ->{
                    dismissLoading()
                    if (it.data!=null){
                        recyclerView.visibility = View.VISIBLE
                        empty_image.visibility = View.GONE
                        // Page 0 replaces the list, while later pages append to it.
                        if (currenPage==0){
                            draftList.clear()
                        }
                        if (!it.data?.list.isNullOrEmpty()) {
                            draftList.addAll(it.data!!.list!!)
                            mAdapter.notifyDataSetChanged()
                        }
                        // Example: a refresh returning no items leaves draftList cleared and shows
                        // the empty image instead of the grid.
                        if (currenPage==0){   //代表刷新的
                            if (it.data!!.list.isNullOrEmpty()){
                                recyclerView.visibility = View.GONE
                                empty_image.visibility = View.VISIBLE
                            }
                        }
                    }else{
                        // Null data on page 0 shows the empty image. On a later page the counter
                        // steps back, so the next load-more asks for the same page again.
                        if (currenPage==0){   //代表刷新的
                            recyclerView.visibility = View.GONE
                            empty_image.visibility = View.VISIBLE
                        }else{
                            currenPage -= 1
                        }
                        // A missing error code is passed on as 0.
                        RequestErrorUtils.disposeError(this@DraftBoxAty,it.code?:0)
                        ToastUtil.showShort(it.error)
                    }
                    // Both finish calls run on every result, whichever gesture started the
                    // request.
                    refresh_layout.finishRefresh()
                    refresh_layout.finishLoadMore()
                }
            }
        })
        viewModel.deleteDraftBean.observe(this@DraftBoxAty, Observer<Lcee<Any?>> {
            // Non-null data counts as a successful delete.
            if (it.data!=null){
                ToastUtil.showShort("删除草稿成功")
                // A successful delete reloads the list from the first page.
                currenPage = 0
                viewModel.getDraftList(currenPage)
            }else{
                ToastUtil.showShort(it.error)
            }
        })
        // Pull-to-refresh restarts from the first page, and the observer then clears the old
        // items.
        refresh_layout.setOnRefreshListener { it ->
            currenPage = 0
            viewModel.getDraftList(currenPage)
        }
        // The counter is raised before the request, so the observer sees a non-zero page and
        // appends.
        refresh_layout.setOnLoadMoreListener { it ->
            currenPage +=1
            viewModel.getDraftList(currenPage)
        }

        recyclerView.adapter = mAdapter
        // Two vertical columns, so image heights follow each row's dimension ratio.
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)


    }

    // Finishes the setup skipped in onCreate for a user who was not logged in: it sets the
    // context, then requests the current page.
    override fun loginCallback() {
        viewModel.setMContext(this)
        viewModel.getDraftList(currenPage)
    }



}
