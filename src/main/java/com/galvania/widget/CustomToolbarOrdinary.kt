/*
 * A Toolbar whose visible title is a centred TextView from custom_toolbar_ordinary_layout; titlex
 * reads and writes that view's text.
 */
package com.galvania.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.galvania.R

/**
 * 普通工具栏：居中标题
 */
class CustomToolbarOrdinary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {
    /**
     * Inflated against this toolbar without attaching, so the params passed to addView in init
     * replace the generated ones.
     */
    private val titleView: TextView =
        LayoutInflater.from(context).inflate(R.layout.custom_toolbar_ordinary_layout, this, false) as TextView

    init {
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        title = "" // only the centred title shows: setSupportActionBar would put the app's name beside it
    }

    /**
     * 居中标题
     */
    var titlex: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }
}
