/*
 * Runs the shop-owner center screen, whose shop data comes from MyShopCenterViewModel and is
 * requested again on every onResume. The LiveData observer fills the header, earnings and
 * invitation code, then shows and styles one of three team layouts according to communityRoleId.
 * Until a non-null result arrives, communityRoleId stays -1, and the little-shop, balance and team
 * buttons refuse to open. The share bitmap is decoded once in onCreate and recycled in onDestroy.
 * The clipboard listener is registered on the first copy tap and removed in onDestroy.
 */
package com.galvania.ui.setupshop

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.Status
import com.galvania.tools.AppTools
import com.galvania.tools.MyImageLoader
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.me.balance.BalanceActivity
import com.galvania.utils.BitmapUtils
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.MyShopCenterViewModel
import com.galvania.widget.SharePopuX

import kotlinx.android.synthetic.main.activity_my_shop.*

class MyShopCenterActivity : NewBaseActivity() {
    // Assigned in onCreate before onResume can call getOpenShopInfoData on it.
    private lateinit var viewModel: MyShopCenterViewModel
    // Decoded and resized in onCreate, handed to every SharePopuX, and recycled in onDestroy, so
    // it must not be used after the activity is destroyed.
    private lateinit var bitmap: Bitmap
    // Stays null until the copy area is first tapped, so onDestroy only unregisters when a
    // listener was actually added.
    var clipboardManager: ClipboardManager? = null
    // Kept in a field so onDestroy removes the same listener instance that was added.
    var onPrimaryClipChangedListener: ClipboardManager.OnPrimaryClipChangedListener? = null
    private var qrcodeUrl :String ? = null


    // The code the clipboard listener last confirmed as copied; empty means nothing is confirmed,
    // so the next tap copies again.
    var copyInvitationCode = ""
    // Set from each non-null server result; only -1 blocks navigation, so any role value received,
    // even one with no styling branch, unlocks the buttons.
    var communityRoleId = -1
    // Team counts keyed by role group; only the role-3 branch writes all three keys, so other
    // roles leave earlier values in place.
    var sizeMap = HashMap<String, Int>()
    // Wires every click handler and the observer; data arrives later, when onResume triggers the
    // request.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_shop)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // ViewModelProviders scopes the view model to this activity, so it survives rotation,
        // while mContext is reassigned on each onCreate.
        viewModel = ViewModelProviders.of(this).get(MyShopCenterViewModel::class.java!!)
        viewModel.mContext = this

