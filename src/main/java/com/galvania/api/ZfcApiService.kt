/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose methods each return an
 * RxJava Observable. Reads go out as GET calls with URL query parameters. Most writes are
 * form-encoded POSTs built from @Field values, while the @Multipart methods put their text values
 * in the query string and send the image as one part. Nearly every response is decoded into
 * BaseBean around a typed payload; only getwxacodeunlimit and executeDownload hand back the raw
 * ResponseBody. Nothing is stored here, so callers must pass tokens, ids and paging values on
 * every call.
 */
package com.galvania.api

import com.galvania.bean.AISkuListBean
import com.galvania.bean.AppLetAccessTokenBean
import com.galvania.bean.ConfirmBean
import com.galvania.bean.LoginBean
import com.galvania.bean.OrderBean
import com.galvania.bean.PropertyBean
import com.galvania.bean.ScreeningPopuBean
import com.galvania.bean.UserInfoBean
import com.galvania.model.ClassifyData
import com.galvania.model.bean.AddCartBean
import com.galvania.model.bean.AdvertBean
import com.galvania.model.bean.AdvertSecondBean
import com.galvania.model.bean.AppliedStroreListBean
import com.galvania.model.bean.BargainBean
import com.galvania.model.bean.BaseBean
import com.galvania.model.bean.CartBeanX
import com.galvania.model.bean.CollectcouponBean
import com.galvania.model.bean.CommunityRoleBean
import com.galvania.model.bean.CommunityShopInfoBean
import com.galvania.model.bean.HomeAdverBean
import com.galvania.model.bean.HomeCategoryBean
import com.galvania.model.bean.HotWordBean
import com.galvania.model.bean.LiveBean
import com.galvania.model.bean.LivePayBackBean
import com.galvania.model.bean.LiveStartNBean
import com.galvania.model.bean.MyTeamBean
import com.galvania.model.bean.NewCouponBean
import com.galvania.model.bean.OpenShopInfoBean
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.ProductCommentBean
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProfitCountBean
import com.galvania.model.bean.ProfitListBean
import com.galvania.model.bean.RfundCauseBeanx
import com.galvania.model.bean.ShopDatuamBean
import com.galvania.model.bean.ShopDetailBean
import com.galvania.model.bean.ShopdetailCommentBean
import com.galvania.model.bean.TakeMoneyList
import com.galvania.model.bean.UpdateCartBean

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Each method becomes a request only when its returned Observable is subscribed. Kotlin defaults
 * such as size = "10" or the empty strings in getProductList apply only to Kotlin callers, and an
 * empty string is still sent as a blank parameter, while a null value, as for getAdvert's
 * categoryId or createOrder's receiveAddressId, drops that parameter. The two
 * submitEditCOmmunityShopDatuam overloads share one path: one sends an existing avatar address by
 * GET, the other uploads a new file. executeDownload takes its address from url, streams the body
 * unbuffered and sends the given Range header, so "bytes=1024-" resumes from byte 1024.
 */
interface ZfcApiService {
    /**
     * 首页广告位
     * */
    @GET("/public/advert/index-app-v2")
    fun getAdvert(
        @Query("position") position: String,
        @Query("categoryId") categoryId: String?
    ): Observable<BaseBean<AdvertBean>>

    /**
     * 广告位列表
     * */
    @GET("/public/advert/index")
    fun getAdvertSecond(
        @Query("position") position: String,
        @Query("categoryId") categoryId: String
    ): Observable<BaseBean<List<AdvertSecondBean>>>


    /**
     * 获取首页小导航栏目
     * */
    @GET("/public/category/front-v2")
    fun getHomeNavigationCategory(): Observable<BaseBean<List<HomeCategoryBean>>>

    /**
     * 导航轮播图
     * */
    @GET("/public/advert/position")
    fun getHomeAdver(@Query("position") position: String): Observable<BaseBean<HomeAdverBean>>

    /**
     * 商品搜索热词
     **/
    @GET("/public/product/keywordHot-v2")
    fun getHotWord(): Observable<BaseBean<List<HotWordBean>>>

    /**
     * 请求商品列表
     * */
    @GET("/public/product/index-v2")
    fun getProductList(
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
    ): Observable<BaseBean<ProductListBean>>

    /**
     *
     * 刷新token
     * */
    @FormUrlEncoded
    @POST("/public/oauth/access-token")
    fun refreshToken(
        @Field("refreshToken") refreshToken: String

    ): Observable<BaseBean<LoginBean>>

    /**
     * 请求商品列表(带 tradeType)
     * */
    @GET("/public/product/index-v2")
    fun getProductListWasGlob(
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
        @Query("createTime") createTime: String = "",
        @Query("tradeType") tradeType: String = ""
    ): Observable<BaseBean<ProductListBean>>

