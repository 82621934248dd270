/*
 * A screen that loads a pick-up order by the code passed in the intent and lets the user confirm
 * it. onCreate reads "pickUpCode", attaches observers to two view-model LiveData streams, and then
 * requests the order. The commit button later sends the same code for confirmation. Both observers
 * show the loading indicator while the status is Loading and hide it on any other status. Order
 * data fills the header texts and the recycler list. An order error hides the order views and
 * shows a tip instead. A confirmation succeeds by showing a toast and closing the screen, or fails
 * by showing a one-button dialog.
 */
package com.galvania.ui

import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.AppliedStroreBean
import com.galvania.model.bean.AppliedStroreListBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status
import com.galvania.tools.MyImageLoader
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.AppliedStroreOrderListViewModel
import com.galvania.widget.CommMestTipDialogAlone
import kotlinx.android.synthetic.main.activity_applied_strore_order_list.*

class AppliedStroreOrderList:NewBaseActivity() {

    private lateinit var viewModel: AppliedStroreOrderListViewModel
    // Backing list handed to the adapter by reference, so rows change only by mutating this list
    // and then notifying the adapter.
    private val appliedStroreBeanlist = ArrayList<AppliedStroreBean>()
    var pickUpCode = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_applied_strore_order_list)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        viewModel = ViewModelProviders.of(this).get(AppliedStroreOrderListViewModel::class.java)
        viewModel.setMContext(this)
        // The same code is used for both the load request and the confirm request.
        pickUpCode = intent.getStringExtra("pickUpCode")
        // Each row binds the product name and SKU, the price with a currency prefix, the count
        // with an "X" prefix, and the product image.
        val mAdapter = object : BaseQuickAdapter<AppliedStroreBean,BaseViewHolder>(R.layout.item_applied_strore_order_layout,appliedStroreBeanlist){
            override  fun convert(helper: BaseViewHolder, item: AppliedStroreBean) {
                helper.setText(R.id.item_child_shop_name,item.productName)
                        .setText(R.id.item_child_shop_specifications,item.productSku)
                        .setText(R.id.item_child_shop_price,"￥"+item.price)
                        .setText(R.id.item_child_shop_numb,"X"+item.productCount)
                MyImageLoader.get().displayImage(this@AppliedStroreOrderList,item.productImg,helper.getView(R.id.item_child_shop_image))
            }
        }
        viewModel.appliedStroreListBeans.observe(this,object : Observer<Lcee<AppliedStroreListBean>>{
            override fun onChanged(lcee: Lcee<AppliedStroreListBean>) {
                // Returning on Loading means the data and error branches run only for finished
                // emissions.
                if (lcee.status == Status.Loading) {
                    showLoading()
                    return
                }else{
                    dismissLoading()
                }
                // Non-null data is treated as a loaded order, which reveals the order views and
                // hides the tip.
                if (lcee.data != null){
                    jurisdiction_tip.visibility = View.GONE
                    scrollView_applied.visibility = View.VISIBLE
                    cancel_applied.visibility = View.VISIBLE
                    commit_applied.visibility = View.VISIBLE
                    val data = lcee.data!!
                    // The HTML markup colours only the order count in #FF3355. For example,
                    // orderCount 3 and totalAmount 59.9 render the 3 in that colour inside the
                    // sentence.
                    val str = "共<font color='#FF3355'>${data.orderCount}</font>件商品，共计${data.totalAmount}元"
                            total_describe.text = Html.fromHtml(str)
                    storeName.text = "提货门店：" + data.storeName
                    storeAddr.text = "门店地址：" + data.storeAddr
                    storePhone.text = "联系电话：" + data.storePhone
                    pickUpUser.text = "提货人：" + data.pickUpUser
                    pickUpPhone.text = "手机号码：" + data.pickUpPhone
                    orderNum.text = "订单号：" + data.orderNum
                    // When itemArray is null, the rows from an earlier emission stay on screen.
                    if (data.itemArray != null){
                        // The list is cleared before items are added, so each emission
                        // carrying data replaces the rows already shown.
                        appliedStroreBeanlist.clear()
                        appliedStroreBeanlist.addAll(data.itemArray)
                        mAdapter.notifyDataSetChanged()
                    }
                }else{
                    // An emission with neither data nor error leaves the screen unchanged.
                    if (lcee.error == null) return
                    scrollView_applied.visibility = View.GONE
                    cancel_applied.visibility = View.GONE
                    commit_applied.visibility = View.GONE
                    jurisdiction_tip.visibility = View.VISIBLE
                    // Code 100013 gets a fixed no-permission message and skips the generic
                    // handling. Any other code goes to RequestErrorUtils, with 0 passed when the
                    // code is null, and the tip shows the server's error text.
                    if (lcee.code !=null && lcee.code==100013){
                        jurisdiction_tip.text = "您没有操作权限~"
                    }else{
                        RequestErrorUtils.disposeError(this@AppliedStroreOrderList,lcee.code?:0,lcee.error)
                        jurisdiction_tip.text = lcee.error
                    }


                }


            }

        })
        // Observes the result of the confirm request triggered by the commit button.
        viewModel.aoopliedCodeBen.observe(this,object : Observer<Lcee<Any>>{
            override fun onChanged(lcee: Lcee<Any>) {
                if (lcee.status == Status.Loading) {
                    showLoading()
                    return
                }else{
                    dismissLoading()
                }
                // Any non-null payload counts as success, whatever its content.
                if (lcee.data != null){
                    ToastUtil.showShort(this@AppliedStroreOrderList,"核销成功~")
                    finish()
                }else{
                    if (lcee.error == null)return
                    // The dialog is held in a variable so that its own confirm listener can
                    // dismiss it.
                    var alone = CommMestTipDialogAlone(this@AppliedStroreOrderList).setTitle("温馨提示").setDescribe(lcee.error!!)
                    alone.setmListener(object : CommMestTipDialogAlone.ConfirmListener{
                        override fun onClickConfirm() {
                            alone.dismiss()
                        }
                    }).show()
                }

            }

        })
        // The order load starts only after both observers are registered.
        viewModel.appliedStoreCode(pickUpCode)
        recyclerView_applied!!.setAdapter(mAdapter)
        recyclerView_applied!!.setLayoutManager(LinearLayoutManager(this@AppliedStroreOrderList!!))
        cancel_applied.setOnClickListener {
            finish()
        }
        // Confirmation reuses the code from the intent; its outcome arrives through the
        // aoopliedCodeBen observer.
        commit_applied.setOnClickListener {
            viewModel.appliedCode(pickUpCode)
        }
    }
}
