/*
 * Implements Repository by forwarding nearly every call to a ZfcApiService proxy that the
 * constructor's Retrofit instance builds. The only other work is one local database write for
 * search history. Methods come in two shapes. Some return the service Observable untouched, so the
 * caller decides when and on which schedulers to subscribe. The rest take a GetDataListener, pass
 * the Observable through RxSchedulers.ioMain() and subscribe at once with a fresh per-call
 * observer that is handed that listener. No request state is kept between calls; the shared state
 * is the service proxy, which is created during construction.
 */
package com.galvania.repository

import android.content.Context

import com.galvania.api.ApiService
import com.galvania.api.RxSchedulers
import com.galvania.api.ZfcApiService
import com.galvania.bean.AISkuListBean
import com.galvania.bean.ConfirmBean
import com.galvania.bean.LoginBean
import com.galvania.bean.OrderBean
import com.galvania.bean.PropertyBean
import com.galvania.bean.ScreeningPopuBean
import com.galvania.bean.UserInfoBean
import com.galvania.db.AppDataBase
import com.galvania.db.SearHistoryTable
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

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Retrofit

/**
 * The Retrofit passed in is used only in the property initialisers at the end of the class body to
 * build the service proxies, so its base URL and converters decide how every request here is sent
 * and parsed.
 */
class RepositoryImp(defaulRetrofit: Retrofit) : Repository {
    /**
     * Returns the service Observable without composing any scheduler, so nothing in this method
     * decides threading; the subscriber must. The two arguments keep their order when forwarded.
     */
    override fun getClassify(navigating: String, parentId: String): Observable<BaseBean<ClassifyData>> {
        return mZfcApiService.getClassify(navigating, parentId)
    }


    /**
     * Same pass-through shape as getClassify: position and categoryId are forwarded in order, and
     * the result stays unsubscribed until the caller subscribes.
     */
    override fun getAdvert(
        position: String,
        categoryId: String
    ): Observable<BaseBean<AdvertBean>> {
        return mZfcApiService.getAdvert(position, categoryId)
    }

    override fun getHomeNavigationCategory():Observable<BaseBean<List<HomeCategoryBean>>>{
        return mZfcApiService.getHomeNavigationCategory()
    }

    /**
     * page and size travel as strings and are not parsed or checked here, so an empty or
     * non-numeric value reaches the service as given.
     */
    override fun getCollectCoupons(page:String,size:String):Observable<BaseBean<List<CollectcouponBean>>>{
        return mZfcApiService.getCollectCoupons(page,size)
    }


    /**
     * Returns the raw Observable, so a caller that never subscribes never triggers the coupon
     * request.
     */
    override fun receiveCoupon(couponId:String):Observable<BaseBean<String>>{
        return mZfcApiService.receiveCoupon(couponId)
    }

    /**
     * This is the Observable-returning overload of getProductList; the overload further down takes
     * a ProductParamBean and subscribes itself. All fourteen filters are strings, forwarded in
     * exactly this order.
     */
    override fun getProductList(
        page: String,
        size: String,
        categoryId: String,
        frontCategoryId: String,
        productId: String,
        couponId: String,
        brandId: String,
        seriesId: String,
        minPrice: String,
        maxPrice: String,
        text: String,
        sort: String,
        order: String,
        createTime: String
    ): Observable<BaseBean<ProductListBean>> {
        // The argument order must match the service declaration position by position. Because
        // every parameter is a String, a swap such as minPrice with maxPrice still compiles and
        // would silently send the wrong filter.
        return mZfcApiService.getProductList(page, size, categoryId, frontCategoryId, productId, couponId, brandId, seriesId, minPrice, maxPrice, text, sort, order, createTime)
    }


    /**
     * Unlike the network methods, this write is not composed with any scheduler and runs
     * synchronously on whatever thread calls it. It returns nothing, so the caller gets no signal
     * of success or failure.
     */
    override fun addSearchWord(context: Context, word: String) {
        // A new SearHistoryTable row is built from the word alone; what happens to a duplicate
        // word is decided by the DAO's insert, not here.
        AppDataBase.getInstance(context).searDao().insertWord(SearHistoryTable(word))
    }

