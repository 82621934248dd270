/*
 * A popup lists customer-service QQ contacts and opens a QQ chat with the one tapped. Each entry
 * string is parsed twice, once to show its number and hours, and once on click to build an mqqwpa
 * chat URI. If the QQ check fails, a toast is shown instead. Either way the popup closes after a
 * tap.
 */
package com.galvania.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.ui.me.order.WaitReceiveActivity
import com.galvania.utils.ShareUtils

/**
 *客服QQ弹出框
 */

class CustomerServicePopu(context: Context, servicelist:ArrayList<String>) :PopupWindow(context)  {

    private val mView:View //总view

    private val mContext : Context

    private val serviceList : ArrayList<String>

    init {
        serviceList = servicelist
        mContext = context

        mView = LayoutInflater.from(context).inflate(R.layout.customer_servicepopu_layout,null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The translucent black background fills the popup, and isOutsideTouchable lets touches
        // outside it dismiss it.
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.black0_4))
        isOutsideTouchable = true

        val serviceRecycler : RecyclerView = mView.findViewById(R.id.serviceRecycler)

        mView.findViewById<View>(R.id.closeView).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })


        // The adapter is given servicelist itself, so click positions index straight into that
        // list.
        var adapter = object :BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_customer_service_popu_layout,servicelist){

            override fun convert(helper: BaseViewHolder, item: String) {
                // Each entry must contain "(" and a later ")", or substring throws. For example,
                // "12345 (9:00 - 18:00)" becomes "12345(9:00-18:00)", which gives qqNumber "12345"
                // and time "9:00-18:00".
                var service = item.replace(" ","")
                var qqNumber = service.substring(0,service.indexOf("("))
                // lastIndexOf keeps any inner parentheses of the hours text inside time.
                var time = service.substring(service.indexOf("(")+1,service.lastIndexOf(")"))
                helper.setText(R.id.qq_text,qqNumber)
                    .setText(R.id.time_text,time)


            }

        }

        serviceRecycler.adapter = adapter
        serviceRecycler.layoutManager = LinearLayoutManager(mContext)

        adapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if(ShareUtils.isQQClientAvailable(context)) {
                    var item = servicelist.get(position)
                    var entry = item.replace(" ","")
                    // This is the same parse as in convert, so the chat opens with the number
                    // shown on the row.
                    var number = entry.substring(0, entry.indexOf("("))
                    val qq = "mqqwpa://im/chat?chat_type=wpa&uin=" + number
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(qq))
                    // startActivity is called only when isValidIntent returns true; otherwise the
                    // tap just closes the popup.
                    if (WaitReceiveActivity.isValidIntent(context, intent)) {
                        context.startActivity(intent)
                    }
                }else{
                    Toast.makeText(context,"您还没有安装QQ，请先安装QQ客户端",Toast.LENGTH_SHORT).show()
                }
                // The popup is dismissed whether or not QQ was available.
                dismiss()
            }
        })

        // The content view is set last, after the list and listeners are wired to mView.
        setContentView(mView)

    }





}
