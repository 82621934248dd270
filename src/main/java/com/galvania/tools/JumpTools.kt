/*
 * Turns navigation codes and advert records into screen launches. functionJump compares a target
 * code against Constant values and starts the first matching activity or shows a dialog; an
 * unmatched code does nothing. AdvJump branches on the advert's type: type 2 opens linkUrl in
 * WebViewAty, type 3 opens a product detail page, and type 4 either opens a mini-program page or
 * splits linkUrl on '&' and acts on each recognised key=value segment. Every launch goes through
 * the passed Context.
 */
package com.galvania.tools

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.galvania.model.bean.AdverBeanParent
import com.galvania.ui.MainActivity
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.comm.WebViewAty
import com.galvania.ui.global.GlobalBuyHomeActivity
import com.galvania.ui.home.ClassroomActivity
import com.galvania.ui.home.ExchangeVideoAty
import com.galvania.ui.home.NewProductsActivity
import com.galvania.ui.me.InviteActivity
import com.galvania.ui.me.QuestionActivity
import com.galvania.ui.me.order.WaitReceiveActivity
import com.galvania.ui.me.set.AddressActivity
import com.galvania.ui.service.ServicesHomeActivity
import com.galvania.ui.setupshop.SetUpShopEntranceActivity
import com.galvania.ui.setupshop.SetUpShopGiftBagListActivity
import com.galvania.ui.shopmall.CollectCouponsActivity
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.ui.shopmall.NewUserEnjoyActivity
import com.galvania.ui.special.AiSpecialActivity
import com.galvania.ui.special.CustomSpecialActivity
import com.galvania.ui.unity.UnityModelActy
import com.galvania.utils.BannerJumPageTools
import com.galvania.utils.SPutils
import com.galvania.utils.ShareUtils
import com.galvania.widget.AssociationTipDialog
import com.galvania.widget.CommMestTipDialog

