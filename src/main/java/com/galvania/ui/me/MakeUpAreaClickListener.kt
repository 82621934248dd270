/*
 * Routes a tap on the make-up area entry by two fields of the observer's fragment: status decides
 * whether the user may go on at all, and makerSate then picks which of three screens opens.
 */
package com.galvania.ui.me

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.galvania.ui.me.makeup.ApplyRuleActivity
import com.galvania.ui.me.makeup.CheckSucceedActivity
import com.galvania.ui.me.makeup.MakeUpAreaActivity
import com.galvania.ui.me.set.RealNameActivityX
import com.galvania.utils.DialogUtils

internal class MakeUpAreaClickListener(private val observer: MeUserInfoObserver) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // status 1 lets the user continue. Any other value shows the same real-name dialog as
        // StoreJoinClickListener.
        if (observer.fragment.status == 1) {
            // makerSate 2 opens MakeUpAreaActivity with no extras.
            if (observer.fragment.makerSate == 2) {
                observer.fragment.startActivity(
                    Intent(observer.fragment.mContext, MakeUpAreaActivity::class.java)
                )
            } else if (observer.fragment.makerSate == 1) {
                // makerSate 1 opens CheckSucceedActivity with type fixed to 1.
                observer.fragment.startActivity(
                    Intent(
                        observer.fragment.mContext,
                        CheckSucceedActivity::class.java
                    ).putExtra("type", 1)
                )
            } else {
                // Every other makerSate, including 0 or negative values, opens ApplyRuleActivity
                // with the fragment's name and the user info nickname; getUserInfoBean() must be
                // non-null here or the !! throws.
                observer.fragment.startActivity(
                    Intent(
                        observer.fragment.mContext,
                        ApplyRuleActivity::class.java
                    )
                        .putExtra("name", observer.fragment.name)
                        .putExtra("nickname", observer.fragment.getUserInfoBean()!!.nickname)
                )
            }
        } else {
            // Only the positive button has a listener, which opens RealNameActivityX;
            // observer.fragment is read when that button is tapped, not when the dialog is built.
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
