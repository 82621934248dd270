/*
 * Collects the client's HTTP endpoint addresses as public static final String constants. Nearly
 * every constant is built by appending a relative path to the shared base Url_Head, so moving the
 * whole client to another host means editing that one field. The class has no methods and no
 * mutable state; callers just read a field and hand the resulting URL to their request code. All
 * of these fields are compile-time constants, so the compiler copies their values into each class
 * that uses them, and editing a value needs those classes rebuilt. Some fields hold identical
 * strings, such as the two user-agreement fields and the two cart submit-v2 fields, so editing one
 * leaves the other unchanged.
 */
package com.galvania.net;

/**
 * The class declares no constructor and no instance fields, so it acts only as a namespace for
 * static constants; an instance could be created, but it would expose nothing beyond those same
 * static fields.
 */
public class HttpUrl {

    /**
     * Base for the endpoint constants below. It ends with a slash, so each relative path is
     * appended without a leading one: Url_Head + "public/oauth/signin" gives the base followed
     * directly by public/oauth/signin. Being a constant expression, it is folded into every
     * concatenation that uses it at compile time.
     */
    public static final String Url_Head = "https://api.salon-mall.example/";
    /**
     * Password sign-in path under public/oauth. The phone sign-in and access-token constants below
     * sit under the same segment, so a server-side rename of that segment means editing all three
     * strings.
     */
    public static final String APP_LOGIN = Url_Head + "public/oauth/signin";// 登陆接口
    /**
     * The field name spells HISETORY while the path spells history. Only the path reaches the
     * server and only the name is seen by callers, so the mismatch has no runtime effect, but a
     * search for "history" will not find this field by name.
     */
    public static final String PUBLIC_LIVE_HISETORY_BACK_PLAY = Url_Head + "public/live/history/back/play";


    /**
     * Lives under public/advert, the same segment as PUBLIC_ADVERT_INDEX further down, so both
     * change together if that segment moves.
     */
    public static final String ADVERT_APP_OPEN = Url_Head + "public/advert/appOpen";

    /**
     * Sibling of APP_LOGIN under public/oauth, differing only in the last segment, phone-signin
     * versus signin; swapping the two constants at a call site would send a request to the other
     * sign-in route.
     */
    public static final String APP_QUICKLOGIN = Url_Head + "public/oauth/phone-signin";// 快速登陆接口
    /**
     * Third path under public/oauth; together with the two sign-in constants above it, it forms
     * the group that depends on that shared prefix.
     */
    public static final String PUBLIC_OAUTH_ACCESS_TOKEN = Url_Head + "public/oauth/access-token";// 获取访问令牌
    /**
     * Plain public path with no version suffix, built exactly like the others by concatenation
     * onto the base.
     */
    public static final String APP_COMMONPROBLEM = Url_Head + "public/commonProblem";// 常见问题
    /**
     * Sits under public/activity, the same segment used by PUBLIC_ACTIVITY_INDEX,
     * PUBLIC_ACTIVITY_DETAIL and PUBLIC_ACTIVITY_HOME_ACTIVITY further down.
     */
    public static final String PUBLIC_FINDVALUES = Url_Head + "public/activity/findValues";// 粉丝活动
    /**
     * Uses the camel-case segment bargainActivity, while most later paths use hyphenated segments;
     * the server matches the text as written, so case and hyphens must be kept.
     */
    public static final String PUBLIC_BARGAINACTIVITY_SHOWPRODUCTS = Url_Head + "public/bargainActivity/showProducts";// 先到先得活动
    /**
     * Feedback submission path; APP_FEED_BACK_LIST two fields below uses the hyphenated
     * feed-back-list, so the two differ in spelling style even though both concern feedback.
     */
    public static final String APP_FEEDBACK = Url_Head + "public/feedBack";// 意见反馈
    /**
     * APP_USERAGREEMENT further down resolves to this same string, so the two fields are
     * interchangeable at runtime, but editing one does not update the other.
     */
    public static final String PUBLIC_USERAGREEMENT = Url_Head + "public/userAgreement";// 用户协议
    /**
     * Static content path under public/, assembled the same way as its neighbours.
     */
    public static final String PUBLIC_INTRODUCE = Url_Head + "public/introduce";// 软件介绍
    /**
     * Agreement path distinct from public/userAgreement two fields above; both exist, and they
     * reach different routes.
     */
    public static final String PUBLIC_AGREEMENT = Url_Head + "public/agreement";// 服务协议
    /**
     * The segment appversoin is sent exactly as written, so any change to its letters changes
     * which URL the request reaches.
     */
    public static final String PUBLIC_APPVERSOIN = Url_Head + "public/appversoin";// 版本信息

