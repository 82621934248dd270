/*
 * Applies the outcome of a receipt-address load to the order-confirmation screen by observing Lcee
 * wrappers. On data it stores the address id on the activity, swaps the add-address placeholder
 * for the filled address block and fills in name, phone and address. For tradeType 1 it either
 * shows the identity-card row or, when idcard is empty, hides it and prompts the user to choose
 * another address in AddressActivity. A nonzero id then starts a freight lookup, while an error is
 * toasted unless its code is 401 or 999999.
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

class UnityReceiptPlaceObserver(val activity: UnityConfirmOrderAtyX) : Observer<Lcee<ReceiptPlaceBean>> {

    override fun onChanged(it: Lcee<ReceiptPlaceBean>) {
        // Data takes precedence over error: an Lcee carrying both is handled as a success and its
        // error is ignored.
        if (it.data != null){
            val data = it.data!!

            activity.adressId = data.id

            val receiver_layout: RelativeLayout = activity.findViewById(R.id.confirm_order_adress_relative)
            receiver_layout.visibility = View.VISIBLE

            val receiver_no: RelativeLayout = activity.findViewById(R.id.confirmOrderAddAdress_layout)
            receiver_no.visibility = View.GONE

            val mConsigneeName: TextView = activity.findViewById(R.id.confirm_order_consignee_name)
            mConsigneeName.text = data.name
            val mConsigneePhone: TextView = activity.findViewById(R.id.confirm_order_consignee_phone)
            mConsigneePhone.text = data.phone
            val mConsigneeAdress: TextView = activity.findViewById(R.id.confirm_order_consignee_adress)
            // Province/city and detail are joined with no separator between them.
            mConsigneeAdress.text = data.provinceCity + data.addressDetail

            if (TextUtils.isEmpty(data.idcard)) {
                // Only tradeType 1 needs the ID number; for other trade types a missing idcard
                // changes nothing on screen.
                if (activity.tradeType == 1) {
                    /**
                     * 隐藏并显示提示
                     */
                    val identity: LinearLayout = activity.findViewById(R.id.identity_layout)
                    identity.visibility = View.GONE

                    val alone: CommMestTipDialogAlone = CommMestTipDialogAlone(activity)
                    alone.setTitle("温馨提示")
                        .setDescribe("根据海关要求跨境商品需要提交收货人身份证号码，请切换已通过实名认证的收货地址或者完善当前收货地址信息。")
                        .setmListener(object : CommMestTipDialogAlone.ConfirmListener {
                            override fun onClickConfirm() {
                                alone.dismiss()
                                // The current tradeType is passed on to the address screen, and
                                // its result returns to the activity under request code BY_TRANS.
                                activity.startActivityForResult(Intent(activity, AddressActivity::class.java).putExtra("tradeType",activity.tradeType),UnityConfirmOrderAtyX.BY_TRANS)
                            }
                        })
                        .show()
                }
            } else {
                if (activity.tradeType == 1){
                    val identity: LinearLayout = activity.findViewById(R.id.identity_layout)
                    identity.visibility = View.VISIBLE

                    val name: TextView = activity.findViewById(R.id.receipt_name)
                    name.text = data.name

                    val card: TextView = activity.findViewById(R.id.identity_card)
                    card.text = data.idcard
                }
            }

            // An id of 0 is treated as no usable address, so no freight request is made for it.
            if (activity.adressId != 0){
                activity.getFreight(activity.adressId)
            }

        }else if (null != it.error){
            // If code is null, both safe calls yield null, which matches neither value, so the
            // error toast is still shown.
            if (it.code?.toInt() != 401 && it.code?.toInt() != 999999){
                ToastUtil.showShort(activity , it.error)
            }
        }


    }

}
