/*
 * Shows coupons that can be collected in a paged list with pull-to-refresh and an image header.
 * CollectcouponViewModel publishes page results and claim results through LiveData. Page 0
 * replaces the shared list and switches between the list and the empty view, later pages append,
 * and a successful claim marks one row as received. receiveCoupon is given to the adapter so that
 * a row can start a claim.
 */
package com.galvania.ui.shopmall

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvania.R
import com.galvania.adapter.CollectCouponsAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.CollectcouponBean
import com.galvania.model.bean.Status
import com.galvania.tools.Constant
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.CollectcouponViewModel
import kotlinx.android.synthetic.main.activity_collect_coupons.*

class CollectCouponsActivity : NewBaseActivity() {
    private var collectcouponviewmodel: CollectcouponViewModel? = null

    // Page index sent to getCollectCoupons as a string. A value of 0 marks a refresh, so the
    // observer replaces the list instead of appending.
    private var currenPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collect_coupons)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // The same list backs the adapter and is changed in place by both observers before
        // notifyDataSetChanged.
        val list = ArrayList<CollectcouponBean>()

        val adapter = CollectCouponsAdapter(list, receiveCoupon)
        recyview.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@CollectCouponsActivity)
        }
        val header = ImageView(this)
        header.layoutParams =
                RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                )
        header.setBackgroundColor(header.resources.getColor(R.color.color_white))
        header.setImageResource(R.mipmap.icons_coup_center_back)
        adapter.addHeaderView(header)
        collectcouponviewmodel = ViewModelProviders.of(this@CollectCouponsActivity)
                .get(CollectcouponViewModel::class.java)
        // The view model takes the token stored under accessToken, or an empty string when none is
        // saved, before the first request.
        collectcouponviewmodel!!.token = SPutils.get(this, "accessToken", "").toString()
        collectcouponviewmodel!!.collectcouponBeans.observe(this@CollectCouponsActivity, Observer {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (it.data != null) {
                    // Page 0 clears the list first, and an empty first page shows empty_view in
                    // place of the list.
                    if (currenPage == 0) {
                        list.clear()
                        if (it.data!!.isEmpty()){
                            findViewById<ImageView>(R.id.empty_view).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.recyview).visibility = View.GONE
                        }else{
                            findViewById<ImageView>(R.id.empty_view).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.recyview).visibility = View.VISIBLE
                        }
                    }else{
                        // An empty later page only shows a toast; currenPage stays on that page,
                        // so the next load-more asks for the one after it.
                        if (it.data!!.isEmpty())
                        ToastUtil.showShort(this@CollectCouponsActivity,"没有更多的优惠券了~")
                    }
                    list.addAll(it.data!!)
                } else {
                    if (it.code == Constant.INFOISEMTY_ERROR_CODE) {
                        ToastUtil.showShort(this@CollectCouponsActivity,"没有更多的优惠券了~")
                    } else {
                        // For any error other than INFOISEMTY_ERROR_CODE the counter steps back,
                        // so a failed page 3 leaves currenPage at 2 and the next load-more asks
                        // for page 3 again. The guard keeps it at 0 or above.
                        if (currenPage > 0) currenPage--
                        ToastUtil.showShort(this@CollectCouponsActivity,it.error)
                        RequestErrorUtils.disposeError(this@CollectCouponsActivity, it.code ?: 0)
                    }
                }
                // Both indicators are stopped, whichever gesture started the request.
                refresh_layout.finishRefresh()
                refresh_layout.finishLoadMore()
                adapter.notifyDataSetChanged()
            }
        })
        collectcouponviewmodel!!.receivecouponStatu.observe(this@CollectCouponsActivity, Observer {
            if (it.data!=null){
                ToastUtil.showShort(this@CollectCouponsActivity,"领取成功")
                // data is used as an index into list, and that coupon's receiveStatus is set to 1
                // before the rows are redrawn.
                list[it.data!!].apply { this.receiveStatus = 1 }
                adapter.notifyDataSetChanged()
            }else{
                ToastUtil.showShort(this@CollectCouponsActivity,it.error)
            }
        })
        collectcouponviewmodel!!.getCollectCoupons(currenPage.toString())

        refresh_layout.setOnRefreshListener{
            currenPage  = 0
            collectcouponviewmodel!!.getCollectCoupons(currenPage.toString())
        }
        refresh_layout.setOnLoadMoreListener {
            currenPage++
            collectcouponviewmodel!!.getCollectCoupons(currenPage.toString())
        }
    }

    // Given to the adapter, which calls it with a coupon id and an index; the view model sends the
    // claim.
    var receiveCoupon : (String,Int)->Unit = { couponId,i->
        collectcouponviewmodel!!.receiveCoupon(couponId,i)
    }
}