    /**
     * Path segment slyderAdventures is kept verbatim; no comment names its purpose, so its callers
     * are the place to confirm its use.
     */
    public static final String PUBLIC_SLYDERADVENTURES = Url_Head + "public/slyderAdventures";
    /**
     * Hyphenated read-reply segment under public/, following the same base-plus-path pattern.
     */
    public static final String APP_READ_REPLY = Url_Head + "public/read-reply";// 消息回复
    /**
     * Lists feedback entries; pairs with APP_FEEDBACK above, which uses the un-hyphenated feedBack
     * segment.
     */
    public static final String APP_FEED_BACK_LIST = Url_Head + "public/feed-back-list";// 反馈列表
    /**
     * First of two public/sms paths; PUBLIC_SMS_VERIFY on the next line shares the public/sms
     * prefix.
     */
    public static final String SMS_SEND = Url_Head + "public/sms/send";// 发送短信
    /**
     * Shares the public/sms prefix with SMS_SEND, so the two are affected together by any change
     * to that segment.
     */
    public static final String PUBLIC_SMS_VERIFY = Url_Head + "public/sms/verify";// 验证短信验证码
    /**
     * Password reset path under public/user, alongside the register-v2 path on the next line.
     */
    public static final String PUBLIC_USER_FORGETPASSWORD = Url_Head + "public/user/forgetPassword";// 忘记密码
    /**
     * The -v2 suffix is part of the path itself; other fields such as brief-info-v2, verify-v2,
     * updateRA-v2 and submit-v2 carry the same style of suffix, so a version change means editing
     * the string rather than a separate setting.
     */
    public static final String PUBLIC_USER_REGISTER = Url_Head + "public/user/register-v2";// 注册
    /**
     * Despite the register segment, the attached comment describes a check before account
     * cancellation; the path, not the comment, decides which route is called.
     */
    public static final String PUBLIC_VERIFY_REGISTER = Url_Head + "public/verify/register";// 注销账号时候验证是否具备条件
    /**
     * Generic third-party sign-in path; the weixin-specific variant on the next line appends
     * -weixin to the same segment.
     */
    public static final String PUBLIC_THIRDPARTY_SIGNIN = Url_Head + "public/thirdparty/signin";// 第三方登录
    /**
     * Differs from PUBLIC_THIRDPARTY_SIGNIN only by the -weixin suffix, so the two are easy to
     * confuse at call sites.
     */
    public static final String PUBLIC_THIRDPARTY_SIGNIN_WEIXIN = Url_Head + "public/thirdparty/signin-weixin";// 微信第三方登录
    /**
     * First field in this block whose path begins with app/ instead of public/; both prefixes hang
     * off the same base.
     */
    public static final String USER_BRIEF_INFO = Url_Head + "app/user/brief-info-v2";// 用户简要信息

    /* 第三方验证是否绑定过手机号 */
    public static final String THIRDPARTY_VERIFYUUID = Url_Head
            + "app/thirdparty/verifyUUid";

    /* 第三方绑定手机号 */
    public static final String PUBLIC_THIRDPARTY_BINDPHONEUUID = Url_Head
            + "public/thirdparty/bindPhoneUUid";


    /* 第三方微信绑定手机号 */
    public static final String PUBLIC_THIRDPARTY_BINDPHONEUUID_WEIXIN = Url_Head
            + "public/thirdparty/bindPhoneUUidOpenId-weixin";
    // 换绑手机号
    public static final String USER_UPDATEPHONE = Url_Head
            + "app/user/updatePhone";

    /**
     * Ends with an open query parameter, so the caller completes the URL by appending the inviter
     * value: PUBLIC_INVITATION_REGISTER_PAGE + "123" ends in register-page?inviter=123. Values
     * containing reserved URL characters need percent-encoding before they are appended.
     */
    public static final String PUBLIC_INVITATION_REGISTER_PAGE = Url_Head + "public/invitation/register-page?inviter=";


    // 查询台位状态
    public static final String PUBLIC_TOILET_FIND_TABLE_STATE = Url_Head
            + "public/toilet/find-table-state";
    // 一级服务
    public static final String PUBLIC_SERVICE_FIND_FIRST_SERVICE = Url_Head
            + "public/service/find-first-service";
    // 二级服务
    public static final String PUBLIC_SERVICE_FIND_SCEOND_SERVICE = Url_Head
            + "public/service/find-sceond-service";
    // 三级服务
    public static final String PUBLIC_SERVICE_FIND_THREE_SERVICE = Url_Head
            + "public/service/find-three-service";
    // 商品详情
    public static final String PUBLIC_PRODUCTDETAIL_DETAIL = Url_Head
            + "public/productDetail/detail";

