/*
 * Lists the products of one order for the after-sale flow: productType 0 gets the full goods
 * layout with price, attributes and a refund button, productType 1 a compact line with name and
 * count. Constructor flags set the price format and the unity tag, while isOrderDetail and the
 * mutable isShowRefundBtn gate the refund views. A tap on an enabled refund button goes to the
 * ApplyRefund given through setOnClickCommand.
 */
package com.galvania.adapter

import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.bean.OrderBean
import com.galvania.tools.MyImageLoader

import android.widget.ImageView

class OrderListAdapterX(data: MutableList<OrderBean.OrderProductInfoListBean>,
    private var isOrderDetail: Boolean, private var isUnity: Boolean, private var orderType: Int) :
    BaseQuickAdapter<OrderBean.OrderProductInfoListBean, BaseViewHolder>(R.layout.item_after_sale_list, data) {
    private var applyRefund: ApplyRefund? = null
    /**
     * Read at bind time, so a change shows only on rows bound after it.
     */
    var isShowRefundBtn: Boolean = true
    override fun convert(holder: BaseViewHolder, item: OrderBean.OrderProductInfoListBean) {
        val goodsL = holder.getView<View>(R.id.goods_layout)
        val banL = holder.getView<View>(R.id.goodsInfoRL2)
        if (item.productType == 0) {
            goodsL.visibility = View.VISIBLE
            banL.visibility = View.GONE
            MyImageLoader.get().displayImage(context,
                item.thumbnail,
                holder.getView<ImageView>(R.id.after_item_img))
            holder.setText(R.id.after_item_title, item.productName)
            // Order type 11 shows the deduct price as a cash coupon plus basePrice in yuan instead
            // of a single price.
            if (orderType == 11){
                holder.setText(R.id.after_item_price, "￥${item.deductPrice}现金券+${item.basePrice}元")
            }else{
                holder.setText(R.id.after_item_price, "¥${item.price}")
            }
            holder.setText(R.id.after_item_nub, "×${item.count}")

            if (isUnity) {
                holder.getView<View>(R.id.unity_tag).visibility = View.VISIBLE
            } else {
                holder.getView<View>(R.id.unity_tag).visibility = View.GONE
            }
            // Attributes are joined with a space after each, so ["red", "XL"] gives "red XL ";
            // with none, the scale text is left as it was.
            if (null != item.attributeValue && item.attributeValue.size > 0) {
                var str = StringBuilder("")
                for (i in item.attributeValue.indices) {
                    str.append(item.attributeValue[i]).append(" ")
                }
                holder.setText(R.id.after_item_scale, str.toString())
            }

            holder.setVisible(R.id.after_item_apply_count,
                (isOrderDetail && isShowRefundBtn && item.refundCount > 0))

            holder.setText(R.id.after_item_apply_count, "该商品已申请售后（${item.refundCount}）")

            // The button shows when both flags allow it and the item has past or remaining
            // refunds; it is red with a count only while refundableNumber is nonzero. With
            // refundCount 2 and refundableNumber 0 it shows grey, without a count, and ignores
            // taps.
            holder.getView<View>(R.id.after_item_btn).visibility =
                if (isOrderDetail && isShowRefundBtn && (item.refundCount > 0 || item.refundableNumber > 0)) View.VISIBLE else View.GONE
            holder.getView<View>(R.id.after_item_btn).setBackgroundResource(if (item.refundableNumber != 0) R.drawable.bg_red_corner5 else R.drawable.coner_sliver_3)
            holder.setTextColor(R.id.after_item_btn,
                ContextCompat.getColor(context,
                    if (item.refundableNumber != 0) R.color.color_white else R.color.color_999999))
            holder.setText(R.id.after_item_btn,
                if (item.refundableNumber == 0) "申请售后" else "申请售后（${item.refundableNumber}）")

            holder.getView<View>(R.id.after_item_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Only a nonzero refundableNumber reaches applyRefund, which must already be
                    // set through setOnClickCommand.
                    if (item.refundableNumber != 0) applyRefund!!.apply(holder.layoutPosition)
                }

            })
        } else if (item.productType == 1) {
            goodsL.visibility = View.GONE
            banL.visibility = View.VISIBLE
            holder.setText(R.id.desc_text, item.productName)
                .setText(R.id.noBuy_text, "x" + item.count)
        }
    }

    fun setOnClickCommand(applyRefund: ApplyRefund?) {
        this.applyRefund = applyRefund
    }

    interface ApplyRefund {
        fun apply(position: Int)
    }
}
