/*
 * Builds the me page. onCreateView inflates the layout, decodes a share bitmap, wires the avatar
 * and settings clicks, and fills a fixed grid of six function entries routed by
 * JumpTools.functionJump. It also registers observers for user info, community info, invite-code
 * binding and unread messages. refresh() requests user info and community data when logged in; it
 * runs on resume while visible and whenever the fragment is shown again. The separate listener and
 * observer classes read public fields such as mRootview, mViewmodel, errorNum and userInfoBean.
 * onAttach sets mContext and onCreate creates the view models before onCreateView uses either.
 */
package com.galvania.ui.me

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvania.R
import com.galvania.base.NewBaseFragment
import com.galvania.bean.UserInfoBean
import com.galvania.model.bean.Me2MyteamBean
import com.galvania.model.bean.MeListItemBean
import com.galvania.model.bean.Status
import com.galvania.tools.AppTools
import com.galvania.tools.Constant
import com.galvania.tools.JumpTools
import com.galvania.ui.me.set.SettingActivity
import com.galvania.utils.BitmapUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.DeductionShopListViewModel
import com.galvania.viewmodel.MeFragmentViewModel
import com.galvania.viewmodel.ShoppingMallHomeViewModel
import com.galvania.widget.UpshopInviteCodeDialog

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 我的: 头部(用户信息, 社区数据, 订单, 钱包, 店主团队, 入驻) 由 MeUserInfoObserver 和
 * MeHeadObserver 填充, 下面是常用功能列表 (JumpTools.functionJump 的路由码).
 */
class NewMeFragment : NewBaseFragment() {
    companion object {
        fun newInstance(): NewMeFragment = NewMeFragment()
    }

    /**
     * Assigned in onAttach; reading it earlier throws because it is lateinit.
     */
    lateinit var mContext: Context
    /**
     * Null until onCreateView inflates fragment_me. MeHeadObserver asserts it non-null, while
     * EmptyViewClickListener checks it first.
     */
    var mRootview: View? = null
    lateinit var mViewmodel: MeFragmentViewModel
    lateinit var viewModel: DeductionShopListViewModel
    private lateinit var messageViewModel: ShoppingMallHomeViewModel
    val clicks = NewMeFragmentClicks(this)

    @JvmField
    var userInfoBean: UserInfoBean? = null
    fun getUserInfoBean(): UserInfoBean? = userInfoBean

    var status = -1
    var makerSate = -1
    var name = ""
    var communityRoleId = 0
    var errorNum = 0
    var currentColor = R.color.color_ff3355
    var isShowTitle = false
    var isShowTitleSuper = false
    var ishowShop = false
    var isshowfird = false
    var messTextview1: TextView? = null
    var messTextview2: TextView? = null
    val teamNum = ArrayList<Me2MyteamBean>()
    val sizeMap = HashMap<String, Int>()
    var bandDialog: UpshopInviteCodeDialog? = null
    var clipboardManager: ClipboardManager? = null
    /**
     * Removed from clipboardManager in onDestroy.
     */
    var onPrimaryClipChangedListener: ClipboardManager.OnPrimaryClipChangedListener? = null
    var copyInvitationCode: String? = null
    lateinit var bitmap: Bitmap

