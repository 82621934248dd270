/*
 * Turns each Lcee<UserInfoBean> emission into the state of the "me" screen. A Loading emission
 * shows the fragment's loading indicator. A finished emission with data stores the profile in
 * SPutils, in fragment fields and in AppLifecycleVariable.member, then styles the header by role,
 * builds the team grid from fragment.teamNum and binds the click listeners. A finished emission
 * without data shows the error and the empty view. Flags held on the fragment (ishowShop,
 * isshowfird, isShowTitle, isShowTitleSuper) outlive each emission and decide whether teamNum is
 * cleared and the title is recoloured. The order matters in three places: the role is stored
 * before the member_tag switch, teamNum is cleared before cells are added, and the old coupon
 * observer is removed before a new one is attached.
 */
package com.galvania.ui.me

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvania.R
import com.galvania.bean.UserInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Me2MyteamBean
import com.galvania.model.bean.Status
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.Constant
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.widget.EmptyViewX
import com.galvania.widget.MedalCustomView

/**
 * Writes straight into many NewMeFragment fields and looks views up under fragment.mRootview,
 * which a successful emission dereferences with !!. The root view must therefore exist whenever
 * data arrives. mAdapter is only told to redraw at the end of the success path.
 */
internal class MeUserInfoObserver(val fragment: NewMeFragment, val mAdapter: MeListAdapter) : Observer<Lcee<UserInfoBean>>{
    /**
     * Holds the observer registered on giftCardTotalPointBean by the previous successful emission.
     * It lets the next emission detach that observer before attaching a new one, so repeated
     * refreshes do not stack observers that each write into the header.
     */
    private var cashCouponObserver: CashCouponObserver<Any>? = null

