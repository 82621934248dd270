/*
 * Binds makeup SDK Item entries into the same item_beauty_layout, setting only the text view from
 * each item's name.
 */
package com.galvania.tools.camear

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.megvii.makeup.sdk.config.Item
import com.galvania.R

//美妆商品子分类
class CameraActivityChildAdapter(datas: MutableList<Item>) : BaseQuickAdapter<Item,BaseViewHolder>(R.layout.item_beauty_layout, datas){
    override fun convert(helper: BaseViewHolder, item: Item) {
        helper.setText(R.id.text,item.name)
    }
}
