/*
 * Builds a side popup where the user picks product filter options and a price range, and returns
 * the choice through the constructor callback. The constructor inflates the layout, wires the
 * buttons and requests the option groups from the repository. When the reply arrives, the groups
 * fill a shared list and an adapter, and the confirm button is enabled. Confirm and reset both
 * read that same list to build a key-to-value map for the callback. Showing the popup dims the
 * activity window, and onDismiss restores it.
 */
package com.galvania.widget

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvania.R
import com.galvania.adapter.ScreeningPopuAdpX
import com.galvania.api.RetrofitFactory
import com.galvania.bean.ScreeningPopuBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import com.galvania.repository.Repository
import com.galvania.repository.RepositoryImp

import com.galvania.utils.ToastUtil

//筛选属性窗口
class ScreeningPopuX(private val mContext: Activity, private val mCallback: (map: MutableMap<String, String>, lowPrice: String, maxPrice: String) -> Unit, private var mExclusion: String) : PopupWindow.OnDismissListener {
    private lateinit var popupWindow: PopupWindow
    /**
     * Holds the option groups from the server. The adapter, the confirm handler and the reset
     * handler all read this same list, so selections made in the adapter are what the handlers
     * see.
     */
    private var screeningPopuBeanList: MutableList<ScreeningPopuBean> = mutableListOf()
    private lateinit var screenRecycle: RecyclerView
    private var screeningPopuAdp: ScreeningPopuAdpX? = null
    private var editMinPrice: EditText? = null
    private var editMaxPrice: EditText? = null
    private var determine: Button? = null
    private var btnReset: Button? = null

    /**
     * Runs everything in initPopwindow, including the network request, so the popup is wired as
     * soon as the object is built.
     */
    init {
        initPopwindow()
    }

    //1、初始化筛选窗口
    private fun initPopwindow() {
        var inflate = LayoutInflater.from(mContext).inflate(R.layout.activity_screening_properties_x, null)
        screenRecycle = inflate.findViewById(R.id.screenRecycle)
        editMinPrice = inflate.findViewById(R.id.edit_min_price)
        editMaxPrice = inflate.findViewById(R.id.edit_max_price)
        determine = inflate.findViewById(R.id.determine)
        btnReset = inflate.findViewById(R.id.btn_reset)
        screenRecycle.setHasFixedSize(true)
        screenRecycle.setNestedScrollingEnabled(false)//禁止滑动
        // Full height with the content's own width, which gives a side panel.
        popupWindow = PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(this)
        popupWindow.setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
        popupWindow.setAnimationStyle(R.style.activityAnimation)
        // The request is sent here, once per instance. Both buttons stay as the layout defines
        // them until the reply enables them.
        screeningConditions()
        //确定按钮
        determine!!.setOnClickListener {
            // Maps each group key to a comma-joined list of selected option ids. For example, if
            // group key k has ids 3, 5 and 7 and 3 and 7 are selected, the result is k -> "3,7".
            val properties = mutableMapOf<String, String>()
            // x counts options within the current group, and isOpend records whether any of them
            // was selected. Both are reset when the last option of the group is reached.
            var x = 0
            var isOpend = false
            for (o in screeningPopuBeanList) {
                for (op in o.options) {
                    x++
                    if (op.isClidIsOpen()) {
                        if (properties.containsKey(o.key)) {
                            properties[o.key] = properties[o.key] + "," + op.id
                        } else {
                            properties[o.key] = op.id.toString()
                        }
                        isOpend = true
                    }
                    if (x == o.options.size) {
                        if (!isOpend) {
                            // A group with no selection still appears, with an empty value. A
                            // group with zero options never enters this loop, so it gets no entry.
                            properties[o.key] = ""
                        }
                        x = 0
                        isOpend = false
                    }
                }
            }
            // These parses only check the input. The parsed value is discarded, and the raw text
            // is what reaches the callback. An empty field passes, and a non-numeric one shows a
            // toast and keeps the popup open.
            try {
                if (!TextUtils.isEmpty(editMinPrice!!.text.toString())) {
                    val lowPrice = editMinPrice!!.text.toString().toDouble()
                }
            } catch (e: Exception) {
                ToastUtil.showShort(mContext, "价格必须填写合法数字~")
                return@setOnClickListener
            }
            try {
                if (!TextUtils.isEmpty(editMaxPrice!!.text.toString())) {
                    val maxPrice = editMaxPrice!!.text.toString().toDouble()
                }
            } catch (e: Exception) {
                ToastUtil.showShort(mContext, "价格必须填写合法数字~")
                return@setOnClickListener
            }
            val lowPriceStr = editMinPrice!!.text.toString()
            val maxPriceStr = editMaxPrice!!.text.toString()

            // The callback runs before the window closes, and the price strings may be empty.
            mCallback.invoke(properties, lowPriceStr, maxPriceStr)
            onDismiss()
        }
        btnReset!!.setOnClickListener {
            val properties = mutableMapOf<String, String>()
            for (o in screeningPopuBeanList) {
                for (op in o.options) {
                    // Every group that has at least one option is sent with an empty value, which
                    // clears it on the receiving side.
                    properties[o.key] = ""
                }
            }
            var lowPriceStr: String = ""
            var maxPriceStr: String = ""
            // The cleared filters are reported at once, but the popup stays open.
            mCallback.invoke(properties, lowPriceStr, maxPriceStr)
            editMinPrice!!.setText("")
            editMaxPrice!!.setText("")
            for (o in screeningPopuBeanList) {
                for (op in o.options) {
                    // Deselects each selected option so the adapter redraws them all as
                    // unselected.
                    if (op.isClidIsOpen()) {
                        op.setBackClidOpend()
                    }
                }
            }
            screeningPopuAdp!!.notifyDataSetChanged()
        }
    }