    override fun getHotWord(): Observable<BaseBean<List<HotWordBean>>> {
        return mZfcApiService.getHotWord()
    }

    /**
     * First of the listener-style methods: the repository subscribes itself, so the caller cannot
     * cancel or re-compose the stream. It only learns the outcome through the listener, which is
     * typed to receive Lcee-wrapped ShopDetailBean values.
     */
    override fun getShopDetail(
        productId: String,
        type: String,
        getDataListener: GetDataListener<Lcee<ShopDetailBean>>
    ) {
        // productId and type are forwarded in that order. The ioMain() transformer is applied
        // before subscribe, so the observer receives events after that transformation. A new
        // ShopDetailObserver is created for each call, so concurrent calls do not share observer
        // state.
        mZfcApiService.getShopDetail(productId,type)
            .compose(RxSchedulers.ioMain())
            .subscribe(ShopDetailObserver(getDataListener))
    }

    override fun getShopDetailComment(
        productId: String,
        getDataListener: GetDataListener<Lcee<ShopdetailCommentBean>>
    ) {
        mZfcApiService.getShopDetailComment(productId)
                .compose(RxSchedulers.ioMain())
                .subscribe(ShopDetailCommentObserver(getDataListener))
    }

    override fun getBargainList(page:String,size:String):Observable<BaseBean<List<BargainBean>>> {
        return mZfcApiService.getBargainList(page,size)
    }

    override fun getLiveList(): Observable<BaseBean<LiveBean>> {
        return mZfcApiService.getLiveList()
    }

    /**
     * Takes no request arguments; every call issues a fresh request and a fresh NewCouponObserver,
     * so two quick calls produce two independent deliveries to their listeners.
     */
    override fun getNewCoupon(getDataListener: GetDataListener<Lcee<NewCouponBean>>) {
        mZfcApiService.getNewCoupon()
                .compose(RxSchedulers.ioMain())
                .subscribe(NewCouponObserver(getDataListener))
    }

    /**
     * Only the page is sent for new products; no page size is passed from this method.
     */
    override fun getNewProduct(page:String,getDataListener: GetDataListener<Lcee<List<ProductBean>>>) {
        mZfcApiService.getNewProduct(page)
                .compose(RxSchedulers.ioMain())
                .subscribe(NewProductObserver(getDataListener))

    }

    override fun getLiveStartNList(): Observable<BaseBean<LiveStartNBean>> {
        return mZfcApiService.getLiveStartNList()
    }

    override fun getLivePayBackList(page:String): Observable<BaseBean<LivePayBackBean>>{
        return mZfcApiService.getLivePayBackList(page)
    }

    override fun getAdvertSecond(
        position: String,
        categoryId: String
    ): Observable<BaseBean<List<AdvertSecondBean>>> {
        return mZfcApiService.getAdvertSecond(position, categoryId)
    }


    /**
     * productIds is a single string handed to the service unchanged; no splitting or joining
     * happens in the repository.
     */
    override fun favourite(productIds:String,
                           getDataListener:GetDataListener<Lcee<String>>){
        mZfcApiService.favourite(productIds)
                .compose(RxSchedulers.ioMain())
                .subscribe(FavouriteObserver(getDataListener))
    }

    /**
     * type is forwarded next to the ids, so the same call covers whatever variants the service
     * distinguishes by that value.
     */
    override fun deleteFavourite(productIds:String,type:String,
                                 getDataListener:GetDataListener<Lcee<String>>){
        mZfcApiService.deleteFavourite(productIds,type)
                .compose(RxSchedulers.ioMain())
                .subscribe(DeleteFavouriteObserver(getDataListener))
    }


    /**
     * count is a String here, while updateCart takes an Int; the repository converts neither, so
     * each value reaches the service in the type its method declares.
     */
    override fun addCart(skuId:String, count:String, getDataListener:GetDataListener<Lcee<AddCartBean>>){
        mZfcApiService.addCart(skuId,count)
                .compose(RxSchedulers.ioMain())
                .subscribe(AddCartObserver(getDataListener))
    }

