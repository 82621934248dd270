/*
 * Builds and shows the product-parameter popup when the parameter list LiveData emits. A Loading
 * status only shows the loading indicator. Any other status hides it, builds a new popup from the
 * emitted list and stores it in aty.paramPopuwindo. The window is dimmed to alpha 0.5 before the
 * popup is shown, and ParamPopupDismissListener sets it back to 1 when the popup closes.
 */
package com.galvania.ui.unity

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.Observer

import com.galvania.R
import com.galvania.model.bean.GoodsParamBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status

class ParamObserver(val aty: UnityGoodesDetailsAty) : Observer<Lcee<List<GoodsParamBean>>> {
    override fun onChanged(it: Lcee<List<GoodsParamBean>>) {
        if (it.status == Status.Loading) {
            aty.showLoading()
        } else {
            aty.dismissLoading()
            val mInflater = LayoutInflater.from(aty)
            val contentView = mInflater.inflate(R.layout.item_param_webview_popuwind_layout, null)
            val paramLayout = contentView.findViewById<LinearLayout>(R.id.param_layout)
            val mNoDataImage = contentView.findViewById<ImageView>(R.id.image_empty)
            val mList = it.data
            // Every non-Loading status, errors included, reaches this point. A null or empty list
            // still opens the popup, showing only the empty image.
            if (mList == null || mList.isEmpty()) {
                mNoDataImage.visibility = View.VISIBLE
            } else {
                mNoDataImage.visibility = View.GONE
                val size = mList.size
                for (i in 0 until size) {
                    // Rows are inflated with no parent, so their root layout params are dropped
                    // and are set explicitly below before addView.
                    val parameterView = mInflater.inflate(R.layout.item_goods_parameter_popu_layout, null)
                    // On the last item the divider is looked up in the new row and hidden.
                    if (i == mList.size - 1) {
                        val line = parameterView.findViewById<View>(R.id.line)
                        line.visibility = View.GONE
                    }
                    parameterView.findViewById<TextView>(R.id.name).text = mList[i].paramLabel
                    parameterView.findViewById<TextView>(R.id.value).text = mList[i].paramValue
                    parameterView.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    paramLayout.addView(parameterView)
                }
            }
            // A new PopupWindow is created on every emission and replaces the one in
            // aty.paramPopuwindo; the last constructor argument makes it focusable.
            aty.paramPopuwindo = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            aty.paramPopuwindo?.setOnDismissListener(ParamPopupDismissListener(this))
            // Assigning attributes back to the window is what applies the 0.5 alpha.
            val lp = aty.window.attributes
            lp.alpha = 0.5f
            aty.window.attributes = lp
            aty.paramPopuwindo!!.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                isFocusable = true
                update()
                showAtLocation(aty.findViewById<View>(R.id.parent_layout), Gravity.BOTTOM, 0, 0)
            }
        }

    }

}
