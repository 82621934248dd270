/*
 * Renders each bargain group as a titled card with a countdown and a two-column nested grid of its
 * goods. Tapping a nested item opens the goods detail screen. The countdown deadline comes from
 * the first goods entry, and a group with no entries stops the countdown and shows all zeros.
 */
package com.galvania.adapter

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.BargainBean
import com.galvania.model.bean.Bargin
import com.galvania.tools.AppTools
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.widget.MyCountdownView

class TimeLimitDicountAdapter(datas: MutableList<BargainBean>) :
    BaseQuickAdapter<BargainBean, BaseViewHolder>(R.layout.item_limit_dicount_layout, datas) {

    override fun convert(helper: BaseViewHolder, item: BargainBean) {
        val datas = ArrayList<Bargin>()
        // The nested adapter gets a fresh copy rather than item.list itself, and a null list
        // becomes an empty grid.
        datas.addAll(item.list ?: ArrayList())

        val adapter = LimitRcyAdapter(datas)

        val countDown = helper.getView<MyCountdownView>(R.id.count_down)

        val currentDate = System.currentTimeMillis()
        // Only the first entry's end date sets the deadline, so all goods in one group share a
        // single countdown.
        datas.firstOrNull()?.let { countDown.start(AppTools.formatTime(it.endDateStr) - currentDate) }
            ?: run { countDown.stop(); countDown.allShowZero() }

        helper.setText(R.id.title, item.bargainName)

        val rcy = helper.getView<RecyclerView>(R.id.limit_items_rcy)
        rcy.adapter = adapter
        rcy.layoutManager = GridLayoutManager(rcy.context, 2)

        // The product id is read from item.list at the tapped position, which lines up with the
        // copied list's order, and type is always passed as the string 0.
        adapter.setOnItemClickListener { adapter, view, position ->
            context.startActivity(
                Intent(
                    context,
                    GoodsDetailMallActivity::class.java
                )
                    .putExtra("productId", item.list!![position].id.toString())
                    .putExtra("type","0")
            )
        }
    }
}
