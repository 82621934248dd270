/*
 * Base activity that sets a fixed layout and reports resume and pause to the Umeng analytics
 * agent. It also gives subclasses a reusable loading dialog with no dimming, empty-text checks
 * that show a toast, and a typed startActivity helper. A subclass that calls setContentView after
 * super.onCreate replaces the base layout.
 */
package com.galvania.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.umeng.analytics.MobclickAgent
import com.galvania.R
import com.galvania.utils.ToastUtil
import com.galvania.widget.LoadingDialog

open class NewBaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_base)

    }

    private var mLoading: LoadingDialog? = null
    /**
     * Builds the dialog once, with the window dim amount set to zero so the screen behind it is
     * not darkened. Later calls reopen the same instance, and a call while it is showing does
     * nothing.
     */
    fun showLoading(tipContent: String = "正在加载…") {
        if (mLoading != null) {
            if (mLoading!!.isShowing) {
                return
            } else {
                mLoading!!.show()
            }
        } else {
            mLoading = LoadingDialog(this)
            mLoading!!.window!!.setDimAmount(0f)
            mLoading!!.show()
        }
    }

    fun dismissLoading() {
        if (mLoading != null && mLoading!!.isShowing) {
            mLoading?.dismiss()
        }
    }

    /**
     * Shows toastInfo and returns false when info is null or has length zero. For example,
     * checkEmpty("", "Enter name") shows the toast and returns false, while a single space passes.
     */
    fun checkEmpty(info: String?, toastInfo: String?): Boolean {
        if (TextUtils.isEmpty(info)) {
            ToastUtil.showShort(this, toastInfo)
            return false
        }
        return true
    }

    // Subclasses also write text.checkEmpty(toastInfo).
    @JvmName("checkTextEmpty")
    fun String?.checkEmpty(toastInfo: String?): Boolean = checkEmpty(this, toastInfo)


    /**
     * The reified T lets callers write startActivity<SomeActivity>(). The bundle's extras go into
     * the intent, and an empty Bundle is used when none is passed.
     */
    inline fun <reified T : Activity> startActivity(b: Bundle = Bundle()) {
        startActivity(Intent(this, T::class.java).putExtras(b))
    }

    /**
     * Pairs with MobclickAgent.onPause below, so subclasses that override onResume or onPause must
     * call super to keep the analytics calls.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

}
