/*
 * Fills the product-detail header from a ShopDetailBean: a carousel banner, price, title, brand
 * and sales text, up to three coupon labels, a promotion row and a brand shortcut. Taps on the
 * coupon, spec and parameter areas are not handled here. They are passed as a type string to the
 * popuwindo callback supplied by the owner, which decides what to show. The promotion row opens a
 * list dialog, and the brand row starts BrandAty directly. Listeners are reassigned on every bind,
 * so each tap acts on the bean bound last.
 */
package com.galvania.adapter

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.galvania.R
import com.galvania.model.bean.Carousel
import com.galvania.model.bean.ShopDetailBean
import com.galvania.tools.MyImageLoader
import com.galvania.ui.home.BrandAty
import com.galvania.utils.DialogUtils

class ShopdetailHeadAdapter(datas: MutableList<ShopDetailBean>, popuwindo: (type: String) -> Unit) : BaseQuickAdapter<ShopDetailBean, BaseViewHolder>(R.layout.item_goodsdetail_head_layout, datas) {
    /**
     * Holds the owner's callback; the only strings passed to it are "coupon", "select" and
     * "parameter".
     */
    private val mPopuwindo: (type: String) -> Unit = popuwindo

    override fun convert(helper: BaseViewHolder, item: ShopDetailBean) {
        // Each banner page loads its Carousel imgUrl into the holder's ImageView, using the outer
        // adapter's context.
        helper.getView<Banner<Carousel, BannerImageAdapter<Carousel>>>(R.id.goodsImg_banner).setAdapter(object : BannerImageAdapter<Carousel>(item.carousels) {
            override fun onBindView(holder: BannerImageHolder, data: Carousel, position: Int, size: Int) {
                MyImageLoader.get().displayImage(this@ShopdetailHeadAdapter.context, data.imgUrl, holder.imageView)
            }

        })
        helper.setText(R.id.price, item.marketPrice)
                .setText(R.id.title, item.productName)
                .setText(R.id.brand_title, item.brandName)
                .setText(R.id.sales_num, "月销量：" + item.soldCount)
                .setText(R.id.brand_shop_num, "这是在售商品" + item.brandProductCount + "件")
        // Only the coupon labels are set inside this loop. The click listeners and the promotion
        // row below are set once, whatever the coupon list holds.
        item.couponList?.let {
            for (c in 0 until it.size) {
                // The index picks the slot. With four coupons, the first three fill coupon_one,
                // coupon_two and coupon_there, and the fourth has no matching view, so it is
                // skipped.
                when (c) {
                    0 -> {
                        val view1 = helper.getView<TextView>(R.id.coupon_one)
                        view1.text = it[c]
                        view1.visibility = View.VISIBLE
                    }
                    1 -> {
                        val view2 = helper.getView<TextView>(R.id.coupon_two)
                        view2.text = it[c]
                        view2.visibility = View.VISIBLE
                    }

                    2 -> {
                        val view3 = helper.getView<TextView>(R.id.coupon_there)
                        view3.text = it[c]
                        view3.visibility = View.VISIBLE
                    }
                }
            }
        }
        helper.getView<RelativeLayout>(R.id.coupon_layout).setOnClickListener { mPopuwindo("coupon") }
        helper.getView<RelativeLayout>(R.id.promotiopn_layout).setOnClickListener {
            // A null activityDesc becomes an empty array, so the dialog still opens, just with no
            // entries; its item-click handler does nothing.
            DialogUtils.showListDialogs(context, "活动", item.activityDesc?.run { toTypedArray() }
                    ?: arrayOf()) { _, _ -> }
        }
        helper.getView<RelativeLayout>(R.id.specs_layout).setOnClickListener { mPopuwindo("select") }
        // The sales count and both parameter views all raise the same "parameter" request.
        helper.getView<TextView>(R.id.sales_num).setOnClickListener { mPopuwindo("parameter") }
        helper.getView<TextView>(R.id.icon_param).setOnClickListener { mPopuwindo("parameter") }
        helper.getView<TextView>(R.id.text_param).setOnClickListener { mPopuwindo("parameter") }
        // An activityType of -1 hides both the promotion row and its divider line2, so no
        // promotion text is set.
        if (item.activityType == -1) {
            helper.getView<RelativeLayout>(R.id.promotiopn_layout).visibility = View.GONE
            helper.getView<View>(R.id.line2).visibility = View.GONE
        } else {
            //促销：1=满减，2=满折，3=满赠
            var text_type = "满减"
            // Values other than 1, 2 and 3 keep the initial 满减 label; for example, type 5 shows
            // the same text as type 1.
            when (item.activityType) {
                1 -> text_type = "满减"
                2 -> text_type = "满折"
                3 -> text_type = "满赠"
            }
            helper.setText(R.id.promotiopn_content, item.activityFirstDescribe ?: "")
                    .setText(R.id.promotiopn_type, text_type)
        }
        Log.i("xiao", "不执行了？")
        MyImageLoader.get().displayImage(context, item.logo, helper.getView<ImageView>(R.id.brand_img))
        helper.getView<RelativeLayout>(R.id.brand_layout).setOnClickListener {
            Log.i("xiao", "不跳转吗？")
            // The brand page receives this product's brandId under the key "brandId".
            context.startActivity(Intent(context, BrandAty::class.java)
                    .putExtra("brandId", item.brandId))
        }

    }


}