        val options = BitmapFactory.Options()
        // RGB_565 stores 2 bytes per pixel and no alpha, half of ARGB_8888, which keeps the large
        // share image smaller in memory.
        options.inPreferredConfig = Bitmap.Config.RGB_565
         bitmap = BitmapFactory.decodeResource(resources, R.drawable.share_bitmap, options)
        bitmap = BitmapUtils.resizeBitmap(bitmap!!, 1125, 2001)
        // Seeds all three keys with 0 so each exists before the first server result.
        sizeMap["lian_c"] = 0
        sizeMap["member"] = 0
        sizeMap["manger"] = 0
        // Blocks the little-shop screen until shop data has set communityRoleId.
        my_little_shop.setOnClickListener {
            if (communityRoleId == -1){
                ToastUtil.showShort(this, "您还没成为店主~禁止操作~")
                return@setOnClickListener
            }
            startActivity(Intent(this,MyLittleShopActivity::class.java))
        }
        take_money_btn.setOnClickListener {
            if (communityRoleId == -1){
                ToastUtil.showShort(this, "您还没成为店主~禁止操作~")
                return@setOnClickListener
            }

            // Opens the balance screen with extra "type" set to 1.
            startActivity(Intent(this,BalanceActivity::class.java)
                .putExtra("type",1))
        }
        // Sends a logged-out user to login; otherwise shows the share popup with the preloaded
        // bitmap centered over parent_layout.
        invisible_layout.setOnClickListener {
            if (!AppTools.isLogin(this)){
                startActivity(Intent(this,LoginActivity::class.java))
            }else{
                val sharePopuX = SharePopuX(this, bitmap)
                sharePopuX.showAtLocation(parent_layout,
                    Gravity.CENTER, 0, 0)
            }
        }
        // Copies the displayed code rather than server data, so whatever text is shown is what
        // gets copied. The success toast comes from the listener, not from this handler. Example:
        // the first tap on "AB12" makes the listener record "AB12", and a second tap then only
        // shows the already-copied toast.
        invisible_code_layout.setOnClickListener {
            val invitaionCode = Invitation_code.text.toString()
            if (TextUtils.isEmpty(invitaionCode)) {
                ToastUtil.showShort(this, "邀请码为空，不可复制")
            } else {
                if (invitaionCode == copyInvitationCode) {
                    ToastUtil.showShort(this, "邀请码已经复制")
                    return@setOnClickListener
                }
                // On the first copy, the clipboard service and its listener are set up once and
                // reused by later taps.
                if (clipboardManager == null) {
                    clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Remembers the copied code once the clipboard reports the change
                    onPrimaryClipChangedListener =
                        ClipboardManager.OnPrimaryClipChangedListener {
                            // The listener fires on any change of the primary clip; item 0 is
                            // recorded only when it is the shown code, any other clip clears it.
                            copyInvitationCode = ""
                            // Any other clip, or an empty clip, leaves copyInvitationCode empty,
                            // so copying other text elsewhere lets the next tap copy the code
                            // again.
                            if (clipboardManager!!.hasPrimaryClip()) {
                                if (this.clipboardManager!!.primaryClip!!
                                        .itemCount > 0
                                ) {
                                    val data = this.clipboardManager!!.primaryClip!!.getItemAt(0)
                                    val text = data.text
                                    if (text != null && text.toString() == Invitation_code.text.toString()) {
                                        ToastUtil.showShort(this, "邀请码复制成功")
                                        copyInvitationCode = text.toString()
                                    }
                                    return@OnPrimaryClipChangedListener
                                }
                            }
                        }
                    clipboardManager!!.addPrimaryClipChangedListener(onPrimaryClipChangedListener)
                }
                // Plain-text clip with a null label; setting it fires the listener registered
                // above.
                val clipData = ClipData.newPlainText(null, invitaionCode)
                clipboardManager!!
                    .setPrimaryClip(clipData)
            }
        }
        // Team entries pass a tab position to jumpPage. Layout 1 (role 3) maps shoper to 0,
        // manager to 1 and general to 2. Layout 2 (role 1) maps shoper to 0 and general to 1.
        // Layout 3 and team_layout use 0.
        team_layout.setOnClickListener {
            jumpPage(0)
        }
        tema_layout_1_manager.setOnClickListener {
            jumpPage(1)
        }
        tema_layout_1_shoper.setOnClickListener {
            jumpPage(0)
        }
        tema_layout_1_general.setOnClickListener {
            jumpPage(2)
        }
        tema_layout_2_shoper.setOnClickListener {
            jumpPage(0)
        }
        tema_layout_2_general.setOnClickListener {
            jumpPage(1)
        }
        tema_layout_3.setOnClickListener {
            jumpPage(0)
        }
        // Observed with this activity as lifecycle owner. Loading shows the spinner and any other
        // status hides it. Then non-null data fills the screen, while null data shows the error
        // and passes the code to RequestErrorUtils, with 0 when the code is null.
        viewModel!!.shopDatas.observe(this, Observer {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                val shopDatas = it.data
                if (shopDatas != null) {
                    MyImageLoader.get().displayImage(
                        this@MyShopCenterActivity,
                        shopDatas.avatarImg,
                        headimg,
                        R.mipmap.icons_default_head
                    )
                    // Reassigned on each update, replacing the previous listener.
                    headimg.setOnClickListener {
                        startActivity(Intent(this,EditCompleteShopDatumActivity::class.java))
                    }
                    // An empty or null shop name shows the fixed fallback text.
                    user_name.text =
                        if (TextUtils.isEmpty(shopDatas.shopName)) "未设置" else shopDatas.shopName
                    // A null invite code shows fixed placeholder text instead.
                    Invitation_code.text =
                        if (shopDatas.communityInviteCode == null) "邀请码有误" else shopDatas.communityInviteCode
                    // Each amount is concatenated after a fullwidth yen sign, using the value's
                    // string form.
                    take_money.text = "￥" + shopDatas.communityTotalProfit
                    total_money.text = "￥" + shopDatas.communityAddProfit
                    month_money.text = "￥" + shopDatas.currentMonthProfit
                    order.text = shopDatas.currentMonthOrderProfit.toString()
                    // Stored before styling so the navigation gates open as soon as this update is
                    // applied.
                    communityRoleId = shopDatas.communityRoleId
                    // Role 1 shows layout 2 and role 2 shows layout 3, both with dark text. Role 3
                    // shows layout 1 with white text. Any other value changes no layout or colors.
                    // Layouts are only ever made visible, never hidden, so a role change across
                    // resumes keeps the earlier layout visible too.
                    when (shopDatas.communityRoleId) {
                        1 -> {
                            member_tag.setImageResource(R.mipmap.icons_shop_kper)
                            tema_layout_2.visibility = View.VISIBLE
                            // For role 1, lv1Count fills the storekeeper count, while role 3 puts
                            // lv1Count under managers and lv3Count under storekeepers.
                            storekeeper_num_2.text = shopDatas.lv1Count.toString()
                            general_num_2.text = shopDatas.memberCount.toString()
                            sizeMap["member"] = shopDatas.memberCount
                            medal_view.setDrawable(
                                R.mipmap.image_medal_manager_t,
                                shopDatas.communityInviteCode,
                                R.color.drawble_mager_medal_text_color, 0.0f, 0.0f, 0.0f
                            )
                            user_name.setTextColor(resources.getColor(R.color.color_black))
                            my_little_shop.setTextColor(resources.getColor(R.color.color_black))
                            my_little_shop.setBackgroundResource(R.drawable.border_bg_radius_20_black)
                            toolbar_title.setTextColor(resources.getColor(R.color.color_black))
                            head_layout.setBackgroundResource(R.mipmap.back_mange_new_t)
                            Invitation_code.setTextColor(resources.getColor(R.color.color_black))
                            invisible_code_layout.setBackgroundResource(R.drawable.border_bg_1a0508_9)
                            copy.setTextColor(resources.getColor(R.color.color_white))
                            copy.setBackgroundResource(R.drawable.bg_bg_1a0508_9)
                            toolbar.setNavigationIcon(R.mipmap.icons_back)
                        }
                        2 -> {
                            member_tag.setImageResource(R.mipmap.icons_shop_per)
                            tema_layout_3.visibility = View.VISIBLE
                            general_num_3.text = shopDatas.memberCount.toString()
                            sizeMap["member"] = shopDatas.memberCount
                            medal_view.setDrawable(
                                R.mipmap.image_medal_shoper_t,
                                shopDatas.communityInviteCode,
                                R.color.drawble_shoper_medal_text_color, 0.0f, 0.0f, 0.0f
                            )
                            user_name.setTextColor(resources.getColor(R.color.color_black))
                            my_little_shop.setTextColor(resources.getColor(R.color.color_black))
                            my_little_shop.setBackgroundResource(R.drawable.border_bg_radius_20_black)
                            toolbar_title.setTextColor(resources.getColor(R.color.color_black))
                            head_layout.setBackgroundResource(R.mipmap.back_shoper_new_t)
                            Invitation_code.setTextColor(resources.getColor(R.color.color_black))
                            invisible_code_layout.setBackgroundResource(R.drawable.border_bg_1a0508_9)
                            copy.setTextColor(resources.getColor(R.color.color_white))
                            copy.setBackgroundResource(R.drawable.bg_bg_1a0508_9)
                            toolbar.setNavigationIcon(R.mipmap.icons_back)
                        }
                        3 -> {
                            member_tag.setImageResource(R.mipmap.icons_shop_partner)
                            tema_layout_1.visibility = View.VISIBLE
                            manager_num.text = shopDatas.lv1Count.toString()
                            storekeeper_num_1.text = shopDatas.lv3Count.toString()
                            general_num_1.text = shopDatas.memberCount.toString()
                            sizeMap["lian_c"] = shopDatas.lv3Count
                            sizeMap["member"] = shopDatas.memberCount
                            sizeMap["manger"] = shopDatas.lv1Count
                            medal_view.setDrawable(
                                R.mipmap.image_medal_image_supreme_t,
                                shopDatas.communityInviteCode,
                                R.color.drawble_supreme_medal_text_color,
                                0f,
                                0f,
                                0f
                            )
                            user_name.setTextColor(resources.getColor(R.color.color_white))
                            my_little_shop.setTextColor(resources.getColor(R.color.color_white))
                            my_little_shop.setBackgroundResource(R.drawable.border_bg_radius_20_gray)
                            toolbar_title.setTextColor(resources.getColor(R.color.color_white))
                            Invitation_code.setTextColor(resources.getColor(R.color.color_white))
                            invisible_code_layout.setBackgroundResource(R.drawable.border_bg_ffffff_20)
                            copy.setTextColor(resources.getColor(R.color.color_black))
                            copy.setBackgroundResource(R.drawable.bg_bg_ffffff_9)
                            toolbar.setNavigationIcon(R.mipmap.icons_back_white)
                            head_layout.setBackgroundResource(R.mipmap.back_supreme_new_t)
                        }
                    }

                } else {
                    // Reached for any non-loading status whose data is null.
                    ToastUtil.showShort(this@MyShopCenterActivity, it.error)
                    RequestErrorUtils.disposeError(
                        this@MyShopCenterActivity,
                        it.code?.toInt() ?: 0
                    )
                }
            }
        })
        // Opens the earnings detail screen without checking communityRoleId.
        cat_detail.setOnClickListener {
            startActivity(Intent(this,EarningsDetailActivity::class.java))
        }

    }

    // Shared by all team entries. It applies the same -1 gate as the other buttons, then opens
    // MyTeamActivity with the current role and the chosen tab under the "postion" key.
    fun jumpPage(postion:Int){
        if (communityRoleId == -1) {
            ToastUtil.showShort(this, "您还没成为店主~禁止操作~")
            return
        }
        val starter = Intent(this, MyTeamActivity::class.java as Class<*>)
        starter.putExtra("communityRoleId",communityRoleId)
        starter.putExtra("postion", postion)
        startActivity(starter)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so changes made elsewhere, such as on the edit-shop
        // screen, reach the observer.
        viewModel!!.getOpenShopInfoData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recycles the share bitmap, so any popup still holding it must not draw it afterwards.
        bitmap!!.recycle()
        // The ?. skips removal when the copy area was never tapped, because no listener was added.
        clipboardManager?.removePrimaryClipChangedListener(onPrimaryClipChangedListener)
    }
}