    /**
     * Returned unsubscribed like the other pass-throughs, so whoever drives the token refresh owns
     * when the request runs and how its result is applied.
     */
    override fun refreshToken(refreshToken:String):Observable<BaseBean<LoginBean>>{
        return mZfcApiService.refreshToken(refreshToken)
    }

    override fun getCartList(getDataListener:GetDataListener<Lcee<List<ShopcartBean>>>){
        mZfcApiService.getCartList()
                .compose(RxSchedulers.ioMain())
                .subscribe(CartListObserver(getDataListener))
    }

    /**
     * changedCount is passed through without a range check, so zero or negative values reach the
     * service exactly as given.
     */
    override fun updateCart(itemId:String, changedCount:Int, getDataListener:GetDataListener<Lcee<UpdateCartBean>>){
        mZfcApiService.updateCart(itemId,changedCount)
                .compose(RxSchedulers.ioMain())
                .subscribe(UpdateCartObserver(getDataListener))
    }

    override fun deleteCart(itemIds:String, getDataListener:GetDataListener<Lcee<String>>){
        mZfcApiService.deleteCart(itemIds)
                .compose(RxSchedulers.ioMain())
                .subscribe(DeleteCartObserver(getDataListener))
    }

    /**
     * Paging and status are Ints, unlike the String paging of the product methods. keyword is
     * forwarded even when empty, so the service sees the empty string rather than a missing
     * parameter.
     */
    override fun getOrderList(currentPage: Int,pageSize:Int,status:Int,keyword:String, getDataListener:GetDataListener<Lcee<List<OrderBean>>>){
        mZfcApiService.getOrderList(currentPage,pageSize,status,keyword)
                .compose(RxSchedulers.ioMain())
                .subscribe(OrderListObserver(getDataListener))
    }

    override fun getUserInfo(getDataListener:GetDataListener<Lcee<UserInfoBean>>){
        mZfcApiService.getUserInfo()
                .compose(RxSchedulers.ioMain())
                .subscribe( UserInfoObserver(getDataListener))

    }

    /**
     * Five filters are forwarded in order; the observer receives a ProductListBean, the same type
     * the product list methods produce.
     */
    override fun getCouponProducts(page:String,size:String,couponId:String,
                                   sort:String,order:String, getDataListener:GetDataListener<Lcee<ProductListBean>>){
        mZfcApiService.getCouponProducts(page,size,couponId,sort,order)
                .compose(RxSchedulers.ioMain())
                .subscribe(CouponProductsObserver(getDataListener))
    }


    /**
     * The listener is typed Lcee<Any>, so the payload shape is left to the observer and listener;
     * nothing here narrows it.
     */
    override fun getCoupons( getDataListener:GetDataListener<Lcee<Any>>){
        mZfcApiService.getCoupons()
                .compose(RxSchedulers.ioMain())
                .subscribe(CouponsObserver(getDataListener))

    }

    /**
     * The misspelt method name is used as declared in both Repository and ZfcApiService; renaming
     * it requires changing both together.
     */
    override fun getProdeuctCommentList(productId:String,currentPage:Int,pageSize:Int,
                                        type:Int, getDataListener:GetDataListener<Lcee<ProductCommentBean>>){
        mZfcApiService.getProdeuctCommentList(productId,currentPage,pageSize,type)
                .compose(RxSchedulers.ioMain())
                .subscribe(ProductCommentListObserver(getDataListener))
    }


    /**
     * communityRoleId must be passed by name because it follows a parameter that is being left at
     * its default; passing it positionally would land it in the page-size slot.
     */
    override fun getCommunityRoleList(page:Int,communityRoleId:Int,
                               getDataListener:GetDataListener<Lcee<CommunityRoleBean>>){
        // the page size keeps the service's default
        mZfcApiService.getCommunityRoleList(page,communityRoleId = communityRoleId)
                .compose(RxSchedulers.ioMain())
                .subscribe(CommunityRoleListObserver(getDataListener))
    }

