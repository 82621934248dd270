/*
 * Each section offset is computed from the goods, judge and store heights captured at
 * construction. The toolbar's bottom edge is subtracted so the section lands just below the
 * toolbar. Depending on the tab, the content RecyclerView and the outer NestedScrollView are moved
 * together or only the scroll view is moved.
 */
package com.galvania.ui.shopmall

import android.view.View
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.galvania.R
import com.galvania.adapter.goodsadapter.GoodsDetailTitleAdapter
import com.galvania.utils.DensityUtil

/**
 * 标题栏点击监听，点击之后，Activity 的 isClick 标记为 true
 * 然后将点击选择后的标题置为选中，然后跳转到对应的内容位置
 * 600ms 之后，activity 的 isClick 置为 false
 */
internal class ScrollTitleClickListener(
        val activity: GoodsDetailMallActivity,
        val goodsHeight: Int,
        val judgeHeight: Int,
        val storeViewHeight: Int
) : GoodsDetailTitleAdapter.SpendDetialClickListener {
    override fun onItemClick(view: View, mPosition: Int) {
        activity.isClick = true
        activity.mTitleAdapter.mPosition = mPosition
        activity.mTitleAdapter.notifyDataSetChanged()
        when (mPosition) {
            0 -> {
                activity.findViewById<RecyclerView>(R.id.recyclerView_content)
                        .smoothScrollToPosition(0)
                activity.findViewById<NestedScrollView>(R.id.goods_detail_scrollview)
                        .scrollTo(0, 0)
            }
            1 -> {
                activity.mLayoutManager.scrollToPositionWithOffset(2, 0)
                // Example: with goodsHeight 1200 and a toolbar bottom of 150, the scroll view
                // moves to y 1050.
                activity.findViewById<NestedScrollView>(R.id.goods_detail_scrollview)
                        .scrollTo(0, goodsHeight - activity.findViewById<RelativeLayout>(R.id.rl_toolbar_all).bottom)
            }
            2 -> {
                activity.findViewById<RecyclerView>(R.id.recyclerView_content).smoothScrollToPosition(1)
                // The target sums the three section heights plus a 20dp gap. For example, 1200 +
                // 800 + 300 + 60px at density 3, minus a toolbar bottom of 150, gives y 2210.
                activity.findViewById<NestedScrollView>(R.id.goods_detail_scrollview)
                        .scrollTo(0, judgeHeight + goodsHeight + storeViewHeight + DensityUtil.dip2px(activity, 20f) -
                                activity.findViewById<RelativeLayout>(R.id.rl_toolbar_all).bottom)
            }
            // Uses the same offset as tab 2 but leaves the content RecyclerView where it is.
            3 -> {
                activity.findViewById<NestedScrollView>(R.id.goods_detail_scrollview)
                        .scrollTo(0, judgeHeight + goodsHeight + storeViewHeight + DensityUtil.dip2px(activity, 20f) - activity.findViewById<RelativeLayout>(R.id.rl_toolbar_all).bottom)
            }

        }
        // The reset is posted on the title RecyclerView, so it runs on the UI thread about 600 ms
        // after the tap.
        activity.findViewById<RecyclerView>(R.id.recyclerView_title)
                .postDelayed(ResetClickRunnable(this), 600)
    }
}
