/*
 * Shows an input screen as a full-width window pinned to the bottom, then focuses its edit text
 * and forces the soft keyboard open. A listener on the decor view compares each layout's old and
 * new bottom edge to detect the keyboard opening or closing and reports it with a toast. An
 * editor-action listener clears focus when an action arrives without a key event or from the back
 * key.
 */
package com.galvania.widget

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import com.galvania.R

class TimeMachEditextDialogAty : Activity() {
    private var bottomv = 0
    private var isfrst = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because requesting a window feature after the content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_time_mach_editext_dialog_aty)
        //获取屏幕宽度
        val windowManager: WindowManager =
            getWindowManager()
        val display: Display = windowManager.defaultDisplay
        val lp: WindowManager.LayoutParams = getWindow().getAttributes()
        // Multiplying by 1.0 leaves the value unchanged, so the window takes the full display
        // width.
        lp.width = (display.width * 1.0).toInt()
        getWindow().setAttributes(lp)
        //设置显示在底部
        getWindow().setGravity(Gravity.BOTTOM)
        val editext: TimeMachEditext = findViewById(R.id.edit_text)
        editext.setFocusable(true)
        editext.setFocusableInTouchMode(true)
        editext.requestFocus()
        //强制弹出软件盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        findViewById<TimeMachEditext>(R.id.edit_text).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                Log.i("xiao", "获取焦点了吗" + hasFocus)
            }

        }
        findViewById<TimeMachEditext>(R.id.edit_text).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                //点击返回键或者其他位置
                if (event == null || event.keyCode == KeyEvent.KEYCODE_BACK) {
                    //清理焦点
                    findViewById<TimeMachEditext>(R.id.edit_text).clearFocus()
                }
                // Returning false leaves the action unhandled, so the default handling for the
                // editor action still runs after focus is cleared.
                return false
            }
        })
        // 高度变化超过屏幕高度的三分之一即视为软键盘弹起或关闭
        val dist = display.height / 3
        getWindow().decorView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                Log.i("xiao", "事件")
                // Zero bottoms are skipped so the first layout, where oldBottom is still 0, is not
                // mistaken for a change. On a 1920-pixel-high display dist is 640, so a bottom
                // moving from 1920 to 1100 (a drop of 820) counts as the keyboard opening.
                if (0 != oldBottom && 0 != bottom && oldBottom - bottom > dist) {
                    Toast.makeText(this@TimeMachEditextDialogAty, "监听到软键盘弹起...", Toast.LENGTH_SHORT)
                        .show()
                } else if (0 != oldBottom && 0 != bottom && bottom - oldBottom > dist) {
                    Toast.makeText(this@TimeMachEditextDialogAty, "监听到软件盘关闭...", Toast.LENGTH_SHORT)
                        .show()
                }
            }

        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
}
