/*
 * Acts as a no-argument function object that the order-confirmation activity can invoke when
 * self-pickup is chosen. It reads state held on that activity: the isInitSelf flag, the longitude
 * and latitude strings and shopDetailBeanList. When isInitSelf is false it only runs a PermissionX
 * request for the three location permissions, and calls activity.initSelf() once the result allows
 * it, without opening any screen itself. When isInitSelf is true but a coordinate is an empty
 * string, a tip dialog offers the system location settings instead of opening the store list.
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

/**
 * Self-pickup click handler: opens the store list when a location is known,
 * otherwise requests the location permissions.
 */
class SelfExtractionClickAction(
    private val activity: UnityConfirmOrderAtyX,
) : () -> Unit {

    override fun invoke() {
        if (activity.isInitSelf) {
            // An empty value in either coordinate counts as no location, because the store list
            // needs both; the dialog is shown and the method returns without launching anything.
            if ("" == activity.longitude || "" == activity.latitude) {
                CommomDialog(
                    activity, R.style.zpw_dialog, "没有开启定位。",
                    object : CommomDialog.OnCloseListener {
                        override fun onClick(dialog: Dialog, confirm: Boolean) {
                            // confirm is true for the positive button; both branches dismiss the
                            // dialog, but only the positive one first opens the system location
                            // source settings.
                            if (confirm) {
                                val intent =
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                activity.startActivity(intent)
                                dialog.dismiss()
                            } else {
                                dialog.dismiss()
                            }
                        }
                    })
                    .setPositiveButton("去设置")
                    .setNegativeButton("知道了")
                    .setTitle("温馨提示")
                    .show()
                return
            }

            val intent = Intent(
                activity, StoresSelfExtractionAty::class.java
            )
            intent.putExtra("latitude", activity.latitude)
            intent.putExtra("longitude", activity.longitude)
            // The cast makes putExtra take its Serializable overload; if the list's runtime type
            // is not Serializable, the cast throws ClassCastException before the screen starts.
            intent.putExtra("shopInfos", activity.shopDetailBeanList as Serializable)
            // The result comes back to the activity under request code BY_SELF, which keeps it
            // apart from the BY_TRANS request used for address selection.
            activity.startActivityForResult(
                intent, UnityConfirmOrderAtyX.Companion.BY_SELF
            )
        } else {
            PermissionX.init(activity)
                .permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
                .onExplainRequestReason(object : ExplainReasonCallback {
                    override fun onExplainReason(
                        scope: ExplainScope,
                        deniedList: MutableList<String>
                    ) {
                        CommSimpleMestTipDialog(activity)
                            .setTitle("即将重新申请的权限是程序必须依赖的权限")
                            .setConfirmBtnTex("我已明白")
                            .setDescribe("使用门店自提功能必须要获取位置信息权限")
                        // PermissionX shows its own rationale dialog for the denied permissions;
                        // choosing the positive button asks for them again, the negative one ends
                        // the request with them denied.
                        scope.showRequestReasonDialog(deniedList, "使用门店自提功能必须要获取位置信息权限", "我已明白", "取消")
                    }
                })
                .request(object : RequestCallback {
                    override fun onResult(
                        allGranted: Boolean,
                        grantedList: MutableList<String>,
                        deniedList: MutableList<String>
                    ) {
                        // Either foreground location permission is enough to call initSelf;
                        // background location may be refused. Refusing both foreground permissions
                        // shows the toast instead.
                        if (allGranted ||
                            grantedList.contains(Manifest.permission.ACCESS_FINE_LOCATION) ||
                            grantedList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                        ) {
                            activity.initSelf()
                        } else {
                            Toast.makeText(
                                activity, "使用门店自提功能必须要获取位置信息权限",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }
                })
        }
    }
}