    // 导航列表
    public static final String PUBLIC_NAVIGATE_LIST = Url_Head + "public/navigate/list";


    // 用户个人资料
    public static final String USER_PERSONALDATA = Url_Head
            + "app/user/personalData";

    // 直播列表
    public static final String PUBLIC_LIVE_LIST = Url_Head + "public/live/list";


    /**
     * Creates a live record; APP_LIVE_RECORD_LIST further down reads from the same app/live/record
     * segment.
     */
    public static final String APP_LIVE_RECORD_CREATE = Url_Head + "app/live/record/create";


    // 商品首页
    public static final String PUBLIC_PRODUCT_INDEX = Url_Head
            + "public/product/index";

    // 商品首页 v2
    public static final String PUBLIC_PRODUCT_INDEX_V2 = Url_Head
            + "public/product/index-v2";

    /**
     * Distinct from PUBLIC_PRODUCTDETAIL_DETAIL above: this path is public/product/detail, while
     * that one is public/productDetail/detail, so the two fields reach different routes.
     */
    public static final String PUBLIC_PRODUCT_DETAIL = Url_Head
            + "public/product/detail";

    // 商品评论列表
    public static final String PUBLIC_PRODUCT_COMMENTLIST = Url_Head
            + "public/product/commentList";

    /**
     * Path under app/store; it is the only field in this class using that segment.
     */
    public static final String APP_STORE_APPLY = Url_Head
            + "app/store/apply";


    // 奖品列表
    public static final String APP_PRODUCT_LIST = Url_Head + "app/reward-exchange/product-list";
    // 我的奖励列表
    public static final String APP_REWARD_REWARD_LIST = Url_Head + "app/reward-exchange/reward-list";

    // 支付方式
    public static final String APP_PAY_PAYTYPE = Url_Head + "app/pay/payType";


    // 区域地址三级列表
    public static final String PUBLIC_AREA_LIST = Url_Head + "public/area/list";


    // 退款列表
    public static final String APP_REFUNDLIST = Url_Head + "app/refund/order/refundList";


    /**
     * Holds the same text as PUBLIC_USERAGREEMENT. Because both are compile-time constants, equal
     * string literals are interned, so the two fields even refer to the same String object.
     */
    public static final String APP_USERAGREEMENT = Url_Head + "public/userAgreement";


    // 一级分类
    public static final String PUBLIC_CATEGORY_FRONT = Url_Head + "public/category/front";

    // 分类(二级)
    public static final String PUBLIC_CATEGORY_LIST = Url_Head + "public/category/list";

    /**
     * Shares the public/brand segment with PUBLIC_BRAND_SERIES, PUBLIC_BRAND_SHOW and
     * APP_BRAND_LIST. Unlike PUBLIC_BRAND_SHOW, it has no trailing slash, so nothing is meant to
     * be appended to it.
     */
    public static final String PUBLIC_BRAND_INDEX = Url_Head + "public/brand/index";

    // 品牌精选
    public static final String PUBLIC_BRAND_SERIES = Url_Head + "public/brand/selection";

    // 品牌介绍
    public static final String PUBLIC_BRAND_SHOW = Url_Head + "public/brand/show/";


    // 活动
    public static final String PUBLIC_ACTIVITY_INDEX = Url_Head + "public/activity/index";

    // 活动详情
    public static final String PUBLIC_ACTIVITY_DETAIL = Url_Head + "public/activity/detail/";


    // 新品专区
    public static final String PUBLIC_PRODUCT_NEW_ZONE = Url_Head + "public/product/new-zone";


    // 商品选项
    public static final String PUBLIC_PRODUCT_OPTIONS = Url_Head + "public/product/options";


    // 购物车列表
    public static final String APP_CARTITEM_LIST = HttpUrl.Url_Head + "app/cartItem/list";


    /**
     * Reads the base through the class name; inside this class HttpUrl.Url_Head and plain Url_Head
     * are the same field, so both spellings used in the file produce identical prefixes.
     */
    public static final String PUBLIC_PCART_CART = HttpUrl.Url_Head + "/public/pcart/cart";

    // 购物车首页
    public static final String APP_CART_INDEX = HttpUrl.Url_Head + "app/cart/index";


