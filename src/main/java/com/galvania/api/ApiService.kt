/*
 * Declares the Retrofit HTTP contract the app uses for accounts and login, home and catalog
 * browsing, cart and checkout, orders, group-buy teams, gift cards and the community content feed.
 * Each member is a suspend function that Retrofit turns into one request. GET methods carry their
 * arguments in the query string, @FormUrlEncoded POST methods carry them as form fields, and the
 * single @Multipart method sends a file part. Every response body is decoded into BaseBeanX
 * wrapping an endpoint-specific bean or list. No state is kept here: the caller supplies IDs, page
 * numbers and tokens on each call, and most list calls default their page size to 10.
 */
package com.galvania.api

import com.galvania.bean.AddOnItemBean
import com.galvania.bean.ConfirmBean
import com.galvania.bean.ConfirmBeans
import com.galvania.bean.ConfirmOrderCouponsPopuBean
import com.galvania.bean.CustomSpecialBean
import com.galvania.bean.HomeClassBean
import com.galvania.bean.HomeItemSelectBean
import com.galvania.bean.LoginBean
import com.galvania.bean.MessageBean
import com.galvania.bean.OrderBean
import com.galvania.bean.OrderDetailBean
import com.galvania.bean.PayListBean
import com.galvania.bean.PrivacyBean
import com.galvania.bean.PropertyBean
import com.galvania.bean.RealNameBean
import com.galvania.bean.ReceiptPlaceBean
import com.galvania.bean.STStoken
import com.galvania.bean.ShopDetailBean
import com.galvania.bean.UserInfoBean
import com.galvania.model.bean.ActivityTeam
import com.galvania.model.bean.AdverRoleStatusBean
import com.galvania.model.bean.AdvertTimeMachBean
import com.galvania.model.bean.AppliedStroreListBean
import com.galvania.model.bean.AttentionListBean
import com.galvania.model.bean.BargainBean
import com.galvania.model.bean.BaseBeanX
import com.galvania.model.bean.BrandListBean
import com.galvania.model.bean.CartBeanXX
import com.galvania.model.bean.CommentListItem
import com.galvania.model.bean.CommunityListBean
import com.galvania.model.bean.CommunityMyInfo
import com.galvania.model.bean.CommunityTag
import com.galvania.model.bean.CoustomTag
import com.galvania.model.bean.DeducionGoodsBean
import com.galvania.model.bean.EditDraftBean
import com.galvania.model.bean.ExpressBean
import com.galvania.model.bean.GiftCardTotalPoint
import com.galvania.model.bean.GoodsParamBean
import com.galvania.model.bean.HomeAdverBean
import com.galvania.model.bean.MagnateClassBean
import com.galvania.model.bean.PointChangListBean
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ReceiveCommentBean
import com.galvania.model.bean.ReceiveLikeBean
import com.galvania.model.bean.ReplyListX
import com.galvania.model.bean.ReportTypeList
import com.galvania.model.bean.SynthesisResultCourseBean
import com.galvania.model.bean.TimeMachCommentListBean
import com.galvania.model.bean.TimeMachCourseBean
import com.galvania.model.bean.TimeMachDetailsBean
import com.galvania.model.bean.TimeMachPushUserBean
import com.galvania.model.bean.TimeMachReplyListBean
import com.galvania.model.bean.TimeMachUserInfo
import com.galvania.model.bean.UnityCheckTeamBean
import com.galvania.model.bean.UnityHomeBean
import com.galvania.model.bean.UnityModelBean
import com.galvania.model.bean.UpdateCartBean
import com.galvania.mv.CalculateAssembleBean
import com.galvania.mv.CartBeanXM
import com.galvania.mv.GiftList
import com.galvania.mv.GoodsDetailGiftBean
import com.galvania.mv.SelectmultiResult
import com.galvania.mv.TeamCountTopBean
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, usually through
 * Retrofit.create(ApiService::class.java), so the annotations are the whole behaviour and each
 * call must run inside a coroutine. A suspend call returns the decoded body on a 2xx response and
 * throws HttpException otherwise; connection failures surface as IOException. Paths starting with
 * "/" resolve from the host root of the base URL, while paths without it, such as
 * "app/pay/orderStr" or "public/category/list", resolve relative to the base URL's own path, so
 * adding or removing the slash can change the final URL. Kotlin default arguments are filled in
 * before the request is built, so omitted parameters are still sent.
 */
interface ApiService {

    //注册
    @FormUrlEncoded
    @POST("/public/user/register-v2")
    suspend fun accountRegister(
        @Field("password") password: String,
        @Field("phone") phone: String,
        @Field("communityInviteCode") communityInviteCode: String,
    ): BaseBeanX<String>

