/*
 * Recycler row holder that finds a grid, a container and four text views once when constructed, so
 * binding code can reuse them without repeated lookups.
 */
package com.galvania.adapter.viewholder

import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvania.R

class ShopkeeperOpenHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each id must exist in the inflated row, or the non-null property throws a
     * NullPointerException when the holder is created.
     */
    var gridView: GridView = itemView.findViewById(R.id.gridView)
    var contentTv: TextView = itemView.findViewById(R.id.content)
    var nameTv: TextView = itemView.findViewById(R.id.type_name)
    var layoutParent: LinearLayout = itemView.findViewById(R.id.layout_parent)
    var joinview: TextView = itemView.findViewById(R.id.btn)
    var controlShowView: TextView = itemView.findViewById(R.id.control_show)
}
