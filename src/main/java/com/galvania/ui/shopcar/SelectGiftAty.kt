/*
 * Shows the gift products of one activity, lets the user tick them within a server-given limit,
 * and submits the choice. onCreate reads any earlier selection and the activity id from the
 * intent, binds an adapter over listData and asks the view model for the list. The gitfListBean
 * observer refills listData and the counters, and the checkbox listener keeps selectedNum in step
 * with each tick. The commit button sends the ticked id and skuId pairs through selectChang. The
 * selectSucceesBean observer turns the reply into selected GiftBeans, posts them as a
 * GiftSelectEvent and closes the screen.
 */
package com.galvania.ui.shopcar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galvania.R
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.bean.ItemsBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.GiftSelectEvent
import com.galvania.mv.GiftBean
import com.galvania.mv.GiftList
import com.galvania.mv.SelectGifbean
import com.galvania.mv.SelectmultiResult
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.SelectGiftViewModel
import kotlinx.android.synthetic.main.activity_select_gift_aty.*

class SelectGiftAty : RegisterLoginEventActivity() {

    // Created in onCreate and also refreshed from inside its own checkbox listener.
    lateinit var adp: BaseQuickAdapter<GiftBean, BaseViewHolder>

    private lateinit var viewModel: SelectGiftViewModel
    private var activityId: Int = 0

    // Gift limit from the server; below 2 the list acts as single choice, from 2 up it allows
    // ticks up to this count.
    var sendItemNum = 0
    // Count shown in both labels and checked by the commit button, which needs at least 1.
    var selectedNum = 0

    // Refilled with the matched items on each load and with the ticked items on each commit.
    var isSelectedGiftBeans = ArrayList<GiftBean>()

    // Earlier selection passed in the intent; when it is not empty it decides which items start
    // ticked.
    private var giftbeans = arrayListOf<ItemsBean>()