    //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
    override fun onDismiss() {
        // Undoes the 0.7 alpha applied when the popup was shown. The confirm button also calls
        // this directly to close the window.
        val lp = mContext.window.attributes
        lp.alpha = 1f
        mContext.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        mContext.window.attributes = lp
        popupWindow.dismiss()
    }

    //请求筛选结果的接口
    fun screeningConditions() {
        var repository: Repository = RepositoryImp(RetrofitFactory.getDefaultRetrofit())
        repository.getProductOptions(
                object : GetDataListener<Lcee<List<ScreeningPopuBean>>> {
                    override fun complete(t: Lcee<List<ScreeningPopuBean>>) {
                        if (t.data != null) {
                            // New groups are appended to the list rather than replacing it.
                            screeningPopuBeanList.addAll(t.data!!)
                            screeningPopuAdp = ScreeningPopuAdpX(screeningPopuBeanList)
                            screenRecycle.layoutManager = LinearLayoutManager(mContext)
                            screenRecycle.adapter = screeningPopuAdp
                            screeningPopuAdp!!.notifyDataSetChanged()
                            // The buttons are enabled only after data arrives, so the handlers run
                            // with a non-null adapter.
                            btnReset!!.isEnabled = true

                            determine!!.isEnabled = true
                            determine!!.setBackgroundResource(R.drawable.bg_ff3355_corner20)

                        } else {
                            ToastUtil.showShort(mContext, t.error)
                        }
                    }
                }
                , mExclusion

        )
    }

    fun showScreeningPopuRight(parent: View) {
        val lp = mContext.window.attributes
        // Dims the activity behind the popup, and onDismiss sets it back to 1.
        lp.alpha = 0.7f
        mContext.window.attributes = lp
        // On Android 7.0 and above the popup is anchored below parent, offset 600 px down. Older
        // versions place it at the right edge of the window at the same offset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 适配 android 7.0
            val rect = Rect()
            parent.getGlobalVisibleRect(rect)
            popupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
            popupWindow.showAsDropDown(parent, 0, 600)
        } else {
            popupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 600)
        }
        // These flags are set after showing, so update() is called to apply them to the popup
        // already on screen.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.update()
    }
}