    /**
     * lcee is forced non-null. There are three outcomes: Loading, data present, or data absent,
     * which is treated as an error.
     */
    override fun onChanged(lcee: Lcee<UserInfoBean>?) {
        if (lcee!!.status == Status.Loading) {
            //加载中
            fragment.showLoading()

        } else {
            // Every non-loading emission, success or failure, dismisses the loading indicator
            // before any other work.
            fragment.dismissLoading()
            // The branch is picked by whether data is present, not by the status value. Any
            // non-loading emission with null data takes the error path at the bottom.
            if (lcee!!.data != null) {
                Log.i("xiao", "用户id:" + lcee!!.data!!.id)
                fragment.mRootview?.findViewById<View>(R.id.me_center_scrollview)?.visibility = View.VISIBLE
                // Must run before the member_tag switch below. That switch reads the role back
                // through AppLifecycleVariable.member to pick the member_tag icon.
                AppLifecycleVariable.member = lcee!!.data!!.communityRoleId
                fragment.communityRoleId = lcee!!.data!!.communityRoleId
                // Each profile field is saved under a fixed key, and the phone number goes under
                // "username". Code that reads these keys later sees this emission's values.
                SPutils.save(fragment.mContext, "username", lcee!!.data!!.phone)
                SPutils.save(fragment.mContext, "communityRoleId", lcee!!.data!!.communityRoleId)
                SPutils.save(fragment.mContext, "communityInviteCode", lcee!!.data!!.communityInviteCode)
                SPutils.save(fragment.mContext, "newCouponReceivedFlag", lcee!!.data!!.isNewCouponReceivedFlag)
                SPutils.save(fragment.mContext, "waitPayCount", lcee!!.data!!.waitPayCount)
                SPutils.save(fragment.mContext, "waitReceiveCount", lcee!!.data!!.waitReceiveCount)
                SPutils.save(fragment.mContext, "waitCommentCount", lcee!!.data!!.waitCommentCount)
                SPutils.save(fragment.mContext, "headImag", lcee!!.data!!.avatar)
                fragment.mRootview?.findViewById<View>(R.id.me_center_scrollview)?.visibility = View.VISIBLE
                // Hides the empty view that an earlier failed emission may have left visible,
                // because the error branch shows it.
                fragment.mRootview?.findViewById<EmptyViewX>(com.classic.common.R.id.empty_view)?.visibility = View.GONE
                // The bean and the fields derived from it are kept on the fragment. status and
                // makerSate fall back to -1 and name falls back to "" when the bean field is null.
                // For example, a null dresserAccountStatus gives makerSate -1.
                fragment.userInfoBean = lcee!!.data!!
                fragment.status = fragment.userInfoBean?.status ?: -1
                fragment.makerSate = fragment.userInfoBean?.dresserAccountStatus ?: -1
                fragment.name = fragment.userInfoBean?.realname ?: ""
                Log.i("xiao", "请问进入这里了吗")
                // All header lookups below go through mHead. The !! on mRootview means this line
                // throws if the fragment has no root view.
                val mHead = fragment.mRootview!!.findViewById<View>(R.id.head_view)
                // Captured once per emission. Listeners that use lcee_data open pages with this
                // emission's data. The clicks listeners read fragment fields at click time
                // instead, so they see whatever the latest emission stored.
                val lcee_data = lcee!!.data!!
                // messTextview2 is assigned before the first getMessage call, and messTextview1 is
                // assigned before the second call further down.
                fragment.messTextview2 = mHead.findViewById(R.id.inform_new)
                fragment.getMessage()
                val mband_code = mHead.findViewById<TextView>(R.id.band_code)
                // The bind button shows only when parentInviteCode is null or empty. Role 3 then
                // hides it below regardless of the invite code.
                if (TextUtils.isEmpty(lcee!!.data!!.parentInviteCode)) {
                    mband_code!!.visibility = View.VISIBLE
                } else {
                    mband_code.visibility = View.GONE
                }
                // Role 0 gets a white border and white text, and every other role gets the dark
                // border and dark text. The role 3 check that follows then hides the button
                // whatever its style.
                if (lcee!!.data!!.communityRoleId == 0) {
                    mband_code.setBackgroundResource(R.drawable.border_bg_ffffff_20)
                    mband_code.setTextColor(mband_code.resources.getColor(R.color.color_white))
                } else {
                    mband_code.setBackgroundResource(R.drawable.border_bg_1a0508_9)
                    mband_code.setTextColor(mband_code.resources.getColor(R.color.color_1A0508))
                }
                if (lcee!!.data!!.communityRoleId == 3) {
                    mband_code.setVisibility(View.GONE)
                }
                // Opens the dialog that binds an inviter code.
                mband_code.setOnClickListener(UpshopInviteClickListener(mband_code, fragment.clicks, lcee))
                // Shows communityInviteCode. The copy listener bound next reads its text back from
                // this same view.
                val shareCode = mHead.findViewById<View>(R.id.Invitation_code) as TextView
                shareCode.setText(lcee!!.data!!.communityInviteCode)
                val copyMsg = mHead.findViewById<TextView>(R.id.copy_msg)
                // Copies whatever Invitation_code currently displays, which is set above from
                // communityInviteCode.
                copyMsg.setOnClickListener(CopyInviteCodeClickListener(this, mHead))
                // The share entry gets its listener on every emission. Its visibility is set
                // later: VISIBLE for non-zero roles and GONE for role 0.
                val invisible = mHead.findViewById<View>(R.id.invisible)
                invisible.setOnClickListener(ShareInviteClickListener(this))
                val shopLayout = mHead.findViewById<View>(R.id.my_shop_layout)
                // Decides by this emission's role: the shop entrance for role 0, the shop centre
                // for the others.
                shopLayout.setOnClickListener(MyShopClickListener(this, lcee_data))
                // isshowfird is raised on every successful emission and lowered again below only
                // when communityRoleId is non-zero, so for role 0 it stays true.
                fragment.isshowfird = true
                // If the previous successful emission built team cells, teamNum is emptied here
                // and the flag is dropped. The list is then rebuilt instead of appended to, and
                // the !ishowShop check below always passes afterwards.
                if (fragment.ishowShop) {
                    fragment.teamNum.clear()
                    fragment.ishowShop = false
                }
                fragment.messTextview1 = mHead.findViewById(R.id.obligation_cyan_mess)

                var myShopnum = mHead.findViewById<View>(R.id.my_shop_num) as TextView
                // Shows communityAddProfit prefixed with the yuan sign. It is the same value as
                // the cumulative earnings cell below.
                myShopnum!!.text = "￥" + lcee!!.data!!.communityAddProfit
                fragment.getMessage()
                // The advert image gets a listener here. The role 0 branch hides it, and nothing
                // in this method makes it visible again.
                var mAdvImg = mHead.findViewById<View>(R.id.adv_img)
                mAdvImg.setOnClickListener(ShopAdvertClickListener(this))
                // Any non-zero role, including values other than 1 to 3, goes through the
                // team-grid path. Only 0 takes the plain branch.
                if (lcee!!.data!!.communityRoleId != 0) {
                    if (!fragment.ishowShop) {
                        // The first two cells are always cumulative earnings and withdrawable
                        // amount. Role 1 and role 2 add one more cell, giving 3 in total, which
                        // fills one row of the three-column grid below. Role 3 adds two, giving 4
                        // cells, which wrap to a second row holding one cell.
                        fragment.teamNum.add(Me2MyteamBean(R.mipmap.icons_earnings, "累计收益", lcee!!.data!!.communityAddProfit, Constant.ACCRUING_AMOUNTS_TYPE))
                        fragment.teamNum.add(Me2MyteamBean(R.mipmap.icons_cash_amount, "可提现金额", lcee!!.data!!.communityTotalProfit, Constant.CAN_AMOUNTS_TYPE))
                        // A non-zero role outside 1 to 3 matches no case. It then gets only the
                        // two base cells and no header styling, but the grid is still built. The
                        // sizeMap keys differ by role: role 1 stores member and shoper, role 2
                        // stores member, and role 3 stores member, shoper and manger.
                        when (lcee!!.data!!.communityRoleId) {
                            1 -> {
                                fragment.sizeMap.put("member", lcee!!.data!!.memberCount)
                                fragment.sizeMap.put("shoper", lcee!!.data!!.lv2Count)
                                // The count is turned into the cell text. For example, memberCount
                                // 12 becomes "12".
                                fragment.teamNum.add(Me2MyteamBean(R.mipmap.icons_member, "普通会员(人)", lcee!!.data!!.memberCount!!.toString() + "", Constant.MEMBER_AMOUNTS_TYPE))
                                // Role 1 styling uses a header background. back_mange gets a
                                // second bitmap but stays GONE, the medal shows the invite code,
                                // the title and name are dark and the message icon is visible. The
                                // status-bar colour is also recorded in currentColor.
                                mHead.findViewById<RelativeLayout>(R.id.head_layout).setBackgroundResource(R.mipmap.back_mange_new)
                                mHead.findViewById<View>(R.id.back_ordinary).visibility = View.GONE
                                mHead.findViewById<View>(R.id.back_mange).apply {
                                    setBackgroundResource(R.mipmap.back_mange_new2)
                                    visibility = View.GONE
                                }

                                //掌柜
                                mHead.findViewById<MedalCustomView>(R.id.medal_view).apply {
                                    setDrawable(R.mipmap.image_medal_manager, lcee!!.data!!.communityInviteCode, R.color.drawble_mager_medal_text_color, 0F, 0F, 0F)
                                    visibility = View.VISIBLE
                                }

                                fragment.mRootview!!.findViewById<TextView>(R.id.me_title).setTextColor(fragment.resources.getColor(R.color.color_13121))
                                fragment.mRootview!!.findViewById<View>(R.id.img_mess).visibility = View.VISIBLE
                                // Clearing both title flags means a later switch to role 0 or role
                                // 3 recolours the title again, even if it was already done once.
                                fragment.isShowTitleSuper = false
                                fragment.isShowTitle = false
                                mHead.findViewById<TextView>(R.id.user_name).setTextColor(fragment.resources.getColor(R.color.color_13121))
                                mHead.findViewById<ImageView>(R.id.member_tag).visibility = View.VISIBLE
                                fragment.setCollenTextColor(mHead, R.color.color_13121)
                                fragment.mRootview!!.findViewById<View>(R.id.statubar).setBackgroundResource(R.color.color_fe9c289)
                                fragment.currentColor = R.color.color_fe9c289
                            }
                            // Role 2 follows role 1 with its own background, medal and status-bar
                            // colour. It puts only "member" into sizeMap and adds one member cell.
                            2 -> {
                                fragment.sizeMap.put("member", lcee!!.data!!.memberCount)
                                fragment.teamNum.add(Me2MyteamBean(R.mipmap.icons_member, "普通会员(人)", lcee!!.data!!.memberCount!!.toString() + "", Constant.MEMBER_AMOUNTS_TYPE))
                                mHead.findViewById<RelativeLayout>(R.id.head_layout).setBackgroundResource(R.mipmap.back_shoper_new)
                                mHead.findViewById<View>(R.id.back_ordinary).visibility = View.GONE
                                mHead.findViewById<View>(R.id.back_mange).apply {
                                    setBackgroundResource(R.mipmap.back_shoper_new2)
                                    visibility = View.GONE
                                }
                                mHead.findViewById<MedalCustomView>(R.id.medal_view).apply {
                                    setDrawable(R.mipmap.image_medal_shoper, lcee!!.data!!.communityInviteCode, R.color.drawble_shoper_medal_text_color, 0F, 0F, 0F)
                                    visibility = View.VISIBLE
                                }

                                fragment.mRootview!!.findViewById<TextView>(R.id.me_title).setTextColor(fragment.resources.getColor(R.color.color_13121))
                                fragment.mRootview!!.findViewById<View>(R.id.img_mess).visibility = View.VISIBLE
                                fragment.isShowTitleSuper = false
                                fragment.isShowTitle = false
                                mHead.findViewById<TextView>(R.id.user_name).setTextColor(fragment.resources.getColor(R.color.color_13121))
                                mHead.findViewById<ImageView>(R.id.member_tag).visibility = View.VISIBLE
                                fragment.setCollenTextColor(mHead, R.color.color_13121)
                                fragment.mRootview!!.findViewById<View>(R.id.statubar).setBackgroundResource(R.color.color_ffa2ab)
                                fragment.currentColor = R.color.color_ffa2ab
                            }
                            // Role 3 adds the 掌柜 count before the member count, so the cell order
                            // is earnings, withdrawable, 掌柜, members. For example, lv1Count 5 and
                            // memberCount 40 show as "5" and "40".
                            3 -> {
                                fragment.sizeMap.put("member", lcee!!.data!!.memberCount)
                                fragment.sizeMap.put("shoper", lcee!!.data!!.lv2Count)
                                fragment.sizeMap.put("manger", lcee!!.data!!.lv1Count)
                                fragment.teamNum.add(Me2MyteamBean(R.mipmap.icons_manger, "掌柜(人)", lcee!!.data!!.lv1Count!!.toString() + "", Constant.MANGER_TEAM_TYPE))
                                fragment.teamNum.add(Me2MyteamBean(R.mipmap.icons_member, "普通会员(人)", lcee!!.data!!.memberCount!!.toString() + "", Constant.MEMBER_AMOUNTS_TYPE))
                                mHead.findViewById<RelativeLayout>(R.id.head_layout).setBackgroundResource(R.mipmap.back_supreme_new)
                                mHead.findViewById<View>(R.id.back_ordinary).visibility = View.GONE
                                mHead.findViewById<View>(R.id.back_mange).apply {
                                    setBackgroundResource(R.mipmap.back_supreme_new2)
                                    visibility = View.GONE
                                }
                                //合伙人
                                mHead.findViewById<MedalCustomView>(R.id.medal_view).apply {
                                    setDrawable(R.mipmap.image_medal_image_supreme, lcee!!.data!!.communityInviteCode, R.color.drawble_supreme_medal_text_color, 0F, 0F, 0F)
                                    visibility = View.VISIBLE
                                }
                                // The title colour and message icon change only the first time a
                                // role 3 profile is shown after isShowTitleSuper was last cleared,
                                // which the role 1 and 2 branches do. Those branches set the title
                                // colour on every emission.
                                if (!fragment.isShowTitleSuper) {
                                    fragment.mRootview!!.findViewById<TextView>(R.id.me_title).setTextColor(fragment.resources.getColor(R.color.color_white))
                                    fragment.mRootview!!.findViewById<View>(R.id.img_mess).visibility = View.GONE
                                    fragment.isShowTitleSuper = true
                                }

                                // Role 3 switches the name, the invite block and the copy button
                                // to a light-on-dark scheme, with white text and a white-bordered
                                // invite block.
                                mHead.findViewById<TextView>(R.id.user_name).setTextColor(fragment.resources.getColor(R.color.color_white))
                                mHead.findViewById<ImageView>(R.id.member_tag).visibility = View.VISIBLE
                                fragment.setCollenTextColor(mHead, R.color.color_white)
                                mHead.findViewById<View>(R.id.invisible_code_layout).setBackgroundResource(R.drawable.border_bg_ffffff_20)
                                mHead.findViewById<TextView>(R.id.Invitation_code).setTextColor(fragment.resources.getColor(R.color.color_white))
                                mHead.findViewById<TextView>(R.id.copy_msg).apply {
                                    setBackgroundResource(R.drawable.bg_bg_ffffff_9)
                                    setTextColor(resources.getColor(R.color.color_13121))
                                }
                                fragment.mRootview!!.findViewById<View>(R.id.statubar).setBackgroundResource(R.color.color_1a1717)
                                fragment.currentColor = R.color.color_1a1717
                            }
                        }
                        // This runs for every non-zero role, whether or not it matched a case. It
                        // shows the share entry and line4 and hides shop_layout.
                        mHead.findViewById<View>(R.id.invisible).visibility = View.VISIBLE
                        mHead.findViewById<View>(R.id.line4).visibility = View.VISIBLE
                        mHead.findViewById<View>(R.id.shop_layout).visibility = View.GONE
                    }
                    // Marks the cells as built, so the next emission clears teamNum above before
                    // adding again. Role 0 never sets this, and it adds no cells.
                    fragment.ishowShop = true
                    if (fragment.isshowfird) {
                        fragment.isshowfird = false
                    }
                    // A fresh adapter is created on each emission and given fragment.teamNum as
                    // its data. A cell opens earnings, withdrawals or the team by its jumType.
                    val adapter1 = TeamNumAdapter(this, R.layout.item_me_center_gridview_layout, fragment.teamNum)
                    adapter1.setOnItemClickListener(TeamItemClickListener(this))
                    mHead.findViewById<RecyclerView>(R.id.team_recyclerview).apply {
                        adapter = adapter1
                        // The grid has three columns, so 3 cells fill one row and 4 cells wrap as
                        // 3 plus 1.
                        layoutManager = GridLayoutManager(context, 3)
                    }
                    // The invite-code block is shown for every non-zero role. The role 0 branch
                    // hides it.
                    mHead.findViewById<View>(R.id.invisible_code_layout).visibility = View.VISIBLE

                } else {//普通的时候
                    // The role 0 branch hides the overlays, advert, member tag, invite block, shop
                    // layout, medal, share entry and divider. It uses white name text and records
                    // color_ff3355 as the status-bar colour.
                    mHead.findViewById<View>(R.id.back_ordinary).visibility = View.GONE
                    mHead.findViewById<View>(R.id.adv_img).visibility = View.GONE
                    mHead.findViewById<View>(R.id.back_mange).apply {
                        setBackgroundResource(R.mipmap.back_ordinary_new2)
                        visibility = View.GONE
                    }

                    mHead.findViewById<View>(R.id.head_layout).setBackgroundResource(R.mipmap.back_ordinary_new)
                    // Same guard as for role 3, using isShowTitle, which the role 1 and 2
                    // branches clear. Later role 0 emissions leave the title as it is.
                    if (!fragment.isShowTitle) {
                        fragment.mRootview!!.findViewById<TextView>(R.id.me_title).setTextColor(fragment.resources.getColor(R.color.color_white))
                        fragment.mRootview!!.findViewById<View>(R.id.img_mess).visibility = View.GONE
                        fragment.isShowTitle = true
                    }

                    mHead.findViewById<TextView>(R.id.user_name).setTextColor(fragment.resources.getColor(R.color.color_white))
                    mHead.findViewById<ImageView>(R.id.member_tag).visibility = View.GONE
                    mHead.findViewById<View>(R.id.invisible_code_layout).visibility = View.GONE
                    mHead.findViewById<View>(R.id.shop_layout).visibility = View.GONE
                    mHead.findViewById<View>(R.id.medal_view).visibility = View.GONE

                    mHead.findViewById<View>(R.id.invisible).visibility = View.GONE
                    mHead.findViewById<View>(R.id.line4).visibility = View.GONE
                    fragment.setCollenTextColor(mHead, R.color.color_white)
                    fragment.mRootview!!.findViewById<View>(R.id.statubar).setBackgroundResource(R.color.color_ff3355)
                    fragment.currentColor = R.color.color_ff3355
                }
                // The image is chosen from AppLifecycleVariable.member, which this emission set
                // near the top. The tag therefore always reflects the current role.
                val signMap = mHead.findViewById<ImageView>(R.id.member_tag)
                // There is no branch for role 0 or unknown roles, so the previous image is kept.
                // For role 0 the tag is hidden above anyway.
                when (AppLifecycleVariable.member) {
                    1 -> {
                        signMap.setImageResource(R.mipmap.icons_shop_kper)
                    }
                    2 -> {
                        signMap.setImageResource(R.mipmap.icons_shop_per)
                    }
                    3 -> {
                        signMap.setImageResource(R.mipmap.icons_shop_partner)
                    }
                }

                // Loads the avatar into user_head, with icons_default_head as the fallback image.
                MyImageLoader.get().displayImage(fragment.mContext, lcee!!.data!!.avatar, mHead.findViewById<ImageView>(R.id.user_head), R.mipmap.icons_default_head)
                // Only a null nickname becomes "未设置". An empty string is shown as it is.
                mHead.findViewById<TextView>(R.id.user_name).text = if (lcee!!.data!!.nickname == null) "未设置" else lcee!!.data!!.nickname
                mHead.findViewById<View>(R.id.user_head).clickDelay(OpenUserHomeAction(fragment.clicks))
                val coupon_tv = mHead.findViewById<TextView>(R.id.coupon)
                // couponCount is written into two views: coupon and coupon_entrance_num.
                coupon_tv.text = lcee!!.data!!.couponCount.toString()
                mHead.findViewById<TextView>(R.id.collect_num).text = lcee!!.data!!.productCollectCount.toString()
                mHead.findViewById<TextView>(R.id.balance).text = "￥" + lcee!!.data!!.balance
                mHead.findViewById<TextView>(R.id.coupon_entrance_num).text = lcee!!.data!!.couponCount.toString()
                mHead.findViewById<View>(R.id.coupon_entrance_layout).setOnClickListener(SaleTicketClickListener(fragment.clicks))
                // Asks the view model for the gift-card total. The reply is shown by the single
                // CashCouponObserver attached below.
                fragment.viewModel.getGiftCardToal()
                cashCouponObserver?.let { fragment.viewModel.giftCardTotalPointBean.removeObserver(it) }
                // The new observer is bound to viewLifecycleOwner, so LiveData stops delivering to
                // it once the fragment's view is destroyed.
                cashCouponObserver = CashCouponObserver<Any>(mHead).also { fragment.viewModel.giftCardTotalPointBean.observe(fragment.viewLifecycleOwner, it) }
                mHead.findViewById<View>(R.id.cash_coupon_layout).setOnClickListener(GatherCarClickListener(fragment.clicks))
                // The same badge rule is used for pay, receive and comment counts. A count above
                // 99 shows "99+", 1 to 99 shows the number, and 0 or less hides the badge. For
                // example, 150 shows "99+" and 7 shows "7".
                if (lcee_data.waitPayCount > 0) {
                    val obligation_cyan_tv = mHead.findViewById<TextView>(R.id.obligation_cyan)
                    obligation_cyan_tv.text = if (lcee_data.waitPayCount > 99) "99+" else lcee_data.waitPayCount.toString()
                    obligation_cyan_tv.visibility = View.VISIBLE
                } else {
                    val obligation_cyan_tv = mHead.findViewById<TextView>(R.id.obligation_cyan)
                    obligation_cyan_tv.visibility = View.GONE
                }
                if (lcee_data.waitReceiveCount > 0) {
                    val await_take_cyan_yv = mHead.findViewById<TextView>(R.id.await_take_cyan)
                    await_take_cyan_yv.text = if (lcee_data.waitReceiveCount > 99) "99+" else lcee_data.waitReceiveCount.toString()
                    await_take_cyan_yv.visibility = View.VISIBLE
                } else {
                    val await_take_cyan_yv = mHead.findViewById<TextView>(R.id.await_take_cyan)
                    await_take_cyan_yv.visibility = View.GONE
                }
                if (lcee_data.waitCommentCount > 0) {
                    val evaluate_cyan_tv = mHead.findViewById<TextView>(R.id.evaluate_cyan)
                    evaluate_cyan_tv.text = if (lcee_data.waitCommentCount > 99) "99+" else lcee_data.waitCommentCount.toString()
                    evaluate_cyan_tv.visibility = View.VISIBLE
                } else {
                    val evaluate_cyan_tv = mHead.findViewById<TextView>(R.id.evaluate_cyan)
                    evaluate_cyan_tv.visibility = View.GONE
                }
                //消息
                fragment.mRootview!!.findViewById<View>(R.id.message).setOnClickListener(MsgClickListener(fragment.clicks))
                mHead.findViewById<TextView>(R.id.user_name)!!.setOnClickListener(ModifyNickNameClickListener(fragment.clicks))

                //收藏
                mHead.findViewById<View>(R.id.collect_layout).setOnClickListener(CollectClickListener(fragment.clicks))
                //任务，指定时间之后才显示任务入口（足迹没有页面，一直隐藏）
                if (System.currentTimeMillis() > 1614441600000) {
                    mHead.findViewById<View>(R.id.integral_layout).visibility = View.VISIBLE
                } else {
                    mHead.findViewById<View>(R.id.integral_layout).visibility = View.GONE
                    mHead.findViewById<View>(R.id.footprint_layout).visibility = View.GONE
                }
                // The task listener is attached whether or not the entry is visible.
                mHead.findViewById<View>(R.id.integral_layout).setOnClickListener(IntegralClickListener(fragment.clicks))
                //足迹: no screen in this app
                mHead.findViewById<View>(R.id.footprint_layout).setOnClickListener(NoopClickListener)
                //优惠券
                mHead.findViewById<View>(R.id.coupon_layout).setOnClickListener(SaleTicketSecondClickListener(fragment.clicks))
                // 余额: opens only for a verified real name
                mHead.findViewById<View>(R.id.wallet_layout).setOnClickListener(BalanceClickListener(fragment.clicks))
                // HiddenEntryClickListener is a single shared instance, used both here and for
                // convert.
                mHead.findViewById<TextView>(R.id.my_community).setOnClickListener(HiddenEntryClickListener)
                mHead.findViewById<View>(R.id.all_order).clickDelay(OpenOrderListAction(fragment.clicks)) //全部订单
                //待支付订单
                mHead.findViewById<View>(R.id.obligation_layout).setOnClickListener(OrderTabOneClickListener(fragment.clicks))
                //待收货
                mHead.findViewById<View>(R.id.await_take_layout).setOnClickListener(OrderTabTwoClickListener(fragment.clicks))
                //待评价
                mHead.findViewById<View>(R.id.evaluate_layout).setOnClickListener(OrderTabFiveClickListener(this))
                //已取消
                mHead.findViewById<View>(R.id.cancel_layout).setOnClickListener(OrderTabFourClickListener(this))
                //售后订单
                mHead.findViewById<View>(R.id.after_sale_layout).setOnClickListener(AfterSaleClickListener(this))
                //入驻: store application, behind the real-name check
                mHead.findViewById<View>(R.id.to_join).setOnClickListener(StoreJoinClickListener(this))
                //化妆师: makeup artist area, behind the real-name check
                mHead.findViewById<View>(R.id.counselor).setOnClickListener(MakeUpAreaClickListener(this))

                //售卖: no screen in this app
                mHead.findViewById<View>(R.id.convert).setOnClickListener(HiddenEntryClickListener)
                // This is the last step of the success path. It runs after every header view,
                // fragment field and listener has been updated.
                mAdapter.notifyDataSetChanged()
            } else {
                // Shows the error text as a toast and passes the code to RequestErrorUtils, using
                // 0 when the code is null.
                ToastUtil.showShort(fragment.mContext, lcee!!.error)
                Log.i("code", "codema" + lcee!!.code)
                RequestErrorUtils.disposeError(fragment.mContext, lcee!!.code ?: 0)
                fragment.mRootview?.findViewById<View>(R.id.me_center_scrollview)?.visibility = View.GONE
                // Swaps the content for the empty view. Its button retries getUserInfo, whose
                // result comes back through this observer, or opens login after a failure.
                fragment.mRootview?.findViewById<EmptyViewX>(com.classic.common.R.id.empty_view)?.apply {
                    visibility = View.VISIBLE
                    setBtnListener(EmptyViewClickListener(this, fragment))
                }
                // Counts failed emissions. Nothing in this method resets the counter.
                fragment.errorNum += 1
            }
        }
    }

}
