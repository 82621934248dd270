/*
 * Shows the outcome of a payment from the values passed in the launching intent, and offers
 * follow-up navigation. onCreate fills the result labels and sets the left button's text, which
 * initClickView's handler later reads to choose where to go. Two ViewModel LiveData streams feed
 * the screen: one appends recommended products to a two-column grid, and the other copies the user
 * profile into SPutils. Observers are registered before both requests are fired at the end of
 * onCreate.
 */
package com.galvania.ui.me.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvania.R
import com.galvania.adapter.ProductListAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.AppTools
import com.galvania.tools.clickDelay
import com.galvania.ui.MainActivity
import com.galvania.ui.me.makeup.UserProOrderActivity
import com.galvania.ui.setupshop.CompleteShopDatumActivity
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.utils.SPutils
import com.galvania.viewmodel.OrderPayResultXViewModel

class OrderPayResultActivityNX : NewBaseActivity() {
    private lateinit var viewModel: OrderPayResultXViewModel
    /**
     * Read from the intent's "orderType" extra (default 0). A value of 1 routes the left button to
     * UserProOrderActivity, any other value routes it to OrderActivityX, and 3 or 4 hides that
     * button.
     */
    private var orderType = 0
    /**
     * Passed unchanged to viewModel.getProductList at the end of onCreate.
     */
    private val paramBean= ProductParamBean("0","20") //会买好物列表
    /**
     * The adapter and the item-click listener share this list, so a clicked position indexes
     * straight into it. It is only ever appended to.
     */
    private val shopListData=ArrayList<ProductBean>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_pay_result_n_x)
        viewModel= ViewModelProviders.of(this).get(OrderPayResultXViewModel::class.java)
        // The ViewModel gets this context only when the user is logged in.
        if (AppTools.isLogin(this))viewModel.setMContext(this)
        // 0 means success. A missing extra also defaults to 0, so it is treated as success.
        val isSuccess = intent.getIntExtra("isSuccess", 0)
        val payType = intent.getStringExtra("payType")
        val money = intent.getStringExtra("money")
        intent.getStringExtra("name")
        orderType = intent.getIntExtra("orderType", 0)
        // Maps payment codes "1", "2" and "5" to their labels. Any other value, or a null one,
        // leaves the layout's own text in place.
        if ("1" == payType) {
            findViewById<TextView>(R.id.result_actual_pay_way).text="支付宝支付"
        } else if ("2" == payType) {
            findViewById<TextView>(R.id.result_actual_pay_way).text="微信支付"
        }else if ("5" == payType) {
            findViewById<TextView>(R.id.result_actual_pay_way).text="余额支付"
        }
        if (orderType==2){
            findViewById<LinearLayout>(R.id.order_linear).visibility=View.VISIBLE

        }else{
            findViewById<LinearLayout>(R.id.order_linear).visibility=View.VISIBLE
            // For order types 3 and 4 the left button is hidden, so its "view order" and "continue
            // payment" actions are unavailable.
            if (orderType==3||orderType==4){
                findViewById<TextView>(R.id.order_pay_left).visibility=View.GONE
            }
        }
        // On success the amount is shown with a yuan sign, e.g. money "12.50" displays as
        // "￥12.50".
        if (isSuccess == 0) {//支付成功
            findViewById<TextView>(R.id.price).text="￥$money"
        } else {
            findViewById<LinearLayout>(R.id.result_actual_pay).visibility=View.GONE
        }

        findViewById<TextView>(R.id.order_pay_result_title).text=if (isSuccess == 0) "支付成功" else "支付失败"
        findViewById<ImageView>(R.id.pay_image).setImageResource(if (isSuccess == 0) R.mipmap.icons_pay_sucess
        else R.mipmap.icons_pay_failed)
        findViewById<TextView>(R.id.pya_decs).text=if (isSuccess == 0) "支付成功" else "支付失败"
        if (isSuccess != 0) {
            findViewById<LinearLayout>(R.id.result_actual_pay).visibility=View.GONE
        }
        if (orderType==6){
            // This label doubles as state: initClickView compares the button text against these
            // exact strings to pick its action.
            findViewById<TextView>(R.id.order_pay_left).text=if (isSuccess == 0)"查看订单" else "继续支付"

        }else{
            findViewById<TextView>(R.id.order_pay_left).text=if (isSuccess == 0)"查看订单" else "继续支付"
        }
        initClickView()
        //会买好物
        val goodsDataAdapter = ProductListAdapter(shopListData)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = goodsDataAdapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 2)
        //会买好物列表
        viewModel.searProductList.observe(this, Observer {
            if (it.data != null) {
                shopListData.addAll(it.data!!.list?: ArrayList())
                goodsDataAdapter.notifyDataSetChanged()
            }else{
                findViewById<RecyclerView>(R.id.recyclerView).visibility=View.GONE
                findViewById<ImageView>(R.id.empty_view).visibility=View.VISIBLE
            }
        })
        // The product id is sent as a string built from the bean at the clicked position, together
        // with type "0".
        goodsDataAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this,GoodsDetailMallActivity::class.java)
                .putExtra("productId","${shopListData[position].id}")
                .putExtra("type","0"))
        }
        //保存用户信息
        viewModel.userInfoData.observe(this, Observer {
            if (it.data != null) {
                AppLifecycleVariable.member = it.data!!.communityRoleId
                SPutils.save(this, "username", it.data!!.phone)
                SPutils.save(this, "communityRoleId", it.data!!.communityRoleId)
                SPutils.save(this, "communityInviteCode", it.data!!.communityInviteCode)
                SPutils.save(this, "newCouponReceivedFlag", it.data!!.isNewCouponReceivedFlag)
                SPutils.save(this, "waitPayCount", it.data!!.waitPayCount)
                SPutils.save(this, "waitReceiveCount", it.data!!.waitReceiveCount)
                SPutils.save(this, "waitCommentCount", it.data!!.waitCommentCount)
                SPutils.save(this, "headImag", it.data!!.avatar)
            }

        })
        // Both requests run after their observers are attached, so the first results reach the
        // handlers above.
        viewModel.getProductList(paramBean)
        viewModel.getUserInfo()

    }
    private fun initClickView(){
        findViewById<TextView>(R.id.order_pay_left).clickDelay {
            // The action is chosen by the button's current text. Unmatched text does nothing.
            if ("继续支付" == findViewById<TextView>(R.id.order_pay_left).text.toString()) {
                if (orderType==1){
                    // Continue payment opens order tab 1, while view order below opens tab 2.
                    startActivity(Intent(this, UserProOrderActivity::class.java).putExtra("currentItem", 1))
                }else{
                    startActivity(Intent(this, OrderActivityX::class.java)
                        .putExtra("currentItem",1)
                        .putExtra("waitPayCount", SPutils[this,"waitPayCount",0] as Int)
                        .putExtra("waitReceiveCount", SPutils[this,"waitReceiveCount",0] as Int)
                        .putExtra("waitCommentCount", SPutils[this,"waitCommentCount",0] as Int))
                }
                // Only the continue-payment path closes this screen. The view-order path leaves it
                // on the back stack.
                finish()
            } else if ("查看订单" == findViewById<TextView>(R.id.order_pay_left).text.toString()) {
                if (orderType==1){
                    startActivity(Intent(this, UserProOrderActivity::class.java).putExtra("currentItem", 2))
                }else{
                    startActivity(Intent(this, OrderActivityX::class.java)
                        .putExtra("currentItem",2)
                        .putExtra("waitPayCount", SPutils[this,"waitPayCount",0] as Int)
                        .putExtra("waitReceiveCount", SPutils[this,"waitReceiveCount",0] as Int)
                        .putExtra("waitCommentCount", SPutils[this,"waitCommentCount",0] as Int))
                }
            } else if ("完善资料" == findViewById<TextView>(R.id.order_pay_left).text.toString()) {
                // Forwards this activity's own "communityRoleId" extra (default 0) together with
                // type 1.
                startActivity(Intent(this, CompleteShopDatumActivity::class.java)
                    .putExtra("communityRoleId", intent.getIntExtra("communityRoleId", 0))
                    .putExtra("type", 1)
                )
            }
        }
        // The right button and the back control both return to MainActivity and close this screen.
        findViewById<TextView>(R.id.order_pay_right).clickDelay {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        findViewById<TextView>(R.id.order_pay_result_back).clickDelay {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
