/*
 * Handles the store join entry: a user with status 1 either sees a review toast or moves on to
 * JoinFirstActivity, and any other status gets the real-name dialog.
 */
package com.galvania.ui.me

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.galvania.ui.me.set.RealNameActivityX
import com.galvania.utils.DialogUtils
import com.galvania.utils.ToastUtil

internal class StoreJoinClickListener(private val observer: MeUserInfoObserver) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Only status 1 passes, the same check MakeUpAreaClickListener makes.
        if (observer.fragment.status == 1) {
            // storeAccountStatus 1 only shows the toast; every other value opens JoinFirstActivity
            // with realname, and the !! throws if the fragment has no user info.
            if (observer.fragment.getUserInfoBean()!!.storeAccountStatus == 1) {
                ToastUtil.showShort(observer.fragment.mContext, "门店信息审核中，请耐心等待！")
            } else {
                observer.fragment.startActivity(
                    Intent(
                        observer.fragment.mContext,
                        JoinFirstActivity::class.java
                    ).putExtra(
                        "name",
                        observer.fragment.getUserInfoBean()!!.realname
                    )
                )
            }
        } else {
            // Same dialog and RealNameActivityX jump as the non-1 status branch of
            // MakeUpAreaClickListener.
            DialogUtils.showDialog(
                observer.fragment.mContext,
                "温馨提示",
                "用户未实名，暂不能使用！",
                "去实名",
                DialogInterface.OnClickListener { dialog, which ->
                    observer.fragment.startActivity(
                        Intent(
                            observer.fragment.mContext,
                            RealNameActivityX::class.java
                        )
                    )
                },
                "取消",
                null
            )
        }
    }
}