    // Rebuilt on each commit and sent to selectChang as JSON.
    private var selectGifs = arrayListOf<SelectGifbean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_gift_aty)

        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // Cleared before adding so the list holds only the intent's items.
        if (intent.getSerializableExtra("giftbeans") != null) {
            giftbeans.clear()
            giftbeans.addAll(
                intent.getSerializableExtra("giftbeans") as List<ItemsBean>
            )
        }

        viewModel = ViewModelProviders.of(this).get(SelectGiftViewModel::class.java)
        viewModel.mContext = this

        activityId = intent.getIntExtra("activityId", 0)

        val listData = arrayListOf<GiftBean>()

        // The adapter shares listData with the observers, so refilling that list and notifying is
        // enough to redraw.
        adp = object : BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.item_select_gift_layout, listData) {
            override fun convert(holder: BaseViewHolder, item: GiftBean) {
                MyImageLoader.get().displayImage(
                    this@SelectGiftAty,
                    item.thumbnail,
                    holder.getView<ImageView>(R.id.goodsIV)
                )
                // Gifts are shown at a buy price of "0.00".
                holder.setText(
                    R.id.goodsNameTV, item!!.name
                )
                    .setText(R.id.buyPriceTV, "0.00")
                    .setText(R.id.marketPriceTV, item!!.marketPrice).setText(
                        R.id.specificationTV, item!!.desc
                    ).setText(R.id.tv_number, "x" + item!!.count)

                val checkBox = holder.getView<CheckBox>(R.id.checkBox)
                // a recycled view still carries the listener of its previous item
                checkBox.setOnCheckedChangeListener(null)
                // isSelected uses 1 for ticked and 0 for not ticked.
                checkBox.isChecked = item.isSelected == 1
                checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    item.isSelected = if (isChecked) 1 else 0
                    if (isChecked) {
                        if (sendItemNum >= 2) {
                            // With sendItemNum 3 and selectedNum 3, a fourth tick shows the toast,
                            // raises the count to 4, and the forced untick below brings it back to
                            // 3.
                            if (selectedNum == sendItemNum) {
                                ToastUtil.showShort("最多只能选择${sendItemNum}件赠品")
                                // unchecking below runs this listener again, which lowers the count
                                selectedNum++
                                checkBox.isChecked = false
                                item.isSelected = 0
                            } else {
                                selectedNum++
                            }
                        } else {
                            // Single choice: every other item is cleared so that only this one
                            // stays ticked and the count is 1.
                            listData.forEach {
                                it.isSelected = 0
                            }
                            item.isSelected = 1
                            selectedNum = 1
                        }
                    } else {
                        if (sendItemNum >= 2) {
                            selectedNum--
                        } else {
                            // Single choice: the count is rebuilt by scanning the list, not by
                            // subtracting.
                            selectedNum = 0
                            listData.forEach {
                                if (it.isSelected == 1) {
                                    selectedNum++
                                }
                            }
                        }

                    }

                    // Both labels read as selected/limit, for example 2/3.
                    findViewById<TextView>(R.id.select_num).text = "已选择${selectedNum}/${sendItemNum}件";
                    findViewById<TextView>(R.id.btn_commit).text = "确定(${selectedNum}/${sendItemNum})"
                    // The redraw waits 100 ms so that it does not run inside the checkbox
                    // callback; in single choice it is also what unticks the item that was ticked
                    // before.
                    findViewById<TextView>(R.id.select_num).postDelayed(
                        {
                            adp.notifyDataSetChanged()
                        }, 100
                    )
                }

            }
        }
        // Tapping a row opens its product detail, passing productId as a string.
        adp.setOnItemClickListener { adapter, view, i ->
            var intent = Intent(this, GoodsDetailMallActivity::class.java)
            intent.putExtra("productId", listData[i].productId.toString())
            startActivity(intent)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adp
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Observing after the request still gets the result, because LiveData hands the latest
        // value to a new observer.
        viewModel.getGiveProducts(activityId)
        viewModel.gitfListBean.observe(this, Observer<Lcee<GiftList>> {
            // While loading, only the spinner is shown and the rest is skipped.
            if (it.status == Status.Loading) {
                showLoading()
                return@Observer
            }
            dismissLoading()
            // Ends a pull-to-refresh if one started this load.
            refresh_layout.finishRefresh()
            if (it.data != null) {
                if (it.data!!.resultList != null && it.data!!.resultList!!.isNotEmpty()) {

                    isSelectedGiftBeans?.clear()

                    listData.clear()
                    listData.addAll(it.data!!.resultList!!)
                    sendItemNum = it.data!!.sendItemNum
                    selectedNum = it.data!!.selectedNum

                    var listDataJson = Gson()?.toJson(listData)

                    var jsonRAM = Gson()?.toJson(giftbeans)
                    Log.i("xiao", "本身数据：" + listDataJson?.toString())
                    Log.i("xiao", "传来数据：" + jsonRAM?.toString())

                    // An intent selection replaces the server's selectedNum, which is then
                    // recounted from the matches below.
                    if (giftbeans?.size > 0) {
                        selectedNum = 0;
                    }

                    // An item is ticked only when both productId and skuId match an intent item; a
                    // pair that appears twice in giftbeans adds 2 to the count.
                    listData.forEach {
                        if (giftbeans?.size > 0) {
                            it.isSelected = 0
                        }
                        giftbeans.forEach { that: ItemsBean ->
                            if (that?.productId == it?.productId && that?.skuId == it?.skuId) {
                                it.isSelected = 1
                                selectedNum++
                                isSelectedGiftBeans?.add(it)
                            }
                        }
                    }

                    adp?.notifyDataSetChanged()


                    // The list shows when there are results, and the empty layout shows otherwise.
                    findViewById<LinearLayout>(R.id.empty_layout).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                }

                // The labels are also updated when the result list is empty.
                findViewById<TextView>(R.id.select_num).text = "已选择${selectedNum}/${sendItemNum}件";
                findViewById<TextView>(R.id.btn_commit).text = "确定(${selectedNum}/${sendItemNum})"
            } else {
                // Null data counts as a failure: the error code, defaulting to 0, is handled, the
                // message is shown and the empty layout is displayed.
                RequestErrorUtils.disposeError(this, it.code ?: 0)
                ToastUtil.showShort(it.error)
                findViewById<LinearLayout>(R.id.empty_layout).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            }

        })

        // Reply to selectChang; each returned entry becomes a ticked GiftBean for the caller.
        viewModel.selectSucceesBean.observe(this, Observer<Lcee<List<SelectmultiResult>>> {
            if (it.data != null) {


                var newlist = arrayListOf<GiftBean>()


                it.data!!.forEach {

                    // Built with isSelected 1 and price "0.00" to match how the list shows gifts.
                    var bean = GiftBean(
                        it?.activityId,
                        it?.caption,
                        it?.id,
                        1,//选中了
                        "0.00",
                        it?.productName,
                        it.count,
                        it?.productId,
                        it?.skuId,
                        it?.thumbnail
                    )

                    newlist?.add(bean)

                }

                //选择后回调
                LiveEventBus.get(
                    GiftSelectEvent::class.java
                )
                    .post(
                        GiftSelectEvent(
                            newlist
                        )
                    )



                // The screen closes only after the event is posted, and it stays open on failure.
                finish()

            } else {
                RequestErrorUtils.disposeError(this, it.code ?: 0)
                ToastUtil.showShort(it.error)
            }

        })



        // Pull-to-refresh reloads the same activity; loading more is turned off.
        refresh_layout.setOnRefreshListener {
            viewModel.getGiveProducts(activityId)
        }
        refresh_layout.setEnableLoadMore(false)


        btn_commit.clickDelay {

            // Blocks a submit that has nothing ticked.
            if (selectedNum < 1) {
                ToastUtil.showShort("至少要选择一件赠品")
                return@clickDelay
            }


            // Both lists are cleared first so that pressing again does not send duplicates.
            selectGifs.clear()
            isSelectedGiftBeans.clear()

            listData.forEach {
                if (it.isSelected == 1) {

                    // Each ticked item is sent as its id and skuId.
                    selectGifs.add(SelectGifbean(it.id, it.skuId))
                    Log.i("xiao", "选择了几件？")

                    isSelectedGiftBeans.add(it)
                }
            }

            var selectchs = Gson().toJson(selectGifs)
            Log.i("xiao", "选中的商品" + Gson()?.toJson(isSelectedGiftBeans))

            //选择需要调用接口
            viewModel.selectChang(
                selectchs
            )

        }


    }

    // Gives the view model this context again and reloads the list for the same activityId.
    override fun loginCallback() {
        viewModel.mContext = this
        viewModel.getGiveProducts(activityId)
    }

}