    /**
     * 分类
     * */
    @GET("/public/category/list")
    fun getClassify(
        @Query("navigating") navigating: String,
        @Query("parentId") parentId: String
    ): Observable<BaseBean<ClassifyData>>

    /**
     * 领取新专区优惠券
     */
    @POST("/app/coupon/new-zone")
    fun getCoupons(): Observable<BaseBean<Any>>

    /**
     * 新专区优惠券列表
     */
    @GET("/public/product/newZoneCouponsList-v2")
    fun getNewCoupon(): Observable<BaseBean<NewCouponBean>>

    /**
     * 新专区商品列表
     */
    @GET("/public/product/new-zone")
    fun getNewProduct(
        @Query("page") page: String,
        @Query("size") size: String = "10"
    ): Observable<BaseBean<List<ProductBean>>>

    /**
     * 获取优惠券列表
     */
    @GET("/app/coupon/coupon-list-v2")
    fun getCollectCoupons(
        @Query("currentPage") page: String,
        @Query("pageSize") size: String
    ): Observable<BaseBean<List<CollectcouponBean>>>

    /**
     * 获取优惠券列表
     */
    @GET("/app/coupon/coupon-list-v2")
    fun getCollectCouponsFormGoods(
        @Query("productId") productId: String,
        @Query("currentPage") page: String = "0",
        @Query("pageSize") size: String = "100"
    ): Observable<BaseBean<List<CollectcouponBean>>>


    /**
     * 获取用户信息
     */
    @GET("/app/user/brief-info-v2")
    fun getUserInfo(): Observable<BaseBean<UserInfoBean>>

    //    获取用户信息
    @GET("/app/user/brief-info-v2")
    fun getUserBriefInfo(): Observable<BaseBean<Any>>

    /**
     *领取优惠券
     */
    @FormUrlEncoded
    @POST("/app/coupon/saveCoupon")
    fun receiveCoupon(
        @Field("couponId") couponId: String
    ): Observable<BaseBean<String>>

    /**
     * 收藏商品
     * */
    @FormUrlEncoded
    @POST("/app/myFavourite/addFavourite")
    fun favourite(
        @Field("productIds") productIds: String
    ): Observable<BaseBean<String>>

    /**
     * 取消收藏
     * */
    @FormUrlEncoded
    @POST("/app/myFavourite/deleteFavourite")
    fun deleteFavourite(
        @Field("productIds") productIds: String,
        @Field("type") type: String
    ): Observable<BaseBean<String>>

    /**
     * 一键领取优惠券
     */
    @FormUrlEncoded
    @POST("/app/coupon/normal")
    fun AkeyToGetCoupon(
        @Field("productId") productId: String
    ): Observable<BaseBean<Any>>

    /**
     * 商品详情
     */
    @GET("/public/product/detail-shop-v3")
    fun getShopDetail(
        @Query("productId") productId: String,
        @Query("type") type: String
    ): Observable<BaseBean<ShopDetailBean>>

    /**
     * 获取商品评论的列表
     */
    @GET("/public/product/detail-comment-v2")
    fun getShopDetailComment(
        @Query("productId") productId: String
    ): Observable<BaseBean<ShopdetailCommentBean>>

    /**
     * 分页获取商品评论
     */
    @GET("/public/product/commentList-v2")
    fun getProdeuctCommentList(
        @Query("productId") productId: String,
        @Query("page") currentPage: Int,
        @Query("size") pageSize: Int,
        @Query("type") type: Int
    ): Observable<BaseBean<ProductCommentBean>>

    /**
     * 活动专区
     **/
    @GET("/public/activity/activityType-app")
    fun getActivityNew(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("activityType") activityType: String

    ): Observable<BaseBean<List<ProductBean>>>

    /**
     * 获取商品库存
     */
    @GET("/public/product/skus-v2")
    fun getProductSku(
        @Query("productId") productId: String
    ): Observable<BaseBean<PropertyBean>>

    /**
     * 获取小程序 accessToken
     */
    @GET("/app/applet/accessToken")
    fun getAppletAccessToken(
    ): Observable<BaseBean<AppLetAccessTokenBean>>

    /**
     * 获取运费
     */
    @FormUrlEncoded
    @POST("/app/orders/getFreight-v2")
    fun getFreight(
        @Field("receivingAddressModelId") receivingAddressModelId: String,
        @Field("skuStr") skuStr: String,
        @Field("count") count: String
    ): Observable<BaseBean<String>>

    /**
     * 获取购物车数据
     */
    @GET("/app/cart/index-v4")
    fun getCartList(): Observable<BaseBean<CartBeanX>>

    /**
     * 加入购物车
     */
    @FormUrlEncoded
    @POST("/app/cart/put")
    fun addCart(
        @Field("skuId") skuId: String,
        @Field("count") count: String
    ): Observable<BaseBean<AddCartBean>>

