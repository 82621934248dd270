/*
 * Binds each coupon bundle row: a claim button styled by receiveStatus, and a coupon area whose
 * layout depends on how many NewZone entries the bundle holds. One coupon fills a fixed layout;
 * two or four go into a two-column grid; three go into a three-column grid; more than four are
 * paired into a horizontal list. Every click path calls the single getcoupon callback, and the
 * nested coupon cells call it only while receiveStatus is 0. Three nested adapters are built on
 * every bind, but only the one matching the coupon count is attached to the inner RecyclerView.
 */
package com.galvania.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.NewCouponBean
import com.galvania.model.bean.NewZone

/**
 * Needed because prices and labels are set by string concatenation and templates rather than from
 * formatted resources.
 */
@SuppressLint("SetTextI18n")
class NewUserEnjoyGitfAdapter(datas: MutableList<NewCouponBean>, getcoupon: () -> Unit) :
    BaseQuickAdapter<NewCouponBean, BaseViewHolder>(R.layout.item_new_user_enjoy_gift_layout, datas) {

    /**
     * Takes no arguments, so the caller cannot tell which coupon or which view was tapped; each
     * tap means "claim this bundle".
     */
    val mGetcoupon: () -> Unit = getcoupon

    /**
     * Every visual property is set on both branches of each status check, because BaseQuickAdapter
     * reuses holders and a value left over from an earlier row would otherwise remain.
     */
    override fun convert(helper: BaseViewHolder, item: NewCouponBean) {

        // Index of the last group added to lists; it starts at -1 so the first even index moves it
        // to 0.
        var groupCount = -1

        val mBtn = helper.getView<TextView>(R.id.btn)
        //判断优惠券状态
        mBtn.apply {
            // The listener is attached whatever the status; the claimed branch below disables the
            // button, and a disabled view does not deliver taps to its click listener.
            setOnClickListener {
                mGetcoupon.invoke()
            }
            // Only 0 counts as unclaimed here, while the coupon cells below gray out only on 1, so
            // a status such as 2 shows a claimed button next to coupons in their active colors
            // that still ignore taps.
            when (item.receiveStatus) {
                0 -> {
                    setBackgroundResource(R.mipmap.image_newper_coupon_btn)
                    isEnabled = true
                    text = ("一键领取")
                }

                else -> {
                    setBackgroundResource(R.color.gay_919191)
                    setBackgroundResource(R.drawable.bg_808080_corner20)
                    isEnabled = false
                    text = ("已经领取")
                }
            }
        }

        //判断布局是否隐藏
        when (val couponList = item.newZoneList) {
            // With no coupon list, both the button and the whole parent layout are hidden.
            null -> {
                mBtn.visibility = (View.GONE)
                helper.getView<View>(R.id.parent_layout).visibility = View.GONE
            }

            else -> {
                // An empty list is treated the same as null.
                when (couponList.isEmpty()) {
                    true -> {
                        mBtn.visibility = (View.GONE)
                        helper.getView<View>(R.id.parent_layout).visibility = View.GONE
                    }

                    false -> {
                        mBtn.visibility = (View.VISIBLE)
                        helper.getView<View>(R.id.parent_layout).visibility = View.VISIBLE
                    }
                }
            }
        }

        //优惠券列表
        val couponList: ArrayList<NewZone> = ArrayList()
        // The copy gives the nested adapters a non-null list; with a null source it stays empty
        // and the size checks below take their zero paths.
        if (item.newZoneList != null) {
            couponList.addAll(item.newZoneList)
        }

        when (couponList.size == 0) {
            true -> {
                helper.getView<View>(R.id.coupon_layout).visibility = View.GONE
            }

            false -> {
                helper.getView<View>(R.id.coupon_layout).visibility = View.VISIBLE
            }
        }

        // 每两张优惠券分为一组
        val lists: ArrayList<ArrayList<NewZone>> = ArrayList()

        // Pairs coupons by index, e.g. five coupons give groups [0,1], [2,3], [4] and groupCount
        // ends at 2; only the horizontal list adapter uses these groups.
        for (i in couponList.indices) {
            if (i % 2 == 0) {
                val entity: ArrayList<NewZone> = ArrayList()
                entity.add(couponList[i])
                lists.add(entity)
                groupCount++
            } else {
                // An odd index always follows an even one, so lists[groupCount] already exists
                // when this runs.
                lists[groupCount].add(couponList[i])
            }
        }

        // These views are looked up on every bind because the final count switch toggles layoutOne
        // and rec in all non-empty cases.
        val prict1 = helper.getView<TextView>(R.id.price1)
        val prict1Desc = helper.getView<TextView>(R.id.descris)

        val layoutOne = helper.getView<RelativeLayout>(R.id.coupon_oone_layout)
        val rec = helper.getView<RecyclerView>(R.id.coupon_rec)
        val clickTag = helper.getView<TextView>(R.id.name)

        //一张优惠券的时候
        when (couponList.size == 1) {
            true -> {
                val zone = couponList[0]
                // The amount is shown exactly as the bean holds it, prefixed with the yuan sign.
                prict1.text = ("￥${zone.couponAmount}")
                // An exact string match, so only "0.00" means no threshold; "0" or "0.0" would
                // fall through to the threshold text.
                when ("0.00" == zone.targetPrice) {
                    true -> {
                        prict1Desc.text = "无门槛券"
                    }

                    false -> {
                        // Removes every ".00", e.g. "100.00" becomes "满100元可用", while "99.50" is
                        // kept as is.
                        prict1Desc.text = ("满${zone.targetPrice.replace(".00", "")}元可用")
                    }
                }
                // The layout's default look is kept on the view so that a reused row can restore it.
                val defaults = layoutOne.getTag(R.id.coupon_oone_layout) as? Array<*>
                    ?: arrayOf<Any?>(layoutOne.background, prict1.textColors, prict1Desc.textColors, clickTag.textColors)
                        .also { layoutOne.setTag(R.id.coupon_oone_layout, it) }
                // The defaults are captured before this styling runs, so even a first bind in the
                // claimed state records the untouched look.
                when (item.receiveStatus == 1) {
                    true -> {
                        layoutOne.setBackgroundResource(R.mipmap.icons_special_bg_coun_n)
                        prict1.setTextColor(context.resources.getColor(R.color.gray))
                        prict1Desc.setTextColor(context.resources.getColor(R.color.gray))
                        clickTag.setTextColor(context.resources.getColor(R.color.gray))
                    }

                    false -> {
                        // The casts rely on the array order: background, price color, description
                        // color, name color.
                        layoutOne.background = defaults[0] as Drawable?
                        prict1.setTextColor(defaults[1] as ColorStateList)
                        prict1Desc.setTextColor(defaults[2] as ColorStateList)
                        clickTag.setTextColor(defaults[3] as ColorStateList)
                    }
                }
                // Taps on the single-coupon card are ignored unless the bundle is unclaimed.
                layoutOne.setOnClickListener {
                    if (item.receiveStatus == 0) {
                        mGetcoupon.invoke()
                    }
                }
            }
        }

        //四张以上的优惠券，每行两张
        val adapter3 = object :
            BaseQuickAdapter<ArrayList<NewZone>, BaseViewHolder>(R.layout.item_custom_coun_lef4_layout, lists) {

            private val listdata = lists
            // Each group holds one or two coupons; the first always exists because a group is
            // created with one element.
            override fun convert(holder: BaseViewHolder, ele: ArrayList<NewZone>) {
                //第一个view
                val oneZone = ele[0]
                when ("0.00" == oneZone.targetPrice) {
                    true -> {
                        holder.setText(R.id.descris, "无门槛券")
                    }

                    false -> {
                        holder.setText(R.id.descris, "满${oneZone.targetPrice.replace(".00", "")}元可用")
                    }
                }
                holder.setText(R.id.price1, "￥${oneZone.couponAmount}")

                // The left cell claims the bundle only while receiveStatus is 0.
                holder.getView<View>(R.id.coupon_layout1).setOnClickListener {
                    if (item.receiveStatus == 0) {
                        mGetcoupon.invoke()
                    }
                }

                //判断状态
                var clickTag = holder.getView<View>(R.id.coupon_layout1)
                var clickTag2 = holder.getView<TextView>(R.id.click_tag)
                var price1 = holder.getView<TextView>(R.id.price1)
                val desc1 = holder.getView<TextView>(R.id.descris)

                // Status 1 grays the cell and shows the claimed label; any other value shows the
                // red active style.
                when (item.receiveStatus == 1) {
                    true -> {
                        clickTag.setBackgroundResource(R.mipmap.icons_special_bg_coun_2n)
                        clickTag2.text = "已领取"
                        clickTag2.setBackgroundResource(R.drawable.bg_808080_corner20)
                        price1.setTextColor(context.resources.getColor(R.color.gray))
                        desc1.setTextColor(context.resources.getColor(R.color.gray))
                    }

                    false -> {
                        clickTag.setBackgroundResource(R.mipmap.icons_special_bg_coun_2s)
                        clickTag2.text = "点击领取"
                        clickTag2.setBackgroundResource(R.drawable.bg_f20000_corner20)
                        price1.setTextColor(context.resources.getColor(R.color.color_f20000))
                        desc1.setTextColor(context.resources.getColor(R.color.color_f20000))
                    }
                }

                // A two-element group fills the right cell; the single-element group at the end of
                // an odd count hides it.
                if (ele.size == 2) {
                    val twoZone = ele[1]
                    when ("0.00" == twoZone.targetPrice) {
                        true -> {
                            holder.setText(R.id.descris2, "无门槛券")
                        }

                        false -> {
                            holder.setText(R.id.descris2, "满${twoZone.targetPrice.replace(".00", "")}元可用")
                        }
                    }
                    holder.setText(R.id.price2, "￥${twoZone.couponAmount}")

                    var mclickTag = holder.getView<View>(R.id.coupon_layout2)
                    mclickTag.setOnClickListener {
                        if (item.receiveStatus == 0) {
                            mGetcoupon.invoke()
                        }
                    }
                    // Set back to visible because a recycled holder may have been hidden by the
                    // odd-group branch.
                    mclickTag.visibility = (View.VISIBLE)
                    //判断状态
                    mclickTag = holder.getView<View>(R.id.coupon_layout2)
                    // The earlier variables are pointed at the right cell's views so the same
                    // styling pattern applies to the second coupon.
                    clickTag2 = holder.getView<TextView>(R.id.click_tag2)
                    price1 = holder.getView<TextView>(R.id.price2)
                    val desc2 = holder.getView<TextView>(R.id.descris2)

                    when (item.receiveStatus == 1) {
                        true -> {
                            mclickTag.setBackgroundResource(R.mipmap.icons_special_bg_coun_2n)
                            clickTag2.text = "已领取"
                            clickTag2.setBackgroundResource(R.drawable.bg_808080_corner20)
                            price1.setTextColor(context.resources.getColor(R.color.gray))
                            desc2.setTextColor(context.resources.getColor(R.color.gray))
                        }

                        false -> {
                            mclickTag.setBackgroundResource(R.mipmap.icons_special_bg_coun_2s)
                            clickTag2.text = "点击领取"
                            clickTag2.setBackgroundResource(R.drawable.bg_f20000_corner20)
                            price1.setTextColor(context.resources.getColor(R.color.color_f20000))
                            desc2.setTextColor(context.resources.getColor(R.color.color_f20000))
                        }
                    }
                } else {
                    // Reached only for the last group when the coupon count is odd, e.g. the third
                    // group of five coupons.
                    holder.getView<View>(R.id.coupon_layout2).visibility = (View.GONE)
                }
            }
        }

        //二张或者四张的优惠券的
        val adapter2 = object :
            BaseQuickAdapter<NewZone, BaseViewHolder>(R.layout.item_custom_coun_eq2_or_eq4_layout, couponList) {

            private val couponList = couponList
            // One coupon per cell; with the two-span grid, two coupons fill one row and four fill
            // two rows.
            override fun convert(holder: BaseViewHolder, zone: NewZone) {
                when ("0.00" == zone.targetPrice) {
                    true -> {
                        holder.setText(R.id.descris, "无门槛券")
                    }

                    false -> {
                        holder.setText(R.id.descris, "满${zone.targetPrice.replace(".00", "")}元可用")
                    }
                }
                holder.setText(R.id.price1, "￥${zone.couponAmount}")
                val clickTag = holder.getView<View>(R.id.parent_layout)

                var clickTag2 = holder.getView<TextView>(R.id.click_tag)
                var price1 = holder.getView<TextView>(R.id.price1)
                val desc2 = holder.getView<TextView>(R.id.descris)

                // Unlike the other cell layouts, this one also sets the claim label's text color
                // in both states.
                when (item.receiveStatus == 1) {
                    true -> {
                        clickTag.setBackgroundResource(R.mipmap.icons_special_bg_coun_1n)
                        clickTag2.text = "已领取"
                        clickTag2.setBackgroundResource(R.drawable.bg_808080_corner20)
                        clickTag2.setTextColor(context.resources.getColor(R.color.color_white))
                        price1.setTextColor(context.resources.getColor(R.color.gray))
                        desc2.setTextColor(context.resources.getColor(R.color.gray))
                    }

                    false -> {
                        clickTag.setBackgroundResource(R.mipmap.icons_special_bg_coun_1s)
                        clickTag2.text = "点击领取"
                        clickTag2.setBackgroundResource(R.drawable.bg_fff2eb_corner20)
                        clickTag2.setTextColor(context.resources.getColor(R.color.color_ff0000))
                        price1.setTextColor(context.resources.getColor(R.color.color_f20000))
                        desc2.setTextColor(context.resources.getColor(R.color.color_f20000))
                    }
                }

                clickTag.setOnClickListener {
                    // Logs the tapped cell's position; the callback itself still receives no
                    // position.
                    Log.i("xiao", "postion的位置是：${holder.absoluteAdapterPosition}")
                    // Only an unclaimed bundle triggers the callback; other statuses make the tap
                    // do nothing.
                    when (item.receiveStatus == 0) {
                        true -> {
                            mGetcoupon.invoke()
                        }
                    }
                }

            }
        }

        //三张领取优惠券
        val adapter4 = object :
            BaseQuickAdapter<NewZone, BaseViewHolder>(R.layout.item_custom_coun_eq3_layout, couponList) {

            private val couponList = couponList
            // Uses the same text and status styling as the other cells, on the three-span grid's
            // background images.
            override fun convert(holder: BaseViewHolder, zone: NewZone) {
                when ("0.00" == zone.targetPrice) {
                    true -> {
                        holder.setText(R.id.descris, "无门槛券")
                    }

                    false -> {
                        holder.setText(R.id.descris, "满${zone.targetPrice.replace(".00", "")}元可用")
                    }
                }
                holder.setText(R.id.price1, "￥${zone.couponAmount}")
                val clickTag = holder.getView<View>(R.id.parent_layout)

                var clickTag2 = holder.getView<TextView>(R.id.click_tag)
                var price1 = holder.getView<TextView>(R.id.price1)
                val desc2 = holder.getView<TextView>(R.id.descris)

                when (item.receiveStatus == 1) {
                    true -> {
                        clickTag.setBackgroundResource(R.mipmap.icons_special_bg_coun_2n)
                        clickTag2.text = "已领取"
                        clickTag2.setBackgroundResource(R.drawable.bg_808080_corner20)
                        price1.setTextColor(context.resources.getColor(R.color.gray))
                        desc2.setTextColor(context.resources.getColor(R.color.gray))
                    }

                    false -> {
                        clickTag.setBackgroundResource(R.mipmap.icons_special_bg_coun_2s)
                        clickTag2.text = "点击领取"
                        clickTag2.setBackgroundResource(R.drawable.bg_f20000_corner20)
                        price1.setTextColor(context.resources.getColor(R.color.color_f20000))
                        desc2.setTextColor(context.resources.getColor(R.color.color_f20000))
                    }
                }

                clickTag.setOnClickListener {
                    Log.i("xiao", "postion的位置是：${holder.absoluteAdapterPosition}")
                    when (item.receiveStatus == 0) {
                        true -> {
                            mGetcoupon.invoke()
                        }
                    }
                }

            }
        }

        //布局类型
        Log.i("xiao", "可用数据长度：${couponList.size}")
        // With zero coupons none of these branches changes layoutOne or rec; coupon_layout was
        // already hidden above.
        when (couponList.size) {
            1 -> {
                layoutOne.visibility = View.VISIBLE
                rec.visibility = View.GONE
            }

            // A new GridLayoutManager is created on every bind, so a reused row never keeps a
            // previous span count.
            2, 4 -> {
                layoutOne.visibility = View.GONE
                rec.visibility = View.VISIBLE
                rec.adapter = adapter2
                rec.layoutManager = GridLayoutManager(rec.context, 2)
            }

            // Three coupons share a single row of three spans.
            3 -> {
                layoutOne.visibility = View.GONE
                rec.visibility = View.VISIBLE
                rec.adapter = adapter4
                rec.layoutManager = GridLayoutManager(rec.context, 3)
            }

            else -> {
                // Guards the else branch, which otherwise only receives a count of zero.
                if (couponList.size > 4) {
                    layoutOne.visibility = View.GONE
                    rec.visibility = View.VISIBLE
                    rec.adapter = adapter3
                    // Horizontal scrolling lets any number of pairs fit in one row height.
                    val manager = LinearLayoutManager(rec.context)
                    manager.orientation = LinearLayoutManager.HORIZONTAL
                    rec.layoutManager = manager
                }
            }
        }

    }
}
