/*
 * Lists the shipments of one order, one row per ExpressBean, from a list passed in the
 * "expressBean" extra. Each row shows the carrier and tracking number, plus a text line. That line
 * is the first tracking entry's context, or the bean's message when there are no entries. A
 * coloured status tag is chosen by the state code, and unknown states hide the tag and the check
 * view. Tapping a row that has tracking entries opens LogisticsInfoActivity with that single bean;
 * tapping a row without entries does nothing.
 */
package com.galvania.ui.me.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.ExpressBean
import java.io.Serializable

class LogisticsListActivity : NewBaseActivity() {

    /**
     * Shared by the adapter and the click handler. The handler reads it by position, which matches
     * the rows because the adapter was built on this same list instance.
     */
    val expressBeanList = arrayListOf<ExpressBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_logistics_list_layout)

        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        mToolbar.setTitle("")
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (findViewById<View>(R.id.toolbar) as Toolbar).setNavigationOnClickListener { finish() }

        // The caller must put a serializable list of ExpressBean under "expressBean". If the extra
        // is missing, this cast throws, and element types are not checked here.
        expressBeanList.addAll(intent.getSerializableExtra("expressBean") as List<ExpressBean>)

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = object :
            BaseQuickAdapter<ExpressBean, BaseViewHolder>(R.layout.item_logistics_list_layout, expressBeanList) {
            override fun convert(holder: BaseViewHolder, item: ExpressBean) {
                val status_tag = holder.getView<TextView>(R.id.status_tag)
                // A null tracking list is treated as empty, so the row falls back to the bean's
                // message.
                val list = item.list ?: arrayListOf()
                val content = if (list.isNotEmpty()) {
                    list[0].context
                } else {
                    item.message
                }
                holder.setText(R.id.logistics_number, "${item.logistics}:${item.logisticsNumber}")
                    .setText(com.minminaya.R.id.content, content)
                // Rows are recycled, and the else branch below hides the tag and check view. Both
                // are therefore made visible again on every bind, before the state is applied.
                status_tag.visibility = View.VISIBLE
                holder.getView<View>(R.id.check).visibility = View.VISIBLE
                // State is a string code matched exactly, so "8", "9", null or any other value
                // reaches the else branch. Known codes fall into four styles: "0" and "5" use
                // color_00b4e5 on bg_e5f9ff_corner10, and "1" uses color_ff6619 on
                // bg_ffeee55_corner10. "3" uses color_00b277 on bg_e5fff7_corner10, and all
                // remaining codes use app_main_na_color on bg_ffe5ea_corner10.
                when (item.state) {
                    "0" -> {//运输中
                        status_tag.text = "运输中"
                        status_tag.setTextColor(context.resources.getColor(R.color.color_00b4e5))
                        status_tag.setBackgroundResource(R.drawable.bg_e5f9ff_corner10)
                    }
                    "1" -> {//已发货
                        status_tag.text = "已发货"
                        status_tag.setTextColor(context.resources.getColor(R.color.color_ff6619))
                        status_tag.setBackgroundResource(R.drawable.bg_ffeee55_corner10)
                    }
                    "2" -> {//售后中
                        status_tag.text = "售后中"
                        status_tag.setTextColor(context.resources.getColor(R.color.app_main_na_color))
                        status_tag.setBackgroundResource(R.drawable.bg_ffe5ea_corner10)
                    }
                    "3" -> {//已签收
                        status_tag.text = "已签收"
                        status_tag.setTextColor(context.resources.getColor(R.color.color_00b277))
                        status_tag.setBackgroundResource(R.drawable.bg_e5fff7_corner10)
                    }
                    "4" -> {//已退签
                        status_tag.text = "已退签"
                        status_tag.setTextColor(context.resources.getColor(R.color.app_main_na_color))
                        status_tag.setBackgroundResource(R.drawable.bg_ffe5ea_corner10)
                    }
                    "5" -> {//派件中
                        status_tag.text = "派件中"
                        status_tag.setTextColor(context.resources.getColor(R.color.color_00b4e5))
                        status_tag.setBackgroundResource(R.drawable.bg_e5f9ff_corner10)
                    }
                    "6" -> {//退回
                        status_tag.text = "退回"
                        status_tag.setTextColor(context.resources.getColor(R.color.app_main_na_color))
                        status_tag.setBackgroundResource(R.drawable.bg_ffe5ea_corner10)
                    }
                    "7" -> {//转单
                        status_tag.text = "转单"
                        status_tag.setTextColor(context.resources.getColor(R.color.app_main_na_color))
                        status_tag.setBackgroundResource(R.drawable.bg_ffe5ea_corner10)
                    }
                    "10" -> {//待清关
                        status_tag.text = "待清关"
                        status_tag.setTextColor(context.resources.getColor(R.color.app_main_na_color))
                        status_tag.setBackgroundResource(R.drawable.bg_ffe5ea_corner10)
                    }
                    "11" -> {//清关中
                        status_tag.text = "清关中"
                        status_tag.setTextColor(context.resources.getColor(R.color.app_main_na_color))
                        status_tag.setBackgroundResource(R.drawable.bg_ffe5ea_corner10)
                    }
                    "12" -> {//已清关
                        status_tag.text = "已清关"
                        status_tag.setTextColor(context.resources.getColor(R.color.app_main_na_color))
                        status_tag.setBackgroundResource(R.drawable.bg_ffe5ea_corner10)
                    }
                    "13" -> {//清关异常
                        status_tag.text = "清关异常"
                        status_tag.setTextColor(context.resources.getColor(R.color.app_main_na_color))
                        status_tag.setBackgroundResource(R.drawable.bg_ffe5ea_corner10)
                    }
                    "14" -> {//收件人拒签
                        status_tag.text = "收件人拒签"
                        status_tag.setTextColor(context.resources.getColor(R.color.app_main_na_color))
                        status_tag.setBackgroundResource(R.drawable.bg_ffe5ea_corner10)
                    }
                    else -> {
                        status_tag.visibility = View.GONE
                        holder.getView<View>(R.id.check).visibility = View.GONE

                    }
                }
            }
        }
        // Only rows with at least one tracking entry open the detail screen, so
        // LogisticsInfoActivity always receives a bean whose list is non-empty. The tapped bean
        // travels in the intent as Serializable under the same "expressBean" key.
        adapter.setOnItemClickListener { _adapter, view, position ->
            val list = expressBeanList[position].list ?: arrayListOf()
            if (list.isNotEmpty()) {
                startActivity(
                    Intent(
                        recyclerView.context,
                        LogisticsInfoActivity::class.java
                    ).putExtra("expressBean", expressBeanList[position] as Serializable))
            }
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

}
