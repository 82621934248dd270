/*
 * Binds the home page header row: an image banner of adverts, a background that depends on a
 * festival window, and a paged grid of shop function entries. Each convert call gives the banner a
 * fresh adapter and click listener built from the item's advert list. It then regenerates the
 * function entries and pushes them into one shared grid adapter. That grid adapter is created once
 * and reads from the mFunctionBeanList instance it was given, so the list must be refilled in
 * place rather than replaced. Two time windows from Constant, checked against the current clock,
 * choose both the background and which icon set the grid shows.
 */
package com.galvania.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import com.galvania.R
import com.galvania.model.bean.AdverBeanParent
import com.galvania.model.bean.Advert
import com.galvania.model.bean.HomeLeveMallHeadBean
import com.galvania.tools.Constant
import com.galvania.tools.JumpTools
import com.galvania.tools.MyImageLoader
import com.galvania.widget.function.FunctionBean
import com.galvania.widget.function.GridViewPager
import com.galvania.widget.function.IndexPageModuleAdapter

/**
 * Every row, whatever its data, is inflated from header_index_page, so that layout must contain
 * the banner, banner_back, banner_layout, gridViewPager and function views that convert looks up.
 */
class HomeLeveMallHeadAdapter(datas: ArrayList<HomeLeveMallHeadBean>, advJumpRoleProd: (String) -> Unit):
        BaseQuickAdapter<HomeLeveMallHeadBean, BaseViewHolder>(R.layout.header_index_page,datas) {

    /**
     * The callback is never invoked here directly; it is only forwarded to JumpTools.AdvJump when
     * a banner image is clicked.
     */
    private var advJumpRoleProd = advJumpRoleProd

    /**
     * Built on first access inside convert and then reused for every bind; it keeps a reference to
     * mFunctionBeanList, which is why that list is cleared and refilled rather than reassigned.
     */
    private val indexPageModuleAdapter by lazy { IndexPageModuleAdapter(context, R.layout.channel_gridview_item, mFunctionBeanList) }
    private var mFunctionBeanList = ArrayList<FunctionBean>()


    override fun convert(helper: BaseViewHolder, item: HomeLeveMallHeadBean) {
        // The banner is typed on Advert so its image adapter and click listener receive the advert
        // objects directly.
        var banner = helper.getView<Banner<Advert, BannerImageAdapter<Advert>>>(R.id.banner);
        //轮播图的数据适配
        banner.setAdapter(object : BannerImageAdapter<Advert>(item.adverBeanList) {
            override fun onBindView(holder: BannerImageHolder, data: Advert, position: Int, size: Int) {
                MyImageLoader.get().displayImage(context,data.picUrl,holder.imageView,R.mipmap.banner_default)
            }
        })


        //设置背景图片
        if (Constant.START_TIME_CHRISTMAS <= System.currentTimeMillis() && Constant.END_TIME_CHRISTMAS >= System.currentTimeMillis()) {
            helper.getView<ImageView>(R.id.banner_back).setImageResource(R.mipmap.homebacak3_sd)
            helper.getView<View>(R.id.banner_layout).setBackgroundColor(context.resources.getColor(R.color.color_f5f5f5))
        }
        // Checked after the Christmas window, so if the two windows overlap the _cj image set here
        // is the one that remains.
        if (Constant.START_SPRING_FESTIVAL <= System.currentTimeMillis() && Constant.END_SPRING_FESTIVAL >= System.currentTimeMillis()) {
            helper.getView<ImageView>(R.id.banner_back).setImageResource(R.mipmap.homebacak3_cj)
            helper.getView<View>(R.id.banner_layout).setBackgroundColor(context.resources.getColor(R.color.color_f5f5f5))
        }

        // A new CircleIndicator is attached on each bind.
        banner.indicator = CircleIndicator(context)
        //banner的监听接口
        banner.setOnBannerListener(object :OnBannerListener<Advert>{
            override fun OnBannerClick(data: Advert, position: Int) {
                // Copies linkUrl, picUrl, productId, title and type from the clicked Advert into
                // an AdverBeanParent in that order, which JumpTools.AdvJump receives together with
                // the forwarded callback.
                JumpTools.AdvJump(context,AdverBeanParent(data.linkUrl,data.picUrl,data.productId, data.title,data.type),advJumpRoleProd)
            }
        })

        // Clear followed by addAll keeps the same list object the grid adapter holds, and the
        // notify afterwards makes it redraw with the new entries.
        mFunctionBeanList.clear()
        mFunctionBeanList.addAll(generateFunctionModle())
        indexPageModuleAdapter.notifyDataSetChanged()
        // The same adapter instance is reassigned on each bind.
        helper.getView<GridViewPager>(R.id.gridViewPager).adapter = indexPageModuleAdapter
        //圣诞期间功能区背景
        if (Constant.START_TIME_CHRISTMAS <= System.currentTimeMillis() && Constant.END_TIME_CHRISTMAS >= System.currentTimeMillis()) {
            // Only the Christmas window recolours the function area; the spring festival window
            // changes the icons but not this background.
            helper.getView<View>(R.id.function)?.setBackgroundColor(context.resources.getColor(R.color.color_f5f5f5))
        }

        indexPageModuleAdapter.notifyDataSetChanged()

    }


    /**
     * Builds a new list on each call, starting from eight default entries with codes MALL_01, 02,
     * 03, 04, 09, 06, 05, 08 in that order. Inside the Christmas window the list is cleared and
     * refilled with eight _sd icons coded MALL_01 to MALL_08 in ascending order, so MALL_09 drops
     * out and MALL_07 appears. The spring festival check runs last and clears the list again, so
     * when both windows match, its _cj set is returned.
     */
    fun generateFunctionModle(): ArrayList<FunctionBean> {
        val functionList = ArrayList<FunctionBean>()

        var moudle1 = FunctionBean()
        moudle1.imgpath = R.mipmap.icons_function_1
        moudle1.name = "新人专区"
        moudle1.code = Constant.MALL_01
        functionList.add(moudle1)

        var moudle2 = FunctionBean()
        moudle2.imgpath = R.mipmap.icons_function_2
        moudle2.name = "我要开店"
        moudle2.code = Constant.MALL_02
        functionList.add(moudle2)

        var moudle3 = FunctionBean()
        moudle3.imgpath = R.mipmap.icons_function_3
        moudle3.name = "全球尖货"
        moudle3.code = Constant.MALL_03
        functionList.add(moudle3)

        var moudle4 = FunctionBean()
        moudle4.imgpath = R.mipmap.icons_ai_funtion
        moudle4.name = "AI试妆"
        moudle4.code = Constant.MALL_04
        functionList.add(moudle4)

        var moudle9 = FunctionBean()
        moudle9.imgpath = R.mipmap.icons_ai_funtion_9
        moudle9.name = "拼划算"
        moudle9.code = Constant.MALL_09
        functionList.add(moudle9)

        var moudle6 = FunctionBean()
        moudle6.imgpath = R.mipmap.icons_function_6
        moudle6.name = "领券中心"
        moudle6.code = Constant.MALL_06
        functionList.add(moudle6)

        var moudle5 = FunctionBean()
        moudle5.imgpath = R.mipmap.icons_function_5
        moudle5.name = "颜究院"
        moudle5.code = Constant.MALL_05
        functionList.add(moudle5)

        var moudle8 = FunctionBean()
        moudle8.imgpath = R.mipmap.icons_function_8
        moudle8.name = "预约服务"
        moudle8.code = Constant.MALL_08
        functionList.add(moudle8)

        // Logs the current time before the window check; each comparison below reads the clock
        // again.
        Log.i("xiao","时间戳："+System.currentTimeMillis().toString()+"？")
        if (Constant.START_TIME_CHRISTMAS <= System.currentTimeMillis() && Constant.END_TIME_CHRISTMAS >= System.currentTimeMillis()) {
            Log.i("xiao","不再这里的反应吗？")
            // Discards the eight defaults so the festive set fully replaces them.
            functionList.clear()
            var moudlesd1 = FunctionBean()
            moudlesd1.imgpath = R.mipmap.icons_function_1_sd
            moudlesd1.name = "新人专区"
            moudlesd1.code = Constant.MALL_01
            functionList.add(moudlesd1)

            var moudlesd2 = FunctionBean()
            moudlesd2.imgpath = R.mipmap.icons_function_2_sd
            moudlesd2.name = "我要开店"
            moudlesd2.code = Constant.MALL_02
            functionList.add(moudlesd2)

            var moudlesd3 = FunctionBean()
            moudlesd3.imgpath = R.mipmap.icons_function_3_sd
            moudlesd3.name = "全球尖货"
            moudlesd3.code = Constant.MALL_03
            functionList.add(moudlesd3)

            var moudlesd4 = FunctionBean()
            moudlesd4.imgpath = R.mipmap.icons_function_4_sd
            moudlesd4.name = "AI试妆"
            moudlesd4.code = Constant.MALL_04
            functionList.add(moudlesd4)

            var moudlesd5 = FunctionBean()
            moudlesd5.imgpath = R.mipmap.icons_function_5_sd
            moudlesd5.name = "颜究院"
            moudlesd5.code = Constant.MALL_05
            functionList.add(moudlesd5)

            var moudlesd6 = FunctionBean()
            moudlesd6.imgpath = R.mipmap.icons_function_6_sd
            moudlesd6.name = "领券中心"
            moudlesd6.code = Constant.MALL_06
            functionList.add(moudlesd6)

            var moudlesd7 = FunctionBean()
            moudlesd7.imgpath = R.mipmap.icons_function_7_sd
            moudlesd7.name = "美物尝鲜"
            moudlesd7.code = Constant.MALL_07
            functionList.add(moudlesd7)

            var moudlesd8 = FunctionBean()
            moudlesd8.imgpath = R.mipmap.icons_function_8_sd
            moudlesd8.name = "预约服务"
            moudlesd8.code = Constant.MALL_08
            functionList.add(moudlesd8)


        }

        Log.i("xiao","时间戳："+System.currentTimeMillis().toString()+"？")
        if (Constant.START_SPRING_FESTIVAL <= System.currentTimeMillis() && Constant.END_SPRING_FESTIVAL >= System.currentTimeMillis()) {
            Log.i("xiao","不再这里的反应吗？")
            // Also discards any Christmas entries added above, which gives this window precedence.
            functionList.clear()
            var moudlesd1 = FunctionBean()
            moudlesd1.imgpath = R.mipmap.icons_function_1_cj
            moudlesd1.name = "新人专区"
            moudlesd1.code = Constant.MALL_01
            functionList.add(moudlesd1)

            var moudlesd2 = FunctionBean()
            moudlesd2.imgpath = R.mipmap.icons_function_2_cj
            moudlesd2.name = "我要开店"
            moudlesd2.code = Constant.MALL_02
            functionList.add(moudlesd2)

            var moudlesd3 = FunctionBean()
            moudlesd3.imgpath = R.mipmap.icons_function_3_cj
            moudlesd3.name = "全球尖货"
            moudlesd3.code = Constant.MALL_03
            functionList.add(moudlesd3)

            var moudlesd4 = FunctionBean()
            moudlesd4.imgpath = R.mipmap.icons_function_4_cj
            moudlesd4.name = "AI试妆"
            moudlesd4.code = Constant.MALL_04
            functionList.add(moudlesd4)

            var moudlesd5 = FunctionBean()
            moudlesd5.imgpath = R.mipmap.icons_function_5_cj
            moudlesd5.name = "颜究院"
            moudlesd5.code = Constant.MALL_05
            functionList.add(moudlesd5)

            var moudlesd6 = FunctionBean()
            moudlesd6.imgpath = R.mipmap.icons_function_6_cj
            moudlesd6.name = "领券中心"
            moudlesd6.code = Constant.MALL_06
            functionList.add(moudlesd6)

            var moudlesd7 = FunctionBean()
            moudlesd7.imgpath = R.mipmap.icons_function_7_cj
            moudlesd7.name = "美物尝鲜"
            moudlesd7.code = Constant.MALL_07
            functionList.add(moudlesd7)

            var moudlesd8 = FunctionBean()
            moudlesd8.imgpath = R.mipmap.icons_function_8_cj
            moudlesd8.name = "预约服务"
            moudlesd8.code = Constant.MALL_08
            functionList.add(moudlesd8)
        }


        // Holds eight entries in every branch.
        return functionList
    }




}
