/*
 * Holds app-wide values in one singleton object. These are string keys for routing screens,
 * popups, order actions and tab switches, integer status and type codes, drawable resource ids
 * with their matching labels, and mutable runtime state. The makeup section pairs a nullable
 * UserConfig per feature with a visibility flag, and ListUserConfig gathers configs as they
 * arrive. Layout heights and flags such as isInit and isRefrshToken keep their defaults until
 * other code assigns them. Most entries are var, so any caller can change them for the whole
 * process.
 */
package com.galvania.tools

import com.megvii.makeup.sdk.config.UserConfig
import com.galvania.R

/**
 * 常量类 统一管理
 */
object Constant{
    /**
     * Both keys are const val, so Java callers read them as static constants and no code can
     * reassign them.
     */
    const val API_SECRET = "YOUR_API_SECRET"
    const val API_KEY = "YOUR_API_KEY"

    /**
     * 微信appid
     */
    const val  WEIX_APP_ID = "YOUR_WEIX_APP_ID"

    /**
     * 微信原始id
     */
    const val  SMALL_PROGRAM_APLETID = "YOUR_SMALL_PROGRAM_APLETID"



    /**
     * A plain var shared by the whole process; it starts false and reads whatever value was
     * written last.
     */
    var isRefrshToken = false




    //每页返回条数
    const val LIST_PAGE_SIZE= 10


    /**
     * 下载广播-进度
     */
    const val DOWN_PROGRESS = "down_progress"

    /**
     * 订单操作
     */
    const val CHECK_LOGISTICS = "check_logistics"//查看物流
    /**
     * A receiver tells order actions apart only by these string values, so each value must stay
     * distinct.
     */
    const val ORDER_BUYAGAIN = "order_buyagain"//再次购买
    const val ORDER_CANCEL = "order_cancel"//取消订单
    const val ORDER_CONFIRM = "order_confirm"//确认收货
    const val ORDER_DELETE = "order_delete"//删除订单


    /**
     * Declared as var Int, so any check against it sees a reassignment made at runtime.
     */
    var INFOISEMTY_ERROR_CODE = 100089



    /**
     * 美妆相关属性
     */
    @JvmField var lipsConfig : UserConfig? = null//口红
    var foundationConfig : UserConfig? = null//粉底
    @JvmField var blusherConfig : UserConfig? = null//腮红
    @JvmField var eyebrowConfig : UserConfig? = null//眉毛
    @JvmField var eyeshadowConfig : UserConfig? = null//眼影
    @JvmField var shadingConfig : UserConfig? = null//修容
    @JvmField var contactsConfig : UserConfig? = null//美瞳

    //是否显示
    @JvmField var isLipsShow = true//口红
    var isFoundationShow = false//粉底
    @JvmField var isBlusherShow = false//腮红
    @JvmField var isEyebrowShow = false//眉毛
    @JvmField var isEyeshadowShow = false//眼影
    @JvmField var isShadingShow = false//修容
    @JvmField var isContactsShow = false//美瞳

    /**
     * Starts false and nothing here sets it, so it stays false until other code assigns true.
     */
    @JvmField var isInit = false

    /**
     * MakeupInitService appends each authorization's configs to it. It starts empty.
     */
    @JvmField var ListUserConfig: MutableList<UserConfig> = ArrayList()


    //-------------------------------------首页------------------------------
  var  MALL_01= "Mall_01"
  /**
   * The home-page keys follow one pattern: Mall_ plus a two-digit index from 01 to 09.
   */
  var  MALL_02= "Mall_02"
  var  MALL_03= "Mall_03"
  var  MALL_04= "Mall_04"
  var  MALL_05= "Mall_05"
  var  MALL_06= "Mall_06"
  var  MALL_07= "Mall_07"
  var  MALL_08= "Mall_08"
  var  MALL_09= "Mall_09"//拼划算






//-------------------------------------首页------------------------------

    //---- 佣金明细 团队明细（店主  经理  合伙人）----
    var ACCRUING_AMOUNTS_TYPE = "accruing_amounts_type" //累积收益
    var CAN_AMOUNTS_TYPE = "can_amounts_type" //可提现金额
    /**
     * This value is member_team_type, not an amounts key. Callers match on the value, whatever the
     * name suggests.
     */
    var MEMBER_AMOUNTS_TYPE = "member_team_type" //所有团队成员
    var SHOPER_TEAM_TYPE = "shoper_team_type"  //店主
    var MANGER_TEAM_TYPE = "manger_team_type"  //经理
    //---- 佣金明细 团队明细（店主  经理  合伙人）----

/**分页条数*/
    var PAGE_NUM="15"

