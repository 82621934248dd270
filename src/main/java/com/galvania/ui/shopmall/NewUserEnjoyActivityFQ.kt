/*
 * Shows one scrolling list with coupon rows first and new-user product rows after them, both
 * filled from NewUserEnjoyViewModel. onCreate builds the adapters and registers observers on the
 * view model's LiveData, then requests coupons and page 0 of products. Refresh and login events
 * reset currenPage to 0 and reload both lists, while load-more raises the page and fetches only
 * products. The observers read currenPage to choose between replacing a list (page 0) and
 * appending to it. A coupon tap goes through getcoupons, and the later receiveCouponBean result
 * marks the claimed zone as received before redrawing.
 */
package com.galvania.ui.shopmall

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.R
import com.galvania.adapter.NewUserEnjoyGitfAdapterFQ
import com.galvania.adapter.NewUserEnjoyGoodsAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.NewCouponBean
import com.galvania.model.bean.NewZone
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.LoginEvent
import com.galvania.tools.AppTools
import com.galvania.ui.comm.LoginActivity
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.NewUserEnjoyViewModel

/**
 * @ describe   :  新人专享的活动界面
 */
class NewUserEnjoyActivityFQ:NewBaseActivity() {

    private lateinit var  newUserEnjoyViewMode: NewUserEnjoyViewModel

    private  var concopList=ArrayList<NewCouponBean>()

    private var productList=ArrayList<ArrayList<ProductBean>>()