    //加入购物车
    public static final String APP_PCART_ADDCART = HttpUrl.Url_Head
            + "app/pcart/addCart";

    /* 修改购物车数量 */
    public static final String APP_PCART_CHANGECOUNT = HttpUrl.Url_Head
            + "app/pcart/changeCount";


    // 短视频首页分类列表
    public static final String PUBLIC_DRESSER_VIDEO_CATEGORY_LIST = HttpUrl.Url_Head
            + "public/dresser-video/category-list";

    // 短视频首页列表
    public static final String PUBLIC_DRESSER_VIDEO_LIST = HttpUrl.Url_Head
            + "public/dresser-video/list";

    // 短视频详情
    public static final String APP_DRESSER_VIDEO_VIDEO_DETAIL = HttpUrl.Url_Head
            + "app/dresser-video/video-detail";

    // 短视频生成记录
    public static final String APP_DRESSER_VIDEO_BUILD_RECORD = HttpUrl.Url_Head
            + "app/dresser-video/build/record";

    /**
     * Sits under app/dresser-video, the same segment as the detail, build-record and
     * submit-comment fields around it.
     */
    public static final String APP_DRESSER_VIDEO_EXCHANGE_VIDEO = HttpUrl.Url_Head
            + "app/dresser-video/exchange-video";

    /**
     * Comment submission for the app/dresser-video group; assembled from the base the same way as
     * its neighbours.
     */
    public static final String APP_DRESSER_VIDEO_SUBMIT_COMMENT = HttpUrl.Url_Head
            + "app/dresser-video/submit-comment";

    // 发型师短视频列表
    public static final String APP_DRESSER_VIDEO_LIST = HttpUrl.Url_Head
            + "app/user/dresser-video/dresser-video-list";

    /**
     * Lives under app/orders, which it shares with the list, detail, cancel, confirm and buy-again
     * order fields further down.
     */
    public static final String ORDERS_EXPRESSQUERY = HttpUrl.Url_Head
            + "app/orders/expressQuery";
    // 门店发型师

    public static final String PUBLIC_DRESSER_STORE_DRESSER = HttpUrl.Url_Head
            + "public/dresser/store-dresser";


    //发型师的个人资料
    public static final String PUBLIC_DRESSER_DRESSER_DETAIL = HttpUrl.Url_Head
            + "public/dresser/dresser-detail";

    // 短视频添加封面
    public static final String APP_USER_DRESSER_VIDEO_SUBMIT_COVER = HttpUrl.Url_Head
            + "app/user/dresser-video/submit-cover";

    // 短视频提交视频
    public static final String APP_USER_DRESSER_VIDEO_SUBMIT_VIDEO = HttpUrl.Url_Head
            + "app/user/dresser-video/submit-video";

    // 我的短视频

    public static final String APP_USER_DRESSER_VIDEO_MY_VIDEO = HttpUrl.Url_Head
            + "app/user/dresser-video/my-video";
    // 发型师短视频列表
    public static final String APP_USER_DRESSER_VIDEO_DRESSER_VIDEO_LIST = HttpUrl.Url_Head
            + "app/user/dresser-video/dresser-video-list";

    // 删除短视频
    public static final String APP_USER_DRESSER_VIDEO_DELETE_VIDEO = HttpUrl.Url_Head
            + "app/user/dresser-video/delete-video";

    // 短视频编辑详情
    public static final String APP_USER_DRESSER_VIDEO_VIDEO_EDIT_DETAIL = HttpUrl.Url_Head
            + "app/user/dresser-video/video-edit-detail";

    /**
     * The trailing comment marks this as the address-edit call; its -v2 path sits beside addRA-v2,
     * list, findDeftAddress, updateDeft and deleteRA under app/receivingAddress.
     */
    public static final String UPDATERA = HttpUrl.Url_Head + "app/receivingAddress/updateRA-v2";   //编辑地址


    /**
     * 账号管理
     */

    // 支付密码
    public static final String APP_USER_PAYPASSWORD = HttpUrl.Url_Head
            + "app/user/payPassword";


    /**
     * Counterpart to the bindPhoneUUid path near the top; this one sits under app/user, while the
     * bind path is under public/thirdparty, so the two are not symmetric in prefix.
     */
    public static final String APP_USER_UNBINDPHONEUUID = HttpUrl.Url_Head
            + "app/user/unbindPhoneUUid";

    // 第三方账号列表
    public static final String APP_USER_THIRDPARTYLIST = HttpUrl.Url_Head
            + "app/user/thirdpartyList";

