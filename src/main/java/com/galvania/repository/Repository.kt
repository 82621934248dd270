/*
 * Declares the data contract the app's screens call to load and submit shop, cart, order, coupon,
 * live, profit and community-store data. Methods come in two shapes: some return an RxJava
 * Observable whose item is a BaseBean wrapping the payload, and the caller subscribes to it; the
 * rest return nothing and deliver their outcome to a GetDataListener typed with Lcee of the
 * payload. No state is declared here, so any caching, token handling or required call order
 * belongs to the implementation. Default argument values written here apply to every
 * implementation, because Kotlin overrides inherit defaults and may not redeclare them.
 */
package com.galvania.repository

import android.content.Context

import com.galvania.bean.AISkuListBean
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
import com.galvania.model.bean.CollectcouponBean
import com.galvania.model.bean.CommunityRoleBean
import com.galvania.model.bean.CommunityShopInfoBean
import com.galvania.model.bean.HomeAdverBean
import com.galvania.model.bean.HomeCategoryBean
import com.galvania.model.bean.HotWordBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.LiveBean
import com.galvania.model.bean.LivePayBackBean
import com.galvania.model.bean.LiveStartNBean
import com.galvania.model.bean.MyTeamBean
import com.galvania.model.bean.NewCouponBean
import com.galvania.model.bean.OpenShopInfoBean
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.ProductCommentBean
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.bean.ProfitCountBean
import com.galvania.model.bean.ProfitListBean
import com.galvania.model.bean.RfundCauseBeanx
import com.galvania.model.bean.ShopDatuamBean
import com.galvania.model.bean.ShopDetailBean
import com.galvania.model.bean.ShopcartBean
import com.galvania.model.bean.ShopdetailCommentBean
import com.galvania.model.bean.TakeMoneyList
import com.galvania.model.bean.UpdateCartBean
import com.galvania.model.datasource.GetDataListener

import io.reactivex.Observable

import java.io.File

interface Repository {

    /**
     * Count travels as a String, so callers convert numeric quantities first, and the freight
     * comes back as a String payload rather than a number.
     */
    fun getFreight(
        receivingAddressModelId: String, skuStr: String, count: String,
        getDataListener: GetDataListener<Lcee<String>>
    )

    fun getLiveStartNList(): Observable<BaseBean<LiveStartNBean>>

    fun getLivePayBackList(page: String): Observable<BaseBean<LivePayBackBean>>

    /**
     * Because size defaults to "50", a call that passes only page sends "50" as the size.
     */
    fun getBargainList(page: String, size: String = "50"): Observable<BaseBean<List<BargainBean>>>

    fun getLiveList(): Observable<BaseBean<LiveBean>>

    /**
     * Unlike bindAccount, this variant also carries an openId and a captcha alongside the uuid,
     * type and phone.
     */
    fun bindAccountWeiX(
        uuid: String,
        openId: String,
        type: String,
        phone: String,
        captcha: String,
        getDataListener: GetDataListener<Lcee<String>>
    )

    /**
     * Paging here uses Int, while the Observable-based list calls take their page as a String.
     */
    fun getMyteamList(
        page: Int,
        roleType: Int,
        getDataListener: GetDataListener<Lcee<List<MyTeamBean>>>
    )

    fun getUserBriefInfo(getDataListener: GetDataListener<Lcee<Any>>)

    fun getNewCoupon(getDataListener: GetDataListener<Lcee<NewCouponBean>>)

    /**
     * Shares its page and chooseDate shape with getProfitList below; the two differ only in
     * payload type.
     */
    fun getTakeMoenyList(
        page: Int, chooseDate: String,
        getDataListener: GetDataListener<Lcee<TakeMoneyList>>
    )
    fun getProfitList(
        page: Int, chooseDate: String,
        getDataListener: GetDataListener<Lcee<ProfitListBean>>
    )

    fun getProfitCount(getDataListener: GetDataListener<Lcee<ProfitCountBean>>)

    fun getCoupons(getDataListener: GetDataListener<Lcee<Any>>)


    /**
     * The refreshed login data comes back inside the same BaseBean wrapper as other Observable
     * calls, so callers unwrap it the same way.
     */
    fun refreshToken(refreshToken: String): Observable<BaseBean<LoginBean>>

    fun receiveCoupon(couponId: String): Observable<BaseBean<String>>

    fun getCollectCoupons(page: String, size: String): Observable<BaseBean<List<CollectcouponBean>>>