    //忘记密码
    @FormUrlEncoded
    @POST("/public/user/forgetPassword")
    suspend fun forgetPassword(
        @Field("password") password: String,
        @Field("phone") phone: String,
        @Field("captcha") captcha: String,
    ): BaseBeanX<String>

    //账密登录
    @FormUrlEncoded
    @POST("/public/oauth/signin")
    suspend fun accounPasswLogin(
        @Field("username") username: String,
        @Field("password") password: String,
    ): BaseBeanX<LoginBean>

    //注册协议
    @GET("/public/agreement/detail")
    suspend fun checkPrivacyVision(
    ): BaseBeanX<PrivacyBean>

    //user
    @GET("/app/user/brief-info-v2")
    suspend fun getUserinfo(
    ): BaseBeanX<UserInfoBean>

    //修改introduction
    @FormUrlEncoded
    @POST("/app/user/updateUserIntroduction")
    suspend fun updateUserIntroduction(
        @Field("introduction") introduction: String
    ): BaseBeanX<Any>

    //获取上传OSS token
    @GET("/app/applet/oosStsToken")
    suspend fun getSTSToken(): BaseBeanX<STStoken>

    //验证用户是否已经存在 true 存在 false 不存在
    @GET("/public/verify/register")
    suspend fun verifyIsRegister(@Query("phone") phone: String): BaseBeanX<String>

    //发送验证码
    @FormUrlEncoded
    @POST("/public/sms/send")
    suspend fun getSmsCode(
        @Field("type") type: String,
        @Field("phone") phone: String
    ): BaseBeanX<String>

    //验证验证码
    @FormUrlEncoded
    @POST("/public/sms/verify")
    suspend fun smsVerify(
        @Field("captcha") captcha: String,
        @Field("phone") phone: String
    ): BaseBeanX<String>

    //第三方登录 qq
    @FormUrlEncoded
    @POST("/public/thirdparty/signin")
    suspend fun externalLoginQQ(
        @Field("uuid") uuid: String,
        @Field("type") type: String
    ): BaseBeanX<LoginBean>

    //第三方登录 wx
    @FormUrlEncoded
    @POST("/public/thirdparty/signin-weixin")
    suspend fun externalLoginWeixin(
        @Field("uuid") uuid: String,
        @Field("openId") openId: String,
        @Field("nikeName") nikeName: String,
        @Field("avatar") headimgurl: String
    ): BaseBeanX<LoginBean>

    //绑定手机号 qq
    @FormUrlEncoded
    @POST("/public/thirdparty/bindPhoneUUid")
    suspend fun bindAccount(
        @Field("uuid") uuid: String,
        @Field("type") type: String,
        @Field("phone") phone: String,
        @Field("captcha") captcha: String =""
    ): BaseBeanX<String>

    //验证手机号登录
    @FormUrlEncoded
    @POST("/public/oauth/phone-signin")
    suspend fun oauthLogin(
        @Field("phone") phone: String,
        @Field("captcha") captcha: String
    ): BaseBeanX<LoginBean>

    //实名认证
    @FormUrlEncoded
    @POST("/app/user/verify-v2")
    suspend fun userVerify(
        @Field("realname") realname: String,
        @Field("idcard") idcard: String
    ): BaseBeanX<String>

    //实名认证配置
    @GET("/app/user/showCertificationConf")
    suspend fun showCertification(): BaseBeanX<RealNameBean>

    //首页数据
    //组件列表
    @GET("/public/diyActivity/index")
    suspend fun getHomeUnity(): BaseBeanX<UnityHomeBean>

    //首页Adver
    @GET("/public/advert/position")
    suspend fun getHomeAdver(@Query("position") position: String): BaseBeanX<HomeAdverBean>

    //专题
    @GET("/public/specialTopic/index")
    suspend fun getCustomSpecial(@Query("topicId") topicId: String, @Query("type") type: Int = 0):
            BaseBeanX<CustomSpecialBean>

    //魔效
    @GET("/public/live/list")
    suspend fun getMagnateLiveList(@Query("type") type: String): BaseBeanX<List<MagnateClassBean>>

    //品牌推荐
    @GET("/public/brand/commend")
    suspend fun getBrandList(@Query("size") size: String): BaseBeanX<BrandListBean>

    //商品分类
    @GET("public/category/list")
    suspend fun getCategoryList(
        @Query("navigating") navigating: Boolean = false,
        @Query("parentId") parentId: String = ""
    ): BaseBeanX<HomeClassBean>

    //广告详情
    @GET("/public/advert/index")
    suspend fun getAdvert(
        @Query("position") position: String,
        @Query("categoryId") categoryId: String
    ): BaseBeanX<MutableList<HomeItemSelectBean>>

