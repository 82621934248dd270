/*
 * Binds a cart list built on the cartlayout CartAdapter into three row kinds: one statistics row,
 * group header rows and child product rows. The base class picks a holder and layout for each kind
 * through the get…ViewHolder and get…ItemLayout overrides. onBindViewHolder then fills each row
 * from mDatas, depending on which holder it receives. Child rows read CartGoods for price, stock
 * and activity display, and group rows read ShopcartBean titles. The isEding flag is shared by the
 * statistics row's edit tap and setEdingStatu, which relabels the cached editText.
 */
package com.galvania.adapter.chartadapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ocnyang.cartlayout.CartAdapter
import com.ocnyang.cartlayout.bean.CartItemBean
import com.ocnyang.cartlayout.bean.ICartItem
import com.ocnyang.cartlayout.viewholder.CartViewHolder
import com.galvania.R
import com.galvania.adapter.chartadapter.viewholder.ChildViewHolder
import com.galvania.adapter.chartadapter.viewholder.GroupViewHolder
import com.galvania.adapter.chartadapter.viewholder.StatisticsViewHolder
import com.galvania.model.bean.CartGoods
import com.galvania.model.bean.ShopcartBean
import com.galvania.ui.shopcar.OnCartItemLongClickListener
import com.galvania.widget.RoundedImageViewTarget

