/*
 * Shows one cart goods row and lets the user change its quantity in two ways: through the row's
 * own plus and minus buttons, or through a modal dialog that has its own plus, minus and number
 * field. Every committed change ends in onNeedCalculate with the signed difference between the new
 * quantity and the item's current count, and applying that difference is left to subclasses. Click
 * handlers read the current item from the inherited mICartItem and cast it to CartGoods. The
 * dialog is built once per holder and reused each time it opens.
 */
package com.galvania.adapter.chartadapter.viewholder

import android.app.Dialog
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ocnyang.cartlayout.bean.ICartItem
import com.ocnyang.cartlayout.viewholder.CartViewHolder
import com.galvania.R
import com.galvania.model.bean.CartGoods
import com.galvania.ui.shopcar.AddOnItemsAty
import com.galvania.ui.shopcar.OnCartItemLongClickListener
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.utils.ToastUtil

abstract class ChildViewHolder : CartViewHolder {

    /**
     * Attached as the row's long-click handler only when non-null; the two-argument constructor
     * passes null.
     */
    private val mOnCartItemLongClickListener: OnCartItemLongClickListener?
    var goodsInfoRL: RelativeLayout
    var moreIV: TextView
    var activityInfoLayout: LinearLayout
    var activityTypeTV: TextView
    var activityNameTV: TextView
    var noActivityTV: TextView
    var soldOutTV: TextView
    var changeNumLayout: LinearLayout
    var goodsIV: ImageView
    var goodsNameTV: TextView
    var specificationTV: TextView
    var buyPriceTV: TextView
    var buyPriceTVTag: TextView
    var marketPriceTV: TextView
    var increaseCountIV: TextView
    var reduceCountIV: TextView
    var goodsNumTV: TextView
    var checkBox: CheckBox
    /**
     * A single dialog instance per holder; its field keeps its last text between openings, so
     * opening it from goodsNumTV overwrites the text first.
     */
    var changeGoodsNumDialog: Dialog
    var reduceTVOnDialog: TextView
    var increaseTVOnDialog: TextView
    var numEditTextOnDialog: EditText
    var cancelTextOnDialog: TextView
    var oKTextOnDialog: TextView

    constructor(itemView: View, checkBoxId: Int) : this(itemView, checkBoxId, null)