    /**
     * 动态路由
     */
    var SHIPPING_ADDRESS="shipping_address"    //收货地址
    /**
     * Route keys are plain strings, so a route resolves only when sender and receiver use the same
     * value.
     */
    var MY_GIFT_CERTIFICATES="my_gift_certificates"    //我的优惠券
    var MY_INTEREST="my_interest"    //我的收藏
    var VIDEO_TEACHING="video_teaching"    //视频教程
    var SIGN_IN_POLITE="sign_in_polite" //签到细则
    var INVITE_FRIENDS="invite_friends" //邀请好友
    var REAL_NAME="real_name"//实名认证
    var  ADVICE_FEEDBACK="advice_feedback"//意见反馈
    var  COMMON_PROBLEM="common_problem"//常见问题
    var  CUSTOMER_SERVICE="customer_service"//联系客服
    var  SETTING_UP="setting_up"//设置


    /**
     *  动态弹窗
     */
    @JvmField var COUPON_POPU="coupon_Popu"//优惠券
    @JvmField var  PROMOTIOPN_POPU="promotiopn_popu"//分享折扣信息
    @JvmField var SELECT_SPEC_POPU="select_spec_popu"//选择规格
    @JvmField var  PARAMETER_POPU="parameter_popu"//限时购参数
    @JvmField var SHARE_POPU ="share_popu"//引流推广分享
    @JvmField var  COMMODITY_DESCRIPTION_POPU="commodity_description_popu"//商品说明
    const val UNITY_PROPERTY_POPU = "unity_property_popu"//拼团选择规格
    const val UNITY_DESCRIPTION_POPU = "unity_description_popu"//拼团规则
    const val UNITY_GROP_POPU = "unity_grop_popu"//拼团列表



    /**
     * ------------------------------我 开店页面参数-----------------------------------开店页面参数-----------------------------
     */
    var OPENSHOPKEEPER = 2//开通方式
    /**
     * The open-shop codes are not in declaration order: manager is 1, shopkeeper 2, partner 3.
     */
    var OPENSHOPMANAGER = 1//开通方式
    var OPENSHOPPARTNER = 3//开通方式


    /**
     * Each slogan pairs with the role code of the same name above. The text already carries its
     * own curly quotation marks.
     */
    var OPENSHOPKEEPERCOTENT = "“我想享受店主的优惠，我想试试分享的收益”"//开通方式
    var OPENSHOPMANAGERCOTENT= "“除了更多的优惠，我要多一份收入，尝试轻创业”"//开通方式
    var OPENSHOPPARTNERCOTENT= "“我有能力为自己带来规模化的收入，并成为微领袖”"//开通方式





//    我要开店页面
    var ICONS_SHOPKEER_DEVELOP=R.mipmap.icons_shopkeer_develop
    /**
     * Resource ids from R are read once, when Constant is first initialized. Reassigning one
     * changes the icon for every later reader.
     */
    var ICONS_SHOPKEER_HERSFLE=R.mipmap.icons_shopkeer_hersfle
    var ICONS_SHOPKEER_LOOCK=R.mipmap.icons_shopkeer_loock
    var ICONS_SHOPKEER_PROMOTION=R.mipmap.icons_shopkeer_promotion
    var ICONS_SHOPKEER_SHARE=R.mipmap.icons_shopkeer_share
    var ICONS_SHOPKEER_TAKE=R.mipmap.icons_shopkeer_take
    var ICONS_SHOPKEER_TEAM=R.mipmap.icons_shopkeer_team
    var ICONS_SHOPKEER_UNLOCK=R.mipmap.icons_shopkeer_unlock


    /**
     * 设置图标
     */
    var ICONS_SET_UP_IM1=R.mipmap.icons_set_up_im1
    var ICONS_SET_UP_IM2=R.mipmap.icons_set_up_im2
    var ICONS_SET_UP_IM3=R.mipmap.icons_set_up_im3
    var ICONS_SET_UP_IM4=R.mipmap.icons_set_up_im4
    var ICONS_SET_UP_IM5=R.mipmap.icons_set_up_im5
    var ICONS_SET_UP_IM6=R.mipmap.icons_set_up_im6
    //设置图标6个
    var ICONS_SET_UP_IM7=R.mipmap.icons_set_up_im7
    //个人资料图标
    var ICONS_SET_UP_IM8=R.mipmap.icons_set_up_im8
    //安全中心图标
    var ICONS_SET_UP_IM9=R.mipmap.icons_set_up_im9
    //推送管理图标
    var ICONS_SET_UP_IM10=R.mipmap.icons_set_up_im10
    //版本更新
    var ICONS_SET_UP_IM11=R.mipmap.icons_set_up_im11
    //清除缓存
    var ICONS_SET_UP_IM12=R.mipmap.icons_set_up_im12
    //服务条款
    var ICONS_SET_UP_IM13=R.mipmap.icons_set_up_im13
    //关于我们
    var ICONS_SET_UP_IM14=R.mipmap.icons_set_up_im14
    //确认按钮
    var ICONS_SET_UP_IM15=R.mipmap.icons_set_up_im15
    //连接微信图标
    var ICONS_SET_UP_IM16=R.mipmap.icons_set_up_im16