    // 修改昵称
    public static final String APP_USER_CHANGENICKNAME = HttpUrl.Url_Head
            + "app/user/changeNickName";

    // 修改生日
    public static final String APP_USER_UPDATEUSERBIRTHDAY = HttpUrl.Url_Head
            + "app/user/updateUserBirthday";

    // 修改性别
    public static final String APP_USER_UPDATEUSERSEX = HttpUrl.Url_Head
            + "app/user/updateUserSex";


    /**
     * The field name begins with APP_, yet the path is public/brand/list; the prefix of the
     * string, not of the name, decides the route.
     */
    public static final String APP_BRAND_LIST = HttpUrl.Url_Head
            + "public/brand/list";

    // 用户等级列表
    public static final String PUBLIC_USER_LEVEL_LIST = HttpUrl.Url_Head
            + "public/user-level/list";


    //查询服务订单列表
    public static final String APP_SERVICEORDERLIST = Url_Head + "app/dresserServiceOrder/serviceOrderList";

    //查询服务订单详情
    public static final String APP_DRESSERSERVICEORDER_SERVICEORDERDETAIL = Url_Head + "app/dresserServiceOrder/serviceOrderDetail";

    //取消服务订单
    public static final String APP_CANCELSERVICEORDER = Url_Head + "app/dresserServiceOrder/cancelServiceOrder";

    //邀请排行榜
    public static final String APP_INVITE_RANKING_LIST = Url_Head + "app/invite-ranking/list";



    //直播记录列表
    public static final String APP_LIVE_RECORD_LIST = Url_Head + "app/live/record/list";

    // 直播详情
    public static final String APP_LIVE_DETAIL = Url_Head + "app/live/detail";

    //获取推流地址
    public static final String APP_LIVE_GENERATEK = Url_Head + "app/live/generateK";

    //抽奖记录
    public static final String APP_LOTTERYDRAWRECORD_SHOWRECORD = Url_Head + "app/lotteryDrawRecord/showRecord";


    //发型师培训
    public static final String APP_DRESSERTRAIN = Url_Head + "app/dresser/dresserTrain";

    //培训提示
    public static final String APP_DRESSTRAINTIOS = Url_Head + "app/dresser/dressTrainTips";

    /*算出运费*/
    public static final String APP_ORDERS_GETFREIGHT = HttpUrl.Url_Head
            + "app/orders/getFreight";


    // 提现详情
    public static final String APP_WITHDRAWAL_DETAIL = Url_Head + "app/withdrawal/detail";

    // 提现记录
    public static final String APP_WITHDRAWAL_LIST = Url_Head + "app/withdrawal/list";

    //提现
    public static final String APP_WITHDRAWAL_APPLY = Url_Head + "app/withdrawal/apply";

    // 银行卡列表
    public static final String APP_BANKCARD_LIST = Url_Head + "app/bankCard/list";

    // 添加银行卡
    public static final String APP_BANKCARD_ADD = Url_Head + "app/bankCard/add";

    // 设置默认银行卡
    public static final String APP_BANKCARD_DEFT = Url_Head + "app/bankCard/deft";

    // 删除银行卡
    public static final String APP_BANKCARD_DELETE = Url_Head + "app/bankCard/delete";

    // 银行卡详情
    public static final String APP_BANKCARD_DETAIL = Url_Head + "app/bankCard/detail";


    //获取取货码
    public static final String APP_PICK_CODE = Url_Head + "app/orders/pick-code";

    //直播收藏列表
    public static final String APP_LIVE_COLLECTION_LIST = Url_Head + "app/live/live-collection-list";

    //我的收藏
    public static final String APP_MYFAVOURITE_LIST = Url_Head + "app/myFavourite/list";

    //添加收藏
    public static final String APP_MYFAVOURITE_ADDFAVOURITE = Url_Head + "app/myFavourite/addFavourite";

    //取消收藏

    public static final String APP_MYFAVOURITE_DELETEFAVOURITE = Url_Head + "app/myFavourite/deleteFavourite";

    // 提交订单
    public static final String APP_ORDERS_PRODUCE = HttpUrl.Url_Head
            + "app/cart/submit-v2";

    /**
     * Shares the app/orders segment with the other order fields and differs from
     * APP_ORDERS_PRODUCE, which points at app/cart/submit-v2.
     */
    public static final String APP_ORDERS_LOTTERY_ORDER = HttpUrl.Url_Head
            + "app/orders/lottery-order";


    // 自提门店列表
    public static final String APP_PICKSTORE_STORE_LIST = HttpUrl.Url_Head
            + "app/pickStore/store-list";