    //bindAccountWeiX
    @FormUrlEncoded
    @POST("/public/thirdparty/bindPhoneUUidOpenId-weixin")
    suspend fun bindAccountWeiX(
        @Field("uuid") uuid: String,
        @Field("openId") openId: String,
        @Field("type") type: String,
        @Field("phone") phone: String,
        @Field("captcha") captcha: String
    ): BaseBeanX<String>

    /**商品列表/brandId/brandId/seriesId
     */
    @GET("/public/product/index-v2")
    suspend fun getProductList(
        @Query("page") page: String,
        @Query("size") size: String = "10",
        @Query("categoryId") categoryId: String = "",
        @Query("frontCategoryId") frontCategoryId: String = "",
        @Query("productId") productId: String = "",
        @Query("couponId") couponId: String = "",
        @Query("brandId") brandId: String = "",
        @Query("seriesId") seriesId: String = "",
        @Query("minPrice") minPrice: String = "",
        @Query("maxPrice") maxPrice: String = "",
        @Query("text") text: String = "",
        @Query("sort") sort: String = "",
        @Query("order") order: String = "",
        @Query("createTime") createTime: String = ""
    ): BaseBeanX<ProductListBean>

    /**商品列表/brandId/brandId/seriesId
     */
    @GET("/public/product/index-v2")
    suspend fun getAiProductList(
        @Query("page") page: String,
        @Query("size") size: Int = 10,
        @Query("aiFlag") aiFlag: Boolean = true
    ): BaseBeanX<ProductListBean>

    //商品参数
    @GET("/public/productParam")
    suspend fun getGoodsParam(@Query("productId") productId: String): BaseBeanX<List<GoodsParamBean>>

    /**红包墙
     * @param activityId 活动id
     */
    @GET("/public/product/bargain-v2")
    suspend fun getBargainList(
        @Query("page") page: String,
        @Query("size") size: String = "50",
        @Query("id") activityId: String
    ): BaseBeanX<List<BargainBean>>

    //红包领取
    @FormUrlEncoded
    @POST("/app/coupon/saveCoupon")
    suspend fun receiveCoupon(@Field("couponId") couponId: String): BaseBeanX<String>

    //添加地址
    @FormUrlEncoded
    @POST("/app/receivingAddress/addRA-v2")
    suspend fun addRA(
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("areaId") areaId: String,
        @Field("provinceCity") provinceCity: String,
        @Field("addressDetail") addressDetail: String,
        @Field("idcard") idcard: String,
        @Field("deft") deft: String,
    ): BaseBeanX<String>

    //修改地址
    @FormUrlEncoded
    @POST("/app/receivingAddress/updateRA-v2")
    suspend fun updateRA(
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("areaId") areaId: String,
        @Field("provinceCity") provinceCity: String,
        @Field("addressDetail") addressDetail: String,
        @Field("idcard") idcard: String,
        @Field("deft") deft: String,
        @Field("id") id: String,
    ): BaseBeanX<String>

    //默认地址
    @GET("/app/receivingAddress/findDeftAddress")
    suspend fun findDeftAddress(): BaseBeanX<ReceiptPlaceBean>

    //批量删除购物车 删除单个传递该id
    @FormUrlEncoded
    @POST("/app/cartItem/delete")
    suspend fun deleteCart(
        @Field("itemIds") itemIds: String
        ): BaseBeanX<String>

    //添加收藏
    @FormUrlEncoded
    @POST("/app/myFavourite/addFavourite")
    suspend fun favourite(
        @Field("productIds") productIds: String
    ): BaseBeanX<String>

    //支付 app/pay/orderStr
    @FormUrlEncoded
    @POST("app/pay/orderStr")
    suspend fun payOrderStr(
        @Field("orderNum") orderNum: String,
        @Field("payType") payType: String,
        @Field("sign") sign: String
    ): BaseBeanX<String>

    //获取购物车列表
    @GET("/app/cart/index-v6")
    suspend fun getCartListM(): BaseBeanX<CartBeanXM>

    //修改购物车数量
    @FormUrlEncoded
    @POST("/app/cart/update")
    suspend fun updateCart(
        @Field("itemId") itemId: String,
        @Field("changedCount") changedCount: Int
    ): BaseBeanX<UpdateCartBean>

    //设置购物车的选择状态
    @FormUrlEncoded
    @POST("/app/cart/selected")
    suspend fun selectCartListM(
        @Field("type") type: Int,
        @Field("isSelected") isSelected: Int,
        /**单品（1）/组合（2）*/
        @Field("name") name: String,
        /**单品唯一id，组合id，满赠id*/
        @Field("id") id: Long
    ): BaseBeanX<Any>

    //获取小程序产品详情
    @GET("/public/diyActivity/detail")
    suspend fun getUnityModel(): BaseBeanX<UnityModelBean>

