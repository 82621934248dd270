/*
 * Shows a new-user offer screen: a coupon gift section above a paged product list, both in one
 * RecyclerView joined by a ConcatAdapter. The view model runs the network calls, and this activity
 * observes three LiveData streams: coupon claim results, coupon data and product pages. Coupon and
 * product requests are sent on start, on pull-to-refresh and after each login event. Load-more
 * only requests the next product page. The currenPage counter moves forward on load-more and back
 * when a later page fails.
 */
package com.galvania.ui.shopmall

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.galvania.R
import com.galvania.adapter.NewUserEnjoyGitfAdapter
import com.galvania.adapter.NewUserEnjoyGoodsAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.NewCouponBean
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.LoginEvent
import com.galvania.tools.AppTools
import com.galvania.tools.clickDelay
import com.galvania.ui.MainActivity
import com.galvania.ui.comm.LoginActivity
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.NewUserEnjoyViewModel
import kotlinx.android.synthetic.main.activity_new_user_enjoy.*

class NewUserEnjoyActivity : NewBaseActivity() {
    // The gift adapter holds this same list object, so the observer changes its contents in place
    // and then notifies the adapter.
    private var concopList: ArrayList<NewCouponBean> = ArrayList()
    // Only index 0 is ever read or written; the outer list is what the goods adapter is given.
    private var productList: ArrayList<ArrayList<ProductBean>> = ArrayList()
    // Sent as a string to getNewProduct. Zero means the product list is replaced, while a higher
    // page is appended.
    private var currenPage = 0
    private lateinit var newUserEnjoyViewMode: NewUserEnjoyViewModel

    // Handed to the gift adapter as its claim callback. The claim result comes back through the
    // getCoupons LiveData observed in onCreate, not from this lambda.
    var getcoupons: () -> Unit = {
        //领取优惠券
        if (AppTools.isLogin(this@NewUserEnjoyActivity)) {
            newUserEnjoyViewMode.getCoupons()
        } else {
            ToastUtil.showShort(this@NewUserEnjoyActivity, "需要登录才能领取")
            startActivity(
                Intent(
                    this@NewUserEnjoyActivity,
                    LoginActivity::class.java
                )
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_user_enjoy)
        //toolbar设置
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle("")
        setSupportActionBar(toolbar)
        //返回首页
        val toHome = findViewById<TextView>(R.id.to_home)
        toHome.clickDelay {
            startActivity(
                Intent(
                    this@NewUserEnjoyActivity,
                    MainActivity::class.java
                ).putExtra("pageName", "main")
            )

        }
        newUserEnjoyViewMode = ViewModelProviders.of(this).get(
            NewUserEnjoyViewModel::class.java
        )
        val conn = this
        // Set again by both LoginEvent observers, so the view model gets the context again after a
        // login.
        newUserEnjoyViewMode.setMContext(conn)
        // This observer only resets the context; the observer registered below also reloads data,
        // and both run on each LoginEvent.
        LiveEventBus.get(LoginEvent::class.java).observe(this, Observer {
            newUserEnjoyViewMode.setMContext(conn)
        })
        //普通适配器
        val giftflatAdapter = NewUserEnjoyGitfAdapter(concopList, getcoupons)
        //复杂适配器
        productList.add(ArrayList())
        // The empty inner list added just above must exist before products arrive, because the
        // product observer indexes productList[0] directly.
        val goodsAdapter = NewUserEnjoyGoodsAdapter(productList)
        Log.i("xiao", "数组的长度" + productList.size)
        //简单设置多套布局
        val concatAldapter = ConcatAdapter()
        // Adding order sets section order, so coupon rows come before product rows.
        concatAldapter.addAdapter(giftflatAdapter)
        concatAldapter.addAdapter(goodsAdapter)
        //绑定适配器
        val recyclerView: RecyclerView =
            findViewById<RecyclerView>(R.id.recyview)
        recyclerView.adapter = concatAldapter
        recyclerView.layoutManager = LinearLayoutManager(conn)
        //观察领取优惠券
        newUserEnjoyViewMode.getCoupons.observe(this, Observer {
            // Non-null data counts as a successful claim, and the coupon is then re-fetched.
            // Otherwise the error is shown and a missing code is passed on as 0.
            if (it.data != null) {
                ToastUtil.showShort(this@NewUserEnjoyActivity, "领取成功")
                newUserEnjoyViewMode.getNewCoupon()
            } else {
                ToastUtil.showShort(this@NewUserEnjoyActivity, it.error)
                RequestErrorUtils.disposeError(this@NewUserEnjoyActivity, it.code ?: 0)
            }
        })
        //观察优惠券
        newUserEnjoyViewMode.newCouponBeanData.observe(this, Observer {
            // Any status other than Loading is treated as finished and hides the loading
            // indicator.
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (it.data != null) {
                    // The coupon list holds a single bean, so it is replaced on every response.
                    concopList.clear()
                    concopList.add(it.data)
                    giftflatAdapter.notifyDataSetChanged()
                } else {
                    ToastUtil.showShort(this@NewUserEnjoyActivity, it.error)
                    RequestErrorUtils.disposeError(this@NewUserEnjoyActivity, it.code ?: 0)
                }
                // Both are finished because this response may come from either a pull-down or a
                // pull-up gesture.
                refresh_layout.finishRefresh()
                refresh_layout.finishLoadMore()
            }

        })
        newUserEnjoyViewMode.newProductData
            .observe(this, Observer { pList ->
                if (pList.data != null) {
                    // For example, page 0 with 10 items gives 10 rows; a load-more page 1 with 10
                    // more gives 20.
                    if (currenPage == 0) {
                        productList[0].clear()
                    }
                    productList[0].addAll(pList.data)
                    goodsAdapter.notifyDataSetChanged()
                } else if (pList.status != Status.Loading && currenPage > 0) {
                    currenPage--
                }
                refresh_layout.finishRefresh()
                refresh_layout.finishLoadMore()
            })

        LiveEventBus.get(LoginEvent::class.java).observe(this, Observer {
            //登录成功后刷新列表
            currenPage = 0
            newUserEnjoyViewMode.setMContext(this)
            newUserEnjoyViewMode.getNewCoupon()
            newUserEnjoyViewMode.getNewProduct(currenPage.toString())
        })
        //开始请求网络
        newUserEnjoyViewMode.getNewCoupon()
        newUserEnjoyViewMode.getNewProduct(
            currenPage.toString()
        )

        //下拉刷新
        refresh_layout.setOnRefreshListener {
            // Resetting first makes the product response replace the list; the coupon is
            // re-fetched as well.
            currenPage = 0
            newUserEnjoyViewMode.getNewCoupon()
            newUserEnjoyViewMode.getNewProduct(
                currenPage.toString()
            )
        }
        refresh_layout.setOnLoadMoreListener {
            // The page is rolled back if the request fails, so the next pull-up asks for it again.
            currenPage++
            newUserEnjoyViewMode.getNewProduct(
                currenPage.toString()
            )
        }
    }

    // Only calls the superclass; the LiveData and LiveEventBus observers were registered with this
    // activity as lifecycle owner.
    override fun onDestroy() {
        super.onDestroy()
    }
}