    /**
     * 删除购物车商品
     */
    @FormUrlEncoded
    @POST("/app/cartItem/delete")
    fun deleteCart(
        @Field("itemIds") itemIds: String
    ): Observable<BaseBean<String>>

    /**
     * 更改购物车商品数量
     */
    @FormUrlEncoded
    @POST("/app/cart/update")
    fun updateCart(
        @Field("itemId") itemId: String,
        @Field("changedCount") changedCount: Int
    ): Observable<BaseBean<UpdateCartBean>>

    /**
     * 微信授权绑定手机号信息
     */
    @FormUrlEncoded
    @POST("/public/thirdparty/bindPhoneUUidOpenId-weixin")
    fun bindAccountWeiX(
        @Field("uuid") uuid: String,
        @Field("openId") openId: String,
        @Field("type") type: String,
        @Field("phone") phone: String,
        @Field("captcha") captcha: String
    ): Observable<BaseBean<String>>

    /**
     * 绑定手机号信息
     */
    @FormUrlEncoded
    @POST("/public/thirdparty/bindPhoneUUid")
    fun bindAccount(
        @Field("uuid") uuid: String,
        @Field("type") type: String,
        @Field("phone") phone: String


    ): Observable<BaseBean<String>>


    /**
     * 一键购买
     */
    @FormUrlEncoded
    @POST("/app/orders/create-v3")
    fun createOrder(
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
        @Field("receiveAddressId") receiveAddressId: String?,
        @Field("remarks") remarks: String,
        @Field("isAppFlag ") isAppFlag: Boolean = true


    ): Observable<BaseBean<ConfirmBean>>

    /**
     * 购物车提交订单
     */
    @FormUrlEncoded
    @POST("/app/cart/submit-v5")
    fun submitOrder(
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

    ): Observable<BaseBean<ConfirmBean>>

    /**
     * 提现记录
     */
    @GET("/app/community/takePage")
    fun getTakeMoenyList(
        @Query("page") page: Int,
        @Query("chooseDate") chooseDate: String,
        @Query("size") size: Int = 15
    ): Observable<BaseBean<TakeMoneyList>>

    /**
     * 直播回放列表
     */
    @GET("/public/live//payBackList-v2")
    fun getLivePayBackList(
        @Query("page") page: String,
        @Query("size") size: String = "10"
    ): Observable<BaseBean<LivePayBackBean>>

    /**
     * 直播列表
     */
    @GET("/public/live/list-v2")
    fun getLiveList(): Observable<BaseBean<LiveBean>>

    /**
     * 用优惠券去获取对应的商品列表
     */
    @GET("/public/product/index-v2")
    fun getCouponProducts(
        @Query("page") page: String,
        @Query("size") size: String,
        @Query("couponId") couponId: String,
        @Query("sort") sort: String,
        @Query("order") order: String
    ): Observable<BaseBean<ProductListBean>>

    /**
     * 按时间返回直播列表
     */
    @GET("/public/live/start-v2")
    fun getLiveStartNList(

    ): Observable<BaseBean<LiveStartNBean>>

    /**
     * 查看全部团队
     */
    @GET("/app/community/teamList")
    fun getMyteamList(
        @Query("page") page: Int,
        @Query("size") size: Int = 10,
        @Query("roleType") roleType: Int
    ): Observable<BaseBean<List<MyTeamBean>>>

    /**
     * 订单列表
     */
    @GET("/app/orders/list-v2")
    fun getOrderList(
        @Query("currentPage") currentPage: Int,
        @Query("pageSize") pageSize: Int = 10,
        @Query("status") status: Int,
        @Query("keyword") keyword: String = ""
    ): Observable<BaseBean<List<OrderBean>>>

    /**
     * 更新社区邀请码
     */
    @GET("/app/community/updateCommunityInviteCode")
    fun getCommunityCode(
        @Query("communityInviteCode") communityInviteCode: String
    ): Observable<BaseBean<Any>>

    /**
     * 社区店铺信息
     */
    @GET("/app/community/shop")
    fun getCommunityShopInfo(
    ): Observable<BaseBean<CommunityShopInfoBean>>

    /**
     * 收益列表
     */
    @GET("/app/community/profitPage")
    fun getProfitList(
        @Query("page") page: Int,
        @Query("chooseDate") chooseDate: String,
        @Query("size") size: String = "15"
    ): Observable<BaseBean<ProfitListBean>>

    /**
     * 收益统计
     */
    @GET("/app/community/profitCount")
    fun getProfitCount(
    ): Observable<BaseBean<ProfitCountBean>>

    /**
     *提取收益
     */
    @FormUrlEncoded
    @POST("/app/community/takeProfit")
    fun takeMoney(
        @Field("takeProfit") takeProfit: Double
    ): Observable<BaseBean<Any>>

