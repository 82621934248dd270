/*
 * Fills the delivery-address block of ConfirmOrderAtyX from a loaded address and then asks for
 * freight. On data, it stores the address id on the activity and swaps the add-address prompt for
 * the filled block. It shows the consignee's ID-card row only for tradeType 1 orders whose address
 * has an idcard. A tradeType 1 address without one hides that row and shows a tip, and confirming
 * the tip starts AddressActivity for a BY_TRANS result. Errors show a toast unless the code is 401
 * or 999999.
 */
package com.galvania.ui.home

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.galvania.R
import com.galvania.bean.ReceiptPlaceBean
import com.galvania.model.bean.Lcee
import com.galvania.ui.me.set.AddressActivity
import com.galvania.utils.ToastUtil
import com.galvania.widget.CommMestTipDialogAlone

/**
 * 收货地址请求结果观察者。
 *
 * 填充收货地址信息；跨境订单（tradeType == 1）需要收货人身份证号码。
 */
class ReceiptPlaceObserver(private val activity: ConfirmOrderAtyX) : Observer<Lcee<ReceiptPlaceBean>> {
    override fun onChanged(t: Lcee<ReceiptPlaceBean>) {
        // A Lcee with both data and error null changes nothing on screen.
        if (t.data != null) {
            val addressBean = t.data
            // The two !! assert that the data and its id are present, so a null id throws here
            // before any view changes.
            activity.adressId = addressBean!!.id!!
            val confirmOrderadressRelative =
                activity.findViewById<RelativeLayout>(R.id.confirm_order_adress_relative)
            confirmOrderadressRelative.visibility = View.VISIBLE
            val confirmOrderAddAdress =
                activity.findViewById<RelativeLayout>(R.id.confirmOrderAddAdress_layout)
            confirmOrderAddAdress.visibility = View.GONE
            val name = activity.findViewById<TextView>(R.id.confirm_order_consignee_name)
            name.text = addressBean.name
            val telPhone = activity.findViewById<TextView>(R.id.confirm_order_consignee_phone)
            telPhone.text = addressBean.phone
            val detailaddress = activity.findViewById<TextView>(R.id.confirm_order_consignee_adress)
            // Province/city and the address detail are joined with no separator.
            detailaddress.text = addressBean.provinceCity + addressBean.addressDetail
            // For any tradeType other than 1, neither branch touches identity_layout, so its
            // visibility stays as it was.
            if (!TextUtils.isEmpty(addressBean.idcard)) {
                if (activity.tradeType == 1) {
                    val identityLayout = activity.findViewById<LinearLayout>(R.id.identity_layout)
                    identityLayout.visibility = View.VISIBLE
                    val txadressName = activity.findViewById<TextView>(R.id.receipt_name)
                    txadressName.text = addressBean.name
                    val identityCard = activity.findViewById<TextView>(R.id.identity_card)
                    identityCard.text = addressBean.idcard
                }
            } else {
                if (activity.tradeType == 1) {
                    val identityLayout = activity.findViewById<LinearLayout>(R.id.identity_layout)
                    identityLayout.visibility = View.GONE
                    val tip = CommMestTipDialogAlone(activity)
                    tip
                        .setTitle("温馨提示")
                        .setDescribe("根据海关要求跨境商品需要提交收货人身份证号码，请切换已通过实名认证的收货地址或者完善当前收货地址信息。")
                        .setmListener(object : CommMestTipDialogAlone.ConfirmListener {
                            override fun onClickConfirm() {
                                tip.dismiss()
                                activity.startActivityForResult(
                                    Intent(activity, AddressActivity::class.java)
                                        .putExtra("tradeType", activity.tradeType),
                                    ConfirmOrderAtyX.BY_TRANS
                                )
                            }
                        }).show()
                }
            }

            // An id of 0 skips the freight request. Any other id goes to getFreight, even while
            // the ID-card tip is showing.
            if (activity.adressId != 0) {
                activity.getFreight(activity.adressId)
            }
        } else if (t.error != null) {
            // Codes 401 and 999999 stay silent. A null code, or any other code, shows t.error as a
            // short toast.
            if (t.code == null || t.code != 401) {
                if (t.code == null || t.code != 999999) {
                    ToastUtil.showShort(activity, t.error)
                }
            }
        }
    }
}
