/*
 * Builds an image carousel for each header row from the row bean's list of AdvertSecondBean
 * entries. Each entry's picUrl is loaded with Glide, and a circle indicator shows the current
 * page. Tapping an entry whose type is 2 opens WebViewAty with that entry's title and link URL,
 * while taps on other types do nothing.
 */
package com.galvania.adapter

import android.content.Intent
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.galvania.R
import com.galvania.model.bean.AdvertSecondBean
import com.galvania.model.bean.SecondLeveMallHeadBean
import com.galvania.ui.comm.WebViewAty

class SecondLeveMallHeadAdapter(datas: ArrayList<SecondLeveMallHeadBean>)
    : BaseQuickAdapter<SecondLeveMallHeadBean, BaseViewHolder>(R.layout.header_second_page, datas) {
    override fun convert(helper: BaseViewHolder, item: SecondLeveMallHeadBean) {
        // The banner is found and set up again on every bind, so a recycled header row gets a new
        // adapter, indicator and click listener each time.
        helper.getView<Banner<AdvertSecondBean, BannerImageAdapter<AdvertSecondBean>>>(R.id.second_banner).run {
            setAdapter(object : BannerImageAdapter<AdvertSecondBean>(item.adverBeanList) {
                override fun onBindView(holder: BannerImageHolder, dats: AdvertSecondBean, position: Int, size: Int) {
                    Glide.with(this@SecondLeveMallHeadAdapter.context).load(dats.picUrl).into(holder.imageView)
                }
            })
            setIndicator(CircleIndicator(this@SecondLeveMallHeadAdapter.context))
            setOnBannerListener { data, position ->
                if (data.type == 2){
                    this@SecondLeveMallHeadAdapter.context.startActivity(
                        Intent(this@SecondLeveMallHeadAdapter.context, WebViewAty::class.java)
                            .putExtra("title",data.title).putExtra("url",data.linkUrl))
                }

            }

        }
    }

}