    constructor(itemView: View, checkBoxId: Int, onCartItemLongClickListener: OnCartItemLongClickListener?) : super(itemView, checkBoxId) {
        mOnCartItemLongClickListener = onCartItemLongClickListener
        goodsInfoRL = itemView.findViewById(R.id.goodsInfoRL) as RelativeLayout
        moreIV = itemView.findViewById(R.id.moreIV) as TextView
        activityInfoLayout = itemView.findViewById(R.id.activityInfoLayout) as LinearLayout
        activityTypeTV = itemView.findViewById(R.id.activityTypeTV) as TextView
        activityNameTV = itemView.findViewById(R.id.activityNameTV) as TextView
        noActivityTV = itemView.findViewById(R.id.item_shop_car_no_activity) as TextView
        changeNumLayout = itemView.findViewById(R.id.changeNumLayout) as LinearLayout
        soldOutTV = itemView.findViewById(R.id.soldOutTV) as TextView
        goodsIV = itemView.findViewById(R.id.goodsIV) as ImageView
        goodsNameTV = itemView.findViewById(R.id.goodsNameTV) as TextView
        specificationTV = itemView.findViewById(R.id.specificationTV) as TextView
        buyPriceTV = itemView.findViewById(R.id.buyPriceTV) as TextView
        buyPriceTVTag = itemView.findViewById(R.id.buyPriceTV_tag) as TextView
        marketPriceTV = itemView.findViewById(R.id.marketPriceTV) as TextView
        increaseCountIV = itemView.findViewById(R.id.increaseCountIV) as TextView
        reduceCountIV = itemView.findViewById(R.id.reduceCountIV) as TextView
        goodsNumTV = itemView.findViewById(R.id.goodsNumTV) as TextView
        checkBox = itemView.findViewById(R.id.checkBox) as CheckBox
        // With setCanceledOnTouchOutside(false), a touch outside the dialog does not close it, so
        // the Cancel and OK views are the ways to leave it.
        changeGoodsNumDialog = Dialog(itemView.context, R.style.shop_cart_dialog)
        itemView.isLongClickable = true
        changeGoodsNumDialog.setCanceledOnTouchOutside(false)
        changeGoodsNumDialog.setContentView(R.layout.dialog_change_goods_num)
        reduceTVOnDialog = changeGoodsNumDialog.findViewById(R.id.reduceImage) as TextView
        increaseTVOnDialog = changeGoodsNumDialog.findViewById(R.id.increaseImage) as TextView
        numEditTextOnDialog = changeGoodsNumDialog.findViewById(R.id.goodsNumEdit) as EditText
        // Normalises whatever is typed before OK is pressed: blank text is left alone, 0 becomes
        // 1, and values above the cap are pulled down to it. For example, with a stock of 30 and a
        // larger MAX_BUY_NUM, typing 45 is rewritten to 30 and limit_tip is shown.
        numEditTextOnDialog.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    val cartItem = mICartItem as CartGoods
                    val num = s.toString().toInt()
                    // The num > 1 test in the other branch means a value of 1 is kept even when
                    // stock is 0, so the dialog never shows less than 1.
                    if (num == 0) {
                        numEditTextOnDialog.setText("1")
                        numEditTextOnDialog.setSelection(1)
                    } else {
                        // The cap is the smaller of MAX_BUY_NUM and the item's stock. Resetting
                        // the text fires this watcher again, but the new value is within the cap,
                        // or is 1, which is never clamped, so it does not loop.
                        if ((num > numEditTextOnDialog.resources.getInteger(R.integer.MAX_BUY_NUM) || num > cartItem.stock) && num > 1) {
                            //当前购买页面可以购买的最大值
                            val maxNum = if (numEditTextOnDialog.resources.getInteger(R.integer.MAX_BUY_NUM) < cartItem.stock)
                                numEditTextOnDialog.resources.getInteger(R.integer.MAX_BUY_NUM)
                            else
                                cartItem.stock
                            val string = maxNum.toString()
                            numEditTextOnDialog.setText(string)
                            numEditTextOnDialog.setSelection(string.length)
                            ToastUtil.showShort(numEditTextOnDialog.context, numEditTextOnDialog.context.getString(R.string.limit_tip))
                        }
                    }
                }
            }
        })
        cancelTextOnDialog = changeGoodsNumDialog.findViewById(R.id.cancelTV) as TextView
        oKTextOnDialog = changeGoodsNumDialog.findViewById(R.id.oKTV) as TextView
        // The dialog's minus button lowers the field by one but never below 1. The new text passes
        // through the watcher again, and nothing is committed until OK.
        reduceTVOnDialog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (numEditTextOnDialog.text.toString().isEmpty()) {
                    return
                }
                var goodsNum = numEditTextOnDialog.text.toString().toInt()
                if (goodsNum > 1) {
                    numEditTextOnDialog.setText("${--goodsNum}")
                }
            }
        })

        // The dialog's plus button raises the field only while it is below min(stock,
        // MAX_BUY_NUM); at the cap it shows a short toast instead. Like minus, it only edits the
        // field.
        increaseTVOnDialog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (numEditTextOnDialog.text.toString().isEmpty()) {
                    return
                }
                var goodsNum = numEditTextOnDialog.text.toString().toInt()
                val goodsStock = (mICartItem as CartGoods).stock
                if (goodsNum < Math.min(goodsStock, view.resources.getInteger(R.integer.MAX_BUY_NUM))) {
                    numEditTextOnDialog.setText("${++goodsNum}")
                } else {
                    ToastUtil.showShort(view.context, view.context.getString(R.string.limit_tip))
                }
            }
        })

        cancelTextOnDialog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                changeGoodsNumDialog.dismiss()
            }
        })

        // OK commits the dialog value as a delta against goods.count. With a count of 3, entering
        // 7 reports +4. Re-entering 3 still calls onNeedCalculate, with 0.
        oKTextOnDialog.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (numEditTextOnDialog.text.toString().isEmpty()) {
                    return
                }

                val changeNum = numEditTextOnDialog.text.toString().toInt()
                val goods = mICartItem as CartGoods
                // The dialog is dismissed before the callback runs, so it is already closed
                // whatever onNeedCalculate does.
                changeGoodsNumDialog.dismiss()
                onNeedCalculate(goods, changeNum - goods.count)
            }
        })

        // A tap on the row opens the product detail screen, passing productId as a string extra.
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val goods = mICartItem as CartGoods
                view.context.startActivity(Intent(view.context, GoodsDetailMallActivity::class.java)
                        .putExtra("productId", goods.productId.toString()))
            }
        })

        if (mOnCartItemLongClickListener != null) {
            itemView.setOnLongClickListener(mOnCartItemLongClickListener)
        }

        // Opens the dialog prefilled with the quantity shown in the row and selects all of it, so
        // typing replaces the number rather than appending to it.
        goodsNumTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                changeGoodsNumDialog.show()
                numEditTextOnDialog.setText(goodsNumTV.text.toString())
                numEditTextOnDialog.requestFocus()
                numEditTextOnDialog.selectAll()
            }
        })
        // The row's minus button starts from the number displayed in goodsNumTV, not goods.count,
        // but reports the delta against goods.count. With 5 shown and a count of 5, it reports -1.
        // At 1 it does nothing, and this handler never updates goodsNumTV itself.
        reduceCountIV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val goods = mICartItem as CartGoods
                var goodsNum = goodsNumTV.text.toString().toInt()
                if (goodsNum > 1) {
                    goodsNum--
                    onNeedCalculate(goods, goodsNum - goods.count)
                }
            }
        })
        // Same cap as the dialog's plus button, min(stock, MAX_BUY_NUM). With 4 shown, a count of
        // 4 and a stock of 10, it reports +1. At the cap it shows a custom-layout toast rather
        // than the short toast used in the dialog.
        increaseCountIV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val goods = mICartItem as CartGoods
                var goodsNum = goodsNumTV.text.toString().toInt()
                val goodsStock = goods.stock
                if (goodsNum < Math.min(goodsStock, view.resources.getInteger(R.integer.MAX_BUY_NUM))) {
                    goodsNum++
                    onNeedCalculate(goods, goodsNum - goods.count)
                } else {
                    ToastUtil.showCustomToast(view.context, R.layout.toast_cart_stock_tip, view.context.getString(R.string.limit_tip))
                }
            }
        })
    }

    /**
     * The item must be a CartGoods, because of the cast. The activity-layout listener is set again
     * on every bind so that its captured cartItem matches the row currently shown; listeners set
     * in the constructor read mICartItem when clicked instead.
     */
    override fun bindData(item: ICartItem?) {
        super.bindData(item)
        val cartItem = item as CartGoods
        activityInfoLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the add-on items screen for the row's activity, passing nowTarget, actType
                // and actvId converted with toInt.
                v.context.startActivity(Intent(v.context, AddOnItemsAty::class.java)
                        .putExtra("nowTarget", cartItem.nowTarget)
                        .putExtra("id", cartItem.actvId.toInt())
                        .putExtra("type", cartItem.actType))
            }
        })
    }

    /**
     * Receives the signed change from the current count (negative, zero or positive) after each
     * committed change from either the row buttons or the dialog.
     */
    abstract fun onNeedCalculate(cartItem: ICartItem, changeCount: Int)
}
