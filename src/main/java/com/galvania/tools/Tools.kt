/*
 * Wraps View clicks and BaseQuickAdapter item clicks so that a repeated click on the same target
 * within ViewClickDelay.SPACE_TIME milliseconds is dropped. Both listeners share the single hash
 * and lastClickTime held in ViewClickDelay. A click on a different target therefore always runs at
 * once and restarts the timer.
 */
package com.galvania.tools

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun View.clickDelay(clickAction:() -> Unit){
   this.setOnClickListener(object :View.OnClickListener{
       override          fun onClick(v: View?) {
           // Example: with SPACE_TIME at 1000, clicks on one view at 0 ms and 600 ms run only the
           // first. A third click at 1200 ms runs, because lastClickTime is still 0 and 1200 - 0 >
           // 1000.
           if(this@clickDelay.hashCode()!= ViewClickDelay.hash){
               ViewClickDelay.hash = this@clickDelay.hashCode()
               ViewClickDelay.lastClickTime = System.currentTimeMillis()
               clickAction()
           }else{
               if (System.currentTimeMillis() - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
                   ViewClickDelay.lastClickTime = System.currentTimeMillis()
                   clickAction()
               }
           }
       }

   })
}

fun <T> BaseQuickAdapter<T, BaseViewHolder>.setOnItemClickListenerDelay(clickAction:(BaseQuickAdapter<*,*>,View,Int) -> Unit){
   this.setOnItemClickListener(object :OnItemClickListener{
       override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
           // The adapter's hashCode is compared, not the clicked position, so clicks on two
           // different rows of the same list fall within one interval.
           if(this@setOnItemClickListenerDelay.hashCode()!= ViewClickDelay.hash){
               ViewClickDelay.hash = this@setOnItemClickListenerDelay.hashCode()
               ViewClickDelay.lastClickTime = System.currentTimeMillis()
               clickAction(adapter,view, position)
           }else{
               if (System.currentTimeMillis() - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
                   ViewClickDelay.lastClickTime = System.currentTimeMillis()
                   clickAction(adapter,view,position)
               }else{
                   Log.i("xiao","相隔时间太短了")
               }
           }
       }

   })
}

/**
 * The same debounced click, in the form clickDelay(view) { … }.
 */
@JvmName("clickDelayOn")
fun clickDelay(view: View, callback: () -> Unit) = view.clickDelay(callback)