class JumpTools {
//   公共类进行跳转
    companion object{
        /**
         * Comparisons are string equality with ==, checked top to bottom, so only the first
         * matching branch runs.
         */
        fun functionJump(context: Context,targetCode:String){
            if(targetCode == Constant.MALL_01){
                context.startActivity(Intent(context,NewUserEnjoyActivity ::class.java))
            }else if(targetCode == Constant.MALL_02){
                context.startActivity(Intent(context,SetUpShopEntranceActivity ::class.java))
            }else if(targetCode == Constant.MALL_03){
                context.startActivity(Intent(context,GlobalBuyHomeActivity ::class.java))
            }else if(targetCode == Constant.MALL_04){
                context.startActivity(Intent(context,AiSpecialActivity ::class.java))
            }else if(targetCode == Constant.MALL_05){
                context.startActivity(Intent(context,ClassroomActivity ::class.java))
            }else if(targetCode == Constant.MALL_09){
                context.startActivity(Intent(context,UnityModelActy ::class.java))
            }else if(targetCode == Constant.MALL_06){
                context.startActivity(Intent(context,CollectCouponsActivity ::class.java))
            }else if(targetCode == Constant.MALL_07){
                context.startActivity(Intent(context,NewProductsActivity ::class.java))
            }else if(targetCode == Constant.MALL_08){
                context.startActivity(Intent(context,ServicesHomeActivity ::class.java))
            }
            else if(targetCode == Constant.SHIPPING_ADDRESS){
                //收货地址
                if(TextUtils.isEmpty(SPutils.get(context,"accessToken","").toString())){
                    // SPutils.get returns the stored accessToken or the empty-string default; an
                    // empty token opens the login screen instead of the address list.
                    context.startActivity(Intent(context, LoginActivity ::class.java))
                }else{
                    context.startActivity(Intent(context, AddressActivity ::class.java).putExtra("isNormalState",1))
                }
            }else if(targetCode == Constant.SIGN_IN_POLITE){
                //签到有礼
                context.startActivity(Intent(context, WebViewAty ::class.java)
                    .putExtra("title","签到")
                    .putExtra("changeTitle",true)
                    .putExtra("url","https://api.mall.example/public/user-sign/index?userId="+SPutils.get(context,"userId","")))

            }else if(targetCode == Constant.INVITE_FRIENDS){
                //邀请好友
                context.startActivity(Intent(context, InviteActivity ::class.java))
            }else if(targetCode == Constant.VIDEO_TEACHING){
                //视频教学
                context.startActivity(Intent(context, ExchangeVideoAty ::class.java))
            }else if(targetCode == Constant.COMMON_PROBLEM){
                //常见问题列表
                context.startActivity(Intent(context, QuestionActivity ::class.java))
            }else if(targetCode == Constant.CUSTOMER_SERVICE){
                //客服qq
                var dialog = CommMestTipDialog(context)
                // The listener below captures this dialog so that confirming can dismiss it.
                dialog.setTitle("客服QQ")
                    .setDescribe("联系客服QQ：100000000")
                    .setConfirmBtnTex("联系")
                    .setmListener(object : CommMestTipDialog.ConfirmListener {
                        override fun onClickConfirm() {
                            // The chat deep link is built only when a QQ client is reported as
                            // available, and it is started only if
                            // WaitReceiveActivity.isValidIntent accepts it; otherwise a toast asks
                            // the user to install QQ.
                            if (ShareUtils.isQQClientAvailable(context)) {
                                val intent = Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000000"))
                                if (WaitReceiveActivity.isValidIntent(context, intent)) {
                                    context.startActivity(intent)
                                }
                            } else {
                                Toast.makeText(context, "您还没有安装QQ，请先安装QQ客户端", Toast.LENGTH_SHORT).show()
                            }
                            // The dialog closes after confirm whether or not the chat opened.
                            dialog.dismiss()
                        }
                    }).show()
            }
        }

        /**
         * Types other than 2, 3 and 4 do nothing. The callback is invoked only for a type-4
         * communityRoleProductId segment, receiving the raw text after the key, so the caller
         * decides what to do with it.
         */
        fun AdvJump(context: Context,data: AdverBeanParent, callback:(String)->Unit){
            //广告跳转
            if(data.type == 2){
                //h5
                context.startActivity(Intent(context, WebViewAty ::class.java).putExtra("title",data.title).putExtra("url",data.linkUrl))
            }else if(data.type ==3){
                //商品
                if(data.productId == 615){
                    // Product id 615 is the only one sent with the extra type "2"; every other id
                    // reaches the same screen without it.
                    context.startActivity(Intent(context,GoodsDetailMallActivity::class.java)
                        .putExtra("productId",data.productId.toString())
                        .putExtra("type","2"))
                }else{
                    // A non-zero productId is sent as text; when it is zero, linkUrl is sent as
                    // the id instead. For example productId 0 with linkUrl "42" opens the detail
                    // page with "42", and productId 0 with a null linkUrl sends an empty string.
                    var productId = if(data.productId != 0){
                        data.productId.toString()
                    }else{
                        data.linkUrl?:""
                    }
                    try {
                        if(data.productId == 0 && data.linkUrl != null){
                            // The result is used only as a check: when productId is zero, a
                            // non-null linkUrl that is not an integer throws and no page opens.
                            data.linkUrl?.toInt()
                        }
                        context.startActivity(Intent(context,GoodsDetailMallActivity::class.java).putExtra("productId",productId))
                    }catch (e:Exception){
                        // The NumberFormatException from the toInt check ends here and is only
                        // logged, so the user sees no page and no message.
                        Log.i("xiao","ProductId转换数字出错${e.message}")
                    }

                }
            }else if(data.type == 4){
                // A linkUrl containing "roomid" anywhere opens the live page of the mini program,
                // and no segments are parsed.
                if ((data.linkUrl?:"").contains("roomid")) {
                    AppTools.jumpApplet(context, "YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ID", "pages/index/liveIndex")
                } else {
                    //分类
                    var mArray = data.linkUrl?.trim()?.split("&")
                    // Each '&'-separated segment is handled on its own, so a link with several
                    // recognised segments can start several screens. The order of the contains
                    // checks decides which handler a segment gets, and a null linkUrl skips the
                    // loop.
                    mArray?.forEach {
                        if (it.contains("frontCategory")) {
                            try {
                                // 14 is the length of "frontCategory=", so "frontCategory=12"
                                // yields "12" and then the int 12. A non-numeric value, or a
                                // segment shorter than 14 characters, throws and is only logged.
                                var value = it.substring(14)
                                var number = Integer.parseInt(value)
                                Log.i("xiao", "数字位置"+number)
                                context.startActivity(Intent(context, MainActivity ::class.java).putExtra("pageName", "main_frg").putExtra("frontCategoryId",number))
                            }catch ( e:Exception){
                                e.printStackTrace()
                                Log.i("xiao", "出现异常fornt"+e.message)
                            }
                        } else if (it.contains("kingkong")) {
                            try {
                                // 9 skips "kingkong=", so "kingkong=abc" hands "abc" to
                                // BannerJumPageTools.jumPage without any parsing.
                                var value = it.substring(9)
                                Log.i("xiao", "获得的值是："+value)
                                BannerJumPageTools.jumPage(context, value)
                            }catch (e:Exception){
                                Log.i("xiao","解析异常kingkong："+e.message)
                            }
                        } else if (it.contains("communityRoleId")) {
                            try {
                                // 16 skips "communityRoleId=", so "communityRoleId=5" opens the
                                // gift-bag list with the int 5.
                                var value = it.substring(16)
                                var number = Integer.parseInt(value)
                                Log.i("xiao", "数字位置communityRoleId"+number)
                                context.startActivity(Intent(context, SetUpShopGiftBagListActivity ::class.java).putExtra("communityRoleId",number))
                            }catch ( e:Exception){
                                e.printStackTrace()
                                Log.i("xiao", "出现异常communityRoleId"+e.message)
                            }
                        }else if(it.contains("communityRoleProductId")){
                            //广告拉新礼包
                            try {
                                // 23 skips "communityRoleProductId="; the remainder is passed to
                                // the callback as a string.
                                var value = it.substring(23)
                                Log.i("xiao", "数字位置communityRoleProductId"+value)
                                callback.invoke(value)
                            }catch (e:Exception){
                                e.printStackTrace()
                                Log.i("xiao","广告大礼包出错"+e.message)
                            }
                        }else if(it.contains("topicId")){
                            //自定义专题
                            try {
                                // 8 skips "topicId="; the id is passed to CustomSpecialActivity as
                                // a string, so no number check happens here.
                                var value = it.substring(8)
                                context.startActivity(Intent(context,CustomSpecialActivity::class.java).putExtra("id",value))
                            }catch (e:Exception){
                                e.printStackTrace()
                                Log.i("xiao","自定义专题出错"+e.message)
                            }
                        }else if(it.contains("pushwechat")){
                            // A pushwechat segment carries no value; it only shows the association
                            // dialog.
                            AssociationTipDialog(context).show()
                        }
                    }

                }

            }
        }
    }
}