    //运费获取
    /**
     * @param receivingAddressModelId 地址id
     * @param skuStr 商品Skuid
     * @param count 数量
     */
    @FormUrlEncoded
    @POST("/app/orders/getFreight-v2")
    suspend fun getFreight(
        @Field("receivingAddressModelId") receivingAddressModelId: String,
        @Field("skuStr") skuStr: String,
        @Field("count") count: String,
    ): BaseBeanX<String>

    //创建活动订单
    @FormUrlEncoded
    @POST("/app/orders/create-v4")
    suspend fun createOrder(
        @Field("skuId") skuId: String,
        @Field("deliverMode") deliverMode: String,
        @Field("count") count: String,
        @Field("orderType") orderType: String,
        @Field("userCouponId") userCouponId: String,
        @Field("pickUpName") pickUpName: String,
        @Field("pickUpPhone") pickUpPhone: String,
        @Field("pickUpDate") pickUpDate: String,
        @Field("storeId") storeId: String,
        @Field("liveRoomId") liveRoomId: String,
        @Field("receiveAddressId") receiveAddressId: String,
        @Field("remarks") remarks: String,
        @Field("giveSkuIds") giveSkuIds: String,
        @Field("giveCounts") giveCounts: String,
        @Field("isAppFlag ") isAppFlag: Boolean = true
    ): BaseBeanX<ConfirmBean>

    //创建系数活动订单
    @FormUrlEncoded
    @POST("/app/orders/createCommunityRole-v2")
    suspend fun submitOrderCommunity(
        @Field("skuId") skuId: String,
        @Field("count") count: String,
        @Field("orderType") orderType: String,
        @Field("deliverMode") deliverMode: String,
        @Field("receiveAddressId") receiveAddressId: String,
        @Field("userCouponId") userCouponId: String,
        @Field("pickUpName") pickUpName: String,
        @Field("pickUpPhone") pickUpPhone: String,
        @Field("pickUpDate") pickUpDate: String,
        @Field("storeId") storeId: String,
        @Field("remarks") remarks: String,
        @Field("isAppFlag") isAppFlag: Boolean = true
    ): BaseBeanX<ConfirmBean>

    //获取默认赠品
    @GET("app/orders/getDefaultGiveProduct")
    suspend fun getDefaultGiveProduct(
        @Query("skuId") skuId: Int,
        @Query("count") count: Int
    ): BaseBeanX<List<GoodsDetailGiftBean>>

    //获取购物车赠品 /app/cart/giveProducts
    @GET("/app/cart/giveProducts")
    suspend fun getGiveProducts(@Query("activityId") activityId: Int): BaseBeanX<GiftList>

    /**
     * Sets the selection state of one gift in the cart with a GET request whose id, skuId and
     * isSelected values go in the query string. The overload below has the same name but posts a
     * single cartParamStr form field to the batch endpoint and returns List<SelectmultiResult>.
     * Kotlin chooses between the two by the argument list, so calling with three Ints reaches this
     * endpoint and calling with one String reaches the batch one. The path has no leading slash,
     * so it resolves relative to the base URL's path.
     */
    @GET("app/cart/giveProductSelected")
    suspend fun giveProductSelected(
        @Query("id") id: Int,
        @Query("skuId") skuId: Int,
        @Query("isSelected") isSelected: Int
    ): BaseBeanX<Any>

    //批量赠品勾选
    @FormUrlEncoded
    @POST("app/cart/giveProductSelectedAll")
    suspend fun giveProductSelected(
        @Field("cartParamStr") cartParamStr: String
    ): BaseBeanX<List<SelectmultiResult>>

    //获取购物车订单赠品 /app/cart/checkGiveProduct
    @FormUrlEncoded
    @POST("app/cart/checkGiveProduct")
    suspend fun calculateAssembleOrder(@Field("activityId") activityId: Int): BaseBeanX<CalculateAssembleBean>

    //活动列表
    @GET("public/activity/products-v4")
    suspend fun getAssembleOrder(@Query("activityId") activityId: Int,@Query("page")page:Int,
                                 @Query("size")size:Int=10): BaseBeanX<List<AddOnItemBean>>

    /**
     * 查询是否购买溯源特权
     * @param productId 商品id
     */
    @GET("/app/community/checkCommunityRoleProductId")
    suspend fun checkRoleIsBuy(@Query("productId") productId: String): BaseBeanX<AdverRoleStatusBean>