    /**
     * The invite code is sent as given, with no trimming or case change, so leading or trailing
     * spaces reach the service.
     */
    override fun getCommunityCode(communityInviteCode:String,
                                  getDataListener:GetDataListener<Lcee<String>>){
        mZfcApiService.getCommunityCode(communityInviteCode)
                .compose(RxSchedulers.ioMain())
                .subscribe(CommunityCodeObserver(getDataListener))

    }

    /**
     * Seven order fields are forwarded positionally. userCouponId and remarks are plain strings,
     * so "no coupon" or "no remarks" must be expressed by whatever value the caller puts in them.
     */
    override fun submitOrderCommunity(skuId:String,count:String,orderType:String,
                                      deliverMode:String,receiveAddressId:String,userCouponId:String,
                                      remarks:String,
                                      getDataListener:GetDataListener<Lcee<ConfirmBean>>){
        mZfcApiService.submitOrderCommunity(skuId, count ,orderType,
                deliverMode ,receiveAddressId ,userCouponId ,
                remarks)
                .compose(RxSchedulers.ioMain())
                .subscribe(SubmitOrderCommunityObserver(getDataListener))
    }

    /**
     * Builds a multipart request from the file and text fields. The file content is read only when
     * the request body is written, so the file must still exist and be readable at that point, not
     * just when this method is called.
     */
    override fun submitCOmmunityShopDatuam(name:String, introduction:String, communityRoleId:Int,
                                           file: File,
                                           getDataListener:GetDataListener<Lcee<ShopDatuamBean>>){

        // The body is typed multipart/form-data and streams the whole file; no size limit or
        // existence check is applied here.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The part is named "file" and carries the file's own name as its filename. Changing
        // either string changes what the service receives under that field.
        var part = MultipartBody.Part.createFormData(
                "file",
                file.getName(),requestBody
        )
        // name, introduction and communityRoleId go beside the file part; the observer gets an
        // Lcee-wrapped ShopDatuamBean.
        mZfcApiService.submitCOmmunityShopDatuam(name,introduction,communityRoleId,part)
                .compose(RxSchedulers.ioMain())
                .subscribe(SubmitCommunityShopDatuamObserver(getDataListener))
    }

    /**
     * Same multipart construction as submitCOmmunityShopDatuam, sent to the upgrade endpoint with
     * its own observer type. A change to how the part is built must be made in both methods, and
     * in the file-taking submitEditCOmmunityShopDatuam, to keep them matching.
     */
    override fun submitCOmmunityShopDatuamUpgrade(name:String, introduction:String, communityRoleId:Int,
                                           file: File,
                                           getDataListener:GetDataListener<Lcee<ShopDatuamBean>>){

        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        var part = MultipartBody.Part.createFormData(
                "file",
                file.getName(),requestBody
        )
        mZfcApiService.submitCOmmunityShopDatuamUpgrade(name,introduction,communityRoleId,part)
                .compose(RxSchedulers.ioMain())
                .subscribe(SubmitCommunityShopDatuamUpgradeObserver(getDataListener))
    }

    override fun getUserBriefInfo(
            getDataListener:GetDataListener<Lcee<Any>>){
        mZfcApiService.getUserBriefInfo()
                .compose(RxSchedulers.ioMain())
                .subscribe(UserBriefInfoObserver(getDataListener))
    }

    override fun getOpenShopInfoData(
            getDataListener:GetDataListener<Lcee<OpenShopInfoBean>>){
        mZfcApiService.getOpenShopInfoData()
                .compose(RxSchedulers.ioMain())
                .subscribe(OpenShopInfoObserver(getDataListener))
    }

    /**
     * As with getCommunityRoleList, roleType is named so the page-size parameter between them
     * keeps its default.
     */
    override fun getMyteamList(page:Int,roleType:Int,
                               getDataListener:GetDataListener<Lcee<List<MyTeamBean>>>){
        // the page size keeps the service's default
        mZfcApiService.getMyteamList(page,roleType = roleType)
                .compose(RxSchedulers.ioMain())
                .subscribe(MyteamListObserver(getDataListener))

    }

