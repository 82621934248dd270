/*
 * Turns a server response code and its message into a UI reaction. Code 401 opens the login
 * screen, code 14 shows a one-button notice whose confirm opens login, 10008 and 0 are ignored,
 * and every other code, null included, may show a toast.
 */
package com.galvania.utils

import android.content.Context
import android.content.Intent
import android.util.Log

import com.galvania.ui.comm.LoginActivity
import com.galvania.widget.CommMestTipDialogAlone

class RequestErrorUtils {

    companion object {
        /**
         * For the else branch, an empty message shows nothing, while a null message is not equal
         * to "" and shows "未知错误": disposeError(ctx, 500) toasts nothing, disposeError(ctx, 500,
         * null) toasts "未知错误".
         */
        fun disposeError(context: Context, code: Int?, error: String? = "") {
            when (code) {
                401 -> {//未登录
                    //token验证失败
                    Log.i("xiao", "是否出现9")
                    context.startActivity(Intent(context, LoginActivity::class.java))
                }
                14 -> {//异地登录
                    var alone=CommMestTipDialogAlone(context)
                   alone.setTitle("温馨提示").setDescribe("您已经在另一个地方登录，如不是本人操作，请尽快修改密码或联系管理员")
                        .setmListener(object : CommMestTipDialogAlone.ConfirmListener {
                            override fun onClickConfirm() {
                                context.startActivity(Intent(context, LoginActivity::class.java))
                                // The dialog is dismissed only from confirm, after login has been
                                // started.
                                alone.dismiss()
                            }
                        }).show()
                }
                10008, 0 -> {
                    //不处理
                }
                else -> {
                    if (!error.equals("")) {
                        ToastUtil.showShort(error ?: "未知错误")
                    }
                }
            }
        }
    }


}