class HxyShopCartAdapter(
    context: Context,
    dataList: List<CartItemBean>,
    editListener: ((Boolean) -> Unit)?,
    onCartItemLongClickListener: OnCartItemLongClickListener?
) : CartAdapter<CartViewHolder>(context, dataList) {
    /**
     * Called with (productId, id) when a child row's specification text is tapped. The call uses
     * !!, so this must be assigned before such a tap.
     */
    var mPopInfoListener: ((Int, Int) -> Unit)? = null

    /**
     * The statistics row's edit label, cached when that row binds so setEdingStatu can relabel it.
     * It stays null until that row has been bound.
     */
    var editText: TextView? = null
    /**
     * Edit-mode flag. The statistics row's edit tap flips it and passes the new value to
     * mEditListener; setEdingStatu sets it without notifying.
     */
    private var isEding = false
    /**
     * Shown in the statistics row text, which is only built at bind, so a new value appears once
     * that row is rebound.
     */
    var skuSize = 0
    private val mOnCartItemLongClickListener //长按事件
            : OnCartItemLongClickListener?
    private val mEditListener: ((Boolean) -> Unit)?



    override fun getNormalViewHolder(itemView: View): CartViewHolder? {
        // Passes -1 where the group and child holders pass R.id.checkBox.
        return StatisticsViewHolder(
            itemView,
            -1
        )
    }

    override fun getNormalItemLayout(): Int {
        return R.layout.item_shopcart_top_layout
    }

    override fun getGroupViewHolder(itemView: View): CartViewHolder? {
        return GroupViewHolder(
            itemView,
            R.id.checkBox
        )
    }

    override fun getGroupItemLayout(): Int {
        return R.layout.section_header_shopping_cart
    }

    override fun getChildViewHolder(itemView: View): CartViewHolder? {
        // Anonymous subclass that forwards a child's recalculation request to the base adapter's
        // onCheckChangeListener, and does nothing when none is set.
        return object : ChildViewHolder(
            itemView,
            R.id.checkBox,
            mOnCartItemLongClickListener
        ) {
            override fun onNeedCalculate(cartItem: ICartItem, changeCount: Int) {
                if (onCheckChangeListener != null) onCheckChangeListener.onCalculateChanged(
                    cartItem,
                    changeCount
                )
            }
        }
    }

    override fun getChildItemLayout(): Int {
        return R.layout.item_shopping_cart
    }

    override fun onBindViewHolder(
        holder: CartViewHolder,
        position: Int
    ) {
        // The base binding runs first, and the type-specific code below then sets this row's
        // views.
        super.onBindViewHolder(holder, position)
        if (holder is ChildViewHolder) {
            Log.i("xiaoli", "调用1")
            val product = mDatas[position] as CartGoods
            // A child closes its group when it is the last item, or when the next item's itemType
            // is 0 or 1. When position is the last index, the first test short-circuits, so
            // mDatas[position + 1] is only read when it exists. For example, in a 5-item list,
            // position 4 is an end row, and position 2 is one when mDatas[3].itemType is 0 or 1.
            // This code only ever sets the flag to true.
            if (position == mDatas.size - 1 || position + 1 < mDatas.size && mDatas[position + 1]!!.itemType == 0) {
                product.isInEndPosition = true
            } else if (1 == mDatas[position + 1]!!.itemType) {
                product.isInEndPosition = true
            }

            if (product.isInEndPosition) {
                holder.itemView.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.bg_item_end_shopping_cart
                )
            } else {
                holder.itemView.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.bg_item_shopping_cart
                )
            }
            holder.goodsNameTV.text = product.name
            // A live price wins when it is non-empty and parses above zero. For example, "19.9"
            // shows ￥19.9 with the live tag, while "0" falls through to the bargain check.
            if (!TextUtils.isEmpty(product.miniLivePrice) && (product.miniLivePrice ?: "0").toDouble() > 0) {
                holder.buyPriceTV.text = "￥" + product.miniLivePrice
                holder.buyPriceTVTag.visibility = View.VISIBLE
                holder.buyPriceTVTag.text = "直播价"
            } else {
                // When isBargainProduct is neither 0 nor 1, neither the price nor the tag is set,
                // so the row keeps the text from this holder's previous binding.
                if (product.isBargainProduct == 0) {
                    holder.buyPriceTVTag.visibility = View.GONE
                    holder.buyPriceTV.text = "￥" + product.skuPrice
                } else if (product.isBargainProduct == 1) {
                    holder.buyPriceTVTag.visibility = View.VISIBLE
                    holder.buyPriceTVTag.text = "折扣"
                    holder.buyPriceTV.text = "￥" + product.bargainPrice
                }
            }


            //产品规格
            holder.specificationTV.text = product.desc

            //产品图片
            val options = RequestOptions()
            options.fitCenter()
            // Loads the thumbnail as a bitmap, fitted to centre, into a target that draws it with
            // a corner radius of 4.
            Glide.with(mContext).asBitmap().load(product.thumbnail).apply(options).into(
                RoundedImageViewTarget(holder.goodsIV, 4F)
            )



            //原价
            holder.marketPriceTV.text = "￥" + product.skuPrice
            val paint = holder.marketPriceTV.paint
            // Assigning flags replaces all of the paint's flags, leaving only strike-through and
            // anti-aliasing on the original-price text.
            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            holder.goodsNumTV.text = product.count.toString()

            //商品库存
            if (product.stock < 1) {
                // Out-of-stock items hide the quantity controls, show the sold-out label, and make
                // the checkbox invisible and unclickable so the row cannot be selected.
                holder.changeNumLayout.visibility = View.GONE
                holder.soldOutTV.visibility = View.VISIBLE
                holder.checkBox.visibility = View.INVISIBLE
                holder.checkBox.isClickable = false
            } else {
                holder.soldOutTV.visibility = View.GONE
                holder.changeNumLayout.visibility = View.VISIBLE
                holder.checkBox.visibility = View.VISIBLE
                holder.checkBox.isClickable = true
            }
            //活动信息
            if (product.isLeader) {
                // The info layout is hidden first and only shown again for itType 1. With an
                // itType outside 0 to 2, the other activity views keep their previous state.
                holder.activityInfoLayout.visibility = View.GONE
                val typeArray = mContext.resources.getStringArray(R.array.type_array)
                when (product.itType) {
                    0 -> {
                        holder.activityTypeTV.visibility = View.GONE
                        holder.moreIV.visibility = View.GONE
                    }
                    1 -> {
                        holder.activityTypeTV.visibility = View.VISIBLE
                        holder.moreIV.visibility = View.VISIBLE
                        holder.activityTypeTV.text = product.actvNmae
                        holder.activityNameTV.text = product.actvDesc
                        Log.i("xiao", "活动id:" + product.actvId)
                        holder.activityInfoLayout.visibility = View.VISIBLE
                        holder.noActivityTV.visibility = View.GONE
                    }
                    2 -> {
                        holder.activityTypeTV.visibility = View.GONE
                        holder.moreIV.visibility = View.GONE
                        holder.noActivityTV.visibility = View.VISIBLE
                    }
                }
            } else {
                holder.activityInfoLayout.visibility = View.GONE
                holder.activityTypeTV.visibility = View.GONE
                holder.moreIV.visibility = View.GONE
                holder.noActivityTV.visibility = View.GONE
            }
            // A new listener is set on each bind, so it captures the product at this row's current
            // position.
            holder.specificationTV.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    mPopInfoListener!!.invoke(product.productId, product.id)
                }
            })

        } else if (holder is GroupViewHolder) {
            Log.i("xiaoli", "调用2")
            // Group rows with a ShopcartBean show its title and checkbox. Any other group item
            // shows the act_quickly string with the checkbox invisible but still taking up space.
            if (mDatas[position] is ShopcartBean) {
                val shopcartBean = mDatas[position] as ShopcartBean
                setGroupItemVisibility(
                    true,
                    holder.itemView
                )
                holder.mCheckBox.visibility = View.VISIBLE
                holder.shopNameTV.text = shopcartBean.title
                holder.tag_icon.visibility = View.VISIBLE
                // Exact string matches choose the domestic or overseas tag icon. Any other title
                // hides the tag.
                if (shopcartBean.title == "国内仓") {
                    holder.tag_icon.setBackgroundResource(R.mipmap.icons_proprietary_tag)
                } else if (shopcartBean.title == "海外仓") {
                    holder.shopNameTV.text = "海外仓"
                    holder.tag_icon.setBackgroundResource(R.mipmap.icons_global_tag)
                } else {
                    holder.tag_icon.visibility = View.GONE
                }
            } else {
                setGroupItemVisibility(
                    true,
                    holder.itemView
                )
                holder.shopNameTV.text = holder.itemView.context.getString(R.string.act_quickly)
                holder.mCheckBox.visibility = View.INVISIBLE
            }
        } else if (holder is StatisticsViewHolder) {
            Log.i("xiaoli", "调用3")
            editText = holder.editText
            // A size of 1 means the statistics row is the only item, so the empty view replaces
            // the content.
            if (mDatas.size == 1) {
                holder.parent_layout.visibility = View.GONE
                holder.empty_view.visibility = View.VISIBLE
            } else {
                holder.parent_layout.visibility = View.VISIBLE
                holder.empty_view.visibility = View.GONE
            }
            holder.statistiView.text = "一共有" + skuSize + "件商品"
            holder.editLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Each tap flips the shared flag, relabels the button and reports the new
                    // state.
                    isEding = !isEding
                    if (isEding) {
                        holder.editText.text = "完成"
                    } else {
                        holder.editText.text = "编辑"
                    }
                    // Nothing is notified when mEditListener is null, as it is with the
                    // two-argument constructor.
                    mEditListener?.invoke(isEding)
                }
            })
        }
    }

    /**
     * 组列表的item显示和隐藏
     */
    private fun setGroupItemVisibility(isVisible: Boolean, itemView: View) {
        // The cast requires the view to be a RecyclerView item. Visible rows get dip_48 height and
        // match-parent width, while hidden rows collapse to 0×0 and GONE.
        val param = itemView.layoutParams as RecyclerView.LayoutParams
        if (isVisible) {
            param.height =
                itemView.context.resources.getDimensionPixelSize(R.dimen.dip_48)
            param.width = RecyclerView.LayoutParams.MATCH_PARENT
        } else {
            param.height = 0
            param.width = 0
        }
        itemView.visibility = if (isVisible) View.VISIBLE else View.GONE
        itemView.layoutParams = param
    }

    /**
     * Updates the flag and relabels editText when it is cached, but does not call mEditListener.
     */
    fun setEdingStatu(statu: Boolean) {
        isEding = statu
        if (isEding) {
            if (editText != null) {
                editText!!.text = "完成"
            }
        } else {
            if (editText != null) {
                editText!!.text = "编辑"
            }
        }
    }

    /**
     * Builds the adapter with no edit listener and no long-click listener.
     */
    constructor(
        context: Context,
        dataList: List<CartItemBean>
    ) : this(context, dataList, null, null)

    init {
        // Copies the primary constructor's parameters into the private vals declared above.
        mEditListener = editListener
        mOnCartItemLongClickListener = onCartItemLongClickListener
    }
}
