/*
 * Drives a banner of shop-role cards, one ShopkeeperOpenBean per page, each with an image grid, a
 * role label, a description and a join button. The bean's type picks the card's background, button
 * style and label. Its statu field decides whether the image grid is shown. The expand/collapse
 * control writes statu on every bean in the adapter's data list and redraws all pages, so the
 * pages open and close together.
 */
package com.galvania.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.youth.banner.adapter.BannerAdapter
import com.galvania.R
import com.galvania.adapter.viewholder.ShopkeeperOpenHolder
import com.galvania.model.bean.ShopkeeperOpenBean
import com.galvania.tools.Constant
import com.galvania.ui.setupshop.SetUpShopGiftBagListActivity

class ShopkeeperOpenBannerAdapter(context: Context, datas: MutableList<ShopkeeperOpenBean>) : BannerAdapter<ShopkeeperOpenBean, ShopkeeperOpenHolder>(datas) {
    private val mContext: Context = context

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ShopkeeperOpenHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_shopkeeper_open_banner_layout, parent, false)
        return ShopkeeperOpenHolder(view)
    }

    override fun onBindView(holder: ShopkeeperOpenHolder, data: ShopkeeperOpenBean, position: Int, size: Int) {
        // The grid gets a new adapter over this bean's images on every bind.
        holder.gridView.adapter = ShopkeerOpenGridViewAdapter(holder.gridView.context, data.images)
        // A type matching none of the three constants keeps this default label and leaves the
        // background and button styling unchanged.
        var name = "店主"
        if (data.type == Constant.OPENSHOPKEEPER) {
            holder.layoutParent.setBackgroundResource(R.drawable.shape_bg_shopkeeper_open)
            holder.joinview.setBackgroundResource(R.drawable.shape_bg_shopkeeper_open_btn)
            holder.joinview.setTextColor(mContext.resources.getColor(R.color.app_main_na_color))
        } else if (data.type == Constant.OPENSHOPMANAGER) {
            holder.layoutParent.setBackgroundResource(R.drawable.shape_bg_shopkeeper_open2)
            holder.joinview.setBackgroundResource(R.drawable.shape_bg_shopkeeper_open_btn2)
            holder.joinview.setTextColor(mContext.resources.getColor(R.color.color_18b2fa))
            name = "掌柜"
        } else if (data.type == Constant.OPENSHOPPARTNER) {
            holder.layoutParent.setBackgroundResource(R.drawable.shape_bg_shopkeeper_open3)
            holder.joinview.setBackgroundResource(R.drawable.shape_bg_shopkeeper_open_btn3)
            holder.joinview.setTextColor(mContext.resources.getColor(R.color.color_9d67ff))
            name = "联创"
        }
        holder.nameTv.setText(name)

        holder.contentTv.text = data.content

        //开店
        holder.joinview.setOnClickListener {
            // The bean's type is passed on as communityRoleId, so the gift-bag list opens for the
            // role shown on this page.
            mContext.startActivity(Intent(mContext, SetUpShopGiftBagListActivity::class.java).putExtra("communityRoleId", data.type))
        }

        if (data.statu == 0) {
            holder.gridView.visibility = View.GONE
        } else {
            holder.gridView.visibility = View.VISIBLE
        }

        //展开收起
        holder.controlShowView.setOnClickListener {
            // The new state is the opposite of the tapped page's statu. Tapping a collapsed page
            // (0) sets every bean to 1, and notifyDataSetChanged then rebinds all pages with their
            // grids visible; tapping again sets all back to 0.
            if (data.statu == 0) {
                for (bean in mDatas) {
                    bean.statu = 1
                }
                notifyDataSetChanged()
            } else {
                for (bean in mDatas) {
                    bean.statu = 0
                }
                notifyDataSetChanged()
            }
        }
    }


}
