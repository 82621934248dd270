/*
 * Shows an inline operate panel on a long-pressed cart row and sends its delete and collect
 * buttons to subclass hooks. onLongClick reveals the panel and wires three buttons, each of which
 * hides it again; delete and collect first pass the row's adapter position from the shared
 * RecyclerView.
 */
package com.galvania.ui.shopcar

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvania.R

abstract class OnCartItemLongClickListener(private var mRecyclerView: RecyclerView) : View.OnLongClickListener {
    /**
     * Listeners are set again on every long press, replacing earlier ones on the same views.
     */
    override fun onLongClick(itemView: View?): Boolean {
        if (itemView != null) {
            val linearLayout = itemView.findViewById<View>(R.id.operate_layout) as LinearLayout
            linearLayout.visibility = View.VISIBLE
            val shannchu = itemView.findViewById<View>(R.id.detele_bt) as TextView
            shannchu.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // The position is read at click time rather than at the long press, and can be
                    // RecyclerView.NO_POSITION if the row is detached by then.
                    showDeleteDialog(mRecyclerView.getChildAdapterPosition(itemView))
                    linearLayout.visibility = View.GONE
                }
            })
            val cancel = itemView.findViewById<View>(R.id.cancel_btn) as TextView
            cancel.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    linearLayout.visibility = View.GONE
                }
            })
            val collect = itemView.findViewById<View>(R.id.collect_bt) as TextView
            collect.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    collectDialog(mRecyclerView.getChildAdapterPosition(itemView))
                    linearLayout.visibility = View.GONE
                }
            })
            return true
        }
        // A null view leaves the long press unconsumed, so other handlers may still act.
        return false
    }

    /**
     * 商品删除对话框
     *
     * @param position 商品位置
     */
    abstract fun showDeleteDialog(position: Int)

    /**
     * 商品收藏对话框
     *
     * @param position 商品位置
     */
    abstract fun collectDialog(position: Int)
}
