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
 * Adapter from the Repository interface to the Retrofit services, with two calling styles mixed.
 * Methods that return an Observable leave scheduling and subscription to the caller. Methods that
 * take a GetDataListener subscribe at once through RxSchedulers.ioMain() and report through their
 * own observer. addSearchWord is the only local database call.
 */
class RepositoryImp(defaulRetrofit: Retrofit) : Repository {
    override fun getClassify(navigating: String, parentId: String): Observable<BaseBean<ClassifyData>> {
        return mZfcApiService.getClassify(navigating, parentId)
    }


    override fun getAdvert(
        position: String,
        categoryId: String
    ): Observable<BaseBean<AdvertBean>> {
        return mZfcApiService.getAdvert(position, categoryId)
    }

    override fun getHomeNavigationCategory():Observable<BaseBean<List<HomeCategoryBean>>>{
        return mZfcApiService.getHomeNavigationCategory()
    }

    override fun getCollectCoupons(page:String,size:String):Observable<BaseBean<List<CollectcouponBean>>>{
        return mZfcApiService.getCollectCoupons(page,size)
    }


    override fun receiveCoupon(couponId:String):Observable<BaseBean<String>>{
        return mZfcApiService.receiveCoupon(couponId)
    }

    /**
     * All fourteen Strings pass straight through in the service's order, and because they share
     * one type the compiler cannot catch a swapped pair. The ProductParamBean overload further
     * down sends the same values and delivers through a listener instead.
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
        return mZfcApiService.getProductList(page, size, categoryId, frontCategoryId, productId, couponId, brandId, seriesId, minPrice, maxPrice, text, sort, order, createTime)
    }


    override fun addSearchWord(context: Context, word: String) {
        // This runs synchronously on the calling thread. No Rx scheduler is applied here, unlike
        // the network methods, and the database instance is looked up through getInstance on every
        // call.
        AppDataBase.getInstance(context).searDao().insertWord(SearHistoryTable(word))
    }

    override fun getHotWord(): Observable<BaseBean<List<HotWordBean>>> {
        return mZfcApiService.getHotWord()
    }

    override fun getShopDetail(
        productId: String,
        type: String,
        getDataListener: GetDataListener<Lcee<ShopDetailBean>>
    ) {
        // Every listener-style method builds its observer with a null first listener and the
        // caller's listener second. getDataListener is the only non-null listener passed anywhere
        // in this class.
        var newDataListener: GetDataListener<Lcee<ShopDetailBean>>?=null
        // subscribe(Observer) returns nothing, so the caller gets no handle to cancel the request.
        // The observer holds getDataListener until the stream terminates. compose has to stay
        // ahead of subscribe so the shared scheduler transformer applies to the request.
        mZfcApiService.getShopDetail(productId,type)
            .compose(RxSchedulers.ioMain())
            .subscribe(ShopDetailObserver(newDataListener,getDataListener))
    }

    override fun getShopDetailComment(
        productId: String,
        getDataListener: GetDataListener<Lcee<ShopdetailCommentBean>>
    ) {
        var newDataListener: GetDataListener<Lcee<ShopdetailCommentBean>>?=null
        mZfcApiService.getShopDetailComment(productId)
                .compose(RxSchedulers.ioMain())
                .subscribe(ShopDetailCommentObserver(newDataListener,getDataListener))
    }

    override fun getBargainList(page:String,size:String):Observable<BaseBean<List<BargainBean>>> {
        return mZfcApiService.getBargainList(page,size)
    }

    override fun getLiveList(): Observable<BaseBean<LiveBean>> {
        return mZfcApiService.getLiveList()
    }

    override fun getNewCoupon(getDataListener: GetDataListener<Lcee<NewCouponBean>>) {
        var newDataListener: GetDataListener<Lcee<NewCouponBean>>?=null
        mZfcApiService.getNewCoupon()
                .compose(RxSchedulers.ioMain())
                .subscribe(NewCouponObserver(newDataListener,getDataListener))
    }

    override fun getNewProduct(page:String,getDataListener: GetDataListener<Lcee<List<ProductBean>>>) {
        var newDataListener: GetDataListener<Lcee<List<ProductBean>>>?=null
        mZfcApiService.getNewProduct(page)
                .compose(RxSchedulers.ioMain())
                .subscribe(NewProductObserver(newDataListener,getDataListener))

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


    override fun favourite(productIds:String,
                           getDataListener:GetDataListener<Lcee<String>>){
        var newDataListener: GetDataListener<Lcee<String>>?=null
        mZfcApiService.favourite(productIds)
                .compose(RxSchedulers.ioMain())
                .subscribe(FavouriteObserver(newDataListener,getDataListener))
    }

    override fun deleteFavourite(productIds:String,type:String,
                                 getDataListener:GetDataListener<Lcee<String>>){
        var newDataListener: GetDataListener<Lcee<String>>?=null
        mZfcApiService.deleteFavourite(productIds,type)
                .compose(RxSchedulers.ioMain())
                .subscribe(DeleteFavouriteObserver(newDataListener,getDataListener))
    }


    override fun addCart(skuId:String, count:String, getDataListener:GetDataListener<Lcee<AddCartBean>>){
        var newDataListener: GetDataListener<Lcee<AddCartBean>>?=null
        mZfcApiService.addCart(skuId,count)
                .compose(RxSchedulers.ioMain())
                .subscribe(AddCartObserver(newDataListener,getDataListener))
    }

    override fun refreshToken(refreshToken:String):Observable<BaseBean<LoginBean>>{
        return mZfcApiService.refreshToken(refreshToken)
    }

    override fun getCartList(getDataListener:GetDataListener<Lcee<List<ShopcartBean>>>){
        var newDataListener: GetDataListener<Lcee<List<ShopcartBean>>>?=null
        mZfcApiService.getCartList()
                .compose(RxSchedulers.ioMain())
                .subscribe(CartListObserver(newDataListener,getDataListener))
    }

    /**
     * changedCount is passed as an Int, while addCart passes its count as a String. Callers have
     * to convert accordingly for each method.
     */
    override fun updateCart(itemId:String, changedCount:Int, getDataListener:GetDataListener<Lcee<UpdateCartBean>>){
        var newDataListener: GetDataListener<Lcee<UpdateCartBean>>?=null
        mZfcApiService.updateCart(itemId,changedCount)
                .compose(RxSchedulers.ioMain())
                .subscribe(UpdateCartObserver(newDataListener,getDataListener))
    }

