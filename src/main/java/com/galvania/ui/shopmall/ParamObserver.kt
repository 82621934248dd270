/*
 * Reacts to the parameter-list request by showing the activity's loading indicator while loading.
 * On any other status it hides the indicator and builds a bottom popup from the result. Each
 * GoodsParamBean becomes one name/value row in param_layout, and a null or empty list shows the
 * empty image instead. The popup is stored in activity.paramPopuwindo and dims the window to alpha
 * 0.5. ParamPopupDismissListener restores full alpha when the popup is dismissed.
 */
package com.galvania.ui.shopmall

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.galvania.R
import com.galvania.model.bean.GoodsParamBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status

/**
 * 商品详情-参数列表的请求状态返回值观察者
 * 加载完成后，初始化参数列表的弹窗
 */
internal class ParamObserver(val activity: GoodsDetailMallActivity) : Observer<Lcee<List<GoodsParamBean>>> {
    override fun onChanged(t: Lcee<List<GoodsParamBean>>) {
        if (t.status === Status.Loading) {
            activity.showLoading()
        } else {
            activity.dismissLoading()
            val kv = LayoutInflater.from(activity)
            val view = kv.inflate(R.layout.item_param_webview_popuwind_layout, null)
            val layout = view.findViewById<LinearLayout>(R.id.param_layout)
            val imageView = view.findViewById<ImageView>(R.id.image_empty)
            // Any non-loading status reaches this branch, an error included, and without data the
            // popup still opens showing only the empty image.
            if (t.data!=null && !t.data!!.isEmpty()){
                imageView.visibility = View.GONE
                for (i in t.data!!.indices){

                    val contentView = kv.inflate(R.layout.item_goods_parameter_popu_layout, null)
                    // Only the last row hides its divider, so a list of 3 items shows 2 dividers
                    // between the rows.
                    if (i == t.data!!.size - 1) {
                        val line = contentView.findViewById<View>(R.id.line)
                        line.visibility = View.GONE
                    }
                    val name = contentView.findViewById<TextView>(R.id.name)
                    name.text = t.data!![i].paramLabel
                    val value = contentView.findViewById<TextView>(R.id.value)
                    value.text = t.data!![i].paramValue
                    // Rows are inflated with a null parent, so their layout params are set here to
                    // fill the width and wrap the height.
                    val plm = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    contentView.layoutParams = plm
                    layout.addView(contentView)
                }
            }else{
                imageView.visibility = View.VISIBLE
            }
            // A new popup is created on each non-loading result and replaces whatever popup the
            // activity held before.
            activity.paramPopuwindo = PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            activity.paramPopuwindo?.setOnDismissListener(ParamPopupDismissListener(this))
            //设置窗口透明度，使背景变暗
            val params = activity.window.attributes
            params.alpha = 0.5f
            activity.window.attributes = params
            activity.paramPopuwindo?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                isFocusable = true
                update()
            }
            activity.paramPopuwindo?.showAtLocation(
                activity.findViewById<RelativeLayout>(R.id.parent_layout),
                Gravity.BOTTOM, 0, 0
            )
        }
    }
}
