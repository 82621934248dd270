/*
 * Shows one filter group per ScreeningPopuBean: a title, a FlowLayout of option chips, and an
 * expand/collapse control made of an icon and a text label. Collapsed groups show the first three
 * options, and expanded groups show all of them. Whether a group is open is read from the bean's
 * isOpend flag, and whether a chip is selected is read from the option's isClidIsOpen flag.
 * Because both flags live on the data objects, redrawing or rebinding a row shows the same state.
 * showUI rebuilds the chips from scratch each time it is called, and both the initial bind and the
 * toggle listeners go through it.
 */
package com.galvania.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.bean.ScreeningPopuBean
import com.galvania.widget.FlowLayout

class ScreeningPopuAdpX(data: MutableList<ScreeningPopuBean>) : BaseQuickAdapter<ScreeningPopuBean, BaseViewHolder>(R.layout.item_screening_popu_layout_x, data){
    override fun convert(helper: BaseViewHolder, item: ScreeningPopuBean) {
        val  title=helper.getView<TextView>(R.id.item_screening_title)
        val  title_drw=helper.getView<View>(R.id.title_drw)
        // A group with no options hides both its title and the title decoration.
        if (item.options.size>0){
            title.visibility= View.VISIBLE
            title_drw.visibility= View.VISIBLE
        }else{
            title.visibility= View.GONE
            title_drw.visibility= View.GONE
        }
        //标题
        helper.setText(R.id.item_screening_title,item.name)
        // Copies at most the first three options; with fewer than three it copies them all.
        val liststr= ArrayList<ScreeningPopuBean.OptionsBean>()
        for (i in 0 until item.options.size){
            if (i<3){
                liststr.add(item.options[i])
            }
        }
        val flowLayout=helper.getView<FlowLayout>(R.id.screen_fl_data)
        // A copy of the full list is passed because showUI takes an ArrayList.
        showUI(if (item.isOpend) ArrayList(item.options) else liststr, flowLayout)
        //展开还是合上
        val itemScreeningZ=helper.getView<ImageView>(R.id.item_screening_z)
        // The toggle controls appear only with more than three options; e.g. five options,
        // collapsed, show three chips plus 更多, while three or fewer show every chip and no
        // controls.
        itemScreeningZ.visibility=if (item.options.size>3) View.VISIBLE else View.GONE
        val  more_tag=helper.getView<TextView>(R.id.more_tag)
        more_tag.visibility=if (item.options.size>3) View.VISIBLE else View.GONE
        itemScreeningZ.setImageResource(if (item.isOpend) R.drawable.icon_heshangs else R.drawable.icon_zhankai)
        more_tag.text=if (item.isOpend) "收起" else "更多"
        // The branch is chosen from isOpend as it stood before setBackOpend runs, and the icon and
        // label are then set to match the branch taken.
        itemScreeningZ.setOnClickListener {
            if (item.isOpend){//合上
                item.setBackOpend()
                showUI(liststr, flowLayout)
                itemScreeningZ.setImageResource(R.drawable.icon_zhankai)
                helper.getView<TextView>(R.id.more_tag).text="更多"
            }else{//展开
                item.setBackOpend()
                val nowList=ArrayList<ScreeningPopuBean.OptionsBean>()
                nowList.addAll(item.options)
                showUI(nowList, flowLayout)
                itemScreeningZ.setImageResource(R.drawable.icon_heshangs)
                helper.getView<TextView>(R.id.more_tag).text="收起"
            }
        }

        // Repeats the visibility set above and adds the same toggle to the text label, so tapping
        // either the icon or 更多/收起 has the same effect.
        val  more_tags=helper.getView<TextView>(R.id.more_tag)
        more_tags.visibility=if (item.options.size>3) View.VISIBLE else View.GONE
        helper.getView<ImageView>(R.id.item_screening_z).visibility=if (item.options.size>3) View.VISIBLE else View.GONE
        more_tags.setOnClickListener {
            if (item.isOpend){//合上
                item.setBackOpend()
                showUI(liststr, flowLayout)
                helper.getView<ImageView>(R.id.item_screening_z).setImageResource(R.drawable.icon_zhankai)
                more_tags.text="更多"
            }else{//展开
                item.setBackOpend()
                val nowList=ArrayList<ScreeningPopuBean.OptionsBean>()
                nowList.addAll(item.options)
                showUI(nowList, flowLayout)
                helper.getView<ImageView>(R.id.item_screening_z).setImageResource(R.drawable.icon_heshangs)
                more_tags.text="收起"
            }
        }
    }

    /**
     * Clears the FlowLayout and inflates one chip per option in list order, so calling it again
     * replaces the chips rather than adding to them.
     */
    fun showUI(list:ArrayList<ScreeningPopuBean.OptionsBean>, flView:FlowLayout){
        flView.removeAllViews()
        for (ite in list){
            // With a null parent, the root layout params from item_screen_layout are not applied,
            // and addView gives the chip the FlowLayout's default params.
            val view: View = LayoutInflater.from(context).inflate(R.layout.item_screen_layout, null)
            val tvAttrTag = view.findViewById<TextView>(R.id.item_search_name)
            tvAttrTag.text = ite.name
            //背景颜色
            tvAttrTag.setBackgroundResource(if (ite.isClidIsOpen) R.drawable.bg_ff3355_corner20 else R.drawable.bg_f0f0f0_corner20)
            //字体颜色
            tvAttrTag.setTextColor(if (ite.isClidIsOpen) context.resources.getColor(R.color.color_white) else context.resources.getColor(R.color.color_1A1A1A))
            //点击事件
            tvAttrTag.setOnClickListener {
                // The selection is stored on the option bean, so it survives the collapse and
                // expand redraws, which style new chips from isClidIsOpen.
                ite.setBackClidOpend()
                //背景颜色
                tvAttrTag.setBackgroundResource(if (ite.isClidIsOpen) R.drawable.bg_ff3355_corner20 else R.drawable.bg_f0f0f0_corner20)
                //字体颜色
                tvAttrTag.setTextColor(if (ite.isClidIsOpen) context.resources.getColor(R.color.color_white) else context.resources.getColor(R.color.color_1A1A1A))
            }
            // Options are not deduplicated, so a repeated option shows up as two chips.
            flView.addView(view)
        }
    }
}