    override fun deleteCart(itemIds:String, getDataListener:GetDataListener<Lcee<String>>){
        var newDataListener: GetDataListener<Lcee<String>>?=null
        mZfcApiService.deleteCart(itemIds)
                .compose(RxSchedulers.ioMain())
                .subscribe(DeleteCartObserver(newDataListener,getDataListener))
    }

    override fun getOrderList(currentPage: Int,pageSize:Int,status:Int,keyword:String, getDataListener:GetDataListener<Lcee<List<OrderBean>>>){
        var newDataListener: GetDataListener<Lcee<List<OrderBean>>>?=null
        mZfcApiService.getOrderList(currentPage,pageSize,status,keyword)
                .compose(RxSchedulers.ioMain())
                .subscribe(OrderListObserver(newDataListener,getDataListener))
    }

    override fun getUserInfo(getDataListener:GetDataListener<Lcee<UserInfoBean>>){
        var newDataListener: GetDataListener<Lcee<UserInfoBean>>?=null
        mZfcApiService.getUserInfo()
                .compose(RxSchedulers.ioMain())
                .subscribe( UserInfoObserver(newDataListener,getDataListener))

    }

    override fun getCouponProducts(page:String,size:String,couponId:String,
                                   sort:String,order:String, getDataListener:GetDataListener<Lcee<ProductListBean>>){
        var newDataListener: GetDataListener<Lcee<ProductListBean>>?=null
        mZfcApiService.getCouponProducts(page,size,couponId,sort,order)
                .compose(RxSchedulers.ioMain())
                .subscribe(CouponProductsObserver(newDataListener,getDataListener))
    }


    override fun getCoupons( getDataListener:GetDataListener<Lcee<Any>>){
        var newDataListener: GetDataListener<Lcee<Any>>?=null
        mZfcApiService.getCoupons()
                .compose(RxSchedulers.ioMain())
                .subscribe(CouponsObserver(newDataListener,getDataListener))

    }

    override fun getProdeuctCommentList(productId:String,currentPage:Int,pageSize:Int,
                                        type:Int, getDataListener:GetDataListener<Lcee<ProductCommentBean>>){
        var newDataListener: GetDataListener<Lcee<ProductCommentBean>>?=null
        mZfcApiService.getProdeuctCommentList(productId,currentPage,pageSize,type)
                .compose(RxSchedulers.ioMain())
                .subscribe(ProductCommentListObserver(newDataListener,getDataListener))
    }