    /**订单
     * @param status 0,全部待付款 1,待队成队开退款 2,待队成队组队失败退款 4,待队退款完成 5,待队退款失败 6,开队失败已全额退款 7,组队失败已全额退款 8,待成团待发货 9,待成团待收货 10,成团待收货 11,成团收货完成退款 12,组队退款 13,组队失败已全额退款 20,秒杀成功待发货 21, 秒杀成功待收货 22,秒杀成请收货完成退款
     */
    @GET("/app/diyActivity/order-list")
    suspend fun getOrderList(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int = 10,
        @Query("status") status: Int,
        @Query("keyword") keyword: String,
    ): BaseBeanX<List<OrderBean>>

    /**
     * 订单详情
     * @param orderNum 订单id
     */
    @GET("/app/orders/orderDetail-v2")
    suspend fun getOrderDetail(@Query("orderNum") orderNum: String): BaseBeanX<OrderDetailBean>

    //物流信息
    @GET("/app/orders/expressQueryList")
    suspend fun getExpressQueryList(@Query("id") id: String): BaseBeanX<List<ExpressBean>>

    /**
     * 订单取消
     * @param id 订单id
     */
    @GET("/app/orders/cancel")
    suspend fun cancelOrder(@Query("id") id: String): BaseBeanX<String>

    /**
     * 订单确认
     * @param id 订单id
     */
    @GET("/app/orders/confirm")
    suspend fun confirmOrder(@Query("id") id: String): BaseBeanX<String>

    /**
     * 再次购买
     * @param orderNum 订单id
     */
    @FormUrlEncoded
    @POST("/app/orders/buy-again")
    suspend fun buyAgain(@Field("orderNum") orderNum: String): BaseBeanX<String>

    //订单删除
    @FormUrlEncoded
    @POST("/app/orders/delete-order")
    suspend fun deleteOrder(@Field("orderNum") orderNum: String): BaseBeanX<String>

    //获取购物车商品优惠券
    @FormUrlEncoded
    @POST("/app/cart/usable-coupons")
    suspend fun getUsableCoupons(
        @Field("itemIds") itemIds: String
    ): BaseBeanX<List<ConfirmOrderCouponsPopuBean>>

    //获取普通商品优惠券
    @FormUrlEncoded
    @POST("/app/cart/usable-coupons")
    suspend fun getUsableCoupons(
        @Field("skuId") skuId: String,
        @Field("count") numb: String
    ): BaseBeanX<List<ConfirmOrderCouponsPopuBean>>

    //app-message
    @GET("/app/message/unread-message-count")
    suspend fun getUnMessage(): BaseBeanX<MessageBean>

    //提交拼团/砍价/秒杀订单 /app/cart/submit-v6
    @FormUrlEncoded
    @POST("/app/cart/submit-v6")
    suspend fun submitOrder(
        @Field("itemIds") itemIds: String,
        @Field("deliverMode") deliverMode: String,
        @Field("receiveAddressId") receiveAddressId: String,
        @Field("userCouponId") userCouponId: String,
        @Field("pickUpName") pickUpName: String,
        @Field("pickUpPhone") pickUpPhone: String,
        @Field("pickUpDate") pickUpDate: String,
        @Field("storeId") storeId: String,
        @Field("isMiniApp") isMiniApp: Boolean = false,
        @Field("remarks") remarks: String,
        @Field("isAppFlag ") isAppFlag: Boolean = true
    ): BaseBeanX<ConfirmBean>

    //获取购物车活动信息
    @GET("/app/cart/activity-info")
    suspend fun getActivityInfo(@Query("itemIds") itemIds: String): BaseBeanX<ConfirmBeans>

    //获取完全组队信息
    @GET("/public/diyActivity/diyActivity-detail")
    suspend fun getUnitShopDetail(
        @Query("activityId") activityId: String,
        @Query("productId") productId: String
    ): BaseBeanX<com.galvania.model.bean.ShopDetailBean>

    //获取拼团阶梯
    @GET("/public/diyActivity/diyActivity-sku")
    suspend fun getUnitSku(
        @Query("activityId") activityId: String,
        @Query("productId") productId: String
    ): BaseBeanX<PropertyBean>

    //获取立即购买的活动信息
    @GET("/app/orders/activity-info")
    suspend fun getNowActivityInfo(
        @Query("skuId") skuId: String,
        @Query("count") count: String,
        @Query("orderType") orderType: String
    ): BaseBeanX<ConfirmBeans>

    //社群流程
    //文章详情
    @GET("/public/socialShareContent/detail")
    suspend fun getArticleDetailsById(@Query("contentId") contentId: String): BaseBeanX<TimeMachDetailsBean>

    //发布内容
    @FormUrlEncoded
    @POST("/app/socialShareContent/saveDraft")
    suspend fun publish(
        @Field("type") type: Int,
        @Field("draftRecommendTagId") draftRecommendTagId: String,
        @Field("draftTitle") draftTitle: String,
        @Field("draftContent") draftContent: String,
        @Field("userId") userId: String,
        @Field("hotIds") hotIds: String,
        @Field("personalIds") personalIds: String,
        @Field("draftPic") draftPic: String,
        @Field("draftVideo") draftVideo: String,
        @Field("publishFlag") publishFlag: Boolean
    ): BaseBeanX<String>