    /**
     * Sent as a string to getNewProduct. For example, after two load-mores it is 2, so the
     * products of page 2 are appended rather than replacing the list.
     */
    private  var currenPage=0
    /**
     * Passed to the coupon adapter, which supplies couponId, postion and index. The claim is sent
     * only when logged in; otherwise the user is sent to LoginActivity and the claim is not
     * retried afterwards.
     */
    var getcoupons={
        couponId:String,postion:Int,index:Int->

        if (AppTools.isLogin(this)){
            newUserEnjoyViewMode.receiveCoupon(couponId,postion,index)
        }else{

            ToastUtil.showShort(this,"需要登录才能领取")

            startActivity(Intent(this,LoginActivity::class.java))
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_new_user_enjoy)

        findViewById<Toolbar>(R.id.toolbar).title=""
        this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))


        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }


        // The view model must exist before the observers below are registered and before any load
        // is requested; mContext is set to this activity again on each LoginEvent.
        newUserEnjoyViewMode=ViewModelProviders.of(this).get(NewUserEnjoyViewModel::class.java)
        newUserEnjoyViewMode.mContext=this

        LiveEventBus.get(LoginEvent::class.java).observe(this, Observer{
            newUserEnjoyViewMode.mContext=this
        })
        var giftadapter=NewUserEnjoyGitfAdapterFQ(concopList,getcoupons)



        // Seeds the inner list so that productList[0] exists before the first product response is
        // cleared into or appended to.
        productList.add(ArrayList<ProductBean>() )

        var goodadapter=NewUserEnjoyGoodsAdapter(productList)
        Log.i("xiao","数组的长度"+productList.size)

        var concatApap= ConcatAdapter()
        concatApap.addAdapter(giftadapter)
        concatApap.addAdapter(goodadapter)

        findViewById<RecyclerView>(R.id.recyview).adapter=concatApap
        findViewById<RecyclerView>(R.id.recyview).layoutManager=LinearLayoutManager(this)


        // On success the coupons are fetched again to show their new state; on failure a null code
        // is passed to disposeError as 0.
        newUserEnjoyViewMode.getCoupons.observe(this, Observer{

            if (it.data!=null){
                ToastUtil.showShort(this,"领取成功")

                newUserEnjoyViewMode.getNewCoupon()

            }else{

                ToastUtil.showShort(this,it.error)
                RequestErrorUtils.disposeError(this,it.code ?: 0)

            }
        })

        newUserEnjoyViewMode.newCouponBeanData.observe(this, Observer{

            // The early return keeps the refresh indicators running until a result other than
            // Loading arrives.
            if (it.status== Status.Loading){
                showLoading()
                return@Observer
            }else{
                dismissLoading()
            }

            if (it.data!=null){
              // Each response adds a single NewCouponBean, so on page 0 concopList ends up holding
              // only the latest bean.
              if (currenPage==0){
                  concopList.clear()
              }
                concopList.add(it.data)

                giftadapter.notifyDataSetChanged()

            }else{

                ToastUtil.showShort(this,it.error)
                RequestErrorUtils.disposeError(this,it.code ?: 0)                }

            // Both indicators are finished whichever gesture started the request.
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()

            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        })

        newUserEnjoyViewMode.newProductData.observe(this, Observer{

            // A response with null data leaves the products unchanged and shows no message.
            if (it.data!=null){
                    if (currenPage==0){
                        productList[0].clear()
                    }
                productList[0].addAll(it.data)
                goodadapter.notifyDataSetChanged()
            }
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()

            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        })

        newUserEnjoyViewMode.receiveCouponBean.observe(this, Observer{

            if (it.data!=null){




                ToastUtil.showShort(this,"领取成功~")
                var zoneList=concopList.get(0).newZoneList
                if (zoneList==null){
                    zoneList=ArrayList<NewZone>()
                }

                // The zone count picks the index to mark. With one zone it is zone 0, and the
                // single coupon's views are greyed directly. With two to four zones it is postion.
                // With more than four it is postion*2+index-1; for example, postion 1 and index 2
                // gives zone 3.
                if (zoneList.size==1){
                    //领取成功后 修改领取状态 这里点开的是一张优惠券
                    zoneList.get(0).receiveStatus=1
                    //模拟修改优惠券的状态
                    findViewById<RelativeLayout>(R.id.coupon_one).setBackgroundResource(R.mipmap.icons_special_bg_coun_n)
                    findViewById<TextView>(R.id.price).setTextColor(resources.getColor(R.color.gray))
                    findViewById<TextView>(R.id.descris).setTextColor(resources.getColor(R.color.gray))
                    findViewById<TextView>(R.id.name).setTextColor(resources.getColor(R.color.gray))

                }else if (zoneList.size==2 || zoneList.size==4){

                    // The nested coupon_recyview adapter may be null, so the notify call below is
                    // null-safe.
                    zoneList.get(it.data.postion).receiveStatus=1

                    //这里数量可能是 2张 或者四张  认为是两张
                    if (findViewById<RecyclerView>(R.id.coupon_recyview).adapter==null){
                        Log.i("xiao","adapter为空")
                    }
                    findViewById<RecyclerView>(R.id.coupon_recyview).adapter?.notifyDataSetChanged()



                }else if (zoneList.size==3){
                    zoneList.get(it.data.postion).receiveStatus=1
                    findViewById<RecyclerView>(R.id.coupon_recyview).adapter?.notifyDataSetChanged()

                }else if (zoneList.size>4){
                    /**
                     * 大于四张
                     */
                    zoneList.get(it.data.postion*2+it.data.index-1).receiveStatus=1

                }

            }else{
                RequestErrorUtils.disposeError(this,it.code ?: 0)

                ToastUtil.showShort(this,it.error)
            }


            // This runs after both success and failure, so the gift rows are always redrawn from
            // the current zone states.
            giftadapter.notifyDataSetChanged()

        })



        // After login, the page is reset so that both responses replace the lists instead of
        // appending to them.
        LiveEventBus.get(LoginEvent::class.java).observe(this, Observer{
            currenPage=0
            newUserEnjoyViewMode.mContext=this
            newUserEnjoyViewMode.   getNewCoupon()

            newUserEnjoyViewMode.   getNewProduct(currenPage.toString())


        })



        // These are the first requests; their results arrive through the observers registered
        // above.
        newUserEnjoyViewMode.   getNewCoupon()

        newUserEnjoyViewMode.   getNewProduct(currenPage.toString())




        //刷新相关操作
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {

            currenPage=0
            newUserEnjoyViewMode.   getNewCoupon()

            newUserEnjoyViewMode.   getNewProduct(currenPage.toString())



        }

        // Load-more asks only for the next product page; the coupons are left as they are.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            currenPage++
            newUserEnjoyViewMode.   getNewProduct(currenPage.toString())

        }



    }


    /**
     * The LiveData observers registered with this activity as owner are removed by their
     * lifecycle, so nothing else is released here.
     */
    override fun  onDestroy(){
        super.onDestroy()

    }
}