    override fun getCommunityRoleList(page:Int,communityRoleId:Int,
                               getDataListener:GetDataListener<Lcee<CommunityRoleBean>>){
        var newDataListener: GetDataListener<Lcee<CommunityRoleBean>>?=null
        // the page size keeps the service's default
        mZfcApiService.getCommunityRoleList(page,communityRoleId = communityRoleId)
                .compose(RxSchedulers.ioMain())
                .subscribe(CommunityRoleListObserver(newDataListener,getDataListener))
    }

    override fun getCommunityCode(communityInviteCode:String,
                                  getDataListener:GetDataListener<Lcee<String>>){
        var newDataListener: GetDataListener<Lcee<String>>?=null
        mZfcApiService.getCommunityCode(communityInviteCode)
                .compose(RxSchedulers.ioMain())
                .subscribe(CommunityCodeObserver(newDataListener,getDataListener))

    }

    override fun submitOrderCommunity(skuId:String,count:String,orderType:String,
                                      deliverMode:String,receiveAddressId:String,userCouponId:String,
                                      remarks:String,
                                      getDataListener:GetDataListener<Lcee<ConfirmBean>>){
        var newDataListener: GetDataListener<Lcee<ConfirmBean>>?=null
        mZfcApiService.submitOrderCommunity(skuId, count ,orderType,
                deliverMode ,receiveAddressId ,userCouponId ,
                remarks)
                .compose(RxSchedulers.ioMain())
                .subscribe(SubmitOrderCommunityObserver(newDataListener,getDataListener))
    }

    override fun submitCOmmunityShopDatuam(name:String, introduction:String, communityRoleId:Int,
                                           file: File,
                                           getDataListener:GetDataListener<Lcee<ShopDatuamBean>>){

        var newDataListener: GetDataListener<Lcee<ShopDatuamBean>>?=null
        // RequestBody.create(MediaType, File) streams the file when the request is written, not
        // here. The file therefore has to still exist and be readable when the upload actually
        // runs. The part goes out under the form field "file", with the file's own name as its
        // filename. For example, /cache/shop.jpg is sent as field "file" with filename "shop.jpg".
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        var part = MultipartBody.Part.createFormData(
                "file",
                file.getName(),requestBody
        )
        mZfcApiService.submitCOmmunityShopDatuam(name,introduction,communityRoleId,part)
                .compose(RxSchedulers.ioMain())
                .subscribe(SubmitCommunityShopDatuamObserver(newDataListener,getDataListener))
    }

