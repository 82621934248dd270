/*
 * Handles a tap on the store-pickup choice in ConfirmOrderAtyX and branches on the activity's
 * isInitSelf flag. If the flag is set, it needs stored coordinates: without them it prompts the
 * user to turn on location, and with them it opens StoresSelfExtractionAty for a result under the
 * BY_SELF request code. If the flag is not set, it asks for location permissions through
 * PermissionX and calls activity.initSelf once a foreground location permission is granted.
 */
package com.galvania.ui.home

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ExplainScope
import com.galvania.R
import com.galvania.utils.CommomDialog
import com.galvania.widget.CommSimpleMestTipDialog
import java.io.Serializable

class InitClickLocationAction(private val activity: ConfirmOrderAtyX) : () -> Unit {
    override fun invoke() {
        if (activity.isInitSelf) {
            // An empty longitude or latitude string counts as no location fix, so the store list
            // needs both coordinates before it opens.
            if ("" == activity.longitude || "" == activity.latitude) {
                val dialog = CommomDialog(
                    activity,
                    R.style.zpw_dialog,
                    "没有开启定位。",
                    object : CommomDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            // Both buttons dismiss the dialog, and only the positive one first
                            // opens the system location settings screen.
                            if (confirm) {
                                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                               activity.startActivity(intent)
                                dialog.dismiss()
                            } else {
                                dialog.dismiss()
                            }
                        }
                    })
                dialog.setPositiveButton("去设置")
                    .setNegativeButton("知道了").setTitle("温馨提示").show()
                // Returning here keeps the store screen from opening without coordinates.
                return
            }
            // Coordinates and the shop list travel as extras, and shopDetailBeanList must be
            // Serializable at runtime or the cast throws.
            val intent = Intent(activity, StoresSelfExtractionAty::class.java)
                .putExtra("latitude", activity.latitude)
                .putExtra("longitude", activity.longitude)
                .putExtra("shopInfos", activity.shopDetailBeanList as Serializable)
            activity.startActivityForResult(intent, ConfirmOrderAtyX.BY_SELF)
        } else {
            // Background location is requested together with the two foreground permissions, but
            // the result handler below accepts either foreground grant on its own.
            PermissionX.init(activity)
                .permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
                .onExplainRequestReason(object : ExplainReasonCallback {
                    override fun onExplainReason(scope: ExplainScope, deniedList: MutableList<String>) {
                        CommSimpleMestTipDialog(activity)
                            .setTitle("即将重新申请的权限是程序必须依赖的权限")
                            .setConfirmBtnTex("我已明白")
                            .setDescribe("使用门店自提功能必须要获取位置信息权限")
                        // deniedList is passed so that, if the user accepts, only the permissions
                        // still denied are asked for again.
                        scope.showRequestReasonDialog(deniedList, "使用门店自提功能必须要获取位置信息权限", "我已明白", "取消")
                    }
                })
                .request(object : RequestCallback {
                    override fun onResult(
                        allGranted: Boolean,
                        grantedList: MutableList<String>,
                        deniedList: MutableList<String>
                    ) {
                        // initSelf runs once a foreground location permission is granted. Otherwise
                        // it just shows the toast, and nothing is retried.
                        if (allGranted || grantedList.contains(Manifest.permission.ACCESS_FINE_LOCATION) ||
                            grantedList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            activity.initSelf()
                        } else {
                            Toast.makeText(
                                activity, "使用门店自提功能必须要获取位置信息权限", Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                })
        }
    }
}