    fun getClassify(navigating: String, parentId: String): Observable<BaseBean<ClassifyData>>

    /**
     * Every filter defaults to "" and size to "10", but sort has no default and follows them, so a
     * call that skips any defaulted argument must name it, as in getProductList("1", sort = s),
     * which sends size "10" and empty filters. An overload below takes a ProductParamBean instead.
     */
    fun getProductList(
        page: String,
        size: String = "10",
        categoryId: String = "",
        frontCategoryId: String = "",
        productId: String = "",
        couponId: String = "",
        brandId: String = "",
        seriesId: String = "",
        minPrice: String = "",
        maxPrice: String = "",
        text: String = "",
        sort: String,
        order: String="",
        createTime: String=""
    ): Observable<BaseBean<ProductListBean>>

    fun getNewProduct(page: String, getDataListener: GetDataListener<Lcee<List<ProductBean>>>)

    fun getCollectCouponsFormGoods(
        productId: String,
        getDataListener: GetDataListener<Lcee<List<CollectcouponBean>>>
    )

    fun getHotWord(): Observable<BaseBean<List<HotWordBean>>>

    fun getHomeNavigationCategory(): Observable<BaseBean<List<HomeCategoryBean>>>

    fun getAdvert(position: String, categoryId: String): Observable<BaseBean<AdvertBean>>

    fun getAdvertSecond(
        position: String,
        categoryId: String
    ): Observable<BaseBean<List<AdvertSecondBean>>>

    fun getHomeAdver(position: String, getDataListener: GetDataListener<Lcee<HomeAdverBean>>)
    /**
     * status has no default yet follows pageSize, and the listener follows keyword, so
     * getOrderList(1, status = 2, getDataListener = l) is needed to get pageSize 10 and an empty
     * keyword.
     */
    fun getOrderList(
        currentPage: Int, pageSize: Int = 10, status: Int,keyword: String = "",
        getDataListener: GetDataListener<Lcee<List<OrderBean>>>
    )

    /**
     * Keyed by one skuId and a count, whereas submitOrder is keyed by itemIds, the same
     * identifiers deleteCart and updateCart take; both report a ConfirmBean.
     */
    fun createOrder(
        skuId: String, deliverMode: String, count: String, orderType: String, userCouponId: String,
        pickUpName: String, pickUpPhone: String, pickUpDate: String, storeId: String,
        liveRoomId: String, receiveAddressId: String,
        remarks: String,
        getDataListener: GetDataListener<Lcee<ConfirmBean>>
    )

    /**
     * The amount is a Double here, while takeLooseChange passes its applyAmount as a String.
     */
    fun takeMoney(takeProfit: Double, getDataListener: GetDataListener<Lcee<Any>>)


    fun takeLooseChange(
        type: String, applyAmount: String,

        getDataListener: GetDataListener<Lcee<String>>

    )

    /**
     * The only member that needs a Context and the only one with neither an Observable nor a
     * listener, so the caller gets no result or error back.
     */
    fun addSearchWord(context: Context, word: String)


    /**
     * Overload of the Observable version above: filters are bundled in one ProductParamBean and
     * the result is pushed to the listener.
     */
    fun getProductList(
        productParamBean: ProductParamBean,
        getDataListener: GetDataListener<Lcee<ProductListBean>>
    )

    /**
     * Has exactly the same parameters and payload as the overload above, so only the method name
     * selects between them.
     */
    fun getProductListWasGlob(
        params: ProductParamBean,
        getDataListener: GetDataListener<Lcee<ProductListBean>>
    )


    fun getShopDetail(
        productId: String, type: String,
        getDataListener: GetDataListener<Lcee<ShopDetailBean>>
    )

    fun getProductSku(productId: String, getDataListener: GetDataListener<Lcee<PropertyBean>>)

    fun getShopDetailComment(
        productId: String,
        getDataListener: GetDataListener<Lcee<ShopdetailCommentBean>>
    )

    /**
     * The listener comes first and exclusion last, the reverse of every other callback method, so
     * positional calls must follow this order.
     */
    fun getProductOptions(getDataListener: GetDataListener<Lcee<List<ScreeningPopuBean>>>,exclusion:String)

    fun getCartList(getDataListener: GetDataListener<Lcee<List<ShopcartBean>>>)

    fun deleteCart(itemIds: String, getDataListener: GetDataListener<Lcee<String>>)

    fun deleteFavourite(
        productIds: String,
        type: String,
        getDataListener: GetDataListener<Lcee<String>>
    )