    //修改打卡信息字段
    @FormUrlEncoded
    @POST("/app/socialShareContent/updateDraft")
    suspend fun updateDraft(
        @Field("id") id: Int,
        @Field("type") type: Int,
        @Field("draftRecommendTagId") draftRecommendTagId: String,
        @Field("draftTitle") draftTitle: String,
        @Field("draftContent") draftContent: String,
        @Field("userId") userId: String,
        @Field("hotIds") hotIds: String,
        @Field("personalIds") personalIds: String,
        @Field("draftPic") draftPic: String,
        @Field("draftVideo") draftVideo: String,
        @Field("publishFlag") publishFlag: Boolean
    ): BaseBeanX<String>

    //搜过用户
    @GET("/public/socialShareContent/userNameList")
    suspend fun searchUser(
        @Query("page") page: Int,
        @Query("nickname") nickname: String,
        @Query("size") size: Int = 10
    ): BaseBeanX<AttentionListBean>

    //社群搜课程
    @GET("/public/socialShareTeaching/teachingList")
    suspend fun getCourseList(
        @Query("page") page: Int,
        @Query("keyword") keyword: String = "",
        @Query("order") order: String = "common",
        @Query("userId") userId: String = "",
        @Query("size") size: Int = 10
    ): BaseBeanX<TimeMachCourseBean>

    //主页各类内容列表
    @GET("/public/socialShareContent/recommendList")
    suspend fun getRecommendContent(
        @Query("page") page: Int,
        @Query("recommendTagId") recommendTagId: String = "",
        @Query("keyword") keyword: String,
        @Query("order") order: String = "common",
        @Query("type") type: String = "",
        @Query("userId") userId: String = "",
        @Query("size") size: Int = 10
    ): BaseBeanX<CommunityListBean>

    //综合结果列表
    @GET("/public/socialShareTeaching/teachingList")
    suspend fun getResultCourseList(
        @Query("page") page: Int,
        @Query("keyword") keyword: String,
        @Query("order") order: String,
        @Query("size") size: Int = 10
    ): BaseBeanX<SynthesisResultCourseBean>

    //广告展示 进入社群
    @GET("/public/socialShareContent/position")
    suspend fun getRecommendAdLand(
        @Query("position") position: Int
    ): BaseBeanX<AdvertTimeMachBean>

    //个人信息
    @GET("/app/socialShareUser/myInfo")
    suspend fun getCommunityFormMeInfo(): BaseBeanX<CommunityMyInfo>

    //组队数量
    @GET("/app/community/teamCount")
    suspend fun getTeamCountTop(): BaseBeanX<TeamCountTopBean>

    //关注操作
    @FormUrlEncoded
    @POST("/app/socialShareRegardUser/regard")
    suspend fun attentionOperation(
        @Field("regardUserId") regardUserId: String,
        @Field("regardFlag") regardFlag: Boolean
    ): BaseBeanX<Any>

    //点赞列表
    @GET("/public/socialShareContent/otherLikeList")
    suspend fun getOtherLikeList(
        @Query("page") page: Int,
        @Query("userId") userId: String,
        @Query("size") size: Int = 10
    ): BaseBeanX<CommunityListBean>

    //关注列表
    @GET("/app/socialShareRegardUser/list")
    suspend fun getAttentionList(
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): BaseBeanX<CommunityListBean>

    //推荐关注用户
    @GET("/app/socialShareRegardUser/pushUser")
    suspend fun getrecommendUser(): BaseBeanX<TimeMachPushUserBean>

    //用户主页信息
    @GET("/public/socialShareUser/otherInfo")
    suspend fun getUserHomeInfo(
        @Query("userId") userId: String
    ): BaseBeanX<TimeMachUserInfo>

    //被举报理由
    @GET("/app/socialShareContentReport/reportType")
    suspend fun getReportType(): BaseBeanX<ReportTypeList>

    //提交举报内容
    @FormUrlEncoded
    @POST("/app/socialShareContentReport/report")
    suspend fun pushReport(
        @Field("targetId") targetId: Int,
        @Field("targetType") targetType: Int,
        @Field("reportType") reportType: Int,
        @Field("content") content: String,
        @Field("pic") pic: String
    ): BaseBeanX<Any>

    //粉丝列表
    @GET("/app/socialShareRegardUser/fansList")
    suspend fun getFansList(
        @Query("page") page: Int,
        @Query("userId") userId: Int,
        @Query("size") size: Int = 10
    ): BaseBeanX<AttentionListBean>