    override fun getCommunityShopInfo(getDataListener:GetDataListener<Lcee<CommunityShopInfoBean>>){
        mZfcApiService.getCommunityShopInfo()
                .compose(RxSchedulers.ioMain())
                .subscribe(CommunityShopInfoObserver(getDataListener))
    }

    /**
     * chooseDate is a free-form string forwarded unchanged; no date parsing or formatting happens
     * in the repository.
     */
    override fun getTakeMoenyList(page:Int,chooseDate:String,
                                  getDataListener:GetDataListener<Lcee<TakeMoneyList>>){
        mZfcApiService.getTakeMoenyList(page,chooseDate)
                .compose(RxSchedulers.ioMain())
                .subscribe(TakeMoenyListObserver(getDataListener))
    }



    /**
     * receivingAddressModelId, skuStr and count are forwarded in order. The listener receives the
     * result as an Lcee-wrapped String rather than a number.
     */
    override fun getFreight(receivingAddressModelId: String, skuStr: String, count: String, getDataListener: GetDataListener<Lcee<String>>) {
        mZfcApiService.getFreight(receivingAddressModelId, skuStr, count)
                .compose(RxSchedulers.ioMain())
                .subscribe(GetFreightObserver(getDataListener))
    }

    /**
     * Ten order fields are forwarded positionally, including the isMiniApp Boolean. The scheduler
     * compose is chained on the same line as the call, but the sequence is the same as elsewhere:
     * transform, then subscribe with a new SubmitOrderObserver.
     */
    override fun submitOrder(itemIds: String, deliverMode: String, receiveAddressId: String, userCouponId: String, pickUpName: String, pickUpPhone: String, pickUpDate: String, storeId: String, isMiniApp: Boolean, remarks: String, getDataListener: GetDataListener<Lcee<ConfirmBean>>) {
        mZfcApiService.submitOrder(itemIds, deliverMode, receiveAddressId, userCouponId, pickUpName,
                pickUpPhone, pickUpDate, storeId, isMiniApp, remarks).compose(RxSchedulers.ioMain())
                .subscribe(SubmitOrderObserver(getDataListener))
    }

    /**
     * Builds an order for a single sku rather than cart items. Note that receiveAddressId comes
     * after liveRoomId in this signature, unlike submitOrder; callers must follow this order.
     */
    override fun createOrder(skuId: String, deliverMode: String, count: String, orderType: String, userCouponId: String, pickUpName: String, pickUpPhone: String, pickUpDate: String, storeId: String, liveRoomId: String, receiveAddressId: String, remarks: String, getDataListener: GetDataListener<Lcee<ConfirmBean>>) {
        mZfcApiService.createOrder(skuId, deliverMode, count, orderType, userCouponId, pickUpName, pickUpPhone, pickUpDate, storeId, liveRoomId, receiveAddressId,remarks)
                .compose(RxSchedulers.ioMain())
                .subscribe(CreateOrderObserver(getDataListener))
    }

    /**
     * takeProfit is a Double sent without rounding, so a value such as 10.005 reaches the service
     * with whatever binary precision the Double holds.
     */
    override fun takeMoney(takeProfit: Double, getDataListener: GetDataListener<Lcee<Any>>) {
        mZfcApiService.takeMoney(takeProfit)
                .compose(RxSchedulers.ioMain())
                .subscribe(TakeMoneyObserver(getDataListener))

    }

    /**
     * uuid, type and phone are forwarded in that order; bindAccountWeiX further down extends this
     * with openId and captcha.
     */
    override fun bindAccount(uuid: String, type: String, phone: String, getDataListener: GetDataListener<Lcee<String>>) {
        mZfcApiService.bindAccount(uuid, type, phone)
                .compose(RxSchedulers.ioMain())
                .subscribe(BindAccountObserver(getDataListener))
    }

    override fun getProfitCount(getDataListener: GetDataListener<Lcee<ProfitCountBean>>) {
        mZfcApiService.getProfitCount()
                .compose(RxSchedulers.ioMain())
                .subscribe(ProfitCountObserver(getDataListener))
    }

