/*
 * Maps a banner's page code string to a destination. Most codes start a specific Activity with an
 * explicit Intent from the given context, and one code opens a WeChat mini program through
 * AppTools.jumpApplet instead. The codes are string fields on a singleton object, and jumPage
 * tests the incoming code against them in one if/else chain; an unmatched code does nothing.
 */
package com.galvania.utils

import android.content.Context
import android.content.Intent

import com.galvania.tools.AppTools
import com.galvania.ui.global.GlobalBuyHomeActivity
import com.galvania.ui.home.ClassroomActivity
import com.galvania.ui.home.NewProductsActivity
import com.galvania.ui.service.ServicesHomeActivity
import com.galvania.ui.setupshop.SetUpShopEntranceActivity
import com.galvania.ui.shopmall.CollectCouponsActivity
import com.galvania.ui.shopmall.HeartChooseGoodsModelActivity
import com.galvania.ui.shopmall.NewUserEnjoyActivity
import com.galvania.ui.shopmall.TimeLimitDiscountActivity
import com.galvania.ui.special.AiSpecialActivity

object BannerJumPageTools {

    /**
     * Codes are compared as exact strings, so "1" matches newModel but "01" or " 1" match nothing.
     */
    val newModel = "1"//新人专享
    val shopModel = "2"//店铺认证
    val gloabModel = "3"//跨境购
    val aIModel = "5"//AI私单
    val masterModel = "6"//大师课堂
    val couponModel = "7"//领取优惠券
    val collectModel = "8"//大牌尖货
    val subscribeModel = "9"//线上线下
    val timeModel = "10"//定时开心
    val limitModel = "4"//限时折扣

    val makeup = "11"//化妆服务


    /**
     * Each code is distinct, so at most one branch runs and the order of the checks does not
     * change the result, e.g. "4" skips nine checks and opens TimeLimitDiscountActivity. The
     * context must be able to start an activity directly: no FLAG_ACTIVITY_NEW_TASK is added, so a
     * non-Activity context may be refused by the platform.
     */
    fun jumPage(context: Context, page: String, phone: String = "") {
        if (page.equals(newModel)) {//新人专享
            context.startActivity(Intent(context, NewUserEnjoyActivity::class.java))
        } else if (page.equals(shopModel)) {//店铺认证
            context.startActivity(Intent(context, SetUpShopEntranceActivity::class.java))
        } else if (page.equals(gloabModel)) {//跨境购
            context.startActivity(Intent(context, GlobalBuyHomeActivity::class.java))
        } else if (page.equals(aIModel)) {//AI私单
            context.startActivity(Intent(context, AiSpecialActivity::class.java))
        } else if (page.equals(masterModel)) {//大师课堂
            context.startActivity(Intent(context, ClassroomActivity::class.java))
        } else if (page.equals(couponModel)) {//领取优惠券
            context.startActivity(Intent(context, CollectCouponsActivity::class.java))
        } else if (page.equals(collectModel)) {//大牌尖货
            context.startActivity(Intent(context, NewProductsActivity::class.java))
        } else if (page.equals(subscribeModel)) {//线上线下
            context.startActivity(Intent(context, ServicesHomeActivity::class.java))
        } else if (page.equals(timeModel)) {//定时开心
            context.startActivity(Intent(context, HeartChooseGoodsModelActivity::class.java))
        } else if (page.equals(limitModel)) {//限时折扣
            context.startActivity(Intent(context, TimeLimitDiscountActivity::class.java))
        }else if (page.equals(makeup)) {//化妆服务
           //跳转化妆小程序
           AppTools.jumpApplet(context, "YOUR_WECHAT_APP_ID", "YOUR_MINI_PROGRAM_ID", "pages/matchManage/makeupMatch/index")
        }

    }
}