    //关注列表
    @GET("/app/socialShareRegardUser/regardList")
    suspend fun getAttentionBeanList(
        @Query("page") page: Int,
        @Query("userId") userId: Int,
        @Query("size") size: Int = 10
    ): BaseBeanX<AttentionListBean>

    //我的点赞
    @GET("/app/socialShareContent/myLikeList")
    suspend fun getMyLikeList(
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): BaseBeanX<CommunityListBean>

    //获取点赞列表
    @GET("/app/socialShareUser/myLikeList")
    suspend fun recevelike(
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): BaseBeanX<ReceiveLikeBean>

    //获取评论列表
    @GET("/app/socialShareUser/myCommentList")
    suspend fun receveCommentList(
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): BaseBeanX<ReceiveCommentBean>

    //我的内容
    @GET("/app/socialShareContent/myContentList")
    suspend fun getMyContentList(
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): BaseBeanX<CommunityListBean>

    //我的草稿
    @GET("/app/socialShareContent/myDraftList")
    suspend fun getDraftList(
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): BaseBeanX<CommunityListBean>

    //编辑草稿
    @GET("/app/socialShareContent/edit")
    suspend fun getDraft(
        @Query("contentId") contentId: Int
    ): BaseBeanX<EditDraftBean>

    //发布评论
    @FormUrlEncoded
    @POST("/app/socialShareContentComment/saveCommentContent")
    suspend fun publishComment(
        @Field("contentId") contentId: String,
        @Field("content") content: String
    ): BaseBeanX<CommentListItem>

    //删除草稿
    @GET("/app/socialShareContent/deleteDraft")
    suspend fun deleteDraft(
        @Query("contentId") contentId: Int
    ): BaseBeanX<Any>

    //删除文章
    @GET("/app/socialShareContent/delete")
    suspend fun deleteTimeMachContent(
        @Query("contentId") contentId: Int
    ): BaseBeanX<Any>

    //点赞
    @FormUrlEncoded
    @POST("/app/socialShareContentLike/like")
    suspend fun likeOperation(
        @Field("contentId") contentId: String,
        @Field("likeFlag") likeFlag: Boolean
    ): BaseBeanX<Any>

    //评论点赞行为
    @FormUrlEncoded
    @POST("/app/socialShareContentComment/like")
    suspend fun likeOperationComment(
        @Field("commentId") commentId: String,
        @Field("likeFlag") likeFlag: Boolean
    ): BaseBeanX<Any>

    //二级评论点赞行为
    @FormUrlEncoded
    @POST("/app/socialShareContentReply/like")
    suspend fun likeOperationReply(
        @Field("replyId") replyId: String,
        @Field("likeFlag") likeFlag: Boolean
    ): BaseBeanX<Any>

    //回复评论
    @FormUrlEncoded
    @POST("/app/socialShareContentReply/saveReplyContent")
    suspend fun replyComment(
        @Field("commentId") commentId: String,
        @Field("content") content: String
    ): BaseBeanX<ReplyListX>

    //回复二级评论
    @FormUrlEncoded
    @POST("/app/socialShareContentReply/saveReplyContent")
    suspend fun replyReply(
        @Field("replyId") replyId: String,
        @Field("content") content: String
    ): BaseBeanX<ReplyListX>

    //评论列表
    @GET("/public/socialShareContentComment/commentList")
    suspend fun getTimeMachCommentList(
        @Query("page") page: Int,
        @Query("contentId") contentId: String,
        @Query("size") size: Int = 10
    ): BaseBeanX<TimeMachCommentListBean>

    //回复列表
    @GET("/public/socialShareContentReply/replyList")
    suspend fun getTimeMachReplyList(
        @Query("page") page: Int,
        @Query("replyId") replyId: String,
        @Query("commentId") commentId: String,
        @Query("size") size: Int = 10
    ): BaseBeanX<TimeMachReplyListBean>

    //清楚评论
    @GET("/app/socialShareUser/updateCommentNum")
    suspend fun updateCommentNum(): BaseBeanX<Any>

    //清楚点赞
    @GET("/app/socialShareUser/updateLikeNum")
    suspend fun updateLikeNum(): BaseBeanX<Any>

    //核销取货码
    @FormUrlEncoded
    @POST("/app/pickUpCode/off")
    suspend fun appliedCode(
        @Field("pickUpCode") pickUpCode: String,
    ): BaseBeanX<Any>

    //取货码对应订单
    @FormUrlEncoded
    @POST("/app/pickUpCode/order")
    suspend fun appliedStoreCode(
        @Field("pickUpCode") pickUpCode: String,
    ): BaseBeanX<AppliedStroreListBean>

    //社群文章这种部分
    //获取文章标签
    @GET("/public/socialShareTag/share")
    suspend fun getCommunityTagByClass(): BaseBeanX<CommunityTag>