    /**
     * Same app/pickStore segment as APP_PICKSTORE_STORE_LIST just above; the two differ only in
     * the last segment.
     */
    public static final String PICKSTORE_GETPICKSTORE = HttpUrl.Url_Head
            + "app/pickStore/getPickStore";

    /*用户验证*/
    public static final String USER_VERIFY = HttpUrl.Url_Head
            + "app/user/verify-v2";

    // 签到
    public static final String PUBLIC_USER_SIGN_INDEX = HttpUrl.Url_Head + "public/user-sign/index";
    // 我的订单列表
    public static final String APP_ORDERS_LIST = HttpUrl.Url_Head
            + "app/orders/list";

    /*订单详情*/
    public static final String APP_ORDERS_ORDERDETAIL = HttpUrl.Url_Head
            + "app/orders/orderDetail-v2";

    // 全部退款申请
    public static final String WHOLEREFUND = HttpUrl.Url_Head + "app/refund/order/wholeRefund";

    // 获取退款原因
    public static final String SHOWRETURNEDREASON = HttpUrl.Url_Head + "app/refund/order/showReturnedReason";



    // 整单退款申请
    public static final String SHOWRETURNEDREASON_NEW = HttpUrl.Url_Head + "app/refund/order/wholeApply";


    // 订单申请退款
    public static final String APP_REFUND_ORDER_APPLY = HttpUrl.Url_Head
            + "app/refund/order/apply";


    // 新增收货地址
    public static final String AddRA = HttpUrl.Url_Head + "app/receivingAddress/addRA-v2";

    // 收货地址列表
    public static final String RECEIVINGADDRESS_LIST = HttpUrl.Url_Head + "app/receivingAddress/list";
    // 查找默认地址
    public static final String APP_RECEIVINGADDRESS_FINDDEFTADDRESS = Url_Head + "app/receivingAddress/findDeftAddress";

    // 修改默认地址
    public static final String RECEIVINGADDRESS_UPDATEDEFT = Url_Head + "app/receivingAddress/updateDeft";
    // 删除地址
    public static final String RECEIVINGADDRESS_DELETERA = HttpUrl.Url_Head + "app/receivingAddress/deleteRA";


    // 商品评论列表
    public static final String APP_PRODUCTCOMMENT_LIST = Url_Head
            + "app/productComment/list";

    // 订单活动信息
    public static final String APP_ORDER_ACTIVITY_INFO = HttpUrl.Url_Head
            + "app/orders/activity-info";

    //申请列表
    public static final String APP_DRESSER_APPLYLIST = HttpUrl.Url_Head
            + "app/dresser/appointment/applyList";
    //用户申请列表
    public static final String APP_USERAPPLYLIST = HttpUrl.Url_Head
            + "app/dresser/appointment/userApplyList";
    //用户申请列表详情
    public static final String APP_USERAPPLYLISTDETAIL = HttpUrl.Url_Head
            + "app/dresser/appointment/userApplyDetail";

    // 删除订单
    public static final String APP_ORDERS_DELATE_ORDER = HttpUrl.Url_Head
            + "app/orders/delete-order";

    //提交评论
    public static final String  APP_DRESS_ORDER_COMMENT = HttpUrl.Url_Head
            + "app/dress/order/comment";
    //售后列表
    public static final String APP_REFUND_ORDER_LIST = HttpUrl.Url_Head
            + "app/refund/order/orderList";

    // 退货信息
    public static final String APP_REFUND_ORDER_RETRUNINFP = HttpUrl.Url_Head
            + "app/refund/order/returnInfo";

    // 退款申请信息
    public static final String APP_APPLYINFO = HttpUrl.Url_Head + "app/refund/order/applyInfo";
    //发型师认证
    public static final String APP_CERTIFICATION = HttpUrl.Url_Head + "app/dresser/certification-url";


    // 取消预约申请
    public static final String APP_DRESSER_APPOINTMENT_CANCELAPPLY = HttpUrl.Url_Head
            + "app/dresser/appointment/cancelApply";

    // 签到签退
    public static final String APP_SIGNINANDBACK = HttpUrl.Url_Head
            + "app/dresser/appointment/signInAndBack";

    //查询用户认证配置
    public static final String APP_USER_SHOWCERTIFICATIONCONF = HttpUrl.Url_Head
            + "app/user/showCertificationConf";

    //发型师认证
    public static final String APP_DRESSER_AUTHENTICATION = HttpUrl.Url_Head
            + "app/dresser/authentication";