    /**
     * 设置收益开店文字
     *
     */
    var STR_SHOPKEER_DEVELOP="发展团队"
    /**
     * Each label matches the icon with the same suffix, for example STR_SHOPKEER_TEAM with
     * ICONS_SHOPKEER_TEAM.
     */
    var STR_SHOPKEER_HERSFLE="自购省钱"
    var STR_SHOPKEER_LOOCK="敬请期待"
    var STR_SHOPKEER_PROMOTION="推广素材"
    var STR_SHOPKEER_SHARE="分享赚钱"
    var STR_SHOPKEER_TAKE="急速提现"
    var STR_SHOPKEER_TEAM="团队收益"
    var STR_SHOPKEER_UNLOCK="店铺解锁"


    /**
     * Suffixes 1 to 6 tie each icon to STR_SHOPKEER_TYPE_n and STR_CONTEN_SHOPKEER_TYPEn. For
     * example, type 3 pairs icons_type3 with its title and its description.
     */
    var ICONS_SHOPKEER_TYPE_1=R.mipmap.icons_type1
    var ICONS_SHOPKEER_TYPE_2=R.mipmap.icons_type2
    var ICONS_SHOPKEER_TYPE_3=R.mipmap.icons_type3
    var ICONS_SHOPKEER_TYPE_4=R.mipmap.icons_type4
    var ICONS_SHOPKEER_TYPE_5=R.mipmap.icons_type5
    var ICONS_SHOPKEER_TYPE_6=R.mipmap.icons_type6

    var  STR_SHOPKEER_TYPE_1="无忧开店"
    var  STR_SHOPKEER_TYPE_2="自动上新"
    var  STR_SHOPKEER_TYPE_3="即时提现"
    var  STR_SHOPKEER_TYPE_4="高额收益"
    var  STR_SHOPKEER_TYPE_5="质量保证"
    var  STR_SHOPKEER_TYPE_6="快速获客"

    var  STR_CONTEN_SHOPKEER_TYPE1="高品质素材库，一键发圈，无忧卖货"
    var  STR_CONTEN_SHOPKEER_TYPE2="新品上架自动上新到你的店铺，方便快捷"
    var  STR_CONTEN_SHOPKEER_TYPE3="随时结算，百人结算团队一键收益到账"
    var  STR_CONTEN_SHOPKEER_TYPE4="利润提升计划让你成为最赚钱的社交电商群体"
    var  STR_CONTEN_SHOPKEER_TYPE5="专业的产品策划团队严格把控新品上架"
    var  STR_CONTEN_SHOPKEER_TYPE6="旋流获客系统+线上线下新媒体投放流量"

    /**
     * 布局高度
     */
    @JvmField var height56 = 0
    /**
     * Heights default to 0, so a view sized from these before they are assigned gets zero height.
     */
    @JvmField var height66 = 0
    @JvmField var height5 = 0
    var height25 = 0
    var height48 = 0
    var height4 = 0


    /**
     * 圣诞特价活动开始使用
     */
    var START_TIME_CHRISTMAS = 1608652800000
    /**
     * Both literals exceed the Int range, so Kotlin types these vars as Long.
     */
    var END_TIME_CHRISTMAS = 1608998400000

    /**
     * 春节活动 (epoch ms)
     */
    var START_SPRING_FESTIVAL = 1612368000000
    /**
     * The start must stay below the end, or a range check built on the pair matches no time at
     * all.
     */
    var END_SPRING_FESTIVAL = 1614355200000

    //---- 我的页面 ----
    const val ROLE_ID = "role_id"
    const val COLLAGE_SHOP_INFO = "collage_shop_info"
    const val ME_RECYLCE = "me_recylce"
    const val COOPERATION_PARTNER_STATUS = "cooperation_partner_status"
    const val SERVER_TYPE_KEY = "server_type_key"
    /**
     * SERVER_TYPE_BLOOK_SALE and SHARE_INPUT_INVITER share the value 1, so the int alone cannot
     * tell them apart. Each is only meaningful in its own context.
     */
    const val SERVER_TYPE_BLOOK_SALE = 1 //售卖
    const val SHARE_INPUT_INVITER = 1 //填写邀请人

    // 首页切换页签
    const val ALLORER_MESS = "allorer_mess"
    const val MINE = "mine"
    /**
     * These are key strings for tab switching, not tab indexes.
     */
    const val FIRST_TAB_CHANGE = "first_tab_change"

    // 加盟状态 (-1: 未加盟)
    const val REVIEW_TYPE = 0 //审核中
    /**
     * Statuses run from 0 to 5. The -1 "not joined" state named above has no constant here, so
     * callers must handle it on their own.
     */
    const val RETURN_VISIT_PASS_TYPE = 1 //回访通过
    const val SUCESS_FAIL_TYPE = 2 //加盟成功
    const val FAIL_TYPE = 3 //审核失败
    const val SECOND_JOIN_TYPE = 4 //二次加盟
    const val JOIN_RIGHT_NOW_TYPE = 5 //立即加盟
}
