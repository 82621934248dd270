/*
 * Binds each tag string to the view with id text in the given item layout; the secondary
 * constructor builds the adapter without an owning DataObserver.
 */
package com.galvania.ui.community

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R

class TagListAdapter(
        layoutResId: Int,
        data: MutableList<String>,
        private val owner: DataObserver?,
        private val tagList: ArrayList<String>
) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    constructor(layoutResId: Int, data: MutableList<String>, tagList: ArrayList<String>) : this(layoutResId, data, null, tagList)

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text, item)

    }
}
