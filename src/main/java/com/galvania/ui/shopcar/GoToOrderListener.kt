/*
 * Handles the split-checkout dialog used when the chosen cart goods come from both warehouses. The
 * radio position picks a goods list and its total, and confirm opens ConfirmOrderAtyX with them.
 * The chosen list and price sit in Ref holders shared with the code that built this listener, so a
 * choice made here is visible there too.
 */
package com.galvania.ui.shopcar

import android.content.Intent
import com.galvania.ui.home.ConfirmOrderAtyX
import com.galvania.utils.StringUtil
import com.galvania.utils.ToastUtil
import com.galvania.widget.CartGoToOrderDialog
import java.io.Serializable
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class GoToOrderListener(
        private val applyDialog: CartGoToOrderDialog,
        private val aty: ShopCartFragmentXAty,
        private val proprietarySize: Ref.IntRef,
        private val globalSize: Ref.IntRef,
        private val goToOrderList: Ref.ObjectRef<ArrayList<*>?>,
        private val newList: ArrayList<*>,
        private val tobprice: Ref.ObjectRef<BigDecimal?>,
        private val toalPrice: Ref.ObjectRef<BigDecimal>,
        private val newListGlobal: ArrayList<*>,
        private val globalToalPrice: Ref.ObjectRef<BigDecimal>,
        private val dialog: CartGoToOrderDialog
) : CartGoToOrderDialog.CartGoToOrderListener {
    override fun checkRadion(postion: Int) {
        // Position 0 takes newList with toalPrice and 1 takes newListGlobal with globalToalPrice;
        // any other value keeps the previous choice.
        when (postion) {
            0 -> {
                goToOrderList.element = newList
                tobprice.element = toalPrice.element
            }
            1 -> {
                goToOrderList.element = newListGlobal
                tobprice.element = globalToalPrice.element

            }
        }
    }

    override fun onClickConfirm() {
        // goToOrderList.element is read with !!, so a list must already be stored there; an empty
        // list only shows a toast and leaves the dialog open.
        if (goToOrderList.element!!.size == 0) {
            ToastUtil.showShort(applyDialog.context, "请选择需要购买的商品~")
        } else {
            // tradeType is 1 only when the stored list is the same instance as newListGlobal, not
            // merely an equal list. money is tobprice as a double, passed through StringUtil.mul
            // with 1.0.
            val intent = Intent(applyDialog.context, ConfirmOrderAtyX::class.java)
                    .putExtra("type", 2)
                    .putExtra("money", StringUtil.mul(tobprice.element!!.toDouble(), 1.0))
                    .putExtra("shopInfo", goToOrderList.element as Serializable)
                    .putExtra("tradeType", if (goToOrderList.element === newListGlobal) 1 else 0)
            aty.startActivity(intent)
            dialog.dismiss()
        }
    }
}