    /**
     * 余额提现
     */
    @FormUrlEncoded
    @POST("/app/withdrawal/apply")
    fun takeLooseChange(
        @Field("type") type: String,
        @Field("applyAmount") applyAmount: String
    ): Observable<BaseBean<String>>


    /**
     * 社区身份列表
     */
    @GET("/app/community/role-v2")
    fun getCommunityRoleList(
        @Query("page") page: Int,
        @Query("size") size: Int = 10,
        @Query("communityRoleId") communityRoleId: Int
    ): Observable<BaseBean<CommunityRoleBean>>

    /**
     * 升级
     */
    @FormUrlEncoded
    @POST("/app/orders/createCommunityRole-v2")
    fun submitOrderCommunity(
        @Field("skuId") skuId: String,
        @Field("count") count: String,
        @Field("orderType") orderType: String,
        @Field("deliverMode") deliverMode: String,
        @Field("receiveAddressId") receiveAddressId: String,
        @Field("userCouponId") userCouponId: String,
        @Field("remarks") remarks: String,
        @Field("isAppFlag") isAppFlag: Boolean = true
    ): Observable<BaseBean<ConfirmBean>>


    /***
     * 整单退款申请原因
     **/

    @FormUrlEncoded
    @POST("/app/refund/order/wholeApply")
    fun getWholeApply(
        @Field("orderId") orderId: String
    ): Observable<BaseBean<RfundCauseBeanx>>

    @FormUrlEncoded
    @POST("/app/pickUpCode/order")
    fun appliedStoreCode(
        @Field("pickUpCode") pickUpCode: String
    ): Observable<BaseBean<AppliedStroreListBean>>

    /**
     * Posts the same pickUpCode form field as appliedStoreCode but to a different path. The
     * payload is typed Any, so callers can rely only on the BaseBean envelope and not on any field
     * inside the data.
     */
    @FormUrlEncoded
    @POST("/app/pickUpCode/off")
    fun appliedCode(
        @Field("pickUpCode") pickUpCode: String
    ): Observable<BaseBean<Any>>

    /**
     * 获取小程序码
     */
    @POST("/wxa/getwxacodeunlimit")
    fun getwxacodeunlimit(@Body body: RequestBody, @Query("access_token") access_token: String): Observable<ResponseBody>

    /**
     * 筛选里边的条件查询数据
     **/
    @GET("/public/product/options")
    fun getProductOptions(
        @Query("exclusion") exclusion: String
    ): Observable<BaseBean<List<ScreeningPopuBean>>>


    /***
     * 砍价专区
     **/
    @GET("/public/product/bargain-v2")
    fun getBargainList(
        @Query("page") page: String,
        @Query("size") size: String = "50"
    ): Observable<BaseBean<List<BargainBean>>>

    /**
     * 下载文件
     */
    @Streaming
    @GET
    fun executeDownload(@Header("Range") range: String, @Url url: String): Observable<ResponseBody>

    /***
     * 获取商品 AI sku 列表
     **/
    @GET("/public/product/aiList")
    fun getAiList(
        @Query("productId") productId: String
    ): Observable<BaseBean<AISkuListBean>>

    /****
     * 提交社区店铺资料
     **/
    @Multipart
    @POST("/app/community/checkShop")
    fun submitCOmmunityShopDatuam(
        @Query("name") name: String,
        @Query("introduction") introduction: String,
        @Query("communityRoleId") communityRoleId: Int,
        @Part file: MultipartBody.Part
    ): Observable<BaseBean<ShopDatuamBean>>


    // 升级新身份
    @Multipart
    @POST("/app/community/shopSavePrice")
    fun submitCOmmunityShopDatuamUpgrade(
        @Query("name") name: String,
        @Query("introduction") introduction: String,
        @Query("communityRoleId") communityRoleId: Int,
        @Part file: MultipartBody.Part
    ): Observable<BaseBean<ShopDatuamBean>>


    // 修改店铺资料(沿用已有头像地址)
    @GET("/app/community/updateShopSubmitRole-v2")
    fun submitEditCOmmunityShopDatuam(
        @Query("name") name: String,
        @Query("introduction") introduction: String,
        @Query("avatar") avatar: String
    ): Observable<BaseBean<Any>>


    // 修改店铺资料(上传新头像)
    @Multipart
    @POST("/app/community/updateShopSubmitRole-v2")
    fun submitEditCOmmunityShopDatuam(
        @Query("name") name: String,
        @Query("introduction") introduction: String,
        @Part file: MultipartBody.Part
    ): Observable<BaseBean<Any>>


    /**
     * 获取开通信息
     */
    @GET("/app/community/shopInfoData")
    fun getOpenShopInfoData(
    ): Observable<BaseBean<OpenShopInfoBean>>


}
