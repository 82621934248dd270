/*
 * Builds a details toolbar by inflating one layout into this Toolbar and binding its child views
 * into fields during construction. The public views, such as back, more, tag, head image and name,
 * are therefore usable as soon as the toolbar exists. setToolbarBackground then recolours the
 * outer and inner layouts, and for a white toolbar it switches the icons and title text to dark
 * variants.
 */
package com.galvania.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.galvania.R

/**
 * 时光机详情工具栏
 */
class TimeMachDetailsToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context!!, attrs, defStyleAttr) {
    private var mView: View? = null
    lateinit var moreView: ImageView
    lateinit var addTag: TextView
    lateinit var headImage: ImageView
    lateinit var backView: ImageView
    lateinit var nameTv: TextView
    private lateinit var nameView: TextView
    private lateinit var toolbarLayout: View
    private lateinit var parent_layout: View


    init {
        initView()
    }

    private fun initView() {
        if (null == mView) {
            mView =
                LayoutInflater.from(context).inflate(R.layout.time_mach_details_toolbar_layout, null)
            val lp = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT, Gravity.CENTER
            )
            addView(mView, lp)
        }
        parent_layout = mView!!.findViewById<View>(R.id.parent_layout)
        toolbarLayout = mView!!.findViewById<View>(R.id.toolbar_layout)
        nameView = mView!!.findViewById<View>(R.id.name) as TextView
        backView = mView!!.findViewById<View>(R.id.back) as ImageView
        moreView = mView!!.findViewById<View>(R.id.more_view) as ImageView
        addTag = mView!!.findViewById<View>(R.id.add_tag) as TextView
        headImage = mView!!.findViewById<View>(R.id.head_image) as ImageView
        // Looks up the same view id as nameView, so the public nameTv and the private nameView
        // refer to one TextView and changes made through either are shared.
        nameTv = mView!!.findViewById<View>(R.id.name) as TextView

    }

    /**
     * Both arguments are resource ids passed to setBackgroundResource: color1 goes to the inner
     * toolbar layout and color2 to the outer parent. Only a color1 equal to the white colour
     * resource applies the dark back icon, dark more icon and dark name colour; no other value
     * restores the light versions.
     */
    fun setToolbarBackground(color1: Int, color2: Int) {
        parent_layout.setBackgroundResource(color2)
        toolbarLayout.setBackgroundResource(color1)
        if (color1 == R.color.color_white) {
            backView.setImageResource(R.mipmap.icons_back)
            moreView.setImageResource(R.mipmap.icons_time_mach_more_black)
            nameView.setTextColor(resources.getColor(R.color.color_1A1A1A))
        }
    }

}