    private val meList = ArrayList<MeListItemBean>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instances outlive view recreation and
        // the observers below re-attach to them.
        mViewmodel = ViewModelProviders.of(this).get(MeFragmentViewModel::class.java)
        viewModel = ViewModelProviders.of(this).get(DeductionShopListViewModel::class.java)
        messageViewModel = ViewModelProviders.of(this).get(ShoppingMallHomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootview = inflater.inflate(R.layout.fragment_me, container, false)
        val options = BitmapFactory.Options()
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, roughly halving the memory
        // of the decoded bitmap.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        bitmap = BitmapUtils.resizeBitmap(BitmapFactory.decodeResource(resources, R.drawable.share_bitmap, options), 1125, 2001)
        val head = mRootview!!.findViewById<View>(R.id.head_view)
        // 用户信息到来之前, 点头像重新获取或去登录
        head.findViewById<View>(R.id.user_head).setOnClickListener(LoginOrRefreshClickListener(clicks))
        // 设置: 带上实名状态和是否设过密码
        head.findViewById<View>(R.id.me_setting).setOnClickListener {
            startActivity(Intent(mContext, SettingActivity::class.java).putExtra("status", status)
                .putExtra("havepsw", userInfoBean?.isPwdFlag ?: false))
        }

        // Cleared first because onCreateView runs again when the view is recreated, which would
        // otherwise append the six entries twice.
        meList.clear()
        meList.add(MeListItemBean(R.mipmap.icons_me_address, "收货地址", Constant.SHIPPING_ADDRESS))
        meList.add(MeListItemBean(R.mipmap.icons_me_sign, "签到有礼", Constant.SIGN_IN_POLITE))
        meList.add(MeListItemBean(R.mipmap.icons_me_invite, "邀请好友", Constant.INVITE_FRIENDS))
        meList.add(MeListItemBean(R.mipmap.icons_me_video, "视频教程", Constant.VIDEO_TEACHING))
        meList.add(MeListItemBean(R.mipmap.icons_me_question, "常见问题", Constant.COMMON_PROBLEM))
        meList.add(MeListItemBean(R.mipmap.icons_me_service, "联系客服", Constant.CUSTOMER_SERVICE))
        val mAdapter = MeListAdapter(this, R.layout.item_gridview_image_text_layout, meList)
        // position indexes meList, the same list the adapter shows, so each cell jumps with its
        // own jumType.
        mAdapter.setOnItemClickListener { _, _, position ->
            JumpTools.functionJump(mContext, meList[position].jumType)
        }
        mRootview!!.findViewById<RecyclerView>(R.id.me_function_recyclerview).apply {
            // Four columns, so the six entries fill one full row and a second row of two.
            layoutManager = GridLayoutManager(mContext, 4)
            adapter = mAdapter
        }

        // The observers use viewLifecycleOwner, so they stop when the view is destroyed, and a
        // recreated view does not stack duplicates on the same LiveData.
        mViewmodel.userInfoData.observe(viewLifecycleOwner, MeUserInfoObserver(this, mAdapter))
        mViewmodel.communityMyInfo.observe(viewLifecycleOwner, MeHeadObserver(this))
        // 绑定邀请人的结果
        mViewmodel.codes.observe(viewLifecycleOwner, Observer {
            // Content means binding succeeded: toast, close the dialog and reload the page data.
            // Other states show a toast only when they carry an error, and the rest are ignored.
            if (it.status == Status.Content) {
                ToastUtil.showShort(mContext, "绑定成功")
                bandDialog?.dismiss()
                refresh()
            } else if (it.error != null) {
                ToastUtil.showShort(mContext, it.error)
            }
        })
        messageViewModel.unMesssageBean.observe(viewLifecycleOwner, Observer {
            if (it.data != null) {
                val count = it.data!!.unreadMessageCount
                for (textView in arrayOf(messTextview1, messTextview2)) {
                    // Both badges show the same text: 150 shows "99+", 7 shows "7", and 0 hides
                    // them. Null text views are skipped.
                    textView?.text = if (count > 99) "99+" else count.toString()
                    textView?.visibility = if (count > 0) View.VISIBLE else View.GONE
                }
            }
        })
        return mRootview
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment skips the reload here, and onHiddenChanged reloads once it becomes
        // visible.
        if (!isHidden) {
            refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clipboardManager?.removePrimaryClipChangedListener(onPrimaryClipChangedListener)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refresh()
        }
    }

    /**
     * 登录后才取用户信息和社区数据; 未登录时 MainActivity 已经打开登录页
     */
    private fun refresh() {
        if (AppTools.isLogin(mContext)) {
            // Contexts are set on both view models before the two requests are made.
            mViewmodel.mContext = mContext
            viewModel.mContext = mContext
            mViewmodel.getUserInfo()
            mViewmodel.getCommunityFormMeInfo()
        }
    }

    /**
     * 未读消息数, 显示在 messTextview1/messTextview2 上
     */
    fun getMessage() {
        // Only this method requests the unread count. With no login nothing is requested, and the
        // badges keep their last state.
        if (AppTools.isLogin(mContext)) {
            messageViewModel.mContext = mContext
            messageViewModel.getUnMessage()
        }
    }

    /**
     * 头部社区数据(关注, 粉丝, 获赞)的文字颜色, 跟随角色的头部背景
     */
    fun setCollenTextColor(head: View, color: Int) {
        for (id in intArrayOf(R.id.attention_num, R.id.fans_num, R.id.praise_num)) {
            // color is a color resource id, resolved through resources for each of the three
            // counters.
            head.findViewById<TextView>(id).setTextColor(resources.getColor(color))
        }
    }
}