    //获取自定义标签
    @GET("/app/socialShareTag/person")
    suspend fun getCommunityTagBycustom(
    ): BaseBeanX<CoustomTag>

    //获取标签标签
    @GET("/public/socialShareTag/tag")
    suspend fun getCommunityTagByType(@Query("type") type: Int): BaseBeanX<CoustomTag>

    //删除标签
    @FormUrlEncoded
    @POST("/app/socialShareTag/personDelete")
    suspend fun removeCommunityTag(@Field("id") id: String): BaseBeanX<Any>

    //添加标签
    @FormUrlEncoded
    @POST("/app/socialShareTag/personSave")
    suspend fun addCommunityTag(@Field("name") name: String): BaseBeanX<Any>

    //上传文件
    @Multipart
    @POST("/public/socialShareContent/upload")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part
    ): BaseBeanX<String>

    //创建拼团
    @FormUrlEncoded
    @POST("/app/diyActivity/createTeam")
    suspend fun createTeam(
        @Field("activityId") activityId: String,
        @Field("skuId") skuId: String,
        @Field("count") count: String,
        @Field("deliverMode") deliverMode: String,
        @Field("receiveAddressId") receiveAddressId: String,
        @Field("pickUpName") pickUpName: String,
        @Field("pickUpPhone") pickUpPhone: String,
        @Field("pickUpDate") pickUpDate: String,
        @Field("storeId") storeId: String,
        @Field("remarks") remarks: String,
        @Field("isAppFlag") isAppFlag: Boolean = true
    ): BaseBeanX<ConfirmBean>

    //加入拼团
    @FormUrlEncoded
    @POST("/app/diyActivity/joinTeam")
    suspend fun joinTeam(
        @Field("activityId") activityId: String,
        @Field("skuId") skuId: String,
        @Field("count") count: String,
        @Field("deliverMode") deliverMode: String,
        @Field("receiveAddressId") receiveAddressId: String,
        @Field("pickUpName") pickUpName: String,
        @Field("pickUpPhone") pickUpPhone: String,
        @Field("pickUpDate") pickUpDate: String,
        @Field("storeId") storeId: String,
        @Field("remarks") remarks: String,
        @Field("activityTeamId") activityTeamId: Long,
        @Field("isAppFlag") isAppFlag: Boolean = true
    ): BaseBeanX<ConfirmBean>

    //侧边工具栏功能
    //申请时效
    @FormUrlEncoded
    @POST("/app/diyActivity/checkOrder")
    suspend fun checkUnityOrder(@Field("orderId") orderId: String): BaseBeanX<Boolean>

    //获取组队数据
    @FormUrlEncoded
    @POST("/app/diyActivity/teamData")
    suspend fun checkTeamData(
        @Field("orderId") orderId: String
    ): BaseBeanX<UnityCheckTeamBean>

    //机器人组队列表
    @GET("/public/diyActivity/robotList")
    suspend fun getRobotList(

    ): BaseBeanX<List<ActivityTeam>>

    //获取购物车列表
    @GET("/app/cart/index-v4")
    suspend fun getCartList(): BaseBeanX<CartBeanXX>

    //获取赠品信息
    @GET("public/giftCard/detail-shop?")
    suspend fun getCartGoodsDetails(
        @Query("productId") productId: Int
    ): BaseBeanX<ShopDetailBean>


    //获取商城兑换商品的列表
    @GET("public/giftCard/getGiftCardProductList")
    suspend fun getCardShopList(
        @Query("freeFreight") freeFreight: Int
    ): BaseBeanX<List<DeducionGoodsBean>>


    //获取购物卡总积分
    @GET("app/giftCard/getTotalPoint")
    suspend fun getGiftCardToal(
    ): BaseBeanX<GiftCardTotalPoint>

    //支付方式
    @GET("app/pay/payType")
    suspend fun getPayType(
    ): BaseBeanX<PayListBean>

    //购物卷赠送积分
    @GET("app/giftCard/getPointChangeList")
    suspend fun getPointChangeList(@Query("changeType")changeType:Int,@Query("pageNo")pageNo:Int,@Query("pageSize")pageSize:Int=10): BaseBeanX<PointChangListBean>
    //生产赠品订单
    @FormUrlEncoded
    @POST("app/giftCard/createGiftCardOrder")
    suspend fun createGiftCardOrder(
        @Field("skuId")skuId: Long,
        @Field("receiveAddressId")receiveAddressId: Long,
        @Field("count")count: Int,
        @Field( "freightAmount")freightAmount: Long,
        @Field("remarks")remarks: String,

        @Field("isAppFlag") isAppFlag: Boolean = true
    ): BaseBeanX<ConfirmBean>

}
