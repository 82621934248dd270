/*
 * A Toolbar that inflates its search layout once and adds it as a full-width, centred child,
 * exposing the input and clear views. setLoseFocus makes the input unfocusable, and the touch
 * listener makes it focusable again on the next touch.
 */
package com.galvania.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.galvania.R

/**
 * 搜索工具栏：搜索输入框和清除按钮
 */
class CustomSearchToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {
    private val mView: View =
        LayoutInflater.from(context).inflate(R.layout.custom_search_toolbar_layout, null)

    /**
     * 搜索输入框
     */
    val mEdt: EditText

    /**
     * 清除按钮（点击行为由页面设置）
     */
    val close: View

    init {
        addView(
            mView, LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            )
        )
        mEdt = mView.findViewById<EditText>(R.id.search_edit)!!
        close = mView.findViewById<View>(R.id.search_close)!!
        // 失去焦点后再次点击输入框时恢复可输入
        mEdt.setOnTouchListener { _, _ ->
            mEdt.isFocusable = true
            mEdt.isFocusableInTouchMode = true
            // Returning false lets the EditText handle this same touch, so it can take focus now
            // that it is focusable again.
            false
        }
    }

    fun getmEdt(): EditText {
        return mEdt
    }

    /**
     * 输入框失去焦点（点击输入框后恢复）
     */
    fun setLoseFocus() {
        mEdt.clearFocus()
        mEdt.isFocusable = false
        mEdt.isFocusableInTouchMode = false
    }
}
