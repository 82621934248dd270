/*
 * Base activity that listens for connectivity-change broadcasts for its whole lifetime and gives
 * subclasses a loading dialog and short toasts. The receiver is created and registered in onCreate
 * and unregistered in onDestroy, so subclasses that override either method must call super. The
 * loading dialog is built on the first showLoading call and reused afterwards.
 */
package com.galvania.base

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.galvania.receiver.NetworkChangedReceiver
import com.galvania.utils.ToastUtil

abstract class BaseActivityX2: AppCompatActivity(),View.OnClickListener {
    private val MIN_CLICK_DELAY_TIME:Int=1000
    private var lastClickTime:Long=0

    /**
     * Stays null until the first showLoading call, then holds the same dialog for the life of the
     * activity.
     */
    private var mLoading: QMUITipDialog?=null


    //网络监听
    private lateinit var networkChangedReceiver: NetworkChangedReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //实例化网络监测
        networkChangedReceiver=NetworkChangedReceiver()
        // Listens for the connectivity broadcast from creation until onDestroy.
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(networkChangedReceiver, intentFilter)
    }

    override fun onDestroy() {
        // This unregister pairs with the registration in onCreate.
        unregisterReceiver(networkChangedReceiver)
        super.onDestroy()
    }



     /**
      * tipContent only takes effect on the first call, because later calls reopen the existing
      * dialog with its original text. A call while the dialog is showing does nothing.
      */
     fun showLoading(tipContent: String="正在加载…") {

        if (mLoading != null) {
            if (mLoading!!.isShowing) {
                return
            } else {
                mLoading!!.show()
            }
        } else {
            mLoading = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tipContent)
                .create()
            mLoading?.show()
        }
    }

    /**
     * Does nothing if showLoading was never called or if the dialog is already hidden.
     */
    fun dismissLoading() {
        if (mLoading != null && mLoading!!.isShowing) {
            mLoading?.dismiss()
        }
    }

  fun  showToast(str:String){
        ToastUtil.showShort(this,str)
  }



    override fun onClick(v: View?) {
        val currentTime=System.currentTimeMillis()
        if ((currentTime-lastClickTime)<MIN_CLICK_DELAY_TIME){
            lastClickTime=currentTime
        }
    }
}
