/*
 * Handles a tap on a title tab. It sets aty.isClick, highlights the tapped tab and scrolls the
 * content to the matching section, then posts ClickResetRunnable to clear the flag 600 ms later.
 * Section offsets come from the heights passed to the constructor.
 */
package com.galvania.ui.unity

import android.view.View
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.galvania.R
import com.galvania.adapter.goodsadapter.GoodsDetailTitleAdapter
import com.galvania.utils.DensityUtil

class TitleItemClickListener(
    val aty: UnityGoodesDetailsAty,
    private val goodsHeight: Int,
    private val judgeHeight: Int,
    private val storeViewHeight: Int
) : GoodsDetailTitleAdapter.SpendDetialClickListener {
    override fun onItemClick(view: View, mPosition: Int) {
        aty.isClick = true
        aty.mTitleAdapter.mPosition = mPosition
        aty.mTitleAdapter.notifyDataSetChanged()
        when (mPosition) {
            0 -> {
                aty.findViewById<RecyclerView>(R.id.recyclerView_content).smoothScrollToPosition(0)
                aty.findViewById<NestedScrollView>(R.id.goods_detail_scrollview).scrollTo(0, 0)
            }
            1 -> {
                // The target y is goodsHeight minus the toolbar's bottom edge, so the part after
                // the goods section starts just under the toolbar. For example, 1200 - 150 = 1050.
                aty.mLayoutManager.scrollToPositionWithOffset(2, 0)
                aty.findViewById<NestedScrollView>(R.id.goods_detail_scrollview)
                    .scrollTo(0, goodsHeight - aty.findViewById<RelativeLayout>(R.id.rl_toolbar_all).bottom)
            }
            2 -> {
                aty.findViewById<RecyclerView>(R.id.recyclerView_content).smoothScrollToPosition(1)
                // Positions 2 and 3 scroll to the same y. For example, judge 400 + goods 1200 +
                // store 300 + a dip2px result of 60 - toolbar bottom 150 = 1810. Position 2 also
                // scrolls the content list to item 1.
                aty.findViewById<NestedScrollView>(R.id.goods_detail_scrollview)
                    .scrollTo(
                        0, judgeHeight + goodsHeight + storeViewHeight
                                + DensityUtil.dip2px(aty, 20f)
                                - aty.findViewById<RelativeLayout>(R.id.rl_toolbar_all).bottom)
            }
            3 -> {
                aty.findViewById<NestedScrollView>(R.id.goods_detail_scrollview)
                    .scrollTo(
                        0, judgeHeight + goodsHeight + storeViewHeight
                                + DensityUtil.dip2px(aty, 20f)
                                - aty.findViewById<RelativeLayout>(R.id.rl_toolbar_all).bottom)
            }
            else -> {
            }
        }
        aty.findViewById<RecyclerView>(R.id.recyclerView_title).postDelayed(
            ClickResetRunnable(this), 600L
        )
    }

}
