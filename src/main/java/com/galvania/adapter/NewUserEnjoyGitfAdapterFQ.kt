/*
 * Binds each coupon row by picking one of four layouts from how many zone coupons the row holds.
 * One coupon shows the inline card. Two or four use a 2-column grid, three use a 3-column grid,
 * and five or more use a horizontal list of two-coupon columns. Each bind builds all three nested
 * adapters over the same copied list, then attaches only the one that matches the count. Every tap
 * ends in recountp: received coupons (receiveStatus 1) open CouponsShopAty, and any other coupon
 * is passed to the constructor callback with its id, position and slot index.
 */
package com.galvania.adapter

import android.content.Intent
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
import com.galvania.ui.home.CouponsShopAty

/**
 * Rows are NewCouponBean items. getcoupon receives the coupon id as a String, the inner adapter
 * position, and the slot index within a two-coupon group.
 */
class NewUserEnjoyGitfAdapterFQ(datas: MutableList<NewCouponBean>, getcoupon: (String, Int, Int) -> Unit) :
    BaseQuickAdapter<NewCouponBean,BaseViewHolder>(R.layout.item_new_user_enjoy_gift_layout, datas){
    /**
     * Invoked only from recountp, and only when the tapped coupon has a receiveStatus other than
     * 1.
     */
    private val mGetcoupon = getcoupon

    /**
     * Runs on every bind of an outer row and creates fresh nested adapters each time, so no inner
     * adapter state survives when the row is recycled.
     */
    override fun convert(holder: BaseViewHolder, item: NewCouponBean) {
        // Copying into a new list turns a null newZoneList into an empty one, so the size checks
        // below never see null. The nested adapters are backed by this copy, not by the bean's
        // list.
        val newZoneList = ArrayList<NewZone>()
           if (item.newZoneList != null) {
               newZoneList.addAll(item.newZoneList)
           }
        // With zero coupons, this is the only place that hides coupon_layout, because the final
        // else of the size dispatch hides just the RecyclerView.
        if (newZoneList.size == 0){
            holder.getView<View>(R.id.coupon_layout).visibility = View.GONE
        }else{
            holder.getView<View>(R.id.coupon_layout).visibility = View.VISIBLE
        }
               //每两个优惠券分为一组，用于横向列表
               val list4 = ArrayList<ArrayList<NewZone>>()
               // lastGroupIndex is the index of the last group in list4. Even i opens a new group and odd i
               // joins it, so 5 coupons become [[c0,c1],[c2,c3],[c4]] and only the last group can
               // hold one.
               var lastGroupIndex =-1
               for (i in 0 until newZoneList.size){
                   if ((i)%2==0){
                       val list41 = ArrayList<NewZone>()
                       list41.add(newZoneList[i])
                       list4.add(list41)
                       lastGroupIndex+=1
                   }else{
                       // Any odd i follows the even i before it, so lastGroupIndex is at least 0
                       // here and this index never fails.
                       list4[lastGroupIndex].add(newZoneList[i])
                   }
               }
               val price1 = holder.getView<TextView>(R.id.price1)
               val descris1 = holder.getView<TextView>(R.id.descris1)
               val coupon_layout = holder.getView<RelativeLayout>(R.id.coupon_layout)
               val my_recyclerview6 = holder.getView<RecyclerView>(R.id.my_recyclerview6)
               val tv_use = holder.getView<TextView>(R.id.tv_use)
               //当可领取的优惠卷只有一个的时候
               if (newZoneList.size==1){
                   // The single-coupon card is bound directly on the outer holder, with no nested
                   // adapter.
                   val ite = newZoneList[0]
                    price1?.setText("￥"+ ite.couponAmount)
                    // Only the exact string "0.00" counts as no threshold. Otherwise every ".00"
                    // is removed, so "100.00" becomes "满100元可用" while "99.50" stays unchanged.
                    if ("0.00"== ite.targetPrice){
                        descris1?.setText("无门槛券")
                    }else{
                        descris1?.setText("满" + ite.targetPrice.replace(".00", "") + "元可用")
                    }
                   // The layout's default look is kept on the view so that a reused row can restore it.
                   val defaults = coupon_layout.getTag(R.id.coupon_layout) as? Array<*>
                       ?: arrayOf<Any?>(coupon_layout.background, price1.textColors, descris1.textColors, tv_use.textColors)
                           .also { coupon_layout.setTag(R.id.coupon_layout, it) }
                   // A received coupon switches to the gray background and gray text on all three
                   // labels.
                   if(ite.receiveStatus == 1){//判断状态
                       coupon_layout.setBackgroundResource(R.mipmap.icons_special_bg_coun_n)
                       price1?.setTextColor(context.resources.getColor(R.color.gray))
                       descris1?.setTextColor(context.resources.getColor(R.color.gray))
                       tv_use.setTextColor(context.resources.getColor(R.color.gray))
                   }else{
                       // These casts rely on the tag array having been built from this same view,
                       // in the order background, price1, descris1, tv_use.
                       coupon_layout.background = defaults[0] as Drawable?
                       price1.setTextColor(defaults[1] as ColorStateList)
                       descris1.setTextColor(defaults[2] as ColorStateList)
                       tv_use.setTextColor(defaults[3] as ColorStateList)
                   }
                   // The single card always reports position 0 and index 0 to recountp.
                   coupon_layout.setOnClickListener {
                       recountp(ite,0,0)
                   }
               }

               // Serves more than four coupons. Each item is a group from list4, where slot 1
               // shows item[0] and the optional slot 2 shows item[1].
               val  adapter6: BaseQuickAdapter<ArrayList<NewZone>, BaseViewHolder> = object : BaseQuickAdapter<ArrayList<NewZone>, BaseViewHolder>(R.layout.item_custom_coun_lef4_layout, list4) {
                   override fun convert(holder1: BaseViewHolder, item: ArrayList<NewZone>) {
                       val couponListBeans = item[0]
                       if ("0.00"== couponListBeans!!.targetPrice){
                           holder1?.setText(R.id.descris1,"无门槛券")
                       }else{
                           holder1?.setText(R.id.descris1,"满"+couponListBeans.targetPrice.replace(".00","") + "元可用")
                       }
                       holder1?.setText(R.id.price1,"￥" + couponListBeans.couponAmount)
                       holder1.getView<View>(R.id.coupon_layout1).setOnClickListener {
                           // The position passed on is the group's index, not the coupon's index
                           // in newZoneList. For example, c3 sits in group 1 and reports position
                           // 1 with index 1.
                           recountp(item[0], holder1.absoluteAdapterPosition,0)
                       }
                       val coupon_layout1 = holder1.getView<View>(R.id.coupon_layout1)
                       val click_tag = holder1.getView<TextView>(R.id.click_tag)
                       val price = holder1.getView<TextView>(R.id.price1)
                       val descris = holder1.getView<TextView>(R.id.descris1)
                       // Both branches set the background, tag text, tag background and colors, so
                       // a recycled cell never keeps the previous coupon's look.
                       if(item[0].receiveStatus == 1){//判断状态
                           coupon_layout1 .setBackgroundResource(R.mipmap.icons_special_bg_coun_2n)
                           click_tag.setText("已领取")
                           click_tag.setBackgroundResource(R.drawable.bg_808080_corner20)
                           price.setTextColor(context.resources.getColor(R.color.gray))
                           descris.setTextColor(context.resources.getColor(R.color.gray))
                       }else{
                           coupon_layout1.setBackgroundResource(R.mipmap.icons_special_bg_coun_2s)
                           click_tag.setText("点击领取")
                           click_tag.setBackgroundResource(R.drawable.bg_f20000_corner20)
                           price.setTextColor(context.resources.getColor(R.color.color_f20000))
                           descris.setTextColor(context.resources.getColor(R.color.color_f20000))
                       }
                       // Only the last group can have one element, for example with five coupons.
                       // Its second slot must be hidden explicitly because the cell may be reused
                       // from a full group.
                       if (item.size == 2) {
                           val couponListBeans4 = item[1]
                           if ("0.00"==couponListBeans4!!.targetPrice){
                               holder1?.setText(R.id.descris2,"无门槛券")
                           }else{
                               holder1?.setText(R.id.descris2,"满"+couponListBeans4.targetPrice!!.replace(".00","") + "元可用")
                           }
                           holder1?.setText(R.id.price2,"￥" + couponListBeans4!!.couponAmount)
                           // Visibility is set back to VISIBLE here because this cell may earlier
                           // have been bound to a one-element group that hid the slot.
                           holder1.getView<View>(R.id.coupon_layout2).apply {
                               setOnClickListener {
                                   recountp(item[1], holder1.absoluteAdapterPosition,1)
                               }
                               visibility =View.VISIBLE
                           }
                           val couponLayout2 = holder1.getView<View>(R.id.coupon_layout2)
                           val clickTag2 = holder1.getView<TextView>(R.id.click_tag2)
                           val price2 = holder1.getView<TextView>(R.id.price2)
                           val descris2 = holder1.getView<TextView>(R.id.descris2)
                           if(item[1].receiveStatus == 1){//判断状态
                               couponLayout2 .setBackgroundResource(R.mipmap.icons_special_bg_coun_2n)
                               clickTag2.setText("已领取")
                               clickTag2.setBackgroundResource(R.drawable.bg_808080_corner20)
                               price2.setTextColor(context.resources.getColor(R.color.gray))
                               descris2.setTextColor(context.resources.getColor(R.color.gray))
                           }else{
                               couponLayout2 .setBackgroundResource(R.mipmap.icons_special_bg_coun_2s)
                               clickTag2.setText("点击领取")
                               clickTag2.setBackgroundResource(R.drawable.bg_f20000_corner20)
                               price2.setTextColor(context.resources.getColor(R.color.color_f20000))
                               descris2.setTextColor(context.resources.getColor(R.color.color_f20000))
                           }
                       } else {
                           holder1.getView<View>(R.id.coupon_layout2).visibility =View.GONE
                       }
                   }
               }

               // Shows one coupon per cell over newZoneList. It is attached only for exactly two
               // or four coupons, inside a 2-column grid.
               val adapter2 :BaseQuickAdapter<NewZone, BaseViewHolder> = object : BaseQuickAdapter<NewZone, BaseViewHolder>(R.layout.item_custom_coun_eq2_or_eq4_layout,  newZoneList) {
                   override fun convert(holder1: BaseViewHolder, item: NewZone) {
                           if ("0.00"== item!!.targetPrice){
                               holder1?.setText(R.id.descris1,"无门槛券")
                           }else{
                               holder1?.setText(R.id.descris1,"满"+item!!.targetPrice.replace(".00","") + "元可用")
                           }

                           holder1?.setText(R.id.price1,"￥" + item!!.couponAmount)
                           val coupon_layout = holder1.getView<View>(R.id.coupon_layout)
                           val click_tag = holder1.getView<TextView>(R.id.click_tag)
                           val price = holder1.getView<TextView>(R.id.price1)
                           val descris = holder1.getView<TextView>(R.id.descris1)
                           if(item!!.receiveStatus == 1){//判断状态
                               coupon_layout.setBackgroundResource(R.mipmap.icons_special_bg_coun_1n)
                               click_tag.setText("已领取")
                               click_tag.setBackgroundResource(R.drawable.bg_808080_corner20)
                               // Unlike the other two nested adapters, this one also sets
                               // click_tag's text color in both states.
                               click_tag.setTextColor(context.resources.getColor(R.color.color_white))
                               price.setTextColor(context.resources.getColor(R.color.gray))
                               descris.setTextColor(context.resources.getColor(R.color.gray))
                           }else{
                               coupon_layout.setBackgroundResource(R.mipmap.icons_special_bg_coun_1s)
                               click_tag.setText("点击领取")
                               click_tag.setBackgroundResource(R.drawable.bg_fff2eb_corner20)
                               click_tag.setTextColor(context.resources.getColor(R.color.color_ff0000))
                               price.setTextColor(context.resources.getColor(R.color.color_f20000))
                               descris.setTextColor(context.resources.getColor(R.color.color_f20000))
                           }
                           coupon_layout.setOnClickListener{
                               Log.i("xiao","postion的位置是："+holder1.absoluteAdapterPosition)
                               // The index argument defaults to 0. The position is the coupon's
                               // own index in newZoneList because this adapter holds one coupon
                               // per cell.
                               recountp(item, holder1.absoluteAdapterPosition)
                           }
                    }
                }
               // Used only for exactly three coupons in a 3-column grid. Apart from its layout, it
               // differs from adapter2 in background resources and in leaving click_tag's text
               // color unchanged.
               val adapter3 :BaseQuickAdapter<NewZone, BaseViewHolder> = object : BaseQuickAdapter<NewZone, BaseViewHolder>(R.layout.item_custom_coun_eq3_layout,  newZoneList) {
                   override fun convert(holder1: BaseViewHolder, item: NewZone) {
                       if ("0.00"== item.targetPrice){
                           holder1?.setText(R.id.descris1,"无门槛券")
                       }else{
                           holder1?.setText(R.id.descris1,"满"+item!!.targetPrice.replace(".00","") + "元可用")
                       }
                       holder1?.setText(R.id.price1,"￥" + item!!.couponAmount)
                       val coupon_layout = holder1.getView<View>(R.id.coupon_layout)
                       val click_tag = holder1.getView<TextView>(R.id.click_tag)
                       val price = holder1.getView<TextView>(R.id.price1)
                       val descris = holder1.getView<TextView>(R.id.descris1)
                       if(item!!.receiveStatus == 1){//判断状态
                           coupon_layout.setBackgroundResource(R.mipmap.icons_special_bg_coun_2n)
                           click_tag.setText("已领取")
                           click_tag.setBackgroundResource(R.drawable.bg_808080_corner20)
                           price.setTextColor(context.resources.getColor(R.color.gray))
                           descris.setTextColor(context.resources.getColor(R.color.gray))
                       }else{
                           coupon_layout.setBackgroundResource(R.mipmap.icons_special_bg_coun_2s)
                           click_tag.setText("点击领取")
                           click_tag.setBackgroundResource(R.drawable.bg_f20000_corner20)
                           price.setTextColor(context.resources.getColor(R.color.color_f20000))
                           descris.setTextColor(context.resources.getColor(R.color.color_f20000))
                       }
                       coupon_layout.setOnClickListener{
                           Log.i("xiao","postion的位置是："+holder1.absoluteAdapterPosition)
                           recountp(item, holder1.absoluteAdapterPosition)
                       }
                   }
               }

               Log.i("xiao","可用数据长度："+newZoneList.size)
               // Assigned only in the branches that show the RecyclerView. The one-coupon and
               // empty branches leave it unassigned and never read it.
               var layoutManager6 : RecyclerView.LayoutManager
               // Dispatches on the count: 1 gives the inline card, 2 or 4 give the grid of 2, 3
               // gives the grid of 3, and more than 4 gives the horizontal groups. The only count
               // left for the else branch is 0.
               if (newZoneList.size==1){
                   coupon_layout.visibility = View.VISIBLE
                   my_recyclerview6.visibility = View.GONE
               }else if(newZoneList.size==2||newZoneList.size==4) {
                   coupon_layout.visibility = View.GONE
                   my_recyclerview6.visibility = View.VISIBLE
                   my_recyclerview6.setAdapter(adapter2)
                   // With span 2, four coupons fill two rows of two and two coupons fill one row.
                   layoutManager6 = GridLayoutManager(my_recyclerview6.context, 2)
                   my_recyclerview6.setLayoutManager(layoutManager6)
               }else if(newZoneList.size==3){
                   coupon_layout.visibility = View.GONE
                   my_recyclerview6.visibility = View.VISIBLE
                   my_recyclerview6.setAdapter(adapter3)
                   layoutManager6 = GridLayoutManager(my_recyclerview6.context, 3)
                   my_recyclerview6.setLayoutManager(layoutManager6)
               }else if(newZoneList.size>4){
                   coupon_layout.visibility = View.GONE
                   my_recyclerview6.visibility = View.VISIBLE
                   my_recyclerview6.setAdapter(adapter6)
                   // Each horizontal item is a column of up to two coupons, so seven coupons give
                   // columns of sizes 2, 2, 2 and 1.
                   layoutManager6 = LinearLayoutManager(my_recyclerview6.context)
                   layoutManager6.orientation = LinearLayoutManager.HORIZONTAL
                   my_recyclerview6.setLayoutManager(layoutManager6)
               }else{
                   my_recyclerview6.visibility = View.GONE
               }

    }


    /**
     * Handles taps from all four layouts. postion and index only matter on the callback path; the
     * activity path ignores them.
     */
    fun recountp(item: NewZone, postion: Int, index : Int = 0) {
        // For a received coupon, this opens CouponsShopAty with couponId, the trimmed amount as
        // "name", a "满…元可用" condition string and effectiveDate as "time".
        if (item.receiveStatus == 1){
            val intent = Intent(context, CouponsShopAty::class.java)
            intent.putExtra("couponId",item.couponId)
            // If building the trimmed strings throws, the catch puts the extras again using the
            // untrimmed amount and threshold, so the activity still starts.
            try {
                intent.putExtra("name", item.couponAmount.replace(".00",""))
                intent.putExtra("condition", "满" + item.targetPrice.replace(".00", "") + "元可用")
            }catch (e:Exception){
                intent.putExtra("name", item.couponAmount)
                intent.putExtra("condition", "满" + item.targetPrice + "元可用")
            }
            intent.putExtra("time",item.effectiveDate)
            context.startActivity(intent)
        }else{
            // The coupon id is converted with toString before it is passed on, and postion and
            // index are forwarded unchanged for the caller to locate the tapped coupon.
            mGetcoupon.invoke(item.couponId.toString(), postion,index)
            Log.i("xiao","这里没有调用？"+postion)
        }

    }
}