    override fun submitCOmmunityShopDatuamUpgrade(name:String, introduction:String, communityRoleId:Int,
                                           file: File,
                                           getDataListener:GetDataListener<Lcee<ShopDatuamBean>>){

        var newDataListener: GetDataListener<Lcee<ShopDatuamBean>>?=null
        // This is the same multipart build as submitCOmmunityShopDatuam, and only the service
        // endpoint differs. A change to the field name or media type has to be made in all three
        // file-upload methods.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        var part = MultipartBody.Part.createFormData(
                "file",
                file.getName(),requestBody
        )
        mZfcApiService.submitCOmmunityShopDatuamUpgrade(name,introduction,communityRoleId,part)
                .compose(RxSchedulers.ioMain())
                .subscribe(SubmitCommunityShopDatuamUpgradeObserver(newDataListener,getDataListener))
    }

    override fun getUserBriefInfo(
            getDataListener:GetDataListener<Lcee<Any>>){
        var newDataListener: GetDataListener<Lcee<Any>>?=null
        mZfcApiService.getUserBriefInfo()
                .compose(RxSchedulers.ioMain())
                .subscribe(UserBriefInfoObserver(newDataListener,getDataListener))
    }

    override fun getOpenShopInfoData(
            getDataListener:GetDataListener<Lcee<OpenShopInfoBean>>){
        var newDataListener: GetDataListener<Lcee<OpenShopInfoBean>>?=null
        mZfcApiService.getOpenShopInfoData()
                .compose(RxSchedulers.ioMain())
                .subscribe(OpenShopInfoObserver(newDataListener,getDataListener))
    }

    override fun getMyteamList(page:Int,roleType:Int,
                               getDataListener:GetDataListener<Lcee<List<MyTeamBean>>>){
        var newDataListener: GetDataListener<Lcee<List<MyTeamBean>>>?=null
        // the page size keeps the service's default
        mZfcApiService.getMyteamList(page,roleType = roleType)
                .compose(RxSchedulers.ioMain())
                .subscribe(MyteamListObserver(newDataListener,getDataListener))

    }

    override fun getCommunityShopInfo(getDataListener:GetDataListener<Lcee<CommunityShopInfoBean>>){
        var newDataListener: GetDataListener<Lcee<CommunityShopInfoBean>>?=null
        mZfcApiService.getCommunityShopInfo()
                .compose(RxSchedulers.ioMain())
                .subscribe(CommunityShopInfoObserver(newDataListener,getDataListener))
    }

    override fun getTakeMoenyList(page:Int,chooseDate:String,
                                  getDataListener:GetDataListener<Lcee<TakeMoneyList>>){
        var newDataListener: GetDataListener<Lcee<TakeMoneyList>>?=null
        mZfcApiService.getTakeMoenyList(page,chooseDate)
                .compose(RxSchedulers.ioMain())
                .subscribe(TakeMoenyListObserver(newDataListener,getDataListener))
    }



    override fun getFreight(receivingAddressModelId: String, skuStr: String, count: String, getDataListener: GetDataListener<Lcee<String>>) {
        var newDataListener: GetDataListener<Lcee<String>>?=null
        mZfcApiService.getFreight(receivingAddressModelId, skuStr, count)
                .compose(RxSchedulers.ioMain())
                .subscribe(GetFreightObserver(newDataListener,getDataListener))
    }

    /**
     * Ten values pass through in the service's order. isMiniApp is the only non-String, so a swap
     * among the other nine would still compile.
     */
    override fun submitOrder(itemIds: String, deliverMode: String, receiveAddressId: String, userCouponId: String, pickUpName: String, pickUpPhone: String, pickUpDate: String, storeId: String, isMiniApp: Boolean, remarks: String, getDataListener: GetDataListener<Lcee<ConfirmBean>>) {
        var newDataListener: GetDataListener<Lcee<ConfirmBean>>?=null
        mZfcApiService.submitOrder(itemIds, deliverMode, receiveAddressId, userCouponId, pickUpName,
                pickUpPhone, pickUpDate, storeId, isMiniApp, remarks).compose(RxSchedulers.ioMain())
                .subscribe(SubmitOrderObserver(newDataListener,getDataListener))
    }

    /**
     * The twelve values are all Strings, so only their position tells them apart. receiveAddressId
     * comes after liveRoomId here, whereas submitOrder passes it third. The order of one method
     * cannot be copied into the other.
     */
    override fun createOrder(skuId: String, deliverMode: String, count: String, orderType: String, userCouponId: String, pickUpName: String, pickUpPhone: String, pickUpDate: String, storeId: String, liveRoomId: String, receiveAddressId: String, remarks: String, getDataListener: GetDataListener<Lcee<ConfirmBean>>) {
        var newDataListener: GetDataListener<Lcee<ConfirmBean>>?=null
        mZfcApiService.createOrder(skuId, deliverMode, count, orderType, userCouponId, pickUpName, pickUpPhone, pickUpDate, storeId, liveRoomId, receiveAddressId,remarks)
                .compose(RxSchedulers.ioMain())
                .subscribe(CreateOrderObserver(newDataListener,getDataListener))
    }

    override fun takeMoney(takeProfit: Double, getDataListener: GetDataListener<Lcee<Any>>) {
        var newDataListener: GetDataListener<Lcee<Any>>?=null
        mZfcApiService.takeMoney(takeProfit)
                .compose(RxSchedulers.ioMain())
                .subscribe(TakeMoneyObserver(newDataListener,getDataListener))

    }

    override fun bindAccount(uuid: String, type: String, phone: String, getDataListener: GetDataListener<Lcee<String>>) {
        var newDataListener: GetDataListener<Lcee<String>>?=null
        mZfcApiService.bindAccount(uuid, type, phone)
                .compose(RxSchedulers.ioMain())
                .subscribe(BindAccountObserver(newDataListener,getDataListener))
    }

    override fun getProfitCount(getDataListener: GetDataListener<Lcee<ProfitCountBean>>) {
        var newDataListener: GetDataListener<Lcee<ProfitCountBean>>?=null
        mZfcApiService.getProfitCount()
                .compose(RxSchedulers.ioMain())
                .subscribe(ProfitCountObserver(newDataListener,getDataListener))
    }

    override fun getProfitList(page:Int,chooseDate:String,
                               getDataListener:GetDataListener<Lcee<ProfitListBean>>){
        var newDataListener: GetDataListener<Lcee<ProfitListBean>>?=null
        mZfcApiService.getProfitList(page,chooseDate)
                .compose(RxSchedulers.ioMain())
                .subscribe(ProfitListObserver(newDataListener,getDataListener))
    }

    override fun AkeyToGetCoupon(productId: String, getDataListener: GetDataListener<Lcee<Any>>) {
        var newDataListener: GetDataListener<Lcee<Any>>?=null
        mZfcApiService.AkeyToGetCoupon(productId)
                .compose(RxSchedulers.ioMain())
                .subscribe(AkeyToGetCouponObserver(newDataListener,getDataListener))
    }

    override fun getCollectCouponsFormGoods(productId: String, getDataListener: GetDataListener<Lcee<List<CollectcouponBean>>>) {
        var newDataListener: GetDataListener<Lcee<List<CollectcouponBean>>>?=null
        mZfcApiService.getCollectCouponsFormGoods(productId)
                .compose(RxSchedulers.ioMain())
                .subscribe(CollectCouponsFormGoodsObserver(newDataListener,getDataListener))
    }

    override fun getWholeApply(orderId: String, getDataListener: GetDataListener<Lcee<RfundCauseBeanx>>) {
        var newDataListener: GetDataListener<Lcee<RfundCauseBeanx>>?=null
        mZfcApiService.getWholeApply(orderId)
                .compose(RxSchedulers.ioMain())
                .subscribe(WholeApplyObserver(newDataListener,getDataListener))
    }

    override fun submitEditCOmmunityShopDatuam(name: String, introduction: String,
                                                file: File,
                                           getDataListener: GetDataListener<Lcee<Any>>){
        var newDataListener: GetDataListener<Lcee<Any>>?=null

        // This is the same multipart build as the two community upload methods. The overload
        // taking avatar as a String sends no multipart part at all.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        var part = MultipartBody.Part.createFormData(
                "file",
                file.getName(),requestBody
        )
        mZfcApiService.submitEditCOmmunityShopDatuam(name,introduction,part)
                .compose(RxSchedulers.ioMain())
                .subscribe(SubmitEditCommunityShopDatuamObserver(newDataListener,getDataListener))
    }

    /**
     * Unlike the other listener methods, this one takes the listener first and the exclusion
     * argument second. Callers must pass them in that order.
     */
    override fun getProductOptions(getDataListener: GetDataListener<Lcee<List<ScreeningPopuBean>>>,exclusion: String) {
        var newDataListener: GetDataListener<Lcee<List<ScreeningPopuBean>>>?=null
            mZfcApiService.getProductOptions(exclusion)
                    .compose(RxSchedulers.ioMain())
                    .subscribe(ProductOptionsObserver(newDataListener,getDataListener))
    }

    override fun getAiList(productId: String, getDataListener: GetDataListener<Lcee<AISkuListBean>>) {
        var newDataListener: GetDataListener<Lcee<AISkuListBean>>?=null
        mZfcApiService.getAiList(productId)
                .compose(RxSchedulers.ioMain())
                .subscribe(AiListObserver(newDataListener,getDataListener))

    }

    override fun getActivityNew(page: Int, size: Int, activityType: String, getDataListener: GetDataListener<Lcee<List<ProductBean>>>) {
        var newDataListener: GetDataListener<Lcee<List<ProductBean>>>?=null
        mZfcApiService.getActivityNew(page, size, activityType)
                .compose(RxSchedulers.ioMain())
                .subscribe(ActivityNewObserver(newDataListener,getDataListener))

    }

    override fun takeLooseChange(type: String, applyAmount: String, getDataListener: GetDataListener<Lcee<String>>) {
        var newDataListener: GetDataListener<Lcee<String>>?=null
        mZfcApiService.takeLooseChange(type, applyAmount)
                .compose(RxSchedulers.ioMain())
                .subscribe(TakeLooseChangeObserver(newDataListener,getDataListener))

    }

    override fun bindAccountWeiX(uuid: String, openId: String, type: String, phone: String, captcha: String, getDataListener: GetDataListener<Lcee<String>>) {
        var newDataListener: GetDataListener<Lcee<String>>?=null
        mZfcApiService.bindAccountWeiX(uuid, openId, type, phone, captcha)
                .compose(RxSchedulers.ioMain())
                .subscribe(BindAccountWeiXObserver(newDataListener,getDataListener))
    }

    override fun appliedStoreCode(
        pickUpCode: String,
        getDataListener: GetDataListener<Lcee<AppliedStroreListBean>>
    ) {
        var newDataListener: GetDataListener<Lcee<AppliedStroreListBean>>?=null
        mZfcApiService.appliedStoreCode(pickUpCode)
            .compose(RxSchedulers.ioMain())
            .subscribe(AppliedStoreCodeObserver(newDataListener,getDataListener))
    }

    override fun appliedCode(pickUpCode: String, getDataListener: GetDataListener<Lcee<Any>>) {
        var newDataListener: GetDataListener<Lcee<Any>>?=null
        mZfcApiService.appliedCode(pickUpCode)
                .compose(RxSchedulers.ioMain())
                .subscribe(AppliedCodeObserver(newDataListener,getDataListener))
    }

    override fun getHomeAdver(position: String, getDataListener: GetDataListener<Lcee<HomeAdverBean>>) {
        var newDataListener: GetDataListener<Lcee<HomeAdverBean>>?=null
        mZfcApiService.getHomeAdver(position)
                .compose(RxSchedulers.ioMain())
                .subscribe(HomeAdverObserver(newDataListener,getDataListener))

    }

    /**
     * This overload sends avatar as a plain String argument and builds no multipart part. The File
     * overload above takes the same name and introduction.
     */
    override fun submitEditCOmmunityShopDatuam(name: String, introduction: String, avatar: String, getDataListener: GetDataListener<Lcee<Any>>) {
        var newDataListener: GetDataListener<Lcee<Any>>?=null

                mZfcApiService.submitEditCOmmunityShopDatuam(name, introduction, avatar)
                        .compose(RxSchedulers.ioMain())
                        .subscribe(SubmitEditCommunityShopDatuamAvatarObserver(newDataListener,getDataListener))
    }

    override fun getProductList(
        params:ProductParamBean,
        getDataListener: GetDataListener<Lcee<ProductListBean>>
    ) {
        var newDataListener: GetDataListener<Lcee<ProductListBean>>?=null

        // These fourteen arguments are positional and must follow the service's getProductList
        // parameter order, as the all-String overload above does. A swapped pair such as minPrice
        // and maxPrice would still compile, because the values share one type.
        mZfcApiService.getProductList(params.page,params.size,params.categoryId,
            params.frontCategoryId,params.productId,params.couponId,
            params.brandId,params.seriesId,params.minPrice,
            params.maxPrice,params.text,params.sort,
            params.order,params.createTime
        )
            .compose(RxSchedulers.ioMain())
            .subscribe(ProductParamListObserver(newDataListener,getDataListener))
    }

    override fun getProductListWasGlob(
        params:ProductParamBean,
        getDataListener: GetDataListener<Lcee<ProductListBean>>
    ) {
        var newDataListener:GetDataListener<Lcee<ProductListBean>>?= null
        // The first fourteen arguments are the same fields in the same order as getProductList.
        // params.source is added as the fifteenth.
        mZfcApiService.getProductListWasGlob(params.page,params.size,params.categoryId,
            params.frontCategoryId,params.productId,params.couponId,
            params.brandId,params.seriesId,params.minPrice,
            params.maxPrice,params.text,params.sort,
            params.order,params.createTime,params.source
        ).compose(RxSchedulers.ioMain())
            .subscribe(ProductListWasGlobObserver(newDataListener,getDataListener))
    }

    override fun getProductSku(
        productId: String,
        getDataListener: GetDataListener<Lcee<PropertyBean>>
    ) {
        var newDataListener:GetDataListener<Lcee<PropertyBean>>?=null
        mZfcApiService.getProductSku(productId)
            .compose(RxSchedulers.ioMain())
            .subscribe(ProductSkuObserver(newDataListener ,getDataListener))
    }


    /**
     * Property initializers run in declaration order during construction, so this service is only
     * set once the constructor finishes. Using it from an init block or from a property
     * initializer placed above this one would reach it before it is assigned. Both services are
     * created from the same Retrofit instance, so they share its base URL, client and converters.
     */
    private var mZfcApiService: ZfcApiService =defaulRetrofit .create(ZfcApiService::class.java)
    private var apiService:ApiService=defaulRetrofit.create(ApiService::class.java)
}