    // 缴纳保证金
    public static final String APP_DRESSER_PAYFEE = HttpUrl.Url_Head
            + "app/dresser/payFee";
    //修改发型师信息
    public static final String APP_DRESSER_MODIFY = HttpUrl.Url_Head
            + "app/dresser/modify";

    //申请认证
    public static final String APP_DRESSER_APPLY = HttpUrl.Url_Head
            + "app/dresser/apply";
    // 等级申请
    public static final String APP_DRESSER_LEVELAPPLY = HttpUrl.Url_Head
            + "app/dresser/levelApply";

    // 发型师数据
    public static final String APP_DRESSER_DRESSER_DATA = HttpUrl.Url_Head
            + "app/dresser/dresser-data";


    //预约登记
    public static final String APP_DRESSER_APPOINTMENT_APPLY = HttpUrl.Url_Head +
            "app/dresser/appointment/apply";

    //充值余额
    public static final String APP_RECHARGEBALANCE = HttpUrl.Url_Head +
            "app/withdrawal/rechargeBalance";

    //充值配置列表
    public static final String APP_RECHARGELIST = HttpUrl.Url_Head +
            "app/withdrawal/rechargeList";

    //下级列表
    public static final String APP_USER_SUBORDINATE = HttpUrl.Url_Head +
            "app/user/subordinate";

    //用户资金明细列表
    public static final String APP_WALLETCHANGE_LIST = HttpUrl.Url_Head +
            "app/walletChange/list";

    //资金明细详情
    public static final String APP_WALLETCHANGE_DETAIL = HttpUrl.Url_Head +
            "app/walletChange/detail";
    //优惠券列表
    public static final String APP_COUPON_COUPON_LIST = HttpUrl.Url_Head +
            "app/coupon/coupon-list";
    //优惠券领取
    public static final String APP_COUPON_SAVECOUPON = HttpUrl.Url_Head +
            "app/coupon/saveCoupon";
    //我的优惠券列表
    public static final String APP_MYCONFIG_MY_COUPON_LIST = HttpUrl.Url_Head +
            "app/myConfig/my-coupon-list";

    // 购物车查询可用优惠券
    public static final String APP_CART_USABLE_COUPONS = HttpUrl.Url_Head +
            "app/cart/usable-coupons";


    //首页活动
    public static final String PUBLIC_ACTIVITY_HOME_ACTIVITY = HttpUrl.Url_Head +
            "public/activity/home-activity";
    //获取有红包的商品
    public static final String APP_COUPON_PRODUCTS = HttpUrl.Url_Head +
            "app/coupon/products";

    //活动商品
    public static final String PUBLIC_ACTIVITY_PRODUCTS = HttpUrl.Url_Head +
            "/public/activity/products-v4";

    //购物车准备结算
    public static final String APP_CART_PUT = Url_Head + "app/cart/put-V2";

    //活动优惠券列表
    public static final String APP_COUPON_ACTIVITY_COUPON_LIST = Url_Head + "app/coupon/activity-coupon-list";


    //广告列表
    public static final String PUBLIC_ADVERT_INDEX = Url_Head + "public/advert/index";

    //获取用户的基本信息
    public static final String APP_USER_PERSONALDATA = Url_Head + "app/user/personalData";

    //消息首页
    public static final String APP_MESSAGE_INDEX = Url_Head + "app/message/index";

    //未读消息数
    public static final String APP_MESSAGE_UNREAD_MESSAGE_COUNT = Url_Head + "app/message/unread-message-count";

    //删除购物车商品
    public static final String APP_CARTITEM_DELETE = Url_Head + "app/cartItem/delete";

    //全部已读
    public static final String  APP_MESSAGE_READ_ALL = Url_Head + "app/message/read-all";

    //发型师服务列表
    public static final String APP_DRESSER_SERVICE_LIST = HttpUrl.Url_Head +
            "app/dresser/service-list";


    //发型师服务详情
    public static final String APP_DRESSER_SERVICE_DETAIL = HttpUrl.Url_Head +
            "app/dresser/service-detail";

    //导航
    public static final String PUBLIC_NAVIGATE_FRONT = HttpUrl.Url_Head +
            "public/navigate/front";

    //保存作品
    public static final String APP_DRESSER_SAVE_WORK = HttpUrl.Url_Head +
            "app/dresser/save-work";

    //发型师信息接口
    public static final String APP_DRESSER_PERSONAL_INFO = HttpUrl.Url_Head +
            "app/dresser/personal-info";