    override fun getProfitList(page:Int,chooseDate:String,
                               getDataListener:GetDataListener<Lcee<ProfitListBean>>){
        mZfcApiService.getProfitList(page,chooseDate)
                .compose(RxSchedulers.ioMain())
                .subscribe(ProfitListObserver(getDataListener))
    }

    /**
     * The method name starts with a capital letter as declared in the interface; Kotlin allows it,
     * and it must stay matched with Repository and ZfcApiService.
     */
    override fun AkeyToGetCoupon(productId: String, getDataListener: GetDataListener<Lcee<Any>>) {
        mZfcApiService.AkeyToGetCoupon(productId)
                .compose(RxSchedulers.ioMain())
                .subscribe(AkeyToGetCouponObserver(getDataListener))
    }

    override fun getCollectCouponsFormGoods(productId: String, getDataListener: GetDataListener<Lcee<List<CollectcouponBean>>>) {
        mZfcApiService.getCollectCouponsFormGoods(productId)
                .compose(RxSchedulers.ioMain())
                .subscribe(CollectCouponsFormGoodsObserver(getDataListener))
    }

    override fun getWholeApply(orderId: String, getDataListener: GetDataListener<Lcee<RfundCauseBeanx>>) {
        mZfcApiService.getWholeApply(orderId)
                .compose(RxSchedulers.ioMain())
                .subscribe(WholeApplyObserver(getDataListener))
    }

    /**
     * The file-taking overload of submitEditCOmmunityShopDatuam, built with the same "file"
     * multipart part as the create and upgrade methods. The String-avatar overload below sends no
     * file at all.
     */
    override fun submitEditCOmmunityShopDatuam(name: String, introduction: String,
                                                file: File,
                                           getDataListener: GetDataListener<Lcee<Any>>){

        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        var part = MultipartBody.Part.createFormData(
                "file",
                file.getName(),requestBody
        )
        // No communityRoleId is sent here, unlike the create and upgrade submissions.
        mZfcApiService.submitEditCOmmunityShopDatuam(name,introduction,part)
                .compose(RxSchedulers.ioMain())
                .subscribe(SubmitEditCommunityShopDatuamObserver(getDataListener))
    }

    /**
     * The listener comes before exclusion in this signature, the reverse of every other method
     * here; callers must pass them in that order.
     */
    override fun getProductOptions(getDataListener: GetDataListener<Lcee<List<ScreeningPopuBean>>>,exclusion: String) {
            mZfcApiService.getProductOptions(exclusion)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(ProductOptionsObserver(getDataListener))
    }

    override fun getAiList(productId: String, getDataListener: GetDataListener<Lcee<AISkuListBean>>) {
        mZfcApiService.getAiList(productId)
                .compose(RxSchedulers.ioMain())
                .subscribe(AiListObserver(getDataListener))

    }

    /**
     * page and size are Ints here; activityType selects the activity on the service side and is
     * forwarded unchanged.
     */
    override fun getActivityNew(page: Int, size: Int, activityType: String, getDataListener: GetDataListener<Lcee<List<ProductBean>>>) {
        mZfcApiService.getActivityNew(page, size, activityType)
                .compose(RxSchedulers.ioMain())
                .subscribe(ActivityNewObserver(getDataListener))

    }

    /**
     * applyAmount is a String, unlike takeMoney's Double, so its formatting is whatever the caller
     * builds.
     */
    override fun takeLooseChange(type: String, applyAmount: String, getDataListener: GetDataListener<Lcee<String>>) {
        mZfcApiService.takeLooseChange(type, applyAmount)
                .compose(RxSchedulers.ioMain())
                .subscribe(TakeLooseChangeObserver(getDataListener))

    }

    /**
     * Five strings are forwarded in order; a misplaced captcha or openId still compiles because
     * all share the String type.
     */
    override fun bindAccountWeiX(uuid: String, openId: String, type: String, phone: String, captcha: String, getDataListener: GetDataListener<Lcee<String>>) {
        mZfcApiService.bindAccountWeiX(uuid, openId, type, phone, captcha)
                .compose(RxSchedulers.ioMain())
                .subscribe(BindAccountWeiXObserver(getDataListener))
    }