    fun favourite(productIds: String, getDataListener: GetDataListener<Lcee<String>>)

    fun getUserInfo(getDataListener: GetDataListener<Lcee<UserInfoBean>>)

    fun bindAccount(
        uuid: String,
        type: String,
        phone: String,
        getDataListener: GetDataListener<Lcee<String>>
    )

    fun addCart(
        skuId: String,
        count: String,
        getDataListener: GetDataListener<Lcee<AddCartBean>>
    )

    /**
     * changedCount is an Int, while addCart passes its count as a String.
     */
    fun updateCart(
        itemId: String,
        changedCount: Int,
        getDataListener: GetDataListener<Lcee<UpdateCartBean>>
    )


    /**
     * isMiniApp defaults to false, but remarks and the listener after it have no defaults, so
     * relying on that default means passing both by name.
     */
    fun submitOrder(
        itemIds: String,
        deliverMode: String,
        receiveAddressId: String,
        userCouponId: String,
        pickUpName: String,
        pickUpPhone: String,
        pickUpDate: String,
        storeId: String,
        isMiniApp: Boolean = false,
        remarks: String,
        getDataListener: GetDataListener<Lcee<ConfirmBean>>
    )

    fun submitOrderCommunity(
        skuId: String,
        count: String,
        orderType: String,
        deliverMode: String,
        receiveAddressId: String,
        userCouponId: String,
        remarks: String,
        getDataListener: GetDataListener<Lcee<ConfirmBean>>
    )

    fun getOpenShopInfoData(getDataListener: GetDataListener<Lcee<OpenShopInfoBean>>)

    /**
     * Takes a File for upload; submitCOmmunityShopDatuamUpgrade below has the identical signature
     * and payload.
     */
    fun submitCOmmunityShopDatuam(
        name: String, introduction: String, communityRoleId: Int, file: File,
        getDataListener: GetDataListener<Lcee<ShopDatuamBean>>
    )

    fun getCommunityCode(
        communityInviteCode: String,
        getDataListener: GetDataListener<Lcee<String>>
    )


    fun getCommunityRoleList(
        page: Int, communityRoleId: Int,
        getDataListener: GetDataListener<Lcee<CommunityRoleBean>>
    )

    fun getCommunityShopInfo(getDataListener: GetDataListener<Lcee<CommunityShopInfoBean>>)

    fun submitCOmmunityShopDatuamUpgrade(
        name: String, introduction: String, communityRoleId: Int, file: File,
        getDataListener: GetDataListener<Lcee<ShopDatuamBean>>
    )

    /**
     * Paging is by Int currentPage and pageSize with no defaults, unlike the String paging of
     * getCouponProducts.
     */
    fun getProdeuctCommentList(
        productId: String,
        currentPage: Int,
        pageSize: Int,
        type: Int,
        getDataListener: GetDataListener<Lcee<ProductCommentBean>>
    )


    fun getWholeApply(
        orderId: String,
        getDataListener: GetDataListener<Lcee<RfundCauseBeanx>>
    )

    /**
     * Overloaded with the next method: Kotlin picks this one when a File is passed and the other
     * when an avatar String is passed, chosen at compile time.
     */
    fun submitEditCOmmunityShopDatuam(
        name: String, introduction: String, file: File,
        getDataListener: GetDataListener<Lcee<Any>>
    )

    fun submitEditCOmmunityShopDatuam(
        name: String, introduction: String, avatar: String,
        getDataListener: GetDataListener<Lcee<Any>>
    )

    fun appliedStoreCode(
        pickUpCode: String, getDataListener: GetDataListener<Lcee<AppliedStroreListBean>>
    )

    fun AkeyToGetCoupon(
        productId: String,
        getDataListener: GetDataListener<Lcee<Any>>
    )

    fun getActivityNew(
        page: Int, size: Int, activityType: String,
        getDataListener: GetDataListener<Lcee<List<ProductBean>>>
    )

    fun appliedCode(pickUpCode: String, getDataListener: GetDataListener<Lcee<Any>>)

    /**
     * Every argument is a String and none has a default, so all six must be supplied, unlike
     * getProductList, which also accepts a couponId but defaults it to "".
     */
    fun getCouponProducts(
        page: String,
        size: String,
        couponId: String,
        sort: String,
        order: String,
        getDataListener: GetDataListener<Lcee<ProductListBean>>
    )

    fun getAiList(productId: String, getDataListener: GetDataListener<Lcee<AISkuListBean>>)

}