    //发型师排行榜
    public static final String PUBLIC_DRESSER_DRESSER_LEADERBOARD = HttpUrl.Url_Head +
            "public/dresser/dresser-leaderboard";

    //获取作品详情
    public static final String PUBLIC_DRESSER_WORK_DETAIL = HttpUrl.Url_Head +
            "public/dresser/work-detail";

    //发型师服务状态
    public static final String APP_DRESSER_SERVICE_STATE = HttpUrl.Url_Head +
            "app/dresser/service-state";


    //预约发型师
    public static final String APP_RESERVE_RESERVE_DRESSER = HttpUrl.Url_Head +
            "app/reserve/reserve-dresser";

    //确认预约
    public static final String APP_RESERVE_CONFIRM_RESERVE = HttpUrl.Url_Head +
            "app/reserve/confirm-reserve";

    //预约时发型师作品
    public static final String APP_RESERVER_DRESSER_WORKS = HttpUrl.Url_Head +
            "app/reserve/dresser-works";

    //消息类型
    public static final String APP_MESSAGE_MESSAGE_TYPE = HttpUrl.Url_Head +
            "app/message/message-type";

    //添加商品评论
    public static final String APP_PRODUCTCOMMENT_ADD = HttpUrl.Url_Head +
            "app/productComment/add";

    //购物车活动信息
    public static final String APP_CART_ACTIVITY_INFO = Url_Head + "app/cart/activity-info";

    /**
     * The name carries no API_ prefix, unlike its neighbours; its path sits under public/dresser
     * with the leaderboard and work-detail fields.
     */
    public static final String DRESSERRULE = Url_Head + "public/dresser/dresserRule";



    //优惠券专区
    public static final String APP_COUPON_NEW_ZONE = Url_Head + "app/coupon/new-zone";
    //清除失效商品
    public static final String APP_CART_INVALID_CLEAR = HttpUrl.Url_Head +
            "app/cart/invalid-clear";
    //修改头像
    public static final String APP_USER_UPDATEAVATER = Url_Head + "app/user/updateAvater";
    //添加直播收藏
    public static final String APP_LIVE_ADDCOLLECTS = Url_Head + "app/live/addCollects";
    /**
     * One of several app/cart paths, alongside put-V2, reelect, invalid-clear, usable-coupons and
     * activity-info; each is concatenated separately, so a change to the cart segment means
     * editing every one.
     */
    public static final String APP_CART_UPDATE = Url_Head + "app/cart/update";
    //礼品卡商品规格
    public static final String PUBLIC_DEDUCTION_SKUS = Url_Head + "public/giftCard/skus";

    /**
     * Another app/cart path; the submit-v2 field that follows points at the same string as
     * APP_ORDERS_PRODUCE, so either name reaches that route.
     */
    public static final String APP_CART_REELECT = Url_Head + "app/cart/reelect";
    //购物车提交
    public static final String APP_CART_SUBMIT = Url_Head + "app/cart/submit-v2";
    /**
     * Path under app/pay, shared with APP_PAY_PAYTYPE; built from the base like the rest.
     */
    public static final String APP_PAY_ORDERSTR = Url_Head + "app/pay/orderStr";
    //商品规格
    public static final String PUBLIC_PRODUCT_SKUS = Url_Head + "public/product/skus";
    //再次购买
    public static final String APP_ORDERS_BUY_AGAIN  = Url_Head + "app/orders/buy-again";

    //取消订单
    public static final String APP_ORDERS_CANCEL  = Url_Head + "app/orders/cancel";

    //确认订单
    public static final String APP_ORDERS_CONFIRM  = Url_Head + "app/orders/confirm";

    //搜索
    public static final String PUBLIC_PRODUCTINFO_LIST = Url_Head + "public/productInfo/list";
    //条码搜索
    public static final String PUBLIC_PRODUCTINFO_BARCODELIST = Url_Head + "public/productInfo/barCodeList";

    //附近门店
    public static final String PUBLIC_STORE_NEARBY_STORE  = Url_Head + "public/store/nearby-store";


    //客服问题列表
    public static final String PUBLIC_CALL_CENTER_PROBLEM_LIST  = Url_Head + "public/call-center/problem-list";
    //门店详情
    public static final String PUBLIC_STORE_STORE_DETAIL = Url_Head + "public/store/store-detail";

    //全部问题
    public static final String PUBLIC_CALL_CENTER_ALL_PROBLEM   = Url_Head + "public/call-center/all-problem";

    // 微信appId
    public static final String WX_ID = "YOUR_WX_APP_ID";

}
