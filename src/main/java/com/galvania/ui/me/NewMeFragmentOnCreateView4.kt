package com.galvania.ui.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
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
import org.greenrobot.eventbus.EventBus

internal class NewMeFragmentOnCreateView4<T>(val fragment: NewMeFragment, val mAdapter: NewMeFragmentOnCreateViewMAdapter1) : Observer<Lcee<UserInfoBean>>{
    override fun onChanged(lcee: Lcee<UserInfoBean>?) {
        // A null emission throws here. Loading shows the spinner, and any other status dismisses
        // it before the data check.
        if (lcee!!.status == Status.Loading) {
            //加载中
            fragment.showLoading()

        } else {
            fragment.dismissLoading()
            if (lcee!!.data != null) {
                Log.i("xiao", "用户id:" + lcee!!.data!!.id)
                fragment.mRootview?.findViewById<View>(R.id.me_center_scrollview)?.visibility = View.VISIBLE
                // Must run before the switch at 283. That switch reads the role back through
                // AppLifecycleVariable.getMember() to pick the member_tag icon.
                AppLifecycleVariable.setMember(lcee!!.data!!.communityRoleId)
                fragment.communityRoleId = lcee!!.data!!.communityRoleId
                // Profile fields are persisted under fixed keys. Changing a key name changes where
                // the value is stored.
                SPutils.save(fragment.mContext, "username", lcee!!.data!!.phone)
                SPutils.save(fragment.mContext, "communityRoleId", lcee!!.data!!.communityRoleId)
                SPutils.save(fragment.mContext, "communityInviteCode", lcee!!.data!!.communityInviteCode)
                SPutils.save(fragment.mContext, "newCouponReceivedFlag", lcee!!.data!!.isNewCouponReceivedFlag)
                SPutils.save(fragment.mContext, "waitPayCount", lcee!!.data!!.waitPayCount)
                SPutils.save(fragment.mContext, "waitReceiveCount", lcee!!.data!!.waitReceiveCount)
                SPutils.save(fragment.mContext, "waitCommentCount", lcee!!.data!!.waitCommentCount)
                SPutils.save(fragment.mContext, "headImag", lcee!!.data!!.avatar)
                fragment.mRootview?.findViewById<View>(R.id.me_center_scrollview)?.visibility = View.VISIBLE
                fragment.mRootview?.findViewById<EmptyViewX>(com.classic.common.R.id.empty_view)?.visibility = View.GONE
                fragment.userInfoBean = lcee!!.data!!
                // The bean fields may be null. status and makerSate fall back to -1 and name falls
                // back to "", and the click handlers below treat -1 as "not yet applied".
                fragment.status = fragment.userInfoBean?.status ?: -1
                fragment.makerSate = fragment.userInfoBean?.dresserAccountStatus ?: -1
                fragment.name = fragment.userInfoBean?.realname ?: ""
                Log.i("xiao", "请问进入这里了吗")
                val mHead = fragment.mRootview!!.findViewById<View>(R.id.head_view)
                // Captured once per emission. Listeners that use lcee_data open pages with this
                // emission's data. The listener at 110 reads fragment fields at click time
                // instead, so it sees whatever the latest emission stored.
                val lcee_data = lcee!!.data!!
                mHead.findViewById<TextView>(R.id.all_order)!!.setOnClickListener(View.OnClickListener { EventBus.getDefault().post(MainChangeEventBean(Constant.ALLORER_MESS, -1, "")) })
                fragment.messTextview2 = mHead.findViewById(R.id.inform_new)
                fragment.getMessage()
                val mband_code = mHead.findViewById<TextView>(R.id.band_code)
                // The bind button shows only when parentInviteCode is null or empty. Role 3 then
                // hides it at 83 regardless of the invite code.
                if (TextUtils.isEmpty(lcee!!.data!!.parentInviteCode)) {
                    mband_code!!.visibility = View.VISIBLE
                } else {
                    mband_code.visibility = View.GONE
                }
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
                mband_code.setOnClickListener {
                    // The role is read from this emission's data at click time. Role 0 opens the
                    // share dialog in inviter-input mode, role 3 opens MDResultConfirmActivity,
                    // and every other role opens the agreement page with WHICH_TYPE 1.
                    if (lcee!!.data!!.communityRoleId == 0) {
                        val inputExtras = Bundle()
                        inputExtras.putInt(ContactsConstract.SHARE_POSITION, Constant.SHARE_INPUT_INVITER)
                        DialogManager().showShareDialog(fragment.mContext, inputExtras, null, null, fragment.fragmentManager)
                    } else {
                        Log.i("xiao", "角色id:" + lcee!!.data!!.communityRoleId)
                        if (lcee!!.data!!.communityRoleId == 3) {
                            fragment.startActivity(Intent(fragment.mContext, MDResultConfirmActivity::class.java))
                        } else {
                            fragment.startActivity(Intent(fragment.mContext, CancellationOfAccountAgreementActivity::class.java).putExtra("WHICH_TYPE", 1))
                        }
                    }
                }
                val shareCode = mHead.findViewById<View>(R.id.Invitation_code) as TextView
                shareCode.setText(lcee!!.data!!.communityInviteCode)
                val copyMsg = mHead.findViewById<TextView>(R.id.copy_msg)
                copyMsg.setOnClickListener {
                    val mClipboardManager = fragment.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies whatever Invitation_code currently displays, which is set at 101 from
                    // communityInviteCode. The clip label "邀请码" is not shown to the user as the
                    // copied text.
                    val mClipData = ClipData.newPlainText("邀请码", mHead.findViewById<TextView>(R.id.Invitation_code).text.toString())
                    mClipboardManager.setPrimaryClip(mClipData)
                    ToastUtil.showShort(fragment.mContext, "已复制")
                }
                val invisible = mHead.findViewById<View>(R.id.invisible)
                invisible.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putInt(Constant.ROLE_ID, fragment.communityRoleId)
                    bundle.putString(Constant.COLLAGE_SHOP_INFO, fragment.userInfoBean?.communityInviteCode)
                    fragment.startActivity(Intent(fragment.mContext, MaterialLibraryActivity::class.java).putExtras(bundle))
                }
                val shopLayout = mHead.findViewById<View>(R.id.my_shop_layout)
                shopLayout.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putInt(Constant.ROLE_ID, lcee_data.communityRoleId)
                    bundle.putString(Constant.COLLAGE_SHOP_INFO, lcee_data.communityInviteCode)
                    // Passes this emission's whole profile bean to the community page as a
                    // Serializable extra.
                    bundle.putSerializable(Constant.ME_RECYLCE, lcee_data)
                    fragment.startActivity(Intent(fragment.mContext, MyCommunityActivity::class.java).putExtras(bundle))
                }
                // isshowfird is raised on every successful emission and lowered again at 237 only
                // when communityRoleId is non-zero, so for role 0 it stays true.
                fragment.isshowfird = true
                // If the previous successful emission built team cells, teamNum is emptied here
                // and the flag is dropped. The list is then rebuilt instead of appended to, and
                // the check at 144 always passes afterwards.
                if (fragment.ishowShop) {
                    fragment.teamNum.clear()
                    fragment.ishowShop = false
                }
                fragment.messTextview1 = mHead.findViewById(R.id.obligation_cyan_mess)

                var myShopnum = mHead.findViewById<View>(R.id.my_shop_num) as TextView
                // Shows communityAddProfit prefixed with the yuan sign. It is the same value as
                // the cumulative earnings cell at 145.
                myShopnum!!.text = "￥" + lcee!!.data!!.communityAddProfit
                fragment.getMessage()
                var mAdvImg = mHead.findViewById<View>(R.id.adv_img)
                mAdvImg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val bundle = Bundle()
                        // Reads fragment.userInfoBean when clicked, so the partner page gets the
                        // latest stored profile.
                        bundle.putSerializable(Constant.COOPERATION_PARTNER_STATUS, fragment.userInfoBean)
                        Navigator.startPartnerMode(fragment.mContext, bundle)

                    }
                })
                if (lcee!!.data!!.communityRoleId != 0) {
                    if (!fragment.ishowShop) {
                        // The first two cells are always cumulative earnings and withdrawable
                        // amount. Role 1 and role 2 add one more cell, giving 3 in total, which
                        // fills one row of the three-column grid at 251. Role 3 adds two, giving 4
                        // cells, which wrap to a second row holding one cell.
                        fragment.teamNum.add(Me2MyteamBean(R.mipmap.icons_earnings, "累计收益", lcee!!.data!!.communityAddProfit, Constant.ACCRUING_AMOUNTS_TYPE))
                        fragment.teamNum.add(Me2MyteamBean(R.mipmap.icons_cash_amount, "可提现金额", lcee!!.data!!.communityTotalProfit, Constant.CAN_AMOUNTS_TYPE))
                        when (lcee!!.data!!.communityRoleId) {
                            1 -> {
                                // sizeMap only gains or overwrites entries. Role 1 writes "member"
                                // and "shoper", role 2 writes only "member", and role 3 writes all
                                // three keys. Keys written by an earlier emission stay in the map.
                                fragment.sizeMap.put("member", lcee!!.data!!.memberCount)
                                fragment.sizeMap.put("shoper", lcee!!.data!!.lv2Count)
                                // memberCount is force-unwrapped, so a null member count throws
                                // for roles 1, 2 and 3. Role 3 also requires a non-null lv1Count
                                // at 199.
                                fragment.teamNum.add(Me2MyteamBean(R.mipmap.icons_member, "普通会员(人)", lcee!!.data!!.memberCount!!.toString() + "", Constant.MEMBER_AMOUNTS_TYPE))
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
                                mHead.findViewById<TextView>(R.id.user_name).setTextColor(fragment.resources.getColor(R.color.color_13121))
                                mHead.findViewById<ImageView>(R.id.member_tag).visibility = View.VISIBLE
                                fragment.setCollenTextColor(mHead, R.color.color_13121)
                                // currentColor is kept equal to the status bar background chosen
                                // for the role, which is orange here, pink for role 2, dark for
                                // role 3 and red for role 0.
                                fragment.mRootview!!.findViewById<View>(R.id.statubar).setBackgroundResource(R.color.color_fe9c289)
                                fragment.currentColor = R.color.color_fe9c289
                            }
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
                                mHead.findViewById<TextView>(R.id.user_name).setTextColor(fragment.resources.getColor(R.color.color_13121))
                                mHead.findViewById<ImageView>(R.id.member_tag).visibility = View.VISIBLE
                                fragment.setCollenTextColor(mHead, R.color.color_13121)
                                fragment.mRootview!!.findViewById<View>(R.id.statubar).setBackgroundResource(R.color.color_ffa2ab)
                                fragment.currentColor = R.color.color_ffa2ab
                            }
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
                                // role 3 profile is shown in this fragment instance, because
                                // isShowTitleSuper is never reset here. The role 1 and 2 branches
                                // set the title colour on every emission.
                                if (!fragment.isShowTitleSuper) {
                                    fragment.mRootview!!.findViewById<TextView>(R.id.me_title).setTextColor(fragment.resources.getColor(R.color.color_white))
                                    fragment.mRootview!!.findViewById<View>(R.id.img_mess).visibility = View.GONE
                                    fragment.isShowTitleSuper = true
                                }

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
                        mHead.findViewById<View>(R.id.invisible).visibility = View.VISIBLE
                        mHead.findViewById<View>(R.id.line4).visibility = View.VISIBLE
                        mHead.findViewById<View>(R.id.shop_layout).visibility = View.GONE
                    }
                    // Marks the cells as built, so the next emission clears teamNum at 126 before
                    // adding again. Role 0 never sets this, and it adds no cells.
                    fragment.ishowShop = true
                    if (fragment.isshowfird) {
                        fragment.isshowfird = false
                    }
                    // A fresh adapter is created on each emission and given fragment.teamNum as
                    // its data.
                    val adapter1 = object : BaseQuickAdapter<Me2MyteamBean, BaseViewHolder>(R.layout.item_me_center_gridview_layout, fragment.teamNum) {
                        override fun convert(holder: BaseViewHolder, item: Me2MyteamBean) {
                            holder.setImageResource(R.id.item_img, item.img)
                            holder.setText(R.id.item_name, item.name)
                            holder.setText(R.id.item_num, item.num)
                        }
                    }
                    adapter1.setOnItemClickListener(OnItemClickListener { _, _, position ->
                        Navigator.startMyTeam(fragment.mContext, fragment.teamNum[position].type)
                    })
                    mHead.findViewById<RecyclerView>(R.id.team_recyclerview).apply {
                        adapter = adapter1
                        layoutManager = GridLayoutManager(context, 3)
                    }
                    // The invite-code block is shown for every non-zero role. The role 0 branch
                    // hides it at 272.
                    mHead.findViewById<View>(R.id.invisible_code_layout).visibility = View.VISIBLE

                } else {//普通的时候
                    mHead.findViewById<View>(R.id.back_ordinary).visibility = View.GONE
                    mHead.findViewById<View>(R.id.adv_img).visibility = View.GONE
                    mHead.findViewById<View>(R.id.back_mange).apply {
                        setBackgroundResource(R.mipmap.back_ordinary_new2)
                        visibility = View.GONE
                    }

                    mHead.findViewById<View>(R.id.head_layout).setBackgroundResource(R.mipmap.back_ordinary_new)
                    // Same one-time guard as for role 3, using isShowTitle. Later role 0 emissions
                    // leave the title as it is.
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
                val signMap = mHead.findViewById<ImageView>(R.id.member_tag)
                // There is no branch for role 0 or unknown roles, so the previous image is kept.
                // For role 0 the tag is hidden at 271 anyway.
                when (AppLifecycleVariable.getMember()) {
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

                MyImageLoader.get().displayImage(fragment.mContext, lcee!!.data!!.avatar, mHead.findViewById<ImageView>(R.id.user_head), R.mipmap.icons_default_head)
                // Only a null nickname is replaced by "未设置". An empty nickname is shown as blank.
                mHead.findViewById<TextView>(R.id.user_name).text = if (lcee!!.data!!.nickname == null) "未设置" else lcee!!.data!!.nickname
                mHead.findViewById<View>(R.id.user_head).setOnClickListener {
                    EventBus.getDefault().post(MainChangeEventBean(Constant.MINE, 4, ""))
                }
                val coupon_tv = mHead.findViewById<TextView>(R.id.coupon)
                coupon_tv.text = lcee!!.data!!.couponCount.toString()
                mHead.findViewById<TextView>(R.id.collect_num).text = lcee!!.data!!.productCollectCount.toString()
                mHead.findViewById<TextView>(R.id.balance).text = "￥" + lcee!!.data!!.balance
                mHead.findViewById<TextView>(R.id.coupon_entrance_num).text = lcee!!.data!!.couponCount.toString()
                mHead.findViewById<View>(R.id.coupon_entrance_layout).setOnClickListener {
                    // The coupon page starts only when PrivilegeUtils.needLogin returns true. The
                    // other gated entries below follow the same rule.
                    if (PrivilegeUtils.needLogin(fragment.mContext)) {
                        fragment.startActivity(Intent(fragment.mContext, CouponActivity::class.java))
                    }
                }
                // Requests the gift-card total. The result arrives through the LiveData observed
                // on the next line.
                fragment.viewModel.getGiftCardToal()
                // The observer is bound to viewLifecycleOwner, so it stops receiving updates once
                // the fragment's view is destroyed.
                fragment.viewModel.getGiftCardTotalPointBean().observe(fragment.viewLifecycleOwner, object : Observer<GiftCardToalPointBean> {
                    override fun onChanged(t: GiftCardToalPointBean?) {
                        mHead.findViewById<TextView>(R.id.gift_card_entrance_num).text = t?.amount.toString()
                    }
                })
                mHead.findViewById<View>(R.id.cash_coupon_layout).setOnClickListener {
                    fragment.startActivity(Intent(fragment.mContext, GiftCardActivity::class.java))

                }
                if (lcee_data.waitPayCount > 0) {
                    val obligation_cyan_tv = mHead.findViewById<TextView>(R.id.obligation_cyan)
                    // Badge text is capped. For example, 150 pending payments show "99+" and 7
                    // show "7". A count of 0 or less hides the badge entirely.
                    obligation_cyan_tv.text = if (lcee_data.waitPayCount > 99) "99+" else lcee_data.waitPayCount.toString()
                    obligation_cyan_tv.visibility = View.VISIBLE
                } else {
                    val obligation_cyan_tv = mHead.findViewById<TextView>(R.id.obligation_cyan)
                    obligation_cyan_tv.visibility = View.GONE
                }
                if (lcee_data.waitReceiveCount > 0) {
                    val await_take_cyan_yv = mHead.findViewById<TextView>(R.id.await_take_cyan)
                    // Same 99+ cap and hide-on-zero rule as the payment badge, applied to orders
                    // waiting to be received.
                    await_take_cyan_yv.text = if (lcee_data.waitReceiveCount > 99) "99+" else lcee_data.waitReceiveCount.toString()
                    await_take_cyan_yv.visibility = View.VISIBLE
                } else {
                    val await_take_cyan_yv = mHead.findViewById<TextView>(R.id.await_take_cyan)
                    await_take_cyan_yv.visibility = View.GONE
                }
                if (lcee_data.waitCommentCount > 0) {
                    val evaluate_cyan_tv = mHead.findViewById<TextView>(R.id.evaluate_cyan)
                    // Same 99+ cap and hide-on-zero rule, applied to orders waiting for a review.
                    evaluate_cyan_tv.text = if (lcee_data.waitCommentCount > 99) "99+" else lcee_data.waitCommentCount.toString()
                    evaluate_cyan_tv.visibility = View.VISIBLE
                } else {
                    val evaluate_cyan_tv = mHead.findViewById<TextView>(R.id.evaluate_cyan)
                    evaluate_cyan_tv.visibility = View.GONE
                }
                //消息
                fragment.mRootview!!.findViewById<View>(R.id.message).setOnClickListener {
                    fragment.startActivity(Intent(fragment.mContext, MessageListActivity::class.java))
                }
                mHead.findViewById<TextView>(R.id.user_name)!!.setOnClickListener {
                    val bundle = Bundle()
                    Navigator.startTransaction(fragment.mContext, bundle)
                }

                //收藏
                mHead.findViewById<View>(R.id.collect_layout).setOnClickListener {
                    if (PrivilegeUtils.needLogin(fragment.mContext)) {
                        fragment.startActivity(Intent(fragment.mContext, ProductCollectActivity::class.java)) }
                }
                //任务，指定时间之后才显示任务和足迹入口
                if (System.currentTimeMillis() > 1614441600000) {
                    mHead.findViewById<View>(R.id.integral_layout).visibility = View.VISIBLE
                    mHead.findViewById<View>(R.id.footprint_layout).visibility = View.VISIBLE
                } else {
                    mHead.findViewById<View>(R.id.integral_layout).visibility = View.GONE
                    mHead.findViewById<View>(R.id.footprint_layout).visibility = View.GONE
                }
                // The listener is attached whether or not the entry is visible. Clicks can only
                // reach it once the threshold above has passed.
                mHead.findViewById<View>(R.id.integral_layout).setOnClickListener {
                    fragment.startActivity(Intent(fragment.mContext, TaskHomeActivity::class.java))
                }
                //足迹
                mHead.findViewById<View>(R.id.footprint_layout).setOnClickListener {
                    if (PrivilegeUtils.needLogin(it.context)) {
                        it.context.startActivity(Intent(it.context, MyFootprintActivity::class.java)) }
                }
                //优惠券
                mHead.findViewById<View>(R.id.coupon_layout).setOnClickListener {
                    if (PrivilegeUtils.needLogin(fragment.mContext)) {
                        fragment.startActivity(Intent(fragment.mContext, CouponActivity::class.java)) }
                }
                mHead.findViewById<View>(R.id.wallet_layout).setOnClickListener {
                    if (PrivilegeUtils.needLogin(fragment.mContext)) {
                        fragment.startActivity(Intent(fragment.mContext, WalletActivity::class.java)) }
                }
                mHead.findViewById<TextView>(R.id.my_community).clickDelay { EventBus.getDefault().post(MainChangeEventBean(Constant.FIRST_TAB_CHANGE, 0, "")) }
                mHead.findViewById<View>(R.id.all_order).clickDelay {
                    if (PrivilegeUtils.needLogin(fragment.mContext)) {
                        fragment.startActivity(Intent(fragment.mContext, MyAllOrderActivity::class.java)) }
                } //全部订单
                //待支付订单
                mHead.findViewById<View>(R.id.obligation_layout).setOnClickListener {
                    if (PrivilegeUtils.needLogin(fragment.mContext)) {
                        fragment.startActivity(Intent(fragment.mContext, MyAllOrderActivity::class.java).putExtra("TAB", 1)) }
                }
                //待领取
                mHead.findViewById<View>(R.id.await_take_layout).setOnClickListener {
                    if (PrivilegeUtils.needLogin(fragment.mContext)) {
                        fragment.startActivity(Intent(fragment.mContext, MyAllOrderActivity::class.java).putExtra("TAB", 2)) }
                }
                //待评价
                mHead.findViewById<View>(R.id.evaluate_layout).setOnClickListener {
                    if (PrivilegeUtils.needLogin(fragment.mContext)) {
                        fragment.startActivity(Intent(fragment.mContext, MyAllOrderActivity::class.java).putExtra("TAB", 3)) }
                }
                //已取消
                mHead.findViewById<View>(R.id.cancel_layout).setOnClickListener {
                    if (PrivilegeUtils.needLogin(fragment.mContext)) {
                        fragment.startActivity(Intent(fragment.mContext, MyAllOrderActivity::class.java).putExtra("TAB", 4)) }
                }
                //售后订单
                mHead.findViewById<View>(R.id.after_sale_layout).setOnClickListener {
                    if (PrivilegeUtils.needLogin(fragment.mContext)) {
                        fragment.startActivity(Intent(fragment.mContext, MyAfterSaleActivity::class.java)) }
                }
                //入驻
                mHead.findViewById<View>(R.id.to_join).setOnClickListener {
                    if (PrivilegeUtils.needLogin(fragment.mContext)) {
                        // status defaults to -1 at 61 when the profile has none, and -1 opens the
                        // join dialog. Review, return-visit-pass and fail statuses open the review
                        // flow, and the second-join status calls secon_join with 0. Success-fail,
                        // join-right-now and any unlisted status do nothing.
                        when (fragment.status) {
                            -1 -> {
                                fragment.joinDialog()
                            }
                            Constant.REVIEW_TYPE -> {
                                fragment.review(fragment.mContext, fragment.status, fragment.name)

                            }
                            Constant.RETURN_VISIT_PASS_TYPE -> {
                                fragment.review(fragment.mContext, fragment.status, fragment.name)
                            }
                            Constant.SUCESS_FAIL_TYPE -> {

                            }
                            Constant.FAIL_TYPE -> {
                                fragment.review(fragment.mContext, fragment.status, fragment.name)

                            }
                            Constant.SECOND_JOIN_TYPE -> {
                                fragment.secon_join(fragment.mContext, 0)
                            }
                            Constant.JOIN_RIGHT_NOW_TYPE -> {
                            }
                        }
                    }
                }
                //精准探家
                mHead.findViewById<View>(R.id.counselor).setOnClickListener {
                    // Unlike to_join, this entry has no login check. It sends every status other
                    // than -1 to the review flow, including those that to_join ignores.
                    if (fragment.status == -1) {
                        fragment.joinDialog()
                    } else {
                        fragment.review(fragment.mContext, fragment.status, fragment.name)
                    }
                }

                //售卖
                mHead.findViewById<View>(R.id.convert).setOnClickListener {
                    val bundle = Bundle();
                    bundle.putInt(Constant.SERVER_TYPE_KEY, Constant.SERVER_TYPE_BLOOK_SALE)
                    it.context.startActivity(Intent(it.context, ServiceWebIntroduceActivity::class.java).putExtras(bundle))
                }
                // Refreshes the outer list after the header views are filled for this emission.
                mAdapter.notifyDataSetChanged()
            } else {
                // Failure with no data: toast the error message, then let RequestErrorUtils handle
                // the code, using 0 when the code is null.
                ToastUtil.showShort(fragment.mContext, lcee!!.error)
                Log.i("code", "codema" + lcee!!.code)
                RequestErrorUtils.disposeError(fragment.mContext, lcee!!.code ?: 0)
                fragment.mRootview?.findViewById<View>(R.id.me_center_scrollview)?.visibility = View.GONE
                // Swaps the content for the empty view. Its button retries with getMeCenter, whose
                // result comes back through this observer.
                fragment.mRootview?.findViewById<EmptyViewX>(com.classic.common.R.id.empty_view)?.apply {
                    visibility = View.VISIBLE
                    setBtnListener {
                        fragment.viewModel.getMeCenter()
                    }
                }
                // Counts failed emissions. Nothing in this observer resets the count after a later
                // success.
                fragment.errorNum += 1
            }
        }
    }

}