    /**
     * The pickup code is forwarded unchanged. The observer gets an Lcee-wrapped
     * AppliedStroreListBean, while appliedCode below sends a code to a different service method
     * and its listener takes Any.
     */
    override fun appliedStoreCode(
        pickUpCode: String,
        getDataListener: GetDataListener<Lcee<AppliedStroreListBean>>
    ) {
        mZfcApiService.appliedStoreCode(pickUpCode)
            .compose(RxSchedulers.ioMain())
            .subscribe(AppliedStoreCodeObserver(getDataListener))
    }

    override fun appliedCode(pickUpCode: String, getDataListener: GetDataListener<Lcee<Any>>) {
        mZfcApiService.appliedCode(pickUpCode)
                .compose(RxSchedulers.ioMain())
                .subscribe(AppliedCodeObserver(getDataListener))
    }

    /**
     * position is the only input; each call makes a new request and observer, with no caching of
     * earlier results.
     */
    override fun getHomeAdver(position: String, getDataListener: GetDataListener<Lcee<HomeAdverBean>>) {
        mZfcApiService.getHomeAdver(position)
                .compose(RxSchedulers.ioMain())
                .subscribe(HomeAdverObserver(getDataListener))

    }

    /**
     * Overload that sends the avatar as a String instead of uploading a file. It uses its own
     * observer type, so the two edit paths report through different observers.
     */
    override fun submitEditCOmmunityShopDatuam(name: String, introduction: String, avatar: String, getDataListener: GetDataListener<Lcee<Any>>) {

                mZfcApiService.submitEditCOmmunityShopDatuam(name, introduction, avatar)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(SubmitEditCommunityShopDatuamAvatarObserver(getDataListener))
    }

    /**
     * The listener-style overload of getProductList: it unpacks a ProductParamBean into the same
     * fourteen positional arguments the first overload takes. For example, a bean with page "1"
     * and text "shoes" sends the same request as the string overload called with those values in
     * those slots.
     */
    override fun getProductList(
        params:ProductParamBean,
        getDataListener: GetDataListener<Lcee<ProductListBean>>
    ) {

        // The field order must mirror the service signature. Since all are strings, reordering any
        // two fields here would swap filters without a compile error.
        mZfcApiService.getProductList(params.page,params.size,params.categoryId,
            params.frontCategoryId,params.productId,params.couponId,
            params.brandId,params.seriesId,params.minPrice,
            params.maxPrice,params.text,params.sort,
            params.order,params.createTime
        )
            .compose(RxSchedulers.ioMain())
            .subscribe(ProductParamListObserver(getDataListener))
    }

    /**
     * Same unpacking as the bean overload of getProductList, plus params.source as a fifteenth
     * argument, and sent to a separate service method with its own observer.
     */
    override fun getProductListWasGlob(
        params:ProductParamBean,
        getDataListener: GetDataListener<Lcee<ProductListBean>>
    ) {
        // source is appended last; the other fourteen fields keep the getProductList order.
        mZfcApiService.getProductListWasGlob(params.page,params.size,params.categoryId,
            params.frontCategoryId,params.productId,params.couponId,
            params.brandId,params.seriesId,params.minPrice,
            params.maxPrice,params.text,params.sort,
            params.order,params.createTime,params.source
        ).compose(RxSchedulers.ioMain())
            .subscribe(ProductListWasGlobObserver(getDataListener))
    }

    /**
     * Forwards only productId; the observer receives an Lcee-wrapped PropertyBean.
     */
    override fun getProductSku(
        productId: String,
        getDataListener: GetDataListener<Lcee<PropertyBean>>
    ) {
        mZfcApiService.getProductSku(productId)
            .compose(RxSchedulers.ioMain())
            .subscribe(ProductSkuObserver(getDataListener))
    }


    /**
     * Declared after the methods, but Kotlin runs property initialisers during construction, so
     * the proxy exists before any method can be called on the instance.
     */
    private var mZfcApiService: ZfcApiService =defaulRetrofit .create(ZfcApiService::class.java)
    private var apiService:ApiService=defaulRetrofit.create(ApiService::class.java)
}
